/*
 * Shows one or more guarantee records passed in the launching Intent, lets the user edit the owner
 * data of the first one, and sends all of them to a web service. onCreate reads the "data" extra
 * into inst. It fills the form from inst[0] through setData and appends a read-only summary box
 * for each further entry through addLayout. guardar copies the form back into inst[0] and, if the
 * required fields are filled, starts AsyncWSActivity with this activity as its listener. The
 * listener callbacks then show toasts and finish with a result code: 0 or 2 on success, 1 or 3 on
 * back, and -1 on a failed guarantee, where the second code of each pair is used when flag is
 * "finish".
 */
package com.dallefen.saunierduval;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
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
import java.util.Vector;

public class DetalleInstalacion extends ActivityGroup implements OnClickListener, IAsyncWSListener{

	private ViewGroup mLinearLayout;
	private EditText telfno;
	private EditText movil;
	private EditText fechaPM;
	private EditText dni;
	private EditText nombre;
	private EditText direccion;
	private EditText cp;
	private EditText poblacion;
	private EditText apellidos;
	private Spinner provincia;
	private TextView numserie;
	private Button guardar;
	private Button volver;
	private TextView modelo;
	private TextView fecha;
	private TextView puntos;
	private ImageButton boton_back;
	private ImageButton boton_home;
	private TextView text_view_menu;
	/**
	 * Points from the "puntos" extra. They are shown only for the first entry and only when
	 * greater than 0; an absent extra reads as 0.
	 */
	private int punt;
	private String idInstalacion = "";
	/**
	 * When this equals "finish", the screen reports 2 or 3 instead of 0 or 1 to the caller.
	 */
	private String flag;
	ProgressDialog dialog;
	private EditText editProvincia;
	/**
	 * Maps a spinner label to its province id and is filled from Utils.getProvincias. The
	 * selection listener reads it to set provinciaId.
	 */
	private HashMap listaProv;
	protected static LocalActivityManager mLocalActivityManager;
	/**
	 * Written by the spinner listener and copied into the guarantee by getInstalacion. It stays
	 * null until a selection event has arrived, and an unknown label also gives null.
	 */
	private String provinciaId;
	/**
	 * Index 0 is the entry that the form edits and saves; the later entries are only displayed,
	 * but they are still sent by guardar.
	 */
	private garantiaJaxWs[] inst = null;
	/**
	 * Set when the extras contain the key "saved", whatever its value. It then sends the back
	 * button to MisOportunidades and lets unEdit hide the save button.
	 */
	private boolean isSaved = false;
	private Aplicacion app;
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (Aplicacion)getApplication(); 
        Bundle b = getIntent().getExtras();
        com.dallefen.saunierduval.beans.Utils util = new com.dallefen.saunierduval.beans.Utils(); 
        listaProv = util.getProvincias();
        if(b != null) {
            // "data" may hold an array of guarantees or a single one
            try {
            	// The direct cast works only if the stored array really is a garantiaJaxWs[]. A
            	// plain Object[] throws ClassCastException and is copied element by element below.
            	inst = (garantiaJaxWs[]) b.getSerializable("data");
            } catch (ClassCastException e) {
            	try {     
            		Object[] garantias = (Object[]) b.getSerializable("data");
                	inst = new garantiaJaxWs[garantias.length];
                	for ( int i=0; i<garantias.length; i++){
                		inst[i] = (garantiaJaxWs) garantias[i];
                	}
                } catch (Exception e1) {
                    // If the extra is not an array at all, it is treated as a single guarantee and
                    // wrapped in a one-element array.
                    inst = new garantiaJaxWs[1];
                    inst[0] = (garantiaJaxWs) b.getSerializable("data");
                }   
            } catch (Exception e) {
                inst = new garantiaJaxWs[1];
                inst[0] = (garantiaJaxWs) b.getSerializable("data");
            }
            punt = b.getInt("puntos");
            if (b.containsKey("flag")){
            	flag = b.getString("flag");
            } else {
            	flag = "";
            }
            // Only the presence of the key matters here, not its value.
            if (b.containsKey("saved")){
            	isSaved = true;
            }
        }
        
        // The layout has to be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.instalacion);	
        
	    mLinearLayout = (ViewGroup) findViewById(R.id.parentDatos);               
        
