/*
 * Holds a member's personal and company contact data, filled by the sixteen-argument constructor,
 * by the setters, or by ksoap2 through the indexed getProperty, getPropertyInfo and setProperty.
 * Only eleven fields take part in that indexed mapping, in one 0–10 order shared by all three
 * switches and the count of 11. apellidos, saldo, cantidad, euros and fecha are never read or
 * written through it. tieneDatos then checks whether the contact fields hold anything.
 */
package com.dallefen.saunierduval.beans;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class Empresa implements KvmSerializable {
	private String nombre;
	private String apellidos;
	private String direccion;
	/**
	 * Exposed through getId and setId, and sent as numSocio at index 4.
	 */
	private String numSocio;
	private String movil;
	private String poblacion;
	private String provincia;
	private String empresa;
	private String fax;
	private String saldo;
	/**
	 * Exposed through getCP and setCP, and sent at index 0.
	 */
	private String codPostal;
	private String email;
	/**
	 * Being a primitive, it is 0 unless the constructor or setCantidad sets it; it is outside the
	 * SOAP mapping.
	 */
	private int cantidad;
	private String telefono;
	private String euros;
	private String fecha;

	public Empresa() {

	}

	/**
	 * The argument order differs from the SOAP index order. id goes to numSocio, cp to codPostal
	 * and cant to cantidad, and each other short name goes to its matching field.
	 */
	public Empresa(String nombre, String apellidos, String direccion,
	               String id, String mov, String pob, String prov, String empresa,
	               String fax, String saldo, String cp, String email, int cant,
	               String tel, String eur, String fec) {
		this.nombre = nombre;
		this.apellidos = apellidos;
		this.direccion = direccion;
		this.numSocio = id;
		this.movil = mov;
		this.poblacion = pob;
		this.provincia = prov;
		this.empresa = empresa;
		this.fax = fax;
		this.saldo = saldo;
		this.codPostal = cp;
		this.email = email;
		this.cantidad = cant;
		this.telefono = tel;
		this.euros = eur;
		this.fecha = fec;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String dire) {
		this.direccion = dire;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String tel) {
		this.telefono = tel;
	}

	public String getEuros() {
		return euros;
	}

	public void setEuros(String euro) {
		this.euros = euro;
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public String getId() {
		return numSocio;
	}

	public void setId(String id) {
		this.numSocio = id;
	}

	public String getMovil() {
		return movil;
	}

	public void setMovil(String mov) {
		this.movil = mov;
	}

	public String getPoblacion() {
		return poblacion;
	}

	public void setPoblacion(String pob) {
		this.poblacion = pob;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String prov) {
		this.provincia = prov;
	}

	public String getEmpresa() {
		return empresa;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public String getSaldo() {
		return saldo;
	}

	public void setSaldo(String saldo) {
		this.saldo = saldo;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getCP() {
		return codPostal;
	}

	public void setCP(String cp) {
		this.codPostal = cp;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getCantidad() {
		return cantidad;
	}

	public void setCantidad(int cant) {
		this.cantidad = cant;
	}

	@Override
	public Object getProperty(int arg0) {
		// Any index outside 0–10 returns null.
		Object ret = null;

		switch (arg0) {
			case 0:
				ret = this.codPostal;
				break;

			case 1:
				ret = this.direccion;
				break;

			case 2:
				ret = this.email;
				break;

			case 3:
				ret = this.fax;
				break;

			case 4:
				ret = this.numSocio;
				break;

			case 5:
				ret = this.movil;
				break;

			case 6:
				ret = this.nombre;
				break;

			case 7:
				ret = this.poblacion;
				break;

			case 8:
				ret = this.provincia;
				break;

			case 9:
				ret = this.telefono;
				break;

			case 10:
				ret = this.empresa;
				break;
		}
		return ret;
	}

	@Override
	public int getPropertyCount() {
		// This count must equal the number of indices handled by the three switches.
		return 11;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {

		// The index order here must match getProperty and setProperty exactly, because ksoap2
		// pairs the name at index n with the value at index n. All eleven fields are typed as
		// strings.
		switch (index) {
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "codPostal";
				break;

			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "direccion";
				break;

			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "email";
				break;

			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "fax";
				break;

			case 4:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "numSocio";
				break;

			case 5:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "movil";
				break;

			case 6:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "nombre";
				break;

			case 7:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "poblacion";
				break;

			case 8:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "provincia";
				break;

			case 9:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "telefono";
				break;

			case 10:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "empresa";
				break;
		}
	}

	@Override
	public void setProperty(int index, Object arg1) {

		switch (index) {
			case 0:
				// Each value is stored as its toString, so a null argument throws
				// NullPointerException.
				this.codPostal = arg1.toString();
				break;

			case 1:
				this.direccion = arg1.toString();
				break;

			case 2:
				this.email = arg1.toString();
				break;

			case 3:
				this.fax = arg1.toString();
				break;

			case 4:
				this.numSocio = arg1.toString();
				break;

			case 5:
				this.movil = arg1.toString();
				break;

			case 6:
				this.nombre = arg1.toString();
				break;

			case 7:
				this.poblacion = arg1.toString();
				break;

			case 8:
				this.provincia = arg1.toString();
				break;

			case 9:
				this.telefono = arg1.toString();
				break;

			case 10:
				this.empresa = arg1.toString();
				break;
		}
	}

	/**
	 * Returns true when at least one contact field is non-empty or provincia is anything but "0".
	 * For example, all fields "" with provincia "0" gives false, while the same with telefono
	 * "600" gives true.
	 */
	public boolean tieneDatos() {
		boolean hayDatos = false;
		// Evaluation stops at the first field that shows data. A field checked as this.x.equals
		// throws NullPointerException if it is null when reached. provincia is compared as
		// "0".equals instead, so a null provincia counts as data. nombre and numSocio are not
		// checked, so a record with only those two set gives false.
		if (!this.codPostal.equals("") || !this.direccion.equals("") || !this.poblacion.equals("") || !"0".equals(this.provincia) || !this.telefono.equals("") || !this.movil.equals("") || !this.fax.equals("") || !this.empresa.equals("") || !this.email.equals("")) {
			hayDatos = true;
		}
		return hayDatos;
	}

}
