/*
 * Callback pair marking when a WheelView's scrolling starts and when it finishes.
 */
package com.belralia.oms.view.time;

public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);

}
