/*
 * Form for typing one or more serial numbers, one per row inside the parentNum container.
 * addNumero inflates extra numseriebox rows, and delNumero removes the row holding the tapped
 * view. onClick runs from the validar button or from Enter in the first field. It collects the
 * non-empty text of every row's EditText and starts NuevoNumSerie with that list under "serie", or
 * shows a toast when there is none. onCreate clears a shared saved flag through Utils, and
 * onResume finishes the form once that flag reports a save.
 */
package com.dallefen.saunierduval;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class IntroducirNumSerieManualmente extends ActivityGroup implements
		View.OnClickListener {

	private TextView saldo;

	private TextView name;

	private EditText serie;

	private KeyEvent keyevent;

	private Button validar;
	private Button cancelar;

	/******** boton back / home/ titulo del menu superior ***/
	private ImageButton boton_back;
	private ImageButton boton_home;
	private TextView text_view_menu;
	private boolean sended = false;
	protected static LocalActivityManager mLocalActivityManager;

	private ViewGroup mLinearLayout;

	private Aplicacion app;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.introducirnumseriemanualmente);
		
		// Clears the shared saved flag first, so onResume does not close this screen at once
		// because of an earlier save.
		Utils.setGarantiaSavedStatus(false, getApplicationContext());
		serie = (EditText) findViewById(R.id.serienum);
		validar = (Button) findViewById(R.id.validar);
		cancelar = (Button) findViewById(R.id.cancelar);

		mLinearLayout = (ViewGroup) findViewById(R.id.parentNum);

		/******* cancelar *****/
		cancelar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		/******** boton back / home/ titulo del menu superior ***/
		boton_back = (ImageButton) findViewById(R.id.boton_back_menu);
		boton_back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
				returnToCaller(null, 3);

			}
		});

		boton_home = (ImageButton) findViewById(R.id.boton_home_menu);

		boton_home.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Opens Menu on top of this screen without finishing it.
				startActivity(new Intent(IntroducirNumSerieManualmente.this,Menu.class));

			}
		});

		text_view_menu = (TextView) findViewById(R.id.texto_menu_superior);
		Context context = getApplicationContext();
		text_view_menu.setText(context
				.getString(R.string.introducir_num_serie));
		// This activity is itself the click listener, so validar runs the onClick below.
		validar.setOnClickListener(this);

		serie.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean enter = false;
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					enter = true;
					// Enter sends the form the same way the validar button does, once, on its key
					// down. Returning true consumes both events, so no newline reaches the field.
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						onClick(v);
					}
				}
				return enter;
			}
		});

		serie.addTextChangedListener(new TextWatcher() {

	         @Override       
	         public void onTextChanged(CharSequence s, int start, int before, int count) { 

	         }              

	         @Override       
	         public void beforeTextChanged(CharSequence s, int start, int count, int after) { 

	         }      

	         @Override      
	         public void afterTextChanged(Editable editable) {
	        	 
	       	     String nombre=editable.toString();
	       	     // setText fires afterTextChanged again, and this check ends that loop because the
	       	     // second pass finds the text already upper case. E.g. "ab1" becomes "AB1", and
	       	     // the rerun sees no change.
	       	     if (!nombre.equals(nombre.toUpperCase())){
	       	     
		       	      nombre=nombre.toUpperCase();
		       	      serie.setText(nombre);
		       	      // Puts the cursor back at the end after setText replaced the whole text.
		       	      serie.setSelection(serie.getText().length());  
		       	      // Adds NO_SUGGESTIONS to the current input type. Only this first field gets
		       	      // the upper-case handling; rows added by addNumero do not.
		       	      serie.setInputType(serie.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
	       	     }     
	         }
	 }); 

		app = (Aplicacion) getApplication();
		setUpViews();
	}

	public void replaceContentView(String id, Intent newIntent) {
		View view = getLocalActivityManager().startActivity(id, 
				newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView();
		setContentView(view);
	}

	/******** prepara los botones y los lincks segun sean ******/
	private void setUpViews() {

	}

	private void displayToast() {
		Toast.makeText(this,
				new StringBuilder().append("Introduce un número de serie "), Toast.LENGTH_SHORT)
				.show();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A canceled child result is passed on to this screen's caller, with the child's request
		// code used as the result code.
		if(resultCode==RESULT_CANCELED)
		{
			data.getExtras();
			returnToCaller(null, requestCode);
		}
	}

	/**
	 * Sends an empty intent with result code cod, then closes the screen.
	 */
	public void returnToCaller(View view, int cod) {
		Intent i = new Intent();

		setResult(cod, i);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back always returns RESULT_FIRST_USER and is consumed. Every other key goes on to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {

			returnToCaller(null, RESULT_FIRST_USER);
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(this, NuevoNumSerie.class);
		Bundle bundle = new Bundle();
		ArrayList<String> numSeries = getAllNumSerie();
		// The list holds every non-empty field in row order. With none, only the toast appears and
		// nothing is sent.
		if (numSeries.size() > 0) {
			sended = true;
			bundle.putStringArrayList("serie", numSeries);
			i.putExtras(bundle);
			startActivity(i);
		} else {
			displayToast();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Once a save has been reported, coming back to this screen closes it as well.
		if(Utils.garantiaSavedOk(getApplicationContext())){
	    	this.finish();
	    }
	}

	public void addNumero(View view) {
		addLayout();
	}

	/**
	 * The tapped view must sit directly in its row, and that row directly in a LinearLayout; the
	 * whole row is removed.
	 */
	public void delNumero(View view) {
		ViewGroup parent = (ViewGroup) view.getParent();
		LinearLayout parentLinear = (LinearLayout) parent
				.getParent();
		parentLinear.removeView(parent);
	}

	private void addLayout() {
		// Inflated with attachToRoot false so the row takes the container's layout params, then
		// added at the end.
		View layout2 = LayoutInflater.from(this).inflate(
				R.layout.numseriebox, mLinearLayout, false);
		EditText et = (EditText) layout2.findViewById(R.id.serienum);
		et.requestFocus();
		mLinearLayout.addView(layout2);
	}

	private ArrayList<String> getAllNumSerie() {
		ArrayList<String> numeros = new ArrayList<String>();
		// Every direct child of the container must be a LinearLayout, since that cast sits outside
		// the try. Inside a row, children that are not EditText throw ClassCastException, and the
		// empty catch skips them. E.g. rows "AB1", "" and "CD2" give [AB1, CD2]; repeats are kept.
		for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
			LinearLayout l = (LinearLayout) mLinearLayout.getChildAt(i);
			for (int e = 0; e < l.getChildCount(); e++) {
				try {
					EditText editNum = (EditText) l.getChildAt(e);
					if (!editNum.getText().toString().equals("")) {
						numeros.add(editNum.getText().toString());
					}
				} catch (Exception ex) {

				}
			}
		}
		return numeros;
	}
}
