/*
 * Drives the login screen: as soon as it is created it sends one asynchronous login web-service
 * request per stored user, and on each resume it shows the layout and fills the fields from the
 * stored row with id 1. Replies come back through the IAsyncWSListener callbacks, and only the
 * RespuestaLogin callback acts on them. On success it records the member id in Aplicacion, saves
 * the credentials and flags, and opens Menu for a result. When Menu returns RESULT_CANCELED, this
 * screen finishes too. The other callbacks are empty.
 */
package com.dallefen.saunierduval;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dallefen.saunierduval.beans.DatosApp;
import com.dallefen.saunierduval.beans.DireccionesEnvioJaxWs;
import com.dallefen.saunierduval.beans.Producto;
import com.dallefen.saunierduval.beans.RespuestaCerrarReposicion;
import com.dallefen.saunierduval.beans.RespuestaLogin;
import com.dallefen.saunierduval.beans.RespuestaVerificarNumeroSerieRepos;
import com.dallefen.saunierduval.beans.ResultadoInsercionGarantias;
import com.dallefen.saunierduval.beans.Usuario;
import com.dallefen.saunierduval.beans.VerifyNumSerie;
import com.dallefen.saunierduval.beans.datosReposicion;
import com.dallefen.saunierduval.beans.fichaSocioJaxWs;
import com.dallefen.saunierduval.beans.garantiaJaxWs;
import com.dallefen.saunierduval.beans.regaloJaxWs;
import com.dallefen.saunierduval.interfaces.IAsyncWSListener;

import java.util.HashMap;
import java.util.List;

public class Acceso extends Activity implements IAsyncWSListener {

