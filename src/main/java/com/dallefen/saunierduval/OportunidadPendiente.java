/*
 * Lets the user close a pending opportunity. A spinner picks the outcome, which
 * Utils.ARRAY_GESTIONABIERTAS turns into the situation field, and that outcome decides which
 * controls are shown. On the accept button, a failure outcome forwards the opportunity to
 * opFracasada and any other outcome closes it through the cerrarReposicionInstaladorMobile web
 * call; the postponed outcome also needs a chosen date. A success outcome instead asks for a
 * serial number, typed or scanned, and hands it to ValidarNumSerie. On creation the activity asks
 * the server for the maximum months a postponement may span, and the date check uses that value.
 */
package com.dallefen.saunierduval;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Activity abierta al seleccionar una oportunidad, aquí se seleccionara si se finaliza la oportunidad,
 * de ser exitosa se debera realizar un scan o introducir el numero de serie manualmente
 * De ser fracasada el fracaso se delegara en la activity opFracasada
 */
public class OportunidadPendiente extends Activity implements IAsyncWSListener {

	/**
	 * Progress dialog shown by startLoading; it may be null before the first web call, so the
	 * dismiss calls outside stopLoading check it first.
	 */
	ProgressDialog dialog;
	/**
	 * Checks the picked date against a window that starts at the date held in cal and spans 30
	 * days for each month in maxmeses; a date before that start or past the window resets the
	 * label and shows a warning.
	 */
	private DatePickerDialog.OnDateSetListener pDateSetListener =
		new DatePickerDialog.OnDateSetListener() {

		@Override
		protected Object clone() throws CloneNotSupportedException {
		      return super.clone();
		}
		public void onDateSet(DatePicker view, int year, 
				                      int monthOfYear, int dayOfMonth) {

			// Example: maxmeses 1 gives a 30-day window and maxmeses 3 gives 90 days.
			int maxdays = 30*maxmeses;
			// Resets the window start to cal, the moment the activity was created, and drops any
			// earlier pick held in pYear/pMonth/pDay.
			pYear = cal.get(Calendar.YEAR);
			pMonth = cal.get(Calendar.MONTH);
			pDay = cal.get(Calendar.DAY_OF_MONTH);

			Calendar cal1 = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();

			// Both calendars keep the time of day from getInstance, so that part cancels out in
			// the difference, apart from the few milliseconds between the two calls.
			cal1.set(pYear, pMonth, pDay);
			cal2.set(year, monthOfYear, dayOfMonth);

			long milis1 = cal1.getTimeInMillis();
			long milis2 = cal2.getTimeInMillis();
			Date date1 = cal1.getTime();
			Date date2 = cal2.getTime();
					
			long diff = milis2 - milis1;
			
			// Integer division by the milliseconds in a day. With maxdays 30, a pick exactly 30
			// days ahead gives 30 and is accepted, while 31 days ahead is rejected.
			long days = diff / (24 * 60 * 60 * 1000);
			int noofdays = (int)days;
			
			// compareTo catches picks before the start date, whose negative day count would pass
			// the first test.
			if((noofdays > maxdays) || date2.compareTo(date1)<0) {

				displayToastDate();
				// Puts the placeholder label back; cerrarOportunidad treats that label as no date
				// chosen.
				pPickDate.setText("Fecha");

			}
			else{
				// Keeps the accepted pick, which updateDisplay formats into the button label.
				pYear = year;						
				pMonth = monthOfYear;
				pDay = dayOfMonth;

				if(pYear<=2014 && pMonth<10){
					displayToast();
				}else{
					updateDisplay();					
					displayToast();
				}
			}
		}

	};
	/**
	 * Date at activity creation; onDateSet measures every pick from it.
	 */
	private Calendar cal;
	private int pYear;
	private int pMonth;
	private int pDay;
	private Button pPickDate;
	private Button acept;
	private EditText numserie;
	private Button validate;
	private LinearLayout linearManual;
	private LinearLayout linearScan;
	private Spinner spinner;

