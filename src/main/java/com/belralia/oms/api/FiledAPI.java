/*
 * Builds request addresses for a server API. Almost every method joins a fixed path and its
 * arguments as "_key=value" pairs into one relative URL string. A few methods instead return a new
 * HashMap holding the same kind of underscore keys. One method returns a whole external URL. The
 * class keeps no state, so calls can come in any order. Arguments are pasted in without any
 * encoding, and each path starts with "/" and carries no host, so it still has to be joined to a
 * base address before use.
 */
package com.belralia.oms.api;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * The class has no fields and every member is static, so each result depends only on the arguments
 * of that call.
 */
public class FiledAPI {

    /**
     * Each argument is pasted into the query unchanged, so a value holding '&', '=' or '?' would
     * add or cut keys. httpUrl matters most here: if it is a full address with its own query, it
     * must arrive percent-encoded. A null argument shows up as the text "null", because that is
     * how Java string concatenation prints it.
     */
    public static String getSendGoods(String ydhid, String userId, String range, String pageno, String sh, String httpUrl) {
        return "/ywqwqmanage/PrepareShList?_ydhid=" + ydhid + "&_userid=" + userId + "&_range=" + range + "&_pageno=" + pageno + "&_sh=" + sh + "&_httpurl=" + httpUrl;
    }

    public static String getSendManager(String ydhid, String userId) {
        return "/lsdelivery/DeliverGrant?_ydhid=" + ydhid + "&_userid=" + userId;
    }

    /**
     * trantype is a String here and goes in exactly as given. detailtable takes its trantype as an
     * int instead, which is printed in decimal.
     */
    public static String getPayment(String ydhid, String userId, String trantype) {
        return "/ywqbill/SfkBillGetAccounting?_ydhid=" + ydhid + "&_userid=" + userId + "&_trantype=" + trantype;
    }

    /**
     * billid and gettype are ints, so they print as plain decimal digits, with a leading '-' if
     * negative. For example, billid 0 gives "_billid=0". Nothing here keeps either value positive.
     */
    public static String searchBill(String ydhid, String userId, String trantype, int billid, int gettype) {
        return "/ywqbill/SfkBillGetHistoryBill?_ydhid=" + ydhid + "&_userid=" + userId + "&_trantype=" + trantype + "&_billid=" + billid + "&_gettype=" + gettype;
    }

    /**
     * Sends the same _ydhid, _userid, _trantype and _billid keys as searchBill. It differs only in
     * its endpoint and in the last key, _opertype.
     */
    public static String auditOdel(String ydhid, String userId, String trantype, int billid, int opertype) {
        return "/ywqbill/handlebill?_ydhid=" + ydhid + "&_userid=" + userId + "&_trantype=" + trantype + "&_billid=" + billid + "&_opertype=" + opertype;
    }

    /**
     * The eighteen arguments become eighteen keys, but not in argument order: _addfiles is written
     * right after _billid, ahead of _deptid and _salerid. The amount fields settleamount,
     * paymentamount, oddment and poundage arrive as ready-made strings, so their decimal format is
     * whatever the caller built. Int fields such as orgaid, acctid and billid print as decimal
     * digits.
     */
    public static String submitBill(String ydhid, String userId, String trantype, String date, int orgaid, int zkitemid,
                                    int settleid, String settleamount, String paymentamount, String oddment, String poundage,
                                    int acctid, String acctname, String remark, int billid, int deptid, int salerid, String addfiles) {
        return "/ywqbill/SfkSaveBill?_ydhid=" + ydhid + "&_userid=" + userId + "&_trantype=" + trantype + "&_date=" + date
                + "&_orgaid=" + orgaid + "&_zkitemid=" + zkitemid + "&_settleid=" + settleid + "&_settleamount=" + settleamount
                + "&_paymentamount=" + paymentamount + "&_oddment=" + oddment + "&_poundage=" + poundage + "&_acctid=" + acctid
                + "&_acctname=" + acctname + "&_remark=" + remark + "&_billid=" + billid + "&_addfiles=" + addfiles + "&_deptid=" + deptid + "&_salerid=" + salerid;
    }

    public static String getQRCode(String ydhid, String userId) {
        return "/ywqbill/SfkBillGetTwoDimension?_ydhid=" + ydhid + "&_userid=" + userId;
    }

    /**
     * Unlike the other billing paths, this one sends no _userid. orgaid, billid and zkitemid
     * arrive as strings, while deptid is an int.
     */
    public static String getPaymentDetail(String ydhid, String trantype, String orgaid, String billid, String zkitemid, int deptid) {
        return "/ywqbill/sfkBillGetDetail?_ydhid=" + ydhid + "&_trantype=" + trantype + "&_orgaid=" + orgaid
                + "&_billid=" + billid + "&_zkitemid=" + zkitemid + "&_deptid=" + deptid;
    }

