/*
 * Runs the delivery-confirmation screen. It loads one delivery record by fid, shows its totals,
 * and keeps the actual-received and still-to-collect figures in step as the user edits the refund
 * and deferred amounts and as the bank-account list reports its total. Camera photos are uploaded
 * one at a time and listed in a grid ahead of a camera tile. Submit posts the amounts, remark,
 * photo paths and bank rows, then posts a sticky event and closes. The calculations share state
 * through the amount TextViews, whose text they parse back, and through result, which must be
 * loaded before the actual amount can be computed.
 */
package com.belralia.oms.ui.document;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.SendCheckAdapter;
import com.belralia.oms.adapter.UpLoadImageAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.CameraBean;
import com.belralia.oms.bean.GoodCheck2;
import com.belralia.oms.bean.ImageSuccessBean;
import com.belralia.oms.bean.SendCheckBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.utils.UriUtils;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.DecimalUtil;
import com.belralia.oms.utils.yzfutils.KeyBoardUtil;
import com.belralia.oms.utils.yzfutils.StringUtil;
import com.belralia.oms.view.BitmapCompress;
import com.belralia.oms.view.ListViewInScrollView;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.smart.library.view.NewGridView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SendCheckActivity extends YBaseActivity {

    //送货确认ID
    private int fid;

    /**
     * Views are injected by ButterKnife from activity_send_check; several of them act as the
     * calculation state as well as the display.
     */
    @BindView(R.id.send_amount_tv)
    TextView send_amount_tv;
    @BindView(R.id.payinfo_view)
    LinearLayout payinfo_view;
    @BindView(R.id.billno)
    TextView billNoTv;  //送货单据
    @BindView(R.id.name)
    TextView nameTv;  //客户名称
    @BindView(R.id.address)
    TextView addressTv;  //送货地址
    @BindView(R.id.goods_amount_tv)
    TextView goods_amount_tv;  //货款
    @BindView(R.id.receive_amount_tv)
    TextView receive_amount_tv;  //收款
    /**
     * Written by calActulMoney and parsed back by calUnReceiveMoney and the deferred-amount
     * watcher, so its text must stay a plain number.
     */
    @BindView(R.id.actul_amount_tv)
    TextView actul_amount_tv;  //实收
    /**
     * Holds the bank total as the raw double string set by the adapter listener; calUnReceiveMoney
     * parses it with Double.parseDouble.
     */
    @BindView(R.id.all_bank_tv)
    TextView all_bank_tv;  //银行总和

    @BindView(R.id.unreceive_tv)
    TextView unreceive_tv;  //待收款

    /**
     * Deferred amount, capped in its watcher at actual minus bank total.
     */
    @BindView(R.id.clear0_et)
    EditText clear0_et;  //延期收款
    /**
     * Refund amount, which lowers the actual-received figure.
     */
    @BindView(R.id.refund_amount_et)
    EditText refund_amount_et;  //退货金额
    /**
     * Hint labels shown over the two inputs while their text is blank.
     */
    @BindView(R.id.clear0_et_text)
    TextView clear0_et_text;
    @BindView(R.id.refund_et_text)
    TextView refund_et_text;
    @BindView(R.id.edit_camera_remind_remark)
    EditText edit_camera_remind_remark;
    @BindView(R.id.hint_et)
    EditText hint_et;
    @BindView(R.id.listview)
    ListViewInScrollView listView;
    /**
     * Adapter for the bank-account rows; submit reads its rows back through getDataList.
     */
    private SendCheckAdapter sendCheckAdapter;

    private UserBean userBean;
    /**
     * Null until getData succeeds; the refund watcher returns early while it is null because
     * calActulMoney dereferences it.
     */
    private SendCheckBean.GoodCheck result;
    /**
     * Only PHOTO_REQUEST_TAKEPHOTO is started from this class; PHOTO_REQUEST_CUT is still handled
     * in onActivityResult.
     */
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    private static final int PHOTO_REQUEST_TAKEPHOTO = 5;// 相机
    /**
     * Target file for the camera and source file for uploads; it is replaced after each successful
     * upload.
     */
    private File tempFile;
    /**
     * Last captured bitmap, re-encoded into tempFile before upload.
     */
    private Bitmap mBitmap;

    /**
     * The camera tile; it stays the last element of allList.
     */
    private CameraBean cameraSelect = new CameraBean();
    private NewGridView imageData;
    private UpLoadImageAdapter gridadapter;
    /**
     * Uploaded photos in order, followed by the camera tile; submit skips the last element and
     * postImage inserts in front of it.
     */
    private ArrayList<CameraBean> allList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_check;
    }

    @Override
    protected void initLogic() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, "送货确认");
        TopUtil.setRightText(this, "提交");

        // Created before any click so that the first camera intent already has an output file.
        tempFile = FileUtils.createTmpFile(this);
        userBean = DataStorage.getLoginData(this);

        Intent intent = getIntent();
        // A missing extra gives fid 0, which is passed unchanged to both the load and the submit
        // requests.
        fid = intent.getIntExtra("fid", 0);

        // Decimal numeric keyboard without the signed flag, so a minus sign cannot be typed.
        refund_amount_et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        clear0_et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The adapter gets the amount views directly; its bank total also reaches this activity
        // through the listener set in initViewListener.
        sendCheckAdapter = new SendCheckAdapter(this, actul_amount_tv, unreceive_tv, all_bank_tv, clear0_et, refund_amount_et, hint_et);
        listView.setAdapter(sendCheckAdapter);

        imageData = (NewGridView) findViewById(R.id.grid_camera_remind);

        //设置第一个默认相机
        cameraSelect.setCamera(true);
        // An empty URL marks the tile as having no image; isCamera is what the click handler
        // checks.
        cameraSelect.setUrl("");
        //放入集合
        allList.add(cameraSelect);
        // The grid starts with only the camera tile.
        gridadapter = new UpLoadImageAdapter(this, allList);
        imageData.setAdapter(gridadapter);
        //获得焦点时全选
        refund_amount_et.setSelectAllOnFocus(true);
    }


    @Override
    protected void initViewListener() {

        //提交
        findViewById(R.id.tv_top_more).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Submit is not gated on result having loaded.
                submit();
            }
        });

        //银行总金额
        sendCheckAdapter.setListener(new SendCheckAdapter.AllAmountListener() {
            @Override
            public void getAllAmount(double amout) {
                // The total is stored unformatted, e.g. 150.5 becomes "150.5". Still-to-collect is
                // then recomputed with the current deferred value.
                all_bank_tv.setText(amout + "");
                //待收款
                calUnReceiveMoney(StringUtil.getViewNum(clear0_et));
            }
        });


        //拍照
        imageData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //判断是照片还是相机按钮
                final boolean isCamare = allList.get(position).isCamera();
                // The camera tile opens the camera; any other tile asks whether to delete that
                // photo.
                if (isCamare) {
                    /**
                     * 拍照
                     */
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // With EXTRA_OUTPUT the full image is written to tempFile, which is why
                    // onActivityResult reads tempFile rather than the returned intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUri(intent, tempFile));
                    System.out.println("----------------------" + UriUtils.getUri(intent, tempFile).toString());
                    startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
                } else {
                    /**
                     * 弹出对话框
                     */
                    AlertDialog dialogOther = new AlertDialog(SendCheckActivity.this);
                    dialogOther.setTitle(getResources().getString(R.string.toast_delete_yes));
                    dialogOther.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialogOther.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // position is final and captured from the click; only photo tiles
                            // reach this branch, so the camera tile stays last.
                            allList.remove(position);
                            gridadapter.notifyDataSetChanged();
                        }
                    });

                    dialogOther.show();
                }
            }
        });

        // Both focus listeners only log.
        refund_amount_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("refund_amount_et", "true");

                } else {
                    Log.e("refund_amount_et", "false");

                }
            }
        });
        clear0_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("clear0_et", "true");

                } else {
                    Log.e("clear0_et", "false");

                }
            }
        });

        refund_amount_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on an unfocused field rewrites its own text and selects it all, so the
                // next keystroke replaces the old value.
                if (!refund_amount_et.hasFocus()) {
                    refund_amount_et.setSelectAllOnFocus(true);
                    refund_amount_et.setText(refund_amount_et.getText().toString());
                    refund_amount_et.selectAll();
                }
            }
        });

        clear0_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clear0_et.hasFocus()) {
                    clear0_et.setText(clear0_et.getText().toString());
                    clear0_et.selectAll();
                }
            }
        });
        //默认显示隐藏的字
        if ("".equals(refund_amount_et.getText().toString().trim())) {
            // Sets the initial hint visibility to match any text already present, before the
            // watchers take over.
            refund_et_text.setVisibility(View.VISIBLE);
        } else {
            refund_et_text.setVisibility(View.GONE);
        }
        if ("".equals(clear0_et.getText().toString().trim())) {
            clear0_et_text.setVisibility(View.VISIBLE);
        } else {
            clear0_et_text.setVisibility(View.GONE);
        }
        /**
         * 手动输入触发刷新总计,实收
         */
        refund_amount_et.addTextChangedListener(new TextWatcher() {
            // Refund value just before each edit, used to measure how much an edit increases it.
            private double inputBeforeRefundMoney;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                inputBeforeRefundMoney = StringUtil.getViewNum(refund_amount_et);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint toggles even before data loads; the amounts are recalculated only after
                // that.
                if ("".equals(refund_amount_et.getText().toString().trim())) {
                    refund_et_text.setVisibility(View.VISIBLE);
                } else {
                    refund_et_text.setVisibility(View.GONE);
                }
                if (result == null) {
                    return;
                }
                double v = StringUtil.getViewNum(refund_amount_et);
                // An empty or zero refund restores the full actual amount, then still-to-collect
                // is recomputed.
                if (StringUtil.getViewNum(refund_amount_et) == 0) {
                    calActulMoney(0);
                    calUnReceiveMoney(StringUtil.getViewNum(clear0_et));
                } else {
                    //待收款
                    double unReceiveMoney = StringUtil.getViewNum(unreceive_tv);
                    // An increase is rejected only when the new value exceeds the previous one and
                    // the current still-to-collect, and the increase itself exceeds
                    // still-to-collect. Example: previous 10, still-to-collect 50, typing 100
                    // gives 100>10, 100>50 and 90>50, so the value is rejected. Typing 40 is
                    // accepted because 40<50.
                    if (v > inputBeforeRefundMoney && v > unReceiveMoney) {
                        if ((v - inputBeforeRefundMoney) > unReceiveMoney) {
                            //货款
                            double fSaleAmount = result.getFSaleAmount();
                            //运费
                            double fFreight = result.getFFreight();
                            //收款
                            double fSettleCpl = result.getFSettleCpl();
                            //银行
                            double allBankMoney = StringUtil.getViewNum(all_bank_tv);
                            //延收
                            double viewNum = StringUtil.getViewNum(clear0_et);
                            double d = fSaleAmount + fFreight - fSettleCpl - allBankMoney - viewNum;
                            // The rejected value is dropped. setText("") re-enters this watcher
                            // with empty text, which takes the zero branch; the outer call then
                            // recalculates with v = 0.
                            v = 0;
                            unreceive_tv.setText("0");
                            ToastUtil.showToast(SendCheckActivity.this, "超过可输入的最大金额");
                            refund_amount_et.setText("");
                        }
                    }
                    // Actual received drops by the accepted refund, then still-to-collect is
                    // recomputed using the deferred value.
                    calActulMoney(v);
                    calUnReceiveMoney(StringUtil.getViewNum(clear0_et));
                }
            }
        });

        clear0_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(clear0_et.getText().toString().trim())) {
                    clear0_et_text.setVisibility(View.VISIBLE);
                } else {
                    clear0_et_text.setVisibility(View.GONE);
                }
                // Empty or zero deferred text means nothing is deferred.
                double v = StringUtil.getViewNum(clear0_et);
                if (v == 0) {
                    calUnReceiveMoney(0);
                } else {
                    double actulMoney = StringUtil.getViewNum(actul_amount_tv);
                    double allBankMoney = StringUtil.getViewNum(all_bank_tv);
                    // Deferred may not exceed actual minus bank total. Example: actual 200 and
                    // bank 150 allow at most 50, so typing 60 shows the toast and clears the
                    // field. The cleared field re-enters this watcher as 0.
                    if (v > (actulMoney - allBankMoney)) {
                        ToastUtil.showToast(SendCheckActivity.this, "超过可输入的最大金额");
                        v = 0;
                        clear0_et.setText("");
                    }
                    calUnReceiveMoney(v);
                }
            }
        });
    }

    @Override
    protected void requestData() {
        // Loading starts here; the amount fields stay uncalculated until the response arrives.
        getData();
    }

    /**
     * 得到送货确认入口数据
     */
    public void getData() {
        // The base host is prefixed to a path from FiledAPI that carries the user ids, fid and the
        // host again.
        String url = userBean.getHttpUrl() + FiledAPI.getSendCheck(userBean.getYdhid(), userBean.getResult(), fid, userBean.getHttpUrl());
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SendCheckBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(SendCheckBean bean) {
                // A success flag of "1" means the record is present; any other value shows the
                // server message.
                if (bean.getSuccess().equals("1")) {
                    if (bean != null && bean.getResult() != null) {
                        result = bean.getResult();
                        billNoTv.setText(result.getFBillNo());
                        nameTv.setText(result.getFOrgaName());
                        addressTv.setText(result.getFAddress());
                        goods_amount_tv.setText(result.getFSaleAmountTxt());
                        send_amount_tv.setText(result.getFFreightTxt());
                        // The collected amount is shown as a raw double, not formatted.
                        receive_amount_tv.setText(result.getFSettleCpl() + "");
                        //实收
                        calActulMoney(0);
                        //待收款
                        calUnReceiveMoney(StringUtil.getViewNum(clear0_et));

                        // Bank rows go to the adapter for display and editing; submit serialises
                        // them back from it.
                        List<GoodCheck2> fPayAcctList = result.getFPayAcctList();
                        sendCheckAdapter.newDataRefresh(fPayAcctList);
                        // The payment panel is shown only when the flag is "1".
                        if ("1".equals(bean.getResult().getFShowSettleInfo())) {
                            payinfo_view.setVisibility(View.VISIBLE);
                        } else {
                            payinfo_view.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtil.showToast(SendCheckActivity.this, bean.getMessage());
                }
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        // Comma-joined server paths of the uploaded photos.
        StringBuilder imagelist = new StringBuilder();
        // Stops before the last element, the camera tile. Two photos give "a.jpg,b.jpg," with a
        // trailing comma; with none the string is empty.
        for (int i = 0; i < allList.size() - 1; i++) {
            imagelist.append(allList.get(i).getNoSeverUrl() + ",");

        }
        // The progress dialog is closed in every callback branch below.
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.toast_now_submit));
        String url = userBean.getHttpUrl() + "/lsdelivery/DeliveryconfirmSet";
        // Sends the refund and deferred values as numbers, the trimmed remark, the image string
        // and the bank rows as a JSON array string.
        Map<String, String> map = FiledAPI.getGoodsCheckSubmit(userBean.getYdhid(), userBean.getResult(), fid,
                StringUtil.getViewNum(refund_amount_et),
                StringUtil.getViewNum(clear0_et),
                edit_camera_remind_remark.getText().toString().trim(),
                imagelist.toString(), StringUtil.listToJSONArrayListString(sendCheckAdapter.getDataList()));
        //调用请求方法，Result为该请求需要返回的实体
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Log.e("啊啊啊", e.toString());
                DialogUtil.closeRoundProcessDialog();
                ToastUtil.showToast(SendCheckActivity.this, "提交失败");
            }

            @Override
            public void onResponse(SuccessBean bean) {
                // On success the grid is reset to just the camera tile and the remark is cleared
                // before the screen closes.
                if (bean.getSuccess().equals("1")) {
                    DialogUtil.closeRoundProcessDialog();
                    allList.clear();
                    cameraSelect.setCamera(true);
                    cameraSelect.setUrl("");
                    allList.add(cameraSelect);
                    edit_camera_remind_remark.setText("");
                    gridadapter.notifyDataSetChanged();
                    ToastUtil.showToast(SendCheckActivity.this, "上传成功");
                    // Posted as sticky so that a subscriber registering after this activity
                    // finishes still receives it.
                    EventBus.getDefault().postSticky(new EventBusUtil(true));
                    finish();
                } else {
                    DialogUtil.closeRoundProcessDialog();
                    ToastUtil.showToast(SendCheckActivity.this, bean.getMessage());
                }
            }
        }, map);
    }


    /**
     * 计算实收
     */
    private void calActulMoney(double refundmoney) {
        //货款
        double fSaleAmount = result.getFSaleAmount();
        //运费
        double fFreight = result.getFFreight();
        //收款
        double fSettleCpl = result.getFSettleCpl();
        //实收=货款金额+运费-收款金额-退货金额
        double actulmoney = fSaleAmount + fFreight - fSettleCpl - refundmoney;
        // Example: sale 1000 plus freight 20 minus collected 300 minus refund 50 gives 670,
        // rounded half-up to two decimals for display.
        actul_amount_tv.setText(DecimalUtil.halfUp2Bit0(actulmoney));
    }

    /**
     * 计算待收款
     *
     * @param clear0Et
     */
    private void calUnReceiveMoney(double clear0Et) {
        //待收款=实收-银行总和-延期收款
        double unreceiveMoney = Double.parseDouble(actul_amount_tv.getText().toString().trim());
        // Both views must hold parseable numbers, or parseDouble throws. Example: actual 670, bank
        // 500 and deferred 100 give 70.
        double allBankMoney = Double.parseDouble(all_bank_tv.getText().toString().trim());
        double v = unreceiveMoney - allBankMoney - clear0Et;
        unreceive_tv.setText(DecimalUtil.halfUp2Bit0(v));

    }

    /**
     * 拍照
     *
     * @param requestCode 请求code
     * @param resultCode
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not consulted, and exceptions in the photo branch are only printed.
        switch (requestCode) {
            // This branch reads a bitmap from the result extras instead of tempFile.
            case PHOTO_REQUEST_CUT:
                if (data != null)
                    setPicToView(data);
                break;
            case PHOTO_REQUEST_TAKEPHOTO:
                try {
                    // The bitmap is read from the camera's output path, re-encoded into tempFile,
                    // and tempFile is then uploaded.
                    mBitmap = BitmapCompress.revitionImageSize(tempFile.getAbsolutePath(), 0);
                    getPhotoFileName();
                    postImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // The base class receives every result after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 保存裁剪后的图片数据
     *
     * @param picdata
     */
    private void setPicToView(Intent picdata) {
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            // The bitmap comes from the extras key "Data"; with no extras nothing happens.
            mBitmap = bundle.getParcelable("Data");
            getPhotoFileName();
            //把图片传到后台并刷新图片列表
            postImage();
        }
    }

    /**
     * 把图片写入临时文件
     */
    private void getPhotoFileName() {
        FileOutputStream fileOutputStream;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // Encodes as JPEG at quality 100 in memory, then writes the bytes over tempFile so the
            // upload sends this encoding.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] photodata = baos.toByteArray();
            if (photodata != null) {
                fileOutputStream = new FileOutputStream(tempFile);
                fileOutputStream.write(photodata);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uploads tempFile under the name image and, on success, adds a photo tile in front of the
     * camera tile.
     */
    private void postImage() {
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.toast_post_image));
        String url = userBean.getHttpUrl() + FiledAPI.setAttendanceImage(userBean.getYdhid());
        //调用请求方法，Result为该请求需要返回的实体
        try {
            OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<ImageSuccessBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    e.printStackTrace();
                    DialogUtil.closeRoundProcessDialog();
                    ToastUtil.showToast(SendCheckActivity.this, "上传失败");
                }

                @Override
                public void onResponse(ImageSuccessBean result) {
                    Log.e("", result.toString());
                    // An error value of "0" means the upload succeeded.
                    if (result.getError().equals("0")) {
                        // A fresh temp file keeps the next photo from overwriting the file just
                        // uploaded.
                        tempFile = FileUtils.createTmpFile(SendCheckActivity.this);
                        DialogUtil.closeRoundProcessDialog();
                        CameraBean cameraBean = new CameraBean();
                        cameraBean.setCamera(false);
                        // The display URL is host plus the returned path; the bare path is kept
                        // separately for submit's image list.
                        cameraBean.setUrl(userBean.getHttpUrl() + result.getUrl());
                        cameraBean.setNoSeverUrl(result.getUrl());
                        // Inserting at size-1 keeps the camera tile last. Example: [p1, camera]
                        // has size 2, so p2 goes in at index 1, giving [p1, p2, camera].
                        allList.add(allList.size() - 1,cameraBean);
                        DialogUtil.closeRoundProcessDialog();
                        ToastUtil.showToast(SendCheckActivity.this,getResources().getString(R.string.toast_post_image_Success));
                        gridadapter.notifyDataSetChanged();
                    } else {
                        DialogUtil.closeRoundProcessDialog();
                        ToastUtil.showToast(SendCheckActivity.this, result.getMessage());
                    }
                }
            }, tempFile, "image");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard is closed as the screen is destroyed, after the base class's onDestroy.
        KeyBoardUtil.closeKeyboard(this);
    }
}
