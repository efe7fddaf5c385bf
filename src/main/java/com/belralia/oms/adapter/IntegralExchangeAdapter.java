/*
 * Lists goods bought with points, each row with a struck-through original price and a quantity
 * box. Every change to a box sets that item's selected count and recomputes the points total over
 * all items. A total above the cap from setMaxIntegrals is pushed back by one unit, and an
 * accepted total goes to the IntegralListener. setMaxIntegrals and setListener need to be called
 * before the user edits, since the cap starts at 0 and the watcher calls the listener directly.
 */
package com.belralia.oms.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belralia.oms.R;
import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.bean.IntegralExchangeBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.utils.yzfutils.StringUtil;
import com.belralia.oms.utils.yzfutils.TextViewUtil;
import com.belralia.oms.utils.yzfutils.imageutil.ImageUtils;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.util.ToastUtil;

import java.util.List;

public class IntegralExchangeAdapter extends BaseQuickAdapter<IntegralExchangeBean.IntegralExchange2, BaseViewHolder> {
    /**
     * Upper bound for the summed points; with the default 0, any selection of a positive-priced
     * item exceeds it.
     */
    int maxIngegrals=0;
    UserBean userBean;

    /**
     * Only this constructor sets userBean, which convert needs for image paths without "http".
     */
    public IntegralExchangeAdapter(@LayoutRes int layoutResId, UserBean userBean) {
        super(layoutResId);
        this.userBean = userBean;

    }

    public IntegralExchangeAdapter(@LayoutRes int layoutResId,
                                   @Nullable List<IntegralExchangeBean.IntegralExchange2> data) {
        super(layoutResId,data);
    }


    public interface IntegralListener {
        void getAllIntegral(double allIntegral);
    }

    IntegralListener listener;

    @Override
    protected void convert(BaseViewHolder helper, final IntegralExchangeBean.IntegralExchange2 item) {
        ImageView imageView = helper.getView(R.id.imageview);
        // A URL containing "http" is used as is; any other path is prefixed with the user's base
        // URL.
        if (item.getFImageUrl().contains("http")) {

            ImageUtils.loadImage(XiubaApplication.getInstance(), item.getFImageUrl(), imageView, R.drawable.default_error);
        } else {
            ImageUtils.loadImage(XiubaApplication.getInstance(), userBean.getHttpUrl() + item.getFImageUrl(), imageView, R.drawable.default_error);
        }
        helper.setText(R.id.goodsname, item.getFName());
        TextView moneyTv=helper.getView(R.id.money);
        String price=item.getFJf()+"金币";
        // The number part is enlarged 1.5 times: for 120 points the text is "120金币" and the span
        // covers characters 0 to 3.
        TextViewUtil.setTextViewSize(moneyTv,price,1.5f,0,price.replace("金币","").length());

        TextView discountTv=helper.getView(R.id.discount);
        String yuanjia="￥"+item.getFPriceTxt();
        // The whole original price, currency sign included, is struck through.
        TextViewUtil.setTextViewDelLine(discountTv,yuanjia,0,yuanjia.length());

        helper.setText(R.id.num, "单位：" + item.getFUnitname());
        //数量输入框
        final EditText inputEt = helper.getView(R.id.inputet);
        inputEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!inputEt.hasFocus()) {
                    inputEt.setText(inputEt.getText().toString());
                    inputEt.selectAll();
                }
            }
        });

        helper.getView(R.id.sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subtract acts only at 1 or more; add has no check of its own, so the watcher
                // enforces the points cap.
                if (StringUtil.getViewNum(inputEt) >= 1) {
                    inputEt.setText(StringUtil.addOrSub(inputEt, -1));
                }
            }
        });

        helper.getView(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputEt.setText(StringUtil.addOrSub(inputEt, 1));
            }
        });

        // The previous watcher is removed before the box is cleared, so rebinding a recycled view
        // does not change another item's count.
        Object oldWatcher = inputEt.getTag(R.id.inputet);
        if (oldWatcher instanceof SimpleTextWatcher) {
            inputEt.removeTextChangedListener((SimpleTextWatcher) oldWatcher);
        }
        inputEt.setText("");
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The int cast drops fractions, so 2.7 becomes 2. With one item selected at 100
                // points and a cap of 300, typing 4 gives 400, the count drops to 3, and setText
                // fires this watcher again; it now finds 300 within the cap and reports it.
                item.setSelectNum((int)StringUtil.getViewNum(inputEt));
                if(selectAllIntegrals()>maxIngegrals){
                    ToastUtil.showToast(mContext,"超过本次兑换可用积分");
                    item.setSelectNum(item.getSelectNum()-1);
                    inputEt.setText("" + item.getSelectNum());
                }else {
                    List<IntegralExchangeBean.IntegralExchange2> data = getData();
                    if (data != null) {
                        double allIntegras = selectAllIntegrals();
                        listener.getAllIntegral(allIntegras);
                    }
                }
            }
        };
        inputEt.addTextChangedListener(watcher);
        inputEt.setTag(R.id.inputet, watcher);
    }


    //选中的所有的积分的计算之和
    private double selectAllIntegrals() {
        double allIntegras = 0;
        for (int i = 0; i < getData().size(); i++) {
            IntegralExchangeBean.IntegralExchange2 integralExchange2 = getData().get(i);
            int itemIntegral=integralExchange2.getFJf() * integralExchange2.getSelectNum();
            allIntegras += itemIntegral;
        }
        return allIntegras;
    }

    public void setListener(IntegralListener listener) {
        this.listener = listener;
    }

    public void setMaxIntegrals(int maxIntegrals) {
        this.maxIngegrals = maxIntegrals;
    }
}
