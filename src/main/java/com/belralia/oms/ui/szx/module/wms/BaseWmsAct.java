/*
 * Abstract base for scan-enabled list screens whose adapter selects items of type T, holding a
 * distribution config that subclasses share.
 */
package com.belralia.oms.ui.szx.module.wms;

import com.belralia.oms.ui.szx.adapter.SelectVo;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;

public abstract class BaseWmsAct<T extends SelectVo> extends ScanListRefreshAct<BaseSelectAdapter<T>> {

    protected DistributionVo.Config config;

}
