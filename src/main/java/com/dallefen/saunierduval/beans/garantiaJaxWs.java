/*
 * Holds the data of one warranty registration and maps it to and from a SOAP message through
 * ksoap2's KvmSerializable interface. The data covers customer contact details, product serial and
 * dates, point totals, gift data and the server's reply flags. The three interface methods
 * getProperty, getPropertyInfo and setProperty share one index scheme of 44 slots, 0 to 43,
 * ordered alphabetically by field name. A change to one of those switches needs the same change in
 * the other two and in getPropertyCount. The named setters ignore the literal text anyType{},
 * while setProperty writes whatever text it gets and parses numbers and flags from it. esVacio and
 * obligatorios check the user fields and need them to be non-null, whereas setToDefault leaves
 * most of them null and puts "0" in the province, product and gift ids.
 */
package com.dallefen.saunierduval.beans;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Also implements Serializable, so an instance can be passed whole through Java serialization;
 * every field is a String, int or boolean.
 */
public class garantiaJaxWs implements KvmSerializable, Serializable {
	/**
	 * The gift fields are not set by the long constructor. They start as null or 0 and are filled
	 * through their setters or through setProperty indexes 4, 17, 23, 37 and 40.
	 */
	private String idRegalo; 
	private String nombreRegalo;
	private String descripcionRegalo;
	private String rutaImagenRegalo;
	private int puntosRegalo;	
	/**
	 * These two flags have no named setter or getter. They keep these initial values unless
	 * setProperty is called with index 27 or 28, they are sent as properties 27 and 28, and
	 * setToDefault does not touch them.
	 */
	private	boolean origenRepos = false;
	private	boolean origenSmartPhone =true;
	private String nombreUsuario;
	private String apellidosUsuario;
	private String direccionUsuario;
	private String idSocio;
	private String movilUsuario;
	private String poblacionUsuario;
	/**
	 * Holds the province name, written by setProvincia and by the constructor's localidad
	 * argument, while idProvinciaUsuario holds the province id.
	 */
	private String nombreProvinciaUsuario;
	private String codigoPostalUsuario;
	private String emailUsuario;
	private String dniUsuario;
	/**
	 * Province id, where "0" stands for no province chosen: setToDefault writes it, and both
	 * esVacio and obligatorios test for it.
	 */
	private String idProvinciaUsuario;
	private String idInstalacion; 
	private String telefonoUsuario; 
	private String numeroSerie;
	/**
	 * Plain flag set by setDatosUsuario or property 2; it is separate from tieneDatos, which looks
	 * at the user fields themselves.
	 */
	private boolean datosUsuario;
	private String descripcion; 
	private String fechaPM;
	private String fechaAlta;
	/**
	 * Point counters are plain ints with no range check; setProperty fills them with
	 * Integer.parseInt, and setToDefault zeroes them all.
	 */
	private int puntos;
	private int puntosBasicos;
	private int puntosExtra;
	private int puntosExtraComercializacion;
	private int puntosExtraFidelizacion;
	private int puntosMail3Meses;
	private int puntosRuleta;
	private int saldoActualPuntosSocio;
	private boolean existeGarantia;
	private String mensajeRetorno;
	private boolean garantiaIntroducidaCorrectamente;
	private String idProducto;
	private String estadoOfisat;
	private String idEmpresa;
	private String idTipoVia;
	private String obraGoteo;
	private int posicionRuleta;
	private String resultadoEPS;
	private String tipoVia;
	
