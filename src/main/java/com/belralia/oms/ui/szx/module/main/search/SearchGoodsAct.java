/*
 * Shows the quick-lookup screen for one product, whose id arrives as the "itemId" extra, as five
 * tabs (price, stock, sales details, sales analysis and basic info), each built with that id. Two
 * top-bar actions are wired here: the image opens the item's edit form, and the text opens the
 * scan screen. While the screen is between onStart and onStop, a scan broadcast receiver is
 * registered; each scanned code is sent to Api.scan, and the reply either shows a toast, opens a
 * document, or opens a product. Returning from the edit form, or receiving a new intent, rebuilds
 * the tabs for the current itemId.
 */
package com.belralia.oms.ui.szx.module.main.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.TabAct;
import com.belralia.oms.ui.szx.module.files.FilesDetailsAct;
import com.belralia.oms.ui.szx.module.main.search.goods.AnalysisFra;
import com.belralia.oms.ui.szx.module.main.search.goods.InfoFra;
import com.belralia.oms.ui.szx.module.main.search.goods.PriceFra;
import com.belralia.oms.ui.szx.module.main.search.goods.SalesDetailsFra;
import com.belralia.oms.ui.szx.module.main.search.goods.StockFra;
import com.belralia.oms.ui.szx.module.main.search.vo.PricePageDataVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;

public class SearchGoodsAct extends TabAct {

    /**
     * Starts this screen for a product; the id goes into the "itemId" extra that onCreate and
     * onNewIntent read.
     */
    public static void action(int itemId, Context context){
        Intent intent = new Intent(context, SearchGoodsAct.class);
        intent.putExtra("itemId", itemId);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_code)
    TextView tvCode;


    /**
     * Product id shared by every tab fragment and by the edit action; it is 0 when the extra is
     * missing.
     */
    private int itemId; //商品
    /**
     * Created in onCreate, which Android always runs before onStart, so it is set by the time
     * onStart registers it.
     */
    protected BroadcastReceiver scanBroadcast;

    @Override
    protected void onStart() {
        super.onStart();
        Log.e(getLocalClassName(), "onStart");
        ScanUtils.register(this, scanBroadcast);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(getLocalClassName(), "onStop");
        ScanUtils.unregister(this, scanBroadcast);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent carries another product, so it replaces the screen's intent (read again if
        // the screen is recreated) and itemId, and the tabs are then rebuilt for it.
        setIntent(intent);
        itemId = intent.getIntExtra("itemId",0);
        initTab();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the id is already set for any override, such as
        // initTabFragment, that the base setup calls.
        itemId = getIntent().getIntExtra("itemId",0);
        super.onCreate(savedInstanceState);
        scanBroadcast = ScanUtils.getBroadcastReceiver(new ScanUtils.CallBack() {
            @Override
            public void success(String code) {
                OkHttpHelper.request(Api.scan(code), new NetCallBack<ResponseVo<ScanAct.Value>>() {
                    @Override
                    public void doSuccess(ResponseVo<ScanAct.Value> data) {
                        // FValue1 selects the kind of match: 0 is nothing found, 1 is a document
                        // and 2 is a product list; any other value does nothing.
                        switch (data.getData().getFValue1()){
                            case 0:
                                ToastManager.show("未找到商品或单据");
                                break;
                            case 1:
                                // The document id (FValue2 of FValue2) is turned into a string,
                                // and FValue1 supplies its type.
                                CustomerReportDetailActivity.goActivity(mActivity, "" + data.getData().getFValue2().getFValue2(), data.getData().getFValue2().getFValue1(), 0, 0, false);
                                break;
                            case 2:
                                // A single matching product opens straight in a new goods screen;
                                // zero or several matches go to the picker dialog.
                                if(data.getData().getFValue3().size() == 1){
                                    SearchGoodsAct.action(data.getData().getFValue3().get(0).getFItemID(), mActivity);
                                }else{
                                    new ScanAct.GoodsListDialog(mActivity, data.getData().getFValue3(), null).show();
                                }
                                break;
                        }

                    }
                });
            }
        });
    }

    @Override
    public String[] initTabTitles() {
        // The order must match initTabFragment, because title i labels fragment i.
        return new String[]{"价格", "库存", "销售明细", "销售分析", "基本信息"};
    }


    /**
     * Fills the header card. With barcode "6901" and place "A-3", the code line reads "6901 ·
     * A-3"; an empty or null place shows only "6901". When there is no image, the default files
     * icon is used.
     */
    public void setData(PricePageDataVo value) {
        if(TextUtils.isEmpty(value.getFstorePlace()))
            tvCode.setText(value.getFBarCode());
        else
            tvCode.setText(value.getFBarCode() + " · " + value.getFstorePlace());
        tvTitle.setText(value.getFName());
        ImgLoad.loadImg(value.getFImageUrl(),ivImg,R.mipmap.ic_files_default);
    }

    @Override
    public void initTabFragment() {
        // All five tabs get the same itemId, added in the same order as the titles.
        fragments.add(PriceFra.newInstance(itemId));
        fragments.add(StockFra.newInstance(itemId));
        fragments.add(SalesDetailsFra.newInstance(itemId));
        fragments.add(AnalysisFra.newInstance(itemId));
        fragments.add(InfoFra.newInstance(itemId));
    }

    @Override
    protected String getTitleStr() {
        return "商品速查";
    }

    @Override
    protected int isShowMoreImg() {
        // Shows the edit icon on the top-bar image, which onViewClicked ties to the edit form.
        setShowMoreImg(R.mipmap.ic_edit_1);
        return 1;
    }

    @Override
    protected int isShowMoreText() {
        // Puts the scan icon on the top-bar text item, which onViewClicked ties to ScanAct.
        setShowMoreText(R.mipmap.ic_scan_1);
        return 1;
    }


    @Override
    protected int getContentView() {
        return R.layout.act_search_goods;
    }

    @OnClick({R.id.iv_top_more, R.id.tv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_more:
                // Request code 1001 is the one onActResultOK checks before rebuilding the tabs.
                FilesDetailsAct.actionEdit(4, itemId, "物料", mActivity, 1001);
                break;
            case R.id.tv_top_more:
                ScanAct.action(this, 1000);
                break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // Only the edit form's result (1001) reloads the tabs so that edited data shows; the scan
        // result (1000) is left to the base class.
        if(requestCode == 1001)
            initTab();
    }
}
