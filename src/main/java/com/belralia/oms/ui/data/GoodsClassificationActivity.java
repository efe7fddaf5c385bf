/*
 * Shows a goods browser with two lists: an expandable list of goods groups with pinned headers,
 * and a paged pull-to-refresh list of the goods in the selected group or matching a search text.
 * Startup runs as a chain. onCreate reads the launch extras, or forwards them to
 * NewGoodsClassificationActivity when the multi-level setting is on. initView wires the views and
 * requests the menu flags, the menu response requests the groups, and the group response selects
 * the first group and loads its goods. Every goods load goes through getGoods, which shares
 * pageno, FGroupID, mResultChildBean and the goods adapter with the paging, click and EventBus
 * handlers. The "where" extra decides what a tapped goods row or a scanned code does.
 */
package com.belralia.oms.ui.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.adapter.ClassificationAdapter;
import com.belralia.oms.adapter.GoodsClassificationChildAdapter;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.bean.ClassificationBean;
import com.belralia.oms.bean.FChildBean;
import com.belralia.oms.bean.GetMenuBean;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.document.InputNumActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanAct;
import com.belralia.oms.ui.szx.module.inventory.GoodsAddAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.GoodsVo;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.KeyBoardUtil;
import com.belralia.oms.utils.yzfutils.StringUtil;
import com.belralia.oms.view.PinnedHeaderExpandableListView;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.JsonUtils;
import com.smart.library.util.KeyboardUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NewApi", "ResourceAsColor"})
public class GoodsClassificationActivity extends ScanAct implements
		ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
		PinnedHeaderExpandableListView.OnHeaderUpdateListener, PinnedHeaderExpandableListView.MyOnGroupClick,
		View.OnClickListener {

	private PinnedHeaderExpandableListView mPinnedHeaderExpandableListView;
	private ClassificationAdapter mClassificationAdapter;
	private GoodsClassificationChildAdapter mClassificationChildAdapter;
	private EmptyLayout mEmptyLayout;
	private EditText editSearch;
	private ImageView ivSearch, ivScan;
	private TextView tvSearch;
	// mResultBeans holds the groups from the server. mResultChildBean holds the goods rows on
	// screen: a fresh load replaces it and a load-more appends to it, and the row handlers index
	// it by list position minus one.
	private List<ResultBean> mResultBeans = null, mResultChildBean = null;
	// Next page number to request: a fresh load resets it to 0, and each successful response adds
	// one.
	private int pageno = 0;
	private TextView tvMore, buttonFooter;
	// Overwritten from the extras in onCreate. "1" posts the picked row back and finishes, "2"
	// opens InputNumActivity, "3" opens GoodsAddAct, and any other value opens ToastMenuActivity;
	// "0" also turns off the long-press menu.
	private String where = "-1";
	// Copied into the picked row before it is posted back when where is "1".
	private int intentPostion = -1;
	private int inventoryId;

	private int orderId;

	private String _orgaid,_trantype;
	int storehouseid;
	// Starts as an empty object so getFEdit and getFNew can be read before the menu response
	// arrives; it is replaced only when that response carries a result.
	GetMenuBean.GetMenuData getMenuData = new GetMenuBean.GetMenuData();
	private String goodsName, type;
	private PullToRefreshListView mPullToRefreshListView;
	// oPenId is the id of the last expanded group. FGroupID is the group whose goods are shown,
	// and refresh, keyboard search and the top-right button reuse it.
	private int oPenId, FGroupID;
	// goodsName and id record the arguments of the last getGoods call; goodsName is later passed
	// on to AddCustomerListActivity.
	private String id, usr1,usr2;
	private UserBean userBean;
	// Scratch reference that setChildIsOpen points at each group's child list while clearing
	// flags.
	private List<FChildBean> child = new ArrayList<FChildBean>();

	// Handles codes delivered by ScanAct. When where is "3" the raw code goes straight to
	// GoodsAddAct with the order and inventory ids; otherwise the goods matching the code are
	// fetched and chosen from.
	@Override
	protected ScanUtils.CallBack getCallBack() {
		return new ScanUtils.CallBack() {
			@Override
			public void success(String code) {
				if ("3".equals(where)) {
					GoodsAddAct.action(orderId,inventoryId, code, mActivity);
				} else {
					OkHttpHelper.request(Api.getGoodsForQrCode(code), new NetCallBack<ResponseVo<List<GoodsVo>>>() {
						@Override
						public void doSuccess(final ResponseVo<List<GoodsVo>> data) {
							if (data.getData() != null) {
								// Zero matches does nothing, one match opens
								// AddCustomerListActivity for it, and several show a menu of
								// names.
								switch (data.getData().size()) {
								case 0:
									break;
								case 1:
									AddCustomerListActivity.goActivity(mActivity, type, data.getData().get(0).getFItemID(),
											data.getData().get(0).getFGroupID(), "0", "2", goodsName, -1, getMenuData.getFEdit(),
											getMenuData.getFNew(), "0");
									break;
								default:
									// Names are added in server order, so the menu position picked
									// below indexes the same entry in data.getData().
									List<String> strings = new ArrayList<>();
									for (int i = 0; i < data.getData().size(); i++) {
										strings.add(data.getData().get(i).getFItemName());
									}
									ViewHelper.showMenuDialog(strings, mActivity, new BaseQuickAdapter.OnItemClickListener() {
										@Override
										public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
												AddCustomerListActivity.goActivity(mActivity, type, data.getData().get(position)
														.getFItemID(), data.getData().get(position).getFGroupID(), "0", "2",
														goodsName, -1, getMenuData.getFEdit(), getMenuData.getFNew(), "0");
										}
									});
									break;
								}
							}
						}
					});
				}
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Every extra is read through getExtras(), so the activity needs a launch bundle such as
		// the one goActivity builds; int extras that are absent read as 0.
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		type = getIntent().getExtras().getString("type");
		this._orgaid = getIntent().getExtras().getString("_orgaid");
		this._trantype = getIntent().getExtras().getString("_trantype");
		this.storehouseid = getIntent().getExtras().getInt("storehouseid");
		where = getIntent().getExtras().getString("where");
		intentPostion = getIntent().getExtras().getInt("postion");
		orderId = getIntent().getExtras().getInt("orderId");
		inventoryId = getIntent().getExtras().getInt("inventoryId");
		usr1 = getIntent().getExtras().getString("usr1");
		usr2 = getIntent().getExtras().getString("usr2");
		// When the multi-level setting is on, the same extras go to the other screen and this one
		// finishes, but initTopView and initView still run afterwards in this call.
		if(StringUtil.isClassifityMulLevel(XiubaApplication.getInstance())){
			NewGoodsClassificationActivity.goActivity(this,type,_orgaid,_trantype,intentPostion,where,usr1,usr2,storehouseid,orderId,inventoryId);
			finish();
		}
		initTopView();
		initView();
	}
	

	// Keys must match the reads in onCreate, including the "postion" spelling.
	public static void goActivity(Context mContext, String type, String _orgaid,String _trantype, int postion, String where,
			String usr1,String usr2,int storehouseid,int orderId,int inventoryId) {
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		bundle.putInt("postion", postion);
		bundle.putString("_orgaid", _orgaid);
		bundle.putString("where", where);
		bundle.putString("usr1", usr1);
		bundle.putString("usr2", usr2);
		bundle.putString("_trantype", _trantype);
		bundle.putInt("storehouseid", storehouseid);
		bundle.putInt("orderId", orderId);
		bundle.putInt("inventoryId", inventoryId);
		IntentUtil.mStartActivityWithBundle(mContext,
				GoodsClassificationActivity.class, bundle);
	}
	
	// Leaves out orderId and inventoryId, so onCreate reads 0 for both.
	public static void goActivity(Context mContext, String type, String _orgaid,String _trantype, int postion, String where,
			String usr1,String usr2,int storehouseid) {
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		bundle.putInt("postion", postion);
		bundle.putString("_orgaid", _orgaid);
		bundle.putString("where", where);
		bundle.putString("usr1", usr1);
		bundle.putString("usr2", usr2);
		bundle.putString("_trantype", _trantype);
		bundle.putInt("storehouseid", storehouseid);
		IntentUtil.mStartActivityWithBundle(mContext,
				GoodsClassificationActivity.class, bundle);
	}

	@Override
	protected int getContentView() {
		return R.layout.ac_goods_classification;
	}

	@Override
	protected String getTitleStr() {
		// Empty because initTopView sets the centre title text itself.
		return "";
	}

	@Override
	protected void initTopView() {
		// Same flags as the no-add branch in getMenuData; the menu response may later switch on
		// the right-hand text.
		TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
		TopUtil.setCenterText(this, getResources().getString(R.string.data_ydhid_goods_title));
	}

	private void initView() {
		// Registered before any request starts so sticky and scan events reach onEventMainThread;
		// onDestroy unregisters it.
		EventBus.getDefault().register(this);
		userBean = DataStorage.getLoginData(this);
		// 获取、设置ExpandableListView
		mPinnedHeaderExpandableListView = (PinnedHeaderExpandableListView) findViewById(R.id.phelv_goods_classification_list);
		mPinnedHeaderExpandableListView.setOnHeaderUpdateListener(this);
		mPinnedHeaderExpandableListView.setOnChildClickListener(this);
		mPinnedHeaderExpandableListView.setOnGroupClickListener(this);
		mPinnedHeaderExpandableListView.setOnImplGroup(this);
		// Kept hidden until the group response shows it, and stays hidden when there are no
		// groups.
		mPinnedHeaderExpandableListView.setVisibility(View.GONE);

		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_goods_classification_goods_list);
		// Starts empty so the row click guard and events have a list before the first goods page
		// arrives.
		mResultChildBean = new ArrayList<ResultBean>();
		PrtUtils.setPullToRefreshListView(mPullToRefreshListView, true, true);
		editSearch = (EditText) findViewById(R.id.edit_goods_classification_text);
		editSearch.setSingleLine(true);
		editSearch.setFocusable(true);
		editSearch.setFocusableInTouchMode(true);
		editSearch.requestFocus();
		editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Both the IME next/done action and a hardware Enter start a fresh search;
				// getGoods swaps the group id for "0" whenever the text is non-empty. Returning
				// false leaves the default editor handling in place.
				if (EditorInfo.IME_ACTION_NEXT == actionId || EditorInfo.IME_ACTION_DONE == actionId) {
					KeyBoardUtil.closeKeyboard(GoodsClassificationActivity.this);
					getGoods(false, editSearch.getText().toString(), "" + FGroupID);
				}
				if (event != null) {
					if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
						KeyBoardUtil.closeKeyboard(GoodsClassificationActivity.this);
						getGoods(false, editSearch.getText().toString(), "" + FGroupID);
					}
				}
				return false;
			}
		});
		setRefresh();
		// Starts the request chain: menu flags, then groups, then the first goods page.
		getMenuData();

		tvMore = (TextView) findViewById(R.id.tv_top_more);
		tvMore.setOnClickListener(this);
		tvSearch = (TextView) findViewById(R.id.tv_goods_classification_search);
		tvSearch.setOnClickListener(this);
		ivSearch = (ImageView) findViewById(R.id.iv_goods_classification_search);
		ivScan = (ImageView) findViewById(R.id.iv_goods_classification_scan);
		ivSearch.setOnClickListener(this);
		ivScan.setOnClickListener(this);

		mEmptyLayout = (EmptyLayout) findViewById(R.id.el_goods_classification_goods_loading);
		mEmptyLayout.setVisibility(View.VISIBLE);
		mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

		// Footer created once; it is added with "no more data" text when a load-more page comes
		// back empty, and removed again by the next non-empty page.
		buttonFooter = new TextView(this);
		buttonFooter.setTextColor(getResources().getColor(R.color.grey));
		buttonFooter.setGravity(Gravity.CENTER);
		mPullToRefreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row positions are one ahead of mResultChildBean indexes, so taps past the data
				// are dropped; with 3 goods a tap on the footer at position 4 gives 4 - 1 = 3 >= 3
				// and returns.
				if (position - 1 >= mResultChildBean.size()) return;
				if (where.equals("1")) {
					// The row is stamped with the caller's position and posted sticky, so it is
					// still delivered when the receiver subscribes after this screen finishes.
					mResultChildBean.get(position - 1).setPostion(intentPostion);
					EventBus.getDefault().postSticky(new EventBusUtil(mResultChildBean.get(position - 1)));
					AppManager.getAppManager().finishActivity();
				} else if (where.equals("2")) {
					InputNumActivity.goActivity(GoodsClassificationActivity.this, 
							mResultChildBean.get(position - 1).getFItemID()+"", GoodsClassificationActivity.this._orgaid, usr1, usr2,
							GoodsClassificationActivity.this._trantype, position - 1, true, false, "0", 
							"", storehouseid, 0);
				} else if("3".equals(where)){
					GoodsAddAct.action(orderId, inventoryId, mResultChildBean.get(position - 1).getFItemID(), mActivity);
				}else {
					ToastMenuActivity.goActivity(GoodsClassificationActivity.this, type, "" + FGroupID,
							"" + mResultChildBean.get(position - 1).getFItemID(), mResultChildBean.get(position - 1)
									.getFName(), mResultChildBean.get(position - 1).getFStockQty(),
							mResultChildBean.get(position - 1).getFPrice(), position - 1, getMenuData, "0");
				}
			}
		});

		// Returning true consumes the long press, so the short-tap handler does not also run for
		// the same touch.
		mPullToRefreshListView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				if (!where.equals("0")) {
					ToastMenuActivity.goActivity(GoodsClassificationActivity.this, type, "" + FGroupID,
							"" + mResultChildBean.get(position - 1).getFItemID(), mResultChildBean.get(position - 1)
									.getFName(), mResultChildBean.get(position - 1).getFStockQty(),
							mResultChildBean.get(position - 1).getFPrice(), position - 1, getMenuData, "0");
				}
				return true;
			}
		});
	}

	// Pull-down reloads from page 0, and pull-up appends the next page; both reuse the current
	// search text and FGroupID.
	private void setRefresh() {
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				getGoods(false, editSearch.getText().toString(), "" + FGroupID);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getGoods(true, editSearch.getText().toString(), "" + FGroupID);
			}

		});
	}

	private void getMenuData() {
		// The menu-flag URL is built from the logged-in user's server address, ids and the type
		// extra.
		String url = userBean.getHttpUrl()
				+ DataAPI.getMenuData(userBean.getYdhid(), userBean.getResult(), type);
		Log.e("获取菜单是否可编辑", url);
		// On error only the stack trace is printed, so no group request follows and the loading
		// layout stays visible.
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GetMenuBean>() {
			@Override
			public void onError(Request request, Exception e) {
				e.printStackTrace();

			}

			@Override
			public void onResponse(GetMenuBean response) {
				// The group request is sent from this response whether or not it carries a result.
				getClassificationNetData();
				if (response.getResult() != null) {
					getMenuData = response.getResult();
					// When FNew is "1" the top-right "add" text is shown; tapping tv_top_more
					// opens AddCustomerListActivity.
					if (getMenuData.getFNew().equals("1")) {
						TopUtil.setViewVisiable(GoodsClassificationActivity.this, 1, 0, 0, 1, 0, 1);
						TopUtil.setRightText(GoodsClassificationActivity.this, getResources().getString(
								R.string.data_customer_classification_add));

					} else {
						TopUtil.setViewVisiable(GoodsClassificationActivity.this, 1, 0, 0, 1, 0, 0);
					}
				}
			}
		});
	}

	private void getClassificationNetData() {
		String url = userBean.getHttpUrl()
				+ DataAPI.getGroup(userBean.getYdhid(), userBean.getResult(), type);
		Log.e("左边列表", url);
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<ClassificationBean>() {

			@Override
			public void onError(Request request, Exception e) {
				e.printStackTrace();
			}

			@Override
			public void onResponse(ClassificationBean response) {
				Log.e("分类", response.toString());
				// The new list is replaced right away by the response result, which may be null.
				mResultBeans = new ArrayList<ResultBean>();
				mResultBeans = response.getResult();
				if (mResultBeans != null) {
					if (mResultBeans.size() != 0) {
						mPinnedHeaderExpandableListView.setVisibility(View.VISIBLE);
						mClassificationAdapter = new ClassificationAdapter(GoodsClassificationActivity.this,
								mResultBeans, mPinnedHeaderExpandableListView);
						// Selects the first child of the first group. If the first group has null
						// or no children, get(0) throws and FGroupID falls back to the group's own
						// id.
						try {

							oPenId = mResultBeans.get(0).getFGroupID();
							FGroupID = mResultBeans.get(0).getFChild().get(0).getFGroupID();
						} catch (Exception e) {
							FGroupID = mResultBeans.get(0).getFGroupID();
						}
						// Requested before the adapter is set; the goods response arrives later on
						// its own callback.
						getGoods(false, "", "" + FGroupID);
						mPinnedHeaderExpandableListView.setAdapter(mClassificationAdapter);
						// Marks the first group and its first child open and expands the group;
						// when that group has no children setChildIsOpen throws and the rest is
						// skipped.
						try {
							setIsOpen(0);
							mResultBeans.get(0).setOpenNow(true);
							setChildIsOpen(0, 0);
							mPinnedHeaderExpandableListView.expandGroup(0);
						} catch (Exception e) {

						}
					} else {
						// With no groups the goods list is loaded with group id "0".
						mPinnedHeaderExpandableListView.setVisibility(View.GONE);
						getGoods(false,"","0");
					}
				} else {
					mPinnedHeaderExpandableListView.setVisibility(View.GONE);
					getGoods(false,"","0");
				}
			}
		});
	}

	// Clears the search text and collapses every other expanded group that has children. Returning
	// true stops the default expand toggle, so expansion follows only the code below.
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		editSearch.setText("");
		int size = mResultBeans.size();
		for (int i = 0; i < size; i++) {
			if (mResultBeans.get(i).getFChild() != null && mResultBeans.get(i).getFChild().size() > 0) {
				if (i != groupPosition) {
					if (mPinnedHeaderExpandableListView.isGroupExpanded(i)) {
						mPinnedHeaderExpandableListView.collapseGroup(i);
						mResultBeans.get(i).setOpenNow(false);
					}
				}
			}
		}
		if (mResultBeans.get(groupPosition).getFChild() != null) {
			if (mResultBeans.get(groupPosition).getFChild().size() > 0) {
					if (groupPosition == groupPosition) {
						// Tapping an expanded group collapses it, clears its children's flags and
						// reloads the current FGroupID unchanged; tapping a collapsed group
						// expands it and makes it the current group.
						if (mPinnedHeaderExpandableListView.isGroupExpanded(groupPosition)) {
							mResultBeans.get(groupPosition).setOpenNow(false);
							int gSize = mResultBeans.get(groupPosition).getFChild().size();
							List<ResultBean> Bean = new ArrayList<ResultBean>();
							for (int childPostion = 0; childPostion < gSize; childPostion++) {
								mResultBeans.get(groupPosition).getFChild().get(childPostion).setOpen(false);
							}
							getGoods(false, "", "" + FGroupID);
							mPinnedHeaderExpandableListView.collapseGroup(groupPosition);
						} else {
							mResultBeans.get(groupPosition).setOpenNow(true);
							// Both branches set oPenId and FGroupID to the tapped group and
							// reload, so the result is the same either way.
							if (oPenId == mResultBeans.get(groupPosition).getFGroupID()) {
								oPenId = mResultBeans.get(groupPosition).getFGroupID();
								FGroupID = mResultBeans.get(groupPosition).getFGroupID();
								getGoods(false, "", "" + FGroupID);
							} else {
								oPenId = mResultBeans.get(groupPosition).getFGroupID();
								FGroupID = mResultBeans.get(groupPosition).getFGroupID();
								getGoods(false, "", "" + FGroupID);
							}
							mPinnedHeaderExpandableListView.expandGroup(groupPosition);
						}
				}
			} else {
				// A group without children is selected directly and its goods loaded.
				FGroupID = mResultBeans.get(groupPosition).getFGroupID();
				getGoods(false, "", "" + FGroupID);
			}
		} else {
			FGroupID = mResultBeans.get(groupPosition).getFGroupID();
			getGoods(false, "", "" + FGroupID);
		}
		// Throws only when groupPosition is out of range, which is ignored here.
		try {
			setIsOpen(groupPosition);
		} catch (Exception e) {

		}
		mClassificationAdapter.notifyDataSetChanged();
		return true;
	}

	/**
	 * 设置迷你列表是否展开
	 * 
	 * @param groupPosition
	 */
	private void setIsOpen(int groupPosition) {
		// Clears the open flag on every group and then sets it on one, so exactly one group is
		// marked open.
		int size = mResultBeans.size();
		for (int i = 0; i < size; i++) {
			mResultBeans.get(i).setOpen(false);
		}
		mResultBeans.get(groupPosition).setOpen(true);
	}

	/**
	 * 设置迷你列表是否展开
	 * 
	 * @param groupPosition
	 * @param childPosition
	 */
	private void setChildIsOpen(int groupPosition, int childPosition) {
		// Clears the flag on every child of every group, then sets the chosen child. For a group
		// whose child list is null, the previous group's list is cleared again. The final line
		// throws when the chosen group has no children.
		int size = mResultBeans.size();
		for (int i = 0; i < size; i++) {
			if (mResultBeans.get(i).getFChild() != null) {
				child = mResultBeans.get(i).getFChild();
			}
			for (int j = 0; j < child.size(); j++) {
				child.get(j).setOpen(false);
			}
		}
		mResultBeans.get(groupPosition).getFChild().get(childPosition).setOpen(true);
		mClassificationAdapter.notifyDataSetChanged();
	}

	// Clears the search text, marks the tapped child open, makes its group id current and reloads
	// page 0; returning true marks the click handled.
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		editSearch.setText("");
		setChildIsOpen(groupPosition, childPosition);
		mClassificationAdapter.notifyDataSetChanged();
		FGroupID = mResultBeans.get(groupPosition).getFChild().get(childPosition).getFGroupID();
		getGoods(false, "", "" + FGroupID);
		return true;
	}

	// No pinned header view is supplied, and the header update and fristGroup callbacks do
	// nothing.
	@Override
	public View getPinnedHeader() {
		return null;
	}

	@Override
	public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {

	}

	@Override
	public void fristGroup(int groupPosition) {

	}

	public void getGoods(final boolean loadMore, String goodsName, String id) {
		// A fresh load shows the loading layout and restarts at page 0; a load-more keeps the
		// current pageno.
		if (!loadMore) {
			mEmptyLayout.setVisibility(View.VISIBLE);
			mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
			pageno = 0;
		}
		// Non-empty search text drops the group filter, so getGoods(false, "milk", "12") requests
		// id "0" at page 0.
		if (!goodsName.equals("")) {
			id = "0";
		}
		String url;
		// _trantype must be non-null here; for "3309" the organisation id is sent as "0" instead
		// of _orgaid.
		if(_trantype.equals("3309")){
			url = userBean.getHttpUrl()
					+ DataAPI.getGoodsData(userBean.getYdhid(), userBean.getResult(), "0", ""
							+ id, goodsName, "" + pageno,_trantype);
		}else {
			url = userBean.getHttpUrl()
					+ DataAPI.getGoodsData(userBean.getYdhid(), userBean.getResult(), _orgaid, ""
							+ id, goodsName, "" + pageno,_trantype);
		}

		Log.e("商品==", url);
		// Records the arguments actually sent, including the id after the search override.
		this.goodsName = goodsName;
		this.id = id;
		OkHttpClientManager.getAsyn(url.toString(), new OkHttpClientManager.ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
				// Both callbacks hide the loading layout and end the refresh animation before
				// anything else.
				e.printStackTrace();
				mEmptyLayout.setVisibility(View.GONE);
				mPullToRefreshListView.onRefreshComplete();
			}

			@Override
			public void onResponse(String response) {
				mEmptyLayout.setVisibility(View.GONE);
				mPullToRefreshListView.onRefreshComplete();
				ClassificationBean mBean = new ClassificationBean();
				mBean = JsonUtils.fromJson(response, ClassificationBean.class);
				List<ResultBean> mResultBena = new ArrayList<ResultBean>();
				// pageno moves on only for a success of 1; after the first page it is 1, so the
				// next pull-up requests page 1.
				if (mBean.getSuccess() == 1) {
					pageno = pageno + 1;
					if (mBean != null) {
						mResultBena = mBean.getResult();
						if (mResultBena != null && mResultBena.size() != 0) {
							// A non-empty page turns pull-up back on and removes any "no more
							// data" footer left by an earlier empty page.
							try {
								mPullToRefreshListView.setMode(PullToRefreshBase.PtrMode.BOTH);
								ListView myView = mPullToRefreshListView.getRefreshableView();
								myView.removeFooterView(buttonFooter);
							} catch (Exception e2) {
							}
							// A fresh load replaces the rows with a new adapter; a load-more
							// appends to the same list and refreshes the existing adapter.
							if (!loadMore) {
								mResultChildBean = mBean.getResult();
								mClassificationChildAdapter = new GoodsClassificationChildAdapter(GoodsClassificationActivity.this,
										mResultChildBean, userBean.getYdhid(), _orgaid,_trantype,storehouseid);
								mPullToRefreshListView.setAdapter(mClassificationChildAdapter);
								mClassificationChildAdapter.notifyDataSetChanged();
							} else {
								mResultChildBean.addAll(mBean.getResult());
								mClassificationChildAdapter.notifyDataSetChanged();
							}
						} else {
							// An empty load-more page turns off pull-up and adds the footer; an
							// empty fresh load shows NODATA and sets an empty adapter so the old
							// rows disappear.
							if (loadMore) {
								mPullToRefreshListView.setMode(PullToRefreshBase.PtrMode.PULL_DOWN_TO_REFRESH);
								ListView myView = mPullToRefreshListView.getRefreshableView();
								buttonFooter.setText("没有更多数据");
								myView.addFooterView(buttonFooter);
							} else {

								mEmptyLayout.setVisibility(View.VISIBLE);
								mEmptyLayout.setErrorType(EmptyLayout.NODATA);
								mResultChildBean = new ArrayList<ResultBean>();
								mClassificationChildAdapter = new GoodsClassificationChildAdapter(GoodsClassificationActivity.this,
										mResultChildBean, userBean.getYdhid(), _orgaid,_trantype,storehouseid);
								mPullToRefreshListView.setAdapter(mClassificationChildAdapter);
							}
						}
					} else {
						mEmptyLayout.setVisibility(View.VISIBLE);
						mEmptyLayout.setErrorType(EmptyLayout.NODATA);
					}
				} else {
					// A success other than 1 shows the server message and leaves the list and
					// pageno unchanged.
					ToastUtil.showToast(GoodsClassificationActivity.this, mBean.getMessage());
				}
			}

		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(EventBusUtil event) {
		// Any position other than -4 is the index of a row to remove, and the event's position is
		// then set to -1. The -4 value is the same one the top-right button passes to
		// AddCustomerListActivity.
		if (event.getPosition() != -4) {
			mResultChildBean.remove(event.getPosition());
			mClassificationChildAdapter.notifyDataSetChanged();
			event.setPosition(-1);
		} else if (event.getClassficationChange() != null) {
			// The name becomes "name model" and the price gets the price label prefix; this branch
			// calls no notifyDataSetChanged.
			mResultChildBean.get(event.getClassficationChange().getPosition()).setFName(
					event.getClassficationChange().getName() + " " + event.getClassficationChange().getModel());
			mResultChildBean.get(event.getClassficationChange().getPosition()).setFPrice(
					getResources().getString(R.string.data_goods_classification_goods_price)
							+ event.getClassficationChange().getExchange());
		} else if (event.getResult() != null) {
			// Marks the row at the result's position with a buy quantity of "1".
			mResultChildBean.get(event.getResult().getPostion()).setFBuyQty("1");
			mClassificationChildAdapter.notifyDataSetChanged();
		}else if(event.getZxing()!=null){
			// Scanned text goes into the search field, the cursor moves to its end, and the search
			// runs across all groups.
			editSearch.setText(event.getZxing().getResult());
			editSearch.setSelection(editSearch.getText().toString().length());
			getGoods(false,editSearch.getText().toString(),"0");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_goods_classification_scan:
			// Opens the capture screen with where "1" and FLAG_ACTIVITY_CLEAR_TOP.
			Intent intent = new Intent();
			intent.setClass(this, MipcaActivityCapture.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Bundle bundle = new Bundle();
			bundle.putString("where", "1");
			intent.putExtras(bundle);
			startActivity(intent);
			break;

		case R.id.iv_goods_classification_search:
			// Empty text is rejected with a toast; otherwise the search runs with group id "0".
			if (editSearch.getText().toString().equals("")) {
				ToastUtil.showToast(this, getResources().getString(R.string.toast_search_content_no_empty));
			} else {
				KeyboardUtil.hideKeyboard(this);
				getGoods(false, editSearch.getText().toString(), "0");
			}
			break;

		case R.id.tv_top_more:
			// Opens AddCustomerListActivity for the current FGroupID and last search text.
			AddCustomerListActivity.goActivity(GoodsClassificationActivity.this, type, "0", "" + FGroupID, "0", "1", goodsName, -4,
					getMenuData.getFEdit(), getMenuData.getFNew(), "");
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key press moves focus back to the search field, so hardware key input lands there.
		if (!editSearch.hasFocus()) {
			editSearch.setFocusable(true);
			editSearch.requestFocus();
		}
		if (120 == event.getKeyCode()) {
			// 清空EditText的内容
			editSearch.setText("");
		}
		return super.onKeyDown(keyCode, event);
	}
}
