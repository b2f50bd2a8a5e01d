/*
 * Supplies an array of datosReposicion records to a list view as one row per element. Each row is
 * an OportunidadItem, either inflated from R.layout.oportunidaditem or taken from a recycled view,
 * and it is handed the record at its position. A null array counts as empty. The adapter keeps a
 * reference to the array, so forceReload shows any changes made to it in place.
 */
package com.dallefen.saunierduval;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dallefen.saunierduval.beans.datosReposicion;

public class OportunidadAdapter extends BaseAdapter {
	
	private datosReposicion[] datos;
	private Context context;

	public OportunidadAdapter(Context context, datosReposicion[] datos) {
		this.datos = datos;
		this.context = context;
	}

	/** {@inheritDoc} */
	@Override
	public int getCount() {
		// Returning 0 for a null array means getView, which indexes datos without a check, is
		// never asked for a row.
		return datos != null ? datos.length : 0;
	}

	/** {@inheritDoc} */
	@Override
	public datosReposicion getItem(int position) {
		return datos == null ? null :datos[position];
	}

	/** {@inheritDoc} */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/** {@inheritDoc} */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OportunidadItem oi;
		
		if (convertView == null) {
			// The cast works only if the root element of the oportunidaditem layout is an
			// OportunidadItem.
			oi = (OportunidadItem) View.inflate(context, R.layout.oportunidaditem, null);
		} else {
			oi = (OportunidadItem) convertView;
		}
					
		oi.setBusquedaOportunidad(datos[position]);

		return oi;
	}

	public void forceReload() {
		notifyDataSetChanged();
	}

}
