/*
 * Lets the user export a bill as an Excel file or as an image and share the result. action starts
 * the screen with the bill's title, id, type and print-two flag as extras. A tap on either export
 * button needs a print format shown in tvPrintType. It then asks the server to build the file for
 * that bill and hands the returned data string to ShareHelper.
 */
package com.belralia.oms.ui.szx.module.print;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ShareHelper;

public class PrintShareAct extends BasePrintAct {
    public static void action(Context context, CharSequence title, int billId, int billType, int isPrintTwo) {
        Intent intent = new Intent(context,PrintShareAct.class);
        intent.putExtra("title", title);
        intent.putExtra("billId", billId);
        intent.putExtra("billType", billType);
        intent.putExtra("isPrintTwo", isPrintTwo);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_print_share;
    }

    @Override
    @OnClick({R.id.tv_excel, R.id.tv_img})
    public void onViewClicked(View view) {
        // The base class sees every click first, so clicks it handles still work alongside the two
        // export buttons.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_excel:
                // An empty format stops the export with a failure toast, and no request is sent.
                if (TextUtils.isEmpty(tvPrintType.getText().toString())) {
                    toastFail("请选择打印格式");
                    return;
                }
                // The format text is passed as shown, together with billType and billId; sharing
                // happens only in the success callback, using the response's data string.
                OkHttpHelper.request(Api.saveBillToExcel(billType, billId, tvPrintType.getText().toString()), new NetCallBack<ResponseVo<String>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<String> response) {
                        ShareHelper.shareFile(response.getData(), null, PrintShareAct.this.mActivity);
                    }
                });
                break;
            case R.id.tv_img:
                if (TextUtils.isEmpty(tvPrintType.getText().toString())) {
                    toastFail("请选择打印格式");
                    return;
                }
                // Same flow as the Excel branch, but through the image endpoint.
                OkHttpHelper.request(Api.savebilltoimage(billType, billId, tvPrintType.getText().toString()), new NetCallBack<ResponseVo<String>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<String> response) {
                        ShareHelper.shareFile(response.getData(), null, PrintShareAct.this.mActivity);
                    }
                });
                break;
        }
    }
}
