/*
 * Runs one SOAP call to the club web service on a background thread and hands the parsed result to
 * a listener on the main thread. A caller builds the task with an operation name, a SOAP action, a
 * map of scalar arguments, an optional bean argument and the listener, then executes it with one
 * command string. doInBackground matches that string to one madeRequest method, which builds the
 * request, sends it with HttpTransportSE and turns the reply into beans through a static
 * RetrieveFromSoap parser. The result goes into that command's own field together with a lastType
 * code, and onPostExecute uses the code to choose which field to deliver.
 */
package com.dallefen.saunierduval;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dallefen.saunierduval.beans.DatosApp;
import com.dallefen.saunierduval.beans.DireccionesEnvioJaxWs;
import com.dallefen.saunierduval.beans.Producto;
import com.dallefen.saunierduval.beans.RespuestaCerrarReposicion;
import com.dallefen.saunierduval.beans.RespuestaLogin;
import com.dallefen.saunierduval.beans.RespuestaVerificarNumeroSerieRepos;
import com.dallefen.saunierduval.beans.ResultadoInsercionGarantias;
import com.dallefen.saunierduval.beans.datosReposicion;
import com.dallefen.saunierduval.beans.fichaSocioJaxWs;
import com.dallefen.saunierduval.beans.garantiaJaxWs;
import com.dallefen.saunierduval.beans.regaloJaxWs;
import com.dallefen.saunierduval.interfaces.IAsyncWSListener;

import java.io.IOException;
import java.util.ArrayList;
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
 * Each instance carries exactly one call. The constructor fixes the operation, the arguments and
 * the listener. The result fields below are written by doInBackground on the worker thread and
 * read by onPostExecute on the main thread. An AsyncTask can be executed only once, so every call
 * to the service needs a new instance.
 */
public class AsyncWSActivity extends  AsyncTask<String, Void, Boolean>
{

	// INFO SOAP
	private static final String NAMESPACE ="http://webservice.instalclub.vh.com/";
	/**
	 * Endpoint for every call, read once when the class is loaded. A JVM system property named
	 * ws.url replaces the built-in default. Setting the property after the class has loaded has no
	 * effect on this constant.
	 */
	private static final String URL       = System.getProperty("ws.url", "https://clientes.portal.example/Portal/InstalclubServicesPort");

	//INFO METHOD, EN ASYNCWSACTIVITY, SE ASIGNARA UN VALOR 
	private String METHOD_NAME="";
	/**
	 * Sent as the SOAPAction value by HttpTransportSE.call. With the no-argument constructor, both
	 * this and METHOD_NAME stay empty.
	 */
	private String SOAP_ACTION ="";
	
	/**
	 * Command names compared with params[0] in doInBackground. Each one selects one madeRequest
	 * method and one lastType code. Adding a command therefore means adding a constant, a branch
	 * there and a matching case in the onPostExecute switch.
	 */
	private static final String GUARDARDATOS        ="GUARDARDATOS";
	private static final String REQUEST             ="REQUEST";
	private static final String DETALLEGARANTIA     ="DETALLEGARANTIA";
	private static final String FICHASOCIO          ="FICHASOCIO";
	private static final String VERNUMSERIE         ="VERNUMSERIE";
	/**
	 * VERNUMSERIES sends several serial numbers and yields an array, while VERNUMSERIE yields a
	 * single guarantee. compareTo only returns 0 when the whole string matches, so neither command
	 * is ever taken for the other.
	 */
	private static final String VERNUMSERIES        ="VERNUMSERIES";
	private static final String GUARDARINSTALACION  ="GUARDARINSTALACION";
	private static final String LOGIN               ="LOGIN";
	private static final String AREASOCIO           ="AREASOCIO";
	private static final String REGALO              ="REGALO";
	private static final String SOLICITARREGALO     ="SOLICITARREGALO";
	private static final String DIRECCIONESREGALO   ="DIRECCIONESREGALO";
	private static final String REPOSICIONES        ="REPOSICIONES";
	private static final String CERRARREPOSICION    ="CERRARREPOSICION";
	private static final String VERNUMSERIEREPOS    ="VERNUMSERIEREPOS";
	private static final String DETALLEREPOSICION   ="DETALLEREPOSICION";
	private static final String MAXMESES            ="MAXMESES";
	private static final String DATOSAPP            ="DATOSAPP";
	
	/**
	 * Complex argument sent as the arg0 element. GUARDARINSTALACION casts it to a Vector and sends
	 * each item. The two gift calls send it only when it is non-null. GUARDARDATOS and
	 * CERRARREPOSICION send it every time.
	 */
	private        Object obj;
	private        RespuestaLogin loginResult = null;
	/**
	 * Receives startLoading, stopLoading, showError and the result. It must be non-null, because
	 * onPreExecute and onPostExecute call it directly.
	 */
	private        IAsyncWSListener<String> m_callback;
	private        Context m_context;
	/**
	 * Scalar arguments, one request element per entry, named by the key. Every request reads it
	 * except GUARDARDATOS, and only the two gift calls accept null here. The element order follows
	 * the map's iteration order, which for a plain HashMap is not tied to insertion order.
	 */
	private        HashMap PROPERTIES;
	/**
	 * Code of the command that ran, from 0 to 17. It is set right after that command's request
	 * returns and is read by the switch in onPostExecute. It starts at 0, the login code, so a
	 * command string that matches no branch still returns true, and onPostExecute then delivers
	 * loginResult, which is null.
	 */
	private        int lastType = 0;
	/**
	 * One result slot per command. Only the slot for the command that actually ran is filled; the
	 * others stay null.
	 */
	private             fichaSocioJaxWs[]            fichasocio;
	private             garantiaJaxWs[]              garantias;
	private             fichaSocioJaxWs[]            guardarDatos;
	private             garantiaJaxWs                instalaciones;
	private             garantiaJaxWs                vernumserie;
	private             garantiaJaxWs[]              vernumseries;
	private             ResultadoInsercionGarantias  guardarInstalacion;
	private             RespuestaCerrarReposicion    cerrarReposicion;
	private             Producto[]                   producto;
	private             regaloJaxWs[]                regaloJaxWs;
	private             regaloJaxWs                  regalo;
	private             datosReposicion[]            reposiciones;
	private             datosReposicion              reposicion;
	private             RespuestaVerificarNumeroSerieRepos vernumserierepos;
	private             DireccionesEnvioJaxWs        direccion;
	private             String                       maxmesesresult;
	private             DatosApp                     datosApp;
	/**
	 * Rebuilt at the start of every madeRequest method, so they only ever hold the latest request
	 * and reply of this instance.
	 */
	private SoapObject request                       = null;
    private SoapSerializationEnvelope envelope       = null;
    private SoapPrimitive resultsRequestSOAP         = null;

    
	/**
	 * Leaves the listener, the arguments and the operation names unset. Only the six-argument
	 * constructor prepares an instance that can be executed.
	 */
	public AsyncWSActivity(){

	}
	
	/**
	 * Only stores the call description; nothing is sent until execute is called with a command
	 * string. The map and obj are kept by reference, so changing them before doInBackground runs
	 * changes what gets sent.
	 */
	public AsyncWSActivity(String method,String action, HashMap prop, Object obj_, Context ctx_, IAsyncWSListener<String> callback){
		METHOD_NAME = method;
		SOAP_ACTION = action;
		PROPERTIES = prop;
		obj = obj_;
		m_callback = callback;
		m_context = ctx_;

	}
	

	/**
	 * Sends the REQUEST call and returns guarantees. ksoap2's getResponse gives a Vector when the
	 * body carries several return elements and a single SoapObject when it carries one, so both
	 * shapes are turned into an array here. Any other reply, such as a primitive or null, leaves
	 * res null, and the listener then receives null.
	 */
	protected garantiaJaxWs[] madeRequest() throws IOException, XmlPullParserException {
		request = new SoapObject(  NAMESPACE , METHOD_NAME);     
		garantiaJaxWs res []   = null;
		Vector   resVector     = new Vector();
				
		// Each entry becomes a child element whose value is the entry's toString text. A null
		// value makes toString throw NullPointerException, which doInBackground catches as a
		// RuntimeException and reports as a failure.
		Iterator   it   = PROPERTIES.keySet().iterator();
		 while(it.hasNext()){
			 String key = it.next().toString();
			 String val = PROPERTIES.get(key).toString();
			 request.addProperty(key, val);
		 }
		 
		 
		// The VER10 envelope with dotNet off keeps ksoap2's default, non-.NET encoding of the
		// request. The same setup is repeated in every plain string-argument call below.
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.dotNet = false;
		envelope.setOutputSoapObject(request);
		HttpTransportSE transporte = new HttpTransportSE(URL);
		// Blocks the worker thread until a reply arrives or the transport fails. An IOException or
		// XmlPullParserException raised here goes straight out to doInBackground, which then
		// returns false.
		transporte.call(SOAP_ACTION, envelope);
		if(envelope.getResponse() instanceof Vector){

			// Example: a reply with two return elements arrives as a Vector of two SoapObjects and
			// yields a two-element array, in reply order.
			resVector = (Vector<SoapObject>)envelope.getResponse();
			if(resVector != null){
				res = RetrieveFromSoap(resVector);
			}
		}else{

			if(envelope.getResponse() instanceof SoapObject){
				// RetrieveFromSoapInstalacion puts the parsed guarantee in slot 0 of its array, so
				// only that element is copied into the one-slot result.
				garantiaJaxWs[] listaDevuelta = new garantiaJaxWs[1];
				res = new garantiaJaxWs[1];
				listaDevuelta = RetrieveFromSoapInstalacion( (SoapObject)envelope.getResponse() );
				res[0] = listaDevuelta[0];
			}


		}
		
	    return res;
	}

    /**
     * Sends the DATOSAPP call with a transport timeout of 60000 ms, that is 60 seconds, and parses
     * the single reply object. A reply that is not a SoapObject makes the cast throw
     * ClassCastException, which doInBackground treats as a failure.
     */
    protected DatosApp getDatosApp() throws IOException, XmlPullParserException {
        request = new SoapObject(  NAMESPACE , METHOD_NAME);
        DatosApp datosApp   = new DatosApp();
        Vector<SoapObject> resVector = new Vector();

        Iterator   it   = PROPERTIES.keySet().iterator();
        while(it.hasNext()){
            String key = it.next().toString();
            String val = PROPERTIES.get(key).toString();
            request.addProperty(key, val);
        }
        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
        envelope.dotNet = false;
        envelope.setOutputSoapObject(request);


        HttpTransportSE transporte = new HttpTransportSE(URL,60000);
        transporte.call(SOAP_ACTION, envelope);

        SoapObject result = (SoapObject) envelope.getResponse();
        datosApp = RetrieveDatosApp(result);
        return datosApp;
    }
	
	/**
	 * Sends REPOSICIONES and returns every replacement in the reply. A multi-element reply casts
	 * straight to a Vector. A single element fails the cast and reaches the catch, where it is
	 * added to the empty Vector, so the parser still gets a list of one.
	 */
	protected datosReposicion[] madeRequestReposiciones() throws IOException, XmlPullParserException {
		request   = new SoapObject(  NAMESPACE , METHOD_NAME);  
		Vector res = new Vector();
		
		Iterator   it   = PROPERTIES.keySet().iterator();
		 while(it.hasNext()){
			 String key = it.next().toString();
			 String val = PROPERTIES.get(key).toString();
				
			
				request.addProperty(key, val);
				
		 }
		 
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.dotNet = false;
		envelope.setOutputSoapObject(request);
		// Uses the same 60-second timeout as DATOSAPP, MAXMESES and CERRARREPOSICION. The other
		// calls use the transport's default timeout.
		HttpTransportSE transporte = new HttpTransportSE(URL,60000);
		transporte.call(SOAP_ACTION, envelope);
		try{
			res = (Vector<SoapObject>)envelope.getResponse();
		}
		catch(Exception ex)
		{
			res.add((SoapObject)envelope.getResponse());
			Log.d("Regalo Error:", ex.getMessage());
		}
		
		// If getResponse yields null, the cast succeeds with null, and
		// RetrieveFromSoapReposiciones then returns null rather than an empty array.
		return RetrieveFromSoapReposiciones(res);
	    
		

	}
	
