package com.belralia.oms.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ReportAPI {

    //销售汇总表_分页
    public static String getSaleReport(String ydhid, String userid, String fromdate, String todate, String totalfield
            , String orderby, String desc, String conditionstring, String pageno, String getfxt) {
        String arg1 = "/ywqreportsale/salehzb" + "?_ydhid=" + ydhid + "&_userid=" + userid + "&_fromdate=" + fromdate + "&_todate=" + todate
                + "&_totalfield=" + totalfield + "&_orderby=" + orderby + "&_desc=" + desc + "&_conditionstring=" + conditionstring + "&_pageno=" + pageno + "&_getfxt=" + getfxt;
        return arg1;
    }

    //项目依赖
    public static String getSaleReportDepend(String ydhid, String userid, String trantype) {
        String arg1 = "/ywqreportpublic/totalfield" + "?_ydhid=" + ydhid + "&_userid=" + userid + "&_trantype=" + trantype;
        return arg1;
    }

    //销售中高级查询
    public static String getSaleReportHigh(String _ydhid, String _userid, String trantype, String category) {
        String arg1 = "/ywqreportpublic/TotalCondition?_ydhid=" + _ydhid + "&_userid=" + _userid + "&_trantype=" + trantype + "&_category=" + category;
        return arg1;
    }


    /*客户欠款表*/
    public static String getReceiverBalance(String _ydhid, String _userid, String _itemclassid, String _enddate, String _range
            , String _organame, String _saler, int _deptId, int _currId, String _merge, String _groupid, int _orderBy, int _orgaType, int page) {
        try {
            _organame = URLEncoder.encode(_organame, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String arg1 = "/ywqreportsale/yskbal?" + "_ydhid=" + _ydhid + "&_userid=" + _userid + "&_itemclassid=" + _itemclassid + "&_enddate=" + _enddate + "&_range=" + _range
                + "&_organame=" + _organame.replace("#", "%23") + "&_saler=" + _saler + "&_deptId=" + _deptId + "&_currId=" + _currId + "&_merge=" + _merge + "&_orgaType=" + _orgaType
                + "&_groupid=" + _groupid + "&_pageno=" + page + "&_orderby=" + _orderBy;
        return arg1;
    }

    /*收款备忘录*/
    public static String setReceiverBalanceMemo(String _ydhid, String _userid, String _orgaid, String _order, String _memo) {
        try {
            _memo = URLEncoder.encode(_memo, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String arg1 = "/ywqreportsale/yskBalWriteMemo?" +
                "_ydhid=" + _ydhid + "&_userid=" + _userid + "&_orgaid=" + _orgaid + "&_order=" + _order + "&_memo=" + _memo;
        return arg1;
    }

    /*收款备忘录*/
    public static String getReceiverBalanceMemo(String _ydhid, String _userid, String _orgaid) {
        String arg1 = "/ywqreportsale/yskBalReadMemo?" +
                "_ydhid=" + _ydhid + "&_userid=" + _userid + "&_orgaid=" + _orgaid;
        return arg1;
    }

    /*往来对帐*/
    public static String getCustomerBill(String _ydhid, String _userid, String _itemclassid, String _organame, String _fromdate, String _todate, String _cashbill, String _PageNo,
                                         String _merge, int _deptId, int _currId) {
        try {
            _organame = URLEncoder.encode(_organame, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String arg1 = "/ywqreportsale/OrgaDzd?" +
                "_ydhid=" + _ydhid + "&_userid=" + _userid + "&_itemclassid=" + _itemclassid + "&_organame=" + _organame.replace("#", "%23") + "&_fromdate=" + _fromdate + "&_todate=" + _todate + "&_cashbill=" + _cashbill + "&_PageNo=" + _PageNo +
                "&_merge=" + _merge + "&_deptId=" + _deptId + "&_currId=" + _currId;
        return arg1;
    }

    /**
     * 商品实时库存
     */
    public static String getStockDetail(String _ydhid, String _userid, String _groupid, String _goodsname, String _stockidlist, String _pageno, String _getgroup, String _date, String _containorder) {
        try {
            _goodsname = URLEncoder.encode(_goodsname, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String arg1 = "/ywqreportstock/Stockbal?" +
                "_ydhid=" + _ydhid + "&_userid=" + _userid + "&_groupid=" + _groupid + "&_goodsname=" + _goodsname + "&_stockidlist=" + _stockidlist + "&_pageno=" + _pageno + "&_getgroup=" + _getgroup +
                "&_date=" + _date + "&_containorder=" + _containorder;
        return arg1;
    }

    /**
     * querying all warehouse names
     */
    public static String getStockName(String _ydhid, String _userid) {
        String arg1 = "/ywqreportstock/stocklist" + "?_ydhid=" + _ydhid + "&_userid=" + _userid;
        return arg1;
    }

    //进销存进销存明细账
    public static String getInventoryLedger(String _ydhid, String _userid, String _stockidlist, String _pageno, String _itemid, String _fromdate, String _todate) {
        String arg1 = "/ywqreportstock/StockMxz?_ydhid=" + _ydhid + "&_userid=" + _userid + "&_stockidlist=" + _stockidlist + "&_pageno=" + _pageno + "&_itemid=" + _itemid + "&_fromdate=" + _fromdate + "&_todate=" + _todate;
        return arg1;
    }

    /**
     * 查询调拨
     */
    public static String getAllot(String _ydhid, String _userid) {
        String arg1 = "/ywqbill/getdbaskforstock?_ydhid=" + _ydhid + "&_userid=" + _userid;
        return arg1;
    }


    public static String getStore(String ydhid, String userid, String trantype) {
        String arg1 = "/ywqbill/GetStockList?_ydhid=" + ydhid + "&_userid=" + userid + "&_trantype=" + trantype;
        return arg1;
    }

    //已购商明细  By客户
    public static String getHasBuyDetail(String _ydhid, String _userid, String _organame, String _goodsid, String _pageno) {
        String arg1 = "/ywqreportsale/OrgaSaleFxDetail?" +
                "_ydhid=" + _ydhid + "&_userid=" + _userid + "&_organame=" + _organame.replace("#", "%23") + "&_goodsid=" + _goodsid + "&_pageno=" + _pageno
                ;
        return arg1;
    }
    //已购商品明细  By商品
    public static String getHasBuyGoodsDetail(String _ydhid, String _userid, String _goodsname, String _orgaid, String _pageno) {
        String arg1 = null;
        try {
            _goodsname = URLEncoder.encode(_goodsname,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        arg1 = "/ywqreportsale/goodsSaleFxDetail?" +
                "_ydhid=" + _ydhid + "&_userid=" + _userid + "&_goodsname=" + _goodsname + "&_orgaid=" + _orgaid + "&_pageno=" + _pageno
        ;
        return arg1;
    }

    public static String getInvoicingAnalysis(String _ydhid, String _userid, String _year, String _month, String _groupby) {
        String arg1 = "/ywqreportstock/JxcHzb?_ydhid=" + _ydhid + "&_userid=" + _userid + "&_year=" + _year +
                "&_month=" + _month + "&_groupby=" + _groupby;
        return arg1;
    }

    //费用列表
    public static String getCostList(String _ydhid, String _userid, String _year, String _month, String _expensetype,
                                     String _emp, String _pageno, String _httpurl, String _organame) {
        String arg1;
        arg1 = "/ywqWqApproval/ExpensesList?_ydhid=" + _ydhid + "&_userid=" + _userid + "&_year=" + _year + "&_month=" + _month + "&_expensetype=" + _expensetype + "&_emp=" + _emp +
                "&_pageno=" + _pageno + "&_httpurl=" + _httpurl + "&_organame=" + _organame.replace("#", "%23");
        return arg1;
    }

    //返回分页考勤表
    public static String getAttendanceDetail(String _ydhid, String _userid, String _fromdate, String _todate, String _empname) {
        String arg1;
        arg1 = "/ywqwqmanage/kqrpmxb?_ydhid=" + _ydhid + "&_userid=" + _userid + "&_fromdate=" + _fromdate + "&_todate=" + _todate + "&_empname=" + _empname;
        return arg1;
    }

    //返回汇总考勤表
    public static String getAttendanceTotal(String _ydhid, String _userid, String _year, String _period) {
        String arg1;
        arg1 = "/ywqwqmanage/KqRpHzb?_ydhid=" + _ydhid + "&_userid=" + _userid + "&_year=" + _year + "&_period=" + _period;
        return arg1;
    }
    public static String getCostType(String ydhid) {
        return "/ywqWqApproval/GetExpenseList?_ydhid=" + ydhid;
    }
}
