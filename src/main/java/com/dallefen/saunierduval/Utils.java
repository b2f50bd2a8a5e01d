/*
 * Defines integer status codes for opportunities and three lookup tables that turn a filter
 * position into one of those codes, and reads and writes one persisted flag that records whether
 * the current guarantee was saved. The codes share values across groups: ABIERTAS and FRACASO are
 * both 0, and CERRADAS and EXITO are both 1. An int therefore means something only together with
 * the table or field it came from. The flag lives in the private "garantias" preferences file
 * under the key "saved".
 */
package com.dallefen.saunierduval;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class Utils {

	/**
	 * ABIERTAS and CERRADAS name the two groups that ARRAY_ABIERTAS and ARRAY_CERRADAS cover.
	 */
	public final static int ABIERTAS = 0;
	public final static int CERRADAS = 1;

	public final static int PENDIENTE = 2;

	public final static int FRACASO = 0;
	public final static int EXITO = 1;

	public final static int PENDIENTE_NUM_SERIE = 3;
	public final static int RECHAZADO = 4;
	public final static int USUARIO_CONTACTADO = 5;
	public final static int USUARIO_VISITADO = 6;
	public final static int USUARIO_NO_VISITA = 7;
	public final static int POSTPUESTO = 8;
	public final static int PRESUPUESTO_ENTREGADO = 9;
	public static final int PRESUPUESTO_ACEPTADO = 10;
	public static final int PROCESO_FINANCIA = 11;

	/**
	 * Keys run from 0 to 8 with no gaps, so a position can be used directly as the key. Key 0 maps
	 * to -1, which matches no status constant. Key 3, for example, gives USUARIO_CONTACTADO (5).
	 * This table holds PENDIENTE and the intermediate states, but no EXITO, FRACASO, RECHAZADO or
	 * USUARIO_NO_VISITA.
	 */
	public static final HashMap<Integer, Integer> ARRAY_ABIERTAS = new HashMap<Integer, Integer>();
	static {
		ARRAY_ABIERTAS.put(0, -1);
		ARRAY_ABIERTAS.put(1, PENDIENTE);
		ARRAY_ABIERTAS.put(2, PENDIENTE_NUM_SERIE);
		ARRAY_ABIERTAS.put(3, USUARIO_CONTACTADO);
		ARRAY_ABIERTAS.put(4, USUARIO_VISITADO);
		ARRAY_ABIERTAS.put(5, POSTPUESTO);
		ARRAY_ABIERTAS.put(6, PRESUPUESTO_ENTREGADO);
		ARRAY_ABIERTAS.put(7, PRESUPUESTO_ACEPTADO);
		ARRAY_ABIERTAS.put(8, PROCESO_FINANCIA);
	}

	/**
	 * Keys run from 0 to 4 with no gaps, and each one after 0 maps to one of the four codes that
	 * the open table leaves out.
	 */
	public static final HashMap<Integer, Integer> ARRAY_CERRADAS = new HashMap<Integer, Integer>();

	static {
		ARRAY_CERRADAS.put(0, -1); // No filtro
		ARRAY_CERRADAS.put(1, EXITO);
		ARRAY_CERRADAS.put(2, FRACASO);
		ARRAY_CERRADAS.put(3, RECHAZADO);
		ARRAY_CERRADAS.put(4, USUARIO_NO_VISITA);
	}

	/**
	 * Covers ten states, and here key 1 is FRACASO and key 2 is EXITO, the reverse of
	 * ARRAY_CERRADAS. A position taken from one table must not be looked up in the other.
	 */
	public static final HashMap<Integer, Integer> ARRAY_GESTIONABIERTAS = new HashMap<Integer, Integer>();

	static {
		ARRAY_GESTIONABIERTAS.put(0, -1); // No filtro
		ARRAY_GESTIONABIERTAS.put(1, FRACASO);
		ARRAY_GESTIONABIERTAS.put(2, EXITO);
		ARRAY_GESTIONABIERTAS.put(3, RECHAZADO);
		ARRAY_GESTIONABIERTAS.put(4, USUARIO_NO_VISITA);
		ARRAY_GESTIONABIERTAS.put(5, USUARIO_CONTACTADO);
		ARRAY_GESTIONABIERTAS.put(6, USUARIO_VISITADO);
		ARRAY_GESTIONABIERTAS.put(7, POSTPUESTO);
		ARRAY_GESTIONABIERTAS.put(8, PRESUPUESTO_ENTREGADO);
		ARRAY_GESTIONABIERTAS.put(9, PRESUPUESTO_ACEPTADO);
		ARRAY_GESTIONABIERTAS.put(10, PROCESO_FINANCIA);
	}

        //Shared preferences
        private static final String KEY_PERSIST = "garantias";

	/**
         * Check if the current installed guarantee was saved succesfully
         *
         * @param context
         */
        public static boolean garantiaSavedOk(Context context) {
            boolean saved;

            // The "garantias" file holds only the "saved" flag.
            SharedPreferences persistData = context.getSharedPreferences(KEY_PERSIST, Context.MODE_PRIVATE);
            // Returns false until setGarantiaSavedStatus has stored a value, for example on a
            // fresh install.
            saved = persistData.getBoolean("saved", false);

            return saved;
        }

        /**
         * Store the current installed guarantee was saved succesfully
         * or not
         *
         * @param saved If the guarantee is saved or not
         * @param context
         *
         */
        public static void setGarantiaSavedStatus(boolean saved, Context context) {
            SharedPreferences persistData = context.getSharedPreferences(KEY_PERSIST, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = persistData.edit();
            editor.putBoolean("saved", saved);
            // commit() writes the file synchronously on the calling thread before returning.
            editor.commit();
        }

}
