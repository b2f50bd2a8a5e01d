/*
 * Verifies the serial numbers passed in under the "serie" extra through a web service, then acts
 * on the per-serial results. An accepted serial opens the result screen. A rejected one shows a
 * toast and stops the loop. If no serial is accepted or rejected, default warranty records for all
 * of them are saved through a second web call. AsyncWSActivity reports back through
 * IAsyncWSListener: startLoading and stopLoading bracket each call, showError closes the screen,
 * and the typed onTaskComplete overloads receive results. The member id and user name come from
 * Aplicacion, and outcomes reach the caller through setResult and finish.
 */
package com.dallefen.saunierduval;

import android.app.ActivityGroup;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class NuevoNumSerie extends ActivityGroup implements IAsyncWSListener {
	
	private TextView numserie, puntos, modelo, fecha;
	private TableRow guardar;
	private VerifyNumSerie[] array;
	private ProgressDialog dialog;
	private String mensaje;
	private int puntosInstalacion;
	private String modeloInstalacion;
	private String idInstalacion;
	private HashMap<String, String> user;
	private Aplicacion app;
	/**
	 * Arguments for the verification call: "arg0" holds the serial list and "arg1" a one-element
	 * list with the member id, added only when Aplicacion reports a user id.
	 */
	HashMap<String, ArrayList<String>> dict;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		user = new HashMap<String, String>();
		app = (Aplicacion) getApplication();
        Bundle extras = getIntent().getExtras();
        dict = new HashMap();
        // Without extras no "arg0" entry is added, but the verification request below is still
        // sent.
        if(extras != null) {
            dict.put("arg0", extras.getStringArrayList("serie"));
        }

        if(app.existUserId()) {
        	ArrayList<String> userId = new ArrayList<String>(1);
        	userId.add(app.getIdSocio());
        	dict.put("arg1", userId);
        }

        array = null;
        // The request runs asynchronously, so onCreate returns before any result arrives;
        // everything after this point happens in the callbacks.
        verificarNumeroSerie(dict);
		
        setUpViews();
	}
	
	private void setUpViews(){
	}

	/**
	 * A cancelled child result is passed straight back to this screen's caller, and code 2 is
	 * turned into RESULT_OK. Any other code leaves this screen open.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    if (resultCode == RESULT_CANCELED) {
	    	returnToCaller(null, resultCode);
	    } else if (resultCode == 2) {
	    	Intent i = new Intent();
        	setResult(RESULT_OK, i);
        	finish();
	    }
	}

	public void returnToCaller(View view, int cod) {
        Intent i=new Intent();
        setResult(cod, i);
        finish();
    }

	public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        // Back is always consumed; only the first press (no repeat) finishes with result code 1.
        // Other keys go on to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) 
        {
             returnToCaller(null, 1);
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

	public void onTaskComplete(String r) {
		
	}

	private void displayToast(String mensaje) {
		Toast.makeText(this, "" + mensaje, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Looks only at the first element, so an empty array or a null first element throws. Returns
	 * true only when all six contact fields are null.
	 */
	public boolean isEmptyDatos(VerifyNumSerie[] datos) {
		if (datos[0].getNombre() == null && datos[0].getDireccion() == null && datos[0].getPoblacion() == null
				&& datos[0].getCodPostal() == null && datos[0].getTelefono() == null && datos[0].getApellidos() == null)
			return true;
		else
			return false;
	}
	
	/**
	 * Reads only element 0, as isEmptyDatos does; true only when model and description are null
	 * and points are exactly 0.
	 */
	public boolean isEmptyGarantia(VerifyNumSerie[] datos) {
		if (datos[0].getModelo() == null && datos[0].getDescripcion() == null && datos[0].getPuntos() == 0)
			return true;
		else
			return false;
	}

	public void onTaskComplete(fichaSocioJaxWs[] f) {
		
	}

	@Override
	public void onTaskComplete(ResultadoInsercionGarantias g) {
		// On failure the message is shown and the screen closes without opening the result screen.
		if(!g.getProcessOk()) {
			this.displayToast(g.getMessageResult());
			this.finish();
			return;
		}
		// The result screen receives the sum of all roulette points. For example, three warranties
		// with 0, 5 and 10 give "puntos" = 15, which NumSerieIntroducido shows as a prize because
		// it is above 0.
		garantiaJaxWs[] garantias = g.getGuarantees();
		Intent intent = new Intent(this, NumSerieIntroducido.class);
		Bundle bundle = new Bundle();
		bundle.putInt("puntos", this.calcularPuntosRuleta(garantias));
		bundle.putSerializable("garantia", garantias);

		intent.putExtras(bundle);
		// This screen is not finished on success, so it stays below the result screen.
		startActivity(intent);
	}
	
	private int calcularPuntosRuleta(garantiaJaxWs[] garantias) {
		int puntos = 0;
		for(int i=0; i< garantias.length; i++) {
			puntos += garantias[i].getPuntosRuleta();
		}
		return puntos;
	}

	@Override
	public void onTaskComplete(int codigo) {
		
	}
	
	private void displayToastError() {
		Toast.makeText(this, "" + "Error al guardar los datos ", Toast.LENGTH_LONG).show();
	}
	
	private void displayToast() {
		Toast.makeText(this, "" + "Los datos se han guardado correctamente ", Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Builds a day/month/year string from the current Calendar. A day below 10 gets a leading
	 * zero, so 5 becomes "05", and the zero-based Calendar month has 1 added before printing.
	 */
	private String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String ano = Integer.toString(year);
        String dia, mes;
        if (day < 10)
        	dia = "0" + Integer.toString(day);
        else
        	dia = Integer.toString(day);
        if (month < 10)
        	mes = "0" + Integer.toString(month + 1);
        else
        	mes = Integer.toString(month + 1);
        return dia + "/" + mes + "/" + ano;
}

	/**
	 * Unlike the verification call, "arg1" here holds the member id as a plain String, not a list;
	 * "arg0" is the installation id field.
	 */
	public void getDetalleGarantia() {
		HashMap dict = new HashMap();
		if(app.existUserId()) {
			dict.put("arg1", app.getIdSocio());
		}
		dict.put("arg0", idInstalacion);
		AsyncWSActivity ws = new AsyncWSActivity("ObtenerDetalleGarantia",
				"http://webservice.service.example/ObtenerDetalleGarantia", dict, null, getApplicationContext(),
				this);
		ws.execute(new String[] { "DETALLEGARANTIA" });
	}

	private void verificarNumeroSerie(HashMap<String, ArrayList<String>> dict) {
		AsyncWSActivity ws = new AsyncWSActivity("verificarNumerosSerie",
				"http://webservice.service.example/verificarNumerosSerie", dict, null, getApplicationContext(),
				this);
		ws.execute(new String[] { "VERNUMSERIES" });
	}

	@Override
	public void onTaskComplete(garantiaJaxWs[] garantias) {
		// Each result is classified in array order: accepted opens a result screen, error shows a
		// toast and ends the loop, and anything else is queued as a default record to save.
		if (garantias.length > 0){
			Vector<garantiaJaxWs> garantiasJax = new  Vector<garantiaJaxWs>();
			HashMap dictGuardar = new HashMap();
			for (int i = 0; i < garantias.length; i++) {
				garantiaJaxWs garantia = garantias[i];
				// Accepted if the service flag is set or the return message matches that exact
				// Spanish text. Each accepted serial starts its own NumSerieIntroducido carrying
				// only that warranty.
				if(garantia.getGarantiaIntroducidaCorrectamente() || (garantia.getMensajeRetorno() != null && garantia.getMensajeRetorno().length()>0 
						&& garantia.getMensajeRetorno().equals("Garantía introducida correctamente")))
				{
					Intent intent = new Intent(this, NumSerieIntroducido.class);
					Bundle bundle = new Bundle();
					bundle.putInt("puntos", garantia.getPuntosRuleta());
					bundle.putString("idInstalacion", garantia.getIdInstalacion());
					bundle.putSerializable("garantia", new garantiaJaxWs[] { garantia });
					intent.putExtras(bundle);
					startActivity(intent);
				}
				else if (garantia.getMensajeRetorno() != null && garantia.getMensajeRetorno().length()>0
					|| garantia.getIdProducto() == null)
				//if en el caso de introdución de garantías no fue disimunado a base de datos y generó error ws
				{
					if (garantia.getMensajeRetorno() != null)
						this.displayToast(garantia.getMensajeRetorno() + " " + garantia.getNumSerie());
					else
						this.displayToast(getResources().getString(R.string.errorgarantia) +  " " + garantia.getNumSerie());
					break;
				}
				else {
					// The queued record starts from setToDefault and carries only the serial and
					// the current member id.
					garantiaJaxWs garant = new garantiaJaxWs();
					garant.setToDefault();
					garant.setNumSerie(garantia.getNumSerie());
					garant.setIdSocio(this.app.getIdSocio());
					List<Usuario> ulist = app.loadUsuarios();
					//logica pues sólo soporta un usuario a la vez
					for (int j = 0; j < ulist.size(); j++) {
						String name = ulist.get(j).getNombre();
						if (dictGuardar.size() == 0)
							dictGuardar.put("arg1", name);
					}
					garantiasJax.add(garant);
				}
			}
			// The save runs only if every result was queued. For example, 3 results with 1
			// accepted leave 2 queued, so nothing is saved and the screen closes; a break on error
			// has the same effect.
			if (garantiasJax.size() > 0 && garantiasJax.size() == garantias.length)
				guardarInstalaciones(dictGuardar, garantiasJax);
			else
				this.finish();
		} else
			this.finish();
		
	}

	@Override
	public void onTaskComplete(Producto[] p) {
		
	}

	@Override
	public void onTaskComplete(VerifyNumSerie[] v) {
		
	}

	@Override
	public void startLoading() {
		// The dialog is kept in a field so stopLoading can dismiss it later.
		dialog = ProgressDialog.show(NuevoNumSerie.this, "Cargando",
		"Por favor espere...", true);
	}

	@Override
	public void stopLoading() {
		// The null check lets stopLoading run without an earlier startLoading, or twice, without
		// throwing.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	@Override
	public void showError() {
		// A connection error also closes this screen, which returns to the caller with no result
		// set here.
		Toast.makeText(getApplicationContext(),
		 "Error de conexión",
			Toast.LENGTH_SHORT).show();
		 finish();
	}

	@Override
	public void onTaskComplete(regaloJaxWs[] reg) {
		
	}

	@Override
	public void onTaskComplete(garantiaJaxWs garantia) {
		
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
	
	/**
	 * The queued records go to AsyncWSActivity as its second argument, alongside dictGuardar,
	 * which holds the user name under "arg1".
	 */
	public void guardarInstalaciones(HashMap dictGuardar, Vector<garantiaJaxWs> garant) {
		AsyncWSActivity ws1 = new AsyncWSActivity("guardarInstalaciones",
				"http://webservice.service.example/guardarInstalacion", dictGuardar, garant,
				getApplicationContext(), this);
		ws1.execute(new String[] { "GUARDARINSTALACION" });
	}
}
