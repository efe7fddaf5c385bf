package com.belralia.oms.api;

public class CommonAPI {
	
	/**
	 * 通用功能列表
	 * 
	 * @param ydhId
	 * @param userId
	 * @param moudleId
	 * @return
	 */
	public static String getFunction(String ydhId, String userId, String moudleId) {
		return "/ywqtoppage/getfunctionlist" + "?_ydhid=" + ydhId + "&_userid=" + userId
				+ "&_moudleid=" + moudleId + "&_device=A";

	}
	/**
	 * 获取商品单位等信息
	 * 
	 * @param ydhId
	 * @param orgaId 
	 * @param itemid
	 * @return
	 */
	public static String getGoodsUnitAndExchange(String ydhId,String orgaId,String itemid) {
		return "/ywqitemdata/GetGoodsUnitAndExchange"+"?_ydhid="+ydhId+"&_orgaid="+orgaId+"&_itemid="+itemid;
	}

	/**
	 * 查询商品价格列表
	 * 
	 * @param ydhId
	 * @param userId
	 * @param itemId
	 * @return
	 */
	public static String getSearchGoodsPrice(String ydhId, String userId,
			String itemId) {
		return "/ywqtoppage/GetGoodsPriceList" + "?_ydhid=" + ydhId
				+ "&_userid=" + userId + "&_itemid=" + itemId;
	}

	/**
	 * 查询商品销售分析
	 * 
	 * @param ydhId
	 * @param userId
	 * @param itemId
	 * @return
	 */
	public static String getSearchGoodsSale(String ydhId, String userId,
			String itemId) {
		return "/ywqTopPage/GoodsSaleFx" + "?_ydhid=" + ydhId + "&_userid="
				+ userId + "&_itemid=" + itemId;
	}

	/**
	 * 查询搜索结果
	 * 
	 * @param ydhId
	 * @param userId
	 * @param itemClassId
	 * @param searchValue
	 * @return
	 */
	public static String getSearchResult(String ydhId, String userId,
			String itemClassId, String searchValue) {
		return "/ywqTopPage/SearchData" + "?_ydhid=" + ydhId + "&_userid="
				+ userId + "&_itemclassid=" + itemClassId + "&_searchvalue="
				+ DataAPI.encode(searchValue);
	}

	/**
	 * 查询商品的进货销售
	 * 
	 * @param ydhId
	 * @param userId
	 * @param goodId
	 * @param type
	 * @param pageNo
	 * @return
	 */
	public static String getGoodsBuy(String ydhId, String userId,
			String goodId, String type, String pageNo) {
		return "/ywqTopPage/GoodsJhXs" + "?_ydhid=" + ydhId + "&_userid="
				+ userId + "&_itemid=" + goodId + "&_type=" + type + "&_pageno="
				+ pageNo;
	}

	/**
	 * 查询经销商购货明细
	 * 
	 * @param ydhId
	 * @param userId
	 * @param sortId
	 * @param goodsGroupName
	 * @param pageNo
	 * @return
	 */
	public static String getBuyMx(String ydhId, String userId, String sortId,
			String goodsGroupName, String pageNo) {
		return "/ywqTopPage/OrgaBuyMx" + "?_ydhid=" + ydhId + "&_userid="
				+ userId + "&_orgaid=" + sortId + "&_goodsname="
				+ DataAPI.encode(goodsGroupName) + "&_pageno=" + pageNo;
	}

	/**
	 * 查询选中的经销商的购货历史
	 * 
	 * @param ydhId
	 * @param userId
	 * @param orgaId
	 * @param pageNo
	 * @return
	 */
	public static String getBuyBill(String ydhId, String userId, String orgaId,
			String pageNo) {
		return "/ywqTopPage/OrgaBuyBill" + "?_ydhid=" + ydhId + "&_userid="
				+ userId + "&_orgaid=" + orgaId + "&_pageno=" + pageNo;
	}

	/**
	 * 查询选中的经销商的销售分析
	 * 
	 * @param ydhId
	 * @param userId
	 * @param orgaId
	 * @return
	 */
	public static String getSearchCustomerSale(String ydhId, String userId,
			String orgaId) {
		return "/ywqTopPage/OrgaSaleFx" + "?_ydhid=" + ydhId + "&_userid="
				+ userId + "&_orgaid=" + orgaId;
	}

	/**
	 * 获得单据明细
	 * 
	 * @param ydhId
	 * @param userId
	 * @param tranType
	 * @param billID
	 * @return
	 */
	public static String getReportDetail(String ydhId, String userId,
			String tranType, String billID) {
		return "/ywqBillPublic/BillDetail" + "?_ydhid=" + ydhId + "&_userid="
				+ userId + "&_trantype=" + tranType + "&_billid=" + billID;
	}

	/**
	 * 获得费用报销单明细
	 * 
	 * @param ydhId
	 * @param userId
	 * @param billID
	 * @return
	 */
	public static String getCostDetail(String ydhId, String userId, String billID) {
		return "/ywqBill/ExpBillDetail" + "?_ydhid=" + ydhId + "&_userid="
				+ userId + "&_billid=" + billID;
	}

	/**
	 * 获得上一张或下一张单据
	 * 
	 * @param ydhId
	 * @param userId
	 * @param tranType
	 * @param billID
	 * @param side
	 * @return
	 */
	public static String getReportBill(String ydhId, String userId,
			String tranType, String billID, String side) {
		return "/ywqBillPublic/getnextprevbillid" + "?_ydhid=" + ydhId
				+ "&_userid=" + userId + "&_trantype=" + tranType + "&_billid="
				+ billID + "&_type=" + side;
	}

	/**
	 * 获得单据的状态
	 * 
	 * @param ydhId
	 * @param userId
	 * @param tranType
	 * @param billID
	 * @return
	 */
	public static String getReportBillStatus(String ydhId, String userId,
			String tranType, String billID) {
		return "/ywqbill/getbilleditstatus" + "?_ydhid=" + ydhId + "&_userid="
				+ userId + "&_trantype=" + tranType + "&_billid=" + billID;
	}
	
	/**
	 * 设为常用
	 * 
	 * @param ydhId
	 * @param userId
	 * @param functionId
	 * @param type
	 * @return
	 */
	public static String getCommonUse(String ydhId, String userId,
			String functionId, String type) {
		return "/ywqtoppage/setcommonuse" + "?_ydhid=" + ydhId + "&_userid="
				+ userId + "&_functionid=" + functionId + "&_type=" + type;
	}

	/**
	 * 速查基本信息
	 * 
	 * @param ydhId
	 * @param userId
	 * @param baseType 基类型1客户2商品3供货商4业务员6仓库
	 * @param itemId
	 * @return
	 */
	public static String getSearchGoodsInfo(String ydhId, String userId,
			String baseType, String itemId) {
		return "/ywqTopPage/BaseInfo" + "?_ydhid=" + ydhId + "&_userid="
				+ userId + "&_basetype=" + baseType + "&_itemid=" + itemId;
	}
	
}
