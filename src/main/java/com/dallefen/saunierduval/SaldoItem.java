/*
 * Row view for one balance movement, showing its name, date and amount. The three text views are
 * looked up once in onFinishInflate, so setMovimientoSaldo works only on an inflated row.
 */
package com.dallefen.saunierduval;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallefen.saunierduval.beans.MovimientoSaldo;

public class SaldoItem extends RelativeLayout  {
	

	private TextView nombre;
	private TextView fecha;
	private TextView euros;
	
	private MovimientoSaldo ms;
	private Context context;
	
	public SaldoItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		nombre = (TextView) findViewById(R.id.nombresaldo);
		fecha = (TextView) findViewById(R.id.fechasaldo);
		euros = (TextView) findViewById(R.id.preciosaldo);
    }
	
	/**
	 * Keeps the movement for getMovimientoSaldo and fills the row; the date and amount are printed
	 * with toString, so both must be non-null.
	 */
	public void setMovimientoSaldo(MovimientoSaldo ms) {
		this.ms = ms;
		nombre.setText(ms.getNombre());
		fecha.setText(ms.getFecha().toString());	
		euros.setText(ms.getEuros().toString());
	}
	
	public MovimientoSaldo getMovimientoSaldo() {
		return ms;
	}

}
