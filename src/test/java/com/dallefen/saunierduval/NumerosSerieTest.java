/*
 * Robolectric tests of the serial-number screens. The helpers at the bottom walk from the menu to
 * each screen: manual entry, scanning with its camera-permission handshake, the Numserie list and
 * its row detail, and the DpickerActivity search. The Searchresult of that search hands its
 * outcome back up the chain through devolver. Several tests check the service's answers by
 * reopening a screen, so state written by one step is read by the next within the same test.
 */
package com.dallefen.saunierduval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;


/** Serial numbers: typed or scanned registration, Mis números de serie, search by dates, installation detail. */
public class NumerosSerieTest extends PruebaApp {

	@Test
	public void losNumerosTecleadosSeRegistranYSalenEnLaLista() throws Exception {
		// Lower case on purpose: the detail screen below shows the number as SD1003.
		Activity manual = dosNumeros("sd1003", "XX999");
		ViewGroup filas = (ViewGroup) manual.findViewById(R.id.parentNum);
		// Row 1 is the row added by dosNumeros; its child 1 is pressed below to delete it.
		ViewGroup fila = (ViewGroup) filas.getChildAt(1);

		Activity nuevo = validar(manual);
		// One invalid number is enough for NuevoNumSerie to show the toast, finish and start no
		// result screen.
		assertEquals("Número de serie no válido XX999", ShadowToast.getTextOfLatestToast());
		assertTrue(nuevo.isFinishing());
		assertNull(shadowOf(nuevo).getNextStartedActivity());

		assertTrue(fila.getChildAt(1).performClick());
		// The delete leaves only the first row, so the same screen now validates SD1003 alone.
		assertEquals(1, filas.getChildCount());
		NumSerieIntroducido hecho = siguiente(validar(manual), NumSerieIntroducido.class);
		assertEquals(View.VISIBLE, hecho.findViewById(R.id.numero_con_premio).getVisibility());
		assertEquals(View.GONE, hecho.findViewById(R.id.numero_sin_premio).getVisibility());
		// This number carries a 20-point prize, so the prize panel replaces the plain one.
		assertEquals("¡Enhorabuena! Ha conseguido 20 puntos extra", texto(hecho, R.id.botonpremio));

		assertTrue(hecho.findViewById(R.id.intro).performClick());
		DetalleInstalacion detalle = siguiente(hecho, DetalleInstalacion.class);
		assertEquals("SD1003", texto(detalle, R.id.numserie));
		// A just-registered installation has no client data yet, so the detail screen still offers
		// to save.
		assertEquals(View.VISIBLE, detalle.findViewById(R.id.guardar).getVisibility());

		assertTrue(hecho.findViewById(R.id.see).performClick());
		Numserie lista = siguiente(hecho, Numserie.class);
		// The new number joins the two already listed, at position 2.
		assertEquals(3, lista.getListView().getCount());
		assertEquals("SD1003", texto(fila(lista, 2), R.id.numserie));
	}

	@Test
	public void unNumeroYaRegistradoAbreSuResultadoOAvisaSiEsDeOtro() throws Exception {
		Menu menu = entrar("demo", "demo1234");
		Activity manual = manualmente(menu);
		escribir(manual, R.id.serienum, "SD1006");
		Activity nuevo = validar(manual);
		// A number owned by another installer is refused with a toast, and no result screen opens.
		assertEquals("Número de serie registrado por otro instalador SD1006", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(nuevo).getNextStartedActivity());

		escribir(manual, R.id.serienum, "SD1001");
		NumSerieIntroducido hecho = siguiente(validar(manual), NumSerieIntroducido.class);
		assertEquals(View.VISIBLE, hecho.findViewById(R.id.numero_sin_premio).getVisibility());
		assertEquals(View.GONE, hecho.findViewById(R.id.numero_con_premio).getVisibility());
		// Re-entering one of the user's own numbers shows the no-prize result and adds no row, so
		// the list still holds 2.
		assertEquals(2, misNumeros(menu).getListView().getCount());
	}

