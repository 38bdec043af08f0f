/*
 * Base SQLiteOpenHelper whose constructor takes only a DatabaseContextWrapper, so its databases
 * open under that wrapper's path rules.
 */
package com.ixlefen.base.storage;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(DatabaseContextWrapper context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
}
