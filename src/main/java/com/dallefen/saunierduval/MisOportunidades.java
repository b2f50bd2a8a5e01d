/*
 * Lists the installer's datosReposicion entries and opens a detail screen for the entry the user
 * taps. getOportunidades sends the "getReposicionesInstaladorMobile" request with this activity as
 * listener. The resulting array comes back through onTaskComplete(datosReposicion[]), which
 * switches between the list and a "none" text and binds an OportunidadAdapter. A tap stores the
 * row in item, and getDetalleOportunidad then chooses the next activity from that row's update
 * flag and situation code. The list is fetched on create and again on each resume unless the
 * loading dialog is showing. A child that returns result code 2 closes this screen too.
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

public class MisOportunidades extends ListActivity implements IAsyncWSListener {
	private TextView text_view_menu;
	private ImageButton boton_back;
	private ImageButton boton_home;
	private Aplicacion app;
	private OportunidadAdapter adapter;
	ProgressDialog dialog;
	protected static LocalActivityManager mLocalActivityManager;
	private ListView lista;
	private TextView sinOportunidades;
	private Button buttonSearch;
	/**
	 * The row last tapped; the item-click listener sets it just before getDetalleOportunidad reads
	 * it.
	 */
	private datosReposicion item;

	/** Called when the activity is first created. */

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.misoportunidades);

		app = (Aplicacion) getApplication();
		
		lista = (ListView) findViewById(android.R.id.list);
		

		buttonSearch = (Button) findViewById(R.id.buttonsearch);
		sinOportunidades = (TextView) findViewById(R.id.nohayoportunidades);
		
		ListView lv = getListView();
		lv.setClickable(true);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// The adapter's item is cast to datosReposicion, so the adapter must return those
				// beans.
				item = (datosReposicion) parent.getItemAtPosition(position);
				
				getDetalleOportunidad();
			}
		});

		setUpViews();
		getOportunidades();
	}

	private void setUpViews() {
		boton_back = (ImageButton) findViewById(R.id.boton_back_menu);
		boton_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});

		boton_home = (ImageButton) findViewById(R.id.boton_home_menu);
		boton_home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Home only finishes here and sets no result code 2, so screens below this one
				// stay open.
				finish();
			}
		});

		text_view_menu = (TextView) findViewById(R.id.texto_menu_superior);
		Context context = getApplicationContext();

		text_view_menu.setText(context.getString(R.string.mis_oportunidades));

	}

	/** Called when the activity will start interacting with the user. */
	@Override
	protected void onResume() {
		super.onResume();
		// Refetches on return from a child so changes made there show, but skips the refetch while
		// a request's dialog is still showing.
		if (dialog != null) {
			if (!dialog.isShowing()) getOportunidades();
		} else {
			getOportunidades();
		}
	}
	
	@SuppressWarnings("unchecked")
	protected void getOportunidades() {
		// Positional arguments for the web service. When no user id is stored the map stays empty,
		// but the request is still sent.
		HashMap dict = new HashMap();

		if (app.existUserId()) {
			
			// arg0 is the member id; arg3 to arg7 hold integers and booleans, which is why the map
			// is raw instead of HashMap<String, String>.
			dict.put("arg0",app.getIdSocio());
			dict.put("arg1","");
			dict.put("arg2","");
			dict.put("arg3", 0);
			dict.put("arg4",2);
			dict.put("arg5",app.isInstRepos() );
			dict.put("arg6",app.isInstIX() );
			dict.put("arg7", true);
		}
		
		AsyncWSActivity ws = new AsyncWSActivity("getReposicionesInstaladorMobile",
				"http://webservice.instalclub.vh.com/getReposicionesInstaladorMobile", dict,
				null, this.getApplicationContext(), this);
		ws.execute("REPOSICIONES");
	}

	public void onClick(View view) {
		Intent i = new Intent(this, BuscarOportunidad.class);
		// Request code 1 is shared with the detail screens; onActivityResult does not tell them
		// apart and reacts only to the result code.
		startActivityForResult(i, 1);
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

	}

	@Override
	public void onTaskComplete(Producto[] produto) {

	}

	@Override
	public void onTaskComplete(VerifyNumSerie[] verifyNum) {

	}

	@Override
	public void onTaskComplete(String result) {

	}

	@Override
	public void startLoading() {
		dialog = ProgressDialog.show(this, "Cargando", "Por favor espere...",
				true);

	}

	@Override
	public void stopLoading() {
		// Guards against stopLoading arriving when startLoading never created a dialog.
		if(dialog!=null){
			dialog.dismiss();
		}
		
	}

	@Override
	public void showError() {

		Toast.makeText(getApplicationContext(), "Error de conexi\u00f3n",
				Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onTaskComplete(datosReposicion[] oportunidades) {
		// A null result and an empty array both hide the list and show the empty message; only a
		// null result keeps the previous adapter.
		if (oportunidades != null) {
			if(oportunidades.length==0){
				lista.setVisibility(View.GONE);
				sinOportunidades.setVisibility(View.VISIBLE);
				}
			else{
				lista.setVisibility(View.VISIBLE);
				sinOportunidades.setVisibility(View.GONE);
				}
		
			// Set even for an empty array, so a stale list from the last fetch is replaced.
			adapter = new OportunidadAdapter(this, oportunidades);
			setListAdapter(adapter);
		}else{
			
			lista.setVisibility(View.GONE);
			sinOportunidades.setVisibility(View.VISIBLE);
		}

	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data); 

	    // Se tiene algún resultado
	    if (resultCode == RESULT_CANCELED) {    	
	    	
	    	if (data != null) {
	    		data.getExtras();
	    	}    	
	    }
	    // Code 2 from any child closes this screen. No result is set here, so this screen's caller
	    // receives RESULT_CANCELED by default.
	    if(resultCode == 2){
	    	finish();
	    }

	}

	private void getDetalleOportunidad() {
		
		// Rows flagged for update are routed by situation: "2" opens OportunidadPendiente and "3"
		// opens OportunidadPendienteNum, both given id, number and type, while any other or null
		// situation opens nothing. Unflagged rows open DetalleReposicion.
		if(item.isEsReposAActualizar()){
			// Comparing from the literal keeps a null situation from throwing; such a row then
			// fails the null check below and nothing opens.
			if("2".equals(item.getSituacion())){
				Intent i = new Intent(this,
						OportunidadPendiente.class);
				i.putExtra("idReposicion", item.getIdreposicion());
				i.putExtra("numReposicion", item.getNumReposicion());
				// typeReposicion is "InstalXpert" only on an exact origin match; a null or any
				// other origin gives "Reposición".
				if(item.getOrigen()!=null && item.getOrigen().equals("InstalXpert")){
					i.putExtra("typeReposicion", "InstalXpert");
				}else{
					i.putExtra("typeReposicion", "Reposición");
				}
				startActivityForResult(i, 1);
			}
			else if(item.getSituacion()!=null){
				if(item.getSituacion().equals("3")){
					Intent i = new Intent(this,
							OportunidadPendienteNum.class);
					i.putExtra("idReposicion", item.getIdreposicion());
					i.putExtra("numReposicion", item.getNumReposicion());
					if(item.getOrigen()!=null && item.getOrigen().equals("InstalXpert")){
						i.putExtra("typeReposicion", "InstalXpert");
					}else{
						i.putExtra("typeReposicion", "Reposición");
					}
					startActivityForResult(i, 1);
				}
			
		}
			}else{
				// DetalleReposicion receives only idReposicion, without the number or type.
				Intent i = new Intent(this,
						DetalleReposicion.class);
				i.putExtra("idReposicion", item.getIdreposicion());
				startActivityForResult(i, 1);
			}
		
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

	@Override
	public void onTaskComplete(datosReposicion oportunidades) {
		
	}
}
