/*
 * Acts as a pass-through screen. It reads the _gpsx and _gpsy query parameters from the launching
 * intent's data URI, hands them to MapUtils.openMap as floats, and finishes at once.
 */
package com.belralia.oms.ui.szx.module;

import android.os.Bundle;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.MapUtils;

public class NavAct extends BaseAct {

    @Override
    protected int getContentView() {
        return R.layout.act_list_empty;
    }

    @Override
    protected String getTitleStr() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an intent that carries a data URI, because getData() is dereferenced directly.
        // Each parameter goes through BigDecimalUtils.string2BigDecimal0 before floatValue().
        MapUtils.openMap(
                BigDecimalUtils.string2BigDecimal0(getIntent().getData().getQueryParameter("_gpsx")).floatValue(),
                BigDecimalUtils.string2BigDecimal0(getIntent().getData().getQueryParameter("_gpsy")).floatValue(),
                mActivity);
        // Finishes right after openMap, so returning from the map does not land on this empty
        // screen.
        finish();
    }
}
