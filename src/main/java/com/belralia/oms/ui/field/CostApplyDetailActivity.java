/*
 * Shows the full detail of one cost application, fetched by its bill id, and lets the user cancel
 * it or move on to an agree or refuse screen. goActivity packs the bill id and list position.
 * initView reads them back, binds the views and starts the fetch. When the fetch succeeds, setData
 * fills the texts and shows or hides each action button by a server flag. It also builds the goods
 * list, the approval list and the image thumbnails. Cancelling runs through a confirm dialog, then
 * a request that posts an event carrying the position and closes the screen. Refresh events
 * received over EventBus reload the detail.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 费用申请详情
 */
public class CostApplyDetailActivity extends BaseActivity{

    private TextView tvCustomer,tvType,tvMoney,tvRemark,tvGoodsName;

    private LinearLayout llRemark,llGoodsHead,llImageAll,llGoodsAll,llImage,llCustomer;

    private ScrowListView lvGoods,lvAudit;

    private TextView tvCancal,tvAgree,tvRefuse;

    private CostDetailGoodsAdapter costDetailGoodsAdapter;

    private CostDetailAuditAdapter costDetailAuditAdapter;

    /**
     * Starts as an empty object and is replaced only when the server returns success with a
     * non-null result.
     */
    private CostDetailBean.CostDetailData costDetailData = new CostDetailBean.CostDetailData();

    /**
     * These three lists are replaced in setData by the lists inside costDetailData, so after a
     * load they may be null.
     */
    private List<CostDetailBean.CostDetailGoods> FGoodsList = new ArrayList<>();

    private List<CostDetailBean.CostDetailImage> FImageList = new ArrayList<>();

    private List<CostDetailBean.CostDetailApprova> FApprovalList = new ArrayList<>();

    private View vGoodsHead,vGoodsBottom;

    private UserBean userBean;

    private EmptyLayout emptyLayout;

    /**
     * Identifies the application in both the detail and the cancel request.
     */
    private String billid;

    /**
     * The caller's list row index. It is never used here except to hand it on, to the agree or
     * refuse screen and in the cancel event, so the caller can find the row.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cost_apply_detail);
        TopUtil.setViewVisiable(CostApplyDetailActivity.this,1,0,0,1,0,0);
        TopUtil.setCenterText(CostApplyDetailActivity.this, getResources().getString(R.string.cost_apply_detail_title));
        initView();
    }

    /**
     * The bundle keys "billid" and "position" must match the ones initView reads back.
     */
    public static void goActivity(Context mContext,String billid,int position) {
        Bundle bundle = new Bundle();
        bundle.putString("billid",billid);
        bundle.putInt("position",position);
        IntentUtil.mStartActivityWithBundle(mContext,CostApplyDetailActivity.class,bundle);
    }

