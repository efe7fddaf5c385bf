/*
 * Builds relative request paths for the sales, receivables, stock, expense and attendance reports,
 * each an endpoint path followed by a query string. Every method is static and keeps no state: it
 * joins its arguments as _name=value pairs in a fixed order and returns the string without sending
 * anything. Most values go in exactly as passed, so a null argument shows up as the text "null".
 * Only organisation, memo and goods names are run through URLEncoder with UTF-8 first, and
 * organisation names also have '#' turned into %23 so the query is not cut short as a fragment.
 */
package com.belralia.oms.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ReportAPI {

    //销售汇总表_分页
    public static String getSaleReport(String ydhid, String userid, String fromdate, String todate, String totalfield
            , String orderby, String desc, String conditionstring, String pageno, String getfxt) {
        // All ten values are joined without encoding, so conditionstring and the others must
        // already be URL-safe; an '&' inside one of them would start a new parameter.
        return "/ywqreportsale/salehzb" + "?_ydhid=" + ydhid + "&_userid=" + userid + "&_fromdate=" + fromdate + "&_todate=" + todate
                + "&_totalfield=" + totalfield + "&_orderby=" + orderby + "&_desc=" + desc + "&_conditionstring=" + conditionstring + "&_pageno=" + pageno + "&_getfxt=" + getfxt;
    }

    //项目依赖
    public static String getSaleReportDepend(String ydhid, String userid, String trantype) {
        // Built the same way as the sales summary path, with trantype as the only filter beside
        // the account and user.
        return "/ywqreportpublic/totalfield" + "?_ydhid=" + ydhid + "&_userid=" + userid + "&_trantype=" + trantype;
    }

    //销售中高级查询
    public static String getSaleReportHigh(String _ydhid, String _userid, String trantype, String category) {
        // The path keeps its mixed-case TotalCondition segment exactly as written, and category is
        // appended unencoded.
        return "/ywqreportpublic/TotalCondition?_ydhid=" + _ydhid + "&_userid=" + _userid + "&_trantype=" + trantype + "&_category=" + category;
    }


    /*客户欠款表*/
    public static String getReceiverBalance(String _ydhid, String _userid, String _itemclassid, String _enddate, String _range
            , String _organame, String _saler, int _deptId, int _currId, String _merge, String _groupid, int _orderBy, int _orgaType, int page) {
        try {
            // Encodes the name as UTF-8 form data, so "A&B #1" becomes "A%26B+%231". A null name
            // makes encode throw NullPointerException, which is not caught here.
            _organame = URLEncoder.encode(_organame, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run; if it did, the raw name would be used below.
            e.printStackTrace();
        }
        // The int arguments are appended as decimal text. Because encode already turns any '#'
        // into %23, the replace changes the name only when it stayed raw after the catch.
        return "/ywqreportsale/yskbal?" + "_ydhid=" + _ydhid + "&_userid=" + _userid + "&_itemclassid=" + _itemclassid + "&_enddate=" + _enddate + "&_range=" + _range
                + "&_organame=" + _organame.replace("#", "%23") + "&_saler=" + _saler + "&_deptId=" + _deptId + "&_currId=" + _currId + "&_merge=" + _merge + "&_orgaType=" + _orgaType
                + "&_groupid=" + _groupid + "&_pageno=" + page + "&_orderby=" + _orderBy;
    }

    /*收款备忘录*/
    public static String setReceiverBalanceMemo(String _ydhid, String _userid, String _orgaid, String _order, String _memo) {
        try {
            // The memo is encoded so that free text stays one parameter; for example, "pay & ship"
            // becomes "pay+%26+ship".
            _memo = URLEncoder.encode(_memo, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only the query is built here; the memo is written only when the caller sends this path.
        return "/ywqreportsale/yskBalWriteMemo?" +
                "_ydhid=" + _ydhid + "&_userid=" + _userid + "&_orgaid=" + _orgaid + "&_order=" + _order + "&_memo=" + _memo;
    }

    /*收款备忘录*/
    public static String getReceiverBalanceMemo(String _ydhid, String _userid, String _orgaid) {
        // Reads the memo for the organisation named by the same _orgaid that the write path above
        // takes.
        return "/ywqreportsale/yskBalReadMemo?" +
                "_ydhid=" + _ydhid + "&_userid=" + _userid + "&_orgaid=" + _orgaid;
    }

    /*往来对帐*/
    public static String getCustomerBill(String _ydhid, String _userid, String _itemclassid, String _organame, String _fromdate, String _todate, String _cashbill, String _PageNo,
                                         String _merge, int _deptId, int _currId) {
        try {
            // Uses the same UTF-8 encoding as the receivables query, with the same behaviour on
            // null input and on the exception.
            _organame = URLEncoder.encode(_organame, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Unlike most methods here, the page parameter is spelled _PageNo with capitals.
        return "/ywqreportsale/OrgaDzd?" +
                "_ydhid=" + _ydhid + "&_userid=" + _userid + "&_itemclassid=" + _itemclassid + "&_organame=" + _organame.replace("#", "%23") + "&_fromdate=" + _fromdate + "&_todate=" + _todate + "&_cashbill=" + _cashbill + "&_PageNo=" + _PageNo +
                "&_merge=" + _merge + "&_deptId=" + _deptId + "&_currId=" + _currId;
    }

    /**
     * 商品实时库存
     */
    public static String getStockDetail(String _ydhid, String _userid, String _groupid, String _goodsname, String _stockidlist, String _pageno, String _getgroup, String _date, String _containorder) {
        try {
            // Only the goods name is encoded; _stockidlist, _date and the other filters go in
            // unchanged.
            _goodsname = URLEncoder.encode(_goodsname, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "/ywqreportstock/Stockbal?" +
                "_ydhid=" + _ydhid + "&_userid=" + _userid + "&_groupid=" + _groupid + "&_goodsname=" + _goodsname + "&_stockidlist=" + _stockidlist + "&_pageno=" + _pageno + "&_getgroup=" + _getgroup +
                "&_date=" + _date + "&_containorder=" + _containorder;
    }

    /**
     * querying all warehouse names
     */
    public static String getStockName(String _ydhid, String _userid) {
        return "/ywqreportstock/stocklist" + "?_ydhid=" + _ydhid + "&_userid=" + _userid;
    }

    //进销存进销存明细账
    public static String getInventoryLedger(String _ydhid, String _userid, String _stockidlist, String _pageno, String _itemid, String _fromdate, String _todate) {
        // Item id, warehouse list and date range are appended as given, with no encoding applied
        // to any of them.
        return "/ywqreportstock/StockMxz?_ydhid=" + _ydhid + "&_userid=" + _userid + "&_stockidlist=" + _stockidlist + "&_pageno=" + _pageno + "&_itemid=" + _itemid + "&_fromdate=" + _fromdate + "&_todate=" + _todate;
    }

    /**
     * 查询调拨
     */
    public static String getAllot(String _ydhid, String _userid) {
        return "/ywqbill/getdbaskforstock?_ydhid=" + _ydhid + "&_userid=" + _userid;
    }


    public static String getStore(String ydhid, String userid, String trantype) {
        // Uses a /ywqbill path instead of a report path and filters by trantype.
        return "/ywqbill/GetStockList?_ydhid=" + ydhid + "&_userid=" + userid + "&_trantype=" + trantype;
    }

    //已购商明细  By客户
    public static String getHasBuyDetail(String _ydhid, String _userid, String _organame, String _goodsid, String _pageno) {
        // The organisation name is not URL-encoded here: only '#' is replaced, so "A#1" becomes
        // "A%231", while spaces or '&' pass through as given.
        return "/ywqreportsale/OrgaSaleFxDetail?" +
                "_ydhid=" + _ydhid + "&_userid=" + _userid + "&_organame=" + _organame.replace("#", "%23") + "&_goodsid=" + _goodsid + "&_pageno=" + _pageno
                ;
    }
    //已购商品明细  By商品
    public static String getHasBuyGoodsDetail(String _ydhid, String _userid, String _goodsname, String _orgaid, String _pageno) {
        try {
            // The goods name is encoded to UTF-8 form data, but the organisation id beside it is
            // sent raw.
            _goodsname = URLEncoder.encode(_goodsname,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "/ywqreportsale/goodsSaleFxDetail?" +
                "_ydhid=" + _ydhid + "&_userid=" + _userid + "&_goodsname=" + _goodsname + "&_orgaid=" + _orgaid + "&_pageno=" + _pageno
        ;
    }

    public static String getInvoicingAnalysis(String _ydhid, String _userid, String _year, String _month, String _groupby) {
        // Year, month and grouping key are sent as separate strings without any checks.
        return "/ywqreportstock/JxcHzb?_ydhid=" + _ydhid + "&_userid=" + _userid + "&_year=" + _year +
                "&_month=" + _month + "&_groupby=" + _groupby;
    }

    //费用列表
    public static String getCostList(String _ydhid, String _userid, String _year, String _month, String _expensetype,
                                     String _emp, String _pageno, String _httpurl, String _organame) {
        // _httpurl is inserted unencoded, and the organisation name gets only the '#' to %23
        // replacement, the same as in the purchased-goods-by-customer query.
        return "/ywqWqApproval/ExpensesList?_ydhid=" + _ydhid + "&_userid=" + _userid + "&_year=" + _year + "&_month=" + _month + "&_expensetype=" + _expensetype + "&_emp=" + _emp +
                "&_pageno=" + _pageno + "&_httpurl=" + _httpurl + "&_organame=" + _organame.replace("#", "%23");
    }

    //返回分页考勤表
    public static String getAttendanceDetail(String _ydhid, String _userid, String _fromdate, String _todate, String _empname) {
        // The date range and employee name go in exactly as passed.
        return "/ywqwqmanage/kqrpmxb?_ydhid=" + _ydhid + "&_userid=" + _userid + "&_fromdate=" + _fromdate + "&_todate=" + _todate + "&_empname=" + _empname;
    }

    //返回汇总考勤表
    public static String getAttendanceTotal(String _ydhid, String _userid, String _year, String _period) {
        // Year and period are passed as strings with no range check.
        return "/ywqwqmanage/KqRpHzb?_ydhid=" + _ydhid + "&_userid=" + _userid + "&_year=" + _year + "&_period=" + _period;
    }
    public static String getCostType(String ydhid) {
        // Needs only the account id, with no user parameter.
        return "/ywqWqApproval/GetExpenseList?_ydhid=" + ydhid;
    }
}
