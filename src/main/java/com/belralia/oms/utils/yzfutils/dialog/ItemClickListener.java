/*
 * Receives the zero-based position of a tapped row in normalListDialog.
 */
package com.belralia.oms.utils.yzfutils.dialog;

public interface ItemClickListener {
    void onItemClick(int position);
}
