package com.belralia.oms.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.ProductImageBean;
import com.belralia.oms.helper.OnDragVHListener;
import com.belralia.oms.helper.OnItemMoveListener;
import com.smart.library.util.FrescoUtils;

import java.util.List;

/**
 * Thumbnail strip of a product's images. When the images are editable ("1"), a slot after the
 * last image adds images; in edit mode that slot is hidden, each image shows a drag handle and
 * touching an image starts dragging it to a new place. The new order is read through getEdit.
 * Taps outside edit mode are reported with the tapped index, the add slot's index being the
 * number of images.
 */
public class UpLoadGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private LayoutInflater inflater;
    private ItemTouchHelper itemTouchHelper;
    /**
     * The screen's own list; moves reorder it in place.
     */
    private List<ProductImageBean.ImageData> mList;
    private boolean editable;
    private boolean isEditMode = false;
    private OnMyChannelItemClickListener listener;

    /**
     * itemId is the product the images belong to; the screen itself sends the new order for it.
     */
    public UpLoadGridAdapter(Activity context, ItemTouchHelper itemTouchHelper, List<ProductImageBean.ImageData> list,
                             String itemId, String editable) {
        this.inflater = LayoutInflater.from(context);
        this.itemTouchHelper = itemTouchHelper;
        this.mList = list;
        this.editable = "1".equals(editable);
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the drag handles and hides the add slot.
     */
    public void startEditMode() {
        isEditMode = true;
        notifyDataSetChanged();
    }

    /**
     * Hides the drag handles and shows the add slot again.
     */
    public void cancelEditMode() {
        isEditMode = false;
        notifyDataSetChanged();
    }

    /**
     * The images in their current order.
     */
    public List<ProductImageBean.ImageData> getEdit() {
        return mList;
    }

    private boolean hasAddSlot() {
        return editable && !isEditMode;
    }

    @Override
    public int getItemCount() {
        int size = mList == null ? 0 : mList.size();
        return hasAddSlot() ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasAddSlot() && position == getItemCount() - 1) {
            return TYPE_ADD;
        }
        return TYPE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            View view = inflater.inflate(R.layout.item_upload_grid_add, parent, false);
            final AddViewHolder holder = new AddViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, position);
                    }
                }
            });
            return holder;
        }
        View view = inflater.inflate(R.layout.item_upload_grid, parent, false);
        final ImageViewHolder holder = new ImageViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (!isEditMode && listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, position);
                }
            }
        });
        // In edit mode a touch on an image picks it up for dragging.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isEditMode && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    itemTouchHelper.startDrag(holder);
                }
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            imageHolder.ivImage.setImageURI(FrescoUtils.setUri(mList.get(position).getFSmallUrl()));
            imageHolder.ivDrag.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= mList.size() || toPosition >= mList.size()) {
            return;
        }
        ProductImageBean.ImageData item = mList.remove(fromPosition);
        mList.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        SimpleDraweeView ivImage;
        ImageView ivDrag;

        ImageViewHolder(View itemView) {
            super(itemView);
            ivImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_item_upload_grid_image);
            ivDrag = (ImageView) itemView.findViewById(R.id.iv_item_upload_grid_drag);
        }

        @Override
        public void onItemSelected() {
            // The picked-up image is drawn slightly larger while it is dragged.
            itemView.setScaleX(1.1f);
            itemView.setScaleY(1.1f);
        }

        @Override
        public void onItemFinish() {
            itemView.setScaleX(1f);
            itemView.setScaleY(1f);
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAdd;

        AddViewHolder(View itemView) {
            super(itemView);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_item_upload_grid_add);
        }
    }

    /**
     * Told the index of a tapped thumbnail, or the image count for the add slot.
     */
    public interface OnMyChannelItemClickListener {
        void onItemClick(View view, int position);
    }
}