	/**
	 * Leaves every field at its declared default (origenSmartPhone true, the others null, 0 or
	 * false), ready to be filled field by field through setProperty or the setters.
	 */
	public garantiaJaxWs(){}
	/**
	 * Copies each argument into its field without checks, so a null is stored as given. The gift
	 * fields and the two origen flags are not among the parameters and keep their defaults.
	 * Argument order does not follow the property index order, so callers must match the parameter
	 * list itself.
	 */
	public garantiaJaxWs(String nombre, String apellidos, String direccion, String idSocio,
			String movil, String poblacion, String localidad, String cp, String mail, String dni,
			String idprov, String idinst, String tel, String numserie, String fechaPm, String fechaAlta,
			String mod, boolean datos,String descripcion, String numSerie, int puntos, int puntosBasicos, int puntosExtra,
			String idProd, int puntosExtraCom, int puntosExtraFid,
			int puntosMail, int puntosRuleta, int saldo,
			boolean existeGarantia, String mensaje,
			boolean introduzOk, String estadoOfisat, String idEmpresa,
			String idTipoVia, String obraGoteo, int posicionRuleta,
			String resultadoEPS, String tipoVia) {
		super();
		this.nombreUsuario = nombre;
		this.apellidosUsuario = apellidos;
		this.direccionUsuario = direccion;
		this.idSocio = idSocio;
		this.movilUsuario = movil;
		this.poblacionUsuario = poblacion;
		this.nombreProvinciaUsuario = localidad;
		this.codigoPostalUsuario = cp;
		this.emailUsuario = mail;
		this.dniUsuario = dni;
		this.idProvinciaUsuario = idprov;
		this.idInstalacion = idinst;
		this.telefonoUsuario = tel;
		this.numeroSerie = numserie;
		this.datosUsuario = datos;
		this.descripcion = descripcion;
		this.fechaPM = fechaPm;
		this.fechaAlta = fechaAlta;
		this.puntos = puntos;
		this.puntosBasicos = puntosBasicos;
		this.puntosExtra = puntosExtra;
		this.puntosExtraComercializacion = puntosExtraCom;
		this.puntosExtraFidelizacion = puntosExtraFid;
		this.puntosMail3Meses = puntosMail;
		this.puntosRuleta = puntosRuleta;
		this.saldoActualPuntosSocio = saldo;
		this.existeGarantia = existeGarantia;
		this.mensajeRetorno = mensaje;
		this.garantiaIntroducidaCorrectamente = introduzOk;
		this.idProducto = idProd;
		this.estadoOfisat = estadoOfisat;
		this.idEmpresa = idEmpresa;
		this.idTipoVia = idTipoVia;
		this.obraGoteo = obraGoteo;
		this.posicionRuleta = posicionRuleta;
		this.resultadoEPS = resultadoEPS;
		this.tipoVia = tipoVia;
	}
	
	
	public String getNombre() {
		return nombreUsuario;
	}
	/**
	 * Skips the update when the value is the literal anyType{}, the text ksoap2 produces when an
	 * empty element is turned into a string, so an empty reply keeps the current value. A null
	 * argument throws NullPointerException, because equals is called on it. The other String
	 * setters below follow the same rule unless noted.
	 */
	public void setNombre(String nombre) {
		if(!nombre.equals("anyType{}")){
			this.nombreUsuario = nombre;
		}
	}
	
	public String getApellido() {
		return apellidosUsuario;
	}
	public void setApellido(String ape) {
		if(!ape.equals("anyType{}")){
			this.apellidosUsuario = ape;
		}
	}
	
	public String getDireccion() {
		return direccionUsuario;
	}
	public void setDireccion(String dire) {
		if(!dire.equals("anyType{}")){
			this.direccionUsuario = dire;
		}
	}
	
	public String getIdSocio() {
		return idSocio;
	}
	/**
	 * Unlike most String setters, this one has no anyType{} check, so that literal and null are
	 * both stored as given.
	 */
	public void setIdSocio(String id) {
		this.idSocio = id;
	}
	
	
	public String getMovil() {
		return movilUsuario;
	}
	public void setMovil(String mov) {
		if(!mov.equals("anyType{}")){
			this.movilUsuario = mov;
		}
	}
	
