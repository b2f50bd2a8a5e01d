/*
 * Holds seven values (a flag, five strings and an int puntos) with plain getters and setters, and
 * implements the ksoap2 KvmSerializable interface.
 */
package com.dallefen.saunierduval.beans;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class Garantia implements KvmSerializable {
	private boolean datosUsuario;
	private String descripcion, euros, fechaPM, fechaAlta, idInstalacion, numSerie;
	private int puntos;
	
	public Garantia(){
		
	}
	
	/**
	 * fechaAl, the last parameter, goes to fechaAlta, while fecha, the fourth, goes to fechaPM.
	 */
	public Garantia(boolean datosUser, String descrip, String euro, String fecha, String idInst, String nSerie, int puntos, String fechaAl) {
		this.datosUsuario=datosUser;
		this.descripcion=descrip;
		this.euros=euro;
		this.fechaPM=fecha;
		this.fechaAlta=fechaAl;
		this.idInstalacion=idInst;
		this.numSerie=nSerie;
		this.puntos=puntos;
	}
	
	public boolean getDatosUsuario() {
		return datosUsuario;
	}
	
	public void setDatosUsuario(boolean datos) {
		this.datosUsuario=datos;
	}
	
	public String getDescripcion() {
		return descripcion;
	}
	
	public void setDescripcion(String desc) {
		this.descripcion=desc;
	}
	
	public String getEuros() {
		return euros;
	}
	
	public void setEuros(String euros) {
		this.euros=euros;
	}
	
	public String getFechaPM() {
		return fechaPM;
	}
	
	public void setFechaPM(String fecha) {
		this.fechaPM=fecha;
	}
	
	public String getFechaAlta() {
		return fechaAlta;
	}
	
	public void setFechaAlta(String fecha) {
		this.fechaAlta=fecha;
	}
	
	public String getIdInstalacion() {
		return idInstalacion;
	}
	
	public void setIdInstalacion(String idInstalacion) {
		this.idInstalacion=idInstalacion;
	}
	
	public String getNumSerie() {
		return numSerie;
	}
	
	public void setNumSerie(String numSerie) {
		this.numSerie=numSerie;
	}
	
	public int getPuntos() {
		return puntos;
	}
	
	public void setPuntos(int puntos) {
		this.puntos=puntos;
	}
 
	/**
	 * Returns idInstalacion for every index, including indices past the count reported below.
	 */
	@Override
	public Object getProperty(int arg0) {
		return idInstalacion;
	}
 
	/**
	 * Reports zero properties, so callers that walk indices from 0 up to this count visit none of
	 * the fields.
	 */
	@Override
	public int getPropertyCount() {
		return 0;
	}
 
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
 
	}
 
	@Override
	public void setProperty(int arg0, Object arg1) {
 
	}
}
