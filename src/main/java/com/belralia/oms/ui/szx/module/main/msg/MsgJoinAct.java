/*
 * Shows a searchable, pageable list of join requests fetched with Api.actionJonOrga, and opens the
 * customer edit screen for a tapped row. The base list activity drives it through initAdapter,
 * initPage and loadMorePage. initPage resets pageNo to 0 and replaces the list, while loadMorePage
 * appends the page at the current pageNo. Both send the trimmed search text. Edits in etSearch are
 * debounced through searchHandler, so only the last edit within Constant.SEARCH_DELAY calls
 * initPage.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.data.AddCustomerListActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.upload.UploadImgView;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;

import java.util.List;
import com.belralia.oms.ui.szx.Constant;

/**
 * 申请加入客户
 */

public class MsgJoinAct extends ListRefreshAct<BaseAdapter<MsgVo.JoinVo>> {

    /**
     * Assigned by MsgJoinAct_ViewBinding from the et_search view, and set back to null by its
     * unbind.
     */
    @BindView(R.id.et_search)
    XEditText etSearch;
    /**
     * The no-arg Handler binds to the looper of the thread that constructs the activity, so the
     * debounced search runs on that thread.
     */
    private final Handler searchHandler = new Handler();
    /**
     * The single pending search task, replaced on each accepted edit so the next edit can cancel
     * it.
     */
    private Runnable searchRunnable;

    @Override
    protected int getContentView() {
        return R.layout.act_msg_order;
    }

    @Override
    protected String getTitleStr() {
        return "申请加入客户";
    }


    @Override
    protected BaseAdapter<MsgVo.JoinVo> initAdapter() {
        return new BaseAdapter<MsgVo.JoinVo>(R.layout.item_msg_join) {
            @Override
            protected void convert(BaseMyViewHolder helper, MsgVo.JoinVo vo) {
                helper.setText(R.id.tv_name, vo.getFAttacher())
                        .setText(R.id.tv_customer, vo.getFOrgaName())
                        .setText(R.id.tv_time, vo.getFTime())
                        .setText(R.id.tv_tel, vo.getFPhone())
                        .setText(R.id.tv_address, vo.getFAddress());
                TextViewUtils.setTextViewUnderLine(helper.getView(R.id.tv_tel));
                FrameLayout flContent = helper.getView(R.id.fl_content);
                ImageView ivStatus = helper.getView(R.id.iv_status);
                // FRead 0 means unread: show the status icon and keep the content in colour. Any
                // other value clears the icon and greys the content. Both branches set the icon
                // and the grey state because a reused row view keeps whatever the previous item
                // set.
                if (vo.getFRead() == 0) {
                    ivStatus.setImageResource(R.mipmap.ic_msg_order_3);
                    ViewHelper.setGray(flContent, false);
                } else {
                    ivStatus.setImageDrawable(null);
                    ViewHelper.setGray(flContent, true);
                }
                // Checked after the read state so that FEnd 1 replaces the icon on read and unread
                // rows alike. For example, an unread row with FEnd 1 shows ic_msg_join_2 but stays
                // in colour.
                if (vo.getFEnd() == 1) {
                    ivStatus.setImageResource(R.mipmap.ic_msg_join_2);
                }
                ((UploadImgView) helper.getView(R.id.uiv_view)).setShowMode(vo.getFImageList());
            }
        };
    }

    @Override
    protected void loadMorePage() {
        // Requests the page at pageNo as it stands; this class itself only sets pageNo, to 0, in
        // initPage. Unlike initPage, the callback gets no view, and it appends the rows with
        // addData.
        OkHttpHelper.request(Api.actionJonOrga(etSearch.getTrimmedString(), pageNo), new NetCallBack<ResponseVo<List<MsgVo.JoinVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<MsgVo.JoinVo>> responseVo) {
                addData(responseVo.getData());
            }
        });
    }

    @Override
    protected void initPage() {
        // Resets before the request so a reload or new search starts at the first page, and
        // initData replaces the rows instead of appending them.
        pageNo = 0;
        OkHttpHelper.request(Api.actionJonOrga(etSearch.getTrimmedString(), pageNo), new NetCallBack<ResponseVo<List<MsgVo.JoinVo>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<MsgVo.JoinVo>> responseVo) {
                initData(responseVo.getData());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // etSearch and listAdapter are used right after this call, so the base onCreate must have
        // set them up.
        super.onCreate(savedInstanceState);
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text containing an apostrophe returns before the pending task is cancelled, so
                // no new search is scheduled for that edit.
                if (s.toString().contains("'")) {
                    return;
                }

                // Cancels the previous pending search before posting a new one. Typing "a" then
                // "b" within SEARCH_DELAY posts a task for "a", removes it on "b" and posts
                // another, so only one request goes out.
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // initPage reads etSearch when the task runs, so it uses the text at that
                        // moment rather than at the time of the edit.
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
                MsgVo.JoinVo item = listAdapter.getItem(position);
                // Marks the item read only in the local list and redraws that position so convert
                // greys it. Nothing here sends the read state to the server.
                item.setFRead(1);
                listAdapter.notifyItemChanged(position);
                AddCustomerListActivity.actionEdit(1, item.getFItemID(), "客户", mActivity);
            }
        });
        initPage();
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

}
