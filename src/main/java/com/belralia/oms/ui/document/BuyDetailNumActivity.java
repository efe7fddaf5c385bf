/*
 * Lets the user set the quantity of one item on a document, capped at a stock limit, and sends
 * that quantity to the server. initView reads the item, its two unit fields, the limit and the
 * starting count from the intent extras. It then wires the plus, minus and submit buttons and a
 * watcher on the number field. Button clicks and typed text both update selectNum, and the focus
 * flag is cleared while the code itself calls setText, so the watcher only checks typed edits.
 * Submit checks the cap again, and saveNum sends the count and raises static flags on two other
 * screens on success.
 */
package com.belralia.oms.ui.document;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.DialogUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

/**
 * Package : com.belralia.oms.ui.document
 * <p>
 * <p>
 * Description : 单据修改的输入数量界面
 */
public class BuyDetailNumActivity extends BaseActivity {

    private ImageView ivAdd;
    private ImageView ivMinus;
    private EditText editNum;
    private TextView tvSubmit;
    private TextView tvUrf1;
    private TextView tvUrf2;
    /**
     * Current quantity, kept in step with the number field by both the buttons and the text
     * watcher, and sent by saveNum.
     */
    private int selectNum;
    private UserBean userBean;
    private String urf1;
    private String urf2;
    private String urf1Name;
    private String urf2Name;
    private String itemid;
    /**
     * Upper bound for selectNum, taken from the StockQty extra.
     */
    private int FStockQty;
    private String orgaid;
    private String num;
    private String _trantype;
    private int storehouseid;