    /**
     * Parameter names differ from query keys here: zklx is sent as _trantype, type as _xs and je
     * as _amount. je is formatted as Double.toString gives it, in plain form. For example, 12.5
     * becomes "12.5", 10 becomes "10.0", and 12345678.0 becomes "12345678".
     */
    public static String getPaymentDetailCommit(String ydhid, String zklx, String orgaid, int interid, int type, double je) {
        // BigDecimal.valueOf goes through Double.toString. A NaN or infinite je therefore makes
        // the BigDecimal constructor throw NumberFormatException, and no path is returned.
        return "/ywqbill/SfkBillSaveDetail?_ydhid=" + ydhid + "&_trantype=" + zklx + "&_orgaid=" + orgaid + "&_interid=" + interid
                + "&_xs=" + type + "&_amount=" + BigDecimal.valueOf(je).toPlainString();
    }

    /**
     * orgaid is an int here, while several sibling methods take it as a String. Either way the
     * digits reach the query the same way.
     */
    public static String clearBill(String ydhid, String userId, int orgaid) {
        return "/ywqbill/SfkBillClearTempData?_ydhid=" + ydhid + "&_userid=" + userId + "&_orgaid=" + orgaid;
    }

    /**
     * Argument names do not match the keys here: settleType is sent as _zkitemid, orgaId as
     * _orgaid and dept as _deptid. A reader of the raw URL will find the settle type under
     * _zkitemid.
     */
    public static String getDebtMoney(String ydhid, String userId, String trantype, int orgaId, int settleType, int billid, int dept) {
        return "/ywqbill/SfkBillGetQkInfo?_ydhid=" + ydhid + "&_userid=" + userId + "&_trantype=" + trantype
                + "&_orgaid=" + orgaId + "&_zkitemid=" + settleType + "&_billid=" + billid + "&_deptid=" + dept;
    }

    /**
     * showAll is an int and is sent as its decimal digits. Nothing here limits which values are
     * allowed.
     */
    public static String getAssignWorkList(String ydhid, String userId, int showAll) {
        return "/lsdelivery/DeliveEmpList?_ydhid=" + ydhid + "&_userid=" + userId + "&_showall=" + showAll;
    }

    /**
     * year and month are ints, so no zero padding is added: month 3 is sent as "_month=3", never
     * "_month=03". Only sh and the ids are strings.
     */
    public static String getSendSummaryList(String ydhid, String userId, String sh, int year, int month) {
        return "/lsdelivery/DeliverHzbDay?_ydhid=" + ydhid + "&_userid=" + userId + "&_sh=" + sh + "&_year=" + year + "&_month=" + month;
    }

    /**
     * pageNo is an int while date is a String, so the caller decides the date format. _sh and
     * _httpurl go in between them exactly as given.
     */
    public static String getSendTableList(String ydhid, String userId, int pageNo, String sh, String httpurl, String date) {
        return "/lsdelivery/DeliverMxb?_ydhid=" + ydhid + "&_userid=" + userId + "&_pageno=" + pageNo + "&_sh=" + sh + "&_httpurl=" + httpurl + "&_date=" + date;
    }

    public static String getSendSummaryWorkerList(String ydhid, String userId, int year, int month) {
        return "/lsdelivery/DeliverHzbShy?_ydhid=" + ydhid + "&_userid=" + userId + "&_year=" + year + "&_month=" + month;
    }

    /**
     * searchValue is free text inserted without encoding, so the caller must encode any space or
     * '&' for the server to receive the whole value. An empty string still sends the key with
     * nothing after it, as "_searchvalue=".
     */
    public static String getAssignWorkData(String ydhid, String userId, int pageNo, int status, String searchValue) {
        return "/lsdelivery/specialdeliver?_ydhid=" + ydhid + "&_userid=" + userId + "&_pageno=" + pageNo + "&_status=" + status + "&_searchvalue=" + searchValue;
    }

    /**
     * x and y are strings, so coordinate precision and notation come from the caller. Like
     * getSendData and loadcar, this method sends them as the last keys, _x and _y.
     */
    public static String getUnSendData(String ydhid, String userId, String date, String x, String y) {
        return "/lsdelivery/DeliverList?_ydhid=" + ydhid + "&_userid=" + userId + "&_date=" + date + "&_x=" + x + "&_y=" + y;
    }

    public static String loadcarLists(String ydhid, String userId, String date) {
        return "/lsDelivery/CarNoList?_ydhid=" + ydhid + "&_userid=" + userId + "&_date=" + date;
    }

    public static String sureLoadcar(String ydhid, String userId, String interid) {
        return "/lsDelivery/SetBuildOk?_ydhid=" + ydhid + "&_userid=" + userId + "&_interid=" + interid;
    }
    /**
     * date and carno are free strings inserted without encoding, followed by x and y as the last
     * two keys. This path uses the "/lsDelivery" spelling, which is sent exactly as written.
     */
    public static String loadcar(String ydhid, String userId, String date, String carno, String x, String y) {
        return "/lsDelivery/BuildCarList?_ydhid=" + ydhid + "&_userid=" + userId + "&_date=" + date + "&_carno=" + carno + "&_x=" + x + "&_y=" + y;
    }

