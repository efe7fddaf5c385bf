/*
 * Builds relative server request paths, each with its query string, for item data, stock, goods
 * images, device use, user profile and home-page endpoints. Each public method joins a fixed path
 * to "_"-prefixed parameters in a fixed order. Ids, numbers and URLs are appended exactly as
 * given. Search terms, memos, user names, passwords, info and conditions go through encode first.
 * Nothing is sent and no state is kept, so the methods can be called in any order. encode is
 * package-visible, and CommonAPI also uses it for its search and goods-name values.
 */
package com.belralia.oms.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Has only static methods and no fields, so no instance is needed and calls never affect one
 * another.
 */
public class DataAPI {

	/**
	 * Percent-encodes a query value as UTF-8 through URLEncoder, so a space becomes "+" and "#"
	 * becomes "%23"; for example "a b#1" gives "a+b%231".
	 */
	static String encode(String value) {
		// A null value is returned as null, which the builders then append as the literal text
		// "null" through string concatenation.
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return value;
		}
	}
	
	/**
	 * 获取商品的最顶级分类，分组。
	 * 
	 * @param ydhId
	 * @param userId
	 * @param itemClassId
	 * 
	 * @return
	 */

	public static String getGroup(String ydhId, String userId, String itemClassId) {
		return "/ywqitemdata/ItemGroupCase1" + "?_ydhid=" + ydhId + "&_userid=" + userId + "&_itemclassid="
				+ itemClassId;
	}

	/**
	 * 获取商品信息。
	 * 
	 * @param ydhId
	 * @param userId
	 * @param itemClassId
	 * @param groupId
	 * @param searchValue
	 * @param pageNo
	 * 
	 * @return
	 */
	public static String getGoods(String ydhId, String userId, String itemClassId, String groupId, String searchValue,
                                  String pageNo) {
		// Only searchValue is encoded; for example itemClassId 1, groupId 5, searchValue "tea cup"
		// and pageNo 2 end the path with
		// "_itemclassid=1&_groupid=5&_searchvalue=tea+cup&_pageno=2".
		return "/ywqitemdata/ItemData" + "?_ydhid=" + ydhId + "&_userid=" + userId + "&_itemclassid=" + itemClassId
				+ "&_groupid=" + groupId + "&_searchvalue=" + encode(searchValue) + "&_pageno=" + pageNo;
	}

	/**
	 * 通过经销商获取商品信息。
	 * 
	 * @param ydhId
	 * @param userId
	 * @param orgaId
	 * @param goodId
	 * @param search
	 * @param pageNo
	 * @param tranTypeId
	 * 
	 * @return
	 */

	public static String getGoodsData(String ydhId, String userId, String orgaId, String goodId, String search, String pageNo, String tranTypeId) {
		// goodId is sent under the key _goodsgroupid and tranTypeId under _trantype; search is the
		// only encoded value.
		return "/ywqitemdata/GoodsData" + "?_ydhid=" + ydhId + "&_userid=" + userId + "&_orgaid=" + orgaId
				+ "&_goodsgroupid=" + goodId + "&_searchvalue=" + encode(search) + "&_pageno=" + pageNo + "&_trantype=" + tranTypeId;
	}

	/**
	 * 按分组获取商品的下级分组。
	 * 
	 * @param ydhId
	 * @param userId
	 * @param itemClassId
	 * @param parentId
	 * 
	 * @return
	 */
	public static String getClassification(String ydhId, String userId, String itemClassId, String parentId) {
		// Sends the same query as getGroup with _parentid added at the end.
		return "/ywqitemdata/ItemGroupCase2" + "?_ydhid=" + ydhId + "&_userid=" + userId + "&_itemclassid="
				+ itemClassId + "&_parentid=" + parentId;
	}

	/**
	 * 获取商品的基本资料以供编辑
	 * 
	 * @param ydhId
	 * @param userId
	 * @param itemClassId
	 * @param itemId
	 * @param groupId
	 * @param copyItem
	 * 
	 * @return
	 */
	public static String getEditItem1(String ydhId, String userId, String itemClassId, String itemId, String groupId,
			int copyItem) {
		// copyItem is an int written in decimal, so 1 gives "_copyitem=1".
		return "/ywqBaseitem/GetEditItem" + "?_ydhid=" + ydhId + "&_userid=" + userId + "&_itemclassid=" + itemClassId
				+ "&_itemid=" + itemId + "&_groupid=" + groupId + "&_copyitem=" + copyItem;
	}

	/**
	 * 修改，增加商品
	 *
	 * @return
	 */
	public static String saveAddData() {
		// Returns only the path and a bare "?", with no parameters, so whatever the save needs has
		// to be supplied by the caller.
		return "/ywqitemdata/SaveItem" + "?";
	}



	/**
	 * 获取商品的价格
	 * 
	 * @param ydhId
	 * @param userId
	 * @param itemId
	 * 
	 * @return
	 */
	public static String getChangePrice(String ydhId, String userId, String itemId) {
		// Takes the same parameters as CommonAPI.getSearchGoodsPrice and targets the same endpoint
		// name, but under the /ywqitemdata path.
		return "/ywqitemdata/GetGoodsPriceList" + "?_ydhid=" + ydhId +
				"&_userid=" + userId + "&_itemid=" + itemId;
	}

	/**
	 * 保存商品的价格
	 *
	 * @return
	 */
	public static String savePrice() {
		// Like saveAddData, only the path and "?" are returned.
		return "/ywqitemdata/SetGoodsPrice" + "?";
	}

	/**
	 * Short form of the ten-argument overload: rowKey is empty and all six int ids are 0, so the
	 * query ends
	 * "_rowkey=&_billid=0&_trantype=0&_orgaid=0&_orgabranchid=0&_unitentryid=0&_stockid=0".
	 */
	public static String getStockey(String ydhID, String userID,String g_id) {
	    return getStockey(ydhID,userID,"",g_id,0,0,0,0,0,0);
    }


	/**
	 * 获取商品的库存
	 * 
	 * @param ydhId
	 * @param userId
	 * @param rowKey
	 * @param itemId
	 * 
	 * @return
	 */
	public static String getStockey(String ydhId, String userId, String rowKey, String itemId,
							 int billid,int trantype,int orgaid,int orgabranchid, int unitentryid, int stockid) {
		// The six int ids follow _rowkey in decimal and in this fixed order; rowKey and itemId are
		// appended unencoded.
		return "/ywqBaseItem/GetStockQty" + "?_ydhid=" + ydhId + "&_userid=" + userId + "&_itemid=" + itemId + "&_rowkey=" + rowKey+
			   "&_billid=" + billid+"&_trantype=" + trantype+"&_orgaid=" + orgaid+"&_orgabranchid=" + orgabranchid+ "&_unitentryid=" + unitentryid+"&_stockid=" + stockid;
	}

	/**
	 * 获取仓库信息
	 *
	 * @param ydhId
	 * @param userId
	 * @param rowKey
	 * @param stockName
	 * @param itemId
	 * @return
	 */
	public static String getStockeDetails(String ydhId, String userId, String rowKey, String stockName, String itemId,
									   int billid,int trantype,int orgaid,int orgabranchid) {
		// Takes the same ids as getStockey apart from unitentryid and stockid, and adds stockName,
		// unencoded, under _stockname.
		return "/ywqBaseItem/GetStockInUse" + "?_ydhid=" + ydhId + "&_userid=" + userId + "&_itemid=" + itemId + "&_rowkey=" + rowKey+
				"&_stockname=" + stockName + "&_billid=" + billid+"&_trantype=" + trantype+"&_orgaid=" + orgaid+"&_orgabranchid=" + orgabranchid;
	}

	/**
	 * 获取商品的价格筛选
	 * 
	 * @param ydhId
	 * @param userId
	 * @param itemClassId
	 * 
	 * @return
	 */
	public static String getMenuData(String ydhId, String userId, String itemClassId) {
		return "/ywqitemdata/GetItemGrant" + "?_ydhid=" + ydhId + "&_userid=" + userId + "&_itemclassid="
				+ itemClassId;
	}

	/**
	 * 判断界面是不是最后一层了。
	 * 
	 * @param ydhId
	 * @param userId
	 * @param parentId
	 * 
	 * @return
	 */

	public static String getExitClass(String ydhId, String userId, String parentId) {
		// parentId is sent under the key _itemclassid, so the server receives it in the item-class
		// slot.
		return "/ywqitemdata/ItemExistsGroup" + "?_ydhid=" + ydhId + "&_userid=" + userId + "&_itemclassid="
				+ parentId;
	}

	/**
	 * 
	 * @param ydhId
	 * @param userId
	 * @param orgaId
	 *            经销商id
	 * @param goodId
	 *            商品id
	 * @param tranType
	 *            跟踪类型
	 * @param stockId
	 *            仓库id
	 * @param bzkPrice
	 *            标准价
	 * @param price
	 *            订货价
	 * @param qty
	 *            数量
	 * @param sdyhbillid
	 *            信用标识
	 * @param cxtypeid
	 *            促销标识
	 * @return
	 */
	public static String goodsbuy(String ydhId, String userId, String orgaId, int goodId, String tranType, int stockId,
			double bzkPrice, double price, String qty, int sdyhbillid, int cxtypeid) {
		// bzkPrice and price are turned into text by Double.toString, so 12.5 gives "12.5", 10
		// gives "10.0", and 10 million or more prints in exponent form such as "1.0E7"; qty is a
		// string appended as given.
		return "/ywqBill/savegoods1" + "?_ydhid=" + ydhId + "&_userid=" + userId + "&_orgaid=" + orgaId + "&_itemid="
				+ goodId + "&_trantype=" + tranType + "&_stockid=" + stockId + "&_bzkprice=" + bzkPrice + "&_price="
				+ price + "&_qty=" + qty + "&_sdyhbillid=" + sdyhbillid + "&_cxtypeid=" + cxtypeid;
	}

	public static String deleteData(String ydhId, String userId, String itemId, String itemClassId) {
		// The arguments come in as itemId then itemClassId, but the query writes _itemclassid
		// first.
		return "/ywqitemdata/DelItem" + "?_ydhid=" + ydhId + "&_userid=" + userId + "&_itemclassid=" + itemClassId
				+ "&_itemid=" + itemId;
	}

	public static String getgpsposition(String ydhId, String userId, String orgaId) {
		// orgaId is written before userId in the query, the reverse of the parameter order.
		return "/ywqitemdata/getgpsposition" + "?_ydhid=" + ydhId + "&_orgaid=" + orgaId + "&_userid=" + userId;
	}

	public static String setgpsposition(String ydhId, String orgaId, String x, String y) {
		// The coordinates x and y are appended exactly as passed, with no encoding or number
		// formatting.
		return "/ywqitemdata/setgpsposition" + "?_ydhid=" + ydhId + "&_orgaid=" + orgaId + "&_x=" + x + "&_y=" + y;
	}


	public static String getOpenYdh(String ydhId, String orgaId) {
		return "/ywqitemdata/GetYdhUseStatus" + "?_ydhid=" + ydhId + "&_orgaid=" + orgaId;
	}

	public static String setOpen(String ydhId, String orgaId, String value, String machine) {
		// value goes out as _inuse and machine as _machine.
		return "/ywqitemdata/setydhUseMachine" + "?_ydhid=" + ydhId + "&_orgaid=" + orgaId + "&_inuse=" + value + "&_machine=" + machine;
	}

	public static String changeRemark(String ydhId, String orgaId, String value, String content, String machine) {
		// Uses the same keys as setOpen plus _memo, placed before _machine; only content is
		// encoded.
		return "/ywqitemdata/setydhUseMemo" + "?_ydhid=" + ydhId + "&_orgaid=" + orgaId + "&_inuse=" + value
				+ "&_memo=" + encode(content)+"&_machine=" + machine;
	}

	public static String submit(String ydhId, String orgaId, String value, String username, String pass) {
		// username and pass are the only encoded values; a null one is written as "null" because
		// encode returns null.
		return "/ywqitemdata/setydhusestatus" + "?_ydhid=" + ydhId + "&_orgaid=" + orgaId + "&_inuse=" + value
				+ "&_username=" + encode(username) + "&_pwd=" + encode(pass);
	}

	public static String getProductImage(String ydhId, String itemId,String userId ,String url) {
		return "/ywqitemdata/GetGoodsImage"+"?_ydhid="+ydhId+"&_itemid="+itemId+"&_userid="+userId+"&_httpurl="+url;

	}
	public static String askJoinOrga(String ydhId, String userId, String url) {
		return "/ywqitemdata/askjoinorga"+"?_ydhid="+ydhId+"&_userid="+userId+"&_httpurl="+url;

	}

	public static String deleteImage(String ydhId, String itemId,String imageId ,String userId) {
		return "/ywqitemdata/DelGoodsImage" + "?_ydhid=" + ydhId + "&_itemid=" + itemId + "&_id=" + imageId +"&_userid=" + userId;
	}

	/**
	 * idList is appended as one unencoded string.
	 */
	public static String moveImage(String ydhId, String idList) {
		return "/ywqitemdata/SetGoodsImageOrder" + "?_ydhid=" + ydhId + "&_idlist=" + idList;
	}

	public static String getGrantSetYdh(String ydhId, String userId) {
		return "/ywqitemdata/GetGrantSetYdh" + "?_ydhid=" + ydhId + "&_userid=" + userId;
	}

	public static String getMyMessage(String ydhId , String userId ,String url) {
		return "/ywqitemdata/getmyinfo"+"?_ydhid="+ydhId+"&_userid="+userId+"&_httpurl="+url;
	}

	public static String setMyMessage(String ydhId , String userId, String info ,int type) {
		// info is encoded, and type is an int written in decimal.
		return "/ywqitemdata/setmyinfo"+"?_ydhid="+ydhId+"&_userid="+userId+"&_info="+encode(info)+"&_type="+type;
	}

	public static String getIcon(String ydhId , String userId, String url) {
		return "/ywqwqmanage/EmpImage"+"?_ydhid="+ydhId+"&_userid="+userId+"&_httpurl="+url;
	}

	public static String changePass(String ydhId , String userId, String password, String oldPassword) {
		// Both the new and the old password go through encode.
		return "/ywqloginpage/modifypwd"+"?_ydhid="+ydhId+"&_userid="+userId+"&_newpwd="+encode(password)+"&_oldpwd="+encode(oldPassword);
	}

	/**
	 *
	 * @param ydhId
	 * @param userId
	 *            用户ID
	 * @param moudleId
	 *            模块ID
	 * @return
	 */
	public static String getFunctionList(String ydhId, String userId, String moudleId) {
		// Sends the same parameters as CommonAPI.getFunction, including the constant _device=A,
		// but to /ywqHomePage/FunctionList.
		return "/ywqHomePage/FunctionList" + "?_ydhid=" + ydhId + "&_userid=" + userId
				+ "&_moudleid=" + moudleId + "&_device=A";

	}

	public static String getCommonPageFunction(String ydhId, String url, String userId) {
		return "/ywqHomePage/GetCommonPageFunction"+"?_ydhid="+ydhId+"&_httpurl="+url+"&_userid="+userId;

	}

	/**
	 * 店面位置
	 *
	 * @param ydhId
	 * @param userId
	 * @param condition
	 *            查询条件
	 * @return
	 */
	public static String getOrgaPosition(String ydhId, String userId, String condition) {
		// condition is the only value that is encoded.
		return "/ywqHomePage/getorgaposition" + "?_ydhid=" + ydhId + "&_userid=" + userId
				+ "&_condition=" + encode(condition);
	}

	/**
	 * 销售（price）
	 * @param ydhId
	 * @param userId
	 * @param deptId
	 *            部门ID
	 * @return
	 */
	public static String getSalePanelTotal(String ydhId, String userId, int deptId) {
		// deptId is an int written in decimal; getSalePanelTrend sends an identical query to a
		// different path.
		return "/ywqHomePage/getsalepaneltotal" + "?_ydhid=" + ydhId + "&_userid=" + userId
				+ "&_deptid=" + deptId;
	}

	/**
	 * 销售（price） 图表
	 *
	 * @param ydhId
	 * @param userId
	 * @param deptId
	 *            部门ID
	 * @return
	 */
	public static String getSalePanelTrend(String ydhId, String userId, int deptId) {
		return "/ywqHomePage/GetSalePanelTrend" + "?_ydhid=" + ydhId + "&_userid=" + userId
				+ "&_deptid=" + deptId;
	}
}
