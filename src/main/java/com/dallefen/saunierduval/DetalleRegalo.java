/*
 * Shows one gift's details (name, point cost, request date, image) taken from the launching
 * intent, keeps the member's name and point balance current, and lets the member request a number
 * of units of that gift. onCreate reads the extras and wires the views, then getNombreSaldo starts
 * an asynchronous member lookup. Its fichaSocioJaxWs[] callback fills the header, stores name and
 * balance in the "settings.dat" preferences, and hides the request controls when the gift costs
 * more than the balance. validar and solicitarRegalo build a regaloJaxWs and send it
 * asynchronously. The regaloJaxWs callback opens RegaloRecibido with the outcome, while
 * startLoading and stopLoading share the progress dialog field.
 */
package com.dallefen.saunierduval;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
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
import com.dallefen.saunierduval.beans.VerifyNumSerie;
import com.dallefen.saunierduval.beans.datosReposicion;
import com.dallefen.saunierduval.beans.fichaSocioJaxWs;
import com.dallefen.saunierduval.beans.garantiaJaxWs;
import com.dallefen.saunierduval.beans.regaloJaxWs;
import com.dallefen.saunierduval.interfaces.IAsyncWSListener;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class DetalleRegalo extends ActivityGroup implements IAsyncWSListener{
	
	private TextView name;
	private TextView saldo;
	private TextView text_view_menu;
	
	private ImageButton boton_back;
	private ImageButton boton_home;
	
	private Aplicacion app;
	
	//Objetos de esta actividad
	private EditText cantidad; 
	private TextView nombreregalo;
	private TextView puntosregalo;
	private TextView fecharegalo;
	private ImageView imagen;
	private Button solicitar;
	private TableRow uds;
	
	/**
	 * Gift identifier from the "id" extra, sent as the gift id of every request built by
	 * obtenerRegalo.
	 */
	private String id;
	/**
	 * Stays false unless the extras carry "editable" as true, and decides whether the request
	 * button and units row start visible.
	 */
	private boolean editable;
	
	static final int DATE_DIALOG_INICIO = 0;
	static final int DATE_DIALOG_FIN = 1;

	/**
	 * Progress dialog created by startLoading. onResume and stopLoading read it, so stopLoading
	 * needs startLoading to have run first.
	 */
	ProgressDialog dialog;
	
	/**
	 * When true, the next member-data callback finishes the activity after updating the header.
	 */
	private boolean salir = false;
	/**
	 * Point cost of one unit, parsed from the "puntos" extra. Zero when that extra is absent, so
	 * every balance check then passes.
	 */
	private int numeroPuntos = 0;
	
    protected static LocalActivityManager mLocalActivityManager;
    
    // Elementos de direccion de envio ocasional
  	private EditText direccion;
  	private EditText poblacion;
  	private EditText cp;
  	private Spinner provParticular;
  	private EditText telefono;
  	private EditText email;
  	private Map<String, String> listaCategorias;
  	private Spinner categorias;
  	private String id_categoria;
  	/**
  	 * Maps each province label shown in the spinner to its id. The selection listener reads it to
  	 * fill provinciaIdPart.
  	 */
  	private HashMap listaProv;
  	private String[] listaDescripcion;
  	/**
  	 * Province id for the occasional shipping address, set whenever the spinner selection changes.
  	 */
  	private String provinciaIdPart;
    
  	/**
  	 * Posts work to the UI thread's queue so it runs after the current event has finished.
  	 */
  	private Handler mHandler = new Handler();
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detalleregalo);
        
        app = (Aplicacion)getApplication();
        
        listaCategorias=new HashMap<String, String>();
		
        //Obtenemos los elementos de la actividad
        name = (TextView) findViewById(R.id.nombreusuario);
        saldo = (TextView) findViewById(R.id.saldousuario);
        nombreregalo = (TextView) findViewById(R.id.nombreregalo);
        puntosregalo = (TextView) findViewById(R.id.puntosregalo);
        fecharegalo = (TextView) findViewById(R.id.fecharegalo);
        imagen = (ImageView) findViewById(R.id.imagenregalo);
        cantidad = (EditText) findViewById(R.id.unidades);
        solicitar = (Button) findViewById(R.id.solicitar);
        uds = (TableRow) findViewById(R.id.unidadesrow);
        direccion = (EditText) findViewById (R.id.usuario_direccion);
		poblacion = (EditText) findViewById(R.id.usuario_loc);
		cp = (EditText) findViewById(R.id.usuario_cp);
		telefono = (EditText) findViewById(R.id.usuario_telfno);
		email = (EditText) findViewById(R.id.usuario_mail);
		
		// Checks the phone length when the field loses focus rather than on each keystroke.
		telefono.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					checkTelefono(telefono.getText().toString());
				}
			}});
        
        //Datos generales de la aplicacion
        getNombreSaldo(false);

        // Must run before the visibility block below, because it sets editable from the extras.
        parseBundleData(getIntent().getExtras());
        
        if (editable){
        	solicitar.setVisibility(View.VISIBLE);
        	uds.setVisibility(View.VISIBLE);
        }
        else{
        	solicitar.setVisibility(View.INVISIBLE);
        	uds.setVisibility(View.INVISIBLE);
        }        	
                
        setUpViews();
        
        com.dallefen.saunierduval.beans.Utils util 
			= new com.dallefen.saunierduval.beans.Utils();
     
		 listaProv = util.getProvincias();
		 
		 provParticular = (Spinner) findViewById(R.id.spinner_prov_part);
		 ArrayAdapter<CharSequence> spinner_adapter_part = ArrayAdapter.createFromResource(
		 		this, R.array.provincias, R.layout.spinner);
		 spinner_adapter_part.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 provParticular.setAdapter(spinner_adapter_part);

		 provParticular.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		 	public void onItemSelected(AdapterView<?> parent, View v,
		 			int position, long id) {
		 		// Converts the chosen label to its id, e.g. the label at the selected position is
		 		// looked up in listaProv and the mapped value is stored.
		 		provinciaIdPart = (String) listaProv.get(parent.getItemAtPosition(position).toString()); 	
		 	}

		 	public void onNothingSelected(AdapterView<?> parent) {
		 		// With no selection the placeholder text is stored instead of an id.
		 		provinciaIdPart="Provincia"; 	
		 	}
		});
    }
    
    /**
     * Only the length is checked: "912345678" passes, while "91234567" shows the toast and sends
     * focus back to the field.
     */
    private void checkTelefono(String tel) {
		
		if (tel.length() != 9) {			
			displayCustomToast("El número de teléfono debe tener 9 dígitos");   
			// Focus is requested through a posted Runnable so it is not overridden by the focus
			// change that is still in progress.
			mHandler.post(new Runnable(){
				public void run() {
					telefono.requestFocus();
				}});
		}
	}
    
    private void parseBundleData(Bundle bundle) {

        try {
            if (bundle != null) {

            	if (bundle.getString("nombre")!=null){
            		// Turns HTML line breaks into newlines before the length check, so each
            		// "<br/>" counts as one character.
            		String nombre = bundle.getString("nombre").replaceAll("<br/>", "\n");
            		// Longer names are cut to their first 55 characters. A 70-character name shows
            		// characters 0 to 54.
            		if (nombre.length()>55)
            			nombreregalo.setText(nombre.substring(0,55));
            		else
            			nombreregalo.setText(nombre);
            	}
                
                if (bundle.getString("puntos")!=null){
                	puntosregalo.setText("- " + bundle.getString("puntos") + " Puntos");
                	// A non-numeric value throws here, and the catch below then skips every key
                	// after this one.
                	numeroPuntos = Integer.valueOf(bundle.getString("puntos"));
                }
                else
                	puntosregalo.setVisibility(View.GONE);
                
                if (bundle.getString("fecha")!=null
                		&& !bundle.getString("fecha").equals("")){
                	fecharegalo.setText("- Solicitado el " + bundle.getString("fecha"));
                }
                else
                	fecharegalo.setVisibility(View.GONE);
                
                if (bundle.getString("img") != null){
                	// Blocks until the image is downloaded, and a null drawable from a failed load
                	// leaves the view empty.
                	Drawable drw = LoadImageFromWebOperations(bundle.getString("img"));
                	imagen.setImageDrawable(drw);
                }
                else
                	imagen.setVisibility(View.GONE);
                
                if (bundle.getString("id")!=null)
                	id = bundle.getString("id");
                
                // Only a true value is copied, so editable keeps its default of false otherwise.
                if (bundle.getBoolean("editable"))
                	editable = bundle.getBoolean("editable");
                
            }
        } catch (Exception ex) {

            //result cant be handled
            Log.d("Error getting bundle info", "Error");
            Log.d("Bundle", ex.toString());
        }
    }
    
    /**
     * Opens the URL's content as a stream, decodes it into a Drawable and closes the stream. Any
     * exception is printed and null is returned.
     */
    private Drawable LoadImageFromWebOperations(String strPhotoUrl){
    	try {
    		InputStream is = (InputStream) new URL(strPhotoUrl).getContent();
    		Drawable d = Drawable.createFromStream(is, "src name");
    		is.close();
    		return d;
    	} catch (Exception e) {
    		System.out.println("Exc=" + e);
    		return null;
    	}
    }
    
    private void setUpViews() {

        boton_back =(ImageButton )findViewById (R.id.boton_back_menu);

        boton_back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
			  	
				DetalleRegalo.this.finish();
			}
        });
       
        boton_home =(ImageButton ) findViewById (R.id.boton_home_menu);

        boton_home.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
			  
				// Result code 2 tells the caller that home was pressed rather than back.
				returnToCaller(null, 2);
			}
        });
        
        text_view_menu = (TextView) findViewById(R.id.texto_menu_superior);
        Context context = getApplicationContext();
        text_view_menu.setText(context.getString(R.string.regalos));
    }
    
    /**
     * Starts the given intent as a child of this group with FLAG_ACTIVITY_CLEAR_TOP, then makes
     * the child window's decor view this activity's whole content.
     */
    public void replaceContentView(String id, Intent newIntent) {
    	View view =
    			getLocalActivityManager().startActivity(id, newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    			.getDecorView();
    			this.setContentView(view);
    }

    protected void onActivityResult(int requestCode, int resultCode,
    		Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);

    	// A cancelled child passes its request code up as this activity's result code and closes
    	// this screen too, so the cancel reaches every level.
    	if (resultCode == RESULT_CANCELED) {
    		@SuppressWarnings("unused")
			Bundle res = data.getExtras();
    		returnToCaller(null, requestCode);
    	}
    }
    
    /**
     * Sends cod as the result code with an empty intent and finishes, which returns control to
     * whoever started this activity.
     */
    public void returnToCaller(View view, int cod) {
    	Intent intent = new Intent();

    	setResult(cod, intent);
    	finish();
	}

	protected void onResume() {
		super.onResume();
		
		// Skips the refresh while a progress dialog is on screen, so a request already in flight
		// is not started a second time.
		if (dialog!=null){
			if (!dialog.isShowing())
				getNombreSaldo(false);
		}
		else
			getNombreSaldo(false);
	}

	/**
	 * Sends the member id as "arg0" only when one exists, and the map is empty otherwise.
	 */
	private void getNombreSaldo(boolean salir) {
		HashMap<String, String> dict = new HashMap<String, String>();
		if (app.existUserId()==true)
			dict.put("arg0", app.getIdSocio().toString());

		AsyncWSSocio ws = new AsyncWSSocio("obtenerFichaSocio",
				"http://webservice.vh.com/obtenerFichaSocio",
				dict, null, getApplicationContext(), this);
		ws
				.execute(new String[] { "FICHASOCIO" });
		
		// The flag is stored for the callback to read when the asynchronous lookup completes.
		this.salir=salir;
	}

	@Override
	public void onTaskComplete(int resultado) {
	}

	@Override
	public void onTaskComplete(fichaSocioJaxWs[] data) {
		
		// A null result leaves the header, the stored preferences and the request controls
		// unchanged.
		if (data != null) {
			
			name.setText("Sr. " + data[0].getNombreCompleto().toString()
					+ ", actualmente tiene");
			saldo.setText(Integer.toString(data[0].getSaldo()) + " ptos");
			
			// These stored values are what validar later reads as the balance.
			saveNombre(data[0].getNombreCompleto().toString());
			saveSaldo(Integer.toString(data[0].getSaldo()));
			
			//Comprobamos si puede pedir el regalo
            if (numeroPuntos > data[0].getSaldo()){
        		solicitar.setVisibility(View.INVISIBLE);
            	uds.setVisibility(View.INVISIBLE);
            }
				
			if (salir == true){
				finish();
			}
		}	
	}

	@Override
	public void onTaskComplete(regaloJaxWs[] reg) {
		
	}
	
	@Override
	public void startLoading() {
		dialog = ProgressDialog.show(this, "Cargando",
				"Por favor espere...",
				true);
	}

	@Override
	public void stopLoading() {
		dialog.dismiss();
	}
	
	@Override
	public void showError() {
		
	}	

	@Override
	public void onTaskComplete(ResultadoInsercionGarantias resultado) {
		
	}

	@Override
	public void onTaskComplete(Producto[] productos) {
		
	}
	
	@Override
	public void onTaskComplete(garantiaJaxWs instalaciones) {
		
	}
	
	@Override
	public void onTaskComplete(garantiaJaxWs[] reclamaciones) {
		
	}
	
	
	/**
	 * Shown by validar when the units field is empty.
	 */
	private void displayToast() {
		Toast.makeText(this, "Seleccione una cantidad", Toast.LENGTH_SHORT)
				.show();
	}
	
	private void displayCustomToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Stored under "UserName" in the private "settings.dat" preferences, and commit writes the
	 * change synchronously.
	 */
	public void saveNombre(String act){
		SharedPreferences settings = getSharedPreferences("settings.dat", MODE_PRIVATE);
		settings.edit().putString("UserName", act).commit();
		
	}
	
	/**
	 * Kept as a string, and validar parses it back to an int.
	 */
	public void saveSaldo(String act){
		SharedPreferences settings = getSharedPreferences("settings.dat", MODE_PRIVATE);
		settings.edit().putString("UserSaldo", String.valueOf(act)).commit();
		
	}

	/**
	 * Requests the gift with shipping type 0 and no address choice, after checking the quantity
	 * against the cached balance.
	 */
	public void validar(View view) {
		
		//Comprobamos que ha seleccionado una cantidad
		if (cantidad.getText().toString().equals("")){
			displayToast();		
		}
		else{
			
			SharedPreferences settings = getSharedPreferences("settings.dat", MODE_PRIVATE);
			// Uses the balance cached by the last member lookup, or "0" when none is stored yet.
			String saldo_usr = settings.getString("UserSaldo","0");
			
			//Comprobamos que tiene saldo para pedir el regalo y la cantidad seleccionada
			if (numeroPuntos<=Integer.valueOf(saldo_usr) &&
					(numeroPuntos*Integer.valueOf(cantidad.getText().toString())<=Integer.valueOf(saldo_usr))){
				
				//Montamos el regalo para el servicio web
				regaloJaxWs regalo = obtenerRegalo();
		        // Sets type 0 again, which is already the value obtenerRegalo assigns.
		        regalo.setTipoDireccionEnvio(0);
		        
		        HashMap<String, String> dict = new HashMap<String, String>();
				// The member id goes under "arg1" here, while the member lookup uses "arg0".
				dict.put("arg1", app.getIdSocio());

				AsyncWSActivity ws = new AsyncWSActivity("solicitarRegalo",
						"http://webservice.vh.com/solicitarRegalo",
						dict, regalo, getApplicationContext(), this);
				ws
						.execute(new String[] { "SOLICITARREGALO" });
			}
			else
				displayCustomToast("No tiene puntos suficientes para pedir el regalo y las unidades indicadas.");
		}
	}
	
	/**
	 * Sends the gift request using the chosen shipping address. The radio buttons map to types:
	 * company 0, member 1, occasional 2. This path does not check the balance the way validar
	 * does.
	 */
	public void solicitarRegalo(View view) {
		RadioButton rb1 = (RadioButton) findViewById(R.id.radioEmpresa);
		RadioButton rb2 = (RadioButton) findViewById(R.id.radioSocio);
		RadioButton rb3 = (RadioButton) findViewById(R.id.radioOcasional);
		
		//VERIFICAR QUE SE ELIGE UNA OPCION, Y REALIZAR acciones 
		if (!rb1.isChecked()&&!rb2.isChecked()&&!rb3.isChecked())
			displayCustomToast("Tiene que elegir una dirección de envío.");
		else{
			//Montamos el regalo para el servicio web
			regaloJaxWs regalo = obtenerRegalo();
			if (rb1.isChecked())
				regalo.setTipoDireccionEnvio(0);
			if (rb2.isChecked())
				regalo.setTipoDireccionEnvio(1);
			if (rb3.isChecked())
				regalo.setTipoDireccionEnvio(2);
			
			if (rb3.isChecked()){
				
				// Only the occasional address needs its fields checked and copied into the
				// request. Types 0 and 1 send just id, quantity and type.
				if (!checkEnvioOcasionalData ()){					
					displayCustomToast("Debe rellenar todos los datos de envío.");
					return;
				}
				
				regalo.setDireccionEnvioOcasional(direccion.getText().toString());
				regalo.setPoblacionEnvioOcasional(poblacion.getText().toString());
				regalo.setCodigoPostalEnvioOcasional(cp.getText().toString());
				regalo.setIdProvinciaEnvioOcasional(provinciaIdPart);				
				regalo.setTelefonoEnvioOcasional(telefono.getText().toString());
				regalo.setEmailEnvioOcasional(email.getText().toString());
			}
			
			HashMap<String, String> dict = new HashMap<String, String>();
			dict.put("arg1", app.getIdSocio());

			AsyncWSActivity ws = new AsyncWSActivity("solicitarRegalo",
					"http://webservice.vh.com/solicitarRegalo",
					dict, regalo, getApplicationContext(), this);
			ws
					.execute(new String[] { "SOLICITARREGALO" });
		}
	}
	
	/**
	 * Needs non-empty address, town, postal code, province id and email, plus a phone of exactly 9
	 * characters, the same length that checkTelefono enforces.
	 */
	private boolean checkEnvioOcasionalData (){
		return !direccion.getText().toString().equals("")		
				&&!poblacion.getText().toString().equals("")
				&&!cp.getText().toString().equals("")
				&&!provinciaIdPart.equals("")
				&&telefono.getText().toString().length()==9
				&&!email.getText().toString().equals("");
	}
	
	/**
	 * Shows the occasional-address table, called when that option is chosen.
	 */
	public void mostrarCamposDirOcasional(View view) {
		TableLayout dirOcasional = (TableLayout) findViewById(R.id.tabladirocasional);
		dirOcasional.setVisibility(View.VISIBLE);
	}
	
	public void ocultarCamposDirOcasional(View view) {
		TableLayout dirOcasional = (TableLayout) findViewById(R.id.tabladirocasional);
		dirOcasional.setVisibility(View.GONE);
	}

	
	/**
	 * Builds the base request from the gift id and the typed quantity with shipping type 0. The
	 * quantity must parse as an int.
	 */
	private regaloJaxWs obtenerRegalo() {
		regaloJaxWs reg = new regaloJaxWs();
		reg.setIdRegalo(id);
		reg.setCantidad(Integer.parseInt(cantidad.getText().toString ()));
        reg.setTipoDireccionEnvio(0);

		return reg;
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
	public void onTaskComplete(datosReposicion oportunidades) {
		
	}
	
	@Override
	public void onTaskComplete(VerifyNumSerie[] verificaciones) {
		
	}
	
	@Override
	public void onTaskComplete(DatosApp datosApp) {
		
	}

	@Override
	public void onTaskComplete(String mensaje) {
		
	}
	
	@Override
	public void onTaskComplete(regaloJaxWs regalo) {
		
		Intent i = new Intent (this, com.dallefen.saunierduval.RegaloRecibido.class);
		Bundle bundle = new Bundle();
					
		// A non-empty message together with flag 0 is passed on as a failure (resultado 0 plus
		// msg).
		if (regalo.getMensajeRetorno().length() > 0 && regalo.getRegaloPedidoCorrectamente() == 0){
			bundle.putInt("resultado", 0);
        	bundle.putString("msg", regalo.getMensajeRetorno().toString());
		}
		
		// Flag 1 is passed on as success. Any other combination sends an empty bundle with no
		// "resultado".
		if (regalo.getRegaloPedidoCorrectamente() == 1){
			bundle.putInt("resultado", 1);
		}
		
		i.putExtras(bundle);
		
		// Starts the result screen without finishing this one, so back returns here.
		startActivity(i);
		
	}

	@Override
	public void onTaskComplete(DireccionesEnvioJaxWs direccion) {
		
		// Hides each address option whose address the service marks as invalid, so that option
		// cannot be picked.
		if (!direccion.isValidaDireccionEmpresa()) {
			RadioButton rb = (RadioButton) findViewById(R.id.radioEmpresa);
			rb.setVisibility(View.GONE);
		}
		if (!direccion.isValidaDireccionParticular()) {
			RadioButton rb = (RadioButton) findViewById(R.id.radioSocio);
			rb.setVisibility(View.GONE);
		}

		// Swaps the first panel for the second one, which holds the shipping choices.
		LinearLayout ll = (LinearLayout) findViewById(R.id.datos1);
		ll.setVisibility(View.GONE);
		LinearLayout ll2 = (LinearLayout) findViewById(R.id.datos2);
		ll2.setVisibility(View.VISIBLE);
	}	
}