    private void initView() {
        // Registering lets onEventMainThread receive refresh events while this screen is alive.
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);
        // getExtras() must be non-null, so the activity has to be started with a bundle such as
        // the one goActivity builds.
        billid = getIntent().getExtras().getString("billid");
        position = getIntent().getExtras().getInt("position");
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_cost_apply_detail);
        // The empty layout covers the content while loading and is hidden in onResponse. On a
        // network error it stays visible.
        emptyLayout.setVisibility(View.VISIBLE);
        tvCustomer = (TextView) findViewById(R.id.tv_cost_apply_detail_customer);
        tvType = (TextView) findViewById(R.id.tv_cost_apply_detail_type);
        tvMoney = (TextView) findViewById(R.id.tv_cost_apply_detail_money);
        tvRemark = (TextView) findViewById(R.id.tv_cost_apply_detail_remark);
        llRemark = (LinearLayout) findViewById(R.id.ll_cost_apply_detail_remark);
        lvGoods = (ScrowListView) findViewById(R.id.lv_cost_apply_detail_goods);
        lvAudit = (ScrowListView) findViewById(R.id.lv_cost_apply_detail_audit);
        llGoodsHead = (LinearLayout) findViewById(R.id.ll_cost_apply_detail_goods);
        vGoodsHead = findViewById(R.id.v_cost_apply_detail_goods_top);
        vGoodsBottom = findViewById(R.id.v_cost_apply_detail_goods_bottom);
        tvGoodsName = (TextView) findViewById(R.id.v_cost_apply_detail_goods_name);
        tvCancal = (TextView) findViewById(R.id.tv_cost_apply_detail_cancal);
        tvAgree = (TextView) findViewById(R.id.tv_cost_apply_detail_agree);
        tvRefuse = (TextView) findViewById(R.id.tv_cost_apply_detail_refuse);
        llImageAll = (LinearLayout) findViewById(R.id.ll_cost_apply_detail_image_all);
        llGoodsAll = (LinearLayout) findViewById(R.id.ll_cost_apply_detail_goods_all);
        llImage = (LinearLayout) findViewById(R.id.ll_cost_apply_detail_image_content);
        llCustomer = (LinearLayout) findViewById(R.id.ll_cost_apply_detail_customer);
        getListData();
        tvCancal.setOnClickListener(this);
        tvRefuse.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_cost_apply_detail_cancal:
                // Cancelling asks for confirmation first. Agree and refuse are handled on a
                // separate screen.
                initBtn(getResources().getString(R.string.toast_cancal_apply),"CANCAL");
                break;
            case R.id.tv_cost_apply_detail_refuse:
                // Refuse and agree open the same screen and differ only in the code passed: "2"
                // here, "1" below.
                ToastAgreeOrRefuseActivity.goActivity(CostApplyDetailActivity.this,billid,"2",position);
                break;
            case R.id.tv_cost_apply_detail_agree:
                ToastAgreeOrRefuseActivity.goActivity(CostApplyDetailActivity.this,billid,"1",position);
                break;
        }
    }

    /**
     * Builds a two-button dialog. Only the green button acts: it shows a progress dialog and calls
     * cancal, whose callbacks close that progress dialog on both error and response.
     */
    private void initBtn(String title,String type) {
            AlertDialog dialog = new AlertDialog(this);
            dialog.setTitle(title);
            dialog.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            dialog.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DialogUtil.showRoundProcessDialog(CostApplyDetailActivity.this,getResources().getString(R.string.get_data_wait));
                    cancal();
                }
            });
            dialog.show();
    }

    private void getListData() {
        // The request URL is the user's base URL followed by the path FiledAPI.costDetail builds
        // from the user's ydhid, result and the bill id.
        final String  url = userBean.getHttpUrl()+ FiledAPI.costDetail(userBean.getYdhid(),userBean.getResult(),billid,userBean.getHttpUrl());
        Log.e("获取费用详情",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CostDetailBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(CostDetailBean response) {
                emptyLayout.setVisibility(View.GONE);
                // Only the string "1" counts as success. Any other value shows the server's
                // message and leaves the views as they were.
                if (response.getSuccess().equals("1")){
                    costDetailData = response.getResult();
                    // A successful reply with a null result leaves the earlier data and views
                    // untouched.
                    if (costDetailData!=null){
                        setData();
                    }
                }else {
                    ToastUtil.showToast(CostApplyDetailActivity.this,response.getMessage());
                }

            }
        });
    }

    private void setData() {

        // The customer row is shown only when the organisation name is neither null nor empty.
        if (costDetailData.getFOrgaName()!=null&&!costDetailData.getFOrgaName().equals("")){
            llCustomer.setVisibility(View.VISIBLE);
            tvCustomer.setText(costDetailData.getFOrgaName());
        }else {
            llCustomer.setVisibility(View.GONE);
        }

        tvType.setText(costDetailData.getFItem());
        tvMoney.setText(costDetailData.getFAmount());

        // Each action button is visible only when its flag is exactly "1". For example, "0" hides
        // it.
        if (costDetailData.getFNoBtnVisible().equals("1")){
            tvRefuse.setVisibility(View.VISIBLE);
        }else {
            tvRefuse.setVisibility(View.GONE);
        }

        if (costDetailData.getFAgreeBtnVisible().equals("1")){
            tvAgree.setVisibility(View.VISIBLE);
        }else {
            tvAgree.setVisibility(View.GONE);
        }

        if (costDetailData.getFDelBtnVisible().equals("1")){
            tvCancal.setVisibility(View.VISIBLE);
        }else {
            tvCancal.setVisibility(View.GONE);
        }

        if (costDetailData.getFMemo()!=null&&!costDetailData.getFMemo().equals("")){
            tvRemark.setText(costDetailData.getFMemo());
            llRemark.setVisibility(View.VISIBLE);
        }else {
            llRemark.setVisibility(View.GONE);
        }

        // The server's lists replace the fields here, and the checks below decide which sections
        // appear.
        FImageList = costDetailData.getFImageList();
        FApprovalList = costDetailData.getFApprovalList();
        FGoodsList = costDetailData.getFGoodsList();



        // The goods section is hidden for a null or empty list. Otherwise a new adapter is built
        // over the server list.
        if (FGoodsList ==null || FGoodsList.size()==0 ){//商品信息
            llGoodsAll.setVisibility(View.GONE);
        }else {
            llGoodsAll.setVisibility(View.VISIBLE);
            costDetailGoodsAdapter  = new CostDetailGoodsAdapter(FGoodsList,CostApplyDetailActivity.this);
            lvGoods.setAdapter(costDetailGoodsAdapter);
        }

        // The approval list has no hide branch. When it is null or empty, the list keeps whatever
        // adapter it had before.
        if (FApprovalList != null && FApprovalList.size()!=0){//审批流程信息
            costDetailAuditAdapter = new CostDetailAuditAdapter(FApprovalList,CostApplyDetailActivity.this);
            lvAudit.setAdapter(costDetailAuditAdapter);
        }

        if (FImageList == null || FImageList.size()==0){//图片信息
            llImageAll.setVisibility(View.GONE);
        }else {
            llImageAll.setVisibility(View.VISIBLE);
            createKindView();
        }


    }

    /**
     * Rebuilds the thumbnail strip from FImageList. The container is cleared first so a refresh
     * does not add duplicates. One inflated item is added per image, in list order.
     */
    public void createKindView() {//图片信息
        llImage.removeAllViews();
        int length = FImageList.size();//遍历图片集合
        for (int i = 0; i < length; i++) {
            View item = View.inflate(CostApplyDetailActivity.this, R.layout.item_send_goods_img, null);
            ImageView image = (ImageView) item.findViewById(R.id.iv_item_send_goods_img);
            // The tag keeps the item's index so the click handler can open the viewer at it. For
            // example, tapping the third thumbnail passes position 2.
            image.setTag(i);
            image.setImageURI(FrescoUtils.setUri(FImageList.get(i).getFValue()));
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer list is built at click time from the current FImageList. Each
                    // entry uses the same URL for its big and small image.
                    List<ProductImageBean.ImageData> imageDataList = new ArrayList<>();
                    Bundle bundle = new Bundle();
                    for (int j = 0;j<FImageList.size();j++){
                        ProductImageBean.ImageData data = new ProductImageBean.ImageData();
                        data.setFBigUrl(FImageList.get(j).getFValue());
                        data.setFSmallUrl(FImageList.get(j).getFValue());
                        imageDataList.add(data);
                    }
                    bundle.putSerializable("imageList",(Serializable) imageDataList);
                    bundle.putInt("position",(int)image.getTag());
                    IntentUtil.mStartActivityWithBundle(CostApplyDetailActivity.this, LargerImageActivity.class,bundle);
                }
            });
            llImage.addView(item);
        }
    }

    private void cancal() {
        // Built from the user's base URL plus the cancel path for this bill.
        final String  url = userBean.getHttpUrl() + FiledAPI.cancalCostApply(userBean.getYdhid(),userBean.getResult(),billid);
        Log.e("取消费用申请",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean response) {
                DialogUtil.closeRoundProcessDialog();
                // On success the screen shows a toast, notifies subscribers with the row position
                // and code 3, then closes through AppManager.
                if (response.getSuccess().equals("1")){
                    ToastUtil.showToast(CostApplyDetailActivity.this,getResources().getString(R.string.toast_cancal_success));
                    EventBus.getDefault().post(new EventBusUtil(position,3));
                    AppManager.getAppManager().finishActivity();
                }else {
                    ToastUtil.showToast(CostApplyDetailActivity.this,response.getMessage());
                }

            }
        });
    }

    /**
     * Named for greenrobot EventBus's main-thread delivery, so it runs on the UI thread. Any
     * EventBusUtil whose getIsRefresh() is true shows the empty layout in the NODATA state and
     * fetches the detail again.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getIsRefresh()){
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            getListData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
