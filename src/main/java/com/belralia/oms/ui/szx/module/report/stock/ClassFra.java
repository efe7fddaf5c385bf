/*
 * Shows one level of the stock group tree and lets the user drill into it. initPage asks
 * Api.ckStockBal for group totals using the host ClassAct's initPageData, and the adapter lists
 * the returned rows. Tapping a row stores its group id in that shared filter and opens
 * StockDetailActivity. Tapping the arrow also stores the id, then pushes a new ClassFra for the
 * child level. That new level's own request reads the id just stored. onViewCreated must set act
 * before initPage or onShow run, because both dereference it.
 */
package com.belralia.oms.ui.szx.module.report.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.report.StockDetailActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshFra;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.FragHelper;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.vo.ValueVo;

public class ClassFra extends ListRefreshFra<BaseAdapter<StockVo.Class>> {
    /**
     * Empty at the root level, which hides the back button; otherwise the name of the group tapped
     * to reach this level.
     */
    private String parentName;
    /**
     * Group names from the root down, joined with "_", shown in the activity's path bar.
     */
    private String path;
    private ClassAct act;

    /**
     * onViewCreated reads both arguments back with "" as the default.
     */
    public static ClassFra newInstance(String parentName, String path) {
        ClassFra fra = new ClassFra();
        Bundle bundle = new Bundle();
        bundle.putString("parentName", parentName);
        bundle.putString("path", path);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    protected BaseAdapter<StockVo.Class> initAdapter() {
        return new BaseAdapter<StockVo.Class>(R.layout.item_stockey_classification) {
            @Override
            protected void convert(BaseMyViewHolder helper, StockVo.Class item) {
                TextView tv_item_stockey_classification_name = ((TextView) helper.getView(R.id.tv_item_stockey_classification_name));
                TextView tv_item_stockey_classification_num = ((TextView) helper.getView(R.id.tv_item_stockey_classification_num));
                TextView tv_item_stockey_classification_money = ((TextView) helper.getView(R.id.tv_item_stockey_classification_money));
                ImageView iv_item_stockey_classification_arrow = ((ImageView) helper.getView(R.id.iv_item_stockey_classification_arrow));
                LinearLayout ll_item_stockey_classification_bg = helper.getView(R.id.ll_item_stockey_classification_bg);
                TextView tv_aux_qty = helper.getView(R.id.tv_aux_qty);
                // Every row is reset to normal weight first because row views are reused, so a row
                // that was bold at position 0 would otherwise stay bold.
                TextViewUtils.setTextViewNormal(tv_item_stockey_classification_name);
                TextViewUtils.setTextViewNormal(tv_item_stockey_classification_num);
                TextViewUtils.setTextViewNormal(tv_aux_qty);
                TextViewUtils.setTextViewNormal(tv_item_stockey_classification_money);

                // Position 0 is made bold and gets no background here. Other rows alternate by
                // parity: position 1 gets List_bg, 2 gets white, 3 gets List_bg.
                if (helper.getAdapterPosition() == 0) {
                    TextViewUtils.setTextViewBold(tv_item_stockey_classification_name);
                    TextViewUtils.setTextViewBold(tv_item_stockey_classification_num);
                    TextViewUtils.setTextViewBold(tv_item_stockey_classification_money);
                    TextViewUtils.setTextViewBold(tv_aux_qty);
                } else if (helper.getAdapterPosition() % 2 == 0) {
                    ll_item_stockey_classification_bg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                } else {
                    ll_item_stockey_classification_bg.setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
                }

                tv_item_stockey_classification_name.setText(item.getFGroupName());
                tv_item_stockey_classification_num.setText(item.getFQty());
                tv_aux_qty.setText(item.getFAuxQty());
                tv_item_stockey_classification_money.setText(item.getFAmount());

                // Only FHasChild == 1 shows the arrow. INVISIBLE rather than GONE keeps the
                // arrow's space in the layout.
                if (item.getFHasChild() == 1) {
                    iv_item_stockey_classification_arrow.setVisibility(View.VISIBLE);
                } else {
                    iv_item_stockey_classification_arrow.setVisibility(View.INVISIBLE);
                }

                // Both click targets are registered on every row, even when the arrow is hidden.
                // onViewCreated's listener tells them apart by view id.
                helper.addOnClickListener(R.id.iv_item_stockey_classification_arrow)
                        .addOnClickListener(R.id.ll_item_stockey_classification_bg);
            }
        };
    }

    @Override
    protected void initPage() {
        // Joins the FValue1 of each selected stock through ListUtils.list2String.
        String stockIds = ListUtils.list2String(act.initPageData.getFStock(), new ListUtils.CallBack<ValueVo>() {
            @Override
            public Object getValue(ValueVo value) {
                return value.getFValue1();
            }
        });
        // Against StockAct's request, this passes empty search text, 1 instead of 0 as the seventh
        // argument, and always page 0. The group id comes from the shared filter.
        OkHttpHelper.request(Api.ckStockBal(act.initPageData.getDate(), act.initPageData.getFRange(), act.initPageData.getFPriceType(), act.initPageData.getFContainOrder(),
                stockIds, "", 1, act.initPageData.getGroupId(), 0),
                new NetCallBack<ResponseVo<StockDetailActivity.PageData<StockVo.Class>>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<StockDetailActivity.PageData<StockVo.Class>> data) {
                        // The group rows are the FValue1 list of the response and replace the
                        // adapter's data through initData.
                        initData(data.getData().getFValue1());
                    }
                });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Repeats the header setup from onViewCreated, so a level shown again restores its own
        // back button and path.
        act.tvBack.setVisibility(TextUtils.isEmpty(parentName) ? View.GONE : View.VISIBLE);
        act.tvPath.setText(path);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast ties this fragment to ClassAct; under any other activity it throws
        // ClassCastException.
        act = (ClassAct) getActivity();
        parentName = getArguments().getString("parentName", "");
        path = getArguments().getString("path", "");
        act.tvBack.setVisibility(TextUtils.isEmpty(parentName) ? View.GONE : View.VISIBLE);
        act.tvPath.setText(path);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StockVo.Class item = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_item_stockey_classification_bg:
                        // The tapped group becomes the filter's group id and is also set as
                        // RESULT_OK data on the activity before StockDetailActivity opens with the
                        // same object.
                        act.initPageData.setGroupId(item.getFGroupID());
                        Intent intent = new Intent();
                        intent.putExtra("initPageData", act.initPageData);
                        act.setResult(Activity.RESULT_OK, intent);
                        StockDetailActivity.action(act.initPageData, act);
                        break;
                    case R.id.iv_item_stockey_classification_arrow:
                        act.initPageData.setGroupId(item.getFGroupID());
                        // Worked example: at the root, path "" and tapping "A" gives path "A";
                        // tapping "B" there gives "A_B". The tapped name becomes the child's
                        // parentName, so the child shows the back button.
                        FragHelper.displayFra(newInstance(item.getFGroupName(), path.length() == 0 ? item.getFGroupName() : path + "_" + item.getFGroupName()), act.getSupportFragmentManager());
                        break;
                }
            }
        });
        // Runs last, after act and the click listener are in place.
        initPage();
    }
}
