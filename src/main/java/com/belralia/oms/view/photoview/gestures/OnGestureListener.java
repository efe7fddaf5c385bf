/*
 * Callbacks that receive drag deltas, fling start points with velocities, and a scale factor with
 * its focus point.
 */
package com.belralia.oms.view.photoview.gestures;

public interface OnGestureListener {

    public void onDrag(float dx, float dy);

    public void onFling(float startX, float startY, float velocityX, float velocityY);

    public void onScale(float scaleFactor, float focusX, float focusY);

}
