/*
 * Shows one datosReposicion record as a list row with text lines for its number and origin, date,
 * name, address, town and phone, plus a status icon and status text. onFinishInflate looks up the
 * child views once, so setBusquedaOportunidad can run only after the layout has been inflated.
 * setBusquedaOportunidad fills every child from the record and keeps the record so
 * getBusquedaReposicio can return it later, for example when a row is tapped.
 */
package com.dallefen.saunierduval;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallefen.saunierduval.beans.datosReposicion;

public class OportunidadItem extends RelativeLayout {
	
	private TextView idoportunidad;
	private TextView fecha;
	private TextView nombre;
	private TextView direccion;
	private TextView poblacion;
	private TextView telefono;
	private ImageView tick;
	private TextView textoTick;
	private datosReposicion dR;
	
	public OportunidadItem(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate(){
		super.onFinishInflate();
		// Every one of these ids must exist in the inflated layout. Until this method runs, all of
		// these fields are null.
		idoportunidad=(TextView)findViewById(R.id.idoportunidad);
		fecha=(TextView)findViewById(R.id.fechaoportunidad);
		nombre=(TextView)findViewById(R.id.nombre);
		direccion=(TextView)findViewById(R.id.direccion);
		poblacion=(TextView)findViewById(R.id.poblacion);
		telefono=(TextView)findViewById(R.id.telefono);
		tick=(ImageView)findViewById(R.id.tickoportunidad);
		textoTick=(TextView)findViewById(R.id.textotick);
	}
	
	public void setBusquedaOportunidad(datosReposicion mR){
		String pobl = "";
		String orig = "";
		String nom = "";
		dR=mR;
		
		// Every field is rewritten on each call, because the view may be a recycled row; a null
		// date, address or phone empties its text.
		if (mR.getNumReposicion()!=null){
        	// Example: number "123" and origin "InstalXpert" give "123 (InstalXpert)". Any other
        	// non-null origin gives "123 (Reposición)". A null number with origin "InstalXpert"
        	// gives just "(InstalXpert)".
        	orig = mR.getNumReposicion()+" ";
        }
        if (mR.getOrigen()!=null){
        	if (mR.getOrigen().equals("InstalXpert")){
        		orig=orig+"("+mR.getOrigen()+")";
        	}else{
        		orig=orig+"(Reposición)";
        	}
        }
        idoportunidad.setText(orig);
		
		if (mR.getFecha()!=null){
        	fecha.setText(mR.getFecha());
        }else{
        	fecha.setText("");
        }
        
        if (mR.getNombrePart()!=null){
        	
        	// The trailing space stays even when the surname is null, so "Ana" alone is shown as
        	// "Ana ".
        	nom = mR.getNombrePart()+" ";
        }

        if (mR.getApellidosPart()!=null){
        	nom = nom + mR.getApellidosPart();
        }
        
        nombre.setText(nom);
        
        if (mR.getDireccionPart()!=null){
        	direccion.setText(mR.getDireccionPart());
        }else{
        	direccion.setText("");
        }
		
        if (mR.getPoblacionPart()!=null){
        	// Example: town "Girona", postcode "17001" and province "Girona" give "Girona - 17001
        	// (Girona)". Each part is skipped when it is null.
        	pobl = mR.getPoblacionPart()+" - ";
        }
        
        if (mR.getCpPart()!=null){
        	pobl = pobl + mR.getCpPart() + " ";
        }
        
        if (mR.getNombreProvPart()!=null){
        	pobl =pobl + "("+mR.getNombreProvPart()+")";
        }
        
        poblacion.setText(pobl);
        
        if (mR.getTelefonoPart()!=null){
        	telefono.setText("tlf: " + mR.getTelefonoPart());	
        }else{
        	telefono.setText("");
        }
        
        // Records still to be updated get the pending icon, and the status code chooses their
        // text. Other records get their icon from the code: "1" shows a tick, and "0", "4" and "7"
        // show the error icon. getSituacion is dereferenced here without a check, so it must be
        // non-null whenever a record is not pending.
        if (mR.isEsReposAActualizar()){
        	tick.setImageResource(R.drawable.pendiente);
        	if (mR.getSituacion().equals("3")){
        		textoTick.setText(R.string.oportunidad_pendiente_num_serie);
        	}else if (mR.getSituacion().equals("2")){
        		textoTick.setText(R.string.oportunidad_pendiente);
    		}else if (mR.getSituacion().equals("5")){
    			textoTick.setText(R.string.oportunidad_usuario_contactado);
    		}else if (mR.getSituacion().equals("6")){
    			textoTick.setText(R.string.oportunidad_usuario_visitado);
    		}else if (mR.getSituacion().equals("8")){
    			// The postponement date is appended straight after the string resource with no
    			// separator added. Any spacing has to come from the resource text itself.
    			String strPosp = getResources().getString(R.string.oportunidad_pospuesto_usuario) + mR.getFechaPospuesta();
    			textoTick.setText(strPosp);
    		}else if (mR.getSituacion().equals("9")){
    			textoTick.setText(R.string.oportunidad_presu_entregado);
    		}else if (mR.getSituacion().equals("10")){
    			textoTick.setText(R.string.oportunidad_presu_aceptado);
    		}else if (mR.getSituacion().equals("11")){
    			String strFinancia = getResources().getString(R.string.oportunidad_proceso_financia) + mR.getFechaPospuesta();
    			textoTick.setText(strFinancia);
    		}
        }else if (mR.getSituacion().equals("1")){
        	tick.setImageResource(R.drawable.tick);
        	textoTick.setText(R.string.oportunidad_exito);
        }else if (mR.getSituacion().equals("0")){
        	tick.setImageResource(R.drawable.error);
        	textoTick.setText(R.string.oportunidad_fracaso);
        }
        else if (mR.getSituacion().equals("4")){
        	tick.setImageResource(R.drawable.error);
        	textoTick.setText(R.string.oportunidad_rechazado);
        }
        else if (mR.getSituacion().equals("7")){
        	tick.setImageResource(R.drawable.error);
    		textoTick.setText(R.string.oportunidad_usuario_no_visita);
        }
	}
	
	/**
	 * Returns the record last passed to setBusquedaOportunidad, or null if it has not been called
	 * yet.
	 */
	public datosReposicion getBusquedaReposicio(){
		return dR;
	}

}
