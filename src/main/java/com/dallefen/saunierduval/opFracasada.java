/*
 * Shows a form where the user types a closing reason for a reposition and sends it to the server
 * as a close request. onCreate reads the reposition id, number, origin, situation and date from
 * the intent and connects the accept, cancel, back and home buttons. guardar builds the request
 * from getReposicion and sends it under the CERRARREPOSICION tag. If the server answers with id 1,
 * the response handler opens MisOportunidades; otherwise the form stays open. Other listener
 * overloads do nothing.
 */
package com.dallefen.saunierduval;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import java.util.HashMap;

public class opFracasada extends Activity implements IAsyncWSListener {

	private String idReposicion;
	private String numReposicion;
	private String type;

	private EditText motivo;

	private Button acept;

	private TextView text_view_menu;
	private ImageButton boton_back;
	private ImageButton boton_home;
	private Button cancel;
	private ProgressDialog dialog;
	private String situacion;
	private String fecha;
	private Aplicacion app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.opfracasada);

		app = (Aplicacion) this.getApplication();

		Intent intent = getIntent();
		idReposicion = intent.getStringExtra("idReposicion");
		numReposicion = intent.getStringExtra("numReposicion");
		type = intent.getStringExtra("typeReposicion");
		// A missing "situation" extra becomes "-1", as in ValidarNumSerie.
		situacion = Integer.toString(intent.getIntExtra("situation", -1));
		// fecha comes from the "start" extra, and getReposicion uses it as the postponement date
		// only when it is not empty.
		fecha = intent.getStringExtra("start");

		motivo = (EditText) findViewById(R.id.motivo);
		acept = (Button) findViewById(R.id.acept_button);

		acept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				guardar();
			}
		});

		cancel = (Button) findViewById(R.id.cancel_button);

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		setUpViews();
	}

	/**
	 * Enables accept only for a reason longer than five characters. For example, "abcde" (5) keeps
	 * it disabled and "abcdef" (6) enables it. This is stricter than guardar, which accepts any
	 * non-empty text.
	 */
	public void enableButton() {
		boolean state = (motivo.getText().toString().length() > 5);
		acept.setEnabled(state);
	}

	private void guardar() {

		// An empty reason shows a toast and sends nothing.
		if (motivo.getText().toString().length() > 0) {

			datosReposicion datos = getReposicion();

			AsyncWSActivity ws = null;

			HashMap argV = new HashMap();

			// arg1 and arg2 are both added only when a user id exists, and arg2 is false here,
			// whereas ValidarNumSerie always sends arg2 as true.
			if (app.existUserId()) {
				argV.put("arg1", app.getIdSocio());
				argV.put("arg2", false);
			}

			// With no postponement date, an empty arg3 is sent.
			if (datos.getFechaPospuesta() != null && !datos.getFechaPospuesta().equals("")) {
				argV.put("arg3", datos.getFechaPospuesta());
			} else {
				argV.put("arg3", "");
			}

			// When datos.obligatorios() returns false, ws stays null, so no request is made and
			// the generic server error toast is shown.
			if (datos.obligatorios()) {
				ws = new AsyncWSActivity("cerrarReposicionInstaladorMobile",
						"http://webservice.instalclub.vh.com/cerrarReposicionInstaladorMobile",
						argV, datos, this.getApplicationContext(), this);

			}

			if (ws != null) {
				ws.execute("CERRARREPOSICION");
			} else {
				displayToastError();
			}
		} else {
			Toast.makeText(this, "Introduzca un motivo de cierre.", Toast.LENGTH_SHORT).show();
		}

	}

	private datosReposicion getReposicion() {
		datosReposicion datos = new datosReposicion();

		datos.setIdreposicion(idReposicion);
		// The reason typed by the user travels as observInst, and duplicate is always false for
		// this close.
		datos.setNumReposicion(numReposicion);
		datos.setOrigen(type);
		datos.setObservInst(motivo.getText().toString());
		datos.setDuplicate(false);
		datos.setSituacion(situacion);

		// An empty date leaves the bean's default (null) in place, and guardar() then sends an
		// empty arg3.
		if (!fecha.equals(""))
			datos.setFechaPospuesta(fecha);

		return datos;

	}

	private void displayToastError() {
		Toast.makeText(this, "Error al llamar al servidor.",
				Toast.LENGTH_LONG).show();
	}

	private void setUpViews() {

		boton_back = (ImageButton) findViewById(R.id.boton_back_menu);

		boton_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back simply finishes, so the caller gets RESULT_CANCELED, while home returns
				// code 2 through returnToCaller.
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
		// The header text comes from the mis_oportunidades string resource.
		text_view_menu.setText(context.getString(R.string.mis_oportunidades));
	}

	/**
	 * Required by the listener interface. Of all the overloads in this class, only the one taking
	 * RespuestaCerrarReposicion does anything.
	 */
	@Override
	public void onTaskComplete(int data) {
	}

	@Override
	public void onTaskComplete(String data) {
	}

    @Override
    public void onTaskComplete(fichaSocioJaxWs[] fichasSocios) {
    }

    @Override
    public void onTaskComplete(ResultadoInsercionGarantias resultado) {
    }

    @Override
    public void onTaskComplete(garantiaJaxWs[] instalaciones) {
    }

    @Override
	public void onTaskComplete(Producto[] datos) {
	}

	@Override
	public void onTaskComplete(VerifyNumSerie[] datos) {
	}

	@Override
	public void onTaskComplete(regaloJaxWs[] datos) {
	}

	@Override
	public void onTaskComplete(regaloJaxWs datos) {
	}

	@Override
	public void onTaskComplete(datosReposicion[] datos) {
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
	public void onTaskComplete(
			RespuestaCerrarReposicion respuestaCerrarReposicion) {
            // The server's message is shown whatever the outcome.
            Toast.makeText(getApplicationContext(),
                    respuestaCerrarReposicion.getMensajeRespuesta(), Toast.LENGTH_SHORT).show();

            // On id 1, MisOportunidades is started. Any other id leaves this form open so that the
            // user can edit the reason and try again.
            if (respuestaCerrarReposicion.getIdRespuesta() == 1) {
                Intent newActivity = new Intent(getApplicationContext(),
                        MisOportunidades.class);

                // With FLAG_ACTIVITY_CLEAR_TOP, if MisOportunidades is already in the task, the
                // activities above it, including this form, are closed.
                newActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(newActivity);
            }

	}

	@Override
	public void startLoading() {
		dialog = ProgressDialog.show(this, "Cargando",
				"Por favor espere...", true);

	}

	@Override
	public void stopLoading() {
		// Dismisses the dialog created by startLoading, so it depends on startLoading having run
		// first.
		dialog.dismiss();

	}

	@Override
	public void showError() {
		Toast toast = Toast.makeText(getApplicationContext(),
				"Error de conexión", Toast.LENGTH_SHORT);
		// Unlike ValidarNumSerie, a connection error leaves this form open.
		toast.show();

	}

	@Override
	public void onTaskComplete(
			RespuestaVerificarNumeroSerieRepos vernumserierepos) {
	}

	@Override
	public void onTaskComplete(DatosApp datosApp) {

	}

	@Override
	public void onTaskComplete(datosReposicion oportunidades) {
		
	}
	
	/*
	 * Justo antes de finalizar la actividad se envía al padre la información
	 * que necesita de esta activity antigua. Con el código se puede ver que evento
	 * ha hecho volver a la actividad padre.
	 */
	public void returnToCaller(View v, int cod) {
		Intent intent = new Intent();
		
		// Code 2 is the only value passed in this class, from the home button.
		setResult(cod, intent);		
		
		finish();
	}
        
}
