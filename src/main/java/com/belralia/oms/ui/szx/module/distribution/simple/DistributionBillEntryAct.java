/*
 * Shows the lines of one delivery bill for one stage, given by pageType and labelled with
 * pageTypeStr, and moves each line through status 0 (pending), 1 (in progress) and 2 (done). A
 * change can come from tapping a row, scanning a barcode, the scan-confirm screen, or a single
 * request that handles the whole bill. initPage loads the entries from the server and initCount
 * then refreshes the totals. Single-line changes go through handleEntry, which updates local rows
 * only after the server accepts them. isMustScan limits what tapping may do, and isHandle records
 * any successful change so that onBack returns RESULT_OK.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.GrayTextView;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 配送单明细
 */

public class DistributionBillEntryAct extends ScanListRefreshAct<BaseAdapter<DistributionVo.Entry>> {
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.iv_top_more)
    TextView ivTopMore;
    private String billNo;
    /**
     * -1 means no row is highlighted; setSelect keeps this index and the entries' select flags in
     * step.
     */
    private int currentSelectPosition = -1;
    private int billId;
    /**
     * Set after any successful change from any path, and read only by onBack.
     */
    private boolean isHandle;
    private int pageType;
    private String pageTypeStr;
    /**
     * Comes from the user parameter WqDeliveryUseScan; when it is 1, most rows cannot be finished
     * by a tap.
     */
    private boolean isMustScan;

    public static void action(String billNo, int billId, int pageType, String pageTypeStr, Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, DistributionBillEntryAct.class);
        intent.putExtra("billNo", billNo);
        intent.putExtra("billId", billId);
        intent.putExtra("pageType", pageType);
        intent.putExtra("pageTypeStr", pageTypeStr);
        mContext.startActivityForResult(intent, requestCode);
    }

    /**
     * Highlights the new row, clears the old one and redraws. Both indexes are bounds-checked, so
     * -1 or an index left over from a shorter, reloaded list is skipped. Choosing the already
     * highlighted row does nothing.
     */
    public void setSelect(int position) {
        if (position != currentSelectPosition) {
            if (position >= 0 && position < listAdapter.getData().size()) {
                listAdapter.getData().get(position).setSelect(true);
            }
            if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
                listAdapter.getData().get(currentSelectPosition).setSelect(false);
            }
            currentSelectPosition = position;
            listAdapter.notifyDataSetChanged();
            rvList.scrollToPosition(position);
        }
    }

    @Override
    protected BaseAdapter<DistributionVo.Entry> initAdapter() {
        return new BaseAdapter<DistributionVo.Entry>(R.layout.item_distribution_bill_entry) {
            @Override
            protected void convert(BaseMyViewHolder helper, final DistributionVo.Entry item) {
                // The position line joins packages and store place with three spaces, but leaves
                // the spaces out when packages is empty. For example, "P1" and "A-01" give "P1
                // A-01", while an empty packages value gives just "A-01".
                helper.setText(R.id.tv_memo, item.getFTime())
                        .setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_position, item.getFPackages() + (TextUtils.isEmpty(item.getFPackages()) ? "" : "   ") + item.getFStorePlace())
                        .setText(R.id.tv_code, item.getFBarCode())
                        .setText(R.id.tv_qty, "数量：" + item.getFQty());
                GrayTextView tv_status = helper.getView(R.id.tv_status);
                // Labels are built around the stage name: "待" plus the stage name, the stage name
                // plus "中", and "已" plus the stage name. There is no default branch, so a status
                // outside 0 to 2 leaves whatever style a recycled view last had.
                switch (item.getFStatus()) {
                    case 0:
                        tv_status.setBackgroundResource(R.drawable.img_bg_yellow_border_5);
                        tv_status.initTextColor(Color.parseColor("#FE7C28"));
                        tv_status.setText("待" + pageTypeStr);
                        break;
                    case 1:
                        tv_status.setBackgroundResource(R.drawable.img_bg_green_border_5);
                        tv_status.initTextColor(Color.parseColor("#2EAD01"));
                        tv_status.setText(pageTypeStr + "中");
                        break;
                    case 2:
                        tv_status.setBackgroundResource(R.drawable.img_bg_gray_border_5);
                        tv_status.initTextColor(Color.parseColor("#cccccc"));
                        tv_status.setText("已" + pageTypeStr);
                        break;
                }
                ImageView iv_img = helper.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.ic_files_default);

                LinearLayout ll_content = helper.getView(R.id.ll_content);
                // Finished rows are grayed out, and the highlighted row gets a gray background.
                ViewHelper.setGray(ll_content, item.getFStatus() == 2);
                ll_content.setBackgroundResource(item.isSelect() ? R.color.gray1 : R.color.white);
            }
        };
    }

    @Override
    protected void initPage() {
        // Reloads the full list. initCount has to run after initData so the totals reflect the new
        // rows.
        OkHttpHelper.request(Api.getDeliveryBillEntry(billId, pageType), new NetCallBack<ResponseVo<List<DistributionVo.Entry>>>() {
            @Override
            public void doSuccess(ResponseVo<List<DistributionVo.Entry>> data) {
                initData(data.getData());
                initCount();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_bill_entry;
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String code) {
                // The server resolves the barcode to matching items. FValue1 holds the item id and
                // FValue2 the text shown. With exactly one match the item is handled at once;
                // otherwise the user picks one from a menu, and an empty result shows an empty
                // menu.
                OkHttpHelper.request(Api.bhYhScanBarCode(billId, code, pageType), new NetCallBack<ResponseVo<List<ValueVo>>>() {
                    @Override
                    public void doSuccess(final ResponseVo<List<ValueVo>> data) {
                        if (data.getData().size() == 1) {
                            // The id is looked up among the loaded rows; if no row matches,
                            // nothing happens.
                            handleEntry(Integer.parseInt(data.getData().get(0).getFValue1()));
                        } else {
                            List<String> strings = new ArrayList<>();
                            for (int i = 0; i < data.getData().size(); i++) {
                                strings.add(data.getData().get(i).getFValue2());
                            }
                            ViewHelper.showMenuDialog(strings, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    handleEntry(Integer.parseInt(data.getData().get(position).getFValue1()));
                                }
                            });
                        }
                    }
                });
            }
        };
    }

    @Override
    protected int isShowMoreText() {
        tvTopMore.setText("扫描");
        return 11;
    }

    @Override
    protected int isShowMoreImg() {
        ivTopMore.setText("一键");
        // Returns 0 when scanning is required and 1 otherwise; the base class decides what each
        // value means.
        return isMustScan ? 0 : 1;
    }

    @Override
    protected CharSequence getTitleStr() {
        return getTitleSubStr(pageTypeStr + "产品", billNo);
    }


    /**
     * Counts rows with status 2 as completed and returns how many are unfinished. For example, 5
     * rows with 3 done show "共5个单品    已完成：3    未完成：2" and return 2. When none remain, the one-tap
     * button is hidden, and nothing here shows it again.
     */
    private int initCount() {
        int orderCount = listAdapter.getData().size();
        int receiveCount = 0;
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            DistributionVo.Entry item = listAdapter.getData().get(i);
            if (item.getFStatus() == 2) {
                receiveCount++;
            }
        }
        tvCount.setText(String.format("共%s个单品    已完成：%s    未完成：%s", orderCount, receiveCount, orderCount - receiveCount));
        if (orderCount - receiveCount == 0)
            ivTopMore.setVisibility(View.GONE);
        return orderCount - receiveCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag and the extras are set before super.onCreate, so they are already in place if
        // the base class calls overridden hooks such as getTitleStr or isShowMoreImg while it is
        // being created.
        isMustScan = UserModel.getUser().getParaInt("WqDeliveryUseScan") == 1;

        billNo = getIntent().getStringExtra("billNo");
        // A missing billId falls back to 0.
        billId = getIntent().getIntExtra("billId", 0);
        pageType = getIntent().getIntExtra("pageType", 0);
        pageTypeStr = getIntent().getStringExtra("pageTypeStr");
        super.onCreate(savedInstanceState);

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final DistributionVo.Entry item = listAdapter.getData().get(position);
                // When scanning is required, tapping a finished row does nothing. A tap is allowed
                // only on a row in status 1 that is also the last unfinished row; anything else
                // shows a toast. Calling initCount here also redraws the totals as a side effect.
                if (isMustScan) {
                    if (item.getFStatus() == 2) {
                        return;
                    } else if (item.getFStatus() != 1 || initCount() != 1) {
                        toastFail("必须扫码验收！");
                        return;
                    }
                }
                handleEntry(position, item);
            }
        });
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    DistributionVo.Entry item = listAdapter.getData().get(i);
                    // Highlights the first row whose name or quick number contains the typed text,
                    // searching again from the top on every change. Empty text matches the first
                    // row, because every string contains "".
                    if (item.getFName().contains(s) || item.getFQuickNum().contains(s)) {
                        setSelect(i);//选中后停止搜索
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        initPage();
    }

    /**
     * Linear search by FItemID that stops at the first match.
     */
    private void handleEntry(int itemId) {
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            DistributionVo.Entry item = listAdapter.getData().get(i);
            if (itemId == item.getFItemID()) {
                handleEntry(i, item);
                break;
            }
        }
    }

    private void handleEntry(final int position, final DistributionVo.Entry item) {
        // Maps the current status to a request type and the status the row will have afterwards.
        // Status 0 sends type 1 and becomes 1 when scanning is required, otherwise 2. Status 1
        // sends type 1 and becomes 2. Status 2 sends type 3 and goes back to 0. Any other status
        // sends type 1 and becomes 0.
        int handleType = 1;
        int handleAfterStatus;
        switch (item.getFStatus()) {
            case 0:
                handleType = 1;
                if (isMustScan)
                    handleAfterStatus = 1;
                else
                    handleAfterStatus = 2;
                break;
            case 1:
                handleType = 1;
                handleAfterStatus = 2;
                break;
            case 2:
                handleType = 3;
                handleAfterStatus = 0;
                break;
            default:
                handleAfterStatus = 0;
                break;
        }
        // The anonymous callback can capture only final locals, so the result is copied into one
        // here.
        final int finalHandleAfterStatus = handleAfterStatus;
        OkHttpHelper.request(Api.handleDeliveryBillEntry(item.getFInterID(), pageType, item.getFItemID(), handleType), new NetCallBack<ResponseVo>(mActivity) {
            @Override
            public void doSuccess(ResponseVo data) {
                isHandle = true;
                // Before this row moves into status 1, every row already in status 1 is marked
                // done. This row was in status 0, so the loop leaves it alone, and it ends up as
                // the only row in progress.
                if (finalHandleAfterStatus == 1) {
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        DistributionVo.Entry entry = listAdapter.getData().get(i);
                        if (entry.getFStatus() == 1) {
                            entry.setFStatus(2);
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                }
                item.setFStatus(finalHandleAfterStatus);
                listAdapter.notifyItemChanged(position);
                initCount();
            }
        });
    }

    @Override
    protected void onBack() {
        if (isHandle) {
            setResult(RESULT_OK);
        }
        super.onBack();
    }

    /**
     * Handles the two top-bar actions: "扫描" (scan) and "一键" (one tap).
     */
    @OnClick({R.id.tv_top_more, R.id.iv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_more:
                //扫描
                ScanConfirmAct.action(new ArrayList<WmsVo.Goods>(listAdapter.getData()), billId, pageType, this, 1001);
                break;
            case R.id.iv_top_more:
                ViewHelper.showConfirmDialog("是否一键" + pageTypeStr + "？", mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView view) {
                        // Sends the bill id with item id 0 and type 2, then reloads the whole list
                        // from the server instead of patching rows one by one.
                        OkHttpHelper.request(Api.handleDeliveryBillEntry(billId, pageType, 0, 2), new NetCallBack<ResponseVo>(mActivity) {
                            @Override
                            public void doSuccess(ResponseVo data) {
                                isHandle = true;
                                initPage();
                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case 1001:
                // Replaces the rows with the list returned by the scan-confirm screen without
                // asking the server again. This expects the result intent to carry that list under
                // "list".
                List<DistributionVo.Entry> list = (List<DistributionVo.Entry>) data.getSerializableExtra("list");
                isHandle = true;
                initData(list);
                initCount();
                break;
        }
    }
}
