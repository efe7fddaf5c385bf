/*
 * Callback receiving an activity's raw MotionEvent for touch coordinate handling.
 */
package com.belralia.oms.view;

import android.view.MotionEvent;

public interface OnActivityTouchListener {
    public void getTouchCoordinates(MotionEvent ev);
}
