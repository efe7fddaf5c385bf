/*
 * Lists the goods of one order for serial-number registration and moves the order through its
 * status steps. The order arrives as a serialized intent extra, and its goods load from
 * sngoodslist into the inherited list adapter. From status 2 on, tapping a row highlights it and
 * opens SnGoodsAct; the result updates that row's scanned quantity. The top action calls
 * snscanhandle with 1 to move status to 2, then with 2 to move it to 3, and the screen then closes
 * and returns the new status.
 */
package com.belralia.oms.ui.szx.module.stock.sn;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.GrayTextView;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.List;

public class SnAct extends ListRefreshAct<BaseAdapter<SnVo.Goods>> {
    private SnVo.Order order;
    /**
     * Becomes true after any successful handle request, so onBack sets a result only in that case.
     */
    private boolean isHandle;

    @BindView(R.id.tv_order)
    GrayTextView tvOrder;
    @BindView(R.id.tv_customer)
    GrayTextView tvCustomer;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;

    /**
     * The "order" extra key must match the one read in onCreate, and the caller gets the result
     * under the given request code.
     */
    public static void action(SnVo.Order order, Activity activity, int code) {
        Intent intent = new Intent(activity, SnAct.class);
        intent.putExtra("order", order);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_stock_sn;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "串号登记";
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig5();
    }

    @Override
    protected BaseAdapter<SnVo.Goods> initAdapter() {
        return new BaseAdapter<SnVo.Goods>(R.layout.item_stock_sn_goods) {
            @Override
            protected void convert(BaseMyViewHolder helper, SnVo.Goods item) {
                helper.setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_order_qty, item.getFOrderQtyDesc())
                        .setText(R.id.tv_qty, item.getFScanQtyDesc());
                LinearLayout llContent = helper.getView(R.id.ll_content);
                llContent.setBackgroundResource(item.isSelect() ? R.drawable.img_bg_yellow_1_10 : R.drawable.img_bg_white_10);
            }
        };
    }

    /**
     * Index of the highlighted goods row, or -1 when there is none; onActResultOK writes the
     * returned scan values into this row.
     */
    private int currentSelectPosition = -1;

    /**
     * Flags the new row before clearing the old one, then redraws and scrolls to it. A repeated
     * index returns early, and an out-of-range index is stored without flagging anything.
     */
    public void setSelect(int selectPosition) {
        if (selectPosition == currentSelectPosition) {
            return;
        }
        if (selectPosition >= 0 && selectPosition < listAdapter.getData().size()) {
            listAdapter.getData().get(selectPosition).setSelect(true);
        }
        if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
            listAdapter.getData().get(currentSelectPosition).setSelect(false);
        }
        currentSelectPosition = selectPosition;
        listAdapter.notifyDataSetChanged();
        rvList.scrollToPosition(selectPosition);
    }

    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.sngoodslist(order.getFInterId()), new NetCallBack<ResponseVo<List<SnVo.Goods>>>() {
            @Override
            public void doSuccess(ResponseVo<List<SnVo.Goods>> v) {
                // Reloading replaces the list, so the old index is dropped. Otherwise a later
                // result would be written to whichever goods now sits at that index.
                currentSelectPosition = -1;
                initData(v.getData());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order is read before super.onCreate because the overrides here, such as
        // isShowMoreText, dereference it without a null check.
        order = (SnVo.Order) getIntent().getSerializableExtra("order");
        super.onCreate(savedInstanceState);
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        tvOrder.setText(order.getFBillNo());
        tvCustomer.setText(order.getForgaName());
        initPage();

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows open only from status 2 on; before that, a toast asks the user to press the
                // start action.
                if (order.getFStatusValue() < 2) {
                    toastFail("请点击开始！");
                    return;
                }
                SnVo.Goods goods = listAdapter.getData().get(position);
                setSelect(position);
                // Request code 1001 is the code onActResultOK matches when it copies the scan
                // quantities back into this row.
                SnGoodsAct.action(order.getFInterId(), goods, mActivity, 1001);
            }
        });
    }

    /**
     * Shows the start label below status 2 and the finish label at exactly 2. It returns 1 while
     * status is at most 2 and 0 after that, so status 3, set after finishing, yields 0.
     */
    @Override
    protected int isShowMoreText() {
        if (order.getFStatusValue() < 2) {
            setShowMoreText("开始");
        } else if (order.getFStatusValue() == 2) {
            setShowMoreText("完成");
        }
        return order.getFStatusValue() <= 2 ? 1 : 0;
    }

    @Override
    @OnClick({R.id.tv_top_more})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_top_more) {
            if (order.getFStatusValue() >= 2) {
                // Set at the first goods whose ordered and scanned quantities differ by equals,
                // then passed with the mismatch message to the confirm dialog.
                boolean showTip = false;
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    SnVo.Goods g = listAdapter.getData().get(i);
                    if (!g.getFOrderQty().equals(g.getFScanQty())) {
                        showTip = true;
                        break;
                    }
                }
                ViewHelper.showConfirmDialog(showTip, "SN数量与订单数量不一致，是否完成？", mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView tv) {
                        OkHttpHelper.request(Api.snscanhandle(order.getFInterId(), 2), new NetCallBack<ResponseVo>(mActivity) {
                            @Override
                            public void doSuccess(ResponseVo v) {
                                // Status 3 makes isShowMoreText return 0, and because isHandle is
                                // set, onBack reports 3 to the caller.
                                order.setFStatusValue(3);
                                isShowMoreText();
                                isHandle = true;
                                onBack();
                            }
                        });
                    }
                });
            } else {
                OkHttpHelper.request(Api.snscanhandle(order.getFInterId(), 1), new NetCallBack<ResponseVo>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo v) {
                        // Status 2 switches the label to the finish action and enables row taps,
                        // while the screen stays open.
                        order.setFStatusValue(2);
                        isShowMoreText();
                        isHandle = true;
                    }
                });
            }

        }
    }

    @Override
    protected void onBack() {
        if (isHandle) {
            Intent intent = new Intent();
            intent.putExtra("status", order.getFStatusValue());
            setResult(RESULT_OK, intent);
        }
        super.onBack();
    }

    @Override
    protected void onActResultOK(int code, Intent data) {
        super.onActResultOK(code, data);
        switch (code) {
            case 1001:
                // The bounds check covers a reload that shrank or emptied the list while
                // SnGoodsAct was open.
                if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
                    SnVo.Goods g = listAdapter.getData().get(currentSelectPosition);
                    g.setFScanQty(data.getStringExtra("FScanQty"));
                    g.setFScanQtyDesc(data.getStringExtra("FScanQtyDesc"));
                    listAdapter.notifyItemChanged(currentSelectPosition);
                }
                break;
        }
    }
}
