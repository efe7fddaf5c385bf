package com.belralia.oms.ui.szx.module.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码收款: shows the payment QR code for the amount to the customer and waits until the server
 * reports the payment, then opens SuccessAct.
 */
public class QrCodeAct extends BaseAct {

    /** Time between two payment-state queries. */
    private static final long QUERY_DELAY = 3000;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private int customerId;
    private String bills;
    private String money;
    private String remnant;
    /**
     * 1 collects the bills from ReceivablesAct, 2 a deposit from RechargeAct; SuccessAct goes back
     * to the same screen by it.
     */
    private int type;
    /** Payment the shown code belongs to; null while no code is shown. */
    private String orderNo;
    private boolean isResumed;
    private boolean isPaid;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable queryRunnable = new Runnable() {
        @Override
        public void run() {
            queryStatus();
        }
    };

    /**
     * @param bills   comma-joined bill ids, "0" for a deposit
     * @param money   amount to collect
     * @param remnant rounding amount
     * @param type    1 bills, 2 deposit
     */
    public static void action(int customerId, String bills, String money, String remnant, int type, Activity activity) {
        Intent intent = new Intent(activity, QrCodeAct.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("bills", bills);
        intent.putExtra("money", money);
        intent.putExtra("remnant", remnant);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customerId = getIntent().getIntExtra("customerId", 0);
        bills = getIntent().getStringExtra("bills");
        money = getIntent().getStringExtra("money");
        remnant = getIntent().getStringExtra("remnant");
        type = getIntent().getIntExtra("type", 0);
        tvMoney.setText(String.format("¥%s", money));
        loadQrCode();
    }

    private void loadQrCode() {
        OkHttpHelper.request(Api.getSkQrCode(customerId, bills, money, remnant, type), new NetCallBack<ResponseVo<QrCodeVo>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<QrCodeVo> bean) {
                QrCodeVo qrCode = bean.getData();
                Bitmap bitmap = qrCode == null ? null : createQrCode(qrCode.getFQrCode(), DimenUtils.dp2px(220));
                if (bitmap == null) {
                    tvTips.setText("获取收款码失败，点击二维码区域重试");
                    return;
                }
                ivQrCode.setImageBitmap(bitmap);
                tvTips.setText("请客户扫描二维码付款");
                orderNo = qrCode.getFOrderNo();
                scheduleQuery();
            }

            @Override
            public void doFail(ResponseVo<QrCodeVo> data) {
                tvTips.setText("获取收款码失败，点击二维码区域重试");
            }
        });
    }

    /**
     * Asks the server whether the payment has arrived; 1 means paid, anything else asks again
     * later.
     */
    private void queryStatus() {
        if (TextUtils.isEmpty(orderNo) || isPaid) {
            return;
        }
        OkHttpHelper.request(Api.getSkQrCodeStatus(orderNo), new NetCallBack<ResponseVo<Integer>>() {
            @Override
            public void doSuccess(ResponseVo<Integer> bean) {
                if (bean.getData() != null && bean.getData().intValue() == 1) {
                    onPaid();
                } else {
                    scheduleQuery();
                }
            }

            @Override
            public void doFail(ResponseVo<Integer> data) {
                scheduleQuery();
            }

            @Override
            public void doError(Exception e) {
                scheduleQuery();
            }
        });
    }

    /**
     * Queries run only while the screen is in front, one at a time.
     */
    private void scheduleQuery() {
        handler.removeCallbacks(queryRunnable);
        if (isResumed && !isPaid && !TextUtils.isEmpty(orderNo)) {
            handler.postDelayed(queryRunnable, QUERY_DELAY);
        }
    }

    private void onPaid() {
        if (isPaid) {
            return;
        }
        isPaid = true;
        handler.removeCallbacks(queryRunnable);
        SuccessAct.action(money, type, mActivity);
        finish();
    }

    /**
     * A black-on-white QR code of the given side; null when the content is empty or cannot be
     * encoded.
     */
    private static Bitmap createQrCode(String content, int size) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @OnClick(R.id.iv_qr_code)
    public void onViewClicked(View view) {
        // Only retries while no code is shown.
        if (TextUtils.isEmpty(orderNo)) {
            loadQrCode();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        scheduleQuery();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        handler.removeCallbacks(queryRunnable);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_qr_code;
    }

    @Override
    protected String getTitleStr() {
        return "扫码收款";
    }

    /**
     * Reply of Api.getSkQrCode: the text the QR code carries (the payment address) and the number
     * of the payment, used to ask for its state.
     */
    public static class QrCodeVo {
        private String FQrCode;
        private String FOrderNo;

        public String getFQrCode() {
            return FQrCode;
        }

        public String getFOrderNo() {
            return FOrderNo;
        }
    }
}
