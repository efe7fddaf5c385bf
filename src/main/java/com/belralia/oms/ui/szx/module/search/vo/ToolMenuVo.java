/*
 * Holds integer tool-menu flags. Lombok's @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.belralia.oms.ui.szx.module.search.vo;

import lombok.Data;

@Data
public class ToolMenuVo {
    private int FCopyNew;
    private int FEdit;
    private int FCheck;
    private int FDel;
    private int FCancel;
    private int FPrint;
    private int FRk;
    private int FCk;
    private int FSk;
    private int FClose;
    private int FAddFiles;
}
