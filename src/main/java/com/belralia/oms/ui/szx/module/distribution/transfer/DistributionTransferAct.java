/*
 * Shows the transfer orders of the current stock area and sends a chosen order to the entry
 * screen. initPageData loads every order through Api.dbBillList and hands the list to the
 * inherited initPageData(list, resetName). refreshItem reloads the orders for one order's stock id
 * and key. actionEntry launches DistributionEntryBhYhAct with REQUEST_CODE_REFRESH. Each row's
 * colours and controls depend on the order's status value, while getType() and isDoing from the
 * parent shape both the requests and which controls appear.
 */
package com.belralia.oms.ui.szx.module.distribution.transfer;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionBhAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryBhYhAct;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.GrayTextView;

import java.util.List;

/**
 * 调拨单
 */
public class DistributionTransferAct extends DistributionBhAct<WmsVo.Order> {
    @Override
    protected void initParam() {
        super.initParam();
        // orderBy is 0 only when the wmsdbdGetOrder grant is exactly 1, and 1 for any other grant
        // value.
        orderBy = (config.getGrant("wmsdbdGetOrder") == 1) ? 0 : 1;
    }

    @Override
    protected BaseSelectAdapter<WmsVo.Order> initAdapter() {
        return new BaseSelectAdapter<WmsVo.Order>(R.layout.item_distribution_stock) {
            @Override
            protected void convert(BaseMyViewHolder helper, WmsVo.Order item) {
                LinearLayout ll_content = helper.getView(R.id.ll_content);
                // The whole row is greyed only when the status value is 2.
                ViewHelper.setGray(ll_content, item.getFStatusValue() == 2);
                helper.setText(R.id.tv_order, "单号：" + item.getFBillNo())
                        .setText(R.id.tv_worker_bh, "备货人：" + item.getFbhWorker())
                        .setText(R.id.tv_handler, item.getFWorker())
                        .setText(R.id.tv_handler_title, ("入库".equals(getTypeStr()) ? "收货" : getTypeStr()) + "人：")
                        .setText(R.id.tv_time, "下单：" + item.getFCreatetime())
                        .setText(R.id.tv_status, item.getFStatus())
                        .setText(R.id.tv_qty, String.format("品项：%s", item.getFItemsCount()));
                // The stocker line is hidden only for type 3.
                helper.setGone(R.id.tv_worker_bh, getType() == 3);
                GrayTextView tv_handler_title = helper.getView(R.id.tv_handler_title);
                View tv_handlerTitle_line = helper.getView(R.id.tv_handler_title_line);
                // Only status 1 gets the orange handler label with its underline. Every other
                // status gets a grey label, and its line is made INVISIBLE, so it keeps its space
                // and the layout does not shift.
                if (item.getFStatusValue() != 1) {
                    tv_handler_title.initTextColor(Color.parseColor("#666666"));
                    tv_handlerTitle_line.setVisibility(View.INVISIBLE);
                } else {
                    tv_handler_title.initTextColor(Color.parseColor("#FC8100"));
                    tv_handlerTitle_line.setVisibility(View.VISIBLE);
                }
                ImageView iv_select = helper.getView(R.id.iv_select);
                GrayTextView tv_status = helper.getView(R.id.tv_status);
                // Only status 0 leaves the select icon visible, with orange status text. Status 1
                // hides it and uses green, and any other status hides it and uses grey. A type-2
                // override follows after this.
                if (item.getFStatusValue() == 0) {
                    iv_select.setVisibility(View.VISIBLE);
                    tv_status.initTextColor(Color.parseColor("#FC8100"));
                } else if (item.getFStatusValue() == 1) {
                    iv_select.setVisibility(View.INVISIBLE);
                    tv_status.initTextColor(Color.parseColor("#81B826"));
                } else {
                    iv_select.setVisibility(View.INVISIBLE);
                    tv_status.initTextColor(Color.parseColor("#929394"));
                }
                //类型2 不可选择
                iv_select.setVisibility(getType() == 2 ? View.GONE : iv_select.getVisibility());
                // Views are recycled, so any colour filter left from an earlier bind is cleared
                // before the check icon is set.
                iv_select.clearColorFilter();
                // Two separate flags are used: isCheck picks the tick icon, and isSelect picks the
                // yellow or white card background.
                iv_select.setImageResource(item.isCheck() ? R.mipmap.ic_distribution_entry_select_1 : R.mipmap.ic_distribution_entry_select_2);
                ll_content.setBackgroundResource(item.isSelect() ? R.drawable.img_bg_yellow_1_10 : R.drawable.img_bg_white_10);
                // Clicks on these four views go through the adapter's child-click mechanism rather
                // than its item-click listener.
                helper.addOnClickListener(R.id.ll_content)
                        .addOnClickListener(R.id.iv_select)
                        .addOnClickListener(R.id.tv_handler)
                        .addOnClickListener(R.id.ll_handler);
            }
        };
    }

    @Override
    protected CharSequence getTitleStr() {
        CharSequence title = super.getTitleStr();
        // When the inherited title is empty, the title falls back to 调拨待 plus the type string, so
        // 出库 gives 调拨待出库.
        return TextUtils.isEmpty(title) ? "调拨待" + getTypeStr() : title;
    }

    @Override
    protected void initPageData(Runnable resetName, String orgName) {
        // User configuration is applied before the list request is built.
        setUserConfig();
        // The key argument is empty here, so the request covers the whole current area, whereas
        // refreshItem passes the order's own key and stock id.
        OkHttpHelper.request(Api.dbBillList(currentStockArea.getFAreaID(), "", getType(), isDoing),
                new NetCallBack<ResponseVo<List<WmsVo.Order>>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<List<WmsVo.Order>> response) {
                        initPageData(response.getData(), resetName);
                    }
                });
    }

    @Override
    protected void refreshItem(WmsVo.Order item) {
        // The reload uses the order's own stock id and key, and the response list goes to the
        // inherited refreshItem(list).
        OkHttpHelper.request(Api.dbBillList(getStockId(item), item.getFbhKey(), getType(), isDoing),
                new NetCallBack<ResponseVo<List<WmsVo.Order>>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<List<WmsVo.Order>> response) {
                        refreshItem(response.getData());
                    }
                });
    }

    @Override
    protected void actionEntry(WmsVo.Order item, List<WmsVo.Order> selectList, boolean showEtAmount, String btnName) {
        // A missing organisation name is filled from the intent's title extra before the order is
        // handed to the entry screen.
        if (TextUtils.isEmpty(item.getFOrgaName())) {
            item.setFOrgaName(getIntent().getStringExtra("title"));
        }
        // REQUEST_CODE_REFRESH lets this screen tell the entry screen's result apart when it
        // returns.
        DistributionEntryBhYhAct.action(getType(), showEtAmount, btnName, this.FQtyType, item, selectList, config, true, mActivity, REQUEST_CODE_REFRESH);
    }
}
