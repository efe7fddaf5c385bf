/*
 * Builds the rows of the add-customer form from a list of field descriptors and sends edits back
 * to the hosting AddCustomerListActivity. For each row, getView picks which controls to show: a
 * read-only text, an edit box, an on/off toggle, an address locate icon, a picker arrow or a call
 * button. It decides this from the row's FVisible, FItemClassID, FDataType, FSelectText, FName and
 * FEditable strings. Typed text goes to the host through upDateData, and toggles go through
 * upDateValue. Pickers are started with the row position and request codes 100, 101 or 102, so the
 * host can map each result back to a row. updataView writes a value straight into an on-screen row
 * without rebinding the whole list.
 */
package com.belralia.oms.adapter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.AddCustomerBean;
import com.belralia.oms.ui.data.AddCustomerListActivity;
import com.belralia.oms.ui.data.ToastValueActivity;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.FilesMultiAct;
import com.belralia.oms.ui.szx.module.files.LocationAct;
import com.belralia.oms.ui.szx.utils.PhoneUtils;
import com.smart.library.util.IntentUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Each row's views carry their adapter position as a tag, and every listener looks its row up
 * again in mList through that tag rather than using the loop variable's data.
 */
public class AddCustomerAdapter extends BaseAdapter {

    /**
     * Same list object the activity passed to the constructor; getmList hands that object back, so
     * changes made by either side show up in the other.
     */
    private List<AddCustomerBean.AddCustomerData> mList;
    /**
     * Kept as the concrete activity type because the listeners call its upDateData and upDateValue
     * and read its isShowSave, fx and fy fields.
     */
    private AddCustomerListActivity mContext;
    private LayoutInflater inflater;
    /**
     * Scratch field that each getView call overwrites with the row being bound; the click
     * listeners do not read it and fetch their row from mList by tag instead.
     */
    private AddCustomerBean.AddCustomerData addCustomerData;

    public List<AddCustomerBean.AddCustomerData> getmList() {
        return mList;
    }

    /**
     * Converts the adapter index into a child index by subtracting the first visible position; for
     * example, with rows 5 to 12 on screen, index 8 maps to child 3, while index 13 is skipped
     * because that row is not laid out.
     */
    public void updataView(int index ,String  value,ListView mListView){
        //得到第一个可显示控件的位置，
        int visiblePosition = mListView.getFirstVisiblePosition();
        //判断需要修改的item是否在可显示的位置，因为能看到的item只有第一个可见位置 ~ 最后一个可见位置间的item
        if (index - visiblePosition >= 0 && index - mListView.getLastVisiblePosition() <= 0) {
            //得到要改变的item
            View view = mListView.getChildAt(index - visiblePosition);
            // Relies on getView storing the ViewHolder as the row's tag; setText on the edit box
            // also fires that row's TextWatcher, which then passes the value on to upDateData.
            AddCustomerAdapter.ViewHolder holder = (AddCustomerAdapter.ViewHolder) view.getTag();
            holder.editContent.setText(value);
        }


    }

    /**
     * Keeps the list by reference and takes the inflater from the activity, which also supplies
     * the colours and strings used while binding.
     */
    public AddCustomerAdapter(List<AddCustomerBean.AddCustomerData> mList, AddCustomerListActivity context) {
        this.mList = mList;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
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
        // The row id is just its position, so ids follow list order and are not stable across
        // reordering.
        return position;
    }