	/**
	 * Sends MAXMESES and returns the reply text. A reply that is not a primitive fails the cast,
	 * is only logged and leaves res null; RetrieveFromSoapMaxMeses turns that into the fallback
	 * "1", so this command still reports success.
	 */
	protected String madeRequestMaxMeses() throws IOException, XmlPullParserException {
		request = new SoapObject(  NAMESPACE , METHOD_NAME);      
		SoapPrimitive res = null;
 
				
		Iterator   it   = PROPERTIES.keySet().iterator();
		 while(it.hasNext()){
			 String key = it.next().toString();
			 String val = PROPERTIES.get(key).toString();
			 request.addProperty(key, val);
		 }
		 
		 
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.dotNet = false;
		envelope.setOutputSoapObject(request);
		HttpTransportSE transporte = new HttpTransportSE(URL,60000);


		transporte.call(SOAP_ACTION, envelope);
		
		try{
			res = (SoapPrimitive)envelope.getResponse();
		}
		catch(Exception e)
		{
			Log.d("Regalo Error:", e.getMessage());
		}
		return RetrieveFromSoapMaxMeses(res);
	    
		
	}
	
	/**
	 * Sends REGALO and returns the gift list. Unlike most calls, PROPERTIES may be null here, and
	 * its values are added as objects without toString. When obj is present, it goes out as a
	 * namespaced arg0 element typed by its runtime class.
	 */
	protected regaloJaxWs[] madeRequestRegalo() throws IOException, XmlPullParserException {
		request = new SoapObject(  NAMESPACE , METHOD_NAME);    
		Vector   resVector   = new Vector();
		
	
				
		if(PROPERTIES != null){
			Iterator   it   = PROPERTIES.keySet().iterator();
			while(it.hasNext()){
				String key = it.next().toString();
				Object val = PROPERTIES.get(key);
				request.addProperty(key, val);
			}
		}
		// Adding obj after the map entries puts arg0 last among the request's child elements.
		if(obj != null){
         PropertyInfo socioPropertyInfo = new PropertyInfo();
         socioPropertyInfo.setName("arg0");
         socioPropertyInfo.setValue(obj);
         socioPropertyInfo.setNamespace("http://webservice.instalclub.vh.com/");
         socioPropertyInfo.setType(obj.getClass());

         request.addProperty(socioPropertyInfo);
         
        }
		
		// Complex arguments go in a VER11 envelope. addMapping ties the arg0 element in the
		// service namespace to the regaloJaxWs class, so ksoap2 can serialize that bean.
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = false;
        if(obj != null){
            envelope.addMapping("http://webservice.instalclub.vh.com/","arg0",new regaloJaxWs().getClass());
           }        
		envelope.setOutputSoapObject(request);
		HttpTransportSE transporte = new HttpTransportSE(URL);
		

		transporte.call(SOAP_ACTION, envelope);
		regaloJaxWs[] listaRegalos = null;
		try
		{
		// The Vector cast succeeds for a reply with several gifts. A single gift fails the cast
		// and is handled in the catch below.
		resVector = (Vector<SoapObject>)envelope.getResponse();
		}		
		
		catch(Exception e)
		{
			// A single gift comes back as a SoapObject instead of a Vector
			Log.d("Regalo Error:", e.getMessage());
			// This local obj hides the field of the same name inside the catch block.
			SoapObject obj = (SoapObject)envelope.getResponse();
			regaloJaxWs[] v = RetrieveFromSoapSolicitarRegalo(obj);
			
			// The gift parsed from the single object is copied into a one-slot array, so callers
			// always receive an array whatever the reply shape.
			listaRegalos = new regaloJaxWs[1];
			listaRegalos[0] = v [0];
			return listaRegalos;
		}
		// Example: a reply with three gift elements gives a three-element array, in reply order.
		listaRegalos = RetrieveFromSoapRegalo(resVector);

	    return listaRegalos;
	}
	
	/**
	 * Sends SOLICITARREGALO and returns the one gift the service answers with. The bean type is
	 * given by the string regaloJaxWs rather than a class, no namespace is set on the property,
	 * and the envelope is VER10.
	 */
	protected regaloJaxWs madeRequestSolicitarRegalo() throws IOException, XmlPullParserException {
		request = new SoapObject(  NAMESPACE , METHOD_NAME);    
		SoapObject res = null;
		
	
				
		if(PROPERTIES != null){
			Iterator   it   = PROPERTIES.keySet().iterator();
			while(it.hasNext()){
				String key = it.next().toString();
				Object val = PROPERTIES.get(key);
				request.addProperty(key, val);
			}
		}
		if(obj != null){
         PropertyInfo socioPropertyInfo = new PropertyInfo();
         socioPropertyInfo.setName("arg0");
         socioPropertyInfo.setValue(obj);
         socioPropertyInfo.setType("regaloJaxWs");

         request.addProperty(socioPropertyInfo);
        }
		
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.dotNet = false;
		if(obj != null){
         envelope.addMapping("http://webservice.instalclub.vh.com/", "arg0", new regaloJaxWs().getClass());
        }
		envelope.setOutputSoapObject(request);
		HttpTransportSE transporte = new HttpTransportSE(URL);
		

		transporte.call(SOAP_ACTION, envelope);
		try
		{
		 res = (SoapObject)envelope.getResponse();
		}
		catch(Exception e)
		{
			Log.d("Regalo Error:", e.getMessage());
		}
		// The parser puts the gift in slot 0 of its array, and only that element is returned.
		return RetrieveFromSoapSolicitarRegalo(res)[0];
	    
		

	}
	
	/**
	 * Sends FICHASOCIO with string arguments. The reply must be a single SoapObject; the member
	 * card comes back as element 0 of the returned array.
	 */
	protected fichaSocioJaxWs[] madeRequestSocio() throws IOException, XmlPullParserException {
	
		request = new SoapObject(  NAMESPACE , METHOD_NAME );    
		
		Iterator   it   = PROPERTIES.keySet().iterator();
		 while(it.hasNext()){
			 String key = it.next().toString();
			 String val = PROPERTIES.get(key).toString();
			
			 request.addProperty(key, val);
		 }
		 
		 
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.dotNet = false;
		envelope.setOutputSoapObject(request);
		HttpTransportSE transporte = new HttpTransportSE(URL);
		
		transporte.call(SOAP_ACTION, envelope);
		SoapObject ks = (SoapObject) envelope.getResponse();
		
		
		return RetrieveFromSoapFichaSocio(ks);
	    
		

	}
	
	/**
	 * Sends DETALLEGARANTIA with string arguments and returns the one guarantee in the reply. A
	 * reply that is not a SoapObject fails the cast, and the task reports failure.
	 */
	protected garantiaJaxWs madeRequestDetalleGarantia() throws IOException, XmlPullParserException {
	
		request = new SoapObject(  NAMESPACE , METHOD_NAME);      
		Iterator   it   = PROPERTIES.keySet().iterator();
		 while(it.hasNext()){
			 String key = it.next().toString();
			 String val = PROPERTIES.get(key).toString();
			request.addProperty(key, val);
		 }
		 
		 
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.dotNet = false;
		envelope.setOutputSoapObject(request);
		HttpTransportSE transporte = new HttpTransportSE(URL);
		
		transporte.call(SOAP_ACTION, envelope);
		SoapObject ks = (SoapObject) envelope.getResponse();
		return RetrieveFromSoapInstalacion(ks)[0];
	    
		

	}
	
	/**
	 * Returns one replacement parsed with the single-object parser. That parser reads the id and
	 * the number from the keys idrep and numrep.
	 */
	protected datosReposicion madeRequestDetalleReposicion() throws IOException, XmlPullParserException {
		
		request = new SoapObject(  NAMESPACE , METHOD_NAME);     
		Iterator   it   = PROPERTIES.keySet().iterator();
		 while(it.hasNext()){
			 String key = it.next().toString();
			 String val = PROPERTIES.get(key).toString();
			request.addProperty(key, val);
		 }
		 
		 
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.dotNet = false;
		envelope.setOutputSoapObject(request);
		HttpTransportSE transporte = new HttpTransportSE(URL);
		
		transporte.call(SOAP_ACTION, envelope);
		SoapObject ks = (SoapObject) envelope.getResponse();
		return RetrieveFromSoapReposicion(ks);
	    
		

	}
	
	/**
	 * Sends LOGIN with the PROPERTIES entries as string arguments and turns the reply object into
	 * a RespuestaLogin holding the member id and the permission flags.
	 */
	protected RespuestaLogin  madeRequestLogin() throws IOException, XmlPullParserException {
		request = new SoapObject(  NAMESPACE , METHOD_NAME);      
		Iterator   it   = PROPERTIES.keySet().iterator();
		while(it.hasNext()){
			String key = it.next().toString();
			String val = PROPERTIES.get(key).toString();
			request.addProperty(key, val);
		 }

		 
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.dotNet = false;
		envelope.setOutputSoapObject(request);
		HttpTransportSE transporte = new HttpTransportSE(URL);
		transporte.call(SOAP_ACTION, envelope);
		SoapObject ks = (SoapObject) envelope.getResponse();
		return RetrieveFromSoapStringIdSocio(ks);
	    
		

	}

	/**
	 * Sends GUARDARDATOS with obj as the only argument. PROPERTIES is not read, so it may be null
	 * for this command. The reply is parsed back into a member card and returned as element 0 of
	 * the array.
	 */
	protected fichaSocioJaxWs[] madeRequestGuardarDatos() throws IOException, XmlPullParserException {
		request = new SoapObject(  NAMESPACE , METHOD_NAME) ;

        PropertyInfo socioPropertyInfo = new PropertyInfo();
        socioPropertyInfo.setName("arg0");
        socioPropertyInfo.setValue(obj);
        // The type is given by name only; the class used for serialization comes from the
        // addMapping call below.
        socioPropertyInfo.setType("fichaSocioJaxWs");

        request.addProperty(socioPropertyInfo);
		
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = false;

        // Ties arg0 in the service namespace to fichaSocioJaxWs, so ksoap2 can write the bean in
        // the VER11 envelope.
        envelope.addMapping("http://webservice.instalclub.vh.com/","arg0",new fichaSocioJaxWs().getClass());

		envelope.setOutputSoapObject(request);
		HttpTransportSE transporte = new HttpTransportSE(URL);
		transporte.call(SOAP_ACTION, envelope);
		SoapObject ks = (SoapObject) envelope.getResponse();
		return RetrieveFromSoapFichaSocio(ks);    
	}
	
	/**
	 * Sends GUARDARINSTALACION. obj must be a Vector of guarantee beans, each sent as its own arg0
	 * element, followed by the PROPERTIES entries as strings. addProperty appends, so the
	 * guarantees always come before the scalar arguments. Example: a Vector of three beans plus
	 * two map entries gives five child elements, arg0 three times and then the two keys.
	 */
	protected ResultadoInsercionGarantias madeRequestGuardarInstalacion() throws IOException, XmlPullParserException {
		request = new SoapObject(  NAMESPACE , METHOD_NAME) ;

        // A non-Vector obj throws ClassCastException, which doInBackground reports as a failure.
        // An empty Vector sends no arg0 element at all.
        Vector garantias = (Vector) obj;

        for(int i = 0; i < garantias.size(); i++){
            PropertyInfo socioPropertyInfo = new PropertyInfo();
            socioPropertyInfo.setName("arg0");
            socioPropertyInfo.setValue(garantias.get(i));
            socioPropertyInfo.setType("garantiaJaxWs");

            request.addProperty(socioPropertyInfo);
        }
		
		
		Iterator   it   = PROPERTIES.keySet().iterator();
		 while(it.hasNext()){
			 String key = it.next().toString();
			 String val = PROPERTIES.get(key).toString();
			 request.addProperty(key, val);
		 }
		 
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = false;

        envelope.addMapping("http://webservice.instalclub.vh.com/","arg0",new garantiaJaxWs().getClass());
		
		envelope.setOutputSoapObject(request);
		HttpTransportSE transporte = new HttpTransportSE(URL);
		transporte.call(SOAP_ACTION, envelope);
		SoapObject ks = (SoapObject) envelope.getResponse();
		// The reply mixes guarantee objects with primitive ids and flags, so it goes through the
		// mixed-content parser rather than the plain guarantee parser.
		return RetrieveFromSoapInstalacionesTotal(ks);
	    
		

	}
	
