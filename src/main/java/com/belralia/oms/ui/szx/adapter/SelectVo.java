package com.belralia.oms.ui.szx.adapter;

import java.io.Serializable;

/**
 * Row that can be selected in a list (BaseSelectAdapter).
 */
public class SelectVo implements Serializable {
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