	public String getTelefono() {
		return telefonoUsuario;
	}
	public void setTelefono(String tel){
		if(!tel.equals("anyType{}")){
			this.telefonoUsuario = tel;
		}
	}
	
	
	public String getPoblacion() {
		return poblacionUsuario;
	}
	public void setPoblacion(String pob) {
		if(!pob.equals("anyType{}")){
			this.poblacionUsuario = pob;
		}
	}
	
	
	public String getProvincia() {
		return nombreProvinciaUsuario;
	}
	/**
	 * Writes the province name field nombreProvinciaUsuario, not the id; setIdProvincia handles
	 * the id.
	 */
	public void setProvincia(String loc) {
		if(!loc.equals("anyType{}")){
			this.nombreProvinciaUsuario = loc;
		}
	}
	
	
	public String getCodigoPostalUsuario() {
		return codigoPostalUsuario;
	}
	public void setCodigoPostalUsuario(String cp) {
		if(!cp.equals("anyType{}")){
			this.codigoPostalUsuario = cp;
		}
	}
		
	public String getDni() {
		return dniUsuario;
	}
	public void setDni(String dni) {
		if(!dni.equals("anyType{}")){
			this.dniUsuario = dni;
		}
	}
	
	public String getIdInstalacion() {
		return idInstalacion;
	}
	public void setIdInstalacion(String inst) {
		if(!inst.equals("anyType{}")){
			this.idInstalacion = inst;
		}
	}
	
	public String getIdProvincia() {
		return idProvinciaUsuario;
	}
	/**
	 * Passing "0" here marks the province as unset for esVacio and obligatorios.
	 */
	public void setIdProvincia(String prov) {
		if(!prov.equals("anyType{}")){
			this.idProvinciaUsuario = prov;
		}
	}
	
	/**
	 * Returns fechaPM, the same value sent as property 11.
	 */
	public String getFecha(){
		return this.fechaPM;
	}
	
	/**
	 * Writes fechaPM; fechaAlta has its own getter and setter below.
	 */
	public void setFecha(String fecha) {
		if(!fecha.equals("anyType{}")){
			this.fechaPM = fecha;
		}
	}
	
	public String getFechaAlta(){
		return this.fechaAlta;
	}
	
	public void setFechaAlta(String fecha) {
		if(!fecha.equals("anyType{}")){
			this.fechaAlta = fecha;
		}
	}
	
	/**
	 * Returns numeroSerie, sent as property 25; setToDefault does not clear it.
	 */
	public String getNumSerie(){
		return this.numeroSerie;
	}
	
	public void setNumSerie(String num) {
		if(!num.equals("anyType{}")){
			this.numeroSerie = num;
		}
	}
	
	/**
	 * No anyType{} filter applies to booleans; the flag is stored as given.
	 */
	public void setDatosUsuario (boolean datos){
		this.datosUsuario=datos;
	}
	
	public boolean getDatosUsuario (){
		return this.datosUsuario;
	}
	
	public void setDescripcion(String descrip){
		if(!descrip.equals("anyType{}")){
			this.descripcion=descrip;
		}
	}
	
	public String getDescripcion(){
		return this.descripcion;
	}
	
	/**
	 * Int setters store any value, negative ones included, with no filter.
	 */
	public void setPuntos(int puntos){
		this.puntos=puntos;
	}
	public int getPuntos(){
		return this.puntos;
	}
	
	public void setPuntosBasicos(int puntBas){
		this.puntosBasicos = puntBas;	
	}
	public int getPuntosBasicos(){
		return this.puntosBasicos;
	}
	
	public void setPuntosExtra(int puntextras){
		this.puntosExtra=puntextras;
	}
	public int getPuntosExtra(){
		return this.puntosExtra;
	}
	
	public void setPuntosExtraComercializacion(int puntosCom){
		this.puntosExtraComercializacion=puntosCom;
	}
	public int getPuntosExtraComercializacion(){
		return this.puntosExtraComercializacion;
	}
	
	public void setPuntosExtraFidelizacion(int puntosFid){
		this.puntosExtraFidelizacion=puntosFid;
	}
	public int getPuntosExtraFidelizacion(){
		return this.puntosExtraFidelizacion;
	}
	public void setPuntosMail3Meses(int puntosMail){
		this.puntosMail3Meses=puntosMail;
	}
	public int getPuntosMail3Meses(){
		return this.puntosMail3Meses;
	}
	
	public void setPuntosRuleta(int puntosRuleta){
		this.puntosRuleta=puntosRuleta;
	}
	public int getPuntosRuleta(){
		return this.puntosRuleta;
	}
	
