/*
 * Loads the price rows for one item, along with its unit, pack count and gift list, and then
 * either saves edited prices or reports which list position was being changed. goActivity writes
 * the extras that onCreate reads; initView then starts two independent asynchronous requests, one
 * filling the unit, pack and gift views and one filling priceDatas and the price list. The
 * adapters are given this activity, and edits flow back through upDateData into priceDatas, which
 * savePrice serializes with Gson as the _saveprice form field. What the title-bar button does
 * depends on isFromChange.
 */
package com.belralia.oms.ui.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belralia.oms.R;
import com.belralia.oms.adapter.ChangePriceAdapter;
import com.belralia.oms.adapter.ChangePriceGiftAdapter;
import com.belralia.oms.api.CommonAPI;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.ChangePriceBean;
import com.belralia.oms.bean.GetPriceBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UnitAndExchangeBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 改价页面
 */
@SuppressLint("ValidFragment")
public class ChangePriceActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
	private TextView  tvName,tvUnit,tvPackey,tv_gift;
	private ScrowListView lvPrice,lvGift;
	private String itemId,goodsName,unit,packey;
	private LinearLayout llMore;
	private boolean isFromChange = false;
	private UserBean userBean;  
	private int position;
	private EmptyLayout emptyLayout;
    private ChangePriceAdapter changePriceAdapter;
    private ChangePriceGiftAdapter giftAdapter;
    private Gson gson = new Gson();
    /**
     * Starts empty, so calling savePrice before the list loads posts "[]"; getPriceDetail replaces
     * this reference rather than filling the existing list.
     */
    private List<ChangePriceBean.ChangePriceData> priceDatas = new ArrayList<ChangePriceBean.ChangePriceData>();
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_change_price);
		itemId = getIntent().getExtras().getString("itemId");
		// The name is read under the key "goodName", not "goodsName", and must match what
		// goActivity writes.
		goodsName = getIntent().getExtras().getString("goodName");
		unit = getIntent().getExtras().getString("unit");
		packey = getIntent().getExtras().getString("packey");
		// If these extras are absent, Bundle returns false and 0, so a missing flag means the save
		// path and position 0.
		isFromChange = getIntent().getExtras().getBoolean("isFromChange");
		position = getIntent().getExtras().getInt("position");
		
		TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
		TopUtil.setCenterText(this, getResources().getString(R.string.change_price_title));
		TopUtil.setRightText(this, getResources().getString(R.string.change_price_submit));
		initView();
	}
	
	/**
	 * The parameter postion is stored under "position". A null priceData passes the Serializable
	 * cast, but a non-null list that is not Serializable makes the cast throw.
	 */
	public static void goActivity (Context context,String itemId ,String goodName,boolean isFromChange,int postion,String packey,String unit,List<ChangePriceBean.ChangePriceData> priceData){
		Bundle bundle = new Bundle();
		bundle.putString("itemId", itemId);
		bundle.putString("packey", packey);
		bundle.putString("unit", unit);
		bundle.putString("goodName", goodName);
		bundle.putBoolean("isFromChange", isFromChange);
		bundle.putInt("position", postion);
		bundle.putSerializable("priceData",(Serializable)priceData); 
		IntentUtil.mStartActivityWithBundle(context, ChangePriceActivity.class, bundle);
	}  
	
	private void initView(){
		userBean = DataStorage.getLoginData(this);
		tvUnit = (TextView) findViewById(R.id.tv_change_price_unit);
		tvPackey = (TextView) findViewById(R.id.tv_change_price_packey);
		tvName = (TextView) findViewById(R.id.tv_change_price_goods);
		tvName.setText(goodsName);
		llMore = (LinearLayout) findViewById(R.id.ll_titlev_more);
		// The listener is this activity, so taps reach the onClick override below.
		llMore.setOnClickListener(this);
		lvPrice = (ScrowListView)findViewById(R.id.tl_change_price_content);
		lvGift = (ScrowListView)findViewById(R.id.lv_gift);
		tv_gift = (TextView)findViewById(R.id.tv_gift);
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_change_price);
		emptyLayout.setVisibility(View.GONE);
		// Tapping the empty layout retries only the price-list request, not the unit and exchange
		// request.
		emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {          
			@Override
			public void onClick(View v) {
				emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				getPriceDetail();
			}
		});
		// The two requests run concurrently and their responses may arrive in either order; both
		// share emptyLayout for error display.
		getGoodsUnitAndExchange();
		getPriceDetail();
	} 

	@Override
	public void onClick(View v) {
		// super.onClick runs first so the base activity can handle its own view ids before the
		// title button is checked.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ll_titlev_more:
			if (isFromChange) {//回传修改的位置
			    // In change mode no save happens here: a sticky EventBus event carries only the
			    // position, so a subscriber that registers later still receives it, and the screen
			    // then finishes.
			    GetPriceBean getPriceBean = new GetPriceBean();
                getPriceBean.setPosition(position);                    
				EventBus.getDefault().postSticky(new EventBusUtil(getPriceBean));
				AppManager.getAppManager().finishActivity();
			} else {//保存价格修改
			    savePrice();
			}
			break;
		}
	}

	/**
	 * Keeps FValueStr and FValue in step. savePrice serializes priceDatas, so edits made here are
	 * what gets sent. position must be a valid index into priceDatas.
	 */
	public void upDateData(int position, String value) {
		priceDatas.get(position).setFValueStr(value);
		priceDatas.get(position).setFValue(value);
	}
	
	/**
	 * 获取价格列表
	 */
	public void getPriceDetail(){
		// The empty layout is shown before every load and hidden only once at least one row
		// arrives.
		emptyLayout.setVisibility(View.VISIBLE);
		String getPriceUrl = userBean.getHttpUrl()+DataAPI.getChangePrice(userBean.getYdhid(),userBean.getResult(),itemId);
		Log.e("修改的价格列表", getPriceUrl);
		OkHttpClientManager.getAsyn(getPriceUrl, new OkHttpClientManager.ResultCallback<ChangePriceBean>() {	
    		@Override
    		public void onResponse(ChangePriceBean result) {
    			Log.e("result",  result.toString());	
    			// Any success value other than "1" leaves priceDatas unchanged and shows the
    			// server message.
    			if (result.getSuccess().equals("1")) {
    				// The adapter is created on this new list, so its edits through upDateData
    				// land in the same list that savePrice serializes.
    				priceDatas = result.getResult();
    				if (priceDatas.size()!=0) {
						emptyLayout.setVisibility(View.GONE);
						changePriceAdapter = new ChangePriceAdapter(priceDatas,ChangePriceActivity.this,ChangePriceActivity.this);
	    				lvPrice.setAdapter(changePriceAdapter);
	    				// The title bar is switched once, on the first editable row: for FEditable
	    				// values "0","1","1" the call is made at index 1 and the loop stops. It
	    				// repeats the onCreate call with the last argument changed from 0 to 1.
	    				int size = priceDatas.size();
			            for (int i=0;i<size;i++) {
			               if (priceDatas.get(i).getFEditable().equals("1")) {
			                   TopUtil.setViewVisiable(ChangePriceActivity.this, 1, 0, 0, 1, 0, 1);
			                   break;
			                }
			            }
					}else{
					    // Zero rows shows the no-data state instead of an empty list.
					    emptyLayout.setVisibility(View.VISIBLE);
						emptyLayout.setErrorType(EmptyLayout.NODATA);
					}
				} else {
					ToastUtil.showToast(ChangePriceActivity.this, result.getMessage());
				}
    		}
    		@Override
    		public void onError(Request request, Exception e) {
    			DialogUtil.closeRoundProcessDialog();
    			Log.e("result","" + e); 
    			// The network-error state stays tappable, and a tap reruns this request.
    			emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    			ToastUtil.showToast(ChangePriceActivity.this, ""+e);
    		} 
        });
	}
	
	/**
	 * 获取单位和包装数
	 */
	public void getGoodsUnitAndExchange(){
		String getUnitAndExchange = userBean.getHttpUrl()+CommonAPI.getGoodsUnitAndExchange(userBean.getYdhid(), userBean.getResult(), itemId);
		Log.e("获取单位和包装数", getUnitAndExchange);
		OkHttpClientManager.getAsyn(getUnitAndExchange, new OkHttpClientManager.ResultCallback<UnitAndExchangeBean>() {	
    		@Override
    		public void onResponse(UnitAndExchangeBean result) {
    			Log.e("result",  result.toString());	
    			if (result.getSuccess().equals("1")) {
					// Pack count and unit name are shown exactly as the server returns them.
					tvPackey.setText(result.getResult().getFExchange());
					tvUnit.setText(result.getResult().getFUnitName());
					// The gift heading and list appear only when FCxInfo is non-null and
					// non-empty; otherwise the heading is hidden.
					if(result.getResult().getFCxInfo() != null && result.getResult().getFCxInfo().size() > 0){ 
						tv_gift.setVisibility(View.VISIBLE);
						giftAdapter = new ChangePriceGiftAdapter(result.getResult().getFCxInfo() ,ChangePriceActivity.this,ChangePriceActivity.this);
						lvGift.setAdapter(giftAdapter);
					}else{
						tv_gift.setVisibility(View.GONE);
					}
				} else {
					ToastUtil.showToast(ChangePriceActivity.this, result.getMessage());
				}
    		}
    		@Override
    		public void onError(Request request, Exception e) {
    			DialogUtil.closeRoundProcessDialog();
    			Log.e("result","" + e); 
    			// A failure of this request also puts the shared empty layout into the
    			// network-error state, yet tapping it retries only the price list.
    			emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    			ToastUtil.showToast(ChangePriceActivity.this, ""+e);
    		}
        });
	}
  
	/**
	 * 保存价格
	 */
	public void savePrice(){
		// The progress dialog opened here is closed in both callbacks, so every outcome dismisses
		// it.
		DialogUtil.showRoundProcessDialog(this, "正在保存...");
		// The post sends the item id, user id taken from userBean.getResult(), ydhid and
		// priceDatas as a JSON array. On success the screen shows a toast and finishes; on failure
		// it stays open so the user can retry.
		OkHttpClientManager.postAsyn(userBean.getHttpUrl() + DataAPI.savePrice(), new OkHttpClientManager.ResultCallback<SuccessBean>() {
			@Override
			public void onResponse(SuccessBean result) {
				Log.e("result", result.toString());
				DialogUtil.closeRoundProcessDialog();
				if (result.getSuccess().equals("1")) {
					ToastUtil.showToast(ChangePriceActivity.this, getResources().getString(R.string.toast_save_success));
					AppManager.getAppManager().finishActivity();
				} else {
					ToastUtil.showToast(ChangePriceActivity.this, result.getMessage());
				}
			}
			@Override
			public void onError(Request request, Exception e) {
				DialogUtil.closeRoundProcessDialog();
				Log.e("error", "" + e);
				ToastUtil.showToast(ChangePriceActivity.this, e.toString());
			}
		}, new OkHttpClientManager.Param("_itemid",itemId), new OkHttpClientManager.Param("_userid", userBean.getResult()),
		   new OkHttpClientManager.Param("_ydhid", userBean.getYdhid()),new OkHttpClientManager.Param("_saveprice", gson.toJson(priceDatas)));
	}

}
