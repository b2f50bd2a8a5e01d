/*
 * Lists gifts that were requested before. Each row is a RegaloHistoricoItem, inflated from
 * regalo_historico_lista or recycled, and is filled through setRegalo with the gift at that
 * position. Unlike the catalogue adapter, it takes no balance and never colours the rows.
 */
package com.dallefen.saunierduval;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dallefen.saunierduval.beans.regaloJaxWs;

public class RegaloHistoricoAdapter extends BaseAdapter { 

	private regaloJaxWs[] regalos;
	private Context context;
	
     public RegaloHistoricoAdapter(Context context, regaloJaxWs[] regalos) { 
         this.regalos = regalos;
     	this.context=context;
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
        // The row id is simply the array index.
        return position; 
     } 

     @Override 
     public View getView(int position, View convertView, ViewGroup parent) { 
         RegaloHistoricoItem si;
         
         // Recycled rows are reused as they come, because setRegalo overwrites all three texts and
         // the click listener, so nothing from the previous gift remains.
         if (convertView == null) {
        	 si = (RegaloHistoricoItem)View.inflate(context, R.layout.regalo_historico_lista, null);
         } else {
        	 si = (RegaloHistoricoItem) convertView;
         }
         
    	 ////////////////////////////////////////////////////////////////////////////////////////
 		//CARGAMOS LOS VALORES QUE QUEREMOS MOSTRAR EN EL ITEM.
 		////////////////////////////////////////////////////////////////////////////////////////
 	    
         si.setRegalo(regalos[position]);
         return si;
         
     } 
     
     /**
      * Asks the list to redraw its rows from the same array.
      */
     public void forceReload() {
 		notifyDataSetChanged();
 	}
     


}