	public void setSaldoActualPuntosSocio(int saldo){
		this.saldoActualPuntosSocio=saldo;
	}
	public int getSaldoActualPuntosSocio(){
		return this.saldoActualPuntosSocio;
	}
	
	/**
	 * Also set from property 9, where only the exact text true gives true.
	 */
	public void setExisteGarantia(boolean existe){
		this.existeGarantia = existe;
	}
	public boolean getExisteGarantia(){
		return this.existeGarantia;
	}
	
	/**
	 * The reply text. setProperty index 20 writes this field without the anyType{} check.
	 */
	public void setMensajeRetorno(String mensaje){
		if(!mensaje.equals("anyType{}")){
			this.mensajeRetorno=mensaje;
		}
	}
	public String getMensajeRetorno(){
		return this.mensajeRetorno;
	}
	
	/**
	 * setToDefault sets this flag to true, not false, so a reset object reads as correctly entered
	 * until it is told otherwise.
	 */
	public void setGarantiaIntroducidaCorrectamente (boolean ok){
		this.garantiaIntroducidaCorrectamente=ok;
	}
	
	public boolean getGarantiaIntroducidaCorrectamente (){
		return this.garantiaIntroducidaCorrectamente;
	}
	
	/**
	 * Pairs with getMailUsuario below; the getter and setter names differ, so search for both when
	 * renaming.
	 */
	public void setEmailUsuario (String email){
		if(!email.equals("anyType{}")){
			this.emailUsuario=email;
		}
	}
	
	public String getMailUsuario(){
		return this.emailUsuario;
	}
	
	
	public void setIdProducto (String id){
		if(!id.equals("anyType{}")){
			this.idProducto=id;
		}
	}
	
	public String getIdProducto(){
		return this.idProducto;
	}
	
	/**
	 * After setToDefault this field reads "0", not null.
	 */
	public void setIdRegalo (String id){
		if(!id.equals("anyType{}")){
			this.idRegalo=id;
		}
	}
	
	public String getIdRegalo(){
		return this.idRegalo;
	}
	
	public void setPuntosRegalo(int puntos){
		this.puntosRegalo=puntos;
	}
	public int getPuntosRegalo(){
		return this.puntosRegalo;
	}
	
	
	public void setRutaImagenRegalo(String ruta){
		if(!ruta.equals("anyType{}")){
			this.rutaImagenRegalo=ruta;
		}
	}
	
	public String getRutaImagenRegalo(){
		return this.rutaImagenRegalo;
	}
	
	public void setNombreRegalo(String nombre){
		if(!nombre.equals("anyType{}")){
			this.nombreRegalo=nombre;
		}
	}
	
	
	public String getNombreRegalo(){
		return this.nombreRegalo;
	}
	
