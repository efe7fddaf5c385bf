/*
 * Edits the filter values (stock name, biller, remarks) used for an inventory bill list and
 * returns them to the caller. The incoming values are prefilled at once, while the stock and
 * biller choices load asynchronously from pdBackupBillFilter; until they arrive, tapping those
 * fields does nothing. Confirming returns the three current values as extras with RESULT_OK.
 */
package com.belralia.oms.ui.szx.module.inventory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.inventory.vo.InventoryVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;

public class FilterAct extends BaseAct {


    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.ll_stock)
    LinearLayout llStock;
    @BindView(R.id.tv_biller)
    TextView tvBiller;
    @BindView(R.id.ll_biller)
    LinearLayout llBiller;
    @BindView(R.id.et_remarks)
    XEditText etRemarks;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Null until pdBackupBillFilter succeeds; the stock and biller click branches check it before
     * opening a menu.
     */
    private InventoryVo.Filter filter;

    /**
     * The caller reads the "stockName", "biller" and "remarks" extras from the result, and these
     * are the same keys used here.
     */
    public static void action(String remarks, String biller, String stockName, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, FilterAct.class);
        intent.putExtra("remarks", remarks);
        intent.putExtra("biller", biller);
        intent.putExtra("stockName", stockName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    @OnClick({R.id.tv_stock, R.id.tv_biller, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Returns whatever the fields show, including untouched prefilled values; remarks are
            // taken through getTrimmedString.
            case R.id.btn_confirm: {
                Intent intent = new Intent();
                intent.putExtra("stockName", tvStock.getText().toString());
                intent.putExtra("biller", tvBiller.getText().toString());
                intent.putExtra("remarks", etRemarks.getTrimmedString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            case R.id.tv_biller: {
                // Ignores taps made before the options have loaded.
                if (filter == null) {
                    break;
                }
                ViewHelper.showMenuDialog(filter.getBiller(), mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The selected option's toString becomes the new biller text.
                        tvBiller.setText(adapter.getData().get(position).toString());
                    }
                });
                break;
            }
            case R.id.tv_stock: {
                if (filter == null) {
                    break;
                }
                ViewHelper.showMenuDialog(filter.getStock(), mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        tvStock.setText(adapter.getData().get(position).toString());
                    }
                });
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When either option list comes back empty, its row is hidden, so a prefilled value there
        // can no longer be changed but is still returned on confirm.
        OkHttpHelper.request(Api.pdBackupBillFilter(), new NetCallBack<ResponseVo<InventoryVo.Filter>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<InventoryVo.Filter> vo) {
                filter = vo.getData();
                llStock.setVisibility(filter.getStock().size() > 0 ? View.VISIBLE : View.GONE);
                llBiller.setVisibility(filter.getBiller().size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Prefilled before the options load, so the caller's current choices show right away.
        tvStock.setText(getIntent().getStringExtra("stockName"));
        tvBiller.setText(getIntent().getStringExtra("biller"));
        etRemarks.setText(getIntent().getStringExtra("remarks"));

    }

    @Override
    protected int getContentView() {
        return R.layout.act_inventory_filter;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "盘点筛选";
    }

}
