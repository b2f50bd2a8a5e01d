/*
 * Runs the app's first screen under Robolectric and, instead of asserting anything, saves a PNG of
 * it and prints the texts that are visible.
 */
package com.dallefen.saunierduval;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host against the stand-in web service: writes target/pantalla.png with
 * the first screen and prints the texts it shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque extends PruebaApp {

	@Test
	public void arrancar() throws Exception {
		Activity a = arrancarApp();
		View raiz = a.getWindow().getDecorView();
		// The class-level NATIVE graphics mode makes the draw call below paint real pixels into
		// this bitmap, which is sized to the window's decor view.
		Bitmap imagen = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
		raiz.draw(new android.graphics.Canvas(imagen));
		// The target folder must already exist. Try-with-resources closes the stream, and PNG
		// ignores the quality hint of 100.
		try (FileOutputStream out = new FileOutputStream(new File("target", "pantalla.png"))) {
			imagen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Pantalla: " + a.getClass().getSimpleName() + " (target/pantalla.png)");
		imprimir(raiz);
	}

	private static void imprimir(View v) {
		// isShown requires every ancestor to be visible, so texts inside hidden groups are skipped
		// even though the walk still descends into those groups. Buttons and EditTexts are printed
		// too, because they are TextView subclasses.
		if (v instanceof TextView && v.isShown()) {
			TextView t = (TextView) v;
			System.out.println("  " + t.getClass().getSimpleName() + ": " + t.getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				imprimir(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
