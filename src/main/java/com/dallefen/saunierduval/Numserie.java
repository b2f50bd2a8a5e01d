/*
 * Lists the member's submitted warranties. Each time the screen resumes, unless a progress dialog
 * is showing, it requests the list from obtenerGarantiasEnviadas. onTaskComplete(garantiaJaxWs[])
 * fills a SerieAdapter and toggles the list, the empty text and the search button. Tapping an item
 * stores its points, installation id and description, then requests the warranty detail;
 * onTaskComplete(garantiaJaxWs) opens DetalleInstalacion with the stored values. The search action
 * opens DpickerActivity, and result code 2 closes this screen.
 */
package com.dallefen.saunierduval;

import android.app.ListActivity;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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

public class Numserie extends ListActivity implements IAsyncWSListener {

	private ListView lista;
	private SerieAdapter adapter;
	private TextView noHayNumeros;
	private Button buttonSearch;
	ProgressDialog dialog;
	/**
	 * Rebuilt from scratch for every request, so arguments never carry over between the list and
	 * detail calls.
	 */
	private HashMap dict;
	/**
	 * These three fields pass state from an item tap to the later detail callback. They hold the
	 * values of the most recent tap.
	 */
	private String modelo = "";
	private int puntos = 0;
	private String idInstalacion = "";
	private ImageButton boton_back,boton_home;
	private TextView text_view_menu;
	private Aplicacion app;
	
