/*
 * Feeds every touch to the activity's gesture detector and returns false, so the view still
 * handles the touch itself.
 */
package com.ixlefen.fanli.ui;

import android.view.MotionEvent;
import android.view.View;

class JumpWebTouchListener implements View.OnTouchListener {
    final JumpWebActivity activity;

    JumpWebTouchListener(JumpWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.gestureDetector.onTouchEvent(event);
        return false;
    }
}
