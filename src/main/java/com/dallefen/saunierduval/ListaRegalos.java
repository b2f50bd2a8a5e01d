/*
 * Shows the gift list for one category together with the member's name and point balance. onCreate
 * takes the category id and label from the launching Intent, fills the header from the
 * "settings.dat" preferences, and starts the "obtenerRegalosDeCategoria" web-service request with
 * this activity passed as its IAsyncWSListener. The gift array that arrives in
 * onTaskComplete(regaloJaxWs[]) is bound to a RegaloAdapter together with the stored balance. The
 * name and balance are kept as strings under "UserName" and "UserSaldo"; saveNombre and saveSaldo
 * write them, and they are read back on create, on resume and when the list is bound. Result code
 * 2 is passed back up the activity stack as a "go home" signal.
 */
package com.dallefen.saunierduval;

import android.app.ListActivity;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class ListaRegalos extends ListActivity implements IAsyncWSListener {
	private TextView text_view_menu;

	private ImageButton boton_back;
	private ImageButton boton_home;
	
	private Aplicacion app;
	
	private TextView name;
	private TextView saldo;
	private TextView categoria;
	private LinearLayout cat;
	private RegaloAdapter adapter;
	 ProgressDialog dialog;

	/**
	 * Request parameters for the web service: only "arg0", the category id from the Intent extras;
	 * it stays empty when the activity starts without extras.
	 */
	HashMap<String, String> dict;
	
	static final int DATE_DIALOG_INICIO = 0;
	static final int DATE_DIALOG_FIN = 1;
	
	protected static LocalActivityManager mLocalActivityManager;

	/** Called when the activity is first created. */

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.listaregalos);
		
		dict = new HashMap<String, String>();
		
		Bundle extras = getIntent().getExtras();
		
		name = (TextView)this.findViewById(R.id.nombreusuario);
		saldo = (TextView)this.findViewById(R.id.saldousuario);
		categoria = (TextView)this.findViewById(R.id.categoria);
		cat = (LinearLayout)this.findViewById(R.id.layoutcat);
		
		if(extras!=null)
		{
			dict.put("arg0", extras.getString("id"));
			categoria.setText(extras.getString("cat"));
			// An empty "cat" label hides the whole category row instead of showing a blank line.
			if(extras.getString("cat").length() == 0)
			{
				cat.setVisibility(View.GONE);
			}
		}
		app = (Aplicacion)getApplication();
		getNombreSaldo();

		obtenerRegalosCategorias();
		
		
		setUpViews();
    
	}
	
	private void obtenerRegalosCategorias() {
		// The request is built from dict, so dict must be filled before this call; "REGALO" is the
		// single argument given to execute.
		AsyncWSActivity ws = new AsyncWSActivity("obtenerRegalosDeCategoria", "http://webservice.vh.com/obtenerRegalosDeCategoria", dict, null, this.getApplicationContext(), this);
		ws.execute(new String[]{"REGALO"});
	}
	
	private void setUpViews() {
		boton_back =(ImageButton) findViewById(R.id.boton_back_menu);
		boton_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
		
		boton_home =(ImageButton) findViewById(R.id.boton_home_menu);
		boton_home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {		
				// Home finishes with result code 2; a caller whose onActivityResult relays code 2,
				// as this class does, closes in turn, so the chain unwinds.
				returnToCaller(null, 2);
			}
		});
		
		
		text_view_menu = (TextView) findViewById(R.id.texto_menu_superior);		
		Context context = getApplicationContext();
		

		text_view_menu.setText(context.getString(R.string.regalos));
	
	}
	
	/////////////////////////////////////////////////
	// callback methods
	////////////////////////////////////////////////
	

	/**
	 * Returns to the calling activity with the given result code.
	 * 
	 * @param resultado
	 *            not used
	 * @param accion
	 *            result code set on this activity before finishing
	 */
	public void returnToCaller(View resultado, int accion) {
		// Creamos el Intent
		Intent intent = new Intent();

		// We set the actual activity result
		this.setResult(accion, intent);
		// Terminamos
		finish();
	}
	
	/**
	 * Only two cases act here: a cancelled child that still returns an Intent, and result code 2.
	 * Any other result leaves this screen open.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data); 
	    
	    // Se tiene algún resultado
	    if (resultCode == RESULT_CANCELED) {	    	
	    	
	    	// A cancelled child that returns an Intent makes this screen finish too, reusing the
	    	// request code as its own result code.
	    	if (data != null) {	    		
	    		// Obtenemos los datos del intent
	    		data.getExtras();
	    		// Regresamos al llamador
	    		returnToCaller(null, requestCode);
	    	}    	
	    } else if(resultCode == 2) {
	    	// Code 2 is relayed unchanged, so a home press deeper in the stack also closes this
	    	// screen and reaches its caller with the same code.
	    	returnToCaller(null, 2);	    	
	    }
	    
	}
	
	protected void onResume() {
		super.onResume();
		name = (TextView) findViewById(R.id.nombreusuario);
		saldo = (TextView) findViewById(R.id.saldousuario);
		// While the loading dialog is on screen the header is left alone. Otherwise it is
		// reloaded, so a balance changed elsewhere through saveSaldo shows on return.
		if(dialog!=null){
			if(!dialog.isShowing()) getNombreSaldo();
		}else{
			getNombreSaldo();
		}
		
		
		
	}

	
	/**
	 * Missing keys fall back to empty strings, which gives "Sr. , actualmente tiene" and " ptos".
	 * With UserSaldo "150" the balance line reads "150 ptos".
	 */
	private void getNombreSaldo() {
    	
    	
		// The same "settings.dat" file holds UserName and UserSaldo for all screens.
		SharedPreferences settings = getSharedPreferences("settings.dat", MODE_PRIVATE);
		
		String nombre = settings.getString("UserName", "");
    	
    	String canje = settings.getString("UserSaldo", "");
    	
    	name = (TextView)this.findViewById(R.id.nombreusuario);
    	saldo = (TextView)this.findViewById(R.id.saldousuario);
    	
    	name.setText("Sr. " + nombre+ ", actualmente tiene" );
    	saldo.setText(canje + " ptos");
	}
	
	
	
	private void parseData(regaloJaxWs[] regalo) {
		Log.i("parseData", "parseData");
		
		// A null or empty result keeps whatever adapter was already set, so the list is not
		// cleared.
		if(regalo!=null && regalo.length!=0){
			SharedPreferences settings = getSharedPreferences("settings.dat", MODE_PRIVATE);
			
			String canje = settings.getString("UserSaldo", "");


			// The stored balance string is parsed to an int for the adapter, so it must hold a
			// plain decimal number such as "150".
			adapter = new RegaloAdapter(this,regalo,Integer.parseInt(canje));
			setListAdapter(adapter);
		}
		
	}
	
	public void saveNombre(String nombre){
		SharedPreferences settings = this.getSharedPreferences("settings.dat", MODE_PRIVATE);
	    // commit() returns only after the write, so a getNombreSaldo call right afterwards reads
	    // the new name.
	    settings.edit().putString("UserName", nombre).commit();
	}
	
	public void saveSaldo(String saldo){
		SharedPreferences settings = this.getSharedPreferences("settings.dat", MODE_PRIVATE);
	    // Stored as text; parseData later turns it back into an int.
	    settings.edit().putString("UserSaldo", String.valueOf(saldo)).commit();
	}

	
	@Override
	public void onTaskComplete(int result) {
		
	}
	@Override
	public void onTaskComplete(garantiaJaxWs instalaciones) {
		
	}
	@Override
	public void onTaskComplete(fichaSocioJaxWs[] idsocio) {
		
	}
	@Override
	public void onTaskComplete(ResultadoInsercionGarantias resultado) {
		
	}
	@Override
	public void onTaskComplete(garantiaJaxWs[] garantia) {
		
	}
	@Override
	public void onTaskComplete(regaloJaxWs regalo) {
		
	}
	@Override
	public void onTaskComplete(regaloJaxWs[] regalo) {
		// This is the only result callback this screen acts on; the other onTaskComplete overloads
		// here do nothing.
		parseData(regalo);
		
	}
	@Override
	public void onTaskComplete(Producto[] producto) {
		
	}
	@Override
	public void onTaskComplete(VerifyNumSerie[] verificar) {
		
	}

	@Override
	public void onTaskComplete(String result) {
		
	}

	@Override
	public void startLoading() {
		// Kept in the dialog field so stopLoading can dismiss it and onResume can tell that a
		// request is still running.
		dialog = ProgressDialog.show(this, "Cargando", "Por favor espere...",true);
		
	}

	@Override
	public void stopLoading() {
		// Assumes startLoading ran first, since dialog is null until then.
		dialog.dismiss();
	}


	@Override
	public void showError() {
		
	}

	@Override
	public void onTaskComplete(datosReposicion[] oportunidades) {
		
	}

	@Override
	public void onTaskComplete(datosReposicion oportunidades) {
		
	}

	@Override
	public void onTaskComplete(DireccionesEnvioJaxWs direccion) {
		
	}

	@Override
	public void onTaskComplete(RespuestaLogin respuestaLogin) {
		
	}

	@Override
	public void onTaskComplete(RespuestaCerrarReposicion respuestaCerrar) {
		
	}

	@Override
	public void onTaskComplete(
			RespuestaVerificarNumeroSerieRepos vernumserierepos) {
		
	}

	@Override
	public void onTaskComplete(DatosApp datosApp) {
		
	}
}
