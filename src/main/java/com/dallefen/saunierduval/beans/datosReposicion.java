/*
 * A data bean that holds one record's customer contact, address, appliance, contract and outcome
 * values as strings and flags, and travels to and from a SOAP service through ksoap2's
 * KvmSerializable contract as well as plain Java serialization. Serialization goes through
 * index-based calls: getPropertyCount gives the number of slots, getPropertyInfo names and types
 * each slot, and getProperty and setProperty read or write it. These three methods share one
 * index-to-field mapping in alphabetical order of field name, from apellidosPart at 0 to
 * vendeContrato at 31. obligatorios checks three required values, and setToDefault clears the
 * instance so it can be reused.
 */
package com.dallefen.saunierduval.beans;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Every value is a String except five flags (esReposAActualizar, vendeContrato, esExito, eps,
 * duplicate), and the serialization switches depend on that split.
 */
public class datosReposicion implements KvmSerializable, Serializable {
	
	/**
	 * Null until assigned; setToDefault sets this one field to "0" instead of null.
	 */
	private String idreposicion=null;
	private String numReposicion=null;
	/**
	 * Dates here and in fechaCierre and fechaPospuesta are kept as raw text; no method in the
	 * class parses or checks their format.
	 */
	private String fecha=null;
	private String nombrePart=null;
	private String apellidosPart=null;
	private String cpPart=null;
	private String poblacionPart=null;
	private String provPart=null;
	
	private String nombreProvPart=null;
	private String direccionPart=null;
	private String telefonoPart=null;
	private String emailPart=null;
	private String situacion=null;
	private String tipoAparato=null;
	private String catalogo=null;
	private String familia=null;
	private String modelo=null;
	private String numSerie=null;
	
	
	/**
	 * The flags start false, and setProperty turns them true only when the incoming text is
	 * exactly "true".
	 */
	private boolean esReposAActualizar=false;
	private boolean vendeContrato=false;
	private String decVendeContrato=null;
	private String tipoContrato=null;
	private String idModalidadDefault=null;
	private String observInst=null;
	private boolean esExito=false;
	private String fechaCierre=null;
	private String origen=null;
	private boolean eps=false;
	/**
	 * Declared after the other fields, yet it takes slot 5 in the serialization order, because
	 * slots follow the alphabet and not declaration order.
	 */
	private boolean duplicate=false;
	private String duplicateOppId=null;
	private String existingGuaranteeId=null;
	private String fechaPospuesta=null;
	