	public void setDescripcionRegalo(String desc){
		if(!desc.equals("anyType{}")){
			this.descripcionRegalo=desc;
		}
	}
	
	
	public String getDescripcionRegalo(){
		return this.descripcionRegalo;
	}
	
	
	
	
	/**
	 * Returns the value for one index of the shared 44-slot scheme. Int and boolean fields come
	 * back boxed as Integer and Boolean, and Strings come back as stored, possibly null. For
	 * example, index 31 returns puntos and index 27 returns origenRepos.
	 */
	public Object getProperty(int arg0) {

		    switch (arg0)
		    {
		    // Cases run in alphabetical order of field name. Inserting a new field in the middle
		    // shifts every later index here, in getPropertyInfo and in setProperty.
		    case 0:
		    	
		        return apellidosUsuario;
		    case 1:
		    	
		        return codigoPostalUsuario;
		    case 2:
		    	
		        return datosUsuario;
		    case 3:
		    	
		        return descripcion;
		    case 4:
		    	
		        return descripcionRegalo;
		    case 5:
		    	
		        return direccionUsuario;
		    case 6:
		    	
		        return dniUsuario;
		    case 7:
		    	
		        return emailUsuario;
		    case 8:
		    	
		        return estadoOfisat;
		    case 9:
		    	
		        return existeGarantia;
		    case 10:
		    	
		        return fechaAlta;
		    case 11:
		    	
		        return fechaPM;
		    case 12:
		    	
		        return garantiaIntroducidaCorrectamente;
		    case 13:
		    	
		        return idEmpresa;
		    case 14:
		    	
		        return idInstalacion;
		    case 15:
		    	
		        return idProducto;
		    case 16:
		    	
		        return idProvinciaUsuario;
		    case 17:
		    	
		        return idRegalo;
		    case 18:
		    	
		        return idSocio;
		    case 19:
		    	
		        return idTipoVia;
		    case 20:
		    	
		        return mensajeRetorno;
		    case 21:
		    	
		        return movilUsuario;
		    case 22:
		    	
		        return nombreProvinciaUsuario;
		    case 23:	    	
		        return nombreRegalo;
		    case 24:
		    	
		        return nombreUsuario;
		    case 25:
		    	
		        return numeroSerie;
		    case 26:
		    	
		        return obraGoteo;
		    case 27:
		    	
		        return origenRepos;
		    case 28:
		    	
		        return origenSmartPhone;
		    case 29:
		    	
		        return poblacionUsuario;
		    case 30:
		    	
		        return posicionRuleta;
		    case 31:
		    	
		        return puntos;
		    case 32:
		    	
		        return puntosBasicos;
		    case 33:
		    	
		        return puntosExtra;
		    case 34:
		    	
		        return puntosExtraComercializacion;
		    case 35:
		    	
		        return puntosExtraFidelizacion;
		    case 36:
		    	
		        return puntosMail3Meses;
		    case 37:
		    	
		        return puntosRegalo;
		    case 38:
		    	
		        return puntosRuleta;
		    case 39:
		    	
		        return resultadoEPS;
		    case 40:
		    	
		        return rutaImagenRegalo;
		    case 41:
		    	
		        return saldoActualPuntosSocio;
		    case 42:
		    	
		        return telefonoUsuario;
		    case 43:
		    	
		        return tipoVia;

		    }
		    // Any index outside 0 to 43, negative ones included, falls through to null.
		    return null;
		    
	}

	
	/**
	 * Must equal the number of switch cases, 44 for indexes 0 to 43. A larger count would make
	 * getProperty return null and getPropertyInfo leave its PropertyInfo unfilled for the extra
	 * slots.
	 */
	public int getPropertyCount() {

		return 44;
	}