	/**
	 * Sends CERRARREPOSICION with obj as arg0 followed by the string arguments, using the
	 * 60-second timeout. It parses the closing answer, including any guarantee the service returns
	 * with it.
	 */
	protected RespuestaCerrarReposicion madeRequestCerrarReposicion() throws IOException, XmlPullParserException {
		
		request = new SoapObject(  NAMESPACE , METHOD_NAME);
		
		PropertyInfo socioPropertyInfo1 = new PropertyInfo();
        socioPropertyInfo1.setName("arg0");
        socioPropertyInfo1.setValue(obj);
        socioPropertyInfo1.setType("datosReposicion");

        request.addProperty(socioPropertyInfo1);
		
		
		 		
		Iterator   it   = PROPERTIES.keySet().iterator();
		 while(it.hasNext()){
			 String key = it.next().toString();
			 String val = PROPERTIES.get(key).toString();
			request.addProperty(key, val);
		 }
		 
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = false;

        // Ties arg0 to datosReposicion so the bean is serialized as a complex element in the VER11
        // envelope.
        envelope.addMapping("http://webservice.instalclub.vh.com/","arg0",new datosReposicion().getClass());

		envelope.setOutputSoapObject(request);
		HttpTransportSE transporte = new HttpTransportSE(URL,60000);
		transporte.call(SOAP_ACTION, envelope);
		SoapObject ks = (SoapObject) envelope.getResponse();
		return RetrieveFromSoapCerrar(ks);
		

	}

	/**
	 * Sends AREASOCIO and returns the products in the member area. It uses the same
	 * Vector-or-single fallback as madeRequestReposiciones, so a single product still yields a
	 * one-element array.
	 */
	protected Producto[] madeRequestAreaSocio() throws IOException, XmlPullParserException {
		
		request = new SoapObject(  NAMESPACE , METHOD_NAME);  
		Vector   resVector   = new Vector();
		
		Iterator   it   = PROPERTIES.keySet().iterator();
		 while(it.hasNext()){
			 String key = it.next().toString();
			 String val = PROPERTIES.get(key).toString();
			request.addProperty(key, val);
		 }
		 
		 
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.dotNet = false;
		envelope.setOutputSoapObject(request);
		HttpTransportSE transporte = new HttpTransportSE(URL);
		transporte.call(SOAP_ACTION, envelope);
		try{
			resVector = (Vector<SoapObject>)envelope.getResponse();
		}
		catch(Exception e)
		{
			resVector.add((SoapObject)envelope.getResponse());
		}
		return RetrieveFromSoapAreaSocio(resVector);
	}
	
	/**
	 * Checks one serial number and returns the guarantee the service reports for it, taken from
	 * element 0 of the parsed array.
	 */
	protected garantiaJaxWs madeRequestVerNumSerie() throws IOException, XmlPullParserException {
		request = new SoapObject(  NAMESPACE , METHOD_NAME);  
		
		Iterator   it   = PROPERTIES.keySet().iterator();
		
		 while(it.hasNext()){
			 String key = it.next().toString();
			 String val = PROPERTIES.get(key).toString();
			request.addProperty(key, val);
		 }
		 
		 
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.dotNet = false;
		envelope.setOutputSoapObject(request);
		HttpTransportSE transporte = new HttpTransportSE(URL);
		transporte.call(SOAP_ACTION, envelope);
		SoapObject ks = (SoapObject) envelope.getResponse();
		return RetrieveFromSoapInstalacion(ks)[0];
		
	}

    /**
     * Sends several serial numbers in one VERNUMSERIES call and returns one guarantee per reply
     * element. The arg0 entry must hold an ArrayList of strings; every other entry is sent as
     * text.
     */
    protected garantiaJaxWs [] madeRequestVerNumSeries() throws IOException, XmlPullParserException {
        request = new SoapObject(  NAMESPACE , METHOD_NAME);

        Iterator   it   = PROPERTIES.keySet().iterator();

        while(it.hasNext()){
            String key = it.next().toString();
            if(key =="arg0"){
                // Each serial number is sent as a repeated "arg0" property
                ArrayList<String> values = ((ArrayList<String>)PROPERTIES.get(key));
                for(int i = 0 ; i < values.size() ; i ++){
                    request.addProperty(key, values.get(i));
                }
            }
            else{
                String val = PROPERTIES.get(key).toString();
                // Square brackets are removed, so a value that prints as a list still goes out as
                // plain text. Example: a value whose toString is [A12] is sent as A12, and [A, B]
                // is sent as A, B.
                val = val.replace("[","");
                val = val.replace("]","");
                request.addProperty(key, val);
            }
        }


        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
        envelope.dotNet = false;
        // implicitTypes stops ksoap2 from writing an xsi:type attribute on each element it sends.
        envelope.implicitTypes= true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE transporte = new HttpTransportSE(URL);
        transporte.call(SOAP_ACTION, envelope);
		Vector<SoapObject> v;
		try
		{
			v = (Vector<SoapObject>)envelope.getResponse();
		}
		catch(Exception e)
		{
			// A single reply element arrives as one SoapObject. It is wrapped in a Vector so that
			// the list parser handles both reply shapes.
			SoapObject ks = (SoapObject) envelope.getResponse();
			v = new Vector<SoapObject>();
			v.add(ks);
		}


        return RetrieveFromSoapInstalaciones(v);
    }
    
    /**
     * Sends VERNUMSERIEREPOS with string arguments and parses the single reply object into the
     * serial-check answer for replacements.
     */
    protected RespuestaVerificarNumeroSerieRepos madeRequestVerNumSerieRepos() throws IOException, XmlPullParserException {
		request = new SoapObject(  NAMESPACE , METHOD_NAME);
		
		Iterator   it   = PROPERTIES.keySet().iterator();
		 while(it.hasNext()){
			 String key = it.next().toString();
			 String val = PROPERTIES.get(key).toString();
			request.addProperty(key, val);
		 }
		 
		 
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.dotNet = false;
		envelope.setOutputSoapObject(request);
		HttpTransportSE transporte = new HttpTransportSE(URL);
		transporte.call(SOAP_ACTION, envelope);
		SoapObject ks = (SoapObject) envelope.getResponse();
		return RetrieveFromSoapVerNumRepos(ks);
		
	}
	
	/**
	 * Sends DIRECCIONESREGALO with string arguments and parses the reply into the two
	 * shipping-address flags and a message.
	 */
	protected DireccionesEnvioJaxWs madeRequestDireccion() throws IOException, XmlPullParserException {
		request = new SoapObject(  NAMESPACE , METHOD_NAME);      
		Iterator   it   = PROPERTIES.keySet().iterator();
		 while(it.hasNext()){
			 String key = it.next().toString();
			 String val = PROPERTIES.get(key).toString();
			request.addProperty(key, val);
		 }
		 
		 
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.dotNet = false;
		envelope.setOutputSoapObject(request);
		HttpTransportSE transporte = new HttpTransportSE(URL);
		transporte.call(SOAP_ACTION, envelope);
		SoapObject ks = (SoapObject) envelope.getResponse();
		return RetrieveFromSoapDireccion(ks);
	    
		

	}

    /**
     * Copies each field present in the reply into a new bean; absent fields keep the bean's
     * defaults. Flags are true only for the exact lowercase text true, so True or 1 give false. A
     * null reply gives null.
     */
    public RespuestaVerificarNumeroSerieRepos RetrieveFromSoapVerNumRepos(SoapObject soap){

		RespuestaVerificarNumeroSerieRepos res = null;

		if( soap == null ){    	
			res = null;    

		} else {
			res = new RespuestaVerificarNumeroSerieRepos();
			
			if(soap.hasProperty("descripcion")){
				res.setDescripcion(soap.getProperty("descripcion").toString());
			}
			
			if(soap.hasProperty("duplicate")){
				res.setDuplicate( (("true".equals(soap.getProperty("duplicate").toString())) ? true: false) );
			}
			
			if(soap.hasProperty("duplicateOppId")){
				res.setDuplicateOppId(soap.getProperty("duplicateOppId").toString());
			}
			
			if(soap.hasProperty("existingGuaranteeId")){
				res.setExistingGuaranteeId(soap.getProperty("existingGuaranteeId").toString());
			}
			
			if(soap.hasProperty("existsInOpp")){
				res.setExistsInOpp( (("true".equals(soap.getProperty("existsInOpp").toString())) ? true: false) );
			}
			
			if(soap.hasProperty("idProducto")){
				res.setIdProducto(soap.getProperty("idProducto").toString());
			}
			
			if(soap.hasProperty("idRespuesta")){
				res.setIdRespuesta(soap.getProperty("idRespuesta").toString());
			}
			
			if(soap.hasProperty("mensajeRespuesta")){
				res.setMensajeRespuesta(soap.getProperty("mensajeRespuesta").toString());
			}
			
			if(soap.hasProperty("otherNewSerialNumber")){
				res.setOtherNewSerialNumber( (("true".equals(soap.getProperty("otherNewSerialNumber").toString())) ? true: false) );
			}
			
		
		}
		
		return res;
	}

  //****************** Reposiciones *************

