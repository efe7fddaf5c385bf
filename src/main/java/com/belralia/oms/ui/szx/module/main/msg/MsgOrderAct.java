/*
 * Shows a searchable, pageable list of new-order notices fetched with Api.actionOrderBill, and
 * opens the report detail screen for a tapped row. The base list activity calls initAdapter,
 * initPage and loadMorePage. initPage resets pageNo to 0 and replaces the rows, while loadMorePage
 * appends. Both send the trimmed search text, and edits are debounced through searchHandler by
 * Constant.SEARCH_DELAY. The top-right text view sends a mark-read request through
 * Api.msgSetReadStatus and reloads the first page once it succeeds.
 */
package com.belralia.oms.ui.szx.module.main.msg;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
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
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;

import java.util.List;
import com.belralia.oms.ui.szx.Constant;

/**
 * 新订单通知
 */

public class MsgOrderAct extends ListRefreshAct<BaseAdapter<MsgVo.OrderVo>> {

    @BindView(R.id.et_search)
    XEditText etSearch;
    /**
     * Bound together with its click handler by MsgOrderAct_ViewBinding. The label is set in
     * onCreate.
     */
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    /**
     * Created with the constructing thread's looper and shared by all edits, so each edit can
     * cancel the previous pending search.
     */
    private final Handler searchHandler = new Handler();
    private Runnable searchRunnable;

    @Override
    protected int getContentView() {
        return R.layout.act_msg_order;
    }

    @Override
    protected String getTitleStr() {
        return "新订单通知";
    }


    @Override
    protected BaseAdapter<MsgVo.OrderVo> initAdapter() {
        return new BaseAdapter<MsgVo.OrderVo>(R.layout.item_msg_order) {
            @Override
            protected void convert(BaseMyViewHolder helper, MsgVo.OrderVo vo) {
                // The amount and the cause go through String.format with %s, so a null value
                // prints as the text "null" after the prefix.
                helper.setText(R.id.tv_time, vo.getFCreateTime())
                        .setText(R.id.tv_name, vo.getFOrgaName())
                        .setText(R.id.tv_money, String.format("¥%s", vo.getFAmount()))
                        .setText(R.id.tv_amount, vo.getFQty())
                        .setText(R.id.tv_amount_aux, vo.getFAuxQty())
                        .setText(R.id.tv_order_no, vo.getFBillNo())
                        .setText(R.id.tv_cause, String.format("取消原因：%s", vo.getFCause()));
                // The cause text is always filled in, but the row hides it when the cause is null
                // or empty, so only rows with a cause show that line.
                helper.getView(R.id.tv_cause).setVisibility(TextUtils.isEmpty(vo.getFCause()) ? View.GONE : View.VISIBLE);
                FrameLayout flContent = helper.getView(R.id.fl_content);
                ImageView ivStatus = helper.getView(R.id.iv_status);
                // FRead 0 shows the unread icon in colour; any other value clears the icon and
                // greys the row. Both branches set the icon and grey state so a reused row view
                // drops the previous item's look.
                if (vo.getFRead() == 0) {
                    ivStatus.setImageResource(R.mipmap.ic_msg_order_3);
                    ViewHelper.setGray(flContent, false);
                } else {
                    ivStatus.setImageDrawable(null);
                    ViewHelper.setGray(flContent, true);
                }
                // Runs after the read check, so FTypeID 1 replaces the icon on both read and
                // unread rows. A read row with FTypeID 1 still shows ic_msg_order_1 while greyed.
                if (vo.getFTypeID() == 1) {
                    ivStatus.setImageResource(R.mipmap.ic_msg_order_1);
                }
            }
        };
    }

    @Override
    protected void loadMorePage() {
        // Uses pageNo as it stands; within this class it is only set, to 0, in initPage. The rows
        // are appended with addData.
        OkHttpHelper.request(Api.actionOrderBill(etSearch.getTrimmedString(), pageNo), new NetCallBack<ResponseVo<List<MsgVo.OrderVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<MsgVo.OrderVo>> responseVo) {
                addData(responseVo.getData());
            }
        });
    }

    @Override
    protected void initPage() {
        // Resetting before the request makes initData replace the list from the first page.
        pageNo = 0;
        // Only this first-page callback is given elView; the load-more callback gets none.
        OkHttpHelper.request(Api.actionOrderBill(etSearch.getTrimmedString(), pageNo), new NetCallBack<ResponseVo<List<MsgVo.OrderVo>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<MsgVo.OrderVo>> responseVo) {
                initData(responseVo.getData());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTopMore.setText("标记已读");
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An edit containing an apostrophe returns before cancelling the pending task, so
                // it schedules no search of its own.
                if (s.toString().contains("'")) {
                    return;
                }

                // Debounce: two edits within SEARCH_DELAY leave only the second task posted, so
                // one request is sent.
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Reads etSearch at run time, so the search uses the text as it is when
                        // the delay ends.
                        initPage();
                    }
                };
                searchHandler.postDelayed(searchRunnable, Constant.SEARCH_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MsgVo.OrderVo item = listAdapter.getItem(position);
                // The read flag is changed only locally and the row is redrawn greyed before the
                // detail screen opens.
                item.setFRead(1);
                listAdapter.notifyItemChanged(position);
                // FInterID is turned into a string by concatenation with an empty string.
                CustomerReportDetailActivity.goActivity(mActivity, item.getFInterID() + "", item.getFTrantype(), position, 0,false);
            }
        });
        initPage();
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    @OnClick({R.id.tv_top_more})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_top_more) {
            // On success, initPage reloads from the first page so rows reflect the server's read
            // state. No reload happens if the request does not succeed.
            OkHttpHelper.request(Api.msgSetReadStatus(2221), new NetCallBack<ResponseVo>() {
                @Override
                public void doSuccess(ResponseVo responseVo) {
                    initPage();
                }
            });
        }
    }
}
