/*
 * Runs one customer visit: it reads the visit parameters from the launching intent, builds a row
 * for each order bill type the server returns, and then loads the visit's recorded entries to show
 * a status on the five fixed visit items and on the order rows. initOrder adds the rows and only
 * then calls getVistList, so the statuses always land on rows that already exist. The fixed items
 * open a shared capture screen keyed by an entry code from "1" to "5". Order rows open
 * receivables, an existing order's detail or a new order. Ending the visit needs at least one
 * recorded fixed item and the current location, passes an optional distance check and a
 * confirmation dialog, and closes the visit on the server. A refresh event on EventBus reloads the
 * entries.
 */
package com.belralia.oms.ui.field;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.bean.StartCustomerVistBean;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.PermissionHelper;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.main.search.SearchCustomerAct;
import com.belralia.oms.ui.szx.module.order.OrderAct;
import com.belralia.oms.ui.szx.module.pay.ReceivablesAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.MapUtils;
import com.belralia.oms.ui.szx.utils.ResUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.LocationManager;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class StartCustomerVisitActivity extends BaseActivity {

    /**
     * Visit id. getVistList parses it with Integer.parseInt, so it must be numeric; visitClose and
     * the capture screen receive it as a string.
     */
    private String id;
    /**
     * When false, the submit button is hidden and the five item rows start greyed and disabled.
     * getVistList re-enables any item row that already has a recorded result, so those results can
     * still be opened.
     */
    private boolean isEdit;
    private String customer;
    private String address;
    /**
     * Customer coordinates. A value of 0 on either axis turns off the distance check on submit;
     * the short goActivity overload passes 0 for both.
     */
    private double customerLongitude;
    private double customerLatitude;
    private LinearLayout llBack;
    private Button submitBtn;
    private RelativeLayout rlCamera;
    private RelativeLayout rlGoods;
    private RelativeLayout rlDuiTou;
    private RelativeLayout rlJingPin;
    private RelativeLayout rlMood;

    private LinearLayout llGoCustomer;
    /**
     * Organization id as a string. It is passed through Integer.parseInt before opening orders,
     * receivables or customer search, so it must be numeric.
     */
    private String orgaid;
    private TextView tvCustomer;
    private TextView tvAddress;
    private TextView tvCameraStatus;
    private TextView tvGoodsStatus;
    private TextView tvDuiTouStatus;
    private TextView tvJingPinStatus;
    private TextView tvMoodStatus;
    private TextView tvSubmit;
    /**
     * Replaced by each getVistList response and may be null when the response has no data.
     */
    private List<StartCustomerVistBean.StartCustomerVistData> vistList = new ArrayList<>();
    private String customerBranch;
    /**
     * Forced to "0" when empty in onCreate, because the order-row click parses it with
     * Integer.parseInt.
     */
    private String orgaBranchId;
    /**
     * Holds the inflated order rows. Each row's view id is its numeric bill type, which lets
     * getVistList find a row from an entry code.
     */
    private LinearLayout ll_order;
    /**
     * Becomes true only when getVistList sees an entry with code "1" to "5". An empty entry list
     * resets it. The submit button is refused while it is false.
     */
    private boolean canSubmit=false;

    /**
     * Puts every visit parameter into the extras, under the keys onCreate reads. The screen is
     * started for a result, so the caller gets RESULT_OK after completeVisit succeeds.
     */
    public static void goActivity(Activity activity, String id, String customer, String customerBranch, String address, String orgaid,
                                  String orgaBranchId, double customerLatitude, double customerLongitude, boolean isEdit, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id); // ID
        bundle.putString("orgaid", orgaid);
        bundle.putString("customer", customer); // 客户名字
        bundle.putString("customerBranch", customerBranch); // 客户分支（子客户）
        bundle.putString("orgaBranchId", orgaBranchId);
        bundle.putString("address", address); // 拜访地址
        bundle.putBoolean("isEdit", isEdit); // 是否可编辑
        bundle.putDouble("customerLatitude", customerLatitude); // 纬度
        bundle.putDouble("customerLongitude", customerLongitude); // 经度
        Intent intent = new Intent();
        intent.setClass(activity, StartCustomerVisitActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens this screen, editable, for a customer whose branch and position aren't known.
     */
    public static void goActivity(Activity activity, String id, String customer, String address, String orgaid) {
        // The empty branch id later becomes "0" in onCreate, and the 0,0 coordinates disable the
        // distance check on submit. Results come back under request code 1002.
        goActivity(activity, id, customer, "", address, orgaid, "", 0, 0, true, 1002);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate, so refresh events stop reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_start_customer_vist);
        //注册eventbus
        EventBus.getDefault().register(this);
        // 获取拜访参数
        id = getIntent().getExtras().getString("id");
        // getExtras() is used without a null check, so the screen must be started with extras, as
        // goActivity does.
        customerLatitude = getIntent().getExtras().getDouble("customerLatitude");
        customerLongitude = getIntent().getExtras().getDouble("customerLongitude");
        customerBranch = getIntent().getExtras().getString("customerBranch");
        orgaBranchId = getIntent().getExtras().getString("orgaBranchId");
        if (TextUtils.isEmpty(orgaBranchId)) orgaBranchId = "0";
        customer = getIntent().getExtras().getString("customer");
        address = getIntent().getExtras().getString("address");
        orgaid = getIntent().getExtras().getString("orgaid");
        // A missing flag means the screen is editable.
        isEdit = getIntent().getExtras().getBoolean("isEdit", true);

        // ll_order has to be assigned before initOrder, because the request callback adds rows to
        // it. getVistList, reached from that callback, reads the status views that initView
        // assigns.
        ll_order = (LinearLayout) findViewById(R.id.ll_order);
        initOrder();
        initTopTitle();
        initView();
    }

    /**
     * 初始化订单数据
     */
    private void initOrder() {
        // Each ValueVo is one bill type. FValue1 is the label. FValue2 is a numeric code used as
        // the row id, as the icon name suffix and as the entry code that visit records carry.
        OkHttpHelper.request(Api.ywqOrgaVisitJxcBillType(), new NetCallBack<ResponseVo<List<ValueVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<ValueVo>> vo) {
                for (int i = 0; i < vo.getData().size(); i++) {
                    final ValueVo valueVo=vo.getData().get(i);
                    View view = View.inflate(StartCustomerVisitActivity.this, R.layout.item_order_vist, null);
                    // FValue2 must parse as an int. For example, code "2222" gives row id 2222 and
                    // icon "ic_order_type_2222", and a visit entry with code "2222" is later shown
                    // on this row.
                    final int billType=Integer.parseInt(valueVo.getFValue2());
                    view.setId(billType);
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                    ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
                    iv_img.setImageResource(ResUtils.getMipmapResource("ic_order_type_"+valueVo.getFValue2()));
                    tv_name.setText(valueVo.getFValue1());
                    final TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
                    // The bill type coded "2222" gets a bold red label to set it apart from the
                    // other rows.
                    if("2222".equals(valueVo.getFValue2())){
                        tv_name.setTextColor(Color.parseColor("#ff0000"));
                        TextViewUtils.setTextViewBold(tv_name);
                    }
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The row coded "2323" always opens receivables for the organization,
                            // whatever status it shows.
                            if("2323".equals(valueVo.getFValue2())){
                                ReceivablesAct.action(Integer.parseInt(orgaid), "", StartCustomerVisitActivity.this);
                                return;
                            }
                            // The tag holds the order bill id that getVistList sets when this bill
                            // type already has an entry. With a tag, the row opens that order's
                            // detail with editing off. Without one, it starts a new order for this
                            // customer, branch and visit.
                            if(tv_status.getTag()!=null){
                                int orderId=Integer.parseInt(tv_status.getTag().toString());//订单id
                                CustomerReportDetailActivity.goActivity(StartCustomerVisitActivity.this,orderId+"",billType,0,false);

                            } else{
                                OrderAct.action(Integer.parseInt(orgaid), Integer.parseInt(orgaBranchId),billType,valueVo.getFValue1(),customer, customerBranch,id,StartCustomerVisitActivity.this);
                            }
                        }
                    });
                    ll_order.addView(view);
                }
                // Statuses are loaded only after every row is added, so the lookup by view id in
                // getVistList can find them.
                getVistList();
            }
        });
    }

    private void initTopTitle() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, customer);
        TopUtil.setRightText(this, getResources().getString(R.string.report_order_zp_submit));
    }

    private void initView() {

        tvSubmit = (TextView) findViewById(R.id.tv_top_more);
        tvCustomer = (TextView) findViewById(R.id.tv_start_customer_vist_customer);
        tvAddress = (TextView) findViewById(R.id.tv_start_customer_vist_address);
        tvCameraStatus = (TextView) findViewById(R.id.tv_start_customer_vist_camera);
        tvGoodsStatus = (TextView) findViewById(R.id.tv_start_customer_vist_goods);
        tvDuiTouStatus = (TextView) findViewById(R.id.tv_start_customer_vist_duitou);
        tvJingPinStatus = (TextView) findViewById(R.id.tv_start_customer_vist_jingpin);
        tvMoodStatus = (TextView) findViewById(R.id.tv_start_customer_vist_mood);

        rlCamera = (RelativeLayout) findViewById(R.id.rl_start_customer_vist_camera);
        rlGoods = (RelativeLayout) findViewById(R.id.rl_start_customer_vist_goods);
        rlDuiTou = (RelativeLayout) findViewById(R.id.rl_start_customer_vist_duitou);
        rlJingPin = (RelativeLayout) findViewById(R.id.rl_start_customer_vist_jingpin);
        rlMood = (RelativeLayout) findViewById(R.id.rl_start_customer_vist_mood);
        llGoCustomer = (LinearLayout) findViewById(R.id.ll_start_customer_vist_go);

        llBack = (LinearLayout) findViewById(R.id.ll_titlev_back);
        submitBtn = (Button) findViewById(R.id.submitbutton);
        //不可编辑时隐藏完成按钮
        submitBtn.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        //不可编辑时拜访项置灰且不可点击
        if (!isEdit) {
            tvCameraStatus.setTextColor(getResources().getColor(R.color.defalute_grey_text));
            tvGoodsStatus.setTextColor(getResources().getColor(R.color.defalute_grey_text));
            tvDuiTouStatus.setTextColor(getResources().getColor(R.color.defalute_grey_text));
            tvJingPinStatus.setTextColor(getResources().getColor(R.color.defalute_grey_text));
            tvMoodStatus.setTextColor(getResources().getColor(R.color.defalute_grey_text));
            rlCamera.setEnabled(false);
            rlGoods.setEnabled(false);
            rlDuiTou.setEnabled(false);
            rlJingPin.setEnabled(false);
            rlMood.setEnabled(false);
        }

        tvCustomer.setText(customer);
        tvAddress.setText(address);


        // 点击监听
        llBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        rlCamera.setOnClickListener(this);
        rlGoods.setOnClickListener(this);
        rlDuiTou.setOnClickListener(this);
        rlJingPin.setOnClickListener(this);
        rlMood.setOnClickListener(this);
        llGoCustomer.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    public void getVistList() {
        // Fetches the recorded entries of this visit. The request is repeated on every refresh
        // event, so the steps below first reset all displayed state.
        OkHttpHelper.request(Api.visitGet(Integer.parseInt(id),0),
                new NetCallBack<ResponseVo<List<StartCustomerVistBean.StartCustomerVistData>>>() {
                    @Override
                    public void doSuccess(ResponseVo<List<StartCustomerVistBean.StartCustomerVistData>> vo) {
                        vistList = vo.getData();
                            // Every fixed item goes back to the not-started text before the
                            // results are applied. After a refresh, an item with no entry
                            // therefore loses its old result.
                            tvCameraStatus.setText(getResources().getString(R.string.customer_vist_start_un_start));
                            tvGoodsStatus.setText(getResources().getString(R.string.customer_vist_start_un_start));
                            tvDuiTouStatus.setText(getResources().getString(R.string.customer_vist_start_un_start));
                            tvJingPinStatus.setText(getResources().getString(R.string.customer_vist_start_un_start));
                            tvMoodStatus.setText(getResources().getString(R.string.customer_vist_start_un_start));
                        // Every order row goes back to the red not-executed text and loses its
                        // tag. A click then starts a new order unless an entry below sets the tag
                        // again.
                        for (int i = 0; i < ll_order.getChildCount(); i++) {
                            View view =ll_order.getChildAt(i);
                            TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
                            if(tv_status!=null){
                                tv_status.setText("未执行");
                                tv_status.setTextColor(getResources().getColor(R.color.red));
                                tv_status.setTag(null);
                            }
                        }

                        // Entry codes map to items as 1 camera, 2 goods, 3 duitou, 4 mood and 5
                        // jingpin. These are the same codes onClick passes to actionVisit.
                        if (vistList != null && vistList.size() != 0) {
                            for (int i = 0; i < vistList.size(); i++) {
                                StartCustomerVistBean.StartCustomerVistData data = vistList.get(i);
                                if (data.getFVisitEntryID().equals("1")) {
                                    tvCameraStatus.setText(data.getFResult());
                                    tvCameraStatus.setTextColor(getResources().getColor(R.color.defalute_grey_text));
                                    rlCamera.setEnabled(true);
                                    canSubmit=true;
                                } else if (data.getFVisitEntryID().equals("2")) {
                                    tvGoodsStatus.setText(data.getFResult());
                                    tvGoodsStatus.setTextColor(getResources().getColor(R.color.defalute_grey_text));
                                    rlGoods.setEnabled(true);
                                    canSubmit=true;
                                } else if (data.getFVisitEntryID().equals("3")) {
                                    tvDuiTouStatus.setText(data.getFResult());
                                    tvDuiTouStatus.setTextColor(getResources().getColor(R.color.defalute_grey_text));
                                    rlDuiTou.setEnabled(true);
                                    canSubmit=true;
                                } else if (data.getFVisitEntryID().equals("4")) {
                                    tvMoodStatus.setText(data.getFResult());
                                    tvMoodStatus.setTextColor(getResources().getColor(R.color.defalute_grey_text));
                                    rlMood.setEnabled(true);
                                    canSubmit=true;
                                } else if (data.getFVisitEntryID().equals("5")) {
                                    tvJingPinStatus.setText(data.getFResult());
                                    tvJingPinStatus.setTextColor(getResources().getColor(R.color.defalute_grey_text));
                                    rlJingPin.setEnabled(true);
                                    canSubmit=true;
                                }else{
                                    View view =findViewById(Integer.parseInt(data.getFVisitEntryID()));
                                    if(view!=null) {
                                        TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
                                        tv_status.setText(data.getFResult());
                                        tv_status.setTextColor(getResources().getColor(R.color.defalute_grey_text));
                                        tv_status.setTag(Integer.valueOf(data.getFOrderBillID()));
                                    }
                                }
                            }
                        } else {
                            // With no entries, submitting is blocked again.
                            canSubmit=false;
                        }

                    }
                });
    }

    /**
     * Asks for location permission with a dialog, then closes the visit at the reported
     * coordinates. On success it sets RESULT_OK and shows a toast. It unregisters before posting
     * the sticky refresh event, so this finishing screen does not reload its own list, while other
     * screens, including ones that subscribe later, still get the event.
     */
    public void completeVisit() {
        PermissionHelper.requestLocationPermissionWithDialog(this, new LocationManager.MyLocationListener() {
            @Override
            public void onLocation(MapModel map) {
                OkHttpHelper.request(Api.visitClose(id, map.getLatitude(), map.getLongitude()), new NetCallBack<ResponseVo<String>>(StartCustomerVisitActivity.this) {
                    @Override
                    public void doSuccess(ResponseVo<String> vo) {
                        StartCustomerVisitActivity.this.setResult(Activity.RESULT_OK);
                        ToastUtil.showToast(StartCustomerVisitActivity.this, getResources().getString(R.string.toast_vist_success));
                        EventBus.getDefault().unregister(StartCustomerVisitActivity.this);
                        EventBus.getDefault().postSticky(new EventBusUtil(true));
                        AppManager.getAppManager().finishActivity();
                    }
                });

            }
        });
    }

    /**
     * start is a string resource id, resolved to the capture screen's title. count is the entry
     * code "1" to "5" under which getVistList later finds the result. isEdit is passed on so the
     * capture screen knows whether editing is allowed.
     */
    private void actionVisit(int start, String count) {
        CustomerVistCameraActivity.goActivity(isEdit, this, getResources().getString(start), customer, customerLatitude, customerLongitude, count, id);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_titlev_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.rl_start_customer_vist_camera:
                actionVisit(R.string.customer_vist_start_carmer, "1");
                break;
            case R.id.rl_start_customer_vist_goods:
                actionVisit(R.string.customer_vist_start_goods, "2");
                break;
            case R.id.rl_start_customer_vist_duitou:
                actionVisit(R.string.customer_vist_start_duitou, "3");
                break;
            case R.id.rl_start_customer_vist_jingpin:
                // Jingpin sends code "5" and mood sends "4". These must stay in step with the
                // code-to-item mapping in getVistList.
                actionVisit(R.string.customer_vist_start_jingpin, "5");
                break;
            case R.id.rl_start_customer_vist_mood:
                actionVisit(R.string.customer_vist_start_mood, "4");
                break;
            case R.id.ll_start_customer_vist_go:
                // Opens customer search scoped to this organization.
                SearchCustomerAct.action(Integer.parseInt(orgaid), this);
                break;
            case R.id.submitbutton:
                // 结束拜访前校验当前位置与客户的距离
                if(!canSubmit){
                    ToastManager.show("未执行拜访操作，无法提交！");
                    return;
                }
                PermissionHelper.requestLocationPermissionWithDialog(this, new LocationManager.MyLocationListener() {
                    @Override
                    public void onLocation(MapModel map) {
                        String mylatitude = map.getLatitude();
                        String mylongitude = map.getLongitude();
                        map.getAddressDetails();
                        // 获得直线距离，超过允许距离不能结束
                        if (UserModel.getFEndMaxDistance() > 0 && customerLatitude != 0 && customerLongitude != 0) {
                            int currentDistance = (int) AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(mylatitude), Double.parseDouble(mylongitude)),
                                    new LatLng(customerLatitude, customerLongitude));
                            if (currentDistance > UserModel.getFEndMaxDistance()) {
                                ViewHelper.showMsgDialog(String.format("当前位置距离拜访客户\n『%s』\n还有%s！", customer,
                                        MapUtils.distanceConverter(currentDistance)), StartCustomerVisitActivity.this);
                                return;
                            }
                        }
                        //是否确认结束拜访
                        AlertDialog alertDialog = new AlertDialog(StartCustomerVisitActivity.this);
                        alertDialog.setTitle(getResources().getString(R.string.toast_end_vist));
                        // Cancel adds no action of its own; the visit stays open.
                        alertDialog.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        alertDialog.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // completeVisit asks for the location again before closing, so the
                                // closing coordinates can differ from those used in the distance
                                // check.
                                completeVisit();
                            }
                        });
                        alertDialog.show();
                    }
                });
                break;

            default:
                break;
        }
    }

    // 收到刷新事件时重新加载拜访记录
    public void onEventMainThread(EventBusUtil EventBusUtil) {
        // Only events with the refresh flag set reload the entries; other EventBusUtil events are
        // ignored.
        if (EventBusUtil.getIsRefresh()) {
            getVistList();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes through AppManager, the same way as the title-bar back button. The
        // event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
}