  public static datosReposicion RetrieveFromSoapReposicion(SoapObject soap){

		// Builds one replacement from a single reply object, or null for a null reply. A field is
		// set only when it is present and its text is not anyType{}, which is how ksoap2 prints an
		// empty element; a blank value therefore leaves the bean's default instead of storing that
		// placeholder. Flags compare with true.
		datosReposicion rep = null;

		if( soap == null ){    	
			rep = null;    

		} 
		else{
			rep = new datosReposicion();
		        	
		   
		   if(soap.hasProperty("apellidosPart") && soap.getProperty("apellidosPart").toString().compareTo("anyType{}")!=0)
			  rep.setApellidosPart(soap.getProperty("apellidosPart").toString());
		   if(soap.hasProperty("catalogo") && soap.getProperty("catalogo").toString().compareTo("anyType{}")!=0)
			  rep.setCatalogo(soap.getProperty("catalogo").toString());
		   if(soap.hasProperty("cpPart") && soap.getProperty("cpPart").toString().compareTo("anyType{}")!=0)
			  rep.setCpPart(soap.getProperty("cpPart").toString());
		   if(soap.hasProperty("decVendeContrato") && soap.getProperty("decVendeContrato").toString().compareTo("anyType{}")!=0)
			  rep.setDecVendeContrato(soap.getProperty("decVendeContrato").toString());
		   if(soap.hasProperty("direccionPart") && soap.getProperty("direccionPart").toString().compareTo("anyType{}")!=0)
			  rep.setDireccionPart(soap.getProperty("direccionPart").toString());
		   if(soap.hasProperty("duplicate") && soap.getProperty("duplicate").toString().compareTo("anyType{}")!=0)
			  rep.setDuplicate(soap.getProperty("duplicate").toString().equals("true"));
		   if(soap.hasProperty("duplicateOppId") && soap.getProperty("duplicateOppId").toString().compareTo("anyType{}")!=0)
			  rep.setDuplicateOppId(soap.getProperty("duplicateOppId").toString());
		   if(soap.hasProperty("emailPart") && soap.getProperty("emailPart").toString().compareTo("anyType{}")!=0)
			  rep.setEmailPart(soap.getProperty("emailPart").toString());
		   if(soap.hasProperty("eps") && soap.getProperty("eps").toString().compareTo("anyType{}")!=0)
			  rep.setEps(soap.getProperty("eps").toString().equals("true"));
		   if(soap.hasProperty("esExito") && soap.getProperty("esExito").toString().compareTo("anyType{}")!=0)
			  rep.setEsExito(soap.getProperty("esExito").toString().equals("true"));
		   if(soap.hasProperty("esReposAActualizar") && soap.getProperty("esReposAActualizar").toString().compareTo("anyType{}")!=0)
			  rep.setEsReposAActualizar(soap.getProperty("esReposAActualizar").toString().equals("true"));
		   if(soap.hasProperty("existingGuaranteeId") && soap.getProperty("existingGuaranteeId").toString().compareTo("anyType{}")!=0)
			  rep.setExistingGuaranteeId(soap.getProperty("existingGuaranteeId").toString());
		   if(soap.hasProperty("familia") && soap.getProperty("familia").toString().compareTo("anyType{}")!=0)
			  rep.setFamilia(soap.getProperty("familia").toString());
		   if(soap.hasProperty("fecha") && soap.getProperty("fecha").toString().compareTo("anyType{}")!=0)
			  rep.setFecha(soap.getProperty("fecha").toString());
		   if(soap.hasProperty("fechaCierre") && soap.getProperty("fechaCierre").toString().compareTo("anyType{}")!=0)
			  rep.setFechaCierre(soap.getProperty("fechaCierre").toString());
		   if(soap.hasProperty("idModalidadDefault") && soap.getProperty("idModalidadDefault").toString().compareTo("anyType{}")!=0)
			  rep.setIdModalidadDefault(soap.getProperty("idModalidadDefault").toString());
		   // This parser reads the id from idrep and the number from numrep, while the list parser
		   // further down reads idreposicion and numReposicion. Both feed the same setters, so a
		   // key change on the service has to be made in the matching parser.
		   if(soap.hasProperty("idrep") && soap.getProperty("idrep").toString().compareTo("anyType{}")!=0)
			  rep.setIdreposicion(soap.getProperty("idrep").toString());
		   if(soap.hasProperty("modelo") && soap.getProperty("modelo").toString().compareTo("anyType{}")!=0)
			  rep.setModelo(soap.getProperty("modelo").toString());
		   if(soap.hasProperty("nombrePart") && soap.getProperty("nombrePart").toString().compareTo("anyType{}")!=0)
			  rep.setNombrePart(soap.getProperty("nombrePart").toString());
		   if(soap.hasProperty("nombreProvPart") && soap.getProperty("nombreProvPart").toString().compareTo("anyType{}")!=0)
			  rep.setNombreProvPart(soap.getProperty("nombreProvPart").toString());
		   if(soap.hasProperty("numrep") && soap.getProperty("numrep").toString().compareTo("anyType{}")!=0)
			  rep.setNumReposicion(soap.getProperty("numrep").toString());
		   if(soap.hasProperty("numSerie") && soap.getProperty("numSerie").toString().compareTo("anyType{}")!=0)
			  rep.setNumSerie(soap.getProperty("numSerie").toString());
		   if(soap.hasProperty("observInst") && soap.getProperty("observInst").toString().compareTo("anyType{}")!=0)
			  rep.setObservInst(soap.getProperty("observInst").toString());
		   if(soap.hasProperty("origen") && soap.getProperty("origen").toString().compareTo("anyType{}")!=0)
			  rep.setOrigen(soap.getProperty("origen").toString());
		   if(soap.hasProperty("poblacionPart") && soap.getProperty("poblacionPart").toString().compareTo("anyType{}")!=0)
			  rep.setPoblacionPart(soap.getProperty("poblacionPart").toString());
		   if(soap.hasProperty("provPart") && soap.getProperty("provPart").toString().compareTo("anyType{}")!=0)
			  rep.setProvPart(soap.getProperty("provPart").toString());
		   if(soap.hasProperty("situacion") && soap.getProperty("situacion").toString().compareTo("anyType{}")!=0)
			  rep.setSituacion(soap.getProperty("situacion").toString());
		   if(soap.hasProperty("telefonoPart") && soap.getProperty("telefonoPart").toString().compareTo("anyType{}")!=0)
			  rep.setTelefonoPart(soap.getProperty("telefonoPart").toString());
		   if(soap.hasProperty("tipoAparato") && soap.getProperty("tipoAparato").toString().compareTo("anyType{}")!=0)
			  rep.setTipoAparato(soap.getProperty("tipoAparato").toString());
		   if(soap.hasProperty("tipoContrato") && soap.getProperty("tipoContrato").toString().compareTo("anyType{}")!=0)
			  rep.setTipoContrato(soap.getProperty("tipoContrato").toString());
		   if(soap.hasProperty("vendeContrato") && soap.getProperty("vendeContrato").toString().compareTo("anyType{}")!=0)
			  rep.setVendeContrato(soap.getProperty("vendeContrato").toString().equals("true"));
		   if(soap.hasProperty("fechaPospuesta") && soap.getProperty("fechaPospuesta").toString().compareTo("anyType{}")!=0)
			   rep.setFechaPospuesta(soap.getProperty("fechaPospuesta").toString());
		        	
		}
		
	return rep;
  }

	/**
	 * Turns each SoapObject in the Vector into a guarantee at the same index. A null Vector gives
	 * null, and an empty one gives an empty array. Point fields go through Integer.parseInt, so a
	 * blank or non-numeric value throws NumberFormatException; doInBackground catches it as a
	 * RuntimeException and fails the whole call.
	 */
	public static garantiaJaxWs[] RetrieveFromSoap(Vector soap){
        garantiaJaxWs [] garantias;
        if( soap == null ){
        	garantias = null;

        }else{
            garantias = new garantiaJaxWs[soap.size()];
            int i = 0;
            Iterator it = soap.iterator();
            while (it.hasNext())
            {
                // Every element must be a SoapObject; a primitive in the list throws
                // ClassCastException.
                SoapObject pii = (SoapObject)it.next();
                garantiaJaxWs garantia = new garantiaJaxWs();


                if(pii.hasProperty("datosUsuario")){

                    boolean datosusuario;

                    // compareTo returning 0 means an exact match, so only lowercase true sets the
                    // flag.
                    if(pii.getProperty("datosUsuario").toString().compareTo("true") == 0){
                        datosusuario = true;
                    }else{
                        datosusuario = false;
                    }
                    garantia.setDatosUsuario(datosusuario);
                }

                if(pii.hasProperty("descripcion")){
                    garantia.setDescripcion(pii.getProperty("descripcion").toString());
                }
                if(pii.hasProperty("puntos")){
                    garantia.setPuntos(Integer.parseInt(pii.getProperty("puntos").toString()));
                }

                // The reply's fechaPM goes into setFecha, while fechaAlta has its own setter.
                if(pii.hasProperty("fechaPM")){
                    garantia.setFecha(pii.getProperty("fechaPM").toString());
                }

                if(pii.hasProperty("fechaAlta")){
                    garantia.setFechaAlta(pii.getProperty("fechaAlta").toString());
                }

                if(pii.hasProperty("idInstalacion")){
                    garantia.setIdInstalacion(pii.getProperty("idInstalacion").toString());
                }

                if(pii.hasProperty("numeroSerie")){
                    garantia.setNumSerie(pii.getProperty("numeroSerie").toString());
                }

                if(pii.hasProperty("apellidosUsuario")){
                    garantia.setApellido(pii.getProperty("apellidosUsuario").toString());
                }

                if(pii.hasProperty("codigoPostalUsuario")){
                    garantia.setCodigoPostalUsuario(pii.getProperty("codigoPostalUsuario").toString());
                }
                if(pii.hasProperty("direccionUsuario")){
                    garantia.setDireccion(pii.getProperty("direccionUsuario").toString());
                }
                if(pii.hasProperty("dniUsuario")){
                    garantia.setDni(pii.getProperty("dniUsuario").toString());
                }
                if(pii.hasProperty("emailUsuario")){
                    garantia.setEmailUsuario(pii.getProperty("emailUsuario").toString());
                }
                if(pii.hasProperty("existeGarantia")){
                    garantia.setExisteGarantia("true".equals(pii.getProperty("existeGarantia").toString()));
                }
                if(pii.hasProperty("garantiaIntroducidaCorrectamente")){
                    garantia.setGarantiaIntroducidaCorrectamente("true".equals(pii.getProperty("garantiaIntroducidaCorrectamente").toString()));
                }
                if(pii.hasProperty("idProducto")){
                    garantia.setIdProducto(pii.getProperty("idProducto").toString());
                }
                if(pii.hasProperty("idProvinciaUsuario")){
                    garantia.setIdProvincia(pii.getProperty("idProvinciaUsuario").toString());
                }
                if(pii.hasProperty("idSocio")){
                    garantia.setIdSocio(pii.getProperty("idSocio").toString());
                }
                if(pii.hasProperty("mensajeRetorno")){
                    garantia.setMensajeRetorno(pii.getProperty("mensajeRetorno").toString());
                }
                if(pii.hasProperty("movilUsuario")){
                    garantia.setMovil(pii.getProperty("movilUsuario").toString());
                }
                if(pii.hasProperty("nombreProvinciaUsuario")){
                    garantia.setProvincia(pii.getProperty("nombreProvinciaUsuario").toString());
                }
                if(pii.hasProperty("nombreUsuario")){
                    garantia.setNombre(pii.getProperty("nombreUsuario").toString());
                }
                if(pii.hasProperty("poblacionUsuario")){
                    garantia.setPoblacion(pii.getProperty("poblacionUsuario").toString());
                }
                if(pii.hasProperty("telefonoUsuario")){
                    garantia.setTelefono(pii.getProperty("telefonoUsuario").toString());
                }
                if(pii.hasProperty("puntosBasicos")){
                    garantia.setPuntosBasicos(Integer.parseInt(pii.getProperty("puntosBasicos").toString()));
                }
                if(pii.hasProperty("puntosExtra")){
                    garantia.setPuntosExtra(Integer.parseInt(pii.getProperty("puntosExtra").toString()));
                }
                if(pii.hasProperty("puntosExtraComercializacion")){
                    garantia.setPuntosExtraComercializacion(Integer.parseInt(pii.getProperty("puntosExtraComercializacion").toString()));
                }
                if(pii.hasProperty("puntosExtraFidelizacion")){
                    garantia.setPuntosExtraFidelizacion(Integer.parseInt(pii.getProperty("puntosExtraFidelizacion").toString()));
                }
                if(pii.hasProperty("puntosMail3Meses")){
                    garantia.setPuntosMail3Meses(Integer.parseInt(pii.getProperty("puntosMail3Meses").toString()));
                }
                if(pii.hasProperty("puntosRuleta")){
                    garantia.setPuntosRuleta(Integer.parseInt(pii.getProperty("puntosRuleta").toString()));
                }
                if(pii.hasProperty("saldoActualPuntosSocio")){
                    garantia.setSaldoActualPuntosSocio(Integer.parseInt(pii.getProperty("saldoActualPuntosSocio").toString()));
                }
                // i follows the iterator, so the array keeps the Vector's order and has no gaps.
                garantias[i] = garantia;
                i++;

            }
        }

        return garantias;


	}
	
