/*
 * Callback told that a WheelView's value moved from oldValue to newValue.
 */
package com.belralia.oms.view.time;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);

}
