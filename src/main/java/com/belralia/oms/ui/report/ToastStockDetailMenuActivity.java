/*
 * Shows a fixed five-entry action menu for one goods item and opens the matching screen for the
 * tapped entry. goActivity packs itemId, goodsName and an InitPageData into a bundle, and onCreate
 * reads them back under the same keys, fills the labels and binds the list. A tap hands the item
 * to one target screen chosen by its position, then calls AppManager.finishActivity().
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.CustomerMenuAdapter;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.ui.data.ProductImageActivity;
import com.belralia.oms.ui.data.StockeyActivity;
import com.belralia.oms.ui.szx.module.files.Goods.PriceAct;
import com.belralia.oms.ui.szx.module.main.search.SearchGoodsAct;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;

/***
 * 提示栏
 */
public class ToastStockDetailMenuActivity extends BaseActivity {

    /**
     * The array index equals the list position, which the click switch maps to cases 0 to 4.
     * Adding an entry means growing the array and adding a case.
     */
    private String[] goodsMenu=new String[5];
    private CustomerMenuAdapter menuAdapter;
    private ListView lvMenu;
    private String itemId;
    private StockDetailTermActivity.InitPageData initPageData;
    private String goodsName;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_menu);
        // getExtras() must be non-null, as it is when the screen is started through goActivity.
        // itemId must be a decimal integer string because cases 0 and 3 run Integer.parseInt on
        // it. "1024" becomes 1024, while an empty or non-numeric value throws
        // NumberFormatException on tap.
        itemId = getIntent().getExtras().getString("itemId");
        goodsName = getIntent().getExtras().getString("goodsName");
        // Read only by the inventory ledger entry, which sets its goods before passing it on.
        initPageData = (StockDetailTermActivity.InitPageData) getIntent().getExtras().getSerializable("initPageData");


        goodsMenu[0]=getResources().getString(R.string.report_order_input_num_price);
        goodsMenu[1]=getResources().getString(R.string.stock_detail_fenbu);
        goodsMenu[2]=getResources().getString(R.string.image_list_title);
        // Unlike the other labels, this one is a literal string rather than a string resource.
        goodsMenu[3]="产品资料";
        goodsMenu[4]=getResources().getString(R.string.inventory_ledger_title);

        lvMenu = (ListView)findViewById(R.id.lv_toast_menu);
        menuAdapter=new CustomerMenuAdapter(goodsMenu,ToastStockDetailMenuActivity.this);
        lvMenu.setAdapter(menuAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        PriceAct.action(goodsName,Integer.parseInt(itemId),-1,null,1,ToastStockDetailMenuActivity.this);
                        break;
                    case 1:
                        StockeyActivity.goActivity(ToastStockDetailMenuActivity.this,itemId);
                        break;
                    case 2:
                        ProductImageActivity.goActivity(ToastStockDetailMenuActivity.this,goodsName,
                                itemId,getResources().getString(R.string.image_list_title),-1);
                        break;
                    case 3:
                        SearchGoodsAct.action((Integer.parseInt(itemId)),ToastStockDetailMenuActivity.this);
                        break;
                    case 4:
                        // The goods is stored as a ValueVo with the id in FValue1 and the name in
                        // FValue2. The updated InitPageData then goes to InventoryLedgerActivity.
                        ValueVo valueVo = new ValueVo();
                        valueVo.setFValue1(itemId);
                        valueVo.setFValue2(goodsName);
                        initPageData.setGoods(valueVo);
                        InventoryLedgerActivity.goActivity(ToastStockDetailMenuActivity.this,true,initPageData);
                        break;
                }
                // finishActivity() is called after every case, once the target screen has been
                // started.
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    /**
     * Uses the same three keys that onCreate reads. InitPageData travels through putSerializable,
     * so it must stay Serializable.
     */
    public static void goActivity(Context context, String itemId, String goodsName,  StockDetailTermActivity.InitPageData initPageData) {
        Bundle bundle=new Bundle();
        bundle.putString("itemId",itemId);
        bundle.putString("goodsName",goodsName);
        bundle.putSerializable("initPageData", initPageData);
        IntentUtil.mStartActivityWithBundle(context, ToastStockDetailMenuActivity.class, bundle);
    }

}
