/*
 * Callbacks for a view holder when a drag begins and ends.
 */
package com.belralia.oms.helper;

public interface OnDragVHListener {
  void onItemSelected();
  void onItemFinish();
}
