/*
 * Builds the pad entirely in code and leaves the behaviour to the caller. The close bar, the grid
 * and the key list are exposed through getters, so a caller hooks clicks on the bar and on grid
 * items and reads the label at the clicked position. The view itself sets no listeners.
 */
package com.belralia.oms.ui.szx.view.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.belralia.oms.ui.szx.utils.DimenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * On-screen number pad: a bar that closes it ("收起") above a 3-column grid of 12 keys. Key
 * positions 0-8 are "1"-"9", 9 is ".", 10 is "0" and 11 is backspace; each key's label is the
 * "name" entry of getValueList().
 */
public class VirtualKeyboardView extends LinearLayout {

    /**
     * One map per key, in grid order; the SimpleAdapter reads this list, so later changes show
     * only after the adapter is notified.
     */
    private final ArrayList<Map<String, String>> valueList = new ArrayList<>();
    private RelativeLayout layoutBack;
    private GridView gridView;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F2F2F2"));

        layoutBack = new RelativeLayout(context);
        TextView tvBack = new TextView(context);
        tvBack.setText("收起");
        tvBack.setTextColor(Color.parseColor("#666666"));
        tvBack.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutBack.addView(tvBack, backParams);
        // The close bar spans the full width and is 36 dp high.
        addView(layoutBack, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(36)));

        // i runs from 1 to 12 and is one more than the grid position; e.g. i = 11 is position 10,
        // the "0" key.
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", ".");
            } else if (i == 11) {
                map.put("name", "0");
            } else {
                // i = 12, the last key, is backspace.
                map.put("name", "←");
            }
            valueList.add(map);
        }

        gridView = new GridView(context);
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(DimenUtils.dp2px(1));
        gridView.setVerticalSpacing(DimenUtils.dp2px(1));
        // simple_list_item_1 gives each key a single TextView, and the "name" value is bound to
        // text1.
        gridView.setAdapter(new SimpleAdapter(context, valueList, android.R.layout.simple_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1}));
        addView(gridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns the live list rather than a copy, so a key's label is
     * getValueList().get(position).get("name").
     */
    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }

    public RelativeLayout getLayoutBack() {
        return layoutBack;
    }

    public GridView getGridView() {
        return gridView;
    }
}
