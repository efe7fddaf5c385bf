/*
 * Drives a screen for recording a visit to a customer who has no record yet: shop name, phone,
 * contact and address, plus five visit-step rows. The launch extras give a plan id and an edit
 * flag, and initPage loads the plan's saved entries into the rows and fields. Step screens and the
 * address picker report back through onActResultOK, and each step result triggers a reload. Typing
 * a shop name runs a delayed search whose popup can fill all four customer fields. Closing the
 * visit checks the required fields, gets a location fix, posts the form and hands the returned
 * route list back to the caller.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.ui.field.CustomerVistCameraActivity;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.PermissionHelper;
import com.belralia.oms.ui.szx.module.files.LocationAct;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;
import com.belralia.oms.ui.szx.module.visit.vo.VisitPageVo;
import com.belralia.oms.ui.szx.module.visit.vo.VisitStartVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ResUtils;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.utils.LocationManager;
import com.smart.library.util.ToastUtil;

import java.io.Serializable;
import java.util.List;
import com.belralia.oms.ui.szx.Constant;

public class AddStrangeAct extends BaseAct {
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_status_1)
    TextView tvStatus1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_status_2)
    TextView tvStatus2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_status_3)
    TextView tvStatus3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_status_4)
    TextView tvStatus4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_status_5)
    TextView tvStatus5;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.sv_parent)
    ScrollView svParent;
    @BindView(R.id.tv_end_visit)
    TextView tvEndVisit;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_tel)
    XEditText etTel;
    @BindView(R.id.et_name)
    XEditText etName;
    @BindView(R.id.et_shop)
    XEditText etShop;

    /**
     * Set only by the address picker result, so they stay 0 until an address is picked; they are
     * passed to the picker and to every step screen.
     */
    private double latitude, longitude;
    /**
     * 0 means no plan is known yet; the first initPage response then supplies it from its header
     * record.
     */
    private int planId;
    private boolean isEdit;

    /**
     * The caller receives the route list from a successful close in onActResultOK under the given
     * requestCode.
     */
    public static void action(int planId, boolean isEdit, Activity mActivity, int requestCode) {
        Intent intent = new Intent(mActivity, AddStrangeAct.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("planId", planId);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        planId = getIntent().getIntExtra("planId", 0);
        // A missing extra defaults to edit mode; passing false gives a read-only view with greyed
        // status texts, disabled rows and fields, and no close button.
        isEdit = getIntent().getBooleanExtra("isEdit", true);
        // The views are used right after super.onCreate, so they must already be bound by then.
        tvEndVisit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (!isEdit) {
            tvStatus1.setTextColor(getResources().getColor(R.color.defalute_grey_text));
            tvStatus2.setTextColor(getResources().getColor(R.color.defalute_grey_text));
            tvStatus3.setTextColor(getResources().getColor(R.color.defalute_grey_text));
            tvStatus4.setTextColor(getResources().getColor(R.color.defalute_grey_text));
            tvStatus5.setTextColor(getResources().getColor(R.color.defalute_grey_text));
            llAddress.setEnabled(false);
            ll1.setEnabled(false);
            ll2.setEnabled(false);
            ll3.setEnabled(false);
            ll4.setEnabled(false);
            ll5.setEnabled(false);
            etName.setEnabled(false);
            etTel.setEnabled(false);
            etShop.setEnabled(false);
        }

        etShop.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String text = s.toString();
                // Text containing an apostrophe is ignored entirely, and any search already queued
                // still runs with the previous text.
                if (text.contains("'")) {
                    return;
                }
                // This debounces the search: each keystroke cancels the queued search and queues a
                // new one. Typing "a" and then "ab" within SEARCH_DELAY results in a single search
                // for "ab". Empty text still queues a search, which dismisses the popup.
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        search(text);
                    }
                };
                searchHandler.postDelayed(searchRunnable, Constant.SEARCH_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initPage();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops a queued search so it cannot show a popup after the screen is destroyed.
        searchHandler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }

    /**
     * Fetches the plan's records and resets every status to its placeholder hint before filling
     * them, so a row with no record shows as not yet done.
     */
    private void initPage() {
        OkHttpHelper.request(Api.visitGet(planId, 1), new NetCallBack<ResponseVo<List<VisitStartVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<VisitStartVo>> rs) {
                tvStatus1.setHint("未执行");
                tvStatus2.setHint("未执行");
                tvStatus3.setHint("未执行");
                tvStatus4.setHint("未执行");
                tvStatus5.setHint("未执行");
                // If the plan is unknown, only its id is taken from the first record and nothing
                // is filled. An unknown plan with an empty list falls through to the loop, which
                // then runs zero times.
                if (planId == 0 && rs.getData().size() > 0) {
                    planId = rs.getData().get(0).getFOrderBillID();//第一条，表头
                } else {
                    VisitStartVo vo;
                    for (int i = 0; i < rs.getData().size(); i++) {
                        vo = rs.getData().get(i);
                        // Views are found by entry id. For example, entry 3 maps to tv_status_3,
                        // tv_3 and ll_3. Ids with no matching status view, such as 11 to 14, skip
                        // this block, and when the status view exists the content and row views
                        // are assumed to exist as well.
                        View tvStatus = findViewById(ResUtils.getIdResource("tv_status_" + vo.getFVisitEntryID()));
                        TextView tvContent = findViewById(ResUtils.getIdResource("tv_" + vo.getFVisitEntryID()));
                        View llAction = findViewById(ResUtils.getIdResource("ll_" + vo.getFVisitEntryID()));
                        if (tvStatus != null) {
                            TextView tvStat = (TextView) tvStatus;
                            tvStat.setText(vo.getFResult());
                            tvContent.setText(vo.getFMemo());
                            tvStat.setTextColor(getResources().getColor(R.color.defalute_grey_text));
                            // The record's bill id is stored on the status view as a tag.
                            tvStat.setTag(vo.getFOrderBillID());
                            llAction.setEnabled(true);
                        }
                        //11-14 对应店名、电话、联系人、详细地址
                        if (vo.getFVisitEntryID() == 11) {
                            etShop.setText(vo.getFResult());
                            // setText fires the text listener, which queues a search; cancelling
                            // it here keeps the popup from opening when saved data is loaded.
                            searchHandler.removeCallbacks(searchRunnable);
                        } else if (vo.getFVisitEntryID() == 12) {
                            etTel.setText(vo.getFResult());
                        } else if (vo.getFVisitEntryID() == 13) {
                            etName.setText(vo.getFResult());
                        } else if (vo.getFVisitEntryID() == 14) {
                            tvAddress.setText(vo.getFResult());
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_address, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.tv_end_visit, R.id.et_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // The current address text and last picked coordinates seed the picker; its result
                // comes back under 1001.
                LocationAct.action(tvAddress.getText().toString(), -1, 1, latitude, longitude, mActivity, 1001);
                break;
            case R.id.ll_1:
                // Each row opens the step screen with its title and a type string matching its row
                // number; the result comes back under 1002.
                actionVisit(R.string.customer_vist_start_carmer, "1");
                break;
            case R.id.ll_2:
                actionVisit(R.string.customer_vist_start_goods, "2");
                break;
            case R.id.ll_3:
                actionVisit(R.string.customer_vist_start_duitou, "3");
                break;
            case R.id.ll_4:
                actionVisit(R.string.customer_vist_start_mood, "4");
                break;
            case R.id.ll_5:
                actionVisit(R.string.customer_vist_start_jingpin, "5");
                break;
            case R.id.et_shop:
                // A tap searches at once with the trimmed text, skipping the typing delay.
                if (!TextUtils.isEmpty(etShop.getTrimmedString())) {
                    search(etShop.getTrimmedString());
                }
                break;
            case R.id.tv_end_visit://关闭拜访
                // The checks run in this order and stop at the first gap: shop, address, phone,
                // contact, then the step-4 status, which has to contain text.
                if (TextUtils.isEmpty(etShop.getTrimmedString())) {
                    toastFail("请输入客户店名");
                    return;
                }
                if (TextUtils.isEmpty(tvAddress.getText())) {
                    toastFail("请输入客户详细地址");
                    return;
                }
                if (TextUtils.isEmpty(etTel.getTrimmedString())) {
                    toastFail("请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(etName.getTrimmedString())) {
                    toastFail("请输入联系人");
                    return;
                }
                if (TextUtils.isEmpty(tvStatus4.getText().toString())) {
                    toastFail("请输入沟通情况");
                    return;
                }
                PermissionHelper.requestLocationPermissionWithDialog(mActivity, new LocationManager.MyLocationListener() {
                    @Override
                    public void onLocation(MapModel mapModel) {
                        // The request uses the fresh location fix and its address, not the picked
                        // latitude and longitude, together with the form values.
                        OkHttpHelper.request(Api.visitClosemsbh("" + planId, mapModel.getLatitude(), mapModel.getLongitude(), mapModel.getAddressDetails(), etShop.getTrimmedString(), tvAddress.getText().toString(), etName.getTrimmedString(), etTel.getTrimmedString()), new NetCallBack<ResponseVo<List<VisitPageVo.RouteVo>>>() {
                            @Override
                            public void doSuccess(ResponseVo<List<VisitPageVo.RouteVo>> rs) {
                                com.smart.library.util.ToastUtil.showToast(mActivity, getResources().getString(R.string.toast_vist_success));
                                Intent intent = new Intent();
                                // The route list goes back to the caller under "list" with
                                // RESULT_OK.
                                intent.putExtra("list", (Serializable) rs.getData());
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        switch (requestCode) {
            case 1001:
                // The picker returns the address with its coordinates under "fx" and "fy"; missing
                // coordinates become 0.
                String address = data.getStringExtra("address");
                latitude = data.getDoubleExtra("fx", 0);
                longitude = data.getDoubleExtra("fy", 0);
                tvAddress.setText(address);
                break;
            case 1002:
                String value = data.getStringExtra("value");
                // The step screen's "flag" selects which tv_ content view shows the returned
                // value, and a flag with no matching view is skipped.
                View tvContent = findViewById(ResUtils.getIdResource("tv_" + data.getStringExtra("flag")));
                if (tvContent != null) {
                    ((TextView) tvContent).setText(value);
                }
                // Reloads so the step status, colour and tag reflect what the step screen saved.
                initPage();
                break;
        }
    }

    private void actionVisit(int titleRes, String type) {
        // The plan id goes as a string and may still be 0 if initPage has not answered yet.
        CustomerVistCameraActivity.goActivity(isEdit, AddStrangeAct.this, getResources().getString(titleRes), etShop.getTrimmedString(), type, planId + "", latitude, longitude,
                1, 1002);
    }

    @Override
    protected String getTitleStr() {
        return "陌拜客户";
    }

    @Override
    protected int getContentView() {
        return R.layout.act_visit_add_strange;
    }

    private SearchPop searchPop;
    private final Handler searchHandler = new Handler();
    private Runnable searchRunnable;

    /**
     * The popup is built on the first call. Its height is the scroll view minus the first row,
     * measured at that moment. An empty key dismisses it, and any other key shows it anchored
     * below the first row.
     */
    private void search(String key) {
        if (searchPop == null) {
            int height = svParent.getHeight() - ll1.getHeight();
            searchPop = new SearchPop(View.inflate(mActivity, R.layout.item_list_close, null), ViewGroup.LayoutParams.MATCH_PARENT, height, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CustomerVo.Strange strange = (CustomerVo.Strange) adapter.getData().get(position);
                    // Choosing a result overwrites all four customer fields with the stranger
                    // record's values and closes the popup.
                    etShop.resetText(strange.getOrganame());
                    tvAddress.setText(strange.getAddress());
                    etTel.setText(strange.getPhone());
                    etName.setText(strange.getAttacher());
                    searchPop.dismiss();
                }
            });
        }
        if (TextUtils.isEmpty(key)) {
            searchPop.dismiss();
        } else {
            searchPop.show(ll1, key);
        }
    }
}
