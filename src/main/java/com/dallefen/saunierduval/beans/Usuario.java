/*
 * Plain holder for a stored user: an id, the login name and password, and three flags that Menu
 * copies or checks when it opens. It has no logic beyond getters and setters.
 */
package com.dallefen.saunierduval.beans;

/**
 * Usuario guardado en la base de datos local (tabla usuarios).
 */
public class Usuario {
	private Long id;
	private String nombre;
	private String password;
	private boolean instIX;
	private boolean instRepos;
	/**
	 * When false, Menu hides the opportunities button; like the other primitive flags it is false
	 * on a new instance.
	 */
	private boolean verOportunidades;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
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
}
