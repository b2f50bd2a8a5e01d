/*
 * Stores a description, amount, points and date as strings, plus an id, an int quantity and a tipo
 * string, all exposed through getters and setters; it implements ksoap2 KvmSerializable.
 */
package com.dallefen.saunierduval.beans;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class Producto implements KvmSerializable {
	private String descripcion, euros, puntos, fecha, idProducto;
	private int cantidad;
	private String tipo;
	
	/**
	 * String values "1" and "2" offered for tipo; nothing in this class compares tipo against them
	 * or limits it to these two.
	 */
	public final static String NORMAL = "1";
	public final static String REGALO = "2";
	
	public Producto(){
		
	}
	
	public Producto(String descripcion, String euros, String puntos, String fecha, String idProd, int cantidad, String tipo) {
		this.descripcion=descripcion;
		this.euros=euros;
		this.puntos=puntos;
		this.fecha=fecha;
		this.idProducto=idProd;
		this.cantidad=cantidad;
		this.tipo=tipo;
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
	
	public String getPuntos() {
		return puntos;
	}
	
	public void setPuntos(String puntos) {
		this.puntos=puntos;
	}
	
	public String getFecha() {
		return fecha;
	}
	
	public void setFecha(String fecha) {
		this.fecha=fecha;
	}
	
	/**
	 * The getter and setter names differ, getIdProd and setIdProducto, but both use the idProducto
	 * field.
	 */
	public String getIdProd() {
		return idProducto;
	}
	
	public void setIdProducto(String idProd) {
		this.idProducto=idProd;
	}
	
	public int getCantidad(){
		return cantidad;
	}
	
	public void setCantidad(int cant){
		this.cantidad=cant;
	}
	
	public String getTipo(){
		return tipo;
	}
	
	public void setTipo(String tipo){
		this.tipo=tipo;
	}
 
	@Override
	public Object getProperty(int arg0) {
		return idProducto;
	}
 
	/**
	 * Reports zero properties, and getProperty returns idProducto for any index, so the
	 * KvmSerializable methods expose no indexed fields.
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
