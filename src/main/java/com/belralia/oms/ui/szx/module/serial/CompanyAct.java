/*
 * Loads a refreshable list of counterparty entries for a date and an order type, then returns the
 * one the user taps to the caller as an activity result. action builds the launch intent, and
 * onCreate reads its extras, attaches the tap handler and calls initPage. initPage passes the
 * network result to initData, which fills the adapter. The row at the caller's earlier index is
 * drawn selected.
 */
package com.belralia.oms.ui.szx.module.serial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public class CompanyAct extends ListRefreshAct<BaseAdapter<ValueVo>> {
    private String date;
    private int orderType;
    private int selectPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are assigned before super.onCreate, so the fields already hold them during
        // the base setup. selectPosition defaults to -1 when absent.
        selectPosition = getIntent().getIntExtra("selectPosition", -1);
        date = getIntent().getStringExtra("date");
        orderType = getIntent().getIntExtra("orderType", -1);
        super.onCreate(savedInstanceState);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ValueVo item = listAdapter.getData().get(position);
                Intent intent = new Intent();
                // This cast needs ValueVo to be Parcelable, or a ClassCastException is thrown on
                // tap. The index is the row's place in the current adapter data, and the caller
                // can pass it back as selectPosition on the next launch.
                intent.putExtra("selectCompany", (Parcelable) item);
                intent.putExtra("selectCompanyPosition", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        initPage();
    }

    @Override
    protected String getTitleStr() {
        return "往来单位";
    }

    @Override
    protected BaseAdapter<ValueVo> initAdapter() {
        return new BaseAdapter<ValueVo>(R.layout.item_text) {
            @Override
            protected void convert(BaseMyViewHolder helper, ValueVo item) {
                TextView view = helper.getView(R.id.tv_name);
                view.setText(item.getFValue2());
                // Only the row whose adapter position equals selectPosition from the launch intent
                // gets the selected state.
                view.setSelected(helper.getAdapterPosition() == selectPosition);
            }
        };
    }

    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.listCompany(date, orderType), new NetCallBack<ResponseVo<List<ValueVo>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<ValueVo>> result) {
                initData(result.getData());
            }
        });
    }

    /**
     * The pick reaches the caller's onActivityResult for requestCode under "selectCompany" and
     * "selectCompanyPosition". The extra keys set here must match the ones onCreate reads.
     */
    public static void action(int selectPosition, String date, int orderType, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CompanyAct.class);
        intent.putExtra("selectPosition", selectPosition);
        intent.putExtra("date", date);
        intent.putExtra("orderType", orderType);
        activity.startActivityForResult(intent, requestCode);
    }
}
