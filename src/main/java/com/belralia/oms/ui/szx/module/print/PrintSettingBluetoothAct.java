/*
 * Shows five label-paper settings in editable fields, filled from the launching intent, and writes
 * them back to default preferences as integers when the user goes back. action packs the numbers
 * as strings, onCreate copies them into the fields, and onBack parses each field and commits it
 * under its own key.
 */
package com.belralia.oms.ui.szx.module.print;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.SPManager;

public class PrintSettingBluetoothAct extends BaseAct {
    @BindView(R.id.et_paper_width)
    EditText etPaperWidth;
    @BindView(R.id.et_paper_height)
    EditText etPaperHeight;
    @BindView(R.id.et_paper_offset_up)
    EditText etPaperOffsetUp;
    @BindView(R.id.et_paper_offset_left)
    EditText etPaperOffsetLeft;
    @BindView(R.id.et_paper_gap)
    EditText etPaperGap;

    /**
     * Each int is turned into a String before being put, because onCreate reads the extras with
     * getStringExtra, which returns null for an int extra; for example, width 60 is sent as "60".
     */
    public static void action(int width, int height, int offsetUp, int offsetLeft, int gap, Context context) {
        Intent intent = new Intent(context, PrintSettingBluetoothAct.class);
        intent.putExtra("width", width + "");
        intent.putExtra("height", height + "");
        intent.putExtra("offset_up", offsetUp + "");
        intent.putExtra("offset_left", offsetLeft + "");
        intent.putExtra("gap", gap + "");
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_print_setting_bluetooth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound EditTexts are used right after this call, so view binding must be in place
        // once super.onCreate returns.
        super.onCreate(savedInstanceState);
        etPaperWidth.setText(getIntent().getStringExtra("width"));
        etPaperHeight.setText(getIntent().getStringExtra("height"));
        etPaperOffsetUp.setText(getIntent().getStringExtra("offset_up"));
        etPaperOffsetLeft.setText(getIntent().getStringExtra("offset_left"));
        etPaperGap.setText(getIntent().getStringExtra("gap"));
    }

    @Override
    protected void onBack() {
        super.onBack();
        // Each field goes through string2BigDecimal0 and then intValue, which drops any fraction,
        // so text parsed as 58.9 is stored as 58; each key is committed on its own.
        SPManager.getDefaultPreEditor().putInt("print_paper_note_width", BigDecimalUtils.string2BigDecimal0(etPaperWidth.getText().toString()).intValue()).commit();
        SPManager.getDefaultPreEditor().putInt("print_paper_note_height", BigDecimalUtils.string2BigDecimal0(etPaperHeight.getText().toString()).intValue()).commit();
        SPManager.getDefaultPreEditor().putInt("print_paper_note_offset_up", BigDecimalUtils.string2BigDecimal0(etPaperOffsetUp.getText().toString()).intValue()).commit();
        SPManager.getDefaultPreEditor().putInt("print_paper_note_offset_left", BigDecimalUtils.string2BigDecimal0(etPaperOffsetLeft.getText().toString()).intValue()).commit();
        SPManager.getDefaultPreEditor().putInt("print_paper_note_gap", BigDecimalUtils.string2BigDecimal0(etPaperGap.getText().toString()).intValue()).commit();
    }

    @Override
    protected CharSequence getTitleStr() {
        return "标签设置";
    }
}
