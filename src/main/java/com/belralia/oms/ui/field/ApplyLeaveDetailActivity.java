package com.belralia.oms.ui.field;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.adapter.CostDetailAuditAdapter;
import com.belralia.oms.adapter.CostDetailGoodsAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.CostDetailBean;
import com.belralia.oms.bean.ProductImageBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.FrescoUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类: ApplyLeaveDetailActivity </br>
 * 描述: 请假申请详情</br>
 */
public class ApplyLeaveDetailActivity extends BaseActivity {

    private EmptyLayout emptyLayout;
    private ScrowListView lvAudit;
    private TextView tvType;
    private TextView tvCancal;
    private TextView tvAgree;
    private TextView tvRefuse;
    private LinearLayout llImageAll;
    private LinearLayout llImage;
    private TextView tvBeginTime;
    private TextView tvEndTime;
    private TextView tvName;
    private TextView tvDepart;
    private TextView tvLongTime;
    private SimpleDraweeView ivIcon;
    private TextView tvReason;

    private UserBean userBean;

    /**
     * 记录单据Id
     */
    private String billid;

    /**
     * 记录列表点击Item位置
     */
    private int position;

    private CostDetailAuditAdapter costDetailAuditAdapter;
    private CostDetailGoodsAdapter costDetailGoodsAdapter;

    private CostDetailBean.CostDetailData costDetailData = new CostDetailBean.CostDetailData();

