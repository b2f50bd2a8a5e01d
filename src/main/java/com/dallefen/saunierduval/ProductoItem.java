/*
 * Shows one product row. onFinishInflate finds four text views in the inflated layout, and
 * setMovimientoSaldo writes the product's description, date, points and quantity into them and
 * keeps the product for getMovimientoSaldo. setMovimientoSaldo has to run after inflation has
 * finished, because the text views are only looked up there.
 */
package com.dallefen.saunierduval;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallefen.saunierduval.beans.Producto;

public class ProductoItem extends RelativeLayout {

			
	private TextView descripcion;

	private TextView fecha;
	private TextView euros;
	private TextView cantidad;
	private Producto ms;
	private Context context;
	
	public ProductoItem(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
	}
	
	@Override 
	protected void onFinishInflate () {
		super.onFinishInflate();
		descripcion = (TextView) findViewById(R.id.nombresaldo);
		fecha = (TextView) findViewById(R.id.fechasaldo);
		euros = (TextView) findViewById(R.id.preciosaldo);
		cantidad = (TextView) findViewById(R.id.cantidadsaldo);
	}
	
	public void setMovimientoSaldo(Producto ms) {
		this.ms=ms;
		if (ms.getDescripcion()!=null) {
			// Line-break tags in the description become real newlines, so the text view shows them
			// as separate lines.
			descripcion.setText(ms.getDescripcion().replaceAll("<br/>", "\n"));
		}
		if (ms.getFecha()!=null) {
			fecha.setText(ms.getFecha().toString());
		}
		if (ms.getPuntos()!=null) {
			// Type "2" puts a minus in front of the points, so 50 points show as "- 50 ptos".
			// getTipo is compared directly, so it must not be null whenever points are present.
			if (ms.getTipo().equals("2")) {
				euros.setText("- "+ms.getPuntos().toString()+" ptos");
			} else {
				euros.setText(ms.getPuntos().toString()+" ptos");
			}
		}
		if (Integer.toString(ms.getCantidad())!=null) {
			// A quantity of 3 is shown as "(3)".
			cantidad.setText("("+Integer.toString(ms.getCantidad())+")");
		}
		
	}
	
	public Producto getMovimientoSaldo() {
		return ms;		
	}
}
