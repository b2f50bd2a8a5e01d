/*
 * Robolectric tests of the member-area screens reached from the menu. Datos is checked on both of
 * its tabs, switched by calling mostrarParticular and mostrarEmpresa directly, and saved data is
 * reread by opening a fresh Datos. The date dialogs of Saldo feed SaldoMovimientos, whose rows
 * filas flattens to text. The remaining tests cover a stopped server, the two Promos web pages and
 * the help video intent.
 */
package com.dallefen.saunierduval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Member area: Mis datos, Mi saldo, the points statement, Promociones and Ayuda. */
public class AreaSocioTest extends PruebaApp {

	@Test
	public void misDatosMuestraLaFichaDelSocio() throws Exception {
		Datos datos = abrirDatos(entrar("demo", "demo1234"));

		assertEquals("Javier Martín Gómez", texto(datos, R.id.nombreinst));
		assertEquals("Nº Instalador: 001001", texto(datos, R.id.numinst));
		assertEquals("Saldo Actual: 650 ptos", texto(datos, R.id.saldo));
		datos.mostrarParticular(null);
		assertEquals("Javier", texto(datos, R.id.usuario_nombre));
		assertEquals("Calle de Alcalá 120, 3º B", texto(datos, R.id.usuario_direccion));
		// The personal province spinner is checked by its item text and the company one below by
		// position; 28 is Madrid in the province order.
		assertEquals("Madrid", ((Spinner) datos.findViewById(R.id.spinner_prov_part)).getSelectedItem());
		assertEquals(View.VISIBLE, datos.findViewById(R.id.guardar).getVisibility());
		datos.mostrarEmpresa(null);
		assertEquals("Instalaciones Martín S.L.", texto(datos, R.id.e_nombre));
		assertEquals("916000002", texto(datos, R.id.empresa_telfno));
		assertEquals(28, ((Spinner) datos.findViewById(R.id.spinner_prov_empr)).getSelectedItemPosition());
		// The save button is hidden only on the company tab, and as INVISIBLE it keeps its place
		// in the layout.
		assertEquals(View.INVISIBLE, datos.findViewById(R.id.guardar).getVisibility());
	}

	@Test
	public void unDatoParticularGuardadoSeVeAlVolverAEntrar() throws Exception {
		Menu menu = entrar("demo", "demo1234");
		Datos datos = abrirDatos(menu);
		datos.mostrarParticular(null);
		((EditText) datos.findViewById(R.id.usuario_movil)).setText("699111222");
		((Spinner) datos.findViewById(R.id.spinner_prov_part)).setSelection(46);
		assertTrue(datos.findViewById(R.id.guardar).performClick());
		esperar();

		// A new Datos rereads the saved data rather than showing the edited screen. The untouched
		// company name proves that a personal save leaves the company data alone.
		Datos otra = abrirDatos(menu);
		assertEquals("699111222", texto(otra, R.id.usuario_movil));
		assertEquals("Valencia", ((Spinner) otra.findViewById(R.id.spinner_prov_part)).getSelectedItem());
		assertEquals("Instalaciones Martín S.L.", texto(otra, R.id.e_nombre));
	}

	@Test
	public void enterEnElMailDeEmpresaGuardaLaEmpresaYSinDatosAvisa() throws Exception {
		Menu menu = entrar("demo", "demo1234");
		Datos datos = abrirDatos(menu);
		datos.mostrarEmpresa(null);
		((EditText) datos.findViewById(R.id.e_loc)).setText("Leganés");
		// Only ACTION_DOWN is sent: Enter on the company mail field alone must trigger the company
		// save.
		datos.findViewById(R.id.e_mail).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		esperar();
		// Each check opens its own Datos, and the personal locality must still hold its old value
		// after the company save.
		assertEquals("Leganés", texto(abrirDatos(menu), R.id.e_loc));
		assertEquals("Madrid", texto(abrirDatos(menu), R.id.usuario_loc));

		datos.mostrarParticular(null);
		for (int id : new int[] { R.id.usuario_cp, R.id.usuario_direccion, R.id.usuario_loc, R.id.usuario_telfno,
				R.id.usuario_movil, R.id.usuario_fax, R.id.usuario_mail })
			((EditText) datos.findViewById(id)).setText("");
		((Spinner) datos.findViewById(R.id.spinner_prov_part)).setSelection(0);
		datos.findViewById(R.id.guardar).performClick();
		esperar();
		assertEquals("Todos los campos están vacios ", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(datos).getNextStartedActivity());
	}

