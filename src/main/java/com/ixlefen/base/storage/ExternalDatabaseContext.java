/*
 * Chooses external storage per the constructor flag, placing databases in a folder named after the
 * package under the external storage root, with a trailing separator because the wrapper appends
 * names directly.
 */
package com.ixlefen.base.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class ExternalDatabaseContext extends DatabaseContextWrapper {

	private boolean useExternal = false;

	public ExternalDatabaseContext(Context base, boolean _useExternal) {
		super(base);
		this.useExternal = _useExternal;
	}

	@Override
	protected boolean isExternal() {
		return this.useExternal;
	}

	@Override
	protected String getBasePath(Context context) {
		return Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + context.getPackageName() + File.separator;
	}

}
