/*
 * Shows the rows of one bill for the current stock area, so the user can tick rows as done, edit
 * their stock-in quantities, scan a barcode to find a row and submit the ticked rows. initPageData
 * loads the rows into list, and search shows either that list or a filtered copy through the
 * adapter. Each tick change or edit result updates the row's own entry object, then calls
 * initCount to refresh the totals and the submit button. Ticking and unticking send the new
 * quantity to the server first and redraw only on success. Submitting sends the ticked row ids and
 * reloads the page.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.wms.BaseStockAreaAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The generic type ties the inherited adapter and listAdapter to EntryTh rows, so getData()
 * returns the same objects held in list.
 */
public class DistributionEntryRk1Act extends BaseStockAreaAct<DistributionVo.EntryTh> {

    /**
     * Starts this screen with the title and billType extras that getTitleStr and onCreate read
     * back.
     */
    public static void action(String title, int billType, Context mContext) {
        Intent intent = new Intent(mContext, DistributionEntryRk1Act.class);
        intent.putExtra("title", title);
        intent.putExtra("billType", billType);
        mContext.startActivity(intent);
    }

    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_stock)
    TextView tv_stock;

    /**
     * Index into the adapter's current data, with -1 meaning no row. It is reset whenever the
     * shown data is replaced, because old indices would then point at other rows.
     */
    protected int currentSelectPosition = -1;
    /**
     * The full, unfiltered rows from the last successful load. It stays null until the first
     * response, which search checks for.
     */
    private List<DistributionVo.EntryTh> list;
    /**
     * Sent with every request and used to pick the quantity label. It falls back to 0 when the
     * extra is missing.
     */
    private int billType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that billType is already set while the base class runs its
        // creation steps.
        billType = getIntent().getIntExtra("billType", 0);
        super.onCreate(savedInstanceState);
        // Filters on every keystroke, so clearing the field restores the full list at once.
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row comes from the adapter's current data, which may be a filtered subset,
                // so position is not an index into list.
                final DistributionVo.EntryTh entry = listAdapter.getData().get(position);
                setSelect(position);
                // The edit screen returns through onActResultOK with request code 1001, and that
                // result is written back into the row at currentSelectPosition.
                DistributionEntryEditRk1Act.action(currentStockArea.getFAreaID(), billType, entry, mActivity, 1001);
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                final DistributionVo.EntryTh entry = listAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.iv_select:
                        // The first argument is whether the row is already ticked, and the confirm
                        // callback toggles that state.
                        ViewHelper.showConfirmDialog(entry.getFSel() == 1, "已勾选，是否取消？", mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView view) {
                                entry.setFSel(entry.getFSel() == 1 ? 0 : 1);
                                // Ticking copies the full ordered quantity into the stock-in
                                // fields and clears the shortage. For example, a row ordered at 10
                                // shows 10 received and an empty shortage.
                                if (entry.getFSel() == 1) {
                                    entry.setFrkQty(entry.getFthQty());
                                    entry.setFrkQtyV(entry.getFthQtyV());
                                    entry.setFShortQty("");
                                } else {
                                    entry.setFrkQty("");
                                    entry.setFrkQtyV("-1");
                                    entry.setFShortQty("");
                                }
                                // The entry is changed locally before the request. The row is
                                // redrawn and the totals recounted only inside doSuccess.
                                OkHttpHelper.request(Api.theditQty(currentStockArea.getFAreaID(), billType, entry.getFInterID(), entry.getFItemID(), entry.getFrkQtyV(), entry.getFRowId()),
                                        new NetCallBack<ResponseVo>(mActivity) {
                                            @Override
                                            public void doSuccess(ResponseVo data) {
                                                listAdapter.notifyItemChanged(i);
                                                initCount();
                                            }
                                        });
                            }
                        });
                        break;
                    case R.id.iv_img:
                        LargerImageActivity.action(entry.getFImageUrl(), mActivity);
                        break;
                }
            }
        });
    }

    /**
     * Builds the row-id string from ticked rows only, because getValue returns null for unticked
     * ones. The button is enabled only when that string is non-empty, so with no ticked rows
     * submit stays disabled.
     */
    private void setSubmitEnable() {
        String rowList = ListUtils.list2String(list, new ListUtils.CallBack<DistributionVo.EntryTh>() {
            @Override
            public Object getValue(DistributionVo.EntryTh item) {
                return item.getFSel() == 1 ? item.getFRowId() : null;
            }
        });
        tv_submit.setEnabled(!TextUtils.isEmpty(rowList));
    }

    @Override
    protected int getType() {
        return 1;
    }

    @Override
    protected String getTypeStr() {
        // Reuses the title passed to action as the type label.
        return getTitleStr().toString();
    }

    @Override
    protected void initPageConfig(boolean isReLoadStockArea) {
        // When the stock area must be reloaded this goes through initPage. Otherwise only the
        // bill's rows are fetched again.
        if (isReLoadStockArea) {
            initPage();
        } else {
            initPageData();
        }
    }

    @Override
    protected void initPageData() {
        // The row list is about to be replaced, so any remembered position is dropped.
        currentSelectPosition = -1;
        setUserConfig();
        OkHttpHelper.request(Api.thgoodsList(currentStockArea.getFAreaID(), billType), new NetCallBack<ResponseVo<List<DistributionVo.EntryTh>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<DistributionVo.EntryTh>> data) {
                // Keeps the server list as the source that search filters and initCount counts.
                list = data.getData();
                initData(list);
                initCount();
                // initCount runs after initData because it reads list and sets the submit button
                // from it.
                listAdapter.addFootEmpty(mActivity);
            }
        });
    }

    @Override
    protected void search(String searchKey) {
        // Typing before the first load has nothing to filter.
        if (list == null) {
            return;
        }
        if (TextUtils.isEmpty(searchKey)) {
            currentSelectPosition = -1;
            initData(list);
        } else {
            // filterList holds the same entry objects as list, so edits made on a filtered row
            // still show up in initCount's totals.
            List<DistributionVo.EntryTh> filterList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                DistributionVo.EntryTh entry = list.get(i);
                // A row matches if its own contains check or its name or quick number contains the
                // key. For example, key "12" keeps a row whose quick number is "A123".
                if (entry.contains(searchKey) || entry.getFName().contains(searchKey) || entry.getFQuickNum().contains(searchKey)) {
                    filterList.add(entry);
                }
            }
            currentSelectPosition = -1;
            initData(filterList);
        }
    }

    @Override
    protected int getBillType() {
        return billType;
    }

    @Override
    protected int isShowMoreText() {
        // Labels the top action as scan. Tapping it, handled as tv_top_more in onClick, opens the
        // capture screen with request code 1222.
        setShowMoreText("扫描");
        return 1;
    }

    @Override
    protected BaseAdapter<DistributionVo.EntryTh> initAdapter() {
        return new BaseAdapter<DistributionVo.EntryTh>(R.layout.item_distribution_bill_entry_th) {
            @Override
            protected void convert(BaseMyViewHolder helper, DistributionVo.EntryTh entry) {
                // Binds the ordered, stock-in and shortage quantities and the descriptive fields.
                // Each optional line's visibility below follows whether its text is non-empty.
                helper.setText(R.id.tv_amount_order, entry.getFthQty())
                        .setText(R.id.tv_amount_distribution_rk, entry.getFrkQty())
                        .setText(R.id.tv_amount_less, entry.getFShortQty())
                        .setText(R.id.tv_name, entry.getFName())
                        .setText(R.id.tv_code, entry.getFBarCode())
                        .setText(R.id.tv_package, entry.getFPackages())
                        .setText(R.id.tv_bill_no, entry.getFBillNo())
                        .setText(R.id.tv_position, entry.getFStorePlace())
                        .setText(R.id.tv_remarks, entry.getFMemo())
                        .setText(R.id.tv_stock_qty, entry.getFstockqty());
                helper.setGone(R.id.tv_code, !TextUtils.isEmpty(entry.getFBarCode()));
                helper.setGone(R.id.tv_package, !TextUtils.isEmpty(entry.getFPackages()));
                helper.setGone(R.id.tv_bill_no, !TextUtils.isEmpty(entry.getFBillNo()));
                helper.setGone(R.id.tv_position, !TextUtils.isEmpty(entry.getFStorePlace()));
                helper.setGone(R.id.tv_stock_qty, !TextUtils.isEmpty(entry.getFstockqty()));
                helper.setGone(R.id.tv_remarks, !TextUtils.isEmpty(entry.getFMemo()));
                ImageView iv_img = helper.getView(R.id.iv_img);
                ImgLoad.loadImg(entry.getFImageUrl(), iv_img, R.mipmap.ic_files_default);
                LinearLayout ll_content = helper.getView(R.id.ll_content);
                ViewHelper.setGray(ll_content, entry.getFSel() == 1);
                ImageView iv_select = helper.getView(R.id.iv_select);
                // Views are recycled, so color filters are cleared and every visibility is set on
                // each bind to avoid carrying state over from another row.
                iv_select.clearColorFilter();
                ImageView iv_status = helper.getView(R.id.iv_status);
                iv_status.clearColorFilter();
                LinearLayout ll_amount_distribution_rk = helper.getView(R.id.ll_amount_distribution_rk);
                LinearLayout ll_amount_less = helper.getView(R.id.ll_amount_less);
                ImageView iv_status_rk = helper.getView(R.id.iv_status_rk);
                iv_status_rk.clearColorFilter();
                // The status icon shows when the two quantity values differ numerically. Comparing
                // doubles treats "2.50" and "2.5" as equal, so the icon stays hidden for them.
                if (BigDecimalUtils.string2BigDecimal0(entry.getFYhQtyV()).doubleValue()
                        != BigDecimalUtils.string2BigDecimal0(entry.getFShQtyV()).doubleValue()) {
                    iv_status_rk.setVisibility(View.VISIBLE);
                } else {
                    iv_status_rk.setVisibility(View.GONE);
                }
                // Only ticked rows show the stock-in and shortage lines and the status icon. The
                // select icon image also switches between ticked and unticked.
                if (entry.getFSel() == 1) {
                    ll_amount_distribution_rk.setVisibility(View.VISIBLE);
                    ll_amount_less.setVisibility(View.VISIBLE);
                    iv_status.setVisibility(View.VISIBLE);
                    iv_select.setImageResource(R.mipmap.ic_distribution_entry_select_3);
                } else {
                    ll_amount_distribution_rk.setVisibility(View.GONE);
                    ll_amount_less.setVisibility(View.GONE);
                    iv_status.setVisibility(View.GONE);
                    iv_select.setImageResource(R.mipmap.ic_distribution_entry_select_2);
                }
                // The highlight background follows isSelect, which is separate from the FSel tick
                // flag.
                ll_content.setBackgroundResource(entry.isSelect() ? R.drawable.img_bg_yellow_2_10 : R.drawable.img_bg_white_10);
                // These registrations route taps on the tick icon and the image to the child-click
                // listener set in onCreate.
                helper.addOnClickListener(R.id.iv_select).addOnClickListener(R.id.iv_img);
                TextView tv_amount_distribution_rk_title = helper.getView(R.id.tv_amount_distribution_rk_title);
                // For bill type 1214 the stock-in label is replaced. billType is fixed for the
                // activity, so recycled views never need the label set back.
                if (billType == 1214) {
                    tv_amount_distribution_rk_title.setText("出库：");
                }
            }
        };
    }

    protected int initCount() {
        // Counts over the full list, not the filtered view, so the totals do not change while
        // searching.
        int orderCount = list.size();
        int receiveCount = 0;
        for (int i = 0; i < list.size(); i++) {
            DistributionVo.EntryTh entry = list.get(i);
            if (entry.getFSel() == 1) {
                receiveCount++;
            }
        }
        // For example, 5 rows with 2 ticked shows total 5, done 2 and remaining 3.
        tv_count.setText(String.format("共%s个品项    已完成%s    未完成%s", orderCount, receiveCount, orderCount - receiveCount));
        setSubmitEnable();
        // Returns the number of unticked rows, 3 in the example above.
        return orderCount - receiveCount;
    }

    @Override
    protected CharSequence getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_bill_entry_1;
    }

    @Override
    @OnClick({R.id.tv_top_more, R.id.tv_submit})
    public void onClick(View view) {
        // The base class handles the click first, then this switch handles the two ids bound here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_top_more:
                MipcaActivityCapture.action(mActivity, 1222);
                break;
            case R.id.tv_submit:
                // The ticked row ids are captured when submit is tapped, before the confirmation
                // dialog is shown.
                final String rowList = ListUtils.list2String(list, new ListUtils.CallBack<DistributionVo.EntryTh>() {
                    @Override
                    public Object getValue(DistributionVo.EntryTh item) {
                        return item.getFSel() == 1 ? item.getFRowId() : null;
                    }
                });
                ViewHelper.showConfirmDialog("是否提交？", mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView view) {
                        OkHttpHelper.request(Api.thsubmit(currentStockArea.getFAreaID(), billType, rowList),
                                new NetCallBack<ResponseVo>(mActivity) {
                                    @Override
                                    public void doSuccess(ResponseVo data) {
                                        toastSuccess("提交成功");
                                        // After a successful submit the whole page is reloaded,
                                        // which replaces list and resets the selection.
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
                // The bounds check skips the result when the data was reloaded or filtered while
                // editing, since currentSelectPosition is then -1 or out of range.
                if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
                    DistributionVo.EntryTh item = listAdapter.getData().get(currentSelectPosition);
                    // The edit screen returns the edited entry as a serializable extra. Only its
                    // three quantity fields are copied into the existing row object.
                    DistributionVo.EntryTh entryTh = (DistributionVo.EntryTh) data.getSerializableExtra("entry");
                    // Any edit marks the row as ticked, and nothing is sent to the server at this
                    // point.
                    item.setFSel(1);
                    item.setFrkQty(entryTh.getFrkQty());
                    item.setFrkQtyV(entryTh.getFrkQtyV());
                    item.setFShortQty(entryTh.getFShortQty());
                    listAdapter.notifyItemChanged(currentSelectPosition);
                    initCount();
                }
                break;
            case 1222:
                String code = data.getStringExtra("value");
                // The scanned text arrives in the "value" extra and is matched against the rows
                // now shown.
                scan(code);
                break;
        }
    }

    protected void scan(String code) {
        List<DistributionVo.Entry> entryList = new ArrayList<>();
        List<String> itemList = new ArrayList<>();
        List<Integer> positionList = new ArrayList<>();
        List<DistributionVo.Entry> entryListStatus0 = new ArrayList<>();
        List<String> itemListStatus0 = new ArrayList<>();
        List<Integer> positionListStatus0 = new ArrayList<>();
        // Searches the adapter's current data, so with an active filter only visible rows can
        // match, and positions refer to that data.
        for (int i = 0; i < ((BaseAdapter<DistributionVo.Entry>) listAdapter).getData().size(); i++) {
            DistributionVo.Entry entry = ((BaseAdapter<DistributionVo.Entry>) listAdapter).getData().get(i);
            if (entry.contains(code)) {
                entryList.add(entry);
                itemList.add(entry.getFName());
                positionList.add(i);
                if (entry.getFStatus() == 0) {
                    entryListStatus0.add(entry);
                    itemListStatus0.add(entry.getFName());
                    positionListStatus0.add(i);
                }
            }
        }
        // With any match, the first match whose status is 0 is preferred, and otherwise the first
        // match of all. For example, matches at 3 (status 1) and 7 (status 0) select 7.
        if (itemList.size() > 0) {
            SoundUtils.playRightTips1();
            if (itemListStatus0.size() > 0) {
                setSelect(positionListStatus0.get(0));
            } else {
                setSelect(positionList.get(0));
            }
        } else {
            // No row contains the code, so an error tone plays and a toast shows the code.
            SoundUtils.playErrorTips();
            toastFail("订单不存在该条码" + code);
        }
    }

    private BigDecimal submitQtyScan(String code, boolean isFillUpQty) {
        BigDecimal addQty = null;
        Map<Integer, String> willAddMap = new HashMap<>();
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            DistributionVo.EntryTh entry = listAdapter.getData().get(i);
            BigDecimal allCompleteQty = BigDecimalUtils.string2BigDecimal0(entry.getFthQtyV());//收货M单位总数
            BigDecimal completeQty = BigDecimalUtils.string2BigDecimal0(entry.getFrkQtyV());
            if (entry.contains(code)) {
                if (addQty == null) {
                    addQty = BigDecimalUtils.string2BigDecimal0(entry.getCurrentSelectUnitEx());
                }
                if (entry.getFStatus() < 2) {
                    BigDecimal willAdd = completeQty.add(addQty);
                    if (allCompleteQty.compareTo(willAdd) >= 0) {//单次扫码处理
                        //完成
                        SoundUtils.playRightTips1();
                        setSelect(i);
                        entry.setFSel(1);
                        entry.setFrkQty(DistributionEntryEditAct.getQtyDes(willAdd.toEngineeringString(), entry, entry.getFUnitName()));
                        entry.setFrkQtyV(willAdd.toEngineeringString());
                        String less = allCompleteQty.subtract(willAdd).toEngineeringString();
                        entry.setFShortQty(DistributionEntryEditAct.getQtyDes(less, entry, entry.getFUnitName()));
                        submitQty(entry, i, false);
                        addQty = new BigDecimal(0);
                        break;
                    } else {
                        if (isFillUpQty && allCompleteQty.compareTo(completeQty) > 0) {//分多次扫码
                            BigDecimal useQty = allCompleteQty.subtract(completeQty);
                            addQty = addQty.subtract(useQty);
                            willAddMap.put(i, allCompleteQty.toEngineeringString());
                        }
                    }
                }
            }
        }
        if (isFillUpQty && willAddMap.size() > 0 && addQty != null && addQty.doubleValue() == 0) {//统计需完成的
            for (Map.Entry<Integer, String> entryMap : willAddMap.entrySet()) {
                DistributionVo.EntryTh entry = listAdapter.getData().get(entryMap.getKey());
                String willAdd = entryMap.getValue();
                int position = entryMap.getKey();
                entry.setFSel(1);
                entry.setFrkQty(entry.getFthQty());
                entry.setFrkQtyV(willAdd);
                entry.setFShortQty("");
                submitQty(entry, position, true);
            }
        }
        return addQty;
    }

    /**
     * Sends the entry's current stock-in value for its row. On success it redraws that position
     * and recounts, which also refreshes the submit button.
     */
    protected void submitQty(DistributionVo.EntryTh entry, final int position, boolean isFromMultiMap) {
        OkHttpHelper.request(Api.theditQty(currentStockArea.getFAreaID(), billType, entry.getFInterID(), entry.getFItemID(), entry.getFrkQtyV(), entry.getFRowId()),
                new NetCallBack<ResponseVo>(!isFromMultiMap, mActivity) {
                    @Override
                    public void doSuccess(ResponseVo data) {
                        listAdapter.notifyItemChanged(position);
                        initCount();
                    }
                });
    }

    private void setting() {
        //实例化AlerDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        //设置对话框标题
        builder.setTitle("设置");
        //设置提示对话框的显示内容
        String[] options = new String[]{"连续扫码"};
        final boolean[] checkedItems = new boolean[]{ConfigModel.isScanContinueForWms()};
        //设置checkbox属性，第一个参数是显示的内容，第二个是默认的勾选状态，第三个是勾选或者不勾选某个checkbox时进行的操作
        builder.setMultiChoiceItems(options, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checkedItems[which] = isChecked;
                ConfigModel.setScanContinueForWms(isChecked);
                dialog.dismiss();
            }
        });

        //显示对话框
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
