/*
 * Shows the bills of the current stock area and opens one bill's entries when its row is tapped.
 * initPageData fetches the list and hands it to initData, and initAdapter draws each row. A tap
 * launches WmsCgrkEntryAct with request code 7532. When that screen returns OK, onActResultOK
 * either reloads the page or fetches the bills for the returned key and merges them into the
 * existing rows by FInterID. currentSelectPosition and listAdapter, shared with the base class,
 * link the tap to that merge.
 */
package com.belralia.oms.ui.szx.module.wms.caigou;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.wms.BaseStockAreaAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.GrayTextView;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WmsCgrkAct extends BaseStockAreaAct<CaigouVo.Ruku> {
    /**
     * getTitleStr reads this extra back, and getTypeStr and the row tap call toString on it, so
     * the title passed here must not be null.
     */
    public static void action(String title, Context mContext) {
        Intent intent = new Intent(mContext, WmsCgrkAct.class);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }


    @Override
    protected BaseAdapter<CaigouVo.Ruku> initAdapter() {
        return new BaseAdapter<CaigouVo.Ruku>(R.layout.item_wms_cgrk) {
            @Override
            protected void convert(BaseMyViewHolder helper, CaigouVo.Ruku item) {
                LinearLayout ll_content = helper.getView(R.id.ll_content);
                ViewHelper.setGray(ll_content, item.getFStatusValue() == 2);

                helper.setText(R.id.tv_order, "单号：" + item.getFBillNo())
                        .setText(R.id.tv_status, item.getFStatus())
                        .setText(R.id.tv_name, item.getFNameModel())
                        .setText(R.id.tv_des, item.getFEntryRows())
                        .setText(R.id.tv_date, item.getFDate())
                        .setText(R.id.tv_handler, item.getFWorker());


                GrayTextView tv_status = helper.getView(R.id.tv_status);
                // setGray above is passed true only for status value 2; here 0 and 1 each get
                // their own color, and every other value, 2 included, gets the third.
                if (item.getFStatusValue() == 0) {
                    tv_status.initTextColor(Color.parseColor("#FC8100"));
                } else if (item.getFStatusValue() == 1) {
                    tv_status.initTextColor(Color.parseColor("#81B826"));
                } else {
                    tv_status.initTextColor(Color.parseColor("#929394"));
                }

                // Set on every bind so that a recycled view does not keep the background of the
                // row it showed before.
                ll_content.setBackgroundResource(item.isSelect() ? R.drawable.img_bg_yellow_1_10 : R.drawable.img_bg_white_10);
            }
        };
    }

    @Override
    protected void initPageData() {
        // -1 fails the range check in onActResultOK, so after a reload no returned bill is merged
        // into a row by an old index.
        currentSelectPosition = -1;

        setUserConfig();//获取用户配置

        // Sends an empty bill key, where onActResultOK sends the returned key; both requests use
        // getBillType() and the current area's FAreaID.
        OkHttpHelper.request(Api.jhBillList(getBillType(), "", currentStockArea.getFAreaID()), new NetCallBack<ResponseVo<List<CaigouVo.Ruku>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<CaigouVo.Ruku>> data) {
                initData(data.getData());
            }
        });
    }

    @Override
    protected CharSequence getTitleStr() {
        return getIntent().getStringExtra("title");
    }


    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etSearch.setHint("按产品或者单号搜索");

        // The tapped item goes to the entry screen both as the item and as a one-element selection
        // list, with printing off, starting allowed and an empty error message.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                setSelect(i);

                CaigouVo.Ruku item = listAdapter.getData().get(i);

                List<DistributionVo.Item> selectList = new ArrayList<>();
                selectList.add(item);

                // FOrgaName is overwritten with the screen title before the item is passed on, and
                // search also matches on this field.
                item.setFOrgaName(getTitleStr().toString());

                WmsCgrkEntryAct.action(false, true, "", item, selectList, mActivity, 7532);
            }
        });
    }

    @Override
    protected int getBillType() {
        return 1212;
    }

    @Override
    protected int getType() {
        return 3;
    }

    @Override
    protected String getTypeStr() {
        return getTitleStr().toString();
    }

    @Override
    protected void initPageConfig(boolean isReLoadStockArea) {
        // true goes through the base class's initPage; false only re-runs initPageData for the
        // current stock area.
        if (isReLoadStockArea) {
            initPage();
        } else {
            initPageData();
        }
    }

    @Override
    protected void search(String searchKey) {
        // Selects the first row whose FBillNo, FNameModel or FOrgaName contains the key and stops
        // there. No match leaves the selection unchanged, and an empty key matches the first row.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            CaigouVo.Ruku item = listAdapter.getData().get(i);

            if (item.getFBillNo().contains(searchKey) ||
                    item.getFNameModel().contains(searchKey) ||
                    item.getFOrgaName().contains(searchKey)) {
                setSelect(i);
                break;
            }
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);

        switch (requestCode) {
            case 7532:
                String billKey = data.getStringExtra("billKey");
                // A missing or empty key reloads the whole page instead of merging.
                if (TextUtils.isEmpty(billKey)) {
                    initPage();
                } else {
                    // With no valid selected row the result is dropped.
                    if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
                        DistributionVo.Item item = listAdapter.getData().get(currentSelectPosition);
                        item.setFbhKey(billKey);
                        // For each returned bill, the first listed row with the same FInterID
                        // takes its data through refreshItem; returned bills with no match are not
                        // added.
                        OkHttpHelper.request(Api.jhBillList(getBillType(), billKey, currentStockArea.getFAreaID()), new NetCallBack<ResponseVo<List<CaigouVo.Ruku>>>(elView) {
                            @Override
                            public void doSuccess(ResponseVo<List<CaigouVo.Ruku>> data) {
                                List<CaigouVo.Ruku> list = data.getData();
                                for (CaigouVo.Ruku item : list) {
                                    for (CaigouVo.Ruku listed : listAdapter.getData()) {
                                        if (item.getFInterID() == listed.getFInterID()) {
                                            listed.refreshItem(item);
                                            break;
                                        }
                                    }
                                }
                                listAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
                break;
        }
    }


}
