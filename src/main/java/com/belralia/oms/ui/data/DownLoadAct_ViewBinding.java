/*
 * Binds a DownLoadAct's QR-code image and WeChat text view to its fields through ButterKnife, and
 * sends taps on both views to the single onViewClicked handler. unbind undoes every link and may
 * run only once.
 */
package com.belralia.oms.ui.data;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class DownLoadAct_ViewBinding implements Unbinder {
    private DownLoadAct target;

    private View ivQrCodeView;
    private View tvWechatView;

    public DownLoadAct_ViewBinding(DownLoadAct target) {
        // Binding against the window's decor view means the activity's content view must already
        // be set, or the required views are not found.
        this(target, target.getWindow().getDecorView());
    }

    public DownLoadAct_ViewBinding(DownLoadAct target, View source) {
        this.target = target;
        View view;

        // findRequiredView throws if the id is absent from the source tree, and this description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
        target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", AppCompatImageView.class);
        // The raw view is kept separately so unbind can remove its click listener after the target
        // field has been cleared.
        ivQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
        target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", AppCompatTextView.class);
        tvWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DownLoadAct target = this.target;
        // A null target means unbind has already run, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.ivQrCode = null;
            target.tvWechat = null;

            ivQrCodeView.setOnClickListener(null);
            ivQrCodeView = null;
            tvWechatView.setOnClickListener(null);
            tvWechatView = null;
        }
    }
}
