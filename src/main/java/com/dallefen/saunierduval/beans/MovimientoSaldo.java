/*
 * Plain holder for a date, a name and an amount, with accessors and a toString that prints all
 * three; unlike the other beans it does not implement KvmSerializable.
 */
package com.dallefen.saunierduval.beans;

import java.util.Date;

public class MovimientoSaldo{
	private Date fecha;
	private String nombre;
	/**
	 * Boxed Float, so it can be null, and toString then prints euros=null.
	 */
	private Float euros;
	
	public MovimientoSaldo(){
		
	}
	
	public MovimientoSaldo(Date fecha, String nombre, Float euros){
		this.fecha=fecha;
		this.nombre=nombre;
		this.euros=euros;
	}
	
	public Date getFecha() {
		return this.fecha;
	}
	
	public void setFecha(Date fecha) {
		this.fecha=fecha;
	}
	
	public String getNombre() {
		return this.nombre;
	}
	
	public void setNombre(String nombre) {
		this.nombre=nombre;
	}
	
	public Float getEuros() {
		return this.euros;
	}
	
	public void setEuros(Float euros) {
		this.euros=euros;
	}

	@Override
	public String toString() {
		return "MovimientoSaldo [fecha=" + fecha + ", nombre=" + nombre + ", euros=" + euros + "]";
	}	
}
