/*
 * Shows the outcome of entering a warranty. It reads roulette points, an installation id and a
 * warranty array from the extras, then shows a prize panel when points are positive or a thank-you
 * panel otherwise. The wording switches to the plural text when more than one warranty is present.
 * Buttons lead to the Numserie list, to Menu, back to the caller, or to DetalleInstalacion for the
 * first warranty. Result codes go back through returnToCaller.
 */
package com.dallefen.saunierduval;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dallefen.saunierduval.beans.garantiaJaxWs;

public class NumSerieIntroducido extends ActivityGroup implements View.OnClickListener {
	private ImageButton boton_back,boton_home;
	private int puntosruleta;
	private Button introducir,vermas;
	private String idInstalacion;
	private LinearLayout gracias;
	private LinearLayout premio;
	private TextView text_view_menu, textoGracias, textoPremioGRacias;
	private garantiaJaxWs[] garantia;
    protected static LocalActivityManager mLocalActivityManager;
	private Aplicacion app;
	private Button premiobutton;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.numserieintroducido);
		
	    Bundle extras = getIntent().getExtras();
	    if(extras != null) {
	    	// NuevoNumSerie puts the roulette points under "puntos".
	    	puntosruleta = extras.getInt("puntos");
	    	idInstalacion = extras.getString("idInstalacion");
			// If the value does not cast straight to garantiaJaxWs[], it is read as Object[] and
			// each element is cast into a new typed array.
			try {
	    		garantia = (garantiaJaxWs[]) extras.getSerializable("garantia");
			} catch (Exception e) {
				Object[] garantias = (Object[]) extras.getSerializable("garantia");
				garantia = new garantiaJaxWs[garantias.length];
				for(int i=0; i< garantias.length; i++) {
					 garantia[i] = (garantiaJaxWs) garantias[i];
				}
			}
	    }
		
		introducir = (Button) findViewById(R.id.intro);
		vermas = (Button) findViewById(R.id.see);
		premio = (LinearLayout) findViewById(R.id.numero_con_premio);
		gracias = (LinearLayout) findViewById(R.id.numero_sin_premio);
		textoGracias = (TextView) findViewById(R.id.textoGracias);
		textoPremioGRacias = (TextView) findViewById(R.id.textoPremioGracias);
		
		// handleTextoGracias reads garantia.length without a check, so a "garantia" extra is
		// required here.
		handleResult(puntosruleta);
		handleTextoGracias(garantia.length);
		
		vermas.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// This screen finishes before Numserie is started, so going back from the list
				// does not return here.
				finish();
				Intent i = new Intent(NumSerieIntroducido.this, Numserie.class);
				NumSerieIntroducido.this.startActivity(i);
			}
		});
		
		boton_back = (ImageButton) findViewById(R.id.boton_back_menu);	
		
		boton_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		boton_home = (ImageButton) findViewById(R.id.boton_home_menu);	
		
		boton_home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(NumSerieIntroducido.this, Menu.class);
				NumSerieIntroducido.this.startActivity(i);
			}
		});
		
		text_view_menu = (TextView) findViewById(R.id.texto_menu_superior);
		Context context = getApplicationContext();
		text_view_menu.setText(context.getString(R.string.mis_numeros_de_serie));
		
		introducir.setOnClickListener(new View.OnClickListener(){

							public void onClick(View arg0) {
								// Only element 0 supplies the points and id, so the array must not
								// be empty. Note that it passes the warranty's getPuntos value,
								// not the roulette points shown on this screen.
								finish();
								Intent i = new Intent(NumSerieIntroducido.this, DetalleInstalacion.class);
								Bundle bundle = new Bundle();
								bundle.putSerializable("data", garantia);
								bundle.putInt("puntos", garantia[0].getPuntos());
								bundle.putString("id", garantia[0].getIdInstalacion());
								i.putExtras(bundle);
								startActivityForResult(i, 0);
						}
					});
		
        app = (Aplicacion) getApplication();
		
		setUpViews();
	}
	
	private void handleTextoGracias(int num_garantias)
	{
		// One warranty keeps the layout's default texts; more than one sets both panels to the
		// same plural string.
		if (num_garantias > 1)
		{
			textoGracias.setText(getResources().getString(R.string.premios_gracias));
			textoPremioGRacias.setText(getResources().getString(R.string.premios_gracias));		
		}
	}
	
	/**
	 * Exactly one of the two panels stays visible. For example, 15 points are formatted into
	 * premio_resultado as "15" on the prize button, while 0 or less shows the thank-you panel.
	 */
	private void handleResult(int puntos){
		if (puntos > 0){
			premiobutton = (Button) findViewById(R.id.botonpremio);
			String strPremioFormat = getResources().getString(R.string.premio_resultado);
			String text = String.format(strPremioFormat, Integer.toString(puntos));
			premiobutton.setText(text);
			premio.setVisibility(View.VISIBLE);
			gracias.setVisibility(View.GONE);
		}
		else {
			gracias.setVisibility(View.VISIBLE);
			premio.setVisibility(View.GONE);
		}		
	}
	
	private void setUpViews(){
	}
	
	/**
	 * Starts the intent inside this group's LocalActivityManager under the given id with
	 * CLEAR_TOP, then uses that activity's window decor view as this screen's content.
	 */
	public void replaceContentView(String id, Intent newIntent) {
		
		View view = getLocalActivityManager()
				.startActivity(id,
						newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView();
	      this.setContentView(view);
	}
	
	private void displayToast() {
		Toast.makeText(this, "" + "Introduce un número de serie ", Toast.LENGTH_SHORT).show();
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Only a cancellation that carries data is passed on. The request code becomes the result
	    // code, which is 0 when the child was started from the introduce button.
	    if (resultCode == RESULT_CANCELED && data != null) {
	    	data.getExtras();
	        this.returnToCaller(null, requestCode);
	    }
	}

	public void returnToCaller(View view, int cod) {
        Intent i=new Intent();
        setResult(cod, i);
        finish();
    }

	public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) 
        {
          this.returnToCaller(null, 1);
        }
        // Back is consumed; other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
	@Override
	public void onClick(View v) {
		
	}

}
