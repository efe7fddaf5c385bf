/*
 * Shows a customer quick-lookup screen for one customer id. initHead loads the header with the
 * name, the receivable and credit balances and a navigation button. Five tab fragments, all built
 * from the same id, show bills, purchase details, purchase analysis, visits and profile. The
 * navigation and edit buttons start LocationAct and FilesDetailsAct for a result. onActResultOK
 * then reloads the header and tabs, first saving a new location to the server in the navigation
 * case.
 */
package com.belralia.oms.ui.szx.module.main.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.TabAct;
import com.belralia.oms.ui.szx.module.files.FilesDetailsAct;
import com.belralia.oms.ui.szx.module.files.LocationAct;
import com.belralia.oms.ui.szx.module.main.search.customer.AnalysisFra;
import com.belralia.oms.ui.szx.module.main.search.customer.BillFra;
import com.belralia.oms.ui.szx.module.main.search.customer.BuyDetailsFra;
import com.belralia.oms.ui.szx.module.main.search.customer.InfoFra;
import com.belralia.oms.ui.szx.module.main.search.customer.VisitFra;
import com.belralia.oms.ui.szx.module.main.search.vo.CustomerPageDataVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

public class SearchCustomerAct extends TabAct {

    /**
     * The id travels as the customerId extra; a missing extra is read back as 0.
     */
    public static void action(int customerId, Context context) {
        Intent intent = new Intent(context, SearchCustomerAct.class);
        intent.putExtra("customerId", customerId);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_navigation)
    TextView tvNavigation;

    @BindView(R.id.tv_credit)
    TextView tvCredit;

    private int customerId;

    /**
     * Stays null until the first initHead response arrives, which the navigation click checks for.
     */
    private CustomerPageDataVo.Data pageData;


    @Override
    protected String getTitleStr() {
        return "客户速查";
    }

    @Override
    protected int getContentView() {
        return R.layout.act_search_customer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so customerId is already set if the base class builds the tab
        // fragments during its own creation.
        customerId = getIntent().getIntExtra("customerId", 0);

        super.onCreate(savedInstanceState);

        initHead();
    }

    private void initHead() {
        OkHttpHelper.request(Api.orgaInfo(customerId), new NetCallBack<ResponseVo<CustomerPageDataVo.Data>>() {
            @Override
            public void doSuccess(ResponseVo<CustomerPageDataVo.Data> vo) {
                pageData = vo.getData();

                tvName.setText(pageData.getFOrgaName());
                tvCredit.setText(String.format("应收余额:%s    信用余额：%s", pageData.getFQkBal(), pageData.getFXyye()));

                // Coordinates of exactly 0,0 count as no saved location and turn the button grey
                // with the ic_location_3 icon; any other pair shows ic_location_2 in orange.
                if (pageData.getFGpsX() == 0 && pageData.getFGpsY() == 0) {
                    tvNavigation.setTextColor(Color.parseColor("#999999"));
                    tvNavigation.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_location_3), null, null, null);
                } else {
                    tvNavigation.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_location_2), null, null, null);
                    tvNavigation.setTextColor(Color.parseColor("#ffee7900"));
                }
            }
        });
    }

    @Override
    public void initTabFragment() {
        fragments.add(BillFra.newInstance(customerId));
        fragments.add(BuyDetailsFra.newInstance(customerId));
        fragments.add(AnalysisFra.newInstance(customerId));
        fragments.add(VisitFra.newInstance(customerId));
        fragments.add(InfoFra.newInstance(customerId));
    }

    @Override
    public String[] initTabTitles() {
        return new String[]{"单据", "购买明细", "购买分析", "拜访记录", "资料"};
    }

    @OnClick({R.id.tv_navigation, R.id.tv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_navigation:
                // Taps before the header has loaded are ignored, since the address and coordinates
                // come from pageData.
                if (pageData == null) {
                    break;
                }
                LocationAct.action(pageData.getFAddress(), 0, 1, pageData.getFGpsX(), pageData.getFGpsY(), mActivity, 1001);
                break;
            case R.id.tv_top_more:
                FilesDetailsAct.actionEdit(1, customerId, "客户", mActivity, 1002);
                break;
        }
    }

    @Override
    protected int isShowMoreText() {
        // Uses ic_edit_1 for the top-bar more button, which onViewClicked handles as tv_top_more
        // to open the customer edit screen.
        setShowMoreText(R.mipmap.ic_edit_1);
        return 1;
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        switch (requestCode) {
            case 1001:
                // The picked address and coordinates come back as extras; missing coordinates
                // default to 0, which initHead then treats as no location.
                final String address = data.getStringExtra("address");
                double fx = data.getDoubleExtra("fx", 0);
                double fy = data.getDoubleExtra("fy", 0);

                // Header and tabs reload only after the server accepts the new location, so they
                // show the saved values.
                OkHttpHelper.request(Api.setGps(customerId, fx, fy, address, 1), new NetCallBack<ResponseVo>() {
                    @Override
                    public void doSuccess(ResponseVo vo) {
                        initHead();
                        initTab();
                    }
                });
                break;
            case 1002:
                // Returning from the edit screen reloads both without a server write, picking up
                // whatever was changed there.
                initHead();
                initTab();
                break;
        }
    }
}
