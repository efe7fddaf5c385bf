/*
 * Lets the user edit the print format of one bill type, starting from a list of printer
 * configurations passed in by `action()`. `onCreate` reads the extras and builds the fixed menu
 * lists. It then fills the form from `list` at `selectPosition`, so the list must be non-empty and
 * the position in range. The menus from `onViewClicked` rewrite the form fields and show or hide
 * the rows for each printer. `onBack` reads every field back and sends one save request through
 * `OkHttpHelper`, then closes the screen.
 */
package com.belralia.oms.ui.szx.module.print;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**   Q3云打印  得实打印  映美打印*/

public class PrintSettingAct extends BaseAct implements View.OnTouchListener{
    /**
     * Menu labels for paper size; the click handler matches the chosen label by its exact text to
     * fill preset width and height.
     */
    private List<String> paperTypeList;
    private List<String> printerList;
    /**
     * Model names taken from `PrinterEnum`, offered only in the model menu, which is shown for the
     * third printer option.
     */
    private List<String> printerModelList;
    private List<String> printTypeList;
    /**
     * Configurations received through the intent; position i here matches position i in
     * `printTypeList` and in its menu.
     */
    private List<PrintVo.PrinterCloud> list;

    @BindView(R.id.tv_print_type)
    TextView tvPrintType;
    @BindView(R.id.ll_print_type)
    LinearLayout llPrintType;

    @BindView(R.id.tv_paper_size)
    TextView tvPaperSize;
    @BindView(R.id.ll_paper_size)
    LinearLayout llPaperSize;
    @BindView(R.id.et_paper_width)
    EditText etPaperWidth;
    @BindView(R.id.ll_paper_width)
    LinearLayout llPaperWidth;
    @BindView(R.id.et_paper_height)
    EditText etPaperHeight;
    @BindView(R.id.ll_paper_height)
    LinearLayout llPaperHeight;
    @BindView(R.id.tv_paper_direction)
    TextView tvPaperDirection;
    @BindView(R.id.ll_paper_direction)
    LinearLayout llPaperDirection;
    @BindView(R.id.et_paper_offset_up)
    EditText etPaperOffsetUp;
    @BindView(R.id.ll_paper_offset_up)
    LinearLayout llPaperOffsetUp;
    @BindView(R.id.et_paper_offset_left)
    EditText etPaperOffsetLeft;
    @BindView(R.id.ll_paper_offset_left)
    LinearLayout llPaperOffsetLeft;
    @BindView(R.id.et_paper_margin_bottom)
    EditText etPaperMarginBottom;
    @BindView(R.id.ll_paper_margin_bottom)
    LinearLayout llPaperMarginBottom;
    @BindView(R.id.et_paper_row_count)
    EditText etPaperRowCount;
    @BindView(R.id.ll_paper_row_count)
    LinearLayout llPaperRowCount;
    @BindView(R.id.tv_paper_row_height)
    TextView tvPaperRowHeight;
    @BindView(R.id.tv_printer)
    TextView tvPrinter;
    @BindView(R.id.ll_printer)
    LinearLayout llPrinter;
    @BindView(R.id.tv_printer_model)
    TextView tvPrinterModel;
    @BindView(R.id.ll_printer_model)
    LinearLayout llPrinterModel;
    @BindView(R.id.et_printer_no)
    EditText etPrinterNo;
    @BindView(R.id.ll_printer_no)
    LinearLayout llPrinterNo;
    @BindView(R.id.et_printer_code)
    EditText etPrinterCode;
    @BindView(R.id.ll_printer_code)
    LinearLayout llPrinterCode;
    @BindView(R.id.et_printer_number)
    EditText etPrinterNumber;
    @BindView(R.id.ll_printer_number)
    LinearLayout llPrinterNumber;
    @BindView(R.id.et_printer_ip_1)
    EditText etPrinterIp1;
    @BindView(R.id.et_printer_ip_2)
    EditText etPrinterIp2;
    @BindView(R.id.et_printer_ip_3)
    EditText etPrinterIp3;
    @BindView(R.id.et_printer_ip_4)
    EditText etPrinterIp4;
    @BindView(R.id.et_printer_port)
    EditText etPrinterPort;
    @BindView(R.id.ll_printer_ip)
    LinearLayout llPrinterIp;
    @BindView(R.id.ll_printer_port)
    LinearLayout llPrinterPort;

    private List<String> directionList;
    /**
     * Index into `list` of the configuration being edited; it is changed by the bill-type menu.
     */
    private int selectPosition;