	/**
	 * Fills the PropertyInfo arg2 with the element name and type tag for one index; the name
	 * strings are the field names, which become the element names in the SOAP message. The
	 * Hashtable argument is not read, and for an index outside 0 to 43 arg2 is left as passed in.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {

		switch (arg0)
	    {
		case 0:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "apellidosUsuario";
	        break;   
	    case 1:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "codigoPostalUsuario";
	        break;   
	    case 2:
	    	// Boolean fields are tagged BOOLEAN_CLASS; the booleans sit at indexes 2, 9, 12, 27
	    	// and 28.
	    	arg2.type = PropertyInfo.BOOLEAN_CLASS;
	    	arg2.name = "datosUsuario";
	        break;  
	    case 3:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "descripcion";
	        break;   
	    case 4:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "descripcionRegalo";
	        break;   
	    case 5:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "direccionUsuario";
	        break;   
	    case 6:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "dniUsuario";
	        break;   
	    case 7:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "emailUsuario";
	        break;   
	    case 8:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "estadoOfisat";
	        break;   
	    case 9:
	    	arg2.type = PropertyInfo.BOOLEAN_CLASS;
	    	arg2.name = "existeGarantia";
	        break;   
	    case 10:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "fechaAlta";
	        break;   
	    case 11:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "fechaPM";
	        break;   
	    case 12:
	    	arg2.type = PropertyInfo.BOOLEAN_CLASS;
	    	arg2.name = "garantiaIntroducidaCorrectamente";
	        break;   
	    case 13:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "idEmpresa";
	        break;   
	    case 14:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "idInstalacion";
	        break;   
	    case 15:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "idProducto";
	        break;   
	    case 16:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "idProvinciaUsuario";
	        break;   
	    case 17:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "idRegalo";
	        break;   
	    case 18:
	    	arg2.type = PropertyInfo.INTEGER_CLASS;
	    	arg2.name = "idSocio";
	        break;   
	    case 19:
	    	arg2.type = PropertyInfo.INTEGER_CLASS;
	    	arg2.name = "idTipoVia";
	        break;   
	    case 20:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "mensajeRetorno";
	        break;   
	    case 21:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "movilUsuario";
	        break;   
	    case 22:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "nombreProvinciaUsuario";
	        break;   
	    case 23:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "nombreRegalo";
	        break;   
	    case 24:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "nombreUsuario";
	        break;   
	    case 25:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "numeroSerie";
	        break;   
	    case 26:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "obraGoteo";
	        break;   
	    case 27:
	    	arg2.type = PropertyInfo.BOOLEAN_CLASS;
	    	arg2.name = "origenRepos";
	        break;   
	    case 28:
	    	arg2.type = PropertyInfo.BOOLEAN_CLASS;
	    	arg2.name = "origenSmartPhone";
	        break;   
	    case 29:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "poblacionUsuario";
	        break;   
	    case 30:
	    	arg2.type = PropertyInfo.INTEGER_CLASS;
	    	arg2.name = "posicionRuleta";
	        break;   
	    case 31:
	    	// The int fields, at indexes 30 to 38 and 41, are tagged INTEGER_CLASS.
	    	arg2.type = PropertyInfo.INTEGER_CLASS;
	    	arg2.name = "puntos";
	        break;   
	    case 32:
	    	arg2.type = PropertyInfo.INTEGER_CLASS;
	    	arg2.name = "puntosBasicos";
	        break;   
	    case 33:
	    	arg2.type = PropertyInfo.INTEGER_CLASS;
	    	arg2.name = "puntosExtra";
	        break;   
	    case 34:
	    	arg2.type = PropertyInfo.INTEGER_CLASS;
	    	arg2.name = "puntosExtraComercializacion";
	        break;   
	    case 35:
	    	arg2.type = PropertyInfo.INTEGER_CLASS;
	    	arg2.name = "puntosExtraFidelizacion";
	        break;   
	    case 36:
	    	arg2.type = PropertyInfo.INTEGER_CLASS;
	    	arg2.name = "puntosMail3Meses";
	        break;   
	    case 37:
	    	arg2.type = PropertyInfo.INTEGER_CLASS;
	    	arg2.name = "puntosRegalo";
	        break;   
	    case 38:
	    	arg2.type = PropertyInfo.INTEGER_CLASS;
	    	arg2.name = "puntosRuleta";
	        break;   
	    case 39:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "resultadoEPS";
	        break;   
	    case 40:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "rutaImagenRegalo";
	        break;   
	    case 41:
	    	arg2.type = PropertyInfo.INTEGER_CLASS;
	    	arg2.name = "saldoActualPuntosSocio";
	        break;   
	    case 42:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "telefonoUsuario";
	        break;   
	    case 43:
	    	arg2.type = PropertyInfo.STRING_CLASS;
	    	arg2.name = "tipoVia";
	        break; 

	    }
	}

	
	/**
	 * Stores the value for one index by converting arg1 with toString; this is the path ksoap2
	 * uses to fill the object from a reply. Unlike the named setters it has no anyType{} check, so
	 * that literal is stored as text in String fields. A null arg1 throws NullPointerException,
	 * and an index outside 0 to 43 changes nothing.
	 */
	public void setProperty(int arg0, Object arg1) {

	    switch (arg0)
	    {
	    case 0:
	    	this.apellidosUsuario = arg1.toString();
	        break;   
	    case 1:
	    	this.codigoPostalUsuario = arg1.toString();
	        break;   
	    case 2:
	    	// Only the exact lower-case text true gives true: "true" sets the flag, while "True",
	    	// "1" or anyType{} all set it to false. Indexes 9, 12, 27 and 28 parse the same way.
	    	this.datosUsuario = arg1.toString().equals("true");
	        break;  
	    case 3:
	    	this.descripcion = arg1.toString();
	        break;   
	    case 4:
	    	this.descripcionRegalo = arg1.toString();
	        break;   
	    case 5:
	    	this.direccionUsuario = arg1.toString();
	        break;   
	    case 6:
	    	this.dniUsuario = arg1.toString();
	        break;   
	    case 7:
	    	this.emailUsuario = arg1.toString();
	        break;   
	    case 8:
	    	this.estadoOfisat = arg1.toString();
	        break;   
	    case 9:
	    	this.existeGarantia = arg1.toString().equals("true");
	        break;   
	    case 10:
	    	this.fechaAlta = arg1.toString();
	        break;   
	    case 11:
	    	this.fechaPM = arg1.toString();
	        break;   
	    case 12:
	    	this.garantiaIntroducidaCorrectamente = arg1.toString().equals("true");
	        break;   
	    case 13:
	    	this.idEmpresa = arg1.toString();
	        break;   
	    case 14:
	    	this.idInstalacion = arg1.toString();
	        break;   
	    case 15:
	    	this.idProducto = arg1.toString();
	        break;   
	    case 16:
	    	this.idProvinciaUsuario = arg1.toString();
	        break;   
	    case 17:
	    	this.idRegalo = arg1.toString();
	        break;   
	    case 18:
	    	this.idSocio = arg1.toString();
	        break;   
	    case 19:
	    	this.idTipoVia = arg1.toString();
	        break;   
	    case 20:
	    	this.mensajeRetorno = arg1.toString();
	        break;   
	    case 21:
	    	this.movilUsuario = arg1.toString();
	        break;   
	    case 22:
	    	this.nombreProvinciaUsuario = arg1.toString();
	        break;   
	    case 23:
	    	this.nombreRegalo = arg1.toString();
	        break;   
	    case 24:
	    	this.nombreUsuario = arg1.toString();
	        break;   
	    case 25:
	    	this.numeroSerie = arg1.toString();
	        break;   
	    case 26:
	    	this.obraGoteo = arg1.toString();
	        break;   
	    case 27:
	    	this.origenRepos = arg1.toString().equals("true");
	        break;   
	    case 28:
	    	this.origenSmartPhone = arg1.toString().equals("true");
	        break;   
	    case 29:
	    	this.poblacionUsuario = arg1.toString();
	        break;   
	    case 30:
	    	// Parsed with Integer.parseInt, so "150" sets 150. Non-numeric text such as anyType{},
	    	// an empty string or "1.5" throws NumberFormatException and leaves the field
	    	// unchanged. The other int indexes, 31 to 38 and 41, behave the same way.
	    	this.posicionRuleta = Integer.parseInt(arg1.toString());
	        break;   
	    case 31:
	    	this.puntos = Integer.parseInt(arg1.toString());
	        break;   
	    case 32:
	    	this.puntosBasicos = Integer.parseInt(arg1.toString());
	        break;   
	    case 33:
	    	this.puntosExtra = Integer.parseInt(arg1.toString());
	        break;   
	    case 34:
	    	this.puntosExtraComercializacion = Integer.parseInt(arg1.toString());
	        break;   
	    case 35:
	    	this.puntosExtraFidelizacion = Integer.parseInt(arg1.toString());
	        break;   
	    case 36:
	    	this.puntosMail3Meses = Integer.parseInt(arg1.toString());
	        break;   
	    case 37:
	    	this.puntosRegalo = Integer.parseInt(arg1.toString());
	        break;   
	    case 38:
	    	this.puntosRuleta = Integer.parseInt(arg1.toString());
	        break;   
	    case 39:
	    	this.resultadoEPS = arg1.toString();
	        break;   
	    case 40:
	    	this.rutaImagenRegalo = arg1.toString();
	        break;   
	    case 41:
	    	this.saldoActualPuntosSocio = Integer.parseInt(arg1.toString());
	        break;   
	    case 42:
	    	this.telefonoUsuario = arg1.toString();
	        break;   
	    case 43:
	    	this.tipoVia = arg1.toString();
	        break;  
	    	
	    }
	}
	
