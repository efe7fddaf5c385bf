/*
 * Lists the goods of a delivery task for one customer, or for type 5 a pipe inspection list
 * without the customer header, and lets the user toggle each item's mark on the server. Launch
 * extras are read in onCreate. initPage picks a response shape by type and loads through
 * taskGoodsList. A successful toggle updates the row and sets isHandle, which onBack turns into
 * RESULT_OK so the calling screen can tell that marks changed.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.List;

public class DistributionEntryYhSimpleAct extends ListRefreshAct<BaseSelectAdapter<DistributionVo.EntrySimple>> {
    private int billId;
    private int taskId;
    private int orgaId;
    private int orgaBranchId;
    /**
     * Set to true after any successful mark change and never reset; read by onBack.
     */
    private boolean isHandle;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.ll_head)
    LinearLayout llHead;

    @BindView(R.id.tv_stock_area)
    TextView tv_stock_area;

    @BindView(R.id.tv_count)
    TextView tv_count;
    private int type;

    /**
     * Started for a result so that requestCode comes back with RESULT_OK after marks change; name
     * fills the customer line and billCount the title.
     */
    public static void action(String name, int billId, int taskId, int orgaId, int orgaBranchId, int billCount, int type, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DistributionEntryYhSimpleAct.class);
        intent.putExtra("name", name);
        intent.putExtra("billId", billId);
        intent.putExtra("taskId", taskId);
        intent.putExtra("orgaId", orgaId);
        intent.putExtra("orgaBranchId", orgaBranchId);
        intent.putExtra("billCount", billCount);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseSelectAdapter<DistributionVo.EntrySimple> initAdapter() {
        return new BaseSelectAdapter<DistributionVo.EntrySimple>(R.layout.item_distribution_bill_entry_simple) {
            @Override
            protected void convert(BaseMyViewHolder helper, DistributionVo.EntrySimple item) {
                super.convert(helper, item);
                helper.setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_code, item.getFBarCode())
                        .setText(R.id.tv_amount, "数量：" + item.getFQty());
                ImageView view = helper.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFImageUrl(), view, R.mipmap.ic_files_default);

                ImageView iv_select = helper.getView(R.id.iv_select);
                // The mark icon is hidden whenever billId is positive, so toggling is offered only
                // when no bill id above 0 was passed; its image still follows FSel, 1 marked and
                // otherwise unmarked.
                iv_select.setVisibility(billId > 0 ? View.GONE : View.VISIBLE);
                if (item.getFSel() == 1)
                    iv_select.setImageResource(R.mipmap.ic_distribution_entry_select_1);
                else
                    iv_select.setImageResource(R.mipmap.ic_distribution_entry_select_2);


                helper.addOnClickListener(R.id.iv_img).addOnClickListener(R.id.iv_select);
            }
        };
    }

    @Override
    protected void initPage() {
        // Type 5 expects a plain item list, while every other type expects a page object holding
        // the items, a total for tv_count and a storage place.
        NetCallBack callBack = type == 5 ? new NetCallBack<ResponseVo<List<DistributionVo.EntrySimple>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<DistributionVo.EntrySimple>> response) {
                initData(response.getData());
                initCount();
            }
        } : new NetCallBack<ResponseVo<DistributionVo.EntrySimplePageData>>(elView) {
            @Override
            public void doSuccess(ResponseVo<DistributionVo.EntrySimplePageData> response) {
                initData(response.getData().getData());
                tv_count.setText(response.getData().getTotal());
                // Fills the storage line by placing the store place into the 存放位置：%s pattern.
                TextViewUtils.setText(tv_stock_area, response.getData().getStoreplace(), "存放位置：%s");
                initCount();
            }
        };
        // Both callbacks are tied to elView and end by calling initCount.
        OkHttpHelper.request(Api.taskGoodsList(taskId, billId, orgaId, orgaBranchId, type), callBack);
    }

    @Override
    protected CharSequence getTitleStr() {
        // For types other than 5 the title shows billCount, 0 when the extra is missing, e.g.
        // billCount 4 gives 共4单商品汇总.
        return type == 5 ? "管材验货" : String.format("共%s单商品汇总", getIntent().getIntExtra("billCount", 0));
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_bill_entry_simple;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the fields already hold the launch values when
        // base class setup runs.
        type = getIntent().getIntExtra("type", 0);
        orgaId = getIntent().getIntExtra("orgaId", 0);
        orgaBranchId = getIntent().getIntExtra("orgaBranchId", 0);
        billId = getIntent().getIntExtra("billId", 0);
        taskId = getIntent().getIntExtra("taskId", 0);

        super.onCreate(savedInstanceState);
        llHead.setVisibility(type == 5 ? View.GONE : View.VISIBLE); //类型为5，隐藏客户头部
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));

        tv_name.setText("客户：" + getIntent().getStringExtra("name"));

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DistributionVo.EntrySimple entry = listAdapter.getData().get(position);
                // The clicked row becomes the adapter's selected row for either child view, before
                // the specific action runs.
                listAdapter.setSelect(position);
                switch (view.getId()) {
                    case R.id.iv_img:
                        LargerImageActivity.action(entry.getFImageUrl(), mActivity);
                        break;
                    case R.id.iv_select:
                        // Flips the mark without a confirm step: 1 becomes 0, any other value 1.
                        // The item, the row and isHandle change only after taskGoodsSet succeeds,
                        // so a failed request leaves the old mark.
                        int select = entry.getFSel() == 1 ? 0 : 1;
                        OkHttpHelper.request(Api.taskGoodsSet(taskId, orgaId, orgaBranchId, entry.getFItemId(), select, type), new NetCallBack<ResponseVo>(mActivity) {
                            @Override
                            public void doSuccess(ResponseVo responseVo) {
                                entry.setFSel(select);
                                listAdapter.notifyItemChanged(position);
                                isHandle = true;
                                initCount();
                            }
                        });
                        break;
                }
            }
        });
        initPage();
    }

    @Override
    protected void onBack() {
        // Without a successful change no result is set here, which a standard Activity reports as
        // RESULT_CANCELED.
        if (isHandle)
            setResult(RESULT_OK);
        super.onBack();
    }

    private void initCount() {

    }
}