	protected static LocalActivityManager mLocalActivityManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.numserie);
		
		app = (Aplicacion) getApplication();
		lista = (ListView) findViewById(android.R.id.list);
		noHayNumeros = (TextView) findViewById(R.id.sinnumerosserie);
		buttonSearch = (Button) findViewById(R.id.buttonsearch);
		
	    ListView lv = getListView(); 
	    
	    lv.setClickable(true);
	    
	    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, final View view,
	            int position, long id) {
	          // The cast assumes the adapter returns garantiaJaxWs items.
	          final garantiaJaxWs item = (garantiaJaxWs) parent.getItemAtPosition(position);
	          puntos = item.getPuntos();
	          idInstalacion = item.getIdInstalacion();
	          modelo = item.getDescripcion();
	          getDetalleGarantia();
	        }

	       });
		
		setUpViews();
	}
	
	private void setUpViews(){
		boton_back = (ImageButton) findViewById(R.id.boton_back_menu);	
		
		boton_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		boton_home = (ImageButton) findViewById(R.id.boton_home_menu);	
		
		boton_home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Code 2 unwinds a search result through DpickerActivity to the menu.
				returnToCaller(null, 2);
			}
		});
		
		text_view_menu = (TextView) findViewById(R.id.texto_menu_superior);
		Context context = getApplicationContext();
		text_view_menu.setText(context.getString(R.string.mis_numeros_de_serie));
	}
	
	/**
	 * Opens DpickerActivity for a result; the returned code is handled in onActivityResult.
	 */
	public void onClick(View view) {
		Intent i = new Intent(this, DpickerActivity.class);
		startActivityForResult(i, 0);
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    if (resultCode == RESULT_CANCELED && data != null) {
	    	data.getExtras();
	    }
	    // Result code 2 closes this screen. Other codes leave it open, and the onResume that
	    // follows reloads the list.
	    if (resultCode == 2) {
	    	this.finish();
	    }
	}
	
	/**
	 * "arg0" is the installation id saved by the last item tap, and "arg1" is the member id when
	 * one exists.
	 */
	public void getDetalleGarantia() {
		dict = new HashMap();
		if(app.existUserId()) {
			dict.put("arg1", app.getIdSocio());
		}
		dict.put("arg0", idInstalacion);
		AsyncWSActivity ws = new AsyncWSActivity("obtenerDetalleGarantia",
				"http://webservice.club.service.example/obtenerDetalleGarantia", dict, null, getApplicationContext(),
				this);
		ws.execute(new String[] { "DETALLEGARANTIA" });
	}
	
	public void returnToCaller(View view, int cod) {
        Intent i=new Intent();
        setResult(cod, i);
        finish();
    }
	
	/**
	 * The list is reloaded whenever the screen comes back to the front. The reload is skipped only
	 * while a dialog from an earlier request is still showing.
	 */
	@Override
	  protected void onResume() {
	    super.onResume();
	    if (dialog != null) {
	    	if (!dialog.isShowing())
	    		getNumSerie();
	    }
	    else
	    	getNumSerie();
	}
	
    /**
     * The member id goes under "arg2" here, whereas the detail request uses "arg1".
     */
    protected void getNumSerie() {
        dict = new HashMap();
        if(this.app.existUserId()) {
        	dict.put("arg2", this.app.getIdSocio());
        }
		AsyncWSActivity ws = new AsyncWSActivity("obtenerGarantiasEnviadas",
				"http://webservice.club.service.example/obtenerGarantiasEnviadas", dict, null, getApplicationContext(),
				this);
		ws.execute(new String[] { "REQUEST" });
    }

	@Override
	public void onTaskComplete(String r) {
		
	}

	@Override
	public void onTaskComplete(fichaSocioJaxWs[] f) {
		
	}

	@Override
	public void onTaskComplete(ResultadoInsercionGarantias g) {
		
	}

	@Override
	public void onTaskComplete(garantiaJaxWs[] inst) {
		// A null or empty response shows the "no numbers" text; a non-empty list hides it.
		if (inst != null){
			if (inst.length == 0) {
				lista.setVisibility(View.GONE);
				noHayNumeros.setVisibility(View.VISIBLE);
				buttonSearch.setVisibility(View.GONE);
			}
			else {
				lista.setVisibility(View.VISIBLE);
				noHayNumeros.setVisibility(View.GONE);
				buttonSearch.setVisibility(View.VISIBLE);
			}
			// An adapter is set even for an empty array, replacing any rows from an earlier load.
			adapter = new SerieAdapter(this, inst);
			setListAdapter(adapter);
		}
		else {
			lista.setVisibility(View.GONE);
			noHayNumeros.setVisibility(View.VISIBLE);
			buttonSearch.setVisibility(View.GONE);
		}
	}

	@Override
	public void onTaskComplete(Producto[] p) {
		
	}

	@Override
	public void onTaskComplete(VerifyNumSerie[] v) {
		
	}

	@Override
	public void startLoading() {
		dialog = ProgressDialog.show(Numserie.this, "Cargando",
		"Por favor espere...", true);
	}

	@Override
	public void stopLoading() {
		// Assumes startLoading has already set the dialog; a null dialog would throw here.
		dialog.dismiss();
	}

	@Override
	public void onTaskComplete(int r) {
		
	}

	/**
	 * Unlike NuevoNumSerie, a connection error leaves this screen open.
	 */
	@Override
	public void showError() {
		Toast.makeText(getApplicationContext(),
		"Error de conexión",
			Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onTaskComplete(regaloJaxWs[] reg) {
		
	}

	@Override
	public void onTaskComplete(garantiaJaxWs garantia) {
		// A null response still opens DetalleInstalacion, but without any extras.
		Intent i = new Intent(this, DetalleInstalacion.class);
		Bundle bundle = new Bundle();
		if (garantia != null){
			// Here "data" holds a single warranty, while NumSerieIntroducido puts an array under
			// the same key.
			bundle.putSerializable("data", garantia);
			bundle.putInt("puntos", puntos);
			// The id goes under "idInstalacion" here, whereas NumSerieIntroducido uses the key
			// "id".
			bundle.putString("idInstalacion", idInstalacion);
			
			i.putExtras(bundle);
		}
		startActivityForResult(i, 0);
		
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
	public void onTaskComplete(RespuestaCerrarReposicion respuestaCerrar) {
		
	}

	@Override
	public void onTaskComplete(RespuestaVerificarNumeroSerieRepos vernumserierepos) {
		
	}

	@Override
	public void onTaskComplete(DatosApp datosApp) {
		
	}

	@Override
	public void onTaskComplete(datosReposicion oportunidades) {
		
	}

}
