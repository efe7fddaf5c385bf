/*
 * Shows the WMS entry screen: a three-column grid of coloured menu cards with a table of per-area
 * counts below it, both refilled from the wmsMenu request each time the screen resumes. Tapping a
 * card, tapping a sub-menu entry picked from a dialog, or tapping a count cell in a table row that
 * is not a total row all lead to ActionHelper.actionWms. Each of these passes the config fetched
 * once in onCreate, which stays null until that request succeeds. A scanned code opens a goods
 * screen chosen by the characters it contains. The top text toggles a stored notification setting
 * that also starts or stops WmsService.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.brodercast.server.WmsService;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.smart.library.util.AppUtils;
import com.smart.library.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class WmsMenuAct extends ScanListRefreshAct<BaseAdapter<DistributionVo.Menu>> {

    private boolean isNotificationWms;
    /**
     * Card colours are picked by adapter position modulo the array length (11), so they repeat in
     * a fixed cycle; for example, position 13 uses index 2.
     */
    private String[] colors = new String[]{"#2CB8C4", "#F79360", "#2CB8C4", "#F79360", "#F79360", "#58C6FC", "#2CB8C4", "#FD6745", "#58C6FC", "#F79360", "#2CB8C4"};

    @Override
    protected BaseAdapter<DistributionVo.Menu> initAdapter() {
        return new BaseAdapter<DistributionVo.Menu>(R.layout.item_wms_menu) {
            @Override
            protected void convert(BaseMyViewHolder viewHolder, final DistributionVo.Menu item) {
                viewHolder.setText(R.id.tv_title, item.getFName())
                        .setText(R.id.tv_count, item.getFCount());
                CardView parent = viewHolder.getView(R.id.cv_parent);
                parent.setCardBackgroundColor(Color.parseColor(colors[viewHolder.getAdapterPosition() % (colors.length)]));
            }
        };
    }

    @Override
    protected int isShowMoreText() {
        // Sets the label from the current flag. onClick calls this again after flipping the flag,
        // so the label follows the new state.
        setShowMoreText(isNotificationWms ? "关闭通知" : "开启通知");
        return 1;
    }

    @Override
    protected int isShowBackImg() {
        // The back image is hidden only when the running package is com.belralia.wms.
        return !"com.belralia.wms".equals(AppUtils.getApkPackageName()) ? 1 : 0;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the counts after returning from any screen opened
        // from here.
        initPage();
    }

    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.wmsMenu(), new NetCallBack<ResponseVo<DistributionVo.MenuPageData>>() {
            @Override
            public void doSuccess(ResponseVo<DistributionVo.MenuPageData> response) {
                // The menu list goes to the base list handling, and the detail rows replace the
                // table's data. The table section is hidden when the response has no detail rows.
                initData(response.getData().getMenulist());

                detailsAdapter.setNewData(response.getData().getDetail());
                ll_details.setVisibility(detailsAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected CharSequence getTitleStr() {
        // Chooses the title by the same package-name check that isShowBackImg uses.
        return "com.belralia.wms".equals(AppUtils.getApkPackageName()) ? "信天宇WMS" : "WMS系统";
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // The menu grid has three cards per row.
        return new GridLayoutManager(mActivity, 3);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_wms_menu;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Returning null leaves the grid without an item decoration.
        return null;
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String code) {
                // The underscore test runs first, so a code holding both '_' and '-', such as
                // A_1-2, opens the stock-area screen. That path plays no sound, the '-' path plays
                // the success tone, and any other code only plays the error tone.
                if (code.contains("_")) {
                    WmsStockAreaGoodsAct.action(code, config, mActivity);
                } else if (code.contains("-")) {
                    SoundUtils.playRightTips();
                    WmsStockGoodsAct.action(code, config, mActivity);
                } else {
                    SoundUtils.playErrorTips();
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The stored flag is read before super.onCreate, so it already holds the saved value
        // during everything the base class does there.
        isNotificationWms = ConfigModel.isNotificationWms();
        super.onCreate(savedInstanceState);

        // The empty-state layout is hidden from the start.
        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // 菜单点击：有子菜单时弹出选择
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final DistributionVo.Menu menu = listAdapter.getData().get(position);
                // A menu with sub-menus opens a dialog listing their names. The names are added in
                // sub-menu order, so the position picked in the dialog indexes the same sub-menu
                // list.
                if (menu.getFsubMenu() != null && menu.getFsubMenu().size() > 0) {
                    List<String> manuItemStrs = new ArrayList<>();
                    for (DistributionVo.Menu item : menu.getFsubMenu()) {
                        manuItemStrs.add(item.getFName());
                    }
                    ViewHelper.showMenuDialog(manuItemStrs, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            DistributionVo.Menu item = menu.getFsubMenu().get(position);
                            ActionHelper.actionWms(item.getFName(), item.getFKey(), 0, 0, "", item.getFQtyType(), item.getFTranType(), item.getFType(), config, mActivity);
                        }
                    });
                } else {
                    // A menu without sub-menus opens directly, with the same fixed arguments that
                    // a sub-menu choice uses.
                    ActionHelper.actionWms(menu.getFName(), menu.getFKey(), 0, 0, "", menu.getFQtyType(), menu.getFTranType(), menu.getFType(), config, mActivity);
                }
            }
        });
        // config is filled asynchronously, so any navigation that happens before the request
        // succeeds passes a null config.
        initConfig();
        // Runs in onCreate so that detailsAdapter exists before onResume starts the first
        // initPage, whose response writes into it.
        initDetails();
    }

    protected DistributionVo.Config config;

    private void initConfig() {
        OkHttpHelper.request(Api.ConfigData(),
                new NetCallBack<ResponseVo<DistributionVo.Config>>() {
                    @Override
                    public void doSuccess(ResponseVo<DistributionVo.Config> response) {
                        config = response.getData();
                    }
                });
    }

    @BindView(R.id.ll_details)
    LinearLayout ll_details;
    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    private BaseAdapter<DistributionVo.MenuDetails> detailsAdapter;

    private void initDetails() {
        detailsAdapter = new BaseAdapter<DistributionVo.MenuDetails>(R.layout.item_table_4) {
            @Override
            protected void convert(BaseMyViewHolder viewHolder, DistributionVo.MenuDetails item) {
                viewHolder.setText(R.id.tv_1, item.getFTrantype())
                        .setText(R.id.tv_2, item.getFStockArea())
                        .setText(R.id.tv_3, item.getFundo())
                        .setText(R.id.tv_4, item.getFdoing());
                TextView tv3 = viewHolder.getView(R.id.tv_3);
                TextView tv4 = viewHolder.getView(R.id.tv_4);

                View cell1 = viewHolder.getView(R.id.tv_1);
                View cell2 = viewHolder.getView(R.id.fl_2);
                View cell3 = viewHolder.getView(R.id.fl_3);
                View cell4 = viewHolder.getView(R.id.fl_4);

                // Rows whose Ftotal equals 1 get a tinted background and plain text. All other
                // rows get white cells and underlined counts, which marks their count cells as
                // tappable.
                int color = Color.parseColor(item.getFtotal() == 1 ? "#FFFFF5ED" : "#FFFFFF");
                cell1.setBackgroundColor(color);
                cell2.setBackgroundColor(color);
                cell3.setBackgroundColor(color);
                cell4.setBackgroundColor(color);

                if (item.getFtotal() == 1) {
                    TextViewUtils.setTextViewNormal(tv3);
                    TextViewUtils.setTextViewNormal(tv4);
                } else {
                    TextViewUtils.setTextViewUnderLine(tv3);
                    TextViewUtils.setTextViewUnderLine(tv4);
                }

                // Child clicks are registered on the count containers of every row, total rows
                // included; the listener below ignores taps on total rows.
                viewHolder.addOnClickListener(R.id.fl_3)
                        .addOnClickListener(R.id.fl_4);
            }
        };
        detailsAdapter.bindToRecyclerView(rvDetails);
        rvDetails.setLayoutManager(new LinearLayoutManager(this));

        detailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DistributionVo.MenuDetails item = detailsAdapter.getData().get(position);
                if (item.getFtotal() == 1) return;
                String title = "";
                //查找菜单名称
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    DistributionVo.Menu menu = listAdapter.getData().get(i);
                    if (menu.getFKey().equals(item.getFKey())) {
                        title = menu.getFName();
                        break;
                    } else if (menu.getFsubMenu() != null && menu.getFsubMenu().size() > 0) {
                        for (int j = 0; j < menu.getFsubMenu().size(); j++) {
                            DistributionVo.Menu subMenu = menu.getFsubMenu().get(j);
                            if (subMenu.getFKey().equals(item.getFKey())) {
                                title = menu.getFName();
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(title)) break;
                    }
                }

                // The two cells differ only in the third argument, 0 for fl_3 and 1 for fl_4. Both
                // pass the row's area id and area name along with the fixed values "out" and 2221.
                switch (view.getId()) {
                    case R.id.fl_3:
                        // 未完成
                        ActionHelper.actionWms(title, item.getFKey(), 0, item.getFstockAreaId(), item.getFStockArea(), "out", 2221, item.getFType(), config, mActivity);
                        break;
                    case R.id.fl_4:
                        // 扫码中
                        ActionHelper.actionWms(title, item.getFKey(), 1, item.getFstockAreaId(), item.getFStockArea(), "out", 2221, item.getFType(), config, mActivity);
                        break;
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_top_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top_more:
                // The flag is flipped, saved through ConfigModel, shown in the label, and then
                // used to start or stop WmsService, so the stored setting and the service stay in
                // step.
                isNotificationWms = !isNotificationWms;
                ConfigModel.setNotificationWms(isNotificationWms);
                isShowMoreText();
                if (isNotificationWms) WmsService.start(mActivity);
                else WmsService.stop(mActivity);
                break;
        }
    }

}
