package com.ixlefen.fanli.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

class JumpWebGestureListener implements GestureDetector.OnGestureListener {
    final JumpWebActivity activity;

    JumpWebGestureListener(JumpWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Distances are measured from the touch-down point. More than 55 px up calls toggleBars(false)
     * and more than 55 px down calls toggleBars(true), each only if this step moved vertically. No
     * event is consumed.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1.getY() - e2.getY() > 55.0F && Math.abs(distanceY) > 0) {
            activity.toggleBars(false);
        } else if (e2.getY() - e1.getY() > 55.0F && Math.abs(distanceY) > 0) {
            activity.toggleBars(true);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