	private TextView TVintro;
	private TextView codeOportunidad;
	private String idReposicion;
	private String numReposicion;
	private String type;
	private Context context;
	private ImageButton boton_back;
	private ImageButton boton_home;
	private TextView text_view_menu;
	/**
	 * Outcome code taken from Utils.ARRAY_GESTIONABIERTAS for the spinner selection. It starts at
	 * 0, is sent as situacion in the close request and is passed on to the next activities.
	 */
	private int situation;
	private Aplicacion app;
	/**
	 * Months a postponement may reach; replaced when the MAXMESES call returns a non-empty string.
	 */
	private int maxmeses;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.oportunidadpendiente);

		situation = 0;
		context = this.getApplicationContext();
		// Default used until the server answers, so the date check has a 30-day window even if
		// that call fails or is slow.
		maxmeses = 1;

		TVintro = (TextView)findViewById(R.id.TVintro);
		app  = (Aplicacion) getApplication();
		// Starts the asynchronous fetch; its answer arrives in onTaskComplete(String).
		getMaxMeses();
		
		Intent intent = getIntent();
		idReposicion = intent.getStringExtra("idReposicion");
		numReposicion = intent.getStringExtra("numReposicion");
		type =  intent.getStringExtra("typeReposicion");

		codeOportunidad = (TextView)findViewById(R.id.codeoportunidad);
		codeOportunidad.setText("Oportunidad " + numReposicion + " (" + type +")");

		linearManual = (LinearLayout)findViewById(R.id.linearManual);
		linearScan = (LinearLayout)findViewById(R.id.linearScan);
		numserie = (EditText)findViewById(R.id.numserie);

		pPickDate = (Button) findViewById(R.id.pickDate);
		validate = (Button)findViewById(R.id.validate);
		// Runs validate when Enter is pressed on the button; the listener returns true only for
		// Enter, so other keys keep their default handling.
		validate.setOnKeyListener(new View.OnKeyListener()
		{
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				boolean respuesta = false;
				if ((keyCode == KeyEvent.KEYCODE_ENTER))
				{
					validate(v);
					respuesta = true;
				}
				return respuesta;
			}
		});

		acept = (Button)findViewById(R.id.aceptar_button);
		acept.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(situation == Utils.FRACASO){					
					// si es fracasada delegamos en la siguiente activity
					Intent i = new Intent(context, opFracasada.class);
					i.putExtra("idReposicion", idReposicion);
					i.putExtra("numReposicion", numReposicion);
					i.putExtra("typeReposicion",type);	
					i.putExtra("situation", situation);
					// A label still equal to the placeholder string means no date was picked, so
					// an empty start is sent instead.
					if(!pPickDate.getText().toString().equals(getString(R.string.fecha)))
						i.putExtra("start", pPickDate.getText().toString().trim());
					else
						i.putExtra("start", "");
					if (dialog != null)
						dialog.dismiss();
					startActivity(i);
				}else{
					// Any outcome other than failure goes to the server close call.
					cerrarOportunidad();
				}
			}
		});

		cal = Calendar.getInstance();
		pYear = cal.get(Calendar.YEAR);
		pMonth = cal.get(Calendar.MONTH);
		pDay = cal.get(Calendar.DAY_OF_MONTH);

		pPickDate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(0);
			}
		});

		spinner = (Spinner) findViewById(R.id.situation);
		// Each selection clears the date label, maps the spinner position to an outcome code and
		// then shows only the controls that outcome needs.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position,long id)
			{

				String text = spinner.getSelectedItem().toString();
				pPickDate.setText("Fecha");

				// The position indexes Utils.ARRAY_GESTIONABIERTAS, so that list must match the
				// spinner entries in order.
				situation = Utils.ARRAY_GESTIONABIERTAS.get(spinner.getSelectedItemPosition());
				if(situation==Utils.POSTPUESTO)
					pPickDate.setVisibility(View.VISIBLE);
				else
					pPickDate.setVisibility(View.GONE);

				// Failure and success are told apart by the visible entry text, the other outcomes
				// by situation.
				if(text.equals(getResources().getString(R.string.oportunidad_fracaso)))
				{
					acept.setVisibility(View.VISIBLE);
					TVintro.setVisibility(View.GONE);
					linearManual.setVisibility(View.GONE);
					linearScan.setVisibility(View.GONE);
					numserie.setVisibility(View.GONE);
					validate.setVisibility(View.GONE);

				}else if(text.equals(getResources().getString(R.string.oportunidad_exito)))
				{
					// tiene que introducir numero de serie
					acept.setVisibility(View.GONE);
					// Success shows the scan and manual choices; the serial field and validate
					// button stay hidden until manualmente runs.
					TVintro.setVisibility(View.VISIBLE);
					linearManual.setVisibility(View.VISIBLE);
					linearScan.setVisibility(View.VISIBLE);
					numserie.setVisibility(View.GONE);
					validate.setVisibility(View.GONE);

				}else if(situation != -1){ //-1 es "elige una opcion"

					// Any other real outcome only needs the accept button.
					acept.setVisibility(View.VISIBLE);
					TVintro.setVisibility(View.GONE);
					linearManual.setVisibility(View.GONE);
					linearScan.setVisibility(View.GONE);
					numserie.setVisibility(View.GONE);
					validate.setVisibility(View.GONE);

				}else{

					// Placeholder entry with situation -1: there is nothing to act on, so every
					// control is hidden.
					acept.setVisibility(View.GONE);
					TVintro.setVisibility(View.GONE);
					linearManual.setVisibility(View.GONE);
					linearScan.setVisibility(View.GONE);
					numserie.setVisibility(View.GONE);
					validate.setVisibility(View.GONE);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});

		// Forces the serial number to upper case as it is typed.
		numserie.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {

			}  

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {

			}

			@SuppressLint("DefaultLocale")
			@Override
			public void afterTextChanged(Editable es) {

				String s = es.toString();
				String newS = s;

				// Rewrites only when the case differs. Calling setText runs this watcher again,
				// but that second pass sees upper-case text and stops.
				if (!s.equals(s.toUpperCase())) {

					newS = s.toUpperCase();
					numserie.setText(newS);
					// Puts the cursor back at the end after setText replaces the text.
					numserie.setSelection(numserie.getText().length());	
					numserie.setInputType(numserie.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
				}	
			}
		});

		setUpViews();
	}

	// Crea el dialogo de seleccion de fecha
	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 0 is the date button's dialog. It opens on the values in pYear/pMonth/pDay at the
		// time it is built, and any other id gives null.
		switch (id) {

		case 0:
			return new DatePickerDialog(this, pDateSetListener, pYear, pMonth,
					pDay);
		}					
		return null;
	}
	
	/**
	 * Obtienes la reposicion
	 */
	private datosReposicion getReposicion() {	
		
		// Builds the close-request payload from the intent extras and the current outcome, with
		// duplicate set to false.
		datosReposicion datos = new datosReposicion();
		datos.setIdreposicion(idReposicion);
		datos.setNumReposicion(numReposicion);
		datos.setOrigen(type);
		datos.setDuplicate(false); 
		datos.setSituacion(Integer.toString(situation));
		
		// A postponed date is attached only for the postponed outcome; for other outcomes it stays
		// at the datosReposicion default.
		if(situation == Utils.POSTPUESTO)
			if(!(pPickDate.getText().toString().trim().equals("Fecha"))||!(pPickDate.getText().toString().trim().equals("")))
				datos.setFechaPospuesta(pPickDate.getText().toString().trim());
		return datos;
	}
	
	/**
	 * Obtienes el maximo de meses
	 */
	private void getMaxMeses() {

		// Sends an empty argument map with the MAXMESES tag, and onTaskComplete(String) reads the
		// reply as the month count.
		AsyncWSActivity ws = null;
		HashMap<String, Object> dict = new HashMap<String, Object>();
		ws = new AsyncWSActivity("getMaxMesesPosponerOpor", "http://webservice.instalclub.example/getMaxMesesPosponerOpor", dict, null, getApplicationContext(), this);
		if (ws != null)
			ws.execute("MAXMESES");
	}
	
	/**
	 * Permite cerrar una oportunidad,registrar un mensaje e indicar el estado de la oportunidad.
	 */
	private void cerrarOportunidad() {

		datosReposicion repo = getReposicion();
		AsyncWSActivity ws = null;
		HashMap<String, Object> dict = new HashMap<String, Object>();
		
		// arg1 and arg2 are sent only when the application holds a user id.
		if (app.existUserId()) {
			dict.put("arg1", app.getIdSocio());
			dict.put("arg2", false);
		}
		// A real date is sent as arg3; the placeholder label or an empty one counts as no date.
		if (repo.getFechaPospuesta() != null && !repo.getFechaPospuesta().equals("")&&!repo.getFechaPospuesta().equals("Fecha")&&!repo.getFechaPospuesta().equals("")) {
			dict.put("arg3", repo.getFechaPospuesta());
		}
		else
		{
			// A postponement without a date stops here with a message, and no request is sent.
			if(situation==Utils.POSTPUESTO)
			{
				displayToast("Es obligatorio a\u00f1adir la fecha pospuesta");
				return;
			}
			else
			{
				dict.put("arg3", "");
			}
		}
		
		// obligatorios gates the request; when it returns false, ws stays null and the error toast
		// shows.
		if (repo.obligatorios()) {
			ws = new AsyncWSActivity("cerrarReposicionInstaladorMobile", "http://webservice.instalclub.example/cerrarReposicionInstaladorMobile", dict, repo, getApplicationContext(), this);
		}
		if (ws != null)
		ws.execute("CERRARREPOSICION");	
		else
			displayToastError();
	}
	/**
	 * Dismisses any progress dialog before showing the server error.
	 */
	private void displayToastError() {

		if (dialog != null)
			dialog.dismiss();

		Toast.makeText(OportunidadPendiente.this, "Error al llamar al servidor.",
				Toast.LENGTH_LONG).show();

	}
	/**
	 * Reports the current button label, so the new date shows only if updateDisplay has run first.
	 */
	private void displayToast() {
		Toast.makeText(OportunidadPendiente.this,
				new StringBuilder().append("La fecha seleccionada es ")
				.append(pPickDate.getText()), Toast.LENGTH_SHORT).show();
	}
	private void displayToastDate() {
		Toast.makeText(
				this,
				new StringBuilder().append("La fecha no puede ser superior a un mes ni previa a la fecha actual"),Toast.LENGTH_SHORT).show();
	}

	// updates the date shown on the date button
	private void updateDisplay() {
		
		// Builds dd/MM/yyyy with a trailing space; for example pDay 5 and pMonth 0 give "05/01/"
		// followed by the year.
		String day="0";
		String month = "0";

		if(pDay< 10)		
			day = "0" + Integer.toString(pDay);
		else
			day = Integer.toString(pDay);

		// pMonth is 0-based, so values below 9 are months 1 to 9 and get a leading zero: pMonth 8
		// gives 09 and pMonth 9 gives 10.
		if (pMonth<9)
			month = "0" + (Integer.toString(pMonth + 1));
		else
			month = Integer.toString(pMonth + 1);

		pPickDate.setText(
				new StringBuilder()
				// Month is 0 based so add 1
				.append(day).append("/").append(month).append("/").append(pYear).append(" "));

	}

	/**
	 * Wires the top bar: back finishes this screen, and home starts Menu on top of it.
	 */
	private void setUpViews() {
		boton_back = (ImageButton) findViewById(R.id.boton_back_menu);
		boton_back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			};
		});

		boton_home =(ImageButton) findViewById(R.id.boton_home_menu);
		boton_home.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(OportunidadPendiente.this,Menu.class));
			};
		});

		text_view_menu =(TextView)findViewById(R.id.texto_menu_superior);
		Context context = getApplicationContext();
		text_view_menu.setText(context .getString(R.string.mis_oportunidades));
	}

	private void displayToast(String mensaje) {

		if (dialog != null)
			dialog.dismiss();

		Toast.makeText(
				OportunidadPendiente.this,
				new StringBuilder().append(mensaje),
				Toast.LENGTH_LONG).show();

	}

	public void manualmente(View view){
		numserie.setVisibility(View.VISIBLE);
		validate.setVisibility(View.VISIBLE);

	}
	/**
	 * Hands the typed serial to ValidarNumSerie under the numReposicion key, together with the
	 * opportunity id, type and outcome; an empty field only shows a message.
	 */
	public void validate(View view){
		if(!(numserie.getText().toString().equals(""))){

			Intent i = new Intent(this,ValidarNumSerie.class);
			i.putExtra("numReposicion",numserie.getText().toString());
			i.putExtra("idReposicion",idReposicion);
			i.putExtra("typeReposicion",type);	
			i.putExtra("situation", situation);
			startActivity(i);			

		}else{

			displayToast("Introduce un n\u00famero de serie ");
		}
	}

	/**
	 * Starts the ZXing scan; the result comes back through onActivityResult.
	 */
	public void escanear(View view){
		IntentIntegrator integrator = new IntentIntegrator(OportunidadPendiente.this);
		integrator.initiateScan();
	}

	/**
	 * Ends the screen and reports cod as the result code to the activity that started it.
	 */
	public void returnToCaller(View view, int cod){
		Intent i = new Intent();   
		setResult(cod, i);     
		finish(); 
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first Back press finishes with result code 1; key repeats are ignored.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			returnToCaller(null, 1);

		}

		// Back is always reported as handled; other keys go to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (dialog != null)
			dialog.dismiss();

		super.onActivityResult(requestCode, resultCode, intent);

		// parseActivityResult gives null for request codes that are not the scanner's, so results
		// from ValidarNumSerie skip this block.
		IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
		String raw;
		if (scanResult != null && scanResult.getContents() != null) {
			raw = scanResult.getContents();
			Bundle bundle = new Bundle();		 
			Intent i = new Intent(this,ValidarNumSerie.class);
			i.putExtra("idReposicion",idReposicion);
			i.putExtra("typeReposicion",type);	


			if(!(raw.equals(""))){		
				bundle.putString("numReposicion", raw.toString());
				i.putExtras(bundle);
				// Started for a result with request code 0, so a result code 2 from
				// ValidarNumSerie reaches the check below.
				startActivityForResult(i,0);
			}

		}

		// Result code 2 from a child closes this screen too, passing the request code on as its
		// own result; a ValidarNumSerie child started with code 0 therefore yields result 0.
		if(resultCode==2){
			returnToCaller(null,requestCode);
		}	
	}

	@Override
	public void onTaskComplete(fichaSocioJaxWs[] respuesta) {

	}

	@Override
	public void onTaskComplete(garantiaJaxWs[] f) {

	}

	/**
	 * Shows the server message. Id 1 returns to MisOportunidades with CLEAR_TOP, which removes the
	 * screens above an existing instance.
	 */
	@Override
	public void onTaskComplete(RespuestaCerrarReposicion respuesta) {
		if(dialog != null){
			dialog.dismiss();
		}
		Toast.makeText(getApplicationContext(), respuesta.getMensajeRespuesta(), Toast.LENGTH_SHORT).show();
	
		if(respuesta.getIdRespuesta() == 1){
			Intent intent = new Intent(getApplicationContext(), MisOportunidades.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivity(intent);
			
		}
	}

	@Override
	public void onTaskComplete(regaloJaxWs[] reg) {

	}

	@Override
	public void onTaskComplete(regaloJaxWs reg) {

	}

	@Override
	public void onTaskComplete(int idRespuesta) {
		
	}

	@Override
	public void onTaskComplete(datosReposicion[] rI) {
		
	}

	@Override
	public void onTaskComplete(Producto[] r) {
		
	}

	@Override
	public void onTaskComplete(String p) {
		// An empty answer keeps the current value; otherwise, for example, "3" gives a 90-day
		// window in onDateSet.
		if(!"".equals(p)){
			maxmeses = Integer.parseInt(p);
		}
		
	}

	@Override
	public void onTaskComplete(RespuestaVerificarNumeroSerieRepos r) {
		
	}

	@Override
	public void onTaskComplete(DatosApp p) {
		
	}

	@Override
	public void onTaskComplete(ResultadoInsercionGarantias datos) {
		
	}

	@Override
	public void onTaskComplete(garantiaJaxWs datos) {
		
	}

	@Override
	public void onTaskComplete(datosReposicion or) {
		
	}

	@Override
	public void onTaskComplete(DireccionesEnvioJaxWs r) {
		
	}

	@Override
	public void onTaskComplete(RespuestaLogin respuestaLogin) {
		
	}
	
	@Override
	public void onTaskComplete(VerifyNumSerie[] resp) {
		
	}

	@Override
	public void startLoading() {
		// Indeterminate, so the dialog shows no progress amount.
		dialog = ProgressDialog.show(this, "Cargando",
				"Por favor espere...", true);		
	}

	@Override
	public void stopLoading() {
		dialog.dismiss();		
	}

	@Override
	public void showError() {
		
	}
}
