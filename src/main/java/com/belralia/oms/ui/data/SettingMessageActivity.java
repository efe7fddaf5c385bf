/*
 * Shows the logged-in user's profile (photo, name, department, address and phone) loaded from the
 * server, and saves each changed field with its own request. The stored login data supplies the
 * base URL and the ids for both the load and the save URLs. Address and phone are edited in
 * SettingChangeMessageActivity, and the result comes back through EventBus to onEventMainThread.
 * Bus registration in initView is paired with unregistration in onDestroy. A new photo goes
 * through UploadHelper and is saved as soon as its upload callback fires.
 */
package com.belralia.oms.ui.data;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.bean.MyDataBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.helper.UploadHelper;
import com.belralia.oms.ui.szx.helper.upload.UploadVo;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.FrescoUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

/*
 * 模块：系统设置
 * 功能描述：我的消息（部门、电话、地址及头像修改）
 * */
public class SettingMessageActivity extends BaseAct implements ViewPager.OnPageChangeListener {

    /** 头像图片、更换 */private RelativeLayout rlImage, rlAddress, rlPhone;
    /** 头像图片、更换以及名字 */private SimpleDraweeView ivIcon;
    private TextView tvName;
    /** 部门  */private TextView tvDepart;
    /** 地址  */private TextView tvAddress;
    /** 电话  */private TextView tvPhone;
    /** 保存 */private TextView tvMore;
    /** 用户对象 */private UserBean userBean;
    /** 我的资料 */private MyDataBean.MyData myData=new MyDataBean.MyData();
    /** 保存资料 */private MyDataBean.MyData saveData=new MyDataBean.MyData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置顶部
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setRightText(this, getResources().getString(R.string.data_customer_save));
        initView();
    }

    public static void goActivity(Context context) {
        IntentUtil.mStartActivity(context, SettingMessageActivity.class);
    }

    private void initView() {
        // Unregistered in onDestroy, so events stop reaching this screen once it is destroyed.
        EventBus.getDefault().register(this);
        // Must be loaded before getData, since both the load and the save URLs are built from its
        // base URL and ids.
        userBean = DataStorage.getLoginData(this);
        rlImage = (RelativeLayout) findViewById(R.id.rl_set_meesage_image);
        rlAddress = (RelativeLayout) findViewById(R.id.rl_set_meesage_address);
        rlPhone = (RelativeLayout) findViewById(R.id.rl_set_meesage_phone);
        ivIcon = (SimpleDraweeView) findViewById(R.id.iv_set_meesage_image);
        tvName = (TextView) findViewById(R.id.tv_set_meesage_name);
        tvDepart = (TextView) findViewById(R.id.tv_set_meesage_depart);
        tvAddress = (TextView) findViewById(R.id.tv_set_meesage_address);
        tvPhone = (TextView) findViewById(R.id.tv_set_meesage_phone);
        tvMore = (TextView) findViewById(R.id.tv_top_more);

        getData();//获取数据

        rlImage.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        tvMore.setOnClickListener(this);
    }

    /**
     * 获取我的资料详情
     */
    private void getData() {
        // The full URL is the base URL followed by the path DataAPI builds from the ids.
        String url = userBean.getHttpUrl() + DataAPI.getMyMessage(userBean.getYdhid(), userBean.getResult(),
                userBean.getHttpUrl());
        Log.e("获取我的资料",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<MyDataBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(MyDataBean response) {
                // A success flag of "1" with a non-null result fills the views. A null result
                // leaves the views unchanged, and any other flag shows the server message. Network
                // errors are only logged here.
                if (response.getSuccess().equals("1")) {
                    myData=response.getResult();
                    if (myData != null) {
                        ivIcon.setImageURI(FrescoUtils.setUri(myData.getFImageUrl()));
                        tvName.setText(myData.getFName());
                        tvDepart.setText(myData.getFDeptName());
                        tvAddress.setText(myData.getFAddresss());
                        tvPhone.setText(myData.getFPhone());
                    }
                } else {
                    ToastUtil.showToast(SettingMessageActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * 保存我的资料
     */
    private void saveData(String value,int which) {
        // which selects the field, going by the callers: 1 for the image URL, 2 for the phone and
        // 3 for the address.
        String url = userBean.getHttpUrl() + DataAPI.setMyMessage(userBean.getYdhid(), userBean.getResult(),value,which);
        Log.e("保存我的资料", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(SettingMessageActivity.this, e.toString());
            }

            @Override
            public void onResponse(SuccessBean response) {
                if (response.getSuccess().equals("1")) {
                    ToastUtil.showToast(SettingMessageActivity.this, getResources().getString(R.string.toast_save_success));
                } else {
                    ToastUtil.showToast(SettingMessageActivity.this, response.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_set_meesage_image:
                UploadHelper.actionGallery(mActivity, new UploadHelper.CallBack() {
                    @Override
                    public void add(UploadVo vo) {
                        // The picked bitmap is shown straight away, before the save request
                        // answers, and then the uploaded file's URL is saved under field code 1.
                        ivIcon.setImageBitmap(vo.getBitmap());
                        saveData.setFImageUrl(vo.getFileUrl());
                        saveData(vo.getFileUrl(),1);
                    }
                });

                break;
            case R.id.rl_set_meesage_address://修改地址
                // The text currently shown is passed on as the prefill, so the edit screen opens
                // with the present value.
                SettingChangeMessageActivity.goActivity(this,"address",tvAddress.getText().toString());
                break;
            case R.id.rl_set_meesage_phone://修改电话
                SettingChangeMessageActivity.goActivity(this,"phone",tvPhone.getText().toString());
                break;
        }
    }

    @Override
    public  void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /** 获取从修改界面传过来的修改数据 */
    public void onEventMainThread(EventBusUtil event) {
        // Events without MyData are ignored. The label is updated before the save is sent, so it
        // shows the new value even if saving fails.
        if (event.getMyData()!=null){
            if (event.getMyData().getIsWhich().equals("address")){
                tvAddress.setText(event.getMyData().getFAddresss());
                saveData(event.getMyData().getFAddresss(),3);
            }else if (event.getMyData().getIsWhich().equals("phone")){
                tvPhone.setText(event.getMyData().getFPhone());
                saveData(event.getMyData().getFPhone(),2);
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_set_my_message;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "我的资料";
    }

}
