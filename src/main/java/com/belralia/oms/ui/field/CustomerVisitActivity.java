/*
 * Shows a month calendar grid above a scrollable list of customer visits for one day and one staff
 * name, and lets the user open, start, delete, filter or add visits. The constructor parses
 * today's date, and onCreate wires the views, places the header from today's grid row and, through
 * clickTitle, loads the staff list and then the visit list. Picking a grid cell, flinging or
 * pressing the month buttons turns a cell position into a year-month-day string in
 * customerVistSearchBean, which getData, doFilter, delVisitHistory and the add popup all read as
 * the query date. jumpMonth and the Constants fields are static, so they outlive this instance;
 * onDestroy resets jumpMonth and Constants.position. A location fix arrives asynchronously into
 * zone and must exist before a visit can start.
 */
package com.belralia.oms.ui.field;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.belralia.oms.R;
import com.belralia.oms.adapter.CustomerVistAdapter;
import com.belralia.oms.adapter.VistListAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.CustomerListBean;
import com.belralia.oms.bean.CustomerVistBean;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.bean.customerVistSearchBean;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.calendar.Constants;
import com.belralia.oms.calendar.ScrollableLayout;
import com.belralia.oms.calendar.SpecialCalendar;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.CustomerSearchActivity;
import com.belralia.oms.ui.report.VistListByCustomerActivity;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.LocationManager;
import com.belralia.oms.utils.yzfutils.dialog.DialogUtil;
import com.belralia.oms.utils.yzfutils.dialog.ItemClickListener;
import com.belralia.oms.utils.yzfutils.dialog.NormalDialogListener;
import com.belralia.oms.utils.yzfutils.popupwindow.PopupWindowUtil;
import com.belralia.oms.view.widget.yzf.itemmoverecyclerview.MyAdapter;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户拜访
 */
public class CustomerVisitActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnClickListener {

	/**
	 * Receives touches from the activity and the grid; only onFling acts, by changing the month.
	 */
	private GestureDetector gestureDetector = null;
	/**
	 * Rebuilt on every month change; supplies the shown year and month and the text of a clicked
	 * cell.
	 */
	private CustomerVistAdapter calV = null;
	private GridView gridView = null;
	private TextView topText = null;
	private ArrayList<String> mData = new ArrayList<String>();

	/**
	 * Offset in months from the current month, added to year_c/month_c by the adapter; static, so
	 * onDestroy resets it to 0.
	 */
	private static int jumpMonth = 0;
	/**
	 * Never changed in this class, so every adapter receives 0 here.
	 */
	private static int jumpYear = 0;
	/**
	 * These three are filled once by the constructor from the system date and never change.
	 */
	private int year_c = 0;
	private int month_c = 0;
	private int day_c = 0;
	private String currentDate = "";
	private LinearLayout mBtnLeft;
	private LinearLayout mBtnRight;
	private ScrollableLayout mScrollLayout;
	private ListView mListView;
	private RelativeLayout mTopLayout;
	private TextView tvNow, tvComplete, tvNoComplete;
	private LinearLayout llSelect;
	private EmptyLayout emptyLayout;
	/**
	 * Header translation factor for today's grid row, computed in onCreate.
	 */
	private float currentLoction = 1.0f;
	private LinearLayout llAdd, llBack;
	private LinearLayout llSecond;
	private TextView titleTv;
	private PopupWindow popupWindow;

	private int navigationBarHeight;

	private RelativeLayout list_title_view;
	private VistListAdapter vistListAdapter;

