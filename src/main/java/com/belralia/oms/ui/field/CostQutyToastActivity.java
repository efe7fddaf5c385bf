/*
 * Lets the user pick a unit of measure and enter a quantity for one cost goods item, in a panel
 * layered over the screen. goActivity passes the item and its row position. onCreate prefills the
 * quantity and requests the units available for the item's goods id. creatUnit turns each unit
 * into a tappable row and marks one as chosen. Submitting posts an EventBusUtil carrying the
 * chosen unit, the position and the typed quantity, then closes. A tap outside the panel closes it
 * without posting. selectUnit and oldSelect are shared between creatUnit and the row click
 * handlers.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.CostGoodsAndQutyBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务计量单位
 *
 */
public class CostQutyToastActivity extends BaseActivity{

    private LinearLayout llUnit,llBody;

    private EditText editNum;

    private TextView tvSubmit;

    /**
     * The item being edited. It supplies the goods id for the unit request, the starting quantity
     * and the current unit name.
     */
    private CostGoodsAndQutyBean.CostGoods costGoods;

    private List<CostGoodsAndQutyBean.CostGoodsAndQutyData> unitList = new ArrayList<>();

    /**
     * Null until creatUnit finds a matching unit. Submitting before that posts a null unit.
     */
    private String selectUnit;

    private UserBean userBean;

    /**
     * oldSelect is the index in llUnit of the row shown as selected, 0 by default. position is
     * passed back unchanged in the result.
     */
    private int oldSelect,position;

    private RelativeLayout llAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cost_quty_toast);
        userBean = DataStorage.getLoginData(this);
        // The extras must hold the item under "costGoods", as goActivity puts it.
        costGoods = (CostGoodsAndQutyBean.CostGoods) getIntent().getExtras().getSerializable("costGoods");
        position = getIntent().getExtras().getInt("position");
        llUnit = (LinearLayout) findViewById(R.id.ll_toast_cost_quty_unit);
        editNum = (EditText) findViewById(R.id.edit_toast_cost_quty);
        tvSubmit = (TextView) findViewById(R.id.tv_toast_cost_quty_submit);
        llAll = (RelativeLayout) findViewById(R.id.ll_cost_quty_toast_all);
        llBody = (LinearLayout) findViewById(R.id.ll_cost_quty_toast_body);
        editNum.setText(costGoods.getFQty());
        getListData();
        tvSubmit.setOnClickListener(this);
        // Giving the body its own listener makes it consume taps. Then only taps outside it reach
        // llAll and close the panel. onClick has no case for the body.
        llAll.setOnClickListener(this);
        llBody.setOnClickListener(this);
    }

    public static void goActivity(Context mContext, CostGoodsAndQutyBean.CostGoods costGoods,int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("costGoods",costGoods);
        bundle.putInt("position",position);

        IntentUtil.mStartActivityWithBundle(mContext,CostQutyToastActivity.class,bundle);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_toast_cost_quty_submit://确定
                // The quantity is sent as typed, with no check. An empty field posts "".
                CostGoodsAndQutyBean.CostGoodsAndQutyData data = new CostGoodsAndQutyBean.CostGoodsAndQutyData();
                data.setFValue1(selectUnit);
                data.setPosition(position);
                data.setQuty(editNum.getText().toString());
                EventBus.getDefault().post(new EventBusUtil(data));
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_cost_quty_toast_all:
                AppManager.getAppManager().finishActivity();
                break;

        }

    }

    private void getListData() {
        // Units are requested for this goods id under the user's ydhid.
        final String  url = userBean.getHttpUrl()+ FiledAPI.getCostUnit(userBean.getYdhid(),costGoods.getFGoodsID());
        Log.e("费用申请—产品数量计量单位选择",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CostGoodsAndQutyBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(CostGoodsAndQutyBean response) {
                if (response.getSuccess().equals("1")){
                    unitList = response.getResult();
                    // A null or empty unit list leaves the unit area as it is.
                    if (unitList!=null&&unitList.size()!=0){
                        creatUnit();
                    }
                }else {
                    ToastUtil.showToast(CostQutyToastActivity.this,response.getMessage());
                }

            }
        });
    }

    /**
     * Which row starts selected depends on the item. If its unit name is "", the unit whose
     * FValue2 is "1" is preselected. Otherwise the unit whose name equals the item's unit name is.
     * If no unit matches, selectUnit stays unset and oldSelect stays 0.
     */
    private void creatUnit() {//创建计量单位选项
        llUnit.removeAllViews();
        int length = unitList.size();
        for (int i = 0; i < length; i++) {
            View item = View.inflate(CostQutyToastActivity.this, R.layout.item_apply_cost_unit, null);
            // The tag holds the row's index in both unitList and llUnit, since rows are added in
            // the same order.
            item.setTag(i);
            ImageView unitSelect = (ImageView) item.findViewById(R.id.iv_item_apply_cost_unit_select);
            TextView unitName = (TextView) item.findViewById(R.id.tv_item_apply_cost_unit_name);

            unitName.setText(unitList.get(i).getFValue1());
            if (costGoods.getFUnitName().equals("")){
                if (unitList.get(i).getFValue2().equals("1")){
                    selectUnit = unitList.get(i).getFValue1();
                    oldSelect = i;
                    unitSelect.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                }else {
                    unitSelect.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                }
            }else {
                if (unitList.get(i).getFValue1().equals(costGoods.getFUnitName())){
                    selectUnit = unitList.get(i).getFValue1();
                    oldSelect = i;
                    unitSelect.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                }else {
                    unitSelect.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                }
            }
            llUnit.addView(item);

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlights the tapped row, then greys the previous one and records the new
                    // index and unit name. For example, with oldSelect 0, tapping row 2 makes row
                    // 2 yellow and row 0 grey. It then sets oldSelect to 2 and selectUnit to unit
                    // 2's name.
                    ImageView ivNew = (ImageView)llUnit.getChildAt((int)v.getTag()).findViewById(R.id.iv_item_apply_cost_unit_select);
                    ivNew.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                    ImageView ivOld = (ImageView)llUnit.getChildAt(oldSelect).findViewById(R.id.iv_item_apply_cost_unit_select);
                    ivOld.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                    oldSelect = (int)v.getTag();
                    selectUnit = unitList.get(oldSelect).getFValue1();
                }
            });

        }
    }
}
