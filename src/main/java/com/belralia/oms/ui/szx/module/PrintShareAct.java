/*
 * Variant of the print screen that shares the bill instead of printing it. The inherited format
 * list and menu stay, but the cloud button now asks the server for an image of the bill and shares
 * it. An extra button asks for an Excel export and shares the returned text. Its starter and
 * layout replace the parent's, and clicks not handled here go to PrintAct's handler.
 */
package com.belralia.oms.ui.szx.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BitmapUtils;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.ui.szx.utils.ShareUtils;
import com.belralia.oms.utils.LoadDialog;

import java.io.File;

public class PrintShareAct extends PrintAct {

    public static void action(Context context, CharSequence title,int billId,  int billType,int isPrintTwo){
        Intent intent=new Intent(context,PrintShareAct.class);
        intent.putExtra("title",title);
        intent.putExtra("billId",billId);
        intent.putExtra("billType",billType);
        intent.putExtra("isPrintTwo",isPrintTwo);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_print_share;
    }


    /**
     * Only tv_cloud_excel is bound here; since this override replaces PrintAct.onViewClicked,
     * clicks on tv_cloud reach the image branch below rather than the print-server request.
     */
    @Override
    @OnClick(R.id.tv_cloud_excel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cloud:
                if(TextUtils.isEmpty(tvPrintType.getText().toString())){
                    toastFail("请选择打印格式");
                    return;
                }
                OkHttpHelper.request(Api.savebilltoimage(billType,billId,tvPrintType.getText().toString()), new NetCallBack<ResponseVo<String>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<String> data) {
                        LoadDialog.show(mActivity);
                        // Glide loads the returned string as a Bitmap; the loading dialog shown
                        // just before is closed in both the ready and the failed callback.
                        Glide.with(mActivity).load(data.getData()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Images under 3000 pixels tall are shared directly as a bitmap;
                                // taller ones, e.g. 4200 pixels, are first written as a JPG file
                                // and shared as a file.
                                if(resource.getHeight()<3000){
                                    ShareUtils.shareImg(resource,mActivity);
                                }else{
                                    // The current time in milliseconds gives each saved file a
                                    // distinct name across shares.
                                    String fileName="IMG_"+System.currentTimeMillis()+".jpg";
                                    BitmapUtils.saveToSdcard(resource,FileUtils.getFileDir(),fileName);
                                    File file=new File(FileUtils.getFileDir(),fileName);
                                    //通知图库更新
                                    mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse( "file://"+file.getAbsolutePath())));
                                    try {
                                        ShareUtils.shareFile(file,null,mActivity);
                                    } catch (Exception e) {
                                        // A sharing failure is only logged, so the dialog below
                                        // still closes.
                                        e.printStackTrace();
                                    }
                                }
                                LoadDialog.close();

                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                LoadDialog.close();
                            }
                        });
                    }
                });
                break;

            case R.id.tv_cloud_excel:
                if(TextUtils.isEmpty(tvPrintType.getText().toString())){
                    toastFail("请选择打印格式");
                    return;
                }
                OkHttpHelper.request(Api.saveBillToExcel(billType,billId,tvPrintType.getText().toString()), new NetCallBack<ResponseVo<String>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<String> data) {
                        // The export returns text, which is shared as is.
                        ShareUtils.shareText(data.getData(),mActivity);
                    }
                });
            // Clicks on cancel and the format label reach PrintAct's handler through this branch.
            default:
                super.onViewClicked(view);
                break;
        }
    }



}
