/*
 * Shows goods rows that each carry a quantity editor with plus and minus buttons. Edits to a row's
 * field are written to that ResultBean's FBuyQty. submit then sends the quantity to the server as
 * an asynchronous GET built by DataAPI.goodsbuy. After each server response a sticky EventBus
 * event is posted. The index field remembers the last touched row, so the next rebind gives focus
 * back to its field. A quantity above getFAllowSaleQty is refused with a toast, and the field and
 * stored quantity are cleared.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.yzfutils.DecimalUtil;
import com.belralia.oms.utils.yzfutils.StringUtil;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.FrescoUtils;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class GoodsClassificationChildNewAdapter extends BaseAdapter {


    private UserBean userBean;
    private Context mContext;
    private List<ResultBean> mList;
    String _ydhid;
    String _orgaid;
    String _trantype;
    int _stockid;
    HashMap<Integer, SimpleTextWatcher> textWatcherHashMap = new HashMap<>();

    public GoodsClassificationChildNewAdapter(Context context, List<ResultBean> mList, String ydhid, String orgaid, String trantype, int stockid) {
        userBean = DataStorage.getLoginData(context);
        this.mContext = context;
        this.mList = mList;
        this._ydhid = ydhid;
        this._orgaid = orgaid;
        this._trantype = trantype;
        this._stockid = stockid;
        textWatcherHashMap.clear();
    }

    /**
     * getIndex and setIndex expose the row whose field should get focus; -1 means none.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position of the row whose field last got a touch-up, or -1. getView uses it to give focus
     * back after notifyDataSetChanged rebuilds the rows.
     */
    int index = -1;

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_classification_child_list_new, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_classification_goods_name);
            holder.oneprice = (TextView) convertView.findViewById(R.id.oneprice);
            holder.tvPackey = (TextView) convertView.findViewById(R.id.tv_item_classification_goods_packey);
            holder.tvQuty = (TextView) convertView.findViewById(R.id.tv_item_classification_goods_quty);
            holder.ivCar = (ImageView) convertView.findViewById(R.id.iv_item_classification_goods_car);
            holder.ivIcon = (SimpleDraweeView) convertView.findViewById(R.id.iv_item_goods_icon);
            holder.tvBarCode = (TextView) convertView.findViewById(R.id.tv_item_classification_goods_bar_code);
            holder.inputet = (EditText) convertView.findViewById(R.id.inputet);
            holder.add = (ImageView) convertView.findViewById(R.id.add);
            holder.sub = (ImageView) convertView.findViewById(R.id.sub);
            holder.price_view = (RelativeLayout) convertView.findViewById(R.id.price_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ResultBean resultBean = mList.get(position);
        final ViewHolder finalHolder = holder;
        holder.ivIcon.setImageURI(FrescoUtils.setUri(userBean.getHttpUrl() + resultBean.getFImageUrl()));
        holder.tvName.setText(resultBean.getFName());
        holder.tvPackey.setText(resultBean.getFPackage());
        holder.tvQuty.setText(resultBean.getFStockQty());
        holder.tvBarCode.setText(resultBean.getFBarCode());
        holder.oneprice.setText(resultBean.getFPrice());

        // getFBuyQty() must not be null; any non-empty quantity shows the cart icon.
        if (!resultBean.getFBuyQty().equals("")) {
            holder.ivCar.setVisibility(View.VISIBLE);
        } else {
            holder.ivCar.setVisibility(View.INVISIBLE);
        }
        // Number keyboard with a decimal point allowed, so quantities such as 1.5 can be typed.
        holder.inputet.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The tag records which position this field shows now; the text watcher compares it with
        // its own position.
        holder.inputet.setTag(position);
        holder.inputet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger lift, remember this row and rebind all rows so getView can focus its
                // field. Returning false still lets the EditText handle the touch.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    index = position;
                    notifyDataSetChanged();
                }
                return false;
            }
        });
        holder.inputet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the field does not have focus yet, setting its own text again and selecting
                // all makes the next keystrokes replace the whole value.
                if (!finalHolder.inputet.hasFocus()) {
                    finalHolder.inputet.setText(finalHolder.inputet.getText().toString());
                    finalHolder.inputet.selectAll();
                }
            }
        });
        holder.sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only values of 1 or more are lowered, so the minus button never takes the value
                // below 0 (0.5 stays as it is). The new text passes through the watcher, which
                // stores and submits it.
                if (StringUtil.getViewNum(finalHolder.inputet) >= 1) {
                    finalHolder.inputet.setText(StringUtil.addOrSub(finalHolder.inputet, -1));

                }

            }

        });
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the value that one more would give: with 5 allowed and 5 in the field, 6
                // > 5, so it shows the toast and clears the field and FBuyQty instead of adding.
                if (resultBean.getFAllowSaleQty() < Double.parseDouble(StringUtil.addOrSub(finalHolder.inputet, 1))) {

                    ToastUtil.showToast(mContext, "库存不足");
                    finalHolder.inputet.setText("");
                    resultBean.setFBuyQty("");
                    return;
                }
                finalHolder.inputet.setText(StringUtil.addOrSub(finalHolder.inputet, 1));
            }
        });
        // This setText still fires the watcher from the earlier bind. That watcher returns early,
        // either because the tag now names another position or because the text equals the stored
        // quantity.
        holder.inputet.setText(resultBean.getFBuyQty());
        // Removing the old watcher keeps exactly one watcher on the field, tied to the current
        // row.
        if (finalHolder.textWatcher != null) {
            finalHolder.inputet.removeTextChangedListener(finalHolder.textWatcher);
        }
        finalHolder.textWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If the field has been recycled for another row since this watcher was made,
                // return so the wrong bean is not changed.
                int pos = (int) finalHolder.inputet.getTag();
                if (pos != position) {
                    return;
                }
                if (pos != position) {
                    return;
                }
                // The numeric value that StringUtil.getViewNum reads from the field.
                double inputetMoney = StringUtil.getViewNum(finalHolder.inputet);

                // Too much: clear the bean and the field, then submit, which sends "0" because
                // FBuyQty is now empty.
                if (resultBean.getFAllowSaleQty() < inputetMoney) {
                    ToastUtil.showToast(mContext, "库存不足");
                    resultBean.setFBuyQty("");
                    finalHolder.inputet.setText("");

                    submit(resultBean);
                    return;
                } else {
                    final String inputs = finalHolder.inputet.getText().toString();
                    // Text the same as the stored quantity sends nothing, so rebinding a row does
                    // not call the server.
                    if (resultBean.getFBuyQty().equals("" + inputs)) {
                        return;
                    }
                    // Going from no quantity to an empty field is no change; otherwise store the
                    // number as formatted by DecimalUtil.subDotZero and submit it.
                    if ("".equals(resultBean.getFBuyQty())) {
                        if ("".equals(finalHolder.inputet.getText().toString())) {
                            return;
                        }
                        resultBean.setFBuyQty(DecimalUtil.subDotZero("" + inputetMoney));

                        submit(resultBean);
                    } else {
                        // A numeric match is also no change: stored "2" and typed "2.0" give the
                        // same double, so nothing is sent.
                        if (Double.parseDouble(resultBean.getFBuyQty()) == inputetMoney) {
                            return;
                        }
                        // Clearing the field stores an empty quantity, which submit sends as "0".
                        if ("".equals(inputs)) {
                            resultBean.setFBuyQty("");
                        } else {
                            resultBean.setFBuyQty(DecimalUtil.subDotZero("" + inputetMoney));
                        }

                        submit(resultBean);
                    }

                }
            }

        };
        finalHolder.inputet.addTextChangedListener(finalHolder.textWatcher);
        // Only the remembered row, and only if its tag still matches, takes focus, moves the
        // cursor to the end and selects all its text.
        if (index != -1 && index == position) {
            int pos = (int) holder.inputet.getTag();
            if (pos == position) {
                holder.inputet.requestFocus();
                holder.inputet.setSelection(holder.inputet.getText().length());
                holder.inputet.setText(holder.inputet.getText().toString());
                holder.inputet.selectAll();
            }
        }
        // The quantity editor is hidden when trantype is "0" or StringUtil.isGoodsListInputQty
        // says list input is off.
        if ("0".equals(_trantype) || !StringUtil.isGoodsListInputQty(mContext)) {
            holder.price_view.setVisibility(View.GONE);
        } else {
            holder.price_view.setVisibility(View.VISIBLE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row clicks reach the listener only under the same conditions that hide the
                // editor; a null listener is ignored.
                if (listener != null && (!StringUtil.isGoodsListInputQty(mContext) || "0".equals(_trantype))) {
                    listener.click(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Builds a watcher with the same rules as the one made inside getView, tied to the given
     * position, bean and holder.
     */
    @NonNull
    private SimpleTextWatcher getTextWatch(final int position, final ResultBean resultBean, final ViewHolder finalHolder) {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int pos = (int) finalHolder.inputet.getTag();
                if (pos != position) {
                    return;
                }
                if (pos != position) {
                    return;
                }
                double inputetMoney = StringUtil.getViewNum(finalHolder.inputet);

                if (resultBean.getFAllowSaleQty() < inputetMoney) {
                    ToastUtil.showToast(mContext, "库存不足");
                    resultBean.setFBuyQty("");
                    finalHolder.inputet.setText("");


                    submit(resultBean);
                    return;
                } else {
                    final String inputs = finalHolder.inputet.getText().toString();
                    if (resultBean.getFBuyQty().equals("" + inputs)) {
                        return;
                    }
                    if ("".equals(resultBean.getFBuyQty())) {
                        if ("".equals(finalHolder.inputet.getText().toString())) {
                            return;
                        }
                        resultBean.setFBuyQty(DecimalUtil.subDotZero("" + inputetMoney));

                        submit(resultBean);
                    } else {
                        if (Double.parseDouble(resultBean.getFBuyQty()) == inputetMoney) {
                            return;
                        }
                        if ("".equals(inputs)) {
                            resultBean.setFBuyQty("");
                        } else {
                            resultBean.setFBuyQty(DecimalUtil.subDotZero("" + inputetMoney));
                        }

                        submit(resultBean);
                    }

                }
            }

        };
    }

    /**
     * An empty FBuyQty is sent as "0". The URL joins the user's base URL with DataAPI.goodsbuy,
     * filled from the user's ids, this adapter's orgaid, trantype and stockid, and the item's
     * prices and bill and type ids.
     */
    private void submit(ResultBean resultBean) {
        String num = "0";
        if (!"".equals(resultBean.getFBuyQty())) {
            num = resultBean.getFBuyQty();
        }
        final String url = userBean.getHttpUrl() + DataAPI.goodsbuy(userBean.getYdhid(), userBean.getResult(),
                _orgaid, resultBean.getFItemID(), _trantype, _stockid, resultBean.getFBzkPrice(),
                resultBean.getFSalePrice(), num, resultBean.getFSdyhBillID(), resultBean.getFCxTypeID());
        // Logs the full request URL at error level.
        Log.e("提交数量", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // The user is told. The field and the stored quantity keep the new value.
                e.printStackTrace();
                ToastUtil.showToast(mContext, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(SuccessBean success) {
                // A success value other than "1" shows the server's message, but the event below
                // is still posted.
                if (!"1".equals(success.getSuccess())) {
                    ToastUtil.showToast(mContext, success.getMessage());
                }
                success.getResult();

                // The event carries a new, empty ResultBean rather than the submitted one; being
                // sticky, it also reaches subscribers that register later.
                final ResultBean resultBean = new ResultBean();
                EventBus.getDefault().postSticky(new EventBusUtil(resultBean));
                EventBus.getDefault().postSticky(new EventBusUtil(resultBean));
            }

        });
    }

    public static class ViewHolder {
        public TextView tvName;
        public TextView tvPackey;
        public TextView tvQuty;
        public TextView tvBarCode;
        public ImageView ivCar;
        public SimpleDraweeView ivIcon;
        public TextView oneprice;
        EditText inputet;
        ImageView sub, add;
        RelativeLayout price_view;
        /**
         * The watcher attached to this holder's field now, kept so the next bind can remove it.
         */
        SimpleTextWatcher textWatcher;

    }

    public interface ClickListener {
        public void click(int position);
    }

    /**
     * Stays null until setListener is called; the row click handler checks for null.
     */
    ClickListener listener;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }
}
