/*
 * Holds a member record with two parallel sets of contact fields: the ones suffixed Particular,
 * and the unsuffixed ones read and written through accessors suffixed Empresa. It also keeps a
 * balance string, a modification status int and two extra strings. Through the ksoap2
 * KvmSerializable interface it maps 22 of these fields to fixed indices 0 to 21, ordered
 * alphabetically by property name. getProperty, getPropertyInfo and setProperty must agree on that
 * mapping for the record to be read or written field by field. tieneDatos reports whether the
 * company name or any personal contact field holds a value.
 */
package com.dallefen.saunierduval.beans;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class FichaSociocopia implements KvmSerializable {
	/**
	 * Fields without the Particular suffix hold the company-side values and back the Empresa
	 * accessors, so getTelefonoEmpresa returns telefono.
	 */
	private String nombreEmpresa, nombreApellidos, direccionParticular, idSocio, movilParticular, poblacionParticular;
	private String provinciaParticular, faxParticular, saldo, codigoPostalParticular, emailParticular, telefonoParticular;
	private String direccion, movil, poblacion, provincia, fax, codigoPostal, email, telefono;
	/**
	 * Exposed as property 18 but has no getter or setter; only the full constructor or setProperty
	 * writes it, and setProperty parses it from text.
	 */
	private int socioModificadoCorrectamente;
	/**
	 * telefono2 is property 20 but has no accessor; mensajeRetorno is not among the 22 indexed
	 * properties, so only the full constructor sets it and the KvmSerializable methods never touch
	 * it.
	 */
	private String telefono2, mensajeRetorno;
	
	/**
	 * Leaves every String field null, so tieneDatos on such an instance throws
	 * NullPointerException unless the checked fields are set first.
	 */
	public FichaSociocopia(){
		
	}
	
	/**
	 * Parameters are not in field order: the unsuffixed direccion, movil, poblacion, prov, fax,
	 * codPostal, email and tel fill the Particular fields, and the Emp-suffixed ones fill the
	 * company fields. Passing direccion "X" and direEmp "Y" makes getDireccionParticular return
	 * "X" and getDireccionEmpresa return "Y".
	 */
	public FichaSociocopia(String ape, String direccion, String idSocio, String movil, String poblacion, String prov, String empresa, String fax, String sal, String codPostal, String email, String direEmp, String movilEmpre, String pobEmp, String provEmp, String faxEmp, String codPostEmp,String emailEmp, String tel, String telEmp, int socMod, String tel2, String mensajeRet) {
		this.nombreEmpresa=empresa;
		this.nombreApellidos=ape;
		this.direccionParticular=direccion;
		this.idSocio=idSocio;
		this.movilParticular=movil;
		this.poblacionParticular=poblacion;
		this.provinciaParticular=prov;
		this.faxParticular=fax;
		this.saldo=sal;
		this.codigoPostalParticular=codPostal;
		this.emailParticular=email;
		this.telefonoParticular=tel;
		
		this.direccion=direEmp;
		this.movil=movilEmpre;
		this.poblacion=pobEmp;
		this.provincia=provEmp;
		this.fax=faxEmp;
		this.codigoPostal=codPostEmp;
		this.email=emailEmp;
		this.telefono=telEmp;
		
		this.socioModificadoCorrectamente=socMod;
		this.telefono2=tel2;
		this.mensajeRetorno=mensajeRet;
	}

    public String getNombreApellido() {
        return nombreApellidos;
    }

    public void setNombreApellido(String ape) {
        nombreApellidos = ape;
    }

    public String getTelefonoParticular() {
        return telefonoParticular;
    }

    public void setTelefonoParticular(String tel) {
        telefonoParticular = tel;
    }
    
    public String getDireccionParticular() {
        return direccionParticular;
    }

    public void setDireccionParticular(String dire) {
    	direccionParticular = dire;
    }
    
    public String getIdSocio() {
        return idSocio;
    }

    public void setIdSocio(String id) {
        this.idSocio = id;
    }
    
    public String getMovilParticular() {
        return movilParticular;
    }

    public void setMovilParticular(String mov) {
    	movilParticular = mov;
    }
    
    public String getPoblacionParticular() {
        return poblacionParticular;
    }

    public void setPoblacionParticular(String pob) {
    	poblacionParticular = pob;
    }
    
    public String getProvinciaParticular() {
        return provinciaParticular;
    }

    public void setProvinciaParticular(String prov) {
    	provinciaParticular = prov;
    }
    
    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
    }
    
    public String getFaxParticular() {
        return faxParticular;
    }

    public void setFaxParticular(String fax) {
    	faxParticular = fax;
    }
    
    public String getCodigoPostalParticular() {
        return codigoPostalParticular;
    }

    public void setCodigoPostalParticular(String cp) {
    	codigoPostalParticular = cp;
    }
    
    public String getEmailParticular() {
        return emailParticular;
    }

    public void setEmailParticular(String email) {
    	emailParticular = email;
    }
    
    public String getNombreEmpresa() {
        return nombreEmpresa;
    }

    public void setNombreEmpresa(String nombre) {
        nombreEmpresa = nombre;
    }
    
    public String getTelefonoEmpresa() {
        return telefono;
    }

    public void setTelefonoEmpresa(String tel) {
        telefono = tel;
    }

    public String getDireccionEmpresa() {
        return direccion;
    }

    public void setDireccionEmpresa(String dire) {
    	direccion = dire;
    }
    
    public String getMovilEmpresa() {
        return movil;
    }

    public void setMovilEmpresa(String mov) {
    	movil = mov;
    }
    
    public String getPoblacionEmpresa() {
        return poblacion;
    }

    public void setPoblacionEmpresa(String pob) {
    	poblacion = pob;
    }
    
    public String getProvinciaEmpresa() {
        return provincia;
    }

    public void setProvinciaEmpresa(String prov) {
    	provincia = prov;
    }
    
    public String getFaxEmpresa() {
        return fax;
    }

    public void setFaxEmpresa(String fax) {
    	this.fax = fax;
    }
    
    public String getCodigoPostalEmpresa() {
        return codigoPostal;
    }

    public void setCodigoPostalEmpresa(String cp) {
    	codigoPostal = cp;
    }
    
    public String getEmailEmpresa() {
        return email;
    }

    public void setEmailEmpresa(String email) {
    	this.email = email;
    }
    
	/**
	 * Returns the field stored at index arg0 in the shared 0 to 21 table. Any other index leaves
	 * res null, and index 18 yields the int boxed as an Integer rather than a String.
	 */
	@Override
    public Object getProperty(int arg0) {
		   // Use a switch, the order is the same that in getPropertyInfo method
		   //  in this case
		   Object res=null;
		   switch(arg0)
		   {
		      case  0: res=codigoPostal; break;
		      case  1: res=codigoPostalParticular; break;
		      case  2: res=direccion; break;
		      case  3: res=direccionParticular; break;
		      case  4: res=email; break;
		      case  5: res=emailParticular; break;
		      case  6: res=fax; break;
		      case  7: res=faxParticular; break;
		      case  8: res=idSocio; break;
		      case  9: res=movil; break;
		      case 10: res=movilParticular; break;
		      case 11: res=nombreApellidos; break;
		      case 12: res=nombreEmpresa; break;
		      case 13: res=poblacion; break;
		      case 14: res=poblacionParticular; break;
		      case 15: res=provincia; break;
		      case 16: res=provinciaParticular; break;
		      case 17: res=saldo; break;
		      case 18: res=socioModificadoCorrectamente; break;
		      case 19: res=telefono; break;
		      case 20: res=telefono2; break;
		      case 21: res=telefonoParticular; break;
		   }
		   return res;
	}

	/**
	 * Must equal the number of indices the three switch methods handle, 0 to 21; adding a property
	 * means raising this value and adding the same index to all three switches.
	 */
	@Override
	public int getPropertyCount() {
		// Total number of properties...
		//  Always return the right number
		return 22;
	}

	/**
	 * Fills only the type and name of arg2 and leaves its other members as the caller supplied
	 * them; an index outside 0 to 21 leaves arg2 unchanged.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		// This method needs to fill the dat of an specific property,
		//  the most important thing is the name!! the rest with the
		//  default values will be ok in many cases.
		switch(arg0)
		{
		   case  0: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="codigoPostal"; break;
	       case  1: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="codigoPostalParticular"; break;
		   case  2: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="direccion"; break;
		   case  3: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="direccionParticular"; break;
		   case  4: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="email"; break;
		   case  5: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="emailParticular"; break;
		   case  6: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="fax"; break;
		   case  7: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="faxParticular"; break;
		   case  8: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="idSocio"; break;
		   case  9: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="movil"; break;
		   case 10: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="movilParticular"; break;
		   case 11: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="nombreApellidos"; break;
		   case 12: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="nombreEmpresa"; break;
		   case 13: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="poblacion"; break;
		   case 14: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="poblacionParticular"; break;
		   case 15: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="provincia"; break;
		   case 16: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="provinciaParticular"; break;
		   case 17: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="saldo"; break;
		   // Declared with the string type while the field is an int, so setProperty converts the
		   // incoming text with Integer.parseInt.
		   case 18: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="socioModificadoCorrectamente"; break;
		   case 19: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="telefono"; break;
		   case 20: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="telefono2"; break;
		   case 21: arg2.type=PropertyInfo.STRING_CLASS; arg2.name="telefonoParticular"; break;
		}
	}

	/**
	 * Stores the text form of arg1 in the field at index arg0. A null arg1 throws
	 * NullPointerException at toString, and an index outside 0 to 21 is ignored.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) {
		 // Use the same order that in getPropertyInfo method
		   switch(arg0)
		   {
		      case  0: codigoPostal=arg1.toString();  break;
		      case  1: codigoPostalParticular=arg1.toString();  break;
		      case  2: direccion=arg1.toString();  break;
		      case  3: direccionParticular=arg1.toString();  break;
		      case  4: email=arg1.toString();  break;
		      case  5: emailParticular=arg1.toString();  break;
		      case  6: fax=arg1.toString();  break;
		      case  7: faxParticular=arg1.toString();  break;
		      case  8: idSocio=arg1.toString();  break;
		      case  9: movil=arg1.toString();  break;
		      case 10: movilParticular=arg1.toString();  break;
		      case 11: nombreApellidos=arg1.toString();  break;
		      case 12: nombreEmpresa=arg1.toString();  break;
		      case 13: poblacion=arg1.toString();  break;
		      case 14: poblacionParticular=arg1.toString();  break;
		      case 15: provincia=arg1.toString();  break;
		      case 16: provinciaParticular=arg1.toString();  break;
		      case 17: saldo=arg1.toString();  break;
		      // Text such as "1" becomes 1; text that is not a decimal integer throws
		      // NumberFormatException and leaves the field unchanged.
		      case 18: socioModificadoCorrectamente=Integer.parseInt(arg1.toString());  break;
		      case 19: telefono=arg1.toString();  break;
		      case 20: telefono2=arg1.toString();  break;
		      case 21: telefonoParticular=arg1.toString();  break;
		   }		
	}

	/**
	 * True when at least one of the eight string operands is non-empty or the province is anything
	 * but "0". All empty strings with provincia "0" give false, while provincia "28" alone gives
	 * true. The company address, phone and email fields are not consulted; nombreEmpresa is the
	 * only company-side field checked.
	 */
	public boolean tieneDatos(){
		return (
			!this.nombreEmpresa.equals("")||		
			!this.codigoPostalParticular.equals("")||
			!this.direccionParticular.equals("")||
			!this.poblacionParticular.equals("")||
			!"0".equals(this.provinciaParticular)||
			!this.telefonoParticular.equals("")||
			!this.movilParticular.equals("")||
			!this.faxParticular.equals("")||
			!this.emailParticular.equals("")
		);
	}
}
