/*
 * Shows a customer's past transactions for one item as a refreshable list, one row per record with
 * date, price, quantity and memo. Callers launch it through action, passing the bill type, the
 * item id and the customer and branch ids. onCreate reads them back and asks the server which of
 * the two query tabs to show. Checking a tab sets type and reloads the list through initPage,
 * which sends all five values, so type stays 0 until a tab is checked.
 */
package com.belralia.oms.ui.szx.module.files.Goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsDetailsPriceVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public class GoodsDetailsPriceAct extends ListRefreshAct<BaseAdapter<GoodsDetailsPriceVo>> {
    @BindView(R.id.rg_head)
    RadioGroup rgHead;
    @BindView(R.id.rb_out)
    RadioButton rbOut;
    @BindView(R.id.rb_in)
    RadioButton rbIn;
    @BindView(R.id.tv_3)
    TextView tv3;

    /**
     * 单据类型
     */
    private int billType;
    /**
     * Item whose history is listed; 0 when the extra is absent.
     */
    private int itemId;
    /**
     * 客户Id
     */
    private int customerId;
    /**
     * 客户分部Id
     */
    private int customerBranchId;
    /**
     * 查询类型：1 对应 rbOut，2 对应 rbIn
     */
    private int type;

    /**
     * These extra keys must match the ones read in onCreate, where each value defaults to 0 if
     * missing.
     */
    public static void action(int billType, int itemId, int customerId, int customerBranchId, Context context) {
        Intent intent = new Intent(context, GoodsDetailsPriceAct.class);
        intent.putExtra("billType", billType);
        intent.putExtra("itemId", itemId);
        intent.putExtra("customerId", customerId);
        intent.putExtra("customerBranchId", customerBranchId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_goods_details_price;
    }

    @Override
    protected String getTitleStr() {
        return "历史成交";
    }

    @Override
    protected BaseAdapter<GoodsDetailsPriceVo> initAdapter() {
        return new BaseAdapter<GoodsDetailsPriceVo>(R.layout.item_goods_details_price) {
            @Override
            protected void convert(BaseMyViewHolder helper, GoodsDetailsPriceVo item) {
                helper.setText(R.id.tv_1, item.getFDate())
                        .setText(R.id.tv_2, item.getFPrice())
                        .setText(R.id.tv_3, item.getFQty())
                        .setText(R.id.tv_4, item.getFMemo());
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billType = getIntent().getIntExtra("billType", 0);
        itemId = getIntent().getIntExtra("itemId", 0);
        customerId = getIntent().getIntExtra("customerId", 0);
        customerBranchId = getIntent().getIntExtra("customerBranchId", 0);

        // Registered before the visibility request, so that when its callback checks a tab, this
        // listener fires, sets type and starts the first load.
        rgHead.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, such as -1 when the group is cleared, leaves type and the list
                // unchanged.
                switch (checkedId) {
                    case R.id.rb_out:
                        type = 1;
                        initPage();
                        break;
                    case R.id.rb_in:
                        type = 2;
                        initPage();
                        break;
                }
            }
        });
        OkHttpHelper.request(Api.getGoodsDetailsPriceShow(billType), new NetCallBack<ResponseVo<ValueVo>>() {
            @Override
            public void doSuccess(ResponseVo<ValueVo> result) {
                // FValue1 set to "1" shows the out tab, and FValue2 set to "1" shows the in tab.
                // Out takes precedence when both are "1". If neither is "1", both tabs are hidden,
                // nothing is checked and no load starts from this path.
                rbOut.setVisibility("1".equals(result.getData().getFValue1()) ? View.VISIBLE : View.GONE);
                rbIn.setVisibility("1".equals(result.getData().getFValue2()) ? View.VISIBLE : View.GONE);
                if ("1".equals(result.getData().getFValue1())) {
                    rbOut.setChecked(true);
                }else if ("1".equals(result.getData().getFValue2())) {
                    rbIn.setChecked(true);
                }
            }
        });
    }

    @Override
    protected void initPage() {
        // type is read when the request is built, so a load run before any tab is checked asks for
        // type 0.
        OkHttpHelper.request(Api.listGoodsDetailsPrice(customerId, customerBranchId, billType, itemId, type),
                new NetCallBack<ResponseVo<List<GoodsDetailsPriceVo>>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<List<GoodsDetailsPriceVo>> result) {
                        // Passes the returned list to the base class's initData.
                        initData(result.getData());
                    }
                });
    }
}
