/*
 * Callback contract for a row tap and a delete tap, both identified by position.
 */
package com.belralia.oms.view.widget.yzf.itemmoverecyclerview;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onDeleteClick(int position);
}
