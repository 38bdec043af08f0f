package com.ixlefen.base;

import android.app.ActivityManager;
import android.content.Context;

import com.ixlefen.base.ui.BaseActivity;
import com.ixlefen.lib.log.Logger;

import java.util.Stack;

/**
 * 描述：Activity 堆栈管理类
 */
public class ActivityStack {

    /**
     * Activity的集合
     */
    private Stack<BaseActivity> activities = new Stack<>();
    /**
     * 单例对象
     */
    private static ActivityStack instance;

    /**
     * 单例模式
     */
    public static ActivityStack getInstance() {
        // Created on the first call. No lock is taken.
        if (instance == null)
            instance = new ActivityStack();
        return instance;
    }

    private ActivityStack() {
    }

    /**
     * 将Activity加入栈中
     */
    public boolean push(BaseActivity activity) {
        if (activity == null) {
            return false;
        }
        return activities.add(activity);
    }

    /**
     * 返回当前Activity
     */
    public BaseActivity currentActivity() {
        // Throws NoSuchElementException when the stack is empty; it never returns null for that
        // case.
        return activities.lastElement();
    }

    /**
     * 结束当前Activity
     */
    public void finishCurrent() {
        BaseActivity activity = activities.lastElement();
        if (activity != null) {
            // remove(Object) drops the first equal entry from the bottom. push does not reject
            // duplicates.
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定Activity,根据传入的activity对finish
     */
    public void removeActivity(BaseActivity activity) {
        if (activity != null) {
            activities.removeElement(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     *
     * @param activityClass
     */
    public void finishActivitiesOf(Class<? extends BaseActivity> activityClass) {
        // Walks from the top down, so remove(i) never shifts an index not yet visited.
        for (int i = activities.size() - 1; i > -1; i--) {
            BaseActivity activity = activities.get(i);
            if (activity != null && activity.getClass().equals(activityClass)) {
                activities.remove(i);
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAll() {
        // The list is not modified inside the loop; it is cleared once afterwards.
        for (int i = 0, size = activities.size(); i < size; i++) {
            BaseActivity activity = activities.get(i);
            if (activity != null) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * 退出应用程序
     *
     * @param isBackground 是否开开启后台运行
     */
    public void exitApp(Context ctx, boolean isBackground) {
        try {
            finishAll();
            ActivityManager activityMgr = (ActivityManager) ctx
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // Runs even when isBackground is true. Only when it is false is the process killed and
            // exited with status 1.
            activityMgr.killBackgroundProcesses(ctx.getPackageName());
            if (!isBackground) {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        } catch (Exception e) {
            // Any failure is only logged, so the activities may already be finished while the
            // process keeps running.
            Logger.error(e.getMessage());
        }
    }
}