    /**
     * billid is an int, so it prints in decimal. httpurl goes last and needs the same encoding
     * care as in getSendGoods.
     */
    public static String getSendCheck(String ydhid, String userId, int billid, String httpurl) {
        return "/lsdelivery/DeliveryconfirmGet?_ydhid=" + ydhid + "&_userid=" + userId + "&_billid=" + billid + "&_httpurl=" + httpurl;
    }

    /**
     * Returns a map of parameters instead of a path. Each call makes a new HashMap, whose
     * iteration order is not defined. A null String argument is stored as a null value rather than
     * as the text "null".
     */
    public static Map<String, String> getGoodsCheckSubmit(String ydhid, String userId, int billid, double thamount,
                                                          double oddment, String remark, String imagelist, String paylist) {
        Map<String, String> params = new HashMap<>();
        params.put("_ydhid", ydhid);
        params.put("_userid", userId);
        // Prefixing "" turns billid into its decimal text, the same result String.valueOf would
        // give.
        params.put("_billid", "" + billid);
        // Doubles are converted with Double.toString, not with the plain form used by
        // getPaymentDetailCommit. So 12.5 becomes "12.5" and 10 becomes "10.0", but 12345678.0
        // becomes "1.2345678E7", because Double.toString switches to scientific notation at ten
        // million and above.
        params.put("_thamount", "" + thamount);
        // The same conversion applies to oddment, including below one thousandth: 0.0005 becomes
        // "5.0E-4".
        params.put("_oddment", "" + oddment);
        params.put("_remark", remark);
        params.put("_imagelist", imagelist);
        params.put("_paylist", paylist);
        return params;
    }

    public static String getGoodsDetail(String ydhid, int billid, String httpurl, String userId) {
        return "/lsdelivery/BillDetail?_ydhid=" + ydhid + "&_billid=" + billid + "&_httpurl=" + httpurl + "&_userid=" + userId;
    }

    public static String getSendData(String ydhid, String userId, String date, String httpurl, String x, String y) {
        return "/lsdelivery/DeliverHistory?_ydhid=" + ydhid + "&_userid=" + userId + "&_date=" + date + "&_httpurl=" + httpurl + "&_x=" + x + "&_y=" + y;
    }

    /**
     * No _userid key is sent here. billidlist is a single string, so how several ids are joined
     * inside it is left to the caller; memo is free text and is not encoded.
     */
    public static String sendAssignWork(String ydhid, String sh, String billidlist, String date, String memo, String carno) {
        return "/lsdelivery/delivespecialemp?_ydhid=" + ydhid + "&_sh=" + sh + "&_billidlist=" + billidlist + "&_date=" + date + "&_memo=" + memo + "&_carno=" + carno;
    }

    public static String getSendSummaryAssignWork(String ydhid, String userId) {
        return "/ywqWqManage/GetDefaultQueryName?_ydhid=" + ydhid + "&_userid=" + userId;
    }

    /**
     * The argument crteater fills the key _creater, which is written before _pageno and _gettype
     * even though those come first in the parameter list. All six values are strings.
     */
    public static String getTask(String ydhid, String userId, String gettype, String pageno, String crteater, String httpUrl) {
        return "/ywqwqtask/tasklist?_ydhid=" + ydhid + "&_userid=" + userId + "&_creater=" + crteater + "&_pageno=" + pageno + "&_gettype=" + gettype + "&_httpurl=" + httpUrl;
    }

    public static String getCopyAndAudit(String ydhid, String userId, String httpUrl) {
        return "/ywqwqapproval/GetExpensesInitData?_ydhid=" + ydhid + "&_userid=" + userId + "&_httpurl=" + httpUrl;
    }


    /**
     * Extends the query of getCopyAndAudit with one more key, _asktype, on a different endpoint.
     */
    public static String getBussinessCopyAndAudit(String ydhid, String userId, String httpUrl, String asktype) {
        return "/ywqwqapproval/InitData?_ydhid=" + ydhid + "&_userid=" + userId + "&_httpurl=" + httpUrl + "&_asktype=" + asktype;
    }

    public static String getCostUnit(String ydhid, String goodsId) {
        return "/ywqwqapproval/Expensesgoodsunit?_ydhid=" + ydhid + "&_goodsid=" + goodsId;
    }

    /**
     * Builds eight keys. writer is written before httpUrl, although the parameters list them the
     * other way round. month and deptName follow as strings, so their format is the caller's.
     */
    public static String getWorkReport(String ydhid, String userId, String getType, String pageno, String httpUrl, String writer, String month, String deptName) {
        return "/ywqwqmanage/DailyReportList?_ydhid=" + ydhid + "&_userid=" + userId + "&_gettype=" + getType + "&_pageno=" + pageno + "&_writer=" + writer + "&_httpurl=" + httpUrl + "&_month=" + month + "&_deptname=" + deptName;
    }

