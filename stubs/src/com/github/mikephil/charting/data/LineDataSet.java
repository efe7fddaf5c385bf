// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; a renderer, not ported): a line.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Setters store values as given, while MPAndroidChart converts line width and circle radii from dp
 * to pixels and bounds them.
 */
public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 1f;
    private int circleColor;
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;
    private int circleHoleColor;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }
}
