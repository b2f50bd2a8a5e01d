/*
 * Adapts a list of balance movements to a list view, one SaldoItem row per MovimientoSaldo.
 * getView inflates a row only when no recycled view is given, then binds the item at that
 * position.
 */
package com.dallefen.saunierduval;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dallefen.saunierduval.beans.MovimientoSaldo;

import java.util.ArrayList;
import java.util.List;

public class SaldoAdapter extends BaseAdapter {
	
	private ArrayList<MovimientoSaldo> movimientos;
	private Context context;
	
	public SaldoAdapter(Context context, List<MovimientoSaldo> ms) {
		
		// The list is cast, so the caller must pass an ArrayList; any other List type fails here
		// with ClassCastException.
		this.movimientos = (ArrayList<MovimientoSaldo>) ms;
		this.context = context;
	}

	@Override
	public int getCount() {
		return movimientos.size();
	}

	@Override
	public MovimientoSaldo getItem(int position) {
		return (movimientos == null) ? null : movimientos
				.get(position);
	}

	@Override
	public long getItemId(int position) {	
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SaldoItem view;
		if (convertView == null) {
			// Si no existe la vista, la inflamos
			view = (SaldoItem) View.inflate(context, R.layout.saldoitem, null);
		} else {
			// Si existe, no la inflamos y le pasamos la vista reutilizada
			view = (SaldoItem) convertView;
		}
		
		MovimientoSaldo item = movimientos.get(position);

		view.setMovimientoSaldo(item);

		return view;
	}
	
	/**
	 * Tells the list to redraw after the shared list has been changed in place.
	 */
	public void forceReload() {
		notifyDataSetChanged();
	}

}
