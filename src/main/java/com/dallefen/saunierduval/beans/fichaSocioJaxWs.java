/*
 * Holds one member's personal and company contact data so that ksoap2 can send and receive it as a
 * SOAP object through KvmSerializable. ksoap2 reaches the fields by integer index rather than by
 * name. getPropertyCount gives the count, getPropertyInfo the wire name and type for an index,
 * getProperty the value, and setProperty stores incoming text. Those three switches must share one
 * index-to-field table, ordered alphabetically by wire name, so adding a field means updating all
 * of them plus the count. Fields start as empty strings or zero, which lets tieneDatos call equals
 * on them without null checks.
 */
package com.dallefen.saunierduval.beans;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class fichaSocioJaxWs implements KvmSerializable {

	/**
	 * Personal fields carry the "Particular" suffix; each defaults to "" so that equals
	 * comparisons in tieneDatos work on a fresh object.
	 */
	private String nombre="";
	private String nombreCompleto="";
	private String apellidos="";
	private String direccionParticular="";
	private String idSocio="";
	private String idSocioMostrar="";
	private String idContactEPS="";
	private String movilParticular="";
	private String poblacionParticular="";
	private String provinciaParticular="";
	private String faxParticular="";
	/**
	 * Balance exchanged at wire index 24 and parsed from text with Integer.parseInt on receipt.
	 */
	private int saldo=0;
	private String codigoPostalParticular="";
	private String fecAltaClub="";
	private String emailParticular="";
	private String telefonoParticular="";

	/**
	 * Company fields have no suffix, yet the public accessors expose them as *Empresa, for example
	 * getTelefonoEmpresa reads telefono; the wire names use the unsuffixed field names.
	 */
	private String nombreEmpresa="";
	private String direccion="";
	private String movil="";
	private String poblacion="";
	private String provincia="";
	private String fax="";
	private String codigoPostal="";
	private String email="";
	private String telefono="";
	
	/**
	 * Integer status filled in from the service response at wire index 25; setProperty parses it
	 * from text.
	 */
	private int socioModificadoCorrectamente=0;
	
	/**
	 * Returned text message and second phone, wire indexes 14 and 27.
	 */
	private String cif ="";
	private String mensajeRetorno = "";
	private String telefono2 = "";

	/**
	 * No-argument constructor, which ksoap2 can use before filling the object through setProperty.
	 */
	public fichaSocioJaxWs(){}
	
/**
 * Parameter order differs from the wire index order, and several names do not match their targets:
 * direccion becomes direccionParticular, txto becomes telefono2, fecha becomes fecAltaClub, and
 * the *Empresa parameters go to the unsuffixed company fields.
 */
public fichaSocioJaxWs(
		String nombre, String apellidos, String nombreCompleto, String direccion, String id, String idSocioMostrar, String idContactEPS, String movilParticular, String poblacionParticular,
		 String provinciaParticular, String nombreEmpresa, String faxParticular,
		 int saldo, String codigoPostalParticular, String emailParticular, String direccionEmpresa, String movilEmpresa,
		 String poblacionEmpresa, String provinciaEmpresa, String faxEmpresa, String codigoPostalEmpresa, String emailEmpresa,
		 String telefonoParticular, String telefonoEmpresa,int socioModificadoCorrectamente, String txto, String mensajeretorno, String cif, String fecha) {
		
		// Values are stored as given, so a null argument replaces the "" default, and tieneDatos
		// later throws NullPointerException if it reaches that field.
		this.nombre=nombre;
		this.apellidos=apellidos;
		this.nombreCompleto=nombreCompleto;
		
		this.nombreEmpresa = nombreEmpresa;
		this.direccionParticular = direccion;
		this.idSocio=id;
		this.idSocioMostrar=idSocioMostrar;
		this.idContactEPS=idContactEPS;
		this.movilParticular=movilParticular;
		this.poblacionParticular=poblacionParticular;
		this.provinciaParticular=provinciaParticular;
		this.faxParticular=faxParticular;
		this.saldo=saldo;
		this.codigoPostalParticular = codigoPostalParticular;
		this.emailParticular = emailParticular;
		this.telefonoParticular= telefonoParticular;
		
		// The join date is kept as a plain string with no parsing or format check.
		this.fecAltaClub = fecha;
		
		this.direccion = direccionEmpresa;
		this.movil = movilEmpresa;
		this.poblacion = poblacionEmpresa;
		this.provincia = provinciaEmpresa;
		
		this.fax = faxEmpresa;
		this.codigoPostal = codigoPostalEmpresa;
		
		this.email = emailEmpresa;
		this.telefono = telefonoEmpresa;
		
		// The status code and return message are accepted here too, so a copy of a service
		// response can be built in one call.
		this.socioModificadoCorrectamente = socioModificadoCorrectamente;
		this.mensajeRetorno = mensajeretorno;
		
		this.telefono2 = txto;
		this.cif = cif;
	}

	public String getNombre() {
		return this.nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	
	public String getApellidos() {
		return this.apellidos;
	}

	public void setApellidos(String ape) {
		this.apellidos = ape;
	}
	
	public String getNombreCompleto() {
		return this.nombreCompleto;
	}

	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}
	
	public String getTelefonoParticular() {
		return this.telefonoParticular;
	}

	public void setTelefonoParticular(String tel) {
		this.telefonoParticular = tel;
	}
	
	public String getDireccionParticular() {
		return this.direccionParticular;
	}

	public void setDireccionParticular(String dire) {
		this.direccionParticular = dire;
	}
	
	public String getIdSocio() {
		return this.idSocio;
	}

	public void setIdSocio(String id) {
		this.idSocio = id;
	}
	
	public String getIdSocioMostrar() {
		return this.idSocioMostrar;
	}

	public void setIdSocioMostrar(String id) {
		this.idSocioMostrar = id;
	}
	
	public String getIdContactEPS() {
		return this.idContactEPS;
	}

	public void setIdContactEPS(String idContactEPS) {
		this.idContactEPS = idContactEPS;
	}
	public String getMovilParticular() {
		return this.movilParticular;
	}

	public void setMovilParticular(String mov) {
		this.movilParticular = mov;
	}
	
	public String getPoblacionParticular() {
		return this.poblacionParticular;
	}

	public void setPoblacionParticular(String pob) {
		this.poblacionParticular = pob;
	}
	
	public String getProvinciaParticular() {
		return this.provinciaParticular;
	}

	public void setProvinciaParticular(String prov) {
		this.provinciaParticular = prov;
	}
	
	public int getSaldo() {
		return this.saldo;
	}

	public void setSaldo(int saldo) {
		this.saldo = saldo;
	}
	
	public String getFaxParticular() {
		return this.faxParticular;
	}

	public void setFaxParticular(String fax) {
		this.faxParticular = fax;
	}

   public String getCodigoPostalParticular() {
		return this.codigoPostalParticular;
	}

	public void setCodigoPostalParticular(String cp) {
		this.codigoPostalParticular = cp;
	}
	
	public String getEmailParticular() {
		return this.emailParticular;
	}

	public void setEmailParticular(String email) {
		this.emailParticular = email;
	}
	
	public String getNombreEmpresa() {
		return this.nombreEmpresa;
	}

	public void setNombreEmpresa(String nombre) {
		this.nombreEmpresa = nombre;
	}
	
	/**
	 * Accessor names say FechaAltaClub, but the field and its wire name (index 10) are
	 * fecAltaClub.
	 */
	public String getFechaAltaClub() {
		return this.fecAltaClub;
	}

	public void setFechaAltaClub(String fecha) {
		this.fecAltaClub = fecha;
	}
	
	/**
	 * From here to getEmailEmpresa, each *Empresa accessor reads or writes the matching unsuffixed
	 * company field.
	 */
	public String getTelefonoEmpresa() {
		return this.telefono;
	}

	public void setTelefonoEmpresa(String tel) {
		this.telefono = tel;
	}
	
	public String getDireccionEmpresa() {
		return this.direccion;
	}

	public void setDireccionEmpresa(String dire) {
		this.direccion = dire;
	}
	
	public String getMovilEmpresa() {
		return this.movil;
	}

	public void setMovilEmpresa(String mov) {
		this.movil = mov;
	}
	
	public String getPoblacionEmpresa() {
		return this.poblacion;
	}

	public void setPoblacionEmpresa(String pob) {
		this.poblacion = pob;
	}
	
	public String getProvinciaEmpresa() {
		return this.provincia;
	}

	public void setProvinciaEmpresa(String prov) {
		this.provincia = prov;
	}
	
	public String getFaxEmpresa() {
		return this.fax;
	}

	public void setFaxEmpresa(String fax) {
		this.fax = fax;
	}

   public String getCodigoPostalEmpresa() {
		return this.codigoPostal;
	}

	public void setCodigoPostalEmpresa(String cp) {
		this.codigoPostal = cp;
	}
	
	public String getEmailEmpresa() {
		return this.email;
	}

	public void setEmailEmpresa(String email) {
		this.email = email;
	}
	
	/**
	 * Exposes the raw integer from the response; this class assigns no meaning to particular
	 * values.
	 */
	public int getSocioModificadoCorrectamente() {
		return this.socioModificadoCorrectamente;
	}

	public void setSocioModificadoCorrectamente(int msg) {
		this.socioModificadoCorrectamente = msg;
	}

	public String getMensajeRetorno() {
		return this.mensajeRetorno;
	}

	public void setMensajeRetorno(String mensajeRetorno) {
		this.mensajeRetorno = mensajeRetorno;
	}
	
	 public String getCif() {
			return this.cif;
		}

		public void setCif(String cif) {
			this.cif = cif;
		}

		public String getTelefono2() {
			return this.telefono2;
		}

		public void setTelefono2(String telefono2) {
			this.telefono2 = telefono2;
		}


/**
 * Index-to-field table shared with getPropertyInfo and setProperty; index 17, for example, must
 * mean nombre in all three.
 */
@Override
public Object getProperty(int arg0) {

	switch(arg0)
	{
	case 0:
		return apellidos;
	case 1:
		return cif;
	case 2:
		return codigoPostal;
	case 3:
		return codigoPostalParticular;
	case 4:
		return direccion;
	case 5:
		return direccionParticular;
	case 6:
		return email;
	case 7:
		return emailParticular;
	case 8:
		return fax;
	case 9:
		return faxParticular;
	case 10:
		return fecAltaClub;
	case 11:
		return idContactEPS;
	case 12:
		return idSocio;
	case 13:
		return idSocioMostrar;
	case 14:
		return mensajeRetorno;
	case 15:
		return movil;
	case 16:
		return movilParticular;
	case 17:
		return nombre;
	case 18:
		return nombreCompleto;
	case 19:
		return nombreEmpresa;
	case 20:
		return poblacion;
	case 21:
		return poblacionParticular;
	case 22:
		return provincia;
	case 23:
		return provinciaParticular;
	// The int fields are returned autoboxed as Integer, so index 24 yields an Integer and not a
	// String.
	case 24:
		return saldo;
	case 25:
		return socioModificadoCorrectamente;
	case 26:
		return telefono;
	case 27:
		return telefono2;
	case 28:
		return telefonoParticular;
	// Any index outside 0..28 yields null, since getPropertyCount limits ksoap2 to those 29
	// indexes.
	default:
		return null;

	}

}

/**
 * Must equal the number of cases in each switch; indexes 0..28 give 29.
 */
@Override
public int getPropertyCount() {
	return 29;
}

/**
 * Fills the caller's PropertyInfo in place with the wire name and type for an index; an index
 * without a case leaves info as it was.
 */
@Override
public void getPropertyInfo(int ind, Hashtable ht, PropertyInfo info) {
	
	switch(ind)
	{
	case 0:
		// The names set here are the XML element names the service sees, so they must match its
		// schema exactly, including case.
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "apellidos";
		break;
	case 1:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "cif";
		break;
	case 2:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "codigoPostal";
		break;
	case 3:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "codigoPostalParticular";
		break;
	case 4:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "direccion";
		break;
	case 5:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "direccionParticular";
		break;
	case 6:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "email";
		break;
	case 7:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "emailParticular";
		break;
	case 8:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "fax";
		break;
	case 9:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "faxParticular";
		break;
	case 10:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "fecAltaClub";
		break;
	case 11:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "idContactEPS";
		break;
	case 12:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "idSocio";
		break;
	case 13:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "idSocioMostrar";
		break;
	case 14:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "mensajeRetorno";
		break;
	case 15:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "movil";
		break;
	case 16:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "movilParticular";
		break;
	case 17:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "nombre";
		break;
	case 18:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "nombreCompleto";
		break;
	case 19:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "nombreEmpresa";
		break;
	case 20:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "poblacion";
		break;
	case 21:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "poblacionParticular";
		break;
	case 22:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "provincia";
		break;
	case 23:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "provinciaParticular";
		break;
	case 24:
		// saldo is the only property declared here with INTEGER_CLASS; index 25 is declared as
		// STRING_CLASS even though its field is an int.
		info.type = PropertyInfo.INTEGER_CLASS;
		info.name = "saldo";
		break;
	case 25:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "socioModificadoCorrectamente";
		break;
	case 26:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "telefono";
		break;
	case 27:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "telefono2";
		break;
	case 28:
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "telefonoParticular";
		break;
	}
	
}

/**
 * Converts every incoming value through toString, so a null value throws NullPointerException on
 * any known index.
 */
@Override
public void setProperty(int nProp, Object value) {

	// Unknown indexes are ignored.
	switch(nProp)
	{
		case 0:
			this.apellidos = value.toString();			
			break;
		case 1:
			this.cif = value.toString();			
			break;
		case 2:
			this.codigoPostal = value.toString();			
			break;
		case 3:
			this.codigoPostalParticular = value.toString();			
			break;
		case 4:
			this.direccion = value.toString();			
			break;
		case 5:
			this.direccionParticular = value.toString();			
			break;
		case 6:
			this.email = value.toString();			
			break;
		case 7:
			this.emailParticular = value.toString();			
			break;
		case 8:
			this.fax = value.toString();			
			break;
		case 9:
			this.faxParticular = value.toString();			
			break;
		case 10:
			this.fecAltaClub = value.toString();			
			break;
		case 11:
			this.idContactEPS = value.toString();			
			break;
		case 12:
			this.idSocio = value.toString();			
			break;
		case 13:
			this.idSocioMostrar = value.toString();			
			break;
		case 14:
			this.mensajeRetorno = value.toString();			
			break;
		case 15:
			this.movil = value.toString();			
			break;
		case 16:
			this.movilParticular = value.toString();			
			break;
		case 17:
			this.nombre = value.toString();			
			break;
		case 18:
			this.nombreCompleto = value.toString();			
			break;
		case 19:
			this.nombreEmpresa = value.toString();			
			break;
		case 20:
			this.poblacion = value.toString();			
			break;
		case 21:
			this.poblacionParticular = value.toString();			
			break;
		case 22:
			this.provincia = value.toString();			
			break;
		case 23:
			this.provinciaParticular = value.toString();			
			break;
		case 24:
			// Integer.parseInt accepts only whole-number text: "150" sets 150, while "150.5" or ""
			// throws NumberFormatException and leaves saldo unchanged.
			this.saldo = Integer.parseInt(value.toString());			
			break;
		case 25:
			// Same parsing rule as saldo: non-integer text throws and keeps the previous status.
			this.socioModificadoCorrectamente = Integer.parseInt(value.toString());			
			break;
		case 26:
			this.telefono = value.toString();			
			break;
		case 27:
			this.telefono2 = value.toString();			
			break;
		case 28:
			this.telefonoParticular = value.toString();			
			break;
	}

	
}
	/**
	 * Reports whether any personal data is filled in; company fields, cif, idSocio and saldo play
	 * no part in the result.
	 */
	public boolean tieneDatos()
	{
		// The initial value is always overwritten by the if/else below.
		boolean res = true;
		//Si el usuario tiene los datos generales vacios significa que no tiene ninguno registrado
		
		if (!nombreCompleto.equals("") || !this.codigoPostalParticular.equals("") || !this.direccionParticular.equals("") || !this.poblacionParticular.equals("") || !"0".equals(provinciaParticular)  || ! this.telefonoParticular.equals("") || !this.movilParticular.equals("") || !this.faxParticular.equals("") || !this.emailParticular.equals("") )
		{
			res = true;
		}
		else res = false;
		
		// A field set to null through a setter or the constructor makes the matching equals call
		// throw NullPointerException, except provinciaParticular, which is compared as
		// "0".equals(...).
		return res; 
	}
}
