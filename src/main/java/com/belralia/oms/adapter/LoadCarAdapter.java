package com.belralia.oms.adapter;

import android.content.Context;

import com.belralia.oms.R;
import com.belralia.oms.bean.SendGoodsNewBean;

/**
 * Loading order of a car: the rows come in loading order, numbered from 1, each with customer,
 * bill number, address, quantity and the distance from the device to the customer.
 */
public class LoadCarAdapter extends SendGoodsDistanceAdapter {

    public LoadCarAdapter(Context mContext) {
        super(mContext, R.layout.item_load_car, R.id.tv_item_load_car_distance,
                R.id.tv_item_load_car_index, R.id.tv_item_load_car_name, R.id.tv_item_load_car_bill_no,
                R.id.tv_item_load_car_address, R.id.tv_item_load_car_qty);
    }

    @Override
    protected String[] getTexts(int position, SendGoodsNewBean.SendGoods item) {
        return new String[]{String.valueOf(position + 1), item.getFOrgaName(), item.getFBillNo(),
                item.getFAddress(), item.getFQty()};
    }
}
