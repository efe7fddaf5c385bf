/*
 * Callback reporting that a list item moved between two positions.
 */
package com.belralia.oms.helper;

public interface OnItemMoveListener {
  void onItemMove(int fromPosition, int toPosition);
}
