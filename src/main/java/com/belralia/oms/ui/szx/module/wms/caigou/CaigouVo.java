package com.belralia.oms.ui.szx.module.wms.caigou;

import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;

public class CaigouVo {

    public static class RukuEntry extends DistributionVo.Entry {

    }

    /**
     * The list row shown by WmsCgrkAct; its fields (FOrgaId, FNameModel, FEntryRows) come from WmsVo.Order.
     */
    public static class Ruku extends DistributionVo.Item {
    }
}
