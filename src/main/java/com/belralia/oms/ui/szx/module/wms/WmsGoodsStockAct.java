/*
 * Shows how the stock of one goods item is spread across places in a chosen stock, with a
 * highlighted total row. onCreate fills the header from the passed item and loads the rows.
 * Tapping the image opens it enlarged. Tapping the stock name opens a menu of stocks, fetched once
 * and then cached; picking one changes stockId and reloads the rows.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsGoodsStockVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsStockVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;

import java.util.ArrayList;
import java.util.List;

public class WmsGoodsStockAct extends ListRefreshAct<BaseAdapter<WmsGoodsStockVo>> {

  /**
   * stockId is replaced when another stock is picked, while _onlyrk is passed unchanged to every
   * request.
   */
  private int stockId, _onlyrk;
  private WmsVo.BaseGoods item;
  /**
   * stockList and stockListStr share indexes: entry i of the names is the name of stockList entry
   * i, and showStock relies on this.
   */
  private List<WmsStockVo> stockList;
  private List<String> stockListStr;
  @BindView(R.id.iv_img)
  ImageView ivImg;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_code)
  TextView tvCode;
  @BindView(R.id.tv_stock)
  TextView tvStock;

  public static void action(int stockId, String stockName, WmsVo.BaseGoods item, int _onlyrk, Context context) {
    Intent intent = new Intent(context, WmsGoodsStockAct.class);
    intent.putExtra("stockId", stockId);
    intent.putExtra("stockName", stockName);
    intent.putExtra("_onlyrk", _onlyrk);
    intent.putExtra("item", item);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    _onlyrk = getIntent().getIntExtra("_onlyrk", 0);
    stockId = getIntent().getIntExtra("stockId", 0);
    // item must be present: its image, name and barcode fill the header, and its id keys every
    // request.
    item = (WmsVo.BaseGoods) getIntent().getSerializableExtra("item");
    String stockName = getIntent().getStringExtra("stockName");
    tvStock.setText(stockName);
    TextViewUtils.setTextViewUnderLine(tvStock);
    ImgLoad.loadImg(item.getFImageUrl(), ivImg, R.mipmap.ic_files_default);
    tvName.setText(item.getFName());
    tvCode.setText(item.getFBarCode());

    initPage();
  }

  @Override
  protected int getContentView() {
    return R.layout.act_wms_goods_stock;
  }

  @Override
  protected BaseAdapter<WmsGoodsStockVo> initAdapter() {
    return new BaseAdapter<WmsGoodsStockVo>(R.layout.item_table_3) {
      @Override
      protected void convert(BaseMyViewHolder helper, WmsGoodsStockVo item) {
        // The columns are place, stock quantity and produce date.
        helper.setText(R.id.tv_1, item.getFPlace())
            .setText(R.id.tv_2, item.getFStockQty())
            .setText(R.id.tv_3, item.getFProduceDate());
        View tv1 = helper.getView(R.id.tv_1);
        View fl2 = helper.getView(R.id.fl_2);
        View fl3 = helper.getView(R.id.fl_3);
        // Total rows get the tinted background and all other rows get white. Every cell is set
        // either way, because rows are recycled and would otherwise keep a previous row's color.
        int color = Color.parseColor(item.isTotal() ? "#FFFFF5ED" : "#FFFFFF");
        tv1.setBackgroundColor(color);
        fl2.setBackgroundColor(color);
        fl3.setBackgroundColor(color);
      }
    };
  }

  @Override
  protected CharSequence getTitleStr() {
    return "库存分布";
  }

  @Override
  protected void initPage() {
    OkHttpHelper.request(Api.GoodsStockQtyDetail(item.getFItemId(), stockId, _onlyrk), new NetCallBack<ResponseVo<WmsGoodsStockVo.PageData>>() {
      @Override
      public void doSuccess(ResponseVo<WmsGoodsStockVo.PageData> response) {
        List<WmsGoodsStockVo> goods = response.getData().getGoods();
        // The total row is appended only to a non-empty list, so an empty result shows no lone
        // total. A null list is passed to initData as it is.
        if (goods != null && goods.size() > 0) {
          goods.add(new WmsGoodsStockVo("合计", response.getData().getTotal(), "", true));
        }
        initData(goods);
      }
    });
  }

  @Override
  @OnClick({R.id.iv_img, R.id.tv_stock})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_img:
        // Opens the item's image URL full size.
        LargerImageActivity.action(item.getFImageUrl(), mActivity);
        break;
      case R.id.tv_stock:
        // The stock list is fetched on the first tap only; later taps reuse the cached names.
        if (stockListStr == null) {
          OkHttpHelper.request(Api.stocklist(), new NetCallBack<ResponseVo<List<WmsStockVo>>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<List<WmsStockVo>> response) {
              stockList = response.getData();
              stockListStr = new ArrayList<>();
              for (WmsStockVo item : stockList) {
                stockListStr.add(item.getFName());
              }
              showStock();
            }
          });
        } else {
          showStock();
        }
        break;
    }
  }

  private void showStock() {
    ViewHelper.showMenuDialog(stockListStr, mActivity, new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int
          position) {
        WmsStockVo stock = stockList.get(position);
        // Picking a stock updates stockId and the label before reloading, so the next request uses
        // the new stock.
        stockId = stock.getFItemId();
        tvStock.setText(stock.getFName());
        initPage();
      }

    });
  }

}
