/*
 * Lists multiples of five as text, from a rounded-up start through maxValue.
 */
package com.belralia.oms.view.time;

/**
 * The multiples of 5 from minValue (rounded up) to maxValue: (1, 60) gives 5, 10, … 60.
 */
public class FiveNumericWheelAdapter implements WheelAdapter {

    private final int first;
    private final int maxValue;

    public FiveNumericWheelAdapter(int minValue, int maxValue) {
        // Adding 4 before integer division rounds up: 7 gives 10 and 10 stays 10; the floor of 5
        // makes 0 start at 5.
        this.first = Math.max((minValue + 4) / 5 * 5, 5);
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Example: first 5 and maxValue 60 give (60 - 5) / 5 + 1 = 12 items.
        return maxValue < first ? 0 : (maxValue - first) / 5 + 1;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return Integer.toString(first + index * 5);
    }

    @Override
    public int getMaximumLength() {
        return Integer.toString(maxValue).length();
    }
}
