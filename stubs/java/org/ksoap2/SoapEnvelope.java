/*
 * Stand-in for the ksoap2 SOAP client, which no registry serves: only the members the app calls.
 * The envelope holds the request body to send and, after the call, the parsed response body.
 */
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER10 = 100;
	/**
	 * ksoap2's SoapEnvelope also defines VER12; this stub does not.
	 */
	public static final int VER11 = 110;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public int version;
	public Object bodyOut;
	public Object bodyIn;

	public SoapEnvelope(int version) {
		this.version = version;
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}
}
