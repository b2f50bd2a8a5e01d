/*
 * Runs a single SOAP web-service call off the UI thread and hands the parsed result to an
 * IAsyncWSListener. The constructor fixes the operation name, SOAP action, request properties and
 * an optional payload object, and the task is then executed with a keyword as its first parameter,
 * which doInBackground matches to one madeRequest* method. Each madeRequest* method builds a
 * request from those inputs, sends it with ksoap2's HttpTransportSE and turns the reply into beans
 * through a static RetrieveFromSoap* mapper, storing the result in a field and a matching code in
 * lastType. onPreExecute and onPostExecute wrap the work in startLoading and stopLoading, and
 * onPostExecute uses lastType to choose which stored result goes to onTaskComplete, or calls
 * showError on failure.
 */
package com.dallefen.saunierduval;

import android.content.Context;
import android.os.AsyncTask;

import com.dallefen.saunierduval.beans.Producto;
import com.dallefen.saunierduval.beans.VerifyNumSerie;
import com.dallefen.saunierduval.beans.fichaSocioJaxWs;
import com.dallefen.saunierduval.beans.garantiaJaxWs;
import com.dallefen.saunierduval.beans.regaloJaxWs;
import com.dallefen.saunierduval.interfaces.IAsyncWSListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Each instance is meant for one call, since AsyncTask allows a task object to run only once; the
 * result fields below are written on the background thread in doInBackground and read on the UI
 * thread in onPostExecute.
 */
public class AsyncWSSocio extends AsyncTask<String, Void, Boolean>  {

	/**
	 * Method name, action, properties and payload belong to each task and are set by its
	 * constructor, so building a later task does not change what an earlier one sends.
	 */
	private String METHOD_NAME = "";
	private String SOAP_ACTION = "";
	private HashMap PROPERTIES;
	private Object obj;
	private fichaSocioJaxWs[] fichasocio;
	private Producto[] producto;
	private regaloJaxWs[] regaloJaxWs;
	private garantiaJaxWs[] garantias;
	private garantiaJaxWs instalaciones;
	private garantiaJaxWs vernumserie;
	private fichaSocioJaxWs[] guardarDatos;
	private String loginResult = "";
	private String guardarInstalacion = "";
	/**
	 * Written by doInBackground only after its request returns without an exception: 0 login, 1
	 * member record, 2 list request, 3 guarantee detail, 4 serial number check, 5 save data, 6
	 * save installation, 7 product area, 8 gifts. onPostExecute switches on the same numbers, so a
	 * new operation needs a code in both places.
	 */
	private int lastType = 0;
	/**
	 * Keywords accepted as the first execute parameter; doInBackground compares them with
	 * compareTo, so a match must be exact and case-sensitive.
	 */
	private static final String FICHASOCIO = "FICHASOCIO";
	private static final String VERNUMSERIE = "VERNUMSERIE";
	private static final String LOGIN = "LOGIN";
	private static final String REQUEST = "REQUEST";
	private static final String REGALO = "REGALO";
	private static final String DETALLEGARANTIA = "DETALLEGARANTIA";
	private static final String AREASOCIO = "AREASOCIO";
	private static final String GUARDARDATOS = "GUARDARDATOS";
	private static final String GUARDARINSTALACION = "GUARDARINSTALACION";

	/**
	 * Used both as the namespace of every outgoing SoapObject and in the type mappings registered
	 * by the two save methods.
	 */
	private static final String NAMESPACE = "http://webservice.instalclub.vh.com/";
	/**
	 * Endpoint read once, when the class loads, from the "ws.url" system property, with the given
	 * string used when the property is not set.
	 */
	private static final String URL = System.getProperty("ws.url", "https://services.example/Portal/InstalclubServicesPort");

	/**
	 * request and envelope are overwritten by each madeRequest* method and only used inside that
	 * method, so the fields carry no state between calls.
	 */
	private SoapObject request = null;
	private SoapSerializationEnvelope envelope = null;
	private SoapPrimitive resultsRequestSOAP = null;

	/**
	 * Receives startLoading before the call, then stopLoading followed by either onTaskComplete or
	 * showError; it is never checked for null, so the no-argument constructor leaves a task that
	 * fails in onPreExecute.
	 */
	private IAsyncWSListener<String> m_callback;
	private Context m_context;

	public AsyncWSSocio()
	{
	}

	/**
	 * Properties supplies the name/value pairs added as request properties; object is only sent by
	 * the two save operations. For GUARDARDATOS the map must also hold a "class" entry, which
	 * becomes the payload's declared type.
	 */
	public AsyncWSSocio(String function, String metodo,	HashMap Properties, Object object, Context context, IAsyncWSListener<String> cb) {
		METHOD_NAME = function;
		SOAP_ACTION = metodo;
		PROPERTIES = Properties;
		obj = object;
		m_callback = cb;
		m_context = context;
	}

	/**
	 * Handles REQUEST: sends every map entry as a string property and maps a multi-element reply
	 * into a garantiaJaxWs array, returning null when the reply is null.
	 */
	protected garantiaJaxWs[] madeRequest() throws IOException, XmlPullParserException {

		request = new SoapObject(NAMESPACE, METHOD_NAME);

		Vector<SoapObject> response = new Vector<SoapObject>();

		garantiaJaxWs[] res = null;

		// Each value goes through toString, so the map may hold numbers or other objects; a null
		// map or a null value throws NullPointerException, which doInBackground reports as
		// failure. Property order follows the HashMap's iteration order, not insertion order.
		Iterator it = PROPERTIES.keySet().iterator();
		while (it.hasNext())
		{
			String key = it.next().toString();
			String val = PROPERTIES.get(key).toString();


			request.addProperty(key,val);
		}


		// SOAP 1.0 envelope with dotNet off, so the request is serialised in the plain style
		// rather than the .NET document/literal variant that ksoap2 offers through that flag.
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.setOutputSoapObject(request);
		envelope.dotNet = false;


		HttpTransportSE transporte = new HttpTransportSE(URL);

		// Blocking network call; IOException or XmlPullParserException from here propagates to
		// doInBackground, which turns it into a false result.
		transporte.call(SOAP_ACTION, envelope);

		// The cast expects getResponse to yield a Vector of elements; any other result type raises
		// ClassCastException, which doInBackground's RuntimeException handler also turns into
		// failure.
		response = (Vector) envelope.getResponse();

		// A null reply leaves res as null, and onPostExecute then passes null to onTaskComplete
		// for this operation.
		if (response  != null){
			res = RetrieveFromSoap(response);
		}

		return res;
	}