	private Aplicacion app;
	private EditText nombre;
	private EditText password;
	private boolean autologin;
	/**
	 * Holds the login arguments arg0 to arg3; the same map instance is refilled before every
	 * request instead of a new one being built.
	 */
	private HashMap<String, String> dict;
	ProgressDialog dialog;
	private final int tiempoToast = Extras.EXTRA_TOAST_TIME;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (Aplicacion) getApplication();
		dict = new HashMap<String, String>();
		// Login requests go out before any layout is set; the stored value is the field as
		// autologin() leaves it.
		autologin = autologin();
	}

	@Override
	public void onResume() {
		super.onResume();
		app = (Aplicacion) getApplication();
		// The layout is inflated on every resume rather than in onCreate, so the fields are looked
		// up again and refilled each time the screen comes back.
		setContentView(R.layout.acceso);
		setUpViews();
	}

	private void setUpViews() {
		nombre = ((EditText) findViewById(R.id.usuario_nombre));
		password = ((EditText) findViewById(R.id.usuario_password));

		// Row id 1 is the only row guardarUsuario ever updates; loadUsuario returns a Usuario with
		// no setters applied, not null, when that row is absent.
		Usuario u = app.loadUsuario(Long.valueOf(1));
		if (u != null) {
			nombre.setText(u.getNombre());
			password.setText(u.getPassword());
		}
	}

	/**
	 * Stores the typed credentials and the three flags from the login reply: an empty table gets a
	 * new row, otherwise the row with id 1 is overwritten, so this method inserts only when
	 * nothing is stored yet.
	 */
	public void guardarUsuario(boolean instIX, boolean instRepos,
			boolean verOportunidades) {
		Usuario u = new Usuario();
		u.setNombre(nombre.getText().toString());
		u.setPassword(password.getText().toString());
		u.setInstIX(instIX);
		u.setInstRepos(instRepos);
		u.setVerOportunidades(verOportunidades);
		if (app.loadUsuarios().size() == 0)
			app.addUsuario(u);
		else {
			u.setId(Long.valueOf(1));
			app.setUsuario(u);
		}
	}

	// Launches a login request for every stored user
	public boolean autologin() {
		autologin = false;
		List<Usuario> ulist = app.loadUsuarios();
		for (int i = 0; i < ulist.size(); i++) {
			String name = ulist.get(i).getNombre();
			String pass = ulist.get(i).getPassword();
			// Each pass overwrites the same four keys; arg2 stays empty and arg3 is the same fixed
			// string for every request.
			dict.put("arg0", name);
			dict.put("arg1", pass);
			dict.put("arg2", "");
			dict.put("arg3", "instalclub.smartphones");
			AsyncWSActivity ws = new AsyncWSActivity("loginUsuarioPerfiles",
					"http://webservice.club.example/chequearUsuario",
					dict, null, getApplicationContext(), this);
			ws.execute(new String[] { "LOGIN" });
		}

		return autologin;
	}

	/**
	 * Sends one login request; the answer arrives later through onTaskComplete(RespuestaLogin),
	 * not as a return value.
	 */
	public void autologin(String user, String pass) {
		dict.put("arg0", user);
		dict.put("arg1", pass);
		dict.put("arg2", "");
		dict.put("arg3", "instalclub.smartphones");
		AsyncWSActivity ws = new AsyncWSActivity("loginUsuarioPerfiles",
				"http://webservice.club.example/chequearUsuario", dict,
				null, getApplicationContext(), this);
		ws.execute(new String[] { "LOGIN" });
	}

	public void comprobarAcceso(View view) {
		// Both fields must be non-empty; otherwise nothing is sent and no message is shown.
		if (nombre.getText().toString().length() != 0 && password.getText().toString().length() != 0) {
			autologin(nombre.getText().toString(), password.getText().toString());
		}			
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Menu is started with request code 0, but the code is not checked: a cancelled child, for
		// example one left with the back key, closes the login screen as well, while any other
		// result leaves it visible.
		if (resultCode == RESULT_CANCELED) {
			finish();
		}
	}

	@Override
	public void onTaskComplete(String valor) {

	}

	@Override
	public void startLoading() {
		dialog = ProgressDialog.show(this, "Cargando", "Por favor espere...", true);

	}

	@Override
	public void stopLoading() {
		// Relies on startLoading having run first, since dialog is only assigned there.
		dialog.dismiss();

	}

	@Override
	public void onTaskComplete(garantiaJaxWs[] garantia) {

	}

	@Override
	public void onTaskComplete(ResultadoInsercionGarantias garantia) {

	}

	@Override
	public void onTaskComplete(garantiaJaxWs instalacion) {

	}

	@Override
	public void onTaskComplete(regaloJaxWs regalo) {

	}

	@Override
	public void onTaskComplete(regaloJaxWs[] regalo) {

	}

	@Override
	public void onTaskComplete(fichaSocioJaxWs[] ficha) {

	}

	@Override
	public void onTaskComplete(Producto[] pro) {
	}

	@Override
	public void onTaskComplete(VerifyNumSerie[] verify) {
	}
	
	@Override
	public void onTaskComplete(int contador) {

	}

	@Override
	public void onTaskComplete(DireccionesEnvioJaxWs resolucion) {

	}

	@Override
	public void showError() {
		Toast.makeText(getApplicationContext(), "Error de conexión",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onTaskComplete(RespuestaLogin respuestaLogin) {
		// A null reply or null id is dropped without any message. An id of exactly "0" means the
		// credentials were rejected. Any other string, for example "1532", becomes the member id.
		if (respuestaLogin != null) {
			if (respuestaLogin.getId() != null) {
				if (respuestaLogin.getId().compareTo("0") != 0) {
					app.setIdSocio(respuestaLogin.getId());
					// Saving reads the EditText contents, so the stored credentials are whatever
					// the fields hold when the reply arrives.
					guardarUsuario(respuestaLogin.isInstIX(),
							respuestaLogin.isInstRepos(),
							respuestaLogin.isVerOportunidades());
					
					nombre = (EditText) findViewById(R.id.usuario_nombre);
					password = (EditText) findViewById(R.id.usuario_password);
					// get(0) relies on guardarUsuario having just made sure the table is not
					// empty.
					List<Usuario> ulist = app.loadUsuarios();
						Usuario u = ulist.get(0);
						if (u != null) {
							nombre.setText(u.getNombre());
							password.setText(u.getPassword());
						}
					Intent intent = new Intent(this, Menu.class);
					// Started for a result so that onActivityResult can close this screen when
					// Menu is cancelled.
					startActivityForResult(intent, 0);
				} else {
					Toast.makeText(getApplicationContext(),
							"Usuario y/o contraseña incorrectos",
							Toast.LENGTH_SHORT).show();
				}
				
			} 
		}

	}

	@Override
	public void onTaskComplete(datosReposicion[] datosrepos) {
		
	}

	@Override
	public void onTaskComplete(datosReposicion datosrepos) {
		
	}

	@Override
	public void onTaskComplete(RespuestaCerrarReposicion respuesta) {
		
	}

	@Override
	public void onTaskComplete(RespuestaVerificarNumeroSerieRepos respuestaVerificar) {
	}

	@Override
	public void onTaskComplete(DatosApp datos_app) {
		
	}
}