	/**
	 * Returns true when at least one of nine user fields is non-null; email, province name and
	 * installation id are not checked. After setToDefault this still returns true, because
	 * idProvinciaUsuario is then "0" rather than null.
	 */
	public boolean tieneDatos(){
		return (this.apellidosUsuario!=null||this.nombreUsuario!=null||this.codigoPostalUsuario!=null||this.direccionUsuario!=null
				||this.poblacionUsuario!=null||this.idProvinciaUsuario!=null||this.telefonoUsuario!=null||this.movilUsuario!=null
				||this.dniUsuario!=null);
	}
	
	/// comprobamos si todos los datos de usuario estan vacios
	public boolean esVacio(){
		// Calls equals on each field, so a null field throws NullPointerException when it is
		// reached. The && chain stops at the first non-empty field, so a non-empty
		// apellidosUsuario returns false before any other field is read. The province counts as
		// empty only when its id is "0".
		return( apellidosUsuario.equals("") &&
				nombreUsuario.equals("") &&
				codigoPostalUsuario.equals("") &&
				direccionUsuario.equals("") &&
				poblacionUsuario.equals("") &&
				idProvinciaUsuario.equals("0") && 
				telefonoUsuario.equals("") &&
				movilUsuario.equals("") &&
				dniUsuario.equals("")
		);
	}
	
