/*
 * Callback notified when a dragged item moves between two list positions.
 */
package com.belralia.oms.view;

public interface DragItemChangeListener {
    /** 调换item位置 */
    void onDragItemChange(int oldPosition, int newPosition);
}
