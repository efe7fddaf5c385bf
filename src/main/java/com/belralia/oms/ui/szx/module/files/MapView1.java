/*
 * For every touch event except up and cancel, it asks the parent chain not to intercept; up and
 * cancel release that request. This way a drag inside a scrolling layout moves the map, not the
 * page.
 */
package com.belralia.oms.ui.szx.module.files;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.amap.api.maps.MapView;

/**
 * The map of the location picker; while it is touched the scrolling parents keep off the gesture.
 */
public class MapView1 extends MapView {

    public MapView1(Context context) {
        super(context);
    }

    public MapView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A detached view has no parent and just dispatches the event.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(ev.getAction() != MotionEvent.ACTION_UP
                    && ev.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
