package com.dallefen.saunierduval;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dallefen.saunierduval.beans.Producto;

/**
 * Adapter that shows an array of Producto as ProductoItem rows; the array is held by reference,
 * not copied.
 */
public class ProductoAdapter extends BaseAdapter { 

	private Producto[] nseries;
	private Context context;
	
     public ProductoAdapter(Context context, Producto[] ninstalaciones) { 
         this.nseries = ninstalaciones;
     	this.context=context;
     } 

     @Override 
     public int getCount() { 
     	// A null array is treated as an empty list, so the list shows no rows instead of failing.
     	return ((nseries != null) ? nseries.length : 0); 
     } 

     public Producto getItem(int position) { 
        return ((nseries == null) ? null : nseries[position]);
     } 
 
     @Override 
     public long getItemId(int position) { 
        return position; 
     } 

     @Override 
     public View getView(int position, View convertView, ViewGroup parent) { 
         ProductoItem si;
         
         if (convertView == null) {
        	 // The layout productoitem must have ProductoItem as its root, or this cast throws
        	 // ClassCastException.
        	 si = (ProductoItem)View.inflate(context, R.layout.productoitem, null);
         } else {
        	 si = (ProductoItem) convertView;
         }
         
    	 ////////////////////////////////////////////////////////////////////////////////////////
 		//CARGAMOS LOS VALORES QUE QUEREMOS MOSTRAR EN EL ITEM.
 		////////////////////////////////////////////////////////////////////////////////////////
 	    
         si.setMovimientoSaldo(nseries[position]);
         return si;
         
     } 
     
     /**
      * Call after changing the contents of the held array so the list redraws.
      */
     public void forceReload() {
 		notifyDataSetChanged();
 	}
     


}
