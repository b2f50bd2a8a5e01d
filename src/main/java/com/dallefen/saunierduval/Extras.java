package com.dallefen.saunierduval;

/**
 * Shared intent-extra keys, status codes and display constants used across the activities.
 */
public class Extras {
	
	/**
	 * Constantes EXTRAS
	 */

	// Flag - Todas las instalaciones realizadas.
	public static final String EXTRA_KEY_FLAG = "flag";
	// Datos.
	public static final String EXTRA_DATA = "data";
	// Puntos del socio.
	public static final String EXTRA_POINTS = "puntos";
	// Registre si se guardó o no exitosamente.
	public static final String EXTRA_IS_SAVED = "saved";
	// Situacion de la garantía.
	public static final String EXTRA_SITUATION = "situation";
	// Número de la reposición.
	public static final String EXTRA_NUM_REPOSICION = "numReposicion";

	// Tipo de instalación.
	public static final String EXTRA_TYPE = "typeReposicion";

	// ID de la instalación.
	public static final String EXTRA_ID_INSTALACION = "idInstalacion";

	// ID de la reposición del tipo string devuelto por la llamada
	public static final String EXTRA_ID_REPOSICION = "idReposicion";

	// IDs para el DateDialog
	public static final int EXTRA_DATE_DIALOG_ID_INI = 0;
	/**
	 * Match the date dialog ids that DpickerActivity declares locally.
	 */
	public static final int EXTRA_DATE_DIALOG_ID_FIN = 1;

	// Fechas para las búsquedas de instalación por rango de fechas
	public static final String EXTRA_INI_DATE = "start";
	/**
	 * Keys under which DpickerActivity passes the trimmed dd/mm/yyyy strings to Searchresult.
	 */
	public static final String EXTRA_FIN_DATE = "end";

	// Estado.
	public static final String EXTRA_STATE = "state";

	// Solicitado.
	public static final String EXTRA_COD_EXITO = "1";
	// Pendiente.
	public static final String EXTRA_COD_PENDIENTE = "2";
	// Pendiente (XXX/YYYY).
	public static final String EXTRA_COD_PENDIENTE_NUM = "3";
	// Rechazado.
	public static final String EXTRA_COD_RECHAZADO = "4";
	// Usuario contactado.
	public static final String EXTRA_COD_USUARIO_CONTACTADO = "5";
	// Usuario visitado.
	public static final String EXTRA_COD_USUARIO_VISITADO = "6";
	// Usuario no desea realizar la visita.
	public static final String EXTRA_COD_USUARIO_NO_VISITA = "7";
	// Usuario solicita posponer su instalación.
	public static final String EXTRA_COD_POSPUESTO_USUARIO = "8";
	// Presupuesto entregado al cliente.
	public static final String EXTRA_COD_PRESU_ENTREGADO = "9";
	// Presupuesto aceptado.
	public static final String EXTRA_COD_PRESU_ACEPTADO = "10";
	// Proceso Financiacion.
	public static final String EXTRA_COD_PROCESO_FINANCIA = "11";
	// Fracaso.
	public static final String EXTRA_COD_FRACASO = "0";

	// Tipo de instalación.
	public static final String EXTRA_TYPE_INSTAL = "InstalXpert";
	/**
	 * Contains an accented character, so any comparison with it must use exactly the same
	 * characters.
	 */
	public static final String EXTRA_TYPE_REPOSICION = "Reposición";

	/** TOAST **/
	public static final int EXTRA_TOAST_TIME = 1500;
	/**
	 * Durations are in milliseconds.
	 */
	public static final int EXTRA_TOAST_LONG_TIME = 2500;
}