	/**
	 * Applies the same presence and anyType{} filtering as the single-object parser to each
	 * element, keeping the Vector's order. A null Vector gives null, and an empty Vector gives an
	 * empty array.
	 */
	public static datosReposicion[] RetrieveFromSoapReposiciones(Vector soap){
		datosReposicion[] reposiciones; 

        if( soap == null ){    	
        	reposiciones = null;    

        } else {
        	 reposiciones     =  new datosReposicion[soap.size()];
             int i = 0;
             Iterator it = soap.iterator();
             while (it.hasNext())
             {
                 SoapObject pii = (SoapObject)it.next();    
                 datosReposicion reposicion = new datosReposicion();
                 if(pii.hasProperty("apellidosPart") && pii.getProperty("apellidosPart").toString().compareTo("anyType{}")!=0)
              			reposicion.setApellidosPart(pii.getProperty("apellidosPart").toString());
             	 if(pii.hasProperty("catalogo") && pii.getProperty("catalogo").toString().compareTo("anyType{}")!=0)
              			reposicion.setCatalogo(pii.getProperty("catalogo").toString());
             	 if(pii.hasProperty("cpPart") && pii.getProperty("cpPart").toString().compareTo("anyType{}")!=0)
              			reposicion.setCpPart(pii.getProperty("cpPart").toString());
             	 if(pii.hasProperty("decVendeContrato") && pii.getProperty("decVendeContrato").toString().compareTo("anyType{}")!=0)
              			reposicion.setDecVendeContrato(pii.getProperty("decVendeContrato").toString());
             	 if(pii.hasProperty("direccionPart") && pii.getProperty("direccionPart").toString().compareTo("anyType{}")!=0)
              			reposicion.setDireccionPart(pii.getProperty("direccionPart").toString());
             	 if(pii.hasProperty("duplicate") && pii.getProperty("duplicate").toString().compareTo("anyType{}")!=0)
              			reposicion.setDuplicate(pii.getProperty("duplicate").toString().equals("true"));
             	 if(pii.hasProperty("duplicateOppId") && pii.getProperty("duplicateOppId").toString().compareTo("anyType{}")!=0)
              			reposicion.setDuplicateOppId(pii.getProperty("duplicateOppId").toString());
             	 if(pii.hasProperty("emailPart") && pii.getProperty("emailPart").toString().compareTo("anyType{}")!=0)
              			reposicion.setEmailPart(pii.getProperty("emailPart").toString());
             	 if(pii.hasProperty("eps") && pii.getProperty("eps").toString().compareTo("anyType{}")!=0)
              			reposicion.setEps(pii.getProperty("eps").toString().equals("true"));
             	 if(pii.hasProperty("esExito") && pii.getProperty("esExito").toString().compareTo("anyType{}")!=0)
              			reposicion.setEsExito(pii.getProperty("esExito").toString().equals("true"));
             	 if(pii.hasProperty("esReposAActualizar") && pii.getProperty("esReposAActualizar").toString().compareTo("anyType{}")!=0)
              			reposicion.setEsReposAActualizar(pii.getProperty("esReposAActualizar").toString().equals("true"));
             	 if(pii.hasProperty("existingGuaranteeId") && pii.getProperty("existingGuaranteeId").toString().compareTo("anyType{}")!=0)
              			reposicion.setExistingGuaranteeId(pii.getProperty("existingGuaranteeId").toString());
             	 if(pii.hasProperty("familia") && pii.getProperty("familia").toString().compareTo("anyType{}")!=0)
              			reposicion.setFamilia(pii.getProperty("familia").toString());
             	 if(pii.hasProperty("fecha") && pii.getProperty("fecha").toString().compareTo("anyType{}")!=0)
              			reposicion.setFecha(pii.getProperty("fecha").toString());
             	 if(pii.hasProperty("fechaCierre") && pii.getProperty("fechaCierre").toString().compareTo("anyType{}")!=0)
              			reposicion.setFechaCierre(pii.getProperty("fechaCierre").toString());
             	 if(pii.hasProperty("fechaPospuesta") && pii.getProperty("fechaPospuesta").toString().compareTo("anyType{}")!=0)
           			reposicion.setFechaPospuesta(pii.getProperty("fechaPospuesta").toString());
             	 if(pii.hasProperty("idModalidadDefault") && pii.getProperty("idModalidadDefault").toString().compareTo("anyType{}")!=0)
              			reposicion.setIdModalidadDefault(pii.getProperty("idModalidadDefault").toString());
             	 // The list reply names the id idreposicion and the number numReposicion, not
             	 // idrep and numrep as in the single-object reply.
             	 if(pii.hasProperty("idreposicion") && pii.getProperty("idreposicion").toString().compareTo("anyType{}")!=0)
              			reposicion.setIdreposicion(pii.getProperty("idreposicion").toString());
             	 if(pii.hasProperty("modelo") && pii.getProperty("modelo").toString().compareTo("anyType{}")!=0)
              			reposicion.setModelo(pii.getProperty("modelo").toString());
             	 if(pii.hasProperty("nombrePart") && pii.getProperty("nombrePart").toString().compareTo("anyType{}")!=0)
              			reposicion.setNombrePart(pii.getProperty("nombrePart").toString());
             	 if(pii.hasProperty("nombreProvPart") && pii.getProperty("nombreProvPart").toString().compareTo("anyType{}")!=0)
              			reposicion.setNombreProvPart(pii.getProperty("nombreProvPart").toString());
             	 if(pii.hasProperty("numReposicion") && pii.getProperty("numReposicion").toString().compareTo("anyType{}")!=0)
              			reposicion.setNumReposicion(pii.getProperty("numReposicion").toString());
             	 if(pii.hasProperty("numSerie") && pii.getProperty("numSerie").toString().compareTo("anyType{}")!=0)
              			reposicion.setNumSerie(pii.getProperty("numSerie").toString());
             	 if(pii.hasProperty("observInst") && pii.getProperty("observInst").toString().compareTo("anyType{}")!=0)
              			reposicion.setObservInst(pii.getProperty("observInst").toString());
             	 if(pii.hasProperty("origen") && pii.getProperty("origen").toString().compareTo("anyType{}")!=0)
              			reposicion.setOrigen(pii.getProperty("origen").toString());
             	 if(pii.hasProperty("poblacionPart") && pii.getProperty("poblacionPart").toString().compareTo("anyType{}")!=0)
              			reposicion.setPoblacionPart(pii.getProperty("poblacionPart").toString());
             	 if(pii.hasProperty("provPart") && pii.getProperty("provPart").toString().compareTo("anyType{}")!=0)
              			reposicion.setProvPart(pii.getProperty("provPart").toString());
             	 if(pii.hasProperty("situacion") && pii.getProperty("situacion").toString().compareTo("anyType{}")!=0)
              			reposicion.setSituacion(pii.getProperty("situacion").toString());
             	 if(pii.hasProperty("telefonoPart") && pii.getProperty("telefonoPart").toString().compareTo("anyType{}")!=0)
              			reposicion.setTelefonoPart(pii.getProperty("telefonoPart").toString());
             	 if(pii.hasProperty("tipoAparato") && pii.getProperty("tipoAparato").toString().compareTo("anyType{}")!=0)
              			reposicion.setTipoAparato(pii.getProperty("tipoAparato").toString());
             	 if(pii.hasProperty("tipoContrato") && pii.getProperty("tipoContrato").toString().compareTo("anyType{}")!=0)
              			reposicion.setTipoContrato(pii.getProperty("tipoContrato").toString());
             	 if(pii.hasProperty("vendeContrato") && pii.getProperty("vendeContrato").toString().compareTo("anyType{}")!=0)
              			reposicion.setVendeContrato(pii.getProperty("vendeContrato").toString().equals("true"));
                 reposiciones[i] = reposicion;
                 i++;

             }
         }
               
		return reposiciones;
	}
	
	/**
	 * Expects a non-null reply. It reads a numeric idRespuesta, the message and an optional nested
	 * garantia object, parsed with the same field rules as the guarantee parsers. Example:
	 * idRespuesta with text 0 and no garantia element gives a result with id 0 and no guarantee
	 * set.
	 */
	public static RespuestaCerrarReposicion RetrieveFromSoapCerrar(SoapObject soap){
		
		RespuestaCerrarReposicion res = new RespuestaCerrarReposicion();
		if(soap.hasProperty("idRespuesta")){
			// Integer.parseInt throws on blank or non-numeric text, and doInBackground then
			// reports the whole call as failed.
			res.setIdRespuesta(Integer.parseInt(soap.getProperty("idRespuesta").toString()));
		}
		
		if(soap.hasProperty("mensajeRespuesta")){
			res.setMensajeRespuesta(soap.getProperty("mensajeRespuesta").toString());
		}
		if(soap.hasProperty("garantia")){
		    
			  garantiaJaxWs garantia = new garantiaJaxWs();
			  // The nested garantia must be an object. A primitive value fails this cast with
			  // ClassCastException.
			  SoapObject so = (SoapObject)soap.getProperty("garantia");
			    if(so.hasProperty("descripcion")){
			        garantia.setDescripcion(so.getProperty("descripcion").toString());
			    }
			    if(so.hasProperty("puntos")){
			        garantia.setPuntos(Integer.parseInt(so.getProperty("puntos").toString()));
			    }
			    if(so.hasProperty("fechaPM")){
			        garantia.setFecha(so.getProperty("fechaPM").toString());
			    }
			    if(so.hasProperty("fechaAlta")){
			        garantia.setFechaAlta(so.getProperty("fechaAlta").toString());
			    }
			    if(so.hasProperty("idInstalacion")){
			        garantia.setIdInstalacion(so.getProperty("idInstalacion").toString());
			    }
			    if(so.hasProperty("numeroSerie")){
			        garantia.setNumSerie(so.getProperty("numeroSerie").toString());
			    }
			    if(so.hasProperty("apellidosUsuario")){
			        garantia.setApellido(so.getProperty("apellidosUsuario").toString());
			    }
			    if(so.hasProperty("codigoPostalUsuario")){
			        garantia.setCodigoPostalUsuario(so.getProperty("codigoPostalUsuario").toString());
			    }
			    if(so.hasProperty("datosUsuario")){
			        garantia.setDatosUsuario(so.getProperty("datosUsuario").toString().equals("true"));
			    }
			    if(so.hasProperty("direccionUsuario")){
			        garantia.setDireccion(so.getProperty("direccionUsuario").toString());
			    }
			    if(so.hasProperty("dniUsuario")){
			        garantia.setDni(so.getProperty("dniUsuario").toString());
			    }
			    if(so.hasProperty("emailUsuario")){
			        garantia.setEmailUsuario(so.getProperty("emailUsuario").toString());
			    }
			    if(so.hasProperty("existeGarantia")){
			        garantia.setExisteGarantia("true".equals(so.getProperty("existeGarantia").toString()));
			    }
			    if(so.hasProperty("garantiaIntroducidaCorrectamente")){
			        garantia.setGarantiaIntroducidaCorrectamente( ("true".equals(so.getProperty("garantiaIntroducidaCorrectamente").toString()))?true: false);
			    }
			    if(so.hasProperty("idProducto")){
			        garantia.setIdProducto(so.getProperty("idProducto").toString());
			    }
			    if(so.hasProperty("idProvinciaUsuario")){
			        garantia.setIdProvincia(so.getProperty("idProvinciaUsuario").toString());
			    }
			    if(so.hasProperty("idSocio")){
			        garantia.setIdSocio(so.getProperty("idSocio").toString());
			    }
			    if(so.hasProperty("mensajeRetorno")){
			        garantia.setMensajeRetorno(so.getProperty("mensajeRetorno").toString());
			    }
			    if(so.hasProperty("movilUsuario")){
			        garantia.setMovil(so.getProperty("movilUsuario").toString());
			    }
			    if(so.hasProperty("nombreProvinciaUsuario")){
			        garantia.setProvincia(so.getProperty("nombreProvinciaUsuario").toString());
			    }
			    if(so.hasProperty("nombreUsuario")){
			        garantia.setNombre(so.getProperty("nombreUsuario").toString());
			    }
			    if(so.hasProperty("poblacionUsuario")){
			        garantia.setPoblacion(so.getProperty("poblacionUsuario").toString());
			    }
			    if(so.hasProperty("telefonoUsuario")){
			        garantia.setTelefono(so.getProperty("telefonoUsuario").toString());
			    }
			    if(so.hasProperty("puntosBasicos")){
			        garantia.setPuntosBasicos(Integer.parseInt(so.getProperty("puntosBasicos").toString()));
			    }
			    if(so.hasProperty("puntosExtra")){
			        garantia.setPuntosExtra(Integer.parseInt(so.getProperty("puntosExtra").toString()));
			    }
			    if(so.hasProperty("puntosExtraComercializacion")){
			        garantia.setPuntosExtraComercializacion(Integer.parseInt(so.getProperty("puntosExtraComercializacion").toString()));
			    }
			    if(so.hasProperty("puntosExtraFidelizacion")){
			        garantia.setPuntosExtraFidelizacion(Integer.parseInt(so.getProperty("puntosExtraFidelizacion").toString()));
			    }
			    if(so.hasProperty("puntosMail3Meses")){
			        garantia.setPuntosMail3Meses(Integer.parseInt(so.getProperty("puntosMail3Meses").toString()));
			    }
			    if(so.hasProperty("puntosRuleta")){
			        garantia.setPuntosRuleta(Integer.parseInt(so.getProperty("puntosRuleta").toString()));
			    }
			    if(so.hasProperty("saldoActualPuntosSocio")){
			        garantia.setSaldoActualPuntosSocio(Integer.parseInt(so.getProperty("saldoActualPuntosSocio").toString()));
			    }
			res.setGarantia(garantia);
			}
		return res;
		
		
	}
	
