/*
 * Checks a serial number against the server, then records it against a reposition and opens the
 * resulting guarantee's detail screen, reporting an outcome code back to the activity that started
 * it. onCreate reads the serial, reposition id, origin and situation from the intent and calls
 * verificar, and this activity sets no layout of its own. The verification handler stores the
 * duplicate data in fields and either asks the user for confirmation or calls saveNumSerie
 * directly. saveNumSerie sends a close request, and a successful close with a guarantee id leads
 * to a guarantee detail request. That detail then launches DetalleInstalacion for a result, and
 * onActivityResult turns that result into this activity's own result code.
 */
package com.dallefen.saunierduval;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class ValidarNumSerie extends ActivityGroup implements IAsyncWSListener {

	private String numSerie;
	private Aplicacion app;
	private String idReposicion;
	private String type;
	private ProgressDialog dialog;
	private String situacion;
    /**
     * duplicate, duplicateOppId and existingGuaranteeId are filled only by the verification
     * handler and read only by saveNumSerie, which never runs before that handler.
     */
    private boolean duplicate;
    private String duplicateOppId;
    private String existingGuaranteeId;

    @Override
	public void onCreate(Bundle icicle) {

		super.onCreate(icicle);
		app = (Aplicacion) this.getApplication();

                Intent i = this.getIntent();

                numSerie = i.getStringExtra("numReposicion");
                idReposicion = i.getStringExtra("idReposicion");
                type = i.getStringExtra("typeReposicion");

                // A missing "situation" extra becomes the string "-1".
                this.situacion = Integer.toString(i.getIntExtra("situation", -1));

		verificar();

	}

    /**
     * Check if a serial number exist
     */
    private void verificar() {

        HashMap<String, String> argV = new HashMap<String, String>();
        // Arguments are positional keys. arg1 is left out when there is no user id, and arg0 and
        // arg2 are always sent.
        argV.put("arg0", numSerie);

        if (app.existUserId()) {
            argV.put("arg1", app.getIdSocio());
        }

        argV.put("arg2", idReposicion);

        AsyncWSActivity ws = new AsyncWSActivity("verificarNumeroSerieReposMobile", "http://webservice.vh.com/verificarNumeroSerieReposMobile", argV, null, this.getApplicationContext(), this);
        // The string passed to execute tags the request as VERNUMSERIEREPOS. The handler for
        // RespuestaVerificarNumeroSerieRepos below receives its answer.
        ws.execute("VERNUMSERIEREPOS");
    }

    /**
     * Every listener overload must be implemented. Only three act in this activity: the ones
     * taking garantiaJaxWs, RespuestaCerrarReposicion and RespuestaVerificarNumeroSerieRepos.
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
    public void onTaskComplete(datosReposicion datos) {
    }

    @Override
    public void onTaskComplete(garantiaJaxWs instalacion) {
        // Receives the guarantee detail requested after a successful close.
        Intent i = new Intent(this, DetalleInstalacion.class);
        Bundle bundle = new Bundle();

        // When instalacion is null, DetalleInstalacion still starts, but with no extras at all.
        if (instalacion != null) {
            bundle.putSerializable("data", instalacion);
            bundle.putInt("puntos", instalacion.getPuntos());
            bundle.putString("idInstalacion", instalacion.getIdInstalacion());
            bundle.putBoolean("saved", true);
            i.putExtras(bundle);
        }

        // Request code 0 is the only one this activity uses, so onActivityResult can only pass 0
        // or 2 to returnToCaller.
        this.startActivityForResult(i, 0);
    }

    @Override
    public void onTaskComplete(DireccionesEnvioJaxWs direccion) {
    }

    @Override
    public void onTaskComplete(RespuestaLogin respuestaLogin) {
    }

    @Override
    public void onTaskComplete(RespuestaCerrarReposicion respuestaCerrarReposicion) {

        // Success here is the integer 1, whereas the verification reply signals success with the
        // string "0".
        if (respuestaCerrarReposicion.getIdRespuesta() == 1) {

            garantiaJaxWs instalacion = respuestaCerrarReposicion.getGarantia();

            // If the closing succeeded but returned no guarantee id, its message is shown and the
            // activity closes.
            if (instalacion != null && instalacion.getIdInstalacion() != null) {
                HashMap<String, String> argV = new HashMap<String, String>();

                if (app.existUserId()) {
                    argV.put("arg1", app.getIdSocio());
                }

                // arg0 is the guarantee id returned by the close, and arg1 is the member id when
                // one exists.
                argV.put("arg0", instalacion.getIdInstalacion());

                AsyncWSActivity ws = new AsyncWSActivity("obtenerDetalleGarantia", "http://webservice.instalclub.vh.com/obtenerDetalleGarantia", argV, null, this.getApplicationContext(), this);
                ws.execute("DETALLEGARANTIA");

            } else {
                displayToast(respuestaCerrarReposicion.getMensajeRespuesta());
                // finish() without setResult gives the caller RESULT_CANCELED, which is 0. The
                // same holds for the other finish() calls in the error paths.
                finish();
            }

        } else {
            displayToast(respuestaCerrarReposicion.getMensajeRespuesta());
            finish();
        }


    }

    @Override
    /*
     * Datos de respuesta del metodo verificar
     */
    public void onTaskComplete(RespuestaVerificarNumeroSerieRepos vernumserierepos) {
        if (vernumserierepos.getIdRespuesta().equals("0")) {
            // These three fields must be copied before either branch runs, because saveNumSerie
            // can run later from the dialog's "Si" button.
            this.duplicate = vernumserierepos.isDuplicate();
            this.duplicateOppId = vernumserierepos.getDuplicateOppId();
            this.existingGuaranteeId = vernumserierepos.getExistingGuaranteeId();

            // When the server reports another new serial number, the close waits for the user's
            // confirmation. Otherwise it is sent immediately.
            if (vernumserierepos.isOtherNewSerialNumber()) {
                createAndShowAlertDialog();
            } else {
                saveNumSerie();
            }
        } else {
            displayToast(vernumserierepos.getMensajeRespuesta());
            finish();
        }
    }

    @Override
    public void onTaskComplete(DatosApp datosApp) {
    }

    /**
     * Create and display the confirmation dialog when
     * there's another new serial number
     *
     */
    private void createAndShowAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("¿Ya existe un número de serie asociado a esta oportunidad, desea añadir este?");


        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                saveNumSerie();
            }
        });

        // go back
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Code 2 is the result used for every path that does not complete through
                // DetalleInstalacion.
                returnToCaller(null, 2);
            }
        });


        // Touching outside or the back key cancels the dialog, which goes back as "No" does.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                returnToCaller(null, 2);
            }
        });

        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(true);
        alert.show();
    }

    /**
     * Save the reposition serial number
     *
     */
    private void saveNumSerie() {

        datosReposicion reposicion = new datosReposicion();

        reposicion.setIdreposicion(idReposicion);
        reposicion.setNumSerie(numSerie);
        reposicion.setOrigen(type);
        reposicion.setSituacion(this.situacion);
        reposicion.setDuplicate(this.duplicate);

        // The duplicate opportunity and existing guarantee ids are set only when the verification
        // marked the serial as a duplicate.
        if (this.duplicate) {
            reposicion.setDuplicateOppId(this.duplicateOppId);
            reposicion.setExistingGuaranteeId(this.existingGuaranteeId);
        }

        HashMap argV = new HashMap();

        if (app.existUserId()) {
            argV.put("arg1", app.getIdSocio());
        }

        // arg2 is always true here, while opFracasada sends false, and arg3 is always an empty
        // string. arg1 is added only when a user id exists.
        argV.put("arg2", true);
        argV.put("arg3", "");

        AsyncWSActivity ws = new AsyncWSActivity("cerrarReposicionInstaladorMobile", "http://webservice.vh.com/cerrarReposicionInstaladorMobile", argV, reposicion, this.getApplicationContext(), this);
        // The response comes back tagged CERRARREPOSICION and is handled by
        // onTaskComplete(RespuestaCerrarReposicion).
        ws.execute("CERRARREPOSICION");
    }

    private void displayToast(String mensaje) {
        // Concatenating with "" turns a null message into the text "null".
        Toast.makeText(this, "" + mensaje, Toast.LENGTH_LONG).show();
    }

    @Override
    public void startLoading() {
        // The dialog is indeterminate and is kept in a field so that stopLoading can dismiss it.
        dialog = ProgressDialog.show(this, "Cargando",
                "Por favor espere...", true);

    }

    @Override
    public void stopLoading() {

        // Clearing the field after dismissing makes a second stopLoading call, or one without a
        // prior startLoading, do nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void showError() {
        Toast toast = Toast.makeText(getApplicationContext(),
                "Error de conexión", Toast.LENGTH_SHORT);
        toast.show();
        // A connection error ends this activity, so any in-progress step is abandoned and the
        // caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result of 0 with a data intent returns the request code, which is always 0. Anything
        // else returns 2. For example, if DetalleInstalacion finishes with code 0 but no intent,
        // the caller gets 2.
        if (resultCode == 0 && data != null) {
            returnToCaller(null, requestCode);
        } else {
            returnToCaller(null, 2);
        }

    }

    public void returnToCaller(View v, int cod) {
        Intent intent = new Intent();

        // The caller receives only the code, because the intent carries no extras.
        setResult(cod, intent);

        finish();
    }
}