	/**
	 * Handles REGALO; unlike the other request builders it accepts a null property map and then
	 * sends the operation with no parameters.
	 */
	protected regaloJaxWs[] madeRequestRegalo() throws IOException, XmlPullParserException {

		request = new SoapObject(NAMESPACE, METHOD_NAME);

		Vector<SoapObject> response = new Vector<SoapObject>();

		if (PROPERTIES != null)
		{
			Iterator it = PROPERTIES.keySet().iterator();
			while (it.hasNext())
			{
				String key = it.next().toString();
				String val = PROPERTIES.get(key).toString();
				request.addProperty(key,val);
			}
		}

		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.setOutputSoapObject(request);
		envelope.dotNet = false;

		HttpTransportSE transporte = new HttpTransportSE(URL);

		transporte.call(SOAP_ACTION, envelope);

		// There is no null check here as in madeRequest, so a null reply makes
		// RetrieveFromSoapRegalo throw NullPointerException and the task reports failure.
		response = (Vector) envelope.getResponse();

		return RetrieveFromSoapRegalo(response);
	}

	/**
	 * Handles FICHASOCIO: the reply is a single structured element, mapped into a one-record
	 * fichaSocioJaxWs array.
	 */
	protected fichaSocioJaxWs[] madeRequestSocio() throws IOException, XmlPullParserException {

		request = new SoapObject(NAMESPACE, METHOD_NAME);

		Iterator it = PROPERTIES.keySet().iterator();
		while (it.hasNext())
		{
			String key = it.next().toString();
			String val = PROPERTIES.get(key).toString();
			request.addProperty(key,val);
		}


		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.setOutputSoapObject(request);
		envelope.dotNet = false;


		HttpTransportSE transporte = new HttpTransportSE(URL);

		transporte.call(SOAP_ACTION, envelope);

		// Cast to SoapObject: a reply of another type throws ClassCastException and is reported as
		// failure.
		SoapObject response = (SoapObject) envelope.getResponse();

		return RetrieveFromSoapFichaSocio(response);
	}

	/**
	 * Handles DETALLEGARANTIA and returns just the single bean built from the reply element.
	 */
	protected garantiaJaxWs madeRequestDetalleGarantia() throws IOException, XmlPullParserException {

		request = new SoapObject(NAMESPACE, METHOD_NAME);

		Iterator it = PROPERTIES.keySet().iterator();
		while (it.hasNext())
		{
			String key = it.next().toString();
			String val = PROPERTIES.get(key).toString();
			request.addProperty(key,val);
		}


		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.setOutputSoapObject(request);
		envelope.dotNet = false;


		HttpTransportSE transporte = new HttpTransportSE(URL);

		transporte.call(SOAP_ACTION, envelope);

		SoapObject response = (SoapObject) envelope.getResponse();

		// RetrieveFromSoapInstalacion fills only slot 0, so that is the only slot read here; a
		// reply with no properties yields a zero-length array and this index throws
		// ArrayIndexOutOfBoundsException, reported as failure.
		return RetrieveFromSoapInstalacion(response)[0];
	}

	/**
	 * Handles LOGIN: the reply is a simple value and its text is returned as is, for the caller to
	 * interpret.
	 */
	protected String madeRequestLogin() throws IOException, XmlPullParserException {

		request = new SoapObject(NAMESPACE, METHOD_NAME);

		Iterator it = PROPERTIES.keySet().iterator();
		while (it.hasNext())
		{
			String key = it.next().toString();
			String val = PROPERTIES.get(key).toString();
			request.addProperty(key,val);
		}


		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.setOutputSoapObject(request);
		envelope.dotNet = false;


		HttpTransportSE transporte = new HttpTransportSE(URL);

		transporte.call(SOAP_ACTION, envelope);

		// A null reply makes the toString call below throw NullPointerException, which
		// doInBackground reports as failure.
		SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

		return response.toString();
	}

	/**
	 * Handles GUARDARDATOS: sends the constructor's object as one complex argument instead of
	 * string properties, and reads the reply back as a member record.
	 */
	protected fichaSocioJaxWs[] madeRequestGuardarDatos() throws IOException, XmlPullParserException {

		request = new SoapObject(NAMESPACE, METHOD_NAME);

		// The argument is named "arg0", which must match the parameter name the service expects,
		// and it carries the whole payload object.
		PropertyInfo socioPropertyInfo = new PropertyInfo();
		socioPropertyInfo.setName("arg0");
		socioPropertyInfo.setValue(obj);


		socioPropertyInfo.setNamespace(NAMESPACE);

		// The declared type comes from the map's "class" entry; the other map entries are not sent
		// by this method.
		socioPropertyInfo.setType(PROPERTIES.get("class"));
		request.addProperty(socioPropertyInfo);

		// SOAP 1.1 is used here, unlike the 1.0 envelopes of the simple-parameter methods.
		envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		// Registers fichaSocioJaxWs for the "arg0" name in NAMESPACE so the envelope knows which
		// class that element maps to when serialising or reading it.
		envelope.addMapping(NAMESPACE, "arg0", new fichaSocioJaxWs().getClass());

		envelope.setOutputSoapObject(request);

		HttpTransportSE transporte = new HttpTransportSE(URL);

		transporte.call(SOAP_ACTION, envelope);

		SoapObject response = (SoapObject) envelope.getResponse();
		
		return RetrieveFromSoapFichaSocio(response);
	}

