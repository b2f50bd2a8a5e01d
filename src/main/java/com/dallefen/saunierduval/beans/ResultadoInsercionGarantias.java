/*
 * Plain holder for the outcome of a guarantee insertion. Each setter stores the given value or
 * reference as is and each getter returns it, with no checks, so callers share the array and
 * vector they pass in.
 */
package com.dallefen.saunierduval.beans;

import java.util.Vector;

public class ResultadoInsercionGarantias {
	
	private String messageResult;	
	private garantiaJaxWs[] guarantees;
	private boolean processOk;
	private Vector<String> ids;
	
	public void setMessageResult (String m)
	{
		messageResult = m;
	}
	public String getMessageResult (){
		return messageResult;
	}
	public void setGuarantees (garantiaJaxWs[] garant)
	{
		guarantees = garant;
	}
	public garantiaJaxWs[] getGuarantees( ){
		return guarantees;
	}
	
	public void setProcessOk (boolean ok)
	{
		processOk = ok;
	}
	public boolean getProcessOk( ){
		return processOk;
	}
	
	public void setIds (Vector<String> ids)
	{
		this.ids = ids;
	}
	public Vector<String> getIds( ){
		return ids;
	}
}
