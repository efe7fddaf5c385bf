/*
 * Reads numbers out of text views and edit fields, steps and tests edit-field values, and trims
 * trailing decimal zeros. It also serializes bean lists to JSON array strings and reads two on/off
 * flags from the configuration cached by DataStorage. The view readers use Double.parseDouble, so
 * any non-numeric text other than the handled placeholders throws NumberFormatException. Each list
 * serializer returns an empty string for a null or empty list.
 */
package com.belralia.oms.utils.yzfutils;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.oms.bean.CommonlyBean;
import com.belralia.oms.bean.GoodCheck2;
import com.belralia.oms.bean.JfExGoodsDataModel;
import com.belralia.oms.bean.SearchBean;
import com.belralia.oms.bean.TestBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *         类介绍：字符串工具
 */
public class StringUtil {


	/**
	 * 
	 * getViewNum(从控件中获取数字)
	 */
	public static double getViewNum(View view) {
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString().toString();
			// An empty field, or one holding only '.', '-' or '+', counts as 0 instead of reaching
			// parseDouble.
			if ("".equals(text) || ".".equals(text) || "-".equals(text)||"+".equals(text)) {
				return 0;
			} else {
				return Double.parseDouble(text);
			}
		} else if (view instanceof EditText) {
			String text = ((EditText) view).getText().toString().trim();
			if ("".equals(text) || ".".equals(text)) {
				return 0;
			} else {
				return Double.parseDouble(text);
			}
		}
		return 0;
	}
	
	/**
	 * 指定控件控件 进行加减法 暂时用于修改edittext值的地
	 * 
	 * @param view
	 * @param addOrSub
	 * @return
	 */
	public static String addOrSub(View view, int addOrSub) {
		// The cast throws ClassCastException for any view that is not an EditText.
		String text = ((EditText) view).getText().toString().trim();
		if ("".equals(text) || ".".equals(text)) {
			// An empty field, or one holding only '.', starts from 0, so the step itself becomes
			// the value, e.g. "1".
			return addOrSub + "";
		} else {
			// The int sum is computed before the string append, so text "5" with addOrSub -1 gives
			// 4, returned as "4". parseInt throws NumberFormatException unless the cleaned text is
			// a whole number.
			return Integer.parseInt(DecimalUtil.subDotZero(text)) + addOrSub + "" ;
		}

	}
	/**
	 * 指定控件的值是不是整数，暂时用于判断edittext目前的值是不是小数
	 * @param view
	 * @return true 是整数
	 */
	public static boolean isIntNum(View view) {
		if (view instanceof EditText) {
			String text = ((EditText) view).getText().toString().trim();
			// Only a '.' marks a decimal, so empty text counts as an integer.
			return text.contains(".") ? false : true;
		}
		return false;
	}

	
	/**
	 * 将一串字符串去掉最后面的一串0，如0.11300形成0.113的样子
	 * @param s
	 * @return
	 */
	public static String subDotZero(String s) {
		// indexOf > 0 limits trimming to text whose dot comes after the first character, so "100"
		// keeps its zeros and ".500" is left as is. The reluctant pattern must still reach the
		// end, so it removes the whole run of trailing zeros: "0.11300" becomes "0.113", and
		// "5.000" becomes "5." and then "5".
		if (s.indexOf(".") > 0) {
			// 去掉多余的0
			s = s.replaceAll("0+?$", "");
			// 如最后一位是.则去掉
			s = s.replaceAll("[.]$", "");
		}
		return s;
	}
	
	
	/**
	 * 将GoodCheck2 传来的数据转成json格式
	 * 
	 * @param list
	 * @return
	 */
	public static String listToJSONArrayListString(List<GoodCheck2> list) {
		JSONArray jsonArray = new JSONArray();
		JSONObject jsonObject = new JSONObject();
		// A null or empty list gives "" rather than "[]". A JSONException stops the loop, and the
		// objects added so far are returned.
		if (list == null || list.size() == 0) {
			return "";
		} else {
			try {
				for (int i = 0; i < list.size(); i++) {
					// A fresh object is built per item, so each array entry holds only that item's
					// fields.
					jsonObject = new JSONObject();
					GoodCheck2 item = list.get(i);
					jsonObject.put("FAcctID", item.getFAcctID());
					jsonObject.put("FAcctName", item.getFAcctName()); 
					jsonObject.put("FAmount", item.getFAmount());
					jsonArray.put(jsonObject);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return jsonArray.toString();
		}
	}
	
	/**
	 * 将JfExGoodsDataModel 传来的数据转成json格式
	 * 
	 * @param list
	 * @return
	 */
	public static String listToJSONArrayListStringIntegral(List<JfExGoodsDataModel> list) {
		JSONArray jsonArray = new JSONArray();
		JSONObject jsonObject = new JSONObject();
		// Same empty-list and error handling as listToJSONArrayListString, with six fields per
		// item.
		if (list == null || list.size() == 0) {
			return "";
		} else {
			try {
				for (int i = 0; i < list.size(); i++) {
					jsonObject = new JSONObject();
					JfExGoodsDataModel item = list.get(i);
					jsonObject.put("FItemID", item.getFItemID());
					jsonObject.put("FUseAuxUnit", item.getFUseAuxUnit());
					jsonObject.put("FExchange", item.getFExchange());
					jsonObject.put("FQty", item.getFQty());
					jsonObject.put("FJf", item.getFJf());
					jsonObject.put("FPrice", item.getFPrice());
					jsonArray.put(jsonObject);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return jsonArray.toString();
		}
	}

	/**
	 * 将TestBean 传来的数据转成json格式
	 * @param list
	 * @return
	 */
	public static String listToJSONArrayListStringXY(List<TestBean> list) {
		JSONArray jsonArray = new JSONArray();
		JSONObject jsonObject = new JSONObject();
		if (list == null || list.size() == 0) {
			return "";
		} else {
			try {
				for (int i = 0; i < list.size(); i++) {
					jsonObject = new JSONObject();
					TestBean item = list.get(i);
					jsonObject.put("FX", item.getFX());
					jsonObject.put("FY", item.getFY());
					jsonObject.put("FTime", item.getFTime());
					jsonArray.put(jsonObject);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return jsonArray.toString();
		}
	}
	

	/**
	 * 将查询参数中的AddTermBean 传来的数据转成json格式
	 * @param list
	 * @return
	 */
	public static String getAddTermBeanStrings(List<SearchBean.AddTermBean> list) {
		JSONArray jsonArray = new JSONArray();
		JSONObject jsonObject = new JSONObject();
		if (list == null || list.size() == 0) {
			return "";
		} else {
			try {
				for (int i = 0; i < list.size(); i++) {
					jsonObject = new JSONObject();
					SearchBean.AddTermBean addTermBean = list.get(i);
					jsonObject.put("FCaption", addTermBean.getFCaption());
					jsonObject.put("FRelation", addTermBean.getFRelation());
					jsonObject.put("FValue", addTermBean.getFValue());
					jsonObject.put("FLogin", addTermBean.getFLogin()); 
					jsonArray.put(jsonObject);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return jsonArray.toString();
		}
	}

	
	/**
	 * 
	 * getViewNum2(主要用于获取金钱，获取数字，特殊的要求是去掉 "收款前欠、付款前欠" 等字符串)，
	 * 比如控件读取的是"收款前欠：100.00"，获取数据是100.00
	 */
	public static double getViewNum2(View view) {
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString().toString();
			// Only the four prefixes written with the full-width colon '：' are removed; any other
			// label stays in the text passed to money2number.
			if (text.contains("收款前欠：") || text.contains("收款后欠：")||text.contains("付款前欠：") || text.contains("付款后欠：")) {
				text = text.replace("收款前欠：", "").replace("收款后欠：", "").replace("付款前欠：", "").replace("付款后欠：", "");
			}
			
			
			// This check runs after stripping, so a label with no amount yields 0.
			if ("".equals(text) || ".".equals(text)) {
				return 0;
			} else {
				return Double.parseDouble(BigDecimalUtils.money2number(text));
			}
		}
		return 0;
	}
	
	/**
	 * 是否开启商品分类多级
	 * @param context
	 * @return
	 */
	public static boolean isClassifityMulLevel(Context context) {
		if (context == null) {
			return false;
		} else {
			// Without cached configuration, the flag is off.
			CommonlyBean.CommonLyResult commonLyResult = DataStorage.getCommonLyResult(context);
			if (commonLyResult == null) {
				return false;
			}
			List<CommonlyBean.FConfigDataBean> fConfigData = commonLyResult.getFConfigData();
			for (int i = 0; i < fConfigData.size(); i++) {
				// The first entry with this key decides. Only the exact value "1" turns the flag
				// on, and a missing key means off.
				if ("WqItemGroupMuliLevel".equals(fConfigData.get(i).getFKey())) {
					return "1".equals(fConfigData.get(i).getFValue()) ? true : false;
				}
			}
			return false;
		}
	}
	
	/**
	 * 订货列表 是否录入数量，true为录入数量
	 * @param context
	 * @return
	 */
	public static boolean isGoodsListInputQty(Context context) {
		if (context == null) 
			return false;
	
		CommonlyBean.CommonLyResult commonLyResult = DataStorage.getCommonLyResult(context);
		if (commonLyResult == null) {
			return false;
		}
		List<CommonlyBean.FConfigDataBean> fConfigData = commonLyResult.getFConfigData();
		for (int i = 0; i < fConfigData.size(); i++) {
			// Same lookup as isClassifityMulLevel, keyed on WqGoodsListInputQty.
			if ("WqGoodsListInputQty".equals(fConfigData.get(i).getFKey())) {
				return "1".equals(fConfigData.get(i).getFValue()) ? true : false;
			}
		}
		return false;
	}

}
