/*
 * Hosts a drill-down of stock groups as a stack of ClassFra fragments that all read and change the
 * shared initPageData filter. onCreate reads the filter from the launching intent and shows the
 * root fragment. A later launch reaches onNewIntent instead: it swaps in the new filter, pops
 * every pushed level and reloads the root. tvBack pops one level, and the visible fragment sets
 * tvBack and tvPath itself.
 */
package com.belralia.oms.ui.szx.module.report.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.report.StockDetailActivity;
import com.belralia.oms.ui.report.StockDetailTermActivity;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.module.FragHelper;

public class ClassAct extends BaseAct {
    /**
     * Shared with every ClassFra: they send it in their requests and write the tapped group's id
     * into it.
     */
    public StockDetailTermActivity.InitPageData initPageData;
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.tv_path)
    public TextView tvPath;
    /**
     * Kept so onNewIntent can reload the root level.
     */
    private ClassFra classFra;

    public static void action(StockDetailTermActivity.InitPageData initPageData, Context context) {
        Intent intent = new Intent(context, ClassAct.class);
        intent.putExtra("initPageData", initPageData);
        // REORDER_TO_FRONT brings a running instance forward, so the new data arrives through
        // onNewIntent rather than a fresh onCreate.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initPageData = (StockDetailTermActivity.InitPageData) intent.getSerializableExtra("initPageData");
        // Loops until popBackStackImmediate returns false, meaning the back stack is empty, so no
        // drilled-down level outlives the new filter.
        while (getSupportFragmentManager().popBackStackImmediate()) {
        }
        // initPage reads act.initPageData, so the field must be replaced before this call.
        classFra.initPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPageData = (StockDetailTermActivity.InitPageData) getIntent().getSerializableExtra("initPageData");
        classFra = ClassFra.newInstance("", "");
        FragHelper.displayFra(classFra, getSupportFragmentManager(), false);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                getSupportFragmentManager().popBackStack();
                break;
        }
    }

    @Override
    protected void onBack() {
        // Opens StockDetailActivity with null data.
        StockDetailActivity.action(null, this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_report_stock_class;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "分类库存";
    }
}