	@Test
	public void unGuardadoRechazadoAvisaYNoAbreElResultado() throws Exception {
		// The same number entered twice in one batch is refused as already registered.
		Activity nuevo = validar(dosNumeros("SD1003", "SD1003"));
		assertEquals("Número de serie ya registrado SD1003", ShadowToast.getTextOfLatestToast());
		assertTrue(nuevo.isFinishing());
		assertNull(shadowOf(nuevo).getNextStartedActivity());
	}

	@Test
	public void laTeclaIntroEnviaLosNumerosUnaSolaVez() throws Exception {
		Activity manual = manualmente(entrar("demo", "demo1234"));
		EditText campo = (EditText) manual.findViewById(R.id.serienum);
		campo.setText("SD1004");
		campo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		campo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertEquals(NuevoNumSerie.class.getName(), shadowOf(manual).getNextStartedActivity().getComponent().getClassName());
		// The down and up of one Enter press start exactly one NuevoNumSerie; a second send would
		// leave another intent queued.
		assertNull(shadowOf(manual).getNextStartedActivity());
	}

	@Test
	public void unNumeroEscaneadoTrasDarPermisoSeRegistra() throws Exception {
		instalarEscaner();
		IntroducirNumSerie entrada = introducir(entrar("demo", "demo1234"));
		// Without camera permission, escanear asks for it; permitir then grants it and answers the
		// request.
		entrada.escanear(null);
		permitir(entrada);
		escanear(entrada, "SD1005");
		// The scanned code arrives already filled in on the scan screen.
		IntroducirNumSerieScan scan = siguiente(entrada, IntroducirNumSerieScan.class);
		assertEquals("SD1005", texto(scan, R.id.serienum));

		scan.escanear(null);
		escanear(scan, "SD1007");
		scan.enviar(null);
		esperar();
		// enviar goes through NuevoNumSerie to the result screen, which here shows a 10-point
		// prize and the thank-you text.
		NumSerieIntroducido hecho = siguiente(siguiente(scan, NuevoNumSerie.class), NumSerieIntroducido.class);
		assertEquals("¡Enhorabuena! Ha conseguido 10 puntos extra", texto(hecho, R.id.botonpremio));
		assertEquals(hecho.getString(R.string.premios_gracias), texto(hecho, R.id.textoPremioGracias));
	}

	@Test
	public void conElPermisoDeCamaraYaDadoElEscanerSeAbreSinPedirlo() throws Exception {
		instalarEscaner();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		IntroducirNumSerie entrada = introducir(entrar("demo", "demo1234"));
		entrada.escanear(null);
		// With the permission already granted, no request is made and the scan goes straight on.
		assertNull(shadowOf(entrada).getLastRequestedPermission());
		escanear(entrada, "SD1005");
		assertEquals("SD1005", texto(siguiente(entrada, IntroducirNumSerieScan.class), R.id.serienum));
	}

	@Test
	public void trasDenegarElPermisoElSnackbarLoVuelveAPedir() throws Exception {
		instalarEscaner();
		IntroducirNumSerie entrada = introducir(entrar("demo", "demo1234"));
		entrada.escanear(null);
		PermissionsRequest primera = shadowOf(entrada).getLastRequestedPermission();
		// After the denial, the request that escanear made is recorded as a started-for-result
		// intent carrying the request-permissions action.
		entrada.onRequestPermissionsResult(primera.requestCode, primera.requestedPermissions,
				new int[] { PackageManager.PERMISSION_DENIED });
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
				shadowOf(entrada).getNextStartedActivityForResult().intent.getAction());

		// Once a rationale is due, escanear must show the snackbar instead of asking; the
		// unchanged last request proves it did not ask.
		shadowOf(entrada.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
		entrada.escanear(null);
		esperar();
		assertSame(primera, shadowOf(entrada).getLastRequestedPermission());
		assertTrue(buscar(entrada, entrada.getString(R.string.txtSolicitarPermisoCamara)) != null);
		// The Yes action of the snackbar asks again, producing a new request object for CAMERA.
		assertTrue(buscar(entrada, entrada.getString(R.string.txtYes)).performClick());
		PermissionsRequest segunda = shadowOf(entrada).getLastRequestedPermission();
		assertNotSame(primera, segunda);
		assertEquals(Manifest.permission.CAMERA, segunda.requestedPermissions[0]);
	}