    /**
     * Entry point for opening the screen; the list is cast to `Serializable` for the intent extra,
     * so a list implementation that is not serializable throws `ClassCastException` here.
     */
    public static void action(int billType, int position,List<PrintVo.PrinterCloud> list, Context context) {
        Intent intent = new Intent(context, PrintSettingAct.class);
        intent.putExtra("billType",billType);
        intent.putExtra("selectPosition",position);
        intent.putExtra("list", (Serializable)list);
        context.startActivity(intent);
    }

    /**
     * Passed through unchanged as the first argument of the save request.
     */
    private int billType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each numeric or text field gets the same touch handler, so tapping it selects all of its
        // current text.
        etPaperRowCount.setOnTouchListener(this);
        etPrinterPort.setOnTouchListener(this);
        etPrinterNumber.setOnTouchListener(this);
        etPaperMarginBottom.setOnTouchListener(this);
        etPaperOffsetUp.setOnTouchListener(this);
        etPaperOffsetLeft.setOnTouchListener(this);
        etPaperHeight.setOnTouchListener(this);
        etPaperWidth.setOnTouchListener(this);
        etPrinterIp1.setOnTouchListener(this);
        etPrinterIp2.setOnTouchListener(this);
        etPrinterIp3.setOnTouchListener(this);
        etPrinterIp4.setOnTouchListener(this);

        // Both extras default to 0 if the screen is opened without them.
        selectPosition = getIntent().getIntExtra("selectPosition",0);
        billType = getIntent().getIntExtra("billType",0);
        list = (List<PrintVo.PrinterCloud>) getIntent().getSerializableExtra("list");

        printerModelList = new ArrayList<>();
        printerModelList.add(PrinterEnum.MCP58.name());
        printerModelList.add(PrinterEnum.MCP350.name());
        printerModelList.add(PrinterEnum.MCP330.name());
        printerModelList.add(PrinterEnum.MCP360.name());
        printerModelList.add(PrinterEnum.MCP360.name());
        printerModelList.add(PrinterEnum.MCP610.name());
        printerModelList.add(PrinterEnum.MCP230.name());
        printerModelList.add(PrinterEnum.CFP535.name());
        printerModelList.add(PrinterEnum.CFP820.name());
        printerModelList.add(PrinterEnum.CLP180.name());
        printerModelList.add(PrinterEnum.CLQ200FW.name());

        // These labels must match the string comparisons in `initData`, in the printer menu and in
        // `onBack`, because the chosen printer is stored and compared as its display text.
        printerList = new ArrayList<>();
        printerList.add("Q3云打印");
        printerList.add("得实");
        printerList.add("映美");

        // Index 0 is saved as orientation 0 and index 1 as 1, as mapped in `onBack` and in
        // `initData`.
        directionList  = new ArrayList<>();
        directionList.add("纵向");
        directionList.add("横向");

        paperTypeList = new ArrayList<>();
        paperTypeList.add("1/2纸");
        paperTypeList.add("1/3纸");
        paperTypeList.add("letter");
        paperTypeList.add("A4");
        paperTypeList.add("自定义");

