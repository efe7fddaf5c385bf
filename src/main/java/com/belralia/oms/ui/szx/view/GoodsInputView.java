/*
 * Edits the quantity of one goods item in a compound view that shows one of three areas: a round
 * add button, a more area, or an input row with minus and plus buttons. show or showMore loads the
 * item and picks the area. After that, each change to the amount field is checked (return tip,
 * negative values, available stock), written into the item and passed to CallBack.save after a
 * one-second pause. The plus and minus buttons step by the item's order minimum and write the
 * field, so their result goes through the same text listener. The listeners read goods, so show or
 * showMore must run before any typing or click.
 */
package com.belralia.oms.ui.szx.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsInputVo;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.KeyboardManager;
import com.belralia.oms.ui.szx.utils.TextViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

//商品选择框
public class GoodsInputView extends FrameLayout {

    @BindView(R.id.ib_subtraction)
    AppCompatImageButton ib_subtraction;
    @BindView(R.id.ib_addition)
    AppCompatImageButton ib_addition;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.tv_amount)
    AppCompatTextView tv_amount;
    @BindView(R.id.iv_open_more)
    AppCompatImageView iv_open_more;
    @BindView(R.id.iv_circular_add)
    AppCompatImageView iv_circular_add;
    @BindView(R.id.ll_open_more)
    LinearLayout ll_open_more;
    @BindView(R.id.ll_input)
    LinearLayout ll_input;
    @BindView(R.id.tv_produce_date)
    TextView tvProduceDate;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Item being edited, replaced by show and showMore; the text listener writes the quantity and
     * the submit flag straight into it.
     */
    private GoodsInputVo goods;
    private CallBack callBack;

    /**
     * Set by subtraction just before it writes the field, so the next text change that reaches the
     * stock check skips it once and clears the flag; the value only goes down there.
     */
    private boolean etAmountFlag;

    /**
     * Pending one-second save; disposed when another edit comes within a second of the previous
     * one.
     */
    private DisposableObserver saveTimeObserver;
    /**
     * Time in milliseconds of the last change that got past the early returns of the text
     * listener; 0 until then.
     */
    private long lastEditTime = 0;

    /**
     * Compared with fixed codes in the text listener to decide when the return tip shows and when
     * the stock check is skipped.
     */
    private int billType;

    public void setBillType(int billType) {
        this.billType = billType;
    }

    /**
     * Hooks to the host: save gets the quantity text after the pause, hasFocusView gets the amount
     * field when it gains focus, each show method is echoed after its area switch, showPop follows
     * the more icon, and showProduceDateDialog gets the date view to fill.
     */
    public interface CallBack {
        void save(String goodsNum);

        void hasFocusView(View view);

        void showMore();

        void showShopping();

        void showAdd();

        void showInput();

        void showPop();

        void showProduceDateDialog(TextView tvProduceDate);
    }

    /**
     * Inflates into this view and binds before init, because init attaches listeners to the bound
     * amount field.
     */
    public GoodsInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_goods_input, this);
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        et_amount.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                String amount = et_amount.getText().toString().trim();
                // Reports the field only when it gains focus, never on loss.
                if (b && callBack != null) {
                    callBack.hasFocusView(view);
                }
            }
        });
        et_amount.addTextChangedListener(new TextWatcher() {
            // Text before each change; used to skip changes that alter nothing and to put the old
            // text back when stock is exceeded.
            private String beforeStr;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                beforeStr = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = charSequence.toString();
                // Quantity in base units is the typed amount times the exchange rate, e.g. 3 × 12
                // = 36; with an allowed return quantity of 30, fNegative 1 and one of the four
                // listed bill types, 36 > 30 shows the over-return tip, otherwise the return rate
                // text is shown.
                BigDecimal fShoppingQtyV = BigDecimalUtils.string2BigDecimal0(text).multiply(BigDecimalUtils.string2BigDecimal0(goods.getFExchange()));
                int billTypes[] = {2221, 2222, 2224, 3308};
                if (BigDecimalUtils.string2BigDecimal0(goods.getFAllowThQty()).doubleValue() > 0 &&
                        goods.getFNegative() == 1
                        && (billType == billTypes[0] || billType == billTypes[1] || billType == billTypes[2] || billType == billTypes[3])
                        && fShoppingQtyV.compareTo(BigDecimalUtils.string2BigDecimal0(goods.getFAllowThQty())) > 0) {
                    TextViewUtils.setText(tvTips, "退货数量大于最近半年销量");
                } else {
                    TextViewUtils.setText(tvTips, goods.getFThRate());
                }

                // The tip above is refreshed on every change, even one that returns here.
                if (text.equals(beforeStr)) {
                    return;
                }
                // Compares by value, so "2.0" against a stored "2" also returns; text matching the
                // stored quantity, such as when show fills the field, causes no save.
                if (BigDecimalUtils.string2BigDecimal0(text).compareTo(BigDecimalUtils.string2BigDecimal0(goods.getFShoppingQtyV())) == 0) {
                    return;
                }
                // Empty text and a lone "." count as 0; "." has to be caught here because new
                // BigDecimal(".") throws.
                if (!TextUtils.isEmpty(text) && !".".equals(text)) {
                    if (new BigDecimal(text).compareTo(new BigDecimal(0)) < 0) {
                        // A negative amount clears the field, which calls this listener again with
                        // empty text.
                        et_amount.setText(null);
                        return;
                    }
                } else {
                    text = "0";
                }
                // With the flag clear, the stock check is skipped only for fNegative 1 with bill
                // type 2221 or 2222, or fNegative 0 with bill type 1212 or 1211; in any other case
                // an amount above fStockQtyCheck, e.g. 15 against 12, is rejected.
                if (!etAmountFlag) {
                    int billTypes2[] = {2221, 2222};
                    int billTypes3[] = {1212, 1211};
                    if (!(goods.getFNegative() == 1 && (billType == billTypes2[0] || billType == billTypes2[1]) ||
                            goods.getFNegative() == 0 && (billType == billTypes3[0] || billType == billTypes3[1]))) {
                        String stockQtyCheck = goods.getFStockQtyCheck();
                        if (new BigDecimal(text).compareTo(new BigDecimal(stockQtyCheck)) > 0) {
                            // Putting the old text back runs this listener again; the toast is
                            // posted so it shows after this call returns.
                            et_amount.setText(beforeStr);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastManager.show(goods.getFOverQtyActionText());
                                }
                            });
                            return;
                        }
                    }
                } else {
                    etAmountFlag = false;
                }
                // Without a callback the item is left unchanged and nothing is saved.
                if (callBack != null) {
                    goods.setSubmit(false);
                    goods.setFShoppingQtyV(text);
                    // Debounce: edits at 0, 400 and 900 ms cancel the first two timers, so one
                    // save fires near 1900 ms with the last value; an edit a second or more after
                    // the previous one leaves the earlier timer alone.
                    if ((System.currentTimeMillis() - lastEditTime) < 1000) {
                        if (saveTimeObserver != null && !saveTimeObserver.isDisposed()) {
                            saveTimeObserver.dispose();
                        }
                    }

                    final GoodsInputVo saveGoods = goods;
                    final CallBack saveCallBack = callBack;
                    saveTimeObserver = new DisposableObserver<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            // Reads the goods edited here when the timer fires, so its latest
                            // quantity is sent, through its own callback, even if the view now
                            // shows other goods.
                            saveCallBack.save(saveGoods.getFShoppingQtyV());
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    };
                    // The timer emits once off the main thread; observeOn moves save onto the main
                    // thread.
                    Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(saveTimeObserver);
                }
                // Stamped even without a callback, so the next edit still measures its gap from
                // here.
                lastEditTime = System.currentTimeMillis();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Keeps the cursor at the end after each change, including text written by the
                    // buttons; a failure is only logged.
                    et_amount.setSelection(editable.length());
                } catch (Exception e) {
                    PLog.e(e.toString());
                }
            }
        });

    }

    @OnClick({R.id.ib_subtraction, R.id.ib_addition, R.id.iv_open_more, R.id.iv_circular_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_subtraction:
                subtraction();
                break;
            case R.id.ib_addition:
                add();
                break;
            // Under date management (fDateManager 1, fStockXs not 0) with no produce date yet,
            // only the date dialog is requested; the field opens on a later tap once a date
            // exists.
            case R.id.iv_circular_add:
                //先选择生产日期
                if (goods.getFDateManager() == 1 && goods.getFStockXs() != 0) {
                    if (TextUtils.isEmpty(goods.getFProduceDate())) {
                        if (callBack != null) {
                            callBack.showProduceDateDialog(tvProduceDate);
                        }
                        return;
                    }
                }
                // Focus, keyboard and input row come together so typing can start at once.
                et_amount.requestFocus();
                KeyboardManager.showInputMethod(et_amount);
                showInput();
                break;
            case R.id.iv_open_more:
                if (callBack != null) {
                    callBack.showPop();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds one step. The step is the order minimum for the exchange rate, or 1 when that minimum
     * is 0, or 1 when the amount is above 0 and the real minimum is negative; any step at or below
     * 1 becomes 1. E.g. amount 4 with minimum 6 gives 10; 4 with minimum 0.5 gives 5.
     */
    protected void add() {
        String amount = et_amount.getText().toString().trim();
        et_amount.requestFocus();
        String fOrderMinQty = "1";
        if (goods.getFOrderMinQty(goods.getFExchange()) != 0D) {
            boolean isPick = false;
            if (BigDecimalUtils.string2BigDecimal0(amount).compareTo(new BigDecimal(0)) > 0) {
                if (goods.getFOrderMinQtyReal(goods.getFExchange()) < 0) {
                    isPick = true;
                }
            }
            // The double becomes text, e.g. 6.0 gives "6.0", and is parsed back below.
            fOrderMinQty = isPick ? "1" : goods.getFOrderMinQty(goods.getFExchange()) + "";
        }
        BigDecimal orderMinQty = BigDecimalUtils.string2BigDecimal0(fOrderMinQty);
        BigDecimal result = BigDecimalUtils.string2BigDecimal0(amount).add(orderMinQty.doubleValue() <= 1 ? new BigDecimal(1) : orderMinQty);
        //超出可用库存且不允许负库存时提示
        if (result.compareTo(BigDecimalUtils.string2BigDecimal0(goods.getFStockQtyCheck())) > 0 && goods.getFNegative() == 0) {
            ToastManager.show(goods.getFOverQtyActionText());
            return;
        }
        TextViewUtils.setTextZero2Empty(et_amount, BigDecimalUtils.getFormat(result.toPlainString()));
    }

    /**
     * Removes one step, with the same step rules as add except that the switch to 1 needs the
     * amount to be above the minimum. E.g. 10 with minimum 6 gives 4; 3 with minimum 6 gives -3,
     * written as "0". Does nothing when the amount is already 0.
     */
    protected void subtraction() {
        String amount = et_amount.getText().toString().trim();
        et_amount.requestFocus();
        if (BigDecimalUtils.string2BigDecimal0(amount).doubleValue() == 0) {
            return;
        }
        String fOrderMinQty = "1";
        if (goods.getFOrderMinQty(goods.getFExchange()) != 0D) {
            boolean isPick = false;
            if (BigDecimalUtils.string2BigDecimal0(amount).compareTo(BigDecimal.valueOf(goods.getFOrderMinQty(goods.getFExchange()))) > 0) {
                if (goods.getFOrderMinQtyReal(goods.getFExchange()) < 0) {
                    isPick = true;
                }
            }
            fOrderMinQty = isPick ? "1" : goods.getFOrderMinQty(goods.getFExchange()) + "";
        }
        BigDecimal orderMinQty = BigDecimalUtils.string2BigDecimal0(fOrderMinQty);
        BigDecimal result = BigDecimalUtils.string2BigDecimal0(amount).subtract(orderMinQty.doubleValue() <= 1 ? new BigDecimal(1) : orderMinQty);
        // Set before writing so the text listener skips its stock check for this change.
        etAmountFlag = true;
        TextViewUtils.setTextZero2Empty(et_amount, result.doubleValue() <= 0 ? "0" : BigDecimalUtils.getFormat(result.toPlainString()));
    }

    /**
     * Affects only the input row; the round add and more icons stay clickable.
     */
    public void setIsCanInput(boolean isCanInput) {
        ib_subtraction.setEnabled(isCanInput);
        ib_addition.setEnabled(isCanInput);
        et_amount.setEnabled(isCanInput);
    }

    public void showShopping() {
        iv_circular_add.setVisibility(View.INVISIBLE);
        ll_open_more.setVisibility(View.INVISIBLE);
        ll_input.setVisibility(View.INVISIBLE);
        if (callBack != null) {
            callBack.showShopping();
        }
    }

    /**
     * Switches to the more area for the given item, which replaces the current one. Only the exact
     * text "0" picks the plain arrow; "0.0" or empty text picks the other icon.
     */
    public void showMore(GoodsInputVo goods) {
        this.goods = goods;
        iv_circular_add.setVisibility(View.INVISIBLE);
        ll_open_more.setVisibility(View.VISIBLE);
        ll_input.setVisibility(View.INVISIBLE);
        if ("0".equals(this.goods.getFShoppingQtyV())) {
            iv_open_more.setImageResource(R.mipmap.ic_circular_arrow_down);
        } else {
            iv_open_more.setImageResource(R.mipmap.ic_circular_arrow_down_1);
        }
        if (callBack != null) {
            callBack.showMore();
        }
    }

    public void showAdd() {
        iv_circular_add.setVisibility(View.VISIBLE);
        ll_open_more.setVisibility(View.INVISIBLE);
        ll_input.setVisibility(View.INVISIBLE);
        if (callBack != null) {
            callBack.showAdd();
        }
    }

    public void showInput() {
        iv_circular_add.setVisibility(View.INVISIBLE);
        ll_open_more.setVisibility(View.INVISIBLE);
        ll_input.setVisibility(View.VISIBLE);
        if (callBack != null) {
            callBack.showInput();
        }
    }

    /**
     * Number class without the decimal flag, so the keyboard offers digits only.
     */
    public void setEditViewTypeInteger() {
        et_amount.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Loads an item: the produce date row shows only under date management, asking to type the
     * date when fStockXs is 1 and to pick it otherwise; then both step buttons are shown, the
     * typing rule and stored quantity are applied, and an area is picked.
     */
    public void show(GoodsInputVo goods) {
        this.goods = goods;
        if (this.goods.getFDateManager() == 1 && this.goods.getFStockXs() != 0) {//日期管理
            tvProduceDate.setVisibility(VISIBLE);
            if (this.goods.getFStockXs() == 1) {
                tvProduceDate.setHint("请输入生产日期");
            } else {
                tvProduceDate.setHint("请选择生产日期");
            }
            TextViewUtils.setText(tvProduceDate, this.goods.getFProduceDate());
        } else {
            tvProduceDate.setVisibility(GONE);
        }
        ib_addition.setVisibility(View.VISIBLE);
        ib_subtraction.setVisibility(View.VISIBLE);
        //限制拆零
        et_amount.setFocusable(goods.getFOrderMinQtyReal() <= 0 ? true : (BigDecimalUtils.string2BigDecimal0(goods.getFExchange()).doubleValue() >= goods.getFOrderMinQty() ? true : false));
        et_amount.setFocusableInTouchMode(et_amount.isFocusable());
        TextViewUtils.setTextZero2Empty(et_amount, this.goods.getFShoppingQtyV());
        // A zero quantity shows the input row in edit status and the round add button otherwise;
        // any other quantity shows the input row.
        if (BigDecimalUtils.string2BigDecimal0(this.goods.getFShoppingQtyV()).doubleValue() == 0) {
            if (this.goods.isEditStatus()) {
                showInput();
            } else {
                showAdd();
            }
        } else {
            showInput();
        }
    }

    /**
     * Until set, edits do not touch the item and no save is scheduled.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
