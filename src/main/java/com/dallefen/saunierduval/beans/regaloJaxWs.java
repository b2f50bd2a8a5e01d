/*
 * Holds one gift record (name, points, dates, category, an occasional delivery address, and result
 * fields such as the member's balance) in a form the ksoap2 library can write to SOAP and read
 * back by numeric index. getProperty, getPropertyInfo and setProperty share one index scheme from
 * 0 to 26, where each index names the same field in all three, and getPropertyCount reports 27.
 * When writing, ksoap2 walks the indices, taking each element's name and type from getPropertyInfo
 * and its value from getProperty. When reading, it finds the index whose name matches an incoming
 * element and passes the value to setProperty. Adding or moving a field therefore means editing
 * all four methods together, while the typed getters and setters reach the same fields directly.
 */
package com.dallefen.saunierduval.beans;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Implements KvmSerializable for the SOAP mapping by index, and Serializable so standard Java
 * serialization can also write instances.
 */
public class regaloJaxWs	implements KvmSerializable, Serializable {
	/**
	 * A fixed stream version, so Java serialization still matches instances written and read under
	 * this value after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
			
			/**
			 * Public no-argument constructor, which ksoap2 needs to create an instance before
			 * filling it through setProperty. Every field starts at the default declared at the
			 * end of the class.
			 */
			public regaloJaxWs() {
			}
			
		    /**
		     * Sets only these five fields; the rest keep their declared defaults. For example,
		     * tipoDireccionEnvio is still 1 and descripcionRegalo is still "Regalo".
		     */
		    public regaloJaxWs(String fechaAlta, String nombreRegalo, int puntosRegalo, String activo, int cantidad) {
		        this.fechaAlta = fechaAlta;
		        this.nombreRegalo = nombreRegalo;
		        this.puntosRegalo = puntosRegalo;
		        this.activo = activo;
		        this.cantidad = cantidad;
		    }
		    
		    public String getFechaAlta() {
		        return fechaAlta;
		    }

		    /**
		     * Writes fechaAlta although it is named setFecha, so JavaBeans introspection sees
		     * fechaAlta as read-only and also sees a separate write-only property called fecha.
		     */
		    public void setFecha(String fechaAlta) {
		        this.fechaAlta = fechaAlta;
		    }
		    
		    public String getFechaBaja() {
		        return fechaBaja;
		    }

		    public void setFechaBaja(String fechaBaja) {
		        this.fechaBaja = fechaBaja;
		    }
		    
		    public String getRutaAdjuntoEmail() {
		        return rutaAdjuntoEmail;
		    }

		    public void setRutaAdjuntoEmail(String rutaAdjuntoEmail) {
		        this.rutaAdjuntoEmail = rutaAdjuntoEmail;
		    }
		    
		    public String getNivelAdquisicion() {
		        return nivelAdquisicion;
		    }

		    public void setNivelAdquisicion(String nivelAdquisicion) {
		        this.nivelAdquisicion = nivelAdquisicion;
		    }
		    
		    public String getNombreRegalo() {
		        return nombreRegalo;
		    }

		    public void setNombreRegalo(String nombreRegalo) {
		        this.nombreRegalo = nombreRegalo;
		    }
		    
		    public int getIdRegaloVaillantPremium() {
		        return idRegaloVaillantPremium;
		    }

		    public void setIdRegaloVaillantPremium(int idRegaloVaillantPremium) {
		        this.idRegaloVaillantPremium = idRegaloVaillantPremium;
		    }

		    public int getPuntosRegalo() {
		        return puntosRegalo;
		    }

		    /**
		     * Writes puntosRegalo. As with setFecha, the name does not pair with getPuntosRegalo
		     * under JavaBeans introspection, which sees a write-only property called puntos.
		     */
		    public void setPuntos(int puntos) {
		        this.puntosRegalo = puntos;
		    }
		    
		    public String getActivo() {
		        return activo;
		    }

