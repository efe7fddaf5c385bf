/*
 * Shows price information for a scanned code. The code arrives as a qrCode extra, and
 * getGoodsUnitAndExchange looks up the goods that match it. Once one item is chosen, its exchange,
 * unit and name fill the header, and getPriceDetail loads its price list into lvPrice. A single
 * match is used directly, several matches open a menu for the user to pick from, and no match
 * leaves the screen unchanged. The chosen item is kept in goodsVo, which the title-bar stock
 * button needs; onNewIntent reruns the lookup for a new code without recreating the screen.
 */
package com.belralia.oms.ui.szx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.ChangePriceBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.data.StockeyActivity;
import com.belralia.oms.adapter.ChangePriceAdapter;
import com.belralia.oms.adapter.ChangePriceGiftAdapter;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.GoodsVo;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class ScanResultAct extends BaseActivity implements ViewPager.OnPageChangeListener {

    private LinearLayout llMore;

    private ScrowListView lvPrice;

    private ChangePriceAdapter changePriceAdapter;
    private ChangePriceGiftAdapter giftAdapter;

    private UserBean userBean;
    private String qrCode;
    private EmptyLayout emptyLayout;
    private ScrowListView lvGift;
    private TextView tvUnit, tvPackey, tvName, tv_gift;
    /**
     * The goods item currently shown; it is null until a lookup selects one and is replaced on
     * each new selection.
     */
    private GoodsVo goodsVo;

    /**
     * Holds the latest price list; each successful response replaces it instead of adding to it.
     */
    private List<ChangePriceBean.ChangePriceData> manCutData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_change_price);
        // getExtras() is dereferenced directly, so the screen has to be started with a bundle
        // holding qrCode, as goActivity builds.
        qrCode = getIntent().getExtras().getString("qrCode");
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, "商品价格");
        TopUtil.setRightText(this, "库存");
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        qrCode = intent.getExtras().getString("qrCode");
        // Reuses the existing views and fields: the new code replaces qrCode, and the fresh lookup
        // overwrites the header when it finishes.
        getGoodsUnitAndExchange();
    }

    public static void goActivity(Context context, String qrCode) {
        Bundle bundle = new Bundle();
        bundle.putString("qrCode", qrCode);
        // Stores the code under the same qrCode key that onCreate and onNewIntent read back.
        IntentUtil.mStartActivityWithBundle(context, ScanResultAct.class, bundle);
    }

    private void initView() {
        userBean = DataStorage.getLoginData(ScanResultAct.this);
        tvUnit = (TextView) findViewById(R.id.tv_change_price_unit);
        tvPackey = (TextView) findViewById(R.id.tv_change_price_packey);
        tvName = (TextView) findViewById(R.id.tv_change_price_goods);

        llMore = (LinearLayout) findViewById(R.id.ll_titlev_more);
        // The activity itself handles the click; onClick passes it to the base class first and
        // then handles this container.
        llMore.setOnClickListener(this);

        lvPrice = (ScrowListView) findViewById(R.id.tl_change_price_content);

        lvGift = (ScrowListView) findViewById(R.id.lv_gift);
        tv_gift = (TextView) findViewById(R.id.tv_gift);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_change_price);
        // Kept hidden until a price request starts, so no empty or error state appears before
        // goods are resolved.
        emptyLayout.setVisibility(View.GONE);


        // The lookup runs last, after every view its callback writes to has been found.
        getGoodsUnitAndExchange();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_titlev_more://库存
                // Ignored until a lookup has picked an item, because the stock screen needs that
                // item's ID.
                if (goodsVo == null) return;
                StockeyActivity.goActivity(ScanResultAct.this, goodsVo.getFItemID());
                break;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void getPriceDetail(String fItemId) {
        // Shown while the request runs and left visible unless a non-empty list arrives; an error
        // switches it to the network-error type.
        emptyLayout.setVisibility(View.VISIBLE);
        // The URL is the user's base address followed by the path that DataAPI builds from two
        // login-data values and the item ID.
        String url = userBean.getHttpUrl() + DataAPI.getChangePrice(userBean.getYdhid(), userBean.getResult(), fItemId);
        Log.e("修改的价格列表", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<ChangePriceBean>() {


            @Override
            public void onResponse(ChangePriceBean changePriceBean) {
                Log.e("result", changePriceBean.toString());
                // Success is signalled by the string "1". Any other value only shows the server
                // message as a toast and leaves the empty layout visible.
                if (changePriceBean.getSuccess().equals("1")) {
                    manCutData = changePriceBean.getResult();
                    if (manCutData.size() != 0) {
                        emptyLayout.setVisibility(View.GONE);
                        // A new adapter is built for every response, so each item's prices fully
                        // replace the previous list.
                        changePriceAdapter = new ChangePriceAdapter(manCutData, ScanResultAct.this);
                        lvPrice.setAdapter(changePriceAdapter);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }

                } else {
                    ToastUtil.showToast(ScanResultAct.this, changePriceBean.getMessage());
                }


            }

            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                Log.e("result", "" + e);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ToastUtil.showToast(ScanResultAct.this, e + "");
            }
        });
    }

    public void getGoodsUnitAndExchange() {
        // Only doSuccess is implemented here; this class adds nothing of its own for failed
        // requests.
        OkHttpHelper.request(Api.getGoodsForQrCode(qrCode), new NetCallBack<ResponseVo<List<GoodsVo>>>() {
            @Override
            public void doSuccess(final ResponseVo<List<GoodsVo>> response) {
                // Null data and an empty list both leave the current screen contents as they are.
                if (response.getData() != null) {
                    if (response.getData().size() == 0) {

                    } else if (response.getData().size() == 1) {
                        // Exactly one match: show it and load its prices at once, without asking.
                        goodsVo = response.getData().get(0);
                        tvPackey.setText(goodsVo.getFExchange());
                        tvUnit.setText(goodsVo.getFUnitName());
                        tvName.setText(goodsVo.getFItemName());
                        getPriceDetail(goodsVo.getFItemID());
                    } else {
                        // With several matches, the menu lists item names in response order, so
                        // the clicked position indexes straight back into the data. For example,
                        // three items give a three-entry menu, and tapping the second one selects
                        // get(1).
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < response.getData().size(); i++) {
                            list.add(response.getData().get(i).getFItemName());
                        }
                        ViewHelper.showMenuDialog(list, ScanResultAct.this, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The response parameter is final, so this later click callback
                                // can read it; the chosen item then goes through the same
                                // display-and-fetch steps as the single-match case.
                                goodsVo = response.getData().get(position);
                                tvPackey.setText(goodsVo.getFExchange());
                                tvUnit.setText(goodsVo.getFUnitName());
                                tvName.setText(goodsVo.getFItemName());
                                getPriceDetail(goodsVo.getFItemID());
                            }
                        });
                    }
                }
            }
        });
    }
}
