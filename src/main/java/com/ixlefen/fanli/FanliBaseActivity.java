/*
 * Activity base that adds toasts, one reused progress dialog, a share entry and a hook tying
 * pull-to-refresh to an AppBar. Every start and finish passes through overrides that add a bottom
 * slide-in or slide-out transition. share opens a dialog whose choices go to ShareDialogListener,
 * which shares with the lazily created ShareActionListener. onDestroy dismisses the progress
 * dialog and releases the last share dialog.
 */
package com.ixlefen.fanli;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.widget.Toast;

import cn.sharesdk.framework.PlatformActionListener;

import com.ixlefen.base.ui.BaseActivity;
import com.ixlefen.fanli.dialog.DialogUtils;
import com.ixlefen.fanli.widget.MessageDialog;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class FanliBaseActivity extends BaseActivity {

    /**
     * Created on the first showProgress and reused afterwards; later calls only replace its
     * message.
     */
    private MessageDialog progressDialog;
    private Dialog shareDialog;

    private PlatformActionListener shareListener;

    public void showToastRes(int messageRes) {
        showToast(getString(messageRes));
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showDefaultProgress() {
        showProgressRes(R.string.loading);
    }

    public void showProgressRes(int msgRes) {
        String message = getString(msgRes);
        showProgress(message);
    }

    public void showProgress(String message) {
        // No dialog is shown for an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new MessageDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Activity.startActivity(Intent) passes through this two-argument form, so plain starts also
     * get the transition.
     */
    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        overridePendingTransition(R.anim.bottom_in, 0);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.bottom_in, 0);
    }

    /**
     * The "title" extra key is what FanliBaseUiActivity.setTitleFromIntent reads.
     */
    public void startActivityWithTitle(Class<? extends BaseActivity> activityClass, String title) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        dismissProgress();
        progressDialog = null;
        DialogUtils.releaseDialog(shareDialog);

    }

    /**
     * One listener per activity, created on first use and shared by all shares.
     */
    PlatformActionListener getShareListener() {
        if (shareListener == null) {
            shareListener = new ShareActionListener(this);
        }
        return shareListener;
    }

    /**
     * 分享入口 图片资源为url
     */
    public void share(String title, String text, String url, String imgUrl, String... mShareType) {

        ShareDialogListener dialogCallback = new ShareDialogListener(this, url, title, text, imgUrl);
        // With no share types given, the dialog uses its default platform list. Each call replaces
        // shareDialog, so onDestroy releases only the latest one.
        if (mShareType == null || mShareType.length == 0) {
            shareDialog = DialogUtils.showShareDialog(this, dialogCallback);
        } else {
            shareDialog = DialogUtils.showShareDialog(this, dialogCallback, mShareType);
        }
    }

    /**
     * AppBar 完全展开时才允许下拉刷新
     */
    protected void bindRefreshToAppBar(AppBarLayout appBar, PtrFrameLayout refreshLayout) {
        // Does nothing if either view is missing.
        if (appBar != null && refreshLayout != null) {
            appBar.addOnOffsetChangedListener(new PtrOffsetListener(this, refreshLayout));
        }
    }


    /**
     * Pages are numbered from 1, as in BaseListFragment.
     */
    public boolean isFirstPage(int page) {
        return 1 == page;
    }


}
