/*
 * Shows the details of one reposición record. onCreate binds the header and party TextViews and
 * reads the reposición id from the launching Intent. loadData then starts an asynchronous
 * web-service call, with this activity as the listener. Of the onTaskComplete callbacks, only the
 * single datosReposicion overload fills the screen, and it shows the closing block only for
 * situation "1". startLoading and stopLoading share the dialog field, so the progress dialog one
 * opens is the one the other closes.
 */
package com.dallefen.saunierduval;

import android.app.ActivityGroup;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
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

public class DetalleReposicion extends ActivityGroup implements
		IAsyncWSListener {

	/**
	 * Created in startLoading and dismissed in stopLoading, so stopLoading expects startLoading to
	 * have run first.
	 */
	private ProgressDialog dialog;
	private Aplicacion app;

	private TextView text_view_menu;
	private ImageButton boton_back;
	private ImageButton boton_home;

	private TextView numoportunidad;
	private TextView tipooportunidad;
	private TextView fechaoportunidad;

	private TextView nombrepart;
	private TextView apellidospart;
	private TextView direccionpart;
	private TextView cppart;
	private TextView locpart;
	private TextView porvpart;

	/**
	 * Read from the launching Intent in onCreate and sent as arg0 of the detail request; it is
	 * null if the extra was not supplied.
	 */
	private String idReposicion;
	private LinearLayout textViewOportundiad;
	private TableLayout tableOportunidad;
	private TextView fechaCierre;
	private TextView op_modelo;
	private TextView num_serie;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.reposicion);

		app = (Aplicacion) getApplication();

		textViewOportundiad = (LinearLayout) findViewById(R.id.textViewOportundiad);
		tableOportunidad = (TableLayout) findViewById(R.id.tableOportunidad);
		numoportunidad = (TextView) findViewById(R.id.numoportunidad);
		tipooportunidad = (TextView) findViewById(R.id.tipooportunidad);
		fechaoportunidad = (TextView) findViewById(R.id.fechaoportunidad);
		nombrepart = (TextView) findViewById(R.id.nombrepart);
		apellidospart = (TextView) findViewById(R.id.apellidospart);
		direccionpart = (TextView) findViewById(R.id.direccionpart);
		cppart = (TextView) findViewById(R.id.cppart);
		locpart = (TextView) findViewById(R.id.locpart);
		porvpart = (TextView) findViewById(R.id.porvpart);
		fechaCierre = (TextView) findViewById(R.id.fechaCierre);
		op_modelo = (TextView) findViewById(R.id.op_modelo);
		num_serie = (TextView) findViewById(R.id.num_serie);

		// All views are bound before loadData starts the request, so every view the result
		// callback writes to already exists.
		setUpViews();
		
		// Must be read before loadData, which puts it into the request map.
		idReposicion = getIntent().getStringExtra(
				Extras.EXTRA_ID_REPOSICION);

		loadData();
	}

	private void setUpViews() {
		boton_back = (ImageButton) findViewById(R.id.boton_back_menu);
		boton_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// RESULT_FIRST_USER marks a plain back step. The home button below uses 2, which
				// DpickerActivity and HistorialRegalos pass straight on to their own callers in
				// onActivityResult.
				returnToCaller(null, RESULT_FIRST_USER);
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
		text_view_menu.setText(context.getString(R.string.mis_oportunidades));
	}

	/**
	 * Returns the given result code to the caller Activity and finishes.
	 * 
	 * @param cod
	 *            resultCode to be return to caller Activity
	 */
	public void returnToCaller(View view, int cod) {

		// An empty Intent is attached so the caller receives non-null data along with the code.
		Intent i = new Intent();
		setResult(cod, i);
		finish();
	}

	private void loadData() {

		// arg0 always carries the id. arg1 is added only when app.existUserId() is true, so
		// otherwise the request has a single argument.
		HashMap<String, String> dict = new HashMap<String, String>();
		dict.put("arg0", idReposicion);

		if (app.existUserId()) {
			dict.put("arg1", app.getIdSocio());
		}

		// The operation name and its URL are passed with the argument map, and this activity is
		// given as the listener whose callbacks receive the outcome.
		AsyncWSActivity ws = new AsyncWSActivity(
				"obtenerDetalleReposicionInstaladorMobile",
				"http://webservice.portal.servicios.example/obtenerDetalleReposicionInstaladorMobile",
				dict, null, getApplicationContext(), this);
		ws.execute("DETALLEREPOSICION");
	}

	/**
	 * Only the datosReposicion overload near the end acts on results; this and the other callbacks
	 * are empty on this screen.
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
	}

	@Override
	public void onTaskComplete(regaloJaxWs regalo) {
	}

	@Override
	public void onTaskComplete(datosReposicion[] resultados) {
	}

	@Override
	public void onTaskComplete(garantiaJaxWs instalaciones) {
	}

	@Override
	public void onTaskComplete(DireccionesEnvioJaxWs resultados) {
	}

	@Override
	public void onTaskComplete(RespuestaLogin respuestaLogin) {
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
	public void onTaskComplete(datosReposicion oportunidad) {
		// Situación "1": se muestran además los datos de cierre
		if (oportunidad.getSituacion().equals("1")) {
			// Any situation other than "1", including an empty string, takes the else branch,
			// which hides both closing views without clearing their text.
			textViewOportundiad.setVisibility(View.VISIBLE);
			tableOportunidad.setVisibility(View.VISIBLE);
			fechaCierre.setText(oportunidad.getFechaCierre());
			op_modelo.setText(oportunidad.getModelo());
			num_serie.setText(oportunidad.getNumSerie());
		} else {
			textViewOportundiad.setVisibility(View.GONE);
			tableOportunidad.setVisibility(View.GONE);
		}

		// The header and party fields are filled in both branches, so they show whatever the
		// situation.
		numoportunidad.setText(oportunidad.getNumReposicion());
		tipooportunidad.setText(oportunidad.getOrigen());
		fechaoportunidad.setText(oportunidad.getFecha());
		nombrepart.setText(oportunidad.getNombrePart());
		apellidospart.setText(oportunidad.getApellidosPart());
		direccionpart.setText(oportunidad.getDireccionPart());
		cppart.setText(oportunidad.getCpPart());
		locpart.setText(oportunidad.getPoblacionPart());
		porvpart.setText(oportunidad.getNombreProvPart());
	}

	@Override
	public void startLoading() {
		// Indeterminate dialog with this activity as context; the reference is kept so stopLoading
		// can dismiss it.
		dialog = ProgressDialog.show(DetalleReposicion.this, "Cargando",
				"Por favor espere...", true);
	}

	@Override
	public void stopLoading() {
		dialog.dismiss();
	}

	@Override
	public void showError() {
		// A connection failure is reported only by a short toast, and the screen keeps whatever it
		// already showed.
		Toast t = Toast.makeText(getApplicationContext(), "Error de conexión",
				Toast.LENGTH_SHORT);
		t.show();
	}
}
