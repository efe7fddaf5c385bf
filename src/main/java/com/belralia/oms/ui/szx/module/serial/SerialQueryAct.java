/*
 * Looks up where a serial number was used and lists the goods and bill rows that match it. The
 * search text can be typed, filled by the hardware scanner or by a camera barcode scan (request
 * 1001), or picked from the words Baidu OCR finds in a photo (request 1002). Every path ends in
 * scan or initPage, which queries the server with the trimmed search text and puts the result in
 * the list. The OCR access token is fetched once per activity instance and cached, and the photo
 * path is held in a field between starting the camera and handling its result.
 */
package com.belralia.oms.ui.szx.module.serial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListAct;
import com.belralia.oms.ui.szx.module.serial.vo.SerialPageDataVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SerialQueryAct extends ScanListAct<BaseAdapter<SerialPageDataVo.SerialGoods>> {

    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_query)
    TextView tvQuery;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_ocr)
    TextView tvOcr;


    @Override
    protected BaseAdapter<SerialPageDataVo.SerialGoods> initAdapter() {
        return new BaseAdapter<SerialPageDataVo.SerialGoods>(R.layout.item_serial_query) {
            @Override
            protected void convert(BaseMyViewHolder holder, SerialPageDataVo.SerialGoods item) {
                // Fills tv_1 to tv_8 from eight fields of one result row, in that order.
                holder.setText(R.id.tv_1, item.getFName())
                        .setText(R.id.tv_2, item.getFGoodsQty())
                        .setText(R.id.tv_3, item.getFSerialNo())
                        .setText(R.id.tv_4, item.getFBillNo())
                        .setText(R.id.tv_5, item.getFBillQty())
                        .setText(R.id.tv_6, item.getFOrgaName())
                        .setText(R.id.tv_7, item.getFSaler())
                        .setText(R.id.tv_8, item.getFDate());
            }
        };
    }

    @Override
    protected void initPage() {
        // The query uses the trimmed text, so spaces around a scanned or recognised word are not
        // sent; empty text is sent as it is.
        OkHttpHelper.request(Api.querySerialno(etSearch.getTrimmedString()), new NetCallBack<ResponseVo<List<SerialPageDataVo.SerialGoods>>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<List<SerialPageDataVo.SerialGoods>> vo) {
                // initData fills the list with this result, so each search shows only its own
                // matches.
                initData(vo.getData());
            }
        });
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String code) {
                // Hardware scans take the same path as camera scans and OCR picks.
                scan(code);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void scan(String code) {
        // The text must be set first because initPage reads the query from etSearch, not from this
        // argument.
        etSearch.setText(code);
        initPage();
    }


    @Override
    @OnClick({R.id.tv_ocr, R.id.tv_query, R.id.tv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ocr:
                // The first OCR tap fetches the token and opens the camera only when that
                // succeeds; a failure is only logged, so the tap shows nothing. Later taps reuse
                // the cached token.
                if (accessToken == null) {
                    OCR.getInstance(mActivity).initAccessToken(new OnResultListener<AccessToken>() {
                        @Override
                        public void onResult(AccessToken result) {
                            accessToken = result;
                            actionScan();
                        }

                        @Override
                        public void onError(OCRError error) {
                            PLog.e(error.getMessage());
                        }
                    }, mActivity);
                } else {
                    actionScan();
                }
                break;
            case R.id.tv_query:
                initPage();
                break;
            case R.id.tv_scan:
                MipcaActivityCapture.action(mActivity, 1001);
                break;
        }
    }

    /**
     * Null until the first successful initAccessToken in this instance.
     */
    private AccessToken accessToken;
    /**
     * Set by actionScan just before the camera opens and read when result 1002 arrives, so it must
     * have been set in this same instance by then.
     */
    private String filePath;


    private void actionScan() {
        Intent intent = new Intent(mActivity, CameraActivity.class);
        // A fresh jpg path is made for each photo, and the camera writes its picture there.
        filePath = FileUtils.createJpgPath();
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, filePath);
        intent.putExtra(CameraActivity.KEY_NATIVE_TOKEN, OCR.getInstance(mActivity).getLicense());
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
        startActivityForResult(intent, 1002);

    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case 1001:
                scan(data.getStringExtra("value"));
                break;
            case 1002:
                GeneralBasicParams params = new GeneralBasicParams();
                // Direction detection lets the service read text in a photo taken at an angle or
                // upside down.
                params.setDetectDirection(true);
                params.setImageFile(new File(filePath));
                // 调用通用文字识别服务
                OCR.getInstance(mActivity).recognizeGeneralBasic(params, new OnResultListener<GeneralResult>() {
                    @Override
                    public void onResult(GeneralResult result) {
                        final List<String> list = new ArrayList<>();
                        // Each recognised word becomes one menu entry in the order returned;
                        // picking one runs it as the search.
                        for (WordSimple each : result.getWordList()) {
                            list.add(each.getWords());
                        }
                        ViewHelper.showMenuDialog(list, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                scan(list.get(position));
                            }
                        });
                        PLog.e(result.getJsonRes());
                    }

                    @Override
                    public void onError(OCRError error) {
                        // Recognition errors are shown as a toast, while token errors above are
                        // only logged.
                        toastFail(error.getMessage());
                    }
                });
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_serial_query;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "串号查询";
    }
}