		    public void setActivo(String activo) {
		        this.activo = activo;
		    }
		    
		    public int getCantidad() {
		        return cantidad;
		    }

		    public void setCantidad(int cantidad) {
		        this.cantidad = cantidad;
		    }
		    
		    public String getCodigoPostalEnvioOcasional() {
		        return codigoPostalEnvioOcasional;
		    }

		    public void setCodigoPostalEnvioOcasional(String codigoPostalEnvioOcasional) {
		        this.codigoPostalEnvioOcasional = codigoPostalEnvioOcasional;
		    }
		    
		    public String getDescripcionCategoria() {
		        return descripcionCategoria;
		    }

		    public void setDescripcionCategoria(String descripcionCategoria) {
		        this.descripcionCategoria = descripcionCategoria;
		    }

		    public String getDescripcionRegalo() {
		        return descripcionRegalo;
		    }

		    public void setDescripcionRegalo(String descripcionRegalo) {
		        this.descripcionRegalo = descripcionRegalo;
		    }
		    
		    public String getIdCategoria() {
		        return idCategoria;
		    }

		    public void setIdCategoria(String idCategoria) {
		        this.idCategoria = idCategoria;
		    }

		    public String getEmailEnvioOcasional() {
		        return emailEnvioOcasional;
		    }

		    public void setEmailEnvioOcasional(String emailEnvioOcasional) {
		        this.emailEnvioOcasional = emailEnvioOcasional;
		    }
		    
		    public String getDireccionEnvioOcasional() {
		        return direccionEnvioOcasional;
		    }

		    public void setDireccionEnvioOcasional(String direccionEnvioOcasional) {
		        this.direccionEnvioOcasional = direccionEnvioOcasional;
		    }
		    
		    public String getIdProvinciaEnvioOcasional() {
		        return idProvinciaEnvioOcasional;
		    }

		    public void setIdProvinciaEnvioOcasional(String idProvinciaEnvioOcasional) {
		        this.idProvinciaEnvioOcasional = idProvinciaEnvioOcasional;
		    }
		    
		    public String getIdRegalo() {
		        return idRegalo;
		    }

		    public void setIdRegalo(String idRegalo) {
		        this.idRegalo = idRegalo;
		    }
		   
		    public String getImagenRegalo() {
		        return imagenRegalo;
		    }

		    public void setImagenRegalo(String imagenRegalo) {
		        this.imagenRegalo = imagenRegalo;
		    }
		    
		    public String getMensajeRetorno() {
		        return mensajeRetorno;
		    }

		    public void setMensajeRetorno(String mensajeRetorno) {
		        this.mensajeRetorno = mensajeRetorno;
		    }
		    
		    public String getPoblacionEnvioOcasional() {
		        return poblacionEnvioOcasional;
		    }

		    public void setPoblacionEnvioOcasional(String poblacionEnvioOcasional) {
		        this.poblacionEnvioOcasional = poblacionEnvioOcasional;
		    }
		    
		    public int getPuntosAntesRegalo() {
		        return puntosAntesRegalo;
		    }

		    public void setPuntosAntesRegalo(int puntosAntesRegalo) {
		        this.puntosAntesRegalo = puntosAntesRegalo;
		    }

		    public int getRegaloPedidoCorrectamente() {
		        return regaloPedidoCorrectamente;
		    }

		    public void setRegaloPedidoCorrectamente(int regaloPedidoCorrectamente) {
		        this.regaloPedidoCorrectamente = regaloPedidoCorrectamente;
		    }
		    
		    public int getSaldoActualSocio() {
		        return saldoActualSocio;
		    }

		    public void setSaldoActualSocio(int saldoActualSocio) {
		        this.saldoActualSocio = saldoActualSocio;
		    }
		    
		    public String getTelefonoEnvioOcasional() {
		        return this.telefonoEnvioOcasional;
		    }

		    public void setTelefonoEnvioOcasional(String telefonoEnvioOcasional) {
		        this.telefonoEnvioOcasional = telefonoEnvioOcasional;
		    }
		    
