/*
 * Shows one entry of the gift history. onFinishInflate finds the name, points and date text views
 * and the clickable table row. setRegalo fills them from a gift and attaches a click listener. A
 * click packs the gift's image, points, date, description and id into extras, sets editable to
 * false, and opens DetalleRegalo for a result through the Activity the view was created with.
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
import android.widget.TableRow;
import android.widget.TextView;

import com.dallefen.saunierduval.beans.regaloJaxWs;

public class RegaloHistoricoItem extends RelativeLayout {

			
	private TextView nombreRegalo;

	private TextView puntos;
	private TextView fechasolicitud;
	private regaloJaxWs ms;
	private Context context;
	private TableRow trow;
	
	public RegaloHistoricoItem(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
	}
	
	@Override 
	protected void onFinishInflate () {
		super.onFinishInflate();
		nombreRegalo = (TextView) findViewById(R.id.nombreregalo);
		puntos = (TextView) findViewById(R.id.puntosregalo);
		fechasolicitud = (TextView) findViewById(R.id.fecharegalo);
		trow = (TableRow) findViewById(R.id.regalorow);
		
	}
	
	
	
	public void setRegalo(regaloJaxWs ms) {
		this.ms=ms;
			
		String subtext;
		
		// The description is cut to 20 characters: a 25-character description shows only
		// characters 0 to 19, while one of 20 or fewer shows in full.
		if (ms.getDescripcionRegalo().toString().length() > 20) {
			
			subtext = ms.getDescripcionRegalo().toString().substring(0,20);
		} else {
			subtext = ms.getDescripcionRegalo().toString();
		}			
		
		
		nombreRegalo.setText(subtext);
		
		puntos.setText(Integer.toString(ms.getPuntosRegalo()));
		fechasolicitud.setText(ms.getFechaAlta().toString());
		
		// Each call replaces the previous listener, so a recycled row opens the gift it now shows,
		// captured from this call's parameter.
		trow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Bundle b = new Bundle();
				b.putString("img", ms.getImagenRegalo());
				b.putString("puntos", Integer.toString(ms.getPuntosRegalo()));
				b.putString("fecha", ms.getFechaAlta());
				b.putString("nombre", ms.getDescripcionRegalo());
				b.putString("id", ms.getIdRegalo());
				// The history row passes editable as false, while the catalogue row passes true
				// for the same keys.
				b.putBoolean("editable", false);
				
				Log.d("Nombre: ", ms.getNombreRegalo());
				
				Intent i = new Intent (context, DetalleRegalo.class);
				i.putExtras(b);				
				// The cast needs the view to have been inflated with an Activity context, which
				// the adapter provides by passing its own context to View.inflate.
				Activity act = (Activity)context;
				act.startActivityForResult(i,0);
				
			}
		});		
	}
	
	public regaloJaxWs getRegalo() {
		return ms;
		
	}
	
}
