package com.dallefen.saunierduval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

import java.net.ServerSocket;

import server.ServicioSoap;

/**
 * Base of the app's tests: a fresh stand-in web service on 127.0.0.1 for each test, the app
 * pointed at it, and the app's requests run to the end before the main looper is idled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PruebaApp {
	/**
	 * Computed once per test JVM, so every test's server listens on the same port that ws.url
	 * names.
	 */
	private static final int PUERTO = puerto();

	protected ServicioSoap servidor;

	private static int puerto() {
		String url = System.getProperty("ws.url");
		if (url != null) {
			return Integer.parseInt(url.replaceAll(".*:(\\d+)/.*", "$1"));
		}
		// Port 0 makes the system pick a free port; the socket closes at the end of the try, so
		// the server can then bind that port.
		try (ServerSocket s = new ServerSocket(0)) {
			System.setProperty("ws.url", "http://127.0.0.1:" + s.getLocalPort() + "/Portal/InstalclubServicesPort");
			return s.getLocalPort();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Before
	public void arrancarServidor() throws Exception {
		servidor = ServicioSoap.iniciar(PUERTO, "stubs/server/datos.txt");
		// Background work of AsyncTask runs on the calling thread, so a request has answered by
		// the time the click that started it returns; the main-thread part still waits for
		// esperar.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void pararServidor() {
		// Stopped after every test so the next test can bind the same port again.
		servidor.parar();
	}

	protected static void esperar() {
		// Runs only what is queued on the main looper now, not tasks posted with a delay.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The launcher activity of the manifest, started as the system would. */
	protected static Activity arrancarApp() throws Exception {
		Intent inicio = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Taken from the manifest so the tests follow whichever activity is declared the launcher;
		// if none is declared, inicio is null and this throws.
		Class<? extends Activity> clase = Class.forName(inicio.getComponent().getClassName()).asSubclass(Activity.class);
		Activity a = Robolectric.buildActivity(clase, inicio).setup().get();
		esperar();
		return a;
	}

	/** Types the user and password on the login screen and presses its button. */
	protected static void escribirLogin(Activity acceso, String usuario, String clave) {
		((EditText) acceso.findViewById(R.id.usuario_nombre)).setText(usuario);
		((EditText) acceso.findViewById(R.id.usuario_password)).setText(clave);
		((Acceso) acceso).comprobarAcceso(null);
		esperar();
	}

	/** Logs in from the app's start and opens the Menu that the login starts. */
	protected static Menu entrar(String usuario, String clave) throws Exception {
		Activity acceso = arrancarApp();
		escribirLogin(acceso, usuario, clave);
		return siguiente(acceso, Menu.class);
	}

	/** Builds the screen that the given one started last, checking its class. */
	protected static <T extends Activity> T siguiente(Activity a, Class<T> clase) {
		Intent i = shadowOf(a).getNextStartedActivity();
		// Each call takes one started intent off the queue; if nothing was started, i is null and
		// this line throws.
		assertEquals(clase.getName(), i.getComponent().getClassName());
		T siguiente = Robolectric.buildActivity(clase, i).setup().get();
		esperar();
		return siguiente;
	}

	/** The scanner app and camera are a device: an activity registered for the SCAN intent stands in. */
	protected static void instalarEscaner() {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "com.google.zxing.client.android";
		info.activityInfo.name = "com.google.zxing.client.android.CaptureActivity";
		Intent escaneo = new Intent("com.google.zxing.client.android.SCAN").addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(escaneo, info);
	}

	/** Answers the scan that the activity started, as the scanner app does, with the given code. */
	protected static void escanear(Activity a, String codigo) {
		Intent escaneo = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("com.google.zxing.client.android.SCAN", escaneo.getAction());
		// SCAN_RESULT is the extra in which the zxing scanner returns the read code.
		shadowOf(a).receiveResult(escaneo, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", codigo));
		esperar();
	}

	protected static String texto(Activity a, int id) {
		return texto(a.getWindow().getDecorView(), id);
	}

	protected static String texto(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The first view of the screen showing the text, or null. */
	protected static View buscar(Activity a, String texto) {
		ArrayList<View> vistas = new ArrayList<View>();
		a.getWindow().getDecorView().findViewsWithText(vistas, texto, View.FIND_VIEWS_WITH_TEXT);
		return vistas.isEmpty() ? null : vistas.get(0);
	}

	protected static void pulsar(Activity a, String texto) {
		assertTrue(buscar(a, texto).performClick());
		esperar();
	}

	/** Opens the date dialog of the button and sets the date (month from 0) as the user would. */
	protected static void elegirFecha(Activity a, int boton, int anio, int mes, int dia) {
		assertTrue(a.findViewById(boton).performClick());
		esperar();
		// Assumes the click just opened a date picker; any other latest dialog gives a
		// ClassCastException.
		DatePickerDialog dialogo = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialogo.updateDate(anio, mes, dia);
		// Pressing the button runs the app's date-set listener, which updateDate alone never
		// calls.
		dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		esperar();
	}
}
