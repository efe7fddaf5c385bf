/*
 * Shows a three-row menu for one goods item and opens the price, stock or image screen for it.
 * goActivity packs itemId and goodsName into a Bundle, and onCreate reads them back from the
 * Intent extras. The list click maps each row position to a target screen, starts it with those
 * values, and then asks AppManager to finish the current activity.
 */
package com.belralia.oms.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.CustomerMenuAdapter;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.ui.data.ChangePriceActivity;
import com.belralia.oms.ui.data.ProductImageActivity;
import com.belralia.oms.ui.data.StockeyActivity;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;

/**
 * 商品操作菜单页面（价格、库存、图片）
 */
public class CustomerToastMenuActivity extends BaseActivity {

	private ListView lvMenu; 
	private CustomerMenuAdapter menuAdapter;
	/**
	 * The order of these labels must match the switch cases: 0 is price, 1 is stock, 2 is images.
	 */
	private String [] goodsMenu;
	private String itemId = "";
	private String goodsName = "";
	/**
	 * unit and packey are never assigned in this class, so the price screen always receives "" for
	 * both.
	 */
	private String unit = "";
	private String packey = "";
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_toast_menu);
		goodsMenu = new String[]{getResources().getString(R.string.goord_search_see_price),getResources().getString(R.string.goord_search_see_stockey),getResources().getString(R.string.image_list_title)};
		// getExtras() must be non-null, which goActivity ensures by always attaching a Bundle; the
		// keys read here must match those it writes.
		itemId = getIntent().getExtras().getString("itemId");
		goodsName = getIntent().getExtras().getString("goodsName");
		lvMenu = (ListView) findViewById(R.id.lv_toast_menu);
		menuAdapter = new CustomerMenuAdapter(goodsMenu, CustomerToastMenuActivity.this);
		lvMenu.setAdapter(menuAdapter);
		lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
				// isFromChange is passed as false, which makes the price screen's title button
				// save prices rather than report a list position back.
				case 0:
					//查看价格
					ChangePriceActivity.goActivity(CustomerToastMenuActivity.this, itemId, goodsName,false,0,packey,unit,null);
					AppManager.getAppManager().finishActivity();
					break;
				case 1:
					//查看库存
					StockeyActivity.goActivity(CustomerToastMenuActivity.this, itemId);
					AppManager.getAppManager().finishActivity();
					break;
				case 2:
					//查看图片
					ProductImageActivity.goActivity(CustomerToastMenuActivity.this, goodsName,itemId,getResources().getString(R.string.image_list_title),-1);
					AppManager.getAppManager().finishActivity();
					break;
				}
			}
		});
	}
	
	/**
	 * Any caller must use this method, or supply the same "itemId" and "goodsName" keys, for
	 * onCreate to find its values.
	 */
	public static void goActivity (Context context,String itemId,String goodsName){
		Bundle bundle = new Bundle();
		bundle.putString("itemId", itemId);
		bundle.putString("goodsName", goodsName);
		IntentUtil.mStartActivityWithBundle(context, CustomerToastMenuActivity.class, bundle);
	}  
}
