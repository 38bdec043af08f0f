/*
 * Hosts the home screen, whose product fragment comes from the layout. On first login it opens the
 * intro screen for a result and runs continueStartup when that returns; otherwise continueStartup
 * runs at once. continueStartup handles a banner passed from the splash screen and starts the
 * Umeng silent update check. Key presses go to the fragment first, and user info is requested on
 * every create.
 */
package com.ixlefen.fanli.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.ixlefen.base.util.DensityUtils;
import com.ixlefen.base.util.DeviceUtils;
import com.ixlefen.fanli.FanliBaseUiActivity;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.api.UserApi;
import com.ixlefen.fanli.dialog.FanliUtils;
import com.ixlefen.fanli.entity.BannerBean;
import com.ixlefen.fanli.storage.UserPrefs;
import com.ixlefen.fanli.ui.frag.MainProdFragment;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends FanliBaseUiActivity {
    private MainProdFragment prodFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hideTitleBar();
        setStatusBarTransparent();
        if (UserPrefs.getInstance().isFirstLogin()) {
            // continueStartup is deferred until onActivityResult sees this request code.
            startPageForResult(AppIntroduceActivity.class, introRequestCode);
        } else {
            continueStartup();
        }

        prodFragment = (MainProdFragment) getSupportFragmentManager().findFragmentById(
                R.id.fragment_prod);
        // With the transparent status bar on Lollipop and later, the empty view is sized to the
        // status bar height and handed to the fragment.
        if (DeviceUtils.hasLollipop_5_0()) {
            View targetView = findViewById(R.id.empty_view);
            targetView.getLayoutParams().height = DensityUtils.getStatusBarHeight(this);
            prodFragment.initEmptyView(targetView);
        }
        loadUserInfo();
    }

    private final int introRequestCode = 100;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets each key first; only keys it does not consume reach the default
        // handling.
        if (prodFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code continues startup, so leaving the intro without finishing it still runs
        // it.
        if (this.introRequestCode == requestCode) {
            continueStartup();
        }
    }

    private void continueStartup() {
        // Present only when the splash screen parsed a deep link; a normal launch gets null and
        // skips the jump.
        BannerBean bannerBean = getIntent().getParcelableExtra("data");
        if (bannerBean != null) {
            FanliUtils.bannerTypeJump(this, bannerBean);
        }
        UmengUpdateAgent.setUpdateAutoPopup(true);
        UmengUpdateAgent.silentUpdate(this);
    }

    private void loadUserInfo() {
        UserApi.getInstance().getUserInfo(new MainUserInfoCallback(this));
    }

}