    public static String confirmSendGoods(String ydhid, String userId, String billId, String imageList) {
        return "/ywqwqmanage/ShConfirm?_ydhid=" + ydhid + "&_userid=" + userId + "&_billid=" + billId + "&_imagelist=" + imageList;
    }

    public static String getGps(String ydhid, String userId, String orgaId) {
        return "/ywqitemdata/getgpsposition?_ydhid=" + ydhid + "&_userid=" + userId + "&_orgaid=" + orgaId;
    }

    public static String getStatus(String ydhid, String userId) {
        return "/ywqWqApproval/OnBusinessStatus?_ydhid=" + ydhid + "&_userid=" + userId;
    }

    /**
     * gpsadd, gpscompany, fromadd, toadd and taskcontent are free text pasted in unencoded. Any
     * '&' in them must be encoded before the call, or the server receives a cut value and stray
     * keys.
     */
    public static String startBussiness(String ydhid, String userId, String gpsadd, String gpscompany, String orgaid, String fromadd, String toadd, String taskcontent) {
        return "/ywqwqmanage/OnBusiness?_ydhid=" + ydhid + "&_userid=" + userId + "&_gpsadd=" + gpsadd + "&_gpscompany=" + gpscompany + "&_orgaid=" + orgaid + "&_fromadd=" + fromadd + "&_toadd=" + toadd + "&_taskcontent=" + taskcontent;
    }

    /**
     * All fifteen arguments are strings, so counts and amounts such as tripnoteqty, tripexpenses
     * and days arrive already formatted. Each becomes the key with the same lowercase name plus a
     * leading underscore, in argument order.
     */
    public static String endBussiness(String ydhid, String userId, String billid, String triptool, String tripnoteqty, String tripexpenses,
                                      String hotelnoteqty, String hotelexpenses, String trafficnoteqty, String trafficexpenses, String otheritem,
                                      String othernoteqty, String otherexpenses, String days, String taskresult) {
        return "/ywqWqApproval/OnBusinessEnd?_ydhid=" + ydhid + "&_userid=" + userId + "&_billid=" + billid + "&_triptool=" + triptool
                + "&_tripnoteqty=" + tripnoteqty + "&_tripexpenses=" + tripexpenses + "&_hotelnoteqty=" + hotelnoteqty
                + "&_hotelexpenses=" + hotelexpenses + "&_trafficnoteqty=" + trafficnoteqty + "&_trafficexpenses=" + trafficexpenses
                + "&_otheritem=" + otheritem + "&_othernoteqty=" + othernoteqty + "&_otherexpenses=" + otherexpenses + "&_days=" + days
                + "&_taskresult=" + taskresult;
    }

    public static String getAttendance(String ydhid, String userId, String httpUrl) {
        return "/ywqwqmanage/KqGetData?_ydhid=" + ydhid + "&_userid=" + userId + "&_httpurl=" + httpUrl;
    }

    public static String getPhoto(String ydhid, String userId, String username, String httpUrl) {
        return "/ywqWqApproval/PhotoRecordList?_ydhid=" + ydhid + "&_userid=" + userId + "&_username=" + username + "&_httpurl=" + httpUrl;
    }

    /**
     * id is an int and goes last. _userid comes after _username and _date rather than right after
     * _ydhid.
     */
    public static String getLocation(String ydhid, String userId, String username, String date, int id) {
        return "/ywqWqManage/GetUserPosition?_ydhid=" + ydhid + "&_username=" + username + "&_date=" + date + "&_userid=" + userId + "&_id=" + id;
    }

    /**
     * _httpurl is written before _userid here, the reverse of most siblings.
     */
    public static String getAllLocation(String ydhid, String userId, String httpUrl) {
        return "/ywqWqManage/GetAllUserPosition?_ydhid=" + ydhid + "&_httpurl=" + httpUrl + "&_userid=" + userId;
    }

    public static String getSelectPeople(String ydhid, String userId, String type, String httpUrl) {
        return "/ywqwqmanage/getqueryuserlist?_ydhid=" + ydhid + "&_userid=" + userId + "&_type=" + type + "&_httpurl=" + httpUrl;
    }

    /**
     * memo is free text and curentryid is a string, both inserted unencoded.
     */
    public static String setAttendanceRemark(String ydhid, String userId, String curentryid, String memo) {
        return "/ywqwqmanage/KqSetMemo?_ydhid=" + ydhid + "&_userid=" + userId + "&_curentryid=" + curentryid + "&_memo=" + memo;
    }

    /**
     * Upload address for one picture, posted as the multipart part "image". The server answers
     * with an ImageSuccessBean whose url is the stored file's relative path.
     */
    public static String setAttendanceImage(String ydhid) {
        return "/ywqwqmanage/KqUploadImage?_ydhid=" + ydhid;
    }

