/*
 * Lets the user find one product and browse its data in six tabs that share a single
 * pull-to-refresh list. A product is chosen from a typed search, a scanned code, an EventBus event
 * or the classification screen; the choice sets itemId and calls restoreSet, which clears every
 * cached tab and loads the basic-info tab. The tab handlers in onClick set which, recolor the tab
 * strip and either reuse a cached list or call one of the fetch methods. Each fetch method builds
 * a URL from the logged-in UserBean and itemId, loads it asynchronously and swaps a fresh adapter
 * into lvGoodsSearch. Tabs 3 and 4 page through results using pageNo, which is shared with the
 * pull-to-refresh listener.
 */
package com.belralia.oms.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.GoodsBuyAdapter;
import com.belralia.oms.adapter.GoodsInformationAdapter;
import com.belralia.oms.adapter.GoodsPriceAdapter;
import com.belralia.oms.adapter.GoodsSaleAdapter;
import com.belralia.oms.adapter.GoodsSearchResultAdapter;
import com.belralia.oms.adapter.GoodsStockeyAdapter;
import com.belralia.oms.api.CommonAPI;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.ChangePriceBean;
import com.belralia.oms.bean.GoodsBuyBean;
import com.belralia.oms.bean.GoodsInformationBean;
import com.belralia.oms.bean.GoodsSaleBean;
import com.belralia.oms.bean.GoodsSearchResultBean;
import com.belralia.oms.bean.StockeyBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.data.GoodsClassificationActivity;
import com.belralia.oms.ui.data.ProductImageActivity;
import com.belralia.oms.ui.szx.module.main.search.SearchGoodsAct;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.KeyBoardUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.KeyboardUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handling comes through BaseActivity's onClick, which this class overrides, and onTouch is
 * attached to the title bar so a drag there can resize or close the search-result dropdown.
 */
@SuppressLint("ValidFragment")
public class GoodsSearchActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, View.OnTouchListener {

	/**
	 * llBootom is the totals bar, which setHead shows only for the two paged tabs; llClear is the
	 * clear-text button, which the TextWatcher shows only while the search field holds text.
	 */
	private LinearLayout llMore, llTitle, llStockeyHead, llPriceHead,
			llSearchResult, llBootom,llClear;
	private ImageView ivZxing, ivSearch;
	private EditText editSearch;
	private TextView tvPrice, tvSale, tvStockey, tvBuy, tvAnalysis,
			tvInformation,tvSeeImage,tvGoodsClear;
	private View vPrice, vSale, vStockey, vBuy, vAnalysis, vInformation,vTabLine;
	/**
	 * Index mapping used by every dispatcher: 0 basic info, 1 stock, 2 price changes, 3
	 * getGoodsBuy("1"), 4 getGoodsBuy("2"), 5 getSale.
	 */
	private int which = 0;// 当前选中的标签页
	/**
	 * Set to 0 on touch down and to 1 once a horizontal move passes diff or the dropdown is closed
	 * by a drag; up and cancel put it back to -1. It is static, so every instance of the activity
	 * shares it.
	 */
	public static int flag = -1;// 标识，判断是否发生了左右滑动
	/**
	 * Horizontal distance in pixels that onTouch compares with the gap between the current x and
	 * Down_x.
	 */
	private float diff = 100.0F;// 用来判断点击事件左右幅度
	private float Down_x = 0;// 获取按下时的x坐标
	/**
	 * The live layout params of slvSearchResult; the code changes its height and then calls
	 * setLayoutParams to resize the dropdown, both in getSearchResult and while dragging in
	 * onTouch.
	 */
	private LinearLayout.LayoutParams searchResultHeight;
	/**
	 * The bottom margin of the goods list changes with the tab: 40dp for info, 60dp for the two
	 * paged tabs whose totals bar sits below the list, and 10dp for the others.
	 */
	private RelativeLayout.LayoutParams lvGoodsLayoutParams;
	private PullToRefreshListView lvGoodsSearch;
	private PullToRefreshListView slvSearchResult;

	/**
	 * Filled from FTotal1 to FTotal4 of the first page returned by getGoodsBuy, and left as they
	 * are when later pages arrive.
	 */
	private TextView tvTotal1, tvTotal2, tvTotal3, tvTotal4;
	private GoodsBuyAdapter goodsBuyAdapter, goodsBuySaledapter;
	private GoodsStockeyAdapter goodsStockeyAdapter;
	private GoodsPriceAdapter goodsPriceAdapter;
	private GoodsInformationAdapter goodsInformationAdapter;
	private GoodsSaleAdapter goodsSaleAdapter;
	private GoodsSearchResultAdapter goodsSearchResultAdapter;
	/**
	 * Zero-based page index sent to getGoodsBuy. Refresh, retry and tab clicks reset it to 0,
	 * pull-up adds one, and onError takes one off again when it is above 0.
	 */
	private int pageNo = 0;
	/**
	 * Resource ids handed to setColor, in the order info, stock, price, sale, buy, analysis. Every
	 * handler assigns all six before setColor runs, so the initial 0 values are never used.
	 */
	private int color = 0, color1 = 0, color2 = 0, color3 = 0, color4 = 0,
			color5 = 0;
	/**
	 * Background colors for the underline views, in the same order as the text colors above:
	 * orange marks the selected tab, the line color marks the rest.
	 */
	private int vcolor = 0, vcolor1 = 0, vcolor2 = 0, vcolor3 = 0, vcolor4 = 0,
			vcolor5 = 0;
	/**
	 * Set from the "itemId" intent extra and replaced whenever a product is picked. The tab
	 * handlers treat the empty string as "no product", and in that case they load nothing and turn
	 * the list's pull flags off.
	 */
	private String itemId;
	private UserBean userBean;
	/**
	 * Whole first-page responses of getGoodsBuy: goodsBuyDatas for type "1" and goodsSaleDatas for
	 * type "2". restoreSet sets both to null.
	 */
	private GoodsBuyBean.GoodsBuyData goodsBuyDatas, goodsSaleDatas;
	/**
	 * These two lists are passed to the paged adapters. Later pages are added into them with
	 * addAll and followed by notifyDataSetChanged instead of building a new adapter.
	 */
	private List<GoodsBuyBean.GoodsData> goodsAllBuyDatas = new ArrayList<GoodsBuyBean.GoodsData>();
	private List<GoodsBuyBean.GoodsData> goodsAllSaleDatas = new ArrayList<GoodsBuyBean.GoodsData>();
	/**
	 * Tabs 0, 1, 2 and 5 treat an empty list as "not loaded yet" and fetch again only then. That
	 * is why restoreSet clears these lists when the product changes.
	 */
	List<StockeyBean.StockeyListData> stockeyList = new ArrayList<StockeyBean.StockeyListData>();
	private List<ChangePriceBean.ChangePriceData> PriceData = new ArrayList<ChangePriceBean.ChangePriceData>();
	private List<GoodsInformationBean.GoodsInformationData> goodsInformationDatas = new ArrayList<GoodsInformationBean.GoodsInformationData>();
	private List<GoodsSaleBean.GodsSaleData> godsSaleDatas = new ArrayList<GoodsSaleBean.GodsSaleData>();
	private List<GoodsSearchResultBean.GoodsSearchResultData> goodsSearchResultDatas = new ArrayList<GoodsSearchResultBean.GoodsSearchResultData>();

