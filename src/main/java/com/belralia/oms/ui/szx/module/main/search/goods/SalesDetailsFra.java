/*
 * Shows a paged, searchable list of sales detail records for one item, with a footer text from the
 * server. Every change to the search box stores the text in searchKey and calls initPage. initPage
 * resets pageNo to 0 and requests the first page for that key, and its response replaces the list
 * and the footer. loadMorePage requests the page at the current pageNo with the same key and
 * appends the rows.
 */
package com.belralia.oms.ui.szx.module.main.search.goods;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.bean.GoodsBuyBean;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshFra;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.main.search.vo.GoodsSalesDetailsPageDataVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.view.XEditText;

public class SalesDetailsFra extends ListRefreshFra<BaseAdapter<GoodsBuyBean.GoodsData>> {

    private int itemId;
    /**
     * Current search text. It is empty before the first request and replaced on every text change.
     */
    protected String searchKey;
    @BindView(R.id.et_search)
    protected XEditText etSearch;
    /**
     * Shows FValue1 from each first-page response. The first-page callback also uses it as the
     * check for unbound views.
     */
    @BindView(R.id.tv_foot)
    protected TextView tvFoot;

    @Override
    protected BaseAdapter<GoodsBuyBean.GoodsData> initAdapter() {
        return new BaseAdapter<GoodsBuyBean.GoodsData>(R.layout.item_goods_search_buy) {
            @Override
            protected void convert(BaseMyViewHolder helper, GoodsBuyBean.GoodsData item) {
                TextView time = (TextView) helper.getView(R.id.tv_item_goods_search_buy_time);
                TextView name = (TextView) helper.getView(R.id.tv_item_goods_search_buy_name);
                TextView quty = (TextView) helper.getView(R.id.tv_item_goods_search_buy_quty);
                TextView price = (TextView) helper.getView(R.id.tv_item_goods_search_buy_price);
                TextView money = (TextView) helper.getView(R.id.tv_item_goods_search_buy_money);
                LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_item_goods_search_buy_gift);
                time.setText(item.getFDate());
                name.setText(item.getFOrgaName());
                quty.setText(item.getFQty());
                // An FPreSend of "1" shows the gift layout in place of price and amount; any other
                // value shows price and amount. Both branches set all three visibilities because
                // rows are recycled. The value must be non-null here.
                if (item.getFPreSend().equals("1")) {
                    ll.setVisibility(View.VISIBLE);
                    price.setVisibility(View.GONE);
                    money.setVisibility(View.GONE);
                } else {
                    ll.setVisibility(View.GONE);
                    price.setVisibility(View.VISIBLE);
                    money.setVisibility(View.VISIBLE);
                    price.setText(item.getFPrice());
                    money.setText(item.getFAmount());
                }
            }
        };
    }

    public static SalesDetailsFra newInstance(int itemId) {
        SalesDetailsFra fra = new SalesDetailsFra();
        Bundle bundle = new Bundle();
        bundle.putInt("itemId", itemId);
        fra.setArguments(bundle);

        return fra;
    }

    @Override
    protected int getContentView() {
        return R.layout.fra_search_goods_sales_details;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected void initPage() {
        // Each new search starts again from page 0.
        pageNo = 0;
        // The key is copied when the request is sent, so the callback can compare it with
        // searchKey when the reply arrives. For example, typing "a" then "ab" sends two requests;
        // if the "a" reply arrives last, "a" differs from "ab" and that reply is dropped.
        // TextUtils.equals also treats two nulls as equal.
        final String requestKey = searchKey;
        OkHttpHelper.request(Api.goodsSaleMx(itemId, searchKey, pageNo), new NetCallBack<ResponseVo<GoodsSalesDetailsPageDataVo>>(elView) {
            @Override
            public void doSuccess(ResponseVo<GoodsSalesDetailsPageDataVo> response) {
                // A null tvFoot means the views were unbound before the response arrived, so
                // nothing is updated. A response for a search text other than the current one is
                // also ignored.
                if(tvFoot==null || !TextUtils.equals(requestKey, searchKey)){
                    return;
                }
                initData(response.getData().getFValue2());
                tvFoot.setText(response.getData().getFValue1());
            }
        });
    }

    @Override
    protected void loadMorePage() {
        // Uses whatever pageNo the base class has set. The rows are appended with addData instead
        // of replacing the list, and the footer is left unchanged.
        OkHttpHelper.request(Api.goodsSaleMx(itemId, searchKey, pageNo), new NetCallBack<ResponseVo<GoodsSalesDetailsPageDataVo>>() {
            @Override
            public void doSuccess(ResponseVo<GoodsSalesDetailsPageDataVo> response) {
                addData(response.getData().getFValue2());
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        itemId = getArguments().getInt("itemId", 0);
        // Set before the listener and the first initPage, so the first request uses an empty key
        // rather than null.
        searchKey = "";
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
                // Each change to the text sends a new first-page request; the callback in initPage
                // filters out replies for older text.
                searchKey = s.toString();
                initPage();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
        initPage();
    }
}
