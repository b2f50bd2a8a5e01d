/*
 * List screen of the member's points movements. onCreate shows the name and balance that Saldo
 * cached in "settings.dat". It builds the request from the optional "start"/"end" extras plus the
 * member id, and calls the extract service once. The reply arrives in onTaskComplete(Producto[])
 * and becomes the list adapter. The back key returns result 1 and the home button result 2, which
 * makes Saldo finish too. Here the date pickers only relabel their buttons.
 */
package com.dallefen.saunierduval;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dallefen.saunierduval.beans.DatosApp;
import com.dallefen.saunierduval.beans.DireccionesEnvioJaxWs;
import com.dallefen.saunierduval.beans.Producto;
import com.dallefen.saunierduval.beans.RespuestaCerrarReposicion;
import com.dallefen.saunierduval.beans.RespuestaLogin;
import com.dallefen.saunierduval.beans.RespuestaVerificarNumeroSerieRepos;
import com.dallefen.saunierduval.beans.ResultadoInsercionGarantias;
import com.dallefen.saunierduval.beans.VerifyNumSerie;
import com.dallefen.saunierduval.beans.datosReposicion;
import com.dallefen.saunierduval.beans.fichaSocioJaxWs;
import com.dallefen.saunierduval.beans.garantiaJaxWs;
import com.dallefen.saunierduval.beans.regaloJaxWs;
import com.dallefen.saunierduval.interfaces.IAsyncWSListener;

import java.util.Calendar;
import java.util.HashMap;

public class SaldoMovimientos extends ListActivity  implements IAsyncWSListener {
	