    /**
     * Records one attendance entry (签到 / 签退, or "-1" for 临时考勤) at the given position. The
     * address and memo are free text, so the caller encodes them first.
     */
    public static String submitAttendance(String ydhid, String userId, String curentryid, String gpsadd, String x, String y, String imageurl, String memo) {
        return "/ywqwqmanage/KqRegister?_ydhid=" + ydhid + "&_userid=" + userId + "&_curentryid=" + curentryid + "&_gpsadd=" + gpsadd + "&_x=" + x + "&_y=" + y + "&_imageurl=" + imageurl + "&_memo=" + memo;
    }

    public static String sendTaskDetail(String ydhid, String userId, String interid, String httpUrl) {
        return "/ywqwqtask/taskdetail?_ydhid=" + ydhid + "&_userid=" + userId + "&_interid=" + interid + "&_httpurl=" + httpUrl;
    }

    public static String receiverTaskDetail(String ydhid, String userId, String billid, String httpUrl) {
        return "/ywqwqtask/TaskGet?_ydhid=" + ydhid + "&_userid=" + userId + "&_billid=" + billid + "&_httpurl=" + httpUrl;
    }

    public static String cancalTask(String ydhid, String userId, String billid) {
        return "/ywqwqtask/TaskDel?_ydhid=" + ydhid + "&_userid=" + userId + "&_billid=" + billid;
    }

    /**
     * 确认任务状态
     */
    public static String submitTask(String ydhid, String userId, String billid, String context) {
        // context is free text placed last in the query without encoding.
        return "/ywqwqtask/TaskOk?_ydhid=" + ydhid + "&_userid=" + userId + "&_billid=" + billid + "&_context=" + context;
    }

    public static String getWorkReportDetail(String ydhid, String interid) {
        return "/ywqwqmanage/DailyReportDetail?_ydhid=" + ydhid + "&_interid=" + interid;
    }

    /**
     * context is free text and comes before the coordinates, so an unencoded '&' in it would also
     * split off part of the value ahead of _x and _y.
     */
    public static String postWorkReport(String ydhid, String userId, String context, String x, String y) {
        return "/ywqwqmanage/DailyReport?_ydhid=" + ydhid + "&_userid=" + userId + "&_context=" + context + "&_x=" + x + "&_y=" + y;
    }

    public static String isShowXs(String ydhid, String userId) {
        return "/ywqwqmanage/ywqOrgaVisitShowLowerLevel?_ydhid=" + ydhid + "&_userid=" + userId;
    }

    /**
     * Uses the same endpoint as the five-argument getCustomerList, but without the _organame key.
     */
    public static String getCustomerVist(String ydhid, String userId, String date, String empName) {
        return "/ywqwqmanage/ywqOrgaVisitList?_ydhid=" + ydhid + "&_userid=" + userId + "&_date=" + date + "&_empname=" + empName;
    }

    /**
     * Overloaded by argument count. This five-argument form shares getCustomerVist's endpoint and
     * adds _organame, while the two-argument form below goes to a different endpoint altogether.
     */
    public static String getCustomerList(String ydhid, String userId, String date, String empName, String orgaName) {
        return "/ywqwqmanage/ywqOrgaVisitList?_ydhid=" + ydhid + "&_userid=" + userId + "&_date=" + date + "&_empname=" + empName + "&_organame=" + orgaName;
    }

    public static String getCustomerList(String ydhid, String userId) {
        return "/ywqwqmanage/ywqOrgaVisitEmpList?_ydhid=" + ydhid + "&_userid=" + userId;
    }

    /**
     * id is an int placed last. date and empName travel as strings, as in the list calls on the
     * same prefix.
     */
    public static String delVisitHistory(String ydhid, String userId, String date, String empName, int id) {
        return "/ywqwqmanage/ywqOrgaVisitListDel?_ydhid=" + ydhid + "&_userid=" + userId + "&_date=" + date + "&_empname=" + empName + "&_id=" + id;
    }

    public static String addRoute(String ydhid, String userId, String date, String empName, String route) {
        return "/ywqwqmanage/ywqOrgaVisitAddRoute?_ydhid=" + ydhid + "&_userid=" + userId + "&_date=" + date + "&_empname=" + empName + "&_route=" + route;
    }

    public static String getVisitStatistics(String ydhid, String userId, String date) {
        return "/ywqwqmanage/ywqOrgaVisitTotal?_ydhid=" + ydhid + "&_userid=" + userId + "&_date=" + date;
    }

    /**
     * conditionString is one caller-built string inserted raw. pageNo is an int, and the two dates
     * are strings in whatever format the caller used.
     */
    public static String costdetail2(String ydhid, String userId, String fromDate, String toDate, int pageNo, String conditionString) {
        return "/ywqreportsale/cnexpenselist?_ydhid=" + ydhid + "&_userid=" + userId + "&_fromdate=" + fromDate +
                "&_todate=" + toDate + "&_pageno=" + pageNo + "&_conditionstring=" + conditionString;
    }

