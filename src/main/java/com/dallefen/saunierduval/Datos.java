/*
 * Shows and edits the logged-in member's personal and company contact data, and sends changes to a
 * web service. On each resume it requests the member record through an AsyncWSActivity task, and
 * the fichaSocioJaxWs[] callback fills the form through parseData. Two mutually exclusive groups
 * of table rows, personal and company, are switched by datosParticular and datosEmpresa. Saving
 * builds a fichaSocioJaxWs from whichever group is visible and posts it only when tieneDatos() is
 * true; the integer callback reports the outcome. The widget fields are assigned by
 * getEditTextData, which must run before any method reads them.
 */
package com.dallefen.saunierduval;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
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

import java.util.HashMap;

public class Datos extends ActivityGroup implements OnClickListener,
		IAsyncWSListener {
	/* Campos lineas datos particular */
	private TableRow nombreParticular;
	/**
	 * Rows of the personal-data table; datosParticular and datosEmpresa toggle all of them
	 * together with the matching p* spacer views.
	 */
	private TableRow apellidosParticular;
	private TableRow direccionParticular;
	private TableRow cpParticular;
	private TableRow localidadParticular;
	private TableRow provinciaParticular;
	private TableRow telefonoParticular;
	private TableRow movilParticular;
	private TableRow faxParticular;
	private TableRow mailParticular;
	/* Campos lineas datos particular */

	/* Campos lineas datos empresa */
	private TableRow nombreEmpresa;
	/**
	 * Rows of the company-data table, toggled as one group opposite the personal rows. onClick
	 * reads the visibility of nombreEmpresa alone to decide which group to save.
	 */
	private TableRow direccionEmpresa;
	private TableRow cpEmpresa;
	private TableRow localidadEmpresa;
	private TableRow provinciaEmpresa;
	private TableRow telefonoEmpresa;
	private TableRow movilEmpresa;
	private TableRow faxEmpresa;
	private TableRow mailEmpresa;
	/* Campos lineas datos empresa */

	private TextView text_view_menu;
	private TextView text_view_opcion_seleccionada;

	/* Cajas de texto editables datos particular */
	private EditText nombre_Particular;
	/**
	 * Personal input widgets. Only mail_particular is assigned in onCreate; the rest stay null
	 * until getEditTextData runs.
	 */
	private EditText apellidos_Particular;
	private EditText dirParticular;
	private EditText cp_Particular;
	private EditText locParticular;
	private Spinner provParticular;
	private EditText telfnoParticular;
	private EditText movil_particular;
	private EditText fax_particular;
	private EditText mail_particular;
	/* Cajas de texto editables datos particular */

	/* Cajas de texto editables datos empresa */
	private TextView nombre_Empresa;
	/**
	 * Company input widgets, typed as TextView. Only mail_Empresa is set in onCreate;
	 * getEditTextData assigns the rest.
	 */
	private TextView dirEmpresa;
	private TextView cp_Empresa;
	private TextView locEmpresa;
	private Spinner provEmpresa;
	private TextView telfnoEmpresa;
	private TextView mail_Empresa;
	private TextView movil_Empresa;
	private TextView fax_Empresa;
	/* Cajas de texto editables datos empresa */

	private TextView nombre;
	/**
	 * Header values for name, balance and member number, assigned in getEditTextData and written
	 * in parseData.
	 */
	private TextView saldo;
	private TextView numInst;
	private Button guardar;

	private Button botonEmpresa;
	private Button botonParticular;

	private ImageButton boton_back;
	private ImageButton boton_home;

	/**
	 * Request state for the fetch in getDatos; onClick declares locals with the same names, so
	 * only getDatos writes these fields.
	 */
	HashMap dict;
	fichaSocioJaxWs[] array;
	AsyncWSActivity ws;

	/**
	 * Both ids come from the last fetched record and are copied into the personal record on save;
	 * they stay null if no fetch has completed.
	 */
	private String idSocioMostrar;

	private String idContactEPS;

	private Aplicacion app;

	/**
	 * Province ids set by the spinner listeners. obtenerFichaSocio and obtenerEmpresa do their own
	 * lookup from the selected label instead of reading these.
	 */
	private String provinciaIdPart;

	private String provinciaIdEmpr;

	/**
	 * Map from a province label in the spinner to its id string, built by Utils.getProvincias;
	 * every label shown must be a key, or the save lookup returns null.
	 */
	private HashMap listaProv;

	/**
	 * Extra views for the personal table, hidden and shown alongside the rows in datosEmpresa and
	 * datosParticular.
	 */
	private View papellidos;
	private View pnombre;
	private View pdir;
	private View pcp;
	private View ploc;
	private View pprov;
	private View ptel;
	private View pfax;
	private View pmovil;

	/**
	 * Extra views for the company table, hidden and shown alongside the company rows.
	 */
	private View enombre;
	private View edir;
	private View ecp;
	private View eloc;
	private View eprov;
	private View etel;
	private View emovil;
	private View efax;

	/**
	 * Progress dialog created by startLoading; onResume checks it to avoid starting a second fetch
	 * while one is showing.
	 */
	ProgressDialog dialog;
	protected static LocalActivityManager mLocalActivityManager;

	/**
	 * Sets up the layout, both province spinners and the Enter-key save shortcuts, then binds the
	 * remaining rows through setUpViews. No data is requested here; onResume does that.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		app = ((Aplicacion) getApplication());

		// ---Teclado oculto al entrar en la pantalla
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		setContentView(R.layout.datos);

		// Recuperamos los mails para poder utilizar el metodo setOnKeyListener
		mail_particular = (EditText) findViewById(R.id.usuario_mail);

		mail_Empresa = (TextView) findViewById(R.id.e_mail);
		guardar = (Button) findViewById(R.id.guardar);
		guardar.setOnClickListener(this);

		text_view_opcion_seleccionada = (TextView) findViewById(R.id.texto_seleccion_tabla);

		com.dallefen.saunierduval.beans.Utils util = new com.dallefen.saunierduval.beans.Utils();

		// Loaded before the spinner listeners are attached, since they look up each selected label
		// in this map.
		listaProv = util.getProvincias();

		// SPINNER PROVINCIA DATOS DE PARTICULAR
		provParticular = (Spinner) findViewById(R.id.spinner_prov_part);

		// Both spinners use the same label array, so a position means the same province in either
		// group.
		ArrayAdapter<CharSequence> spinner_adapter_part = ArrayAdapter
				.createFromResource(this, R.array.provincias, R.layout.spinner);
		spinner_adapter_part
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		provParticular.setAdapter(spinner_adapter_part);
		provParticular
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {

						// Translates the selected label into its id, e.g. the label at the chosen
						// position is used as the key into listaProv.
						provinciaIdPart = (String) listaProv.get(
								parent.getItemAtPosition(position).toString());
					}

					public void onNothingSelected(AdapterView<?> parent) {
						// With no selection the personal id falls back to a fixed placeholder
						// string; the company listener sets nothing in this case.
						provinciaIdPart = "Provincia";
					}
				});

		// SPINNER PROVINCIA DATOS DE EMPRESA
		provEmpresa = (Spinner) findViewById(R.id.spinner_prov_empr);

		ArrayAdapter<CharSequence> spinner_adapter_empr = ArrayAdapter
				.createFromResource(this, R.array.provincias, R.layout.spinner);
		spinner_adapter_empr
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		provEmpresa.setAdapter(spinner_adapter_empr);
		provEmpresa
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {

						provinciaIdEmpr = (String) listaProv.get(
								parent.getItemAtPosition(position).toString());
					}

					public void onNothingSelected(AdapterView<?> parent) {

					}

				});

		// Seteamos un listener que escuche a los dos mails y al enviar guarde
		// los datos
		mail_particular.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter is consumed for both down and up events, but onClick runs only on
				// ACTION_DOWN, so one key press triggers one save.
				if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
					if (event.getAction() == KeyEvent.ACTION_DOWN)
						onClick(v);
					return true;
				}
				return false;
			}
		});
		
		// The company mail field gets the same shortcut; it still works while the save button is
		// hidden in company mode, and onClick then takes the company branch.
		mail_Empresa.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
					if (event.getAction() == KeyEvent.ACTION_DOWN)
						onClick(v);
					return true;
				}
				return false;
			}
		});

		app = ((Aplicacion) getApplication());
		// Binds the navigation buttons, the title text and every row and spacer view that the
		// toggle methods change.
		setUpViews();

	}

	/**
	 * Fills the form from the first record of a fetch response; a null response leaves the form as
	 * it is. Widgets are re-bound first so none of the setText calls hit a null field.
	 */
	protected void parseData(fichaSocioJaxWs[] resp) {
		fichaSocioJaxWs[] datos = resp;
		if (datos != null) {
			getEditTextData();
		
			// Kept so that a later personal save can send the same identifiers back.
			this.idSocioMostrar = datos[0].getIdSocioMostrar();
			this.idContactEPS = datos[0].getIdContactEPS();
			Log.d("idContactEPS", idContactEPS);

			/* Cargamos campos Particular */
			if (datos[0].getNombre() != "") {
				nombre_Particular.setText(datos[0].getNombre());
				nombre.setText(datos[0].getNombreCompleto());
				// The full name is also written to the header and persisted through saveNombre.
				saveNombre(datos[0].getNombreCompleto());
			}

			if (datos[0].getApellidos() != "") {
				apellidos_Particular.setText(datos[0].getApellidos());
			}

			if (datos[0].getDireccionParticular() != "") {
				dirParticular.setText(datos[0].getDireccionParticular());
			}
			if (datos[0].getPoblacionParticular() != "") {
				locParticular.setText(datos[0].getPoblacionParticular());
			}
			// The province is stored as a number that is used directly as a spinner position, e.g.
			// "3" selects the fourth label.
			if (!"".equals(datos[0].getProvinciaParticular())) {
				provParticular.setSelection((Integer.parseInt(datos[0].getProvinciaParticular())));
			}
			if (datos[0].getCodigoPostalParticular() != "") {
				cp_Particular.setText(datos[0].getCodigoPostalParticular());
			}
			if (datos[0].getTelefonoParticular() != "") {
				telfnoParticular.setText(datos[0].getTelefonoParticular());
			}
			if (datos[0].getFaxParticular() != "") {
				fax_particular.setText(datos[0].getFaxParticular());
			}
			if (datos[0].getMovilParticular() != "") {
				movil_particular.setText(datos[0].getMovilParticular());
			}
			if (datos[0].getEmailParticular() != "") {
				mail_particular.setText(datos[0].getEmailParticular());
			}
			/* Cargamos campos Particular */

			/* Cargamos campos Saldo */
			if (datos[0].getSaldo() != 0) {
				// The balance is shown and persisted only when non-zero, so a zero balance leaves
				// whatever text the view already had.
				saldo.setText("Saldo Actual: " + datos[0].getSaldo()
						+ " ptos");
				saveSaldo(datos[0].getSaldo());

			}
			// The member number is always written, even when other fields are skipped.
			numInst.setText("N\u00ba Instalador: " +datos[0].getIdSocioMostrar());

			/* Cargamos campos Empresa */
			if (datos[0].getNombreEmpresa() != ""){
			nombre_Empresa
					.setText(datos[0].getNombreEmpresa());
			}
			if (datos[0].getDireccionEmpresa() != ""){
			dirEmpresa
					.setText(datos[0].getDireccionEmpresa());
			}
			if (datos[0].getPoblacionEmpresa() != "") {
				locEmpresa
						.setText(datos[0].getPoblacionEmpresa());
			}
			if (!"".equals(datos[0].getProvinciaEmpresa())){
			provEmpresa
					.setSelection((Integer.parseInt(datos[0].getProvinciaEmpresa())));
			}
			if (datos[0].getCodigoPostalEmpresa() != ""){
			cp_Empresa
					.setText(datos[0].getCodigoPostalEmpresa());
			}
			if (datos[0].getMovilEmpresa() != ""){
			movil_Empresa
					.setText(datos[0].getMovilEmpresa());
			}
			if (datos[0].getTelefonoEmpresa() != ""){
			telfnoEmpresa
					.setText(datos[0].getTelefonoEmpresa());
			}
			if (datos[0].getFaxEmpresa() != ""){
			fax_Empresa.setText(datos[0].getFaxEmpresa());
			}
			if (datos[0].getEmailEmpresa() != ""){
			mail_Empresa.setText(datos[0].getEmailEmpresa());
			}
			// Any return message from the service is shown as a toast after the fields are filled.
			if (datos[0].getMensajeRetorno().length() > 0){
				displayCustomToast(datos[0].getMensajeRetorno());
			}
		}
	}

	/**
	 * Binds the back and home buttons, sets the top title and looks up all row and spacer views
	 * used by the two toggle methods.
	 */
	private void setUpViews() {
		boton_back = (ImageButton) findViewById(R.id.boton_back_menu);
		// Both back and home simply close this screen.
		boton_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		boton_home = (ImageButton) findViewById(R.id.boton_home_menu);
		boton_home.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		text_view_menu = (TextView) findViewById(R.id.texto_menu_superior);
		Context context = getApplicationContext();
		// The title text comes from a string resource, resolved through the application context.
		text_view_menu.setText(context.getString(R.string.mis_datos));

		/*
		 * Recuperamos las lineas de la tabla de datos de empresa cuando no se
		 * muestran
		 */
		nombreEmpresa = (TableRow) findViewById(R.id.empresa_nombre);
		direccionEmpresa = (TableRow) findViewById(R.id.empresa_direccion);
		cpEmpresa = (TableRow) findViewById(R.id.empresa_cp);
		localidadEmpresa = (TableRow) findViewById(R.id.empresa_localidad);
		provinciaEmpresa = (TableRow) findViewById(R.id.empresa_provincia);
		telefonoEmpresa = (TableRow) findViewById(R.id.empresa_telefono);
		movilEmpresa = (TableRow) findViewById(R.id.empresa_movil);
		faxEmpresa = (TableRow) findViewById(R.id.empresa_fax);
		mailEmpresa = (TableRow) findViewById(R.id.empresa_mail);

		saldo = (TextView) findViewById(R.id.saldo);

		/*
		 * Recuperamos las lineas de la tabla de datos de empresa cuando no se
		 * muestran
		 */
		enombre=findViewById(R.id.enombreview);
		edir=findViewById(R.id.edireccionview);
		ecp=findViewById(R.id.ecpview);
		eloc=findViewById(R.id.elocalidadview);
		eprov=findViewById(R.id.eprovinciaview);
		etel=findViewById(R.id.etelefonoview);
		emovil=findViewById(R.id.emovilview);
		efax=findViewById(R.id.efaxview);
		/*
		 * Recuperamos las lineas de la tabla de datos de particular cuando no se
		 * muestran
		 */
		nombreParticular = (TableRow) findViewById(R.id.particular_nombre);
		apellidosParticular = (TableRow) findViewById(R.id.particular_apellidos);
		direccionParticular = (TableRow) findViewById(R.id.particular_direccion);
		cpParticular = (TableRow) findViewById(R.id.particular_cp);
		localidadParticular = (TableRow) findViewById(R.id.particular_localidad);
		provinciaParticular = (TableRow) findViewById(R.id.particular_provincia);
		telefonoParticular = (TableRow) findViewById(R.id.particular_telefono);
		movilParticular = (TableRow) findViewById(R.id.particular_movil);
		faxParticular = (TableRow) findViewById(R.id.particular_fax);
		mailParticular = (TableRow) findViewById(R.id.particular_mail);
		pnombre = findViewById(R.id.pnombreview);
		papellidos = findViewById(R.id.papellidosview);
		pdir = findViewById(R.id.pdireccionview);
		pcp = findViewById(R.id.pcpview);
		ploc = findViewById(R.id.plocalidadview);
		pprov = findViewById(R.id.pprovinciaview);
		ptel = findViewById(R.id.ptelefonoview);
		pmovil = findViewById(R.id.pmovilview);
		pfax = findViewById(R.id.pfaxview);
	}

	/**
	 * Shows the table with the company rows; the save button becomes INVISIBLE, keeping its space
	 * in the layout, while the Enter shortcut on the company mail still saves. The View parameter
	 * is not read.
	 */
	public void mostrarEmpresa(View view) {
		findViewById(R.id.tabla).setVisibility(View.VISIBLE);
		datosEmpresa(view);
		guardar.setVisibility(View.INVISIBLE);
		text_view_opcion_seleccionada.setText("Datos de Empresa");
	}

	/**
	 * Shows the table with the personal rows and makes the save button visible again.
	 */
	public void mostrarParticular(View view) {
		findViewById(R.id.tabla).setVisibility(View.VISIBLE);
		datosParticular(view);
		guardar.setVisibility(View.VISIBLE);
		text_view_opcion_seleccionada.setText("Datos de Particular");
	}

	/**
	 * Fixed messages for save success, save failure and an all-empty form; displayCustomToast
	 * shows a text supplied by the service.
	 */
	private void displayToast() {
		Toast.makeText(this, "Los datos se han guardado correctamente ",
				Toast.LENGTH_SHORT).show();

	}
private void displayCustomToast(String string) {
		
		Toast.makeText(this, string ,
				Toast.LENGTH_SHORT).show();

	}
	private void displayToastError() {
		Toast.makeText(this, "Error al guardar los datos ", Toast.LENGTH_SHORT)
				.show();

	}

	
	/**
	 * Shown by onClick when the record built from the visible group has no data, so no request is
	 * sent.
	 */
	private void displayToastEmptyDatos() {
		Toast.makeText(
				this,
				"Todos los campos est\u00e1n vacios "  ,
				Toast.LENGTH_LONG)
				.show();

	}

	/**
	 * Starts a child activity through this group's LocalActivityManager under the given id, with
	 * FLAG_ACTIVITY_CLEAR_TOP, and replaces this screen's content with the child's window view.
	 */
	public void replaceContentView(String id, Intent newIntent) {
		View view = getLocalActivityManager()
				.startActivity(
						id,
						newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView();
		this.setContentView(view);
	}

	/*
	 * Se ocultan todos los campos de datos particular y se muestran solo los
	 * datos de la empresa
	 */
	public void datosEmpresa(View v) {

		/* Borra las filas de los datos de particular */
		nombreParticular.setVisibility(View.GONE);
		// Every personal row and spacer is set to GONE so it takes no space; the company rows
		// below are then made visible.
		apellidosParticular.setVisibility(View.GONE);
		direccionParticular.setVisibility(View.GONE);
		cpParticular.setVisibility(View.GONE);
		localidadParticular.setVisibility(View.GONE);
		provinciaParticular.setVisibility(View.GONE);
		telefonoParticular.setVisibility(View.GONE);
		movilParticular.setVisibility(View.GONE);
		faxParticular.setVisibility(View.GONE);
		mailParticular.setVisibility(View.GONE);
		pnombre.setVisibility(View.GONE);
		papellidos.setVisibility(View.GONE);
		pdir.setVisibility(View.GONE);
		ploc.setVisibility(View.GONE);
		pcp.setVisibility(View.GONE);
		pprov.setVisibility(View.GONE);
		ptel.setVisibility(View.GONE);
		pmovil.setVisibility(View.GONE);
		pfax.setVisibility(View.GONE);

		/* Muestra las filas de los datos de la parte empresa */
		nombreEmpresa.setVisibility(View.VISIBLE);
		// After this call nombreEmpresa is VISIBLE, which is what onClick checks to pick the
		// company save path.
		direccionEmpresa.setVisibility(View.VISIBLE);
		cpEmpresa.setVisibility(View.VISIBLE);
		localidadEmpresa.setVisibility(View.VISIBLE);
		provinciaEmpresa.setVisibility(View.VISIBLE);
		telefonoEmpresa.setVisibility(View.VISIBLE);
		movilEmpresa.setVisibility(View.VISIBLE);
		faxEmpresa.setVisibility(View.VISIBLE);
		mailEmpresa.setVisibility(View.VISIBLE);
		enombre.setVisibility(View.VISIBLE);
		edir.setVisibility(View.VISIBLE);
		eloc.setVisibility(View.VISIBLE);
		ecp.setVisibility(View.VISIBLE);
		eprov.setVisibility(View.VISIBLE);
		etel.setVisibility(View.VISIBLE);
		emovil.setVisibility(View.VISIBLE);
		efax.setVisibility(View.VISIBLE);

	}

	/*
	 * Se ocultan todos los campos de datos empresa y se muestran solo los datos
	 * del particular
	 */
	public void datosParticular(View v) {

		/* Borra las filas de los datos de empresa */
		nombreEmpresa.setVisibility(View.GONE);
		// Mirror of datosEmpresa: company rows and spacers go to GONE, then the personal rows and
		// spacers become VISIBLE.
		direccionEmpresa.setVisibility(View.GONE);
		cpEmpresa.setVisibility(View.GONE);
		localidadEmpresa.setVisibility(View.GONE);
		provinciaEmpresa.setVisibility(View.GONE);
		telefonoEmpresa.setVisibility(View.GONE);
		movilEmpresa.setVisibility(View.GONE);
		faxEmpresa.setVisibility(View.GONE);
		mailEmpresa.setVisibility(View.GONE);
		enombre.setVisibility(View.GONE);
		edir.setVisibility(View.GONE);
		eloc.setVisibility(View.GONE);
		ecp.setVisibility(View.GONE);
		eprov.setVisibility(View.GONE);
		etel.setVisibility(View.GONE);
		emovil.setVisibility(View.GONE);
		efax.setVisibility(View.GONE);

		/* Muestra las filas de los datos de la parte particular */
		nombreParticular.setVisibility(View.VISIBLE);
		apellidosParticular.setVisibility(View.VISIBLE);
		direccionParticular.setVisibility(View.VISIBLE);
		cpParticular.setVisibility(View.VISIBLE);
		localidadParticular.setVisibility(View.VISIBLE);
		provinciaParticular.setVisibility(View.VISIBLE);
		telefonoParticular.setVisibility(View.VISIBLE);
		movilParticular.setVisibility(View.VISIBLE);
		faxParticular.setVisibility(View.VISIBLE);
		mailParticular.setVisibility(View.VISIBLE);
		pnombre.setVisibility(View.VISIBLE);
		papellidos.setVisibility(View.VISIBLE);
		pdir.setVisibility(View.VISIBLE);
		ploc.setVisibility(View.VISIBLE);
		pcp.setVisibility(View.VISIBLE);
		pprov.setVisibility(View.VISIBLE);
		ptel.setVisibility(View.VISIBLE);
		pmovil.setVisibility(View.VISIBLE);
		pfax.setVisibility(View.VISIBLE);

	}

	/**
	 * Handles both the save button and the Enter shortcuts. The group is chosen by the visibility
	 * of nombreEmpresa: visible means company data, otherwise personal data, including before any
	 * group has been shown.
	 */
	@Override
	public void onClick(View v) {
		HashMap dict = new HashMap<Object, Object>();
		AsyncWSActivity ws;
		
		// The dict only carries the class name of the record; the record itself is passed
		// separately to the task.
		if (nombreEmpresa.getVisibility()==View.VISIBLE) {
			dict.put("class", "fichaSocioJaxWs");
			fichaSocioJaxWs objFicha = obtenerEmpresa();
			// When tieneDatos() is false no task is created and ws stays null, which leads to the
			// empty-data toast below.
			if (objFicha.tieneDatos())
				// es empresa
				ws = new AsyncWSActivity("modificarDatosEmpresa",
						"http://service.example/modificarDatosEmpresa",
						dict, objFicha, getApplicationContext(), this);
			else
				ws = null;
		} else {
			dict.put("class", "fichaSocioJaxWs");
			fichaSocioJaxWs objFicha = obtenerFichaSocio();
			if (objFicha.tieneDatos())
				// es Particular
				ws = new AsyncWSActivity("modificarDatosParticular",
						"http://service.example/modificarDatosParticular",
						dict, objFicha, getApplicationContext(), this);
			else
				ws = null;

		}

		// The task tag GUARDARDATOS marks this as a save; its result arrives in
		// onTaskComplete(int).
		if (ws != null)
			ws.execute(new String[] { "GUARDARDATOS" });
		else
			displayToastEmptyDatos();
	}

	/**
	 * Builds the personal record from the current widget contents, re-binding the widgets first so
	 * none of them is null.
	 */
	public fichaSocioJaxWs obtenerFichaSocio() {
		getEditTextData();
		fichaSocioJaxWs fichaS = new fichaSocioJaxWs();
		
	
			fichaS.setCodigoPostalParticular(cp_Particular.getText().toString());
			fichaS.setDireccionParticular(dirParticular.getText().toString());
			fichaS.setEmailParticular(mail_particular.getText().toString());
			fichaS.setFaxParticular(fax_particular.getText().toString());
			// The member id is set only when the application holds one; otherwise the record
			// carries none.
			if (app.existUserId())
				fichaS.setIdSocio(app.getIdSocio());
			fichaS.setIdSocioMostrar(idSocioMostrar);
			fichaS.setIdContactEPS(idContactEPS);
			fichaS.setMovilParticular(movil_particular.getText().toString());
			fichaS.setNombre(nombre_Particular.getText().toString());
			fichaS.setApellidos(apellidos_Particular.getText().toString());
			fichaS.setPoblacionParticular(locParticular.getText().toString());
			// The selected spinner label is mapped to its province id, e.g. the label shown is the
			// key and the mapped value is sent.
			fichaS.setProvinciaParticular(listaProv.get(
					provParticular.getSelectedItem().toString()).toString());
			fichaS.setTelefonoParticular(telfnoParticular.getText().toString());
		
		return fichaS;
	}

	/**
	 * Builds the company record the same way as obtenerFichaSocio, but without the display id or
	 * contact id.
	 */
	public fichaSocioJaxWs obtenerEmpresa() {
		getEditTextData();
		fichaSocioJaxWs fichaS = new fichaSocioJaxWs();
		
			fichaS.setNombreEmpresa(nombre_Empresa.getText().toString());
			fichaS.setCodigoPostalEmpresa(cp_Empresa.getText().toString());
			fichaS.setDireccionEmpresa(dirEmpresa.getText().toString());
			fichaS.setEmailEmpresa(mail_Empresa.getText().toString());
			fichaS.setFaxEmpresa(fax_Empresa.getText().toString());
			// As in the personal record, the member id is included only when one exists.
			if (app.existUserId())
				fichaS.setIdSocio(app.getIdSocio());
			fichaS.setMovilEmpresa(movil_Empresa.getText().toString());
			fichaS.setPoblacionEmpresa(locEmpresa.getText().toString());
			fichaS.setProvinciaEmpresa(listaProv.get(
					provEmpresa.getSelectedItem().toString()).toString());
			fichaS.setTelefonoEmpresa(telfnoEmpresa.getText().toString());
	
		return fichaS;
	}

	/* Recuperamos las cajas de texto de los datos */
	public void getEditTextData() {
		/* Particular */
		telfnoParticular = (EditText) findViewById(R.id.usuario_telfno);
		// Looks up every personal, header and company widget by id and stores it in its field;
		// calling it again only re-binds the same views.
		nombre_Particular = (EditText) findViewById(R.id.usuario_nombre);
		apellidos_Particular = (EditText) findViewById(R.id.usuario_apellidos);
		dirParticular = (EditText) findViewById(R.id.usuario_direccion);
		cp_Particular = (EditText) findViewById(R.id.usuario_cp);
		locParticular = (EditText) findViewById(R.id.usuario_loc);
		provParticular = (Spinner) findViewById(R.id.spinner_prov_part);
		movil_particular = (EditText) findViewById(R.id.usuario_movil);
		fax_particular = (EditText) findViewById(R.id.usuario_fax);
		mail_particular = (EditText) findViewById(R.id.usuario_mail);

		/* Saldo */
		saldo = (TextView) findViewById(R.id.saldo);
		/* Nombre */
		
		nombre = (TextView) findViewById(R.id.nombreinst);
		/*Numinst*/
		numInst = (TextView) findViewById(R.id.numinst);
		
		

		/* Empresa */
		telfnoEmpresa = (TextView) findViewById(R.id.empresa_telfno);
		// Company widgets are bound as TextView even though they are edited, so any view type in
		// the layout works here.
		nombre_Empresa = (TextView) findViewById(R.id.e_nombre);
		dirEmpresa = (TextView) findViewById(R.id.e_direccion);
		cp_Empresa = (TextView) findViewById(R.id.e_cp);
		locEmpresa = (TextView) findViewById(R.id.e_loc);
		provEmpresa = (Spinner) findViewById(R.id.spinner_prov_empr);
		mail_Empresa = (TextView) findViewById(R.id.e_mail);
		movil_Empresa = (TextView) findViewById(R.id.e_movil);
		fax_Empresa = (TextView) findViewById(R.id.e_fax);
	}

	/**
	 * Stores the full name under the key UserName in the private settings.dat preferences; commit
	 * writes synchronously.
	 */
	public void saveNombre(String nombre) {
		SharedPreferences settings = getSharedPreferences("settings.dat",
				MODE_PRIVATE);
		settings.edit().putString("UserName", nombre).commit();
	}

	/**
	 * Stores the balance as a string under UserSaldo, e.g. 150 becomes "150".
	 */
	public void saveSaldo(int saldoInt) {
		SharedPreferences settings = getSharedPreferences("settings.dat",
				MODE_PRIVATE);
		settings.edit().putString("UserSaldo", String.valueOf(saldoInt))
				.commit();
	}

	/*
	 * Metodos para marcar los campos de texto como editables
	 */

	public void editableP(View v) {

		// Gives every personal input the same fixed background colour; it assumes getEditTextData
		// has already bound the widgets.
		telfnoParticular.setBackgroundColor(Color.parseColor("#f2f2f2"));
		nombre_Particular.setBackgroundColor(Color.parseColor("#f2f2f2"));
		apellidos_Particular.setBackgroundColor(Color.parseColor("#f2f2f2"));
		dirParticular.setBackgroundColor(Color.parseColor("#f2f2f2"));
		cp_Particular.setBackgroundColor(Color.parseColor("#f2f2f2"));
		locParticular.setBackgroundColor(Color.parseColor("#f2f2f2"));
		movil_particular.setBackgroundColor(Color.parseColor("#f2f2f2"));
		fax_particular.setBackgroundColor(Color.parseColor("#f2f2f2"));
		mail_particular.setBackgroundColor(Color.parseColor("#f2f2f2"));

	}

	public void editableE(View v) {

		// Same background change for the company inputs, with the same binding precondition.
		telfnoEmpresa.setBackgroundColor((Color.parseColor("#f2f2f2")));
		nombre_Empresa.setBackgroundColor(Color.parseColor("#f2f2f2"));
		dirEmpresa.setBackgroundColor(Color.parseColor("#f2f2f2"));
		cp_Empresa.setBackgroundColor(Color.parseColor("#f2f2f2"));
		locEmpresa.setBackgroundColor(Color.parseColor("#f2f2f2"));
		mail_Empresa.setBackgroundColor(Color.parseColor("#f2f2f2"));
		movil_Empresa.setBackgroundColor(Color.parseColor("#f2f2f2"));
		fax_Empresa.setBackgroundColor(Color.parseColor("#f2f2f2"));

	}

	/**
	 * Starts the member-record fetch tagged FICHASOCIO; the response arrives in
	 * onTaskComplete(fichaSocioJaxWs[]).
	 */
	protected void getDatos() {
		dict = new HashMap<Object, Object>();
		// arg0 carries the member id only when one exists; otherwise the request is sent with an
		// empty dict.
		if (app.existUserId())
			dict.put("arg0", app.getIdSocio().toString());
		
		ws = new AsyncWSActivity(
				"obtenerFichaSocio",
				"http://service.example/obtenerFichaSocio", dict,
				null, getApplicationContext(), this);
		ws.execute(new String[] { "FICHASOCIO" });
	}



	@Override
	protected void onResume() {
		super.onResume();

		// Fetches on every resume, unless a progress dialog from an earlier request is still on
		// screen.
		if (dialog != null) {
			if (!dialog.isShowing()) {
				getDatos();
			}
		} else {
			getDatos();
		}

		
	}



	/**
	 * String results are not handled by this screen.
	 */
	public void onTaskComplete(String result) {
		// no lo voy a usar

	}

	@Override
	public void onTaskComplete(int result) {
		// A result of 1 means the save succeeded; every other value shows the error toast.
		if (result==1)
			displayToast();
		else
			displayToastError();

	}

	/**
	 * Receives the fetched member record and hands it to parseData to fill the form.
	 */
	@Override
	public void onTaskComplete(fichaSocioJaxWs[] resp) {
		parseData(resp);

	}

	/**
	 * Results of these other request types are not handled by this screen, so the callbacks are
	 * left empty.
	 */
	@Override
	public void onTaskComplete(ResultadoInsercionGarantias resultado) {

	}

	@Override
	public void onTaskComplete(garantiaJaxWs[] array) {

	}

	@Override
	public void onTaskComplete(Producto[] productos) {

	}

	@Override
	public void onTaskComplete(VerifyNumSerie[] respuesta) {

	}

	/**
	 * Called by the task when a request starts; the dialog is indeterminate, and the field is
	 * later read by onResume and stopLoading.
	 */
	@Override
	public void startLoading() {
		dialog = ProgressDialog.show(this, "Cargando", "Por favor espere...",
				true);

	}

	/**
	 * Closes the dialog opened by startLoading, so the two must be called in that order.
	 */
	@Override
	public void stopLoading() {
		dialog.dismiss();

	}

	/**
	 * Connection failures show a short toast through the application context; the form keeps its
	 * current contents.
	 */
	@Override
	public void showError() {
		Toast.makeText(this.getApplicationContext(), "Error de conexi\u00f3n",
				Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onTaskComplete(regaloJaxWs[] listaR) {
		
	}

	@Override
	public void onTaskComplete(garantiaJaxWs instalaciones) {
		
	}

	@Override
	public void onTaskComplete(regaloJaxWs regalo) {
		
	}

	@Override
	public void onTaskComplete(DireccionesEnvioJaxWs direcc) {
		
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

	/**
	 * Also left empty, like the other result types this screen does not use.
	 */
	@Override
	public void onTaskComplete(datosReposicion oportunidades) {
		
	}

}
