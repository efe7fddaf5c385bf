/*
 * Records one step of a customer visit. The user takes photos and fills in fields that depend on
 * the step, then posts them to the server. onCreate reads the launch extras, starts a location
 * request and sets up the photo view. Its callback refuses a new photo when the current position
 * is farther from the customer than the allowed distance. initView picks the visible fields from
 * the title and calls getVistList to load saved values into them. onClick sends mood picks to
 * initSaleResult and both submit views to setVistList. isChange, which only photo add and remove
 * set, decides isTipBack.
 */
package com.belralia.oms.ui.field;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.belralia.oms.R;
import com.belralia.oms.bean.GetCustomerVistBean;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.PermissionHelper;
import com.belralia.oms.ui.szx.helper.UploadHelper;
import com.belralia.oms.ui.szx.helper.upload.UploadImgView;
import com.belralia.oms.ui.szx.helper.upload.UploadVo;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.MapUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.LocationManager;
import com.smart.library.manager.AppManager;

import de.greenrobot.event.EventBus;

public class CustomerVistCameraActivity extends BaseAct {

    /**
     * Comes from the launch extras (default 0) and goes out unchanged with the submit request.
     */
    private int _msbh;
    /**
     * Stays null until the location listener first fires. While it is null and a distance limit
     * applies, isCanUpload refuses photos.
     */
    private MapModel currentLocation;
    /**
     * If either customer coordinate is exactly 0, the distance check in isCanUpload is skipped.
     */
    private double customerLatitude; //客户的经纬度
    private double customerLongitude;
    private UploadImgView uiv_view;
    private boolean isEdit;
    /**
     * Only the photo add and remove callbacks set this flag, so text edits alone never make
     * isTipBack return true.
     */
    private boolean isChange;//是否修改过
    private String id;
    private String visitentryid;
    private String title = "";
    private EditText editPinPai;//品牌
    private EditText editJingPin;//竞品
    private EditText editSaleType;//销售类型
    private EditText editRemark; //备注
    private LinearLayout llCustomer; //显示客户
    private LinearLayout llCustomerFirst;//开箱客户
    private LinearLayout llPinPai; //显示品牌线性布局
    private LinearLayout llJingPin;//显示竞品线性布局
    private LinearLayout llSaleType;//显示销售类型线性布局
    private LinearLayout llSaleResult;//显示销售结果店员心情
    private LinearLayout llRemark;//显示备注
    private LinearLayout llJustSoSo;//一般
    private LinearLayout llGood;//好
    private LinearLayout llVeryGood;//很好
    private TextView tvCustomer; //展示客户
    private TextView tvCustomerFirst;//开箱验货客户
    private TextView tvSubmit; //提交
    private View vPinPai;
    private View vJingPin;
    private View vSaleType;
    private View vSaleResult;
    private View vRemark;
    private ImageView ivJustSoSo; //表情一般
    private ImageView ivGood; //表情好
    private ImageView ivVeryGood; //表情很好
    /**
     * Mood value sent on submit. It keeps this default unless initSaleResult matches one of the
     * three mood resource strings, either from loaded data or from a click.
     */
    private String isGood = "好";
    private String customer;
    private View vCustomer;
    /**
     * Bottom submit button, separate from tvSubmit in the title bar. Both call setVistList through
     * onClick.
     */
    private TextView tv_submit;
    private TextView tvRemarkName;//备注名称

    /**
     * Returns 1 only in edit mode. It reads isEdit, which onCreate sets from the extras before
     * calling super.onCreate.
     */
    @Override
    protected int isShowMoreText() {
        setShowMoreText("提交");
        return isEdit ? 1 : 0;
    }

    /**
     * @param isEdit         是否可编辑
     * @param activity
     * @param title          标题
     * @param customer       拜访客户
     * @param customerLatitude
     * @param customerLongitud
     * @param visitentryid
     * @param id
     */
    public static void goActivity(boolean isEdit, Activity activity, String title, String customer, double customerLatitude, double customerLongitud, String visitentryid, String id) {
        // Reorders the arguments for the full overload and passes 0 for both msbh and requestCode,
        // so the caller gets its result under request code 0.
        goActivity(isEdit, activity, title, customer, visitentryid, id, customerLatitude, customerLongitud, 0, 0);

    }

