/*
 * Lists the gifts ordered by the member whose id the application holds, below a header with that
 * member's name and points read from the settings.dat preferences. onCreate builds the request
 * map, fills the header, starts the asynchronous fetch and wires the buttons. Of the
 * onTaskComplete callbacks, only the regaloJaxWs[] overload acts. It passes the array to
 * parseData, which either sets a RegaloHistoricoAdapter or shows the no-gifts text. onResume
 * rereads the header unless the progress dialog is on screen, and saveNombre and saveSaldo write
 * the keys that getNombreSaldo reads.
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

/**
 * Historial de los regalos pedidos por el socio.
 */
public class HistorialRegalos extends ListActivity implements IAsyncWSListener {

	private TextView sinRegalos;

	private RegaloHistoricoAdapter adapter;

	private TextView text_view_menu;

	/**
	 * Request arguments, built once in onCreate with the member id as arg0 and reused by
	 * obtenerRegalosSocio.
	 */
	HashMap<String, String> dict;

	private ImageButton boton_back;

	private ImageButton boton_home;

	private TextView name;
	private TextView saldo;
	private TextView categoria;

	
	private Aplicacion app;

	protected static LocalActivityManager mLocalActivityManager;

	static final int DATE_DIALOG_INICIO = 0;
	static final int DATE_DIALOG_FIN = 1;

