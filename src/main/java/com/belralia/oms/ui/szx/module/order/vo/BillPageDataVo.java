/*
 * Carries the header state of a bill: stock, organization and branch each as an ID plus display
 * text, a set of integer status flags, the bill number, initial input values, a memo and the
 * invoicing type. Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.belralia.oms.ui.szx.module.order.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class BillPageDataVo {
    private int FStockID;
    private String FStockText;
    private int FOrgaID;
    private String FOrgaText;
    private String FOrgaBranchText;
    private int FOrgaBranchID;
    private Status FBillStatus;
    private String FBillNo;
    private List<Submit> FInputBoxInitValue;
    private String FOrgaMemo;
    private String FKpType;// 开票类型

    /**
     * Lombok generates only getters and setters for this class and for Submit below, so their
     * instances compare by identity.
     */
    @Getter
    @Setter
    public static class Status {
        private int FAllowEdit;
        private int FCheck1;
        private int FCheck2;
        private int FDel;
        private int FSettle;
        private int FRk;
        private int FCk;
        private int FPrint;
    }

    @Getter
    @Setter
    public static class Submit implements Serializable {
        private String FName;
        private String FValue;
        private int FIDValue;
    }

    @Data
    public static class Files {
        private String fileurl;
        private String filename;
        private int allowdel;
    }
}
