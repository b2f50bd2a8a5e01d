/*
 * Drives the points-gift screens under Robolectric: the catalogue by category, a gift's detail and
 * request, the outcome screen, the balance and the history of requested gifts. Most tests log in
 * as the demo user, who starts with 650 points. They reach a gift through the detalle helper
 * (Menu, Regalos, category spinner, ListaRegalos, row), then request it through escribir or
 * solicitar. Two tests build a screen directly from an Intent to reach states the normal path does
 * not give: a detail with no loaded balance, and a failed outcome with no message.
 */
package com.dallefen.saunierduval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Gifts for points: catalogue by category, gift detail and request, outcome screen, requested gifts. */
public class RegalosTest extends PruebaApp {
	/**
	 * Used both as the detail screen's own toast and as the service's refusal text shown on the
	 * outcome screen.
	 */
	private static final String SIN_PUNTOS = "No tiene puntos suficientes para pedir el regalo y las unidades indicadas.";

	@Test
	public void elCatalogoMuestraSaldoCategoriasYSusRegalosEnVerdeSoloSiAlcanzan() throws Exception {
		Menu menu = entrar("demo", "demo1234");
		menu.regalos(null);
		Regalos regalos = siguiente(menu, Regalos.class);

		// The category spinner has a header item "Categorías" at 0, followed by three categories.
		assertEquals("Sr. Javier Martín Gómez, actualmente tiene", texto(regalos, R.id.nombreusuario));
		assertEquals("650 ptos", texto(regalos, R.id.saldousuario));
		Spinner categorias = regalos.findViewById(R.id.spinner_categorias);
		assertEquals(4, categorias.getCount());
		assertEquals("Categorías", categorias.getItemAtPosition(0));
		assertEquals("Herramientas", categorias.getItemAtPosition(1));

		// setSelection(1, false) picks the first real category without animation, and that
		// selection opens ListaRegalos.
		categorias.setSelection(1, false);
		esperar();
		ListaRegalos lista = siguiente(regalos, ListaRegalos.class);

		assertEquals("Herramientas", texto(lista, R.id.categoria));
		assertEquals("650 ptos", texto(lista, R.id.saldousuario));
		ListView filas = lista.getListView();
		assertEquals(3, filas.getChildCount());
		String[] nombres = { "Linterna LED", "Maletín de herramien", "Taladro percutor" };
		String[] puntos = { "100", "600", "1500" };
		// A row gets the green border only when its points fit the 650 balance: 100 and 600 do,
		// 1500 does not.
		int[] fondos = { R.drawable.borde_datos_verde, R.drawable.borde_datos_verde, R.drawable.borde_datos };
		for (int i = 0; i < 3; i++) {
			View fila = filas.getChildAt(i);
			assertEquals(nombres[i], texto(fila, R.id.nombreregalo));
			assertEquals(puntos[i], texto(fila, R.id.puntosregalo));
			assertEquals(fondos[i], shadowOf(fila.findViewById(R.id.regalofondo).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void pedirUnRegaloQueAlcanzaMuestraElExitoYBajaElSaldo() throws Exception {
		DetalleRegalo detalle = detalle(entrar("demo", "demo1234"), 0);

		assertEquals("Linterna LED", texto(detalle, R.id.nombreregalo));
		assertEquals("- 100 Puntos", texto(detalle, R.id.puntosregalo));
		ImageView imagen = detalle.findViewById(R.id.imagenregalo);
		assertEquals(64, ((BitmapDrawable) imagen.getDrawable()).getBitmap().getWidth());

		// Two units at 100 points spend 200, so the Saldo screen shows 650 − 200 = 450.
		RegaloRecibido recibido = solicitar(detalle, "2");
		assertEquals("Su regalo se ha solicitado correctamente", texto(recibido, R.id.texto1));

		assertTrue(recibido.findViewById(R.id.saldo).performClick());
		Saldo saldo = siguiente(recibido, Saldo.class);
		assertEquals("450 ptos", texto(saldo, R.id.saldousuario));
	}

	@Test
	public void sinPuntosParaLasUnidadesNoSeEnviaNada() throws Exception {
		Menu menu = entrar("demo", "demo1234");
		DetalleRegalo detalle = detalle(menu, 0);
		// Seven units at 100 need 700, more than 650, so a toast refuses them. An empty amount
		// gets its own toast, and neither case starts a screen.
		escribir(detalle, "7");
		assertEquals(SIN_PUNTOS, ShadowToast.getTextOfLatestToast());
		escribir(detalle, "");
		assertEquals("Seleccione una cantidad", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(detalle).getNextStartedActivity());

		// Row 2 costs 1500, above the balance, so its detail hides the request button and the
		// units row.
		DetalleRegalo caro = detalle(menu, 2);
		assertEquals(View.INVISIBLE, caro.findViewById(R.id.solicitar).getVisibility());
		assertEquals(View.INVISIBLE, caro.findViewById(R.id.unidadesrow).getVisibility());

		// The balance is still 650, since no request was sent.
		menu.miSaldo(null);
		assertEquals("650 ptos", texto(siguiente(menu, Saldo.class), R.id.saldousuario));
	}

	@Test
	public void pedirSinSaldoCargadoAvisaSinPuntos() throws Exception {
		Menu menu = entrar("demo", "demo1234");
		// Starts the detail directly with a 100-point price and editable set, skipping the
		// catalogue.
		Intent i = new Intent(menu, DetalleRegalo.class).putExtra("puntos", "100").putExtra("editable", true);
		// No answer to the balance request, so no balance is stored yet.
		servidor.parar();
		DetalleRegalo detalle = Robolectric.buildActivity(DetalleRegalo.class, i).setup().get();
		// A single unit of 100 is still refused with the same toast as a short balance.
		escribir(detalle, "1");

		assertEquals(SIN_PUNTOS, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unPedidoQueElServicioRechazaMuestraSuMensaje() throws Exception {
		DetalleRegalo detalle = detalle(entrar("demo", "demo1234"), 1);
		// The first unit of row 1 succeeds and spends its 600 points.
		solicitar(detalle, "1");

		// The screen still holds the balance it loaded (650), so only the service sees that 50 are left.
		RegaloRecibido recibido = solicitar(detalle, "1");

		// The refusal shows the service's message, the apology line and the error image.
		assertEquals(SIN_PUNTOS, texto(recibido, R.id.texto1));
		assertEquals(recibido.getString(R.string.disculpe), texto(recibido, R.id.texto2));
		ImageView imagen = recibido.findViewById(R.id.imgresult);
		assertEquals(R.drawable.error, shadowOf(imagen.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void unFalloSinMensajeMuestraElTextoDeError() {
		// resultado 0 comes with no message extra, so the screen falls back to its own error
		// string.
		Intent fallo = new Intent().putExtra("resultado", 0);
		RegaloRecibido recibido = Robolectric.buildActivity(RegaloRecibido.class, fallo).setup().get();

		assertEquals(recibido.getString(R.string.errorpedirregalo), texto(recibido, R.id.texto1));
	}

	@Test
	public void elHistorialMuestraLosPedidosYAbreSuDetalleSinPoderPedir() throws Exception {
		RegaloRecibido recibido = solicitar(detalle(entrar("demo", "demo1234"), 0), "1");
		recibido.goToRegalos(null);
		Regalos regalos = siguiente(recibido, Regalos.class);
		regalos.validar(null);
		HistorialRegalos historial = siguiente(regalos, HistorialRegalos.class);

		ListView filas = historial.getListView();
		assertEquals(2, filas.getChildCount());
		assertEquals("05/04/2024", texto(filas.getChildAt(0), R.id.fecharegalo));
		// The new order carries the day the test runs, in the dd/MM/yyyy form the rows use.
		String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		View fila = filas.getChildAt(1);
		assertEquals("Linterna LED", texto(fila, R.id.nombreregalo));
		assertEquals("100", texto(fila, R.id.puntosregalo));
		assertEquals(hoy, texto(fila, R.id.fecharegalo));

		// Opening a requested gift shows it read-only: a "requested on" date line and no request
		// button.
		assertTrue(fila.findViewById(R.id.regalorow).performClick());
		DetalleRegalo detalle = siguiente(historial, DetalleRegalo.class);
		assertEquals("Linterna LED", texto(detalle, R.id.nombreregalo));
		assertEquals("- Solicitado el " + hoy, texto(detalle, R.id.fecharegalo));
		assertEquals(View.INVISIBLE, detalle.findViewById(R.id.solicitar).getVisibility());
	}

	@Test
	public void sinPedidosElHistorialLoAvisa() throws Exception {
		// A user with no orders gets the empty message and an empty list.
		Menu menu = entrar("sinopor", "sinopor1");
		menu.regalos(null);
		Regalos regalos = siguiente(menu, Regalos.class);
		regalos.validar(null);
		HistorialRegalos historial = siguiente(regalos, HistorialRegalos.class);

		assertEquals(View.VISIBLE, historial.findViewById(R.id.sinregalos).getVisibility());
		assertEquals(0, historial.getListView().getCount());
	}

	/** Opens the given gift of the first category (Herramientas) from the Menu. */
	private static DetalleRegalo detalle(Menu menu, int fila) {
		menu.regalos(null);
		Regalos regalos = siguiente(menu, Regalos.class);
		((Spinner) regalos.findViewById(R.id.spinner_categorias)).setSelection(1, false);
		esperar();
		ListaRegalos lista = siguiente(regalos, ListaRegalos.class);
		assertTrue(lista.getListView().getChildAt(fila).findViewById(R.id.regalorow).performClick());
		return siguiente(lista, DetalleRegalo.class);
	}

	private static void escribir(DetalleRegalo detalle, String unidades) {
		((EditText) detalle.findViewById(R.id.unidades)).setText(unidades);
		// performClick must report that the click was handled. esperar then lets the check or the
		// request finish.
		assertTrue(detalle.findViewById(R.id.solicitar).performClick());
		esperar();
	}

	private static RegaloRecibido solicitar(DetalleRegalo detalle, String unidades) {
		escribir(detalle, unidades);
		// solicitar expects the request to reach RegaloRecibido, whereas escribir alone is used
		// where nothing must start.
		return siguiente(detalle, RegaloRecibido.class);
	}
}
