/*
 * Shows a searchable, pageable list of payment notices fetched with Api.actionSk, and rows carry
 * no click handler. The base list activity calls initAdapter, initPage and loadMorePage. initPage
 * resets pageNo to 0 and replaces the rows, while loadMorePage appends. Both use the trimmed
 * search text. Edits in etSearch are debounced through searchHandler by Constant.SEARCH_DELAY. The
 * top-right text sends a mark-read request with Api.msgSetReadStatus and reloads the first page on
 * success.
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

import com.belralia.oms.R;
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
 * 收款通知
 */

public class MsgReceivablesAct extends ListRefreshAct<BaseAdapter<MsgVo.ReceivablesVo>> {
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    /**
     * Created with the constructing thread's looper; each accepted edit uses it to cancel the
     * previous search before posting a new one.
     */
    private final Handler searchHandler = new Handler();
    private Runnable searchRunnable;

    @Override
    protected int getContentView() {
        return R.layout.act_msg_order;
    }

    @Override
    protected String getTitleStr() {
        return "收款通知";
    }


    @Override
    protected BaseAdapter<MsgVo.ReceivablesVo> initAdapter() {
        return new BaseAdapter<MsgVo.ReceivablesVo>(R.layout.item_msg_receivables) {
            @Override
            protected void convert(BaseMyViewHolder helper, MsgVo.ReceivablesVo vo) {
                // The three amounts use String.format with %s, so a null amount shows as the text
                // "null" after the currency sign.
                helper.setText(R.id.tv_time, vo.getFCreateTime())
                        .setText(R.id.tv_name, vo.getFOrgaName())
                        .setText(R.id.tv_amount_settle, String.format("¥%s", vo.getFSettleAmount()))
                        .setText(R.id.tv_amount_real, String.format("¥%s", vo.getFPayMentAmount()))
                        .setText(R.id.tv_amount_oddment, String.format("¥%s", vo.getFOddMent()))
                        .setText(R.id.tv_account, vo.getFAcctDesc());
                ImageView ivStatus = helper.getView(R.id.iv_status);
                FrameLayout flContent = helper.getView(R.id.fl_content);
                // FRead 0 shows the unread icon with the row in colour; any other value clears the
                // icon and greys the row. Nothing overrides the icon afterwards, unlike the other
                // message lists.
                if (vo.getFRead() == 0) {
                    ivStatus.setImageResource(R.mipmap.ic_msg_order_3);
                    ViewHelper.setGray(flContent, false);
                } else {
                    ivStatus.setImageDrawable(null);
                    ViewHelper.setGray(flContent, true);
                }
            }
        };
    }

    @Override
    protected void loadMorePage() {
        // Requests the page at the current pageNo and appends the rows; within this class pageNo
        // is only set, to 0, in initPage.
        OkHttpHelper.request(Api.actionSk(etSearch.getTrimmedString(), pageNo), new NetCallBack<ResponseVo<List<MsgVo.ReceivablesVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<MsgVo.ReceivablesVo>> responseVo) {
                addData(responseVo.getData());
            }
        });
    }

    @Override
    protected void initPage() {
        // Starting again at 0 makes initData replace the rows with the first page. Only this
        // callback receives elView.
        pageNo = 0;
        OkHttpHelper.request(Api.actionSk(etSearch.getTrimmedString(), pageNo), new NetCallBack<ResponseVo<List<MsgVo.ReceivablesVo>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<MsgVo.ReceivablesVo>> responseVo) {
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
                // it triggers no new search.
                if (s.toString().contains("'")) {
                    return;
                }

                // Debounce: each accepted edit cancels the earlier task, so typing "a" then "b"
                // within SEARCH_DELAY runs only one search.
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // initPage reads etSearch when the task runs, so the text at that moment
                        // is sent.
                        initPage();
                    }
                };
                searchHandler.postDelayed(searchRunnable, Constant.SEARCH_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Loads the first page once the search listener is installed; no row click listener is set
        // in this class.
        initPage();
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected int isShowMoreText() {
        // Returns 1 to the base activity for its top-right text handling; tvTopMore's label is set
        // in onCreate.
        return 1;
    }


    @OnClick({R.id.tv_top_more})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_top_more) {
            // Only a successful response reloads the list from the first page; a failed request
            // leaves the rows as they are.
            OkHttpHelper.request(Api.msgSetReadStatus(2323), new NetCallBack<ResponseVo>() {
                @Override
                public void doSuccess(ResponseVo responseVo) {
                    initPage();
                }
            });
        }
    }

}
