package com.belralia.oms.ui.szx.module.wms.caigou;

import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;

public class CaigouVo {

    public static class RukuEntry extends DistributionVo.Entry {

    }

    /**
     * Adds the list-row fields shown by WmsCgrkAct. FEntryRows is displayed as text exactly as
     * received, and nothing counts or parses it.
     */
    public static class Ruku extends DistributionVo.Item {
        private int FOrgaId;
        private String FNameModel;
        private String FEntryRows;

        public int getFOrgaId() {
            return FOrgaId;
        }

        public void setFOrgaId(int FOrgaId) {
            this.FOrgaId = FOrgaId;
        }

        public String getFNameModel() {
            return FNameModel;
        }

        public void setFNameModel(String FNameModel) {
            this.FNameModel = FNameModel;
        }

        public String getFEntryRows() {
            return FEntryRows;
        }

        public void setFEntryRows(String FEntryRows) {
            this.FEntryRows = FEntryRows;
        }
    }
}
