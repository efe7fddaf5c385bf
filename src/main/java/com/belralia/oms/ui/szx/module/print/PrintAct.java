/*
 * Print screen for a bill. It adds paper and orientation choices to the inherited format picker,
 * then either sends the bill to the cloud print server or prepares printing on a local printer.
 * Paper sizes come from PrinterPaperAct.getPaper and printers from PrinterAct.getPrinter, and the
 * default paper sets the first label and direction radio. The paper menu and both local printer
 * buttons find papers by their label text, so the shown label is what ties tvPrintPaper to paper.
 * The top-right view and a missing printer both open PrinterAct.
 */
package com.belralia.oms.ui.szx.module.print;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.ArrayList;
import java.util.List;

public class PrintAct extends BasePrintAct {
    @BindView(R.id.tv_print_paper)
    TextView tvPrintPaper;
    @BindView(R.id.ll_print_paper)
    LinearLayout llPrintPaper;
    @BindView(R.id.rg_direction)
    RadioGroup rgDirection;
    /**
     * Holds the labels of printPaperList in the same order, wrapped as ValueVo so that showMenu
     * can list them.
     */
    private List<ValueVo> printPaperIdList;
    private List<PrintVo.Paper> printPaperList;
    /**
     * The selected paper. It stays null until a default exists or the user picks one, and local
     * printing stops while it is null.
     */
    private PrintVo.Paper paper;

    public static void action(Context mActivity, CharSequence title, int billId, int billType, int isPrintTwo) {
        Intent intent = new Intent(mActivity, PrintAct.class);
        intent.putExtra("title", title);
        intent.putExtra("billId", billId);
        intent.putExtra("billType", billType);
        intent.putExtra("isPrintTwo", isPrintTwo);
        mActivity.startActivity(intent);
    }

    /**
     * Sets the top-right text to the print-settings label and returns 1.
     */
    @Override
    protected int isShowMoreText() {
        setShowMoreText("打印设置");
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printPaperIdList = new ArrayList<>();
        // The paper list is read once here and never refreshed by this class.
        printPaperList = PrinterPaperAct.getPaper();
        for (int i = 0; i < printPaperList.size(); i++) {
            PrintVo.Paper printPaper = printPaperList.get(i);
            ValueVo labelVo = new ValueVo();
            labelVo.setFValue1(printPaper.getLabel());
            printPaperIdList.add(labelVo);
            // Each default entry overwrites paper, so if several are marked default the last one
            // wins. Direction 0 checks rb_1 and any other value checks rb_2.
            if (printPaper.getIsDefault() == 1) {
                paper = printPaper;
                tvPrintPaper.setText(printPaper.getLabel());
                rgDirection.check(printPaper.getDirection() == 0 ? R.id.rb_1 : R.id.rb_2);
            }
        }

    }

    @Override
    @OnClick({R.id.ll_print_paper, R.id.tv_top_more,R.id.tv_yingmei, R.id.tv_deshi,R.id.tv_pc})
    public void onViewClicked(View view) {
        // This override also receives the format row's clicks, and super handles them; the switch
        // below has no case for that id.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.ll_print_paper:
                showMenu(llPrintPaper, printPaperIdList, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        ValueVo picked = (ValueVo) adapter.getItem(position);
                        tvPrintPaper.setText(picked.getFValue1());
                        for (int j = 0; j < printPaperList.size(); j++) {
                            PrintVo.Paper p = printPaperList.get(j);
                            // The paper is found by comparing labels with the text just set, so
                            // papers that share a label resolve to the first of them.
                            if (p.getLabel().equals(tvPrintPaper.getText().toString())) {
                                paper = p;
                                rgDirection.check(paper.getDirection() == 0 ? R.id.rb_1 : R.id.rb_2);
                                break;
                            }
                        }
                    }
                });
                break;
            case R.id.tv_top_more:
                startActivity(new Intent(mActivity, PrinterAct.class));
                break;
            case R.id.tv_pc:
                // Cloud printing needs only a format name; paper and printer are not checked.
                if (TextUtils.isEmpty(tvPrintType.getText().toString())){
                    toastFail("请选择打印格式");
                    return;
                }

                OkHttpHelper.request(Api.printBillToPC(billType,billId,tvPrintType.getText().toString()), new NetCallBack<ResponseVo>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo responseVo) {
                        toastSuccess("已发送到云打印服务器！");
                    }
                });
                break;
            case R.id.tv_deshi:
            case R.id.tv_yingmei:
                if (TextUtils.isEmpty(tvPrintType.getText().toString())){
                    toastFail("请选择打印格式");
                    return;
                }
                if (paper==null){
                    toastFail("请选择打印纸张");
                    return;
                }
                // Only printers whose type matches the tapped button are kept, and each is also
                // listed as name:address.
                List<PrintVo.Printer> printers = PrinterAct.getPrinter();
                List<PrintVo.Printer> printerList = new ArrayList<>();
                List<String> stringList = new ArrayList<>();
                // tv_yingmei selects printer type 0 and tv_deshi type 1. brand is only the brand name
                // used in the prompt.
                String brand = view.getId() == R.id.tv_yingmei ? "映美" : "得实";
                int type = view.getId() == R.id.tv_yingmei ? 0 : 1;
                for (PrintVo.Printer candidate : printers) {
                    if (candidate.getType() == type) {
                        printerList.add(candidate);
                        stringList.add(String.format("%s:%s", candidate.getmName(), candidate.getmAddr()));
                    }
                }
                // When no printer matches, the user is told to add one of that brand and sent to
                // PrinterAct.
                if (printerList.size() == 0) {
                    toastFail("请先添加" + brand + "打印机");
                    startActivity(new Intent(mActivity, PrinterAct.class));
                    return;
                }
                // Looks up the paper by its shown label and reads the orientation from the checked
                // radio button's tag through string2BigDecimal0. The size strings are then read
                // width first for 0 and height first otherwise.
                for (int i = 0; i < printPaperList.size(); i++) {
                    PrintVo.Paper p = printPaperList.get(i);
                    if (p.getLabel().equals(tvPrintPaper.getText().toString())) {
                        int direction = BigDecimalUtils.string2BigDecimal0(findViewById(rgDirection.getCheckedRadioButtonId()).getTag().toString()).intValue();
                        if (direction == 0) {
                            p.getWidthStr();
                            p.getHeightStr();
                        } else {
                            p.getHeightStr();
                            p.getWidthStr();
                        }
                        break;
                    }
                }
                break;
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.act_print;
    }

}
