/*
 * Keeps JSON snapshots of objects or strings in files under the app cache directory, each wrapped
 * in a CacheDataBean that records when it was written. Writes go through cacheFile, which stamps
 * the current time; reads go through getCacheString(File), which deletes entries older than seven
 * days and returns null for them. File names are MD5 hashes of a key or of a class's simple name,
 * so a read must use the same key or class as the write.
 */
package com.ixlefen.base.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.ixlefen.base.AppConfig;
import com.ixlefen.base.entity.BaseEntity;
import com.ixlefen.base.util.CryptoUtils;
import com.ixlefen.base.util.FileUtils;
import com.ixlefen.lib.log.Logger;
import com.ixlefen.lib.social.JsonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 数据缓存管理类
 */
public class DataCacheManager {

	// 缓存有效期，秒为单位
	public static final long CACHE_EXPIRATATION_TIME = 7 * 24 * 60 * 60;

	private DataCacheManager() {
	}

	/** 将对象序列化并写入缓存文件 */
	public static <T> boolean cacheObject(Context context, T t) {
		if (t == null)
			return false;
		// Keyed by the runtime class's simple name, so classes with the same simple name in
		// different packages share one file.
		return cacheFile(getCacheFile(context, t.getClass()),
				JsonUtils.toJSONString(t));
	}

	/** 将对象序列化并写入缓存文件 */
	public static <T> boolean cacheObject(Context context, String key, T t) {
		if (t == null)
			return false;
		return cacheFile(getCacheFile(context, key), JsonUtils.toJSONString(t));
	}

	/** 从文件中加载字符串，并解析成对象 */
	public static <T> T getCacheObject(Context context, Class<T> cls) {
		CacheDataBean cdb = getCacheString(getCacheFile(context, cls));
		String s = "";
		// When there is no valid entry, the empty string is handed to the parser.
		if (cdb != null)
			s = cdb.cacheString;
		return JsonUtils.parseObject(s, cls);
	}

	/** 从文件中加载字符串，并解析成对象 */
	public static <T> T getCacheObject(Context context, String key, Class<T> cls) {
		CacheDataBean cdb = getCacheString(context, key);
		String s = "";
		if (cdb != null)
			s = cdb.cacheString;
		return JsonUtils.parseObject(s, cls);
	}

	/** 将字符串写入指定的缓存文件 */
	public static boolean cacheString(Context context, String fileName,
			String json) {
		return cacheFile(getCacheFile(context, fileName), json);
	}

	/** 从文件中加载字符串 */
	public static CacheDataBean getCacheString(Context context, String fileName) {
		return getCacheString(getCacheFile(context, fileName));
	}

	/** 从文件中加载缓存对象 */
	public static CacheDataBean getCacheString(File file) {
		// 若缓存文件存在并且有效，则从缓存文件中加载
		CacheDataBean cdb = null;
		if (file != null && file.exists()) {
			try {
				// 读取缓存字符串
				String json = FileUtils.readFile(file);
				// 解析缓存对象
				cdb = JsonUtils.parseObject(json, CacheDataBean.class);
				// If the parser returns null, this call throws and the catch below turns it into a
				// null result like any other read failure.
				if (cdb.isExpiration()) {
					file.delete();
					cdb = null;
				}
			} catch (Exception e) {
				cdb = null;
				Logger.debug(e.getMessage());
			}
		}
		return cdb;
	}

	/** 将字符串写入文件 */
	public static boolean cacheFile(File file, String cacheString) {
		try {
			// The new bean's cacheTime is set at construction, so every write restarts the
			// seven-day lifetime.
			CacheDataBean cdb = new CacheDataBean();
			cdb.cacheString = cacheString;
			FileUtils.saveFile(file, JsonUtils.toJSONString(cdb));
			return true;
		} catch (Exception e) {
			Logger.debug(e.getMessage());
		}
		return false;
	}

	/** 获取缓存文件对象 */
	public static File getCacheFile(Context context, Class<?> cls) {
		// The simple name is hashed here and again by the String overload, so the file name is the
		// MD5 of that MD5.
		return getCacheFile(context, CryptoUtils.Md5(cls.getSimpleName()));
	}

	/** 获取缓存文件对象 */
	public static File getCacheFile(Context context, String fileName) {
		String path = AppConfig.PATH_DEF_CACHE;
		if (TextUtils.isEmpty(path)) {
			AppConfig.initCachePath(context);
			path = AppConfig.PATH_DEF_CACHE;
		}
		return new File(path + File.separator + CryptoUtils.Md5(fileName));
	}

	public static class CacheDataBean extends BaseEntity {

		/**
		 * Seconds since the epoch; getCacheTimeStr multiplies by 1000 to get milliseconds.
		 */
		protected long cacheTime = System.currentTimeMillis() / 1000;
		protected String cacheString;

		private static SimpleDateFormat mFromat = null;

		public boolean isExpiration() {
			long differTime = System.currentTimeMillis() / 1000 - cacheTime;
			// Strictly greater than 604800 seconds: an entry written at t is still valid at t +
			// 604800 and expired at t + 604801.
			return differTime > DataCacheManager.CACHE_EXPIRATATION_TIME;
		}

		@SuppressLint("SimpleDateFormat")
		public String getCacheTimeStr() {
			// One formatter is created lazily and shared by all beans; it formats in the device's
			// default time zone.
			if (mFromat == null) {
				mFromat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
			}
			return "上次刷新：" + mFromat.format(new Date(cacheTime * 1000));
		}

		public String getCacheString() {
			return cacheString;
		}

		public long getCacheTime() {
			return cacheTime;
		}

		public void setCacheTime(long cacheTime) {
			this.cacheTime = cacheTime;
		}

		public void setCacheString(String cacheString) {
			this.cacheString = cacheString;
		}

	}
}