	/**
	 * Same dialog ids as in Saldo: 0 for the start date and 1 for the end date.
	 */
	static final int DATE_DIALOG_INICIO = 0;
	static final int DATE_DIALOG_FIN = 1;
    private int anioInicio;
    private int mesInicio;
    private int diaInicio;
    private int anioFin;
    private int mesFin;
    private int diaFin;
	private Button fechaInicio;
    private Button fechaFin;
    protected static LocalActivityManager mLocalActivityManager;
    DatePickerDialog datePickerInicio;
    DatePickerDialog datePickerFin;
	private TextView name;
    private TextView saldo;
    private TextView fechas;
    private Aplicacion app;
    private ProductoAdapter adapter;
    private TextView text_view_menu;
    private ImageButton boton_back;
    private ImageButton boton_home;
    
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saldomovimientos);
        
        // Values written by Saldo.saveNombre and saveSaldo; before those run, both read as empty
        // strings.
        final SharedPreferences settings = getSharedPreferences("settings.dat", MODE_PRIVATE);
        String nombreUsuario = settings.getString("UserName", "");
        String saldoUsuario = settings.getString("UserSaldo", "");
        
        name = (TextView)findViewById(R.id.nombreusuario);
        saldo = (TextView)findViewById(R.id.saldousuario);
        fechas = (TextView) findViewById(R.id.fechamovimientos);
        
        name.setText("Sr. " + nombreUsuario + ", actualmente tiene");
        saldo.setText(saldoUsuario + " ptos");
        
        app = (Aplicacion) getApplication();
        
        Bundle b = getIntent().getExtras();
        
        HashMap<String, String> dict = new HashMap<String, String>();
        
        if(b != null){
        		       
        	// When extras are present, both "start" and "end" must be in them, because each value
        	// is dereferenced.
        	dict.put("arg0", b.getString("start").toString().trim());
            dict.put("arg1", b.getString("end").toString().trim());
            
        }
    	
    	// The member id goes in as "arg2" only when the application has one.
    	if (app.existUserId()){
    		
    		Log.i("arg2", app.getIdSocio().toString().trim());
    	
    		dict.put("arg2", app.getIdSocio().toString().trim());
    		
    	}
    	
    	if(b != null){
    		fechas.setText("Movimientos de " + b.getString("start").toString().trim() + " a " + b.getString("end").toString().trim());
    	} else {
    		fechas.setText("Todos tus movimientos");
    	}
    	
    	// Runs once per creation; the reply comes back through onTaskComplete(Producto[]), and
    	// failures through showError.
    	AsyncWSActivity ws = new AsyncWSActivity("obtenerExtractoPuntos", "http://webservice.club.service.example/obtenerExtractoPuntos", dict, null, getApplicationContext(), this);
		ws.execute(new String[]{"AREASOCIO"});
		
		
		setUpViews();
    }
    
    /**
     * No reload here; the list is fetched only in onCreate.
     */
    @Override
    protected void onResume(){
    	
    	super.onResume();
    }
    
    /**
     * The top back button finishes without a result, so Saldo gets a cancelled result with no data
     * and stays open. Home returns 2, which makes Saldo finish as well.
     */
    private void setUpViews(){
		boton_back = (ImageButton) findViewById(R.id.boton_back_menu);
		boton_back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
		boton_home = (ImageButton) findViewById(R.id.boton_home_menu);
		boton_home.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
							
				returnToCaller(null, 2);
				
			}
		});
		
		
		text_view_menu = (TextView) findViewById(R.id.texto_menu_superior);
		Context context = getApplicationContext();
		text_view_menu.setText(context.getString(R.string.saldomovimientos));
		
		
    	fechaInicio = (Button)findViewById(R.id.fechainicio);
    	fechaFin = (Button)findViewById(R.id.fechafin);
    	
    	// Both pickers first open on today's date.
    	final Calendar c = Calendar.getInstance();
        anioInicio = c.get(Calendar.YEAR);
        mesInicio = c.get(Calendar.MONTH);
        diaInicio = c.get(Calendar.DAY_OF_MONTH);
    	
    	anioFin = c.get(Calendar.YEAR);
        mesFin = c.get(Calendar.MONTH);
        diaFin = c.get(Calendar.DAY_OF_MONTH);
    }
  //Listener de fecha de inicio
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                // Stores the picked start date and relabels its button; no search string is kept
                // and no new request is made.
                public void onDateSet(DatePicker view, int year, 
                                      int monthOfYear, int dayOfMonth) {
                    anioInicio = year;
                    mesInicio = monthOfYear;
                    diaInicio = dayOfMonth;
                    updateFecha(DATE_DIALOG_INICIO);
                }
            };
            
        //Listener de fecha de fin
            private DatePickerDialog.OnDateSetListener mDateSetListenerFin =
                    new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, 
                                              int monthOfYear, int dayOfMonth) {
                            anioFin = year;
                            mesFin = monthOfYear;
                            diaFin = dayOfMonth;
                            updateFecha(DATE_DIALOG_FIN);
                        }
                    };
            
	/**
	 * Builds the padded "label: dd/MM/yyyy" text for the date button; for example, day 3 with
	 * month index 0 gives "03/01/" before the year.
	 */
	private void updateFecha(int fecha){
		
		StringBuffer sb = new StringBuffer();
		
		switch(fecha){
	    	case DATE_DIALOG_INICIO:
	    	sb.delete(0, sb.length());
	    	sb.append(getResources().getText(R.string.fechainicio));
	    	sb.append(": ");

	    	if(diaInicio < 10){ sb.append("0"); }
	    	sb.append(diaInicio).append("/");

	    	int mes = mesInicio;
	    	// The pre-increment changes the zero-based month to the calendar month before the
	    	// padding test.
	    	if(++mes < 10){ sb.append("0"); }
	    	sb.append(mes).append("/");

	    	sb.append(anioInicio);

	    	fechaInicio.setText(sb.toString());
	    	   	
	    	case DATE_DIALOG_FIN:
	    	sb.delete(0, sb.length());
	    	sb.append(getResources().getText(R.string.fechafin));
	    	sb.append(": ");

	    	if(diaFin < 10){ sb.append("0"); }
	    	sb.append(diaFin).append("/");

	    	int mesF = mesFin;
	    	if(++mesF < 10){ sb.append("0"); }
	    	sb.append(mesF).append("/");

	    	sb.append(anioFin);

	    	fechaFin.setText(sb.toString());
	    	break;
	    	}
		}
	
    /**
     * Builds each picker the first time its id is shown, opening on the stored date; later
     * showDialog calls for the same id reuse it.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
    	
        switch (id) {
        case DATE_DIALOG_INICIO:
            datePickerInicio = new DatePickerDialog(this,
                    mDateSetListener,
                    anioInicio, mesInicio, diaInicio);
        
            return datePickerInicio;
            
        case DATE_DIALOG_FIN:
            datePickerFin = new DatePickerDialog(this,
                    mDateSetListenerFin,
                    anioFin, mesFin, diaFin);
        
            return datePickerFin;
            
        } return null;
    }

    public void fechaInicio(View arg0){
    	 
        showDialog(DATE_DIALOG_INICIO);
    }
       
	public void fechaFin(View arg0){
		 
	     showDialog(DATE_DIALOG_FIN);
	}
	
	/**
     * Volver a la actividad llamante.
     * 
     */
    public void returnToCaller(View view, int cod) {

	Intent i = new Intent();

	setResult(cod, i);

	finish();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Only the first press of a held back key counts, so repeats do not finish twice; it returns
	// 1, and Saldo stays open.
	if (keyCode == KeyEvent.KEYCODE_BACK 
			&& event.getRepeatCount() == 0) { 
		//Si vuelve
		returnToCaller(null, 1);

	   }      
	 return true; 
    }
    
	/**
	 * Progress dialog set by startLoading and dismissed by stopLoading.
	 */
	ProgressDialog dialog;
	
	@Override
	public void startLoading() {
		dialog = ProgressDialog.show(this, "Cargando", "Por favor espere...",
				true);
	}

	@Override
	public void stopLoading() {
		dialog.dismiss();		
	}

	/**
	 * Shown when the extract request fails; the message is fixed Spanish text.
	 */
	@Override
	public void showError() {
		
		Toast mensajes = Toast.makeText(getApplicationContext(),
				"Error de conexi\u00f3n", Toast.LENGTH_SHORT);
		mensajes.show();
		
	}

	@Override
	public void onTaskComplete(String message) {
	}

	@Override
	public void onTaskComplete(int result) {
	}

	@Override
	public void onTaskComplete(fichaSocioJaxWs[] fichas) {
		
	}

	@Override
	public void onTaskComplete(ResultadoInsercionGarantias resultado) {
		
	}
	@Override
	public void onTaskComplete(garantiaJaxWs[] garantias) {
	}

	/**
	 * The extract arrives as a Producto array and replaces any earlier adapter on the list.
	 */
	@Override
	public void onTaskComplete(Producto[] productos) {		
		adapter = new ProductoAdapter(this, productos);
		
		setListAdapter(adapter);		
	}

	@Override
	public void onTaskComplete(VerifyNumSerie[] numerosSerie) {
		
	}
	
	@Override
	public void onTaskComplete(regaloJaxWs[] reg) {
	}

	@Override
	public void onTaskComplete(garantiaJaxWs instalaciones) {
		
	}

	@Override
	public void onTaskComplete(regaloJaxWs regalo) {
		
	}

	@Override
	public void onTaskComplete(DireccionesEnvioJaxWs direccion) {
		
	}

	@Override
	public void onTaskComplete(RespuestaLogin respuestaLogin) {
		
	}

	@Override
	public void onTaskComplete(datosReposicion[] oportunidades) {
		
	}

	@Override
	public void onTaskComplete(RespuestaVerificarNumeroSerieRepos vernumserierepos) {
		
	}

	@Override
	public void onTaskComplete(DatosApp datosApp) {
		
	}

	@Override
	public void onTaskComplete(RespuestaCerrarReposicion respuestaCerrar) {
		
	}

	@Override
	public void onTaskComplete(datosReposicion oportunidades) {
		
	}

}
