/*
 * Lists goods for a stock and a set of bills, grouped under name headings. initPage fetches a map
 * from heading name to goods and flattens it into one list, with a heading entry before each
 * group. The two-type adapter draws a full goods row for type 0 and a name-only row for any other
 * type.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseMultiAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsGoodsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WmsBhYhGoodsDetailsAct extends ListRefreshAct<BaseMultiAdapter<WmsGoodsVo.Details>> {

  private int stockId;
  private String billIdList;

  public static void action(int stockId, String billIdList, Context context) {
    Intent intent = new Intent(context, WmsBhYhGoodsDetailsAct.class);
    intent.putExtra("stockId", stockId);
    intent.putExtra("billIdList", billIdList);
    context.startActivity(intent);
  }

  @Override
  protected BaseMultiAdapter<WmsGoodsVo.Details> initAdapter() {
    return new BaseMultiAdapter<WmsGoodsVo.Details>() {
      {
        // Type 0 uses the image-and-details layout; type 1 uses a plain text layout.
        addItemType(0, R.layout.item_distribution_bill_entry_33);
        addItemType(1, R.layout.item_text_44);
      }

      @Override
      protected void convert(BaseMyViewHolder helper, WmsGoodsVo.Details item) {
        if (item.getItemType() == 0) {
          ImageView view = helper.getView(R.id.iv_img);
          ImgLoad.loadImg(item.getFImageUrl(), view, R.mipmap.ic_files_default);
          helper
              .setText(R.id.tv_name, item.getFName())
              .setText(R.id.tv_des, item.getFPackages() + "\n" + item.getFBarCode() + "\n" + item.getFQtyTxt());
        } else {
          helper.setText(R.id.tv_name, item.getFName());
        }
      }
    };
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Extras are read after super.onCreate and before initPage uses them. stockId is 0 when the
    // extra is absent.
    stockId = getIntent().getIntExtra("stockId", 0);
    billIdList = getIntent().getStringExtra("billIdList");
    rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
    initPage();
  }

  @Override
  protected RecyclerView.ItemDecoration getItemDecoration() {
    // Returning null supplies no item decoration.
    return null;
  }

  @Override
  protected CharSequence getTitleStr() {
    return "管材产品";
  }

  @Override
  protected void initPage() {
    OkHttpHelper.request(Api.wmsLoadCarGoodsDetail(billIdList, stockId), new NetCallBack<ResponseVo<Map<String, List<WmsGoodsVo.Details>>>>(elView) {
      @Override
      public void doSuccess(ResponseVo<Map<String, List<WmsGoodsVo.Details>>> response) {
        List<WmsGoodsVo.Details> list = new ArrayList<>();
        for (Map.Entry<String, List<WmsGoodsVo.Details>> entry : response.getData().entrySet()) {
          // A new Details with only its name set serves as the group heading; its other fields
          // keep their defaults.
          WmsGoodsVo.Details details = new WmsGoodsVo.Details();
          details.setFName(entry.getKey());
          list.add(details);
          // Example: {P: [a, b], Q: [c]} becomes [P, a, b, Q, c]. The group order follows the
          // map's iteration order.
          list.addAll(entry.getValue());
        }
        initData(list);
      }
    });
  }

}
