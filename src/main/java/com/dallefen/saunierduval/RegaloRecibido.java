/*
 * Shows the outcome of a gift request. onCreate reads the "resultado" int, and when it is 0 also
 * an optional "msg" string, from the launching intent. handleResult then shows an error image and
 * texts for results of zero or below. The header back button finishes the screen, while the
 * hardware Back key first sets result code 1 through returnToCaller. Home starts Menu. goToRegalos
 * and goToSaldo take a View, the shape of layout click handlers, and open Regalos and Saldo. A
 * cancelled child activity that returns data also closes this screen.
 */
package com.dallefen.saunierduval;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class RegaloRecibido extends ActivityGroup {

	
	private ImageButton boton_back, boton_home;
	private TextView text_view_menu,texto1,texto2;
	private ImageView image;
	private Button saldo,regalos;
	
	protected static LocalActivityManager mLocalActivityManager;
	private Aplicacion app;
	
	/**
	 * Stays 0 when the intent has no extras, because an int field defaults to zero, so a launch
	 * without extras shows the error screen.
	 */
	private int resultado;
	private String errorMsg;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
       
    	super.onCreate(savedInstanceState);
    	
    	// Starts empty so handleResult can call equals on it without a null check.
    	errorMsg="";
    	 
        setContentView(R.layout.respuesta_regalo);
        
        Bundle b = getIntent().getExtras();
        if (b!=null) {        	
        	resultado = b.getInt("resultado");
        	if (resultado==0) {
        		// A missing extra "msg" keeps it empty, so handleResult shows the generic text.
        		errorMsg = b.getString("msg", "");
        	}
        	
        }
        saldo = (Button) findViewById(R.id.saldo);
        image = (ImageView) findViewById(R.id.imgresult);
        texto1 = (TextView) findViewById(R.id.texto1);
        texto2 = (TextView) findViewById(R.id.texto2);
        
        // Runs after the image and texts are looked up, because it writes into them.
        handleResult(resultado);
        
        boton_back = (ImageButton)findViewById(R.id.boton_back_menu);		
		boton_back.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				finish();
			}
		});
		
		boton_home = (ImageButton)findViewById(R.id.boton_home_menu);		
		boton_home.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {			
				// Starts Menu on top without finishing this screen, so going back from Menu
				// returns here.
				Intent i = new Intent(RegaloRecibido.this, Menu.class);
				startActivity(i);
			}
		});
				
		text_view_menu = (TextView)findViewById(R.id.texto_menu_superior);
		Context context = getApplicationContext();
		text_view_menu.setText(context.getString(R.string.regalos));
		
		app = (Aplicacion)getApplication();   
    
        setUpViews();
        
    }
	
	private void handleResult(int result) {
		
		// Only results of zero or below change the screen; a positive result leaves the layout's
		// own image and texts untouched.
		if (result<=0) {
			
			String uri = "drawable/error";
    		// The error drawable is looked up by its name inside this package at run time, and the
    		// id it returns is then loaded.
    		int imageResource = getResources().getIdentifier(uri,null, getPackageName());
    		Drawable imageDraw = getResources().getDrawable(imageResource);
    		image.setImageDrawable(imageDraw);
    		
    		if (!errorMsg.equals("")) {
    			texto1.setText(errorMsg);
    		} else {
    			texto1.setText(getResources().getText(R.string.errorpedirregalo));
    		}
			
    		texto2.setText(getResources().getText(R.string.disculpe));			
			
		}
		
	}
	
	private void setUpViews() {
	
		
	}
	
	public void replaceContentView(String id, Intent newIntent) {
		View view = getLocalActivityManager()
			.startActivity(id, 
				newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
			.getDecorView();
	    this.setContentView(view);
	}
	
	//FUNCIONES PARA EL BOTON Cancelar/Atras
	private void displayToast() {
		
	    Toast.makeText(this, 
	         "Introduce un número de serie " , 
	         Toast.LENGTH_SHORT).show();
	}
	
	
	/**
	 * Only a cancelled child that returned data ends this screen, and the request code is passed
	 * on as the result code, so request 0 gives result 0.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);

	    if (resultCode == RESULT_CANCELED) {
	        if (data != null) {
	            Bundle extras = data.getExtras();
	            
	            returnToCaller(null,requestCode);
	        }
	    }
	}
	
	
	
	/**
	 * Sets cod as the result code with an empty intent and finishes; the view parameter is not
	 * read.
	 */
	public void returnToCaller(View view, int cod) {
        Intent i=new Intent();

        setResult(cod, i);
        finish();
    }
	
	@Override
	  public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    // A repeat count of 0 limits this to the first key-down, so holding Back calls
	    // returnToCaller only once.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

			returnToCaller(null,1);
	    }
		
	    // Back is reported as handled; any other key gets the default handling.
	    return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	  }
	
	public void goToRegalos(View view) {
		Intent i = new Intent (this,Regalos.class);
		startActivity(i);
		
	}
	
	public void goToSaldo(View view) {
		Intent i = new Intent (this,Saldo.class);
		startActivity(i);
		
	}

}