	/**
	 * True only when surname, name, address, postal code and town are non-empty and the province
	 * id is not "0"; phone, mobile, DNI and email are optional here. The chain stops at the first
	 * failing field, and a null field reached before that throws NullPointerException. The fields
	 * therefore need to be filled first, for instance with empty strings.
	 */
	public boolean obligatorios(){
		
		return( !apellidosUsuario.equals("") &&
				!nombreUsuario.equals("")  &&
				!direccionUsuario.equals("") &&
				!idProvinciaUsuario.equals("0") &&
				!codigoPostalUsuario.equals("") &&
				!poblacionUsuario.equals(""));
	}
	
	
	/**
	 * Clears the object for reuse: user strings become null, counters 0 and flags false, except
	 * garantiaIntroducidaCorrectamente, which becomes true. idSocio, numeroSerie and the two
	 * origen flags are not reset and keep their previous values. Since the user strings become
	 * null, esVacio and obligatorios throw NullPointerException on a reset object until those
	 * fields are set again.
	 */
	public void setToDefault(){
		this.nombreUsuario=null; 
		this.apellidosUsuario=null;
		this.direccionUsuario=null;
		this.movilUsuario=null; 
		this.poblacionUsuario=null;
		this.nombreProvinciaUsuario=null;
		this.codigoPostalUsuario=null;
		this.emailUsuario=null;
		this.dniUsuario=null;
		// The province, product and gift ids are reset to "0" rather than null, which matches the
		// "0" test that esVacio and obligatorios apply to the province.
		this.idProvinciaUsuario="0";
		this.idInstalacion=null;
		this.telefonoUsuario=null;
		
		this.descripcion=null;
		this.fechaPM=null;
		this.fechaAlta=null;
		this.puntos=0;
		this.puntosBasicos=0;
		this.puntosExtra=0;
		this.puntosExtraComercializacion=0;
		this.puntosExtraFidelizacion=0;
		this.puntosMail3Meses=0;
		this.puntosRuleta=0;
		this.saldoActualPuntosSocio=0;
		this.mensajeRetorno=null;
		this.idProducto="0";
		this.puntosRegalo=0;
		this.idRegalo="0";
		this.rutaImagenRegalo=null;
		this.existeGarantia=false;
		this.datosUsuario=false;
		this.descripcionRegalo=null;
		this.nombreRegalo=null;
		this.garantiaIntroducidaCorrectamente=true;
		this.estadoOfisat=null;
		this.idEmpresa=null;
		this.idTipoVia=null;
		this.obraGoteo=null;
		this.posicionRuleta=0;
		this.resultadoEPS=null;
		this.tipoVia=null;
	}
	
}