	/**
	 * Handles GUARDARINSTALACION: sends the payload object as "arg0", then every map entry as a
	 * further string property after it, and returns the reply's string form.
	 */
	protected String madeRequestGuardarInstalacion() throws IOException, XmlPullParserException {

		request = new SoapObject(NAMESPACE, METHOD_NAME);
		Vector<SoapObject> response = new Vector<SoapObject>();
		
		// The type is given as the literal name "GarantiaJaxWs" rather than taken from the map as
		// in madeRequestGuardarDatos.
		PropertyInfo socioPropertyInfo1 = new PropertyInfo();
		socioPropertyInfo1.setName("arg0");
		socioPropertyInfo1.setValue(obj);

		socioPropertyInfo1.setType("GarantiaJaxWs");
		request.addProperty(socioPropertyInfo1);
		
		Iterator it = PROPERTIES.keySet().iterator();
		
		while (it.hasNext())
		{
			String key = it.next().toString();
			String val = PROPERTIES.get(key).toString();
			
			request.addProperty(key,val);
		}
		
		envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		envelope.dotNet = false;
		// Maps the "arg0" element in NAMESPACE to garantiaJaxWs for this envelope.
		envelope.addMapping(NAMESPACE, "arg0", new garantiaJaxWs().getClass());

		envelope.setOutputSoapObject(request);

		HttpTransportSE transporte = new HttpTransportSE(URL);

		transporte.call(SOAP_ACTION, envelope);

		SoapObject response1 = (SoapObject) envelope.getResponse();
		
		// Returns the whole reply object rendered by ksoap2's toString, not a single field; a null
		// reply throws NullPointerException and is reported as failure.
		return response1.toString();
	}

	/**
	 * Handles AREASOCIO: same request shape as madeRequest, but the reply elements are mapped into
	 * Producto beans and a null reply is not checked for.
	 */
	protected Producto[] madeRequestAreaSocio() throws IOException, XmlPullParserException {

		request = new SoapObject(NAMESPACE, METHOD_NAME);

		Vector<SoapObject> response = new Vector<SoapObject>();

		Iterator it = PROPERTIES.keySet().iterator();

		while (it.hasNext())
		{
			String key = it.next().toString();
			String val = PROPERTIES.get(key).toString();

			request.addProperty(key,val);
		}


		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.setOutputSoapObject(request);
		envelope.dotNet = false;

		HttpTransportSE transporte = new HttpTransportSE(URL);

		transporte.call(SOAP_ACTION, envelope);

		response = (Vector) envelope.getResponse();

		return RetrieveFromSoapAreaSocio(response);
	}

	/**
	 * Handles VERNUMSERIE: the reply is mapped with the guarantee mapper, not with
	 * RetrieveFromSoapVerNumSerie, and only its first slot is returned.
	 */
	protected garantiaJaxWs madeRequestVerNumSerie() throws IOException, XmlPullParserException {

		request = new SoapObject(NAMESPACE, METHOD_NAME);
		
		Iterator it = PROPERTIES.keySet().iterator();
		
		while (it.hasNext())
		{
			String key = it.next().toString();
			String val = PROPERTIES.get(key).toString();

			
			request.addProperty(key,val);
		}
		
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.setOutputSoapObject(request);
		envelope.dotNet = false;
		

		HttpTransportSE transporte = new HttpTransportSE(URL);

		transporte.call(SOAP_ACTION, envelope);
		
		SoapObject response = (SoapObject) envelope.getResponse();

		// Same slot-0 rule as madeRequestDetalleGarantia: an empty reply raises
		// ArrayIndexOutOfBoundsException, reported as failure.
		return RetrieveFromSoapInstalacion(response)[0];
	}
	
