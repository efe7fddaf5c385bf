/*
 * Shows two payment QR images that the server supplies as relative paths, and opens either one
 * full-size in LargerImageActivity when it is tapped. initLogic sets the title, loads the login
 * data and adds both tap handlers. requestData calls getData, which stores the two paths and loads
 * each image with the login's base URL in front. The tap handlers read the stored paths, so a tap
 * does nothing until a successful response has filled them.
 */
package com.belralia.oms.ui.document;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.ProductImageBean;
import com.belralia.oms.bean.QrCodeBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.imageutil.ImageUtils;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayCodeActivity extends YBaseActivity {
    /**
     * Bound by ButterKnife to the same view that initLogic looks up by id to add the tap handler.
     */
    @BindView(R.id.weixin)
    ImageView weixinImg;
    @BindView(R.id.alipay)
    ImageView alipayImg;

    private UserBean userBean;
    /**
     * Relative image paths. They stay "" until a response sets them, and the tap handlers ignore
     * taps while they are "".
     */
    private String weixin = "";
    private String zhifubao = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initLogic() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, "扫码支付");
        // getData and both tap handlers build URLs from userBean, so it must be set before either
        // one runs.
        userBean = DataStorage.getLoginData(this);

        findViewById(R.id.weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!"".equals(weixin)){
                    List<ProductImageBean.ImageData> imagePreviewDatas = new ArrayList<>();
                    Bundle bundle = new Bundle();
                    ProductImageBean.ImageData imageData = new ProductImageBean.ImageData();
                    // Big and small URLs are the same, and the previewer gets a one-element list
                    // that opens at position 0.
                    imageData.setFBigUrl(userBean.getHttpUrl() + weixin);
                    imageData.setFSmallUrl(userBean.getHttpUrl() + weixin);
                    imagePreviewDatas.add(imageData);
                    // The cast works because ArrayList implements Serializable, which the bundle
                    // needs.
                    bundle.putSerializable("imageList", (Serializable) imagePreviewDatas);
                    bundle.putInt("position", 0);
                    IntentUtil.mStartActivityWithBundle(PayCodeActivity.this, LargerImageActivity.class, bundle);
                }
            }
        });
        findViewById(R.id.alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!"".equals(zhifubao)){
                    List<ProductImageBean.ImageData> imagePreviewDatas = new ArrayList<>();
                    Bundle bundle = new Bundle();
                    ProductImageBean.ImageData imageData = new ProductImageBean.ImageData();
                    imageData.setFBigUrl(userBean.getHttpUrl() + zhifubao);
                    imageData.setFSmallUrl(userBean.getHttpUrl() + zhifubao);
                    imagePreviewDatas.add(imageData);
                    bundle.putSerializable("imageList", (Serializable) imagePreviewDatas);
                    bundle.putInt("position", 0);
                    IntentUtil.mStartActivityWithBundle(PayCodeActivity.this, LargerImageActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void requestData() {
        getData();
    }

    private void getData() {
        // The QR request carries the login's ydhid and result values.
        String method = userBean.getHttpUrl() + FiledAPI.getQRCode(userBean.getYdhid(), userBean.getResult());
        Log.e("送货管理数据", method);
        OkHttpClientManager.getAsyn(method, new OkHttpClientManager.ResultCallback<QrCodeBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network error only shows a toast. The stored paths keep their old values, so
                // the tap handlers still use them.
                ToastUtil.showToast(PayCodeActivity.this,e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(QrCodeBean result) {
                // Only a success value of "1" updates the paths; any other value shows the server
                // message.
                if (result.getSuccess().equals("1")) {
                    if (result != null && result.getResult() != null) {
                        QrCodeBean.Payment data = result.getResult();
                        // FValue1 feeds the weixin image and FValue2 the alipay image.
                        weixin = data.getFValue1();
                        zhifubao = data.getFValue2();
                        // default_error is the fallback drawable passed for each image load.
                        ImageUtils.loadImage(XiubaApplication.getInstance(), userBean.getHttpUrl() + weixin,
                                weixinImg, R.drawable.default_error);
                        ImageUtils.loadImage(XiubaApplication.getInstance(), userBean.getHttpUrl() + zhifubao,
                                alipayImg, R.drawable.default_error);
                    }
                } else {
                    ToastUtil.showToast(PayCodeActivity.this, result.getMessage());
                }
            }
        });
    }
}
