/*
 * Holds the initial stock, organization and branch selections as ID plus text, with their tips,
 * reference classes, and edit and visibility flags. Lombok generates only getters and setters.
 */
package com.belralia.oms.ui.szx.module.order.vo;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PageDataVo implements Serializable {

    /**
     * Fixed so Java serialization keeps accepting earlier streams while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 7488489595193951351L;

    private int FStockInitID;

    private String FStockInitText;

    private int FOrgaInitID;

    private String FOrgaInitText;

    /*
    * 0客户隐藏 1显示
    * */
    private int FDisEditOrga;

    private int FDisEditStock;
    /*
 * 1归属营销中心 2公司物流 3省级物流 4市级物流
 * */
    private int FOrgaRefClassID;

    private int FStockRefClassID;

    private String FStockTip;

    private String FOrgaTip;

    private String FOrgaBranchTip;


    private int FOrgaBranchInitID;

    private String FOrgaBranchInitText;

    private String FTrantypeName;

    private int FSkMenuVisible;

}
