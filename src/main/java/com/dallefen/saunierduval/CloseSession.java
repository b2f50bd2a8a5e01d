/*
 * Shows no layout: on creation it calls changeUser on the application object, finishes itself,
 * then launches the activity registered for an action string.
 */
package com.dallefen.saunierduval;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Panel para cerrar sesion.
 *
 */
public class CloseSession extends Activity{
	private Aplicacion app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The cast throws ClassCastException unless the application object is an Aplicacion.
		app = (Aplicacion) getApplication();

		close();
	}


	
	private void close(){
		app.changeUser();
		finish();
		startActivity(new Intent("com.dallefen.vaillant.Acceso"));
	}
}
