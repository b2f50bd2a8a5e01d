/*
 * Declares the callback contract for asynchronous web-service work. Each result type has its own
 * onTaskComplete overload, chosen at compile time from the argument's static type, and three hooks
 * cover loading state and errors. An implementer must provide every overload.
 */
package com.dallefen.saunierduval.interfaces;

import com.dallefen.saunierduval.beans.DatosApp;
import com.dallefen.saunierduval.beans.DireccionesEnvioJaxWs;
import com.dallefen.saunierduval.beans.Producto;
import com.dallefen.saunierduval.beans.RespuestaCerrarReposicion;
import com.dallefen.saunierduval.beans.RespuestaLogin;
import com.dallefen.saunierduval.beans.RespuestaVerificarNumeroSerieRepos;
import com.dallefen.saunierduval.beans.ResultadoInsercionGarantias;
import com.dallefen.saunierduval.beans.VerifyNumSerie;
import com.dallefen.saunierduval.beans.datosReposicion;
import com.dallefen.saunierduval.beans.fichaSocioJaxWs;
import com.dallefen.saunierduval.beans.garantiaJaxWs;
import com.dallefen.saunierduval.beans.regaloJaxWs;

public interface IAsyncWSListener<T> {


	void onTaskComplete(regaloJaxWs regalo);
	/**
	 * A caller passing a bare null literal would not compile, since several reference-type
	 * overloads match it equally.
	 */
	void onTaskComplete(String listaDocum);
	void onTaskComplete(datosReposicion datos);
	void onTaskComplete(DatosApp datosApp);

	void onTaskComplete(DireccionesEnvioJaxWs direccionInsercion);
	void onTaskComplete(VerifyNumSerie[] num);
	void onTaskComplete(Producto[] prod);
	void onTaskComplete(regaloJaxWs[] regalos);
	void onTaskComplete(datosReposicion[] reposiciones);

	void onTaskComplete(RespuestaCerrarReposicion respuestaCerrarReposicion);
	void onTaskComplete(ResultadoInsercionGarantias resultadoInsercionGarantias);
	/**
	 * An int argument selects this primitive overload; no array or object overload applies to it.
	 */
	void onTaskComplete(int insertadoGarantia);
	void onTaskComplete(RespuestaVerificarNumeroSerieRepos respuestaVerificarNumeroSerieRepos);
	void onTaskComplete(garantiaJaxWs garantia);

	void onTaskComplete(garantiaJaxWs[] garantia);
	void onTaskComplete(fichaSocioJaxWs[] ficha);

	void onTaskComplete(RespuestaLogin respuestaLogin);

	void startLoading();
	void stopLoading();
	/**
	 * Takes no parameter, so no error detail reaches the listener through this method.
	 */
	void showError();


}
