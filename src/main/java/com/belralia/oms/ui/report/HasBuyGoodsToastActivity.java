/*
 * Filter screen for the goods sales report. It receives the current search bean and status in its
 * start bundle and shows them in two text fields and a radio pair. The user can type values or
 * pick a customer or goods item from list screens that return a BaseFilesVo. On submit it requires
 * goods text, writes the goods and status into the same bean, posts it as a sticky EventBusUtil
 * and finishes, which is how the report screen receives a new filter; each clear button is shown
 * only while its field has focus and holds text.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.customerVistSearchBean;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class HasBuyGoodsToastActivity extends BaseActivity {

    private LinearLayout llGoodsGo, llGoodsClear, llCustomerClear;
    private TextView tvReset, tvSubmit;
    private EditText editCustomer, editGoods;
    private RelativeLayout rlName;
    /**
     * Bean received from the caller; edits are written into this object and it is posted back on
     * submit.
     */
    private customerVistSearchBean customerVistSearchBean;
    /**
     * Focus flags tell the text watchers whether a clear button may be shown, since the watchers
     * fire on any text change, focused or not.
     */
    private boolean isCustomerFocus, isGoodsFocus;
    private RadioButton rb1, rb2;
    /**
     * 1 for the first radio button and 0 for the second, kept in step by the group listener.
     */
    int _status = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_has_buygoods_toast_term);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        EventBus.getDefault().register(this);
        // getExtras() must hold both keys, so this activity has to be started through goActivity.
        customerVistSearchBean = (com.belralia.oms.bean.customerVistSearchBean) getIntent().getExtras().getSerializable("customerVistSearchBean");
        _status = getIntent().getExtras().getInt("status");
        editCustomer = (EditText) findViewById(R.id.tv_toast_has_buy_name);
        tvReset = (TextView) findViewById(R.id.tv_toast_has_buy_reset);
        tvSubmit = (TextView) findViewById(R.id.tv_toast_has_buy_submit);
        rlName = (RelativeLayout) findViewById(R.id.rl_toast_has_buy_name);

        llGoodsGo = (LinearLayout) findViewById(R.id.ll_has_buy_toast_goods_go);
        findViewById(R.id.ll_has_buy_toast_goods).setOnClickListener(this);
        llGoodsClear = (LinearLayout) findViewById(R.id.ll_has_buy_toast_goods_clear);
        editGoods = (EditText) findViewById(R.id.edit_toast_has_buy_goods);
        llCustomerClear = (LinearLayout) findViewById(R.id.ll_has_buy_toast_customer_clear);

        // Set before the focus and text listeners are attached, so prefilling does not reveal the
        // clear buttons.
        editCustomer.setText(customerVistSearchBean.getName());
        editGoods.setText(customerVistSearchBean.getGoods());

        rlName.setOnClickListener(this);
        llGoodsGo.setOnClickListener(this);
        llGoodsClear.setOnClickListener(this);
        llCustomerClear.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        RadioGroup radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
        // Attached before the initial check below, so checking rb1 or rb2 also runs this listener
        // and keeps _status matching the selection.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rb2.isChecked()) {
                    _status = 0;
                } else {
                    _status = 1;
                }
            }
        });
        // Restores the caller's status: 1 selects rb1, and any other value selects rb2.
        if (_status == 1) {
            rb1.setChecked(true);
        } else {
            rb2.setChecked(true);
        }
        editCustomer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field always hides its clear button; entering it shows the button
                // only when text is present.
                isCustomerFocus = hasFocus;
                if (hasFocus) {
                    if (!editCustomer.getText().toString().equals("")) {
                        llCustomerClear.setVisibility(View.VISIBLE);
                    } else {
                        llCustomerClear.setVisibility(View.GONE);
                    }
                } else {
                    llCustomerClear.setVisibility(View.GONE);
                }
            }
        });
        editGoods.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isGoodsFocus = hasFocus;
                if (hasFocus) {
                    if (!editGoods.getText().toString().equals("")) {
                        llGoodsClear.setVisibility(View.VISIBLE);
                    } else {
                        llGoodsClear.setVisibility(View.GONE);
                    }
                } else {
                    llGoodsClear.setVisibility(View.GONE);
                }
            }
        });

        editCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While the field is focused, the button follows the text: typing shows it and
                // clearing to empty hides it. Without focus, for example after a picker fills the
                // field, it stays hidden.
                if (isCustomerFocus) {
                    if (!s.toString().equals("")) {
                        llCustomerClear.setVisibility(View.VISIBLE);
                    } else {
                        llCustomerClear.setVisibility(View.GONE);
                    }
                } else {
                    llCustomerClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editGoods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the customer field, driven by isGoodsFocus.
                if (isGoodsFocus) {
                    if (!s.toString().equals("")) {
                        llGoodsClear.setVisibility(View.VISIBLE);
                    } else {
                        llGoodsClear.setVisibility(View.GONE);
                    }
                } else {
                    llGoodsClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Uses the two bundle keys that onCreate reads back.
     */
    public static void goActivity(Context context, customerVistSearchBean customerVistSearchBean, int status) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("customerVistSearchBean", customerVistSearchBean);
        bundle.putInt("status", status);
        IntentUtil.mStartActivityWithBundle(context, HasBuyGoodsToastActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The base class sees the click before the cases below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_has_buy_toast_customer_clear:
                editCustomer.setText("");
                break;
            case R.id.ll_has_buy_toast_goods_go:
                // Opens the goods picker; its result arrives in onActivityResult under code 1002
                // and fills the goods field.
                GoodsAct.action(-1, this, 1002);
                break;
            case R.id.ll_has_buy_toast_goods:
                // Opens the FilesAct picker; its result arrives under code 1001 and fills the
                // customer field.
                FilesAct.action(1, -1, this, 1001);
                break;
            case R.id.ll_has_buy_toast_goods_clear:
                editGoods.setText("");
                break;
            // Only the inputs are reset; ids or names stored earlier in the bean remain until
            // overwritten. Checking rb1 sets _status back to 1 through the group listener.
            case R.id.tv_toast_has_buy_reset:
                editGoods.setText("");
                editCustomer.setText("");
                rb1.setChecked(true);
                break;
            case R.id.tv_toast_has_buy_submit:
                // Empty goods text blocks submission with a toast. Only the goods text is copied
                // from the inputs; the bean's name is whatever it held on arrival or last got from
                // the customer picker.
                if (!editGoods.getText().toString().equals("")) {
                    customerVistSearchBean.setGoods(editGoods.getText().toString());
                    if (rb2.isChecked()) {
                        customerVistSearchBean.set_status(0);
                    } else {
                        customerVistSearchBean.set_status(1);
                    }
                    // The report screen stores this bean as its filter and rebuilds its request
                    // from it.
                    EventBus.getDefault().postSticky(new EventBusUtil(customerVistSearchBean));
                    AppManager.getAppManager().finishActivity();
                } else {
                    ToastUtil.showToast(this, "请输入商品名称");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns without RESULT_OK changes nothing.
        if (resultCode == RESULT_OK) {
            BaseFilesVo baseFilesVo;
            switch (requestCode) {
                case 1001:
                    // Each picker returns its choice as a serializable BaseFilesVo under the
                    // "object" key, and the item id is stored in the bean as a string.
                    baseFilesVo = (BaseFilesVo) data.getSerializableExtra("object");
                    editCustomer.setText(baseFilesVo.getFName());
                    customerVistSearchBean.setOrgaid(baseFilesVo.getFItemID() + "");
                    customerVistSearchBean.setName(baseFilesVo.getFName());
                    break;
                case 1002:
                    baseFilesVo = (BaseFilesVo) data.getSerializableExtra("object");
                    // For goods, the id goes into the bean but the name only into the text field;
                    // submit later copies that field into the bean's goods.
                    customerVistSearchBean.setGoodsId(baseFilesVo.getFItemID() + "");
                    editGoods.setText(baseFilesVo.getFName());
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gives this registered activity an EventBusUtil handler; the event's result is read and not
     * used.
     */
    public void onEventMainThread(EventBusUtil event) {
        event.getResult();
    }

}
