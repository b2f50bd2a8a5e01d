/*
 * Feeds a list view with rows built from an array of Producto. Each row is either a ProductoItem
 * inflated from the productoitem layout or a recycled one, and is filled through
 * setMovimientoSaldo with the product at that position. A null array gives a count of zero, so the
 * list shows nothing.
 */
package com.dallefen.saunierduval;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dallefen.saunierduval.beans.Producto;

public class ProductoAdapter extends BaseAdapter { 

	private Producto[] productos;
	private Context context;
	
     public ProductoAdapter(Context context, Producto[] productos) { 
         this.productos = productos;
     	this.context=context;
     } 

     @Override 
     public int getCount() { 
     	// A null array counts as empty, so the list never asks getView for a row in that case.
     	return ((productos != null) ? productos.length : 0); 
     } 

     public Producto getItem(int position) { 
        return ((productos == null) ? null : productos[position]);
     } 
 
     @Override 
     public long getItemId(int position) { 
        // The array index serves as the row id, so ids stay stable only while the array order is
        // unchanged.
        return position; 
     } 

     @Override 
     public View getView(int position, View convertView, ViewGroup parent) { 
         ProductoItem si;
         
         // Only a missing convertView is inflated; a recycled view is cast back to ProductoItem,
         // since this adapter only ever hands out that row type.
         if (convertView == null) {
        	 si = (ProductoItem)View.inflate(context, R.layout.productoitem, null);
         } else {
        	 si = (ProductoItem) convertView;
         }
         
    	 ////////////////////////////////////////////////////////////////////////////////////////
 		//CARGAMOS LOS VALORES QUE QUEREMOS MOSTRAR EN EL ITEM.
 		////////////////////////////////////////////////////////////////////////////////////////
 	    
         si.setMovimientoSaldo(productos[position]);
         return si;
         
     } 
     
     /**
      * Asks the list to redraw its rows from the same array, for example after the products inside
      * it change.
      */
     public void forceReload() {
 		notifyDataSetChanged();
 	}
     


}
