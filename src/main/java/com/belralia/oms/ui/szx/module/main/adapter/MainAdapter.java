/*
 * Binds a grouped grid list in which each main position holds a list of ItemVo entries. A position
 * with several entries is drawn as one cell that shows every entry's image over a group
 * background, and a position with one entry is drawn as a plain cell. Sub-item binding fills a
 * single cell with one entry. Grid cells come from getView and the row layout from
 * onCreateViewHolder, and both binders read the shared mData list by position.
 */
package com.belralia.oms.ui.szx.module.main.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.landero.classify.simple.SimpleAdapter;
import com.landero.classify.simple.widget.InsertAbleGridView;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.module.main.vo.ItemVo;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;

import java.util.List;

public class MainAdapter extends SimpleAdapter<ItemVo, MainAdapter.ViewHolder> {

    public MainAdapter(List<List<ItemVo>> mData) {
        super(mData);

    }
    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public View getView(ViewGroup parent, View convertView, int parentPosition, int childPosition) {
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_inner, parent, false);
        } else {
            view = convertView;
        }
        return view;
    }

    @Override
    protected void onBindMainViewHolder(ViewHolder holder, int position) {
        super.onBindMainViewHolder(holder, position);
        // Walks only as many grid children as the group has entries, and skips a child that comes
        // back null without loading an image for it.
        for (int i = 0; i < getSubItemCount(position); i++) {
            ViewGroup group = (ViewGroup) holder.insertAbleGridView.getChildAt(i);
            if (group != null) {
                ImageView iv = group.findViewById(R.id.iv_img);
                ImgLoad.loadImg(mData.get(position).get(i).getFImageUrl(), iv,R.mipmap.ic_files_default);
            }
        }
        // The background is reset to transparent first because holders are recycled, so a row that
        // once showed a group would otherwise keep the group background after being rebound to a
        // single entry.
        holder.insertAbleGridView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With three entries the title is the first entry's parent caption (empty if it has no
        // parent) and the group background is drawn; with one entry the title is that entry's own
        // caption; with none the title is cleared.
        if (getSubItemCount(position) > 1) {
            ItemVo vo = mData.get(position).get(0);
            holder.tvName.setText(vo.getParent() != null ? vo.getParent().getFCaption():"");

            holder.insertAbleGridView.setBackgroundDrawable(holder.insertAbleGridView.getmBagDrawable());
        } else if (getSubItemCount(position) == 1) {
            holder.tvName.setText(mData.get(position).get(0).getFCaption());
        } else {
            holder.tvName.setText("");
        }
    }

    @Override
    protected void onBindSubViewHolder(ViewHolder holder, int parentPosition, int childPosition) {
        super.onBindSubViewHolder(holder, parentPosition, childPosition);
        // A sub-item row shows one entry, so only the first grid child gets its image and caption.
        ViewGroup group = (ViewGroup) holder.insertAbleGridView.getChildAt(0);
        ImageView iv = group.findViewById(R.id.iv_img);
        ItemVo vo = mData.get(parentPosition).get(childPosition);
        ImgLoad.loadImg(vo.getFImageUrl(), iv,R.mipmap.ic_files_default);
        holder.tvName.setText(vo.getFCaption());
    }

    @Override
    protected void onMoved(int fromParentPosition, int toParentPosition) {

    }

    @Override
    protected void onSubMoved(List<ItemVo> dragItemList, int fromChildPosition, int toChildPosition) {

    }

    @Override
    protected void onItemClick(View view, int parentPosition, int childPosition) {
        Toast.makeText(view.getContext(), "parentIndex: " + parentPosition + "\nindex: " + childPosition, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChangeTitle(String title, int position) {

    }


    public static class ViewHolder extends SimpleAdapter.ViewHolder {
        private InsertAbleGridView insertAbleGridView;
        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            insertAbleGridView = itemView.findViewById(R.id.insertAbleGridView);
            tvName = itemView.findViewById(R.id.tv_title);
        }
    }


}