	/**
	 * Translation factor for the most recently clicked grid row.
	 */
	private float selectLoction = 1.0f;
	/**
	 * Query state shared by every request: date, staff name, depart and the getmyself flag; an
	 * EventBus event can replace it whole.
	 */
	private customerVistSearchBean customerVistSearchBean = new customerVistSearchBean();
	private TextView tvAdd;
	/**
	 * Set only by compareTime, from how the query date compares with now.
	 */
	private boolean isPlanVist = false; // true:计划拜访，false：计划外拜访
	/**
	 * Set true by clickTitle; gates the add button in compareTime and chooses the branch in
	 * visitItemClick.
	 */
	private boolean isMyVist = false;
	private CustomerVistBean.CustomerVistData attendanceData = new CustomerVistBean.CustomerVistData();
	/**
	 * Rows behind the list; click and long-click positions index into it, so it is replaced
	 * together with the adapter.
	 */
	private List<CustomerVistBean.vistData> vistList = new ArrayList<>();
	private VistListAdapter mAdapter;
	private LocationManager locationManager;
	/**
	 * Last location fix; null until the first onLocation callback, and gotoCustomerView refuses to
	 * start a visit while null.
	 */
	private MapModel zone;
	private UserBean userBean;
	private float location;
	/**
	 * Staff choices for the title dialog; null until getPersonList receives a non-empty result.
	 */
	private List<CustomerListBean.CustomerList> customerLists;

	public static void goActivity(Context context) {
		IntentUtil.mStartActivity(context, CustomerVisitActivity.class);
	}

	/**
	 * Splits the TimeUtils date string on '-' and parses the first three parts as year, month and
	 * day; a string with fewer than three numeric parts throws here, during construction.
	 */
	public CustomerVisitActivity() {
		currentDate = TimeUtils.getSystemTimeChina();
		year_c = Integer.parseInt(currentDate.split("-")[0]);
		month_c = Integer.parseInt(currentDate.split("-")[1]);
		day_c = Integer.parseInt(currentDate.split("-")[2]);
	}

