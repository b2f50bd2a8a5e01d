package com.dallefen.saunierduval.beans;

/**
 * Bean encargado de almacenar los datos de la respuesta recibida al hacer la operacion de login
 */

public class RespuestaLogin{
	
	/** Llave del socio */
	private String id;
	/** Habilitacion de instalaciones IX */
	private boolean instIX;
	/** Habilitacion de instalaciones de repuesto */
	private boolean instRepos;
	/** Habilitacion para ver oportunidades */
	private boolean verOportunidades;
	
	/** Constructor basico inicializador de los atributos a sus valores por defecto */
	public RespuestaLogin(){
		// The id starts as an empty string rather than null, so callers can test it with equals
		// without checking for null.
		this.id="";
		this.instIX=false;
		this.instRepos=false;
		this.verOportunidades=false;
	}
	
	/**
	 * Constructor avanzado que inicializa los atributos con los parametros pasados
	 * @param id Llave del socio
	 * @param ix Posibilidad para instalaciones IX
	 * @param repos Posibilidad para instalaciones de repuesto
	 * @param verOport Permiso de acceso a la visualizacion de oportunidades
	 */
	public RespuestaLogin(String id, boolean ix, boolean repos, boolean verOport){
		this.id=id;
		this.instIX=ix;
		this.instRepos=repos;
		this.verOportunidades=verOport;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isInstIX() {
		return instIX;
	}

	public void setInstIX(boolean instIX) {
		this.instIX = instIX;
	}

	public boolean isInstRepos() {
		return instRepos;
	}

	public void setInstRepos(boolean instRepos) {
		this.instRepos = instRepos;
	}

	public boolean isVerOportunidades() {
		return verOportunidades;
	}

	public void setVerOportunidades(boolean verOportunidades) {
		this.verOportunidades = verOportunidades;
	}
	
	@Override
	public String toString() {
		return "RespuestaLogin [id=" + id + ", instIX=" + instIX + ", instRepos=" + instRepos + ", verOportunidades=" + verOportunidades + "]";
	}
}
