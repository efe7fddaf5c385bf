/*
 * Shows one business-trip application, identified by billid, and lets the user act on it. It
 * fetches the details with a GET request and fills in the header fields. Server flags decide
 * whether the agree, refuse and cancel buttons appear. It also fills in an approval history list
 * and a row of thumbnails that open a full-size viewer. Agree and refuse go to
 * ToastAgreeOrRefuseActivity with "1" or "2". Cancel first asks for confirmation, then calls the
 * cancel endpoint; on success it posts an EventBusUtil carrying the list position and closes. A
 * refresh event received while the screen is open reloads the details.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.adapter.CostDetailAuditAdapter;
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

public class ApplyBussinessDetailActivity extends BaseActivity{
    private ScrowListView lvAudit;
    private CostDetailAuditAdapter costDetailAuditAdapter;
    private UserBean userBean;
    private TextView tvCustomer,tvCancal,tvAgree,tvRefuse,tvBeginTime,tvEndTime,tvAddress,tvName,tvDepart,tvTask;
    /**
     * Starts as an empty object and is replaced by the server result; setData runs only when that
     * result is non-null.
     */
    private CostDetailBean.CostDetailData costDetailData=new CostDetailBean.CostDetailData();
    private List<CostDetailBean.CostDetailImage> FImageList=new ArrayList<>();
    private List<CostDetailBean.CostDetailApprova> FApprovalList=new ArrayList<>();
    /**
     * Index of this bill in the calling list; it is passed on to the agree/refuse screen and put
     * into the cancel event.
     */
    private int position;
    private LinearLayout llImage,llImageAll;
    private SimpleDraweeView ivIcon;
    /**
     * Placeholder shown while a load is running and hidden once any reply arrives; if the request
     * fails it stays visible.
     */
    private EmptyLayout emptyLayout;
    private String billid;
    StringBuilder price=new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_business_apply_detail);
        TopUtil.setViewVisiable(this,1,0,0,1,0,0);
        TopUtil.setCenterText(this,getResources().getString(R.string.bussiness_apply_detail_title));
        initView();
    }

    public static void goActivity(Context starter,String billid,int position){
        Bundle bundle=new Bundle();
        bundle.putString("billid",billid);
        bundle.putInt("position",position);
        IntentUtil.mStartActivityWithBundle(starter,ApplyBussinessDetailActivity.class,bundle);
    }

    private void initView() {
        EventBus.getDefault().register(this);
        userBean=DataStorage.getLoginData(this);
        // Needs the extras that goActivity puts in; started any other way, getExtras() gives no
        // bill to load.
        billid=getIntent().getExtras().getString("billid");
        position=getIntent().getExtras().getInt("position");
        emptyLayout=(EmptyLayout)findViewById(R.id.empty_bussiness_apply_detail);
        // Shown before the request so the empty form is covered until data arrives.
        emptyLayout.setVisibility(View.VISIBLE);
        lvAudit=(ScrowListView)findViewById(R.id.lv_bussiness_apply_detail_audit);
        tvCustomer=(TextView)findViewById(R.id.tv_bussiness_apply_customer);
        tvCancal=(TextView)findViewById(R.id.tv_bussiness_apply_detail_cancal);
        tvAgree=(TextView)findViewById(R.id.tv_bussiness_apply_detail_agree);
        tvRefuse=(TextView)findViewById(R.id.tv_bussiness_apply_detail_refuse);
        llImageAll=(LinearLayout)findViewById(R.id.ll_bussiness_detail_image_all);
        llImage=(LinearLayout)findViewById(R.id.ll_bussiness_apply_detail_image_content);
        tvBeginTime=(TextView)findViewById(R.id.tv_bussiness_apply_begin_time);
        tvEndTime=(TextView)findViewById(R.id.tv_bussiness_apply_end_time);
        tvAddress=(TextView)findViewById(R.id.tv_bussiness_apply_address);
        tvName=(TextView)findViewById(R.id.tv_bussiness_apply_name);
        tvDepart=(TextView)findViewById(R.id.tv_bussiness_apply_depart);
        tvTask=(TextView)findViewById(R.id.tv_bussiness_apply_task);
        ivIcon=(SimpleDraweeView)findViewById(R.id.iv_bussiness_apply_icon);
        getListData();
        tvCancal.setOnClickListener(this);
        tvRefuse.setOnClickListener(this);
        tvAgree.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_bussiness_apply_detail_agree:
                // "1" and "2" tell ToastAgreeOrRefuseActivity whether this is an agree or a
                // refuse; billid and position travel with it.
                ToastAgreeOrRefuseActivity.goActivity(this,billid,"1",position);
                break;
            case R.id.tv_bussiness_apply_detail_cancal:
                initBtn(getResources().getString(R.string.toast_cancal_apply),"CANCAL");
                break;
            case R.id.tv_bussiness_apply_detail_refuse:
                ToastAgreeOrRefuseActivity.goActivity(this,billid,"2",position);
                break;
        }
    }

    /**
     * Builds a two-button confirmation. The gray button's listener does nothing, and the green one
     * shows the progress dialog and calls cancal(), whose callbacks close that dialog.
     */
    private void initBtn(String title, final String tag) {
        AlertDialog alertDialog=new AlertDialog(this);
        alertDialog.setTitle(title);
        alertDialog.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        alertDialog.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                DialogUtil.showRoundProcessDialog(ApplyBussinessDetailActivity.this,getResources().getString(R.string.get_data_wait));
                cancal();
            }
        });
        alertDialog.show();
    }

    private void getListData() {
        // FiledAPI builds the path and query, and the user's base URL is put in front of it; the
        // base URL is also passed to the builder itself.
        String url=userBean.getHttpUrl()+ FiledAPI.bussinessDetail(userBean.getYdhid(),userBean.getResult(),billid,userBean.getHttpUrl());
        Log.e("获取出差详情",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CostDetailBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(CostDetailBean costDetailBean) {
                emptyLayout.setVisibility(View.GONE);
                // A reply other than "1" only shows the server message and leaves the fields as
                // they were.
                if (costDetailBean.getSuccess().equals("1")){
                    costDetailData=costDetailBean.getResult();
                    if (costDetailData!=null){
                        setData();
                    }
                }else {
                    ToastUtil.showToast(ApplyBussinessDetailActivity.this,costDetailBean.getMessage());
                }
            }
        });
    }

    private void setData() {
        ivIcon.setImageURI(FrescoUtils.setUri(costDetailData.getFImageUrl()));
        tvName.setText(costDetailData.getFUserName());
        tvCustomer.setText(costDetailData.getFOrgaName());
        tvBeginTime.setText(costDetailData.getFFromTime());
        tvEndTime.setText(costDetailData.getFToTime());
        tvAddress.setText(costDetailData.getFFromAdd()+" → "+costDetailData.getFToAdd());
        tvTask.setText(costDetailData.getFTask());
        // Each action button is visible only when its server flag equals "1"; any other value
        // hides it.
        if (costDetailData.getFNoBtnVisible().equals("1")){
            tvRefuse.setVisibility(View.VISIBLE);
        }else {tvRefuse.setVisibility(View.GONE);}
        if (costDetailData.getFAgreeBtnVisible().equals("1")){
            tvAgree.setVisibility(View.VISIBLE);
        }else {tvAgree.setVisibility(View.GONE);}
        if (costDetailData.getFDelBtnVisible().equals("1")){
            tvCancal.setVisibility(View.VISIBLE);
        }else {tvCancal.setVisibility(View.GONE);}
        FImageList=costDetailData.getFImageList();
        FApprovalList=costDetailData.getFApprovalList();
        // The audit adapter is only set when there are entries, so an empty or null list leaves
        // the list view with whatever adapter it already had.
        if (FApprovalList!=null&&FApprovalList.size()!=0){
            costDetailAuditAdapter=new CostDetailAuditAdapter(FApprovalList,this);
            lvAudit.setAdapter(costDetailAuditAdapter);
        }
        // The whole image section is hidden when there are no images, so no empty header is shown.
        if (FImageList!=null&&FImageList.size()!=0){
            llImageAll.setVisibility(View.VISIBLE);
            createKindView();
        }else {llImageAll.setVisibility(View.GONE);}
    }

    /**
     * Clears the row first so that reloading after a refresh does not add the thumbnails twice.
     * Each thumbnail stores its index as a tag; for example, the third one gets tag 2 and opens
     * the viewer at position 2.
     */
    public void createKindView() {
        llImage.removeAllViews();
        int size = FImageList.size();
        for (int i = 0; i < size; i++) {
            View view = View.inflate(this, R.layout.item_send_goods_img, null);
            final ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_item_send_goods_img);
            ivIcon.setTag(i);
            ivIcon.setImageURI(FrescoUtils.setUri(FImageList.get(i).getFValue()));
            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer's list is built at click time from the current FImageList, with
                    // one URL used as both the big and the small image.
                    List<ProductImageBean.ImageData> imageList = new ArrayList<>();
                    Bundle bundle = new Bundle();
                    for (int k = 0; k < FImageList.size(); k++) {
                        ProductImageBean.ImageData data = new ProductImageBean.ImageData();
                        data.setFBigUrl(FImageList.get(k).getFValue());
                        data.setFSmallUrl(FImageList.get(k).getFValue());
                        imageList.add(data);
                    }
                    bundle.putSerializable("imageList", (Serializable) imageList);
                    bundle.putInt("position", (Integer) ivIcon.getTag());
                    IntentUtil.mStartActivityWithBundle(ApplyBussinessDetailActivity.this, LargerImageActivity.class, bundle);
                }
            });
            llImage.addView(view);
        }
    }

    private void cancal(){
        // Cancel is a GET whose URL holds the user identifiers and billid.
        String url=userBean.getHttpUrl()+FiledAPI.cancalCostApply(userBean.getYdhid(),userBean.getResult(),billid);
        Log.e("取消费用申请",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean successBean) {
                // Closed before the result is checked, so the dialog goes away whether the cancel
                // succeeds or not.
                DialogUtil.closeRoundProcessDialog();
                if (successBean.getSuccess().equals("1")){
                    ToastUtil.showToast(ApplyBussinessDetailActivity.this,getResources().getString(R.string.toast_cancal_success));
                    // A plain post rather than a sticky one, so only subscribers registered at
                    // this moment receive the position and the code 3.
                    EventBus.getDefault().post(new EventBusUtil(position,3));
                    AppManager.getAppManager().finishActivity();
                }else {
                    ToastUtil.showToast(ApplyBussinessDetailActivity.this,successBean.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventBusUtil eventBusUtil) {
        // Only events that have the refresh flag set trigger a reload; the placeholder is shown
        // again until the new data arrives.
        if (eventBusUtil.getIsRefresh()){
            emptyLayout=(EmptyLayout)findViewById(R.id.empty_bussiness_apply_detail);
            emptyLayout.setVisibility(View.VISIBLE);
            getListData();
        }
    }

}
