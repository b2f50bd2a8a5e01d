/*
 * Shows one gift in the catalogue. onFinishInflate finds the name and points text views and the
 * clickable table row. setRegalo fills them and attaches a click listener, and setVerde or
 * setBlanco swap the frame drawable. A click puts the gift's image, points, date, name and id into
 * extras, sets editable to true, and starts DetalleRegalo for a result through the Activity the
 * view was created with.
 */
package com.dallefen.saunierduval;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dallefen.saunierduval.beans.regaloJaxWs;

public class RegaloItem extends RelativeLayout {

			
	private TextView nombreRegalo;

	private TextView puntos;
	
	private regaloJaxWs ms;
	private Context context;
	private TableRow trow;
	private TableLayout tlayout;
	
	public RegaloItem(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
	}
	
	@Override 
	protected void onFinishInflate () {
		super.onFinishInflate();
		nombreRegalo = (TextView) findViewById(R.id.nombreregalo);
		puntos = (TextView) findViewById(R.id.puntosregalo);
		trow = (TableRow) findViewById(R.id.regalorow);
		
	}
	
	/**
	 * A view is not an Activity, so this method runs only when something calls it directly. It
	 * logs result code 2 and ignores every other code.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode==2) {			
			Log.d("OnResult", Integer.toString(resultCode));
		}
	}	
	
	public void setRegalo(regaloJaxWs ms) {
		this.ms=ms;
			
		String subtext;
		
		// Names longer than 20 characters keep only their first 20, so a 28-character name shows
		// characters 0 to 19.
		if (ms.getNombreRegalo().toString().length() > 20) {
			
			subtext = ms.getNombreRegalo().toString().substring(0,20);
		} else {
			subtext = ms.getNombreRegalo().toString();
		}			
		
		
		nombreRegalo.setText(subtext);
		
		puntos.setText(Integer.toString(ms.getPuntosRegalo()));
		
		// The listener captures the gift passed to this call, so a recycled row opens the gift it
		// currently shows.
		trow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Bundle b = new Bundle();
				b.putString("img", ms.getImagenRegalo());
				b.putString("puntos", Integer.toString(ms.getPuntosRegalo()));
				b.putString("fecha", ms.getFechaAlta());
				b.putString("nombre", ms.getNombreRegalo());
				b.putString("id", ms.getIdRegalo());
				// Editable is true here, while the history row sends false with the same keys.
				b.putBoolean("editable", true);
				
				Intent i = new Intent (context, DetalleRegalo.class);
				i.putExtras(b);				
				Activity act = (Activity)context;
				act.startActivityForResult(i,0);
				
			}
		});
		
	}
	
	public regaloJaxWs getRegalo() {
		return ms;
		
	}
	
	/**
	 * Looks up the frame table on every call and applies the green border. The adapter calls this
	 * when the gift's points fit within the balance.
	 */
	public void setVerde() {
		
		
		tlayout = (TableLayout)findViewById(R.id.regalofondo);
		
		tlayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.borde_datos_verde));
	}
	
	
	/**
	 * Puts back the plain border, which a recycled row needs if it was green for an earlier gift.
	 */
	public void setBlanco() {
		
		tlayout = (TableLayout)findViewById(R.id.regalofondo);
		tlayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.borde_datos));
	}
	
}
