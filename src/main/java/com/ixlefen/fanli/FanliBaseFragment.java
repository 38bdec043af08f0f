package com.ixlefen.fanli;

import com.ixlefen.base.ui.BaseFragment;

public abstract class FanliBaseFragment extends BaseFragment {

    /**
     * Throws ClassCastException if the host is not a FanliBaseActivity, and returns null when the
     * fragment is detached.
     */
    public FanliBaseActivity getBaseActivity2() {
        return (FanliBaseActivity) getActivity();
    }

    public void showToastRes(int messageRes) {
        // getString throws once the fragment is detached; the toast is then skipped as in showToast.
        try {
            showToast(getString(messageRes));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(String message) {
        // The catch covers a detached fragment or a wrong host; the toast is then skipped and only
        // a stack trace printed.
        try {
            getBaseActivity2().showToast(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDefaultProgress() {
        showProgressRes(R.string.loading);
    }

    public void showProgressRes(int msgRes) {
        try {
            String message = getString(msgRes);
            showProgress(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress(String message) {
        try {
            getBaseActivity2().showProgress(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgress() {
        try {
            getBaseActivity2().dismissProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
