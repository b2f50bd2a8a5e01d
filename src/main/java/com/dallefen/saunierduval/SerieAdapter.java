/*
 * Feeds a list view from an array of warranty beans. The count and the items come straight from
 * the array, and the item id is the position. Each row is a reused or newly inflated detail box,
 * filled with the serial number, description, registration date and points.
 */
package com.dallefen.saunierduval;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallefen.saunierduval.beans.garantiaJaxWs;

public class SerieAdapter extends BaseAdapter {

	/**
	 * Held as given, not copied, and must be non-null because getCount reads its length.
	 */
	private garantiaJaxWs[] datos;
	private Context context;

	public SerieAdapter(Context context, garantiaJaxWs[] datos) {
		this.datos = datos;
		this.context = context;
	}

	/** {@inheritDoc} */
	@Override
	public int getCount() {
		return datos.length;
	}

	/** {@inheritDoc} */
	@Override
	public garantiaJaxWs getItem(int position) {
		return datos[position];
	}

	/** {@inheritDoc} */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/** {@inheritDoc} */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View fila = convertView;
		// Reuses the recycled row when the list offers one and inflates only otherwise.
		if (fila == null) {
			fila = View.inflate(context, R.layout.detalleinstalacionbox, null);
		}
		garantiaJaxWs garantia = datos[position];
		((TextView) fila.findViewById(R.id.numserie)).setText(garantia.getNumSerie());
		((TextView) fila.findViewById(R.id.modelo)).setText(garantia.getDescripcion());
		((TextView) fila.findViewById(R.id.fecha)).setText(garantia.getFechaAlta());
		((TextView) fila.findViewById(R.id.puntos)).setText(Integer.toString(garantia.getPuntos()) + " ptos");
		return fila;
	}

}
