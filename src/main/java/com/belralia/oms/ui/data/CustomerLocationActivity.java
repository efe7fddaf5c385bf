/*
 * Shows a customer's stored location on the map screen and saves whatever point the user picks
 * there. onCreate loads the point for this customer and, once it arrives, opens LocationAct for a
 * result using the LOCATION_ADDRESS request code. A load failure closes this screen, and so does
 * any result other than RESULT_OK. The OK result is handled in onActResultOK, which sends the
 * returned address and coordinates back to the server and closes the screen whether the save
 * succeeds or fails.
 */
package com.belralia.oms.ui.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.files.LocationAct;
import com.belralia.oms.ui.szx.module.files.vo.MapVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.utils.yzfutils.eventbus.EventCode;

/**
 * A customer's location (files type 1): loads the stored point, lets the user place it on the map
 * (LocationAct) and saves what comes back for the customer.
 */
public class CustomerLocationActivity extends BaseAct {

    /**
     * Passed to both getGps and setGps, so the read and the write use the same files type.
     */
    private static final int FILES_TYPE_CUSTOMER = 1;

    private int itemId;
    private int position;

    public static void goActivity(Context context, String itemId, int position) {
        Intent intent = new Intent(context, CustomerLocationActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected CharSequence getTitleStr() {
        return "位置";
    }

    @Override
    protected int getContentView() {
        return R.layout.act_customer_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id arrives as a string and is parsed here; a non-numeric value throws before any
        // request is made.
        itemId = Integer.parseInt(getIntent().getStringExtra("itemId"));
        // Defaults to -1 when the extra is missing; it is only passed through to LocationAct.
        position = getIntent().getIntExtra("position", -1);
        OkHttpHelper.request(Api.getGps(itemId, FILES_TYPE_CUSTOMER), new NetCallBack<ResponseVo<MapVo>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<MapVo> vo) {
                // The stored address, visibility flag and coordinates are handed to the map screen
                // as its starting state.
                MapVo map = vo.getData();
                LocationAct.action(map.getFAddress(), position, map.getFSaveVisible(), map.getFX(), map.getFY(),
                        mActivity, EventCode.CustomerLocationActivity.LOCATION_ADDRESS);
            }

            @Override
            public void doFail(ResponseVo<MapVo> vo) {
                super.doFail(vo);
                // This screen has nothing of its own to show, so a failed load closes it.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the map, or any other non-OK result, closes this screen as well.
        if (requestCode == EventCode.CustomerLocationActivity.LOCATION_ADDRESS && resultCode != RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        if (requestCode == EventCode.CustomerLocationActivity.LOCATION_ADDRESS) {
            String address = data.getStringExtra("address");
            // A missing coordinate is read as 0.
            double fx = data.getDoubleExtra("fx", 0);
            double fy = data.getDoubleExtra("fy", 0);
            // Saving uses the same item id and files type as the load.
            OkHttpHelper.request(Api.setGps(itemId, fx, fy, address, FILES_TYPE_CUSTOMER), new NetCallBack<ResponseVo>(mActivity) {
                @Override
                public void doSuccess(ResponseVo vo) {
                    toastSuccess("保存成功");
                    finish();
                }

                @Override
                public void doFail(ResponseVo vo) {
                    super.doFail(vo);
                    finish();
                }
            });
        }
    }
}