	@Test
	public void laListaMuestraLosNumerosYUnToqueAbreSuDetalle() throws Exception {
		Numserie lista = misNumeros(entrar("demo", "demo1234"));
		assertEquals(2, lista.getListView().getCount());
		View primera = fila(lista, 0);
		assertEquals("SD1001", texto(primera, R.id.numserie));
		assertEquals("Caldera Condens 25", texto(primera, R.id.modelo));

		DetalleInstalacion detalle = tocar(lista, 0);
		assertEquals("SD1001", texto(detalle, R.id.numserie));
		assertEquals("Caldera Condens 25", texto(detalle, R.id.modelo));
		assertEquals("10/01/2024", texto(detalle, R.id.fecha));
		assertEquals("150 ptos", texto(detalle, R.id.puntos));
		assertEquals("Lucía", texto(detalle, R.id.etext_nombre));
		assertEquals("Madrid", texto(detalle, R.id.etext_prov));
		// SD1001 already has client data, so its fields are locked and the save button is gone.
		assertFalse(detalle.findViewById(R.id.etext_nombre).isEnabled());
		assertEquals(View.GONE, detalle.findViewById(R.id.guardar).getVisibility());
	}

	@Test
	public void laBusquedaPorFechasListaSoloLasDelRango() throws Exception {
		Numserie lista = misNumeros(entrar("demo", "demo1234"));
		DpickerActivity fechas = fechas(lista);

		// Months are 0-based, so this range is 1 March to 31 December 2024; it holds no number,
		// and the empty notice replaces the list.
		Numserie vacia = buscarEntre(fechas, 2024, 2, 1, 2024, 11, 31);
		assertEquals(View.VISIBLE, vacia.findViewById(R.id.sinnumerosserie).getVisibility());
		assertEquals(View.GONE, vacia.getListView().getVisibility());

		// 1 to 29 February 2024, in a leap year, holds only SD1002.
		Numserie febrero = buscarEntre(fechas, 2024, 1, 1, 2024, 1, 29);
		assertEquals(1, febrero.getListView().getCount());
		assertEquals("SD1002", texto(fila(febrero, 0), R.id.numserie));
	}

	@Test
	public void laListaVaciaMuestraLosNumerosAlRecargarse() throws Exception {
		Menu menu = entrar("demo", "demo1234");
		Numserie lista = misNumeros(menu);
		DpickerActivity fechas = fechas(lista);
		Calendar hoy = Calendar.getInstance();
		// The month from Calendar is already 0-based, which matches what buscarEntre expects.
		int a = hoy.get(Calendar.YEAR), m = hoy.get(Calendar.MONTH), d = hoy.get(Calendar.DAY_OF_MONTH);
		Numserie deHoy = buscarEntre(fechas, a, m, d, a, m, d);
		assertEquals(View.VISIBLE, deHoy.findViewById(R.id.sinnumerosserie).getVisibility());

		Activity manual = manualmente(menu);
		escribir(manual, R.id.serienum, "SD1004");
		siguiente(validar(manual), NumSerieIntroducido.class);
		// Calling getNumSerie again reloads the open screen, which must now show the number
		// registered today and hide the empty notice.
		deHoy.getNumSerie();
		esperar();
		assertEquals(1, deHoy.getListView().getCount());
		assertEquals(View.GONE, deHoy.findViewById(R.id.sinnumerosserie).getVisibility());
	}

	@Test
	public void inicioEnElResultadoDeLaBusquedaVuelveAlMenu() throws Exception {
		Numserie lista = misNumeros(entrar("demo", "demo1234"));
		DpickerActivity fechas = fechas(lista);
		Numserie resultado = buscarEntre(fechas, 2024, 1, 1, 2024, 1, 29);
		// Home finishes the result screen. Each devolver hands a finished screen's result to its
		// parent, which must in turn finish, until the list closes.
		assertTrue(resultado.findViewById(R.id.boton_home_menu).performClick());
		devolver(resultado, fechas);
		devolver(fechas, lista);
		assertTrue(lista.isFinishing());
	}

