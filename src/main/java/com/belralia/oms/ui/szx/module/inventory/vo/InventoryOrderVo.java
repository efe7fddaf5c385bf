/*
 * Holds one stock-count bill header as a serializable value: its numeric bill id, creation time,
 * description, material count and operator name, with everything but the id kept as text.
 */
package com.belralia.oms.ui.szx.module.inventory.vo;

import java.io.Serializable;

public class InventoryOrderVo implements Serializable {

    /**
     * Fixed version id; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -3078761152420906592L;

    private int FPDBillID; // (盘点单号): ,
    private String FCreateTime; // (创建时间): ,
    private String FBillName; // (单据说明): ,
    /**
     * A count kept as a String; parse it before doing any arithmetic.
     */
    private String FGoodsNum; // (物料数),
    private String FUserName; // (操作人)

    public int getFPDBillID() {
        return FPDBillID;
    }

    public void setFPDBillID(int FPDBillID) {
        this.FPDBillID = FPDBillID;
    }

    public String getFCreateTime() {
        return FCreateTime;
    }

    public void setFCreateTime(String FCreateTime) {
        this.FCreateTime = FCreateTime;
    }

    public String getFBillName() {
        return FBillName;
    }

    public void setFBillName(String FBillName) {
        this.FBillName = FBillName;
    }

    public String getFGoodsNum() {
        return FGoodsNum;
    }

    public void setFGoodsNum(String FGoodsNum) {
        this.FGoodsNum = FGoodsNum;
    }

    public String getFUserName() {
        return FUserName;
    }

    public void setFUserName(String FUserName) {
        this.FUserName = FUserName;
    }
}
