/*
 * A popup window that searches customers by a key and lists the matches. Each row can dial the
 * customer's phone or open ReportStrangeAct for that customer. The constructor binds the views,
 * sets up the list, and wires the close button and row listeners, and it must run before show.
 * show fetches results and only pops up when at least one result comes back. Whole-row taps go to
 * the listener the caller supplies, while taps on the phone and action texts are handled here.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.PhoneUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.List;

public class SearchPop extends PopupWindow {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Adapter holding the current search results. It is bound to rvList in the constructor and
     * refilled by each show call.
     */
    private BaseAdapter<CustomerVo.Strange> adapter;

    /**
     * Anchors the popup below view only after a non-empty response. The new data replaces the old
     * and the list scrolls back to the top. An empty result leaves the popup unchanged: no new
     * data and no call to showAsDropDown.
     */
    public void show(View view, String key) {
        OkHttpHelper.request(Api.visitbsbhOrgaList(key), new NetCallBack<ResponseVo<List<CustomerVo.Strange>>>() {
            @Override
            public void doSuccess(ResponseVo<List<CustomerVo.Strange>> vo) {
                if (vo.getData().size()>0){
                    adapter.setNewData(vo.getData());
                    rvList.scrollToPosition(0);
                    showAsDropDown(view);
                }
            }
        });
    }

    public SearchPop(View view, int width, int height, final Context mContext, final BaseQuickAdapter.OnItemClickListener listener) {
        super(view, width, height);
        ButterKnife.bind(this, view);
        // INPUT_METHOD_NEEDED lets the popup work with the soft keyboard.
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from being resized or panned while the
        // keyboard is shown.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.addItemDecoration(new DividerItemDecoration());
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adapter = new BaseAdapter<CustomerVo.Strange>(R.layout.item_visit_customer_strange) {
            @Override
            protected void convert(BaseMyViewHolder helper, CustomerVo.Strange item) {
                // Each row shows organisation, contact, phone, address, and creation time plus
                // biller, with labels prefixed to the middle three.
                helper.setText(R.id.tv_name, item.getOrganame())
                        .setText(R.id.tv_customer, "联系人：" + item.getAttacher())
                        .setText(R.id.tv_tel, "电话：" + item.getPhone())
                        .setText(R.id.tv_address, "地址：" + item.getAddress())
                        .setText(R.id.tv_des, item.getCreatetime() + "    " + item.getBiller());
                TextView tvTel = helper.getView(R.id.tv_tel);
                TextView tvAction = helper.getView(R.id.tv_action);
                // The phone and action texts are underlined and registered as child click targets,
                // so taps on them reach the child click listener below rather than the row
                // listener.
                TextViewUtils.setTextViewUnderLine(tvTel);
                TextViewUtils.setTextViewUnderLine(tvAction);
                helper.addOnClickListener(R.id.tv_tel)
                        .addOnClickListener(R.id.tv_action);
            }
        };
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's data list by position. Its creation time,
                // biller and organisation name become the date, saleman and customer-name extras
                // for ReportStrangeAct.
                CustomerVo.Strange item = SearchPop.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_action:
                        ReportStrangeAct.action(item.getCreatetime(), item.getBiller(), item.getOrganame(), mContext);
                        break;
                    case R.id.tv_tel:
                        PhoneUtils.callList(item.getPhone(), mContext);
                        break;
                }
            }
        });
        // The caller's listener receives taps on the rest of the row.
        adapter.setOnItemClickListener(listener);
    }
}