	/**
	 * One bean per element, in response order. A property that is missing leaves the bean's
	 * default in place. A numeric field whose text does not parse throws NumberFormatException,
	 * and doInBackground then reports the call as failed.
	 */
	public static garantiaJaxWs[] RetrieveFromSoap(Vector soap) {

		// Length is taken from the vector first and i indexes into it, so a vector whose items are
		// not SoapObject fails with ClassCastException.
		garantiaJaxWs[] garantias =  new garantiaJaxWs[soap.size()];	
		boolean datosusuario=false;
		int i = 0;

		for (Iterator it = soap.iterator(); it.hasNext();) {
			SoapObject item = (SoapObject) it.next();
			garantiaJaxWs garantia = new garantiaJaxWs();
		
			if (item.hasProperty("datosUsuario")){
				// The result is true only when the text is exactly "true"; "TRUE", "1" or any
				// other text gives false.
				datosusuario = item.getProperty("datosUsuario").toString().compareTo("true") == 0 ? datosusuario = true : false ;
				garantia.setDatosUsuario(datosusuario);
			}
			if (item.hasProperty("descripcion")){
				garantia.setDescripcion(item.getProperty("descripcion").toString());
			}
			if (item.hasProperty("puntos")){
				// Points fields are parsed as int, so text such as "12.5" or a value beyond int
				// range throws NumberFormatException.
				garantia.setPuntos(Integer.parseInt(item.getProperty("puntos").toString()));
			}
			if (item.hasProperty("fechaPM")){
				garantia.setFecha(item.getProperty("fechaPM").toString());
			}
			if (item.hasProperty("fechaAlta")){
				garantia.setFechaAlta(item.getProperty("fechaAlta").toString());
			}
			if (item.hasProperty("idInstalacion")){
				garantia.setIdInstalacion(item.getProperty("idInstalacion").toString());
			}
			if (item.hasProperty("numeroSerie")){
				garantia.setNumSerie(item.getProperty("numeroSerie").toString());
			}
			if (item.hasProperty("apellidosUsuario")){
				garantia.setApellido(item.getProperty("apellidosUsuario").toString());
			}
			if (item.hasProperty("codigoPostalUsuario")){
				garantia.setCodigoPostalUsuario(item.getProperty("codigoPostalUsuario").toString());
			}
			if (item.hasProperty("direccionUsuario")){
				garantia.setDireccion(item.getProperty("direccionUsuario").toString());
			}
			if (item.hasProperty("dniUsuario")){
				garantia.setDni(item.getProperty("dniUsuario").toString());
			}
			if (item.hasProperty("emailUsuario")){
				garantia.setEmailUsuario(item.getProperty("emailUsuario").toString());
			}
			if (item.hasProperty("existeGarantia")){
				// existeGarantia and the next flag use the same exact "true" comparison as
				// datosUsuario above.
				garantia.setExisteGarantia(item.getProperty("existeGarantia").toString().equals("true"));
			}
			if (item.hasProperty("garantiaIntroducidaCorrectamente")){
				garantia.setGarantiaIntroducidaCorrectamente(item.getProperty("garantiaIntroducidaCorrectamente").toString().equals("true"));
			}
			if (item.hasProperty("idProducto")){
				garantia.setIdProducto(item.getProperty("idProducto").toString());
			}
			if (item.hasProperty("idProvinciaUsuario")){
				garantia.setIdProvincia(item.getProperty("idProvinciaUsuario").toString());
			}
			if (item.hasProperty("idSocio")){
				garantia.setIdSocio(item.getProperty("idSocio").toString());
			}
			if (item.hasProperty("mensajeRetorno")){
				garantia.setMensajeRetorno(item.getProperty("mensajeRetorno").toString());
			}
			if (item.hasProperty("movilUsuario")){
				garantia.setMovil(item.getProperty("movilUsuario").toString());
			}
			if (item.hasProperty("nombreProvinciaUsuario")){
				garantia.setProvincia(item.getProperty("nombreProvinciaUsuario").toString());
			}
			if (item.hasProperty("nombreUsuario")){
				garantia.setNombre(item.getProperty("nombreUsuario").toString());
			}
			if (item.hasProperty("poblacionUsuario")){
				garantia.setPoblacion(item.getProperty("poblacionUsuario").toString());
			}
			if (item.hasProperty("telefonoUsuario")){
				garantia.setTelefono(item.getProperty("telefonoUsuario").toString());
			}
			if (item.hasProperty("puntosBasicos")){
				garantia.setPuntosBasicos(Integer.parseInt(item.getProperty("puntosBasicos").toString()));
			}
			if (item.hasProperty("puntosExtra")){
				garantia.setPuntosExtra(Integer.parseInt(item.getProperty("puntosExtra").toString()));
			}
			if (item.hasProperty("puntosExtraComercializacion")){
				garantia.setPuntosExtraComercializacion(Integer.parseInt(item.getProperty("puntosExtraComercializacion").toString()));
			}
			if (item.hasProperty("puntosExtraFidelizacion")){
				garantia.setPuntosExtraFidelizacion(Integer.parseInt(item.getProperty("puntosExtraFidelizacion").toString()));
			}
			if (item.hasProperty("puntosMail3Meses")){
				garantia.setPuntosMail3Meses(Integer.parseInt(item.getProperty("puntosMail3Meses").toString()));
			}
			if (item.hasProperty("puntosRuleta")){
				garantia.setPuntosRuleta(Integer.parseInt(item.getProperty("puntosRuleta").toString()));
			}
			if (item.hasProperty("saldoActualPuntosSocio")){
				garantia.setSaldoActualPuntosSocio(Integer.parseInt(item.getProperty("saldoActualPuntosSocio").toString()));
			}

			// Each element fills the next slot, so the output order matches the reply's element
			// order and no slot is left null.
			garantias[i] = garantia;
			i++;

		}

		return garantias;

	}

