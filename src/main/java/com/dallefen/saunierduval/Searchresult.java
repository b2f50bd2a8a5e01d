/*
 * Reuses the Numserie list but replaces its fetch. It builds the request arguments from the member
 * id and the two date extras of the starting intent, then sends them through an AsyncWSActivity
 * that is given this screen.
 */
package com.dallefen.saunierduval;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Lista de los numeros de serie registrados entre las fechas elegidas en DpickerActivity.
 */
public class Searchresult extends Numserie {

	@Override
	protected void getNumSerie() {
		HashMap dict = new HashMap();
		Aplicacion app = (Aplicacion) getApplication();
		// When there is no stored member id, or the intent has no extras, the matching arguments
		// are simply left out of the request.
		if (app.existUserId()) {
			dict.put("arg2", app.getIdSocio());
		}
		Bundle b = getIntent().getExtras();
		if (b != null) {
			dict.put("arg0", b.getString(Extras.EXTRA_INI_DATE));
			dict.put("arg1", b.getString(Extras.EXTRA_FIN_DATE));
		}
		AsyncWSActivity ws = new AsyncWSActivity("obtenerGarantiasEnviadas",
				"http://webservice.club.service.example/obtenerGarantiasEnviadas", dict, null, getApplicationContext(),
				this);
		ws.execute(new String[] { "REQUEST" });
	}
}
