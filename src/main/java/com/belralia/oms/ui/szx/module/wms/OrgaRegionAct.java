/*
 * Lets the user pick a route from server data grouped into tabs. action starts it for a result
 * with a type code. initPage requests the region data for that type and uses the group names as
 * tab titles. initTabFragment builds one OrgaRegionFra per title, and each one gets the full
 * region list.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.TabAct;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

public class OrgaRegionAct extends TabAct {

    private WmsVo.OrgaRegionPageData pageData;
    private int type;

    /**
     * The caller gets the chosen place under the extra "value" in onActivityResult for this
     * requestCode.
     */
    public static void action(int type, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, OrgaRegionAct.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public String[] initTabTitles() {
        return titles;
    }

    @Override
    public void initTabFragment() {
        for (String t : titles) {
            fragments.add(OrgaRegionFra.newInstance(t, pageData.getData()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that type is already set during the base setup; it is 0
        // when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_tab_viewpage_2;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "选择线路";
    }

    @Override
    public void initPage() {
        OkHttpHelper.request(Api.orgaRegion(type), new NetCallBack<ResponseVo<WmsVo.OrgaRegionPageData>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<WmsVo.OrgaRegionPageData> response) {
                pageData = response.getData();
                // With an empty group list, the existing titles array is kept.
                if (pageData.getGroup().size() > 0) {
                    titles = pageData.getGroup().toArray(new String[0]);
                }
                currentTabPosition = 0;
                // The base setup runs only after pageData and titles are assigned, because
                // initTabFragment dereferences pageData.
                OrgaRegionAct.super.initPage();
            }
        });
    }
}