	/**
	 * Leaves every field at its declared default (null strings, false flags), so values must come
	 * later through setters or setProperty.
	 */
	public datosReposicion(){
		
	}
/**
 * The arguments follow field declaration order, not serialization slot order; for example
 * idreposicion is the first argument but slot 17.
 */
public datosReposicion(String idreposicion, String numReposicion, String fecha,
			String nombrePart, String apellidosPart, String cpPart,
			String poblacionPart, String provPart, String nombreProvPart,
			String direccionPart, String telefonoPart, String emailPart,
			String situacion, String tipoAparato, String catalogo,
			String familia, String modelo, String numSerie,boolean esReposAActualizar, boolean vendeContrato,
			String decVendeContrato, String tipoContrato,
			String idModalidadDefault, String observInst, boolean esExito,String fechaCierre,
			String origen, boolean eps,boolean duplicate, String duplicateOppId, String existingGuaranteeId, String fechaPospuesta) {
		super();
		this.idreposicion = idreposicion;
		this.numReposicion = numReposicion;
		this.fecha = fecha;
		this.nombrePart = nombrePart;
		this.apellidosPart = apellidosPart;
		this.cpPart = cpPart;
		this.poblacionPart = poblacionPart;
		this.provPart = provPart;
		this.nombreProvPart = nombreProvPart;
		this.direccionPart = direccionPart;
		this.telefonoPart = telefonoPart;
		this.emailPart = emailPart;
		this.situacion = situacion;
		this.tipoAparato = tipoAparato;
		this.catalogo = catalogo;
		this.familia = familia;
		this.modelo = modelo;
		this.numSerie = numSerie;
		this.esReposAActualizar=esReposAActualizar;
		this.vendeContrato = vendeContrato;
		this.decVendeContrato = decVendeContrato;
		this.tipoContrato = tipoContrato;
		this.idModalidadDefault = idModalidadDefault;
		this.observInst = observInst;
		this.esExito = esExito;
		this.fechaCierre = fechaCierre;
		this.origen = origen;
		this.eps = eps;
		this.duplicate=duplicate;
		this.duplicateOppId=duplicateOppId;
		this.existingGuaranteeId=existingGuaranteeId;
		this.fechaPospuesta=fechaPospuesta;
	}
	/**
	 * The accessors below read and write the fields directly, with no checks, so null or empty
	 * strings are stored and returned unchanged.
	 */
	public String getIdreposicion() {
		return idreposicion;
	}
	public void setIdreposicion(String idreposicion) {
		this.idreposicion = idreposicion;
	}
	public String getNumReposicion() {
		return numReposicion;
	}
	public void setNumReposicion(String numReposicion) {
		this.numReposicion = numReposicion;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public String getFechaPospuesta() {
		return fechaPospuesta;
	}
	/**
	 * The parameter is named fecha but it writes fechaPospuesta; the fecha field is left
	 * unchanged.
	 */
	public void setFechaPospuesta(String fecha ) {
		this.fechaPospuesta = fecha;
	}
	public String getNombrePart() {
		return nombrePart;
	}
	public void setNombrePart(String nombrePart) {
		this.nombrePart = nombrePart;
	}
	public String getApellidosPart() {
		return apellidosPart;
	}
	public void setApellidosPart(String apellidosPart) {
		this.apellidosPart = apellidosPart;
	}
	public String getCpPart() {
		return cpPart;
	}
	public void setCpPart(String cpPart) {
		this.cpPart = cpPart;
	}
	public String getPoblacionPart() {
		return poblacionPart;
	}
	public void setPoblacionPart(String poblacionPart) {
		this.poblacionPart = poblacionPart;
	}
	public String getProvPart() {
		return provPart;
	}
	public void setProvPart(String provPart) {
		this.provPart = provPart;
	}
	public String getNombreProvPart() {
		return nombreProvPart;
	}
	public void setNombreProvPart(String nombreProvPart) {
		this.nombreProvPart = nombreProvPart;
	}
	public String getDireccionPart() {
		return direccionPart;
	}
	public void setDireccionPart(String direccionPart) {
		this.direccionPart = direccionPart;
	}
	public String getTelefonoPart() {
		return telefonoPart;
	}
	public void setTelefonoPart(String telefonoPart) {
		this.telefonoPart = telefonoPart;
	}
	public String getEmailPart() {
		return emailPart;
	}
	public void setEmailPart(String emailPart) {
		this.emailPart = emailPart;
	}
	public String getSituacion() {
		return situacion;
	}
	public void setSituacion(String situacion) {
		this.situacion = situacion;
	}
	public String getTipoAparato() {
		return tipoAparato;
	}
	public void setTipoAparato(String tipoAparato) {
		this.tipoAparato = tipoAparato;
	}
	public String getCatalogo() {
		return catalogo;
	}
	public void setCatalogo(String catalogo) {
		this.catalogo = catalogo;
	}
	public String getFamilia() {
		return familia;
	}
	public void setFamilia(String familia) {
		this.familia = familia;
	}
	public String getModelo() {
		return modelo;
	}
	public void setModelo(String modelo) {
		this.modelo = modelo;
	}
	public String getNumSerie() {
		return numSerie;
	}
	public void setNumSerie(String numSerie) {
		this.numSerie = numSerie;
	}
	/**
	 * Flag accessors use the is prefix and return the primitive value held in the field.
	 */
	public boolean isEsReposAActualizar() {
		return esReposAActualizar;
	}
	public void setEsReposAActualizar(boolean esReposAActualizar) {
		this.esReposAActualizar = esReposAActualizar;
	}
	public boolean isVendeContrato() {
		return vendeContrato;
	}
	public void setVendeContrato(boolean vendeContrato) {
		this.vendeContrato = vendeContrato;
	}
	public String getDecVendeContrato() {
		return decVendeContrato;
	}
	public void setDecVendeContrato(String decVendeContrato) {
		this.decVendeContrato = decVendeContrato;
	}
	public String getTipoContrato() {
		return tipoContrato;
	}
	public void setTipoContrato(String tipoContrato) {
		this.tipoContrato = tipoContrato;
	}
	public String getIdModalidadDefault() {
		return idModalidadDefault;
	}
	public void setIdModalidadDefault(String idModalidadDefault) {
		this.idModalidadDefault = idModalidadDefault;
	}
	public String getObservInst() {
		return observInst;
	}
	public void setObservInst(String observInst) {
		this.observInst = observInst;
	}
	public boolean isEsExito() {
		return esExito;
	}
	public void setEsExito(boolean esExito) {
		this.esExito = esExito;
	}
	public String getFechaCierre() {
		return fechaCierre;
	}
	public void setFechaCierre(String fechaCierre) {
		this.fechaCierre = fechaCierre;
	}
	public String getOrigen() {
		return origen;
	}
	public void setOrigen(String origen) {
		this.origen = origen;
	}
	public boolean isEps() {
		return eps;
	}
	public void setEps(boolean eps) {
		this.eps = eps;
	}
	
	/**
	 * duplicate and duplicateOppId are separate fields that are set independently, and no method
	 * here keeps them in step.
	 */
	public boolean isDuplicate() {
		return duplicate;
	}
	public void setDuplicate(boolean duplicate) {
		this.duplicate = duplicate;
	}
	public String getDuplicateOppId() {
		return duplicateOppId;
	}
	public void setDuplicateOppId(String duplicateOppId) {
		this.duplicateOppId = duplicateOppId;
	}
	public String getExistingGuaranteeId() {
		return existingGuaranteeId;
	}
	public void setExistingGuaranteeId(String existingGuaranteeId) {
		this.existingGuaranteeId = existingGuaranteeId;
	}
	@Override
	public Object getProperty(int arg0) {
		// Maps a slot index to its field's current value, using the same alphabetical order as
		// getPropertyInfo; a string field that was never set comes back as null.
		switch(arg0)
        {
        case 0:
            return apellidosPart;
        case 1:
            return catalogo;
        case 2:
            return cpPart;
        case 3:
            return decVendeContrato;
        case 4:
            return direccionPart;
        case 5:
            // Flags are returned as autoboxed Boolean objects, which matches the BOOLEAN_CLASS
            // type declared for slots 5, 8, 9, 10 and 31.
            return duplicate;
        case 6:
            return duplicateOppId;
        case 7:
            return emailPart;
        case 8:
            return eps;
        case 9:
            return esExito;
        case 10:
            return esReposAActualizar;
        case 11:
            return existingGuaranteeId;
        case 12:
            return familia;
        case 13:
            return fecha;
        case 14:
            return fechaCierre;
        case 15:
            return fechaPospuesta;
        case 16:
            return idModalidadDefault;
        case 17:
            return idreposicion;
        case 18:
            return modelo;
        case 19:
            return nombrePart;
        case 20:
            return nombreProvPart;
        case 21:
            return numReposicion;
        case 22:
            return numSerie;
        case 23:
            return observInst;
        case 24:
            return origen;
        case 25:
            return poblacionPart;
        case 26:
            return provPart;
        case 27:
            return situacion;
        case 28:
            return telefonoPart;
        case 29:
            return tipoAparato;
        case 30:
            return tipoContrato;
        case 31:
            return vendeContrato;
        }
        // Any index outside 0 to 31 falls through to here and yields null instead of throwing.
        return null;
	}
	@Override
	public int getPropertyCount() {
		// Must equal the number of cases in each of the three switches; adding a field means
		// raising this count and giving the field the same new index in getProperty,
		// getPropertyInfo and setProperty.
		return 32;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// Fills the caller's PropertyInfo with the wire name and type for a slot; the names match
		// the Java field names exactly, case included.
		switch(index)
        {
        case 0:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "apellidosPart";
            break;
        case 1:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "catalogo";
            break;
        case 2:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "cpPart";
            break;
        case 3:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "decVendeContrato";
            break;
        case 4:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "direccionPart";
            break;
        case 5:
            // Slot 5 is the first boolean slot; a slot declared BOOLEAN_CLASS must hold a flag in
            // getProperty and be parsed from "true" in setProperty.
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "duplicate";
            break;
        case 6:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "duplicateOppId";
            break;
        case 7:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "emailPart";
            break;
        case 8:
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "eps";
            break;
        case 9:
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "esExito";
            break;
        case 10:
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "esReposAActualizar";
            break;
        case 11:
            // Slot 11 sits between esReposAActualizar and familia because "existingGuaranteeId"
            // sorts after "esR" and before "f".
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "existingGuaranteeId";
            break;
        case 12:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "familia";
            break;
        case 13:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "fecha";
            break;
        case 14:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "fechaCierre";
            break;
        case 15:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "fechaPospuesta";
            break;
        case 16:
            info.type = PropertyInfo.STRING_CLASS;
            // "idModalidadDefault" sorts before "idreposicion" (uppercase M comes before lowercase
            // r), which is why they take slots 16 and 17.
            info.name = "idModalidadDefault";
            break;
        case 17:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "idreposicion";
            break;
        case 18:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "modelo";
            break;
        case 19:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "nombrePart";
            break;
        case 20:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "nombreProvPart";
            break;
        case 21:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "numReposicion";
            break;
        case 22:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "numSerie";
            break;
        case 23:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "observInst";
            break;
        case 24:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "origen";
            break;
        case 25:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "poblacionPart";
            break;
        case 26:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "provPart";
            break;
        case 27:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "situacion";
            break;
        case 28:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "telefonoPart";
            break;
        case 29:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "tipoAparato";
            break;
        case 30:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "tipoContrato";
            break;
        case 31:
            // The last slot, 31, is also a flag; the arguments hashtable is never read, and an
            // out-of-range index leaves info untouched.
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "vendeContrato";
            break;
        }
	}
	@Override
	public void setProperty(int index, Object obj) {
		// Stores an incoming value by slot index, converting whatever object arrives with
		// toString, so a non-string value is kept as its text.
		switch(index)
        {
        case 0:
        	// The incoming object has toString called on it directly, so a null value for any slot
        	// throws NullPointerException.
        	apellidosPart=obj.toString();
        	break;
        case 1:
        	catalogo= obj.toString();
        	break;
        case 2:
        	cpPart= obj.toString();
        	break;
        case 3:
        	decVendeContrato= obj.toString();
        	break;
        case 4:
        	direccionPart= obj.toString();  
        	break;
        case 5:
        	// Only the exact, case-sensitive text "true" sets the flag; for example "True", "1" or
        	// "yes" all store false.
        	duplicate= obj.toString().equals("true");
        	break;
        case 6:
        	duplicateOppId= obj.toString();
        	break;
        case 7:
        	emailPart= obj.toString();
        	break;
        case 8:
        	eps= obj.toString().equals("true");   
        	break;
        case 9:
        	esExito= obj.toString().equals("true");
        	break;
        case 10:
        	esReposAActualizar= obj.toString().equals("true");
        	break;
        case 11:
        	existingGuaranteeId= obj.toString();
        	break;
        case 12:
        	familia= obj.toString();
        	break;
        case 13:
        	fecha= obj.toString();
        	break;
        case 14:
        	fechaCierre= obj.toString(); 
        	break;
        case 15:
        	fechaPospuesta= obj.toString();
        	break;
        case 16:
        	idModalidadDefault= obj.toString();
        	break;
        case 17:
        	// The record identifier comes in as text like every other string slot, with no
        	// trimming or check for emptiness.
        	idreposicion= obj.toString();
        	break;
        case 18:
        	modelo= obj.toString();
        	break;
        case 19:
        	nombrePart= obj.toString();
        	break;
        case 20:
        	nombreProvPart= obj.toString();
        	break;
        case 21:
        	numReposicion= obj.toString();
        	break;
        case 22:
        	numSerie= obj.toString();
        	break;
        case 23:
        	observInst= obj.toString();
        	break;
        case 24:
        	origen= obj.toString();
        	break;
        case 25:
        	poblacionPart= obj.toString();
        	break;
        case 26:
        	provPart= obj.toString();
        	break;
        case 27:
        	situacion= obj.toString();         
        	break;
        case 28:
        	telefonoPart= obj.toString();
        	break;
        case 29:
        	tipoAparato= obj.toString();
        	break;
        case 30:
        	tipoContrato= obj.toString();
        	break;
        case 31:
        	// Indexes outside 0 to 31 match no case and are ignored silently, so the object is
        	// left unchanged.
        	vendeContrato= obj.toString().equals("true");
        	break;
        }
        
	}
	
	/**
	 * Reports whether idreposicion, numReposicion and origen are all filled, using empty-string
	 * checks only.
	 */
	public boolean obligatorios(){
		
		// The checks call equals on the fields themselves, so every field it reaches must be
		// non-null or a NullPointerException is thrown. Short-circuiting stops at the first empty
		// one: with idreposicion "" it returns false without reading the others. A value of a
		// single space counts as filled.
		if (idreposicion.equals("") ||numReposicion.equals("")  ||  origen.equals(""))
			return false;
		else
			return true;
		
	}
	/**
	 * Resets the instance to the no-arg constructor's state, except that idreposicion becomes "0".
	 */
	public void setToDefault(){
		// After this reset, idreposicion is "0" and so passes obligatorios' empty check.
		// numReposicion and origen are null, though, so they must be set before obligatorios is
		// called.
		this.idreposicion="0";
		numReposicion=null;
		fecha=null;
		nombrePart=null;
		apellidosPart=null;
		cpPart=null;
		poblacionPart=null;
		provPart=null;
		
		nombreProvPart=null;
		direccionPart=null;
		telefonoPart=null;
		emailPart=null;
		situacion=null;
		tipoAparato=null;
		catalogo=null;
		familia=null;
		modelo=null;
		numSerie=null;
		
		// Every flag goes back to false, the same value setProperty stores for any text other than
		// "true".
		esReposAActualizar=false;
		vendeContrato=false;
		decVendeContrato=null;
		tipoContrato=null;
		idModalidadDefault=null;
		observInst=null;
		esExito=false;
		fechaCierre=null;
		// fechaPospuesta and the three fields after origen are also cleared here, so a reused
		// instance keeps no value from earlier.
		fechaPospuesta=null;
		origen=null;
		eps=false;
		duplicate=false;
		duplicateOppId=null;
		existingGuaranteeId=null;
		
		
	}
	
}