	/**
	 * Set by startLoading and checked in onResume to skip the refresh while a load is on screen;
	 * stopLoading dismisses it and needs startLoading to have run first.
	 */
	ProgressDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.listaregalos);

		app = (Aplicacion) getApplication();

		dict = new HashMap<String, String>();
		dict.put("arg0", app.getIdSocio());

		name = (TextView) findViewById(R.id.nombreusuario);
		saldo = (TextView) findViewById(R.id.saldousuario);
		categoria = (TextView) findViewById(R.id.categoria);
		// The category line of the layout is hidden on this screen.
		categoria.setVisibility(View.GONE);
		sinRegalos = (TextView) findViewById(R.id.sinregalos);

		// The header comes from stored preferences, so it is filled at once, while the gift list
		// waits on the web-service call.
		getNombreSaldo();
		obtenerRegalosSocio();

		setUpViews();
	}

	/**
	 * Llamada async para obtener los regalos pedidos por el socio.
	 */
	private void obtenerRegalosSocio() {

		// This activity is the listener; the regaloJaxWs[] overload below hands the returned array
		// to parseData.
		AsyncWSActivity ws = new AsyncWSActivity(
				"obtenerRegalosPedidosSocio",
				"http://webservice.servicios.example/obtenerRegalosPedidosSocio", dict, null,
				getApplicationContext(), this);

		ws.execute("REGALO");
	}

	private void setUpViews() {
		boton_back = (ImageButton) findViewById(R.id.boton_back_menu);
		boton_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishes with no result set, so the caller sees RESULT_CANCELED and null data.
				finish();
			}
		});
		boton_home = (ImageButton) findViewById(R.id.boton_home_menu);
		boton_home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				returnToCaller(null, 2);
			}
		});
		text_view_menu = (TextView) findViewById(R.id.texto_menu_superior);
		Context context = getApplicationContext();
		text_view_menu.setText(context.getString(R.string.regalos));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// A cancel that carries data finishes this screen with the request code as its result.
		// Code 2, the home signal, is passed straight on.
		if (resultCode == RESULT_CANCELED && data != null) {
			data.getExtras();
			returnToCaller(null, requestCode);
		} else if (resultCode == 2) {
			returnToCaller(null, 2);
		}
	}

	/**
	 * Returns the given result code to the caller Activity and finishes.
	 * 
	 * @param cod
	 *            resultCode to be return to caller Activity
	 */
	public void returnToCaller(View view, int cod) {

		Intent i = new Intent();
		setResult(cod, i);
		finish();
	}

	/**
	 * Refrescar nombre y saldo al reanudar la actividad.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		name = (TextView) findViewById(R.id.nombreusuario);
		saldo = (TextView) findViewById(R.id.saldousuario);

		// The header is reread only when no progress dialog is visible, that is, when none was
		// ever created or the last one is no longer showing.
		if (dialog != null) {
			if (!dialog.isShowing()) {
				getNombreSaldo();
			}
		} else {
			getNombreSaldo();
		}
	}

	/**
	 * Muestra el nombre y el saldo guardados del usuario.
	 */
	private void getNombreSaldo() {

		SharedPreferences settings = getSharedPreferences("settings.dat", MODE_PRIVATE);
		// Missing keys fall back to empty strings, which gives "Sr. , actualmente tiene" and "
		// ptos".
		String nombreUsuario = settings.getString("UserName", "");
		String saldoUsuario = settings.getString("UserSaldo", "");
		name = (TextView) findViewById(R.id.nombreusuario);
		saldo = (TextView) findViewById(R.id.saldousuario);

		name.setText("Sr. " + nombreUsuario + ", actualmente tiene");
		saldo.setText(saldoUsuario + " ptos");

	}

	/**
	 * Muestra los regalos recibidos o el aviso de que no hay ninguno.
	 */
	private void parseData(regaloJaxWs[] todosRegalos) {
		Log.i("parseData", "parseData");
		// Only a null array shows the no-gifts text. An empty array still gets an adapter, giving
		// an empty list, and the text keeps its layout visibility.
		if (todosRegalos == null) {
			sinRegalos.setVisibility(View.VISIBLE);
		} else {
			adapter = new RegaloHistoricoAdapter(this, todosRegalos);
			setListAdapter(adapter);
		}
	}

	public void saveNombre(String name) {

		SharedPreferences settings = getSharedPreferences("settings.dat", MODE_PRIVATE);
		// commit writes synchronously, so a following getNombreSaldo reads the new name.
		settings.edit().putString("UserName", name).commit();

	}

	public void saveSaldo(String saldo) {

		SharedPreferences settings = getSharedPreferences("settings.dat", MODE_PRIVATE);
		// String.valueOf returns a String argument unchanged, except that null is stored as the
		// text "null".
		settings.edit()
				.putString("UserSaldo", String.valueOf(saldo))
				.commit();

	}

	/**
	 * Only the regaloJaxWs[] overload acts on results; this and the other onTaskComplete overloads
	 * are empty here.
	 */
	@Override
	public void onTaskComplete(String text) {
	}

	@Override
	public void onTaskComplete(int code) {
	}

	@Override
	public void onTaskComplete(fichaSocioJaxWs[] fichas) {
	}

	@Override
	public void onTaskComplete(
			ResultadoInsercionGarantias resultadoInsercionGarantias) {
	}

	@Override
	public void onTaskComplete(garantiaJaxWs[] resultados) {
	}

	@Override
	public void onTaskComplete(Producto[] resultados) {
	}

	@Override
	public void onTaskComplete(VerifyNumSerie[] resultados) {
	}

	@Override
	public void onTaskComplete(regaloJaxWs[] todosRegalos) {
		parseData(todosRegalos);
	}

	@Override
	public void onTaskComplete(garantiaJaxWs instalaciones) {
	}

	@Override
	public void onTaskComplete(regaloJaxWs regalo) {
	}

	@Override
	public void startLoading() {
		dialog = ProgressDialog.show(HistorialRegalos.this, "Cargando",
				"Por favor espere...", true);

	}

	@Override
	public void stopLoading() {
		dialog.dismiss();
	}

	/**
	 * Connection errors show no message on this screen.
	 */
	@Override
	public void showError() {
	}

	@Override
	public void onTaskComplete(DireccionesEnvioJaxWs resultados) {
	}

	@Override
	public void onTaskComplete(RespuestaLogin respuestaLogin) {
	}

	@Override
	public void onTaskComplete(datosReposicion[] resultados) {
	}

	@Override
	public void onTaskComplete(RespuestaCerrarReposicion respuestaCerrar) {
	}

	@Override
	public void onTaskComplete(RespuestaVerificarNumeroSerieRepos vernumserierepos) {
	}

	@Override
	public void onTaskComplete(DatosApp resultados) {
	}

	@Override
	public void onTaskComplete(datosReposicion oportunidades) {
	}
}
