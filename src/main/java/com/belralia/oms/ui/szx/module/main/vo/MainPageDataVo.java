/*
 * Holds two int values from the main page response, one for each panel; both read 0 until set, and
 * nothing here gives meaning to other values.
 */
package com.belralia.oms.ui.szx.module.main.vo;

public class MainPageDataVo {
    /** 业务面板 */
    private int FSalePanel;
    /** 机构面板 */
    private int FOrgaPanel;

    public int getFSalePanel() {
        return FSalePanel;
    }

    public void setFSalePanel(int FSalePanel) {
        this.FSalePanel = FSalePanel;
    }

    public int getFOrgaPanel() {
        return FOrgaPanel;
    }

    public void setFOrgaPanel(int FOrgaPanel) {
        this.FOrgaPanel = FOrgaPanel;
    }
}