    /**
     * trantype is an int here, unlike the string trantype of the billing methods. totalfield and
     * totalvalue are strings written last.
     */
    public static String detailtable(String ydhid, String userId, String fromDate, String toDate, int pageNo,
                                     String conditionString, int trantype, String totalfield, String totalvalue) {
        return "/ywqreportsale/billmxb?_ydhid=" + ydhid + "&_userid=" + userId + "&_fromdate=" + fromDate + "&_todate=" + toDate
                + "&_pageno=" + pageNo + "&_conditionstring=" + conditionString + "&_trantype=" + trantype
                + "&_totalfield=" + totalfield + "&_totalvalue=" + totalvalue;
    }

    /**
     * Sends no _userid; vipId and pageno are ints printed in decimal.
     */
    public static String integralexchange(String ydhid, int vipId, int pageno, String httpUrl) {
        return "/ywqVip/jfexgoods?_ydhid=" + ydhid + "&_vipid=" + vipId + "&_pageno=" + pageno + "&_httpurl=" + httpUrl;
    }

    public static String integralselect(String ydhid, int vipId, int pageno) {
        return "/ywqVip/vipjfmxb?_ydhid=" + ydhid + "&_vipid=" + vipId + "&_pageno=" + pageno;
    }

    /**
     * The last key is always the fixed pair "_device=A", whatever the arguments. data carries the
     * caller's whole payload as one unencoded query value.
     */
    public static String submitIngegral(String ydhid, int vipId, String data) {
        return "/ywqVip/jfexgoodssave?_ydhid=" + ydhid + "&_vipid=" + vipId + "&_data=" + data + "&_device=A";
    }

    public static String accountBalance(String ydhid, String userId, String date) {
        return "/ywqreportsale/cncashbal?_ydhid=" + ydhid + "&_userid=" + userId + "&_date=" + date;
    }

    public static String getCostomerList(String ydhid, String userId) {
        return "/ywqreportsale/cnacctlist?_ydhid=" + ydhid + "&_userid=" + userId;
    }

    /**
     * acctName is free text inserted without encoding, between the date range and the int pageNo.
     */
    public static String cashJournal(String ydhid, String userId, String fromDate, String toDate, String acctName, int pageNo) {
        return "/ywqreportsale/cncashrjz?_ydhid=" + ydhid + "&_userid=" + userId + "&_fromdate=" + fromDate +
                "&_todate=" + toDate + "&_acctname=" + acctName + "&_pageno=" + pageNo;
    }

    public static String getRouteList(String ydhid, String userId, String empName) {
        return "/ywqwqmanage/ywqOrgaVisitRouteList?_ydhid=" + ydhid + "&_userid=" + userId + "&_empname=" + empName;
    }

    public static String unVisitList(String ydhid, String userId, String date, String saler) {
        return "/ywqwqmanage/ywqOrgaVisitCancel?_ydhid=" + ydhid + "&_userid=" + userId + "&_date=" + date + "&_saler=" + saler;
    }

    /**
     * This is the one builder whose query starts with _orgaid rather than _ydhid. parentid is a
     * String here, while getGoodsClass takes it as an int.
     */
    public static String getCicSecondUrl(String orgaid, String httpUrl, String parentid, String ydhid) {
        return "/goodsgroup/GoodsGroupCase2?_orgaid=" + orgaid + "&_httpurl=" + httpUrl + "&_parentid=" + parentid + "&_ydhid=" + ydhid;
    }

    public static String getGoodsClass(String ydhid, String userId, String itemclassid, int parentid) {
        return "/ywqitemdata/ItemGroupCase2?_ydhid=" + ydhid + "&_userid=" + userId + "&_itemclassid=" + itemclassid + "&_parentid=" + parentid;
    }

    /**
     * gpsadd is free text. x and y are strings written last, as in the other position-carrying
     * calls.
     */
    public static String getCustomerVistId(String ydhid, String userId, String orgaId, String date, String gpsadd, String x, String y) {
        return "/ywqwqmanage/ywqOrgaVisitStarting?_ydhid=" + ydhid + "&_userid=" + userId + "&_orgaid=" + orgaId
                + "&_date=" + date + "&_gpsadd=" + gpsadd + "&_x=" + x + "&_y=" + y;
    }

    public static String getCustomerVistList(String ydhid, String interid) {
        return "/ywqwqmanage/ywqOrgaVisit?_ydhid=" + ydhid + "&_interid=" + interid;
    }

    public static String getCustomerVistImage(String ydhid, String interid, String visitentryid, String httpUrl) {
        return "/ywqVisitManager/VisitDoingGet?_ydhid=" + ydhid + "&_interid=" + interid + "&_visitentryid=" + visitentryid + "&_httpurl=" + httpUrl;
    }

