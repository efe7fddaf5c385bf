/*
 * Builds relative server request paths for bill handling: loading and clearing a bill's goods,
 * reading and changing quantities, prices and attribute rows, saving, listing, printing, changing
 * bill status, reports, visit and photo records, and payments. Each method joins a fixed path to
 * "_"-prefixed parameters. The two attribute values usrDef1 and usrDef2 are encoded with the
 * one-argument URLEncoder.encode in most methods. changeQty escapes only "#", getHasBuy and
 * getHasBuyGoods encode names as UTF-8, and all other values are appended as given. No state is
 * kept, and the returned strings are sent by the caller.
 */
package com.belralia.oms.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Has only static methods and no fields, so every builder is independent of call order.
 */
public class DocumentAPI {
	/**
	 * 获取订货单的明细
	 * 
	 * @param ydhId
	 * @param orgaId
	 * @param userId
	 * @param tranType
	 * @param url
	 * @return
	 */
	public static String getDocumentDetail(String ydhId, String orgaId, String userId, String tranType, String url) {
		// url is appended unencoded under _httpurl, after _trantype.
		return "/ywqBill/GetOrderData" + "?_ydhid=" + ydhId + "&_orgaid=" + orgaId + "&_userid=" + userId
				+ "&_trantype=" + tranType + "&_httpurl=" + url;
	}
	/**
	 * 打印
	 *
	 * @param ydhId
	 * @param userId
	 * @param tranType
	 * @param billId
	 * @return
	 */
	public static String println(String ydhId, String userId, String tranType, String billId) {
		// Only builds the getprintbilldata path with the bill id; it writes nothing to any output.
		return "/ywqBill/getprintbilldata" + "?_ydhid=" + ydhId + "&_userid=" + userId
				+ "&_trantype=" + tranType+ "&_billid=" + billId;
	}

	/**
	 * 订货单转单据，清空单据的明细列表信息
	 * 
	 * @param ydhId
	 * @param orgaId
	 * @param userId
	 * @param tranType
	 * @return
	 */
	public static String clearDocumentDetail(String ydhId, String orgaId, String userId, String tranType) {
		return "/ywqBill/ClearGoods" + "?_ydhid=" + ydhId + "&_orgaid=" + orgaId + "&_userid=" + userId
				+ "&_trantype=" + tranType;
	}

	/**
	 * 删除单据中的商品
	 * 
	 * @param ydhId
	 * @param orgaId
	 * @param userId
	 * @param itemId
	 * @param usrDef1
	 * @param usrDef2
	 * @param tranType
	 * @param preSend
	 * @param preSendType
	 * @return
	 */
	public static String deleteDocument(String ydhId, String orgaId, String userId, String itemId, String usrDef1,
			String usrDef2, String tranType, String preSend, String preSendType) {
		// usrDef1 and usrDef2 pass through the one-argument URLEncoder.encode, which uses the
		// platform default charset and throws NullPointerException on null, so both must be
		// non-null; preSend is sent as _presend here.
		return "/ywqBill/DelGoods" + "?_ydhid=" + ydhId + "&_orgaid=" + orgaId + "&_userid=" + userId + "&_itemid="
				+ itemId + "&_usrdef1=" + URLEncoder.encode(usrDef1) + "&_usrdef2=" + URLEncoder.encode(usrDef2) + "&_trantype=" + tranType
				+ "&_presend=" + preSend + "&_presendtype=" + preSendType;
	}

	/**
	 * 设置数量，体积，重量
	 * 
	 * @param ydhId
	 * @param orgaId
	 * @param itemId
	 * @param usrDef1
	 * @param usrDef2
	 * @param tranType
	 * @param httpUrl
	 * @param userId
	 * @param preSend
	 * @param preSendType
	 * @param stockId
	 * @return
	 */
	public static String getInputNum(String ydhId, String orgaId, String itemId, String usrDef1,
			String usrDef2, String tranType, String httpUrl, String userId, String preSend, String preSendType, int stockId) {
		// Uses the same attribute encoding as deleteDocument, but preSend goes out under
		// _getpresend; stockId is an int written in decimal.
		return "/ywqBill/goodsinfo" + "?_ydhid=" + ydhId + "&_orgaid=" + orgaId + "&_itemid=" + itemId
				+ "&_usrdef1=" + URLEncoder.encode(usrDef1) + "&_usrdef2=" + URLEncoder.encode(usrDef2) + "&_trantype=" + tranType + "&_httpurl=" + httpUrl + "&_userid="
				+ userId + "&_getpresend=" + preSend + "&_presendtype=" + preSendType + "&_stockid=" + stockId;
	}

