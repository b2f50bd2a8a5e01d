/*
 * Lists a member's replacement opportunities and opens the matching detail screen when one is
 * tapped. onCreate reads the intent extras (start, end, state, situation, mostrar_pospuestas) and
 * sends them with the member id and flags to "getReposicionesInstaladorMobile", with this activity
 * as listener. The datosReposicion[] callback fills the list through OportunidadAdapter or shows
 * the empty-state text. A tap stores the row in item, and getDetalleOportunidad chooses the next
 * screen from its flags and situation. Every child is started with request code 1, and
 * onActivityResult closes this list when a child returns RESULT_CANCELED or 2.
 */
package com.dallefen.saunierduval;

import android.app.ListActivity;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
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

import java.util.HashMap;

public class ResultOportunidades extends ListActivity implements IAsyncWSListener {

    // PRIVATE ATTRIBUTES
    private ListView lista;
    /**
     * Rebuilt on each datosReposicion[] response; holds the rows the click listener reads back.
     */
    private OportunidadAdapter adapter;
    private ImageButton boton_back, boton_home;
    private TextView sinOportunidades;
    protected static LocalActivityManager mLocalActivityManager;
    private TextView text_view_menu;
    /**
     * Set by the click listener just before getDetalleOportunidad, which reads only this field.
     */
    private datosReposicion item;
    /**
     * The launching intent's extras; may be null, in which case no filter arguments are sent.
     */
    private Bundle bundle;
	private Aplicacion app;
	ProgressDialog dialog;

