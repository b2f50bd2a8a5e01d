/*
 * Creates and versions the SQLite file that holds the single usuarios table. Both first creation
 * and any version upgrade drop the table and build it again, so an upgrade discards the stored
 * users. The column order set here is the one Aplicacion relies on when it reads columns by
 * position.
 */
package com.dallefen.saunierduval;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BBDD extends SQLiteOpenHelper {
	public static final String DB_NAME = "saunierduval_db.sqlite";
	/**
	 * Raising this number makes onUpgrade run on existing installs, which wipes all stored users.
	 */
	public static final int VERSION = 2;

	public static final String USUARIOS_TABLE = "usuarios";
	public static final String USUARIOS_ID = "id";
	public static final String USUARIOS_NAME = "name";
	public static final String USUARIOS_NOMBRE = "nombre";
	public static final String USUARIOS_PASSWORD = "password";
	public static final String USUARIOS_IX = "ix";
	public static final String USUARIOS_REPOS = "repos";
	public static final String USUARIOS_OPORTUNIDADES = "oportunidades";

	private Context contexto;

	public BBDD(Context context) {
		super(context, DB_NAME, null, VERSION);
		this.contexto = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		dropAndCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		dropAndCreate(db);
	}

	protected void dropAndCreate(SQLiteDatabase db) {
		// Dropping first lets the same method serve both a fresh file and an upgrade from any
		// older schema.
		db.execSQL("drop table if exists " + USUARIOS_TABLE + ";");
		createTables(db);
	}

	protected void createTables(SQLiteDatabase db) {
		// Ids come from autoincrement, and the column order here is the positional order
		// Aplicacion reads from getLong(0) to getInt(5).
		db.execSQL("create table "
				+ USUARIOS_TABLE
				+ " ("
				+ USUARIOS_ID
				+ " integer primary key autoincrement,"
				+ USUARIOS_NOMBRE
				+ " text,"
				+ USUARIOS_PASSWORD
				+ " text,"
				+ USUARIOS_IX
				+ " integer,"
				+ USUARIOS_REPOS
				+ " integer,"
				+ USUARIOS_OPORTUNIDADES + " integer);");
	}

}
