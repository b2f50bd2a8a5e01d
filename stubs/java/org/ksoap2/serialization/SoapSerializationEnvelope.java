/*
 * Stand-in for the ksoap2 SOAP client, which no registry serves: writes the request body as a SOAP
 * envelope (beans field by field, by index) and reads the response body into SoapObject and
 * SoapPrimitive values with the platform's XmlPullParser.
 */
package org.ksoap2.serialization;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

public class SoapSerializationEnvelope extends SoapEnvelope {
	/**
	 * dotNet and implicitTypes are never read in this stub; in ksoap2 they change how the request
	 * is written.
	 */
	public boolean dotNet;
	public boolean implicitTypes;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	/** Beans are written by their own field names, so the mapping needs no record here. */
	public void addMapping(String namespace, String name, Class clazz) {
	}

	/** No child: null; one child: its value; more: a Vector of the values in document order. */
	public Object getResponse() throws IOException {
		SoapObject body = (SoapObject) bodyIn;
		if (body == null || body.getPropertyCount() == 0) {
			return null;
		}
		if (body.getPropertyCount() == 1) {
			return body.getProperty(0);
		}
		Vector<Object> values = new Vector<Object>();
		for (int i = 0; i < body.getPropertyCount(); i++) {
			values.add(body.getProperty(i));
		}
		return values;
	}

	public String createRequest() {
		SoapObject request = (SoapObject) bodyOut;
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Body>");
		sb.append("<n0:").append(request.getName()).append(" xmlns:n0=\"").append(request.getNamespace()).append("\">");
		for (int i = 0; i < request.getPropertyCount(); i++) {
			PropertyInfo info = new PropertyInfo();
			request.getPropertyInfo(i, info);
			writeElement(sb, info.name, info.value);
		}
		sb.append("</n0:").append(request.getName()).append("></v:Body></v:Envelope>");
		return sb.toString();
	}

	private void writeElement(StringBuilder sb, String name, Object value) {
		if (value == null) {
			sb.append('<').append(name).append("/>");
			return;
		}
		// No xsi:type attributes are written here, whatever implicitTypes says, unlike ksoap2.
		sb.append('<').append(name).append('>');
		if (value instanceof KvmSerializable) {
			KvmSerializable bean = (KvmSerializable) value;
			for (int i = 0; i < bean.getPropertyCount(); i++) {
				PropertyInfo info = new PropertyInfo();
				bean.getPropertyInfo(i, new Hashtable(), info);
				writeElement(sb, info.name, bean.getProperty(i));
			}
		} else {
			sb.append(value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		}
		sb.append("</").append(name).append('>');
	}

	/** Keeps the first element inside the Body; a Fault there becomes an IOException. */
	public void parseResponse(InputStream in) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(in, null);
		while (parser.next() != XmlPullParser.END_DOCUMENT) {
			if (parser.getEventType() == XmlPullParser.START_TAG && parser.getDepth() == 3) {
				if (parser.getName().equals("Fault")) {
					SoapObject fault = (SoapObject) readElement(parser);
					throw new IOException(fault.hasProperty("faultstring")
							? fault.getProperty("faultstring").toString() : "SOAP Fault");
				}
				Object wrapper = readElement(parser);
				bodyIn = wrapper instanceof SoapObject ? wrapper : new SoapObject("", "anyType");
				return;
			}
		}
		throw new XmlPullParserException("No SOAP body in the response");
	}

	private Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		String namespace = parser.getNamespace();
		String name = parser.getName();
		SoapObject object = new SoapObject(namespace, "anyType");
		StringBuilder text = new StringBuilder();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				PropertyInfo child = new PropertyInfo();
				child.name = parser.getName();
				child.namespace = parser.getNamespace();
				child.value = readElement(parser);
				object.addProperty(child);
			} else if (parser.getEventType() == XmlPullParser.TEXT) {
				text.append(parser.getText());
			}
		}
		if (object.getPropertyCount() == 0 && text.toString().trim().length() > 0) {
			return new SoapPrimitive(namespace, name, text.toString());
		}
		return object;
	}
}