		    public int getTipoDireccionEnvio() {
		        return tipoDireccionEnvio;
		    }

		    public void setTipoDireccionEnvio(int tipoDireccionEnvio) {
		        this.tipoDireccionEnvio = tipoDireccionEnvio;
		    }
		    
		    public int getTotalPuntosConsumidos() {
		        return totalPuntosConsumidos;
		    }

		    public void setTotalPuntosConsumidos(int totalPuntosConsumidos) {
		        this.totalPuntosConsumidos = totalPuntosConsumidos;
		    }

		    public int getTotalPuntosRestantes() {
		        return totalPuntosRestantes;
		    }

		    public void setTotalPuntosRestantes(int totalPuntosRestantes) {
		        this.totalPuntosRestantes = totalPuntosRestantes;
		    }
		    
		    @Override
		    public String toString() {
		        // Shows only the date, name and points; the other 24 fields are left out of the
		        // text.
		        return "regaloJaxWs [fecha=" + fechaAlta + ", nombre=" + nombreRegalo + ", puntos=" + puntosRegalo + "]";
		    }
		    
		    /**
		     * Returns the field at an index of the shared scheme. Int fields come back boxed as
		     * Integer, so index 1 with cantidad 3 yields Integer 3. Any index outside 0 to 26
		     * yields null.
		     */
		    @Override
		    public Object getProperty(int i) {
		        switch (i) {
		        case 0:
		            return activo;
		        case 1:
		            return cantidad;
		        case 2:
		            return codigoPostalEnvioOcasional;
		        case 3:
		            return descripcionCategoria;
		        case 4:
		            return descripcionRegalo;
		        case 5:
		            return direccionEnvioOcasional;
		        case 6:
		            return emailEnvioOcasional;
		        case 7:
		            return fechaAlta;
		        case 8:
		            return fechaBaja;
		        case 9:
		            return idCategoria;
		        case 10:
		            return idProvinciaEnvioOcasional;
		        case 11:
		            return idRegalo;
		        case 12:
		            return idRegaloVaillantPremium;
		        case 13:
		            return imagenRegalo;
		        case 14:
		            return mensajeRetorno;
		        case 15:
		            return nivelAdquisicion;
		        case 16:
		            return nombreRegalo;
		        case 17:
		            return poblacionEnvioOcasional;
		        case 18:
		            return puntosAntesRegalo;
		        case 19:
		            return puntosRegalo;
		        case 20:
		            return regaloPedidoCorrectamente;
		        case 21:
		            return rutaAdjuntoEmail;
		        case 22:
		            return saldoActualSocio;
		        case 23:
		            return telefonoEnvioOcasional;
		        case 24:
		            return tipoDireccionEnvio;
		        case 25:
		            return totalPuntosConsumidos;
		        case 26:
		            return totalPuntosRestantes;
		        default:
		            return null;
		        }
		    }

		    @Override
		    public int getPropertyCount() {
		        // Must equal the number of cases handled by getProperty, getPropertyInfo and
		        // setProperty. ksoap2 uses it as the bound when walking indices, so with 27 it
		        // visits 0 through 26. A smaller value leaves the last fields out of the output.
		        return 27;
		    }

