/*
 * A Runnable that hands its context to MobclickAgent.onKillProcess; Analytics.onKillProcess runs
 * it on a new thread.
 */
package com.ixlefen.lib.social;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 通知统计进程结束的任务
 * 
 */
final class KillProcessTask implements Runnable {

	final Context context;

	KillProcessTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		MobclickAgent.onKillProcess(context);
	}
}