	@Test
	public void unEnterEnElMailParticularGuardaUnaSolaVez() throws Exception {
		Datos datos = abrirDatos(entrar("demo", "demo1234"));
		datos.mostrarParticular(null);
		// Dialogs are counted before and after, so only those raised by this key press are
		// measured; one press, down and up, must send a single request.
		int dialogos = ShadowDialog.getShownDialogs().size();
		View mail = datos.findViewById(R.id.usuario_mail);
		mail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		mail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		esperar();

		// Each request shows its own loading dialog.
		assertEquals(dialogos + 1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void miSaldoMuestraElSaldoYBuscarAbreElExtractoDeLasFechas() throws Exception {
		Saldo saldo = abrirSaldo(entrar("demo", "demo1234"));
		assertEquals("Sr. Javier Martín Gómez, actualmente tiene", texto(saldo, R.id.nombreusuario));
		assertEquals("650 ptos", texto(saldo, R.id.saldousuario));

		// Takes day, month, year pairs with months counted from 1; see elegirFechas.
		elegirFechas(saldo, 1, 1, 2024, 5, 4, 2024);
		// The labels zero-pad the day and month, while the extras below carry them unpadded, e.g.
		// 1/1/2024.
		assertEquals("Fecha inicio: 01/01/2024", texto(saldo, R.id.fechainicio));
		assertEquals("Fecha fin: 05/04/2024", texto(saldo, R.id.fechafin));
		pulsar(saldo, "Buscar");
		// Buscar starts the statement for a result, so the intent is read from the for-result
		// queue.
		Intent i = shadowOf(saldo).getNextStartedActivityForResult().intent;
		assertEquals(SaldoMovimientos.class.getName(), i.getComponent().getClassName());
		assertEquals("1/1/2024", i.getStringExtra("start"));
		assertEquals("5/4/2024", i.getStringExtra("end"));

		pulsar(saldo, "Ver regalos");
		assertEquals(Regalos.class.getName(), shadowOf(saldo).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sinFechasBuscaTodoYConSoloLaFinalPideUnRango() throws Exception {
		Menu menu = entrar("demo", "demo1234");
		Saldo saldo = abrirSaldo(menu);
		// With no dates chosen the whole history is shown: the statement title says so and the
		// list holds all 4 movements.
		pulsar(saldo, "Buscar");
		SaldoMovimientos todos = siguiente(saldo, SaldoMovimientos.class);
		assertEquals("Todos tus movimientos", texto(todos, R.id.fechamovimientos));
		assertEquals(4, todos.getListAdapter().getCount());

		saldo = abrirSaldo(menu);
		// elegirFecha takes a 0-based month, so 3 is April and only 30 April is set, as the end
		// date.
		elegirFecha(saldo, R.id.fechafin, 2024, 3, 30);
		pulsar(saldo, "Buscar");
		// An end date without a start date is refused with a toast, and nothing is started.
		assertEquals("Introduce un rango de fechas ", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(saldo).getNextStartedActivity());
	}

	@Test
	public void elExtractoListaLosMovimientosDelRangoYUnoSoloSinMorir() throws Exception {
		Menu menu = entrar("demo", "demo1234");
		Saldo saldo = abrirSaldo(menu);
		elegirFechas(saldo, 1, 1, 2024, 30, 4, 2024);
		pulsar(saldo, "Buscar");
		SaldoMovimientos extracto = siguiente(saldo, SaldoMovimientos.class);

		assertEquals("Sr. Javier Martín Gómez, actualmente tiene", texto(extracto, R.id.nombreusuario));
		assertEquals("650 ptos", texto(extracto, R.id.saldousuario));
		assertEquals("Movimientos de 1/1/2024 a 30/4/2024", texto(extracto, R.id.fechamovimientos));
		List<String> filas = filas(extracto);
		assertEquals(3, filas.size());
		assertEquals("Garantía SD1001 Caldera Condens 25|10/01/2024|150 ptos|(1)", filas.get(0));
		assertEquals("Regalo: Linterna LED|05/04/2024|- 200 ptos|(2)", filas.get(2));

		saldo = abrirSaldo(menu);
		// From 1 to 30 April only the gift movement falls inside the range, so the statement must
		// build a list with a single row.
		elegirFechas(saldo, 1, 4, 2024, 30, 4, 2024);
		pulsar(saldo, "Buscar");
		List<String> una = filas(siguiente(saldo, SaldoMovimientos.class));
		assertEquals(1, una.size());
		assertEquals("Regalo: Linterna LED|05/04/2024|- 200 ptos|(2)", una.get(0));
	}

	@Test
	public void sinConexionMisDatosYElExtractoAvisan() throws Exception {
		Menu menu = entrar("demo", "demo1234");
		// The server is stopped after login, so the session is made first and every later request
		// in this test fails.
		servidor.parar();
		abrirDatos(menu);
		assertEquals("Error de conexión", ShadowToast.getTextOfLatestToast());
		// Cleared so that the next assertion can only see a toast raised by the statement.
		ShadowToast.reset();
		Saldo saldo = abrirSaldo(menu);
		pulsar(saldo, "Buscar");
		SaldoMovimientos extracto = siguiente(saldo, SaldoMovimientos.class);
		assertEquals("Error de conexión", ShadowToast.getTextOfLatestToast());
		// On a failed load the statement never sets an adapter.
		assertNull(extracto.getListAdapter());
	}

	@Test
	public void promocionesCargaSusDosPaginas() throws Exception {
		Menu menu = entrar("demo", "demo1234");
		menu.promociones(null);
		Promos promos = siguiente(menu, Promos.class);

		assertEquals("http://clientes.example/apps/club/publiapp_1.html",
				shadowOf((WebView) promos.findViewById(R.id.webview)).getLastLoadedUrl());
		assertEquals("http://clientes.example/apps/club/publiapp_2.html",
				shadowOf((WebView) promos.findViewById(R.id.webview2)).getLastLoadedUrl());
	}

	@Test
	public void ayudaAbreElVideo() throws Exception {
		Menu menu = entrar("demo", "demo1234");
		menu.ayuda(null);
		Ayuda ayuda = siguiente(menu, Ayuda.class);
		pulsar(ayuda, "Ver vídeo de ayuda");

		// The help button hands the video over through an implicit ACTION_VIEW intent typed
		// video/mp4.
		Intent video = shadowOf(ayuda).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("video/mp4", video.getType());
		assertEquals("http://clientes.vendor.example/apps/conecta/video.mp4", video.getDataString());
	}

	private static Datos abrirDatos(Menu menu) {
		// Menu handlers never read their View argument, so null is passed for the button.
		menu.misDatos(null);
		return siguiente(menu, Datos.class);
	}

	private static Saldo abrirSaldo(Menu menu) {
		menu.miSaldo(null);
		return siguiente(menu, Saldo.class);
	}

	/** Picks the start date, then the end date, on Saldo's date dialogs. */
	private static void elegirFechas(Saldo saldo, int d1, int m1, int a1, int d2, int m2, int a2) {
		// Converts to the 0-based month that elegirFecha expects and reorders to year, month, day,
		// so (1, 1, 2024) becomes 2024, 0, 1.
		elegirFecha(saldo, R.id.fechainicio, a1, m1 - 1, d1);
		elegirFecha(saldo, R.id.fechafin, a2, m2 - 1, d2);
	}

	/** Each row of the statement as description|date|points|units, built by the screen's adapter. */
	private static List<String> filas(SaldoMovimientos extracto) {
		ListAdapter adapter = extracto.getListAdapter();
		List<String> r = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build a fresh row for each position, so every
			// row is built and not only those the list has on screen.
			View fila = adapter.getView(i, null, extracto.getListView());
			// The fields are joined with |, e.g. a gift row reads description|05/04/2024|- 200
			// ptos|(2).
			r.add(texto(fila, R.id.nombresaldo) + "|" + texto(fila, R.id.fechasaldo) + "|"
					+ texto(fila, R.id.preciosaldo) + "|" + texto(fila, R.id.cantidadsaldo));
		}
		return r;
	}
}
