/*
 * Download screen: BaseAct supplies the layout and title through getContentView and getTitleStr.
 * ButterKnife binds the QR image and the share text, and one click handler serves both.
 */
package com.belralia.oms.ui.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.utils.ShareHelper;

public class DownLoadAct extends BaseAct {

    @BindView(R.id.iv_qr_code)
    AppCompatImageView ivQrCode;
    @BindView(R.id.tv_wechat)
    AppCompatTextView tvWechat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentView() {
        return R.layout.act_download;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "示例WMS下载";
    }

    @OnClick({R.id.iv_qr_code, R.id.tv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qr_code:
                // Tapping the QR code opens a remote QR image in an enlarged viewer.
                LargerImageActivity.action("https://files.example/appdown/img_wms.png", mActivity);
                break;
            case R.id.tv_wechat:
                // The app logo is decoded from resources and used as the share thumbnail. It is
                // sent through ShareHelper.wechatWeb with a fixed title, description and download
                // page link.
                Bitmap bmp = BitmapFactory.decodeResource(XiubaApplication.getInstance().getResources(), R.drawable.logo_wms);
                ShareHelper.wechatWeb("示例WMS下载", "示例WMS下载", bmp, "http://order.example/UserCenter/Download?_ydhid=YOUR_YDHID&_type=9");
                break;
        }
    }
}
