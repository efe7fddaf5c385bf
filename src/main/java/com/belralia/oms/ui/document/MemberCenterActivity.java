/*
 * Member hub screen whose three entries open the member archive list, the points exchange screen
 * and the points history screen.
 */
package com.belralia.oms.ui.document;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.ui.data.CustomerClassificationActivity;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.util.IntentUtil;

/**
 * 会员-->中心
 */
public class MemberCenterActivity extends YBaseActivity {




    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    protected void initLogic() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, "会员中心");
    }

    /**
     * Nothing is prepared or loaded here. The layout and the click bindings below do all the work.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }


    @Override
    protected void initViewListener() {

    }

    @Override
    protected void requestData() {
    }

    /**
     * The archive entry opens CustomerClassificationActivity with type "18", like the pickers on
     * the points screens, but with postion -1 instead of 0. The other two entries start their
     * activities with plain intents.
     */
    @OnClick({R.id.member_archives, R.id.member_integral, R.id.integral_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.member_archives:
                Bundle bundle = new Bundle();
                bundle.putString("type", "18");
                bundle.putInt("postion", -1);
                IntentUtil.mStartActivityWithBundle(this, CustomerClassificationActivity.class, bundle);
                break;
            case R.id.member_integral:
                startActivity(new Intent(this, IntegralExchangeActivity.class));
                break;
            case R.id.integral_select:
                startActivity(new Intent(this, IntegralSelectActivity.class));
                break;
        }
    }
}
