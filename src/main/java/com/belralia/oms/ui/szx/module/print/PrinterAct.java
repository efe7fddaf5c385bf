/*
 * Screen that lists configured printers, lets the user add, edit or delete them, and keeps the
 * list in printers.json inside a folder on external storage. On creation the list is read through
 * getPrinter and handed to the adapter. Every change, whether from the row delete button or the
 * dialog's confirm button, is followed by savePrinter, which rewrites the whole file from the
 * adapter's data. The dialog works in one of two modes, address and port or serial number,
 * depending on which input panel is visible. getPrinter and getBasePath are static, and
 * PrinterPaperAct uses getBasePath for its own file in the same folder.
 */
package com.belralia.oms.ui.szx.module.print;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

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

/**
 * Rows are PrintVo.Printer items held in listAdapter, and that adapter's data list is the
 * in-memory list that savePrinter serializes.
 */
public class PrinterAct extends ListAct<BaseAdapter<PrintVo.Printer>> {

    @BindView(R.id.tv_paper)
    TextView tvPaper;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    @Override
    protected CharSequence getTitleStr() {
        return "打印机列表";
    }

    @Override
    protected int getContentView() {
        return R.layout.act_printer;
    }

    @Override
    protected BaseAdapter<PrintVo.Printer> initAdapter() {
        // Each row shows the printer name at text size 22 and registers child clicks on the name
        // and on the delete area. Those clicks are handled by the listener set in onCreate.
        return new BaseAdapter<PrintVo.Printer>(R.layout.item_text_del) {
            @Override
            protected void convert(BaseMyViewHolder helper, PrintVo.Printer item) {
                TextView tv = helper.getView(R.id.tv_name);
                tv.setTextSize(22);
                tv.setText(item.getmName());
                helper.addOnClickListener(R.id.tv_name).addOnClickListener(R.id.ll_del);
            }
        };
    }

