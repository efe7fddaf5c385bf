/*
 * Lists the delivery bills of one chosen site and opens each bill's barcode screen. The site is
 * kept in default shared preferences as JSON, restored in onCreate and replaced when the site
 * picker returns with request 1001. Tapping a row marks it selected, highlights it and opens
 * RfidCodeAct with request 1002. When that returns OK, only the selected row is fetched again and
 * redrawn. currentSelectPosition ties the selection to the row refreshed on return, and initPage
 * resets it whenever the whole list reloads.
 */
package com.belralia.oms.ui.szx.module.rfid;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.GrayTextView;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.smart.library.view.EmptyLayout;

import java.util.List;

public class RfidDeliveryAct extends ListRefreshAct<BaseAdapter<RfidVo.DeliveryItem>> {

    @BindView(R.id.tv_site)
    protected TextView tvSite;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    private BaseFilesVo site;
    /**
     * Index of the highlighted row, or -1 for none. It is checked against the list size before
     * each use, because the list can be reloaded.
     */
    private int currentSelectPosition = -1;

    @Override
    protected int getContentView() {
        return R.layout.act_rfid_delivery;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "配载单条码采集";
    }

    @Override
    protected BaseAdapter<RfidVo.DeliveryItem> initAdapter() {
        // Each card shows the date and bill number on two lines, plus trans name, site, car
        // number, quantity and status text. An FValue of 2 greys the card. The status colour has
        // one case for 0, one for 1 and one for anything else. The background follows isSelect,
        // which setSelect maintains.
        return new BaseAdapter<RfidVo.DeliveryItem>(R.layout.item_rfid_delivery) {
            @Override
            protected void convert(BaseMyViewHolder holder, RfidVo.DeliveryItem item) {
                holder.setText(R.id.tv_bill, String.format("%s\n单号：%s", item.getFDate(), item.getFBillNo()))
                        .setText(R.id.tv_bill_type, item.getFtranName())
                        .setText(R.id.tv_1, item.getFSite())
                        .setText(R.id.tv_2, item.getFCarNo())
                        .setText(R.id.tv_3, item.getFgetQty())
                        .setText(R.id.tv_status, item.getFStatus())
                ;
                LinearLayout ll_content = (LinearLayout) holder.getView(R.id.ll_content);
                ViewHelper.setGray(ll_content, item.getFValue() == 2);
                GrayTextView tvStatus = (GrayTextView) holder.getView(R.id.tv_status);
                if (item.getFValue() == 0) {
                    tvStatus.initTextColor(Color.parseColor("#FC8100"));
                } else if (item.getFValue() == 1) {
                    tvStatus.initTextColor(Color.parseColor("#81B826"));
                } else {
                    tvStatus.initTextColor(Color.parseColor("#929394"));
                }
                ll_content.setBackgroundResource(item.isSelect() ? R.drawable.img_bg_yellow_1_10 : R.drawable.img_bg_white_10);
            }
        };
    }

    @Override
    protected void initPage() {
        // Reset because a reload may change the rows, and an old index could then point at a
        // different bill.
        currentSelectPosition = -1;
        // Passes 0 where refreshItem passes a bill's FInterID. The callback gets elView so it can
        // show the loading and error states.
        OkHttpHelper.request(Api.zcxscanBillList(site.getFItemID(), 0), new NetCallBack<ResponseVo<List<RfidVo.DeliveryItem>>>(elView){
            @Override
            public void doSuccess(ResponseVo<List<RfidVo.DeliveryItem>> vo) {
                initData(vo.getData());
            }
        });
    }

    /**
     * Fetches one bill by id, copies the first returned row into the existing item with refresh
     * and redraws only that position. The item's isSelect flag is kept. A null or empty result
     * leaves the row untouched.
     */
    private void refreshItem(RfidVo.DeliveryItem item, int position) {
        OkHttpHelper.request(Api.zcxscanBillList(site.getFItemID(), item.getFInterID()), new NetCallBack<ResponseVo<List<RfidVo.DeliveryItem>>>(){
            @Override
            public void doSuccess(ResponseVo<List<RfidVo.DeliveryItem>> vo) {
                List<RfidVo.DeliveryItem> data = vo.getData();
                if (data != null && data.size() > 0) {
                    item.refresh(data.get(0));
                    listAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        TextViewUtils.setTextViewUnderLine(tvSite);
        // On a first run no site is stored, so "{}" is parsed instead. The list loads only when
        // the site's FItemID is positive; otherwise it shows the no-data state until a site is
        // picked.
        site = GsonUtils.getInstance().fromJson(SPManager.getDefaultPre().getString("RfidDeliveryAct_site", "{}"), FilesVo.class);
        tvSite.setText(site.getFName());
        if (site.getFItemID() > 0) {
            initPage();
        } else {
            elView.setErrorType(EmptyLayout.NODATA);
        }
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setSelect runs before launching so that currentSelectPosition names the row to
                // refresh when the barcode screen returns.
                setSelect(position);
                RfidCodeAct.action(listAdapter.getData().get(position), mActivity, 1002);
            }
        });
    }

    @Override
    @OnClick({R.id.ll_header, R.id.tv_top_more})
    public void onClick(View v) {
        // Tapping the header opens the site picker with 1001 as the request code, which
        // onActResultOK matches.
        if (v.getId() == R.id.ll_header) {
            FilesAct.action(5, -1, this, 1001);
        }
    }

    /**
     * Moves the highlight. It flags the new row, clears the old one, redraws all rows and scrolls
     * to the new one. For example, going from 2 to 5 sets row 5 to true and row 2 to false, and
     * tapping 5 again returns early. Out-of-range indexes skip the flag change but are still
     * stored.
     */
    public void setSelect(int position) {
        if (position == currentSelectPosition) {
            return;
        }
        if (position >= 0 && position < listAdapter.getData().size()) {
            listAdapter.getData().get(position).setSelect(true);
        }
        if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
            listAdapter.getData().get(currentSelectPosition).setSelect(false);
        }
        currentSelectPosition = position;
        listAdapter.notifyDataSetChanged();
        rvList.scrollToPosition(position);
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // 1001 carries the picked site in the "object" extra; it is saved to preferences so the
        // next launch restores it, and then the list reloads. 1002 refreshes only the selected
        // bill, whose status and count the barcode screen may have changed.
        switch (requestCode) {
            case 1001:
                site = (BaseFilesVo) data.getSerializableExtra("object");
                SPManager.getDefaultPreEditor().putString("RfidDeliveryAct_site", GsonUtils.getInstance().toJson(site)).apply();
                tvSite.setText(site.getFName());
                initPage();
                break;
            case 1002:
                if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
                    RfidVo.DeliveryItem deliveryItem = listAdapter.getData().get(currentSelectPosition);
                    refreshItem(deliveryItem, currentSelectPosition);
                }
            default:
                break;
        }
    }
}
