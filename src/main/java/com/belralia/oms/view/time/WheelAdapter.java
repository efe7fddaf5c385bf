/*
 * Supplies a wheel's item count, its item text by index, and a maximum length.
 */
package com.belralia.oms.view.time;

public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
}