    /**
     * msbh is the only non-string argument and is converted with "" + msbh. The other eleven
     * values are stored as given, including nulls.
     */
    public static Map<String, String> postImage(String ydhid, String httpUrl, String userId, String interid, String visitentryid, String imagelist, String memo, String pp, String goodsname, String cxtype, String cxresult, int msbh) {
        Map<String, String> params = new HashMap<>();
        params.put("_ydhid", ydhid);
        params.put("_userid", userId);
        params.put("_httpurl", httpUrl);
        params.put("_interid", interid);
        params.put("_visitentryid", visitentryid);
        params.put("_imagelist", imagelist);
        params.put("_memo", memo);
        params.put("_pp", pp);
        params.put("_goodsname", goodsname);
        params.put("_cxtype", cxtype);
        params.put("_cxresult", cxresult);
        params.put("_msbh", "" + msbh);
        return params;
    }

    public static String completevist(String ydhid, String interid) {
        return "/ywqwqmanage/ywqOrgaVisitClose?_ydhid=" + ydhid + "&_interid=" + interid;
    }

    /**
     * No _userid is sent. orderbillid and trantype are strings written after _interid.
     */
    public static String bindId(String ydhid, String interid, String orderbillid, String trantype) {
        return "/ywqVisitManager/VisitOrderSet?_ydhid=" + ydhid + "&_interid=" + interid + "&_orderbillid=" + orderbillid + "&_trantype=" + trantype;
    }

    public static String customerBranch(String ydhid, String userId, String orgaId) {
        return "/ywqbill/GetOrgaBranch?_ydhid=" + ydhid + "&_userid=" + userId + "&_orgaid=" + orgaId;
    }

    public static String departMenth(String ydhid, String userId, String trantype) {
        return "/ywqbill/GetDeptList?_ydhid=" + ydhid + "&_userid=" + userId + "&_trantype=" + trantype;
    }

    public static String getPlanVist(String ydhid, String userId, String date) {
        return "/ywqwqmanage/ywqOrgaVisitPlan?_ydhid=" + ydhid + "&_userid=" + userId + "&_date=" + date;
    }

    public static String getTaskAddCustomer(String ydhid, String userId, String httpurl) {
        return "/ywqwqtask/ywqselectuser?_ydhid=" + ydhid + "&_userid=" + userId + "&_httpurl=" + httpurl;
    }

    public static String getVistAddCustomer(String ydhid, String userId, String date, String empName) {
        return "/ywqwqmanage/ywqOrgaVisitPlanAddOrga?_ydhid=" + ydhid + "&_userid=" + userId + "&_date=" + date + "&_empname=" + empName;
    }

    /**
     * orgaidlist packs several ids into one string value; the separator is whatever the caller
     * used.
     */
    public static String getVistAddCustomerSubmit(String ydhid, String userId, String orgaidlist, String date, String empName) {
        return "/ywqwqmanage/ywqOrgaVisitPlanAddOrgaConfirm?_ydhid=" + ydhid + "&_userid=" + userId + "&_orgaidlist=" + orgaidlist + "&_date=" + date + "&_empname=" + empName;
    }

    /**
     * Sends the same three keys as deleteVist, with no _userid; only the endpoint tells the two
     * calls apart.
     */
    public static String isVist(String ydhid, String orgaId, String date) {
        return "/ywqwqmanage/ywqOrgaVisitTemp?_ydhid=" + ydhid + "&_orgaid=" + orgaId + "&_date=" + date;
    }

    public static String deleteVist(String ydhid, String orgaId, String date) {
        return "/ywqwqmanage/ywqOrgaVisitPlanDel?_ydhid=" + ydhid + "&_orgaid=" + orgaId + "&_date=" + date;
    }

    /**
     * bussiness, leave and otherApply take the same eight strings and write the same eight keys in
     * the same order. They differ only in endpoint, so filter values built for one list fit the
     * others.
     */
    public static String bussiness(String ydhid, String userId, String year, String month, String deptname, String emp, String pageno, String httpurl) {
        return "/ywqWqApproval/OnBusinessList?_ydhid=" + ydhid + "&_userid=" + userId + "&_year=" + year + "&_month=" + month + "&_deptname=" + deptname + "&_emp=" + emp + "&_pageno=" + pageno + "&_httpurl=" + httpurl;
    }

    public static String leave(String ydhid, String userId, String year, String month, String deptname, String emp, String pageno, String httpurl) {
        return "/ywqWqApproval/LeaveList?_ydhid=" + ydhid + "&_userid=" + userId + "&_year=" + year + "&_month=" + month + "&_deptname=" + deptname + "&_emp=" + emp + "&_pageno=" + pageno + "&_httpurl=" + httpurl;
    }

    public static String otherApply(String ydhid, String userId, String year, String month, String deptname, String emp, String pageno, String httpurl) {
        return "/ywqWqApproval/OthersAskForList?_ydhid=" + ydhid + "&_userid=" + userId + "&_year=" + year + "&_month=" + month + "&_deptname=" + deptname + "&_emp=" + emp + "&_pageno=" + pageno + "&_httpurl=" + httpurl;
    }

    public static String goBussinessList(String ydhid, String userId) {
        return "/ywqWqApproval/OnBusinessRepareList?_ydhid=" + ydhid + "&_userid=" + userId;
    }

