/*
 * Holds one result row of a serial-number search: a date, a model, a euro amount, a serial number
 * and a tick flag. Values are set through the constructor or the setters and read back through the
 * getters, with no SOAP mapping and no other logic.
 */
package com.dallefen.saunierduval.beans;

import java.util.Date;

public class BusquedaSerie {
private Date fecha;
private String modelo;
private Float euros;
private String numserie;
private boolean tick;

public BusquedaSerie() {
	
}
/**
 * The nombre argument fills modelo and serie fills numserie.
 */
public BusquedaSerie(Date fecha, String nombre, Float euros, String serie, boolean tick) {
	this.fecha=fecha;
	this.modelo=nombre;
	this.euros=euros;
	this.numserie=serie;
	this.tick=tick;
}

public Date getFecha() {
	return fecha;
}

public void setFecha(Date fecha) {
	this.fecha = fecha;
}

public String getModelo() {
	return modelo;
}

public void setModelo(String nombre) {
	this.modelo = nombre;
}

public Float getEuros() {
	return euros;
}


public void setEuros(Float euros) {
	this.euros = euros;
}

public String getNumSerie() {
	return numserie;
}


public void setNumSerie(String serie) {
	this.numserie = serie;
}
public boolean getTick() {
	return tick;
}
public void setTick(boolean tick) {
	this.tick=tick;
}
@Override
public String toString() {
	// The text form shows only fecha, modelo under the label "nombre", and euros; numserie and
	// tick are left out.
	return "Busqueda Serie [fecha=" + fecha + ", nombre="+modelo+", euros="+euros+"]";
	
}
}