    /**
     * Each Bundle key here must match the key onCreate reads back. A renamed key silently falls
     * back to the getter's default, for example isEdit becomes true and _msbh becomes 0.
     */
    public static void goActivity(boolean isEdit, Activity activity, String title, String customer, String visitentryid, String id, double customerLatitude,
                                  double customerLongitude, int msbh, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        bundle.putString("title", title);
        bundle.putString("customer", customer);
        bundle.putString("visitentryid", visitentryid);
        bundle.putString("id", id);
        bundle.putDouble("customerLatitude", customerLatitude);
        bundle.putDouble("customerLongitude", customerLongitude);
        bundle.putInt("_msbh", msbh);
        Intent intent = new Intent();
        intent.setClass(activity, CustomerVistCameraActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getExtras() must be non-null, so this screen has to be started through goActivity or
        // with the same extras. The extras are read before super.onCreate so that isEdit and title
        // are already set for any override the base class calls during its own onCreate.
        customerLatitude = getIntent().getExtras().getDouble("customerLatitude");
        customerLongitude = getIntent().getExtras().getDouble("customerLongitude");
        isEdit = getIntent().getExtras().getBoolean("isEdit", true);
        id = getIntent().getExtras().getString("id");
        visitentryid = getIntent().getExtras().getString("visitentryid");
        title = getIntent().getExtras().getString("title");
        customer = getIntent().getExtras().getString("customer");
        _msbh = getIntent().getExtras().getInt("_msbh", 0);
        super.onCreate(savedInstanceState);
        // The location arrives asynchronously. Until onLocation runs, currentLocation is null and
        // the distance check refuses photos.
        PermissionHelper.requestLocationPermission(false, getTitleStr(), mActivity, new LocationManager.MyLocationListener() {
            @Override
            public void onLocation(MapModel result) {
                currentLocation = result;
            }
        });
        uiv_view = (UploadImgView) findViewById(R.id.uiv_view);
        // Camera-only upload view. The title is passed as its type, and isEdit controls whether
        // photos can be added or removed. The callback below gates and tracks every change.
        uiv_view.setUploadTypeOnlyCamera().setType(title).setEdit(isEdit).setCustomer(customer).setCallBack(new UploadHelper.CallBack() {
            @Override
            public void add(UploadVo result) {
                isChange = true;
            }

            @Override
            public boolean isCanUpload() {
                // 限制拍照位置与客户的距离（客户无经纬度时不限制）
                if (UserModel.getVisitMaxDistance() > 0 && customerLatitude != 0 && customerLongitude != 0) {
                    if (currentLocation == null) {
                        toastFail("未获取到当前位置，当前位置必须距离拜访客户" + MapUtils.distanceConverter(UserModel.getVisitMaxDistance()));
                        return false;
                    }
                    // calculateLineDistance returns metres as a float, and the cast truncates it.
                    // With a limit of 500, a distance of 500.9 m becomes 500 and passes, while
                    // 501.2 m becomes 501 and shows the dialog. The location strings must parse as
                    // numbers.
                    int mapDistance = (int) AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(currentLocation.getLatitude()), Double.parseDouble(currentLocation.getLongitude())), new LatLng(customerLatitude, customerLongitude));
                    if (mapDistance > UserModel.getVisitMaxDistance()) {
                        // The dialog names the customer and the truncated distance, formatted by
                        // MapUtils.distanceConverter. Returning false stops the photo.
                        ViewHelper.showMsgDialog(String.format("当前位置距离拜访客户\n『%s』\n还有%s！", customer, MapUtils.distanceConverter(mapDistance)), CustomerVistCameraActivity.this);
                        return false;
                    }
                }
                // Reached when no limit applies or the position is close enough. It defers to the
                // base callback's decision.
                return super.isCanUpload();
            }

            @Override
            public void remove(UploadVo uploadVo) {
                // super.remove runs first so the default removal handling still happens. Then the
                // change is recorded for the back prompt.
                super.remove(uploadVo);
                isChange = true;
            }
        }).init(mActivity);
        // initView runs after uiv_view is set up, because getVistList, called from initView, fills
        // uiv_view with the saved images.
        initView();

    }

    @Override
    protected CharSequence getTitleStr() {
        return title;
    }

    @Override
    protected boolean isTipBack() {
        // A true value asks the base class to prompt on back. Since only photo changes set
        // isChange, unsaved text is not guarded.
        return isChange;
    }

    private void initView() {
        tvSubmit = (TextView) findViewById(R.id.tv_top_more);
        tvSubmit.setOnClickListener(this);
        editPinPai = (EditText) findViewById(R.id.edit_customer_vist_camera_pinpai);
        editJingPin = (EditText) findViewById(R.id.edit_customer_vist_camera_jing);
        editSaleType = (EditText) findViewById(R.id.edit_customer_vist_camera_sale_type);
        editRemark = (EditText) findViewById(R.id.edit_customer_vist_camera_remark);

        // In view mode the text fields are disabled, so only loaded values are shown.
        editPinPai.setEnabled(isEdit);
        editJingPin.setEnabled(isEdit);
        editSaleType.setEnabled(isEdit);
        editRemark.setEnabled(isEdit);

        llCustomerFirst = (LinearLayout) findViewById(R.id.ll_customer_vist_camera_customer_first);
        llCustomer = (LinearLayout) findViewById(R.id.ll_customer_vist_camera_customer);
        llPinPai = (LinearLayout) findViewById(R.id.ll_customer_vist_camera_pinpai);
        llJingPin = (LinearLayout) findViewById(R.id.ll_customer_vist_camera_jingpin);
        llSaleType = (LinearLayout) findViewById(R.id.ll_customer_vist_camera_sale_type);
        llSaleResult = (LinearLayout) findViewById(R.id.ll_customer_vist_camera_result);
        llRemark = (LinearLayout) findViewById(R.id.ll_customer_vist_camera_remark);
        llJustSoSo = (LinearLayout) findViewById(R.id.ll_customer_vist_camera_jsut_so_so);
        llGood = (LinearLayout) findViewById(R.id.ll_customer_vist_camera_good);
        llVeryGood = (LinearLayout) findViewById(R.id.ll_customer_vist_camera_very_good);
        tvCustomer = (TextView) findViewById(R.id.tv_customer_vist_camera_customer);
        tvCustomerFirst = (TextView) findViewById(R.id.tv_customer_vist_camera_customer_first);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tvRemarkName = (TextView) findViewById(R.id.tv_customer_vist_camera_remark);

        vPinPai = findViewById(R.id.v_customer_vist_camera_pinpai);
        vJingPin = findViewById(R.id.v_customer_vist_jingpin);
        vSaleType = findViewById(R.id.v_customer_vist_camera_sale_type);
        vSaleResult = findViewById(R.id.v_customer_vist_camera_result);
        vRemark = findViewById(R.id.v_customer_vist_camera_remark);
        ivJustSoSo = (ImageView) findViewById(R.id.iv_customer_vist_camera_jsut_so_so);
        ivGood = (ImageView) findViewById(R.id.iv_customer_vist_camera_good);
        ivVeryGood = (ImageView) findViewById(R.id.iv_customer_vist_camera_very_good);
        vCustomer = findViewById(R.id.v_customer_vist_camera_customer);

        // The request is started only after every view above is bound, because its success
        // callback writes into them.
        getVistList();

        // The title, compared with string resources, picks the layout. The competitor step shows
        // brand, competitor, sale type, mood and the plain customer row. Any other title shows the
        // remark and the first-customer row instead.
        if (title.equals(getResources().getString(R.string.customer_vist_start_jingpin))) {
            llPinPai.setVisibility(View.VISIBLE);
            vPinPai.setVisibility(View.VISIBLE);
            llJingPin.setVisibility(View.VISIBLE);
            vJingPin.setVisibility(View.VISIBLE);
            llSaleType.setVisibility(View.VISIBLE);
            vSaleType.setVisibility(View.VISIBLE);
            llSaleResult.setVisibility(View.VISIBLE);
            vSaleResult.setVisibility(View.VISIBLE);
            llRemark.setVisibility(View.GONE);
            vRemark.setVisibility(View.GONE);
            llCustomerFirst.setVisibility(View.GONE);
            llCustomer.setVisibility(View.VISIBLE);
            vCustomer.setVisibility(View.VISIBLE);
        } else {
            // The same remark field is relabelled: the mood title gets the mood label, and every
            // other non-competitor title gets the device remark label.
            if (title.equals(getResources().getString(R.string.customer_vist_start_mood))) {
                tvRemarkName.setText(getResources().getString(R.string.customer_vist_start_mood));
            } else {
                tvRemarkName.setText(getResources().getString(R.string.open_goods_devices_remark));
            }

            llCustomerFirst.setVisibility(View.VISIBLE);
            llCustomer.setVisibility(View.GONE);
            llPinPai.setVisibility(View.GONE);
            llJingPin.setVisibility(View.GONE);
            llSaleType.setVisibility(View.GONE);
            llSaleResult.setVisibility(View.GONE);
            llRemark.setVisibility(View.VISIBLE);
            vPinPai.setVisibility(View.GONE);
            vJingPin.setVisibility(View.GONE);
            vSaleType.setVisibility(View.GONE);
            vSaleResult.setVisibility(View.GONE);
            vRemark.setVisibility(View.VISIBLE);
            vCustomer.setVisibility(View.GONE);
        }

        // Both customer rows get the name, though the branch above leaves only one of them
        // visible.
        tvCustomer.setText(customer);
        tvCustomerFirst.setText(customer);

        llJustSoSo.setOnClickListener(this);
        llGood.setOnClickListener(this);
        llVeryGood.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        // Only the bottom button is hidden here. The title-bar button follows isShowMoreText.
        tv_submit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    //拜访回显
    public void getVistList() {
        // Loads the saved entry for this visit id and step id and shows it in the fields and photo
        // view.
        OkHttpHelper.request(Api.visitDoingGet(id,visitentryid), new NetCallBack<ResponseVo<GetCustomerVistBean.GetCustomerVistData>>(mActivity) {

            @Override
            public void doSuccess(ResponseVo<GetCustomerVistBean.GetCustomerVistData> response) {
                GetCustomerVistBean.GetCustomerVistData data = response.getData();
                // Here the step is chosen by visitentryid "5", while the layout is chosen by the
                // title. Both must name the same step, or the loaded competitor values land in
                // hidden fields.
                if (visitentryid.equals("5")) {
                    editPinPai.setText(data.getFPp());
                    editJingPin.setText(data.getFGoodsName());
                    editSaleType.setText(data.getFCxType());
                    // A null or unmatched result leaves the icons and isGood unchanged.
                    initSaleResult(data.getFCxResult());
                }else {
                    editRemark.setText(data.getFMemo());
                }

                // Existing photos are loaded, so in view mode the user sees what was submitted.
                uiv_view.initDataValue(data.getFImageList());
            }

        });
    }

    //上传拜访数据

    public void setVistList() {
        // An empty URL list means no photo finished uploading. Submission stops before any request
        // is sent.
        String fileUrlList = uiv_view.getFileUrlList();
        if (TextUtils.isEmpty(fileUrlList)) {
            toastFail("请先上传照片！");
            return;
        }

        // Every field goes out whichever step this is. Fields hidden by initView are still sent
        // with their current text, along with isGood and _msbh.
        OkHttpHelper.requestPost(Api.visitDoing(),
                Api.visitDoing(id, visitentryid, fileUrlList
                        , editRemark.getText().toString()
                        , editPinPai.getText().toString()
                        , editJingPin.getText().toString()
                        , editSaleType.getText().toString()
                        , isGood
                        , _msbh
                ),
                new NetCallBack<ResponseVo>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo response) {
                        // The caller receives the remark text as "value" and the step id as "flag"
                        // with RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("value", editRemark.getText().toString());
                        intent.putExtra("flag", visitentryid);
                        setResult(RESULT_OK, intent);
                        toastSuccess("提交成功");
                        // Posting it sticky keeps the event for subscribers that register after
                        // this screen closes.
                        EventBus.getDefault().postSticky(new EventBusUtil(true));
                        AppManager.getAppManager().finishActivity();
                    }
                });
    }

    /**
     * Compares the result with the three mood strings. On a match it marks that icon with the
     * remember drawable, clears the other two and stores the text in isGood. For example, the good
     * string highlights only ivGood and sets isGood to that text.
     */
    private void initSaleResult(String result) {
        if (result != null) {
            if (result.equals(getResources().getString(R.string.customer_vist_start_just_so_so))) {
                ivJustSoSo.setBackgroundResource(R.drawable.iv_login_remember);
                ivGood.setBackgroundResource(R.drawable.iv_login_not_remember);
                ivVeryGood.setBackgroundResource(R.drawable.iv_login_not_remember);
                isGood = getResources().getString(R.string.customer_vist_start_just_so_so);
            } else if (result.equals(getResources().getString(R.string.customer_vist_start_good))) {
                ivJustSoSo.setBackgroundResource(R.drawable.iv_login_not_remember);
                ivGood.setBackgroundResource(R.drawable.iv_login_remember);
                ivVeryGood.setBackgroundResource(R.drawable.iv_login_not_remember);
                isGood = getResources().getString(R.string.customer_vist_start_good);
            } else if (result.equals(getResources().getString(R.string.customer_vist_start_very_god))) {
                ivJustSoSo.setBackgroundResource(R.drawable.iv_login_not_remember);
                ivGood.setBackgroundResource(R.drawable.iv_login_not_remember);
                ivVeryGood.setBackgroundResource(R.drawable.iv_login_remember);
                isGood = getResources().getString(R.string.customer_vist_start_very_god);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_customer_vist_camera_jsut_so_so:
                // Clicks reuse the same path as loaded data, so the icons and isGood always change
                // together.
                initSaleResult(getResources().getString(R.string.customer_vist_start_just_so_so));
                break;
            case R.id.ll_customer_vist_camera_good:
                initSaleResult(getResources().getString(R.string.customer_vist_start_good));
                break;
            case R.id.ll_customer_vist_camera_very_good:
                initSaleResult(getResources().getString(R.string.customer_vist_start_very_god));
                break;
            // Both submit views fall through to the same submit, so either button sends identical
            // data.
            case R.id.tv_top_more:
            case R.id.tv_submit:
                setVistList();
                break;
        }
    }

    @Override
    protected int getContentView() {
        // Layout that provides every view id looked up in onCreate and initView.
        return R.layout.ac_customer_vist_camera;
    }
}
