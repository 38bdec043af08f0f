/*
 * Debug settings screen. It shows build and device identifiers, toggles debug logging, switches
 * the API and H5 hosts between test and online, and clears WebView cookies. A radio change writes
 * ApiClientBase's static host fields at once and mirrors them in the two text fields, which are
 * only written here and never read back. originalDebugHost records the stored choice when the
 * screen opens. onPause compares it with currentDebugHost and, only if they differ, saves the new
 * choice and clears stored user info.
 */
package com.ixlefen.fanli.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixlefen.base.AppConfig;
import com.ixlefen.fanli.FanliBaseUiActivity;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.api.ApiClientBase;
import com.ixlefen.fanli.storage.UserPrefs;
import com.ixlefen.lib.log.Logger;

public class BackdoorActivity extends FanliBaseUiActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backdoor);

        TextView deviceInfoView = (TextView) findViewById(R.id.backdoor_deviceInfo);
        deviceInfoView.setText(buildDeviceInfo());

        apiHostInput = (EditText) findViewById(R.id.backdoor_apiHost);
        h5HostInput = (EditText) findViewById(R.id.backdoor_h5Host);
        CheckBox debugModeCheck = (CheckBox) findViewById(R.id.backdoor_debugMode);
        debugModeCheck.setChecked(Logger.isDebug());
        // The checkbox starts from Logger.isDebug; its changes are handled by
        // BackdoorCheckedChangeListener.
        debugModeCheck.setOnCheckedChangeListener(new BackdoorCheckedChangeListener(this));

        RadioGroup apiHostGroup = (RadioGroup) findViewById(R.id.backdoor_apiGroup);
        // The listener is registered before the check calls below, so the first check can already
        // reach onCheckedChanged, which sets the static hosts to match the stored choice.
        apiHostGroup.setOnCheckedChangeListener(this);
        originalDebugHost = UserPrefs.getInstance().isUseDebug();
        // Both flags start equal, so onPause saves nothing unless the user switches the radio.
        currentDebugHost = originalDebugHost;
        if (originalDebugHost) {
            apiHostGroup.check(R.id.backdoor_radioDebug);
            apiHostInput.setText(ApiClientBase.API_HOST_TEST);
            h5HostInput.setText(ApiClientBase.H5_HOST_TEST);
        } else {
            apiHostGroup.check(R.id.backdoor_radioRelease);
            apiHostInput.setText(ApiClientBase.API_HOST_ONLINE);
            h5HostInput.setText(ApiClientBase.H5_HOST_ONLINE);
        }

        findViewById(R.id.backdoor_clearCache).setOnClickListener(this);
    }

    private boolean originalDebugHost, currentDebugHost;

    private EditText apiHostInput, h5HostInput;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backdoor_clearCache:
                // Removes every cookie from the app's WebView cookie store.
                CookieManager.getInstance().removeAllCookie();
                showToast("缓存清理成功");
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.backdoor_radioDebug:
                currentDebugHost = true;
                // These are process-wide static fields, so code that reads API_HOST afterwards
                // sees the test host immediately.
                ApiClientBase.API_HOST = ApiClientBase.API_HOST_TEST;
                ApiClientBase.H5_HOST = ApiClientBase.H5_HOST_TEST;
                apiHostInput.setText(ApiClientBase.API_HOST_TEST);
                h5HostInput.setText(ApiClientBase.H5_HOST_TEST);
                break;
            case R.id.backdoor_radioRelease:
                currentDebugHost = false;
                ApiClientBase.API_HOST = ApiClientBase.API_HOST_ONLINE;
                ApiClientBase.H5_HOST = ApiClientBase.H5_HOST_ONLINE;
                apiHostInput.setText(ApiClientBase.API_HOST_ONLINE);
                h5HostInput.setText(ApiClientBase.H5_HOST_ONLINE);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Switching to the other host and back leaves the flags equal again, so nothing is saved
        // or cleared.
        if (originalDebugHost != currentDebugHost) {
            UserPrefs.getInstance().setUseDebug(currentDebugHost);
            UserPrefs.getInstance().clearUserInfo();
            showToast("地址已修改，重启App生效");
        }
    }

    /**
     * Builds one "label : value" line per field from AppConfig. The signatures line adds a note on
     * the value the online build uses.
     */
    private String buildDeviceInfo() {
        StringBuffer info = new StringBuffer();
        info.append("verCode : ").append(AppConfig.ver_code).append("\n");
        info.append("verName : ").append(AppConfig.ver_name).append("\n");
        info.append("gitHash : ").append(AppConfig.git_ver).append("\n");
        info.append("channelId : ").append(AppConfig.channel_id).append("\n");
        info.append("signatures : ").append(AppConfig.signatures).append("(-682305729为线上)\n");
        info.append("androidId : ").append(AppConfig.androidid).append("\n");
        info.append("mac : ").append(AppConfig.mac).append("\n");
        info.append("imei : ").append(AppConfig.imei).append("\n");
        info.append("imsi : ").append(AppConfig.imsi).append("\n");
        return info.toString();
    }

}