	@Test
	public void losDatosDelClienteSeGuardanYSeVenAlVolver() throws Exception {
		Numserie lista = misNumeros(entrar("demo", "demo1234"));
		DetalleInstalacion detalle = tocar(lista, 1);
		assertEquals(View.VISIBLE, detalle.findViewById(R.id.guardar).getVisibility());
		rellenar(detalle, "Pedro", "Ruiz Soto");
		escribir(detalle, R.id.etext_dni, "11111111H");
		escribir(detalle, R.id.etext_tlfno, "915551234");
		assertTrue(detalle.findViewById(R.id.guardar).performClick());
		esperar();
		assertEquals("Los datos se han guardado correctamente ", ShadowToast.getTextOfLatestToast());
		assertTrue(detalle.isFinishing());
		// 0 is the value of Activity.RESULT_CANCELED.
		assertEquals(0, shadowOf(detalle).getResultCode());

		DetalleInstalacion otra = tocar(lista, 1);
		// Reopening row 1 shows the saved values, locked, with Madrid taken from position 28 in
		// rellenar.
		assertEquals("Pedro", texto(otra, R.id.etext_nombre));
		assertEquals("Ruiz Soto", texto(otra, R.id.etext_apellidos));
		assertEquals("11111111H", texto(otra, R.id.etext_dni));
		assertEquals("915551234", texto(otra, R.id.etext_tlfno));
		assertEquals("Madrid", texto(otra, R.id.etext_prov));
		assertFalse(otra.findViewById(R.id.etext_nombre).isEnabled());
		assertEquals(View.GONE, otra.findViewById(R.id.guardar).getVisibility());
	}

	@Test
	public void unGuardadoConElDniErroneoNoSeDaPorBueno() throws Exception {
		Numserie lista = misNumeros(entrar("demo", "demo1234"));
		DetalleInstalacion detalle = tocar(lista, 1);
		rellenar(detalle, "Pedro", "Ruiz Soto");
		// Only the check letter differs from the DNI accepted in the previous test, and the
		// refusal toast names the serial number of the row.
		escribir(detalle, R.id.etext_dni, "11111111A");
		assertTrue(detalle.findViewById(R.id.guardar).performClick());
		esperar();
		assertEquals("DNI no válido SD1002", ShadowToast.getTextOfLatestToast());
		// showedToast searches every toast shown so far, so the success message must never have
		// appeared.
		assertFalse(ShadowToast.showedToast("Los datos se han guardado correctamente "));
	}

	@Test
	public void unFormularioVacioOIncompletoNoSeGuarda() throws Exception {
		Numserie lista = misNumeros(entrar("demo", "demo1234"));
		DetalleInstalacion detalle = tocar(lista, 1);
		// The empty form is refused at once: the toast is present without calling esperar.
		assertTrue(detalle.findViewById(R.id.guardar).performClick());
		assertEquals("Todos los campos están vacios ", ShadowToast.getTextOfLatestToast());

		// With the surnames missing, the mandatory-fields toast appears, the screen stays open and
		// a reopened row still offers to save.
		rellenar(detalle, "Pedro", "");
		assertTrue(detalle.findViewById(R.id.guardar).performClick());
		esperar();
		assertEquals("Nombre, Apellidos, Dirección, Código Postal, Localidad y Provincia han de completarse ",
				ShadowToast.getTextOfLatestToast());
		assertFalse(detalle.isFinishing());
		assertEquals(View.VISIBLE, tocar(lista, 1).findViewById(R.id.guardar).getVisibility());
	}

	private static IntroducirNumSerie introducir(Menu menu) {
		menu.introducirNumSerie(null);
		return siguiente(menu, IntroducirNumSerie.class);
	}

	private static Activity manualmente(Menu menu) {
		IntroducirNumSerie entrada = introducir(menu);
		entrada.manualmente(null);
		return siguiente(entrada, IntroducirNumSerieManualmente.class);
	}

