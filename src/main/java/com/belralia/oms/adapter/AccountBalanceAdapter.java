/*
 * Shows account balance rows in a three-column list through BaseQuickAdapter, which inflates the
 * given layout for each row and calls convert with the matching AccountBalance2 item. Each row
 * puts the account name, owner and ending balance into the cells with ids one, two and three.
 */
package com.belralia.oms.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belralia.oms.R;
import com.belralia.oms.bean.AccountBalanceBean;

import java.util.List;

public class AccountBalanceAdapter extends BaseQuickAdapter<AccountBalanceBean.AccountBalance2,BaseViewHolder> implements View.OnClickListener {

    public AccountBalanceAdapter(@LayoutRes int layoutResId, @Nullable List<AccountBalanceBean.AccountBalance2> data) {
        super(layoutResId, data);
    }

    public AccountBalanceAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Each call sets the text, gravity and background of all three cells, so a reused row keeps
     * nothing from its earlier item. The balance cell is right-aligned and vertically centred,
     * while the name and owner cells are centred, and all three cells use the same background
     * drawable.
     */
    @Override
    protected void convert(BaseViewHolder helper, AccountBalanceBean.AccountBalance2 item) {
        TextView one = helper.getView(R.id.one);
        TextView two = helper.getView(R.id.two);
        TextView three = helper.getView(R.id.three);
        one.setGravity(Gravity.CENTER);
        one.setText(item.getFAcctName());
        one.setBackgroundResource(R.drawable.shape_send_summary);
        two.setGravity(Gravity.CENTER);
        two.setText(item.getFOwner());
        two.setBackgroundResource(R.drawable.shape_send_summary);
        three.setGravity(Gravity.CENTER | Gravity.RIGHT);
        three.setText(item.getFEndBal());
        three.setBackgroundResource(R.drawable.shape_send_summary);

    }

    @Override
    public void onClick(View v) {

    }
}
