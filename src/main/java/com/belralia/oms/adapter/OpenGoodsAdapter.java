/*
 * Binds a list of OpenYdhBean.OpenDeviceData rows to item_open_goods, showing each machine ID, its
 * memo and a check icon for its in-use state. Tapping the check area calls setOpne, which sends
 * the requested state to the server and, on success, flips FInUse in the shared list and redraws.
 * Tapping the memo opens EditRemarkActivity with the row's memo, machine ID, orgaid and inused.
 * Each row's position is stored as a tag on its clickable views, so the handlers read the row that
 * a recycled view currently shows.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.bean.OpenYdhBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.data.EditRemarkActivity;
import com.belralia.oms.ui.data.OpenGoodsActivity;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import java.util.List;

public class OpenGoodsAdapter extends BaseAdapter {

    /**
     * Held by reference from the caller. setOpne changes entries in place, so the caller sees the
     * new FInUse values.
     */
    private List<OpenYdhBean.OpenDeviceData> mList;
    private Context mContext;
    /**
     * Scratch reference to the row being bound. It is overwritten on every getView call and is not
     * read by the click handlers.
     */
    private OpenYdhBean.OpenDeviceData openDeviceData;
    private LayoutInflater inflater;
    private OpenGoodsActivity ac;
    /**
     * orgaid goes into the setOpen request and to EditRemarkActivity. inused is only passed on to
     * EditRemarkActivity.
     */
    private String orgaid,inused;
    private UserBean userBean;

    public OpenGoodsAdapter(List<OpenYdhBean.OpenDeviceData> list, Context context,
                            OpenGoodsActivity ac, String orgaid, String inused) {
        // Login data is read once, here. Its HTTP base URL and ydhid are reused for every toggle
        // request this adapter sends.
        userBean = DataStorage.getLoginData(context);
        this.mList = list;
        this.mContext = context;
        this.ac = ac;
        this.orgaid = orgaid;
        this.inused = inused;
        this.inflater = LayoutInflater.from(context);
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_open_goods, null);

            holder.tvDevice = (TextView) view.findViewById(R.id.tv_item_open_device_id);
            holder.tvRemark = (TextView) view.findViewById(R.id.edit_item_open_device_rremark);
            holder.ivIsOpen = (ImageView) view.findViewById(R.id.iv_item_open_is_use);
            holder.llOpen = (LinearLayout) view.findViewById(R.id.ll_item_open_is_use);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Tags are reset on every bind, not only on inflate, because a recycled view may have
        // shown another position. Both listeners read these tags at click time.
        holder.tvRemark.setTag(position);
        holder.llOpen.setTag(position);

        openDeviceData = mList.get(position);
        holder.tvDevice.setText(openDeviceData.getFMachineID());
        holder.tvRemark.setText(openDeviceData.getFMemo());
        // The icon's tag holds the opposite of the current state, which is the value to request on
        // a tap. For example, FInUse "1" shows the checked icon and stores "0", so a tap asks the
        // server to turn the machine off.
        if (openDeviceData.getFInUse().equals("1")) {
            holder.ivIsOpen.setBackgroundResource(R.drawable.iv_login_remember);
            holder.ivIsOpen.setTag("0");
        } else {
            holder.ivIsOpen.setBackgroundResource(R.drawable.iv_login_not_remember);
            holder.ivIsOpen.setTag("1");
        }

        // The listener is replaced on each bind. It captures the holder, not the position, so it
        // always uses the tags written above.
        holder.llOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setOpne(mList.get((Integer) holder.llOpen.getTag()).getFMachineID(),
                        (Integer) holder.llOpen.getTag(), (String) holder.ivIsOpen.getTag());
            }
        });

        // 备注
        holder.tvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditRemarkActivity.goActivity(ac, mList.get((Integer) holder.tvRemark.getTag())
                        .getFMemo(), orgaid, inused, mList.get((Integer) holder.tvRemark.getTag()).getFMachineID());
            }
        });

        return view;
    }

    class ViewHolder {

        public ImageView ivIsOpen;
        public LinearLayout llOpen;
        public TextView tvRemark, tvDevice;

    }

    /**
     * openIs is sent as the target state. position selects the list entry to flip once the server
     * confirms.
     */
    private void setOpne(final String mechineId, final int position, String openIs) {

        // The full URL is the user's base URL followed by the path that DataAPI.setOpen builds
        // from ydhid, orgaid, the target state and the machine ID.
        String url = userBean.getHttpUrl() + DataAPI.setOpen(userBean.getYdhid(), orgaid, openIs, mechineId);
        Log.e("开通云订货机器号打钩", url);

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // Errors are only printed. The list is left unchanged, so the icon keeps showing
                // the old state.
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean bean) {
                // On success the local FInUse is toggled, not set from openIs. Any value other
                // than "1" becomes "1".
                if (bean.getSuccess().equals("1")) {
                    if (mList.get(position).getFInUse().equals("1")) {
                        mList.get(position).setFInUse("0");
                    } else {
                        mList.get(position).setFInUse("1");
                    }
                    // Redrawing rebinds the rows, which swaps the icon and resets the ivIsOpen tag
                    // to the next value to request.
                    notifyDataSetChanged();
                } else {
                    // Any success value other than "1" shows the server's message and leaves the
                    // row as it was.
                    ToastUtil.showToast(mContext, bean.getMessage());
                }
            }
        });


    }


}