	/**
	 * Maps each gift object to a regaloJaxWs at the same index; a null Vector gives null. Numeric
	 * fields such as cantidad and the point totals are parsed as int, so a non-numeric value
	 * aborts the call, while activo stays text.
	 */
	public static regaloJaxWs[] RetrieveFromSoapRegalo(Vector soap){
        regaloJaxWs[] regalos;

        if( soap == null ){

            regalos = null;

        } else {
            regalos     =  new regaloJaxWs[soap.size()];
            int i = 0;
            Iterator it = soap.iterator();
            while (it.hasNext()){
                SoapObject pii = (SoapObject)it.next();
                regaloJaxWs regaloItem = new regaloJaxWs();

                if(pii.hasProperty("activo")){
                    regaloItem.setActivo(pii.getProperty("activo").toString());
                }
                if(pii.hasProperty("cantidad")){
                    regaloItem.setCantidad(Integer.parseInt(pii.getProperty("cantidad").toString()));
                }
                if(pii.hasProperty("codigoPostalEnvioOcasional")){
                    regaloItem.setCodigoPostalEnvioOcasional(pii.getProperty("codigoPostalEnvioOcasional").toString());
                }
                if(pii.hasProperty("descripcionCategoria")){
                    regaloItem.setDescripcionCategoria(pii.getProperty("descripcionCategoria").toString());
                }
                if(pii.hasProperty("descripcionRegalo")){
                    regaloItem.setDescripcionRegalo(pii.getProperty("descripcionRegalo").toString());
                }
                if(pii.hasProperty("direccionEnvioOcasional")){
                    regaloItem.setDireccionEnvioOcasional(pii.getProperty("direccionEnvioOcasional").toString());
                }
                if(pii.hasProperty("emailEnvioOcasional")){
                    regaloItem.setEmailEnvioOcasional(pii.getProperty("emailEnvioOcasional").toString());
                }
                if(pii.hasProperty("fechaAlta")){
                    regaloItem.setFecha(pii.getProperty("fechaAlta").toString());
                }
                if(pii.hasProperty("idCategoria")){
                    regaloItem.setIdCategoria(pii.getProperty("idCategoria").toString());
                }
                if(pii.hasProperty("idProvinciaEnvioOcasional")){
                    regaloItem.setIdProvinciaEnvioOcasional(pii.getProperty("idProvinciaEnvioOcasional").toString());
                }
                if(pii.hasProperty("idRegalo")){
                    regaloItem.setIdRegalo(pii.getProperty("idRegalo").toString());
                }
                if(pii.hasProperty("imagenRegalo")){
                    regaloItem.setImagenRegalo(pii.getProperty("imagenRegalo").toString());
                }
                if(pii.hasProperty("mensajeRetorno")){
                    regaloItem.setMensajeRetorno(pii.getProperty("mensajeRetorno").toString());
                }
                if(pii.hasProperty("nombreRegalo")){
                    regaloItem.setNombreRegalo(pii.getProperty("nombreRegalo").toString());
                }
                if(pii.hasProperty("poblacionEnvioOcasional")){
                    regaloItem.setPoblacionEnvioOcasional(pii.getProperty("poblacionEnvioOcasional").toString());
                }
                if(pii.hasProperty("puntosAntesRegalo")){
                    regaloItem.setPuntosAntesRegalo(Integer.parseInt(pii.getProperty("puntosAntesRegalo").toString()));
                }
                if(pii.hasProperty("puntosRegalo")){
                    // The reply's puntosRegalo goes into setPuntos, and fechaAlta goes into
                    // setFecha.
                    regaloItem.setPuntos(Integer.parseInt(pii.getProperty("puntosRegalo").toString()));
                }
                if(pii.hasProperty("regaloPedidoCorrectamente")){
                    regaloItem.setRegaloPedidoCorrectamente(Integer.parseInt(pii.getProperty("regaloPedidoCorrectamente").toString()));
                }
                if(pii.hasProperty("saldoActualSocio")){
                    regaloItem.setSaldoActualSocio(Integer.parseInt(pii.getProperty("saldoActualSocio").toString()));
                }
                if(pii.hasProperty("telefonoEnvioOcasional")){
                    regaloItem.setTelefonoEnvioOcasional(pii.getProperty("telefonoEnvioOcasional").toString());
                }
                if(pii.hasProperty("tipoDireccionEnvio")){
                    regaloItem.setTipoDireccionEnvio(Integer.parseInt(pii.getProperty("tipoDireccionEnvio").toString()));
                }
                if(pii.hasProperty("totalPuntosConsumidos")){
                    regaloItem.setTotalPuntosConsumidos(Integer.parseInt(pii.getProperty("totalPuntosConsumidos").toString()));
                }
                if(pii.hasProperty("totalPuntosRestantes")){
                    regaloItem.setTotalPuntosRestantes(Integer.parseInt(pii.getProperty("totalPuntosRestantes").toString()));
                }
                regalos[i] = regaloItem;
                i++;

            }
        }

        return regalos;
        
        

	}
	
	/**
	 * Parses one gift object into slot 0 of an array sized by the object's property count; callers
	 * only read slot 0. It needs a non-null argument, since getPropertyCount is called first.
	 */
	public static regaloJaxWs[] RetrieveFromSoapSolicitarRegalo(SoapObject soap){

       regaloJaxWs[] regalos = new regaloJaxWs[soap.getPropertyCount()];

       SoapObject pii = soap;
       regaloJaxWs regaloItem = new regaloJaxWs();

       if(pii.hasProperty("activo")){
           regaloItem.setActivo(pii.getProperty("activo").toString());
       }
       if(pii.hasProperty("cantidad")){
           regaloItem.setCantidad(Integer.parseInt(pii.getProperty("cantidad").toString()));
       }
       if(pii.hasProperty("codigoPostalEnvioOcasional")){
           regaloItem.setCodigoPostalEnvioOcasional(pii.getProperty("codigoPostalEnvioOcasional").toString());
       }
       if(pii.hasProperty("descripcionCategoria")){
           regaloItem.setDescripcionCategoria(pii.getProperty("descripcionCategoria").toString());
       }
       if(pii.hasProperty("descripcionRegalo")){
           regaloItem.setDescripcionRegalo(pii.getProperty("descripcionRegalo").toString());
       }
       if(pii.hasProperty("direccionEnvioOcasional")){
           regaloItem.setDireccionEnvioOcasional(pii.getProperty("direccionEnvioOcasional").toString());
       }
       if(pii.hasProperty("emailEnvioOcasional")){
           regaloItem.setEmailEnvioOcasional(pii.getProperty("emailEnvioOcasional").toString());
       }
       if(pii.hasProperty("fechaAlta")){
           regaloItem.setFecha(pii.getProperty("fechaAlta").toString());
       }
       if(pii.hasProperty("idCategoria")){
           regaloItem.setIdCategoria(pii.getProperty("idCategoria").toString());
       }
       if(pii.hasProperty("idProvinciaEnvioOcasional")){
           regaloItem.setIdProvinciaEnvioOcasional(pii.getProperty("idProvinciaEnvioOcasional").toString());
       }
       if(pii.hasProperty("idRegalo")){
           regaloItem.setIdRegalo(pii.getProperty("idRegalo").toString());
       }
       if(pii.hasProperty("imagenRegalo")){
           regaloItem.setImagenRegalo(pii.getProperty("imagenRegalo").toString());
       }
       if(pii.hasProperty("mensajeRetorno")){
           regaloItem.setMensajeRetorno(pii.getProperty("mensajeRetorno").toString());
       }
       if(pii.hasProperty("nombreRegalo")){
           regaloItem.setNombreRegalo(pii.getProperty("nombreRegalo").toString());
       }
       if(pii.hasProperty("poblacionEnvioOcasional")){
           regaloItem.setPoblacionEnvioOcasional(pii.getProperty("poblacionEnvioOcasional").toString());
       }
       if(pii.hasProperty("puntosAntesRegalo")){
           regaloItem.setPuntosAntesRegalo(Integer.parseInt(pii.getProperty("puntosAntesRegalo").toString()));
       }
       if(pii.hasProperty("puntosRegalo")){
           regaloItem.setPuntos(Integer.parseInt(pii.getProperty("puntosRegalo").toString()));
       }
       if(pii.hasProperty("regaloPedidoCorrectamente")){
           regaloItem.setRegaloPedidoCorrectamente(Integer.parseInt(pii.getProperty("regaloPedidoCorrectamente").toString()));
       }
       if(pii.hasProperty("saldoActualSocio")){
           regaloItem.setSaldoActualSocio(Integer.parseInt(pii.getProperty("saldoActualSocio").toString()));
       }
       if(pii.hasProperty("telefonoEnvioOcasional")){
           regaloItem.setTelefonoEnvioOcasional(pii.getProperty("telefonoEnvioOcasional").toString());
       }
       if(pii.hasProperty("tipoDireccionEnvio")){
           regaloItem.setTipoDireccionEnvio(Integer.parseInt(pii.getProperty("tipoDireccionEnvio").toString()));
       }
       if(pii.hasProperty("totalPuntosConsumidos")){
           regaloItem.setTotalPuntosConsumidos(Integer.parseInt(pii.getProperty("totalPuntosConsumidos").toString()));
       }
       if(pii.hasProperty("totalPuntosRestantes")){
           regaloItem.setTotalPuntosRestantes(Integer.parseInt(pii.getProperty("totalPuntosRestantes").toString()));
       }
       regalos[0] = regaloItem;
        
       return regalos;

	}
    /**
     * Parses one guarantee object into slot 0 of an array sized by the object's property count;
     * all callers read element 0. It needs a non-null object, since getPropertyCount is called
     * before any field is read.
     */
    public static garantiaJaxWs[] RetrieveFromSoapInstalacion(SoapObject soap){
        garantiaJaxWs[] lInstalacion = new garantiaJaxWs[soap.getPropertyCount()];

        garantiaJaxWs garantia = new garantiaJaxWs();

        if(soap.hasProperty("descripcion")){
            garantia.setDescripcion(soap.getProperty("descripcion").toString());
        }
        if(soap.hasProperty("puntos")){
            garantia.setPuntos(Integer.parseInt(soap.getProperty("puntos").toString()));
        }
        if(soap.hasProperty("fechaPM")){
            garantia.setFecha(soap.getProperty("fechaPM").toString());
        }
        if(soap.hasProperty("fechaAlta")){
            garantia.setFechaAlta(soap.getProperty("fechaAlta").toString());
        }
        if(soap.hasProperty("idInstalacion")){
            garantia.setIdInstalacion(soap.getProperty("idInstalacion").toString());
        }
        if(soap.hasProperty("numeroSerie")){
            garantia.setNumSerie(soap.getProperty("numeroSerie").toString());
        }
        if(soap.hasProperty("apellidosUsuario")){
            garantia.setApellido(soap.getProperty("apellidosUsuario").toString());
        }
        if(soap.hasProperty("codigoPostalUsuario")){
            garantia.setCodigoPostalUsuario(soap.getProperty("codigoPostalUsuario").toString());
        }
        if(soap.hasProperty("datosUsuario")){
            garantia.setDatosUsuario(soap.getProperty("datosUsuario").toString().equals("true"));
        }
        if(soap.hasProperty("direccionUsuario")){
            garantia.setDireccion(soap.getProperty("direccionUsuario").toString());
        }
        if(soap.hasProperty("dniUsuario")){
            garantia.setDni(soap.getProperty("dniUsuario").toString());
        }
        if(soap.hasProperty("emailUsuario")){
            garantia.setEmailUsuario(soap.getProperty("emailUsuario").toString());
        }
        if(soap.hasProperty("existeGarantia")){
            garantia.setExisteGarantia("true".equals(soap.getProperty("existeGarantia").toString()));
        }
        if(soap.hasProperty("garantiaIntroducidaCorrectamente")){
            garantia.setGarantiaIntroducidaCorrectamente( ("true".equals(soap.getProperty("garantiaIntroducidaCorrectamente").toString()))?true: false);
        }
        if(soap.hasProperty("idProducto")){
            garantia.setIdProducto(soap.getProperty("idProducto").toString());
        }
        if(soap.hasProperty("idProvinciaUsuario")){
            garantia.setIdProvincia(soap.getProperty("idProvinciaUsuario").toString());
        }
        if(soap.hasProperty("idSocio")){
            garantia.setIdSocio(soap.getProperty("idSocio").toString());
        }
        if(soap.hasProperty("mensajeRetorno")){
            garantia.setMensajeRetorno(soap.getProperty("mensajeRetorno").toString());
        }
        if(soap.hasProperty("movilUsuario")){
            garantia.setMovil(soap.getProperty("movilUsuario").toString());
        }
        if(soap.hasProperty("nombreProvinciaUsuario")){
            garantia.setProvincia(soap.getProperty("nombreProvinciaUsuario").toString());
        }
        if(soap.hasProperty("nombreUsuario")){
            garantia.setNombre(soap.getProperty("nombreUsuario").toString());
        }
        if(soap.hasProperty("poblacionUsuario")){
            garantia.setPoblacion(soap.getProperty("poblacionUsuario").toString());
        }
        if(soap.hasProperty("telefonoUsuario")){
            garantia.setTelefono(soap.getProperty("telefonoUsuario").toString());
        }
        if(soap.hasProperty("puntosBasicos")){
            garantia.setPuntosBasicos(Integer.parseInt(soap.getProperty("puntosBasicos").toString()));
        }
        if(soap.hasProperty("puntosExtra")){
            garantia.setPuntosExtra(Integer.parseInt(soap.getProperty("puntosExtra").toString()));
        }
        if(soap.hasProperty("puntosExtraComercializacion")){
            garantia.setPuntosExtraComercializacion(Integer.parseInt(soap.getProperty("puntosExtraComercializacion").toString()));
        }
        if(soap.hasProperty("puntosExtraFidelizacion")){
            garantia.setPuntosExtraFidelizacion(Integer.parseInt(soap.getProperty("puntosExtraFidelizacion").toString()));
        }
        if(soap.hasProperty("puntosMail3Meses")){
            garantia.setPuntosMail3Meses(Integer.parseInt(soap.getProperty("puntosMail3Meses").toString()));
        }
        if(soap.hasProperty("puntosRuleta")){
            garantia.setPuntosRuleta(Integer.parseInt(soap.getProperty("puntosRuleta").toString()));
        }
        if(soap.hasProperty("saldoActualPuntosSocio")){
            garantia.setSaldoActualPuntosSocio(Integer.parseInt(soap.getProperty("saldoActualPuntosSocio").toString()));
        }
        lInstalacion[0] = garantia;
        return lInstalacion;


    }
    /**
     * Returns the reply text, or "1" when there is no primitive or its text is empty. Example: a
     * primitive 24 gives "24", and a null argument gives "1". The text is not checked to be a
     * number.
     */
    public static String RetrieveFromSoapMaxMeses(SoapPrimitive soap){
		String meses = "1";

        if(soap != null && !"".equals(soap.toString())){
        	meses = soap.toString();
        }

        return meses;

	}

