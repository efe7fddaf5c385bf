/*
 * Binds the views of PrintSettingAct's print-settings layout to the activity's fields and sends
 * clicks on fourteen row containers to its single onViewClicked handler. The constructor looks up
 * each view by resource id and stores it on the target. For each clickable row it also keeps its
 * own reference, so unbind can later detach the listener. unbind reverses the work: it clears
 * every target field, then removes and drops each retained listener. Construct once after the
 * layout exists and unbind at most once, since a second unbind throws.
 */
package com.belralia.oms.ui.szx.module.print;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class PrintSettingAct_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private PrintSettingAct target;
    /**
     * Each of these View fields keeps a clickable row found during construction, so unbind can
     * clear its listener even after the matching target field has been nulled.
     */
    private View llPrintTypeView;
    private View llPaperSizeView;
    private View llPaperWidthView;
    private View llPaperHeightView;
    private View llPaperDirectionView;
    private View llPaperOffsetUpView;
    private View llPaperOffsetLeftView;
    private View llPaperMarginBottomView;
    private View llPrinterView;
    private View llPrinterIpView;
    private View llPrinterPortView;
    private View llPrinterNumberView;
    private View llPrinterModelView;
    private View llPaperRowHeightView;

    public PrintSettingAct_ViewBinding(PrintSettingAct target) {
        // Uses the window's decor view as the search root, so the activity's content layout must
        // already be set; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it; source is the root
     * every lookup searches under.
     */
    public PrintSettingAct_ViewBinding(final PrintSettingAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view with this id exists under source or if it is
        // not a TextView; the quoted text names the field in that error message.
        target.tvPrintType = Utils.findRequiredViewAsType(source, R.id.tv_print_type, "field 'tvPrintType'", TextView.class);
        // Clickable rows are looked up once as plain Views, so the same instance can be cast for
        // the field, kept for unbind, and given the listener.
        View view = Utils.findRequiredView(source, R.id.ll_print_type, "field 'llPrintType' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout and throws with the given
        // description if it is not.
        target.llPrintType = Utils.castView(view, R.id.ll_print_type, "field 'llPrintType'", LinearLayout.class);
        llPrintTypeView = view;
        // ButterKnife's debouncing listener drops further clicks on any debounced view until a
        // posted task re-enables them, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable row forwards to the same onViewClicked, so the activity must
                // tell rows apart by the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as the print-type row: a required text view, then the row found, cast, kept
        // and wired to the shared handler.
        target.tvPaperSize = Utils.findRequiredViewAsType(source, R.id.tv_paper_size, "field 'tvPaperSize'", TextView.class);
        View view0 = Utils.findRequiredView(source, R.id.ll_paper_size, "field 'llPaperSize' and method 'onViewClicked'");
        target.llPaperSize = Utils.castView(view0, R.id.ll_paper_size, "field 'llPaperSize'", LinearLayout.class);
        llPaperSizeView = view0;
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here the value views are EditTexts rather than TextViews, but the row binding is
        // unchanged.
        target.etPaperWidth = Utils.findRequiredViewAsType(source, R.id.et_paper_width, "field 'etPaperWidth'", EditText.class);
        View view1 = Utils.findRequiredView(source, R.id.ll_paper_width, "field 'llPaperWidth' and method 'onViewClicked'");
        target.llPaperWidth = Utils.castView(view1, R.id.ll_paper_width, "field 'llPaperWidth'", LinearLayout.class);
        llPaperWidthView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etPaperHeight = Utils.findRequiredViewAsType(source, R.id.et_paper_height, "field 'etPaperHeight'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_paper_height, "field 'llPaperHeight' and method 'onViewClicked'");
        target.llPaperHeight = Utils.castView(view2, R.id.ll_paper_height, "field 'llPaperHeight'", LinearLayout.class);
        llPaperHeightView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvPaperDirection = Utils.findRequiredViewAsType(source, R.id.tv_paper_direction, "field 'tvPaperDirection'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_paper_direction, "field 'llPaperDirection' and method 'onViewClicked'");
        target.llPaperDirection = Utils.castView(view3, R.id.ll_paper_direction, "field 'llPaperDirection'", LinearLayout.class);
        llPaperDirectionView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etPaperOffsetUp = Utils.findRequiredViewAsType(source, R.id.et_paper_offset_up, "field 'etPaperOffsetUp'", EditText.class);
        View view4 = Utils.findRequiredView(source, R.id.ll_paper_offset_up, "field 'llPaperOffsetUp' and method 'onViewClicked'");
        target.llPaperOffsetUp = Utils.castView(view4, R.id.ll_paper_offset_up, "field 'llPaperOffsetUp'", LinearLayout.class);
        llPaperOffsetUpView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etPaperOffsetLeft = Utils.findRequiredViewAsType(source, R.id.et_paper_offset_left, "field 'etPaperOffsetLeft'", EditText.class);
        View view5 = Utils.findRequiredView(source, R.id.ll_paper_offset_left, "field 'llPaperOffsetLeft' and method 'onViewClicked'");
        target.llPaperOffsetLeft = Utils.castView(view5, R.id.ll_paper_offset_left, "field 'llPaperOffsetLeft'", LinearLayout.class);
        llPaperOffsetLeftView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etPaperMarginBottom = Utils.findRequiredViewAsType(source, R.id.et_paper_margin_bottom, "field 'etPaperMarginBottom'", EditText.class);
        View view6 = Utils.findRequiredView(source, R.id.ll_paper_margin_bottom, "field 'llPaperMarginBottom' and method 'onViewClicked'");
        target.llPaperMarginBottom = Utils.castView(view6, R.id.ll_paper_margin_bottom, "field 'llPaperMarginBottom'", LinearLayout.class);
        llPaperMarginBottomView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvPrinter = Utils.findRequiredViewAsType(source, R.id.tv_printer, "field 'tvPrinter'", TextView.class);
        View view7 = Utils.findRequiredView(source, R.id.ll_printer, "field 'llPrinter' and method 'onViewClicked'");
        target.llPrinter = Utils.castView(view7, R.id.ll_printer, "field 'llPrinter'", LinearLayout.class);
        llPrinterView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The four address parts are separate EditTexts bound without listeners; only their
        // enclosing row below takes clicks.
        target.etPrinterIp1 = Utils.findRequiredViewAsType(source, R.id.et_printer_ip_1, "field 'etPrinterIp1'", EditText.class);
        target.etPrinterIp2 = Utils.findRequiredViewAsType(source, R.id.et_printer_ip_2, "field 'etPrinterIp2'", EditText.class);
        target.etPrinterIp3 = Utils.findRequiredViewAsType(source, R.id.et_printer_ip_3, "field 'etPrinterIp3'", EditText.class);
        target.etPrinterIp4 = Utils.findRequiredViewAsType(source, R.id.et_printer_ip_4, "field 'etPrinterIp4'", EditText.class);
        View view8 = Utils.findRequiredView(source, R.id.ll_printer_ip, "field 'llPrinterIp' and method 'onViewClicked'");
        target.llPrinterIp = Utils.castView(view8, R.id.ll_printer_ip, "field 'llPrinterIp'", LinearLayout.class);
        llPrinterIpView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etPrinterPort = Utils.findRequiredViewAsType(source, R.id.et_printer_port, "field 'etPrinterPort'", EditText.class);
        View view9 = Utils.findRequiredView(source, R.id.ll_printer_port, "field 'llPrinterPort' and method 'onViewClicked'");
        target.llPrinterPort = Utils.castView(view9, R.id.ll_printer_port, "field 'llPrinterPort'", LinearLayout.class);
        llPrinterPortView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etPrinterNumber = Utils.findRequiredViewAsType(source, R.id.et_printer_number, "field 'etPrinterNumber'", EditText.class);
        View view10 = Utils.findRequiredView(source, R.id.ll_printer_number, "field 'llPrinterNumber' and method 'onViewClicked'");
        target.llPrinterNumber = Utils.castView(view10, R.id.ll_printer_number, "field 'llPrinterNumber'", LinearLayout.class);
        llPrinterNumberView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These three views are bound as fields only; no click listener is attached to them here.
        target.llPaperRowCount = Utils.findRequiredViewAsType(source, R.id.ll_paper_row_count, "field 'llPaperRowCount'", LinearLayout.class);
        target.tvPaperRowHeight = Utils.findRequiredViewAsType(source, R.id.tv_paper_row_height, "field 'tvPaperRowHeight'", TextView.class);
        target.etPaperRowCount = Utils.findRequiredViewAsType(source, R.id.et_paper_row_count, "field 'etPaperRowCount'", EditText.class);
        target.tvPrinterModel = Utils.findRequiredViewAsType(source, R.id.tv_printer_model, "field 'tvPrinterModel'", TextView.class);
        View view11 = Utils.findRequiredView(source, R.id.ll_printer_model, "field 'llPrinterModel' and method 'onViewClicked'");
        target.llPrinterModel = Utils.castView(view11, R.id.ll_printer_model, "field 'llPrinterModel'", LinearLayout.class);
        llPrinterModelView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The number and code inputs and their rows get fields but no listeners, so unbind only
        // nulls them and never detaches anything from them.
        target.etPrinterNo = Utils.findRequiredViewAsType(source, R.id.et_printer_no, "field 'etPrinterNo'", EditText.class);
        target.llPrinterNo = Utils.findRequiredViewAsType(source, R.id.ll_printer_no, "field 'llPrinterNo'", LinearLayout.class);
        target.etPrinterCode = Utils.findRequiredViewAsType(source, R.id.et_printer_code, "field 'etPrinterCode'", EditText.class);
        target.llPrinterCode = Utils.findRequiredViewAsType(source, R.id.ll_printer_code, "field 'llPrinterCode'", LinearLayout.class);

        // The row-height container is bound only for its click: no target field receives it, so
        // llPaperRowHeightView is the sole reference later used to detach its listener.
        View view12 = Utils.findRequiredView(source, R.id.ll_paper_row_height, "method 'onViewClicked'");
        llPaperRowHeightView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * After this returns, the activity's bound fields are null, so any code touching them must not
     * run afterwards.
     */
    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the nulling below still has
        // the activity to work on.
        PrintSettingAct target = this.target;
        // A second unbind finds target already null and throws rather than repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields releases the activity's view references; the list matches the
        // constructor's assignments to the target one for one.
        target.tvPrintType = null;
        target.llPrintType = null;
        target.tvPaperSize = null;
        target.llPaperSize = null;
        target.etPaperWidth = null;
        target.llPaperWidth = null;
        target.etPaperHeight = null;
        target.llPaperHeight = null;
        target.tvPaperDirection = null;
        target.llPaperDirection = null;
        target.etPaperOffsetUp = null;
        target.llPaperOffsetUp = null;
        target.etPaperOffsetLeft = null;
        target.llPaperOffsetLeft = null;
        target.etPaperMarginBottom = null;
        target.llPaperMarginBottom = null;
        target.tvPrinter = null;
        target.llPrinter = null;
        target.etPrinterIp1 = null;
        target.etPrinterIp2 = null;
        target.etPrinterIp3 = null;
        target.etPrinterIp4 = null;
        target.llPrinterIp = null;
        target.etPrinterPort = null;
        target.llPrinterPort = null;
        target.etPrinterNumber = null;
        target.llPrinterNumber = null;
        target.llPaperRowCount = null;
        target.tvPaperRowHeight = null;
        target.etPaperRowCount = null;
        target.tvPrinterModel = null;
        target.llPrinterModel = null;
        target.etPrinterNo = null;
        target.llPrinterNo = null;
        target.etPrinterCode = null;
        target.llPrinterCode = null;

        // Removing each listener means the view no longer holds the listener and, through it, the
        // activity; the retained View field is then cleared as well. These fourteen fields are
        // non-null here because a finished constructor set each of them.
        llPrintTypeView.setOnClickListener(null);
        llPrintTypeView = null;
        llPaperSizeView.setOnClickListener(null);
        llPaperSizeView = null;
        llPaperWidthView.setOnClickListener(null);
        llPaperWidthView = null;
        llPaperHeightView.setOnClickListener(null);
        llPaperHeightView = null;
        llPaperDirectionView.setOnClickListener(null);
        llPaperDirectionView = null;
        llPaperOffsetUpView.setOnClickListener(null);
        llPaperOffsetUpView = null;
        llPaperOffsetLeftView.setOnClickListener(null);
        llPaperOffsetLeftView = null;
        llPaperMarginBottomView.setOnClickListener(null);
        llPaperMarginBottomView = null;
        llPrinterView.setOnClickListener(null);
        llPrinterView = null;
        llPrinterIpView.setOnClickListener(null);
        llPrinterIpView = null;
        llPrinterPortView.setOnClickListener(null);
        llPrinterPortView = null;
        llPrinterNumberView.setOnClickListener(null);
        llPrinterNumberView = null;
        llPrinterModelView.setOnClickListener(null);
        llPrinterModelView = null;
        llPaperRowHeightView.setOnClickListener(null);
        llPaperRowHeightView = null;
    }
}
