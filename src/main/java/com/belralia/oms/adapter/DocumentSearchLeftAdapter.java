/*
 * Shows one text cell per document row, with white and grey row backgrounds taking turns. Every
 * row takes its cell settings from the first entry of structList. setView hides the cell when that
 * entry's width is 0. Otherwise setView sizes the cell as a share of the screen width and aligns
 * it through setGrity. setData picks which of the row's twenty FCol values to show from the
 * entry's field name. structList must hold at least one entry whenever getView runs.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.BillStructBean;
import com.belralia.oms.bean.DocumentSearchBean;
import com.smart.library.util.DeviceUtils;

import java.util.List;

public class DocumentSearchLeftAdapter extends BaseAdapter {

    /**
     * Rows to show; its size is the row count, and getItem indexes it directly.
     */
    private List<DocumentSearchBean.DocumentData> mList;
    /**
     * Column definitions; only the entry at index 0 is ever read.
     */
    private List<BillStructBean.BillStructData> structList;
    private LayoutInflater inflater;
    private Context mContext;

    public DocumentSearchLeftAdapter(List<DocumentSearchBean.DocumentData> mList, List<BillStructBean.BillStructData> structList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        this.structList = structList;
        // Built once from the given context and reused for every newly created row.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and do not stay fixed if rows
        // move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflate and look up child views only for a new row; a recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_document_search_left, null);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_document_search_left_num);
            holder.llBg = (LinearLayout) convertView.findViewById(R.id.ll_document_search_left_bg);
            holder.vLine = convertView.findViewById(R.id.v_document_search_left_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Even positions get the white drawable and odd ones the grey, e.g. 0 white, 1 grey, 2
        // white.
        if (position % 2 == 0) {
            holder.llBg.setBackgroundResource(R.drawable.document_search_select_white);
        } else {
            holder.llBg.setBackgroundResource(R.drawable.document_search_select_grey);
        }
        // Every row uses the same first structure entry; an empty structList throws
        // IndexOutOfBoundsException here.
        BillStructBean.BillStructData billStructData = structList.get(0);
        setView(billStructData, holder.tvNum);
        // The structure's field name chooses the value, e.g. "FCol3" shows this row's getFCol3().
        holder.tvNum.setText(setData(billStructData.getFName(), mList.get(position)));
        // Set on every bind because a recycled TextView keeps the line count of the row it showed
        // before.
        if (mList.get(position).getLine() == 2) {
            holder.tvNum.setLines(2);
        } else {
            holder.tvNum.setLines(1);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView tvNum;
        public View vLine;
        public LinearLayout llBg;
    }

    /**
     * 设置样式
     *
     * @param billStructData
     * @param view
     */
    public void setView(BillStructBean.BillStructData billStructData, TextView view) {
        // Width 0 marks the column as hidden, and GONE stops it from taking up space.
        if (billStructData.getFWidth() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // Colour and size are set again on each bind so recycled cells match.
            view.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
            view.setTextSize(14);
            int width = DeviceUtils.getScreenWidth();
            // The TextView's layout params must be LinearLayout.LayoutParams, or the cast throws
            // ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Width is the screen width times FWidth times 0.006, cut down to an int: with a
            // screen width of 1080 and FWidth 100, 1080 × 0.6 = 648 px.
            lp.width = (int) (width * (billStructData.getFWidth() * 0.006f));
            view.setLayoutParams(lp);
            setGrity(billStructData.getFAlign(), view);
        }
    }

    /**
     * 设置对齐方式
     *
     * @param align
     * @param view
     */
    private void setGrity(String align, TextView view) {
        // "1" aligns left, "7" aligns right and "4" centres. Any other code leaves the view's
        // current gravity unchanged, and a null align throws.
        if (align.equals("1")) {
            view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (align.equals("7")) {
            view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else if (align.equals("4")) {
            view.setGravity(Gravity.CENTER);
        }
    }

    /**
     * 根据结构名称获取数据
     *
     * @param content
     * @param data
     * @return
     */
    private String setData(String content, DocumentSearchBean.DocumentData data) {
        String getData;
        // Exact, case-sensitive matches on "FCol1" to "FCol20"; a null name throws
        // NullPointerException.
        if (content.equals("FCol1")) {
            getData = data.getFCol1();
        } else if (content.equals("FCol2")) {
            getData = data.getFCol2();
        } else if (content.equals("FCol3")) {
            getData = data.getFCol3();
        } else if (content.equals("FCol4")) {
            getData = data.getFCol4();
        } else if (content.equals("FCol5")) {
            getData = data.getFCol5();
        } else if (content.equals("FCol6")) {
            getData = data.getFCol6();
        } else if (content.equals("FCol7")) {
            getData = data.getFCol7();
        } else if (content.equals("FCol8")) {
            getData = data.getFCol8();
        } else if (content.equals("FCol9")) {
            getData = data.getFCol9();
        } else if (content.equals("FCol10")) {
            getData = data.getFCol10();
        } else if (content.equals("FCol11")) {
            getData = data.getFCol11();
        } else if (content.equals("FCol12")) {
            getData = data.getFCol12();
        } else if (content.equals("FCol13")) {
            getData = data.getFCol13();
        } else if (content.equals("FCol14")) {
            getData = data.getFCol14();
        } else if (content.equals("FCol15")) {
            getData = data.getFCol15();
        } else if (content.equals("FCol16")) {
            getData = data.getFCol16();
        } else if (content.equals("FCol17")) {
            getData = data.getFCol17();
        } else if (content.equals("FCol18")) {
            getData = data.getFCol18();
        } else if (content.equals("FCol19")) {
            getData = data.getFCol19();
        } else if (content.equals("FCol20")) {
            getData = data.getFCol20();
        } else {
            // Any other name shows a fixed placeholder text, so a mismatched structure still
            // renders.
            getData = "未设置该列值";
        }
        return getData;
    }
}
