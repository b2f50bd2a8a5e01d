/*
 * Carries a numeric result code, a message and a garantiaJaxWs value, exposed to ksoap2 as
 * properties 0 to 2 that all three switch methods must number alike. Java serialization of an
 * instance succeeds only when garantia is null or itself serializable. setToDefault resets the
 * fields to 0, an empty string and null.
 */
package com.dallefen.saunierduval.beans;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RespuestaCerrarReposicion implements KvmSerializable, Serializable{
	private int idRespuesta;
	private String mensajeRespuesta;
	private garantiaJaxWs garantia;
	
	public RespuestaCerrarReposicion(){
		
	}
	
	public RespuestaCerrarReposicion(int idRespuesta, String mensajeRespuesta, garantiaJaxWs garantia){
		this.idRespuesta=idRespuesta;
		this.mensajeRespuesta=mensajeRespuesta;
		this.garantia=garantia;
	}
	
	public int getIdRespuesta(){
		return this.idRespuesta;
	}
	
	public void setIdRespuesta(int idRespuesta){
		this.idRespuesta=idRespuesta;
	}
	
	public String getMensajeRespuesta(){
		return this.mensajeRespuesta;
	}
	
	public void setMensajeRespuesta(String mensajeRespuesta){
		this.mensajeRespuesta=mensajeRespuesta;
	}
	
	public garantiaJaxWs getGarantia(){
		return this.garantia;
	}
	
	public void setGarantia(garantiaJaxWs garantia){
		this.garantia=garantia;
	}



	@Override
	public Object getProperty(int index) {
		Object res;
		// Indices other than 0, 1 and 2 return null; index 0 yields idRespuesta boxed as an
		// Integer.
		switch (index){
		case 0: res=this.idRespuesta; break;
		case 1: res=this.mensajeRespuesta; break;
		case 2: res=this.garantia; break;
		default: res=null;
	}
	return res;
	}



	@Override
	public int getPropertyCount() {
		return 3;
	}



	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo arg2) {
		switch(index)
		   {
		case 0: arg2.type= PropertyInfo.INTEGER_CLASS; arg2.name="idRespuesta"; break;
		case 1: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="mensajeRespuesta"; break;
		case 2: arg2.type=PropertyInfo.OBJECT_CLASS; arg2.name="garantia"; break;
		   }
	}



	@Override
	public void setProperty(int index, Object arg1) {
		// Index 0 parses the text of arg1, so "5" becomes 5 and non-numeric text throws
		// NumberFormatException. Index 2 casts, so an object of another type throws
		// ClassCastException while null is accepted. Other indices are ignored.
		switch(index)
		{
	   case 0: this.idRespuesta=Integer.parseInt(arg1.toString()); break;
	   case 1: this.mensajeRespuesta=arg1.toString(); break;
	   case 2: this.garantia=(garantiaJaxWs)arg1; break;
		}
		
	}
	
	public void setToDefault(){
		this.idRespuesta=0;
		this.mensajeRespuesta="";
		this.garantia=null;
	}
}
