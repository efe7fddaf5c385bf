/*
 * Shows goods as rows with name, package, stock, barcode, price and image, plus a quantity box
 * with add and subtract buttons, and sends each changed quantity to the server. When the
 * transaction type is not "0" and StringUtil.isGoodsListInputQty allows it, convert attaches a
 * text watcher built by InputTextWatcher. That watcher checks the entry against the item's allowed
 * sale quantity, writes it into the item and calls submit. submit sends an asynchronous goodsbuy
 * request and posts the outcome as a sticky EventBus event carrying the row position and quantity.
 * The index field keeps the last touched row across rebinds so that convert can give that row's
 * box focus again.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belralia.oms.R;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.yzfutils.DecimalUtil;
import com.belralia.oms.utils.yzfutils.StringUtil;
import com.belralia.oms.utils.yzfutils.imageutil.ImageUtils;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.List;

public class GoodsClassificationChildRvAdapter extends BaseQuickAdapter<ResultBean, BaseViewHolder> implements View.OnClickListener {
    /**
     * Position of the row whose quantity box last got a touch release, or -1 before any; convert
     * uses it to refocus that box after the list is rebound.
     */
    int index = -1;
    String _ydhid;
    /**
     * Login data loaded in the full constructor; it supplies the base URL for images and requests
     * and the user values sent with each quantity.
     */
    private UserBean userBean;
    Context context;
    /**
     * Quantity last sent by submit(), as a string. It is "0" when the buy quantity is empty.
     * onResponse uses the value this field had when the request was made.
     */
    String num = "0";
    String _orgaid;
    String _trantype;
    int _stockid = 0;
    /**
     * Receives row taps and long presses; while it is null they are ignored.
     */
    ClickListener listener;

    public GoodsClassificationChildRvAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * The transaction type and stock id given here are sent unchanged with every quantity request,
     * and a type of "0" hides the cart icon and the price_view area in every row.
     */
    public GoodsClassificationChildRvAdapter(@LayoutRes int layoutResId, @Nullable List<ResultBean>
            mList, Context context, String _ydhid,
                                             String _orgaid, String _trantype, int _stockid) {
        super(layoutResId, mList);
        userBean = DataStorage.getLoginData(context);
        this._ydhid = _ydhid;
        this.context = context;
        this._orgaid = _orgaid;
        this._trantype = _trantype;
        this._stockid = _stockid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ResultBean item) {
        final int position = helper.getPosition();
        helper.setText(R.id.tv_item_classification_goods_name, item.getFName());
        helper.setText(R.id.tv_item_classification_goods_packey, item.getFPackage());

        helper.setText(R.id.tv_item_classification_goods_quty, item.getFStockQty());
        helper.setText(R.id.tv_item_classification_goods_bar_code, item.getFBarCode());
        helper.setText(R.id.oneprice, item.getFPrice());
        ImageView ivIcon = helper.getView(R.id.iv_item_goods_icon);
        // Image paths that do not already contain the user's base URL are loaded as that base URL
        // followed by the path.
        if (!item.getFImageUrl().contains(userBean.getHttpUrl())) {
            ImageUtils.loadImage(mContext, userBean.getHttpUrl() + item.getFImageUrl(), ivIcon, R.drawable.default_error);
        } else {
            ImageUtils.loadImage(mContext, item.getFImageUrl(), ivIcon, R.drawable.default_error);
        }

        // The cart icon shows only for a buy quantity that is neither "" nor "0"; visibility is
        // set in both branches because a recycled row view keeps its last state.
        if (!"".equals(item.getFBuyQty())  &&  !"0".equals(item.getFBuyQty())&&!"0".equals(_trantype)) {
            helper.setVisible(R.id.iv_item_classification_goods_car, true);

        } else {
            helper.setVisible(R.id.iv_item_classification_goods_car, false);
        }



        if(!"0".equals(_trantype)&&StringUtil.isGoodsListInputQty(context)){
            helper.setVisible(R.id.price_view, true);
        }else{
            helper.setVisible(R.id.price_view, false);
        }


        final EditText inputet = helper.getView(R.id.inputet);
        ImageView add = helper.getView(R.id.add);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The incremented value is checked before it is shown: with an allowed sale
                // quantity of 5 and 5 in the box, the next tap computes 6, so the box and the
                // item's quantity are cleared instead.
                if (item.getFAllowSaleQty() < Double.parseDouble(StringUtil.addOrSub(inputet, 1))) {
                    ToastUtil.showToast(mContext, "库存不足");
                    inputet.setText("");
                    item.setFBuyQty("");
                } else {
                    inputet.setText(StringUtil.addOrSub(inputet, 1));
                }
            }
        });
        ImageView sub = helper.getView(R.id.sub);

        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements only while the box holds at least 1.
                if (StringUtil.getViewNum(inputet) >= 1) {
                    inputet.setText(StringUtil.addOrSub(inputet, -1));
                }
            }
        });
        inputet.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The plain tag holds the position this view was last bound to; the watcher and the
        // refocus step compare it with their own position before acting.
        inputet.setTag(position);
        inputet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Records the row on touch release and returns false so the EditText still handles
                // the touch itself, taking focus and placing the cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    index = helper.getPosition();
                }
                return false;
            }
        });

        inputet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on an unfocused box selects its whole text so that a new number replaces
                // the old one.
                if (!inputet.hasFocus()) {
                    inputet.setText(inputet.getText().toString());
                    inputet.selectAll();
                }

            }

        });

        getData();

        if(!"0".equals(_trantype)&&StringUtil.isGoodsListInputQty(context)){
            SimpleTextWatcher simpleTextWatcher = InputTextWatcher(item, position, inputet);
            // The previous binding's watcher, kept under the R.id.inputet tag key, is removed
            // before the text is set, so filling a recycled box with this item's quantity does not
            // fire a submit; the new watcher is attached only afterwards and stored under the same
            // key.
            Object oldWatcher = inputet.getTag(R.id.inputet);
            if (oldWatcher instanceof SimpleTextWatcher) {
                inputet.removeTextChangedListener((SimpleTextWatcher) oldWatcher);
            }
            inputet.setText(item.getFBuyQty());
            inputet.addTextChangedListener(simpleTextWatcher);
            inputet.setTag(R.id.inputet, simpleTextWatcher);
        }else{
            inputet.setText(item.getFBuyQty());
        }


        // Only the row recorded by the touch listener gets focus back, with its text selected,
        // after a rebind such as the notifyDataSetChanged in submit's error path.
        if (index != -1) {
            if (index == position) {
                int pos = (Integer) inputet.getTag();
                if (pos == position) {
                    inputet.requestFocus();
                    inputet.setSelection(inputet.getText().length());
                    inputet.setText(inputet.getText().toString());
                    inputet.selectAll();
                }
            }
        }
        // Clicks report the position captured at bind time; the long-click handler returns true so
        // a long press does not also count as a click.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(position);
                }
            }
        });
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.clickLong(position);
                }
                return true;
            }
        });


    }

    /**
     * Builds the row's watcher around the item, its bound position and the box; each text change
     * is compared with the item's current quantity so that only real changes reach submit.
     */
    @NonNull
    private SimpleTextWatcher InputTextWatcher(final ResultBean item, final int position,
                                               final EditText inputet) {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int pos = (Integer) inputet.getTag();
                // Acts only while the box is still bound to this watcher's position.
                if (pos == position) {
                    //输入框中的数量
                    double inputetMoney = StringUtil.getViewNum(inputet);
                    // The quantity before this edit, given back to the row if the server does not
                    // store the new one.
                    final String oldQty = item.getFBuyQty();

                    // Above the allowed sale quantity the item's quantity is cleared and submit
                    // still runs, so the request carries "0".
                    if (item.getFAllowSaleQty() < inputetMoney) {
                        ToastUtil.showToast(mContext, "库存不足");
                        item.setFBuyQty("");
                        if (!"".equals(inputet.getText().toString())) {
                            inputet.setText("");
                        }
                        submit(item, pos, inputet, this, oldQty);
                    } else {

                        //现在edittext当中输入的数量
                        String inputs = inputet.getText().toString();
                        // Quantities are compared as text first and then as numbers: going from ""
                        // to "3" stores the new value through DecimalUtil.subDotZero and submits
                        // it, while going from "2" to "2.0" differs as text but not as a number,
                        // so nothing is sent.
                        if (!item.getFBuyQty().equals(inputs + "")) {
                            if ("".equals(item.getFBuyQty())) {
                                //如果原来的QTY为空，那就判断一下是否为空，不为空就赋值
                                if (!"".equals(inputet.getText().toString())) {
                                    item.setFBuyQty(DecimalUtil.subDotZero("" + inputetMoney));
                                    submit(item, pos, inputet, this, oldQty);
                                }
                                //原来的QTY不为空，那就在判断一下数量是否相同，不相同，就可以赋值。因为数量有可能没有改动，那就不掉接口
                            } else if (Double.parseDouble(item.getFBuyQty()) != inputetMoney) {
                                if ("".equals(inputs)) {
                                    item.setFBuyQty("");
                                } else {
                                    item.setFBuyQty(DecimalUtil.subDotZero("" + inputetMoney));
                                }
                                submit(item, pos, inputet, this, oldQty);
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Sends the row's quantity to the server, but only if the row at pos still has the same name.
     * This skips the call when the list has shifted since binding. If the server refuses the
     * quantity or cannot be reached, the user is told and the row gets oldQty back.
     */
    private void submit(final ResultBean resultBean, final int pos, final EditText
            inputet, final SimpleTextWatcher simpleTextWatcher, final String oldQty) {

        // The item at pos must still have the same name as the one being submitted; when the list
        // has changed under it, no request is made.
        List<ResultBean> data = getData();
        if (resultBean.getFName().equals(data.get(pos).getFName())) {
            num = "0";
            if (!"".equals(resultBean.getFBuyQty())) {
                num = resultBean.getFBuyQty();
            }

            // Each request carries the login values, the adapter's organisation, transaction type
            // and stock id, and the item's id, its two prices, FSdyhBillID and FCxTypeID together
            // with the quantity.
            final String url = userBean.getHttpUrl() + DataAPI.goodsbuy(userBean.getYdhid(), userBean.getResult(), _orgaid,
                    resultBean.getFItemID(), _trantype, _stockid, resultBean.getFBzkPrice(),
                    resultBean.getFSalePrice(), num, resultBean.getFSdyhBillID(), resultBean.getFCxTypeID());
            Log.e("提交数量",url);
            final String qty = num;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    // On a network or parse failure the item gets its previous quantity back and
                    // the whole list is rebound, which rewrites the box text while the watcher is
                    // detached.
                    e.printStackTrace();
                    ToastUtil.showToast(mContext, String.valueOf(e.getMessage()));
                    resultBean.setFBuyQty(oldQty);
                    notifyDataSetChanged();
                }

                @Override
                public void onResponse(SuccessBean response) {
                    // The sticky event is posted for success and refusal alike; EventBus keeps the
                    // latest sticky event per class, so a subscriber that registers later still
                    // receives it.
                    if (!"1".equals(response.getSuccess())) {
                        ToastUtil.showToast(mContext, response.getMessage());
                    }
                    response.getResult();
                    ResultBean resultBean = new ResultBean();
                    resultBean.setPostion(pos);
                    // A refused quantity is not posted: the event carries the one the row had.
                    resultBean.setFBuyQty("1".equals(response.getSuccess()) ? qty : oldQty);
                    EventBus.getDefault().postSticky(new EventBusUtil(resultBean));
                }
            });
        }
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Callbacks for row taps and long presses, given the position the row was bound at.
     */
    public interface ClickListener {
        void click(int pos);

        void clickLong(int pos);
    }
}
