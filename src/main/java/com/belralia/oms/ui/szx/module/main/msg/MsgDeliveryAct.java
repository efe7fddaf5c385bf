/*
 * Lists delivery notices from Api.actionSh, filtered by the search box text and paged through
 * pageNo, and marks each row as read or unread. Typing restarts a delayed search, and tapping a
 * row marks it read locally and opens CustomerReportDetailActivity. Tapping the underlined tv_car
 * number copies it to the clipboard, and the top-right text asks the server to set the read status
 * before the list reloads. Every reload goes through initPage, which resets pageNo to 0 and
 * replaces the list, while loadMorePage appends results for the same search text.
 */
package com.belralia.oms.ui.szx.module.main.msg;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ResUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;

import java.util.List;
import com.belralia.oms.ui.szx.Constant;

public class MsgDeliveryAct extends ListRefreshAct<BaseAdapter<MsgVo.DeliveryVo>> {
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.et_search)
    XEditText etSearch;

    @Override
    protected String getTitleStr() {
        return "发货通知";
    }

    @Override
    protected int getContentView() {
        return R.layout.act_msg_order;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    @Override
    protected BaseAdapter<MsgVo.DeliveryVo> initAdapter() {
        return new BaseAdapter<MsgVo.DeliveryVo>(R.layout.item_msg_delivery) {
            @Override
            protected void convert(BaseMyViewHolder helper, MsgVo.DeliveryVo item) {
                // The amount is formatted through %s with a leading yen sign, so 12.5 is shown as
                // ¥12.5.
                helper.setText(R.id.tv_time, item.getFCreateTime())
                        .setText(R.id.tv_name, item.getFOrgaName())
                        .setText(R.id.tv_money, String.format("¥%s", item.getFAmount()))
                        .setText(R.id.tv_amount, item.getFQty())
                        .setText(R.id.tv_amount_aux, item.getFAuxQty())
                        .setText(R.id.tv_driver, item.getFHydw())
                        .setText(R.id.tv_order_no, item.getFBillNo());
                // Registering tv_car here is what lets the item-child listener in onCreate receive
                // its taps.
                helper.addOnClickListener(R.id.tv_car);
                TextView tvCar = helper.getView(R.id.tv_car);
                TextViewUtils.setTextViewUnderLine(tvCar);
                tvCar.setText(item.getFHyBillNo());

                FrameLayout flContent = helper.getView(R.id.fl_content);
                ImageView iv = helper.getView(R.id.iv_status);
                // Unread rows (FRead 0) show the unread icon in full color, and read rows clear it
                // and are grayed; the row click sets FRead to 1 and rebinds, which moves a row
                // into the read look.
                if (item.getFRead() == 0) {
                    iv.setImageResource(R.mipmap.ic_msg_order_3);
                    ViewHelper.setGray(flContent, false);
                } else {
                    iv.setImageDrawable(null);
                    ViewHelper.setGray(flContent, true);
                }
            }
        };
    }

    @Override
    protected void loadMorePage() {
        // Sends the current trimmed search text so later pages stay within the same filter.
        OkHttpHelper.request(Api.actionSh(etSearch.getTrimmedString(), pageNo), new NetCallBack<ResponseVo<List<MsgVo.DeliveryVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<MsgVo.DeliveryVo>> result) {
                addData(result.getData());
            }
        });
    }

    @Override
    protected void initPage() {
        // Page counting restarts from 0 on every search, refresh or read-status change, and only
        // this first-page request passes elView to the callback.
        pageNo = 0;
        OkHttpHelper.request(Api.actionSh(etSearch.getTrimmedString(), pageNo), new NetCallBack<ResponseVo<List<MsgVo.DeliveryVo>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<MsgVo.DeliveryVo>> result) {
                initData(result.getData());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTopMore.setText("标记已读");

        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text containing an apostrophe starts no search and leaves any pending one in
                // place.
                if (s.toString().contains("'")) {
                    return;
                }

                // Cancels the previous pending search so only the last change within
                // Constant.SEARCH_DELAY reloads the list: typing a, b and c quickly gives one
                // request for abc.
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        initPage();
                    }
                };
                searchHandler.postDelayed(searchRunnable, Constant.SEARCH_DELAY);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MsgVo.DeliveryVo vo = listAdapter.getItem(position);
                // The read flag is set on the local item only and the row is rebound at once, so
                // it grays out without fetching the list again.
                vo.setFRead(1);
                listAdapter.notifyItemChanged(position);

                CustomerReportDetailActivity.goActivity(mActivity,""+vo.getFInterID(),vo.getFTrantype(),position,0,false);
            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MsgVo.DeliveryVo vo = listAdapter.getItem(position);
                if (view.getId() == R.id.tv_car) {
                    ResUtils.copyToClipboard(vo.getFHyBillNo());
                }
            }
        });

        initPage();
    }

    private Runnable searchRunnable;
    /**
     * Created with the activity before onCreate runs and bound to the looper of the thread that
     * builds the activity, so searchRunnable runs initPage on that thread.
     */
    private final Handler searchHandler = new Handler();

    @OnClick({R.id.tv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_more:
                // Sends code 2222, the same code MsgAct routes to this screen, and reloads from
                // the first page only once the request succeeds.
                OkHttpHelper.request(Api.msgSetReadStatus(2222), new NetCallBack<ResponseVo>() {
                    @Override
                    public void doSuccess(ResponseVo result) {
                        initPage();
                    }
                });
                break;
        }
    }

}
