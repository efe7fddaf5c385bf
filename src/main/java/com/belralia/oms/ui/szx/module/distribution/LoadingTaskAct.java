/*
 * Loads the loading tasks grouped by key and shows one tab per group, each holding a
 * LoadingTaskFra with that group's list. initPage fetches the groups and turns the keys into tab
 * titles, and only then hands off to the base class. This order matters because initTabFragment
 * reads dataMap, which is null until the response arrives.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.os.Bundle;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.TabAct;
import com.belralia.oms.ui.szx.module.distribution.vo.LoadingTaskVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.util.List;
import java.util.Map;

public class LoadingTaskAct extends TabAct {

    private Map<String, List<LoadingTaskVo>> dataMap;

    @Override
    public String[] initTabTitles() {
        return titles;
    }

    @Override
    public void initTabFragment() {
        for (String s : titles) {
            fragments.add(LoadingTaskFra.newInstance(getType(), dataMap.get(s)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_tab_viewpage_2;
    }

    @Override
    protected String getTitleStr() {
        return "待装车";
    }

    @Override
    public void initPage() {
        OkHttpHelper.request(Api.loadDeliveryList(getType(), 0), new NetCallBack<ResponseVo<Map<String, List<LoadingTaskVo>>>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<Map<String, List<LoadingTaskVo>>> response) {
                dataMap = response.getData();
                // An empty response builds no tabs at all.
                if (dataMap.size() > 0) {
                    titles = new String[dataMap.size()];
                    int i = 0;
                    for (Map.Entry<String, List<LoadingTaskVo>> entry : dataMap.entrySet()) {
                        // Tab order follows the map's iteration order.
                        titles[i] = entry.getKey();
                        i++;
                    }
                    // The last group's tab is selected. For example, 3 groups gives position 2.
                    currentTabPosition = dataMap.size() - 1;
                    LoadingTaskAct.super.initPage();
                }
            }
        });
    }

    protected int getType() {
        // Type 1 is sent with the list request and passed to each fragment, which uses it for
        // labels, graying and the screen it opens.
        return 1;
    }
}