	/**
	 * Maps each reply element into a regaloJaxWs, one per element in reply order; absent
	 * properties keep the bean's defaults and a null vector throws NullPointerException.
	 */
	public static regaloJaxWs[] RetrieveFromSoapRegalo(Vector soap) {
		regaloJaxWs regaloJaxWs;
		regaloJaxWs[] regalos =  new regaloJaxWs[soap.size()];	
		int i = 0;
		for (Iterator it = soap.iterator(); it.hasNext();) 
		{
			SoapObject item = (SoapObject) it.next();
			regaloJaxWs = new regaloJaxWs();
		
			// activo is kept as text, while the fields parsed with Integer.parseInt below throw
			// NumberFormatException on non-numeric text.
			if (item.hasProperty("activo")){
				regaloJaxWs.setActivo(item.getProperty("activo").toString());
			}
			if (item.hasProperty("cantidad")){
				regaloJaxWs.setCantidad(Integer.parseInt(item.getProperty("cantidad").toString()));
			}
			if (item.hasProperty("codigoPostalEnvioOcasional")){
				regaloJaxWs.setCodigoPostalEnvioOcasional(item.getProperty("codigoPostalEnvioOcasional").toString());
			}
			if (item.hasProperty("descripcionCategoria")){
				regaloJaxWs.setDescripcionCategoria(item.getProperty("descripcionCategoria").toString());
			}
			if (item.hasProperty("descripcionRegalo")){
				regaloJaxWs.setDescripcionRegalo(item.getProperty("descripcionRegalo").toString());
			}
			if (item.hasProperty("direccionEnvioOcasional")){
				regaloJaxWs.setDireccionEnvioOcasional(item.getProperty("direccionEnvioOcasional").toString());
			}
			if (item.hasProperty("emailEnvioOcasional")){
				regaloJaxWs.setEmailEnvioOcasional(item.getProperty("emailEnvioOcasional").toString());
			}
			if (item.hasProperty("fechaAlta")){
				regaloJaxWs.setFecha(item.getProperty("fechaAlta").toString());
			}
			if (item.hasProperty("idCategoria")){
				regaloJaxWs.setIdCategoria(item.getProperty("idCategoria").toString());
			}
			if (item.hasProperty("idProvinciaEnvioOcasional")){
				regaloJaxWs.setIdProvinciaEnvioOcasional(item.getProperty("idProvinciaEnvioOcasional").toString());
			}
			if (item.hasProperty("idRegalo")){
				regaloJaxWs.setIdRegalo(item.getProperty("idRegalo").toString());
			}
			if (item.hasProperty("imagenRegalo")){
				regaloJaxWs.setImagenRegalo(item.getProperty("imagenRegalo").toString());
			}
			if (item.hasProperty("mensajeRetorno")){
				regaloJaxWs.setMensajeRetorno(item.getProperty("mensajeRetorno").toString());
			}
			if (item.hasProperty("nombreRegalo")){
				regaloJaxWs.setNombreRegalo(item.getProperty("nombreRegalo").toString());
			}
			if (item.hasProperty("poblacionEnvioOcasional")){
				regaloJaxWs.setPoblacionEnvioOcasional(item.getProperty("poblacionEnvioOcasional").toString());
			}
			if (item.hasProperty("puntosAntesRegalo")){
				regaloJaxWs.setPuntosAntesRegalo(Integer.parseInt(item.getProperty("puntosAntesRegalo").toString()));
			}
			if (item.hasProperty("puntosRegalo")){
				regaloJaxWs.setPuntos(Integer.parseInt(item.getProperty("puntosRegalo").toString()));
			}
			if (item.hasProperty("regaloPedidoCorrectamente")){
				// regaloPedidoCorrectamente is read as a number, unlike the true/false flags of
				// the guarantee mappers, so a reply of "true" here would throw
				// NumberFormatException.
				regaloJaxWs.setRegaloPedidoCorrectamente(Integer.parseInt(item.getProperty("regaloPedidoCorrectamente").toString()));
			}
			if (item.hasProperty("saldoActualSocio")){
				regaloJaxWs.setSaldoActualSocio(Integer.parseInt(item.getProperty("saldoActualSocio").toString()));
			}
			if (item.hasProperty("telefonoEnvioOcasional")){
				regaloJaxWs.setTelefonoEnvioOcasional(item.getProperty("telefonoEnvioOcasional").toString());
			}
			if (item.hasProperty("tipoDireccionEnvio")){
				regaloJaxWs.setTipoDireccionEnvio(Integer.parseInt(item.getProperty("tipoDireccionEnvio").toString()));
			}
			if (item.hasProperty("totalPuntosConsumidos")){
				regaloJaxWs.setTotalPuntosConsumidos(Integer.parseInt(item.getProperty("totalPuntosConsumidos").toString()));
			}
			if (item.hasProperty("totalPuntosRestantes")){
				regaloJaxWs.setTotalPuntosRestantes(Integer.parseInt(item.getProperty("totalPuntosRestantes").toString()));
			}

			regalos[i] = regaloJaxWs;
			i++;
		}
		return regalos;
	}

	/**
	 * Builds a single garantiaJaxWs from the properties of one reply element, using the same
	 * property names and parsing rules as RetrieveFromSoap.
	 */
	public static garantiaJaxWs[] RetrieveFromSoapInstalacion(SoapObject soap) {

		// Length equals the element's property count, but only slot 0 is assigned below, so for
		// example a reply with 25 properties gives an array of 25 with slots 1 to 24 null.
		garantiaJaxWs[] lInstalacion =  new garantiaJaxWs[soap.getPropertyCount()];	
		boolean datosusuario=false;
		garantiaJaxWs garantia = new garantiaJaxWs();
		
		if (soap.hasProperty("datosUsuario")){
			datosusuario = soap.getProperty("datosUsuario").toString().compareTo("true") == 0 ? datosusuario = true : false ;
			garantia.setDatosUsuario(datosusuario);
		}
		if (soap.hasProperty("descripcion")){
			garantia.setDescripcion(soap.getProperty("descripcion").toString());
		}
		if (soap.hasProperty("puntos")){
			garantia.setPuntos(Integer.parseInt(soap.getProperty("puntos").toString()));
		}
		if (soap.hasProperty("fechaPM")){
			garantia.setFecha(soap.getProperty("fechaPM").toString());
		}
		if (soap.hasProperty("fechaAlta")){
			garantia.setFechaAlta(soap.getProperty("fechaAlta").toString());
		}
		if (soap.hasProperty("idInstalacion")){
			garantia.setIdInstalacion(soap.getProperty("idInstalacion").toString());
		}
		if (soap.hasProperty("numeroSerie")){
			garantia.setNumSerie(soap.getProperty("numeroSerie").toString());
		}
		if (soap.hasProperty("apellidosUsuario")){
			garantia.setApellido(soap.getProperty("apellidosUsuario").toString());
		}
		if (soap.hasProperty("codigoPostalUsuario")){
			garantia.setCodigoPostalUsuario(soap.getProperty("codigoPostalUsuario").toString());
		}
		// datosUsuario is set a second time here with the same exact "true" test, so the outcome
		// equals that of the first check.
		if (soap.hasProperty("datosUsuario")){
			garantia.setDatosUsuario(soap.getProperty("datosUsuario").toString().equals("true") ? true:false);
		}
		if (soap.hasProperty("direccionUsuario")){
			garantia.setDireccion(soap.getProperty("direccionUsuario").toString());
		}
		if (soap.hasProperty("dniUsuario")){
			garantia.setDni(soap.getProperty("dniUsuario").toString());
		}
		if (soap.hasProperty("emailUsuario")){
			garantia.setEmailUsuario(soap.getProperty("emailUsuario").toString());
		}
		if (soap.hasProperty("existeGarantia")){
			garantia.setExisteGarantia(soap.getProperty("existeGarantia").toString().equals("true"));
		}
		if (soap.hasProperty("garantiaIntroducidaCorrectamente")){
			garantia.setGarantiaIntroducidaCorrectamente(soap.getProperty("garantiaIntroducidaCorrectamente").toString().equals("true"));
		}
		if (soap.hasProperty("idProducto")){
			garantia.setIdProducto(soap.getProperty("idProducto").toString());
		}
		if (soap.hasProperty("idProvinciaUsuario")){
			garantia.setIdProvincia(soap.getProperty("idProvinciaUsuario").toString());
		}
		if (soap.hasProperty("idSocio")){
			garantia.setIdSocio(soap.getProperty("idSocio").toString());
		}
		if (soap.hasProperty("mensajeRetorno")){
			garantia.setMensajeRetorno(soap.getProperty("mensajeRetorno").toString());
		}
		if (soap.hasProperty("movilUsuario")){
			garantia.setMovil(soap.getProperty("movilUsuario").toString());
		}
		if (soap.hasProperty("nombreProvinciaUsuario")){
			garantia.setProvincia(soap.getProperty("nombreProvinciaUsuario").toString());
		}
		if (soap.hasProperty("nombreUsuario")){
			garantia.setNombre(soap.getProperty("nombreUsuario").toString());
		}
		if (soap.hasProperty("poblacionUsuario")){
			garantia.setPoblacion(soap.getProperty("poblacionUsuario").toString());
		}
		if (soap.hasProperty("telefonoUsuario")){
			garantia.setTelefono(soap.getProperty("telefonoUsuario").toString());
		}
		if (soap.hasProperty("puntosBasicos")){
			garantia.setPuntosBasicos(Integer.parseInt(soap.getProperty("puntosBasicos").toString()));
		}
		if (soap.hasProperty("puntosExtra")){
			garantia.setPuntosExtra(Integer.parseInt(soap.getProperty("puntosExtra").toString()));
		}
		if (soap.hasProperty("puntosExtraComercializacion")){
			garantia.setPuntosExtraComercializacion(Integer.parseInt(soap.getProperty("puntosExtraComercializacion").toString()));
		}
		if (soap.hasProperty("puntosExtraFidelizacion")){
			garantia.setPuntosExtraFidelizacion(Integer.parseInt(soap.getProperty("puntosExtraFidelizacion").toString()));
		}
		if (soap.hasProperty("puntosMail3Meses")){
			garantia.setPuntosMail3Meses(Integer.parseInt(soap.getProperty("puntosMail3Meses").toString()));
		}
		if (soap.hasProperty("puntosRuleta")){
			garantia.setPuntosRuleta(Integer.parseInt(soap.getProperty("puntosRuleta").toString()));
		}
		if (soap.hasProperty("saldoActualPuntosSocio")){
			garantia.setSaldoActualPuntosSocio(Integer.parseInt(soap.getProperty("saldoActualPuntosSocio").toString()));
		}
		// With zero properties the array has length 0 and this assignment throws
		// ArrayIndexOutOfBoundsException.
		lInstalacion[0] = garantia;
		
		return lInstalacion;

	}

