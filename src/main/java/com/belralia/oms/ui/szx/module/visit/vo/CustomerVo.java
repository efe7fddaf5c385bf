/*
 * Holds one customer for the visit screens and for Java serialization, with Gson names that also
 * accept a generic FValue1/FValue2/FValue3 layout. Each of the three constructors fills a
 * different set of fields and leaves the rest at their defaults. The nested Strange class is a
 * separate record made only of plain string fields.
 */
package com.belralia.oms.ui.szx.module.visit.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerVo implements Serializable {
    /**
     * Java serialization checks this value when it reads an instance back, so changing it makes
     * previously serialized CustomerVo data unreadable.
     */
    private static final long serialVersionUID = 3831459887950455461L;

    /**
     * Gson reads this from either FOrgaID or FValue1 in JSON but writes it back only as FOrgaID.
     * FOrgaName works the same way with FValue2.
     */
    @SerializedName(value = "FOrgaID", alternate = "FValue1")
    private int FOrgaID;// 客户ID
    @SerializedName(value = "FOrgaName", alternate = "FValue2")
    private String FOrgaName;// 客户名称
    /**
     * This is filled only from FValue3 and written back under that name, and it stays 0 when the
     * key is absent.
     */
    @SerializedName("FValue3")
    private int isSelect;
    private int FOrgaBranchID;// 厂商ID
    private String FOrgaKey;// 客户编号
    private String FAddress;// 地址
    private String FStatus; //客户状态

    /**
     * There is no no-arg constructor, so Gson creates instances without running any of these
     * constructors and fills only the fields present in the JSON.
     */
    public CustomerVo(int FOrgaID, String FOrgaName) {
        this.FOrgaID = FOrgaID;
        this.FOrgaName = FOrgaName;
    }

    public CustomerVo(String FOrgaName, String FOrgaKey, String FAddress) {
        this.FOrgaName = FOrgaName;
        this.FOrgaKey = FOrgaKey;
        this.FAddress = FAddress;
    }

    public CustomerVo(String FOrgaKey) {
        this.FOrgaKey = FOrgaKey;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getFOrgaID() {
        return FOrgaID;
    }

    public void setFOrgaID(int FOrgaID) {
        this.FOrgaID = FOrgaID;
    }

    public int getFOrgaBranchID() {
        return FOrgaBranchID;
    }

    public void setFOrgaBranchID(int FOrgaBranchID) {
        this.FOrgaBranchID = FOrgaBranchID;
    }

    public String getFOrgaName() {
        return FOrgaName;
    }

    public void setFOrgaName(String FOrgaName) {
        this.FOrgaName = FOrgaName;
    }

    public String getFOrgaKey() {
        return FOrgaKey;
    }

    public void setFOrgaKey(String FOrgaKey) {
        this.FOrgaKey = FOrgaKey;
    }

    public String getFAddress() {
        return FAddress;
    }

    public void setFAddress(String FAddress) {
        this.FAddress = FAddress;
    }

    public String getFStatus() {
        return FStatus;
    }

    public void setFStatus(String FStatus) {
        this.FStatus = FStatus;
    }

    /**
     * Unlike the outer fields, these carry no SerializedName, so Gson matches the lowercase JSON
     * keys exactly as they are spelled.
     */
    public static class Strange {
        private String organame; //客户名称
        private String address;  //地址
        private String phone;    //电话
        private String attacher; //绑定人
        private String biller;   //最后登录人
        private String createtime; //绑定时间

        public String getOrganame() {
            return organame;
        }

        public void setOrganame(String organame) {
            this.organame = organame;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAttacher() {
            return attacher;
        }

        public void setAttacher(String attacher) {
            this.attacher = attacher;
        }

        public String getBiller() {
            return biller;
        }

        public void setBiller(String biller) {
            this.biller = biller;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