        // Built in the same order as `list`, so the position picked in the bill-type menu can
        // index `list` directly.
        printTypeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PrintVo.PrinterCloud cloud = list.get(i);
            printTypeList.add(cloud.getFTDBillName());
        }

        // Throws if `list` is empty or `selectPosition` is out of range.
        initData(list.get(selectPosition));
    }

    /**
     * Copies one configuration into every form field and sets the visibility of the
     * printer-specific rows; it overwrites any edits the user has not saved.
     */
    private void initData(PrintVo.PrinterCloud cloud) {
        tvPrintType.setText(cloud.getFTDBillName());
        tvPaperSize.setText(cloud.getFPapername());
        etPaperWidth.setText(cloud.getFPaperWidth());
        etPaperHeight.setText(cloud.getFPaperHeight());
        // Orientation 1 shows the second direction label, and any other value shows the first.
        tvPaperDirection.setText(cloud.getFOrientation() == 1 ? "横向" : "纵向");
        etPaperOffsetUp.setText(cloud.getFAdjuctTop());
        etPaperOffsetLeft.setText(cloud.getFAdjuctLeft());
        etPaperMarginBottom.setText(cloud.getFAdjuctBottom());
        // The int is turned into a string because `TextView.setText(int)` would treat a bare int
        // as a resource id.
        etPaperRowCount.setText(cloud.getFRowSperPage()+"");
        // A rows-per-page value of 0 means no fixed row count; it sets the toggle's selected state
        // and hides the row-count row, e.g. 0 hides it and 12 shows it with "12".
        tvPaperRowHeight.setSelected(cloud.getFRowSperPage() == 0);
        llPaperRowCount.setVisibility(tvPaperRowHeight.isSelected() ? View.GONE : View.VISIBLE);

        tvPrinter.setText(cloud.getFPrinterName());
        // An unmatched printer name leaves the row visibility from the earlier state unchanged.
        if ("Q3云打印".equals(cloud.getFPrinterName())){
            llPrinterIp.setVisibility(View.GONE);
            llPrinterPort.setVisibility(View.GONE);
            llPrinterNumber.setVisibility(View.GONE);
            llPrinterNo.setVisibility(View.GONE);
            llPrinterCode.setVisibility(View.GONE);
            llPrinterModel.setVisibility(View.GONE);

        }else if ("得实".equals(cloud.getFPrinterName())){
            llPrinterIp.setVisibility(View.GONE);
            llPrinterPort.setVisibility(View.GONE);
            llPrinterNumber.setVisibility(View.VISIBLE);
            llPrinterNo.setVisibility(View.GONE);
            llPrinterCode.setVisibility(View.GONE);
            llPrinterModel.setVisibility(View.GONE);
            // For the second printer option the whole `FNextPrintFmt` string is one number field.
            etPrinterNumber.setText(cloud.getFNextPrintFmt());
        }else if ("映美".equals(cloud.getFPrinterName())){
            llPrinterIp.setVisibility(View.GONE);
            llPrinterPort.setVisibility(View.GONE);
            llPrinterNumber.setVisibility(View.GONE);
            llPrinterNo.setVisibility(View.VISIBLE);
            llPrinterCode.setVisibility(View.VISIBLE);
            llPrinterModel.setVisibility(View.VISIBLE);
            // For the third option `FNextPrintFmt` packs model, number and code joined by '#'. For
            // example "X#12#34" gives model "X", number "12" and code "34". With fewer parts only
            // the fields present are set, and the others keep their old text.
            String[] split = cloud.getFNextPrintFmt().split("#");
            if (split.length > 0) {
                tvPrinterModel.setText(split[0]);
            }
            if (split.length > 1) {
                etPrinterNo.setText(split[1]);
            }
            if (split.length > 2) {
                etPrinterCode.setText(split[2]);
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_print_setting;
    }

    @Override
    protected CharSequence getTitleStr() {


        return "设置格式";
    }


    /**
     * Each list-style row opens a menu dialog whose item callback writes the choice into the form;
     * nothing is saved until `onBack`.
     */
    @OnClick({R.id.ll_paper_size, R.id.ll_print_type, R.id.ll_paper_direction, R.id.ll_paper_row_height, R.id.ll_printer, R.id.ll_printer_model, R.id.ll_paper_width, R.id.ll_paper_height, R.id.ll_paper_offset_up, R.id.ll_paper_offset_left, R.id.ll_paper_margin_bottom, R.id.ll_printer_number, R.id.ll_printer_ip, R.id.ll_printer_port})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_print_type://打印类型
                ViewHelper.showMenuDialog(printTypeList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Switching the bill type reloads the whole form from that configuration.
                        selectPosition = position;
                        initData(list.get(selectPosition));
                    }
                });
                break;
            case R.id.ll_paper_size://"纸张尺寸"
                ViewHelper.showMenuDialog(paperTypeList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The adapter's data is the list passed to `showMenuDialog`, so `position`
                        // picks the label that was shown.
                        String str = adapter.getData().get(position).toString();
                        tvPaperSize.setText(str);
                        //还原数据
                        if ("1/2纸".equals(str)) {
                            etPaperWidth.setText("220");
                            etPaperHeight.setText("139");
                        }else if ("1/3纸".equals(str)) {
                            etPaperWidth.setText("220");
                            etPaperHeight.setText("93");
                        }else if ("letter".equals(str)) {
                            etPaperWidth.setText("220");
                            etPaperHeight.setText("280");
                        }else if ("A4".equals(str)) {
                            etPaperWidth.setText("210");
                            etPaperHeight.setText("297");
                        }else if ("自定义".equals(str)) {
                            etPaperWidth.setText(null);
                            etPaperHeight.setText(null);
                        }
                    }
                });
                break;
            case R.id.ll_paper_width://纸张宽度
                break;
            case R.id.ll_paper_height://纸张长度
                break;
            case R.id.ll_paper_direction://"横纵向"
                ViewHelper.showMenuDialog(directionList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String str = adapter.getData().get(position).toString();
                        tvPaperDirection.setText(str);
                    }
                });
                break;
            case R.id.ll_paper_offset_up://"上偏移："
                break;
            case R.id.ll_paper_offset_left://"左偏移："
                break;
            case R.id.ll_paper_margin_bottom://"下边距："
                break;
            case R.id.ll_paper_row_height://固定每页行数
                // Flips the toggle. When it is selected the row-count row is hidden and the count
                // is forced to "0", the value `initData` reads as not fixed. When it is unselected
                // the row reappears holding its last text.
                tvPaperRowHeight.setSelected(!tvPaperRowHeight.isSelected());
                llPaperRowCount.setVisibility(tvPaperRowHeight.isSelected() ? View.GONE : View.VISIBLE);
                if (tvPaperRowHeight.isSelected()){
                    etPaperRowCount.setText("0");
                }
                break;
            case R.id.ll_printer://打印机
                ViewHelper.showMenuDialog(printerList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String str = adapter.getData().get(position).toString();
                        tvPrinter.setText(str);
                        // Same visibility rules as in `initData`, but no field values are filled
                        // here.
                        if ("Q3云打印".equals(str)) {
                            llPrinterIp.setVisibility(View.GONE);
                            llPrinterPort.setVisibility(View.GONE);
                            llPrinterNumber.setVisibility(View.GONE);
                            llPrinterNo.setVisibility(View.GONE);
                            llPrinterCode.setVisibility(View.GONE);
                            llPrinterModel.setVisibility(View.GONE);
                        }else if ("得实".equals(str)) {
                            llPrinterIp.setVisibility(View.GONE);
                            llPrinterPort.setVisibility(View.GONE);
                            llPrinterNumber.setVisibility(View.VISIBLE);
                            llPrinterNo.setVisibility(View.GONE);
                            llPrinterCode.setVisibility(View.GONE);
                            llPrinterModel.setVisibility(View.GONE);
                        }else if ("映美".equals(str)) {
                            llPrinterIp.setVisibility(View.GONE);
                            llPrinterPort.setVisibility(View.GONE);
                            llPrinterNumber.setVisibility(View.GONE);
                            llPrinterNo.setVisibility(View.VISIBLE);
                            llPrinterCode.setVisibility(View.VISIBLE);
                            llPrinterModel.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case R.id.ll_printer_model://打印机型号：：映美打印机的时候调用
                ViewHelper.showMenuDialog(printerModelList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String str = adapter.getData().get(position).toString();
                        tvPrinterModel.setText(str);
                    }
                });
                break;
            case R.id.ll_printer_number://得实打印机
                break;

        }
    }

    /**
     * Runs when leaving the screen: if `checkData` gives no warning it saves the form, otherwise
     * it shows the warning and closes on confirm.
     */
    @Override
    protected void onBack() {
        String warn = checkData();
        if (warn == null) {
            //保存数据
            //横向=1，纵向=0
            int direction = "纵向".equals(tvPaperDirection.getText().toString()) ? 0 : 1;

            // Stays empty for the first printer option, which has no extra printer fields.
            String printerInfo = "";
            if ("得实".equals(tvPrinter.getText().toString())) {
                printerInfo = (etPrinterNumber.getText().toString());
            }else if ("映美".equals(tvPrinter.getText().toString())) {
                // Rebuilt in the same model#number#code form that `initData` splits, and also
                // stored through `ConfigModel`.
                printerInfo = (tvPrinterModel.getText() + "#" + etPrinterNo.getText().toString() + "#" +etPrinterCode.getText().toString());
                ConfigModel.setJolimarkInfo(printerInfo);
            }
            // All values are read from the form at this moment. Note that height is passed before
            // width, so the argument order must match `Api.savePrinter`.
            OkHttpHelper.request(Api.savePrinter(billType, tvPrintType.getText().toString(), tvPaperSize.getText().toString(), etPaperHeight.getText().toString(), etPaperWidth.getText().toString(), direction, tvPrinter.getText().toString(), etPaperOffsetUp.getText().toString(), etPaperOffsetLeft.getText().toString(), etPaperMarginBottom.getText().toString(), printerInfo, etPaperRowCount.getText().toString()), new NetCallBack<ResponseVo>() {
                @Override
                public void doSuccess(ResponseVo vo) {

                }
            });
            // The screen closes right after the request is issued, not from inside the callback.
            finish();
        } else {
            // On the warning path, confirming the dialog closes the screen without sending the
            // save request.
            ViewHelper.showWarnDialog(warn, mActivity, new ViewHelper.SimpleConfirmListener() {
                @Override
                public void confirm(TextView hintTxt) {
                    finish();
                }
            });
        }
    }

    /**
     * A null result lets `onBack` save; a non-null string becomes the warning text shown instead.
     */
    private String checkData() {
        return null;
    }


    /**
     * On finger-up over an `EditText`, selects all of its text so the next typed value replaces
     * the old one.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setSelectAllOnFocus(true);
                editText.selectAll();
            }
        }
        // Returning false lets the `EditText` still handle the touch itself, for focus, cursor and
        // keyboard.
        return false;
    }
}