	/**
	 * Maps each reply element into a Producto in reply order; only cantidad is parsed as a number,
	 * while puntos is kept as text.
	 */
	public static Producto[] RetrieveFromSoapAreaSocio(Vector vector) {

		Producto[] productos = new Producto[vector.size()];
		Producto prod;

		int i = 0;

		for (Iterator it = vector.iterator(); it.hasNext();) {
			SoapObject item = (SoapObject) it.next();
			prod = new Producto();

			if (item.hasProperty("cantidad")){
				prod.setCantidad(Integer.parseInt(item.getProperty("cantidad").toString()));
			}
			if (item.hasProperty("descripcion")){
				prod.setDescripcion(item.getProperty("descripcion").toString());
			}
			if (item.hasProperty("fechaAlta")){
				prod.setFecha(item.getProperty("fechaAlta").toString());
			}
			if (item.hasProperty("puntos")){
				// Stored as a string, so unlike the other beans a non-numeric points value does
				// not throw here.
				prod.setPuntos(item.getProperty("puntos").toString());
			}

			productos[i] = prod;
			i++;
		}
		return productos;

	}
	
	/**
	 * Builds a single member record from one reply element; the result array is sized by the
	 * element's property count but only slot 0 is filled.
	 */
	public static fichaSocioJaxWs[] RetrieveFromSoapFichaSocio(SoapObject soap) {

		fichaSocioJaxWs[] lsocio = new fichaSocioJaxWs[soap.getPropertyCount()];	

		fichaSocioJaxWs socio = new fichaSocioJaxWs();

		// Each field is set only when present and its text is not "anyType{}", which is how ksoap2
		// prints an element with no content, so empty elements keep the bean's defaults instead of
		// that text.
		if (soap.hasProperty("nombreCompleto") && soap.getProperty("nombreCompleto").toString().compareTo("anyType{}") !=0){
			socio.setNombreCompleto(soap.getProperty("nombreCompleto").toString());
		}
		if (soap.hasProperty("codigoPostalParticular") && soap.getProperty("codigoPostalParticular").toString().compareTo("anyType{}") !=0){
			socio.setCodigoPostalParticular(soap.getProperty("codigoPostalParticular").toString());
		}
		if (soap.hasProperty("poblacionParticular") && soap.getProperty("poblacionParticular").toString().compareTo("anyType{}") !=0){
			socio.setPoblacionParticular(soap.getProperty("poblacionParticular").toString());
		}
		if (soap.hasProperty("provinciaParticular") && soap.getProperty("provinciaParticular").toString().compareTo("anyType{}") !=0){
			socio.setProvinciaParticular(soap.getProperty("provinciaParticular").toString());
		}
		if (soap.hasProperty("movilParticular") && soap.getProperty("movilParticular").toString().compareTo("anyType{}") !=0){
			socio.setMovilParticular(soap.getProperty("movilParticular").toString());
		}
		if (soap.hasProperty("telefonoParticular") && soap.getProperty("telefonoParticular").toString().compareTo("anyType{}") !=0){
			socio.setTelefonoParticular(soap.getProperty("telefonoParticular").toString());
		}
		if (soap.hasProperty("faxParticular") && soap.getProperty("faxParticular").toString().compareTo("anyType{}") !=0){
			socio.setFaxParticular(soap.getProperty("faxParticular").toString());
		}
		if (soap.hasProperty("emailParticular") && soap.getProperty("emailParticular").toString().compareTo("anyType{}") !=0){
			socio.setEmailParticular(soap.getProperty("emailParticular").toString());
		}
		if (soap.hasProperty("direccionParticular") && soap.getProperty("direccionParticular").toString().compareTo("anyType{}") !=0){
			socio.setDireccionParticular(soap.getProperty("direccionParticular").toString());
		}
		if (soap.hasProperty("nombreEmpresa") && soap.getProperty("nombreEmpresa").toString().compareTo("anyType{}") !=0){
			socio.setNombreEmpresa(soap.getProperty("nombreEmpresa").toString());
		}
		if (soap.hasProperty("codigoPostal") && soap.getProperty("codigoPostal").toString().compareTo("anyType{}") !=0){
			// Unprefixed names such as codigoPostal, direccion and telefono fill the company
			// fields, while the Particular-suffixed names above fill the personal ones.
			socio.setCodigoPostalEmpresa(soap.getProperty("codigoPostal").toString());
		}
		if (soap.hasProperty("direccion") && soap.getProperty("direccion").toString().compareTo("anyType{}") !=0){
			socio.setDireccionEmpresa(soap.getProperty("direccion").toString());
		}
		if (soap.hasProperty("poblacion") && soap.getProperty("poblacion").toString().compareTo("anyType{}") !=0){
			socio.setPoblacionEmpresa(soap.getProperty("poblacion").toString());
		}
		if (soap.hasProperty("provincia") && soap.getProperty("provincia").toString().compareTo("anyType{}") !=0){
			socio.setProvinciaEmpresa(soap.getProperty("provincia").toString());
		}
		if (soap.hasProperty("telefono") && soap.getProperty("telefono").toString().compareTo("anyType{}") !=0){
			socio.setTelefonoEmpresa(soap.getProperty("telefono").toString());
		}
		if (soap.hasProperty("movil") && soap.getProperty("movil").toString().compareTo("anyType{}") !=0){
			socio.setMovilEmpresa(soap.getProperty("movil").toString());
		}
		if (soap.hasProperty("fax") && soap.getProperty("fax").toString().compareTo("anyType{}") !=0){
			socio.setFaxEmpresa(soap.getProperty("fax").toString());
		}
		if (soap.hasProperty("email") && soap.getProperty("email").toString().compareTo("anyType{}") !=0){
			socio.setEmailEmpresa(soap.getProperty("email").toString());
		}
		if (soap.hasProperty("saldo") && soap.getProperty("saldo").toString().compareTo("anyType{}") !=0){
			// saldo is parsed as int, so non-numeric text throws NumberFormatException and the
			// whole call is reported as failure.
			socio.setSaldo(Integer.parseInt(soap.getProperty("saldo").toString()));
		}
	
			
			// idSocioMostrar is read without a hasProperty check, so this mapper relies on the
			// reply carrying that property.
			if (soap.getProperty("idSocioMostrar").toString().compareTo("anyType{}") !=0){
				socio.setIdSocioMostrar(soap.getProperty("idSocioMostrar").toString());
			}


		

		// As in the other single-record mappers, a reply with zero properties makes this
		// assignment throw ArrayIndexOutOfBoundsException.
		lsocio[0] = socio;
		
		return lsocio;


	}
	
