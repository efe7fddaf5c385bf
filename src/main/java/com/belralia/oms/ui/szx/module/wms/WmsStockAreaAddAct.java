/*
 * Adds or edits one storage location. The screen loads its current fields from the server, checks
 * that code and name are filled in, and sends the form back on save. A handle of 1 means add and
 * any other value means edit; it picks the title, is passed to both requests and decides what
 * happens after a successful save. Each success sets the activity result with the saved record and
 * a running save count. The screen then prints a barcode label, reloads the form for another add,
 * or closes.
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
import com.belralia.oms.ui.szx.module.wms.vo.WmsStockVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.KeyboardManager;
import com.belralia.oms.ui.szx.view.XEditText;

import java.util.ArrayList;
import java.util.List;

public class WmsStockAreaAddAct extends BaseAct {
  @BindView(R.id.et_number)
  XEditText etNumber;
  @BindView(R.id.et_name)
  XEditText etName;
  @BindView(R.id.et_volume)
  XEditText etVolume;
  @BindView(R.id.et_weight)
  XEditText etWeight;
  @BindView(R.id.tv_save)
  TextView tvSave;
  @BindView(R.id.tv_save_print)
  TextView tvSavePrint;

  /**
   * Counts successful saves since this screen opened and is sent with every result; after three
   * adds, for example, the final result carries editCount 3.
   */
  private int editCount;
  private int handle, stockAreaId;
  private String placeId, stockArea;

  /**
   * Starts the screen for a result. The extra keys must match those read in onCreate, where a
   * missing stockAreaId falls back to 0 and a missing handle to 1.
   */
  public static void action(String placeId, int stockAreaId, String stockArea, int handle, Activity activity, int requestCode) {
    Intent intent = new Intent(activity, WmsStockAreaAddAct.class);
    intent.putExtra("placeId", placeId);
    intent.putExtra("handle", handle);
    intent.putExtra("stockAreaId", stockAreaId);
    intent.putExtra("stockArea", stockArea);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected int getContentView() {
    return R.layout.act_wms_stock_area_add;
  }

  @Override
  protected CharSequence getTitleStr() {
    return handle == 1 ? "增加库位" : "修改库位";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // handle is read before super.onCreate, so getTitleStr already sees the intent's value if the
    // base class asks for the title during its own setup.
    handle = getIntent().getIntExtra("handle", 1);
    super.onCreate(savedInstanceState);
    placeId = getIntent().getStringExtra("placeId");
    stockAreaId = getIntent().getIntExtra("stockAreaId", 0);
    stockArea = getIntent().getStringExtra("stockArea");
    initPage();
  }

  private void initPage() {
    // The server supplies the initial values for both add and edit. On success the name field gets
    // focus with the cursor at its end, and the soft keyboard is shown.
    OkHttpHelper.request(Api.StorePlaceGet(placeId, stockAreaId, handle), new NetCallBack<ResponseVo<WmsStockVo.StockAreaDetails>>(mActivity) {
      @Override
      public void doSuccess(ResponseVo<WmsStockVo.StockAreaDetails> response) {
        etNumber.setText(response.getData().getNumber());
        etName.setText(response.getData().getName());
        etName.setSelection(etName.getText().length());
        etName.requestFocus();
        KeyboardManager.showInputMethod(etName);
        etVolume.setText(response.getData().getFCube());
        etWeight.setText(response.getData().getFWeight());
      }
    });
  }

  /**
   * Only code and name are required, compared after trimming, so a name of only spaces fails.
   * Volume and weight are sent as typed, even when empty.
   */
  private boolean check() {
    if (TextUtils.isEmpty(etNumber.getTrimmedString())) {
      toastFail("请输入库位代码！");
      return false;
    }
    if (TextUtils.isEmpty(etName.getTrimmedString())) {
      toastFail("请输入库位名称！");
      return false;
    }
    return true;
  }

  private void save(final boolean isPrint) {
    OkHttpHelper.request(Api.storePlaceHandle(stockAreaId, placeId, etNumber.getTrimmedString(), etName.getTrimmedString(), etVolume.getTrimmedString(), etWeight.getTrimmedString(), handle), new NetCallBack<ResponseVo<WmsStockVo.StockAreaDetails>>(mActivity) {
      @Override
      public void doSuccess(ResponseVo<WmsStockVo.StockAreaDetails> response) {
        // setResult runs on every success, so the caller sees only the latest record's fields
        // together with the total count.
        editCount++;
        WmsStockVo.StockAreaDetails item = response.getData();
        Intent intent = new Intent();
        intent.putExtra("number", item.getNumber());
        intent.putExtra("name", item.getName());
        intent.putExtra("placeId", item.getId());
        intent.putExtra("barCode", item.getBarcode());
        intent.putExtra("stock", item.getStockarea());
        intent.putExtra("editCount", editCount);
        setResult(RESULT_OK, intent);
        toastSuccess(handle == 1 ? "新增成功" : "修改成功");
        // Printing needs a second request: the one-item list of name and barcode is serialised to
        // JSON and posted, and the returned notes open the Bluetooth print screen. The activity
        // finishes only if that request succeeds.
        if (isPrint) {
          String barcode = item.getBarcode();
          List<WmsStockVo.StockAreaPrint> list = new ArrayList<>();
          list.add(new WmsStockVo.StockAreaPrint(item.getName(), barcode));
          OkHttpHelper.requestPost(Api.storePlacePrintData(), Api.storePlacePrintData(GsonUtils.getGsonExcludeFields().toJson(list)), new NetCallBack<ResponseVo<ArrayList<List<PrintVo.Note>>>>(mActivity) {

            @Override
            public void doSuccess(ResponseVo<ArrayList<List<PrintVo.Note>>> response) {
              PrintBluetoothAct.action(response.getData(), mActivity);
              finish();
            }
          });
        } else if (handle == 1) {
          // After an add, the returned id becomes placeId and the form is reloaded. handle stays
          // 1, so the next save is again an add.
          placeId = item.getId();
          initPage();
        } else {
          finish();
        }
      }
    });
  }

  @Override
  @OnClick({R.id.tv_save, R.id.tv_save_print})
  public void onClick(View view) {
    // Both buttons run the same validation before saving; they differ only in whether a label is
    // printed afterwards.
    switch (view.getId()) {
      case R.id.tv_save:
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
