/*
 * Holds the answer to a serial-number check that is exchanged over SOAP with ksoap2, keeping nine
 * fields. Each field can be reached through plain getters and setters and also through the
 * KvmSerializable index methods. getPropertyInfo gives ksoap2 the element name and type for an
 * index, getProperty reads that slot and setProperty writes it from the parsed value, so the three
 * switches and getPropertyCount must keep the same order, 0 to 8. Implementing Serializable also
 * lets an instance travel as a Java serialized object.
 */
package com.dallefen.saunierduval.beans;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RespuestaVerificarNumeroSerieRepos implements KvmSerializable, Serializable{
	private String descripcion;
	private boolean duplicate;
	private String duplicateOppId;
	private String existingGuaranteeId;
	private boolean existsInOpp;
	private String idProducto;
	private String idRespuesta;
	private String mensajeRespuesta;
	private boolean otherNewSerialNumber;
	
	/**
	 * Leaves every string null and every flag false until the setters or setProperty fill them.
	 */
	public RespuestaVerificarNumeroSerieRepos() {
	}	
	
	/**
	 * Arguments follow the same order as property indexes 0 to 8, from descripcion through
	 * otherNewSerialNumber.
	 */
	public RespuestaVerificarNumeroSerieRepos(String descripcion, boolean duplicate, String duplicateOppId,
			String existingGuaranteeId, boolean existsInOpp, String idProducto,
			String idRespuesta, String mensajeRespuesta,
			boolean otherNewSerialNumber) {
		this.descripcion = descripcion;
		this.duplicate = duplicate;
		this.duplicateOppId = duplicateOppId;
		this.existingGuaranteeId = existingGuaranteeId;
		this.existsInOpp = existsInOpp;
		this.idProducto = idProducto;
		this.idRespuesta = idRespuesta;
		this.mensajeRespuesta = mensajeRespuesta;	
		this.otherNewSerialNumber = otherNewSerialNumber;
	}



	public String getDescripcion() {
		return descripcion;
	}



	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}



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



	public boolean isExistsInOpp() {
		return existsInOpp;
	}



	public void setExistsInOpp(boolean existsInOpp) {
		this.existsInOpp = existsInOpp;
	}



	public String getIdProducto() {
		return idProducto;
	}



	public void setIdProducto(String idProducto) {
		this.idProducto = idProducto;
	}



	public String getIdRespuesta() {
		return idRespuesta;
	}



	public void setIdRespuesta(String idRespuesta) {
		this.idRespuesta = idRespuesta;
	}



	public String getMensajeRespuesta() {
		return mensajeRespuesta;
	}



	public void setMensajeRespuesta(String mensajeRespuesta) {
		this.mensajeRespuesta = mensajeRespuesta;
	}



	public boolean isOtherNewSerialNumber() {
		return otherNewSerialNumber;
	}



	public void setOtherNewSerialNumber(boolean otherNewSerialNumber) {
		this.otherNewSerialNumber = otherNewSerialNumber;
	}



	/**
	 * Returns the field for an index in the fixed order 0 to 8, and the boolean fields come back
	 * boxed as Boolean. Any index outside that range gives null.
	 */
	@Override
	public Object getProperty(int index) {
		Object result = null;
		switch(index){
			case 0:
				result = descripcion;
				break;
			case 1:
				result = duplicate;
				break;
			case 2:
				result = duplicateOppId;
				break;
			case 3:
				result = existingGuaranteeId;
				break;
			case 4:
				result = existsInOpp;
				break;
			case 5:	
				result = idProducto;
				break;
			case 6:
				result = idRespuesta;
				break;
			case 7:
				result = mensajeRespuesta;
				break;
			case 8:
				result = otherNewSerialNumber;
				break;
			default:
				result = null;
				break;
		}	
		return result;	
	}

	/**
	 * Must match the nine indexes handled by each switch, because a larger count would report
	 * slots that have no name and read as null.
	 */
	@Override
	public int getPropertyCount() {
		return 9;
	}

	/**
	 * Fills info with the element name and type for an index, and each name matches its field
	 * name. An index outside 0 to 8 leaves info untouched.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable metadata,
			PropertyInfo info) {
		switch(index){
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "descripcion";
				break;
			case 1:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "duplicate";
				break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "duplicateOppId";
				break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "existingGuaranteeId";
				break;
			case 4:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "existsInOpp";
				break;
			case 5:	
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "idProducto";
				break;
			case 6:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "idRespuesta";
				break;
			case 7:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "mensajeRespuesta";
				break;
			case 8:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "otherNewSerialNumber";
				break;
		}		
	}

	/**
	 * Stores a parsed value into the field for an index by calling toString on it, so a null value
	 * throws NullPointerException. An index outside 0 to 8 is ignored.
	 */
	@Override
	public void setProperty(int index, Object value) {
		switch(index){
			case 0:
				descripcion = value.toString();
				break;
			case 1:
				// A flag becomes true only when the text is exactly "true"; for example "TRUE",
				// "1" or "false" all give false.
				duplicate = value.toString().equals("true");
				break;
			case 2:
				duplicateOppId = value.toString();
				break;
			case 3:
				existingGuaranteeId = value.toString();
				break;
			case 4:
				existsInOpp = value.toString().equals("true");
				break;
			case 5:	
				idProducto = value.toString();
				break;
			case 6:
				idRespuesta = value.toString();
				break;
			case 7:
				mensajeRespuesta = value.toString();
				break;
			case 8:
				otherNewSerialNumber = value.toString().equals("true");
				break;
		}		
	}

}
