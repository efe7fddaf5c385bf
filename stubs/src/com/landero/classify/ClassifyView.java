// Stand-in for ClassifyView com.landero.classify (not served): a 4-column grid of slots; long-press drags a slot, a tap opens a folder's items in a dialog.
package com.landero.classify;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.landero.classify.simple.SimpleAdapter;

import java.util.Collections;

/**
 * Lays slots out in a grid and opens a folder's items in a dialog on a tap. Dragging here only
 * reorders the top-level slots, so a slot can't be dropped onto another to make a folder, and
 * items inside a folder can't be dragged. In the library, both of these drags work.
 */
public class ClassifyView extends FrameLayout {

    private static final int SPAN_COUNT = 4;

    private final RecyclerView mainRecyclerView;
    private SimpleAdapter<?, ?> adapter;

    public ClassifyView(Context context) {
        this(context, null);
    }

    public ClassifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainRecyclerView = new RecyclerView(context);
        mainRecyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        addView(mainRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        new ItemTouchHelper(new DragCallback()).attachToRecyclerView(mainRecyclerView);
    }

    public RecyclerView getMainRecyclerView() {
        return mainRecyclerView;
    }

    public void setAdapter(SimpleAdapter<?, ?> adapter) {
        this.adapter = adapter;
        MainAdapter main = new MainAdapter();
        SimpleAdapter.Binder.attach(adapter, main);
        mainRecyclerView.setAdapter(main);
    }

    /** Shows the items of a folder slot; a tap on one reports it and closes the dialog. */
    private void openSubItems(final int parentPosition) {
        RecyclerView sub = new RecyclerView(getContext());
        sub.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT - 1));
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(sub).create();
        sub.setAdapter(new RecyclerView.Adapter<SimpleAdapter.ViewHolder>() {
            @Override
            public SimpleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return SimpleAdapter.Binder.create(adapter, parent);
            }

            @Override
            public void onBindViewHolder(final SimpleAdapter.ViewHolder holder, int position) {
                SimpleAdapter.Binder.bindSub(adapter, holder, parentPosition, position);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int child = holder.getAdapterPosition();
                        dialog.dismiss();
                        if (child != RecyclerView.NO_POSITION) {
                            SimpleAdapter.Binder.click(adapter, v, parentPosition, child);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return adapter.getSubItemCount(parentPosition);
            }
        });
        dialog.show();
    }

    private class MainAdapter extends RecyclerView.Adapter<SimpleAdapter.ViewHolder> {
        @Override
        public SimpleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return SimpleAdapter.Binder.create(adapter, parent);
        }

        @Override
        public void onBindViewHolder(final SimpleAdapter.ViewHolder holder, int position) {
            SimpleAdapter.Binder.bindMain(adapter, holder, position);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition();
                    if (p == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (adapter.getSubItemCount(p) > 1) {
                        openSubItems(p);
                    } else {
                        SimpleAdapter.Binder.click(adapter, v, p, -1);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : adapter.getMainItemCount();
        }
    }

    /** Long-press drag of a slot; mData is reordered as it moves and onMoved reports the drop. */
    private class DragCallback extends ItemTouchHelper.Callback {
        private int dragFrom = -1;
        private int dragTo = -1;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        /**
         * Only swaps positions. A slot dropped over another is never merged into it, and onMerged
         * and onCovered are never called, unlike the library, where such a drop makes a folder.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            int from = source.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
                return false;
            }
            java.util.List<?> data = SimpleAdapter.Binder.data(adapter);
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(data, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(data, i, i - 1);
                }
            }
            if (dragFrom == -1) {
                dragFrom = from;
            }
            dragTo = to;
            recyclerView.getAdapter().notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (dragFrom != -1 && dragFrom != dragTo) {
                SimpleAdapter.Binder.moved(adapter, dragFrom, dragTo);
            }
            dragFrom = -1;
            dragTo = -1;
        }
    }
}
