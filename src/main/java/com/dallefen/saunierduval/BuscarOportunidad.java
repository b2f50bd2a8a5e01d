package com.dallefen.saunierduval;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

/**
 * 
 * Busqueda de oportunidad.
 *
 */
public class BuscarOportunidad extends Activity {

	/* Variables */
	private ImageButton boton_back;
	private ImageButton boton_home;
	private TextView text_view_menu;

	/* Fecha */
	private Button pPickDateIni;		// Controlador del boton de seleccionar fecha inicial
	private Button pPickDateFin;		// Controlador del boton de seleccionar fecha final
	private int pYear;					// Anio seleccionado
	private int pMonth;					// Mes seleccionado
	private int pDay;					// Dia seleccionado

	private RadioGroup radioGroup;		// Grupo de radio buttons para estados
	private RadioButton selected;		// Radio button seleccionado
	private CheckBox mostrarPospuestas; // Check para mostrar tambien las oportunidades pospuestas.

	private static int state;			// El estado de la oportunidad a buscar, cerrada o abierta.
	private static int situ;			// La situacion.
	private Button buscar_button;		// Boton para iniciar la busqueda.

	private Spinner situaciones;		// Desplegable de situaciones.

	private Context context;			// Contexto.


	/*
	 * Se crea la actividad de buscar oportunidad.
	 */
	public void onCreate(Bundle savedInstanceState) {
		// The tag of each radio button in the layout must be a numeric string, "0" for open and
		// "1" for closed, because it is parsed into state.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buscaroportunidad);


		/* Asignacion de controladores */
		pPickDateIni = (Button) findViewById(R.id.pickDateIni);
		pPickDateFin = (Button) findViewById(R.id.pickDateFin);
		buscar_button = (Button) findViewById (R.id.buscar_button);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		situaciones = (Spinner) findViewById (R.id.situation);
		mostrarPospuestas = (CheckBox) findViewById (R.id.mostrar_pospuestas);
		context = this;
		// state and situ are static, so every instance shares them. They are reset here so that a
		// new search starts as open with no situation, where -1 means none.
		state = Utils.ABIERTAS;
		situ = -1;
		
		/* Se escucha que radio button se ha seleccionado */
		radioGroup.setOnCheckedChangeListener (new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				selected = (RadioButton) findViewById(checkedId);
				// The tag is parsed before the null check below, so a checked button with no tag
				// or a non-numeric tag throws here.
				state = Integer.parseInt((String)selected.getTag());
				
				if(selected != null && checkedId > -1) {
					// Only states 0 and 1 change the spinner list. Any other tag keeps the state
					// but leaves the old list in place.
					if(state == Utils.ABIERTAS) {
						ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.abiertas, android.R.layout.simple_spinner_item);
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						situaciones.setAdapter(adapter);
					} 
					else if(((String)selected.getTag()).equals("1")){
						ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.cerradas, android.R.layout.simple_spinner_item);
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						situaciones.setAdapter(adapter);
					}
				}
			}


		});
		
		situaciones.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
		        // The spinner position indexes Utils.ARRAY_ABIERTAS or Utils.ARRAY_CERRADAS, so
		        // each array must keep the same order and length as R.array.abiertas or
		        // R.array.cerradas. If they do not match, the wrong situation code is chosen or
		        // get throws.
		        int posicion = situaciones.getSelectedItemPosition();
		        if (state == Utils.ABIERTAS)
		        	situ = Utils.ARRAY_ABIERTAS.get(posicion).intValue();
		        else
		        	situ = Utils.ARRAY_CERRADAS.get(posicion).intValue();
			}

			public void onNothingSelected(AdapterView<?> parentView) 
			{
			}
		});

		pPickDateIni.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// showDialog keeps the dialog it creates, so onCreateDialog runs only once per id.
				// Later openings show the picker as it was left, not the current pYear, pMonth and
				// pDay.
				showDialog(Extras.EXTRA_DATE_DIALOG_ID_INI);
			}
		});

		pPickDateFin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(Extras.EXTRA_DATE_DIALOG_ID_FIN);
			}
		});
		
		buscar_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				searchOportunidad();
			}
		});

		/* Se obtiene la fecha de hoy y se almacenan en las variables correspondientes */
		final Calendar cal = Calendar.getInstance();
		pYear = cal.get(Calendar.YEAR);
		pMonth = cal.get(Calendar.MONTH);
		pDay = cal.get(Calendar.DAY_OF_MONTH);

		setUpViews();
		

	}


	/*
	 * Un listener para cuando se haya seleccionado la fecha de inicio.
	 */
	private DatePickerDialog.OnDateSetListener pDateSetListenerIni = 
		new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, 
				int monthSelected, int dayOfMonth) {
			// The fields are stored before the date is checked, so a rejected date still becomes
			// the start date of the next dialog that is created.
			pYear = year;
			pMonth = monthSelected;
			pDay = dayOfMonth;

			// No se admiten fechas anteriores a noviembre de 2014
			if (year < 2014 || (year == 2014 && monthSelected < 10)){
				displayToast();
			}
			else{
				updateDisplayIni();
				displayToastIni();
			}


		}
	};


	/*
	 * Un listener para cuando se haya seleccionado la fecha final.
	 */
	private DatePickerDialog.OnDateSetListener pDateSetListenerFin = 
		new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, 
				int monthSelected, int dayOfMonth) {
			pYear = year;
			pMonth = monthSelected;
			pDay = dayOfMonth;

			// No se admiten fechas anteriores a noviembre de 2014
			if (year < 2014 || (year == 2014 && monthSelected < 10)){
				displayToast();
			}
			else{
				updateDisplayFin();
				displayToastFin();
			}


		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		// Any id other than 0 or 1 returns null, and no dialog is shown.
		Dialog dialog = null;

		switch (id) {
		case Extras.EXTRA_DATE_DIALOG_ID_INI:
			dialog = new DatePickerDialog(this, pDateSetListenerIni, pYear, 
					pMonth, pDay); 	
			break;

		case Extras.EXTRA_DATE_DIALOG_ID_FIN:
			dialog = new DatePickerDialog(this, pDateSetListenerFin, pYear,
					pMonth, pDay);
			break;
		}
		return dialog;
	}



	/**
	 * Actualiza la vista de la fecha inicial.
	 */
	private void updateDisplayIni() {
		String day;
		String month;
		// Day and month are padded to two digits. For example, day 5 and pMonth 0 of 2015 give
		// "05/01/2015 ". The trailing space is removed by trim in searchOportunidad.
		if(pDay < 10)
			day = "0" + Integer.toString(pDay);
		else 
			day = Integer.toString(pDay);
		if(pMonth + 1 < 10)
			month = "0" + Integer.toString(pMonth+1);
		else 
			month = Integer.toString(pMonth+1);

		pPickDateIni.setText(
				new StringBuilder()
				// el mes empieza desde el cero
				.append(day).append("/")
				.append(month).append("/")
				.append(pYear)
				.append(" "));
	}



	/**
	 * Actualiza la vista de la fecha final.
	 */
	private void updateDisplayFin() {
		String day;
		String month;
		if(pDay < 10)
			day = "0" + Integer.toString(pDay);
		else 
			day = Integer.toString(pDay);
		if(pMonth + 1 < 10)
			month = "0" + Integer.toString(pMonth+1);
		else 
			month = Integer.toString(pMonth+1);

		pPickDateFin.setText(
				new StringBuilder()
				// el mes empieza desde el cero
				.append(day).append("/")
				.append(month).append("/")
				.append(pYear)
				.append(" "));

	}



	/** 
	 * Muestra un toast.
	 */
	private void displayToast() {
		Toast.makeText(BuscarOportunidad.this, "No se puede seleccionar una fecha anterior al 01/11/2014", 
				Toast.LENGTH_SHORT).show();
	}



	/**
	 * Muestra un toast.
	 */
	private void displayToastIni() {
		Toast.makeText(BuscarOportunidad.this, "La fecha seleccionada es "
				+ pPickDateIni.getText(), Toast.LENGTH_SHORT).show();
	}



	/**
	 * Muestra un toast.
	 */
	private void displayToastFin() {
		Toast.makeText(BuscarOportunidad.this, "La fecha seleccionada es "
				+ pPickDateFin.getText(), Toast.LENGTH_SHORT).show();
	}



	/*
	 * Prepara el menu.
	 */
	private void setUpViews() {
		// Prepara el menu en cada activity.
		boton_back = (ImageButton) findViewById(R.id.boton_back_menu);
		boton_back.setOnClickListener(new ImageButton.OnClickListener()
		{
			public void onClick(View v)
			{
				BuscarOportunidad.this.finish();
			}
		});
		boton_home = (ImageButton) findViewById(R.id.boton_home_menu);

		boton_home.setOnClickListener(new ImageButton.OnClickListener()
		{	
			public void onClick(View v) {
				returnToCaller(null, 2);

			}
		});
		text_view_menu = (TextView) findViewById(R.id.texto_menu_superior);
		Context context = getApplicationContext();
		text_view_menu.setText(context.getString(R.string.mis_oportunidades));
	}




	/*
	 * Ejecuta el metodo de la busqueda.
	 */
	protected void searchOportunidad(){

		Intent i = new Intent(this, ResultOportunidades.class);

		/* Se pasa un bundle con todos los datos necesarios */
		Bundle bundle = new Bundle();
		// While the button still shows the placeholder text, no date was chosen, and an empty
		// string is sent so that the results screen knows there is no limit.
		if (!pPickDateIni.getText().toString().equals(getString(R.string.fechainicio))){
			bundle.putString("start", pPickDateIni.getText().toString().trim());
		}
		else{
			bundle.putString("start", "");
		}
			
		if (!pPickDateFin.getText().toString().equals(getString(R.string.fechafin))){
			bundle.putString("end", pPickDateFin.getText().toString().trim());
		}
		else{
			bundle.putString("end", "");
		}
		
		if (mostrarPospuestas.isChecked()){
			bundle.putBoolean("mostrar_pospuestas", true);
		}
		else bundle.putBoolean("mostrar_pospuestas", false);
		
		bundle.putString("state", Integer.toString(state));
		// situ stays -1 if no spinner item was ever selected.
		bundle.putString("situation", Integer.toString(situ));
		
		i.putExtras(bundle);

		/* Se abre la actividad resultado de oportunidades */
		startActivityForResult(i, 1);
	}


	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result code of 0, the value of RESULT_CANCELED, passes the request code back up to
		// this screen's caller as the result code. This lets home and back actions go through the
		// whole chain of screens.
		if (resultCode == RESULT_CANCELED)
			returnToCaller(null, requestCode);
	}




	/*
	 * Devuelve un resultado al caller.
	 */
	public void returnToCaller(View view, int cod) {
		Intent i = new Intent();		
		// cod is sent as the result code: 1 for the back key and 2 for the home button.
		setResult(cod, i);
		finish();
	}



	/*
	 * Detecta si se ha pulsado el boton de volver atras.
	 */
	public boolean onKeyDown(int keycode, KeyEvent event) {
		// Only the first press acts, not auto-repeats. The back key is consumed; other keys get
		// the default handling.
		if ((keycode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			this.returnToCaller(null, 1);
		}
		return keycode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keycode, event);
	}


}