	/**
	 * Builds one VerifyNumSerie from a reply element, skipping absent properties and those whose
	 * text is "anyType{}"; only slot 0 of the property-count-sized array is filled.
	 */
	public static VerifyNumSerie[] RetrieveFromSoapVerNumSerie(SoapObject soap) {

		VerifyNumSerie[] lserie = new VerifyNumSerie[soap.getPropertyCount()];	
		VerifyNumSerie serieInfo = new VerifyNumSerie();

		if (soap.hasProperty("apellidos")){
			if (soap.getProperty("apellidos").toString().compareTo("anyType{}") !=0){
				serieInfo.setApellidos(soap.getProperty("apellidos").toString());
			}
		}
		if (soap.hasProperty("codPostal")){
			if (soap.getProperty("codPostal").toString().compareTo("anyType{}") !=0){
				serieInfo.setCodPostal(soap.getProperty("codPostal").toString());
			}
		}
		if (soap.hasProperty("poblacion")){
			if (soap.getProperty("poblacion").toString().compareTo("anyType{}") !=0){
				serieInfo.setPoblacion(soap.getProperty("poblacion").toString());
			}
		}
		if (soap.hasProperty("provincia")){
			if (soap.getProperty("provincia").toString().compareTo("anyType{}") !=0){
				serieInfo.setProvincia(soap.getProperty("provincia").toString());
			}
		}
		if (soap.hasProperty("modelo")){
			if (soap.getProperty("modelo").toString().compareTo("anyType{}") !=0){
				serieInfo.setModelo(soap.getProperty("modelo").toString());
			}
		}
		if (soap.hasProperty("telefono")){
			if (soap.getProperty("telefono").toString().compareTo("anyType{}") !=0){
				serieInfo.setTelefono(soap.getProperty("telefono").toString());
			}
		}
		if (soap.hasProperty("mensaje")){
			if (soap.getProperty("mensaje").toString().compareTo("anyType{}") !=0){
				serieInfo.setMensaje(soap.getProperty("mensaje").toString());
			}
		}
		if (soap.hasProperty("descripcion")){
			if (soap.getProperty("descripcion").toString().compareTo("anyType{}") !=0){
				serieInfo.setDescripcion(soap.getProperty("descripcion").toString());
			}
		}
		if (soap.hasProperty("nombre")){
			if (soap.getProperty("nombre").toString().compareTo("anyType{}") !=0){
				serieInfo.setNombre(soap.getProperty("nombre").toString());
			}
		}
		if (soap.hasProperty("direccion")){
			if (soap.getProperty("direccion").toString().compareTo("anyType{}") !=0){
				serieInfo.setDireccion(soap.getProperty("direccion").toString());
			}
		}
		if (soap.hasProperty("puntos")){
			if (soap.getProperty("puntos").toString().compareTo("anyType{}") !=0){
				serieInfo.setPuntos(Integer.parseInt(soap.getProperty("puntos").toString()));
			}
		}
		if (soap.hasProperty("movil")){
			if (soap.getProperty("movil").toString().compareTo("anyType{}") !=0){
				serieInfo.setMovil(soap.getProperty("movil").toString());
			}
		}
		if (soap.hasProperty("dni")){
			if (soap.getProperty("dni").toString().compareTo("anyType{}") !=0){
				serieInfo.setDni(soap.getProperty("dni").toString());
			}
		}
		if (soap.hasProperty("idInstalacion")){
			if (soap.getProperty("idInstalacion").toString().compareTo("anyType{}") !=0){
				serieInfo.setIdInstalacion(soap.getProperty("idInstalacion").toString());
			}
		}
		if (soap.hasProperty("existeGarantia")){
			if (soap.getProperty("existeGarantia").toString().compareTo("anyType{}") !=0){
				// existeGarantia is parsed as an integer here, whereas the guarantee mappers treat
				// the same name as a "true"/"false" flag.
				serieInfo.setGarantia(Integer.parseInt(soap.getProperty("existeGarantia").toString()));
			}
		}
		// A present, non-empty tieneDatosUsuario sets the flag explicitly either way; an absent or
		// empty one leaves the bean's default.
		if (soap.hasProperty("tieneDatosUsuario")){
			if (soap.getProperty("tieneDatosUsuario").toString().compareTo("anyType{}") !=0){
				if (soap.getProperty("tieneDatosUsuario").toString().compareTo("true") == 0){
					serieInfo.setTieneDatos(true);
				} else {
					serieInfo.setTieneDatos(false);
				}
			}
		}

		lserie[0] = serieInfo;
		
		return lserie;


	}
	
