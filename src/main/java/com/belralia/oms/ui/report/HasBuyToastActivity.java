/*
 * Edits the filter for a customer visit search. A customerVistSearchBean and a starting status
 * arrive in the launching Bundle. The screen shows the bean's name and goods text and a two-way
 * radio choice. Tapping the name or goods row opens FilesAct or GoodsAct for a result, and
 * onActivityResult writes the picked ids and names back into the same bean, which this activity
 * changes in place. Submitting requires a customer name, copies the goods text and radio choice
 * into the bean, posts it as a sticky EventBus event and finishes the activity.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

//搜索框
public class HasBuyToastActivity extends BaseActivity {

    private TextView tvName;
    private TextView tvReset;
    private TextView tvSubmit;
    private RelativeLayout rlName;
    private LinearLayout llGoodsGo;
    private LinearLayout llGoodsClear;
    private EditText editGoods;
    /**
     * Mirrors the goods field's focus, set by the focus listener, so the text watcher shows the
     * clear button only while the field is focused.
     */
    private boolean isGoodsFocus;


    private customerVistSearchBean customerVistSearchBean;
    /**
     * Holds the radio choice: 1 means rb1 is checked and 0 means rb2. The default of 1 is
     * overwritten in onCreate from the "status" extra.
     */
    int _status = 1;
    private RadioButton rb1;
    private RadioButton rb2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_has_buy_toast_term);
        EventBus.getDefault().register(this);

        // Both extras are required: getExtras() is dereferenced directly, and the bean must be
        // non-null for the setText calls below, so callers should launch through goActivity.
        customerVistSearchBean = (customerVistSearchBean) getIntent().getExtras().getSerializable("customerVistSearchBean");
        _status = getIntent().getExtras().getInt("status");
        tvName = (TextView) findViewById(R.id.tv_toast_has_buy_name);
        tvReset = (TextView) findViewById(R.id.tv_toast_has_buy_reset);
        tvSubmit = (TextView) findViewById(R.id.tv_toast_has_buy_submit);
        rlName = (RelativeLayout) findViewById(R.id.rl_toast_has_buy_name);

        llGoodsGo = (LinearLayout) findViewById(R.id.ll_has_buy_toast_goods_go);
        llGoodsClear = (LinearLayout) findViewById(R.id.ll_has_buy_toast_goods_clear);
        editGoods = (EditText) findViewById(R.id.edit_toast_has_buy_goods);

        tvName.setText(customerVistSearchBean.getName());
        editGoods.setText(customerVistSearchBean.getGoods());
        rlName.setOnClickListener(this);
        llGoodsGo.setOnClickListener(this);
        llGoodsClear.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvReset.setOnClickListener(this);

        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);

        RadioGroup radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
        // The listener is attached before the initial check below, so checking rb1 or rb2 from
        // _status also runs it and keeps _status in step with the checked button.
        radiogroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (rb2.isChecked()) {
                            _status = 0;
                        } else {
                            _status = 1;
                        }
                    }
                });

        // Restores the incoming status: any value other than 1, for example 0 or 2, checks rb2,
        // which the listener then turns into _status = 0.
        if (_status == 1) {
            rb1.setChecked(true);
        } else {
            rb2.setChecked(true);
        }

        // The clear button is shown only when the field gains focus with text in it; losing focus
        // always hides it.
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

        editGoods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                // Works with the focus listener: typing into a focused field shows the button,
                // while text set when the field is unfocused, such as a picked goods name, keeps
                // it hidden.
                if (isGoodsFocus && !str.toString().equals("")) {
                    llGoodsClear.setVisibility(View.VISIBLE);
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
     * Packs the bean and status under the keys onCreate reads.
     */
    public static void goActivity(Context context,customerVistSearchBean bean,int beanStatus) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("customerVistSearchBean",bean);
        bundle.putInt("status",beanStatus);
        IntentUtil.mStartActivityWithBundle(context, HasBuyToastActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_toast_has_buy_name:
                // Opens the customer picker with request code 1001; the chosen item comes back in
                // the 1001 branch of onActivityResult.
                FilesAct.action(1, -1, HasBuyToastActivity.this, 1001);
                break;
            case R.id.ll_has_buy_toast_goods_go:
                // Request code 1002 routes the picked goods to the goods branch of
                // onActivityResult.
                GoodsAct.action(-1, HasBuyToastActivity.this, 1002);
                break;
            case R.id.ll_has_buy_toast_goods_clear:
                editGoods.setText("");
                break;
            // Reset clears the visible name and goods text and returns the radio to rb1 (status
            // 1); the bean's stored fields are left as they are until a pick or submit writes
            // them.
            case R.id.tv_toast_has_buy_reset:
                editGoods.setText("");
                tvName.setText("");
                rb1.setChecked(true);
                break;
            case R.id.tv_toast_has_buy_submit:
                // An empty customer name blocks submission with a toast, so after a reset a
                // customer has to be picked again.
                if (tvName.getText().toString().equals("")) {
                   ToastUtil.showToast(this,this.getResources().getString(R.string.data_customer_select_first));
                } else {
                    customerVistSearchBean.setGoods(editGoods.getText().toString());

                    // Reads the radio button directly; it holds the same choice as _status because
                    // the group listener keeps the two in step.
                    if(rb2.isChecked())
                    {
                        customerVistSearchBean.set_status(0);
                    }else{
                        customerVistSearchBean.set_status(1);
                    }


                    // A sticky post lets a subscriber that registers after this activity has
                    // finished still receive the updated bean.
                    EventBus.getDefault().postSticky(new EventBusUtil(customerVistSearchBean));
                    AppManager.getAppManager().finishActivity();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful picks are handled. The "object" extra is read for both request codes, so
        // each picker must return a BaseFilesVo under that key.
        if (resultCode == RESULT_OK) {
            BaseFilesVo object = (BaseFilesVo) data.getSerializableExtra("object");
            switch (requestCode) {
                case 1001:
                    tvName.setText(object.getFName());
                    // The numeric item id is stored as a string by concatenating an empty string,
                    // so 42 becomes "42".
                    customerVistSearchBean.setOrgaid(object.getFItemID() + "");
                    customerVistSearchBean.setName(object.getFName());
                    break;
                case 1002:
                    customerVistSearchBean.setGoodsId(object.getFItemID() + "");
                    editGoods.setText(object.getFName());
                    break;
            }
        }
    }

    /**
     * Empty handler that gives the register call in onCreate an onEvent-style method, which
     * EventBus's register expects.
     */
    public void onEventMainThread(EventBusUtil eventBusUtil) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus drops its reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
