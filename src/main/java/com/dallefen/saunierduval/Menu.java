/*
 * Main menu screen. On creation it reads the first stored user, copies its two installation flags
 * into the shared Aplicacion object for the screens that follow, and hides the opportunities
 * button when that user may not see them. Each other method is a click handler that starts one
 * section screen, and logout also finishes the menu.
 */
package com.dallefen.saunierduval;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dallefen.saunierduval.beans.Usuario;

/**
 * Menu principal: un boton por seccion.
 */
public class Menu extends Activity {
	private Aplicacion app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		app = (Aplicacion) getApplication();

		// Only the first stored user is read, so at least one user must be stored by the time the
		// menu opens.
		Usuario u = app.loadUsuarios().get(0);
		app.setInstIX(u.isInstIX());
		app.setInstRepos(u.isInstRepos());
		// GONE rather than INVISIBLE, so the hidden button takes no space and the remaining
		// buttons close up.
		if (!u.isVerOportunidades()) {
			findViewById(R.id.boton_oportunidades).setVisibility(View.GONE);
		}
	}

	/**
	 * The View parameter lets the layout bind these handlers by name; it is never read, so callers
	 * may pass null.
	 */
	public void misDatos(View view) {
		startActivity(new Intent(this, Datos.class));
	}

	public void misNumerosSerie(View view) {
		startActivity(new Intent(this, Numserie.class));
	}

	public void introducirNumSerie(View view) {
		startActivity(new Intent(this, IntroducirNumSerie.class));
	}

	public void misOportunidades(View view) {
		startActivity(new Intent(this, MisOportunidades.class));
	}

	public void regalos(View view) {
		startActivity(new Intent(this, Regalos.class));
	}

	public void miSaldo(View view) {
		startActivity(new Intent(this, Saldo.class));
	}

	public void promociones(View view) {
		startActivity(new Intent(this, Promos.class));
	}

	public void ayuda(View view) {
		startActivity(new Intent(this, Ayuda.class));
	}

	public void cerrarSesion(View view) {
		startActivity(new Intent(this, CloseSession.class));
		// Finishing takes the menu off the back stack, so Back from the logout flow cannot return
		// to it.
		finish();
	}
}
