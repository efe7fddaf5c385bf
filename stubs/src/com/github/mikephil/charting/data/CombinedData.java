// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; a renderer, not ported): bar and line data drawn together.
package com.github.mikephil.charting.data;

public class CombinedData {
    private BarData barData;
    private LineData lineData;

    public void setData(BarData data) {
        barData = data;
    }

    public void setData(LineData data) {
        lineData = data;
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        if (barData != null) {
            max = Math.max(max, barData.getXMax());
        }
        if (lineData != null) {
            max = Math.max(max, lineData.getXMax());
        }
        return max;
    }
}