	private void initOrder() {
		// Requests the bill-type values and walks each returned item.
		OkHttpHelper.request(Api.ywqOrgaVisitJxcBillType(), new NetCallBack<ResponseVo<List<ValueVo>>>() {
			@Override
			public void doSuccess(ResponseVo<List<ValueVo>> data) {
				for (int i = 0; i < data.getData().size(); i++) {
					ValueVo vo = data.getData().get(i);

				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_customer_vist);
		// The same value is set again in onResume and onEventMainThread, so it is restored
		// whenever this screen is back in front.
		Constants.lengh = 36;
		navigationBarHeight = getNavigationBarHeight();
		EventBus.getDefault().register(this);
		// Supplies the base URL and the credentials that every request below puts in its URL.
		userBean = DataStorage.getLoginData(this);
		// Initial query: empty depart, the logged-in user's name and today's date.
		customerVistSearchBean.setDepart("");
		customerVistSearchBean.setName(userBean.getUserName());
		customerVistSearchBean.setTime(currentDate);
		initOrder();
		// 添加界面布局
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_customer_vist);
		tvNow = (TextView) findViewById(R.id.tv_actomer_vist_top_now);
		tvComplete = (TextView) findViewById(R.id.tv_actomer_vist_top_complete);
		tvNoComplete = (TextView) findViewById(R.id.tv_actomer_vist_top_no_complete);
		llSelect = (LinearLayout) findViewById(R.id.ll_actomer_vist_top_select);
		titleTv = (TextView) findViewById(R.id.tv_actomer_vist_top_my_vist);
		llSecond = (LinearLayout) findViewById(R.id.ll_actomer_vist_top_my_vist);
		llAdd = (LinearLayout) findViewById(R.id.ll_customer_vist_add);
		// Stays hidden until compareTime or a server response shows it.
		llAdd.setVisibility(View.INVISIBLE);
		tvAdd = (TextView) findViewById(R.id.tv_customer_vist_add);
		llBack = (LinearLayout) findViewById(R.id.ll_customer_vist_back);

		gridView = (GridView) findViewById(R.id.gridview);
		mListView = (ListView) findViewById(R.id.main_lv);
		list_title_view = (RelativeLayout) findViewById(R.id.list_title_view);

		for (int i = 0; i < 30; i++) {
			mData.add("");
		}

		mBtnLeft = (LinearLayout) this.findViewById(R.id.btn_prev_month);
		mBtnRight = (LinearLayout) this.findViewById(R.id.btn_next_month);
		mBtnLeft.setOnClickListener(this);
		mBtnRight.setOnClickListener(this);
		llAdd.setOnClickListener(this);
		llBack.setOnClickListener(this);
		titleTv.setOnClickListener(this);
		llSelect.setOnClickListener(this);
		llSecond.setOnClickListener(this);

		SpecialCalendar calendar = new SpecialCalendar();

		boolean isLeapYear = calendar.isLeapYear(year_c); // 检查当前年份是否为闰年

		int days = calendar.getDaysOfMonth(isLeapYear, month_c); // 获取当前月份的天数

		int dayOfWeek = calendar.getWeekdayOfMonth(year_c, month_c);// 获取当前月份第一天是星期几

		// Turns today's day number into its grid cell index. Example: day 15 with dayOfWeek 3
		// gives 15 + 2 = 17; with dayOfWeek 7 it gives 14.
		int todayPosition = day_c;
		if (dayOfWeek != 7) {
			int totalCells = days + dayOfWeek;

			todayPosition += (dayOfWeek - 1);
		} else {
			todayPosition--;
		}
		// The grid click handler tests this exact literal, so changing it here changes which row
		// formula is used there.
		Constants.scale = 0.2f;
		// Integer division picks the row: position 17 is row 2, giving (5 - 2) * 0.2 = 0.6 as the
		// header factor.
		currentLoction = (5 - todayPosition / 7) * Constants.scale;

		location = currentLoction;

		// Published statically because the scroll listener below reads Constants.location, not the
		// field.
		Constants.location = location;
		mTopLayout = (RelativeLayout) findViewById(R.id.rl_head);
		mScrollLayout = (ScrollableLayout) findViewById(R.id.scrollableLayout);
		mScrollLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
			@Override
			public void onScroll(int currentY, int maxY) {

				// The header moves by a fraction of the scroll; scrolled 100 px with factor 0.6,
				// it is translated 60 px.
				ViewHelper.setTranslationY(mTopLayout, currentY * Constants.location);
			}
		});
		// Makes the visit list the inner scroll container the layout checks.
		mScrollLayout.getHelper().setCurrentContainer(mListView);

		// The activity itself is the listener, so onFling below receives the gestures.
		gestureDetector = new GestureDetector(this);

		calV = new CustomerVistAdapter(this, getResources(), jumpMonth, jumpYear, year_c, month_c, day_c);

		// Installs the grid's touch and click listeners; upDateView reinstalls them before each
		// new adapter.
		addGridView(); // 设置gridView的触摸和点击事件

		gridView.setAdapter(calV);

		topText = (TextView) findViewById(R.id.tv_month);

		addTextToTopTextView(topText);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

				visitItemClick(i);
			}
		});

		// Long press asks for confirmation and then deletes that row; returning true consumes the
		// press so the normal item click does not also fire.
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				DialogUtil.normalDialog(CustomerVisitActivity.this, "", "是否删除？", new NormalDialogListener() {
					@Override
					public void ok() {
						delVisitHistory(position);
					}

					@Override
					public void cancel() {
					}
				});
				return true;
			}
		});
		titleTv.setText("拜访客户(" + userBean.getUserName() + ")");
		// Switches to own-visit mode and starts the staff-list then visit-list loading.
		clickTitle();

		// A failure leaves zone unchanged, so starting a visit keeps showing the location toast
		// until a fix arrives.
		locationManager = new LocationManager(this);
		locationManager.location(new LocationManager.MyLocationListener() {
			@Override
			public void onLocationFailure(String msg) {

			}

			@Override
			public void onLocation(MapModel zone) {
				CustomerVisitActivity.this.zone = zone;
			}
		});
	}

	/**
	 * 确定开始拜访，进入客户拜访
	 * 
	 * @param vistData
	 */
	private void gotoCustomerView(final CustomerVistBean.vistData vistData) {
		// Without a fix no request is sent; the user only sees the toast.
		if (zone == null) {
			ToastManager.show("请打开定位和定位权限");
		} else {
			// The server creates the visit from the customer id, the query date and the current
			// address and coordinates.
			String url = userBean.getHttpUrl() + FiledAPI.getCustomerVistId(userBean.getYdhid(), userBean.getResult(),
					vistData.getFOrgaID(), customerVistSearchBean.getTime(), zone.getAddressDetails(),
					zone.getLatitude(), zone.getLongitude());
			Log.e("客户拜访确定位置", url);
			OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
				@Override
				public void onError(Request request, Exception e) {
					e.printStackTrace();
				}

				@Override
				public void onResponse(SuccessBean response) {
					com.belralia.oms.utils.DialogUtil.closeRoundProcessDialog();
					// On success "1" the server's result becomes the visit id handed to
					// StartCustomerVisitActivity; onError only prints the stack trace.
					if (response.getSuccess().equals("1")) {
						StartCustomerVisitActivity.goActivity(CustomerVisitActivity.this, response.getResult(),
								vistData.getFOrgaName(), vistData.getFAddress(), vistData.getFOrgaID());
					} else {
						ToastUtil.showToast(CustomerVisitActivity.this, response.getMessage());
					}

				}

			});
		}
	}

	private void clickTitle() {
		// Own-visit mode first, so compareTime can show the add button for today's date.
		isMyVist = true;
		compareTime();
		titleTv.setTextColor(getResources().getColor(R.color.white));
		titleTv.setText("拜访客户(" + customerVistSearchBean.getName() + ")");
		// The flag is set before getPersonList so that the getData call it triggers sees it.
		customerVistSearchBean.setGetmyself("1");
		getPersonList();

	}

	/**
	 * 手势响应，注册gestureDetector
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

		boolean isOnFling = false;

		// Swiping left by more than 120 px moves forward one month, right by more than 120 px
		// moves back. Example: start x 400, end x 250 gives 150, so jumpMonth goes up by 1;
		// exactly 120 does nothing.
		if (e1.getX() - e2.getX() > 120) {
			jumpMonth++;
			upDateView();
			isOnFling = true;
		} else if (e1.getX() - e2.getX() < -120) {
			jumpMonth--;
			upDateView();
			isOnFling = true;
		}

		return isOnFling;
	}

	/**
	 * 刷新界面控件
	 */
	private void upDateView() {

		// Order matters: listeners, new adapter, header text, then initTime reloads the list for
		// the same cell position in the new month.
		addGridView();

		calV = new CustomerVistAdapter(this, getResources(), jumpMonth, jumpYear, year_c, month_c, day_c);

		gridView.setAdapter(calV);
		addTextToTopTextView(topText);
		initTime(Constants.position);

	}

	/**
	 * 将触摸事件交给gestureDetector处理
	 */
	public boolean onTouchEvent(MotionEvent event) {

		// Touches outside the grid also reach the gesture detector, so flinging anywhere on the
		// screen can change the month.
		return gestureDetector.onTouchEvent(event);
	}

	public boolean onDown(MotionEvent e) {

		return false;
	}

	public void onLongPress(MotionEvent e) {

	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

		return false;
	}

	public void onShowPress(MotionEvent e) {

	}

	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}

	/**
	 * 添加头部的年份和月份
	 * 
	 * @param view
	 */
	public void addTextToTopTextView(TextView view) {
		// Builds "<year><year suffix><month><month suffix>" plus a tab from the adapter's shown
		// month.
		StringBuffer textDate = new StringBuffer();
		textDate.append(calV.getShowYear()).append(getResources().getString(R.string.document_search_where_year))
				.append(calV.getShowMonth()).append(getResources().getString(R.string.document_search_where_month))
				.append("\t");
		view.setText(textDate);
		view.setTextColor(getResources().getColor(R.color.dark_grey));
	}

	/**
	 * 设置gridView的触摸和点击事件
	 */
	private void addGridView() {
		gridView.setOnTouchListener(new View.OnTouchListener() {

			// 将gridview中的触摸事件回传给gestureDetector

			public boolean onTouch(View v, MotionEvent event) {

				// Forwards grid touches so a fling over the calendar changes the month.
				return CustomerVisitActivity.this.gestureDetector.onTouchEvent(event);
			}

		});

		// gridView的单击的响应事件
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Stored statically so upDateView can reuse the same cell after a month change.
				Constants.position = position;
				// With scale 0.2 rows count down from 5, otherwise from 4. Example: position 20 is
				// row 2, so (5 - 2) * 0.2 = 0.6; position 35 is row 5, giving 0.
				if (Constants.scale == 0.2f) {
					location = (5 - position / 7) * Constants.scale;
				} else {
					location = (4 - position / 7) * Constants.scale;
				}
				selectLoction = location;
				Constants.location = location;
				// Redraws the grid so the selected cell is shown.
				calV.notifyDataSetChanged();
				initTime(position);
			}
		});
	}

	/**
	 * 查询列表
	 * 
	 * @param position
	 */
	private void initTime(int position) {
		SpecialCalendar sc = new SpecialCalendar();
		String star = calV.getDateByClickItem(position);
		// The day is the text before the first '.' in the cell's date string.
		int day = Integer.parseInt(star.split("\\.")[0]);
		int month = Integer.parseInt(calV.getShowMonth());
		int year = Integer.parseInt(calV.getShowYear());
		Constants.mZday = day + "";
		boolean isLeapyear = sc.isLeapYear(year); // 检查是否闰年
		int daysOfMonth = sc.getDaysOfMonth(isLeapyear, month); // 总天数
		int dayFirstPosition = sc.getWeekdayOfMonth(year, month);// 月第一天位置
		String currentTime;
		// Reads Constants.position rather than the parameter; both callers pass that same value,
		// so they agree. Cells before the first-day position are previous-month days, cells up to
		// daysOfMonth + dayFirstPosition are this month, the rest are next month. Example: first
		// position 3 and 31 days gives 0-2 previous, 3-33 current, 34 on next.
		if (Constants.position < dayFirstPosition) {
			if (month == 1) {
				// January's leading cells roll back to December of the previous year.
				currentTime = (year - 1) + "-" + 12 + "-" + day;
			} else {
				currentTime = year + "-" + (month - 1) + "-" + day;
			}
		} else if (Constants.position < daysOfMonth + dayFirstPosition) {
			// Month and day are not zero-padded: year Y, month 3, day 7 becomes "Y-3-7".
			currentTime = year + "-" + month + "-" + day;
		} else {
			if (month == 12) {
				// December's trailing cells roll into January of the next year, written "01".
				currentTime = (year + 1) + "-" + "01" + "-" + day;
			} else {
				currentTime = year + "-" + (month + 1) + "-" + day;
			}

		}

		// Date first, then compareTime, then getData, so the add button and the list both use the
		// new date.
		customerVistSearchBean.setTime(currentTime);
		compareTime();
		getData();
	}

	/**
	 * 时间比较
	 */
	private void compareTime() {
		// Code "0" shows the add button and marks a planned visit, "2" shows it and marks an
		// unplanned one, any other result hides it and leaves isPlanVist unchanged.
		if (isMyVist) {
			if (TimeUtils.compareNowTime(customerVistSearchBean.getTime()).equals("0")) {
				llAdd.setVisibility(View.VISIBLE);
				isPlanVist = true;
			} else if (TimeUtils.compareNowTime(customerVistSearchBean.getTime()).equals("2")) {
				llAdd.setVisibility(View.VISIBLE);
				isPlanVist = false;
			} else {
				llAdd.setVisibility(View.INVISIBLE);
			}
		} else {
			llAdd.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_prev_month: // 左跳转键
			// Both month buttons just move jumpMonth and rebuild, like a fling.
			jumpMonth--;
			upDateView();
			break;

		case R.id.btn_next_month: // 右跳转键
			jumpMonth++;
			upDateView();
			break;
		case R.id.tv_actomer_vist_top_my_vist:// 我的拜访
		case R.id.ll_actomer_vist_top_my_vist:// 我的拜访
			// With no staff list loaded the dialog receives an empty list.
			ArrayList<String> strings = new ArrayList<>();
			if (customerLists != null) {
				for (int i = 0; i < customerLists.size(); i++) {
					strings.add(customerLists.get(i).getFValue());
				}
			}

			DialogUtil.normalListDialog(this, strings, new ItemClickListener() {

				@Override
				public void onItemClick(int position) {
					// The chosen name becomes the query name and title; the getmyself flag keeps
					// its value.
					CustomerListBean.CustomerList customerList = customerLists.get(position);
					titleTv.setText("拜访客户(" + customerList.getFValue() + ")");
					customerVistSearchBean.setName(customerList.getFValue());
					getData();
				}
			});

			break;
		case R.id.ll_customer_vist_back:// 返回
			AppManager.getAppManager().finishActivity();
			break;
		case R.id.ll_actomer_vist_top_select:// 筛选
			doFilter();
			break;

		case R.id.ll_customer_vist_add:// 添加
			showPopupWindow();
			break;
		default:
			break;
		}

	}

	private void doFilter() {
		// The dialog is shown before its window content is replaced by the filter layout, and the
		// focus flags are cleared so the name field can raise the soft keyboard.
		final Dialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		dialog.getWindow().setContentView(R.layout.dia_filter);
		final EditText et_name = (EditText) dialog.getWindow().findViewById(R.id.et_name);
		TextView confirm = (TextView) dialog.getWindow().findViewById(R.id.btn_confirm);
		ImageView iv_close = (ImageView) dialog.getWindow().findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String orgaName = et_name.getText().toString().trim();
				// Same date and staff name as the main list, plus the typed customer name.
				String url = userBean.getHttpUrl() + FiledAPI.getCustomerList(userBean.getYdhid(), userBean.getResult(),
						customerVistSearchBean.getTime(), customerVistSearchBean.getName(), orgaName);
				OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CustomerVistBean>() {
					private MyAdapter adapter;

					@Override
					public void onError(Request request, Exception e) {
						e.printStackTrace();
					}

					@Override
					public void onResponse(CustomerVistBean response) {
						// Closes only on a response; on error the dialog stays open.
						dialog.dismiss();
						if (response.getSuccess().equals("1")) {
							emptyLayout.setVisibility(View.GONE);
							attendanceData = response.getResult();

							// The server's flag decides the add button here, overriding what
							// compareTime set.
							if (attendanceData.getFAddButtonVisible() == 1) {
								llAdd.setVisibility(View.VISIBLE);
							} else {
								llAdd.setVisibility(View.INVISIBLE);
							}
							tvNow.setText(attendanceData.getFTotal().getFValue1());
							tvNoComplete.setText((attendanceData.getFTotal().getFValue2()));

							// On an empty result vistList and the list adapter keep their previous
							// contents behind the empty layout.
							if (attendanceData == null || attendanceData.getFData() == null
									|| attendanceData.getFData().size() == 0) {
								emptyLayout.setVisibility(View.VISIBLE);
								emptyLayout.setErrorType(EmptyLayout.NODATA);
							} else {
								vistList = attendanceData.getFData();
								vistListAdapter = new VistListAdapter(attendanceData.getFData(),
										CustomerVisitActivity.this);
								mListView.setAdapter(vistListAdapter);
							}

						} else {
							ToastUtil.showToast(CustomerVisitActivity.this, response.getMessage());
						}

					}
				});
			}
		});
	}

	/**
	 * 获取我的拜访列表
	 */
	private void getData() {

		// Shows a loading state; it clears only when a response arrives, since onError only
		// prints.
		emptyLayout.setVisibility(View.VISIBLE);
		emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		// Lists the visits for the query date and staff name.
		String url = userBean.getHttpUrl() + FiledAPI.getCustomerVist(userBean.getYdhid(), userBean.getResult(),
				customerVistSearchBean.getTime(), customerVistSearchBean.getName());
		Log.e("获取客户拜访", url);
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CustomerVistBean>() {
			private MyAdapter adapter;

			@Override
			public void onError(Request request, Exception e) {
				e.printStackTrace();
			}

			@Override
			public void onResponse(CustomerVistBean response) {
				if (response.getSuccess().equals("1")) {
					emptyLayout.setVisibility(View.GONE);
					attendanceData = response.getResult();

					if (attendanceData.getFAddButtonVisible() == 1) {
						llAdd.setVisibility(View.VISIBLE);
					} else {
						llAdd.setVisibility(View.INVISIBLE);
					}
					tvNow.setText(attendanceData.getFTotal().getFValue1());
					tvNoComplete.setText((attendanceData.getFTotal().getFValue2()));

					if (attendanceData == null || attendanceData.getFData() == null
							|| attendanceData.getFData().size() == 0) {
						emptyLayout.setVisibility(View.VISIBLE);
						emptyLayout.setErrorType(EmptyLayout.NODATA);
					} else {
						// Replaced together with the adapter so click positions keep matching
						// vistList.
						vistList = attendanceData.getFData();
						vistListAdapter = new VistListAdapter(attendanceData.getFData(), CustomerVisitActivity.this);
						mListView.setAdapter(vistListAdapter);
					}

				} else {
					ToastUtil.showToast(CustomerVisitActivity.this, response.getMessage());
				}

			}
		});

	}

	/**
	 * 操作响应事件
	 * 
	 * @param position
	 */
	private void visitItemClick(final int position) {
		// In own-visit mode the row's status string, compared with resource strings, decides the
		// action: resume an open visit, confirm and start a new one, view a finished customer's
		// history, or open the customer otherwise. Outside that mode every row opens the history.
		if (isMyVist) {
			if (vistList.get(position).getFStatus().equals(getResources().getString(R.string.customer_vist_go_on))) {// 继续拜访
				StartCustomerVisitActivity.goActivity(this, vistList.get(position).getFInterID(),
						vistList.get(position).getFOrgaName(), vistList.get(position).getFAddress(),
						vistList.get(position).getFOrgaID());
			} else if (vistList.get(position).getFStatus().equals(getResources().getString(R.string.customer_vist_start))
					|| vistList.get(position).getFStatus().equals(getResources().getString(R.string.customer_vist_bu))) {

				DialogUtil.normalDialog(this, "", "是否现在开始拜访？", new NormalDialogListener() {
					@Override
					public void ok() {
						gotoCustomerView(vistList.get(position));
					}

					@Override
					public void cancel() {
					}
				});

			} else if (vistList.get(position).getFStatus()
					.equals(getResources().getString(R.string.customer_vist_complete))) {// 已完成
				VistListByCustomerActivity.goActivity(this, vistList.get(position).getFOrgaName(),
						customerVistSearchBean.getTime(), 0);
			} else {
				CustomerSearchActivity.goActivity(this, vistList.get(position).getFOrgaID(),
						vistList.get(position).getFOrgaName(), true);
			}
		} else {
			VistListByCustomerActivity.goActivity(this, vistList.get(position).getFOrgaName(),
					customerVistSearchBean.getTime(), 0);
		}

	}

	/**
	 * 获取职员列表
	 */
	private void getPersonList() {
		// Every branch of the response calls getData, so the visit list loads even when the staff
		// list is empty or refused; only a non-empty result sets customerLists.
		String url = userBean.getHttpUrl() + FiledAPI.getCustomerList(userBean.getYdhid(), userBean.getResult());
		Log.e("读取职员列表", url);
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CustomerListBean>() {
			@Override
			public void onError(Request request, Exception e) {
				e.printStackTrace();
			}

			@Override
			public void onResponse(CustomerListBean bean) {
				if (bean.getSuccess().equals("1")) {
					emptyLayout.setVisibility(View.GONE);
					if (bean.getResult() != null && bean.getResult().size() > 0) {
						customerLists = bean.getResult();

						getData();
					} else {
						emptyLayout.setVisibility(View.VISIBLE);
						emptyLayout.setErrorType(EmptyLayout.NODATA);
						getData();
					}
				} else {
					emptyLayout.setVisibility(View.VISIBLE);
					emptyLayout.setErrorType(EmptyLayout.NODATA);
					getData();
					ToastUtil.showToast(CustomerVisitActivity.this, bean.getMessage());
				}
			}
		});
	}

	/**
	 * 删除拜访历史数据
	 * 
	 * @param position
	 */
	private void delVisitHistory(final int position) {
		// Deletes by the row's id, scoped by the query date and name; success reloads the list.
		String url = userBean.getHttpUrl() + FiledAPI.delVisitHistory(userBean.getYdhid(), userBean.getResult(),
				customerVistSearchBean.getTime(), customerVistSearchBean.getName(), vistList.get(position).getFID());
		Log.e("读取职员列表", url);
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
			@Override
			public void onError(Request request, Exception e) {
				e.printStackTrace();
			}

			@Override
			public void onResponse(SuccessBean bean) {
				if (bean.getSuccess().equals("1")) {
					getData();
				} else {
					ToastUtil.showToast(CustomerVisitActivity.this, bean.getMessage());
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets static state so the next opening starts at the current month with no stored cell.
		Constants.position = -1;
		jumpMonth = 0;
		if (locationManager != null) {
			locationManager.destory();
		}
		// Matches the register call in onCreate.
		EventBus.getDefault().unregister(this);

	}

	/**
	 * An event with a search bean replaces the whole query (date, name and flags) before
	 * reloading; otherwise only the refresh flag triggers a reload.
	 */
	public void onEventMainThread(EventBusUtil event) {
		Constants.lengh = 36;
		if (event.getCustomerVistSearchBean() != null) {
			customerVistSearchBean = event.getCustomerVistSearchBean();
			getData();
		} else if (event.getIsRefresh()) {
			getData();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		Constants.lengh = 36;
	}

	/**
	 * 显示添加拜访的弹窗
	 */
	private void showPopupWindow() {

		// Built once on the first tap; later taps reuse the same popup through
		// PopupWindowUtil.showPopupWindow.
		if (popupWindow == null) {
			View contentView = LayoutInflater.from(this).inflate(R.layout.pop_visitadd, null, false);
			contentView.findViewById(R.id.person).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (popupWindow != null) {
						popupWindow.dismiss();
					}
					// Adds a single customer visit for the query date and staff name.
					VistAddCustomerActivity.goActivity(CustomerVisitActivity.this,
							customerVistSearchBean.getTime(), true, customerVistSearchBean.getName());
				}
			});
			contentView.findViewById(R.id.route).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (popupWindow != null) {
						popupWindow.dismiss();
					}
					// Adds visits by route, passing the name and date as "name" and "date" extras.
					Intent intent = new Intent(CustomerVisitActivity.this, VisitAddRouteActivity.class);
					intent.putExtra("name", customerVistSearchBean.getName());
					intent.putExtra("date", customerVistSearchBean.getTime());
					startActivity(intent);
				}
			});
			popupWindow = PopupWindowUtil.initPopupWindow(this, contentView, WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT, llAdd, 0.6f);
		} else {
			PopupWindowUtil.showPopupWindow(this, popupWindow, llAdd, 0, 0, 0.6f);

		}

	}

	/**
	 * 获取虚拟按键的高度
	 *
	 * @return 虚拟按键高
	 */
	private int getNavigationBarHeight() {
		Resources resources = getResources();
		// getIdentifier returns 0 when the platform does not define this dimension, and
		// getDimensionPixelSize then throws Resources.NotFoundException.
		int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		int height = resources.getDimensionPixelSize(resourceId);
		Log.v("dbw", "Navi height:" + height);
		return height;
	}
}
