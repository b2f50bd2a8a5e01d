/*
 * Drives the sales-opportunity screens end to end under Robolectric, from the demo login through
 * MisOportunidades to search, detail, updating and closing. Each test moves from screen to screen
 * with siguiente, which builds the activity the previous one started last. Clicks and spinner
 * picks are followed by esperar, so the main looper runs the app's requests and callbacks before
 * the next assertion. The private helpers at the end wrap the common steps: buscar goes through
 * BuscarOportunidad to ResultOportunidades, elegir picks a spinner position, fila builds a row
 * view and abrir clicks a row and builds the screen it opened. Tests that close or postpone an
 * opportunity rely on PruebaApp starting the service afresh from its data file before each test.
 */
package com.dallefen.saunierduval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.dallefen.saunierduval.beans.datosReposicion;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Sales opportunities: list, search, detail, updating and closing (failed or won). */
public class OportunidadesTest extends PruebaApp {

	@Test
	public void misOportunidadesListaLasPendientesYAbreLaPantallaDeActualizar() throws Exception {
		MisOportunidades lista = misOportunidades();

		// The demo user's list has two pending opportunities. Row 1 is checked field by field,
		// including the town, postcode and province joined into one line.
		assertEquals(2, lista.getListAdapter().getCount());
		// fila builds the row with no view to reuse, so it shows only what the adapter sets for
		// position 1.
		View fila = fila(lista, 1);
		assertEquals("IX24-0002 (InstalXpert)", texto(fila, R.id.idoportunidad));
		assertEquals("06/05/2024", texto(fila, R.id.fechaoportunidad));
		assertEquals("Pedro Sánchez Gil", texto(fila, R.id.nombre));
		assertEquals("Alcobendas - 28100 (Madrid)", texto(fila, R.id.poblacion));
		assertEquals("Pendiente", texto(fila, R.id.textotick));

		// Clicking a pending row opens OportunidadPendiente, whose header repeats the code and
		// source shown in the row.
		OportunidadPendiente pendiente = abrir(lista, 1, OportunidadPendiente.class);
		assertEquals("Oportunidad IX24-0002 (InstalXpert)", texto(pendiente, R.id.codeoportunidad));
	}

	@Test
	public void unaFilaRecicladaNoMuestraLaFechaDireccionNiTelefonoDeOtra() throws Exception {
		MisOportunidades lista = misOportunidades();
		// A bean with only its situation set leaves the date, address and phone unset. The adapter
		// must therefore clear those fields rather than keep the text of the row it reuses.
		datosReposicion sinDatos = new datosReposicion();
		sinDatos.setSituacion("1");
		// Row 0's view is passed as the view to reuse, so the adapter fills a row that already
		// holds the first opportunity's data. The assertions check that those three fields come
		// back empty.
		View fila = new OportunidadAdapter(lista, new datosReposicion[] { sinDatos }).getView(0, fila(lista, 0), lista.getListView());
		assertEquals("", texto(fila, R.id.fechaoportunidad));
		assertEquals("", texto(fila, R.id.direccion));
		assertEquals("", texto(fila, R.id.telefono));
	}

	@Test
	public void sinPendientesMuestraNoHayOportunidades() throws Exception {
		MisOportunidades lista = misOportunidades();
		// Each pass closes the first pending opportunity as rejected (spinner position 3) and
		// builds the list the app reopens. After two passes neither of the two pending ones is
		// left.
		for (int i = 0; i < 2; i++) {
			OportunidadPendiente pendiente = abrir(lista, 0, OportunidadPendiente.class);
			elegir(pendiente, R.id.situation, 3); // rechazado
			pendiente.findViewById(R.id.aceptar_button).performClick();
			esperar();
			lista = siguiente(pendiente, MisOportunidades.class);
		}

		// With nothing to show, the list view is hidden and the "no opportunities" message is
		// shown in its place.
		assertEquals(View.VISIBLE, lista.findViewById(R.id.nohayoportunidades).getVisibility());
		assertEquals(View.GONE, lista.getListView().getVisibility());
	}

