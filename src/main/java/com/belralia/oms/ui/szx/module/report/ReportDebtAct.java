/*
 * Shows a three-level debt drill-down on the shared DocumentSearchActivity table screen, and the
 * billType extra picks the level: 271, 273 or 274. onCreate reads the level and a JSON list of
 * ConditionSubmitVo entries from the Intent, fixes the header to a static title plus condition
 * text, then requests the column layout. getGoodsBuy posts the conditions to a different endpoint
 * for each level. Tapping a row at 271 or 273 starts a new instance of this activity at the next
 * level, adding the row's FAddSql value as one more condition; tapping a row at 274 opens the
 * document detail screen.
 */
package com.belralia.oms.ui.szx.module.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bin.david.form.data.column.Column;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.belralia.oms.bean.BillStructBean;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.bean.SearchReceiverBalanceBean;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.document.DocumentSearchActivity;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.order.vo.ConditionSubmitVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import com.smart.library.view.EmptyLayout;

public class ReportDebtAct extends DocumentSearchActivity {

    @Override
    protected String getQueryType() {
        // Maps the level to the screen title, which is also handed to ConditionReportAct as the
        // query type; any other code yields an empty title.
        switch (_trantype){
            case 271:
                return "业务员欠款";
            case 273:
                return "欠款明细";
            case 274:
                return "欠单明细";
        }
        return "";
    }

    /**
     * billType selects the level, baseConditionJson is the serialized ConditionSubmitVo list sent
     * to the server, and conditionDes is the readable condition text shown under the title.
     */
    public static void action(int _trantype, String baseConditionJson, String condition, Context context) {
        Intent intent = new Intent(context, ReportDebtAct.class);
        intent.putExtra("billType", _trantype);
        intent.putExtra("baseConditionJson", baseConditionJson);
        intent.putExtra("conditionDes", condition);
        context.startActivity(intent);
    }
    @Override
    protected void actionCondition(String title ,int flag) {
        // The title argument is not used; getQueryType supplies the level's title instead, and
        // flag is passed through unchanged.
        ConditionReportAct.action(getQueryType(),"",_trantype,this,flag);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both values are set ahead of super.onCreate so they are already in place while the base
        // class sets up; the view fields used below are touched only after it.
        _trantype = getIntent().getIntExtra("billType", 0);
        baseConditionJson = getIntent().getStringExtra("baseConditionJson");
        super.onCreate(savedInstanceState);
        tvTitle.setText(getQueryType());
        // Hides ivTitle, detaches the llTitle click listener and hides rl_date, so the title and
        // date cannot be changed here; the caller's condition text is shown in their place.
        ivTitle.setVisibility(View.GONE);
        llTitle.setOnClickListener(null);
        rl_date.setVisibility(View.GONE);
        tvCondition.setVisibility(View.VISIBLE);
        tvCondition.setText(getIntent().getStringExtra("conditionDes"));
        getStruct();
    }
    @Override
    public void getStruct() {
        // Only doSuccess is overridden, so a failed structure request leaves initStruct uncalled.
        OkHttpHelper.request(Api.tableStruct(_trantype, ""), new NetCallBack<ResponseVo<List<BillStructBean.BillStructData>>>() {

            @Override
            public void doSuccess(ResponseVo<List<BillStructBean.BillStructData>> responseVo) {
                initStruct(responseVo.getData());
            }
        });
    }

