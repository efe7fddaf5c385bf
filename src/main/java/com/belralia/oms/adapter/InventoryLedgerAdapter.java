/*
 * Binds a list of bill rows to ledger list items that show in, out and end quantities plus one
 * more text column, reusing inflated rows through a holder kept in the view tag. getView inflates
 * a row only when no recycled view is given and then sets the three quantity columns to equal
 * fixed widths taken from the screen width. On every call it sets a zebra background and picks one
 * or two text lines from the length of the quantity strings. The layout-parameter fields and the
 * current-row field are shared by all calls and overwritten each time.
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
import com.belralia.oms.bean.CustomerBillBean;
import com.smart.library.util.DeviceUtils;

import java.util.List;

public class InventoryLedgerAdapter extends BaseAdapter {
    private List<CustomerBillBean.BillData> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Holds the row most recently bound; it is assigned and read only within a single getView
     * call.
     */
    private CustomerBillBean.BillData documentData;
    /**
     * These three fields hold the params of the most recently inflated row and are replaced on
     * each inflation.
     */
    private LinearLayout.LayoutParams lpIn;
    private LinearLayout.LayoutParams lpEnd;
    private LinearLayout.LayoutParams lpOut;

    public InventoryLedgerAdapter(List<CustomerBillBean.BillData> list, Context context) {
        mList = list;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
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
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_inventory_ledger, null);
            holder.tvQutyIn = (TextView) view.findViewById(R.id.tv_item_inventory_ledger_quty_in);
            holder.tvQutyOut = (TextView) view.findViewById(R.id.tv_item_inventory_ledger_quty_out);
            holder.tvQutyEnd = (TextView) view.findViewById(R.id.tv_item_inventory_ledger_quty_end);
            holder.tvQutyExp = (TextView) view.findViewById(R.id.tv_item_inventory_ledger_exp);
            holder.llBg = (LinearLayout) view.findViewById(R.id.ll_item_inventory_ledger_bg);
            lpIn = (LinearLayout.LayoutParams) holder.tvQutyIn.getLayoutParams();
            lpEnd = (LinearLayout.LayoutParams) holder.tvQutyEnd.getLayoutParams();
            lpOut = (LinearLayout.LayoutParams) holder.tvQutyOut.getLayoutParams();
            // Each of the three columns gets a third of the screen width left after subtracting
            // 96dp in pixels; if that conversion gives 288px, a 1080px-wide screen yields (1080 -
            // 288) / 3 = 264px per column.
            int with = (int) ((DeviceUtils.getScreenWidth() - DeviceUtils.dipToPx(96.0F)) / 3.0F);
            lpIn.width = with;
            lpOut.width = with;
            lpEnd.width = with;
            lpIn.gravity = Gravity.CENTER;
            lpOut.gravity = Gravity.CENTER;
            lpEnd.gravity = Gravity.CENTER;
            holder.tvQutyIn.setLayoutParams(lpIn);
            holder.tvQutyEnd.setLayoutParams(lpEnd);
            holder.tvQutyOut.setLayoutParams(lpOut);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Even positions are white and odd ones use List_bg, so position 0 is white and 1 is
        // shaded; this runs on every bind because a recycled row may still carry the other colour.
        if (i % 2 == 0) {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
        }
        documentData = mList.get(i);

        // If any of the three quantity strings is longer than 9 characters, for example
        // "1234567890", all four text views get two lines so the row's columns stay level; the
        // else branch resets to one line because a recycled row keeps its previous line count.
        if (documentData.getFInQty().length() > 9 || documentData.getFOutQty().length() > 9 || documentData.getFEndQty().length() > 9) {
            holder.tvQutyIn.setLines(2);
            holder.tvQutyOut.setLines(2);
            holder.tvQutyEnd.setLines(2);
            holder.tvQutyExp.setLines(2);
        } else {
            holder.tvQutyIn.setLines(1);
            holder.tvQutyOut.setLines(1);
            holder.tvQutyEnd.setLines(1);
            holder.tvQutyExp.setLines(1);
        }
        holder.tvQutyIn.setText(documentData.getFInQty());
        holder.tvQutyOut.setText(documentData.getFOutQty());
        holder.tvQutyEnd.setText(documentData.getFEndQty());
        holder.tvQutyExp.setText(documentData.getFExp());
        return view;
    }

    class ViewHolder {
        public TextView tvQutyIn;
        public TextView tvQutyOut;
        public TextView tvQutyEnd;
        public TextView tvQutyExp;
        public LinearLayout llBg;
    }
}
