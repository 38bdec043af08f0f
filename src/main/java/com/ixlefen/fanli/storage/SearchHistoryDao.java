/*
 * Stores search keywords in the search_history table through static methods on the shared
 * DatabaseHelper. Saving a keyword either inserts it or refreshes its timestamp, reading returns
 * the ten newest, and clearing empties the table and resets its id counter. Each method closes the
 * database in finally. Failures are logged and come back as false or an empty list instead of
 * being thrown.
 */
package com.ixlefen.fanli.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ixlefen.lib.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchHistoryDao {
	public final static String TAB_NAME = "search_history";
	public final static String COLUMN_ID = "id";
	public final static String COLUMN_KEYWORD = "keyword";
	public final static String COLUMN_TIMESTAMP = "timestamp";
	public final static String TAB_CREATE = String.format(Locale.getDefault(), 
			"CREATE TABLE IF NOT EXISTS %s(%s integer primary key autoincrement, %s text not null, %s varchar(13) not null);", 
			TAB_NAME, COLUMN_ID, COLUMN_KEYWORD, COLUMN_TIMESTAMP);

	private SearchHistoryDao(){
	}

	public static boolean saveHistory(String keyword){
		boolean result = false;
		if(!TextUtils.isEmpty(keyword)) {
			SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
			Cursor cursor = null;
			try {
				// Counting rows that hold this keyword decides between insert and update, so
				// saving "shoes" twice keeps one row whose timestamp comes from the second save.
				cursor = db.rawQuery(String.format("select count(%s) from %s where %s=?", COLUMN_ID, TAB_NAME, COLUMN_KEYWORD), new String[]{ keyword });
				boolean isInsert = true;
				if(cursor.moveToNext()) {
					isInsert = (cursor.getInt(0) == 0);
				}

				ContentValues values = new ContentValues();
				// Epoch milliseconds are stored as text (13 digits for current dates, fitting
				// varchar(13)), and the DESC sort in getSearchHistory compares these strings,
				// which matches numeric order while their lengths stay equal.
				values.put(COLUMN_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
				if(isInsert) {
					values.put(COLUMN_KEYWORD, keyword);
					db.insert(TAB_NAME, null, values);
				} else {
					db.update(TAB_NAME, values, COLUMN_KEYWORD+"=?", new String[] { keyword });
				}
				result = true;
			} catch (Exception e) {
				Logger.error(e);
			} finally {
				if(cursor != null) {
					cursor.close();
				}
				db.close();
			}
		}
		return result;
	}
	
	public static boolean clearHistory() {
		SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
		try {
			db.execSQL("DELETE FROM "+TAB_NAME);
			// Deleting the sqlite_sequence entry restarts AUTOINCREMENT ids at 1 after the table
			// is emptied.
			db.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '"+TAB_NAME+"'");
			return true;
		} catch (Exception e) {
			Logger.error(e);
		} finally {
			db.close();
		}
		return false;
	}
	
	public static List<String> getSearchHistory(){
		Cursor cursor = null;
		List<String> retList = new ArrayList<String>();
		
		SQLiteDatabase db = DatabaseHelper.getInstance().getReadableDatabase();
		try {
			cursor = db.query(TAB_NAME, new String[]{ COLUMN_KEYWORD }, null, null, null, null, COLUMN_TIMESTAMP+" DESC", "10");
			while(cursor.moveToNext()) {
				retList.add(cursor.getString(0));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(cursor != null) {
				cursor.close();
			}
			db.close();
		}
		
		return retList;
	}

}