    // ################################################################################
    // ################################Métodos Inicio Actividad ######################
    // ################################################################################

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultoportunidades);

        /** Creación de componentes **/
        app = (Aplicacion)getApplication();
        // Same view as getListView(): ListActivity requires a list with android.R.id.list in its
        // layout.
        lista = (ListView) findViewById(android.R.id.list);
        sinOportunidades = (TextView) findViewById(R.id.sinoportunidades);
        // bundle must be read before getOportunidades, which builds the request from it.
        bundle = getIntent().getExtras();    
    	getOportunidades();
        
        ListView lv = getListView();
        lv.setClickable(true);
    	lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    	    @Override
    	    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
    	        // The adapter's item at the tapped position is the datosReposicion row shown
    	        // there.
    	        item = (datosReposicion) parent.getItemAtPosition(position);
    	        getDetalleOportunidad();
    	    }
    	});

    	setUpViews();  
    }
    
    /* Método que realiza la petición de las oportunidades al método del servicio 'getReposicionesInstaladorMobile' */
	private void getOportunidades(){   
			// Untyped map because its values mix Strings with the boolean arg7.
			HashMap dict = new HashMap();
			if(bundle!=null){
				// When extras exist, all four keys start, end, state and situation are expected;
				// each value is trimmed before sending.
				dict.put("arg1",bundle.getString("start").toString().trim());
				dict.put("arg2",bundle.getString("end").toString().trim());
				dict.put("arg3",bundle.getString("state").toString().trim());
				// A situation of "-1" is sent as an empty arg4; the check runs before trimming, so
				// only an exact "-1" matches.
				if(!bundle.getString("situation").toString().equals("-1")){
					dict.put("arg4",bundle.getString("situation").toString().trim());
				} else{
					dict.put("arg4","");
				}
			} 
			
	    	// Member id and the two app flags go only when a user id is stored.
	    	if(app.existUserId()){
		    	dict.put("arg0",app.getIdSocio().toString().trim());
		    	dict.put("arg5",app.isInstRepos());
		    	dict.put("arg6",app.isInstIX());
	    	}
	    	// arg7 is always sent: false when there are no extras or the "mostrar_pospuestas" key
	    	// is absent.
	    	dict.put("arg7", bundle != null && bundle.getBoolean("mostrar_pospuestas"));
	    	AsyncWSActivity ws = new AsyncWSActivity("getReposicionesInstaladorMobile", "http://webservice.instalclub.vh.com/getReposicionesInstaladorMobile", dict, null, getApplicationContext(), this );
	    	ws.execute("REPOSICIONES");
		}
    
	 /* Abre la pantalla de detalle según la situación de la oportunidad; las que no son reposiciones a actualizar abren DetalleReposicion */
	    private void getDetalleOportunidad() {
		// Rows that are not flagged for update open DetalleReposicion with only their id. Flagged
		// rows in situation 2, 5, 6, 8, 9, 10 or 11 open OportunidadPendiente, situation 3 opens
		// OportunidadPendienteNum, and any other situation opens nothing.
		if (item.isEsReposAActualizar()){
            if (item.getSituacion().equals("2") || item.getSituacion().equals("10") || item.getSituacion().equals("11") ||
            	item.getSituacion().equals("8") || item.getSituacion().equals("9") ||
            	item.getSituacion().equals("5") || item.getSituacion().equals("6")){
            	Intent i = new Intent(this, OportunidadPendiente.class);
    			i.putExtra("idReposicion", item.getIdreposicion());
    			i.putExtra("numReposicion", item.getNumReposicion());
    			i.putExtra("situation", item.getSituacion());
    			// Only the exact origin "InstalXpert" keeps that type; every other origin is sent
    			// as "Reposición".
    			if(item.getOrigen().equals("InstalXpert")){
    				i.putExtra("typeReposicion", "InstalXpert");
    			}
    			else{
    				i.putExtra("typeReposicion", "Reposición");
    			}
    			// Request code 1 is used for all three detail screens, so onActivityResult hands 1
    			// back to this screen's caller.
    			startActivityForResult(i, 1);
        	} else if (item.getSituacion().equals("3")){
        		Intent i = new Intent(this, OportunidadPendienteNum.class);
    			i.putExtra("idReposicion", item.getIdreposicion());
    			i.putExtra("numReposicion", item.getNumReposicion());
    			if(item.getOrigen().equals("InstalXpert")){
    				i.putExtra("typeReposicion", "InstalXpert");
    			}
    			else{
    				i.putExtra("typeReposicion", "Reposición");
    			}
        		startActivityForResult(i, 1);
        	}
		} else {
			Intent i = new Intent(this, DetalleReposicion.class);
			i.putExtra("idReposicion", item.getIdreposicion());
			startActivityForResult(i, 1);
		}        
      }
    
    
    private void setUpViews(){
    	// Botones de la barra superior
        boton_back = (ImageButton) findViewById(R.id.boton_back_menu);
        // Back and home finish without a result, so the caller sees RESULT_CANCELED, unlike the
        // hardware back key, which returns 1.
        boton_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	finish();
            }
        });

        //BOTON HOME
        boton_home = (ImageButton) findViewById(R.id.boton_home_menu);
          boton_home.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
          	finish();  
          }
        });
        
        text_view_menu = (TextView) findViewById(R.id.texto_menu_superior);
    	Context context = getApplicationContext();
    	text_view_menu.setText(context.getString(R.string.mis_oportunidades));
    }

    //Operaciones que se ejecutan al retornar a esta actividad
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen that finishes without a result (RESULT_CANCELED) or with 2 also closes
        // this list, returning its request code, 1; RESULT_OK or other codes keep the list open.
        if (resultCode == RESULT_CANCELED || resultCode == 2) {
            returnToCaller(null, requestCode);
        }
    }


    //Se define el método para cerrar la actividad e indicar a la anterior, el mensaje con el código correspondiente
    public void returnToCaller(View view, int cod) {
        // The empty intent only carries cod back as the result code.
        Intent i = new Intent();
        setResult(cod, i);
        finish();
    }


    //Se redefine el botón "back": vuelve a la actividad anterior con código 1
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and other keys get the default handling; only the first back
        // press, not repeats, closes the screen with result 1.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            returnToCaller(null, 1);
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }




	/**
	 * Overloads for result types this list does not act on have empty bodies; only
	 * datosReposicion[] is handled.
	 */
	@Override
	public void onTaskComplete(String r) {
		
	}

	@Override
	public void onTaskComplete(int r) {
		
	}

	@Override
	public void onTaskComplete(fichaSocioJaxWs[] f) {
		
	}

	@Override
	public void onTaskComplete(datosReposicion[] oportunidades) {
		// A null or empty response hides the list and shows the "no opportunities" text; an empty
		// array still gets an adapter.
		if (oportunidades != null) {
			if(oportunidades.length == 0){
				lista.setVisibility(View.GONE);
				sinOportunidades.setVisibility(View.VISIBLE);
			} else {
				lista.setVisibility(View.VISIBLE);
			}
			
			adapter = new OportunidadAdapter(this, oportunidades);
			setListAdapter(adapter);
		} else {
			lista.setVisibility(View.GONE);
			sinOportunidades.setVisibility(View.VISIBLE);
		}
	} 

	@Override
	public void onTaskComplete(datosReposicion oportunidades) {
		
	}

	@Override
	public void startLoading() {
		// Each call shows a new dialog and overwrites the field; stopLoading dismisses only the
		// one held here, so it must follow a startLoading.
		dialog = ProgressDialog.show(ResultOportunidades.this, "Cargando", "Por favor espere...", true);
		
	}

	@Override
	public void stopLoading() {
		dialog.dismiss();
		
	}

	@Override
	public void showError() {
		// Uses the application context, so the toast does not depend on this activity's window.
		Toast.makeText(getApplicationContext(), "Error de conexión", Toast.LENGTH_SHORT).show();
		
	}

	@Override
	public void onTaskComplete(ResultadoInsercionGarantias g) {
		
	}

	@Override
	public void onTaskComplete(garantiaJaxWs[] i) {
		
	}

	@Override
	public void onTaskComplete(garantiaJaxWs instalaciones) {
		
	}
	@Override
	public void onTaskComplete(regaloJaxWs[] reg) {
		
	}

	@Override
	public void onTaskComplete(regaloJaxWs regalo) {
		
	}

	@Override
	public void onTaskComplete(DireccionesEnvioJaxWs direccion) {
		
	}

	@Override
	public void onTaskComplete(Producto[] p) {
		
	}

	@Override
	public void onTaskComplete(RespuestaLogin respuestaLogin) {
		
	}

	@Override
	public void onTaskComplete(VerifyNumSerie[] v) {
		
	}

	@Override
	public void onTaskComplete(RespuestaCerrarReposicion respuestaCerrar) {
		
	}

	@Override
	public void onTaskComplete(RespuestaVerificarNumeroSerieRepos vernumserierepos) {
		
	}
	/**
	 * Application data results are ignored here like the other empty overloads.
	 */
	@Override
	public void onTaskComplete(DatosApp datosApp) {
		
	}
}
