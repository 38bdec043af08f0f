/*
 * Wraps a lazily created SettingsStorage singleton that maps each user setting to one fixed key,
 * with getters that mostly supply a default when the key is absent. Objects go through putObject
 * and getObject, and flags and strings go through typed puts and gets. setUserInfo and
 * clearUserInfo keep the login flag in step with the stored user info. getEncryptBean restarts the
 * app from its launch intent when its bean is missing outside LoadingActivity.
 */
package com.ixlefen.fanli.storage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixlefen.base.ActivityStack;
import com.ixlefen.base.AppContext;
import com.ixlefen.base.storage.SettingsStorage;
import com.ixlefen.fanli.entity.EncryptBean;
import com.ixlefen.fanli.entity.QKUserInfoBean;
import com.ixlefen.fanli.entity.UserInfoBean;
import com.ixlefen.fanli.ui.LoadingActivity;
import com.ixlefen.lib.log.Logger;

public class UserPrefs extends SettingsStorage {
    private static volatile UserPrefs flbSpfInstance = null;
    private final String keyEncrypt = "user_encrypt";
    private final String keyFirstLogin = "is_first_login";
    private final String keyPushId = "push_id";
    private final String keyUserLogin = "is_user_login";
    private final String keyUserInfo = "user_info";
    private final String keyQkUserInfo = "qk_user_info";
    private final String keyCreateShortcut = "is_create_shortcut";
    private final String keyTaobaoOrderUrl = "taobao_order_url";
    private final String keyTaobaoOrderCookie = "taobao_order_cookie";
    private final String keyLogOpen = "is_log_open";
    private final String keyUseDebug = "is_use_debug";

    /**
     * The volatile field lets the unlocked null test see a fully built instance, and initFlbSpf
     * checks again under the class lock, so only one UserPrefs is made.
     */
    public static UserPrefs getInstance(){
        if(flbSpfInstance == null){
            initFlbSpf();
        }
        return flbSpfInstance;
    }

    private synchronized static void initFlbSpf(){
        if(flbSpfInstance == null){
            flbSpfInstance = new UserPrefs(AppContext.getInstance());
        }
    }

    private UserPrefs(Context context) {
        super(context);
    }

    public void setEncryptBean(EncryptBean encryptBean) {
        putObject(keyEncrypt, encryptBean);
    }

    /**
     * A missing bean is treated as a broken configuration unless the current activity is
     * LoadingActivity. The user gets a toast, activities tracked in ActivityStack are finished,
     * and the launch intent starts with FLAG_ACTIVITY_CLEAR_TOP. The null is still returned, so
     * callers must handle it.
     */
    public EncryptBean getEncryptBean() {
        EncryptBean object = getObject(keyEncrypt, EncryptBean.class);
        Activity activity = ActivityStack.getInstance().currentActivity();
        if(object == null && !(activity instanceof LoadingActivity)) {
            Toast.makeText(activity, "配置错误，需要重启客户端", Toast.LENGTH_LONG).show();
            Intent intent = AppContext.getInstance()
                    .getPackageManager()
                    .getLaunchIntentForPackage(activity.getPackageName());
            ActivityStack.getInstance().finishAll();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
        return object;
    }

    /**
     * Defaults to true, so a fresh install counts as a first login until clearFirstLogin stores
     * false.
     */
    public boolean isFirstLogin() {
        return getBoolean(keyFirstLogin, true);
    }

    public void clearFirstLogin() {
        putBoolean(keyFirstLogin, false);
    }

    public String getPushId() {
        return getStringWithDefault(keyPushId, "");
    }

    public void setPushId(String pushId) {
        Logger.debug("push id : " + pushId);
        putString(keyPushId, pushId);
    }


    public boolean isUserLogin() {
        return getBoolean(keyUserLogin, false);
    }

    public UserInfoBean getUserInfo() {
        return getObject(keyUserInfo, UserInfoBean.class);
    }

    public void setUserInfo(UserInfoBean userInfoBean) {
        // Saving null sets the login flag to false, so isUserLogin tracks whether a user object
        // was stored.
        putObject(keyUserInfo, userInfoBean);
        putBoolean(keyUserLogin, userInfoBean != null);
    }

    public void clearUserInfo() {
        remove(keyUserInfo);
        // Removing the login key makes isUserLogin fall back to its default of false.
        remove(keyUserLogin);
    }

    public void setQkUserInfo(QKUserInfoBean entity) {
        putObject(keyQkUserInfo, entity);
    }

    public QKUserInfoBean getQkUserInfo() {
        return getObject(keyQkUserInfo, QKUserInfoBean.class);
    }

    public boolean isCreateShortcut() {
        return getBoolean(keyCreateShortcut, false);
    }

    public void setCreateShortcut(boolean hasCreate) {
        putBoolean(keyCreateShortcut, hasCreate);
    }

    public String getTaobaoOrderUrl() {
        return getStringWithDefault(keyTaobaoOrderUrl, "");
    }
    
    public String getTaobaoOrderCookie() {
        return getStringWithDefault(keyTaobaoOrderCookie, "");
    }
    
    /**
     * The URL and cookie are set only together through this method, and each getter returns ""
     * when its key is absent.
     */
    public void setTaobaoOrder(String url, String cookie) {
        putString(keyTaobaoOrderUrl, url);
        putString(keyTaobaoOrderCookie, cookie);
    }

    public boolean isLogOpen() {
        return getBoolean(keyLogOpen, false);
    }
    
    public void setLogOpen(boolean isOpen) {
        putBoolean(keyLogOpen, isOpen);
    }

    public boolean isUseDebug() {
        return getBoolean(keyUseDebug, false);
    }
    
    public void setUseDebug(boolean isOpen) {
        putBoolean(keyUseDebug, isOpen);
    }

}
