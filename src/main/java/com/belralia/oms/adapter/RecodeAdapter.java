/*
 * Lists attendance records. Each row shows a time text from FValue1 and a grid of photos from
 * FValue2, filled by a new RecodeImageAdapter. Tapping a photo copies every photo URL of that
 * record into ProductImageBean.ImageData entries and opens LargerImageActivity at the tapped
 * index. The grid's click listener is replaced on every bind, so it always refers to the record
 * the row currently shows.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.AttendanceRecodeBean;
import com.belralia.oms.bean.ProductImageBean;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.smart.library.util.IntentUtil;
import com.smart.library.view.NewGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecodeAdapter extends BaseAdapter {

    private List<AttendanceRecodeBean.RecodeData> mList;
    private Context mContext;
    private LayoutInflater inflater;

    public RecodeAdapter(List<AttendanceRecodeBean.RecodeData> list, Context context) {
        this.mList = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_attendance_recode, null);

            holder.tvTime = (TextView) view
                    .findViewById(R.id.tv_item_recode_image_time);
            holder.gridIcon = (NewGridView) view
                    .findViewById(R.id.grid_item_recode_image_list);


            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Declared final so the grid listener captures this record, not whichever record the
        // recycled row shows later.
        final AttendanceRecodeBean.RecodeData bean = mList.get(i);
        holder.tvTime.setText(bean.getFValue1());
        // A new grid adapter is built on every bind, so a recycled grid never shows the previous
        // record's photos.
        RecodeImageAdapter adapter = new RecodeImageAdapter(bean.getFValue2(), mContext);
        holder.gridIcon.setAdapter(adapter);

        holder.gridIcon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<ProductImageBean.ImageData> imageList = new ArrayList<ProductImageBean.ImageData>();
                Bundle bundle = new Bundle();
                // The photo list is read at click time from the captured record. An empty list
                // gives the viewer an empty list.
                List<AttendanceRecodeBean.RecodeImageData> photos = bean.getFValue2();
                int size = photos.size();
                for (int j = 0; j < size; j++) {
                    ProductImageBean.ImageData image = new ProductImageBean.ImageData();
                    // The same URL fills both the big and small fields, because a record photo has
                    // only one URL.
                    image.setFBigUrl(photos.get(j).getFImageUrl());
                    image.setFSmallUrl(photos.get(j).getFImageUrl());
                    imageList.add(image);
                }
                bundle.putSerializable("imageList", (Serializable) imageList);
                // Tapping the second photo sends position 1, so the viewer opens on that photo
                // within the record's full photo list.
                bundle.putInt("position", i);
                IntentUtil.mStartActivityWithBundle(mContext, LargerImageActivity.class, bundle);
            }
        });
        return view;
    }


    class ViewHolder {
        public TextView tvTime;
        public NewGridView gridIcon;
    }

}
