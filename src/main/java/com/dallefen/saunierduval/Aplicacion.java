/*
 * Keeps process-wide state for the app. onCreate opens a writable SQLite database through BBDD,
 * and the methods below use it to insert, read, update and clear rows of the usuarios table.
 * Boolean flags are turned into 0/1 integers on the way in and back on the way out. The member id
 * and two flags are kept only in fields, so they live as long as the process.
 */
package com.dallefen.saunierduval;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dallefen.saunierduval.beans.Usuario;

import java.util.ArrayList;
import java.util.List;

public class Aplicacion extends Application {
	/**
	 * Opened once in onCreate and shared by every method below; it is not closed here.
	 */
	private SQLiteDatabase db;
	private String userId;
	private boolean instIX;
	private boolean instRepos;
	
	@Override
	public void onCreate() {
		super.onCreate();

		BBDD helper = new BBDD(this);
		db = helper.getWritableDatabase();
	}

	public void addUsuario(Usuario u) {
		assert u != null;
		ContentValues values = new ContentValues();
		values.put(BBDD.USUARIOS_NOMBRE, u.getNombre());
		values.put(BBDD.USUARIOS_PASSWORD, u.getPassword());
		// Booleans are stored as 1 or 0; the loaders read only 1 as true, so any other stored
		// integer comes back false.
		if(u.isInstIX())
			values.put(BBDD.USUARIOS_IX, 1);
		else
			values.put(BBDD.USUARIOS_IX, 0);
		if(u.isInstRepos())
			values.put(BBDD.USUARIOS_REPOS, 1);
		else
			values.put(BBDD.USUARIOS_REPOS, 0);
		if(u.isVerOportunidades())
			values.put(BBDD.USUARIOS_OPORTUNIDADES, 1);
		else
			values.put(BBDD.USUARIOS_OPORTUNIDADES, 0);
		db.insert(BBDD.USUARIOS_TABLE, null, values);
	}

	public List<Usuario> loadUsuarios() {
		// Columns are read by position, so indexes 0 to 5 must follow the id, nombre, password,
		// ix, repos, oportunidades order of BBDD.createTables.
		Cursor c = db.query(BBDD.USUARIOS_TABLE, null, null, null, null, null,
				null);
		List<Usuario> usuarios = new ArrayList<Usuario>();
		c.moveToFirst();
		// An empty table leaves the cursor past the end, so the loop is skipped and an empty list
		// is returned.
		if (!c.isAfterLast()) {
			do {
				Usuario u = new Usuario();
				u.setId(Long.valueOf(c.getLong(0)));
				u.setNombre(c.getString(1));
				u.setPassword(c.getString(2));
				if(c.getInt(3) == 1)
					u.setInstIX(true);
				else
					u.setInstIX(false);
				if(c.getInt(4) == 1)
					u.setInstRepos(true);
				else
					u.setInstRepos(false);
				if(c.getInt(5) == 1)
					u.setVerOportunidades(true);
				else
					u.setVerOportunidades(false);
				usuarios.add(u);
			} while (c.moveToNext());
		}
		c.close();
		return usuarios;
	}

	public Usuario loadUsuario(Long idUsuario) {
		assert idUsuario != null;

		Cursor c = db.query(BBDD.USUARIOS_TABLE, null,
				BBDD.USUARIOS_ID + " = ?",
				new String[] { idUsuario.toString() }, null, null, null);
		c.moveToFirst();
		// Built before the lookup, so a missing id yields a Usuario with no setters applied rather
		// than null.
		Usuario u = new Usuario();
		if (!c.isAfterLast()) {
			u.setId(Long.valueOf(c.getLong(0)));
			u.setNombre(c.getString(1));
			u.setPassword(c.getString(2));
			if(c.getInt(3) == 1)
				u.setInstIX(true);
			else
				u.setInstIX(false);
			if(c.getInt(4) == 1)
				u.setInstRepos(true);
			else
				u.setInstRepos(false);
			if(c.getInt(5) == 1)
				u.setVerOportunidades(true);
			else
				u.setVerOportunidades(false);
		}
		c.close();
		return u;
	}
	
	public void setUsuario(Usuario u) {
		assert u != null;
		ContentValues valores = new ContentValues();
		valores.put(BBDD.USUARIOS_NOMBRE, u.getNombre());
		valores.put(BBDD.USUARIOS_PASSWORD, u.getPassword());
		if(u.isInstIX())
			valores.put(BBDD.USUARIOS_IX, 1);
		else
			valores.put(BBDD.USUARIOS_IX, 0);
		if(u.isInstRepos())
			valores.put(BBDD.USUARIOS_REPOS, 1);
		else
			valores.put(BBDD.USUARIOS_REPOS, 0);
		if(u.isVerOportunidades())
			valores.put(BBDD.USUARIOS_OPORTUNIDADES, 1);
		else
			valores.put(BBDD.USUARIOS_OPORTUNIDADES, 0);
		// Matches on u.getId(), which must be non-null; if no row has that id the update changes
		// nothing.
		db.update(BBDD.USUARIOS_TABLE, valores, "id=" + u.getId().toString(), null);
	}

	public void changeUser() {
		// Removes every stored user; the next guardarUsuario call in Acceso then inserts a new row
		// instead of updating.
		db.delete(BBDD.USUARIOS_TABLE, null, null);
	}
	
	public void setIdSocio(String id){
		// Not written to the database, so in a new process this is null until a login succeeds
		// again.
		this.userId = id;
	}
	
	public String getIdSocio(){
		return this.userId;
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
	
	public boolean existUserId(){
		// True only for a non-null, non-empty id; null and "" both give false.
		if (this.userId != null && this.userId.length() != 0){
			return true;
		}else{
			return false;
		}
	}		
	
}
