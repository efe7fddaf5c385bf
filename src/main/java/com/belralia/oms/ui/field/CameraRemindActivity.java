/*
 * Records a photo note: camera-only uploads, a typed remark and the device location are posted
 * together. The location is requested once on open only to show the address, then again on submit,
 * and the post uses that second fix. isChange tracks photo additions and removals and feeds
 * isTipBack.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.PermissionHelper;
import com.belralia.oms.ui.szx.helper.UploadHelper;
import com.belralia.oms.ui.szx.helper.upload.UploadImgView;
import com.belralia.oms.ui.szx.helper.upload.UploadVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.utils.LocationManager;
import com.smart.library.util.IntentUtil;

public class CameraRemindActivity extends BaseAct {

    private EditText editRemark;
    private TextView tvSubmit, tvAddress;
    private UploadImgView uiv_view;
    /**
     * Set only by the photo add and remove callbacks below.
     */
    private boolean isChange;

    @Override
    protected CharSequence getTitleStr() {
        return "拍照记事";
    }

    @Override
    protected boolean isTipBack() {
        // Whether leaving the screen prompts depends on photos having been added or removed.
        return isChange;
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_camera_remind;
    }

    @Override
    protected int isShowMoreText() {
        setShowMoreText("提交");
        return 1;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The false flag here and true on submit are the only difference between the two location
        // requests; this one just fills the address label.
        PermissionHelper.requestLocationPermission(false, getTitleStr(), mActivity, new LocationManager.MyLocationListener() {
            @Override
            public void onLocation(MapModel mapModel) {
                tvAddress.setText(mapModel.getAddressDetails());
            }
        });
    }

    public static void goActivity(Context mActivity) {
        IntentUtil.mStartActivity(mActivity, CameraRemindActivity.class);
    }

    private void initView() {
        tvSubmit = (TextView) findViewById(R.id.tv_top_more);
        tvSubmit.setOnClickListener(this);
        editRemark = (EditText) findViewById(R.id.edit_camera_remind_remark);
        tvAddress = (TextView) findViewById(R.id.tv_camera_remind_address);
        uiv_view = (UploadImgView) findViewById(R.id.uiv_view);
        // The camera is the only photo source. Both callbacks flag a change, but only remove also
        // calls the base handler.
        uiv_view.setUploadTypeOnlyCamera()
                .setCallBack(new UploadHelper.CallBack() {
                    @Override
                    public void remove(UploadVo vo) {
                        super.remove(vo);
                        isChange = true;
                    }

                    @Override
                    public void add(UploadVo vo) {
                        isChange = true;
                    }
                }).setType(getTitleStr()).init(mActivity);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_top_more:
                final String fileUrlList = uiv_view.getFileUrlList();
                // Submission needs at least one uploaded photo; an empty URL list stops it with a
                // failure toast.
                if (TextUtils.isEmpty(fileUrlList)) {
                    toastFail("请先上传照片！");
                } else {
                    PermissionHelper.requestLocationPermission(true, getTitleStr(), mActivity, new LocationManager.MyLocationListener() {
                        @Override
                        public void onLocation(MapModel mapModel) {
                            // The no-argument photoRecord supplies the first argument, and the
                            // other overload builds the second from the remark, file URLs,
                            // address, latitude and longitude.
                            OkHttpHelper.requestPost(Api.photoRecord(), Api.photoRecord(editRemark.getText().toString(), fileUrlList, mapModel.getAddressDetails(),
                                    mapModel.getLatitude(), mapModel.getLongitude()), new NetCallBack<ResponseVo>(mActivity) {
                                @Override
                                public void doSuccess(ResponseVo responseVo) {
                                    // On success the remark and photos are cleared for another
                                    // note; the address label keeps its last value.
                                    toastSuccess("提交成功！");
                                    editRemark.setText(null);
                                    uiv_view.reset();
                                }
                            });

                        }
                    });

                }
                break;
        }
    }


}