    /**
     * Walks the reply's properties in order. Object properties named guarantees become guarantee
     * beans, and primitive ones fill ids, messageResult and processOk; properties with any other
     * name are skipped. Example: guarantees, guarantees, ids and processOk true give two beans,
     * one id and processOk true.
     */
    public static ResultadoInsercionGarantias RetrieveFromSoapInstalacionesTotal(SoapObject soap){
        ResultadoInsercionGarantias res = new ResultadoInsercionGarantias();
        Vector<garantiaJaxWs> vectorGarantias = new Vector<garantiaJaxWs>();
        Vector<String> ids = new Vector<String>();
        for(int i = 0 ; i< soap.getPropertyCount() ; i++){
            try {
                // The cast fails for primitive properties, so the catch acts as the primitive
                // branch rather than an error path.
                SoapObject property = (SoapObject) soap.getProperty(i);
                PropertyInfo pi = new PropertyInfo();
                soap.getPropertyInfo (i,pi);
                if (pi.name.equals("guarantees")) {
                    garantiaJaxWs garantia = RetrieveFromSoapInstalacion(property)[0];
                    vectorGarantias.add(garantia);
                }
            }
            catch(Exception e){
                // Primitive properties carry the ids and the overall result
                SoapPrimitive property = (SoapPrimitive)soap.getProperty(i);
                PropertyInfo pi = new PropertyInfo();
                soap.getPropertyInfo (i,pi);
                if(pi.name.equals("ids")){
                    ids.add(property.toString());
                }
                else if(pi.name.equals("messageResult")){
                    res.setMessageResult(property.toString());
                }
                else if(pi.name.equals("processOk")){
                    // Only the exact text true sets processOk to true; any other value sets it to
                    // false.
                    res.setProcessOk(property.toString().equals("true"));
                }
            }
        }

        // The collected beans are copied in the order they appeared in the reply.
        garantiaJaxWs[] lInstalacion = new garantiaJaxWs[vectorGarantias.size()];
        for(int i = 0; i < vectorGarantias.size() ; i++){
            lInstalacion[i] = vectorGarantias.get(i);
        }
        res.setGuarantees(lInstalacion);
        res.setIds(ids);

        return res;

    }

    

	/**
	 * Parses every element of the Vector into a guarantee at the same index. A null Vector is not
	 * accepted, since size is called first; each element must be a SoapObject.
	 */
	public static garantiaJaxWs[] RetrieveFromSoapInstalaciones(Vector vector){

		garantiaJaxWs[] lInstalacion = new garantiaJaxWs[vector.size()];

		for(int i = 0; i< vector.size() ; i++){
			SoapObject soap = (SoapObject)vector.get(i);

			garantiaJaxWs garantia = new garantiaJaxWs();

			if(soap.hasProperty("descripcion")){
				garantia.setDescripcion(soap.getProperty("descripcion").toString());
			}
			if(soap.hasProperty("puntos")){
				garantia.setPuntos(Integer.parseInt(soap.getProperty("puntos").toString()));
			}
			if(soap.hasProperty("fechaPM")){
				garantia.setFecha(soap.getProperty("fechaPM").toString());
			}
			if(soap.hasProperty("fechaAlta")){
				garantia.setFechaAlta(soap.getProperty("fechaAlta").toString());
			}
			if(soap.hasProperty("idInstalacion")){
				garantia.setIdInstalacion(soap.getProperty("idInstalacion").toString());
			}
			if(soap.hasProperty("numeroSerie")){
				garantia.setNumSerie(soap.getProperty("numeroSerie").toString());
			}
			if(soap.hasProperty("apellidosUsuario")){
				garantia.setApellido(soap.getProperty("apellidosUsuario").toString());
			}
			if(soap.hasProperty("codigoPostalUsuario")){
				garantia.setCodigoPostalUsuario(soap.getProperty("codigoPostalUsuario").toString());
			}
			if(soap.hasProperty("datosUsuario")){
				garantia.setDatosUsuario(soap.getProperty("datosUsuario").toString().equals("true"));
			}
			if(soap.hasProperty("direccionUsuario")){
				garantia.setDireccion(soap.getProperty("direccionUsuario").toString());
			}
			if(soap.hasProperty("dniUsuario")){
				garantia.setDni(soap.getProperty("dniUsuario").toString());
			}
			if(soap.hasProperty("emailUsuario")){
				garantia.setEmailUsuario(soap.getProperty("emailUsuario").toString());
			}
			if(soap.hasProperty("existeGarantia")){
				garantia.setExisteGarantia(soap.getProperty("existeGarantia").toString().equals("true"));
			}
			if(soap.hasProperty("garantiaIntroducidaCorrectamente")){
				garantia.setGarantiaIntroducidaCorrectamente( ("true".equals(soap.getProperty("garantiaIntroducidaCorrectamente").toString()))?true: false);
			}
			if(soap.hasProperty("idProducto")){
				garantia.setIdProducto(soap.getProperty("idProducto").toString());
			}
			if(soap.hasProperty("idProvinciaUsuario")){
				garantia.setIdProvincia(soap.getProperty("idProvinciaUsuario").toString());
			}
			if(soap.hasProperty("idSocio")){
				garantia.setIdSocio(soap.getProperty("idSocio").toString());
			}
			if(soap.hasProperty("mensajeRetorno")){
				garantia.setMensajeRetorno(soap.getProperty("mensajeRetorno").toString());
			}
			if(soap.hasProperty("movilUsuario")){
				garantia.setMovil(soap.getProperty("movilUsuario").toString());
			}
			if(soap.hasProperty("nombreProvinciaUsuario")){
				garantia.setProvincia(soap.getProperty("nombreProvinciaUsuario").toString());
			}
			if(soap.hasProperty("nombreUsuario")){
				garantia.setNombre(soap.getProperty("nombreUsuario").toString());
			}
			if(soap.hasProperty("poblacionUsuario")){
				garantia.setPoblacion(soap.getProperty("poblacionUsuario").toString());
			}
			if(soap.hasProperty("telefonoUsuario")){
				garantia.setTelefono(soap.getProperty("telefonoUsuario").toString());
			}
			if(soap.hasProperty("puntosBasicos")){
				garantia.setPuntosBasicos(Integer.parseInt(soap.getProperty("puntosBasicos").toString()));
			}
			if(soap.hasProperty("puntosExtra")){
				garantia.setPuntosExtra(Integer.parseInt(soap.getProperty("puntosExtra").toString()));
			}
			if(soap.hasProperty("puntosExtraComercializacion")){
				garantia.setPuntosExtraComercializacion(Integer.parseInt(soap.getProperty("puntosExtraComercializacion").toString()));
			}
			if(soap.hasProperty("puntosExtraFidelizacion")){
				garantia.setPuntosExtraFidelizacion(Integer.parseInt(soap.getProperty("puntosExtraFidelizacion").toString()));
			}
			if(soap.hasProperty("puntosMail3Meses")){
				garantia.setPuntosMail3Meses(Integer.parseInt(soap.getProperty("puntosMail3Meses").toString()));
			}
			if(soap.hasProperty("puntosRuleta")){
				garantia.setPuntosRuleta(Integer.parseInt(soap.getProperty("puntosRuleta").toString()));
			}
			if(soap.hasProperty("saldoActualPuntosSocio")){
				garantia.setSaldoActualPuntosSocio(Integer.parseInt(soap.getProperty("saldoActualPuntosSocio").toString()));
			}
			lInstalacion[i] = garantia;
		}

		return lInstalacion;

	}
	
	/**
	 * Maps each product object at the same index; a null Vector gives null. cantidad is parsed as
	 * int and must be numeric, while puntos is kept as text.
	 */
	public static Producto[] RetrieveFromSoapAreaSocio(Vector vector){

		Producto[] productos;
		
		if( vector == null ){

			productos = null;
			
		} else {
			productos     =  new Producto[vector.size()];
			int i = 0;
			Iterator it = vector.iterator();
			while (it.hasNext())
			{
				SoapObject pii = (SoapObject)it.next();
				Producto prod  = new Producto();
				
				if(pii.hasProperty("cantidad")){
					prod.setCantidad(Integer.parseInt(pii.getProperty("cantidad").toString()));
				}
				if(pii.hasProperty("descripcion")){
					prod.setDescripcion(pii.getProperty("descripcion").toString());
				}
				if(pii.hasProperty("fechaAlta")){
					prod.setFecha(pii.getProperty("fechaAlta").toString());
				}
				if(pii.hasProperty("puntos")){
					prod.setPuntos(pii.getProperty("puntos").toString());
				}
				if(pii.hasProperty("tipo")){
					prod.setTipo(pii.getProperty("tipo").toString());
				}
				productos[i] = prod;
				i++;
			}
			
		}
		
		return productos;

	}

