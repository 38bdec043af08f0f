/*
 * Wraps the Umeng MobclickAgent SDK behind static methods, most of which do nothing when the
 * context is null. init ties the SDK's debug mode to Logger.isDebug and turns on capture of
 * uncaught exceptions. Errors are reported only when Logger is not in debug mode. onKillProcess
 * notifies the SDK on a new thread through KillProcessTask.
 */
package com.ixlefen.lib.social;

import android.content.Context;

import com.ixlefen.lib.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class Analytics {

	private Analytics() {

	}

	/**
	 * Reads Logger.isDebug at call time, so updateLogPermission should run first; otherwise the
	 * default of true is used.
	 */
	public static void init() {
		MobclickAgent.setDebugMode(Logger.isDebug());
		setCatchUncaughtExceptions(true);
	}
	
	public static void onResume(Context context) {
		if (context != null) {
			MobclickAgent.onResume(context);
		}
	}

	public static void onPause(Context context) {
		if (context != null) {
			MobclickAgent.onPause(context);
		}
	}
	
	/**
	 * pageName is passed on without any check, unlike the methods that take a context.
	 */
	public static void onPageStart(String pageName) {
		MobclickAgent.onPageStart(pageName);
	}
	
	public static void onPageEnd(String pageName) {
		MobclickAgent.onPageEnd(pageName);
	}

	/**
	 * 单个计数
	 * 
	 * @param context
	 * @param eventId
	 */
	public static void onEvent(Context context, String eventId) {
		if (context != null) {
			MobclickAgent.onEvent(context, eventId);
		}
	}

	/**
	 * 计算事件的发生次数=计算某次事件的发生次数
	 * 
	 * @param context
	 * @param eventId
	 * @param label
	 */
	public static void onEvent(Context context, String eventId, String label) {
		// Uses the event id as the map key, so onEvent(ctx, "share", "qq") sends event "share"
		// with {"share": "qq"}.
		onEvent(context, eventId, eventId, label);
	}

	/**
	 * 计算事件的发生次数=计算某次事件的发生次数
	 * 
	 * @param context
	 * @param eventId
	 * @param label
	 */
	public static void onEvent(Context context, String eventId, String key, String label) {
		if (context != null) {
			HashMap<String, String> params = new HashMap<String, String>();
			// The map holds a single entry, and it reaches the SDK only when the context is
			// non-null.
			params.put(key, label);
			onEvent(context, eventId, params);
		}
	}

	/**
	 * 计算事件的属性的种类
	 * 
	 * @param context
	 * @param eventId
	 * @param params
	 */
	public static void onEvent(Context context, String eventId,
			HashMap<String, String> params) {
		if (context != null) {
			MobclickAgent.onEvent(context, eventId, params);
		}
	}
	
	public static void updateOnlineConfig(Context context) {
		if (context != null) {
			MobclickAgent.updateOnlineConfig(context);
		}
	}

	/**
	 * 非调试模式下上报错误
	 * 
	 * @param context
	 * @param e
	 */
	public static void reportError(Context context, Throwable e) {
		// In debug mode, or with a null context, nothing is reported.
		if (!Logger.isDebug() && context != null) {
			MobclickAgent.reportError(context, e);
		}
	}

	/**
	 * 非调试模式下上报错误
	 * 
	 * @param context
	 * @param error
	 */
	public static void reportError(Context context, String error) {
		if (!Logger.isDebug() && context != null) {
			MobclickAgent.reportError(context, error);
		}
	}

	public static void setCatchUncaughtExceptions(boolean b) {
		MobclickAgent.setCatchUncaughtExceptions(b);
	}

	/**
	 * 在新线程中通知统计进程即将结束
	 * 
	 * @param context
	 */
	public static void onKillProcess(Context context) {
		if (context != null) {
			// Starts a new thread on each call; the task only hands the context to the SDK.
			new Thread(new KillProcessTask(context)).start();
		}
	}

}
