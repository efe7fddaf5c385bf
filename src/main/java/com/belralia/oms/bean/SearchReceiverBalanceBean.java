/*
 * Holds the filters for a balance or transaction-detail search as mutable, serializable state.
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for every field. Most
 * fields start at "", "0", "3" or 0.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 搜索交易明细参数
 */
@Data
public class SearchReceiverBalanceBean implements Serializable {

    /**
     * 商品分类id
     */
    private String itemclassid="";

    /**
     * 截止日期
     */
    private String _enddate="";

    /**
     * 显示未生效订单
     */
    private String _range="3";

    /**
     * 0--日期 1--单号
     */
    private int _orderBy=0;

    /**
     * 0--判断是否是客户还是供应商
     */
    private int _orgaType=0;

    /**
     * 合并门店
     */
    private String _merge ="0";

    /**
     * 合并币种
     */
    private String _mergecurr = "0";

    /**
     * 合并部门
     */
    private String _groupid ="0";

    /**
     * 收货方全名
     */
    private String _organame="";

    /**
     * 收货方业务员名称
     */
    private String _saler="";

    /**
     * 门店
     */
    private String _deptname="";

    /**
     * 门店id
     */
    private int _deptId=0;

    /**
     * 客户分组
     */
    private String groupName="";

    /**
     * 首次进入付款明细没有初始化的
     */
    private String month ="";

    private boolean search;

    /**
     * 结算币种
     */
    private String currName;
    /**
     * Starts at -1, not 0, and currName starts as null, not "", so readers must handle both unset
     * values.
     */
    private int currId=-1;

}
