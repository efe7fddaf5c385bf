package com.belralia.oms.adapter;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;

/**
 * Adapter for the gift type menu, one label per row.
 */
public class ZpMenuAdapter extends MenuAdapter {

    public ZpMenuAdapter(String[] mList, Context mContext) {
        // No array gives an empty menu.
        super(mList == null ? Collections.<String>emptyList() : Arrays.asList(mList), mContext);
    }
}