    @Override
    protected void initPage() {
        // Reads printers.json afresh each time and passes the result to initData.
        initData(getPrinter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextViewUtils.setTextViewUnderLine(tvAdd);
        TextViewUtils.setTextViewUnderLine(tvPaper);
        TextViewUtils.setTextViewUnderLine(tvService);

        // Child clicks are dispatched by view id. Delete removes the row and saves at once, so the
        // file matches the list right after a delete. Tapping the name opens the dialog pre-filled
        // for editing that exact object.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PrintVo.Printer printer = listAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.ll_del:
                        listAdapter.remove(position);
                        savePrinter();
                        break;
                    case R.id.tv_name:
                        showDialog(printer);
                        break;
                }
            }
        });

        initPage();
    }


    @Optional
    @OnClick({2131299131, R.id.tv_add, R.id.tv_paper, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                showDialog(null);
                break;
            case R.id.tv_paper:
                startActivity(new Intent(this, PrinterPaperAct.class));
                break;
            case R.id.tv_service:
                //打印服务设置的路径
                Intent intent = new Intent(Settings.ACTION_PRINT_SETTINGS);
                startActivity(intent);
                break;
        }
    }

    /**
     * One dialog serves both adding (printerVo null) and editing (printerVo is the tapped row
     * object). The radio listener is attached before any rg.check call, so the pre-fill below also
     * switches which panel is visible.
     */
    private void showDialog(final PrintVo.Printer printerVo) {
        View diaInput = View.inflate(mActivity, R.layout.dia_printer, null);
        final Dialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Clearing FLAG_ALT_FOCUSABLE_IM after show lets the EditTexts in this AlertDialog bring
        // up the keyboard, and the soft input mode asks for the keyboard to appear at once.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.getWindow().setContentView(diaInput);

        final RadioGroup rg = diaInput.findViewById(R.id.rg_type);
        final LinearLayout ll_yingmei = diaInput.findViewById(R.id.ll_yingmei);
        final LinearLayout ll_deshi = diaInput.findViewById(R.id.ll_deshi);

        final EditText et_number = diaInput.findViewById(R.id.et_number);
        final EditText et_name = diaInput.findViewById(R.id.et_name);
        final EditText et_address = diaInput.findViewById(R.id.et_address);
        final EditText et_port = diaInput.findViewById(R.id.et_port);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Switching type swaps which input panel is visible. The default name is filled
                // only when adding, so an edited printer keeps its stored name.
                switch (checkedId) {
                    case R.id.rb_1:
                        ll_yingmei.setVisibility(View.VISIBLE);
                        ll_deshi.setVisibility(View.GONE);
                        if (printerVo == null) {
                            et_name.setText("映美打印机");
                        }
                        break;
                    case R.id.rb_2:
                        ll_yingmei.setVisibility(View.GONE);
                        ll_deshi.setVisibility(View.VISIBLE);
                        if (printerVo == null) {
                            et_name.setText("得实打印机");
                        }
                        break;
                }
            }
        });

        // When editing, type 0 fills the address and port fields, and any other type puts mAddr
        // into the serial number field, which mirrors how confirm stores them.
        if (printerVo != null) {
            et_name.setText(printerVo.getmName());
            if (printerVo.getType() == 0) {
                rg.check(R.id.rb_1);
                et_address.setText(printerVo.getmAddr());
                et_port.setText(printerVo.getmPort()+"");
                et_address.requestFocus();
            } else {
                rg.check(R.id.rb_2);
                et_number.setText(printerVo.getmAddr());
                et_number.requestFocus();
            }
        } else {
            et_address.requestFocus();
        }

        diaInput.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str_name = et_name.getText().toString();
                PrintVo.Printer printer = null;
                // The mode is decided by panel visibility, not by the radio selection; the two
                // agree only because the radio listener toggles the panels.
                if (ll_yingmei.getVisibility() == View.VISIBLE) {
                    String address = et_address.getText().toString();
                    String port = et_port.getText().toString();

                    // matches requires the whole text to be four dot-separated groups of one to
                    // three digits. For example, 1.2.3 fails, so the dialog stays open and the
                    // address field gets focus.
                    String rex = "[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}";
                    if (!address.matches(rex)) {
                        toastFail("地址无效！");
                        et_address.requestFocus();
                        return;
                    }

                    // If the parsed port is outside the short range, shortValue keeps only the low
                    // 16 bits, so 40000 becomes -25536.
                    printer = new PrintVo.Printer(str_name, address, BigDecimalUtils.string2BigDecimal0(port).shortValue());
                } else {
                    String number = et_number.getText().toString();
                    if (TextUtils.isEmpty(number)) {
                        toastFail("打印机序列号不能为空！");
                        et_number.requestFocus();
                        return;
                    }

                    // A serial-number printer keeps its number in mAddr and has no port.
                    printer = new PrintVo.Printer(str_name, number, (short) 0);
                    // Type 1 marks serial mode, so the next edit checks rb_2, which is used for
                    // any non-zero type.
                    printer.setType(1);
                }

                if (printer != null) {
                    if (printerVo != null){
                        // indexOf finds the row by reference because Printer does not override
                        // equals. The tapped object is therefore replaced at its original position
                        // by the new object.
                        listAdapter.getData().set(listAdapter.getData().indexOf(printerVo), printer);
                    } else {
                        listAdapter.getData().add(printer);
                    }
                    listAdapter.notifyDataSetChanged();
                }

                // Every validation failure returns earlier, so saving and closing happen only
                // after the input has been accepted.
                savePrinter();
                dialog.dismiss();
            }
        });
    }

    public static List<PrintVo.Printer> getPrinter() {
        // A missing file yields an empty mutable list, so the screen starts with no printers
        // instead of failing.
        File file = new File(getBasePath() + "printers.json");
        if (!file.exists()) {
            return new ArrayList<>();
        }
        FileReader reader = null;
        try {
            reader = new FileReader(file);
            // The TypeToken gives Gson the generic list type, so the elements come back as
            // PrintVo.Printer objects and not as maps.
            return GsonUtils.getInstance().fromJson(reader, new TypeToken<List<PrintVo.Printer>>() {
            }.getType());
        } catch (FileNotFoundException e) {
            PLog.e(e.toString());
        }

        return new ArrayList<>();
    }

    private void savePrinter() {
        //当写入数据时，会使原来的内容清空，这样，把原来的内容也写回去，就不会丢失掉原先的内容
        String json = GsonUtils.getInstance().toJson(listAdapter.getData());
        try {
            // With append set to false the file is truncated, so the write replaces it with the
            // full current list. An IOException is only logged, which leaves the changes in memory
            // only.
            FileWriter fw = new FileWriter(getBasePath() + "printers.json", false);
            fw.write(json);
            fw.close();
        } catch (IOException ioe) {
            PLog.e(ioe.toString());
        }
    }

    public static String getBasePath() {
        // The path ends with a separator so that callers can append a bare file name such as
        // printers.json or papers.json. The folder is created on first use.
        String rootPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "belralia_print" + File.separator;
        File file = new File(rootPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return rootPath;
    }

}
