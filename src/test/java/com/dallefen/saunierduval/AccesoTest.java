/*
 * Robolectric tests of the entry flow, built on helpers inherited from PruebaApp. A first launch
 * shows an empty login form, and the right credentials open the menu while wrong or empty ones do
 * not. A later launch signs in by itself, each menu button opens its own screen, and logout leads
 * to a login form that stays put.
 */
package com.dallefen.saunierduval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Start, login, auto-login, main menu and logout. */
public class AccesoTest extends PruebaApp {

	@Test
	public void elInicioMuestraElLoginYUnLoginCorrectoAbreElMenu() throws Exception {
		Activity acceso = arrancarApp();
		assertTrue(acceso instanceof Acceso);
		// An empty user field on the first launch shows that nothing was remembered.
		assertEquals("", ((EditText) acceso.findViewById(R.id.usuario_nombre)).getText().toString());

		escribirLogin(acceso, "demo", "demo1234");

		assertTrue(siguiente(acceso, Menu.class) != null);
	}

	@Test
	public void unaClaveErroneaAvisaYSeQuedaEnElLogin() throws Exception {
		Activity acceso = arrancarApp();
		escribirLogin(acceso, "demo", "mala");

		assertEquals("Usuario y/o contraseña incorrectos", ShadowToast.getTextOfLatestToast());
		// A wrong password shows the toast and starts nothing, so the login stays on screen.
		assertNull(shadowOf(acceso).getNextStartedActivity());
	}

	@Test
	public void unCampoVacioNoEnviaNada() throws Exception {
		Activity acceso = arrancarApp();
		escribirLogin(acceso, "demo", "");

		// With a blank password not even a toast appears, unlike the wrong-password case.
		assertNull(ShadowToast.getLatestToast());
		assertNull(shadowOf(acceso).getNextStartedActivity());
	}

	@Test
	public void elSegundoInicioEntraSolo() throws Exception {
		entrar("demo", "demo1234");

		// Started again after a successful login, the screen fills in the remembered name and goes
		// on to the menu without any typing.
		Activity acceso = arrancarApp();

		assertEquals("demo", ((EditText) acceso.findViewById(R.id.usuario_nombre)).getText().toString());
		assertTrue(siguiente(acceso, Menu.class) != null);
	}

	@Test
	public void cadaBotonDelMenuAbreSuPantalla() throws Exception {
		Menu menu = entrar("demo", "demo1234");
		// botones and pantallas are parallel: the label at index i must open the class at index i,
		// so both arrays change together. Each click consumes exactly one started intent.
		int[] botones = { R.string.mis_datos, R.string.mis_numeros_de_serie, R.string.introducir_num_serie,
				R.string.mis_oportunidades, R.string.regalos, R.string.mi_saldo, R.string.promociones, R.string.ayuda };
		Class<?>[] pantallas = { Datos.class, Numserie.class, IntroducirNumSerie.class, MisOportunidades.class,
				Regalos.class, Saldo.class, Promos.class, Ayuda.class };
		for (int i = 0; i < botones.length; i++) {
			pulsar(menu, menu.getString(botones[i]));
			assertEquals(pantallas[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void sinVerOportunidadesNoHayBotonDeOportunidades() throws Exception {
		// This account hides opportunities; checking Regalos shows that only that one button is
		// removed.
		Menu menu = entrar("sinopor", "sinopor1");

		assertEquals(View.GONE, menu.findViewById(R.id.boton_oportunidades).getVisibility());
		assertEquals(View.VISIBLE, buscar(menu, menu.getString(R.string.regalos)).getVisibility());
	}

	@Test
	public void cerrarSesionVuelveAUnLoginVacioQueNoEntraSolo() throws Exception {
		Menu menu = entrar("demo", "demo1234");
		pulsar(menu, menu.getString(R.string.cerrar_sesion));
		Activity cierre = siguiente(menu, CloseSession.class);
		assertTrue(menu.isFinishing());

		// CloseSession launches the login through an action string, not a class. The test
		// therefore resolves that action inside the app's package and builds whatever activity
		// answers it, using the same intent.
		Intent i = shadowOf(cierre).getNextStartedActivity();
		assertEquals("com.dallefen.vaillant.Acceso", i.getAction());
		Intent resuelto = new Intent(i).setPackage(cierre.getPackageName());
		String clase = cierre.getPackageManager().resolveActivity(resuelto, 0).activityInfo.name;
		Activity acceso = Robolectric.buildActivity(Class.forName(clase).asSubclass(Activity.class), i).setup().get();
		esperar();

		assertEquals("", ((EditText) acceso.findViewById(R.id.usuario_nombre)).getText().toString());
		// The resolved login must open empty and start nothing, which shows that logout cleared
		// the remembered session.
		assertNull(shadowOf(acceso).getNextStartedActivity());
	}
}
