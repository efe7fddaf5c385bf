/*
 * Opens the shared staff picker in type 4 mode to choose a delivery person. Before each page of
 * results reaches the base class, it marks every entry whose organization name matches a customer
 * already in selectCustomers. Both the first page (initData) and later pages (addData) get the
 * same marking, so earlier choices stay checked while the user pages through results.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.Activity;
import android.content.Intent;

import com.belralia.oms.ui.szx.module.distribution.StaffAddAct;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;

import java.util.List;

/**
 * 描述: 选择配送员
 */

public class DeliveryerAddAct extends StaffAddAct {

    /**
     * Started for a result, so the caller receives the choice through its activity result under
     * requestCode. The id filter is fixed at "-1", while the name filter comes from the caller.
     */
    public static void action(String filterCustomerNames, Activity mContext,int requestCode) {
        Intent intent = new Intent(mContext, DeliveryerAddAct.class);
        intent.putExtra("type", 4);
        intent.putExtra("filterCustomerIds", "-1");
        intent.putExtra("filterCustomerNames", filterCustomerNames);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData(List list) {
        // A null page is dropped here, so the base class never sees it and the list is left as it
        // was.
        if (list != null) {
            //标记已选中的
            for (int i = 0; i < selectCustomers.size(); i++) {
                CustomerVo selectCustomer = selectCustomers.get(i);
                for (int j = 0; j < list.size(); j++) {
                    CustomerVo item = (CustomerVo) list.get(j);
                    // Matching is by organization name, not by id, so list items are expected to
                    // carry a non-null FOrgaName.
                    if (item.getFOrgaName().equals(selectCustomer.getFOrgaName()))
                        item.setIsSelect(1);
                }
            }
            super.initData(list);
        }
    }

    @Override
    protected void addData(List list) {
        if (list != null) {
            //标记已选中的
            for (int i = 0; i < selectCustomers.size(); i++) {
                CustomerVo selectCustomer = selectCustomers.get(i);
                for (int j = 0; j < list.size(); j++) {
                    CustomerVo item = (CustomerVo) list.get(j);
                    if (item.getFOrgaName().equals(selectCustomer.getFOrgaName()))
                        item.setIsSelect(1);
                }
            }
            super.addData(list);
        }
    }
}
