/*
 * Lists the open receivable bills of one customer, lets the user tick bills, and sends the ticked
 * bill ids and their unsettled total to the QR payment screen. The request in initPage is driven
 * by customerId plus a comma-separated bills string. These can come from the launch intent, a
 * scanned code, the customer picker, the scan screen's result or a bill-number search, and each of
 * these paths ends by calling initPage. After any data or selection change, refreshFoot rebuilds
 * the footer totals and the selected-id string from the adapter data. The pay button reads only
 * those totals.
 */
package com.belralia.oms.ui.szx.module.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.pay.vo.ReceivablesVo;
import com.belralia.oms.ui.szx.module.pay.vo.ScanResultVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.smart.library.view.EmptyLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 扫码收款
 */
public class ReceivablesAct extends ScanListRefreshAct<BaseAdapter<ReceivablesVo>> {

    @BindView(R.id.el_view)
    EmptyLayout elView;
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;


    @BindView(R.id.tv_select_customer)
    TextView tvSelectCustomer;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;

    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.iv_top_more)
    TextView ivTopMore;

    /**
     * Customer whose bills are requested; 0 means none chosen, in which case onCreate skips the
     * first load. After each load it is overwritten with the FOrgaID of the first returned bill.
     */
    private int customerId;
    /**
     * Comma-separated bill ids sent with every list request, built by addBill; it is an empty
     * string when nothing has been scanned.
     */
    private StringBuilder bills;
    /**
     * Value returned by the scan screen (request 1010) and handed back to it and to scanBillInfo;
     * reset to 0 whenever a customer is picked.
     */
    private int currId;
    private int scanCustomerId;
    /**
     * Comma-separated FInterID values of the ticked rows, rebuilt by refreshFoot and sent to
     * QrCodeAct.
     */
    private StringBuilder selectBills;
    /**
     * money is the sum of FSettleUnCpl over ticked rows, and moneyAll the sum of FSettleAmount
     * over all rows. amountAll and amount are the row and ticked-row counts. All four are
     * recomputed from zero by refreshFoot.
     */
    private BigDecimal money;
    private BigDecimal moneyAll;
    private int amountAll;
    private int amount;

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration();
    }

    @Override
    protected BaseAdapter<ReceivablesVo> initAdapter() {
        return new BaseAdapter<ReceivablesVo>(R.layout.item_receivables) {
            @Override
            protected void convert(BaseMyViewHolder helper, ReceivablesVo item) {
                helper.setText(R.id.tv_id, item.getFBillNo())
                        .setText(R.id.tv_date, item.getFDate())
                        .setText(R.id.tv_money, String.format("¥%s", item.getFSettleAmount()))
                        .setText(R.id.tv_unsettled, String.format("¥%s", item.getFSettleUnCpl()))
                        .setText(R.id.tv_remarks, item.getFMemo())
                ;
                ((LinearLayout)helper.getView(R.id.ll_bg)).setSelected(item.isHighLight());
                ((CheckBox)helper.getView(R.id.cb_select)).setChecked(item.getFSel() == 1);
            }
        };
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent's extras are not read, so the screen returns to an empty state. Clearing
        // the list before refreshFoot makes it hide the footer.
        super.onNewIntent(intent);
        customerId = 0;
        bills = new StringBuilder();
        currId = 0;
        scanCustomerId = 0;
        tvSelectCustomer.setText(null);
        initData(null);
        refreshFoot();
    }

    /**
     * billId is appended to bills in onCreate, and a non-zero customerId makes onCreate load the
     * list at once.
     */
    public static void action(int customerId, String billId, Context context){
        Intent intent = new Intent(context, ReceivablesAct.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("billId", billId);
        context.startActivity(intent);
    }

    public static void action(Context context){
        Intent intent = new Intent(context, ReceivablesAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void initPage() {
        // On success, the customer is taken from the first bill so that later actions use the
        // customer the server answered for. The list is then replaced, the footer is recomputed,
        // and any search text still in the box is reapplied so the highlight survives a reload.
        OkHttpHelper.request(Api.getSkBillList(customerId, bills.toString()), new NetCallBack<ResponseVo<List<ReceivablesVo>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<ReceivablesVo>> bean) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    ReceivablesVo receivablesVo = bean.getData().get(0);
                    customerId = receivablesVo.getFOrgaID();
                }
                initData(bean.getData());
                refreshFoot();
                if (!TextUtils.isEmpty(etSearch.getTrimmedString())){
                    // Rewriting the same text and selecting it all lets the next keystroke replace
                    // the whole query.
                    etSearch.setText(etSearch.getText().toString());
                    etSearch.selectAll();
                    searchList();
                }
            }
        });
    }

    /**
     * Clears every highlight flag so that searchList marks only the current matches.
     */
    private void allNotHighLight(List<ReceivablesVo> data){
        for (int i=0;i<listAdapter.getData().size();i++){
            data.get(i).setHighLight(false);
        }
    }

    /**
     * Sets FSel to the given value (1 ticked, 0 not) on every row; used by the select-all
     * checkbox.
     */
    private void allSelect(int select, List<ReceivablesVo> data){
        for (int i=0;i<data.size();i++){
            data.get(i).setFSel(select);
        }
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        // Each scanned string is appended as another bill id and the list is reloaded. For
        // example, bills "101" plus scan "102" gives "101,102".
        return new ScanUtils.CallBack() {
            @Override
            public void success(String result) {
                addBill(result);
                initPage();
            }
        };
    }

    /**
     * Null or empty ids are ignored, and a comma is written only between entries: "" plus "101"
     * gives "101", then plus "102" gives "101,102".
     */
    private void addBill(String billId){
        if (TextUtils.isEmpty(billId)){
            return;
        }
        if (bills.length() != 0){
            bills.append(",");
        }
        bills.append(billId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customerId = getIntent().getIntExtra("customerId", 0);
        // bills must exist before addBill and initPage below, since both read it.
        bills = new StringBuilder();
        elView.setErrorType(EmptyLayout.NODATA);
        refreshLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray1));
        // A tap flips the row's FSel between 0 and 1, redraws the list and recomputes the footer
        // totals.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReceivablesVo receivablesVo = listAdapter.getItem(position);
                receivablesVo.setFSel(receivablesVo.getFSel() == 1 ? 0 : 1);
                listAdapter.notifyDataSetChanged();
                refreshFoot();
            }
        });
        addBill(getIntent().getStringExtra("billId"));
        // Without a customer no request is made; the list stays empty until a scan, a customer
        // pick or a search fills it.
        if (customerId != 0) {
            initPage();
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs search and consumes the event; any other
                // action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText(etSearch.getText().toString());
                etSearch.selectAll();
            }
        });
    }

    @Override
    protected int isShowMoreText() {
        // The text button gets the scan icon; onViewClicked opens ScanAct from it.
        setShowMoreText(R.mipmap.ic_scan_1);
        return 1;
    }

    @Override
    protected int isShowMoreImg() {
        // The image-slot view is labelled as prepayment; onViewClicked opens RechargeAct from it.
        ivTopMore.setText("预存款");
        return 1;
    }

    private void refreshFoot(){
        // The footer is shown only when there are rows, and the customer name is taken from the
        // first row.
        if (listAdapter.getData().size() > 0){
            llFoot.setVisibility(View.VISIBLE);
            tvSelectCustomer.setText(listAdapter.getItem(0).getFOrgaName());
        } else {
            llFoot.setVisibility(View.GONE);
        }
        selectBills = new StringBuilder();
        amountAll = 0;
        amount = 0;
        money = new BigDecimal(0);
        moneyAll = new BigDecimal(0);
        // Example: two rows with FSettleAmount "100" and "50", FSettleUnCpl "30" and "20", only
        // the second ticked with FInterID 7. This gives amountAll 2, moneyAll 150, amount 1, money
        // 20 and selectBills "7".
        for (int i=0;i<listAdapter.getData().size();i++){
            ReceivablesVo receivablesVo = listAdapter.getItem(i);
            amountAll++;
            moneyAll = moneyAll.add(BigDecimalUtils.string2BigDecimal0(receivablesVo.getFSettleAmount()));
            if (receivablesVo.getFSel() == 1){
                amount++;
                money = money.add(BigDecimalUtils.string2BigDecimal0(receivablesVo.getFSettleUnCpl()));
                if (selectBills.length() != 0) {
                    selectBills.append(",");
                }
                selectBills.append(receivablesVo.getFInterID());
            }
        }
        tvMoneyTitle.setText(String.format("本次收款（%s单）：", amount));
        tvAmount.setText(String.format("共%s单", amountAll));
        tvSum.setText(String.format("¥%s", moneyAll));
        tvMoney.setText(String.format("¥%s", money));
        // The payable amount is drawn in one color when it is zero and in another otherwise.
        if (money.doubleValue() == 0){
            tvMoney.setTextColor(Color.parseColor("#666666"));
        } else {
            tvMoney.setTextColor(Color.parseColor("#ee7900"));
        }
        // Select-all is checked only when every row is ticked and the list is not empty. The
        // listener is detached while the state is set, so this programmatic change does not run
        // allSelect and call refreshFoot again, and it is then reattached.
        if (amountAll == amount && amountAll != 0) {
            cbSelect.setOnCheckedChangeListener(null);
            cbSelect.setChecked(true);
            cbSelect.setOnCheckedChangeListener(getOnCheckedChangeListener());
        } else {
            cbSelect.setOnCheckedChangeListener(null);
            cbSelect.setChecked(false);
            cbSelect.setOnCheckedChangeListener(getOnCheckedChangeListener());
        }
    }

    private CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener(){
        return new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Ticks or unticks every row, redraws the list, then recomputes the
                        // totals.
                        allSelect(isChecked ? 1 : 0, listAdapter.getData());
                        listAdapter.notifyDataSetChanged();
                        refreshFoot();
                    }
                };
    }

    @OnClick({R.id.tv_pay,
            R.id.tv_search, R.id.tv_select_customer,
            R.id.tv_top_more, R.id.iv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_more:
                RechargeAct.action(customerId, tvSelectCustomer.getText().toString(), mActivity);
                break;
            case R.id.tv_top_more:
                // Request code 1010; the scan screen returns customer, currId and bills, which are
                // handled in onActResultOK.
                ScanAct.action(currId, scanCustomerId, bills.toString(), mActivity, 1010);
                break;
            case R.id.tv_select_customer:
                // Request code 1002, handled in onActResultOK as a customer change.
                FilesAct.action(1, -1, mActivity, 1002);
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_pay:
                // money holds the ticked total from the last refreshFoot; payment is refused
                // unless it is above zero.
                if (money.doubleValue() <= 0){
                    toastFail("收款金额要大于0！");
                    return;
                }
                QrCodeAct.action(customerId, selectBills.toString(), money.toString(), "0", 1, mActivity);
                break;
            default:
                break;
        }
    }

    /**
     * Letters are stripped from both the bill number and the query, then a bill matches when its
     * number ends with the query. For example, "SK001234" becomes "001234" and matches "234". The
     * list scrolls to the first match.
     */
    private void searchList(){
        allNotHighLight(listAdapter.getData());
        List<Integer> highLights = new ArrayList<>();
        for (int i=0;i<listAdapter.getData().size();i++){
            ReceivablesVo receivablesVo = listAdapter.getData().get(i);
            String billNo = getString(receivablesVo.getFBillNo());
            String searchKey = getString(etSearch.getTrimmedString());
            // This length check keeps the substring start from going negative when the query is
            // longer than the bill number.
            if (billNo.length() >= searchKey.length()) {
                if (billNo.substring(billNo.length() - searchKey.length()).equals(searchKey)) {
                    highLights.add(i);
                    receivablesVo.setHighLight(true);
                }
            }
        }
        listAdapter.notifyDataSetChanged();
        if (highLights.size() > 0){
            rvList.smoothScrollToPosition(highLights.get(0));
        }
    }

    private void search(){
        // An empty query is ignored. With no rows loaded, the bill is looked up on the server;
        // otherwise the matches are highlighted locally.
        if (TextUtils.isEmpty(etSearch.getTrimmedString())){
            return;
        }
        etSearch.setText(etSearch.getText().toString());
        etSearch.selectAll();
        if (listAdapter.getData().size() == 0){
            scanBillInfo(false);
        } else {
            searchList();
        }
    }

    private void scanBillInfo(boolean isFilter) {
        // On success, the customer returned by the server is adopted. With isFilter the bills
        // string is replaced by the returned FInterID; with false it is kept. The list is then
        // reloaded.
        OkHttpHelper.request(Api.scanBillInfo(scanCustomerId, currId, etSearch.getTrimmedString(), bills.toString()), new NetCallBack<ResponseVo<ScanResultVo>>() {
            @Override
            public void doSuccess(ResponseVo<ScanResultVo> bean) {
                customerId = bean.getData().getFOrgaID();
                if (isFilter) {
                    bills = new StringBuilder(bean.getData().getFInterID() + "");
                }
                initPage();
            }
        });
    }

    private String getString(String str){
        // Strings without an ASCII letter are returned unchanged; otherwise every character the
        // pattern matches is removed.
        if(str.matches(".*[a-zA-Z].*")){
            Pattern   p = Pattern.compile("[a-zA-z]");
            Matcher   m = p.matcher(str);
            return m.replaceAll("");
        } else {
            return str;
        }
    }

    @Override
    protected void onActResultOK(int request, Intent data) {
        switch (request) {
            case 1002:
                // A picked customer starts a fresh list: the scanned bills and scan ids are
                // dropped before reloading.
                BaseFilesVo filesVo = (BaseFilesVo) data.getSerializableExtra("object");
                customerId = filesVo.getFItemID();
                tvSelectCustomer.setText(filesVo.getFName());
                bills = new StringBuilder();
                currId = 0;
                scanCustomerId = 0;
                initPage();
                break;
            case 1010:
                // The scan screen's customer becomes both the list customer and the value passed
                // back on the next scan.
                customerId = scanCustomerId = data.getIntExtra("scanCustomerId", 0);
                currId = data.getIntExtra("currId", 0);
                bills = new StringBuilder(data.getStringExtra("bills"));
                initPage();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_receivables;
    }

    @Override
    protected String getTitleStr() {
        return "扫码收款";
    }

}
