/*
 * Edits a single value, either an address or a phone number, picked by the "isWhich" extra and
 * prefilled from the "content" extra. A text watcher and a focus listener share the job of showing
 * or hiding the clear button. On submit, the text goes into a MyData tagged with the same isWhich
 * and is posted as a sticky EventBus event. The screen is then closed; SettingMessageActivity's
 * onEventMainThread reads that event.
 */
package com.belralia.oms.ui.data;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.MyDataBean;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;

import de.greenrobot.event.EventBus;

/*
 * 模块：系统设置
 * 功能描述：修改地址和电话
 * */
public class SettingChangeMessageActivity extends BaseActivity {

    /** 清空  */private LinearLayout llClear;

    /** 判断是哪一个界面 ; 更改后的内容*/ private String isWhich, content;
    /** 修改地址或电话*/private TextView tvTip,tvSubmit;
    /** 内容输入框  */private EditText editContent;
    /** 是否有焦点  */private boolean isFocus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_set_change_message);
        //设置顶部
        TopUtil.setCenterText(this, getResources().getString(R.string.data_customer_change_information));
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        initView();
    }

    /**
     * 携带数据跳转
     *
     * @param context
     */
    public static void goActivity(Context context,String isWhich,String content) {
        Bundle bundle = new Bundle();
        bundle.putString("isWhich",isWhich);
        bundle.putString("content",content);
        IntentUtil.mStartActivityWithBundle(context, SettingChangeMessageActivity.class, bundle);
    }

    private void initView() {
        // getExtras is dereferenced straight away, so this screen depends on being started through
        // goActivity, which always puts both extras.
        isWhich=getIntent().getExtras().getString("isWhich");
        content=getIntent().getExtras().getString("content");
        llClear = (LinearLayout)findViewById(R.id.ll_set_change_message_clear);
        tvTip = (TextView)findViewById(R.id.tv_change_person_tip);
        tvSubmit = (TextView)findViewById(R.id.tv_change_person_sumit);
        editContent = (EditText)findViewById(R.id.edit_change_person_content);

        tvSubmit.setOnClickListener(this);
        llClear.setOnClickListener(this);

        // An isWhich that is neither value keeps the layout's default input type, tip and hint.
        if (isWhich.equals("address")){
            // Addresses get a text keyboard and phones a numeric one.
            editContent.setRawInputType(InputType.TYPE_CLASS_TEXT);
            tvTip.setText(getResources().getString(R.string.set_change_address));
            editContent.setHint(getResources().getString(R.string.set_change_address_hint));
        }else if (isWhich.equals("phone")){
            editContent.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            tvTip.setText(getResources().getString(R.string.set_change_phone));
            editContent.setHint(getResources().getString(R.string.set_change_phone_hint));
        }
        if (content!=null){
            // The text watcher is added only after this line, so the prefill does not toggle the
            // clear button.
            editContent.setText(content);
        }

        //内容输入监听
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only for non-empty text while isFocus holds. Emptying the
                // box, including through the clear button, hides it.
                if (isFocus&&!s.toString().equals("")){
                    llClear.setVisibility(View.VISIBLE);
                }else {
                    llClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        //编辑框焦点
        editContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus with text present shows the clear button; losing focus, or
                // focusing an empty box, hides it.
                if (hasFocus&&!editContent.getText().toString().equals("")){
                    llClear.setVisibility(View.VISIBLE);
                }else {
                    llClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ll_set_change_message_clear://清空按钮
                editContent.setText("");
                break;
            case R.id.tv_change_person_sumit://提交按钮
                MyDataBean.MyData myData=new MyDataBean.MyData();
                myData.setIsWhich(isWhich);
                // Any isWhich other than "address" is stored as the phone field.
                if (isWhich.equals("address")){
                    myData.setFAddresss(editContent.getText().toString());
                }else {
                    myData.setFPhone(editContent.getText().toString());
                }
                // Posted as a sticky event so the bus keeps it after posting. The receiver tells
                // address from phone by the isWhich set above.
                EventBus.getDefault().postSticky(new EventBusUtil(myData));
                AppManager.getAppManager().finishActivity();
                break;
        }
    }
}
