/*
 * Runs a single receipt-or-payment bill screen: it loads account, transfer-item and payment-type
 * lists from the server, lets the user pick a counterparty, department, salesperson and matched
 * bills, keeps the settlement, actual amount and oddment fields consistent, and submits or audits
 * the bill over HTTP GET. getData runs first and must finish before the pickers have lists to
 * show; it ends in initBill, which resets the form, and then searchBill(0) if a bill id came in
 * the intent. Picker results come back through onActivityResult, and bill selections or scan
 * results come back as event-bus messages, which feed selectBills. Text watchers on the amount
 * fields recompute each other and the debt-after label, so any code that calls setText on them
 * also starts those recalculations.
 */
package com.belralia.oms.ui.document;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.BillBean;
import com.belralia.oms.bean.PaymentBean;
import com.belralia.oms.bean.Person;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.bean.Zhuankuan;
import com.belralia.oms.bean.ZhuankuanBean;
import com.belralia.oms.bean.eventbusbean.PaymentActivityEBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.field.PrintActivity;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.upload.UploadView;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.DecimalUtil;
import com.belralia.oms.utils.yzfutils.StringUtil;
import com.belralia.oms.utils.yzfutils.TextViewUtil;
import com.belralia.oms.utils.yzfutils.dialog.DialogUtil;
import com.belralia.oms.utils.yzfutils.dialog.ItemClickListener;
import com.belralia.oms.utils.yzfutils.dialog.NormalDialogListener;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.belralia.oms.utils.yzfutils.popupwindow.PopupWindowUtil;
import com.belralia.oms.view.widget.RightCursorEditText;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Form state lives in the view texts and in small holder objects (person, zhuankuanBean,
 * shoukuanBean, shoukuanTypeBean, orgaInfoVo) whose ids are read back when requests are built, so
 * a label and its holder must be updated together.
 */
public class PaymentActivity extends YBaseActivity {
    @BindView(R.id.tv_top_center)
    TextView tv_top_center;
    @BindView(R.id.submit)
    Button submitValidation;

    private UserBean userBean;
    /**
     * Intent extra. "2323" selects the receipt labels and the customer picker; any other value
     * selects the payment labels and supplier-style pickers. It is also parsed with
     * Integer.parseInt when printing, so it must be numeric there.
     */
    private String type = "";
    /**
     * Id of the bill being shown. 0 marks a new, unsaved bill; initData sets it from the server,
     * initBill resets it, and submit, auditOdel, searchBill and getDebt all send it.
     */
    private int _billid;
    EditText shishou_money;
    EditText moling_money;
    EditText shouxufei_tv;
    EditText remark;
    @BindView(R.id.hint_et)
    EditText hint_et;
    @BindView(R.id.shishou_right_et)
    RightCursorEditText shishou_right_et;
    @BindView(R.id.moling_right_et)
    RightCursorEditText moling_right_et;
    @BindView(R.id.shouxufei_right_et)
    RightCursorEditText shouxufei_right_et;
    @BindView(R.id.remark1_et)
    RightCursorEditText remark1_et;

    private TimePickerView timePickerView;//时间选择器
    private PopupWindow popupWindow;
    private List<PaymentBean.FZkItemLists> fZkItemList = new ArrayList<>();
    private List<PaymentBean.FZkItemLists> fAccountList = new ArrayList<>();
    private List<PaymentBean.FZkItemLists> FSfkTypeList = new ArrayList<>();