	@Test
	public void laBusquedaDeCerradasLasListaYAbreSuDetalle() throws Exception {
		// false selects closed ones. Position 0 returns both the won and the failed one, so it
		// does not narrow the situation.
		ResultOportunidades result = buscar(misOportunidades(), false, 0);

		assertEquals(2, result.getListAdapter().getCount());
		assertEquals("Éxito", texto(fila(result, 0), R.id.textotick));
		assertEquals("R24-0007 (Reposición)", texto(fila(result, 1), R.id.idoportunidad));
		assertEquals("Fracaso", texto(fila(result, 1), R.id.textotick));
		assertTrue(abrir(result, 0, DetalleReposicion.class) != null);
	}

	@Test
	public void laBusquedaFiltraPorSituacionFechasYPospuestasYEncaminaCadaFila() throws Exception {
		MisOportunidades lista = misOportunidades();
		// Open ones at position 2, the state waiting for a serial number, give one row. Clicking
		// it goes to OportunidadPendienteNum instead of OportunidadPendiente.
		ResultOportunidades result = buscar(lista, true, 2); // pendiente nº de serie
		assertEquals(1, result.getListAdapter().getCount());
		assertEquals("R24-0003 (Reposición)", texto(fila(result, 0), R.id.idoportunidad));
		assertTrue(abrir(result, 0, OportunidadPendienteNum.class) != null);

		// The same list opens a second search with only a date range. Months count from 0, so 3 is
		// April, and 10 to 30 April keeps two opportunities.
		BuscarOportunidad buscar = abrirBusqueda(lista);
		elegirFecha(buscar, R.id.pickDateIni, 2024, 3, 10);
		elegirFecha(buscar, R.id.pickDateFin, 2024, 3, 30);
		buscar.findViewById(R.id.buscar_button).performClick();
		assertEquals(2, siguiente(buscar, ResultOportunidades.class).getListAdapter().getCount()); // 7003, 7004

		// Ticking show-postponed and moving the start back to 1 April adds a third row, a
		// postponed one. Its tick text carries the date it was put off to, and it still opens as a
		// pending opportunity.
		buscar.findViewById(R.id.mostrar_pospuestas).performClick();
		elegirFecha(buscar, R.id.pickDateIni, 2024, 3, 1);
		buscar.findViewById(R.id.buscar_button).performClick();
		result = siguiente(buscar, ResultOportunidades.class);
		assertEquals(3, result.getListAdapter().getCount());
		assertEquals("Pospuesto por el usuario hasta 15/06/2024", texto(fila(result, 2), R.id.textotick));
		assertTrue(abrir(result, 2, OportunidadPendiente.class) != null);
	}

