/*
 * Activity whose onCreate only inflates the ac_get_valid layout; it adds no listeners or logic of
 * its own beyond what BaseActivity supplies.
 */
package com.belralia.oms.ui.user;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;

/**
 * 描述：忘记密码及注册获取手机验证码界面
 */
public class GetValidActivity extends BaseActivity {

    private TextView tvPhone;
    private EditText editValidute;
    private TextView tvNext;
    private TextView tvGetValidute;
    private String phone;
    private String loginServise;
    private String _ydhid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_get_valid);
    }
}
