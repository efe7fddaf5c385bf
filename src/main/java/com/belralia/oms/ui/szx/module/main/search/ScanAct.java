/*
 * Scans a code with the inherited camera capture screen and resolves it on the server.
 * handleDecode sends the decoded text to Api.scan and, depending on the returned FValue1, shows a
 * not-found toast, opens a document detail or opens goods. A single matching goods item opens
 * SearchGoodsAct directly, while several are offered in GoodsListDialog, whose dismissal resumes
 * scanning. Value, Value2 and FValue3 are the response shapes parsed from that call. The
 * not-found, failure and dialog paths call continuePreview so the next code can be read; the paths
 * that open another screen directly do not.
 */
package com.belralia.oms.ui.szx.module.main.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.zxing.Result;
import com.belralia.oms.R;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.List;

/**
 * 扫一扫
 */
public class ScanAct extends MipcaActivityCapture {
    /**
     * Starts the scanner for a result with where set to "6", the only value for which handleDecode
     * queries the server; CLEAR_TOP brings an existing instance forward and clears the activities
     * above it.
     */
    public static void action(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, ScanAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("where", "6");
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_capture_1;
    }

    @Override
    protected void init() {
        super.init();
        // Hides the inherited QR result view, because results here go to the server lookup instead
        // of being displayed.
        qrResultView.setVisibility(View.GONE);
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        super.handleDecode(rawResult, barcode);

        // A decode with any other where value gets only the parent's handling and no server
        // lookup.
        if (where.equals("6")) {
            OkHttpHelper.request(Api.scan(rawResult.getText()), new NetCallBack<ResponseVo<Value>>() {
                @Override
                public void doSuccess(ResponseVo<Value> vo) {

                    // Values other than 0, 1 and 2 do nothing further and never call
                    // continuePreview.
                    switch (vo.getData().getFValue1()) {
                        case 0:
                            ToastManager.show("未找到商品或单据");
                            continuePreview();
                            break;
                        case 1:
                            //扫描单据
                            CustomerReportDetailActivity.goActivity(ScanAct.this, vo.getData().getFValue2().getFValue2() + "", vo.getData().getFValue2().getFValue1(), 0, 0, false);
                            break;
                        case 2:
                            //扫描商品
                            if (vo.getData().getFValue3().size() == 1) {
                                SearchGoodsAct.action(vo.getData().getFValue3().get(0).getFItemID(), ScanAct.this);
                            } else {
                                // The three-argument constructor keeps item taps on the default
                                // path of opening SearchGoodsAct; closing the dialog by any route
                                // resumes preview.
                                new GoodsListDialog(ScanAct.this, vo.getData().getFValue3(), new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        continuePreview();
                                    }
                                }).show();
                            }
                            break;
                    }
                }

                @Override
                public void doFail(ResponseVo<Value> vo) {
                    // On failure the error beep and vibration play and preview resumes before the
                    // base failure handling runs.
                    playBeepErrorSoundAndVibrate();
                    continuePreview();
                    super.doFail(vo);
                }
            });
        }
    }

    /**
     * 扫码出来的商品选择框
     */
    public static class GoodsListDialog extends Dialog {

        /**
         * A bottom-anchored, full-width list of scanned goods. A tap either opens SearchGoodsAct
         * for the tapped item or goes to a listener the caller supplies, and every tap dismisses
         * the dialog.
         */
        private RecyclerView rv_list;

        private BaseAdapter<FValue3> goodsAdapter;

        public GoodsListDialog(Context context, List<FValue3> data, DialogInterface.OnDismissListener onDismissListener) {
            this(context, data, onDismissListener, null);
        }

        /**
         * When onItemClickListener is null the dialog opens SearchGoodsAct itself with the tapped
         * item's FItemID; otherwise the listener handles the tap and the dialog only closes.
         */
        public GoodsListDialog(Context context, List<FValue3> data, DialogInterface.OnDismissListener onDismissListener, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
            super(context);
            setContentView(R.layout.dia_goods_list_scan);

            this.rv_list = (RecyclerView) findViewById(R.id.rv_list);

            Window window = getWindow();
            // A transparent window background, bottom gravity and match-parent width let the
            // layout sit along the bottom edge like a sheet.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // A back press and a tap outside both close the dialog, which also fires the dismiss
            // listener.
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            rv_list.setLayoutManager(new LinearLayoutManager(context));
            rv_list.addItemDecoration(new DividerItemDecoration());

            goodsAdapter = new BaseAdapter<FValue3>(R.layout.item_goods_scan) {
                @Override
                protected void convert(BaseMyViewHolder helper, FValue3 item) {
                    helper.setText(R.id.tv_name, item.getFName())
                            .setText(R.id.tv_code, item.getFBarCode());
                    ImageView imageView = (ImageView) helper.getView(R.id.iv_img);
                    ImgLoad.loadImg(item.getFImageUrl(), imageView, R.mipmap.ic_files_default);
                }
            };

            goodsAdapter.bindToRecyclerView(rv_list);
            // Items appear in the order the server returned them.
            goodsAdapter.setNewData(data);
            goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (onItemClickListener == null) {
                        SearchGoodsAct.action(goodsAdapter.getData().get(position).getFItemID(), context);
                    } else {
                        onItemClickListener.onItemClick(adapter, view, position);
                    }
                    // Dismissing after the launch means a dismiss listener such as ScanAct's
                    // continuePreview runs even when another screen opens.
                    dismiss();
                }
            });

            // Adds a blank 35 dp footer so the last row does not sit flush against the bottom of
            // the screen.
            View footView = new View(getContext());
            footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(35)));
            goodsAdapter.addFooterView(footView);

            if (onDismissListener != null) {
                setOnDismissListener(onDismissListener);
            }
        }

    }

    /**
     * Scan response: FValue1 is the outcome code, FValue2 is the document reference used for code
     * 1, and FValue3 is the goods list used for code 2.
     */
    public class Value {

        private int FValue1;
        private Value2 FValue2;
        private List<FValue3> FValue3;

        public int getFValue1() {
            return FValue1;
        }

        public void setFValue1(int FValue1) {
            this.FValue1 = FValue1;
        }

        public Value2 getFValue2() {
            return FValue2;
        }

        public void setFValue2(Value2 FValue2) {
            this.FValue2 = FValue2;
        }

        public List<FValue3> getFValue3() {
            return FValue3;
        }

        public void setFValue3(List<FValue3> FValue3) {
            this.FValue3 = FValue3;
        }
    }

    public class Value2 {

        private int FValue1;
        private int FValue2;

        public int getFValue1() {
            return FValue1;
        }

        public void setFValue1(int FValue1) {
            this.FValue1 = FValue1;
        }

        public int getFValue2() {
            return FValue2;
        }

        public void setFValue2(int FValue2) {
            this.FValue2 = FValue2;
        }
    }

    public static class FValue3 {

        /**
         * Deserialization accepts the id under either FItemID or FItemId; serialization writes
         * FItemID.
         */
        @SerializedName(value = "FItemID", alternate = "FItemId")
        private int FItemID;
        private String FName;
        private String FImageUrl;
        private String FBarCode;

        public int getFItemID() {
            return FItemID;
        }

        public void setFItemID(int FItemID) {
            this.FItemID = FItemID;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFBarCode() {
            return FBarCode;
        }

        public void setFBarCode(String FBarCode) {
            this.FBarCode = FBarCode;
        }
    }

}
