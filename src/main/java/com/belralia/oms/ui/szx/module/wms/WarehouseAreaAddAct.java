/*
 * Adds or edits a storage location inside a warehouse area and returns its number, name and id to
 * the caller. The launcher passes the place id, area id, area label and a handle mode. The mode
 * picks the title and is sent to both the init and save requests. On open, the server's current
 * number and name fill the fields. Saving validates both and sends them; on success it either
 * finishes with the result or first fetches label print data and opens the Bluetooth print screen.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.print.PrintBluetoothAct;
import com.belralia.oms.ui.szx.module.print.PrintVo;
import com.belralia.oms.ui.szx.module.wms.vo.WarehouseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.view.XEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 库位增加/修改
 */
public class WarehouseAreaAddAct extends BaseAct {

    @BindView(R.id.et_number)
    XEditText etNumber;
    @BindView(R.id.et_name)
    XEditText etName;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_save_print)
    TextView tvSavePrint;

    /**
     * Values from the launching intent; placeId is sent unchanged to the init and save requests.
     */
    private String placeId, stockArea;
    /**
     * handle 1 selects the add title and is the default when the extra is missing; any other value
     * gives the edit title.
     */
    private int stockAreaId, handle;

    /**
     * Started for a result, so the caller gets number, name and placeId back with RESULT_OK.
     */
    public static void action(String placeId, int stockAreaId, String stockArea, int handle, Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, WarehouseAreaAddAct.class);
        intent.putExtra("placeId", placeId);
        intent.putExtra("handle", handle);
        intent.putExtra("stockAreaId", stockAreaId);
        intent.putExtra("stockArea", stockArea);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_wms_warehouse_area_add;
    }

    @Override
    protected CharSequence getTitleStr() {
        return handle == 1 ? "增加库位" : "修改库位";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // handle is read before super.onCreate, so getTitleStr sees the right mode if the base
        // class asks for the title during creation.
        handle = getIntent().getIntExtra("handle", 1);
        super.onCreate(savedInstanceState);
        placeId = getIntent().getStringExtra("placeId");
        stockAreaId = getIntent().getIntExtra("stockAreaId", 0);
        stockArea = getIntent().getStringExtra("stockArea");
        OkHttpHelper.request(Api.initStorePlace(placeId, stockAreaId, handle), new NetCallBack<ResponseVo<WarehouseVo.StockAreaPlace>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<WarehouseVo.StockAreaPlace> data) {
                etNumber.setText(data.getData().getFNumber());
                etName.setText(data.getData().getFName());
            }
        });
    }


    /**
     * Checks number first, then name, both trimmed; only the first empty field is reported.
     */
    private boolean check() {
        if (TextUtils.isEmpty(etNumber.getTrimmedString())) {
            toastFail("请输入库位代码！");
            return false;
        } else if (TextUtils.isEmpty(etName.getTrimmedString())) {
            toastFail("请输入库位名称！");
            return false;
        }
        return true;
    }

    private void save(final boolean isPrint) {
        OkHttpHelper.request(Api.storePlaceHandle(stockAreaId, placeId, etNumber.getTrimmedString(), etName.getTrimmedString(), handle), new NetCallBack<ResponseVo<String>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<String> data) {
                // The id returned by the server, which the result carries instead of the placeId
                // field taken from the intent.
                final String placeId = data.getData();
                if (isPrint) {
                    // The label code joins the area id and the returned id with an underscore,
                    // e.g. area 12 and id "345" give "12_345".
                    String placeCode = stockAreaId + "_" + placeId;
                    List<WarehouseVo.StockAreaPlacePrint> list = new ArrayList<>();
                    list.add(new WarehouseVo.StockAreaPlacePrint(etName.getTrimmedString(), stockArea, placeCode));
                    // The one-item list is sent as JSON; setting the result and finishing happen
                    // only inside this request's success handler, after the print screen is
                    // opened.
                    OkHttpHelper.requestPost(Api.storePlacePrintData(), Api.storePlacePrintData(GsonUtils.getGsonExcludeFields().toJson(list)), new NetCallBack<ResponseVo<ArrayList<List<PrintVo.Note>>>>(mActivity) {
                        @Override
                        public void doSuccess(ResponseVo<ArrayList<List<PrintVo.Note>>> data) {
                            PrintBluetoothAct.action(data.getData(), mActivity);
                            Intent intent = new Intent();
                            intent.putExtra("number", etNumber.getTrimmedString());
                            intent.putExtra("name", etName.getTrimmedString());
                            intent.putExtra("placeId", placeId);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("number", etNumber.getTrimmedString());
                    intent.putExtra("name", etName.getTrimmedString());
                    intent.putExtra("placeId", placeId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_save, R.id.tv_save_print})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Both buttons validate first; only tv_save_print adds the print step.
                if (check()) {
                    save(false);
                }
                break;
            case R.id.tv_save_print:
                if (check()) {
                    save(true);
                }
                break;
        }
    }
}
