/*
 * Carries customer, address and product details together with points, a guarantee number and a
 * has-data flag. Values go in through the constructor or the setters and come out through the
 * getters, without any checks or conversion.
 */
package com.dallefen.saunierduval.beans;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class VerifyNumSerie implements KvmSerializable {

	private String nombre;
	private String apellidos;
	private String codPostal;
	private String direccion;
	private String descripcion;
	private String modelo;
	private String poblacion;
	private String provincia;
	private String telefono;
	private String movil;
	private String dni;
	private String mensaje;
	private int puntos;
	private int garantia;
	/**
	 * Starts false, so an instance built with the no-argument constructor reports no data until
	 * setTieneDatos is called.
	 */
	private boolean tieneDatos = false;
	private String idInstalacion;
	
	/**
	 * Leaves the strings null, both ints 0 and tieneDatos false.
	 */
	public VerifyNumSerie() {
		super();
	}

	/**
	 * Argument order differs from field order: apellidos comes first, nombre is ninth, telefono is
	 * tenth, and the last argument goes to idInstalacion. movil and dni have no parameter here, so
	 * they stay null until their setters run.
	 */
	public VerifyNumSerie(String apellidos, String codPostal,
			String descripcion, String direccion, int puntos, String modelo,
			String poblacion, String provincia,String nombre,String telefojno,String mensaje,
			int garantia, boolean tienesDatos, String id) {
		super();
		this.apellidos = apellidos;
		this.codPostal = codPostal;
		this.descripcion = descripcion;
		this.direccion = direccion;
		this.puntos = puntos;
		this.modelo = modelo;
		this.provincia = provincia;
		this.poblacion = poblacion;
		this.nombre = nombre;
		this.telefono = telefojno;
		this.mensaje = mensaje;
		this.garantia = garantia;
		this.tieneDatos = tienesDatos;
		this.idInstalacion = id;
	}


	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nom) {
		this.nombre = nom;
	}

	public String getApellidos() {
		return apellidos;
	}

	public void setApellidos(String ape) {
		this.apellidos = ape;
	}

	public String getCodPostal() {
		return codPostal;
	}

	public void setCodPostal(String cp) {
		this.codPostal = cp;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String dir) {
		this.direccion = dir;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String desc) {
		this.descripcion = desc;
	}

	public String getModelo() {
		return modelo;
	}

	public void setModelo(String mod) {
		this.modelo = mod;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	public String getPoblacion() {
		return poblacion;
	}

	public void setPoblacion(String pob) {
		this.poblacion = pob;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String tel) {
		this.telefono = tel;
	}
	
	public String getMensaje() {
		return mensaje;
	}

	public void setMensaje(String men) {
		this.mensaje = men;
	}	
	
	public String getMovil() {
		return movil;
	}

	public void setMovil(String mov) {
		this.movil = mov;
	}	
	
	public String getDni() {
		return dni;
	}

	public void setDni(String dni) {
		this.dni = dni;
	}	
	
	public int getPuntos() {
		return puntos;
	}

	public void setPuntos(int punt) {
		this.puntos = punt;
	}	
	
	public int getGarantia() {
		return garantia;
	}

	public void setGarantia(int g) {
		this.garantia = g;
	}	
	
	public boolean getTieneDatos() {
		return tieneDatos;
	}

	public void setTieneDatos(boolean datos) {
		this.tieneDatos = datos;
	}		
	
	public void setIdInstalacion(String id) {
		this.idInstalacion = id;
	}	
	
	public String getIdInstalacion() {
		return this.idInstalacion;
	}
	
	

	@Override
	public Object getProperty(int arg0) {
	    return nombre;
	}

	@Override
	public int getPropertyCount() {
		return (0);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {		
	}

	@Override
	public void setProperty(int index, Object value) {		
	}

}