    /**
     * Inflates a new row on every call instead of reusing the passed-in view, so each returned row
     * has a fresh holder whose listeners are bound to this call's position.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        //创建缓存
        final ViewHolder holder = new ViewHolder();
        //导入布局并赋值给view
        view = inflater.inflate(R.layout.item_add_customer, null);
        //初始化组件
        holder.tvCaption = (TextView) view.findViewById(R.id.tv_item_add_customer_caption);
        holder.editContent = view.findViewById(R.id.edit_item_add_customer_content);
        holder.tvContent = (TextView) view.findViewById(R.id.tv_item_add_customer_content);
        holder.ivArrow = (ImageView) view.findViewById(R.id.iv_item_add_customer_arrow);
        holder.llArrow = (LinearLayout) view.findViewById(R.id.ll_item_add_customer_arrow);
        holder.phone_view = view.findViewById(R.id.phone_view);
        holder.vLine = view.findViewById(R.id.v_item_add_customer_line);
        holder.llOpen = (LinearLayout) view.findViewById(R.id.ll_item_add_customer_is_open);
        holder.tvOpen = (TextView) view.findViewById(R.id.tv_item_add_customer_is_open);
        holder.ivOpen = (ImageView) view.findViewById(R.id.iv_item_add_customer_is_open);
        holder.llAll = (LinearLayout) view.findViewById(R.id.ll_item_add_customer_all);
        holder.ivAddress = view.findViewById(R.id.iv_item_add_customer_address);
        //设置位置为标签
        holder.llArrow.setTag(position);
        // These position tags are what the click listeners read back to find their row in mList.
        holder.ivAddress.setTag(position);
        holder.llOpen.setTag(position);
        holder.tvContent.setTag(position);
        holder.tvCaption.setTag(position);
        holder.editContent.setTag(position);
        // Stored so updataView can reach the holder of an on-screen row.
        view.setTag(holder);
        //编号是否可见
        addCustomerData = mList.get(position);
        // Only FVisible "1" gets a full row; any other value collapses the row to nothing (see the
        // else branch at the end). Example: FItemClassID "0", FDataType "bit", empty FSelectText
        // and FValue "1" leads to the toggle showing its open text and icon, with the edit box
        // hidden.
        if (addCustomerData.getFVisible().equals("1")) {
            //设置布局可见
            holder.llAll.setVisibility(View.VISIBLE);
            holder.llOpen.setVisibility(View.GONE);
            holder.ivAddress.setVisibility(View.GONE);
            //设置标题
            holder.tvCaption.setText(addCustomerData.getFCaption());
            //是否显示必填
            if (addCustomerData.getFMust().equals("1")) {
                //显示橙色
                holder.tvCaption.setTextColor(mContext.getResources().getColor(R.color.orange));
            } else {
                //显示默认颜色
                holder.tvCaption.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
            }
            //编号是否是0
            if (addCustomerData.getFItemClassID().equals("0")) {
                //获取类型
                //当是时间类型的时候
                if (addCustomerData.getFDataType().equals("datetime")) {
                    // Date fields are shown as read-only text with the prompt as hint; the value
                    // is not typed in here.
                    holder.llOpen.setVisibility(View.GONE);
                    holder.ivAddress.setVisibility(View.GONE);
                    holder.tvContent.setText(addCustomerData.getFText());
                    holder.editContent.setVisibility(View.GONE);
                    holder.tvContent.setVisibility(View.VISIBLE);
                    holder.tvContent.setHint(addCustomerData.getFPrompt());
                } else {
                    // A non-empty FSelectText means the value comes from a fixed option list, so
                    // it is shown as text and chosen through the arrow.
                    if (addCustomerData.getFSelectText().size() != 0) {
                        holder.ivAddress.setVisibility(View.GONE);
                        holder.llOpen.setVisibility(View.GONE);
                        holder.editContent.setVisibility(View.GONE);
                        holder.tvContent.setVisibility(View.VISIBLE);
                        holder.tvContent.setText(addCustomerData.getFText());
                        holder.tvContent.setHint(addCustomerData.getFPrompt());
                    } else {
                        //如果是布尔类型
                        if (addCustomerData.getFDataType().equals("bit")) {
                            //显示是否选择按钮
                            //当FValue是1的时候
                            if (addCustomerData.getFValue().equals("1")) {
                                //显示打开
                                holder.tvOpen.setText(mContext.getResources().getString(R.string.data_goods_open));
                                //设置图标为打开
                                holder.ivOpen.setBackgroundResource(R.drawable.iv_commodity_open);
                            } else {
                                //显示关闭
                                holder.tvOpen.setText(mContext.getResources().getString(R.string.data_goods_close));
                                //设置图标为关闭
                                holder.ivOpen.setBackgroundResource(R.drawable.iv_commodity_close);
                            }
                            // For "bit" fields the text view is cleared and left without a hint,
                            // so only the toggle shows the state.
                            holder.ivAddress.setVisibility(View.GONE);
                            holder.llOpen.setVisibility(View.VISIBLE);
                            holder.tvContent.setText("");
                            holder.editContent.setVisibility(View.GONE);
                            holder.tvContent.setVisibility(View.VISIBLE);
                            holder.tvContent.setHint("");
                        } else {

                            //地址
                            if(addCustomerData.getFName().equals("FAddress")){
                                // Only the field named FAddress shows the locate icon beside its
                                // edit box; the cursor is placed at the end of the current text.
                                holder.ivAddress.setVisibility(View.VISIBLE);
                                holder.llOpen.setVisibility(View.GONE);
                                holder.editContent.setVisibility(View.VISIBLE);
                                holder.tvContent.setVisibility(View.GONE);
                                holder.editContent.setHint(addCustomerData.getFPrompt());
                                holder.editContent.setText(addCustomerData.getFText());
                                holder.editContent.setSelection(addCustomerData.getFText().length());
                            }else{
                                // Plain editable field; ivAddress keeps the GONE set at the top of
                                // the visible branch.
                                holder.llOpen.setVisibility(View.GONE);
                                holder.editContent.setVisibility(View.VISIBLE);
                                holder.tvContent.setVisibility(View.GONE);
                                holder.editContent.setHint(addCustomerData.getFPrompt());
                                holder.editContent.setText(addCustomerData.getFText());
                                holder.editContent.setSelection(addCustomerData.getFText().length());
                            }

                        }
                    }
                }
            } else {
                //编号不是0则显示Text文本
                holder.llOpen.setVisibility(View.GONE);
                // A non-zero FItemClassID means the value is picked from another list, so only its
                // text is shown.
                holder.tvContent.setText(addCustomerData.getFText());
                holder.editContent.setVisibility(View.GONE);
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setHint(addCustomerData.getFPrompt());
            }

            //设置输入类型
            if (addCustomerData.getFDataType().equals("decimal") || addCustomerData.getFDataType().equals("int")) {
                //显示数字键盘
                holder.editContent.setRawInputType(2);
            } else {
                //显示字符键盘
                holder.editContent.setRawInputType(1);
            }
            //是否可以编辑
            //是可以编辑并且不进行 多选或弹框的操作
            if (addCustomerData.getFEditable().equals("1") && addCustomerData.getFSelectText().size() == 0) {
                //允许获取焦点
                holder.editContent.setFocusable(true);
            } else {
                //不允许获取焦点
                holder.editContent.setFocusable(false);

            }
            //当wiew要显示的时候，才进行点击事件的设置
            holder.llOpen.setOnClickListener(new View.OnClickListener() {
                // Runs only if the tagged row's FEditable is "1", and flips FValue between "1" and
                // "0" through the host; any value other than "1" is treated as off and becomes
                // "1".
                @Override
                public void onClick(View view) {
                    if (mList.get((int) holder.llOpen.getTag()).getFEditable().equals("1")) {
                        //修改是否点击值
                        if (mList.get((int) holder.llOpen.getTag()).getFValue().equals("1")) {
                            mContext.upDateValue((int) holder.llOpen.getTag(), "0");
                        } else {
                            mContext.upDateValue((int) holder.llOpen.getTag(), "1");
                        }
                        // Rebuilds the rows so the toggle's text and icon are redrawn from the
                        // updated value.
                        notifyDataSetChanged();
                    }
                }
            });

            //定位到地址的点击事件
            holder.ivAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int postion = (int) holder.ivAddress.getTag();
                    // Passes the current address text and row position, plus the host's
                    // isShowSave, fx and fy, using request code 101.
                    LocationAct.action(mList.get(postion).getFText(),postion,mContext.isShowSave,mContext.fx,mContext.fy,mContext,101);
                }
            });

            //当wiew要显示的时候，才进行点击事件的设置
            //是否可以编辑
            if (addCustomerData.getFEditable().equals("1")) {
                //是否含有下拉框
                if (!(addCustomerData.getFSelectText().size() > 0 || !addCustomerData.getFItemClassID().equals("0"))) {
                    //隐藏下拉框按钮
                    holder.llArrow.setVisibility(View.GONE);
                } else {
                    // Reached when the row has options or a non-zero FItemClassID; this is the
                    // negated condition above.
                    holder.llArrow.setVisibility(View.VISIBLE);
                    // Class IDs "-2" and "-1" show the arrow but give it no click handling.
                    if (addCustomerData.getFItemClassID().equals("-2") || addCustomerData.getFItemClassID().equals("-1")) {
                        holder.llArrow.setClickable(false);
                    } else {
                        holder.llArrow.setClickable(true);
                        holder.llArrow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The order of checks decides which picker opens: the four label
                                // field names go to FilesMultiAct (code 102) with their label-ID
                                // key and current id list, whatever their class ID. Other non-zero
                                // class IDs go to FilesAct (code 100), and only then does an
                                // option list open ToastValueActivity.
                                int postion = (int) holder.llArrow.getTag();
                                AddCustomerBean.AddCustomerData clickedData = mList.get(postion);
                                if (clickedData.getFEditable().equals("1")) {
                                    if ("FOrgaLabel3".equals(clickedData.getFName())) {
                                        FilesMultiAct.action("FOLabel3ID", "选择" + clickedData.getFCaption(), clickedData.getFlabelIdList(), postion, mContext, 102);
                                    } else if ("FOrgaLabel4".equals(clickedData.getFName())) {
                                        FilesMultiAct.action("FOLabel4ID", "选择" + clickedData.getFCaption(), clickedData.getFlabelIdList(), postion, mContext, 102);
                                    } else if ("FGoodsLabel3".equals(clickedData.getFName())) {
                                        FilesMultiAct.action("FGLabel3ID", "选择" + clickedData.getFCaption(), clickedData.getFlabelIdList(), postion, mContext, 102);
                                    } else if ("FGoodsLabel4".equals(clickedData.getFName())) {
                                        FilesMultiAct.action("FGLabel4ID", "选择" + clickedData.getFCaption(), clickedData.getFlabelIdList(), postion, mContext, 102);
                                    } else if (!clickedData.getFItemClassID().equals("0")) {
                                        // The class ID string is parsed to an int here; -1 and the
                                        // row position are passed through with request code 100.
                                        FilesAct.action(Integer.parseInt(clickedData.getFItemClassID()), -1, postion, mContext, 100);
                                    } else if (clickedData.getFSelectText().size() != 0) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("values", (Serializable) clickedData.getFSelectText());
                                        bundle.putString("title", clickedData.getFCaption());
                                        bundle.putInt("postion", postion);
                                        // Sends the options, caption and position in a bundle
                                        // under the keys "values", "title" and "postion", and
                                        // starts the activity without a request code.
                                        IntentUtil.mStartActivityWithBundle(mContext, ToastValueActivity.class, bundle);
                                    }
                                }
                            }
                        });
                    }

                }
            } else {
                // Read-only rows never show the arrow, even if they have options or a class ID.
                holder.llArrow.setVisibility(View.GONE);
            }


            //判断是否是Phone等拨打电话
            if (addCustomerData.getFName().contains("Phone")) {
                //显示
                holder.phone_view.setVisibility(View.VISIBLE);
            } else {
                //隐藏
                holder.phone_view.setVisibility(View.GONE);
            }
            //是否为电话一类的
            //是则设置点击事件为拨打电话
            holder.phone_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the FName again at click time, using the row found by the tvCaption
                    // tag, before dialing that row's FText.
                    if (mList.get((int) holder.tvCaption.getTag()).getFName().contains("Phone")) {
                        PhoneUtils.callList(mList.get((int) holder.tvCaption.getTag()).getFText(), mContext);
                    }
                }
            });

            // Colours the underline orange while the edit box has focus and returns it to the
            // default line colour when focus leaves.
            holder.editContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    //进行判断
                    if (hasFocus) {
                        //有焦点
                        holder.vLine.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
                    } else {
                        //无焦点
                        holder.vLine.setBackgroundColor(mContext.getResources().getColor(R.color.default_shape_line_color));
                    }
                }
            });
            //编辑框输入的时候做处理和更新
            holder.editContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Every text change, including the setText calls made while binding and from
                    // updataView, sends the whole current text for this row's position to the
                    // host.
                    mContext.upDateData(position, charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {

            // Hidden rows get no listeners, so they never report edits or clicks.
            holder.llAll.setVisibility(View.GONE);
        }

        //返回view
        return view;
    }

    /**
     * Holds the row views that getView looks up; it is stored as the row's tag for updataView.
     */
    class ViewHolder {
        public LinearLayout llAll;
        public TextView tvCaption;
        public EditText editContent;
        public LinearLayout phone_view;
        public TextView tvContent;
        public ImageView ivArrow;
        public ImageView ivAddress;
        public LinearLayout llArrow;
        public View vLine;
        public LinearLayout llOpen;
        public TextView tvOpen;
        public ImageView ivOpen;
    }
}
