/*
 * Screen where the user matches imported order fields to source columns, picks the customer or
 * supplier, and chooses how goods and bills are matched. It receives a `Match` through the intent
 * and treats it as shared, mutable state. Row spinners, the name dialog or file picker (through
 * `orgaMatch`), and the Next request all read or change that `Match`. Next posts the field mapping
 * and opens the details screen. When that screen returns OK, the orga id and name are passed back
 * to the caller and this screen closes.
 */
package com.belralia.oms.ui.szx.module.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.order.vo.OrderScanVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.smart.library.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderScanMatchAct extends ListAct<BaseAdapter<OrderScanVo.ImportFieldMatchList>> {

    @BindView(R.id.iv_action_file)
    ImageView ivActionFile;
    @BindView(R.id.tv_orga_title)
    TextView tvOrgaTitle;
    @BindView(R.id.tv_orga_status)
    TextView tvOrgaStatus;
    @BindView(R.id.tv_orga)
    TextView tvOrga;
    @BindView(R.id.spinner_type)
    AppCompatSpinner spinnerType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.spinner_type_bill)
    AppCompatSpinner spinnerTypeBill;
    @BindView(R.id.tv_type_bill)
    TextView tvTypeBill;

    /**
     * `billType` and `stockId` come from the intent, defaulting to 0 when absent, and are only
     * forwarded to requests and to the details screen.
     */
    private int billType;
    private int stockId;
    private OrderScanVo.Match match;
    /**
     * Built in the same order as `match.getMatchFieldList()`, so a spinner position picks the same
     * index in both lists.
     */
    private List<String> matchFieldStrList;


    /**
     * `match` travels as a Serializable extra and is read back with `getSerializableExtra` in
     * `onCreate`; the caller gets `OrgaId` and `OrgaName` back under `requestCode` once the flow
     * completes.
     */
    public static void action(OrderScanVo.Match match, int billType, int stockId, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, OrderScanMatchAct.class);
        intent.putExtra("match", match);
        intent.putExtra("billType", billType);
        intent.putExtra("stockId", stockId);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected BaseAdapter<OrderScanVo.ImportFieldMatchList> initAdapter() {
        return new BaseAdapter<OrderScanVo.ImportFieldMatchList>(R.layout.item_order_scan_match) {
            @Override
            protected void convert(BaseMyViewHolder helper, OrderScanVo.ImportFieldMatchList item) {
                // Each row is one import field; its spinner offers every match-field option, and
                // the text view beside it shows the value currently chosen.
                helper.setText(R.id.tv_title, item.getFieldDesc());
                AppCompatSpinner spinner = helper.getView(R.id.spinner);
                TextView tv_spinner = helper.getView(R.id.tv_spinner);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    private boolean isFirstSelection = true;

                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        // The first callback after binding is the spinner reporting its initial
                        // position, not a user choice; without this skip, every row would be
                        // overwritten with option 0.
                        if (isFirstSelection) {
                            isFirstSelection = false;
                            return;
                        }
                        // Example: choosing position 2 copies the third match field's column and
                        // match text into this row's item, which `onClick` later serializes as
                        // JSON for the detail request.
                        OrderScanVo.MatchFieldList matchField = match.getMatchFieldList().get(position);
                        item.setFieldCol(matchField.getFieldCol());
                        item.setFieldMatch(matchField.getFieldMatch());
                        tv_spinner.setText(item.getFieldMatch());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                // A fresh adapter is built on every bind, so the spinner always restarts at
                // position 0; the row's real value is therefore shown by `tv_spinner`, not by the
                // spinner.
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_item, matchFieldStrList);
                spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_1);
                spinner.setAdapter(spinnerAdapter);
                tv_spinner.setText(item.getFieldMatch());
            }
        };
    }

    @Override
    protected void initPage() {
        // The status marker is shown only while no orga id above 0 is set; `onClick` uses the same
        // test to block Next.
        if (match.getOrgaId() > 0) {
            tvOrgaStatus.setVisibility(View.INVISIBLE);
        } else {
            tvOrgaStatus.setVisibility(View.VISIBLE);
        }
        tvOrga.setText(match.getOrgaName());
        // Reloading the list here makes values changed by `orgaMatch` appear, because `initPage`
        // runs again after each match response.
        initData(match.getImportFieldMatchList());
    }

    private String getType() {
        // Class id 1 selects the customer label and any other value selects the supplier label;
        // the result feeds the titles, hints and toasts.
        return match.getClassId() == 1 ? "客户" : "供应商";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        billType = getIntent().getIntExtra("billType", 0);
        stockId = getIntent().getIntExtra("stockId", 0);
        // `match` must be read before anything below it, since `initPage`, the row adapter and
        // both spinners dereference it.
        match = (OrderScanVo.Match) getIntent().getSerializableExtra("match");
        // The string list is filled before `initPage`, because `initPage` loads rows whose adapter
        // hands this list to each spinner.
        matchFieldStrList = new ArrayList<>();
        for (OrderScanVo.MatchFieldList matchFieldList : match.getMatchFieldList()) {
            matchFieldStrList.add(matchFieldList.getFieldMatch());
        }

        initPage();

        tvOrgaTitle.setText(getType() + "：");
        // `onClick` reuses this hint as the failure toast when no orga is matched.
        tvOrga.setHint(getType() + "未匹配请选择");

        final String[] typeStr = {"条形码", "物料代码", "物料名称", "物料名称+规格型号", "内部编码"};
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_item, typeStr);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerType.setAdapter(spinnerAdapter);
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean isFirstSelection = true;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (isFirstSelection) {
                    isFirstSelection = false;
                    return;
                }
                tvType.setText(typeStr[position]);
                // The tag stores a 1-based code: picking index 1 stores 2. Next sends this tag, as
                // a string, as the goods match type.
                tvType.setTag(position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The bill spinner reuses the match-field strings, but its tag holds the chosen entry's
        // field column, not the displayed text.
        spinnerAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_item, matchFieldStrList);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerTypeBill.setAdapter(spinnerAdapter);
        spinnerTypeBill.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean isFirstSelection = true;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (isFirstSelection) {
                    isFirstSelection = false;
                    return;
                }
                tvTypeBill.setText(matchFieldStrList.get(position));
                tvTypeBill.setTag(match.getMatchFieldList().get(position).getFieldCol());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    private void showOrgaDialog() {
        View dialogView = View.inflate(mActivity, R.layout.dia_input_list, null);
        final Dialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its content is set on the window. Clearing
        // `FLAG_ALT_FOCUSABLE_IM` lets the edit text in an AlertDialog raise the soft keyboard.
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.getWindow().setContentView(dialogView);

        final EditText editText = dialogView.findViewById(R.id.et_name);
        editText.setText(tvOrga.getText());
        // The current orga name is prefilled, with the caret moved to the end so typing appends.
        editText.setSelection(editText.getText().length());
        ((TextView) dialogView.findViewById(R.id.tv_title)).setText(getType() + "名称");
        ((ImageView) dialogView.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration());

        final BaseAdapter<String> listAdapter = new BaseAdapter<String>(R.layout.item_text_22) {
            @Override
            protected void convert(BaseMyViewHolder helper, String item) {
                helper.setText(R.id.tv_name, item);
            }
        };
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a candidate only fills the input; matching waits for the confirm button.
                editText.setText(listAdapter.getData().get(position));
                editText.setSelection(editText.getText().length());
            }
        });
        listAdapter.bindToRecyclerView(recyclerView);
        listAdapter.setNewData(match.getOrgaFieldList());

        int height;
        // Above 6 candidates the list is capped at 240dp so it scrolls; for example, 7 names give
        // 240dp and 6 names wrap their content.
        if (match.getOrgaFieldList().size() > 6) {
            height = DimenUtils.dp2px(240);
        } else {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = height;
        recyclerView.setLayoutParams(layoutParams);

        ((Button) dialogView.findViewById(R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty input shows a toast and returns without dismissing, so the dialog stays
                // open for another try.
                if (TextUtils.isEmpty(editText.getText())) {
                    ToastManager.show("请输入" + getType());
                    return;
                }
                // `orgaMatch` is asynchronous: the dialog closes at once, and the screen updates
                // only when the response arrives.
                orgaMatch(editText.getText().toString());
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_action_file, R.id.tv_next, R.id.tv_orga})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_action_file://选择客户/供应商
                // Opens the file picker with request code 1001; the chosen record is handled in
                // `onActResultOK`.
                FilesAct.action(match.getClassId(), -1, mActivity, 1001);
                break;
            case R.id.tv_orga://查询客户/供应商
                showOrgaDialog();
                break;
            case R.id.tv_next:
                // The checks run in order (orga, goods type, bill column), and the first failure
                // toasts that view's hint and stops.
                if(match.getOrgaId() <= 0){
                    toastFail(tvOrga.getHint());
                    return;
                }
                if(TextUtils.isEmpty(tvType.getText())){
                    toastFail(tvType.getHint());
                    return;
                }
                if(TextUtils.isEmpty(tvTypeBill.getText())){
                    toastFail(tvTypeBill.getHint());
                    return;
                }

                // Posts the full import field mapping as JSON, together with the orga id, the
                // bill-column tag, the goods-type code tag, `billType` and the table id.
                OkHttpHelper.requestPost(Api.GetOrderDetail(), Api.GetOrderDetail(JsonUtils.toJson(match.getImportFieldMatchList()), match.getOrgaId(),
                        tvTypeBill.getTag().toString(), tvType.getTag().toString(), billType, match.getTableId()), new NetCallBack<ResponseVo<OrderScanVo.MatchOrderGoodsPage>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<OrderScanVo.MatchOrderGoodsPage> responseVo) {
                        // The details screen is opened with request code 1002, so its OK result
                        // comes back through `onActResultOK`.
                        OrderScanMatchDetailsAct.action(responseVo.getData().getOrderGoodsInfoList(), match, billType, stockId, responseVo.getData().isAddGrant(), mActivity, 1002);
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
                BaseFilesVo baseFilesVo = (BaseFilesVo) data.getSerializableExtra("object");
                // Only the picked record's name is used; the orga id itself comes from the
                // server's match response.
                tvOrga.setText(baseFilesVo.getFName());

                // 执行匹配
                orgaMatch(tvOrga.getText().toString());
                break;
            case 1002:
                // Once the details screen finishes OK, this screen passes the matched orga back to
                // its own caller and closes, so the result travels up the chain.
                Intent intent = new Intent();
                intent.putExtra("OrgaId", match.getOrgaId());
                intent.putExtra("OrgaName", match.getOrgaName());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void orgaMatch(String OrgaName) {
        // Sends the name with `billType` and the table id; the response carries the matched orga
        // and updated field mappings.
        OkHttpHelper.request(Api.MatchOrga(OrgaName, billType, match.getTableId()),
                new NetCallBack<ResponseVo<OrderScanVo.Match>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<OrderScanVo.Match> responseVo) {
                        // An id of 0 only triggers a warning toast; the id and name are still
                        // copied, so an unmatched response clears any earlier match.
                        if (responseVo.getData().getOrgaId() == 0)
                            toastFail(getType() + "未匹配");
                        match.setOrgaId(responseVo.getData().getOrgaId());
                        match.setOrgaName(responseVo.getData().getOrgaName());
                        // Returned fields are merged by field name: each one updates only the
                        // first local entry with that name, and returned fields with no local
                        // entry are ignored. Local entries that are not returned keep their
                        // values.
                        for (OrderScanVo.ImportFieldMatchList importFieldMatchList : responseVo.getData().getImportFieldMatchList()) {
                            for (int i = 0; i < match.getImportFieldMatchList().size(); i++) {
                                OrderScanVo.ImportFieldMatchList importFieldMatchList1 = match.getImportFieldMatchList().get(i);
                                if (importFieldMatchList1.getFieldName().equals(importFieldMatchList.getFieldName())) {
                                    importFieldMatchList1.setFieldMatch(importFieldMatchList.getFieldMatch());
                                    importFieldMatchList1.setFieldCol(importFieldMatchList.getFieldCol());
                                    break;
                                }
                            }
                        }
                        initPage();
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.act_order_scan_match;
    }


    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Returning null gives the main field list no item decoration.
        return null;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "字段匹配";
    }

    /**
     * A spinner does not report reselecting the position it already holds. This subclass calls the
     * listener directly in that case, passing a null view and id 0. `lastPosition` starts at 0, so
     * an early `setSelection(0)` also fires the listener.
     */
    public static class MySpinner extends AppCompatSpinner {

        public MySpinner(Context context) {
            super(context);
        }

        public MySpinner(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public MySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        private int lastPosition = 0;

        @Override
        public void setSelection(int position, boolean animate) {
            super.setSelection(position, animate);
            if (position == lastPosition) {
                getOnItemSelectedListener().onItemSelected(this, null, position, 0);
            }
            lastPosition = position;
        }

        @Override
        public void setSelection(int position) {
            super.setSelection(position);
            if (position == lastPosition) {
                getOnItemSelectedListener().onItemSelected(this, null, position, 0);
            }
            lastPosition = position;
        }
    }

}