	private EmptyLayout emptyLayout;
	/**
	 * screenHeight is read once in initView. searchMaxHeight is set by getSearchResult and later
	 * serves as the lower limit in onTouch for how short the dropdown can be dragged.
	 */
	private int screenHeight, searchMaxHeight;

	/**
	 * Builds the title bar and the views, then focuses the search field and opens the keyboard so
	 * the user can type straight away.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_goods_search);
		TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
		TopUtil.setCenterText(this,
				getResources().getString(R.string.goods_search_title));
		TopUtil.setRightText(this,
				getResources().getString(R.string.goods_search_clear));
		initView();
		// The field must be focusable in touch mode and hold focus before the keyboard is opened,
		// or the keyboard has no target.
		editSearch.setSingleLine(true);
		editSearch.setFocusable(true);
		editSearch.setFocusableInTouchMode(true);
		editSearch.requestFocus();
		KeyBoardUtil.openKeybord(editSearch, GoodsSearchActivity.this);
		// The IME Next or Done action, or a hardware Enter key event, closes the keyboard and runs
		// the search. Returning false leaves the editor's default handling in place.
		editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (EditorInfo.IME_ACTION_NEXT == actionId
						|| EditorInfo.IME_ACTION_DONE == actionId) {
					KeyBoardUtil.closeKeyboard(GoodsSearchActivity.this);
					getSearchResult();
				}
				if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
					KeyBoardUtil.closeKeyboard(GoodsSearchActivity.this);
					getSearchResult();
				}
				return false;
			}
		});
	}

	/**
	 * Does not open this activity: it parses itemId as an int and hands it to SearchGoodsAct. A
	 * null or non-numeric itemId makes Integer.parseInt throw.
	 */
	public static void goActivity(Context mContext, String itemId) {
		SearchGoodsAct.action(Integer.parseInt(itemId),mContext);
	}

