/*
 * Static helpers that build and show the app's dialogs and set view state. Each dialog method
 * inflates a layout, creates an AlertDialog and shows it, and only then puts the layout into the
 * dialog's window. AlertDialog installs its own content when it is first shown, so setting the
 * content afterwards keeps the custom layout in place. Results come back through BaseQuickAdapter
 * item-click listeners or the ConfirmListener callbacks declared here. Separately, setConditionDes
 * writes a wrapped filter summary into a TextView, and the selectView and setGray methods change
 * the selected and greyed state of child views.
 */
package com.belralia.oms.ui.szx.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.data.AddCustomerListActivity;
import com.belralia.oms.ui.field.CostApplyDetailActivity;
import com.belralia.oms.ui.szx.adapter.ConditionVo;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.module.bill.vo.ConditionCustVo;
import com.belralia.oms.ui.szx.module.stock.OrderRecordDetailsAct;
import com.belralia.oms.ui.szx.view.GoodsInputView;
import com.belralia.oms.ui.szx.view.GrayTextView;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.belralia.oms.ui.szx.vo.PushVo;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public class ViewHelper {


    /**
     * Builds the summary one entry at a time as "caption：value". Entries are separated by four
     * spaces, but after each entry is added the text is set on the TextView so its line count can
     * be measured. If that count grows, the entry goes onto a new line instead. Example: "A：1
     * B：2" fits on one line, and adding "    C：3" wraps it, so the text becomes "A：1    B：2\nC：3".
     * Empty values and the sorting and type keys are left out, and "全部" is shown when nothing
     * remains.
     */
    public static void setConditionDes(List<ConditionVo> conditions, List<ConditionCustVo> custConditions, TextView tvCondition) {
        //设置列表条件描述
        StringBuilder sb = new StringBuilder();
        String old = tvCondition.getText().toString();
        if (conditions != null) {
            for (int i = 0; i < conditions.size(); i++) {
                ConditionVo condition = conditions.get(i);
                // The test is on getFValue, but the text shown is getFDefaultValue.
                if (!TextUtils.isEmpty(condition.getFValue())) {
                    if (
                            "FType".equals(condition.getFName()) ||
                                    "OrderBy".equals(condition.getFName()) ||
                                    "Order".equals(condition.getFName()) ||
                                    "GroupBy".equals(condition.getFName())
                    ) {
                        continue;
                    }
                    // Keeps a copy of the text from before this entry was added, so that a wrapped
                    // entry can be rebuilt from it with a newline instead of the separator.
                    StringBuilder osb = new StringBuilder(sb);
                    // Whether a separator is added depends on the list index, not on whether
                    // anything has been written yet. So if the entry at index 0 is skipped, the
                    // first entry written starts with four spaces.
                    if (i != 0) {
                        sb.append("    ");
                    }
                    sb.append(condition.getFCaption()).append("：").append(condition.getFDefaultValue());

                    int oLin = tvCondition.getLineCount();
                    tvCondition.setText(sb);
                    // The first entry is never moved onto its own line, even when it wraps by
                    // itself.
                    if (tvCondition.getLineCount() > oLin && i != 0) {
                        osb.append("\n").append(condition.getFCaption()).append("：").append(condition.getFDefaultValue());
                        sb = osb;
                    }
                }
            }
        }
        // The index restarts here, so the first custom condition gets no separator even when
        // entries from the first list were already written. Unlike the first loop, a wrapped first
        // entry here is also pushed onto a new line.
        if (custConditions != null) {
            for (int i = 0; i < custConditions.size(); i++) {
                ConditionCustVo conditionVo = custConditions.get(i);
                if (!TextUtils.isEmpty(conditionVo.getValueStr())) {
                    StringBuilder osb = new StringBuilder(sb);
                    if (i != 0) {
                        sb.append("    ");
                    }
                    sb.append(conditionVo.getCondition().getFCaption()).append("：").append(conditionVo.getValueStr());

                    int oLin = tvCondition.getLineCount();
                    tvCondition.setText(sb);
                    if (tvCondition.getLineCount() > oLin) {
                        osb.append("\n").append(conditionVo.getCondition().getFCaption()).append("：").append(conditionVo.getValueStr());
                        sb = osb;
                    }

                }
            }
        }

        // The last setText inside the loops may have left the separator-based text in place, so
        // the final text is set again here.
        String newContent = sb.toString();
        if (!TextUtils.isEmpty(newContent)) {
            tvCondition.setText(newContent);
        } else {
            tvCondition.setText("全部");
        }
        tvCondition.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the default bottom-sheet layout and a plain text row for each item.
     */
    public static Dialog showMenuBottomDialog(List<ValueVo> data, String title, Context ctx, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        return showMenuBottomDialog(data, title, R.layout.dia_list_bottom_1, R.layout.item_text, ctx, onItemClickListener);
    }

    /**
     * Shows the dialog at the bottom of the screen, full width and with a transparent background,
     * so the layout's own shape is what the user sees. The cancel and title views are optional and
     * null-checked, but the layout must contain rv_list. The dialog is returned already showing.
     */
    public static Dialog showMenuBottomDialog(List<ValueVo> data, String title, int layoutID, int itemLayout, Context ctx, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        View view = View.inflate(ctx, layoutID, null);

        Dialog dialog = new AlertDialog.Builder(ctx).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            TextViewUtils.setText(tvTitle, title);
        }


        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.addItemDecoration(new DividerItemDecoration());
        // Each row shows only the item's getFValue text in the row's tv_name view.
        final BaseAdapter<ValueVo> adapter = new BaseAdapter<ValueVo>(itemLayout) {
            @Override
            protected void convert(BaseMyViewHolder helper, ValueVo item) {
                TextView tvItem = helper.getView(R.id.tv_name);
                tvItem.setText(item.getFValue());
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        // Dismisses the dialog first, then passes the adapter, clicked view and position to the
        // caller's listener.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                dialog.dismiss();
                onItemClickListener.onItemClick(baseQuickAdapter, view, i);
            }
        });

        adapter.setNewData(data);
        return dialog;
    }


    /**
     * Type -1 marks every row as selected.
     */
    public static Dialog showMenuDialog(List<String> data, Context ctx, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        return showMenuDialog(data, R.layout.item_text, -1, ctx, onItemClickListener);
    }

    public static Dialog showMenuDialog(List<String> data, int type, Context ctx, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        return showMenuDialog(data, R.layout.item_text, type, ctx, onItemClickListener);
    }

    /**
     * Items that start with "Disable1" are drawn grey with that prefix removed. Only the colour
     * changes; they can still be clicked. The type picks the highlight: -1 selects every row, -2
     * selects none, and any other value selects only the row at that adapter position.
     */
    public static Dialog showMenuDialog(List<String> data, int layoutID, int type, Context ctx, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        View view = View.inflate(ctx, R.layout.dia_list, null);

        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.addItemDecoration(new DividerItemDecoration());
        final BaseAdapter<String> adapter = new BaseAdapter<String>(layoutID) {
            @Override
            protected void convert(BaseMyViewHolder helper, String item) {
                TextView tvItem = helper.getView(R.id.tv_name);
                if (item.startsWith("Disable1")) {
                    tvItem.setTextColor(Color.parseColor("#FFAAAAAA"));
                    tvItem.setText(item.replaceFirst("Disable1", ""));
                } else {
                    tvItem.setTextColor(Color.parseColor("#FF222222"));
                    tvItem.setText(item);
                }

                // setSelected is set on every bind, because recycled row views keep the state from
                // the item they showed before.
                if (type == -1) {
                    //默认选中
                    tvItem.setSelected(true);
                } else if (type == -2) {
                    //默认不高亮
                    tvItem.setSelected(false);
                } else if (type == helper.getAdapterPosition()) {
                    //只选中指定位置
                    tvItem.setSelected(true);
                } else {
                    tvItem.setSelected(false);
                }
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(data);

        // A dialog object is created in every case, so callers always get a non-null Dialog, even
        // when it is never shown.
        Dialog dialog = new AlertDialog.Builder(ctx).create();
        // With no items, nothing is shown. With exactly one item, the caller's listener runs at
        // once with position 0 and the returned dialog is never shown. Only lists of two or more
        // items open the dialog.
        if (data.size() == 0) {
            //没有选项时不弹出
        } else if (data.size() == 1) {
            //单个选项直接回调
            onItemClickListener.onItemClick(adapter, recyclerView.getChildAt(0), 0);
        } else {
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            dialog.getWindow().setContentView(view);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The click listener is attached only when the dialog is shown, so it dismisses the
            // dialog before forwarding the click.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    dialog.dismiss();
                    onItemClickListener.onItemClick(baseQuickAdapter, view, i);
                }
            });
        }

        return dialog;
    }

    /**
     * 弹出键盘的输入对话框
     */
    public static Dialog showInputDialog(String title, String hint, String content, int type, int inputType, Context ctx, ConfirmListener listener) {
        // Uses the default input layout and allows empty input.
        return showInputDialog(R.layout.dia_input, title, hint, content, type, inputType, true, ctx, listener);
    }

    /**
     * 弹出键盘的输入对话框
     */
    public static Dialog showInputDialog(String title, String hint, String content, int type, int inputType, boolean isCanEmpty, Context ctx, ConfirmListener listener) {
        return showInputDialog(R.layout.dia_input, title, hint, content, type, inputType, isCanEmpty, ctx, listener);
    }

    public static Dialog showInputDialog(int layoutID, String content, Context ctx, ConfirmListener listener) {
        // No title or hint, imgType 0 hides the image button, and inputType -1 keeps the input
        // type set in the layout.
        return showInputDialog(layoutID, null, null, content, 0, -1, true, ctx, listener);
    }

    /**
     * This dialog cannot be dismissed by touching outside it. It closes only through iv_close or a
     * confirm that passes the empty check. The layout must contain tv_title, et_name, iv_close,
     * iv_img and btn_confirm.
     */
    public static Dialog showInputDialog(int layoutID, String title, String hint, String content, int imgType, int inputType, boolean isCanEmpty, Context ctx, ConfirmListener listener) {
        View view = View.inflate(ctx, layoutID, null);

        final Dialog dialog = new AlertDialog.Builder(ctx).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        // AlertDialog windows can carry FLAG_ALT_FOCUSABLE_IM, which stops the soft keyboard from
        // attaching to the EditText. Clearing that flag and asking for the keyboard to be always
        // visible lets it appear with the dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setContentView(view);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // An empty title leaves whatever text the layout already has.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }


        final EditText etName = view.findViewById(R.id.et_name);
        if (inputType != -1) {
            etName.setInputType(inputType);
        }
        etName.setText(content);
        // Puts the cursor after any prefilled text, so typing adds to it.
        etName.setSelection(etName.getText().length());
        etName.requestFocus();
        KeyboardManager.showInputMethod(etName);

        if (!TextUtils.isEmpty(hint)) {
            etName.setHint(hint);
        }

        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ImageView ivImg = view.findViewById(R.id.iv_img);
        // Only 0 hides the image button; any other imgType shows it.
        if (imgType == 0) {
            ivImg.setVisibility(View.GONE);
        } else {
            ivImg.setVisibility(View.VISIBLE);
        }
        // Tapping the image calls clickImg and leaves the dialog open.
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.clickImg();
            }
        });

        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty checks only the length, so input made of spaces passes. When
                // input fails the check, a toast is shown and the dialog stays open. The listener
                // receives the EditText itself and runs before the dialog is dismissed, so it can
                // still read the text.
                if (isCanEmpty || !TextUtils.isEmpty(etName.getText())) {
                    listener.confirm(etName);
                    dialog.dismiss();
                } else {
                    ToastManager.show("输入内容不能为空");
                }
            }
        });
        return dialog;
    }

    /**
     * 切图标 等有弹出框时，先弹出提示框
     */
    public static void showWarnDialog(boolean isNeedWarnDialog, String content, Context context, final ConfirmListener listener) {
        // When no warning is needed, confirm runs at once with a null button, so listeners must
        // accept null.
        if (isNeedWarnDialog) {
            showWarnDialog(content, context, listener);
        } else {
            listener.confirm(null);
        }
    }

    public static void showWarnDialog(String content, Context context, final ConfirmListener listener) {
        // Uses the warning layout with both buttons shown; the dialog cannot be cancelled by back
        // or by touching outside.
        showDialog(content, true, R.layout.dia_confirm_warn, context, listener);
    }

    /**
     * 需要时弹出确认框，否则直接回调确认
     */
    public static void showConfirmDialog(boolean isNeedConfirmDialog, String content, Context ctx, final ConfirmListener listener) {
        // Same pattern as showWarnDialog: confirm(null) runs at once when no dialog is needed.
        if (isNeedConfirmDialog) {
            showConfirmDialog(content, true, ctx, listener);
        } else {
            listener.confirm(null);
        }
    }

    public static Dialog showConfirmDialog(String content, Context ctx, final ConfirmListener listener) {
        return showConfirmDialog(content, true, ctx, listener);
    }

    public static Dialog showMsgDialog(String content, Context ctx) {
        // With isDirty false there is only one button, labelled "确定", and the dialog can be
        // cancelled. The listener is null, so the button only dismisses the dialog.
        return showConfirmDialog(content, false, ctx, null);
    }

    public static Dialog showConfirmDialog(String content, boolean isDirty, Context ctx, final ConfirmListener listener) {
        return showDialog(content, isDirty, R.layout.dia_confirm, ctx, listener);
    }

    /**
     * isDirty controls three things together: the dialog cannot be cancelled, the "no" button is
     * visible, and the yes button reads "是" rather than "确定". Both buttons call the listener, when
     * there is one, before dismissing. The layout must contain tv_des, btn_no and btn_yes.
     */
    private static Dialog showDialog(String content, boolean isDirty, int layoutID, Context ctx, final ConfirmListener listener) {
        View view = View.inflate(ctx, layoutID, null);

        Dialog dialog = new AlertDialog.Builder(ctx)
                .setCancelable(!isDirty)
                .create();
        dialog.show();
        dialog.getWindow().setContentView(view);

        TextView tvDes = view.findViewById(R.id.tv_des);
        tvDes.setText(content);


        final TextView tvNo = view.findViewById(R.id.btn_no);
        tvNo.setVisibility(isDirty ? View.VISIBLE : View.GONE);

        final TextView btnYes = view.findViewById(R.id.btn_yes);
        btnYes.setText(isDirty ? "是" : "确定");

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.cancel(tvNo);
                }
                dialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.confirm(btnYes);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }


    /**
     * Tapping anywhere on the dialog's content closes it. Type 1 shows the success icon, and every
     * other value shows the error icon.
     */
    public static Dialog showResultDialog(String content, int type, Context ctx) {

        View view = View.inflate(ctx, R.layout.dia_result, null);

        final Dialog dialog = new AlertDialog.Builder(ctx).create();
        dialog.show();
        dialog.getWindow().setContentView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tvTip = view.findViewById(R.id.tv_msg);
        tvTip.setText(content);

        ImageView ivResult = view.findViewById(R.id.iv_result);
        if (type == 1) {
            ivResult.setImageResource(R.mipmap.ic_success);
        } else {
            ivResult.setImageResource(R.mipmap.ic_error);
        }

        return dialog;
    }

    /**
     * 选中指定view,改变其他view的状态
     *
     * @param index 选中view的index
     * @param views views
     */
    public static void selectView(int index, View... views) {
        // Exactly the view at index is selected and all others are cleared. An index outside the
        // range clears them all.
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(i == index);
        }
    }

    /**
     * 选中指定view,改变其他view的状态
     *
     * @param view  当前选中的view
     * @param views 其他view
     */
    public static void selectView(View view, View... views) {
        // Compares by reference, so only the same view instance is selected. If view is not in the
        // list, every view is cleared.
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(views[i] == view);
        }
    }

    /**
     * 选中指定view,改变其他view的状态
     *
     * @param index     选中view的index
     * @param viewGroup 外层ViewGroup
     */
    public static void selectView(int index, ViewGroup viewGroup) {
        // Only direct children are changed; nested views keep their state.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setSelected(i == index);
        }
    }

    /**
     * 选中指定view,改变其他view的状态
     *
     * @param view      选中状态view
     * @param viewGroup 外层ViewGroup
     */
    public static void selectView(View view, ViewGroup viewGroup) {
        // Compares by reference against the direct children only.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setSelected(viewGroup.getChildAt(i) == view);
        }
    }


    /**
     * 递归遍历，使布局灰化
     *
     * @param viewGroup 要发还灰的layout
     * @param disable   变灰还原
     */
    public static void setGray(ViewGroup viewGroup, boolean disable) {
        // Walks the tree depth-first. GrayTextView is tested first, so it takes its own branch and
        // is restored from its stored initial colour. Other TextViews, which include Buttons and
        // EditTexts, are restored only when their tag holds a colour string that Color.parseColor
        // can read. With no tag, they stay grey.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof GrayTextView) {
                GrayTextView tv = (GrayTextView) child;
                if (disable) {
                    tv.setTextColor(Color.parseColor("#999999"));
                } else {
                    //还原初始样式
                    tv.setTextColor(tv.getInitialColor());
                }
            } else if (child instanceof TextView) {
                TextView tv = (TextView) child;
                if (disable) {
                    tv.setTextColor(Color.parseColor("#999999"));
                } else {
                    if (tv.getTag() != null) {
                        tv.setTextColor(Color.parseColor(tv.getTag().toString()));
                    }
                }
            } else if (child instanceof ImageView) {
                ImageView iv = (ImageView) child;
                if (disable) {
                    // Saturation 0 draws the image in greyscale. Restoring clears every colour
                    // filter, including any that was set before.
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);
                    iv.setColorFilter(new ColorMatrixColorFilter(matrix));
                } else {
                    iv.clearColorFilter();
                }
            } else if (child instanceof GoodsInputView) {
                //遇到商品输入框即停止处理
                return;
            } else if (child instanceof ViewGroup) {
                setGray((ViewGroup) child, disable);
            }
        }
    }


    /**
     * The button passed in is the TextView that was clicked, the EditText in input dialogs, or
     * null when a dialog was skipped and confirm ran directly.
     */
    public interface ConfirmListener {
        void cancel(TextView button);

        void confirm(TextView button);

        void clickImg();
    }

    /**
     * Leaves cancel and clickImg as no-ops, so a subclass only has to implement confirm.
     */
    public static abstract class SimpleConfirmListener implements ConfirmListener {

        @Override
        public void cancel(TextView button) {
        }

        @Override
        public void clickImg() {
        }
    }

    /**
     * 消息推送提示
     */
    public static Dialog showPushMsg(final PushVo data, final Context ctx) {
        // Picks the close icon and background by building mipmap names from the message's
        // trantype. The layout must contain tv_title, tv_content, tv_time, tv_yes, iv_close and
        // iv_bg.
        View view = View.inflate(ctx, R.layout.dia_msg, null);

        final Dialog dialog = new AlertDialog.Builder(ctx).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setContentView(view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvSee = view.findViewById(R.id.tv_yes);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ImageView ivBg = view.findViewById(R.id.iv_bg);

        ivClose.setImageResource(ResUtils.getMipmapResource("ic_msg_dia_close_" + data.getTrantype()));
        ivBg.setImageResource(ResUtils.getMipmapResource("ic_msg_dia_" + data.getTrantype()));

        tvTitle.setText(data.getMsgtitle());
        tvContent.setText(data.getMsgtext());
        tvTime.setText(data.getTime());

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The same listener is set on the whole content view and on tv_yes. It dismisses the
        // dialog and then opens a screen chosen by trantype. A trantype of 2221 with usescmode 1
        // goes to OrderRecordDetailsAct before the switch is reached. Types with no matching case
        // only dismiss. billid is joined with "" to pass it as a String.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (data.getTrantype() == 2221 && data.getUsescmode() == 1) {
                    OrderRecordDetailsAct.action(data.getBillid(), 2221, ctx);
                } else {
                    switch (data.getTrantype()) {
                        case 1://客户
                            AddCustomerListActivity.actionEdit(1, data.getBillid(), "客户", ctx);
                            break;
                        case 2221:
                        case 2222:
                            CustomerReportDetailActivity.goActivity(ctx, data.getBillid() + "", data.getTrantype(), 0, 0, false);
                            break;
                        case 8001:
                            CostApplyDetailActivity.goActivity(ctx, data.getBillid() + "", 0);
                            break;
                    }
                }
            }
        };
        view.setOnClickListener(listener);
        tvSee.setOnClickListener(listener);

        // The window attributes are changed after show, so the layout fills the width and is
        // centred over a transparent background.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);

        return dialog;
    }
}