	/** The manual entry screen with one number in the first row and another in an added row. */
	private static Activity dosNumeros(String primero, String segundo) throws Exception {
		Activity manual = manualmente(entrar("demo", "demo1234"));
		escribir(manual, R.id.serienum, primero);
		((IntroducirNumSerieManualmente) manual).addNumero(null);
		ViewGroup filas = (ViewGroup) manual.findViewById(R.id.parentNum);
		((EditText) ((ViewGroup) filas.getChildAt(1)).getChildAt(0)).setText(segundo);
		return manual;
	}

	private static Activity validar(Activity manual) {
		assertTrue(manual.findViewById(R.id.validar).performClick());
		// Returns the NuevoNumSerie that the validar button starts.
		return siguiente(manual, NuevoNumSerie.class);
	}

	private static void permitir(Activity a) {
		PermissionsRequest pedido = shadowOf(a).getLastRequestedPermission();
		assertEquals(Manifest.permission.CAMERA, pedido.requestedPermissions[0]);
		// The permission is granted in the application before the result is delivered, so any
		// later permission check inside the activity already sees it as granted.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		a.onRequestPermissionsResult(pedido.requestCode, pedido.requestedPermissions,
				new int[] { PackageManager.PERMISSION_GRANTED });
	}

	private static Numserie misNumeros(Menu menu) {
		menu.misNumerosSerie(null);
		return siguiente(menu, Numserie.class);
	}

	private static View fila(Numserie lista, int posicion) {
		// Builds a fresh row from the adapter rather than using the one on screen.
		return lista.getListAdapter().getView(posicion, null, lista.getListView());
	}

	private static DetalleInstalacion tocar(Numserie lista, int posicion) {
		ListView lv = lista.getListView();
		// The position also serves as the id argument.
		lv.performItemClick(fila(lista, posicion), posicion, posicion);
		esperar();
		return siguiente(lista, DetalleInstalacion.class);
	}

	/** Opens the date search of the list. */
	private static DpickerActivity fechas(Numserie lista) {
		// Calls the click handler of Numserie directly, with the search button as the clicked
		// view.
		lista.onClick(lista.findViewById(R.id.buttonsearch));
		return siguiente(lista, DpickerActivity.class);
	}

	private static Numserie buscarEntre(DpickerActivity fechas, int a1, int m1, int d1, int a2, int m2, int d2) {
		// Months here are 0-based and are passed straight to elegirFecha.
		elegirFecha(fechas, R.id.pickDateIni, a1, m1, d1);
		elegirFecha(fechas, R.id.pickDateFin, a2, m2, d2);
		assertTrue(fechas.findViewById(R.id.buscar_button).performClick());
		return siguiente(fechas, Searchresult.class);
	}

	/** Hands the result that the finishing screen set to the screen that started it asking for one. */
	private static void devolver(Activity hija, Activity madre) {
		assertTrue(hija.isFinishing());
		IntentForResult pedido = shadowOf(madre).getNextStartedActivityForResult();
		// A non-negative request code confirms that the parent started the child for a result,
		// since startActivityForResult with a negative code acts as a plain start.
		assertTrue(pedido.requestCode >= 0);
		// Delivers the child's result code and data to the parent's onActivityResult.
		shadowOf(madre).receiveResult(pedido.intent, shadowOf(hija).getResultCode(), shadowOf(hija).getResultIntent());
		esperar();
	}

	/** The mandatory fields and the province (Madrid, 28). */
	private static void rellenar(Activity a, String nombre, String apellidos) {
		escribir(a, R.id.etext_nombre, nombre);
		escribir(a, R.id.etext_apellidos, apellidos);
		escribir(a, R.id.etext_direccion, "Calle Real 1");
		escribir(a, R.id.etext_cp, "28001");
		escribir(a, R.id.etext_loc, "Madrid");
		((Spinner) a.findViewById(R.id.spinner_prov)).setSelection(28);
		esperar();
	}

	private static void escribir(Activity a, int id, String texto) {
		((EditText) a.findViewById(id)).setText(texto);
	}
}