	/**
	 * 获取库存量
	 * 
	 * @param orgaId
	 * @param itemId
	 * @param usrDef1
	 * @param usrDef2
	 * @param ydhId
	 * @return
	 */

	public static String getStocky(String orgaId, String itemId, String usrDef1,
			String usrDef2, String ydhId) {
		// The path starts with /goodsinfo rather than /ywqBill, and ydhId is written last in the
		// query; usrDef1 and usrDef2 must be non-null for URLEncoder.
		return "/goodsinfo/goodsgetstockqty" + "?_orgaid=" + orgaId + "&_itemid=" + itemId + "&_usrdef1="
				+ URLEncoder.encode(usrDef1) + "&_usrdef2=" + URLEncoder.encode(usrDef2) + "&_ydhid=" + ydhId;
	}

	/**
	 * 获取商品的单位，获取商品
	 * 
	 * @param itemId
	 * @param orgaId
	 * @param usrDef1
	 * @param usrDef2
	 * @param buyQty
	 * @param ydhId
	 * @return
	 */
	public static String getUnitList(String itemId, String orgaId, String usrDef1,
			String usrDef2, String buyQty, String ydhId) {
		// buyQty is appended unencoded, between the encoded attributes and ydhId.
		return "/goodsinfo/GetUnitList" + "?_itemid=" + itemId + "&_orgaid=" + orgaId + "&_usrdef1="
				+ URLEncoder.encode(usrDef1) + "&_usrdef2=" + URLEncoder.encode(usrDef2) + "&_buyqty=" + buyQty + "&_ydhid="
				+ ydhId;
	}

	/**
	 * 商品的新价
	 * 
	 * @param ydhId
	 * @param orgaId
	 * @param itemId
	 * @param usrDef1
	 * @param usrDef2
	 * @param userId
	 * @param tranType
	 * @param stockId
	 * @param preSend
	 * @param preSendType
	 * @return
	 */

	public static String getNewPrice(String ydhId, String orgaId, String itemId, String usrDef1,
			String usrDef2, String userId, String tranType, int stockId, String preSend, String preSendType) {
		// Sends the same keys as getInputNum except _httpurl, in a different order, with userId
		// before _trantype.
		return "/ywqBill/GoodsAttribData" + "?_ydhid=" + ydhId + "&_orgaid=" + orgaId + "&_itemid=" + itemId
				+ "&_usrdef1=" + URLEncoder.encode(usrDef1) + "&_usrdef2=" + URLEncoder.encode(usrDef2) + "&_userid=" + userId + "&_trantype="
				+ tranType + "&_stockid=" + stockId + "&_getpresend=" + preSend + "&_presendtype=" + preSendType;
	}

	/**
	 * 获取已选择单据的列表
	 * 
	 * @param ydhId
	 * @param orgaId
	 * @param itemId
	 * @param tranType
	 * @return
	 */

	public static String getUsrDefDataList(String ydhId, String orgaId, String itemId, String tranType) {
		// getUsrDefDataList and clearUsrDefDataList take identical arguments and build identical
		// queries; only the path differs.
		return "/ywqBill/GetUsrDefDataList" + "?_ydhid=" + ydhId + "&_orgaid=" + orgaId + "&_itemid=" + itemId
				+ "&_trantype=" + tranType;
	}