		    @Override
		    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		        switch (index) {
		        case 0:
		            // Index 0 is activo, declared as a string even though its default text is "1".
		            // It is sent and read as text and never parsed as a number.
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "activo";
		            break;
		        case 1:
		            // Numeric fields are declared as INTEGER_CLASS and the rest as STRING_CLASS,
		            // matching the Java type of the field returned by getProperty at the same
		            // index.
		            info.type = PropertyInfo.INTEGER_CLASS;
		            info.name = "cantidad";
		            break;
		        case 2:
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "codigoPostalEnvioOcasional";
		            break;
		        case 3:
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "descripcionCategoria";
		            break;
		        case 4:
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "descripcionRegalo";
		            break;
		        case 5:
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "direccionEnvioOcasional";
		            break;
		        case 6:
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "emailEnvioOcasional";
		            break;
		        case 7:
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "fechaAlta";
		            break;
		        case 8:
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "fechaBaja";
		            break;
		        case 9:
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "idCategoria";
		            break;
		        case 10:
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "idProvinciaEnvioOcasional";
		            break;
		        case 11:
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "idRegalo";
		            break;
		        case 12:
		            info.type = PropertyInfo.INTEGER_CLASS;
		            info.name = "idRegaloVaillantPremium";
		            break;
		        case 13:
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "imagenRegalo";
		            break;
		        case 14:
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "mensajeRetorno";
		            break;
		        case 15:
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "nivelAdquisicion";
		            break;
		        case 16:
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "nombreRegalo";
		            break;
		        case 17:
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "poblacionEnvioOcasional";
		            break;
		        case 18:
		            info.type = PropertyInfo.INTEGER_CLASS;
		            info.name = "puntosAntesRegalo";
		            break;
		        case 19:
		            info.type = PropertyInfo.INTEGER_CLASS;
		            info.name = "puntosRegalo";
		            break;
		        case 20:
		            info.type = PropertyInfo.INTEGER_CLASS;
		            info.name = "regaloPedidoCorrectamente";
		            break;
		        case 21:
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "rutaAdjuntoEmail";
		            break;
		        case 22:
		            info.type = PropertyInfo.INTEGER_CLASS;
		            info.name = "saldoActualSocio";
		            break;
		        case 23:
		            info.type = PropertyInfo.STRING_CLASS;
		            info.name = "telefonoEnvioOcasional";
		            break;
		        case 24:
		            info.type = PropertyInfo.INTEGER_CLASS;
		            info.name = "tipoDireccionEnvio";
		            break;
		        case 25:
		            info.type = PropertyInfo.INTEGER_CLASS;
		            info.name = "totalPuntosConsumidos";
		            break;
		        case 26:
		            info.type = PropertyInfo.INTEGER_CLASS;
		            info.name = "totalPuntosRestantes";
		            break;
		        default:
		            break;
		        }
		    }
		    
		   
		    /**
		     * Stores an incoming value by index. String fields take the value's toString text, and
		     * int fields parse that same text with Integer.parseInt. For example, an element
		     * carrying "250" at index 19 sets puntosRegalo to 250.
		     */
		    @Override
		    public void setProperty(int i, Object arg1) {
		        // A nil element arrives as null and leaves the field as it was.
		        if (arg1 == null)
		            return;
		        switch (i) {
		        case 0:
		        	activo = arg1.toString();
		            break;
		        case 1:
		        	// For any int field, text that is empty, has a decimal point such as "12.5",
		        	// or lies outside the int range makes Integer.parseInt throw
		        	// NumberFormatException. The field then stays unchanged and the exception
		        	// reaches the caller.
		        	cantidad = Integer.parseInt(arg1.toString());
		            break;
		        case 2:
		        	codigoPostalEnvioOcasional = arg1.toString();
		            break;
		        case 3:
		        	descripcionCategoria = arg1.toString();
		            break;
		        case 4:
		        	descripcionRegalo = arg1.toString();
		            break;
		        case 5:
		        	direccionEnvioOcasional = arg1.toString();
		            break;
		        case 6:
		        	emailEnvioOcasional = arg1.toString();
		            break;
		        case 7:
		        	fechaAlta = arg1.toString();
		            break;
		        case 8:
		        	fechaBaja = arg1.toString();
		            break;
		        case 9:
		        	idCategoria = arg1.toString();
		            break;
		        case 10:
		        	idProvinciaEnvioOcasional = arg1.toString();
		            break;
		        case 11:
		        	idRegalo = arg1.toString();
		            break;
		        case 12:
		        	// idRegaloVaillantPremium is an int, while idRegalo and idCategoria are
		        	// strings. Only this identifier must therefore arrive as digits, and a text
		        	// identifier at index 12 throws during parsing.
		        	idRegaloVaillantPremium = Integer.parseInt(arg1.toString());
		            break;
		        case 13:
		        	imagenRegalo = arg1.toString();
		            break;
		        case 14:
		        	mensajeRetorno = arg1.toString();
		            break;
		        case 15:
		        	nivelAdquisicion = arg1.toString();
		            break;
		        case 16:
		        	nombreRegalo = arg1.toString();
		            break;
		        case 17:
		        	poblacionEnvioOcasional = arg1.toString();
		            break;
		        case 18:
		        	puntosAntesRegalo = Integer.parseInt(arg1.toString());
		            break;
		        case 19:
		        	puntosRegalo = Integer.parseInt(arg1.toString());
		            break;
		        case 20:
		        	regaloPedidoCorrectamente = Integer.parseInt(arg1.toString());
		            break;
		        case 21:
		        	rutaAdjuntoEmail = arg1.toString();
		            break;
		        case 22:
		        	saldoActualSocio = Integer.parseInt(arg1.toString());
		            break;
		        case 23:
		        	telefonoEnvioOcasional = arg1.toString();
		            break;
		        case 24:
		        	// tipoDireccionEnvio keeps its default of 1 only when its element is absent or
		        	// nil; any element that is present replaces it with the parsed number.
		        	tipoDireccionEnvio = Integer.parseInt(arg1.toString());
		            break;
		        case 25:
		        	totalPuntosConsumidos = Integer.parseInt(arg1.toString());
		            break;
		        case 26:
		        	totalPuntosRestantes = Integer.parseInt(arg1.toString());
		            break;
		        default:
		            break;
		        }
		    }

		    

	   /**
	    * The declared defaults keep every string field non-null after construction, so getProperty
	    * has a value for each index until a typed setter stores null. activo starts as "1".
	    */
	   private String activo = "1";
	   
	   private int cantidad = 0;
	   
	   private String codigoPostalEnvioOcasional = "";
	   
	   /**
	    * Both descriptions default to "Regalo" rather than empty, so a record built with either
	    * constructor sends that text unless a setter or setProperty replaces it.
	    */
	   private String descripcionCategoria = "Regalo";
	   
	   private String descripcionRegalo = "Regalo";
	   
	   private String direccionEnvioOcasional = "";
	   
	   /**
	    * Field order here differs from the index order. Only the switch statements fix each
	    * field's index, so reordering these declarations changes nothing in what ksoap2 writes or
	    * reads.
	    */
	   private String fechaAlta = "";
	   
	   private String emailEnvioOcasional = "";
	   
	   private String idCategoria = "";
	   
	   private String idProvinciaEnvioOcasional = "";
	   
	   private String idRegalo = "";
	   
	   private String imagenRegalo = "";
	   
	   private String mensajeRetorno = "";
	   
	   private String nombreRegalo = "";
	   
	   private String poblacionEnvioOcasional = "";
	   
	   private int puntosAntesRegalo = 0;
	   
	   private int puntosRegalo = 0;
	   
	   private int regaloPedidoCorrectamente = 0;
	   
	   private int saldoActualSocio = 0;
	   
	   private String telefonoEnvioOcasional = "";
	   
	   /**
	    * Defaults to 1, unlike the other int fields, which all start at 0.
	    */
	   private int tipoDireccionEnvio = 1;
	   
	   private int totalPuntosConsumidos = 0;
	   
	   private int totalPuntosRestantes = 0;
	   
	   /**
	    * fechaBaja is declared near the end but sits at index 8 of the shared scheme. Neither
	    * constructor sets it, so it stays empty until setFechaBaja or setProperty fills it.
	    */
	   private String fechaBaja = "";
	   
	   private int idRegaloVaillantPremium = 0;
	   
	   private String nivelAdquisicion = "";
	   
	   private String rutaAdjuntoEmail = "";
}