    private List<CostDetailBean.CostDetailImage> FImageList = new ArrayList<>();
    private List<CostDetailBean.CostDetailApprova> FApprovalList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_leave_apply_detail);
        // The six flags choose which top-bar items show, in the order this helper defines.
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, getResources().getString(R.string.leave_apply_detail_title));

        initView();
    }

    /**
     * Both extras are read back in initView under the same keys, so this is the only supported way
     * to open the screen.
     */
    public static void goActivity(Context context, String billid, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("billid", billid);
        bundle.putInt("position", position);
        IntentUtil.mStartActivityWithBundle(context, ApplyLeaveDetailActivity.class, bundle);
    }

    private void initView() {
        // Registered before the first request so refresh events that arrive while loading still
        // reach onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);

        // Needs the bundle from goActivity. getExtras() is null for an intent started without
        // extras.
        billid = getIntent().getExtras().getString("billid");
        position = getIntent().getExtras().getInt("position");

        emptyLayout = findViewById(R.id.empty_leave_apply_detail);
        // The empty layout covers the page until the first successful response hides it in
        // getListData.
        emptyLayout.setVisibility(View.VISIBLE);

        lvAudit = findViewById(R.id.lv_leave_apply_detail_audit);
        tvType = findViewById(R.id.tv_leave_apply_type);
        tvCancal = findViewById(R.id.tv_leave_apply_detail_cancal);
        tvAgree = findViewById(R.id.tv_leave_apply_detail_agree);
        tvRefuse = findViewById(R.id.tv_leave_apply_detail_refuse);
        llImageAll = findViewById(R.id.ll_leave_detail_image_all);
        llImage = findViewById(R.id.ll_leave_apply_detail_image_content);
        tvBeginTime = findViewById(R.id.tv_leave_apply_begin_time);
        tvEndTime = findViewById(R.id.tv_leave_apply_end_time);
        tvName = findViewById(R.id.tv_leave_apply_name);
        tvDepart = findViewById(R.id.tv_leave_apply_depart);
        tvLongTime = findViewById(R.id.tv_leave_apply_day);
        ivIcon = findViewById(R.id.iv_leave_apply_icon);
        tvReason = findViewById(R.id.tv_leave_apply_detail_reason);

        getListData();

        tvCancal.setOnClickListener(this);
        tvRefuse.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
    }

    /**
     * 点击事件
     *
     * @param v 对应控件
     */

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            //取消请假申请
            case R.id.tv_leave_apply_detail_cancal:
                initBtn(getResources().getString(R.string.toast_cancal_apply), "CANCAL");

                break;
            //拒绝请假申请
            case R.id.tv_leave_apply_detail_refuse:
                // Refuse sends "2" and agree sends "1". Both pass the same bill id and the list
                // position this screen was opened with.
                ToastAgreeOrRefuseActivity
                        .goActivity(ApplyLeaveDetailActivity.this, billid, "2", position);
                break;
            //同意请假申请
            case R.id.tv_leave_apply_detail_agree:
                ToastAgreeOrRefuseActivity
                        .goActivity(ApplyLeaveDetailActivity.this, billid, "1", position);
                break;
            default:
                break;
        }
    }

    private void initBtn(String stringTitle, String type) {
        AlertDialog alertDialog = new AlertDialog(ApplyLeaveDetailActivity.this);
        alertDialog.setTitle(stringTitle);
        alertDialog.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // The progress dialog opens before the request and is closed in cancal's onResponse.
        alertDialog.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogUtil.showRoundProcessDialog(ApplyLeaveDetailActivity.this, getResources().getString(R.string.get_data_wait));
                cancal();
            }
        });

        alertDialog.show();
    }

    /**
     * Called once from initView and again on every refresh event. Only a success value of exactly
     * "1" with a non-null result redraws the page; otherwise the server message is shown.
     */
    private void getListData() {
        String url = userBean.getHttpUrl() + FiledAPI.leaveDetail(userBean.getYdhid(), userBean.getResult(), billid, userBean.getHttpUrl());
        Log.e("获取请假申请详情", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CostDetailBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(CostDetailBean response) {
                emptyLayout.setVisibility(View.GONE);
                if (response.getSuccess().equals("1")) {
                    //获取详情
                    costDetailData = response.getResult();
                    if (costDetailData != null) {
                        setData();
                    }
                } else {
                    ToastUtil.showToast(ApplyLeaveDetailActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * Each action button is shown only when its server flag is exactly "1"; any other value hides
     * it.
     */
    private void setData() {
        tvReason.setText(costDetailData.getFTask());
        ivIcon.setImageURI(FrescoUtils.setUri(costDetailData.getFImageUrl()));
        tvName.setText(costDetailData.getFUserName());
        tvType.setText(costDetailData.getFFromAdd());
        tvBeginTime.setText(costDetailData.getFFromTime());
        tvEndTime.setText(costDetailData.getFToTime());
        tvLongTime.setText(costDetailData.getFTimeLong());

        if (costDetailData.getFNoBtnVisible().equals("1")) {
            tvRefuse.setVisibility(View.VISIBLE);
        } else {
            tvRefuse.setVisibility(View.GONE);
        }

        if (costDetailData.getFAgreeBtnVisible().equals("1")) {
            tvAgree.setVisibility(View.VISIBLE);
        } else {
            tvAgree.setVisibility(View.GONE);
        }

        if (costDetailData.getFDelBtnVisible().equals("1")) {
            tvCancal.setVisibility(View.VISIBLE);
        } else {
            tvCancal.setVisibility(View.GONE);
        }

        // Both lists are replaced on every load. The audit adapter is only set for a non-empty
        // list, so an empty list on refresh leaves the previous adapter in place.
        FImageList = costDetailData.getFImageList();

        FApprovalList = costDetailData.getFApprovalList();

        if (FApprovalList != null && FApprovalList.size() != 0) {
            costDetailAuditAdapter = new CostDetailAuditAdapter(FApprovalList, this);
            lvAudit.setAdapter(costDetailAuditAdapter);
        }

        // createKindView reads FImageList without a null check; this branch guarantees it is
        // non-empty.
        if (FImageList == null || FImageList.size() == 0) {
            llImageAll.setVisibility(View.GONE);
        } else {
            llImageAll.setVisibility(View.VISIBLE);

            createKindView();
        }

    }

    /**
     * 提供图片布局
     */
    public void createKindView() {
        // Cleared first so a refresh rebuilds the thumbnails instead of appending a second set.
        llImage.removeAllViews();

        int length = FImageList.size();

        for (int i = 0; i < length; i++) {
            View iv = View.inflate(this, R.layout.item_send_goods_img, null);

            final ImageView ivIcon = (ImageView) iv.findViewById(R.id.iv_item_send_goods_img);

            // The tag holds this thumbnail's index for the click handler; for example, the third
            // image carries 2 and opens the viewer at position 2.
            ivIcon.setTag(i);

            ivIcon.setImageURI(FrescoUtils.setUri(FImageList.get(i).getFValue()));

            ivIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    List<ProductImageBean.ImageData> listImage = new ArrayList<>();

                    Bundle bundle = new Bundle();

                    // The viewer gets the whole list on every click. Each item has one URL, so it
                    // serves as both the big and the small image.
                    for (int j = 0; j < FImageList.size(); j++) {
                        ProductImageBean.ImageData imageData = new ProductImageBean.ImageData();
                        imageData.setFBigUrl(FImageList.get(j).getFValue());
                        imageData.setFSmallUrl(FImageList.get(j).getFValue());
                        listImage.add(imageData);
                    }

                    // The ArrayList built above is Serializable, which is what lets this cast
                    // succeed.
                    bundle.putSerializable("imageList", (Serializable) listImage);
                    // The tag is an Object; it is turned back into the int index through its
                    // string form.
                    bundle.putInt("position", Integer.valueOf(ivIcon.getTag() + ""));
                    IntentUtil.mStartActivityWithBundle(ApplyLeaveDetailActivity.this, LargerImageActivity.class, bundle);
                }
            });

            llImage.addView(iv);
        }
    }

    /**
     * 取消申请
     */
    private void cancal() {

        String url = userBean.getHttpUrl() + FiledAPI.cancalCostApply(userBean.getYdhid(), userBean.getResult(), billid);
        Log.e("取消请假申请", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean response) {
                DialogUtil.closeRoundProcessDialog();
                if (response.getSuccess().equals("1")) {
                    ToastUtil.showToast(ApplyLeaveDetailActivity.this, getResources().getString(R.string.toast_cancal_success));
                    //更新数据
                    EventBus.getDefault().post(new EventBusUtil(position, 3));
                    AppManager.getAppManager().finishActivity();
                } else {
                    ToastUtil.showToast(ApplyLeaveDetailActivity.this, response.getMessage());
                }
            }
        });
    }


    /**
     * greenrobot EventBus finds this handler by its name and runs it on the main thread, so the
     * name must stay. Only refresh events reload the page, and the empty layout with NODATA
     * covers it while it loads.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getIsRefresh()) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NODATA);

            getListData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so events are not delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
