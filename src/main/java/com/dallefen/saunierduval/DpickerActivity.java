/*
 * Lets the user pick a start date and an end date, then opens Searchresult. Both dates are sent as
 * extras only when both buttons have left their placeholder text. The two date dialogs share the
 * pYear, pMonth and pDay fields, so each dialog opens on the date last picked in either one.
 * Picking a date writes those fields back before the matching button is relabelled in
 * day/month/year form. Result codes coming back from the search are passed on to this screen's
 * caller, with 2 as the home signal.
 */
package com.dallefen.saunierduval;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class DpickerActivity extends Activity {

	private Button buscar_button;

	private TextView text_view_menu;

	private Button pPickDateIni;
	private Button pPickDateFin;

	/**
	 * Shared by both pickers. The month is zero-based, as in Calendar and DatePicker, so the
	 * display adds 1.
	 */
	private int pYear;
	private int pMonth;
	private int pDay;

	private ImageButton boton_back;

	private ImageButton boton_home;

	/**
	 * Ids passed to showDialog and switched on in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID_INI = 0;
	static final int DATE_DIALOG_ID_FIN = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dpicker);

		pPickDateIni = (Button) findViewById(R.id.pickDateIni);

		pPickDateFin = (Button) findViewById(R.id.pickDateFin);

		buscar_button = (Button) findViewById(R.id.buscar_button);

		// Add a click listener to the button

		pPickDateIni.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID_INI);
			}

		});

		pPickDateFin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID_FIN);
			}

		});

		buscar_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				searchByDate();
			}

		});

		// Seeds the shared fields with today's date, so the first dialog opens on the current
		// date.
		final Calendar cal = Calendar.getInstance();
		pYear = cal.get(Calendar.YEAR);
		pMonth = cal.get(Calendar.MONTH);
		pDay = cal.get(Calendar.DAY_OF_MONTH);

		setUpViews();

	}

	private DatePickerDialog.OnDateSetListener pDateSetListenerIni = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			pYear = year;
			pMonth = monthOfYear;
			pDay = dayOfMonth;

			updateDisplayIni();
			displayToast();
		}
	};

	private void updateDisplayIni() {
		// Pads day and month to two digits. For example, pDay 5 and pMonth 2 give "05/03/"
		// followed by the year and a trailing space, which searchByDate trims off.
		pPickDateIni.setText(new StringBuilder()
				.append(pDay < 10 ? "0" + Integer.toString(pDay) : Integer
						.toString(pDay))
				.append("/")
				.append(pMonth + 1 < 10 ? "0"
						+ Integer.toString(pMonth + 1) : Integer
						.toString(pMonth + 1))
				.append("/").append(pYear).append(" "));
	}

	/**
	 * Writes the same shared fields as the start listener, so the next start dialog opens on the
	 * end date just picked.
	 */
	private DatePickerDialog.OnDateSetListener pDateSetListenerFin = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			pYear = year;
			pMonth = monthOfYear;
			pDay = dayOfMonth;
			updateDisplayFin();
			displayToastFin();
		}
	};

	private void updateDisplayFin() {
		pPickDateFin.setText(new StringBuilder()
				.append(pDay < 10 ? "0" + Integer.toString(pDay) : Integer
						.toString(pDay))
				.append("/")
				.append(pMonth + 1 < 10 ? "0"
						+ Integer.toString(pMonth + 1) : Integer
						.toString(pMonth + 1))
				.append("/").append(pYear).append(" "));
	}
	
	private void displayToast() {
		Toast.makeText(
				this,
				new StringBuilder().append("La fecha seleccionada es ").append(
						pPickDateIni.getText()), Toast.LENGTH_SHORT).show();
	}

	private void displayToastFin() {
		Toast.makeText(
				this,
				new StringBuilder().append("La fecha seleccionada es ").append(
						pPickDateFin.getText()), Toast.LENGTH_SHORT).show();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Any id other than the two constants returns null, so no dialog is built.
		switch (id) {

		case DATE_DIALOG_ID_INI:

			return new DatePickerDialog(this, pDateSetListenerIni, pYear,
					pMonth, pDay);
		case DATE_DIALOG_ID_FIN:

			return new DatePickerDialog(this, pDateSetListenerFin, pYear,
					pMonth, pDay);
		}

		return null;

	}

	private void setUpViews() {

		boton_back = (ImageButton) findViewById(R.id.boton_back_menu);
		boton_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishes without setting a result, so the caller gets RESULT_CANCELED with no
				// data. The hardware back key, by contrast, sends RESULT_FIRST_USER.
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
		text_view_menu.setText(context.getString(R.string.mis_numeros_de_serie));
	}

	/**
	 * Launch the search activity
	 */
	protected void searchByDate() {

		Intent i = new Intent(DpickerActivity.this, Searchresult.class);

		Bundle bundle = new Bundle();

		// compareTo != 0 means the button text differs from its placeholder string. If either
		// button still shows its placeholder, no extras are put and Searchresult starts with no
		// dates.
		if ((pPickDateIni.getText().toString()
				.compareTo(getString(R.string.fechainicio)) != 0)
				&& (pPickDateFin.getText().toString()
						.compareTo(getString(R.string.fechafin)) != 0)) {

			bundle.putString(Extras.EXTRA_INI_DATE, pPickDateIni.getText()
					.toString().trim());
			bundle.putString(Extras.EXTRA_FIN_DATE, pPickDateFin.getText()
					.toString().trim());
			i.putExtras(bundle);
		}

		// Request code 0 is the value onActivityResult later receives as requestCode.
		startActivityForResult(i, 0);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// A cancel result with data closes this screen, passing the request code back as the
		// result; the home code 2 is passed on to the caller.
		if (resultCode == RESULT_CANCELED && data != null) {
			data.getExtras();
			// requestCode is 0 here, the only code searchByDate uses, so the caller also receives
			// 0, which is RESULT_CANCELED.
			returnToCaller(null, requestCode);
		} else if (resultCode == 2) {
			returnToCaller(null, 2);
		}
	}

	/**
	 * Returns the given result code to the caller Activity and finishes.
	 * 
	 * @param cod
	 *            resultCode to be return to caller Activity
	 */
	public void returnToCaller(View view, int cod) {

		Intent i = new Intent();
		setResult(cod, i);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Default android phone BACK button
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Repeats of a held key are ignored, yet the method returns true for every BACK event,
			// so the default back handling never runs.
			returnToCaller(null, RESULT_FIRST_USER);
		}

		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
