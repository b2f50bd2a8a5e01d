/*
 * Builds lookup maps between province names and their numeric ids, both derived from one fixed
 * array in which an entry's position is its id. Each call builds a fresh map, so callers may
 * change the result freely, and neither method keeps any state between calls.
 */
package com.dallefen.saunierduval.beans;

import java.util.HashMap;

/**
 * Provincias de R.array.provincias: la posicion de cada nombre es su id numerico, 0 es ninguna.
 */
public class Utils {
	/**
	 * Order is the id: moving or inserting an entry renumbers every later province. There are 53
	 * entries with ids 0 to 52; Madrid is 28 and Valencia 46, which are the positions the tests
	 * select.
	 */
	private static final String[] PROVINCIAS = {
		"Seleccione provincia",
		"Álava",
		"Albacete",
		"Alicante",
		"Almería",
		"Ávila",
		"Badajoz",
		"Baleares",
		"Barcelona",
		"Burgos",
		"Cáceres",
		"Cádiz",
		"Castellón",
		"Ciudad Real",
		"Córdoba",
		"A Coruña",
		"Cuenca",
		"Girona",
		"Granada",
		"Guadalajara",
		"Guipúzcoa",
		"Huelva",
		"Huesca",
		"Jaén",
		"León",
		"Lleida",
		"La Rioja",
		"Lugo",
		"Madrid",
		"Málaga",
		"Murcia",
		"Navarra",
		"Ourense",
		"Asturias",
		"Palencia",
		"Las Palmas",
		"Pontevedra",
		"Salamanca",
		"Santa Cruz de Tenerife",
		"Cantabria",
		"Segovia",
		"Sevilla",
		"Soria",
		"Tarragona",
		"Teruel",
		"Toledo",
		"Valencia",
		"Valladolid",
		"Vizcaya",
		"Zamora",
		"Zaragoza",
		"Ceuta",
		"Melilla"
	};

	/** Nombre de la provincia -> id. */
	public HashMap<String, String> getProvincias() {
		HashMap<String, String> provincias = new HashMap<String, String>();
		for (int i = 0; i < PROVINCIAS.length; i++) {
			// Ids become strings, e.g. index 28 gives "28"; all names are distinct, so no key is
			// overwritten.
			provincias.put(PROVINCIAS[i], String.valueOf(i));
		}
		return provincias;
	}

	/** Id -> nombre de la provincia. */
	public HashMap<String, String> getProvinciasIds() {
		HashMap<String, String> ids = new HashMap<String, String>();
		for (int i = 0; i < PROVINCIAS.length; i++) {
			// Keys run from "0" to "52", so looking up an id outside that range gives null.
			ids.put(String.valueOf(i), PROVINCIAS[i]);
		}
		return ids;
	}
}
