/*
 * Shows the member's name and points balance and lets them choose a date range for the movements
 * screen. Each time the activity resumes it asks the web service for the member's record. When the
 * record arrives in onTaskComplete(fichaSocioJaxWs[]), the name and balance are shown and cached
 * in "settings.dat", where SaldoMovimientos reads them. Two date pickers fill fechaIni and
 * fechaFinal, and buscar passes them as "start"/"end" extras to SaldoMovimientos. Result code 2
 * from that screen closes this one as well. Of the listener callbacks, only the member-record
 * callback and startLoading/stopLoading do any work.
 */
package com.dallefen.saunierduval;

import android.app.ActivityGroup;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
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

public class Saldo extends ActivityGroup  implements IAsyncWSListener {
	
	/**
	 * Ids passed to showDialog and switched on in onCreateDialog and updateFecha: 0 is the start
	 * date and 1 is the end date.
	 */
	static final int DATE_DIALOG_INICIO = 0;
	static final int DATE_DIALOG_FIN = 1;
    /**
     * Picker state for the start and end dates, with months zero-based as Calendar and DatePicker
     * use them. setUpViews sets both ranges to today.
     */
    private int anioInicio;
    private int mesInicio;
    private int diaInicio;
    private int anioFin;
    private int mesFin;
    private int diaFin;
    /**
     * Search dates as unpadded "d/M/yyyy" strings, or empty until picked; buscar accepts both
     * empty or both set.
     */
    private String fechaIni="";
    private String fechaFinal="";
	private Button fechaInicio;
    private Button fechaFin;
    protected static LocalActivityManager mLocalActivityManager;
    /**
     * Dialogs kept from the last onCreateDialog call for each id.
     */
    DatePickerDialog datePickerInicio;
    DatePickerDialog datePickerFin;
    private TextView name;
    private TextView saldo;
    private Aplicacion app;
    private TextView text_view_menu;
    private ImageButton boton_back;
    private ImageButton boton_home;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saldo);
        // These views must be found before onResume runs getNombreSaldo, whose result parseData
        // writes into them.
        name = (TextView)findViewById(R.id.nombreusuario);
        saldo = (TextView)findViewById(R.id.saldousuario);
        app = (Aplicacion) getApplication();
        setUpViews();
    }
    
    /**
     * Finds the date buttons, starts both ranges at today so each picker first opens there, and
     * gives back and home the same action: both close this activity.
     */
    private void setUpViews(){
    	fechaInicio = (Button)findViewById(R.id.fechainicio);
    	fechaFin = (Button)findViewById(R.id.fechafin);
    	
    	// One Calendar read, so the start and end ranges are given the same day.
    	final Calendar c = Calendar.getInstance();
        anioInicio = c.get(Calendar.YEAR);
        mesInicio = c.get(Calendar.MONTH);
        diaInicio = c.get(Calendar.DAY_OF_MONTH);
    	
    	anioFin = c.get(Calendar.YEAR);
        mesFin = c.get(Calendar.MONTH);
        diaFin = c.get(Calendar.DAY_OF_MONTH);
        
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
				finish();
			}
		});
		
		// Header text comes from the string resource so it follows the device language.
		text_view_menu = (TextView) findViewById(R.id.texto_menu_superior);
		Context context = getApplicationContext();
		text_view_menu.setText(context.getString(R.string.mi_saldo));
    }
    
  //Listener de fecha de inicio
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                // Stores the picked start date, then updateFecha refreshes the button and rewrites
                // fechaIni with a one-based month.
                public void onDateSet(DatePicker view, int year, 
                                      int monthOfYear, int dayOfMonth) {
                    anioInicio = year;
                    mesInicio = monthOfYear;
                    diaInicio = dayOfMonth;
                    fechaIni = Integer.toString(dayOfMonth) + "/" + Integer.toString(mesInicio) + "/" + Integer.toString(year);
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
                            fechaFinal = Integer.toString(dayOfMonth) + "/" + Integer.toString(mesFin) + "/" + Integer.toString(year);
                            updateFecha(DATE_DIALOG_FIN);
                        }
                    };
            
	/**
	 * Writes "label: dd/MM/yyyy" with zero padding on the chosen button and keeps an unpadded
	 * "d/M/yyyy" copy for the search; for example, day 7 with month index 8 shows "07/09/" before
	 * the year and stores "7/9/".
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
	    	// The pre-increment turns the zero-based month into the calendar month before the
	    	// padding test, so index 8 prints "09" and index 9 prints "10" with no padding.
	    	if(++mes < 10){ sb.append("0"); }
	    	sb.append(mes).append("/");

	    	sb.append(anioInicio);

	    	fechaInicio.setText(sb.toString());
	    	// This replaces the string set in the listener, so the stored start date also uses the
	    	// one-based month.
	    	fechaIni = Integer.toString(diaInicio) + "/" + Integer.toString(mes) + "/" + Integer.toString(anioInicio);
	    	
	    	   	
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
	    	// The same one-based month is stored for the end date, which buscar sends as "end".
	    	fechaFinal = Integer.toString(diaFin) + "/" + Integer.toString(mesF)+ "/" +  Integer.toString(anioFin);
	    	break;
	    	}
		}
	
    /**
     * Called through showDialog; the platform keeps the returned dialog for its id, so later
     * showDialog calls for that id reuse it rather than build a new one.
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
    
    /**
     * Starts the intent as an embedded child activity under the given id, with CLEAR_TOP, and
     * makes that child's window the whole content of this group.
     */
    public void replaceContentView(String id, Intent newIntent) {
        View view = getLocalActivityManager()
                .startActivity(id,
                               newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                .getDecorView();
        this.setContentView(view);
    }
    
    /**
     * Takes a View so it can serve as a click handler; opens the gifts screen.
     */
    public void visitarRegalos(View arg0){
    	
    	Intent i = new Intent(this, Regalos.class);			
		startActivity(i);
		 
    }

    /**
     * Click handler that opens, or reopens, the start-date picker.
     */
    public void fechaInicio(View arg0){
 
     showDialog(DATE_DIALOG_INICIO);
 }
    
	public void fechaFin(View arg0){
		 
	     showDialog(DATE_DIALOG_FIN);
	 }
	
	/**
	 * Three cases: both dates set sends them as "start"/"end" extras; neither set sends no extras,
	 * so SaldoMovimientos lists all movements; only one set shows a toast instead. Request code 0
	 * comes back as requestCode in onActivityResult.
	 */
	public void buscar(View arg0){
		
		Intent i = new Intent(this, SaldoMovimientos.class);
		
		Bundle bundle = new Bundle();
		    
		if(!fechaIni.equals("") && !fechaFinal.equals("")){	    
		    bundle.putString("start", fechaIni);
		    bundle.putString("end", fechaFinal);	    
		    i.putExtras(bundle);
		    startActivityForResult(i, 0);
		    
		} else {
			if(fechaIni.equals("") && fechaFinal.equals("")){
				
				startActivityForResult(i, 0);
				
			} else {
				displayToast();
			}
		}	
	}
	
	/**
	 * A cancelled result that carries data ends this screen through returnToCaller, using the
	 * request code (0 from buscar) as its result. Code 2, which SaldoMovimientos sends from its
	 * home button, also finishes this screen, so home goes past it. Other codes, such as 1 from
	 * the back key, keep it open.
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        if(resultCode == RESULT_CANCELED && data != null){
        	
        	data.getExtras();
	        	
        	returnToCaller(null, requestCode);
        	
        } else {
        	if(resultCode==2){
        		
        		finish();
        		
        	}
        }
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
    
    /**
     * Progress dialog from startLoading; it stays null until the first request shows it.
     */
    ProgressDialog dialog;
    
    /**
     * Reloads name and balance on every resume, including the first. The request is skipped while
     * the progress dialog is still on screen, so a second call does not overlap a running one.
     */
    @Override
    protected void onResume(){
    	
    	super.onResume();
    	
    	if(dialog!=null){
    		
    		if(!dialog.isShowing()){
    			
    			getNombreSaldo();
    			
    		} 
    		
    	} else {
    		
    		getNombreSaldo();
    		
    	}
    }
    
    /**
     * Sends the member id as "arg0" only when the application has one; otherwise the map goes out
     * empty. The reply comes back to this activity through onTaskComplete(fichaSocioJaxWs[]).
     */
    private void getNombreSaldo(){
		
		HashMap<String, String> dict = new HashMap<String, String>();
    	
    	if (app.existUserId()){
		
    		dict.put("arg0", app.getIdSocio().toString());	
    		
    	}
    	
    	/*
		 *  miws: nombre del metodo en el servicio web, compatible con JaxWs
		 *  namespace: El namespace del servicio web
		 *  args: Hashmap con las variables que espera el servicio web
		 *  ctx: El contexto desde donde se llama
		 *  listener: Para actualizar la clase llamadora
		 * */	
    	
    	AsyncWSActivity ws = new AsyncWSActivity("obtenerFichaSocio", "http://webservice.service.example/obtenerFichaSocio", dict, null, getApplicationContext(), this);
		ws.execute(new String[]{"FICHASOCIO"});	
	}
    
    private void displayToast(){
    	
    	// Shown by buscar when only one of the two dates has been chosen.
    	Toast.makeText(this, new StringBuilder().append("Introduce un rango de fechas "), Toast.LENGTH_SHORT).show();
    	
    }

	@Override
	public void onTaskComplete(String message) {
		
	}

	@Override
	public void onTaskComplete(int result) {
		
	}

	@Override
	public void onTaskComplete(fichaSocioJaxWs[] fichas) {
		 // Member-record reply from getNombreSaldo.
		 parseData(fichas);
		
	}
	
	/**
	 * Reads only the first record. The name is shown and cached when it is not null, and the
	 * balance when it is zero or more; a negative balance leaves the old text and cache. A null
	 * array changes nothing.
	 */
	private void parseData(fichaSocioJaxWs[] data){
		
		Log.i("parseData", "parseData");
		
		if(data != null){
			
			if(data[0].getNombreCompleto()!=null){
				saveNombre(data[0].getNombreCompleto());
				name.setText("Sr. " + data[0].getNombreCompleto().toString() + ", actualmente tiene");
			}
			
			if(data[0].getSaldo()>=0){
	    		saveSaldo(data[0].getSaldo());
				saldo.setText(data[0].getSaldo() + " ptos");
				
			}
		}
	}
	
	/**
	 * Cached under "UserName" in "settings.dat"; SaldoMovimientos.onCreate reads it for its
	 * header. commit writes it before returning.
	 */
	public void saveNombre(String name) {		
	    
		SharedPreferences settings = getSharedPreferences("settings.dat", MODE_PRIVATE);
	    settings.edit().putString("UserName", name).commit();
	    
 	}
	
	/**
	 * Stored as a string under "UserSaldo" because SaldoMovimientos reads it with getString.
	 */
	public void saveSaldo(int saldo) {		
	    
		SharedPreferences settings = getSharedPreferences("settings.dat", MODE_PRIVATE);
	    settings.edit().putString("UserSaldo", String.valueOf(saldo)).commit();
	    
 	}

	@Override
	public void onTaskComplete(ResultadoInsercionGarantias resultado) {
		
	}

	@Override
	public void onTaskComplete(garantiaJaxWs[] garantias) {
		
	}

	@Override
	public void onTaskComplete(Producto[] productos) {
		
	}
	
	@Override
	public void onTaskComplete(regaloJaxWs[] reg) {
		
	}
	
	/**
	 * Shows an indeterminate, cancelable progress dialog and keeps it in dialog, which onResume
	 * checks and stopLoading dismisses.
	 */
	public void startLoading() {
		dialog = ProgressDialog.show(this, "Cargando", "Por favor espere...",
				true);
	}

	/**
	 * Needs startLoading to have run first so that dialog is set.
	 */
	@Override
	public void stopLoading() {
		dialog.dismiss();
		
	}

	@Override
	public void showError() {
		
	}

	@Override
	public void onTaskComplete(VerifyNumSerie[] numerosSerie) {
		
	}

	@Override
	public void onTaskComplete(garantiaJaxWs instalaciones) {
		
	}

	@Override
	public void onTaskComplete(DireccionesEnvioJaxWs direccion) {
		
	}

	@Override
	public void onTaskComplete(RespuestaLogin respuestaLogin) {
		
	}

	@Override
	public void onTaskComplete(regaloJaxWs regalo) {
		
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