    /**
     * Print settings from getData: fNeedPrint equal to 1 makes submit offer printing, and
     * fPrintTwo is passed through to PrintActivity unchanged.
     */
    private int fNeedPrint, fPrintTwo;
    private TextView shishouTv;
    @BindView(R.id.bill_tv)
    TextView bill_tv;
    private String titleFlag;   //收款还是付款 字样
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.customer_tv)
    TextView customer_tv;
    @BindView(R.id.zhuankuan_tv)
    TextView zhuankuan_tv;
    @BindView(R.id.shoukuan_tv)
    TextView shoukuan_tv;
    @BindView(R.id.shoukuanqian_tv)
    TextView shoukuanqian_tv;
    @BindView(R.id.shoukuanhou_tv)
    TextView shoukuanhou_tv;
    @BindView(R.id.jiesuan_tv)
    TextView jiesuan_tv;
    @BindView(R.id.zhuankuan_view)
    RelativeLayout zhuankuan_view;
    @BindView(R.id.xuandan)
    TextView xuandan;
    @BindView(R.id.shoukuan)
    TextView shoukuan;
    @BindView(R.id.kehu)
    TextView kehu;
    @BindView(R.id.shishou)
    TextView shishou;
    @BindView(R.id.shoukuantype_tv)
    TextView shoukuantype_tv;
    @BindView(R.id.shoukuantype)
    TextView shoukuantype;
    /**
     * Department and salesperson for the bill, filled by initCustomer, by onActivityResult codes
     * 1002/1003 and by initData. A department id of 0 means none chosen, which blocks bill
     * selection and submit when isDeptMust is set.
     */
    OrgaInfoVo orgaInfoVo = new OrgaInfoVo();
    /**
     * Selected counterparty; its pid is sent in debt, clear, scan, bill-selection and submit
     * requests. Choosing a payment type also overwrites it with that type's id and name until a
     * real counterparty is picked.
     */
    Person person = new Person();
    /**
     * Id/name pairs for the transfer item, the account and the payment type. New instances are
     * created on reset; only their pid and pname are read back when a request is built.
     */
    Zhuankuan zhuankuanBean = new Zhuankuan();
    Zhuankuan shoukuanBean = new Zhuankuan();
    Zhuankuan shoukuanTypeBean = new Zhuankuan();
    /**
     * Payload of the most recent event-bus message handled by onEventMainThread(EventBase).
     */
    private PaymentActivityEBean bean;
    @BindView(R.id.unused_img)
    ImageView unused_img;
    @BindView(R.id.audit_img)
    ImageView audit_img;
    @BindView(R.id.tv_foot)
    TextView tvFoot;
    /**
     * One-shot suppression flags. A watcher that writes the other amount field clears that field's
     * flag first, so the other watcher skips a single pass and re-arms itself instead of writing
     * back and looping.
     */
    boolean shishouEtchange = true, molingEtchange = true;
    /**
     * True once bills with a non-zero amount were chosen or scanned. Then the settlement is fixed
     * and editing actual or oddment recomputes the other; when false, the settlement follows
     * actual plus oddment.
     */
    private boolean isEditChange;
    /**
     * Set by selectBills and cleared by resets; with isDeptMust it locks the department picker so
     * it cannot drift from the bills already chosen.
     */
    private boolean isSelectBills;
    @BindView(R.id.uv_view)
    UploadView uv_view;
    private int selectType;
    @BindView(R.id.tv_saler)
    TextView tvSaler;
    private boolean clickShoukuanType = true;
    /**
     * Editability from the last loaded bill; initData passes it to the upload view so attachments
     * follow the same lock.
     */
    private boolean isEnableEdit = true;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    /**
     * True when the user parameter SFManagerDepart equals 1; then a department is required before
     * selecting bills or submitting.
     */
    private boolean isDeptMust;
    @BindView(R.id.iv_top_more)
    ImageView iv_top_more;
    @BindView(R.id.tv_top_more)
    TextView tv_top_more;
    /**
     * Time of the last accepted click in onClick, used to drop taps that arrive within 100 ms of
     * the previous one.
     */
    private long lastClickTime;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true asks the base activity to register for events, which the two
        // onEventMainThread handlers below receive.
        return true;
    }

    @Override
    protected void initLogic() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//软键盘默认隐藏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘弹出时平移界面
        // Read here because titleFlag and every label choice in initBill depend on it.
        type = getIntent().getStringExtra("type");

        titleFlag = "2323".equals(type) ? "收款" : "付款"; //根据传入的type值，定义title文字
        // Department requirement is read once per screen from the logged-in user's parameters.
        isDeptMust = UserModel.getUser().getParaInt("SFManagerDepart") == 1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The RightCursorEditText widgets wrap an inner EditText and TextView; the rest of the
        // class works on these inner views, so the listeners set up later rely on this having run.
        shishou_money = shishou_right_et.getmEdittext();
        shishouTv = shishou_right_et.getmTextView();
        shishou_money.setSelectAllOnFocus(true);
        moling_money = moling_right_et.getmEdittext();
        moling_money.setSelectAllOnFocus(true);
        shouxufei_tv = shouxufei_right_et.getmEdittext();
        shouxufei_tv.setSelectAllOnFocus(true);
        remark = remark1_et.getmEdittext();
        remark.setSelectAllOnFocus(true);
        timePickerView = PickerTimeUtil.initTimePickerView(this, "yyyy-MM-dd");
        // The signed decimal input type lets negative amounts be typed, for example a negative
        // oddment.
        moling_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        shishou_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        shouxufei_tv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        time_tv.setText(DateUtil.getCurrentDate("yyyy-MM-dd"));
        userBean = DataStorage.getLoginData(this);
        shishou_money.requestFocus();
        // Tells the upload widget the document name, built from titleFlag, e.g. titleFlag plus
        // "单".
        uv_view.setType(titleFlag + "单").init(this);
    }


    /**
     * Toolbox menu under the top-right text. It is built once on first use and later calls only
     * show it again. Each entry dismisses the menu before acting, so a dialog or new screen does
     * not open over it.
     */
    private void showPopupWindow() {

        if (popupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_gongjuxiang, null, false);
            //收款码
            contentView.findViewById(R.id.shoukuanma).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    startActivity(new Intent(PaymentActivity.this, PayCodeActivity.class));
                }
            });


            //新开单
            contentView.findViewById(R.id.newadd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    initBill();
                }
            });

            //上一单
            contentView.findViewById(R.id.last_bill).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    // -1 and 1 ask the server for the bill before or after the current _billid; 0
                    // is used elsewhere to reload the current one.
                    searchBill(-1);
                }
            });

            //下一单
            contentView.findViewById(R.id.next_bill).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    searchBill(1);
                }
            });

            //删除单据
            contentView.findViewById(R.id.del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    DialogUtil.normalDialog(PaymentActivity.this, "", "是否删除该订单？",

                            new NormalDialogListener() {
                                @Override
                                public void ok() {
                                    // Action codes for auditOdel: 1 voids, 3 deletes, 4 audits, 5
                                    // reverses the audit.
                                    auditOdel(3);
                                }

                                @Override
                                public void cancel() {

                                }
                            }
                    );
                }
            });

            //作废订单
            contentView.findViewById(R.id.unused).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    auditOdel(1);
                }
            });

            //审核订单
            contentView.findViewById(R.id.audit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    auditOdel(4);
                }
            });

            //反审订单
            contentView.findViewById(R.id.unaudit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    auditOdel(5);
                }
            });


            // First use creates the window through PopupWindowUtil with the same anchor and 0.6f
            // value used when showing it again below.
            popupWindow = PopupWindowUtil.initPopupWindow(this, contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, tv_top_more, 0.6f);
        } else {
            PopupWindowUtil.showPopupWindow(this, popupWindow, tv_top_more, 0, 0, 0.6f);
        }
    }

    /**
     * Puts the screen back to a blank new bill. _billid becomes 0, editing is unlocked, amounts,
     * counterparty, transfer item and account are cleared, and the labels are rebuilt from type
     * and titleFlag. Clearing the amount fields also fires their watchers while isEditChange is
     * false, so settlement follows actual plus oddment.
     */
    private void initBill() {
        isSelectBills = false;
        uv_view.reset();
        isEditChange = false;
        _billid = 0;
        isEnableEdit = true;
        tvFoot.setVisibility(View.GONE);
        viewEnableClick(true);
        time_tv.setText(DateUtil.getCurrentDate("yyyy-MM-dd"));
        iv_top_more.setVisibility(View.VISIBLE);
        xuandan.setVisibility(View.VISIBLE);
        person = new Person();
        zhuankuan_tv.setText("");
        zhuankuanBean = new Zhuankuan();
        // Setting the settlement text fires its watcher, which recomputes the debt-after label
        // from the current debt-before text.
        jiesuan_tv.setText("0");
        moling_money.setText("");
        shouxufei_tv.setText("");
        shoukuanBean = new Zhuankuan();
        remark.setText("");
        audit_img.setVisibility(View.GONE);
        unused_img.setVisibility(View.GONE);
        clickShoukuanType = true;
        shoukuantype_tv.setText("");
        shoukuanTypeBean = new Zhuankuan();
        submitValidation.setVisibility(View.VISIBLE);
        if ("2323".equals(type)) {
            kehu.setText("客户");
            shishou.setText("实收");
        } else {
            kehu.setText("供应商");
            shishou.setText("实付");
        }
        shoukuan.setText(titleFlag + "账户");
        shoukuantype.setText(titleFlag + "类型");
        // The debt labels carry their number after the full-width colon; later code reads the
        // number back out of this text.
        shoukuanqian_tv.setText(titleFlag + "前欠：" + "0");
        shoukuanhou_tv.setText(titleFlag + "后欠：" + "0");
        tv_top_center.setText(titleFlag + "单");
        tv_top_center.setLines(2);
        customer_tv.setText("");
        customer_tv.setHint("请输入" + kehu.getText().toString());
        shishou_money.setText("");
        shishouTv.setHint("请输入" + shishou.getText().toString() + "金额");
        shoukuan_tv.setText("");
        shoukuan_tv.setHint("请选择" + shoukuan.getText().toString());
        // Pre-selects the first payment type when the list has been loaded; before getData
        // succeeds the list is empty and the type stays blank.
        if (FSfkTypeList != null && FSfkTypeList.size() > 0) {
            PaymentBean.FZkItemLists fZkItemLists = FSfkTypeList.get(0);
            shoukuantype_tv.setText(fZkItemLists.getFValue2());
            shoukuanTypeBean = new Zhuankuan(fZkItemLists.getFValue1(), fZkItemLists.getFValue2());
        }

    }

    @Override
    protected void initViewListener() {
        jiesuan_tv.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the settlement, whether typed, chosen or loaded, refreshes the
                // debt-after figure so it stays equal to debt-before minus settlement.
                updateShoukuanQianhou();
            }
        });

        //实收光标处理
        shishou_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the first tap, while the field has no focus, the text is re-set and fully
                // selected so a new amount replaces the old one; later taps keep the cursor where
                // the user put it.
                if (!shishou_money.hasFocus()) {//如果已经获取焦点，则不会清空
                    shishou_money.setText(shishou_money.getText().toString());
                    shishou_money.selectAll();

                }
            }
        });

        shishou_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // All three values are read before any write, so the result uses the state right after
            // the user's edit.
            @Override
            public void afterTextChanged(Editable editable) {
                double viewNum = StringUtil.getViewNum(jiesuan_tv);
                double viewNum1 = StringUtil.getViewNum(moling_money);
                double viewNum2 = StringUtil.getViewNum(shishou_money);
                // A pass caused by the moling watcher writing this field only re-arms the flag and
                // does nothing else.
                if (!shishouEtchange) {
                    shishouEtchange = true;
                } else {
                    // Bills chosen: oddment = settlement - actual, e.g. settlement 100 and actual
                    // 95 give oddment 5. Without bills: settlement = oddment + actual, e.g. 2 + 50
                    // gives 52, which in turn updates the debt-after label.
                    if (isEditChange) {
                        molingEtchange = false;
                        moling_money.setText(DecimalUtil.halfUp2Bit0(
                                DecimalUtil.sub(viewNum, viewNum2)));
                    } else {
                        jiesuan_tv.setText(StringUtil.subDotZero("" + (viewNum1 + viewNum2)));
                    }
                }
            }
        });

        //模零光标处理
        moling_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!moling_money.hasFocus()) {//如果已经获取焦点，则不会清空
                    moling_money.setText(moling_money.getText().toString());
                    moling_money.selectAll();
                }
            }
        });

        moling_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                double viewNum = StringUtil.getViewNum(jiesuan_tv);
                double viewNum1 = StringUtil.getViewNum(moling_money);
                double viewNum2 = StringUtil.getViewNum(shishou_money);
                // Skips the single pass caused by the shishou watcher writing oddment, so the two
                // watchers cannot bounce values back and forth.
                if (!molingEtchange) {
                    molingEtchange = true;
                } else {
                    if (isEditChange) {
                        shishouEtchange = false;
                        shishou_money.setText(DecimalUtil.halfUp2Bit0(
                                DecimalUtil.sub(viewNum, viewNum1)));
                    } else {
                        jiesuan_tv.setText(StringUtil.subDotZero("" + (viewNum1 + viewNum2)));
                    }
                }
            }
        });

        //手续光标处理
        shouxufei_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!shouxufei_tv.hasFocus()) {//如果已经获取焦点，则不会清空
                    shouxufei_tv.setText(shouxufei_tv.getText().toString());
                    shouxufei_tv.selectAll();
                }
            }
        });

        //摘要光标处理
        remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!remark.hasFocus()) {//如果已经获取焦点，则不会清空
                    remark.setText(remark.getText().toString());
                    remark.selectAll();
                }
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    isEditChange = false;
                    // The picker returns its choice as a Serializable BaseFilesVo under "object".
                    BaseFilesVo customerBaseFilesVo = (BaseFilesVo) data.getSerializableExtra("object");
                    person = new Person(customerBaseFilesVo.getFItemID(), customerBaseFilesVo.getFName());
                    customer_tv.setText(customerBaseFilesVo.getFName());
                    // A new counterparty makes earlier choices invalid. clearBill tells the
                    // server, getDebt fetches the new debt-before figure, and initCustomer resets
                    // the transfer item and amounts and loads the counterparty's default
                    // department and salesperson.
                    clearBill();
                    getDebt();
                    initCustomer();
                    break;

                case 1003:    //部门
                    isEditChange = false;
                    BaseFilesVo deptBaseFilesVo = (BaseFilesVo) data.getSerializableExtra("object");
                    tvDept.setText(deptBaseFilesVo.getFName());
                    orgaInfoVo.setFDeptName(deptBaseFilesVo.getFName());
                    orgaInfoVo.setFDeptId(deptBaseFilesVo.getFItemID());
                    break;

                case 1002:
                    isEditChange = false;
                    BaseFilesVo saleBaseFilesVo = (BaseFilesVo) data.getSerializableExtra("object");
                    tvSaler.setText(saleBaseFilesVo.getFName());
                    orgaInfoVo.setFSaler(saleBaseFilesVo.getFName());
                    orgaInfoVo.setFSalerID(saleBaseFilesVo.getFItemID());
                    break;
            }
        }

    }


    /**
     * Single dispatcher for the bound views. Most branches either open a picker whose answer comes
     * back through onActivityResult or a list dialog whose callback updates a label and its holder
     * object together.
     */
    @OnClick({R.id.iv_top_more, R.id.shoukuan_tv, R.id.time_tv, R.id.submit, R.id.customer_tv,
            R.id.tv_top_more, R.id.xuandan, R.id.zhuankuan_tv, R.id.shoukuantype_tv, R.id.tv_saler,
            R.id.tv_dept})
    public void onClick(View view) {


        // Drops a click that comes within 100 ms of the last accepted one, so a double tap does
        // not open two pickers or send two submits.
        if (System.currentTimeMillis() - lastClickTime < 100)
            return;
        else
            lastClickTime = System.currentTimeMillis();

        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_saler://业务员

                FilesAct.action10("", this, 1002);
                break;
            case R.id.tv_dept://部门
                // When a department is required and bills are already chosen, changing the
                // department is refused.
                if (isDeptMust && isSelectBills) {   //需要判断部门的情况下，如果已经选单了，就不能修改部门
                    ToastUtil.showToast(this, "已选单，禁止修改部门！");
                    return;
                }
                FilesAct.action(14, -1, this, 1003);
                break;
            case R.id.tv_top_more://收款码  新开单 上下单 等 工具箱
                showPopupWindow();
                break;

            case R.id.iv_top_more://扫码
                Intent intent = new Intent();
                intent.setClass(this, MipcaActivityCapture.class);
                // The scan screen gets the bill type, the current counterparty and transfer-item
                // ids, and "where" = "2"; its result comes back as an EventBase message with code
                // 2.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle b = new Bundle();
                b.putString("where", "2");
                intent.putExtra("type", type);
                intent.putExtra("isHintBack", true);
                intent.putExtra("_orgaid", "" + person.getPid());
                intent.putExtra("_zkitemid", "" + zhuankuanBean.getPid());
                intent.putExtras(b);
                startActivity(intent);
                break;

            case R.id.shoukuantype_tv://收付款类型
                ArrayList<String> fSfkTypeList = new ArrayList<>();
                if (FSfkTypeList != null) {
                    for (int i = 0; i < FSfkTypeList.size(); i++) {
                        fSfkTypeList.add(FSfkTypeList.get(i).getFValue2());
                    }
                }

                DialogUtil.normalListDialog(this, fSfkTypeList, new ItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        // Choosing a payment type starts a fresh bill, but the date typed before
                        // is saved and put back after initBill resets it.
                        isEditChange = false;
                        final PaymentBean.FZkItemLists zkitem = FSfkTypeList.get(i);
                        String time = time_tv.getText().toString();
                        initBill();

                        time_tv.setText(time);
                        person = new Person(zkitem.getFValue1(), zkitem.getFValue2());
                        // Only the type whose first value is 0 allows scanning and bill selection;
                        // every other type hides both buttons.
                        if (zkitem.getFValue1() == 0) {
                            iv_top_more.setVisibility(View.VISIBLE);
                            xuandan.setVisibility(View.VISIBLE);
                        } else {
                            iv_top_more.setVisibility(View.GONE);
                            xuandan.setVisibility(View.GONE);
                        }

                        shoukuantype_tv.setText(zkitem.getFValue2());
                        shoukuanTypeBean = new Zhuankuan(zkitem.getFValue1(), zkitem.getFValue2());
                        // Receipts keep the customer label; for payments, type value -1 shows the
                        // freight-company label, -2 the commission-unit label, and anything else
                        // the supplier label.
                        if ("2323".equals(type)) {
                            kehu.setText("客户");
                            customer_tv.setHint("请选择" + kehu.getText().toString());
                        } else if (zkitem.getFValue1() == -1) {
                            kehu.setText("货运单位");
                            customer_tv.setHint("请选择" + kehu.getText().toString());
                        } else if (zkitem.getFValue1() == -2) {
                            kehu.setText("佣金单位");
                            customer_tv.setHint("请选择" + kehu.getText().toString());
                        } else {
                            kehu.setText("供应商");
                            customer_tv.setHint("请选择" + kehu.getText().toString());
                        }
                    }
                });
                break;

            case R.id.customer_tv://客户供应商

                selectType = 1;
                if ("2323".equals(type)) {
                    FilesAct.action(1, -1, this, 1001);
                } else { //付款
                    // Payments need the type list to find which picker to open; with no list the
                    // tap does nothing.
                    if (FSfkTypeList == null) return;

                    // This local shadows the field type. The loop finds the FValue1 of the entry
                    // whose name matches the shown payment type, leaving 0 when none matches.
                    int type = 0;
                    String s = shoukuantype_tv.getText().toString(); //付款类型
                    for (int i = 0; i < FSfkTypeList.size(); i++) {
                        PaymentBean.FZkItemLists fZkItemLists = FSfkTypeList.get(i);
                        if (s.equals(fZkItemLists.getFValue2())) {
                            type = fZkItemLists.getFValue1();
                        }
                    }
                    // Type 0 or 1 opens the supplier picker (2), -1 opens picker 9 and -2 opens
                    // picker 16; any other value opens nothing.
                    if (type == 0 || type == 1) {
                        FilesAct.action(2, -1, this, 1001);//供应商
                    } else if (type == -1) {    //货运单位
                        FilesAct.action(9, -1, this, 1001);
                    } else if (type == -2) {    //佣金单位
                        FilesAct.action(16, -1, this, 1001);
                    }
                }
                break;
            case R.id.zhuankuan_tv://转款条目
                ArrayList<String> fZkItemList = new ArrayList<>();
                if (this.fZkItemList != null) {
                    for (int i = 0; i < this.fZkItemList.size(); i++) {
                        fZkItemList.add(this.fZkItemList.get(i).getFValue2());
                    }
                }

                DialogUtil.normalListDialog(this, fZkItemList, new ItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        isEditChange = false;
                        // The dialog index is used against the field list, which has the same
                        // order as the name list built above.
                        final PaymentBean.FZkItemLists zkitem = PaymentActivity.this.fZkItemList.get(i);
                        zhuankuan_tv.setText(zkitem.getFValue2());
                        zhuankuanBean = new Zhuankuan(zkitem.getFValue1(), zkitem.getFValue2());
                        // A new transfer item changes the outstanding debt, so the server is told,
                        // the debt is fetched again, and the amounts and bill selection are
                        // cleared.
                        clearBill();
                        getDebt();
                        initZhuankuan();
                    }
                });
                break;
            case R.id.xuandan://选单
                // Bill selection needs a counterparty, and when isDeptMust is set also a
                // department, because both ids are sent to the bill list.
                if ("".equals(customer_tv.getText().toString())) {
                    if ("2323".equals(type))
                        ToastUtil.showToast(this, "请先选择客户");
                    else
                        ToastUtil.showToast(this, "请选择供应商");
                    return;
                }

                if (isDeptMust && orgaInfoVo.getFDeptId() == 0) {
                    ToastUtil.showToast(this, "请选择部门");
                    return;
                }
                // The bill list gets the names and the current debt label texts for display
                // together with the ids; the chosen total comes back as an EventBase message with
                // code 1.
                intent = new Intent(this, PaymentDetailActivity.class);
                intent.putExtra("name", customer_tv.getText().toString());
                intent.putExtra("qian", shoukuanqian_tv.getText().toString());
                intent.putExtra("hou", shoukuanhou_tv.getText().toString());
                intent.putExtra("deptId", orgaInfoVo.getFDeptId());   //部门id
                intent.putExtra("type", type);
                intent.putExtra("_orgaid", "" + person.getPid());
                intent.putExtra("_billid", "" + _billid);
                intent.putExtra("_zkitemid", "" + zhuankuanBean.getPid());
                startActivity(intent);
                break;
            case R.id.shoukuan_tv://收款账户
                ArrayList<String> fAccountList = new ArrayList<>();
                if (this.fAccountList != null) {
                    for (int i = 0; i < this.fAccountList.size(); i++) {
                        fAccountList.add(this.fAccountList.get(i).getFValue2());
                    }
                }
                DialogUtil.normalListDialog(this, fAccountList, new ItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        // Choosing an account only updates the account label and holder; amounts
                        // and isEditChange are untouched.
                        final PaymentBean.FZkItemLists fAccount = PaymentActivity.this.fAccountList.get(i);
                        shoukuan_tv.setText(fAccount.getFValue2());
                        shoukuanBean = new Zhuankuan(fAccount.getFValue1(), fAccount.getFValue2());
                    }
                });
                break;

            case R.id.time_tv:
                timePickerView.show(time_tv);
                break;
            case R.id.submit:
                submitValidation();
                break;
        }
    }

    /**
     * A non-empty remark from this event is treated as a bill amount and put into the settlement
     * via selectBills; isEditChange keeps its current value.
     */
    public void onEventMainThread(EventBusUtil eventbusBean) {
        if (eventbusBean.getRemark() != null && !"".equals(eventbusBean.getRemark())) {
            selectBills(eventbusBean.getRemark());
        }
    }

    /**
     * Clears the bill selection and amounts after the transfer item changes; the counterparty
     * stays.
     */
    private void initZhuankuan() {
        isSelectBills = false;
        jiesuan_tv.setText("0");
        shishou_money.setText("");
        moling_money.setText("");
    }

    /**
     * Clears the transfer item, amounts and bill selection for a new counterparty, then
     * asynchronously replaces orgaInfoVo with the server's department and salesperson for that
     * counterparty.
     */
    private void initCustomer() {
        isSelectBills = false;
        zhuankuan_tv.setText("");
        zhuankuanBean = new Zhuankuan();
        jiesuan_tv.setText("0");
        shishou_money.setText("");
        moling_money.setText("");
        OkHttpHelper.request(Api.getorgainfo(person.getPid()), new NetCallBack<ResponseVo<OrgaInfoVo>>() {
            @Override
            public void doSuccess(ResponseVo<OrgaInfoVo> data) {

                orgaInfoVo = data.getData();
                tvSaler.setText(orgaInfoVo.getFSaler());
                tvDept.setText(orgaInfoVo.getFDeptName());
            }
        });
    }


    /**
     * Results from the bill list (code 1) and the scan screen (code 2). Both set isEditChange
     * before writing amounts, so the watchers fired by selectBills treat the settlement as fixed
     * when the amount is non-zero.
     */
    public void onEventMainThread(EventBase base) {
        switch (base.getCode()) {
            case 1:
                bean = (PaymentActivityEBean) base.getData();
                String billsMoney = bean.getBillsMoney();
                // A total of "0" or "" means nothing was really chosen, so amounts go back to
                // summing into the settlement.
                if ("0".equals(billsMoney) || "".equals(billsMoney))
                    isEditChange = false;
                else
                    isEditChange = true;
                // An oddment larger than the new total is dropped, e.g. oddment 30 with a total of
                // "20" is cleared, and selectBills then gives actual 20 - 0 = 20. An empty amount
                // is compared as 0.
                if (StringUtil.getViewNum(moling_money) > Double.parseDouble("".equals(billsMoney) ? "0" : billsMoney)) {
                    moling_money.setText("");
                }
                selectBills(billsMoney);
                hint_et.requestFocus();
                break;
            case 2:
                bean = (PaymentActivityEBean) base.getData();
                String qrcodeScanMoney = bean.getQrcodeScanMoney();
                if ("0".equals(qrcodeScanMoney) || "".equals(qrcodeScanMoney))
                    isEditChange = false;
                else
                    isEditChange = true;
                if (StringUtil.getViewNum(moling_money) > Double.parseDouble("".equals(qrcodeScanMoney) ? "0" : qrcodeScanMoney)) {
                    moling_money.setText("");
                }
                selectBills(qrcodeScanMoney);
                // A scan also carries the counterparty and transfer item, so both labels and
                // holders are replaced after the amounts are set.
                person = new Person(bean.getFOrgaID(), bean.getFOrgaName());
                customer_tv.setText(bean.getFOrgaName());
                zhuankuanBean = new Zhuankuan(bean.getFZkItemID(), bean.getFZkItemName());
                zhuankuan_tv.setText(bean.getFZkItemName());
                hint_et.requestFocus();
                break;

        }
    }

    /**
     * Settlement = chosen total, actual = settlement - current oddment, e.g. total 100 with
     * oddment 5 gives actual 95. Setting actual fires its watcher, which writes oddment back as
     * 100 - 95 when isEditChange is true.
     */
    private void selectBills(String billsMoney) {
        jiesuan_tv.setText(billsMoney);
        double jie = StringUtil.getViewNum(jiesuan_tv);
        double mo = StringUtil.getViewNum(moling_money);
        double shou = DecimalUtil.sub(jie, mo);
        shishou_money.setText(DecimalUtil.halfUp2Bit0(shou));
        isSelectBills = true;
    }

    @Override
    protected void requestData() {
        getData();
    }

    /**
     * Checks run in order: counterparty, department when required, then an account when the actual
     * amount is non-zero. A zero settlement asks for confirmation before submitting, any other
     * goes straight to submit.
     */
    private void submitValidation() {
        if ("".equals(customer_tv.getText().toString())) {
            ToastUtil.showToast(this, "请先选择客户");
            return;
        } else if (isDeptMust && orgaInfoVo.getFDeptId() == 0) {
            ToastUtil.showToast(this, "请选择部门");
            return;
        } else if ("".equals(shoukuan_tv.getText().toString()) && BigDecimalUtils.string2BigDecimal0(shishou_money.getText().toString()).doubleValue() != 0) {
            ToastUtil.showToast(this, "请先选择" + titleFlag + "账户");
            return;
        } else {
            if (StringUtil.getViewNum(jiesuan_tv) == 0) {
                DialogUtil.normalDialog(this, "", "提示结算金额为0，是否提交？", new NormalDialogListener() {
                    @Override
                    public void ok() {
                        //提交
                        submit();
                    }

                    @Override
                    public void cancel() {
                    }
                });
            } else {
                submit();
            }
        }
    }

    /**
     * Sends the whole form as one GET request built by FiledAPI.submitBill, using the numeric
     * values of the amount views and the ids from the holder objects, with a progress dialog open
     * until the callback closes it.
     */
    private void submit() {
        com.belralia.oms.utils.DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.get_data_wait));
        String url = userBean.getHttpUrl() + FiledAPI.submitBill(userBean.getYdhid(), userBean.getResult(), type,
                time_tv.getText().toString(),
                person.getPid(), zhuankuanBean.getPid(), shoukuanTypeBean.getPid(), "" + StringUtil.getViewNum(jiesuan_tv), "" + StringUtil.getViewNum(shishou_money),
                "" + StringUtil.getViewNum(moling_money), "" + StringUtil.getViewNum(shouxufei_tv),
                shoukuanBean.getPid(), shoukuanBean.getPname(), remark.getText().toString(), _billid, orgaInfoVo.getFDeptId(),
                orgaInfoVo.getFSalerID(), uv_view.getFileUrlList());
        Log.e("提交", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                com.belralia.oms.utils.DialogUtil.closeRoundProcessDialog();
                ToastUtil.showToast(PaymentActivity.this, e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(final SuccessBean bean) {
                com.belralia.oms.utils.DialogUtil.closeRoundProcessDialog();
                // Only a success value of "1" counts as saved; anything else shows the server's
                // message and keeps the form as it is.
                if (bean.getSuccess().equals("1")) {
                    ToastUtil.showToast(PaymentActivity.this, "保存成功");
                    if (fNeedPrint == 1) {
                        DialogUtil.normalDialog(PaymentActivity.this, "",
                                "是否打开蓝牙打印？", new NormalDialogListener() {
                                    @Override
                                    public void ok() {
                                        // The result from the save response and type are parsed as
                                        // ints here, so a non-numeric value would throw inside the
                                        // dialog callback.
                                        PrintActivity.action(Integer.parseInt(bean.getResult()), Integer.parseInt(type), fPrintTwo, PaymentActivity.this);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                    }
                    // The form is reset right after the print question is shown, so the next bill
                    // starts blank while the dialog is still open.
                    initBill();
                } else {
                    ToastUtil.showToast(PaymentActivity.this, bean.getMessage());
                }
            }
        });

    }

    /**
     * 1、作废订单 3.删除订单 4.审核订单	  5.反审订单
     */
    private void auditOdel(final int i) {
        // Sends the action code with the current _billid. On success, void and audit show their
        // stamps, reverse-audit hides the audit stamp, delete resets to a blank bill, and codes 1,
        // 4 and 5 then reload the bill with searchBill(0) so the screen matches the server.
        String url = userBean.getHttpUrl() + FiledAPI.auditOdel(userBean.getYdhid(), userBean.getResult(), type, _billid, i);
        Log.e("查询订单", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast(PaymentActivity.this, e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean bean) {
                if (bean.getSuccess().equals("1")) {
                    if (i == 1) {
                        unused_img.setVisibility(View.VISIBLE);
                        unused_img.setImageResource(R.drawable.cancellation);
                    } else if (i == 3) {
                        initBill();
                    } else if (i == 4) {
                        audit_img.setVisibility(View.VISIBLE);
                        audit_img.setImageResource(R.drawable.audit);
                    } else if (i == 5) {
                        audit_img.setVisibility(View.GONE);
                    }
                    if (i == 1 || i == 4 || i == 5) {
                        searchBill(0);
                    }
                } else {
                    ToastUtil.showToast(PaymentActivity.this, bean.getMessage());
                }
            }
        });
    }

    /**
     * Loads a bill relative to _billid in direction i (-1, 0 or 1) and shows it through initData.
     */
    private void searchBill(final int i) {
        String url = userBean.getHttpUrl() + FiledAPI.searchBill(userBean.getYdhid(), userBean.getResult(), type, _billid, i);
        Log.e("查询订单", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<BillBean>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast(PaymentActivity.this, e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(BillBean bean) {
                initData(bean);

            }
        });
    }

    /**
     * Fills the form from a loaded bill. Settlement, actual and oddment are set one after another
     * and each setText fires the watchers described above, so their final values depend on
     * isEditChange and on this order. The debt-after label is worked out again at the end from the
     * loaded debt-before.
     */
    private void initData(BillBean bean) {
        if (bean.getSuccess().equals("1")) {  //获取后初始化 数据
            if (bean.getResult() != null) {
                isSelectBills = false;
                BillBean.Bill result = bean.getResult();

                //制单人  审核人

                if (TextUtils.isEmpty(result.getFBiller()) && TextUtils.isEmpty(result.getFChecker())) {
                    tvFoot.setVisibility(View.GONE);
                } else {
                    // The footer is rebuilt from scratch: the biller line, then the checker line
                    // appended, each starting with a newline.
                    tvFoot.setVisibility(View.VISIBLE);
                    tvFoot.setText(null);

                    if (!TextUtils.isEmpty(result.getFBiller())) {
                        tvFoot.setText("\n制单人：" + result.getFBiller());
                    }

                    if (!TextUtils.isEmpty(result.getFChecker())) {
                        tvFoot.setText(tvFoot.getText() + "\n审核人：" + result.getFChecker());
                    }
                }

                // The loaded bill id becomes current, so later previous/next, audit and submit
                // requests refer to this bill.
                _billid = result.getFBillID();
                customer_tv.setText(result.getFOrgaName());
                zhuankuan_tv.setText(result.getFZkItemName());

                // FConfirmBtnVisible equal to 1 keeps the bill editable and submittable; any other
                // value locks the inputs and hides submit.
                if (result.getFConfirmBtnVisible() == 1) {
                    isEnableEdit = true;
                    viewEnableClick(true);
                    submitValidation.setVisibility(View.VISIBLE);
                } else {
                    isEnableEdit = false;
                    viewEnableClick(false);
                    submitValidation.setVisibility(View.GONE);
                }
                uv_view.setEdit(isEnableEdit).init(this);

                time_tv.setText(result.getFDate());
                if (result.getFDelOk() == 1) {
                    unused_img.setVisibility(View.VISIBLE);
                    unused_img.setImageResource(R.drawable.cancellation);
                } else {
                    unused_img.setVisibility(View.GONE);
                }
                if (result.getFCheckOk() == 1) {
                    audit_img.setVisibility(View.VISIBLE);
                    audit_img.setImageResource(R.drawable.audit);
                } else {
                    audit_img.setVisibility(View.GONE);
                }
                person = new Person(result.getFOrgaID(), result.getFOrgaName());
                zhuankuanBean = new Zhuankuan(result.getFZkItemID(), result.getFZkItemName());
                clickShoukuanType = false;
                // As with payment-type selection, scan and bill selection are offered only for
                // type id 0.
                if (result.getFTypeID() == 0) {
                    iv_top_more.setVisibility(View.VISIBLE);
                    xuandan.setVisibility(View.VISIBLE);
                } else {
                    iv_top_more.setVisibility(View.GONE);
                    xuandan.setVisibility(View.GONE);
                }
                shoukuantype_tv.setText(result.getFTypeName());
                shoukuanTypeBean = new Zhuankuan(result.getFTypeID(), result.getFTypeName());
                jiesuan_tv.setText("" + result.getFSettleAmount());
                shishou_money.setText("" + result.getFPayMentAmount());
                moling_money.setText("" + result.getFOddMent());
                // Thousands separators are removed so the fee field holds a plain number that can
                // be read back on submit.
                shouxufei_tv.setText(result.getFPoundageTxt().replace(",", ""));
                shoukuan_tv.setText(result.getFAcctName());
                int fAcctID = result.getFAcctID();
                shoukuanBean = new Zhuankuan(fAcctID, result.getFAcctName());
                remark.setText("" + result.getFRemark());
                bill_tv.setText(result.getFBillNo());
                shoukuanqian_tv.setText(titleFlag + "前欠：" + BigDecimalUtils.number2Money(result.getFBegQk()));
                // Debt-before is formatted with number2Money for the label, then read back and
                // converted with money2number for the arithmetic, e.g. 1,000.00 before and
                // settlement 300 give 700 after.
                double qian = Double.parseDouble(BigDecimalUtils.money2number(StringUtil.getViewNum2(shoukuanqian_tv) + ""));
                double jiesuan = StringUtil.getViewNum(jiesuan_tv);
                double hou = DecimalUtil.sub(qian, jiesuan);
                shoukuanhou_tv.setText(titleFlag + "后欠：" + BigDecimalUtils.number2Money(DecimalUtil.halfUp2Bit0(hou)));

                String topText = titleFlag + "单";
                String topText2 = titleFlag + "单" + "\n" + result.getFBillNo();
                // The title shows the document name and, on a new line, the bill number; the range
                // from the end of the name to the end of the text, which covers the newline and
                // number, is passed to TextViewUtil with 0.55f.
                TextViewUtil.setTextViewSize(tv_top_center, topText2, 0.55f, topText.length(), topText2.length());

                //记录获取的部门、业务员
                orgaInfoVo.setFDeptId(result.getFDeptId());
                orgaInfoVo.setFDeptName(result.getFDeptName());
                orgaInfoVo.setFSalerID(result.getFSalerId());
                orgaInfoVo.setFSaler(result.getFSaler());
                tvSaler.setText(orgaInfoVo.getFSaler());
                tvDept.setText(orgaInfoVo.getFDeptName());
            }
        } else {
            ToastUtil.showToast(PaymentActivity.this, bean.getMessage());
        }
    }

    /**
     * Locks or unlocks the form. The pickers become non-clickable and the amount and remark fields
     * are disabled; the salesperson and department views are not changed here.
     */
    private void viewEnableClick(boolean enable) {
        time_tv.setClickable(enable);
        shoukuantype_tv.setClickable(enable);
        customer_tv.setClickable(enable);
        zhuankuan_tv.setClickable(enable);
        xuandan.setClickable(enable);
        shoukuan_tv.setClickable(enable);
        iv_top_more.setClickable(enable);
        shishou_money.setEnabled(enable);
        moling_money.setEnabled(enable);
        shouxufei_tv.setEnabled(enable);
        remark.setEnabled(enable);
    }


    /**
     * Startup request for lists and print settings. Both error paths still call initBill, so the
     * form is usable with empty lists.
     */
    private void getData() {
        String url = userBean.getHttpUrl() + FiledAPI.getPayment(userBean.getYdhid(), userBean.getResult(), type);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<PaymentBean>() {
            @Override
            public void onError(Request request, Exception e) {
                initBill();
                ToastUtil.showToast(PaymentActivity.this, e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(final PaymentBean bean) {
                if (bean.getSuccess().equals("1")) {  //获取后初始化 数据
                    // The lists from the response replace the empty defaults, which the pickers
                    // and initBill read later.
                    if (bean != null && bean.getResult() != null) {

                        PaymentBean.Payment result = bean.getResult();
                        fNeedPrint = result.getFNeedPrint();
                        fPrintTwo = result.getFPrintTwo();
                        fAccountList = result.getFAccountList();
                        fZkItemList = result.getFZkItemList();
                        FSfkTypeList = result.getFSfkTypeList();
                        //是否存在转款条目。1：存在
                        if ("1".equals(result.getFUseZkItem())) {
                            // FUseZkItem "1" shows the transfer-item row; any other value hides
                            // it, though zhuankuanBean is still sent with its default id.
                            zhuankuan_view.setVisibility(View.VISIBLE);
                        } else {
                            zhuankuan_view.setVisibility(View.GONE);
                        }

                        // The first payment type becomes the default, and as in the type picker
                        // only id 0 shows scan and bill selection.
                        if (FSfkTypeList != null && FSfkTypeList.size() > 0) {

                            PaymentBean.FZkItemLists fZkItemLists = FSfkTypeList.get(0);

                            shoukuantype_tv.setText(fZkItemLists.getFValue2());    //付款类型
                            shoukuanTypeBean = new Zhuankuan(fZkItemLists.getFValue1(), fZkItemLists.getFValue2());
                            time_tv.setText(DateUtil.getCurrentDate("yyyy-MM-dd"));
                            if (fZkItemLists.getFValue1() == 0) {
                                iv_top_more.setVisibility(View.VISIBLE);
                                xuandan.setVisibility(View.VISIBLE);
                            } else {
                                iv_top_more.setVisibility(View.GONE);
                                xuandan.setVisibility(View.GONE);
                            }
                        }

                        // initBill runs before the intent id is read because it sets _billid to 0;
                        // run the other way round, the passed bill id would be lost.
                        initBill(); //所有数据初始化 包括选项，编辑框等

                        //_billId不为0则代表有单据，查询单据内容
                        _billid = getIntent().getIntExtra("_billid", 0);
                        // A non-zero id opened from action(type, _billid, context) loads that
                        // bill; 0 or a missing extra leaves a new bill.
                        if (_billid != 0) {
                            searchBill(0);
                        }
                    }
                } else {
                    ToastUtil.showToast(PaymentActivity.this, bean.getMessage());
                    initBill();
                }

            }
        });
    }

    /**
     * Tells the server the counterparty changed, sending only its pid. On success the result is
     * read but not used; a failure only shows a toast.
     */
    private void clearBill() {
        String url = userBean.getHttpUrl() + FiledAPI.clearBill(userBean.getYdhid(), userBean.getResult(), person.getPid());
        Log.e("Debt", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast(PaymentActivity.this, e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean bean) {
                if (bean.getSuccess().equals("1")) {
                    if (bean != null && bean.getResult() != null) {
                        bean.getResult();
                        bean.getResult();
                    }
                } else {
                    ToastUtil.showToast(PaymentActivity.this, bean.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the outstanding debt for the counterparty, transfer item, bill and department. It
     * writes it as debt-before and works out debt-after as before minus the current settlement,
     * e.g. 1000 and 300 give 700.
     */
    private void getDebt() {
        String url = userBean.getHttpUrl() + FiledAPI.getDebtMoney(userBean.getYdhid(), userBean.getResult(), type, person.getPid(), zhuankuanBean.getPid(), _billid, orgaInfoVo.getFDeptId());
        Log.e("Debt", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<ZhuankuanBean>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast(PaymentActivity.this, e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(ZhuankuanBean bean) {
                if (bean.getSuccess().equals("1")) {
                    if (bean != null && bean.getResult() != null) {
                        String result = bean.getResult();
                        shoukuanqian_tv.setText(titleFlag + "前欠：" + BigDecimalUtils.number2Money(result));
                        // The label text is parsed back rather than the result string, so both
                        // labels are based on the same formatted value.
                        double qian = Double.parseDouble(BigDecimalUtils.money2number(StringUtil.getViewNum2(shoukuanqian_tv) + ""));
                        double jiesuan = StringUtil.getViewNum(jiesuan_tv);
                        double hou = DecimalUtil.sub(qian, jiesuan);
                        shoukuanhou_tv.setText(titleFlag + "后欠：" + BigDecimalUtils.number2Money(DecimalUtil.halfUp2Bit0(hou)));
                    }
                } else {
                    ToastUtil.showToast(PaymentActivity.this, bean.getMessage());
                }
            }
        });
    }

    //结算金额发生改变的时候 更新收款前欠和收款后欠
    private void updateShoukuanQianhou() {
        // Same arithmetic as in getDebt but with plain double subtraction before rounding, e.g.
        // debt-before 500 and settlement 120.5 give 379.5 after.
        double qian = Double.parseDouble(BigDecimalUtils.money2number(StringUtil.getViewNum2(shoukuanqian_tv) + ""));
        double jiesuan = StringUtil.getViewNum(jiesuan_tv);
        double hou = qian - jiesuan;
        shoukuanhou_tv.setText(titleFlag + "后欠：" + BigDecimalUtils.number2Money(DecimalUtil.halfUp2Bit0(hou)));
    }

    /**
     * Opens the screen on an existing bill; getData reads _billid after loading the lists and then
     * calls searchBill(0).
     */
    public static void action(String type, int _billid, Context context) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("_billid", _billid);
        context.startActivity(intent);
    }

    /**
     * Opens a blank bill: with no _billid extra, getData reads 0 and skips loading a bill.
     */
    public static void action(String type, Context context) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * Department and salesperson ids and names for the bill, filled from the org-info response or
     * from picks and sent with debt and submit requests. Equality and hashing cover all four
     * fields.
     */
    public static class OrgaInfoVo {

        private int FDeptId;
        private String FDeptName;
        private int FSalerID;
        private String FSaler;

        /**
         * Lets a subclass refuse equality with this type, so equals stays symmetric when
         * subclasses exist.
         */
        protected boolean canEqual(Object other) {
            return other instanceof OrgaInfoVo;
        }

        /**
         * Equal when the object is an OrgaInfoVo that accepts this one through canEqual and both
         * ids and both names match; two null names count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof OrgaInfoVo)) return false;
            OrgaInfoVo other = (OrgaInfoVo) o;
            if (!other.canEqual((Object) this)) return false;
            if (getFDeptId() != other.getFDeptId()) return false;
            if (getFSalerID() != other.getFSalerID()) return false;
            Object this$FDeptName = getFDeptName();
            Object other$FDeptName = other.getFDeptName();
            if (this$FDeptName == null ? other$FDeptName != null : !this$FDeptName.equals(other$FDeptName))
                return false;
            Object this$FSaler = getFSaler();
            Object other$FSaler = other.getFSaler();
            if (this$FSaler == null ? other$FSaler != null : !this$FSaler.equals(other$FSaler))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the four fields with multiplier 59, using 43 for a null name. With ids 0
            // and both names null, 1 becomes 59, 3481, 205422, then 12119941.
            int PRIME = 59;
            int result = 1;
            result = result * PRIME + getFDeptId();
            result = result * PRIME + getFSalerID();
            Object $FDeptName = getFDeptName();
            result = result * PRIME + ($FDeptName == null ? 43 : $FDeptName.hashCode());
            Object $FSaler = getFSaler();
            result = result * PRIME + ($FSaler == null ? 43 : $FSaler.hashCode());
            return result;
        }

        public void setFDeptId(int FDeptId) {
            this.FDeptId = FDeptId;
        }

        public void setFDeptName(String FDeptName) {
            this.FDeptName = FDeptName;
        }

        public void setFSaler(String FSaler) {
            this.FSaler = FSaler;
        }

        public void setFSalerID(int FSalerID) {
            this.FSalerID = FSalerID;
        }

        @Override
        public String toString() {
            // Includes all four fields in a readable form for logging.
            return "PaymentActivity.OrgaInfoVo(FDeptId=" + getFDeptId() + ", FDeptName=" + getFDeptName() + ", FSalerID=" + getFSalerID() + ", FSaler=" + getFSaler() + ")";
        }

        public int getFDeptId() {
            return FDeptId;
        }

        public String getFDeptName() {
            return FDeptName;
        }

        public int getFSalerID() {
            return FSalerID;
        }

        public String getFSaler() {
            return FSaler;
        }
    }
}