	/**
	 * Runs on the background thread; the returned Boolean only says whether the call and mapping
	 * finished without an exception, and the data itself travels through the result fields and
	 * lastType.
	 */
	@Override
	protected Boolean doInBackground(String... params) {

		try {

			// An empty params array throws ArrayIndexOutOfBoundsException, caught below as a
			// RuntimeException. A keyword matching none of the branches runs no request and
			// returns true with lastType still 0, so onPostExecute delivers loginResult, which is
			// still "".
			if (params[0].compareTo(LOGIN) == 0){
				loginResult = madeRequestLogin();
				lastType = 0;
			} else if (params[0].compareTo(FICHASOCIO) == 0) {
				fichasocio = madeRequestSocio();
				lastType = 1;
			} else if (params[0].compareTo(REQUEST) == 0) {
				garantias = madeRequest();
				lastType = 2;
			} else if (params[0].compareTo(DETALLEGARANTIA) == 0) {
				instalaciones = madeRequestDetalleGarantia();
				lastType = 3;
			} else if (params[0].compareTo(VERNUMSERIE) == 0){
				vernumserie = madeRequestVerNumSerie();
				lastType = 4;
			} else if (params[0].compareTo(GUARDARDATOS) == 0) {
				guardarDatos = madeRequestGuardarDatos();
				lastType = 5;
			} else if (params[0].compareTo(GUARDARINSTALACION) == 0) {
				guardarInstalacion = madeRequestGuardarInstalacion();
				lastType = 6;
			} else if (params[0].compareTo(AREASOCIO) == 0){
				producto = madeRequestAreaSocio();
				lastType = 7;
			} else if (params[0].compareTo(REGALO) == 0) {
				regaloJaxWs = madeRequestRegalo();
				lastType = 8;
			}
			

		} catch (IOException e) {
			// Every failure kind is only printed and collapsed into false, so the listener's
			// showError cannot tell a network error from a parse or mapping error.
			e.printStackTrace();
			return false;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			return false;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return false;
		}
		// Reached only when the selected request and its mapping completed; a null result from
		// madeRequest still counts as success.
		return true;
	}

	/**
	 * Runs on the UI thread after doInBackground, so the listener methods can touch views.
	 */
	@Override
	protected void onPostExecute(Boolean result) {
		// stopLoading comes first in both outcomes, so the loading indicator is cleared before
		// either the error or the result is handled.
		m_callback.stopLoading();
		if(!result)
		{
			cancel(true);
			m_callback.showError();
		}
		else
		{
			// Dispatch relies on lastType having been set by the same doInBackground run, since
			// the numbers here must match the ones assigned there.
			switch (lastType) {
			case 0:
				m_callback.onTaskComplete(loginResult);
				break;
			case 1:
				m_callback.onTaskComplete(fichasocio);
				break;
			case 2:
				m_callback.onTaskComplete(garantias);
				break;
			case 3:
				m_callback.onTaskComplete(instalaciones);
				break;
			case 4:
				m_callback.onTaskComplete(vernumserie);
				break;
			case 5:
				m_callback.onTaskComplete(guardarDatos);
				break;
			case 6:
				m_callback.onTaskComplete(guardarInstalacion);
				break;
			case 7:
				m_callback.onTaskComplete(producto);
				break;
			case 8:
				m_callback.onTaskComplete(regaloJaxWs);
				break;

			// Only values 0 to 8 are assigned in doInBackground, so this branch delivers nothing
			// to the listener.
			default:
				break;
			}
			cancel(true);
			super.onPostExecute(result);
		}
	}

	/**
	 * Runs on the UI thread before doInBackground starts, so startLoading always precedes the
	 * network call.
	 */
	@Override
	protected void onPreExecute() {
		m_callback.startLoading();
		super.onPreExecute();
	}
	
}
