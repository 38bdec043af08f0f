/*
 * Stores settings in one private SharedPreferences file shared through a static field. Primitives
 * are kept as themselves, while maps, lists, arrays and objects are kept as JSON strings. Each
 * write commits synchronously and each access locks on the preferences object. A subclass must be
 * constructed before any method runs, since until then the static field is null.
 */
package com.ixlefen.base.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlefen.lib.social.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SettingsStorage {

	/**
	 * Reassigns a static field, so all instances use the preferences from the latest construction.
	 * The file is named after the package.
	 */
	public SettingsStorage(Context context) {
		sSettings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	protected static SharedPreferences sSettings;

	public void putString(String key, String value) {
		synchronized (sSettings) {
			// commit writes to disk before returning, so this blocks the calling thread.
			sSettings.edit().putString(key, value).commit();

		}
	}

	public String getString(String key) {
		synchronized (sSettings) {
			return sSettings.getString(key, "");
		}
	}

	public String getStringWithDefault(String key, String defValue) {
		synchronized (sSettings) {
			return sSettings.getString(key, defValue);
		}
	}

	public Double getDouble(String key) {
		// Doubles are kept as strings, so a missing key passes null to parseDouble, whose
		// exception is swallowed; missing or unparsable values return null, while "3.5" returns
		// 3.5.
		String value = getStringWithDefault(key, null);
		Double v = null;
		try {
			v = Double.parseDouble(value);
		} catch (Exception e) {
		}
		return v;
	}

	public void putBoolean(String key, boolean value) {
		synchronized (sSettings) {
			sSettings.edit().putBoolean(key, value).commit();
		}
	}

	public void putInt(String key, int value) {
		synchronized (sSettings) {
			sSettings.edit().putInt(key, value).commit();
		}
	}

	public void putLong(String key, long value) {
		synchronized (sSettings) {
			sSettings.edit().putLong(key, value).commit();
		}
	}

	public Boolean getBoolean(String key, boolean defaultValue) {
		synchronized (sSettings) {
			return sSettings.getBoolean(key, defaultValue);
		}
	}

	public int getInt(String key, int defaultValue) {
		synchronized (sSettings) {
			return sSettings.getInt(key, defaultValue);
		}
	}

	public long getLong(String key, long defaultValue) {
		synchronized (sSettings) {
			return sSettings.getLong(key, defaultValue);
		}
	}

	public void putMap(String key, HashMap<String, String> map) {
		JSONObject obj = new JSONObject(map);
		synchronized (sSettings) {
			sSettings.edit().putString(key, obj.toString()).commit();
		}
	}

	public HashMap<String, String> getMap(String key) {
		return loadMap(key);
	}

	public HashMap<String, String> loadMap(String key) {
		HashMap<String, String> map = new HashMap<String, String>();
		// A missing key reads as "{}", giving an empty map; stored text that is not a JSON object
		// also gives an empty map.
		String content = getStringWithDefault(key, "{}");
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(content);
		} catch (Exception e) {
			return map;
		}
		if (jsonObject != null) {
			Iterator<String> keyIter = jsonObject.keys();
			while (keyIter.hasNext()) {
				String tempKey = keyIter.next();
				// optString turns non-string values into their text form, so a stored number 5
				// comes back as "5".
				map.put(tempKey, jsonObject.optString(tempKey));
			}
		}
		return map;
	}

	public void putList(String key, ArrayList<String> valueList) {
	    putString(key, new JSONArray(valueList).toString());
	}

	public ArrayList<String> getList(String key) {
		ArrayList<String> list = new ArrayList<String>();
		// The "{}" default is not a JSON array, so a missing key makes the parse throw and returns
		// an empty list, the same as unreadable content.
		String content = getStringWithDefault(key, "{}");
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(content);
		} catch (Exception e) {
			return list;
		}
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				list.add(jsonArray.optString(i));
			}
		}
		return list;
	}

	public void remove(String key) {
		synchronized (sSettings) {
			sSettings.edit().remove(key).commit();
		}
	}
	
	public void putJsonArray(String key, JSONArray jsonArray) {
		putString(key, jsonArray.toString());
	}
	
	public JSONArray getJsonArray(String key) {
		// A missing key reads as the empty string, which JSONArray rejects, so this returns null
		// for missing or invalid content.
		String contents = getString(key);
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(contents);
		} catch (JSONException e) {
		}
		return jsonArray;
	}
	
	public void putObject(String key, Object object) {
		putString(key, JsonUtils.toJSONString(object));
	}
	
	public <T> T getObject(String key, Class<T> clazz) {
		String contents = getString(key);
		// Blank or missing values return null without calling the parser.
		return contents != null && contents.trim().length() != 0 ? JsonUtils.parseObject(contents, clazz) : null;
	}
}
