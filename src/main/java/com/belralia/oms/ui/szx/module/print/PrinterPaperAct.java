/*
 * Screen that manages saved paper sizes: it lists them, lets the user add, edit or delete one, and
 * keeps them in papers.json in the folder returned by PrinterAct.getBasePath. The list is read by
 * getPaper on creation. Each delete or confirmed dialog is followed by savePaper, which rewrites
 * the whole file from the adapter's data. A new entry is accepted only if its label is not already
 * in the list, and its width and height are stored both as entered text and as the scaled ints
 * that PrintVo.Paper computes.
 */
package com.belralia.oms.ui.szx.module.print;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListAct;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PrinterPaperAct extends ListAct<BaseAdapter<PrintVo.Paper>> {

    @BindView(R.id.tv_add)
    TextView tvAdd;

    @Override
    protected CharSequence getTitleStr() {
        return "纸张设置";
    }

    @Override
    protected int getContentView() {
        return R.layout.act_printer_paper;
    }

    @Override
    protected BaseAdapter<PrintVo.Paper> initAdapter() {
        // Each row shows the paper's label, which is also its id, and registers child clicks on
        // the name and on the delete area.
        return new BaseAdapter<PrintVo.Paper>(R.layout.item_text_del) {
            @Override
            protected void convert(BaseMyViewHolder helper, PrintVo.Paper item) {
                TextView tv = helper.getView(R.id.tv_name);
                tv.setTextSize(22);
                tv.setText(item.getLabel());
                helper.addOnClickListener(R.id.tv_name).addOnClickListener(R.id.ll_del);
            }
        };
    }

    @Override
    protected void initPage() {
        initData(getPaper());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextViewUtils.setTextViewUnderLine(tvAdd);

        // Delete removes the row and saves at once. Tapping the name opens the dialog for editing
        // that exact object.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PrintVo.Paper paper = listAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.ll_del:
                        listAdapter.remove(position);
                        savePaper();
                        break;
                    case R.id.tv_name:
                        showDialog(paper);
                        break;
                }
            }
        });

        initPage();
    }


    @OnClick(R.id.tv_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                showDialog(null);
                break;

        }
    }

    private void showDialog(final PrintVo.Paper paper) {
        final View diaInput = View.inflate(mActivity, R.layout.dia_printer_paper, null);
        final Dialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.getWindow().setContentView(diaInput);

        final EditText et_name = diaInput.findViewById(R.id.et_name);
        final EditText et_width = diaInput.findViewById(R.id.et_width);
        final EditText et_height = diaInput.findViewById(R.id.et_height);

        final RadioGroup rg_direction = diaInput.findViewById(R.id.rg_direction);
        final RadioGroup rg_paper = diaInput.findViewById(R.id.rg_paper);

        // The preset buttons only fill the width and height fields, e.g. rb_paper_1 gives 220 by
        // 139, and the user can still change these before confirming. They set neither the name
        // nor the direction.
        rg_paper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_paper_1:
                        et_width.setText("220");
                        et_height.setText("139");
                        break;
                    case R.id.rb_paper_2:
                        et_width.setText("220");
                        et_height.setText("93");
                        break;
                    case R.id.rb_paper_3:
                        et_width.setText("210");
                        et_height.setText("297");
                        break;
                }
            }
        });

        // Editing pre-fills from the stored text forms, not the scaled ints, and maps direction 0
        // to rb_1 and any other value to rb_2.
        if (paper != null) {
            et_name.setText(paper.getLabel());
            et_width.setText(paper.getWidthStr());
            et_height.setText(paper.getHeightStr());
            rg_direction.check(paper.getDirection() == 0 ? R.id.rb_1 : R.id.rb_2);
        }

        diaInput.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = et_name.getText().toString();
                String width = et_width.getText().toString();
                String height = et_height.getText().toString();

                // The checks run in order: name, width, height. The first empty field shows a
                // message, takes focus and keeps the dialog open. Only emptiness is checked here,
                // not whether the values are numbers.
                if (TextUtils.isEmpty(name)) {
                    toastFail("名称不能为空！");
                    et_name.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(width)) {
                    toastFail("宽度不能为空！");
                    et_width.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(height)) {
                    toastFail("高度不能为空！");
                    et_height.requestFocus();
                    return;
                }

                // 方向取自选中按钮的tag
                String direction = diaInput.findViewById(rg_direction.getCheckedRadioButtonId()).getTag().toString();

                // The dialog's name becomes both id and label, and the scaling by 39 happens
                // inside the constructor.
                PrintVo.Paper newPaper = new PrintVo.Paper(name, width, height, BigDecimalUtils.string2BigDecimal0(direction).intValue());

                // Editing copies the new values into the existing object through set, which keeps
                // its list position and its isDefault value. The duplicate-name check below runs
                // only on the add path.
                if (paper != null) {
                    paper.set(newPaper);
                    listAdapter.notifyDataSetChanged();
                } else {
                    for (PrintVo.Paper p : listAdapter.getData()) {
                        // The comparison uses equals, so it is exact and case-sensitive; "Big" and
                        // "big" count as different names.
                        if (p.getLabel().equals(newPaper.getLabel())) {
                            toastFail("名称不能重复！");
                            et_name.requestFocus();
                            return;
                        }
                    }

                    addData(newPaper);
                }

                savePaper();
                dialog.dismiss();
            }
        });

    }

    public static List<PrintVo.Paper> getPaper() {
        // This file sits in the same folder as printers.json, and a missing file gives an empty
        // list.
        File file = new File(PrinterAct.getBasePath() + "papers.json");
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try {
            return GsonUtils.getInstance().fromJson(new FileReader(file), new TypeToken<List<PrintVo.Paper>>() {
            }.getType());
        } catch (FileNotFoundException e) {
            PLog.e(e.toString());
        }

        return new ArrayList<>();
    }

    private void savePaper() {
        //当写入数据时，会使原来的内容清空，这样，把原来的内容也写回去，就不会丢失掉原先的内容
        String json = GsonUtils.getInstance().toJson(listAdapter.getData());
        try {
            // Overwrites papers.json with the full current list. On an IOException only a log
            // entry is written, so the changes remain in memory only.
            FileWriter fw = new FileWriter(PrinterAct.getBasePath() + "papers.json", false);
            fw.write(json);
            fw.close();
        } catch (IOException ioe) {
            PLog.e(ioe.toString());
        }
    }

}