	/**
	 * 清除数据
	 * 
	 * @param ydhId
	 * @param orgaId
	 * @param itemId
	 * @param tranType
	 * @return
	 */
	public static String clearUsrDefDataList(String ydhId, String orgaId, String itemId, String tranType) {
		return "/ywqBill/DeleteGoods" + "?_ydhid=" + ydhId + "&_orgaid=" + orgaId + "&_itemid=" + itemId + "&_trantype="
				+ tranType;
	}

	/**
	 * 查询数量
	 *
	 * @param ydhId
	 * @param orgaId
	 * @param itemId
	 * @param usrDef1
	 * @param usrDef2
	 * @param tranType
	 * @param stockId
	 * @return
	 */
	public static String getQty(String ydhId, String orgaId, String itemId, String usrDef1,
			String usrDef2, String tranType, int stockId) {
		// Builds the same query as getInputNum minus _httpurl, _userid and the presend keys,
		// ending with the int stockId.
		return "/ywqBill/GetQty" + "?_ydhid=" + ydhId + "&_orgaid=" + orgaId + "&_itemid=" + itemId + "&_usrdef1="
				+ URLEncoder.encode(usrDef1) + "&_usrdef2=" + URLEncoder.encode(usrDef2) + "&_trantype=" + tranType + "&_stockid=" + stockId;
	}

	/**
	 * 删除数据
	 * 
	 * @param ydhId
	 * @param orgaId
	 * @param itemId
	 * @param usrDef1
	 * @param usrDef2
	 * @param tranType
	 * @return
	 */
	public static String delUsrDefDataList(String ydhId, String orgaId, String itemId, String usrDef1,
			String usrDef2, String tranType) {
		// Identifies one attribute row by itemId plus the encoded usrDef1 and usrDef2, unlike
		// clearUsrDefDataList, which sends only itemId.
		return "/ywqBill/DelGoodsAttrib" + "?_ydhid=" + ydhId + "&_orgaid=" + orgaId + "&_itemid=" + itemId
				+ "&_usrdef1=" + URLEncoder.encode(usrDef1) + "&_usrdef2=" + URLEncoder.encode(usrDef2) + "&_trantype=" + tranType;
	}

	/**
	 * 修改数量
	 *
	 * @param ydhId
	 * @param orgaId
	 * @param itemId
	 * @param usrDef1
	 * @param usrDef2
	 * @param qty
	 * @param tranType
	 * @return
	 */
	public static String changeQty(String ydhId, String orgaId, String itemId, String usrDef1,
			String usrDef2, String qty, String tranType) {
		// The attribute values are not passed to URLEncoder here; only each "#" is replaced by
		// "%23", so "A#1" becomes "A%231" and all other characters stay as typed, and a null
		// usrDef1 or usrDef2 throws NullPointerException from replace.
		return "/ywqBill/SaveQty" + "?_ydhid=" + ydhId + "&_orgaid=" + orgaId + "&_itemid=" + itemId + "&_usrdef1="
				+ usrDef1.replace("#", "%23") + "&_usrdef2=" + usrDef2.replace("#", "%23") + "&_qty=" + qty + "&_trantype=" + tranType;
	}

	/**
	 * 历史调价
	 * 
	 * @param ydhId
	 * @param orgaId
	 * @param itemId
	 * @return
	 */
	public static String getHistory(String ydhId, String orgaId, String itemId) {
		return "/ywqBill/GetHistoryPrice" + "?_ydhid=" + ydhId + "&_orgaid=" + orgaId + "&_itemid=" + itemId;
	}

	/**
	 * 存储数量
	 *
	 * @return
	 */
	public static String saveInputNum() {
		// Returns only the path and "?", so the values to save are supplied by the caller.
		return "/ywqBill/savegoods" + "?";
	}

