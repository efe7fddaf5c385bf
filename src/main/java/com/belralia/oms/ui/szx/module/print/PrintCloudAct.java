/*
 * Shows the print formats available for one bill, lets the user pick a default, and sends the bill
 * to export, to cloud printing or to a Bluetooth print screen. initPage reloads the list and the
 * allowed and used print counts from the server on every resume. While binding rows, the adapter
 * checks the row whose bill-name-plus-printer-name key equals defaultPrinterName and stores that
 * row in defaultPrinter, which the button handler then reads. Cloud printing branches on the
 * printer name: one name prints through the server, while others first fetch a PDF and then hand
 * it to a device print service, after which the print count is refreshed.
 */
package com.belralia.oms.ui.szx.module.print;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.belralia.oms.R;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.field.PrintActivity;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.ShareHelper;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.utils.DialogUtil;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrintCloudAct extends ListAct<BaseAdapter<PrintVo.PrinterCloud>> {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_excel)
    TextView tvExcel;
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_cloud)
    TextView tvCloud;

    /**
     * Bill identity read from the launching intent in onCreate; both are 0 when the extras are
     * missing, and both are passed to most server requests.
     */
    private int billId;
    private int billType;
    /**
     * Selection key made by joining a row's bill name and printer name with no separator; loaded
     * from ConfigModel on create and saved back when a toolbar button passes the selection check.
     */
    private String defaultPrinterName;
    /**
     * Prints already made and the allowed maximum, both from the server; a maximum of 0 or less
     * never disables the cloud button, see refreshPrintTimes.
     */
    private int printTimes;
    private int printTimesMax;
    /**
     * Row currently marked as default, set as a side effect of binding in convert; it stays null
     * until some bound row's key matches.
     */
    private PrintVo.PrinterCloud defaultPrinter;

    @Override
    protected BaseAdapter<PrintVo.PrinterCloud> initAdapter() {
        return new BaseAdapter<PrintVo.PrinterCloud>(R.layout.item_printer) {
            @Override
            protected void convert(BaseMyViewHolder helper, PrintVo.PrinterCloud item) {
                helper.setText(R.id.tv_print_type, item.getFTDBillName())
                        .setText(R.id.tv_printer, item.getFPrinterName());
                CheckBox checkBox = helper.getView(R.id.cb_flag);
                // A row is checked only when its joined key equals defaultPrinterName exactly; for
                // example, bill name "A" with printer name "B" matches the key "AB".
                checkBox.setChecked((item.getFTDBillName() + item.getFPrinterName()).equals(defaultPrinterName));
                helper.addOnClickListener(R.id.ll_del)
                        .addOnClickListener(R.id.tv_setting)
                        .addOnClickListener(R.id.ll_content);
                // Bound rows that are not checked leave this field as it was, so it holds the last
                // matching row bound.
                if (checkBox.isChecked()) {
                    defaultPrinter = item;
                }
            }
        };
    }

    @Override
    protected void initPage() {
        // Called from onResume, so coming back from the settings screen reloads the list and the
        // counts.
        OkHttpHelper.request(Api.printerList(billType, billId), new NetCallBack<ResponseVo<PrintVo.PrintPageData>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<PrintVo.PrintPageData> resp) {
                PrintVo.PrintPageData data = resp.getData();
                // The maximum is stored before refreshPrintTimes runs, so its comparison uses the
                // new limit.
                printTimesMax = data.getFAllowTimes();
                refreshPrintTimes(data.getFPrintTimes());
                initData(data.getFPrintList());

                // Scrolls to the first row matching the saved key, and only when a key exists.
                for (int i = 0; i < data.getFPrintList().size(); i++) {
                    PrintVo.PrinterCloud item = data.getFPrintList().get(i);
                    if (!TextUtils.isEmpty(defaultPrinterName)
                            && (item.getFTDBillName() + item.getFPrinterName()).equals(defaultPrinterName)) {
                        rvList.scrollToPosition(i);
                        break;
                    }
                }

                // The list gets the content height minus 325dp reserved for the other controls,
                // capped at 65dp per row; with 4 rows the cap is 260dp, so a 700dp area gives
                // 375dp, which is cut to 260dp.
                int height = llContent.getHeight() - DimenUtils.dp2px(325);
                if (height > DimenUtils.dp2px(65) * data.getFPrintList().size()) {
                    height = DimenUtils.dp2px(65) * data.getFPrintList().size();
                }
                ViewGroup.LayoutParams params = rvList.getLayoutParams();
                params.height = height;
                rvList.setLayoutParams(params);
            }
        });
    }

    /**
     * Stores the count, shows it, and disables and greys the cloud button once the count reaches a
     * positive maximum; a maximum of 3 with a count of 3 disables it, and a maximum of 0 never
     * does. Nothing here turns the button back on.
     */
    private void refreshPrintTimes(int printTimes) {
        this.printTimes = printTimes;
        tvDes.setVisibility(View.VISIBLE);
        tvDes.setText(String.format("已打印次数：%s 次", printTimes));
        if (printTimes >= printTimesMax && printTimesMax > 0) {
            tvCloud.setEnabled(false);
            tvCloud.setBackgroundResource(R.drawable.img_btn_bg_gray_1_5);
            tvCloud.setTextColor(ContextCompat.getColor(mActivity, R.color.font_color_gray));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextViewUtils.setTextViewUnderLine(tvExcel);
        TextViewUtils.setTextViewUnderLine(tvImg);
        TextViewUtils.setTextViewUnderLine(tvPdf);
        // These extras and the saved key must be read before the first initPage in onResume, which
        // uses them for the request and the row matching.
        billId = getIntent().getIntExtra("billId", 0);
        billType = getIntent().getIntExtra("billType", 0);
        defaultPrinterName = ConfigModel.getDefaultPrinter();

        // Handles the three child views each row registers in convert: delete, settings and the
        // row body.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PrintVo.PrinterCloud printerCloud = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_del:
                        // The row is deleted on the server by trans type and bill name, and
                        // removed locally only after success, at the position captured when it was
                        // clicked.
                        OkHttpHelper.request(Api.delPrinter(printerCloud.getFTrantype(), printerCloud.getFTDBillName()), new NetCallBack<ResponseVo>() {
                            @Override
                            public void doSuccess(ResponseVo resp) {
                                toastSuccess(resp.getMsg());
                                listAdapter.remove(position);
                            }
                        });
                        break;
                    case R.id.tv_setting:
                        // Passes the whole list and the tapped index; edits made there show up
                        // through the reload in onResume.
                        PrintSettingAct.action(
                                billType,
                                position,
                                listAdapter.getData(),
                                mActivity
                        );
                        break;
                    case R.id.ll_content:
                        // Changes only the key and rebinds; convert then moves the check mark and
                        // updates defaultPrinter. The key is saved only when a toolbar button is
                        // pressed.
                        defaultPrinterName = printerCloud.getFTDBillName() + printerCloud.getFPrinterName();
                        listAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_excel, R.id.tv_cloud, R.id.tv_img, R.id.tv_bluetooth, R.id.tv_pdf, R.id.tv_top_more})
    public void onViewClicked(View view) {
        // Export and cloud actions need a selected format; the overflow and Bluetooth buttons work
        // without one.
        if (defaultPrinter == null
                && view.getId() != R.id.tv_top_more
                && view.getId() != R.id.tv_bluetooth) {
            toastFail("请选择打印格式！");
            return;
        }
        // Each button that gets past the check saves the current selection key before it runs.
        ConfigModel.setDefaultPrinter(defaultPrinterName);

        switch (view.getId()) {
            case R.id.tv_img:
                // The server renders the bill with the chosen bill name and returns a string,
                // which is passed to the share helper as the image.
                OkHttpHelper.request(Api.savebilltoimage(billType, billId, defaultPrinter.getFTDBillName()), new NetCallBack<ResponseVo<String>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<String> resp) {
                        ShareHelper.wechatImg(resp.getData(), mActivity);
                    }
                });
                break;
            case R.id.tv_excel:
                // Excel and PDF exports both pass the server's returned string to the same
                // file-share helper.
                OkHttpHelper.request(Api.saveBillToExcel(billType, billId, defaultPrinter.getFTDBillName()), new NetCallBack<ResponseVo<String>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<String> resp) {
                        ShareHelper.shareFile(resp.getData(), null, mActivity);
                    }
                });
                break;
            case R.id.tv_pdf:
                OkHttpHelper.request(Api.saveBillToPdf(billType, billId, defaultPrinter.getFTDBillName()), new NetCallBack<ResponseVo<String>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<String> resp) {
                        ShareHelper.shareFile(resp.getData(), null, mActivity);
                    }
                });
                break;
            case R.id.tv_cloud:
                // For this printer name the server prints the bill itself; on success the local
                // count goes up by one and is shown, then the screen closes.
                if ("Q3云打印".equals(defaultPrinter.getFPrinterName())) {
                    OkHttpHelper.request(Api.printBillToPC(billType, billId, defaultPrinter.getFTDBillName()), new NetCallBack<ResponseVo>(mActivity) {
                        @Override
                        public void doSuccess(ResponseVo resp) {
                            refreshPrintTimes(++printTimes);
                            toastSuccess("已发送到云打印服务器！");
                            finish();
                        }
                    });
                } else {
                    // Every other printer name first asks the server for a PDF, whose returned
                    // string is then sent on as the print data.
                    OkHttpHelper.request(Api.saveBillToPdf(billType, billId, defaultPrinter.getFTDBillName()), new NetCallBack<ResponseVo<String>>(mActivity) {
                        @Override
                        public void doSuccess(ResponseVo<String> resp) {
                            if ("得实".equals(defaultPrinter.getFPrinterName())) {
                                try {
                                    // The request body holds the next print format as a
                                    // one-element array, the paper width in inches, a fixed file
                                    // type and action, and the PDF string from the server.
                                    JSONArray dsArr = new JSONArray();
                                    dsArr.put(defaultPrinter.getFNextPrintFmt());
                                    JSONObject jsonObject = new JSONObject();
                                    // Paper width example: 210 mm times 0.03937 is about 8.27, so
                                    // 8.0 is sent, while 80 mm gives about 3.15, which is sent as
                                    // is.
                                    jsonObject.put("dsNumber", dsArr);
                                    // 纸宽毫米转英寸，最大 8 英寸
                                    jsonObject.put("paperWidth", new BigDecimal(defaultPrinter.getFPaperWidth()).multiply(new BigDecimal("0.03937")).doubleValue() > 8 ? 8.0 : new BigDecimal(defaultPrinter.getFPaperWidth()).multiply(new BigDecimal("0.03937")).doubleValue());
                                    jsonObject.put("fileType", "url_pdf");
                                    jsonObject.put("action", "print");
                                    jsonObject.put("adaptation", true);
                                    jsonObject.put("printData", resp.getData());
                                    // A loading dialog is shown before the request, and each
                                    // outcome below dismisses it.
                                    DialogUtil.showDialog(mActivity, "正在上传打印数据，请稍后……");
                                    OkHttpHelper.requestJson("http://print.example:20173/v1.1/unlimitedPrint", jsonObject.toString(), new NetCallBack<ResponseVo<JsonObject>>() {
                                        @Override
                                        public void doError(Exception e) {
                                            toastFail(e.toString());
                                            DialogUtil.dismissDialog();
                                        }

                                        @Override
                                        public void onResponse(Response response) {
                                            try {
                                                final String body = response.body().string();
                                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        DialogUtil.dismissDialog();
                                                        try {
                                                            // The server count is bumped before parsing, so it
                                                            // is updated even when the body cannot be parsed.
                                                            updatePrintTimes();
                                                            ResponseVo<JsonObject> result = GsonUtils.getInstance().fromJson(body, getType());
                                                            // Result code "0" shows the result dialog in mode 1
                                                            // and any other code in mode 0; dismissing it closes
                                                            // the screen.
                                                            ViewHelper.showResultDialog(result.getData().toString(), "0".equals(result.getCode()) ? 1 : 0, mActivity)
                                                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                                        @Override
                                                                        public void onDismiss(DialogInterface dialogInterface) {
                                                                            finish();
                                                                        }
                                                                    });
                                                        } catch (Exception ex) {
                                                            // When parsing fails, the raw body is shown in mode
                                                            // 0, and the screen still closes on dismiss.
                                                            ViewHelper.showResultDialog(body, 0, mActivity)
                                                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                                        @Override
                                                                        public void onDismiss(DialogInterface dialogInterface) {
                                                                            finish();
                                                                        }
                                                                    });
                                                            PLog.e(ex.toString());
                                                        }
                                                    }
                                                });
                                            } catch (Exception e) {
                                                // If reading the body throws, only the dialog
                                                // dismissal is posted to the main thread; the toast
                                                // and the log run on the current thread.
                                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        DialogUtil.dismissDialog();
                                                    }
                                                });
                                                ToastManager.show(e.toString());
                                                PLog.e(e.toString());
                                            }
                                        }

                                        @Override
                                        public void doSuccess(ResponseVo<JsonObject> resp) {
                                        }
                                    });
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    ToastManager.show(ex.toString());
                                }
                            } else if ("映美".equals(defaultPrinter.getFPrinterName())) {
                                // Sends bill type, bill name and the PDF string to the server's
                                // print call and bumps the count on success. A printer name that
                                // matches neither literal does nothing once the PDF is fetched.
                                OkHttpHelper.request(Api.printJolimark(billType, defaultPrinter.getFTDBillName(), resp.getData()), new NetCallBack<ResponseVo>(mActivity) {
                                    @Override
                                    public void doSuccess(ResponseVo resp) {
                                        toastSuccess(resp.getMsg());
                                        updatePrintTimes();
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case R.id.tv_bluetooth:
                // The Bluetooth screen gets only the bill id and type, so no format has to be
                // selected.
                PrintActivity.action(billId,billType,0,mActivity);
                break;
        }
    }

    /**
     * The server increments the count and returns the new value, which replaces the local one
     * instead of adding to it.
     */
    private void updatePrintTimes() {
        OkHttpHelper.request(Api.updatePrintTimes(billType, billId), new NetCallBack<ResponseVo<Integer>>() {
            @Override
            public void doSuccess(ResponseVo<Integer> resp) {
                refreshPrintTimes(resp.getData());
            }
        });
    }

    /**
     * Returns the print folder under the external storage root, ending with a separator so file
     * names can be appended, and creates it first if it is missing.
     */
    private String getBasePath() {
        String filePath = Environment.getExternalStorageDirectory().getPath() + File.separator
                + "oms_print" + File.separator;
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return filePath;
    }

    /**
     * For each row whose printer name equals the literal, it collects one printer entry and one
     * paper entry, then writes both lists as JSON files. The next print format must hold a colon
     * followed by a short number: "X:3" gives "X" and 3, while a value with no colon throws.
     */
    private void savePrinter() {
        List<PrintVo.Printer> printers = new ArrayList<>();
        List<PrintVo.Paper> papers = new ArrayList<>();
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            PrintVo.PrinterCloud printerCloud = listAdapter.getData().get(i);
            if ("映美".equals(printerCloud.getFPrinterName())) {
                printers.add(new PrintVo.Printer(printerCloud.getFPrinterName(), printerCloud.getFNextPrintFmt().split(":")[0], Short.parseShort(printerCloud.getFNextPrintFmt().split(":")[1])));
                papers.add(new PrintVo.Paper(printerCloud.getFTDBillName(), printerCloud.getFPaperWidth(), printerCloud.getFPaperHeight(), printerCloud.getFOrientation()));
            }

        }
        saveLocal(GsonUtils.getInstance().toJson(printers), "printers.json");
        saveLocal(GsonUtils.getInstance().toJson(papers), "papers.json");
    }

    private void saveLocal(String content, String fileName) {
        try {
            // Opened with append set to false, so each save replaces the file; an IOException is
            // only logged.
            Writer writer = new FileWriter(getBasePath() + fileName, false);
            writer.write(content);
            writer.close();
        } catch (IOException e) {
            PLog.e(e.toString());
        }
    }

    /**
     * Starts this screen with the two extras that onCreate reads back.
     */
    public static void action(int billId, int billType, Context context) {
        Intent intent = new Intent(context, PrintCloudAct.class);
        intent.putExtra("billId", billId);
        intent.putExtra("billType", billType);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_print_1;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "选择格式";
    }
}
