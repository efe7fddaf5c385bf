/*
 * Contract for a touch-gesture detector that consumes MotionEvents and reports gestures to an
 * OnGestureListener.
 */
package com.belralia.oms.view.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    public boolean isScaling();

    public boolean onTouchEvent(MotionEvent ev);

    public void setOnGestureListener(OnGestureListener listener);

}