	/**
	 * Fills one member card from the reply, skipping empty anyType{} elements. Keys with
	 * Particular go to the private setters, while the plain keys codigoPostal, direccion,
	 * poblacion, provincia, telefono, movil, fax and email go to the company setters. saldo and
	 * socioModificadoCorrectamente are parsed as int. The card is returned in slot 0.
	 */
	public static fichaSocioJaxWs[] RetrieveFromSoapFichaSocio(SoapObject soap){

		fichaSocioJaxWs[] lsocio = new fichaSocioJaxWs[soap.getPropertyCount()];

		fichaSocioJaxWs socio = new fichaSocioJaxWs();

		if(soap.hasProperty("nombreCompleto") && soap.getProperty("nombreCompleto").toString().compareTo("anyType{}")!=0)
			socio.setNombreCompleto(soap.getProperty("nombreCompleto").toString());

		if(soap.hasProperty("nombre") && soap.getProperty("nombre").toString().compareTo("anyType{}")!=0)
			socio.setNombre(soap.getProperty("nombre").toString());

		if(soap.hasProperty("apellidos") && soap.getProperty("apellidos").toString().compareTo("anyType{}")!=0)
			socio.setApellidos(soap.getProperty("apellidos").toString());

		if(soap.hasProperty("codigoPostalParticular") && soap.getProperty("codigoPostalParticular").toString().compareTo("anyType{}")!=0)
			socio.setCodigoPostalParticular(soap.getProperty("codigoPostalParticular").toString());

		if(soap.hasProperty("poblacionParticular") && soap.getProperty("poblacionParticular").toString().compareTo("anyType{}")!=0)
			socio.setPoblacionParticular(soap.getProperty("poblacionParticular").toString());

		if(soap.hasProperty("provinciaParticular") && soap.getProperty("provinciaParticular").toString().compareTo("anyType{}")!=0)
			socio.setProvinciaParticular(soap.getProperty("provinciaParticular").toString());

		if(soap.hasProperty("movilParticular") && soap.getProperty("movilParticular").toString().compareTo("anyType{}")!=0)
			socio.setMovilParticular(soap.getProperty("movilParticular").toString());

		if(soap.hasProperty("telefonoParticular") && soap.getProperty("telefonoParticular").toString().compareTo("anyType{}")!=0)
			socio.setTelefonoParticular(soap.getProperty("telefonoParticular").toString());

		if(soap.hasProperty("faxParticular") && soap.getProperty("faxParticular").toString().compareTo("anyType{}")!=0)
			socio.setFaxParticular(soap.getProperty("faxParticular").toString());

		if(soap.hasProperty("emailParticular") && soap.getProperty("emailParticular").toString().compareTo("anyType{}")!=0)
			socio.setEmailParticular(soap.getProperty("emailParticular").toString());

		if(soap.hasProperty("direccionParticular") && soap.getProperty("direccionParticular").toString().compareTo("anyType{}")!=0)
			socio.setDireccionParticular(soap.getProperty("direccionParticular").toString());

		if(soap.hasProperty("saldo") && soap.getProperty("saldo").toString().compareTo("anyType{}")!=0)
			socio.setSaldo(Integer.parseInt(soap.getProperty("saldo").toString()));

		if(soap.hasProperty("socioModificadoCorrectamente") && soap.getProperty("socioModificadoCorrectamente").toString().compareTo("anyType{}")!=0)
			socio.setSocioModificadoCorrectamente(Integer.parseInt(soap.getProperty("socioModificadoCorrectamente").toString()));

		if(soap.hasProperty("nombreEmpresa") && soap.getProperty("nombreEmpresa").toString().compareTo("anyType{}")!=0)
			socio.setNombreEmpresa(soap.getProperty("nombreEmpresa").toString());

		if(soap.hasProperty("codigoPostal") && soap.getProperty("codigoPostal").toString().compareTo("anyType{}")!=0)
			socio.setCodigoPostalEmpresa(soap.getProperty("codigoPostal").toString());

		if(soap.hasProperty("direccion") && soap.getProperty("direccion").toString().compareTo("anyType{}")!=0)
			socio.setDireccionEmpresa(soap.getProperty("direccion").toString());

		if(soap.hasProperty("poblacion") && soap.getProperty("poblacion").toString().compareTo("anyType{}")!=0)
			socio.setPoblacionEmpresa(soap.getProperty("poblacion").toString());

		if(soap.hasProperty("provincia") && soap.getProperty("provincia").toString().compareTo("anyType{}")!=0)
			socio.setProvinciaEmpresa(soap.getProperty("provincia").toString());

		if(soap.hasProperty("telefono") && soap.getProperty("telefono").toString().compareTo("anyType{}")!=0)
			socio.setTelefonoEmpresa(soap.getProperty("telefono").toString());

		if(soap.hasProperty("movil") && soap.getProperty("movil").toString().compareTo("anyType{}")!=0)
			socio.setMovilEmpresa(soap.getProperty("movil").toString());

		if(soap.hasProperty("fax") && soap.getProperty("fax").toString().compareTo("anyType{}")!=0)
			socio.setFaxEmpresa(soap.getProperty("fax").toString());

		if(soap.hasProperty("email") && soap.getProperty("email").toString().compareTo("anyType{}")!=0)
			socio.setEmailEmpresa(soap.getProperty("email").toString());

		if(soap.hasProperty("saldo") && soap.getProperty("saldo").toString().compareTo("anyType{}")!=0)
			socio.setSaldo(Integer.parseInt(soap.getProperty("saldo").toString()));

		if(soap.hasProperty("idSocioMostrar") && soap.getProperty("idSocioMostrar").toString().compareTo("anyType{}")!=0)
			socio.setIdSocioMostrar(soap.getProperty("idSocioMostrar").toString());

		if(soap.hasProperty("idContactEPS") && soap.getProperty("idContactEPS").toString().compareTo("anyType{}")!=0)
			socio.setIdContactEPS(soap.getProperty("idContactEPS").toString());
		
		lsocio[0] = socio;

		return lsocio;

	}
	
	/**
	 * Copies the member id when it is present. Each permission flag is only ever set to true, when
	 * its element reads exactly true; a missing or different value leaves the bean's default.
	 */
	public static RespuestaLogin RetrieveFromSoapStringIdSocio(SoapObject soap){
        RespuestaLogin respuestaLogin = new RespuestaLogin();

        if(soap.hasProperty("idSocio")){
            respuestaLogin.setId(soap.getProperty("idSocio").toString());
        }
        if(soap.hasProperty("instIX") && soap.getProperty("instIX").toString().equals("true")){
            respuestaLogin.setInstIX(true);
        }
        if(soap.hasProperty("instRepos") && soap.getProperty("instRepos").toString().equals("true")){
            respuestaLogin.setInstRepos(true);
        }
        if(soap.hasProperty("verOportunidades") && soap.getProperty("verOportunidades").toString().equals("true")){
            respuestaLogin.setVerOportunidades(true);
        }
		return respuestaLogin;


	}

    /**
     * Boolean.parseBoolean ignores case, so TRUE counts as true here, while the other parsers in
     * this class need exactly lowercase true.
     */
    public static DatosApp RetrieveDatosApp(SoapObject soap){
        DatosApp datosApp = new DatosApp();

        if(soap.hasProperty("actualizarApp")){
            datosApp.setActualizarApp(Boolean.parseBoolean(soap.getProperty("actualizarApp").toString()));
        }
        if(soap.hasProperty("mensajeActualizarApp")){
            datosApp.setMensajeActualizarApp(soap.getProperty("mensajeActualizarApp").toString());
        }
        if(soap.hasProperty("urlActualizarAndroidApp")){
            datosApp.setUrlActualizarAndroidApp(soap.getProperty("urlActualizarAndroidApp").toString());
        }
        if(soap.hasProperty("urlActualizarAppleApp")){
            datosApp.setUrlActualizarAppleApp(soap.getProperty("urlActualizarAppleApp").toString());
        }
        if(soap.hasProperty("versionApp")){
            datosApp.setVersionApp(soap.getProperty("versionApp").toString());
        }
        return datosApp;
    }

    /**
     * Each address flag is raised only when its element reads exactly true and is never set to
     * false here, so a false or missing element leaves the bean's default. The message comes from
     * mensajeRetorno.
     */
    public static DireccionesEnvioJaxWs RetrieveFromSoapDireccion(SoapObject soap){
        DireccionesEnvioJaxWs direccion = new DireccionesEnvioJaxWs();

        if(soap.hasProperty("direccionEnvioParticularCorrecta")){
            if(soap.getProperty("direccionEnvioParticularCorrecta").toString().equals("true")){
                direccion.setValidaDireccionParticular(true);
            }
        }
        if(soap.hasProperty("direccionEnvioProfesionalCorrecta") && soap.getProperty("direccionEnvioProfesionalCorrecta").toString().equals("true")){
            if(soap.getProperty("direccionEnvioProfesionalCorrecta").toString().equals("true")){
                direccion.setValidaDireccionEmpresa(true);
            }
        }
        if(soap.hasProperty("mensajeRetorno")){
            direccion.setMensaje(soap.getProperty("mensajeRetorno").toString());
        }



        return direccion;


	}

	/**
	 * Runs on the worker thread. params[0] picks the request; the result goes into that command's
	 * field, and lastType is set only after the request returns. IOException,
	 * XmlPullParserException and RuntimeException, including the ClassCastException and
	 * NumberFormatException the parsers can raise, all give false. Calling execute with no
	 * argument makes params[0] throw ArrayIndexOutOfBoundsException, which also gives false.
	 */
	@Override
	protected Boolean doInBackground(String... params) {
         try
         {	
        	 
        	 if(params[0].compareTo(LOGIN)==0){
        		 loginResult = madeRequestLogin();
        		 lastType = 0;
        	 }
        	 else if(params[0].compareTo(FICHASOCIO)==0){
        		 fichasocio=madeRequestSocio();
        		 lastType = 1;
        	 }
             else if(params[0].compareTo(REQUEST)==0){
                garantias=madeRequest();
                lastType = 2;
             }
             else if(params[0].compareTo(DETALLEGARANTIA)==0){
            	 instalaciones=madeRequestDetalleGarantia();
            	 lastType = 3;
             }
             else if(params[0].compareTo(VERNUMSERIE)==0){
            	 vernumserie=madeRequestVerNumSerie();
            	 lastType = 4;
             }
             else if(params[0].compareTo(GUARDARDATOS)==0){
            	 guardarDatos=madeRequestGuardarDatos();
            	 lastType = 5;
             }
             else if(params[0].compareTo(GUARDARINSTALACION)==0){
            	 guardarInstalacion=madeRequestGuardarInstalacion();
            	 lastType = 6;
             }
             else if(params[0].compareTo(AREASOCIO)==0){
            	 producto=madeRequestAreaSocio();
            	 lastType = 7;
             }
             else if(params[0].compareTo(REGALO)==0){
            	 regaloJaxWs = madeRequestRegalo();
            	 lastType = 8;
             }
             else if (params[0].compareTo(SOLICITARREGALO)==0){
            	 regalo = madeRequestSolicitarRegalo();
            	 lastType = 9;
             }
             else if (params[0].compareTo(DIRECCIONESREGALO)==0){
            	 direccion = madeRequestDireccion();
            	 lastType = 10;
             }
             else if (params[0].compareTo(REPOSICIONES)==0){
            	 reposiciones = madeRequestReposiciones();
            	 lastType = 11;
             }
             else if (params[0].compareTo(CERRARREPOSICION)==0){
            	 cerrarReposicion = madeRequestCerrarReposicion();
            	 lastType = 12;
             }
             else if (params[0].compareTo(VERNUMSERIEREPOS)==0){
            	 vernumserierepos = madeRequestVerNumSerieRepos();
            	 lastType = 13;
             }
             else if (params[0].compareTo(DETALLEREPOSICION)==0){
            	 reposicion = madeRequestDetalleReposicion();
            	 lastType = 14;
             }
            else if (params[0].compareTo(VERNUMSERIES)==0){
                 vernumseries = madeRequestVerNumSeries();
                 lastType = 15;
             }
            else if (params[0].compareTo(MAXMESES)==0){
                 maxmesesresult = madeRequestMaxMeses();
                 lastType = 16;
             }
            else if (params[0].compareTo(DATOSAPP)==0){
                datosApp = getDatosApp();
                lastType = 17;
            }
        		 
         }
         catch (IOException e) {
			e.printStackTrace();
			// On any failure lastType keeps its earlier value, but onPostExecute does not read it
			// when the result is false.
			return false;
			
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			return false;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	

	/**
	 * Runs on the main thread once doInBackground returns. Loading is stopped first in both cases.
	 * On false the listener gets showError and no result; otherwise the switch hands over the one
	 * field that lastType names.
	 */
	@Override
	protected void onPostExecute(Boolean result) {
		m_callback.stopLoading();
		if(result == false){
			cancel(true);
			m_callback.showError();
		}
		else{
			// Each case must mirror a code set in doInBackground. For example, VERNUMSERIES sets
			// 15, so case 15 delivers vernumseries, an array with one guarantee per reply element.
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
			case 9:
				m_callback.onTaskComplete(regalo);
				break;
			case 10:
				m_callback.onTaskComplete(direccion);
				break;
			case 11:
				m_callback.onTaskComplete(reposiciones);
				break;
			case 12:
				m_callback.onTaskComplete(cerrarReposicion);
				break;
			case 13:
				m_callback.onTaskComplete(vernumserierepos);
				break;
			case 14:
				m_callback.onTaskComplete(reposicion);
				break;
			case 15:
				m_callback.onTaskComplete(vernumseries);
				break;
			case 16:
				m_callback.onTaskComplete(maxmesesresult);
				break;
			case 17:
				m_callback.onTaskComplete(datosApp);
				break;
			default:
				break;
			}
			cancel(true);
			super.onPostExecute(result);
		}        
	}

	@Override
	protected void onPreExecute() {
		// Runs on the main thread before doInBackground and lets the listener show its loading
		// state; the stopLoading call in onPostExecute ends it.
		m_callback.startLoading();
		super.onPreExecute();
	}

    


}
