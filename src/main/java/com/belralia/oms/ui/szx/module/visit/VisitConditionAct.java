/*
 * Opens the visit-query filter screen and turns key/value filter maps into lists of
 * ConditionSubmitVo. action packs its arguments into Intent extras and starts the screen for a
 * result. refreshCondition writes map values onto a cached condition list and returns that list as
 * JSON. getCondition requests the condition definitions for a bill type, builds a submit entry for
 * each map key that matches a definition's FName, and passes both lists to a CallBack.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.app.Activity;
import android.content.Intent;

import com.belralia.oms.ui.szx.adapter.ConditionVo;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.bill.vo.BillSearchConditionVo;
import com.belralia.oms.ui.szx.module.order.vo.ConditionSubmitVo;
import com.belralia.oms.ui.szx.module.search.ConditionAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 拜访查询的筛选条件页
 */
public class VisitConditionAct extends ConditionAct {

    /**
     * queryType goes in twice, as the page title and as the query type. cacheKey travels under the
     * "billType" extra.
     */
    public static void action(String currentDate, String queryType, int cacheKey, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, VisitConditionAct.class);
        intent.putExtra("currentDate", currentDate);
        intent.putExtra("title", queryType);
        intent.putExtra("queryType", queryType);
        intent.putExtra("billType", cacheKey);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Updates cacheList in place and then serializes it. Every entry whose FName equals a map key
     * takes that key's value, entries with no matching key keep their old value, and keys with no
     * matching entry are dropped. Example: entries FDate=a and FEmp=b with the map {FDate: c} give
     * FDate=c and FEmp=b.
     */
    public static String refreshCondition(List<ConditionSubmitVo> cacheList, Map<String, String> nowCondition) {
        for (String key : nowCondition.keySet()) {
            for (int i = 0; i < cacheList.size(); i++) {
                ConditionSubmitVo initVo = cacheList.get(i);
                if (initVo.getFName().equals(key)) {
                    initVo.setFValue(nowCondition.get(key));
                }
            }
        }

        return GsonUtils.getInstance().toJson(cacheList);
    }

    /**
     * 获取筛选条件，并按 map 中的字段生成提交用的条件列表
     */
    public static void getCondition(final Map<String, String> map, int billType, final CallBack callBack) {
        OkHttpHelper.request(Api.billHzbCondition(billType), new NetCallBack<ResponseVo<BillSearchConditionVo>>() {
            @Override
            public void doSuccess(ResponseVo<BillSearchConditionVo> data) {
                List<ConditionSubmitVo> result = new ArrayList<>();
                List<ConditionVo> fValue1 = data.getData().getFValue1();
                // The output follows the map's key order, not the order of the definitions, and a
                // key matched by several definitions yields several entries.
                for (String k : map.keySet()) {
                    for (int i = 0; i < fValue1.size(); i++) {
                        ConditionVo conditionVo = fValue1.get(i);
                        if (conditionVo.getFName().equals(k)) {
                            // FName 只取引用类型为 10 或 1 的条件
                            if ("FName".equals(k) && conditionVo.getFRefClassID() != 10 && conditionVo.getFRefClassID() != 1) {
                                // Only the key literally named FName is filtered. For example,
                                // with two FName definitions whose FRefClassID is 2 and 10, only
                                // the one with 10 becomes an entry, while every other key accepts
                                // any FRefClassID.
                                continue;
                            }
                            ConditionSubmitVo vo = new ConditionSubmitVo();
                            vo.setFDataType(conditionVo.getFDataType());
                            vo.setFAials(conditionVo.getFAials());
                            vo.setFName(conditionVo.getFName());
                            vo.setFValue(map.get(k));
                            result.add(vo);
                        }
                    }
                }
                callBack.initCondition(result, fValue1);
            }
        });
    }

    public interface CallBack {
        void initCondition(List<ConditionSubmitVo> initList, List<ConditionVo> result);
    }
}
