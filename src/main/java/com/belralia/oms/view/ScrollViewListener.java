/*
 * Callback for ObservableScrollView scroll changes, giving new and previous offsets.
 */
package com.belralia.oms.view;

public interface ScrollViewListener {

    void onScrollChanged(ObservableScrollView scrollView,
                         int x, int y, int oldx, int oldy);

}