	    provincia = (Spinner)findViewById(R.id.spinner_prov);
	    ArrayAdapter<CharSequence> spinner_adapter = ArrayAdapter
	    .createFromResource(this, R.array.provincias,
	            R.layout.spinner);
		spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		provincia.setAdapter(spinner_adapter);
		provincia.setOnItemSelectedListener(
			new AdapterView.OnItemSelectedListener(){
				public void onItemSelected(AdapterView<?> parent, 
					View v, int position, long id){
					// The label shown at the position is the lookup key, so the spinner's array
					// resource and the Utils map must use the same spellings.
					provinciaId=(String)listaProv.get(parent.getItemAtPosition(position).toString());
				}	            
				public void onNothingSelected(AdapterView<?> parent) {
	           //Do nothing
				}
			});

	    // Both branches fill the form from the first entry. With more than one entry, each later
	    // one also gets its own box appended to mLinearLayout.
	    if (inst.length > 1){
	    	setData(inst[0]);
	    	generateData(inst);
	    } else {
	    	setData(inst[0]);
	    }
	    
		volver = (Button)findViewById(R.id.volver);
		volver.setOnClickListener( new OnClickListener() {
			public void onClick(View v) {
				goBack();
			}
		});
		
		fechaPM = (EditText)findViewById(R.id.etext_fechapm);
		dni = (EditText)findViewById(R.id.etext_dni);		
		guardar = (Button)findViewById(R.id.guardar);
		// The save button is shown only when the first entry's getDatosUsuario is false; otherwise
		// the fields are locked. unEdit needs guardar and volver, which is why both are looked up
		// before this point.
		if (inst != null && !inst[0].getDatosUsuario()){
			guardar.setVisibility(View.VISIBLE);
		} else {
			unEdit();
		}
		guardar.setOnClickListener(this);
		setUpViews();
		// The date field is disabled even when the rest of the form is editable.
		fechaPM.setEnabled(false);
		
    }
    
	private void generateData (garantiaJaxWs[] inst){
		for (int i = 1; i<inst.length; i++){
			addLayout(inst[i]);
		}
	}

    private void setUpViews(){
		boton_back = (ImageButton) findViewById(R.id.boton_back_menu);
		boton_back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Order of checks: a saved record goes back to MisOportunidades; otherwise the
				// screen finishes with code 1, or 3 when flag is "finish".
				if (isSaved){
					goBack();
				} else if (flag.compareTo("finish") != 0){
					returnToCaller(null, 1);
				} else {
					returnToCaller(null, 3);
				}
			}
		});

		boton_home = (ImageButton) findViewById(R.id.boton_home_menu);
		boton_home.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						Menu.class);
				// CLEAR_TOP brings an existing Menu activity to the front and closes the
				// activities above it.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		text_view_menu = (TextView) findViewById(R.id.texto_menu_superior);
		Context context = getApplicationContext();
		text_view_menu.setText(context.getString(R.string.mis_numeros_de_serie));
    }

    public void replaceContentView(String id, Intent newIntent) {
        // Starts the embedded activity under the given id in the local activity manager and shows
        // its window's decor view as this screen's content.
        View view = getLocalActivityManager()
                .startActivity(id,
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                .getDecorView();
        this.setContentView(view);
    }

    /**
     * Back is consumed, and only an initial Back press, not a repeat, returns to the caller. Other
     * keys go on to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) { // Back
        	if (flag.compareTo("finish") != 0){
        		returnToCaller(null, 1);
        	} else {
        		returnToCaller(null, 3);
        	}
        }
        // Returning true for every Back event, repeats included, keeps the default handler from
        // also finishing the activity.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
    
    private void goBack(){
		Intent intent = new Intent(getApplicationContext(), MisOportunidades.class);
	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
    }
    
	/**
	 * Sets the result code with an empty Intent and closes the screen, so the caller sees only the
	 * code.
	 */
	public void returnToCaller(View view, int cod){     
		Intent i = new Intent();          
		setResult(cod,i);
		finish();
	}

	@Override
	public void onClick(View arg0) {  
	    guardar();
	}
	
	public void guardar(){
		Vector<garantiaJaxWs> garantias = new Vector<garantiaJaxWs>();
		// getInstalacion changes the object it receives and returns the same one, so this
		// assignment keeps inst[0] unchanged in identity.
		garantiaJaxWs instalacion = getInstalacion(inst[0]);
		inst[0] = instalacion;
		AsyncWSActivity ws = null;
	    HashMap<String, String> dict = new HashMap<String, String>();
	    // "arg1" carries the name of the first stored user, and only when a user id exists.
	    if (app.existUserId()){
			dict.put("arg1", app.loadUsuarios().get(0).getNombre());
		}
		for (int i=0; i < inst.length; i++) {
			garantias.add(inst[i]);
		}
		// The request is built only when the record is not empty and its required fields are
		// present. Otherwise ws stays null and a toast explains which case applied.
		if (!instalacion.esVacio() && instalacion.obligatorios()){
		    ws = new AsyncWSActivity("guardarInstalaciones", 
				    "http://webservice.service.example/guardarInstalaciones",
				    dict,
				    garantias,  
				    getApplicationContext(),
				    this);			    	
		}
		
    	if (ws != null){
    		// This tag names the task for AsyncWSActivity. Results come back through the
    		// onTaskComplete overloads, wrapped by startLoading and stopLoading.
    		ws.execute(new String[]{"GUARDARINSTALACION"});
    	} else {
			if (instalacion.esVacio()){
				displayToastEmptyDatos();
			} else {
				displayToastEmptyObligatorios();
			}
		}
	}
	
	/**
	 * The province name comes from the spinner's visible label, while the id comes from
	 * provinciaId, so the two can disagree if no selection event has fired.
	 */
	public garantiaJaxWs getInstalacion(garantiaJaxWs inst){
		inst.setNombre(nombre.getText().toString());
		inst.setApellido(apellidos.getText().toString());
		inst.setCodigoPostalUsuario(cp.getText().toString());
		inst.setDireccion(direccion.getText().toString());
		inst.setDni(dni.getText().toString());
		if(app.existUserId()){
			inst.setIdSocio(app.getIdSocio().toString());
		}
		inst.setProvincia(provincia.getSelectedItem().toString());
		inst.setPoblacion(poblacion.getText().toString());
		inst.setMovil(movil.getText().toString());
		inst.setTelefono(telfno.getText().toString());
		inst.setIdProvincia(provinciaId);
		inst.setFecha(fechaPM.getText().toString());
		return inst;
	}

    /**
     * Looks up every form view again. addLayout later points numserie, modelo, fecha and puntos at
     * the views in the last inflated box, so calling this restores them to the main form.
     */
    public void getEditTextElem(){
    	telfno = (EditText)findViewById(R.id.etext_tlfno);	
		nombre = (EditText)findViewById(R.id.etext_nombre);
		direccion = (EditText)findViewById(R.id.etext_direccion);
		cp = (EditText)findViewById(R.id.etext_cp);
		poblacion = (EditText)findViewById(R.id.etext_loc);
		provincia = (Spinner)findViewById(R.id.spinner_prov);
		movil = (EditText)findViewById(R.id.etext_movil);
		apellidos = (EditText)findViewById(R.id.etext_apellidos);
		dni = (EditText)findViewById(R.id.etext_dni);
		fechaPM = (EditText)findViewById(R.id.etext_fechapm);
		editProvincia = (EditText)findViewById(R.id.etext_prov);
	    numserie = (TextView)findViewById(R.id.numserie);
	    modelo = (TextView)findViewById(R.id.modelo);
	    fecha = (TextView)findViewById(R.id.fecha);
	    puntos = (TextView)findViewById(R.id.puntos);
    }
    
    /**
     * Only non-blank strings overwrite a field, so a null or whitespace value leaves whatever text
     * the layout already holds.
     */
    public void setData(garantiaJaxWs data){
    	if (data != null){
    		getEditTextElem();
    		
    		if (data.getIdInstalacion() != null) {
    			idInstalacion = data.getIdInstalacion();
    		}
    		
    		if (data.getNombre() != null && !data.getNombre().trim().equals("")) {
    			nombre.setText(data.getNombre());
    		}      
    		
    		if (data.getDireccion() != null && !data.getDireccion().trim().equals("")) {
    			direccion.setText(data.getDireccion());
    		} 
    		
    		if (data.getPoblacion()!= null && !data.getPoblacion().trim().equals("")){
    			poblacion.setText(data.getPoblacion());
    		}
   		
    		if (data.getProvincia()!= null && !data.getProvincia().trim().equals("")){
    			editProvincia.setText(data.getProvincia().toString());
    		}
    		
    		if (data.getIdProvincia()!= null && !data.getIdProvincia().trim().equals("")){
    			// The id must be a decimal integer, and its value is used directly as the spinner
    			// position; for example "7" selects index 7. The name lookup then tries "7" and,
    			// because that id has a single digit, also "07".
    			provincia.setSelection(Integer.parseInt(data.getIdProvincia()));
    			com.dallefen.saunierduval.beans.Utils utiles = new com.dallefen.saunierduval.beans.Utils();
    			if (utiles.getProvinciasIds().get(data.getIdProvincia()) != null){
    				editProvincia.setText(utiles.getProvinciasIds().get(data.getIdProvincia()).toString());
    			} else if (data.getIdProvincia().length() == 1 && utiles.getProvinciasIds().get("0" + data.getIdProvincia() ) != null){
    				editProvincia.setText(utiles.getProvinciasIds().get("0" + data.getIdProvincia() ).toString());
    			}
    		}
    		
    		if (data.getCodigoPostalUsuario()!= null && !data.getCodigoPostalUsuario().trim().equals("")){
    			cp.setText(data.getCodigoPostalUsuario());
    		}
    		
    		if (data.getTelefono()!= null && !data.getTelefono().trim().equals("")){
    			telfno.setText(data.getTelefono());
    		}
    		
    		if (data.getApellido() != null && !data.getApellido().trim().equals("")) {
    			apellidos.setText(data.getApellido());
    		}      
    		
    		if (data.getMovil() != null && !data.getMovil().trim().equals("")) {
    			movil.setText(data.getMovil());
    		}
    			    		
    		if (data.getDni() != null && !data.getDni().trim().equals("")) {
    			dni.setText(data.getDni());
    		}
    	
    		if (data.getNumSerie() != null){
    			numserie.setText(data.getNumSerie());
    		}
    		
    		if (data.getFechaAlta() != null){
    			fecha.setText(data.getFechaAlta().toString());
    		}

    		if (data.getFecha() != null){
    			fechaPM.setText(data.getFecha());
    		}
    		
    		// This applies the activity-wide punt to the first entry; the extra boxes use each
    		// guarantee's own getPuntos.
    		if (punt > 0){
				puntos.setText(Integer.toString(punt) + " ptos");
    		}
			
			if (data.getDescripcion() != null){
				modelo.setText(data.getDescripcion().toString());
			}

    	}
    }
    
    public boolean isEmptyDatos(HashMap<String, String> datos){
    	// Returns true only when none of the listed keys is present; any one key makes the data
    	// count as not empty.
    	return (!datos.containsKey("nombre") &&
    		   !datos.containsKey("direccion") && 
    		   !datos.containsKey("poblacion") && 
    		   !datos.containsKey("codPostal") && 
    		   !datos.containsKey("telefono") &&
    		   !datos.containsKey("apellidos") && 
    		   !datos.containsKey("movil") &&  
    		   !datos.containsKey("dni") &&  
    		   !datos.containsKey("telefono"));
    }
  
    private void displayToast(){
    	Toast toast = Toast.makeText(this, "Los datos se han guardado correctamente ", Toast.LENGTH_SHORT ); 
    	toast.show();
    }
    
    private void displayToastEmptyDatos(){
    	Toast toast = Toast.makeText(this, "Todos los campos est\u00e1n vacios ", Toast.LENGTH_LONG ); 
    	toast.show();
    }
    
    private void displayToastEmptyObligatorios(){
    	Toast toast = Toast.makeText(this, "Nombre, Apellidos, Direcci\u00f3n, C\u00f3digo Postal, Localidad y Provincia han de completarse ", Toast.LENGTH_LONG ); 
    	toast.show();
    }
    
    private void displayCustomToast (String msg){
    	Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG );
    	toast.show();
    }
    
    protected void unEdit(){
    	// Swaps the province spinner for the plain text field, so a locked form shows the stored
    	// province name instead of a selection.
    	getEditTextElem();
    	telfno.setEnabled(false);
		nombre.setEnabled(false);
		direccion.setEnabled(false);
		cp.setEnabled(false);
		poblacion.setEnabled(false);
		provincia.setVisibility(View.GONE);
		editProvincia.setVisibility(View.VISIBLE);
		movil.setEnabled(false);
		apellidos.setEnabled(false);
		modelo.setEnabled(false);
		dni.setEnabled(false);
		fechaPM.setEnabled(false);
		// Only a record that has already been saved also hides the save button, shows "volver" and
		// locks the province text. An unsaved but locked record keeps the province text editable.
		if (isSaved){
			guardar.setVisibility(View.GONE);
			volver.setVisibility(View.VISIBLE);
			editProvincia.setEnabled(false);
		}
    }

	@Override
	public void onTaskComplete(String result) {
		// Success is recognised only by this exact server message. Any other text is shown as a
		// toast, and the screen stays open.
		if (result.equals("Garant\u00eda introducida correctamente")){
			displayToast();
    		if (flag.compareTo("finish") != 0){
    			returnToCaller(null, 0);
    		} else {
    			returnToCaller(null, 2);
    		}
		} else {
		    displayCustomToast(result);
		}
	}
	
	@Override
	public void onTaskComplete(int r) {
		
	}

	@Override
	public void onTaskComplete(fichaSocioJaxWs[] f) {	
	}

	@Override
	public void onTaskComplete(ResultadoInsercionGarantias g) {
		
		// On failure the server's message is shown and the screen closes.
		if (!g.getProcessOk()){
			displayCustomToast(g.getMessageResult());
			finish();
			return;
		}
		
		// An empty array shows nothing and leaves the screen open without a result.
		garantiaJaxWs[] instalaciones = g.getGuarantees();
		// Each returned guarantee reports its own outcome. A failure stores the saved status
		// through Utils and returns code -1, which no later guarantee overwrites.
		for (int i=0; i<instalaciones.length; i++){
			
			garantiaJaxWs instalacion = instalaciones[i];
			// A success calls returnToCaller but the loop goes on, so a later success sets the
			// same code again after finish has been requested.
			if (instalacion.getGarantiaIntroducidaCorrectamente()){
				displayToast();
				if (flag.compareTo("finish") != 0){
	    			returnToCaller(null, 0);
	    		} else {
	    			returnToCaller(null, 2);
	    		}
			} else {
		        displayCustomToast(instalacion.getMensajeRetorno());
		        Utils.setGarantiaSavedStatus(true, getApplicationContext());
		        returnToCaller(null, -1);
		        return;
			}
		    
		}
	}

	@Override
	public void onTaskComplete(garantiaJaxWs[] i) {

	}
	
	@Override
	public void onTaskComplete(Producto[] p) {

	}

	@Override
	public void onTaskComplete(VerifyNumSerie[] v) {

	}

	@Override
	public void startLoading() {
		// dialog is assigned only here, so stopLoading depends on startLoading having run first.
		dialog=ProgressDialog.show(this, "Cargando", "Por favor espere...", true);
	}

	@Override
	public void stopLoading() {
		dialog.dismiss();
		
	}

	@Override
	public void showError() {
		// Uses the application context so the toast does not depend on this activity's window.
		Toast.makeText(getApplicationContext(), "Error de conexi\u00f3n", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onTaskComplete(regaloJaxWs[] reg) {

	}

	@Override
	public void onTaskComplete(garantiaJaxWs instalaciones) {
		// A single returned guarantee follows the same code rules as the string result: 0, or 2
		// when flag is "finish".
		if (instalaciones.getGarantiaIntroducidaCorrectamente()){
			displayToast();
			if (flag.compareTo("finish") != 0){
    			returnToCaller(null, 0);
    		} else {
    			returnToCaller(null, 2);
    		}
		} else {
	        displayCustomToast(instalaciones.getMensajeRetorno());
	        // In the failure branch, the saved status is stored and -1 is returned only when the
	        // message still equals the success text. Any other message leaves the screen open
	        // after the toast.
	        if (instalaciones.getMensajeRetorno().equals("Garant\u00eda introducida correctamente")){
	        	Utils.setGarantiaSavedStatus(true, getApplicationContext());
	        	returnToCaller(null, -1);
	        }
		}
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
	
	private void addLayout(garantiaJaxWs garantia){
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		// Inflating with attachToRoot false gives layout parameters from mLinearLayout without
		// adding the view, and addView below then appends it after the earlier boxes.
		View layout2 = layoutInflater.inflate(R.layout.detalleinstalacionbox, mLinearLayout, false);
		// These assignments replace the main form's view fields with this box's views, so code
		// that runs after generateData and writes to numserie, modelo, fecha or puntos affects the
		// last box.
		numserie = (TextView)layout2.findViewById(R.id.numserie);	
		numserie.setText(garantia.getNumSerie());
		modelo = (TextView)layout2.findViewById(R.id.modelo);
		modelo.setText(garantia.getDescripcion());
		fecha = (TextView)layout2.findViewById(R.id.fecha);
		fecha.setText(garantia.getFechaAlta());
		puntos = (TextView)layout2.findViewById(R.id.puntos);
		// The box shows points only when the guarantee's own count is greater than 0; otherwise
		// the layout's default text stays.
		if (garantia.getPuntos()>0){
			puntos.setText(Integer.toString(garantia.getPuntos()) + " ptos");
		}
		mLinearLayout.addView(layout2);
	}
}
