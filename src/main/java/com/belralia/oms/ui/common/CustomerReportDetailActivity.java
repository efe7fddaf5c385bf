/*
 * Shows one bill's header, status icons, delivery photos and line items, and lets the user step to
 * the previous or next bill. onCreate reads the bill id and type from the extras, sets up the tool
 * menu and calls initView, which registers with EventBus and starts getGoodsBuy. getGoodsBuy loads
 * the bill over HTTP and fills the views. getBill asks the server for a neighbouring bill id,
 * swaps _billid and reloads through getGoodsBuy. Tool menu actions arrive in the handleBill
 * methods, which update the icons and post sticky events carrying the list position.
 */
package com.belralia.oms.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belralia.oms.R;
import com.belralia.oms.adapter.ReportDetailAdapter;
import com.belralia.oms.api.CommonAPI;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.bean.GoodsBuyBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.helper.upload.UploadImgView;
import com.belralia.oms.ui.szx.module.order.ToolMenuAct;
import com.belralia.oms.ui.szx.module.order.vo.BillPageDataVo;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.TextViewUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CustomerReportDetailActivity extends ToolMenuAct implements ViewPager.OnPageChangeListener {
  /**
   * Bill type kept as the decimal string of an int, parsed back with Integer.parseInt for
   * initToolMenu and showMenu.
   */
  private String _trantype;
  /**
   * Current bill id; getBill replaces it when stepping to a neighbour, so later reloads and menu
   * calls use the new id.
   */
  private String _billid;
  private TextView tvStatus;
  private TextView tvBilId;
  private TextView tvTotal1;
  private TextView tvTotal2;
  private TextView tvTotal3;
  private TextView tvTotal4;
  private PullToRefreshListView lvBillDetail;
  private LinearLayout llBefore;
  private LinearLayout llAfter;
  private UploadImgView uiv_view;
  private EmptyLayout emptyLayout;
  private List<GoodsBuyBean.GoodsData> goodsAllBuyDatas = new ArrayList<>();
  private GoodsBuyBean.GoodsBuyData goodsBuyDatas;
  private int pageNo = 0;
  private ReportDetailAdapter goodsBuyAdapter;
  private UserBean userBean;
  private ImageView ivStatus1;
  private ImageView ivStatus2;
  private ImageView ivStatus3;
  private ImageView ivStatus4;
  private ImageView ivStatus5;
  private ImageView ivStatus6;
  private ImageView ivStatus7;

  private LinearLayout ll_delivery_info;
  private TextView tv_delivery_remarks;

  private boolean fromCustomerSearch = false;
  /**
   * Starts from the "customerId" extra, which is 0 when the launcher used the overload without it,
   * and is overwritten with the bill's organisation id after every successful load.
   */
  private int customerId;
  private int customerBranchId;
  /**
   * Row index the bill was opened from; getBill moves it by one per step, and every posted event
   * carries its current value.
   */
  private int position;
  private LinearLayout llMore;
  /**
   * Filled from the loaded bill for showMenu; it stays null until the first successful load.
   */
  private String kpType;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ac_customer_report_detail);
    tvTitle = (TextView) findViewById(R.id.tv_top_center);
    // Extras are read without a null check, so this screen must be started through a goActivity
    // method or with an equivalent bundle.
    _billid = getIntent().getExtras().getString("_billid");
    _trantype = getIntent().getExtras().getString("_trantype");
    uiv_view = findViewById(R.id.uiv_view);
    uiv_view.setShowMode();
    fromCustomerSearch = getIntent().getExtras().getBoolean("fromCustomerSearch");
    customerId = getIntent().getExtras().getInt("customerId");
    position = getIntent().getExtras().getInt("position");
    TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
    tvTitle.setText("单据明细");
    tvTitle.setLines(2);
    TopUtil.setRightText(this, getResources().getString(R.string.customer_bill_detail_more));
    // initToolMenu needs the numeric bill type, so _trantype must hold a valid int string; both
    // goActivity methods write it as int + "".
    initToolMenu(Integer.parseInt(_trantype));
    initView();
  }

  public static void goActivity(Context context, String _billid, int _trantype, int position,int customerId,boolean fromCustomerSearch) {
    Bundle bundle = new Bundle();
    bundle.putInt("customerId", customerId);
    bundle.putString("_billid", _billid + "");
    bundle.putString("_trantype", _trantype + "");
    bundle.putBoolean("fromCustomerSearch", fromCustomerSearch);
    bundle.putInt("position", position);
    IntentUtil.mStartActivityWithBundle(context, CustomerReportDetailActivity.class, bundle);
  }

  /**
   * Same as the other overload but without customerId, so onCreate gets the Bundle default of 0
   * until the first load supplies the real id.
   */
  public static void goActivity(Context context, String _billid, int _trantype, int position,boolean fromCustomerSearch) {
    Bundle bundle = new Bundle();
    bundle.putString("_billid", _billid);
    bundle.putString("_trantype", _trantype + "");
    bundle.putBoolean("fromCustomerSearch", fromCustomerSearch);
    bundle.putInt("position", position);
    IntentUtil.mStartActivityWithBundle(context, CustomerReportDetailActivity.class, bundle);
  }

  private void initView() {
    // Registered before any request starts so events from the tool menu or other screens reach
    // onEventMainThread; onDestroy unregisters.
    EventBus.getDefault().register(this);
    userBean = DataStorage.getLoginData(this);
    llBefore = findViewById(R.id.ll_customer_report_detail_before);
    llAfter = findViewById(R.id.ll_customer_report_detail_after);
    tvStatus = findViewById(R.id.tv_customer_report_detail_status);
    tvBilId = findViewById(R.id.tv_customer_report_detail_id);
    tvTotal1 = findViewById(R.id.tv_customer_report_detail_total_1);
    tvTotal2 = findViewById(R.id.tv_customer_report_detail_total_2);
    tvTotal3 = findViewById(R.id.tv_customer_report_detail_total_3);
    tvTotal4 = findViewById(R.id.tv_customer_report_detail_total_4);
    ivStatus1 = findViewById(R.id.iv_status_1);
    ivStatus2 = findViewById(R.id.iv_status_2);
    ivStatus3 = findViewById(R.id.iv_status_3);
    ivStatus4 = findViewById(R.id.iv_status_4);
    ivStatus5 = findViewById(R.id.iv_status_5);
    ivStatus6 = findViewById(R.id.iv_status_6);
    ivStatus7 = findViewById(R.id.iv_status_7);
    llMore = findViewById(R.id.ll_titlev_more);
    ll_delivery_info = findViewById(R.id.ll_delivery_info);
    tv_delivery_remarks = findViewById(R.id.tv_delivery_remarks);

    lvBillDetail = findViewById(R.id.lv_customer_report_detail);

    emptyLayout = findViewById(R.id.empty_customer_report_detail);
    // The empty layout covers the list while the first load runs; getGoodsBuy hides it only after
    // a successful response with a result.
    emptyLayout.setVisibility(View.VISIBLE);
    getGoodsBuy();
    // Tapping the empty layout retries: it shows the loading state again and repeats the request
    // for the current _billid.
    emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getGoodsBuy();
      }
    });
    // Pull-to-refresh reloads the whole bill rather than a further page, and each response
    // replaces the adapter.
    lvBillDetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
      @Override
      public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        getGoodsBuy();
      }
    });

    // Empty spacer footer below the list
    View v = new View(mActivity);
    AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(45));
    v.setLayoutParams(params);
    lvBillDetail.getRefreshableView().addFooterView(v);
    llMore.setOnClickListener(this);
    llBefore.setOnClickListener(this);
    llAfter.setOnClickListener(this);

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_titlev_more:
          // Uses the organisation ids and kpType cached by the last successful load; before one,
          // customerBranchId is 0 and kpType is null.
          showMenu(kpType,Integer.parseInt(_billid), Integer.parseInt(_trantype),customerId,customerBranchId);
          break;
      case R.id.ll_customer_report_detail_before:
        // The before button sends "-1" and the after button sends "1"; getBill uses the same value
        // to move position down or up.
        getBill("-1");
        break;
      case R.id.ll_customer_report_detail_after:
        getBill("1");
        break;
    }
    // Runs after the switch so ToolMenuAct also sees every click, including these three.
    super.onClick(v);
  }

  public void getGoodsBuy() {
    // The URL is the user's server base plus a report-detail path built from the login's ydhid and
    // result values, the bill type and the current _billid.
    String url = userBean.getHttpUrl() + CommonAPI.getReportDetail(userBean.getYdhid(), userBean.getResult(), _trantype, _billid);
    Log.e("获取单据明细", url);
    OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GoodsBuyBean>() {
      @Override
      public void onResponse(GoodsBuyBean response) {
        // Ends the pull-to-refresh animation on every response, whether it succeeded or not.
        lvBillDetail.onRefreshComplete();
        Log.e("result", response.toString());
        // Only a success value of "1" counts; any other value shows the server message and leaves
        // the views as they were.
        if (response.getSuccess().equals("1")) {
          if (response.getResult() != null) {
            // The delivery block, with its memo and images, is shown only when there is at least
            // one delivery image.
            if (response.getResult().getFDeliverImage().size()!=0) {
              ll_delivery_info.setVisibility(View.VISIBLE);
              TextViewUtils.setText(tv_delivery_remarks,response.getResult().getFDeliverMemo());
              uiv_view.initDataValue(response.getResult().getFDeliverImage());
            }else{
              ll_delivery_info.setVisibility(View.GONE);
            }
            // "单据明细" is four characters, so scaling from index 4 to the end shrinks the newline
            // and organisation name to 0.55 size; for example, a name "AB" gives a 7-character
            // title with indexes 4 to 7 scaled.
            String titleName = "单据明细" + "\n" + response.getResult().getFOrgaName();
            TextViewUtil.setTextViewSize(tvTitle, titleName, 0.55f, 4, titleName.length());
            TextViewUtils.setText(tvTotal1, response.getResult().getFRemark());
            customerId = response.getResult().getFOrgaID();
            customerBranchId = response.getResult().getFOrgaBranchID();
            kpType = response.getResult().getFKpType();
            emptyLayout.setVisibility(View.GONE);
            goodsBuyDatas = response.getResult();
            // tvTotal3 starts with the total, then gains a biller line and a checker line, each
            // only when that value is non-empty.
            tvTotal3.setText(goodsBuyDatas.getFTotal());
            if (!TextUtils.isEmpty(goodsBuyDatas.getFBiller()))
              tvTotal3.setText(tvTotal3.getText() + "\n制单人："+goodsBuyDatas.getFBiller());
            if (!TextUtils.isEmpty(goodsBuyDatas.getFChecker()))
              tvTotal3.setText(tvTotal3.getText() + "\n审核人："+goodsBuyDatas.getFChecker());
            tvBilId.setText(goodsBuyDatas.getFBillNo());
            initStatusView(goodsBuyDatas.getFStatus());
            // A new adapter is built on every load, so the list shows exactly the lines of the
            // current bill.
            goodsAllBuyDatas = goodsBuyDatas.getFData();
            goodsBuyAdapter = new ReportDetailAdapter(goodsAllBuyDatas, CustomerReportDetailActivity.this,"detail");
            lvBillDetail.setAdapter(goodsBuyAdapter);
          } else {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
          }
        } else {
          ToastUtil.showToast(CustomerReportDetailActivity.this, response.getMessage());
        }
      }

      @Override
      public void onError(Request request, Exception e) {
        lvBillDetail.onRefreshComplete();
        Log.e("result", e + "");
        // No setVisibility call is made here; on the first load the layout is already visible, so
        // it shows the error, and tapping it retries.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        ToastUtil.showToast(CustomerReportDetailActivity.this, e + "");
      }
    });
  }

  /**
   * Each icon is shown only when its flag equals exactly 1; any other value, including 0, hides
   * it. allowEdit is also stored from the same status.
   */
  private void  initStatusView(BillPageDataVo.Status fStatus) {
    allowEdit = fStatus.getFAllowEdit();
    ivStatus1.setVisibility(fStatus.getFCheck1() == 1 ? View.VISIBLE : View.GONE);
    ivStatus2.setVisibility(fStatus.getFCheck2() == 1 ? View.VISIBLE : View.GONE);
    ivStatus3.setVisibility(fStatus.getFDel() == 1 ? View.VISIBLE : View.GONE);
    ivStatus4.setVisibility(fStatus.getFSettle() == 1 ? View.VISIBLE : View.GONE);
    ivStatus5.setVisibility(fStatus.getFRk() == 1 ? View.VISIBLE : View.GONE);
    ivStatus6.setVisibility(fStatus.getFCk() == 1 ? View.VISIBLE : View.GONE);
    ivStatus7.setVisibility(fStatus.getFPrint() == 1 ? View.VISIBLE : View.GONE);
  }

  public void getBill(final String type) {
    // Covers the screen with the loading state until the lookup ends; on success getGoodsBuy hides
    // it, and on failure it is hidden below.
    emptyLayout.setVisibility(View.VISIBLE);
    emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    String url = userBean.getHttpUrl() + CommonAPI.getReportBill(userBean.getYdhid(), userBean.getResult(), _trantype, _billid, type);
    Log.e("獲取前一個後一個单据", url);
    OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
      @Override
      public void onResponse(SuccessBean response) {
        Log.e("result", response.toString());
        if (response.getSuccess().equals("1")) {
          // Any type other than "-1" moves forward; for example, opened at position 3, one after
          // step gives 4 and one before step from there returns to 3.
          if (type.equals("-1")) {
            position = position -1;
          }else{
            position = position + 1;
          }
          // The result is the neighbouring bill id, which replaces _billid before the reload so
          // the new URL uses it.
          _billid = response.getResult();
          getGoodsBuy();
        } else {
          // On a refusal the current bill stays on screen and position is left unchanged.
          emptyLayout.setVisibility(View.GONE);
          ToastUtil.showToast(CustomerReportDetailActivity.this, response.getMessage());
        }
      }

      @Override
      public void onError(Request request, Exception e) {
        Log.e("result", e + "");
        emptyLayout.setVisibility(View.GONE);
        ToastUtil.showToast(CustomerReportDetailActivity.this, e + "");
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in initView, so the bus stops delivering to this destroyed
    // activity.
    EventBus.getDefault().unregister(this);
  }

  /**
   * EventBus calls this on the main thread for each posted EventBusUtil. Operation 1 shows
   * ivStatus3 and 2 hides it, 4 shows ivStatus1, and 5 hides ivStatus1 and ivStatus2; other codes
   * are ignored. Without goods data, the refresh flag triggers a reload. This activity is
   * registered, so its own sticky posts also arrive here and repeat the same change.
   */
  public void onEventMainThread(EventBusUtil event) {
    if (event.getGoodsBuyData() != null) {
      if (event.getGoodsBuyData().getOpertype() == 1) {
        ivStatus3.setVisibility(View.VISIBLE);
      }else if(event.getGoodsBuyData().getOpertype() == 4){
        ivStatus1.setVisibility(View.VISIBLE);
      }else if(event.getGoodsBuyData().getOpertype() == 5){
        ivStatus1.setVisibility(View.GONE);
        ivStatus2.setVisibility(View.GONE);
      }else if(event.getGoodsBuyData().getOpertype() == 2){
        ivStatus3.setVisibility(View.GONE);
      }
    } else if(event.getIsRefresh()){
      getGoodsBuy();
    }
  }

  /**
   * ToolMenuAct hands over a fresh status, which is redrawn with the same rules as a full load.
   */
  @Override
  protected void updateStatus(BillPageDataVo.Status status) {
    initStatusView(status);
  }

  /**
   * After files are submitted, the whole bill is reloaded, which refreshes the delivery images and
   * memo.
   */
  @Override
  protected void handleSubmitFiles() {
    getGoodsBuy();
  }

  /**
   * Shows ivStatus3 at once and posts operation 1 with the current position; sticky posting keeps
   * the last event for subscribers that register later.
   */
  @Override
  protected void handleBill1() {
    ivStatus3.setVisibility(View.VISIBLE);
    DocumentSearchBean.DocumentData documentData = new DocumentSearchBean.DocumentData();
    documentData.setPosition(position);
    documentData.setOpertype(1);
    EventBus.getDefault().postSticky(new EventBusUtil(documentData));
  }

  /**
   * Reverse of handleBill1: hides ivStatus3 and posts operation 2.
   */
  @Override
  protected void handleBill2() {
    ivStatus3.setVisibility(View.GONE);
    DocumentSearchBean.DocumentData documentData = new DocumentSearchBean.DocumentData();
    documentData.setPosition(position);
    documentData.setOpertype(2);
    EventBus.getDefault().postSticky(new EventBusUtil(documentData));
  }

  /**
   * Posts operation 3 and closes the screen, so no icon is updated.
   */
  @Override
  protected void handleBill3() {
    DocumentSearchBean.DocumentData documentData = new DocumentSearchBean.DocumentData();
    documentData.setPosition(position);
    documentData.setOpertype(3);
    EventBus.getDefault().postSticky(new EventBusUtil(documentData));
    finish();
  }

  @Override
  protected void handleBill4() {
    ivStatus1.setVisibility(View.VISIBLE);
    DocumentSearchBean.DocumentData documentData = new DocumentSearchBean.DocumentData();
    documentData.setPosition(position);
    documentData.setOpertype(4);
    EventBus.getDefault().postSticky(new EventBusUtil(documentData));
  }

  /**
   * Hides both approval icons, matching how onEventMainThread treats operation 5.
   */
  @Override
  protected void handleBill5() {
    ivStatus1.setVisibility(View.GONE);
    ivStatus2.setVisibility(View.GONE);
    DocumentSearchBean.DocumentData documentData = new DocumentSearchBean.DocumentData();
    documentData.setPosition(position);
    documentData.setOpertype(5);
    EventBus.getDefault().postSticky(new EventBusUtil(documentData));
  }

  /**
   * The posted code is 6, not 8, and the screen closes after posting, like handleBill3.
   */
  @Override
  protected void handleBill8() {
    DocumentSearchBean.DocumentData documentData = new DocumentSearchBean.DocumentData();
    documentData.setPosition(position);
    documentData.setOpertype(6);
    EventBus.getDefault().postSticky(new EventBusUtil(documentData));
    finish();
  }

}
