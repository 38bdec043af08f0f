/*
 * Redirects where databases live: when isExternal is true, getDatabasePath creates the directory
 * from getBasePath plus an empty file there, and both openOrCreateDatabase overloads open whatever
 * path it resolves. When isExternal is false, or an IOException occurs, the normal context path is
 * used.
 */
package com.ixlefen.base.storage;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;

public abstract class DatabaseContextWrapper extends ContextWrapper {

	public DatabaseContextWrapper(Context base) {
		super(base);
	}

	@Override
	public File getDatabasePath(String name) {
		File dbFile = null;
		if (isExternal()) {
			try {
				String path = getBasePath(this);
				File dir = new File(path);
				dir.mkdirs();
				// The name is appended straight to the base path, so getBasePath must end with a
				// separator.
				dbFile = new File(path + name);
				if (!dbFile.exists()) {
					dbFile.createNewFile();
				}
			} catch (IOException e) {
				dbFile = null;
				e.printStackTrace();
			}
		}
		if (dbFile != null) {
			return dbFile;
		}

		// falls back to the default database path
		return super.getDatabasePath(name);
	}

	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			SQLiteDatabase.CursorFactory factory) {
		return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name),
				factory);
	}

	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
		// The mode and error handler are not passed on.
		return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name),
				factory);
	}

	protected abstract boolean isExternal();

	protected abstract String getBasePath(Context context);
}
