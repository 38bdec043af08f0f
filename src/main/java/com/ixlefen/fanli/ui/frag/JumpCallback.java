/*
 * Receives the keyword jump link result started by MainProdFragment.submitSearch. It clears the
 * fragment's progress and in-flight flag, then opens the web jump page or shows the error text.
 */
package com.ixlefen.fanli.ui.frag;

import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.fanli.entity.JumpBean;
import com.ixlefen.fanli.ui.JumpWebActivity;

class JumpCallback implements ApiCallback<JumpBean> {
        final MainProdFragment fragment;
        JumpCallback( MainProdFragment frag ) {
            fragment = frag;
        }

        @Override
        public void onApiResult(ApiEntity<JumpBean> result) {
            fragment.dismissProgress();
            // Reset on both success and failure so the next search can send a request.
            fragment.requesting = false;

            if (result.isOk()) {
                JumpBean jump = result.getData();
                // A platform title and source type 4 are set on the returned jump before it is
                // handed to the web page.
                jump.setPlat_title("淘宝");
                jump.setFromType(4);
                JumpWebActivity.showPageWithUrL(fragment.getFanliBaseActivity(), jump );
            } else {
                fragment.showToast(result.toString());
            }
        }
    }
