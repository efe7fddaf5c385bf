// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; a renderer, not ported): the lines of a chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
}
