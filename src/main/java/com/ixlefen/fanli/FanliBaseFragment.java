/*
 * Fragment base that forwards toast and progress calls to the host, which must be a
 * FanliBaseActivity. Each call prints and swallows any exception, so a detached fragment or a host
 * of another type just skips the UI.
 */
package com.ixlefen.fanli;

import com.ixlefen.base.ui.BaseFragment;

public abstract class FanliBaseFragment extends BaseFragment {

    /**
     * getActivity is null once the fragment is detached, and the cast throws for any other host
     * type; the callers here rely on their catch blocks.
     */
    public FanliBaseActivity getFanliBaseActivity() {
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
        try {
            getFanliBaseActivity().showToast(message);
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
            getFanliBaseActivity().showProgress(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgress() {
        try {
            getFanliBaseActivity().dismissProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