	/**
	 * Looks up the views and wires the listeners. It also registers with EventBus, which onDestroy
	 * balances by unregistering, and loads the login data that every fetch method needs to build
	 * its URL.
	 */
	private void initView() {
		screenHeight = DeviceUtils.getScreenHeight();
		EventBus.getDefault().register(this);
		userBean = DataStorage.getLoginData(GoodsSearchActivity.this);
		// The launching intent must carry extras, or getExtras() returns null and this line
		// throws.
		itemId = getIntent().getExtras().getString("itemId");
		tvSeeImage = (TextView) findViewById(R.id.tv_goods_search_see_image);
		tvSeeImage.setVisibility(View.GONE);
		tvGoodsClear = (TextView) findViewById(R.id.tv_goods_search_result_clear);
		llClear = (LinearLayout) findViewById(R.id.ll_goods_search_clear);
		llClear.setVisibility(View.GONE);
		llTitle = (LinearLayout) findViewById(R.id.ll_goods_search);
		llTitle.setOnTouchListener(this);
		llBootom = (LinearLayout) findViewById(R.id.ll_goods_search_bootom);
		llStockeyHead = (LinearLayout) findViewById(R.id.ll_goods_search_stockey_head);
		llPriceHead = (LinearLayout) findViewById(R.id.ll_goods_search_price_head);
		llPriceHead.setVisibility(View.GONE);
		vTabLine = findViewById(R.id.v_tab_line);
		vTabLine.setVisibility(View.GONE);
		llSearchResult = (LinearLayout) findViewById(R.id.ll_goods_search_result);
		slvSearchResult = (PullToRefreshListView) findViewById(R.id.slv_goods_search_result);
		llSearchResult.setVisibility(View.GONE);
		llMore = (LinearLayout) findViewById(R.id.ll_titlev_more);
		ivZxing = (ImageView) findViewById(R.id.iv_goods_search_scan);
		ivSearch = (ImageView) findViewById(R.id.iv_goods_search_search);
		editSearch = (EditText) findViewById(R.id.edit_goods_search);
		tvInformation = (TextView) findViewById(R.id.tv_goods_search_information);
		tvPrice = (TextView) findViewById(R.id.tv_goods_search_price);
		tvSale = (TextView) findViewById(R.id.tv_goods_search_sale);
		tvStockey = (TextView) findViewById(R.id.tv_goods_search_stockey);
		tvBuy = (TextView) findViewById(R.id.tv_goods_search_buy);
		tvAnalysis = (TextView) findViewById(R.id.tv_goods_search_analysis);
		vInformation = findViewById(R.id.v_goods_search_information);
		vPrice = findViewById(R.id.v_goods_search_price);
		vSale = findViewById(R.id.v_goods_search_sale);
		vStockey = findViewById(R.id.v_goods_search_stockey);
		vBuy = findViewById(R.id.v_goods_search_buy);
		vAnalysis = findViewById(R.id.v_goods_search_analysis);
		tvTotal1 = (TextView) findViewById(R.id.tv_goods_search_total_1);
		tvTotal2 = (TextView) findViewById(R.id.tv_goods_search_total_2);
		tvTotal3 = (TextView) findViewById(R.id.tv_goods_search_total_3);
		tvTotal4 = (TextView) findViewById(R.id.tv_goods_search_total_4);
		lvGoodsSearch = (PullToRefreshListView) findViewById(R.id.lv_goods_search);
		// Changes the list's existing RelativeLayout params and sets them back; tab handlers later
		// reuse the same object to change the bottom margin.
		lvGoodsLayoutParams = (RelativeLayout.LayoutParams) lvGoodsSearch
				.getLayoutParams();
		lvGoodsLayoutParams.bottomMargin = (int) DeviceUtils.dipToPx(10);
		lvGoodsSearch.setLayoutParams(lvGoodsLayoutParams);
		// Tab handlers switch both flags on for the paged tabs 3 and 4 and only the first one for
		// the rest. This matches onPullUpToRefresh, which handles tabs 3 and 4 alone.
		PrtUtils.setPullToRefreshListView(lvGoodsSearch, false, false);
		searchResultHeight = (LinearLayout.LayoutParams) slvSearchResult
				.getLayoutParams();
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_goods_search);
		emptyLayout.setVisibility(View.GONE);
		// A tap on the empty or error view retries the current tab from page 0 and shows the
		// loading state while the request runs.
		emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				emptyLayout.setVisibility(View.VISIBLE);
				emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				pageNo = 0;
				if (which == 0) {
					getInfo();
				} else if (which == 1) {
					getStockeyDetail();
				} else if (which == 2) {
					getPriceDetail();
				} else if (which == 3) {
					getGoodsBuy("1");
				} else if (which == 4) {
					getGoodsBuy("2");
				} else if (which == 5) {
					getSale();
				}
			}
		});
		tvGoodsClear.setOnClickListener(this);
		tvInformation.setOnClickListener(this);
		tvPrice.setOnClickListener(this);
		tvStockey.setOnClickListener(this);
		tvBuy.setOnClickListener(this);
		tvSale.setOnClickListener(this);
		tvAnalysis.setOnClickListener(this);
		ivSearch.setOnClickListener(this);
		ivZxing.setOnClickListener(this);
		llMore.setOnClickListener(this);
		tvSeeImage.setOnClickListener(this);
		llClear.setOnClickListener(this);
		// List positions are offset by one: position 0 is ignored and position 1 maps to result 0.
		// Picking a row hides the dropdown, stores that product's id and name, and reloads all
		// tabs through restoreSet.
		slvSearchResult.getRefreshableView().setOnItemClickListener(
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						if (position > 0 && goodsSearchResultDatas.size() > 0) {
							emptyLayout.setVisibility(View.VISIBLE);
							emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
							llSearchResult.setVisibility(View.GONE);
							itemId = goodsSearchResultDatas.get(position - 1).getFItemID();
							editSearch.setText(goodsSearchResultDatas.get(position - 1).getFName());
							restoreSet();
						}
					}
				});
		// 获取数据的监听
		lvGoodsSearch.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				pageNo = 0;
				if (which == 0) {
					getInfo();
				} else if (which == 1) {
					getStockeyDetail();
				} else if (which == 2) {
					getPriceDetail();
				} else if (which == 3) {
					getGoodsBuy("1");
				} else if (which == 4) {
					getGoodsBuy("2");
				} else if (which == 5) {
					getSale();
				}

			}

			// Pull-up only loads more for the paged tabs 3 and 4; for other tabs it raises pageNo
			// and requests nothing.
			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				pageNo++;
				if (which == 3) {
					getGoodsBuy("1");
				}else if (which == 4) {
					getGoodsBuy("2");
				}

			}
		});
		// Only onTextChanged does work: the clear button is shown while the field has text and
		// hidden when it is empty.
		editSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.toString().length()==0) {
					llClear.setVisibility(View.GONE);
				}else {
					llClear.setVisibility(View.VISIBLE);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onClick(View view) {
		// BaseActivity's handler runs first, then the click is dispatched on the view id.
		super.onClick(view);
		Intent intent;
		switch (view.getId()) {
		// Opens the scanner with the extra where="1" and FLAG_ACTIVITY_CLEAR_TOP.
		case R.id.iv_goods_search_scan:
			intent = new Intent();
			intent.setClass(this, MipcaActivityCapture.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Bundle bundle = new Bundle();
			bundle.putString("where", "1");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		// The title-bar more button resets the screen: it hides the tab line, dropdown and totals
		// bar, empties itemId and the query, clears the price, stock and info caches, and removes
		// the list adapter.
		case R.id.ll_titlev_more:
			emptyLayout.setVisibility(View.GONE);
			vTabLine.setVisibility(View.GONE);
			llSearchResult.setVisibility(View.GONE);
			llBootom.setVisibility(View.GONE);
			itemId="";
			editSearch.setText("");
			PriceData.clear();
			stockeyList.clear();
			goodsInformationDatas.clear();
			lvGoodsSearch.setAdapter(null);
			break;
		// With an empty query the button opens the classification picker; otherwise it hides the
		// keyboard and searches for the typed text.
		case R.id.iv_goods_search_search:
			if (editSearch.getText().toString().equals("")) {
				GoodsClassificationActivity.goActivity(
						GoodsSearchActivity.this, "4", "0", "0", -1, "1", "", "", 0);
			} else {
				KeyboardUtil.hideKeyboard(this);
				getSearchResult();
			}
			break;
		case R.id.tv_goods_search_information:
			color = R.color.orange;
			color1 = R.color.dark_grey;
			color2 = R.color.dark_grey;
			color3 = R.color.dark_grey;
			color4 = R.color.dark_grey;
			color5 = R.color.dark_grey;
			vcolor = R.color.orange;
			vcolor1 = R.color.default_shape_line_color;
			vcolor2 = R.color.default_shape_line_color;
			vcolor3 = R.color.default_shape_line_color;
			vcolor4 = R.color.default_shape_line_color;
			vcolor5 = R.color.default_shape_line_color;
			which = 0;
			lvGoodsLayoutParams.bottomMargin = (int) DeviceUtils.dipToPx(40);
			lvGoodsSearch.setLayoutParams(lvGoodsLayoutParams);
			// Nothing is fetched until a product has been chosen. After that the cached info list
			// is reused when it is not empty, and fetched otherwise.
			if (!itemId.equals("")) {
				PrtUtils.setPullToRefreshListView(lvGoodsSearch, true, false);
				setHead();
				if (goodsInformationDatas.size() == 0) {
					emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
					emptyLayout.setVisibility(View.VISIBLE);
					getInfo();
				} else {
					emptyLayout.setVisibility(View.GONE);
					lvGoodsSearch.setAdapter(goodsInformationAdapter);
				}
			} else {
				PrtUtils.setPullToRefreshListView(lvGoodsSearch, false, false);
			}
			setColor();
			break;
		// Passes the current field text as the product name together with itemId to the image
		// screen.
		case R.id.tv_goods_search_see_image:
			ProductImageActivity.goActivity(
					GoodsSearchActivity.this,
					editSearch.getText().toString(),
					itemId,
					getResources().getString(R.string.image_list_title),
					-1);
			break;
		case R.id.tv_goods_search_result_clear:
			llSearchResult.setVisibility(View.GONE);
			break;
		case R.id.tv_goods_search_price:
			color = R.color.dark_grey;
			color1 = R.color.dark_grey;
			color2 = R.color.orange;
			color3 = R.color.dark_grey;
			color4 = R.color.dark_grey;
			color5 = R.color.dark_grey;
			vcolor = R.color.default_shape_line_color;
			vcolor1 = R.color.default_shape_line_color;
			vcolor2 = R.color.orange;
			vcolor3 = R.color.default_shape_line_color;
			vcolor4 = R.color.default_shape_line_color;
			vcolor5 = R.color.default_shape_line_color;
			which = 2;
			lvGoodsLayoutParams.bottomMargin = (int) DeviceUtils.dipToPx(10);
			lvGoodsSearch.setLayoutParams(lvGoodsLayoutParams);
			if (!itemId.equals("")) {
				PrtUtils.setPullToRefreshListView(lvGoodsSearch, true, false);
				setHead();
				if (PriceData.size() == 0) {
					emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
					emptyLayout.setVisibility(View.VISIBLE);
					getPriceDetail();
				} else {
					emptyLayout.setVisibility(View.GONE);
					lvGoodsSearch.setAdapter(goodsPriceAdapter);
				}
			} else {
				PrtUtils.setPullToRefreshListView(lvGoodsSearch, false, false);
			}
			setColor();
			break;
		case R.id.tv_goods_search_stockey:
			color = R.color.dark_grey;
			color1 = R.color.orange;
			color2 = R.color.dark_grey;
			color3 = R.color.dark_grey;
			color4 = R.color.dark_grey;
			color5 = R.color.dark_grey;
			vcolor = R.color.default_shape_line_color;
			vcolor1 = R.color.orange;
			vcolor2 = R.color.default_shape_line_color;
			vcolor3 = R.color.default_shape_line_color;
			vcolor4 = R.color.default_shape_line_color;
			vcolor5 = R.color.default_shape_line_color;
			which = 1;
			lvGoodsLayoutParams.bottomMargin = (int) DeviceUtils.dipToPx(10);
			lvGoodsSearch.setLayoutParams(lvGoodsLayoutParams);
			if (!itemId.equals("")) {
				PrtUtils.setPullToRefreshListView(lvGoodsSearch, true, false);
				setHead();
				if (stockeyList.size() == 0) {
					emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
					emptyLayout.setVisibility(View.VISIBLE);
					getStockeyDetail();
				} else {
					emptyLayout.setVisibility(View.GONE);
					lvGoodsSearch.setAdapter(goodsStockeyAdapter);
				}
			} else {
				PrtUtils.setPullToRefreshListView(lvGoodsSearch, false, false);
			}
			setColor();
			break;
		// The paged tabs do not use a cache: each click resets pageNo to 0 and fetches the first
		// page again.
		case R.id.tv_goods_search_buy:
			color = R.color.dark_grey;
			color1 = R.color.dark_grey;
			color2 = R.color.dark_grey;
			color3 = R.color.dark_grey;
			color4 = R.color.orange;
			color5 = R.color.dark_grey;
			vcolor = R.color.default_shape_line_color;
			vcolor1 = R.color.default_shape_line_color;
			vcolor2 = R.color.default_shape_line_color;
			vcolor3 = R.color.default_shape_line_color;
			vcolor4 = R.color.orange;
			vcolor5 = R.color.default_shape_line_color;
			which = 4;
			lvGoodsLayoutParams.bottomMargin = (int) DeviceUtils.dipToPx(60);
			lvGoodsSearch.setLayoutParams(lvGoodsLayoutParams);
			if (!itemId.equals("")) {
				setHead();
				PrtUtils.setPullToRefreshListView(lvGoodsSearch, true, true);
				pageNo = 0;
				emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				emptyLayout.setVisibility(View.VISIBLE);
				getGoodsBuy("2");
			} else {
				PrtUtils.setPullToRefreshListView(lvGoodsSearch, false, false);
			}
			// setHead above made the tab line visible; this tab hides it again.
			vTabLine.setVisibility(View.GONE);
			setColor();
			break;
		case R.id.tv_goods_search_sale:
			color = R.color.dark_grey;
			color1 = R.color.dark_grey;
			color2 = R.color.dark_grey;
			color3 = R.color.orange;
			color4 = R.color.dark_grey;
			color5 = R.color.dark_grey;
			vcolor = R.color.default_shape_line_color;
			vcolor1 = R.color.default_shape_line_color;
			vcolor2 = R.color.default_shape_line_color;
			vcolor3 = R.color.orange;
			vcolor4 = R.color.default_shape_line_color;
			vcolor5 = R.color.default_shape_line_color;
			which = 3;
			lvGoodsLayoutParams.bottomMargin = (int) DeviceUtils.dipToPx(60);
			lvGoodsSearch.setLayoutParams(lvGoodsLayoutParams);
			if (!itemId.equals("")) {
				setHead();
				PrtUtils.setPullToRefreshListView(lvGoodsSearch, true, true);
				pageNo = 0;
				emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				emptyLayout.setVisibility(View.VISIBLE);
				getGoodsBuy("1");
			} else {
				PrtUtils.setPullToRefreshListView(lvGoodsSearch, false, false);
			}
			// Same order as the buy tab: setHead shows the totals bar, then the tab line is hidden
			// again.
			vTabLine.setVisibility(View.GONE);
			setColor();
			break;
		case R.id.tv_goods_search_analysis:
			color = R.color.dark_grey;
			color1 = R.color.dark_grey;
			color2 = R.color.dark_grey;
			color3 = R.color.dark_grey;
			color4 = R.color.dark_grey;
			color5 = R.color.orange;
			vcolor = R.color.default_shape_line_color;
			vcolor1 = R.color.default_shape_line_color;
			vcolor2 = R.color.default_shape_line_color;
			vcolor3 = R.color.default_shape_line_color;
			vcolor4 = R.color.default_shape_line_color;
			vcolor5 = R.color.orange;
			vTabLine.setVisibility(View.GONE);
			lvGoodsLayoutParams.bottomMargin = (int) DeviceUtils.dipToPx(10);
			lvGoodsSearch.setLayoutParams(lvGoodsLayoutParams);
			which = 5;
			if (!itemId.equals("")) {
				PrtUtils.setPullToRefreshListView(lvGoodsSearch, true, false);
				setHead();
				if (godsSaleDatas.size() == 0) {
					emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
					emptyLayout.setVisibility(View.VISIBLE);
					getSale();
				} else {
					emptyLayout.setVisibility(View.GONE);
					lvGoodsSearch.setAdapter(goodsSaleAdapter);
				}
			} else {
				PrtUtils.setPullToRefreshListView(lvGoodsSearch, false, false);
			}
			setColor();
			break;
		// Clears the query, which also hides this button through the TextWatcher, and puts focus
		// back in the field.
		case R.id.ll_goods_search_clear:
			editSearch.setText("");
			editSearch.requestFocus();
			editSearch.setFocusable(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the tab line and picks the header for the current tab: the image link for 0, the stock
	 * header for 1, the price header for 2, the totals bar for 3 and 4, and none for 5. It reads
	 * which, so callers must set which first.
	 */
	private void setHead() {
		vTabLine.setVisibility(View.VISIBLE);
		if (which == 0) {
			tvSeeImage.setVisibility(View.VISIBLE);
			llBootom.setVisibility(View.GONE);
			llStockeyHead.setVisibility(View.GONE);
			llPriceHead.setVisibility(View.GONE);
		} else if (which == 1) {
			tvSeeImage.setVisibility(View.GONE);
			llBootom.setVisibility(View.GONE);
			llStockeyHead.setVisibility(View.VISIBLE);
			llPriceHead.setVisibility(View.GONE);
		} else if (which == 2) {
			tvSeeImage.setVisibility(View.GONE);
			llBootom.setVisibility(View.GONE);
			llStockeyHead.setVisibility(View.GONE);
			llPriceHead.setVisibility(View.VISIBLE);
		} else if (which == 3 || which == 4) {
			tvSeeImage.setVisibility(View.GONE);
			llBootom.setVisibility(View.VISIBLE);
			llStockeyHead.setVisibility(View.GONE);
			llPriceHead.setVisibility(View.GONE);
		} else {
			tvSeeImage.setVisibility(View.GONE);
			llBootom.setVisibility(View.GONE);
			llStockeyHead.setVisibility(View.GONE);
			llPriceHead.setVisibility(View.GONE);
		}
	}

	/**
	 * Applies the six color pairs to the tab texts and underlines; the color fields must hold
	 * valid resource ids when this runs.
	 */
	private void setColor() {
		tvInformation.setTextColor(getResources().getColor(color));
		tvStockey.setTextColor(getResources().getColor(color1));
		tvPrice.setTextColor(getResources().getColor(color2));
		tvSale.setTextColor(getResources().getColor(color3));
		tvBuy.setTextColor(getResources().getColor(color4));
		tvAnalysis.setTextColor(getResources().getColor(color5));
		vInformation.setBackgroundColor(getResources().getColor(vcolor));
		vStockey.setBackgroundColor(getResources().getColor(vcolor1));
		vPrice.setBackgroundColor(getResources().getColor(vcolor2));
		vSale.setBackgroundColor(getResources().getColor(vcolor3));
		vBuy.setBackgroundColor(getResources().getColor(vcolor4));
		vAnalysis.setBackgroundColor(getResources().getColor(vcolor5));
	}

	/**
	 * Loads one page of goods rows for itemId; type "1" fills the sale tab lists and "2" the buy
	 * tab lists. On page 0 the totals are set and the adapter is replaced; on later pages rows are
	 * added to the existing list.
	 */
	public void getGoodsBuy(final String type) {
		String url = userBean.getHttpUrl()
				+ CommonAPI.getGoodsBuy(
				userBean.getYdhid(),
				userBean.getResult(), itemId,type,"" + pageNo);
		Log.e("获取销售明细,进货明细", url);
		OkHttpClientManager.getAsyn(url,
				new OkHttpClientManager.ResultCallback<GoodsBuyBean>() {
					@Override
					public void onResponse(GoodsBuyBean result) {
						Log.e("result", result.toString());
						lvGoodsSearch.onRefreshComplete();
						// "1" marks success; any other value hides the totals bar and shows the
						// server message.
						if (result.getSuccess().equals("1")) {
								// The first page replaces everything. An empty or missing result
								// hides the totals bar and shows the no-data state.
								if (pageNo == 0) {
									if (result.getResult() != null
											&& result.getResult().getFData().size() != 0) {
										emptyLayout.setVisibility(View.GONE);
										tvTotal1.setText(result.getResult()
												.getFTotal1());
										tvTotal2.setText(result.getResult()
												.getFTotal2());
										tvTotal3.setText(result.getResult()
												.getFTotal3());
										tvTotal4.setText(result.getResult()
												.getFTotal4());
										// type chooses which of the two list-and-adapter pairs the
										// first page goes into, so the two tabs keep separate
										// data.
										if(type.equals("1")) {
											goodsBuyDatas = result.getResult();
											goodsAllBuyDatas = goodsBuyDatas
													.getFData();
											goodsBuyAdapter = new GoodsBuyAdapter(
													goodsAllBuyDatas,
													GoodsSearchActivity.this,
													"search");
											lvGoodsSearch.setAdapter(goodsBuyAdapter);
										}else {
											goodsSaleDatas = result.getResult();
											goodsAllSaleDatas = goodsSaleDatas
													.getFData();
											goodsBuySaledapter = new GoodsBuyAdapter(
													goodsAllSaleDatas,
													GoodsSearchActivity.this,
													"search");
											lvGoodsSearch.setAdapter(goodsBuySaledapter);
										}
									} else {
										llBootom
												.setVisibility(View.GONE);
										emptyLayout.setVisibility(View.VISIBLE);
										emptyLayout
												.setErrorType(EmptyLayout.NODATA);
									}
								} else {
									// Later pages add rows to the list chosen by type. An empty
									// page only shows a "no more data" toast.
									if (result.getResult().getFData()
											.size() != 0) {
										if(type.equals("1")) {
											goodsAllBuyDatas.addAll(result
													.getResult().getFData());
											goodsBuyAdapter
													.notifyDataSetChanged();
										}else {
											goodsAllSaleDatas.addAll(result
													.getResult().getFData());
											goodsBuySaledapter
													.notifyDataSetChanged();
										}
									} else {
										ToastUtil
												.showToast(
														GoodsSearchActivity.this,
														getResources()
																.getString(
																		R.string.toast_no_more_data));
									}
								}
						} else {
							llBootom.setVisibility(View.GONE);
							ToastUtil.showToast(GoodsSearchActivity.this,
									result.getMessage());
						}
					}

					@Override
					public void onError(Request request, Exception e) {
						lvGoodsSearch.onRefreshComplete();
						// Moves pageNo back after a failed load so the next pull-up asks for the
						// same page: a failure at page 3 leaves pageNo at 2, and the next pull-up
						// asks for 3 again.
						if (pageNo > 0) {
							pageNo--;
						}
						llBootom.setVisibility(View.GONE);
						Log.e("result", "" + e);
						emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
						ToastUtil.showToast(GoodsSearchActivity.this, "" + e);
					}
				});
	}

	/**
	 * Loads stock rows for itemId. A null result, a null list or an empty list shows the no-data
	 * state; otherwise the server list becomes stockeyList and gets a new adapter.
	 */
	public void getStockeyDetail() {
		String url = userBean.getHttpUrl()
				+ DataAPI.getStockey(
						userBean.getYdhid(),
						userBean.getResult(),
						itemId);
		Log.e("库存", url);
		OkHttpClientManager.getAsyn(url,
				new OkHttpClientManager.ResultCallback<StockeyBean>() {
					@Override
					public void onResponse(StockeyBean result) {
						Log.e("result", result.toString());
						lvGoodsSearch.onRefreshComplete();
						if (result.getSuccess().equals("1")) {
							if (result.getResult() == null
									|| result.getResult().getFStockList() == null) {
								vTabLine.setVisibility(View.GONE);
								emptyLayout.setVisibility(View.VISIBLE);
								emptyLayout.setErrorType(EmptyLayout.NODATA);
							} else if (result.getResult().getFStockList()
									.size() == 0) {
								vTabLine.setVisibility(View.GONE);
								emptyLayout.setVisibility(View.VISIBLE);
								emptyLayout.setErrorType(EmptyLayout.NODATA);
							} else {
								emptyLayout.setVisibility(View.GONE);
								// stockeyList now refers to the server's list, so the clear()
								// calls in restoreSet and the reset button act on this list.
								stockeyList = result.getResult()
										.getFStockList();
								if (stockeyList.size() != 0) {
									goodsStockeyAdapter = new GoodsStockeyAdapter(
											stockeyList, GoodsSearchActivity.this);
									lvGoodsSearch
											.setAdapter(goodsStockeyAdapter);
								}
							}
						} else {
							ToastUtil.showToast(GoodsSearchActivity.this,
									result.getMessage());
						}
					}

					@Override
					public void onError(Request request, Exception e) {
						vTabLine.setVisibility(View.GONE);
						lvGoodsSearch.onRefreshComplete();
						Log.e("result", "" + e);
						emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
						ToastUtil.showToast(GoodsSearchActivity.this, "" + e);
					}
				});
	}
	/**
	 * Loads the price-change rows for itemId into PriceData and shows them with a new
	 * GoodsPriceAdapter.
	 */
	public void getPriceDetail() {
		String url = userBean.getHttpUrl()
				+ DataAPI.getChangePrice(
				userBean.getYdhid(),
				userBean.getResult(),
						itemId);
		Log.e("修改的价格列表", url);
		OkHttpClientManager.getAsyn(url,
				new OkHttpClientManager.ResultCallback<ChangePriceBean>() {
					@Override
					public void onResponse(ChangePriceBean result) {
						Log.e("result", result.toString());
						lvGoodsSearch.onRefreshComplete();
						if (result.getSuccess().equals("1")) {
							PriceData = result.getResult();
							// A null result is replaced with an empty list so that the later
							// size() and clear() calls on PriceData still work.
							if (PriceData == null) {
								PriceData = new ArrayList<ChangePriceBean.ChangePriceData>();
								emptyLayout.setVisibility(View.VISIBLE);
								emptyLayout
										.setErrorType(EmptyLayout.NODATA);
								vTabLine.setVisibility(View.GONE);
							} else if (PriceData.size() == 0) {
								emptyLayout.setVisibility(View.VISIBLE);
								emptyLayout
										.setErrorType(EmptyLayout.NODATA);
								vTabLine.setVisibility(View.GONE);
							} else {
								emptyLayout.setVisibility(View.GONE);
								goodsPriceAdapter = new GoodsPriceAdapter(
										PriceData,
										GoodsSearchActivity.this);
								lvGoodsSearch
										.setAdapter(goodsPriceAdapter);
							}
						} else {
							vTabLine.setVisibility(View.GONE);
							ToastUtil.showToast(GoodsSearchActivity.this,
									result.getMessage());
						}
					}

					@Override
					public void onError(Request request, Exception e) {
						lvGoodsSearch.onRefreshComplete();
						Log.e("result", "" + e);
						vTabLine.setVisibility(View.GONE);
						emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
						ToastUtil.showToast(GoodsSearchActivity.this, "" + e);
					}
				});
	}

	/**
	 * Loads the basic-info rows for tab 0. restoreSet calls it after every product change.
	 */
	public void getInfo() {
		String url = userBean.getHttpUrl()
				+ CommonAPI.getSearchGoodsInfo(userBean.getYdhid(),
						userBean.getResult(), "4", itemId);
		Log.e("速查商品基本信息", url);
		OkHttpClientManager.getAsyn(url,new OkHttpClientManager.ResultCallback<GoodsInformationBean>() {
			@Override
			public void onResponse(GoodsInformationBean result) {
				Log.e("result", result.toString());
				lvGoodsSearch.onRefreshComplete();
				if (result.getSuccess().equals("1")) {
					goodsInformationDatas = result.getResult();
					if (goodsInformationDatas.size() == 0) {
						vTabLine.setVisibility(View.GONE);
						emptyLayout.setVisibility(View.VISIBLE);
						emptyLayout.setErrorType(EmptyLayout.NODATA);
					} else {
						emptyLayout.setVisibility(View.GONE);
						goodsInformationAdapter = new GoodsInformationAdapter(
								goodsInformationDatas,
								GoodsSearchActivity.this);
						lvGoodsSearch
								.setAdapter(goodsInformationAdapter);
					}
				} else {
					vTabLine.setVisibility(View.GONE);
					ToastUtil.showToast(GoodsSearchActivity.this,
							result.getMessage());
				}
			}

			@Override
			public void onError(Request request, Exception e) {
				lvGoodsSearch.onRefreshComplete();
				Log.e("result", "" + e);
				vTabLine.setVisibility(View.GONE);
				emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
				ToastUtil.showToast(GoodsSearchActivity.this, ""
						+ e);
			}
		});
	}

	/**
	 * Loads the sale-analysis rows for tab 5; as in getPriceDetail, a null result is replaced with
	 * an empty list.
	 */
	public void getSale() {
		String url = userBean.getHttpUrl()
				+ CommonAPI.getSearchGoodsSale(
						userBean.getYdhid(),
						userBean.getResult(),
						itemId);
		Log.e("速查商品获取销售分析", url);
		OkHttpClientManager.getAsyn(url,new OkHttpClientManager.ResultCallback<GoodsSaleBean>() {
			@Override
			public void onResponse(GoodsSaleBean result) {
				Log.e("result", result.toString());
				lvGoodsSearch.onRefreshComplete();
				if (result.getSuccess().equals("1")) {
					godsSaleDatas = result.getResult();
					if (godsSaleDatas == null) {
						godsSaleDatas = new ArrayList<GoodsSaleBean.GodsSaleData>();
						vTabLine.setVisibility(View.GONE);
						emptyLayout.setVisibility(View.VISIBLE);
						emptyLayout
								.setErrorType(EmptyLayout.NODATA);
					} else if (godsSaleDatas.size() == 0) {
						vTabLine.setVisibility(View.GONE);
						emptyLayout.setVisibility(View.VISIBLE);
						emptyLayout
								.setErrorType(EmptyLayout.NODATA);
					} else {
						emptyLayout.setVisibility(View.GONE);
						goodsSaleAdapter = new GoodsSaleAdapter(
								godsSaleDatas,
								GoodsSearchActivity.this);
						lvGoodsSearch.setAdapter(goodsSaleAdapter);
					}
				} else {
					vTabLine.setVisibility(View.GONE);
					ToastUtil.showToast(GoodsSearchActivity.this,
							result.getMessage());
				}
			}

			@Override
			public void onError(Request request, Exception e) {
				lvGoodsSearch.onRefreshComplete();
				vTabLine.setVisibility(View.GONE);
				Log.e("result", "" + e);
				emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
				ToastUtil.showToast(GoodsSearchActivity.this, ""
						+ e);
			}
		});
	}

	/**
	 * Runs the query typed in editSearch. More than one match opens the dropdown, one match is
	 * selected at once through restoreSet, and none shows a toast.
	 */
	public void getSearchResult() {
		String url = userBean.getHttpUrl()
				+ CommonAPI.getSearchResult(userBean.getYdhid(),
						userBean.getResult(), "4", editSearch
								.getText().toString());
		Log.e("速查商品获取搜索结果", url);
		OkHttpClientManager.getAsyn(url,new OkHttpClientManager.ResultCallback<GoodsSearchResultBean>() {
			@Override
			public void onResponse(GoodsSearchResultBean result) {
				Log.e("result", result.toString());
				if (result.getSuccess().equals("1")) {
					goodsSearchResultDatas = result.getResult();
					if (goodsSearchResultDatas == null) {
						vTabLine.setVisibility(View.GONE);
						ToastUtil
								.showToast(
										GoodsSearchActivity.this,
										getResources()
												.getString(
														R.string.toast_search_result_is_null));
					} else if (goodsSearchResultDatas.size() == 0) {
						vTabLine.setVisibility(View.GONE);
						ToastUtil
								.showToast(
										GoodsSearchActivity.this,
										getResources()
												.getString(
														R.string.toast_search_result_is_null));
					} else {
						if(goodsSearchResultDatas.size()>1) {
							// Short result lists get 40dp per row; longer ones fill the screen
							// less 4.1 title heights and the status bar. Example: with
							// screenHeight 1920 and dipToPx(55) = 165, 1920/165 ≈ 11.6, so 5
							// results give a height of 5 × dipToPx(40).
							if (goodsSearchResultDatas.size() < (screenHeight / DeviceUtils.dipToPx(55))) {
								searchMaxHeight = (int) (goodsSearchResultDatas.size() * DeviceUtils.dipToPx(40));
							}else {
								searchMaxHeight = (int) (screenHeight - llTitle.getHeight() * 4.1-DeviceUtils.getStatusHeight(GoodsSearchActivity.this));
							}
							searchResultHeight.height = searchMaxHeight;
							slvSearchResult.setLayoutParams(searchResultHeight);
							llSearchResult.setVisibility(View.VISIBLE);
							goodsSearchResultAdapter = new GoodsSearchResultAdapter(
									goodsSearchResultDatas, GoodsSearchActivity.this);
							slvSearchResult.setAdapter(goodsSearchResultAdapter);
						}else {
							llSearchResult.setVisibility(View.GONE);
							// A single match is applied without showing the dropdown: its name
							// goes into the field, its id into itemId, and restoreSet reloads the
							// tabs.
							editSearch.setText(goodsSearchResultDatas.get(0).getFName());
							itemId=goodsSearchResultDatas.get(0).getFItemID();
							restoreSet();
						}
					}
					// On success, focus stays in the field with the cursor at the end of the text,
					// so the user can keep typing.
					editSearch.requestFocus();
					editSearch.setFocusable(true);
					editSearch.setSelection(editSearch.getText().toString().length());
				} else {
					vTabLine.setVisibility(View.GONE);
					ToastUtil.showToast(GoodsSearchActivity.this,
							result.getMessage());
				}
			}

			@Override
			public void onError(Request request, Exception e) {
				Log.e("result", "" + e);
				vTabLine.setVisibility(View.GONE);
				// Sets the error type only; unlike the tab loaders, it does not change the
				// visibility of the empty view.
				emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
				ToastUtil.showToast(GoodsSearchActivity.this, ""
						+ e);
			}
		});
	}

	/**
	 * Unregisters from EventBus, balancing the register call in initView.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Used whenever itemId changes. It clears all cached tab data first, so later tab clicks fetch
	 * data for the new product, then switches to tab 0, starts getInfo and updates colors and
	 * headers.
	 */
	private void restoreSet(){
		PriceData.clear();
		stockeyList.clear();
		godsSaleDatas.clear();
		goodsBuyDatas=null;
		goodsSaleDatas=null;
		goodsInformationDatas.clear();
		tvSeeImage.setVisibility(View.VISIBLE);
		which=0;
		lvGoodsLayoutParams.bottomMargin = (int) DeviceUtils.dipToPx(40);
		lvGoodsSearch.setLayoutParams(lvGoodsLayoutParams);
		PrtUtils.setPullToRefreshListView(lvGoodsSearch, true, false);
		emptyLayout.setVisibility(View.VISIBLE);
		emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		getInfo();
		color = R.color.orange;
		color1 = R.color.dark_grey;
		color2 = R.color.dark_grey;
		color3 = R.color.dark_grey;
		color4 = R.color.dark_grey;
		color5 = R.color.dark_grey;
		vcolor = R.color.orange;
		vcolor1 = R.color.default_shape_line_color;
		vcolor2 = R.color.default_shape_line_color;
		vcolor3 = R.color.default_shape_line_color;
		vcolor4 = R.color.default_shape_line_color;
		vcolor5 = R.color.default_shape_line_color;
		setColor();
		setHead();
	}
	// 选择商品或扫码后的回调
	public void onEventMainThread(EventBusUtil event) {
		if (event.getResult() != null) {
			// The id is joined with an empty string to turn it into the String that itemId holds.
			itemId=event.getResult().getFItemID()+"";
			editSearch.setText(event.getResult().getFName());
			restoreSet();
			event.setResult(null);
		}else {
			if(event.getZxing()!=null) {
				editSearch.setText(event.getZxing().getResult());
				getSearchResult();
			}
		}
	}
	/**
	 * Handles touches on the title bar. Every event is consumed by returning true, and the move
	 * branch changes the height of the search dropdown.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
				int rawX = (int) event.getRawX();
				int rawY = (int) event.getRawY();
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:// 手指压下屏幕
				flag = 0;
				Down_x = event.getX();// 获取按下时的x坐标
				break;
			case MotionEvent.ACTION_UP:
				flag = -1;
				break;
			case MotionEvent.ACTION_MOVE: {
				// A move more than diff pixels away from the down point counts as horizontal and
				// sets flag to 1.
				if(Math.abs(event.getX()-Down_x)>diff){
					flag=1;
				}
				Log.e("test","move "+Math.abs(event.getX()-Down_x));
				// Resizes only while the finger is above the bottom 45dp of the screen.
				if(rawY< screenHeight - DeviceUtils.dipToPx(45)){
					// While the dropdown is more than 30px taller than searchMaxHeight, its height
					// follows the finger. Example: if dipToPx(45) = 135 and the navigation bar
					// height is 0, rawY 1000 gives 1000 − 270 = 730. Otherwise the dropdown is
					// closed.
					if(slvSearchResult.getHeight()>(searchMaxHeight+30)){
						searchResultHeight.height =
								(int) (rawY - DeviceUtils.dipToPx(45) * 2-DeviceUtils.getNavigationBarHeight(this));
						slvSearchResult.setLayoutParams(searchResultHeight);
					}else{
						flag=1;
						llSearchResult.setVisibility(View.GONE);
					}
					break;
				}else{
					break;
				}
			}
			// A cancel resets flag to -1 when a touch was in progress, just as ACTION_UP does.
			case MotionEvent.ACTION_CANCEL:
				if (flag == 0 || flag == 1) {
					flag = -1;
				}
				Log.e("test","cancel");
				break;
		}
		return true;
	}

	/**
	 * Any key press moves focus back to the search field, and SYSRQ also clears it. The key is
	 * then passed on, so Back and other keys keep their normal behavior.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (!editSearch.hasFocus()) {
			editSearch.setFocusable(true);
			editSearch.requestFocus();
		}
		if (KeyEvent.KEYCODE_SYSRQ == event.getKeyCode()) {
			editSearch.setText("");
		}
		return super.onKeyDown(keyCode, event);
	}
}