	/**
	 * 保存订单
	 *
	 * @return
	 */
	public static String saveOrder() {
		// Like saveInputNum, no parameters are added.
		return "/ywqBill/Savebill" + "?";
	}
	/**
	 * 单据搜索
	 * 
	 * @param ydhId
	 * @param tranType
	 * @param fromDate
	 * @param toDate
	 * @param pageNo
	 * @param userId
	 * @param fkdType
	 * @param onlyRead
	 * @param conditionString
	 * @return
	 */
	public static String getDocumentSearch(String ydhId, String tranType, String fromDate, String toDate, String pageNo,
			String userId, String fkdType, String onlyRead, String conditionString) {
		// fromDate, toDate and conditionString are appended unencoded, in this order after
		// _trantype.
		return "/ywqBill/BillList" + "?_ydhid=" + ydhId + "&_trantype=" + tranType + "&_fromdate=" + fromDate + "&_todate="
				+ toDate + "&_pageno=" + pageNo + "&_userid=" + userId + "&_fkdtype=" + fkdType + "&_onlyread="
				+ onlyRead + "&_conditionstring=" + conditionString;
	}

	/**
	 * srcStatus is an int written as _status; the goods name is the only encoded value.
	 */
	public static String getHasBuy(String ydhId, String userId, String orgaId, String name, String pageNo, int srcStatus) {

		try {
			// Replaces the parameter with its UTF-8 encoding before the path is built; a null name
			// makes URLEncoder throw NullPointerException.
			name = URLEncoder.encode(name,"utf-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 support is required of every Java platform, so this branch is not expected to
			// run; if it did, name would stay unencoded.
			e.printStackTrace();
		}
		return "/ywqreportsale/OrgaSaleFx" + "?_ydhid=" + ydhId + "&_userid=" + userId + "&_orgaid=" + orgaId + "&_goodsname=" + name + "&_pageno=" + pageNo + "&_status=" + srcStatus;
	}

	public static String getHasBuyGoods(String ydhId, String userId, String orgaName, String goodsName, String pageNo, int srcStatus) {
		try {
			// Both names are encoded in one try block, so if the first call threw, goodsName would
			// be left unencoded as well.
			orgaName = URLEncoder.encode(orgaName,"utf-8");
			goodsName = URLEncoder.encode(goodsName,"utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "/ywqreportsale/GoodsSaleFx" + "?_ydhid=" + ydhId + "&_userid=" + userId + "&_organame=" + orgaName + "&_goodsname=" + goodsName + "&_pageno=" + pageNo + "&_status=" + srcStatus;
	}

	public static String getCamera(String ydhId, String userId, String userName,String httpUrl,String fromDate,String toDate,int pageNo) {
		// pageNo is an int here, unlike the String page numbers of the other list builders.
		return "/ywqWqApproval/PhotoRecordList" + "?_ydhid=" + ydhId + "&_userid=" + userId + "&_username=" + userName + "&_httpurl=" + httpUrl + "&_fromdate=" + fromDate + "&_todate="+toDate+"&_pageno=" + pageNo;
	}

	public static String getRecode(String ydhId, String userId, String name, String year, String period, String onlyAbnormal,String httpUrl, String pageNo) {
		// name is sent under _empname, and onlyAbnormal and httpUrl are appended as given.
		return "/ywqwqmanage/kqrprecordlist"+ "?_ydhid=" + ydhId + "&_userid=" + userId + "&_empname=" + name + "&_year=" + year
				+ "&_period=" + period + "&_onlyabnormal=" + onlyAbnormal+ "&_httpurl=" + httpUrl + "&_pageno="+pageNo;
	}

	public static String getVistList(String ydhId, String saler, String date, String httpUrl, String pageNo,String visitType) {
		// Filters visits by saler; compare getVistListByCustomer, which filters by orgaName and
		// writes date last.
		return "/ywqwqmanage/ywqorgavisitreport_ordersaler" + "?_ydhid=" + ydhId + "&_saler=" + saler + "&_date=" + date
				+ "&_httpurl=" + httpUrl + "&_pageno=" + pageNo+ "&_visittype=" +visitType;
	}
	/*根据经销商 查询访店记录*/
	public static String getVistListByCustomer(String ydhId, String orgaName, String httpUrl, String pageNo, String visitType,String date) {
		return "/ywqwqmanage/ywqOrgaVisitReport_OrderOrga" + "?_ydhid=" + ydhId + "&_organame=" + orgaName + "&_httpurl=" + httpUrl
				+ "&_pageno=" + pageNo+ "&_visittype=" +visitType+ "&_date=" +date;
	}
	/* 经销商头像 */
	public static String getCustomerIcon(String ydhId,  String orgaName, String httpUrl) {
		return "/ywqwqmanage/ywqOrgaVisitOrgaImage" + "?_ydhid=" + ydhId + "&_organame=" + orgaName + "&_httpurl=" + httpUrl;
	}

	public static String getChurnAnalysis(String ydhId,String user,String dayDef, String selectItem, String name, String sales,String pageNo, String rela) {
		// dayDef goes out as _days, selectItem as _fxorder, name as _fxvalue and sales as _saler,
		// all unencoded.
		return "/ywqreportsale/OrgaLostFx" + "?_ydhid=" + ydhId + "&_userid=" + user + "&_days=" + dayDef
				+ "&_fxorder=" + selectItem + "&_fxvalue=" + name+ "&_saler=" + sales+ "&_pageno=" + pageNo+ "&_rela=" + rela;
	}

	public static String setDocument(String ydhId, String tranType, String userId, String billId, String operType) {
		// operType is sent as _opertype, and userId is written last.
		return "/ywqBillPublic/handlebill"+ "?_ydhid=" + ydhId + "&_trantype=" + tranType + "&_billid=" + billId
				+ "&_opertype=" + operType+ "&_userid=" + userId;
	}

	public static String editDocument(String ydhId, String tranType, String userId, String billId) {
		return "/ywqBill/editbill"+ "?_ydhid=" + ydhId + "&_trantype=" + tranType+ "&_userid=" + userId+ "&_billid=" + billId;
	}

	/**
	 * This overload targets /ywqBill and adds flag as _type.
	 */
	public static String QueryBillType(String ydhId, String userId,int flag) {
		return "/ywqBill/QueryBillType"+ "?_ydhid=" + ydhId + "&_userid=" + userId+ "&_type=" + flag;
	}

	/**
	 * The two-argument overload targets /ywqbilldata and sends no _type, so choosing an overload
	 * changes the endpoint, not just a default.
	 */
	public static String QueryBillType(String ydhId, String userId) {
		return "/ywqbilldata/QueryBillType"+ "?_ydhid=" + ydhId + "&_userid=" + userId;
	}

	public static String QueryCarNoList(String ydhId, String userId) {
		return "/lsdelivery/CarNoList"+ "?_ydhid=" + ydhId + "&_userid=" + userId;
	}

	public static String QueryBillStruct(String ydhId, String userId,String billType,int flag) {
		// billType is sent under _trantype and flag under _type.
		return "/ywqBillData/billliststruct"+ "?_ydhid=" + ydhId + "&_userid=" + userId+"&_trantype=" + billType+"&_type=" + flag;
	}

	public static String getMoneyData(String ydhId, String billNo ) {
		return "/ywqBill/getbillpaymentinfo"+ "?_ydhid=" + ydhId + "&_billno=" + billNo;
	}

	/**
	 * 促销赠品：满足促销组的可选赠品
	 */
	public static String GetZpData(String groupId, String httpUrl, String amount, String bzkAmount, String ydhId) {
		// ydhId is the last parameter but the first value in the query; amount and bzkAmount are
		// strings appended as given.
		return "/ywqBill/GetZpData" + "?_ydhid=" + ydhId + "&_groupid=" + groupId + "&_amount=" + amount
				+ "&_bzkamount=" + bzkAmount + "&_httpurl=" + httpUrl;
	}

	/**
	 * 扫码收款
	 */
	public static String getMoneyPayment(String ydhId, String userId, String tranType, String interId, String payMode,
			String amount, String authCode) {
		// payMode, amount and authCode are all appended unencoded, after _interid.
		return "/ywqBill/billpayment" + "?_ydhid=" + ydhId + "&_userid=" + userId + "&_trantype=" + tranType
				+ "&_interid=" + interId + "&_paymode=" + payMode + "&_amount=" + amount + "&_authcode=" + authCode;
	}
}