    /**
     * Field text as it was before the latest edit, saved by beforeTextChanged so that an entry
     * over the limit can be undone.
     */
    private String oldSelect;
    /**
     * Becomes true once the field gains focus, and is dropped to false around each setText made by
     * the code, so the watcher skips text the code writes itself.
     */
    private boolean focus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_buy_detail_num_select);


        initView();
    }

    /**
     * 初始化控件信息
     */
    private void initView() {
        userBean = DataStorage.getLoginData(this);
        urf1 = this.getIntent().getExtras().getString("urf1");
        urf2 = this.getIntent().getExtras().getString("urf2");
        urf1Name = this.getIntent().getExtras().getString("urf1Name");
        urf2Name = this.getIntent().getExtras().getString("urf2Name");
        itemid = this.getIntent().getExtras().getString("itemid");
        FStockQty = this.getIntent().getExtras().getInt("StockQty");
        selectNum = this.getIntent().getExtras().getInt("selectNum");
        orgaid = this.getIntent().getExtras().getString("orgaid");
        _trantype = this.getIntent().getExtras().getString("_trantype");
        storehouseid = this.getIntent().getExtras().getInt("storehouseid");

        tvUrf1 = (TextView) this.findViewById(R.id.tv_buy_detail_select_fsr1);
        tvUrf2 = (TextView) this.findViewById(R.id.tv_buy_detail_select_fsr2);
        tvSubmit = (TextView) this.findViewById(R.id.tv_buy_detail_select_submit);
        editNum = (EditText) this.findViewById(R.id.edit_buy_detail_num_center);
        ivAdd = (ImageView) this.findViewById(R.id.iv_buy_detail_select_add);
        ivMinus = (ImageView) this.findViewById(R.id.iv_buy_detail_select_minus);

        // Set before the watcher is added, so this starting value is not checked against the
        // limit.
        editNum.setText(selectNum + "");
        tvUrf1.setText(urf1Name + urf1);
        // With no second unit value the label is blanked instead of showing its name with nothing
        // after it.
        if (urf2.equals("")) {
            tvUrf2.setText("");
        } else {
            tvUrf2.setText(urf2Name + urf2);
        }

        ivAdd.setOnClickListener(this);
        ivMinus.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        editNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focus = true;
                }
            }
        });

        editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (focus) { //是否是手动输入
                    if (s.toString().equals("")) {
                        // An emptied field counts as zero.
                        selectNum = 0;
                    } else if (Integer.parseInt(s.toString()) > FStockQty) {
                        ToastUtil.showToast(BuyDetailNumActivity.this, getResources().getString(R.string.toast_stockey_not_much));
                        // Cleared so the setText below does not run this check again on the
                        // restored text.
                        focus = false;
                        // Copied to a local first because the setText below fires
                        // beforeTextChanged again, which overwrites oldSelect with the rejected
                        // text.
                        String previous = oldSelect;
                        editNum.setText(previous);
                        setFocusLocation(editNum);
                        // previous was captured in beforeTextChanged. An empty previous text maps
                        // to 0.
                        selectNum = previous.equals("") ? 0 : Integer.parseInt(previous);
                        focus = true;
                    } else {
                        selectNum = Integer.parseInt(s.toString());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldSelect = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 实现控件监听
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.iv_buy_detail_select_add:
                // Plus raises the count by one and rolls back if the cap is passed. With FStockQty
                // 5 and selectNum 5 it becomes 6, fails the check, returns to 5, and the field
                // text is left as it was.
                focus = false;
                selectNum = selectNum + 1;
                if (selectNum > FStockQty) {
                    selectNum = selectNum - 1;
                    ToastUtil.showToast(this, getResources().getString(R.string.toast_stockey_not_much));
                } else {
                    editNum.setText(selectNum + "");
                }
                // Puts the cursor back at the end after the code rewrote the field. Focus is then
                // turned on again, so later typing is checked.
                setFocusLocation(editNum);
                focus = true;
                break;
            case R.id.iv_buy_detail_select_minus:
                focus = false;
                // Minus never goes below zero: at 1 or 0 the count becomes 0 and the field is
                // emptied rather than showing 0.
                if (selectNum == 1 || selectNum == 0) {
                    selectNum = 0;
                    editNum.setText("");
                } else {
                    selectNum = selectNum - 1;
                    editNum.setText(selectNum + "");
                }
                setFocusLocation(editNum);
                focus = true;
                break;
            case R.id.tv_buy_detail_select_submit:
                // The cap is checked again before anything is sent.
                if (selectNum > FStockQty) {
                    ToastUtil.showToast(this, getResources().getString(R.string.toast_stockey_not_much));
                } else {
                    saveNum();
                }
                break;
        }
    }

    /**
     * Places the cursor after the last character. This only applies when the text is Spannable,
     * which an EditText's Editable is.
     */
    private void setFocusLocation(EditText editChange) {
        CharSequence text = editChange.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * 调用网络请求修改选中数量
     */
    public void saveNum() {
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.toast_now_save));
        // The request is a GET built from the login's base URL plus changeQty. It carries the
        // user, organisation, item, both unit values, the count as text and the transaction type,
        // so a count of 0 is sent as "0".
        String url = userBean.getHttpUrl() + DocumentAPI.changeQty(userBean.getYdhid(),
                orgaid, itemid, urf1, urf2, selectNum + "", _trantype);
        Log.e("保存修改", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onResponse(SuccessBean result) {
                Log.e("result", result.toString());
                // The progress dialog opened at the start is closed on success, failure and error
                // alike.
                DialogUtil.closeRoundProcessDialog();
                // Only a success value of "1" counts: the flags on BuyDetailActivity and
                // InputNumActivity are set and the screen closes. Otherwise the server's message
                // is shown and the screen stays open.
                if (result.getSuccess().equals("1")) {
                    BuyDetailActivity.isChange = true;
                    InputNumActivity.updateData = true;
                    ToastUtil.showToast(BuyDetailNumActivity.this, getResources().getString(R.string.toast_save_success));
                    finish();
                } else {
                    ToastUtil.showToast(BuyDetailNumActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                Log.e("result", e + "");
                DialogUtil.closeRoundProcessDialog();
                ToastUtil.showToast(BuyDetailNumActivity.this, e + "");
            }
        });
    }
}
