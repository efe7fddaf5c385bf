// Stand-in for ClassifyView com.landero.classify (not served): adapter of slots (main items), each a list of sub items.
package com.landero.classify.simple;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.landero.classify.simple.widget.InsertAbleGridView;

import java.util.List;

public abstract class SimpleAdapter<T, VH extends SimpleAdapter.ViewHolder> {

    /** Up to this many sub items are drawn inside a slot's grid. */
    private static final int MAX_SHOWN = 4;

    protected List<List<T>> mData;
    private RecyclerView.Adapter<?> mainAdapter;

    public SimpleAdapter(List<List<T>> mData) {
        this.mData = mData;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        InsertAbleGridView gridView;

        public ViewHolder(View itemView) {
            super(itemView);
            gridView = findGrid(itemView);
        }

        private static InsertAbleGridView findGrid(View view) {
            if (view instanceof InsertAbleGridView) {
                return (InsertAbleGridView) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    InsertAbleGridView found = findGrid(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }

    protected abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    /** The view of one sub item inside a slot's grid; convertView is a view to reuse, or null. */
    public abstract View getView(ViewGroup parent, View convertView, int parentPosition, int childPosition);

    public int getMainItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public int getSubItemCount(int parentPosition) {
        List<T> list = mData.get(parentPosition);
        return list == null ? 0 : list.size();
    }

    /** Fills the slot's grid with a view for each of its first sub items. */
    protected void onBindMainViewHolder(VH holder, int position) {
        InsertAbleGridView grid = holder.gridView;
        if (grid == null) {
            return;
        }
        int count = Math.min(getSubItemCount(position), MAX_SHOWN);
        for (int i = 0; i < count; i++) {
            View old = grid.getChildAt(i);
            View view = getView(grid, old, position, i);
            if (view != old) {
                if (old != null) {
                    grid.removeViewAt(i);
                }
                grid.addView(view, i);
            }
        }
        while (grid.getChildCount() > count) {
            grid.removeViewAt(grid.getChildCount() - 1);
        }
    }

    /** Fills the grid of a sub item's holder with that one item's view. */
    protected void onBindSubViewHolder(VH holder, int parentPosition, int childPosition) {
        InsertAbleGridView grid = holder.gridView;
        if (grid == null) {
            return;
        }
        View old = grid.getChildAt(0);
        View view = getView(grid, old, parentPosition, childPosition);
        grid.removeAllViews();
        grid.addView(view);
    }

    /** A tap on a slot (childPosition -1) or on a sub item of an opened slot. */
    protected abstract void onItemClick(View view, int parentPosition, int childPosition);

    /** Called after a slot was dragged from one position to another; mData is already reordered. */
    protected void onMoved(int fromParentPosition, int toParentPosition) {
    }

    /** Called after a sub item was dragged inside its slot; the list is already reordered. */
    protected void onSubMoved(List<T> subItems, int fromChildPosition, int toChildPosition) {
    }

    /** Called after the slot at from was dropped over the slot at to. */
    protected void onCovered(int from, int to) {
    }

    /** Called after the items of slot from were merged into slot to. */
    protected void onMerged(int from, int to) {
    }

    /** A sub item of slot from left its slot; returns the main position it now takes (to). */
    protected int onLeaveSubRegion(int from, List<T> subItems, int to) {
        return to;
    }

    /** Whether the slot at parentPosition may take another item into its folder. */
    protected boolean canMergeItem(int parentPosition, int itemPosition) {
        return true;
    }

    public void onChangeTitle(String title, int position) {
    }

    // ---- used by ClassifyView ----

    public void notifyDataSetChanged() {
        if (mainAdapter != null) {
            mainAdapter.notifyDataSetChanged();
        }
    }

    public void notifyItemChanged(int position) {
        if (mainAdapter != null) {
            mainAdapter.notifyItemChanged(position);
        }
    }

    void setMainAdapter(RecyclerView.Adapter<?> adapter) {
        this.mainAdapter = adapter;
    }

    /** Calls from ClassifyView (another package) into the adapter's protected hooks. */
    public static final class Binder {
        private Binder() {
        }

        public static <T, VH extends ViewHolder> void attach(SimpleAdapter<T, VH> adapter, RecyclerView.Adapter<?> main) {
            adapter.setMainAdapter(main);
        }

        public static <T, VH extends ViewHolder> VH create(SimpleAdapter<T, VH> adapter, ViewGroup parent) {
            return adapter.onCreateViewHolder(parent, 0);
        }

        @SuppressWarnings("unchecked")
        public static <T, VH extends ViewHolder> void bindMain(SimpleAdapter<T, VH> adapter, ViewHolder holder, int position) {
            adapter.onBindMainViewHolder((VH) holder, position);
        }

        @SuppressWarnings("unchecked")
        public static <T, VH extends ViewHolder> void bindSub(SimpleAdapter<T, VH> adapter, ViewHolder holder, int parent, int child) {
            adapter.onBindSubViewHolder((VH) holder, parent, child);
        }

        public static void click(SimpleAdapter<?, ?> adapter, View view, int parent, int child) {
            adapter.onItemClick(view, parent, child);
        }

        public static List<? extends List<?>> data(SimpleAdapter<?, ?> adapter) {
            return adapter.mData;
        }

        public static void moved(SimpleAdapter<?, ?> adapter, int from, int to) {
            adapter.onMoved(from, to);
        }
    }
}