	@Test
	public void inicioEnLosResultadosCierraTambienLaBusqueda() throws Exception {
		BuscarOportunidad buscar = abrirBusqueda(misOportunidades());
		buscar.findViewById(R.id.buscar_button).performClick();
		// The intent is peeked before siguiente takes it off the queue, to keep the request code
		// the search screen used to start the results.
		ShadowActivity.IntentForResult pedida = shadowOf(buscar).peekNextStartedActivityForResult();
		ResultOportunidades result = siguiente(buscar, ResultOportunidades.class);
		// The results screen's home button sets a result. Handed back to the search screen, that
		// result must make the search screen finish as well.
		result.findViewById(R.id.boton_home_menu).performClick();

		assertTrue(pedida.requestCode >= 0); // Android hands a result only to a screen that asked for one
		// receiveResult passes the results screen's code and intent to the search screen's
		// onActivityResult, as Android does on return.
		shadowOf(buscar).receiveResult(pedida.intent, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
		assertTrue(buscar.isFinishing());
	}

	@Test
	public void elDetalleDeUnaGanadaMuestraElCierreYElDeUnaFracasadaNo() throws Exception {
		ResultOportunidades cerradas = buscar(misOportunidades(), false, 0);
		// Row 0 of the closed search is the won one. Its detail shows the closing table with date,
		// model and serial number.
		DetalleReposicion detalle = abrir(cerradas, 0, DetalleReposicion.class);
		assertEquals("IX24-0006", texto(detalle, R.id.numoportunidad));
		assertEquals(View.VISIBLE, detalle.findViewById(R.id.tableOportunidad).getVisibility());
		assertEquals("10/01/2024", texto(detalle, R.id.fechaCierre));
		assertEquals("Caldera Condens 25", texto(detalle, R.id.op_modelo));
		assertEquals("SD1001", texto(detalle, R.id.num_serie));

		// Row 1 is the failed one, whose detail hides the closing table.
		detalle = abrir(cerradas, 1, DetalleReposicion.class);
		assertEquals("R24-0007", texto(detalle, R.id.numoportunidad));
		assertEquals(View.GONE, detalle.findViewById(R.id.tableOportunidad).getVisibility());
	}

	@Test
	public void posponerSinFechaSeRechazaYConFechaActualizaLaLista() throws Exception {
		OportunidadPendiente pendiente = abrir(misOportunidades(), 0, OportunidadPendiente.class);
		// Position 7 is postponed, which shows the date button. Accepting before a date is picked
		// only raises a toast and starts no screen.
		elegir(pendiente, R.id.situation, 7); // pospuesto
		assertEquals(View.VISIBLE, pendiente.findViewById(R.id.pickDate).getVisibility());
		pendiente.findViewById(R.id.aceptar_button).performClick();
		esperar();
		assertEquals("Es obligatorio añadir la fecha pospuesta", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(pendiente).getNextStartedActivity());

		// A date ten days ahead lies inside the allowed window, so the update succeeds. The list
		// then returns with the postponed one gone, leaving only IX24-0002.
		Calendar dentro = Calendar.getInstance();
		dentro.add(Calendar.DAY_OF_MONTH, 10);
		elegirFecha(pendiente, R.id.pickDate, dentro.get(Calendar.YEAR), dentro.get(Calendar.MONTH), dentro.get(Calendar.DAY_OF_MONTH));
		pendiente.findViewById(R.id.aceptar_button).performClick();
		esperar();

		assertEquals("Oportunidad actualizada correctamente", ShadowToast.getTextOfLatestToast());
		// Every dialog shown during the test must be dismissed by now, so no progress dialog stays
		// over the list.
		for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
		MisOportunidades lista = siguiente(pendiente, MisOportunidades.class);
		assertEquals(1, lista.getListAdapter().getCount());
		assertEquals("IX24-0002 (InstalXpert)", texto(fila(lista, 0), R.id.idoportunidad));
	}

	@Test
	public void laFechaPospuestaNoPasaDeLosMesesQueDaElServidor() throws Exception {
		OportunidadPendiente pendiente = abrir(misOportunidades(), 0, OportunidadPendiente.class);
		elegir(pendiente, R.id.situation, 7);
		Calendar hoy = Calendar.getInstance();

		// 75 days ahead is past the two-month limit, so the picker keeps the button's "Fecha"
		// label and drops the date.
		Calendar lejos = (Calendar) hoy.clone();
		lejos.add(Calendar.DAY_OF_MONTH, 75); // more than maxMeses=2
		elegirFecha(pendiente, R.id.pickDate, lejos.get(Calendar.YEAR), lejos.get(Calendar.MONTH), lejos.get(Calendar.DAY_OF_MONTH));
		assertEquals("Fecha", texto(pendiente, R.id.pickDate));
		lejos.add(Calendar.DAY_OF_MONTH, -13); // 62 days: past 30 × maxMeses even with a daylight-saving hour
		elegirFecha(pendiente, R.id.pickDate, lejos.get(Calendar.YEAR), lejos.get(Calendar.MONTH), lejos.get(Calendar.DAY_OF_MONTH));
		assertEquals("Fecha", texto(pendiente, R.id.pickDate));

		// 45 and then 60 days ahead are both taken and shown as dd/MM/yyyy. With the 62-day case
		// refused above, this puts the limit at 60 days, that is 30 × maxMeses (2). trim drops any
		// spaces around the label's text.
		Calendar cerca = (Calendar) hoy.clone();
		cerca.add(Calendar.DAY_OF_MONTH, 45); // more than one month, within two
		elegirFecha(pendiente, R.id.pickDate, cerca.get(Calendar.YEAR), cerca.get(Calendar.MONTH), cerca.get(Calendar.DAY_OF_MONTH));
		assertEquals(String.format("%1$td/%1$tm/%1$tY", cerca), texto(pendiente, R.id.pickDate).trim());
		cerca.add(Calendar.DAY_OF_MONTH, 15); // 60 days, the last one allowed
		elegirFecha(pendiente, R.id.pickDate, cerca.get(Calendar.YEAR), cerca.get(Calendar.MONTH), cerca.get(Calendar.DAY_OF_MONTH));
		assertEquals(String.format("%1$td/%1$tm/%1$tY", cerca), texto(pendiente, R.id.pickDate).trim());
	}

	@Test
	public void fracasoConMotivoLaCierraComoFracasada() throws Exception {
		OportunidadPendiente pendiente = abrir(misOportunidades(), 0, OportunidadPendiente.class);
		// Position 1 is failure, which leads to opFracasada to ask for the reason. Accepting with
		// the reason empty is refused with a toast.
		elegir(pendiente, R.id.situation, 1); // fracaso
		pendiente.findViewById(R.id.aceptar_button).performClick();
		opFracasada fracaso = siguiente(pendiente, opFracasada.class);

		fracaso.findViewById(R.id.acept_button).performClick();
		assertEquals("Introduzca un motivo de cierre.", ShadowToast.getTextOfLatestToast());

		((EditText) fracaso.findViewById(R.id.motivo)).setText("El cliente ya ha comprado otra caldera");
		// With a reason filled in, the close goes through and the list reopens with one pending
		// opportunity left.
		fracaso.findViewById(R.id.acept_button).performClick();
		esperar();
		MisOportunidades lista = siguiente(fracaso, MisOportunidades.class);
		assertEquals(1, lista.getListAdapter().getCount());

		// Closed with failure (position 2) now gives two rows. Row 0 is R24-0001, which was not
		// among the closed ones before this test closed it.
		ResultOportunidades fracasadas = buscar(lista, false, 2); // cerradas, fracaso
		assertEquals(2, fracasadas.getListAdapter().getCount());
		assertEquals("R24-0001 (Reposición)", texto(fila(fracasadas, 0), R.id.idoportunidad));
	}

	@Test
	public void exitoConNumeroValidoLaCierraYAbreLaNuevaGarantiaYUnoRechazadoAvisa() throws Exception {
		MisOportunidades lista = misOportunidades();
		OportunidadPendiente pendiente = abrir(lista, 1, OportunidadPendiente.class);
		// Position 2 is success, which shows the manual entry area. manualmente and validate are
		// called directly with a null view, as click handlers.
		elegir(pendiente, R.id.situation, 2); // éxito
		assertEquals(View.VISIBLE, pendiente.findViewById(R.id.linearManual).getVisibility());
		pendiente.manualmente(null);

		((EditText) pendiente.findViewById(R.id.numserie)).setText("SD1001"); // registered already
		// ValidarNumSerie is still started for a duplicate, but it reports it in a toast and
		// finishes without going further.
		pendiente.validate(null);
		ValidarNumSerie validar = siguiente(pendiente, ValidarNumSerie.class);
		assertEquals("Número de serie ya registrado", ShadowToast.getTextOfLatestToast());
		assertTrue(validar.isFinishing());

		((EditText) pendiente.findViewById(R.id.numserie)).setText("sd1003");
		// Lower case is accepted: the installation detail shows SD1003 upper-cased, and the
		// opportunity is now closed as won.
		pendiente.validate(null);
		validar = siguiente(pendiente, ValidarNumSerie.class);
		DetalleInstalacion detalle = siguiente(validar, DetalleInstalacion.class);
		assertEquals("SD1003", texto(detalle, R.id.numserie));
		// The first list screen is still alive, so buscar reuses it to search closed, won ones.
		// IX24-0002 heads that list.
		assertEquals("IX24-0002 (InstalXpert)", texto(fila(buscar(lista, false, 1), 0), R.id.idoportunidad)); // cerradas, éxito
	}

	@Test
	public void unNumeroEscaneadoSinSituacionTambienLaCierraComoGanada() throws Exception {
		// Registers an activity for the scan intent, so the app can start the scan and escanear
		// can answer it.
		instalarEscaner();
		MisOportunidades lista = misOportunidades();
		OportunidadPendienteNum num = abrir(buscar(lista, true, 2), 0, OportunidadPendienteNum.class);
		// escanear answers the scan with SD1004. ValidarNumSerie then starts with no situation
		// extra and still closes the opportunity as won.
		num.escanear(null);
		escanear(num, "SD1004");
		ValidarNumSerie validar = siguiente(num, ValidarNumSerie.class);
		assertFalse(validar.getIntent().hasExtra("situation"));

		DetalleInstalacion detalle = siguiente(validar, DetalleInstalacion.class);
		assertEquals("SD1004", texto(detalle, R.id.numserie));
		ResultOportunidades ganadas = buscar(lista, false, 1); // cerradas, éxito
		assertEquals("R24-0003 (Reposición)", texto(fila(ganadas, 0), R.id.idoportunidad));
	}

	@Test
	public void elNumeroPendienteTecleadoEnMinusculasSigueConTecladoDeTexto() throws Exception {
		OportunidadPendienteNum num = abrir(buscar(misOportunidades(), true, 2), 0, OportunidadPendienteNum.class);
		num.manualmente(null);
		EditText numserie = (EditText) num.findViewById(R.id.etNumSerie);
		// The field reads back what was typed in upper case. Its input class remains plain text,
		// not a number pad.
		numserie.setText("sd1004");
		assertEquals("SD1004", numserie.getText().toString());
		assertEquals(InputType.TYPE_CLASS_TEXT, numserie.getInputType() & InputType.TYPE_MASK_CLASS);
	}

	@Test
	public void elNumeroPendienteDejaPasarElVolumenYSaleConAtras() throws Exception {
		OportunidadPendienteNum num = abrir(buscar(misOportunidades(), true, 2), 0, OportunidadPendienteNum.class);
		// Volume keys are not consumed, so the system still gets them. Back is consumed and ends
		// the screen with result code 1, the value of Activity.RESULT_FIRST_USER.
		assertFalse(num.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertTrue(num.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(num).getResultCode());
	}

	// ---------------------------------------------------------------- helpers

	private static MisOportunidades misOportunidades() throws Exception {
		// Every test starts from the app's launch screen, logging in as the demo user and opening
		// the list from the Menu.
		Menu menu = entrar("demo", "demo1234");
		menu.misOportunidades(null);
		return siguiente(menu, MisOportunidades.class);
	}

	/** Searches open or closed ones with the situation at that spinner position. */
	private static ResultOportunidades buscar(MisOportunidades lista, boolean abiertas, int situacion) {
		BuscarOportunidad buscar = abrirBusqueda(lista);
		// The open/closed radio is clicked and the looper idled before the situation is picked.
		// The pick then applies to the screen as the radio left it.
		buscar.findViewById(abiertas ? R.id.radioAbiertas : R.id.radioCerradas).performClick();
		esperar();
		elegir(buscar, R.id.situation, situacion);
		buscar.findViewById(R.id.buscar_button).performClick();
		return siguiente(buscar, ResultOportunidades.class);
	}

	private static BuscarOportunidad abrirBusqueda(MisOportunidades lista) {
		// Calls the list screen's own onClick with the search button's view to open
		// BuscarOportunidad.
		lista.onClick(lista.findViewById(R.id.buttonsearch));
		return siguiente(lista, BuscarOportunidad.class);
	}

	private static void elegir(Activity a, int spinner, int posicion) {
		Spinner s = (Spinner) a.findViewById(spinner);
		// esperar idles the main looper, so any work the new selection sets off runs before the
		// caller goes on.
		s.setSelection(posicion);
		esperar();
	}

	private static View fila(ListActivity a, int posicion) {
		ListView lv = a.getListView();
		// Builds the row afresh from the adapter with nothing to reuse, so it reflects the data at
		// that position, not what is drawn on screen.
		return lv.getAdapter().getView(posicion, null, lv);
	}

	private static <T extends Activity> T abrir(ListActivity a, int posicion, Class<T> clase) {
		ListView lv = a.getListView();
		// Fires the list's item click with the row view, its position, and the position again as
		// the row id.
		lv.performItemClick(fila(a, posicion), posicion, posicion);
		return siguiente(a, clase);
	}
}
