/*
 * A frame container that inflates the view_stock_area_1 layout into itself when built. The shorter
 * constructors chain to the three-argument one, so the layout is inflated whichever constructor is
 * used.
 */
package com.belralia.oms.ui.szx.module.wms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belralia.oms.R;

public class StockAreaView extends FrameLayout {
    private LinearLayout linearLayout;
    public StockAreaView(Context context) {
        this(context,null);
    }

    public StockAreaView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StockAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated views as children of this frame.
        inflater.inflate(R.layout.view_stock_area_1, this);

    }


}
