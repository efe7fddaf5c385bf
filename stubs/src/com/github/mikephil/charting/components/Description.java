// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; a renderer, not ported): the description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
