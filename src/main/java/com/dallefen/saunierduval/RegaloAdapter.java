/*
 * Lists gifts against the user's point balance. Each row is a RegaloItem, inflated from
 * regalo_lista_item or recycled, and is filled with the gift at that position. Its frame turns
 * green when the gift costs no more than the balance and stays plain otherwise. The balance is
 * fixed when the adapter is built, so a new balance needs a new adapter.
 */
package com.dallefen.saunierduval;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dallefen.saunierduval.beans.regaloJaxWs;

public class RegaloAdapter extends BaseAdapter { 

	private regaloJaxWs[] regalos;
	private Context context;
	/**
	 * The points balance that getView compares with each gift's cost to choose the row frame.
	 */
	private int saldo;
	
     public RegaloAdapter(Context context, regaloJaxWs[] regalos, int saldo) { 
         this.regalos = regalos;
     	this.context=context;
     	this.saldo=saldo;
     } 

     @Override 
     public int getCount() { 
     	return regalos.length; 
     } 

     public regaloJaxWs getItem(int position) { 
        return ((regalos == null) ? null : regalos[position]);
     } 
 
     @Override 
     public long getItemId(int position) { 
        // The array index is the row id.
        return position; 
     } 

     @Override 
     public View getView(int position, View convertView, ViewGroup parent) { 
    
         RegaloItem si;
         
         if (convertView == null) {
        	 si = (RegaloItem)View.inflate(context, R.layout.regalo_lista_item, null);
         } else {
        	 si = (RegaloItem) convertView;
         }
         
    	 ////////////////////////////////////////////////////////////////////////////////////////
 		//CARGAMOS LOS VALORES QUE QUEREMOS MOSTRAR EN EL ITEM.
 		////////////////////////////////////////////////////////////////////////////////////////
 	    
         si.setRegalo(regalos[position]);
         
         regaloJaxWs reg = regalos[position];
         
         Log.d("SALDO", String.valueOf(saldo));
 	    Log.d("PUNTOS REGALO", String.valueOf(reg.getPuntosRegalo()));
 	    
         // With a balance of 300, a 300-point gift gets the green frame and a 301-point gift gets
         // the plain one. Both branches set the frame, which matters because a recycled row would
         // otherwise keep the frame of its previous gift.
         if (reg.getPuntosRegalo()<=saldo) {
        	 
 	    	si.setVerde();
 	    	
 	    	
 	    } else {
 	    	si.setBlanco();
 	    	}
         
         return si;
         
     } 
     
     /**
      * Redraws the rows from the same array and the same balance.
      */
     public void forceReload() {
 		notifyDataSetChanged();
 	}
     


}