    @Override
    public void onClick(Column<String> column, String value, String value2, final int position) {
        // The row is looked up by the tapped position in documentDatas. The condition list is
        // parsed fresh from baseConditionJson on every tap, so conditions added below never alter
        // this screen's own baseConditionJson.
        final DocumentSearchBean.DocumentData data = documentDatas.get(position);
        final List<ConditionSubmitVo> conditionVos = GsonUtils.getInstance().fromJson(baseConditionJson, new TypeToken<List<ConditionSubmitVo>>() {
        }.getType());
        // Saved because tvCondition is used as scratch space to build the next screen's
        // description and must be put back afterwards.
        final String tvConditionText = tvCondition.getText().toString();
        switch (_trantype) {
            case 271:
                // Level 271 goes to 273. An FSaler condition taken from the row's FAddSql is added
                // only when none exists yet, so an existing salesperson condition is kept and not
                // duplicated.
                boolean hasSaler = false;
                for (int i = 0; i < conditionVos.size(); i++) {
                    if ("FSaler".equals(conditionVos.get(i).getFName())) {
                        hasSaler = true;
                        break;
                    }

                }
                if (!hasSaler) {
                    String FSaler = data.getFAddSql();
                    conditionVos.add(new ConditionSubmitVo("FSaler", "string", FSaler, ""));
                    // The line count measured before and after appending on the same line shows
                    // whether the text wrapped; for example, 2 lines before and 3 after counts as
                    // a wrap.
                    int oldLine = tvCondition.getLineCount();
                    tvCondition.setText(tvConditionText + "   业务员：" + FSaler);
                    int line = tvCondition.getLineCount();
                    // Put the new condition on its own line if it wrapped
                    if (line > oldLine) {
                        tvCondition.setText(tvConditionText + "\n业务员：" + FSaler);
                    }
                }
                // The next level gets the extended list and the combined description, and the
                // label here is then restored to its saved text so this screen still shows only
                // its own conditions.
                action(273, GsonUtils.getInstance().toJson(conditionVos), tvCondition.getText().toString(),mActivity);
                tvCondition.setText(tvConditionText);
                break;
            case 273:
                // Level 273 offers a two-item menu: item 0 drills into level 274 for the tapped
                // row, and item 1 opens an account statement for it.
                List<String> menuList = new ArrayList<>();
                menuList.add("欠单明细");
                menuList.add("对账单");
                ViewHelper.showMenuDialog(menuList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        if (position == 0) {
                            // Follows the same pattern as level 271, with FOrgaName as the
                            // condition name, the row's FAddSql as its value, and 274 as the
                            // target level.
                            boolean hasOrgaName = false;
                            for (int i = 0; i < conditionVos.size(); i++) {
                                if ("FOrgaName".equals(conditionVos.get(i).getFName())) {
                                    hasOrgaName = true;
                                    break;
                                }

                            }
                            if (!hasOrgaName) {
                                String FOrgaName = data.getFAddSql();
                                conditionVos.add(new ConditionSubmitVo("FOrgaName", "string", FOrgaName, ""));
                                int oldLine = tvCondition.getLineCount();
                                tvCondition.setText(tvConditionText + "   客户名称：" + FOrgaName);
                                int line = tvCondition.getLineCount();
                                if (line > oldLine) {
                                    tvCondition.setText(tvConditionText + "\n客户名称：" + FOrgaName);
                                }
                            }
                            action(274, GsonUtils.getInstance().toJson(conditionVos), tvCondition.getText().toString(),mActivity);
                            tvCondition.setText(tvConditionText);
                        } else if (position == 1) {
                            // The statement request takes its end date from the FEndDate entry and
                            // the salesperson from the FSaler entry, both found by
                            // getBaseConditionJsonValue, with range "3" and itemclassid "1" fixed;
                            // the row's FAddSql becomes the organization name.
                            SearchReceiverBalanceBean balanceBean = new SearchReceiverBalanceBean();
                            balanceBean.set_enddate(getBaseConditionJsonValue("","FEndDate"));
                            balanceBean.set_range("3");
                            balanceBean.setItemclassid("1");
                            BalanceVo.Item item = new BalanceVo.Item();
                            item.setFOrgaName(data.getFAddSql());
                            item.setFSaler(getBaseConditionJsonValue("","FSaler"));
                            AccountBillAct.action(0, true, item, balanceBean, mActivity);
                        }
                    }
                });
                break;
            case 274:
                // Only rows whose FInterID converts to a number greater than zero open the detail
                // screen; any row whose value converts to zero or less does nothing.
                if(BigDecimalUtils.string2BigDecimal0(data.getFInterID()).intValue()>0){
                    CustomerReportDetailActivity.goActivity(mActivity, data.getFInterID(), _trantype, position, false);
                }
                break;
        }
    }


    @Override
    public void getGoodsBuy() {
        // Each level posts to its own endpoint: the no-argument Api call supplies the first
        // argument and the call taking baseConditionJson supplies the second. Any other billType
        // sends no request.
        if (_trantype == 271) {
            OkHttpHelper.requestPost(Api.salerYskbal(), Api.salerYskbal(baseConditionJson), new NetCallBack<ResponseVo<DocumentSearchBean.DocumentSearchData>>() {
                @Override
                public void doFail(ResponseVo<DocumentSearchBean.DocumentSearchData> responseVo) {
                    // On failure the empty layout is shown in its NODATA state instead of the
                    // table.
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                }

                @Override
                public void doSuccess(ResponseVo<DocumentSearchBean.DocumentSearchData> responseVo) {
                    initData(responseVo.getData());
                    // No page number is sent for these levels. After the data is applied, the
                    // no-more-data flag is cleared and the pull-to-refresh indicator is closed.
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.finishRefresh();
                }
            });
        } else if (_trantype == 273) {
            OkHttpHelper.requestPost(Api.salerOrgaYskbal(), Api.salerOrgaYskbal(baseConditionJson), new NetCallBack<ResponseVo<DocumentSearchBean.DocumentSearchData>>() {
                @Override
                public void doFail(ResponseVo<DocumentSearchBean.DocumentSearchData> responseVo) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                }

                @Override
                public void doSuccess(ResponseVo<DocumentSearchBean.DocumentSearchData> responseVo) {
                    initData(responseVo.getData());
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.finishRefresh();
                }
            });
        } else if (_trantype == 274) {
            OkHttpHelper.requestPost(Api.salerQkBillList(), Api.salerQkBillList(baseConditionJson), new NetCallBack<ResponseVo<DocumentSearchBean.DocumentSearchData>>() {

                @Override
                public void doFail(ResponseVo<DocumentSearchBean.DocumentSearchData> responseVo) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                }

                @Override
                public void doSuccess(ResponseVo<DocumentSearchBean.DocumentSearchData> responseVo) {
                    initData(responseVo.getData());
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.finishRefresh();
                }
            });
        }
    }

    /**
     * Left empty, so this screen has no search action.
     */
    @Override
    public void getSearch() {

    }

}
