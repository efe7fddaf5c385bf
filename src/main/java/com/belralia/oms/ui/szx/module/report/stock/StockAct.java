/*
 * Shows a searchable, paged list of stock items with a footer line from the server. onCreate loads
 * the saved filter from ConfigModel and wires the search box and image taps. It loads the first
 * page only when the filter names at least one stock. initPage resets pageNo and replaces the
 * list. loadMorePage sends the same query with the current pageNo and appends the result. Both
 * methods read condition and the trimmed search text.
 */
package com.belralia.oms.ui.szx.module.report.stock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.data.ProductImageActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.vo.ValueVo;

public class StockAct extends ListRefreshAct<BaseAdapter<StockVo.Item>> {
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_foot)
    TextView tvFoot;
    /**
     * Loaded from ConfigModel.getReportStockCondition in onCreate and read by both request
     * methods; it must be set before either runs.
     */
    private StockVo.Condition condition;

    @Override
    protected BaseAdapter<StockVo.Item> initAdapter() {
        return new BaseAdapter<StockVo.Item>(R.layout.item_report_stock) {
            @Override
            protected void convert(BaseMyViewHolder helper, StockVo.Item item) {
                // Barcode and package are set here and again through TextViewUtils.setText below.
                // Amount and price are set only through TextViewUtils with a format pattern.
                helper
                        .setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_barcode, item.getFBarCode())
                        .setText(R.id.tv_package, item.getFPackages())
                        .setText(R.id.tv_qty, item.getFQty())
                        .setText(R.id.tv_1, String.format("客订：%s", item.getFXsOrder()))
                        .setText(R.id.tv_2, String.format("在途：%s", item.getFCgOrder()));

                TextView tvBarcode = helper.getView(R.id.tv_barcode);
                TextView tvPackage = helper.getView(R.id.tv_package);
                TextView tvAmount = helper.getView(R.id.tv_amount);
                TextView tvPrice = helper.getView(R.id.tv_price);
                TextView tvxsOrder = helper.getView(R.id.tv_1);
                TextView tvcgOrder = helper.getView(R.id.tv_2);
                TextViewUtils.setText(tvBarcode, item.getFBarCode());
                TextViewUtils.setText(tvPackage, item.getFPackages());
                TextViewUtils.setText(tvAmount, item.getFAmount(), "金额：%s");

                TextViewUtils.setText(tvPrice, item.getFPrice(), "单价：%s");
                tvxsOrder.setText(String.format("客订：%s", item.getFXsOrder()));
                tvcgOrder.setText(String.format("在途：%s", item.getFCgOrder()));

                // Both order lines are hidden only when both values are null or empty. If either
                // has a value, both lines are shown.
                if (TextUtils.isEmpty(item.getFXsOrder()) && TextUtils.isEmpty(item.getFCgOrder())) {
                    tvxsOrder.setVisibility(View.GONE);
                    tvcgOrder.setVisibility(View.GONE);
                } else {
                    tvxsOrder.setVisibility(View.VISIBLE);
                    tvcgOrder.setVisibility(View.VISIBLE);
                }
                ImageView ivImg = (ImageView) helper.getView(R.id.iv_img);
                // R.mipmap.ic_files_default is the fallback image passed to ImgLoad.
                ImgLoad.loadImg(item.getFImageUrl(), ivImg, R.mipmap.ic_files_default);
                // The image tap is handled by the listener set in onCreate.
                helper.addOnClickListener(R.id.iv_img);
            }
        };
    }

    @Override
    protected int getContentView() {
        return R.layout.act_list_search_1;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "即时库存";
    }

    @Override
    protected int isShowMoreImg() {
        setShowMoreImg("分类");
        return 1;
    }

    @Override
    protected int isShowMoreText() {
        setShowMoreImg("条件");
        return 1;
    }

    @Override
    protected boolean isCanLoadMore() {
        // Enables paging, which drives loadMorePage.
        return true;
    }

    @Override
    protected void initPage() {
        // Resetting to 0 makes any refresh or new search start again from the first page.
        pageNo = 0;
        String stockIds = ListUtils.list2String(condition.getFStock(), new ListUtils.CallBack<ValueVo>() {
            @Override
            public Object getValue(ValueVo value) {
                return value.getFValue1();
            }
        });
        // The seventh argument is 0, where ClassFra's group query passes 1. The filter's group id
        // is also sent, so a group chosen elsewhere narrows this list.
        OkHttpHelper.request(Api.ckStockBal(condition.getDate(), condition.getFRange(), condition.getFPriceType(), condition.getFContainOrder(),
                stockIds, etSearch.getTrimmedString(), 0, condition.getGroupId(), pageNo),
                new NetCallBack<ResponseVo<StockVo.PageData>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<StockVo.PageData> data) {
                        // FValue2 is the footer text. FValue1 replaces the list through initData.
                        tvFoot.setText(data.getData().getFValue2());
                        initData(data.getData().getFValue1());
                    }
                });
    }

    @Override
    protected void loadMorePage() {
        String stockIds = ListUtils.list2String(condition.getFStock(), new ListUtils.CallBack<ValueVo>() {
            @Override
            public Object getValue(ValueVo value) {
                return value.getFValue1();
            }
        });
        // Same query as initPage but with the current pageNo and without elView in the callback.
        // The rows are appended through addData rather than replacing the list.
        OkHttpHelper.request(Api.ckStockBal(condition.getDate(), condition.getFRange(), condition.getFPriceType(), condition.getFContainOrder(),
                stockIds, etSearch.getTrimmedString(), 0, condition.getGroupId(), pageNo),
                new NetCallBack<ResponseVo<StockVo.PageData>>() {
                    @Override
                    public void doSuccess(ResponseVo<StockVo.PageData> data) {
                        addData(data.getData().getFValue1());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the listeners and initPage below, which all read condition.
        condition = ConfigModel.getReportStockCondition();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, whatever actionId, restarts the search from page 0 with the
                // current text.
                pageNo = 0;
                initPage();
                return true;
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StockVo.Item item = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_img:
                        // The int item id is turned into a String by concatenating it with "".
                        ProductImageActivity.goActivity(mActivity, item.getFName(), item.getFItemID() + "", "产品图片", -1);
                        break;
                }
            }
        });
        // getFStock never returns null, so an unset stock list simply skips the first load.
        if (condition.getFStock().size() != 0) {
            initPage();
        }
    }

    @OnClick({R.id.tv_more_img, R.id.tv_more_text, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_img:
                break;
            case R.id.tv_more_text:
                break;
            case R.id.tv_more:
                break;

        }
    }
}