    public static String goBussiness(String ydhid, String userId, String billid) {
        return "/ywqWqApproval/OnBusiness?_ydhid=" + ydhid + "&_userid=" + userId + "&_billid=" + billid;
    }

    /**
     * Two overloads share this name, and both take only strings, so the argument count alone picks
     * the endpoint. This three-argument form is keyed by interid and reaches OnBusinessDetail. The
     * four-argument form further down is keyed by billid plus userId and reaches
     * OnBusinessAskForDetail.
     */
    public static String bussinessDetail(String ydhid, String interid, String httpurl) {
        return "/ywqWqApproval/OnBusinessDetail?_ydhid=" + ydhid + "&_interid=" + interid + "&_httpurl=" + httpurl;
    }

    /**
     * costDetail, the four-argument bussinessDetail, leaveDetail and otherDetail write the same
     * four keys in the same order, on different endpoints.
     */
    public static String costDetail(String ydhid, String userId, String billid, String httpurl) {
        return "/ywqWqApproval/ExpensesAskForDetail?_ydhid=" + ydhid + "&_userid=" + userId + "&_billid=" + billid + "&_httpurl=" + httpurl;
    }

    public static String bussinessDetail(String ydhid, String userId, String billid, String httpurl) {
        return "/ywqWqApproval/OnBusinessAskForDetail?_ydhid=" + ydhid + "&_userid=" + userId + "&_billid=" + billid + "&_httpurl=" + httpurl;
    }

    public static String leaveDetail(String ydhid, String userId, String billid, String httpurl) {
        return "/ywqWqApproval/LeaveAskForDetail?_ydhid=" + ydhid + "&_userid=" + userId + "&_billid=" + billid + "&_httpurl=" + httpurl;
    }

    public static String otherDetail(String ydhid, String userId, String billid, String httpurl) {
        return "/ywqWqApproval/OthersAskForDetail?_ydhid=" + ydhid + "&_userid=" + userId + "&_billid=" + billid + "&_httpurl=" + httpurl;
    }

    /**
     * Returns exactly the same path as cancalBussinessApply for the same arguments. Nothing in the
     * URL marks which kind of request is being cancelled.
     */
    public static String cancalCostApply(String ydhid, String userId, String billid) {
        return "/ywqWqApproval/ApprovalCancel?_ydhid=" + ydhid + "&_userid=" + userId + "&_billid=" + billid;
    }

    public static String cancalBussinessApply(String ydhid, String userId, String billid) {
        return "/ywqWqApproval/ApprovalCancel?_ydhid=" + ydhid + "&_userid=" + userId + "&_billid=" + billid;
    }

    /**
     * agree and memo are strings written last. memo is free text and needs encoding by the caller.
     */
    public static String auditCostApply(String ydhid, String userId, String billid, String agree, String memo) {
        return "/ywqWqApproval/ApprovalCheck?_ydhid=" + ydhid + "&_userid=" + userId + "&_billid=" + billid + "&_agree=" + agree + "&_memo=" + memo;
    }

    /**
     * Returns a new HashMap of string values, so x and y keep exactly the text the caller passed.
     */
    public static Map<String, String> postCameraRemind(String ydhid, String userId, String remark, String imageList, String gpsAdd, String x, String y) {
        Map<String, String> params = new HashMap<>();
        params.put("_ydhid", ydhid);
        params.put("_userid", userId);
        params.put("_remark", remark);
        params.put("_imagelist", imageList);
        params.put("_gpsadd", gpsAdd);
        params.put("_imagelist", imageList);
        params.put("_x", x);
        params.put("_y", y);
        return params;
    }

    /**
     * userIdList is stored as one entry, so several ids travel inside a single value.
     */
    public static Map<String, String> addTask(String ydhid, String userId, String dotime, String orgaId, String userIdList, String task) {
        Map<String, String> params = new HashMap<>();
        params.put("_ydhid", ydhid);
        params.put("_userid", userId);
        params.put("_dotime", dotime);
        params.put("_orgaid", orgaId);
        params.put("_useridlist", userIdList);
        params.put("_task", task);
        return params;
    }

    /**
     * Takes no arguments and returns only the path with a bare '?'. Any text appended directly
     * becomes the query string, as with costSubmit, leaveSubmit and otherSubmit.
     */
    public static String bussinessSubmit() {
        return "/ywqwqapproval/OnBusinessAsk?";
    }

    public static String costSubmit() {
        return "/ywqwqapproval/ExpensesAskForSave?";
    }

    public static String leaveSubmit() {
        return "/ywqwqapproval/LeaveAskFor?";
    }

    public static String otherSubmit() {
        return "/ywqwqapproval/OthersAskFor?";
    }

    /**
     * A whole URL, not a path: the map service's reverse geocoding of location ("lat,lng" as the
     * caller joins it), answered as GetAddressBean.
     */
    public static String getAddress(String location) {
        // output=json is fixed before location, and no other keys are added here.
        return "https://restapi.amap.com/v3/geocode/regeo?output=json&location=" + location;
    }
}
