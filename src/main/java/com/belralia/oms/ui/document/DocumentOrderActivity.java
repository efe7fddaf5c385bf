/*
 * Runs a bill-editing screen. Launch extras give the transaction type (fid) and the bill id
 * (billid, where "0" means a new bill). The screen loads storehouses and server defaults, then
 * fetches the server-side cart for the current counterpart and draws its goods, amounts and
 * promotion gifts. Quantities are entered in InputNumActivity, reached by tapping a row or by a
 * scanned or camera-captured code. Results from other screens return as EventBus events to
 * onEventMainThread, which reloads the cart, replaces gift lists, saves, clears or moves to
 * another bill. Fields such as orgaid, billid, storehouseSelect, _instockid, FGoodsList and
 * isChange carry state between these callbacks.
 */
package com.belralia.oms.ui.document;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.belralia.oms.R;
import com.belralia.oms.adapter.DocumentOrderCxAdapter;
import com.belralia.oms.adapter.DocumentOrderGoodsAdapter;
import com.belralia.oms.api.CommonAPI;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.bean.BillRemarkDateBean;
import com.belralia.oms.bean.BillStatusBean;
import com.belralia.oms.bean.CustomerBranch;
import com.belralia.oms.bean.CustomerBranchBean;
import com.belralia.oms.bean.DateString;
import com.belralia.oms.bean.GetMenuBean;
import com.belralia.oms.bean.SaveOrderSuccessBean;
import com.belralia.oms.bean.ShopingCarBean;
import com.belralia.oms.bean.ShopingCarChildZpListBean;
import com.belralia.oms.bean.ShopingCarListBean;
import com.belralia.oms.bean.ShopingCarZpListBean;
import com.belralia.oms.bean.StorehouseBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.data.CustomerClassificationActivity;
import com.belralia.oms.ui.field.PrintActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanAct;
import com.belralia.oms.ui.szx.module.order.OrderAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.GoodsVo;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.dialog.ItemClickListener;
import com.belralia.oms.view.SwipeListView;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.JsonUtils;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Every clickable view registers the activity itself as its listener, and onClick tells them apart
 * by view id. ScanAct calls the getCallBack hook below for hardware scans and uses the content
 * view, title and top-bar hooks this class overrides.
 */
public class DocumentOrderActivity extends ScanAct {

    /**
     * 标题
     */
    private TextView tvYfName;
    /**
     * 客户名
     */
    private TextView tvSearchCustomer;
    /**
     * 仓库
     */
    private TextView tvSearchStorehouse;
    /**
     * 商品
     */
    private TextView tvSearchGoods;
    /**
     * 订单备注
     */
    private EditText editRemark;
    private String editHint;

    /**
     * 客户查询
     */
    private ImageView ivSearchCustomer;
    /**
     * 调货客户
     */
    private TextView tvAllotOne;
    /**
     * 调货仓库
     */
    private TextView tvAllotTwo;
    /**
     * 商品搜索查询
     */
    private ImageView ivSearchGoods;
    private String itemid = "";
    /**
     * 整体空布局
     */
    private EmptyLayout allEmptyLayout;
    private ImageView ivSearchAllotGoods;
    private LinearLayout llSearchStorehouse;
    private LinearLayout llSearchGoods;
    private LinearLayout llSearchAllotGoods;
    private LinearLayout llHead;
    private LinearLayout llBack;
    private LinearLayout llSearchCustomer;
    private RelativeLayout rlAllot;
    private LinearLayout rlCommon;
    private LinearLayout llDelete;
    /**
     * 作废单据的图标
     */
    private ImageView ivInvalid;
    /**
     * 结算单据的图标
     */
    private ImageView ivSettle;
    /**
     * 审核单据的图标
     */
    private ImageView ivCheck;
    /**
     * 是否可修改单据
     */
    private String isEdit = "1";
    private LinearLayout llRemark;
    private RelativeLayout goods_view;
    /**
     * Tells onEventMainThread how to read an incoming result event. True is set before opening
     * CustomerClassificationActivity, so the result is taken as a new customer. False is set
     * before InputNumActivity opens from a row tap or a code lookup, so the result only means the
     * cart changed and must be reloaded.
     */
    private boolean isSearchCustomer = true;
    /**
     * Launch extra. When it is false, the promotion title and list stay hidden and the discount
     * row never shows, even if the cart response carries gifts or a non-zero discount.
     */
    private boolean showCx = false;
    /**
     * Shows the selected customer branch. Its text is also checked on submit: while it reads
     * "选择分支", the bill cannot be submitted.
     */
    private TextView customer_branch;
    private LinearLayout llBotom;

    /**
     * Supplies ScanAct with the handler for hardware-scanned codes. A code is looked up only once
     * a storehouse is chosen and a counterpart is set. For fid 3309 the counterpart is an inbound
     * storehouse in _instockid; for other types it is a customer in orgaid. If either is missing,
     * the current text of the matching field is shown as a toast, and this is normally the prompt
     * that initCustomerAndStorehoseText wrote.
     */
    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String code) {
                // The checks run in this order, so a missing storehouse is reported before a
                // missing counterpart. _instockid is changed only by the fid 3309 picker, so for
                // other types it stays "0" and the third check comes down to whether orgaid is
                // empty. The same three-step guard is repeated in onClick for the camera and
                // goods-search buttons.
                if (storehouseSelect.FValue1 == 0) {
                    ToastUtil.showToast(DocumentOrderActivity.this, tvSearchStorehouse.getText().toString());
                } else if ("3309".equals(fid) && "0".equals(_instockid)) {
                    ToastUtil.showToast(DocumentOrderActivity.this, tvSearchCustomer.getText().toString());
                }else  if (orgaid.equals("") && "0".equals(_instockid)) {
                    ToastUtil.showToast(DocumentOrderActivity.this, tvSearchCustomer.getText().toString());
                } else {
                    getGoodsUnitAndExchange(code);
                }
            }
        };
    }

    /**
     * Resolves a scanned or captured code to goods through Api.getGoodsForQrCode and then opens
     * InputNumActivity for quantity entry. isSearchCustomer is cleared first, so the event that
     * comes back after quantity entry reloads the cart instead of replacing the customer. A null
     * data list and an empty one both do nothing, without any message.
     */
    public void getGoodsUnitAndExchange(String qrCode) {
        isSearchCustomer = false;

        OkHttpHelper.request(Api.getGoodsForQrCode(qrCode), new NetCallBack<ResponseVo<List<GoodsVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<GoodsVo>> data) {
                if (data.getData() != null) {
                    switch (data.getData().size()) {
                        case 0:
                            break;
                        case 1:
                            // One match goes straight to quantity entry. The fixed values -1,
                            // false, true, "0" and "" are passed here, whereas a row tap passes
                            // false in place of true plus that row's FUsrdef1, FUsrdef2, FPreSend
                            // and FPreSendType. storehouseSelect.FValue1 is the outbound
                            // storehouse id checked in the scan guard.
                            InputNumActivity.goActivity(DocumentOrderActivity.this, data.getData().get(0).getFItemID(), orgaid, "", "", fid, -1, false, true, "0", "", storehouseSelect.FValue1, 0);
                            break;
                        default:
                            // Several matches produce a menu of item names built in response
                            // order. The tapped index is used against the same response list, so
                            // names and ids line up. For example, three goods give a three-entry
                            // menu, and tapping the second entry opens the item at index 1.
                            List<String> strings = new ArrayList<>();
                            for (int i = 0; i < data.getData().size(); i++) {
                                strings.add(data.getData().get(i).getFItemName());
                            }
                            ViewHelper.showMenuDialog(strings, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    InputNumActivity.goActivity(DocumentOrderActivity.this, data.getData().get(position).getFItemID(), orgaid, "", "", fid, -1, false, true, "0", "", storehouseSelect.FValue1, 0);
                                }
                            });
                            break;
                    }
                }
            }
        });
    }

    /**
     * 应收/应退/应付金额的布局
     */
    private LinearLayout yfLl;
    /**
     * 应收/应退/应付金额的值
     */
    private TextView yfTv;
    /**
     * 总计的值
     */
    private TextView zjTv;
    /**
     * 优惠的值
     */
    private TextView yhTv;
    /**
     * 优惠布局
     */
    private LinearLayout llYouHua;

    /**
     * The submit control. getBillStatus hides it when the bill is not editable, and initBill shows
     * it again for a new bill.
     */
    private LinearLayout llGo;
    /**
     * Transaction type code from the launch extras. It chooses the prompts, the amount label and
     * the pickers that are allowed, decides whether the branch row shows, and is sent with every
     * request.
     */
    private String fid;
    /**
     * Launch extra used only by bindId, which links a newly saved bill to this id when the screen
     * was opened from a visit.
     */
    private String id;
    private int searchMaxHeight;
    /**
     * Launch extra that initTopView shows as the centre title.
     */
    private String title;

    /**
     * The order here matters. initData must read the extras first, because initView branches on
     * fid, billid and isFromVist. initStorehouses is read before getStores, whose reply applies
     * server defaults only when it is false. updateTo then sets storehouseSelect and the date from
     * extras, and replaces the date that initData set for a new bill. storehouseSelect can also be
     * rewritten by the getStores response.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        initStorehouses = getIntent().getExtras().getBoolean("initStorehouses");
        getStores();
        updateTo();
    }

    /**
     * Static entry point. It forwards orgaid, billid and fid, each parsed with Integer.parseInt,
     * together with fixed values to OrderAct.action. An empty or non-numeric string in any of
     * those three throws NumberFormatException.
     */
    public static void goActivity(Context context, String title, boolean isCanSelectCustomer, boolean showCx, String fid,
                                  boolean isFromVist, String id, String value1,
                                  String value2, String billid, String orgaid, String customerName,
                                  String FOutStockID, String FOutStockName,
                                  String FOrgaID, String FOrgaName, String FInStockID, String FInStockName, String FDate, boolean initStorehouses) {
        OrderAct.action(true,Integer.parseInt(orgaid),Integer.parseInt(billid),Integer.parseInt(fid),0,"",false, context);
    }

    /**
     * Registers with EventBus before anything else, so events posted by screens opened later reach
     * onEventMainThread; onDestroy unregisters. getExtras() must be non-null and billid must be
     * present, because billid.equals is called on it directly. For billid "0" the date defaults to
     * today in yyyy-MM-dd form.
     */
    private void initData() {
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);
        billid = getIntent().getExtras().getString("billid");
        value1 = getIntent().getExtras().getString("value1");
        value2 = getIntent().getExtras().getString("value2");
        fid = getIntent().getExtras().getString("fid");
        id = getIntent().getExtras().getString("id");
        title = getIntent().getExtras().getString("title");
        isCanSelectCustomer = getIntent().getExtras().getBoolean("isCanSelectCustomer");
        isFromVist = getIntent().getExtras().getBoolean("isFromVist");
        showCx = getIntent().getExtras().getBoolean("showCx");
        if (billid.equals("0")) {
            date = DateUtil.getCurrentDate("yyyy-MM-dd");
        }
    }

    /**
     * Seeds the outbound storehouse from the FOutStockID and FOutStockName extras. An empty id
     * becomes "0" before parsing, so Integer.parseInt gets a number. FValue1 0 is the state that
     * the scan, camera and goods-search guards treat as no storehouse chosen. The "" prefix turns
     * a null name into the text "null". The FDate extra then replaces the date set in initData.
     */
    private void updateTo() {
        fOutStockID = getIntent().getExtras().getString("FOutStockID");
        fOutStockName = getIntent().getExtras().getString("FOutStockName");

        tvSearchStorehouse.setText("" + fOutStockName);
        if ("".equals(fOutStockID)) {
            fOutStockID = "0";
        }
        storehouseSelect = new StorehouseBean.Storehouse(Integer.parseInt(fOutStockID), fOutStockName);

        date = getIntent().getExtras().getString("FDate");

    }

    @Override
    protected int getContentView() {
        return R.layout.ac_document_order;
    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected void initTopView() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 1, 1);
        TopUtil.setCenterText(this, title);
        TopUtil.setRightText(this, getResources().getString(R.string.customer_bill_detail_more));
        TopUtil.setRightImage(this, "扫描");
    }

    /**
     * Pulling down reloads the cart through getShopList, and both of its network callbacks call
     * onRefreshComplete.
     */
    private PullToRefreshScrollView mPullToRefreshScrollView;
    /**
     * 促销列表
     */
    private ScrowListView mScrowListView;
    /**
     * 促销标题
     */
    private TextView cxTitleTv;
    /**
     * Holds the cart's goods rows. Swiping a row reveals a delete action, which the adapter's
     * right-item listener set in getShopList handles.
     */
    private SwipeListView mSwipeListView;

    /**
     * Save bar, shown only while the cart holds goods. Both back handlers test its visibility to
     * decide whether to ask before leaving with changes.
     */
    private LinearLayout llSave;
    /**
     * Rebuilt from each cart response while showCx is on. Gift-selection events change the
     * promotion lists it shows and then call notifyDataSetChanged on it.
     */
    private DocumentOrderCxAdapter mShopCarCxAdapter;
    /**
     * Promotions from the last cart response. On submit their chosen gifts are flattened into
     * zpList, and a gift event replaces one promotion's gift list by its index.
     */
    private List<ShopingCarZpListBean> mShopingCarZpListBeans;
    /**
     * 是否从拜访进入
     */
    private boolean isFromVist = false;
    /**
     * Decides the type extra passed to CustomerClassificationActivity: "1" when true and "2" when
     * false.
     */
    private boolean isCanSelectCustomer;

    public static boolean isRefresh = false;
    /**
     * 是否已更改
     */
    private boolean isChange = false;
    /**
     * 是否查找的单据
     */
    private boolean isSearchDocument = false;
    /**
     * Remark and date of the loaded bill, handed to ToastDocumentRemarkActivity on submit.
     * initBill resets it to empty and getBillStatus fills it from the server.
     */
    BillRemarkDateBean billRemarkDateBean = new BillRemarkDateBean();
    /**
     * 客户id
     */
    private String orgaid = "";
    private String customerName;
    /**
     * 选择的仓库
     */
    private StorehouseBean.Storehouse storehouseSelect;
    /**
     * 部门id
     */
    private int fDepartMentID = 0;


    /**
     * Last parsed cart response. Submission reads FZpMustSelect from it to decide how unfinished
     * gift choices are handled.
     */
    private ShopingCarBean mShopingCarBean = new ShopingCarBean();
    /**
     * 所有商品
     */
    private List<ShopingCarListBean> FGoodsList = new ArrayList<>();
    /**
     * Created only when a cart response has goods, so it stays null until then. initBill and
     * setAfterPrint check for null before using it.
     */
    private DocumentOrderGoodsAdapter mAdapter = null;
    /**
     * JSON of every chosen gift across all promotions, or an empty string when there are none. It
     * is built in onClick just before the remark screen opens and is sent later by addOrder as
     * _presendlist.
     */
    private String zpList;
    private Gson gson = new Gson();

    /**
     * Inbound storehouse id kept as a string. It starts at "0", only the fid 3309 picker in
     * onClick changes it, and addOrder sends it as _instockid.
     */
    String _instockid = "0";
    /**
     * Bill date. initData sets it for new bills, updateTo overwrites it from FDate, and addOrder
     * replaces it with the remark screen's date before sending.
     */
    String date = "";
    private BillStatusBean.BillStatusData billStatusData = new BillStatusBean.BillStatusData();
    /**
     * Login data. getHttpUrl is the base of every request, and getResult is sent as the user id;
     * for fid 3309 it is also used as orgaid.
     */
    private UserBean userBean;
    /**
     * Id of the bill being edited, where "0" or "" means unsaved. A save returns a new id that is
     * stored before printing, and getBill moves it to a neighbouring bill. It goes back to "0" on
     * a new bill and after print actions "0" and "1".
     */
    private String billid;
    /**
     * For an existing bill with fid other than 3309, initView takes value2 as orgaid and value1 as
     * the customer name. For 3309 both fill the two allot labels.
     */
    private String value1;
    private String value2;
    /*调入仓库*/
    private String fInStockID;
    /*调出仓库*/
    private String fOutStockID;
    /*机构名称*/
    private String fOrgaName;
    /*调入仓库*/
    private String fInStockName;
    /*调出仓库*/
    private String fOutStockName;
    /**
     * Taken from the save response and passed to PrintActivity as an integer, so it must parse as
     * a number when the user chooses to print.
     */
    private String FPrintTwo;
    /*是否需要打印*/
    private String FNeedPrint;
    /*仓库选择列表*/
    private List<StorehouseBean.Storehouse> storehouseList;
    /**
     * Read from the storehouse response and forwarded to ToastDocumentRemarkActivity on submit.
     */
    private int fVipVisibieint;
    private String fDate;
    /**
     * When it is 1, changes to the customer and the branch are refused, except for fid 3309, 1211,
     * 1212 and 1214. It is set only by a getStores response with initStorehouses false, and
     * otherwise stays 0.
     */
    private int fDisEditOrga;
    /**
     * When it is 1, the storehouse picker is refused. It comes from the same getStores defaults as
     * fDisEditOrga and otherwise stays 0.
     */
    private int fFDisEditStock;

    /**
     * Binds the views and hides the remark, promotion title, save bar and empty layout until a
     * cart arrives. It then sets up the counterpart side from isFromVist, fid and billid. Existing
     * bills also call getBillStatus(true), which goes on to load the cart.
     */
    private void initView() {
        tvYfName = (TextView) findViewById(R.id.tv_report_order_yf_name);
        llSave = (LinearLayout) findViewById(R.id.ll_save_order_bootom);
        goods_view = (RelativeLayout) findViewById(R.id.goods_view);
        llBack = (LinearLayout) findViewById(R.id.ll_titlev_back);
        llRemark = (LinearLayout) findViewById(R.id.ll_document_order_remark);
        llRemark.setVisibility(View.GONE);
        llHead = (LinearLayout) findViewById(R.id.ll_document_order_head_title);
        rlAllot = (RelativeLayout) findViewById(R.id.rl_document_order_allot);
        rlCommon = (LinearLayout) findViewById(R.id.rl_document_order_common);
        tvAllotOne = (TextView) findViewById(R.id.tv_document_order_allot_one);
        tvAllotTwo = (TextView) findViewById(R.id.tv_document_order_allot_two);
        ivSearchGoods = (ImageView) findViewById(R.id.iv_document_order_search_goods);
        ivSearchCustomer = (ImageView) findViewById(R.id.iv_document_order_search_customer);
        llSearchCustomer = (LinearLayout) findViewById(R.id.ll_report_order_customer_seach);
        llSearchStorehouse = (LinearLayout) findViewById(R.id.ll_report_order_storehouse_seach);
        llSearchGoods = (LinearLayout) findViewById(R.id.ll_report_order_goods_seach);
        customer_branch = (TextView) findViewById(R.id.customer_branch);
        llSearchAllotGoods = (LinearLayout) findViewById(R.id.ll_report_order_goods_allot_seach);
        tvSearchGoods = (TextView) findViewById(R.id.tv_document_order_search_goods);
        tvSearchCustomer = (TextView) findViewById(R.id.tv_document_order_search_customer);
        tvSearchStorehouse = (TextView) findViewById(R.id.tv_document_order_search_storehouse);
        ivInvalid = (ImageView) findViewById(R.id.iv_document_zuofei);
        ivSettle = (ImageView) findViewById(R.id.iv_document_jiesuan);
        ivCheck = (ImageView) findViewById(R.id.iv_document_shenhe);
        editRemark = (EditText) findViewById(R.id.edit_document_order_remark);
        mPullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scv_report_order);
        llYouHua = (LinearLayout) findViewById(R.id.ll_report_order_youhui);
        mSwipeListView = (SwipeListView) findViewById(R.id.slv_report_order_goods);
        llGo = (LinearLayout) findViewById(R.id.ll_report_order_submit);
        mScrowListView = (ScrowListView) findViewById(R.id.slv_report_order_preferential);
        yfTv = (TextView) findViewById(R.id.tv_report_order_yf);
        zjTv = (TextView) findViewById(R.id.tv_report_order_zj);
        yhTv = (TextView) findViewById(R.id.tv_report_order_yh);
        cxTitleTv = (TextView) findViewById(R.id.tv_report_order_cx_tip);
        cxTitleTv.setVisibility(View.GONE);
        yfLl = (LinearLayout) findViewById(R.id.ll_report_order_yf);
        llSave.setVisibility(View.GONE);
        allEmptyLayout = (EmptyLayout) findViewById(R.id.empty_report_order);
        allEmptyLayout.setVisibility(View.GONE);
        llBotom = (LinearLayout) findViewById(R.id.ll_report_order_bottom);
        llDelete = (LinearLayout) findViewById(R.id.ll_titlev_more);
        PrtUtils.setPullToRefreshScrollView(mPullToRefreshScrollView, true, false);
        setRefresh();

        // A launch from a visit shows the common header instead of the allot header, and takes
        // orgaid and the customer name straight from the extras.
        if (isFromVist) {
            rlAllot.setVisibility(View.GONE);
            rlCommon.setVisibility(View.VISIBLE);
            orgaid = getIntent().getExtras().getString("orgaid");
            customerName = getIntent().getExtras().getString("customerName");
            tvSearchCustomer.setText(customerName);
        } else {
            initCustomerAndStorehoseText(fid);
            // An existing 3309 bill only fills the two allot labels here and leaves orgaid to
            // getBillStatus(true), which sets it to the user id. A new 3309 bill gets orgaid from
            // the getStores response.
            if (fid.equals("3309")) {
                if (!billid.equals("0")) {
                    tvAllotOne.setText(getResources().getString(R.string.allot_apply) + value1);
                    tvAllotTwo.setText(getResources().getString(R.string.allot_send_goods) + value2);
                    getBillStatus(true);
                }
            } else {
                // Any other type starts a new bill with no customer. For an existing bill it takes
                // value2 as the customer id and value1 as the name, then loads the bill's status
                // and, through that, its cart.
                if (billid.equals("0")) {
                    orgaid = "";
                } else {
                    orgaid = value2;
                    tvSearchCustomer.setText(value1);
                    getBillStatus(true);
                }
            }
        }


        // Tapping a goods row reopens InputNumActivity for that item with its stored attributes,
        // so its quantity can be changed. The tap is ignored unless isEdit is "1". The position
        // indexes FGoodsList, the same list handed to mAdapter, so the row and the entry always
        // match.
        mSwipeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isEdit.equals("1")) {
                    isSearchCustomer = false;
                    int fValue1 = storehouseSelect.FValue1;

                    InputNumActivity.goActivity(DocumentOrderActivity.this,
                            FGoodsList.get(position).getFItemID(),
                            orgaid,
                            FGoodsList.get(position).getFUsrdef1(),
                            FGoodsList.get(position).getFUsrdef2(),
                            fid, -1, false, false, "" + FGoodsList.get(position).getFPreSend(),
                            FGoodsList.get(position).getFPreSendType(), fValue1, 0);
                }
            }
        });
        // Every listener is the activity itself, and onClick switches on the view id.
        customer_branch.setOnClickListener(this);
        llSearchCustomer.setOnClickListener(this);
        llSearchStorehouse.setOnClickListener(this);
        llSearchGoods.setOnClickListener(this);
        llGo.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        llBack.setOnClickListener(this);
        llSearchAllotGoods.setOnClickListener(this);
        findViewById(R.id.iv_top_more).setOnClickListener(this);
        findViewById(R.id.tv_top_more).setOnClickListener(this);

    }

    /**
     * Clears both fields, then writes prompt texts chosen by fid. An fid outside the listed codes
     * leaves both fields empty. For 3309 the customer field prompts for the inbound storehouse,
     * because onClick uses that field to pick it.
     */
    private void initCustomerAndStorehoseText(String fid) {
        tvSearchCustomer.setText("");
        tvSearchStorehouse.setText("");
        if ("2221".equals(fid) || "2222".equals(fid)) {
            tvSearchStorehouse.setText("请点击发货仓库");
            tvSearchCustomer.setText("请点击选择客户");
        } else if ("1211".equals(fid) || "1212".equals(fid)) {
            tvSearchStorehouse.setText("请点击进货仓库");
            tvSearchCustomer.setText("请点击选择供应商");
        } else if ("2224".equals(fid)) {
            tvSearchStorehouse.setText("请点击退货仓库");
            tvSearchCustomer.setText("请点击选择客户");
        } else if ("1214".equals(fid)) {
            tvSearchStorehouse.setText("请点击选择退货仓库");
            tvSearchCustomer.setText("请点击选择供应商");
        } else if ("3309".equals(fid)) {
            tvSearchStorehouse.setText("请点击选择调出仓库");
            tvSearchCustomer.setText("请点击选择调入仓库");
        }

    }

    /**
     * Uses the same fid-to-prompt mapping as initCustomerAndStorehoseText but touches only the
     * customer field, so a storehouse name already on screen is kept.
     */
    private void initCustomerText(String fid) {
        tvSearchCustomer.setText("");
        if ("2221".equals(fid) || "2222".equals(fid)) {
            tvSearchCustomer.setText("请点击选择客户");
        } else if ("1211".equals(fid) || "1212".equals(fid)) {
            tvSearchCustomer.setText("请点击选择供应商");
        } else if ("2224".equals(fid)) {
            tvSearchCustomer.setText("请点击选择客户");
        } else if ("1214".equals(fid)) {
            tvSearchCustomer.setText("请点击选择供应商");
        } else if ("3309".equals(fid)) {
            tvSearchCustomer.setText("请点击选择调入仓库");
        }

    }

    private BroadcastReceiver scanBroadcast;

    /**
     * Branches from the last getCustomerBranch response. The positions in the branch dialog index
     * into this list.
     */
    private List<CustomerBranchBean.Branch> result;

    private void setRefresh() {
        // Only pull-down does any work; pull-up only writes to the log.
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getShopList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                Log.e("涓婃媺", "涓婃媺");
            }
        });
    }


    /**
     * Fetches the server-side cart for orgaid and fid, and redraws the goods list, storehouse,
     * amount labels, discount row and promotions from it. It does nothing while orgaid is empty,
     * so the cart loads only after a customer is set, or for 3309 after orgaid holds the user id.
     */
    private void getShopList() {
        if (!TextUtils.isEmpty(orgaid)) {
            allEmptyLayout.setVisibility(View.VISIBLE);
            allEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            String url = userBean.getHttpUrl() + DocumentAPI.getDocumentDetail(userBean.getYdhid(), orgaid, userBean.getResult(), fid, userBean.getHttpUrl());
            Log.e("url", url);
            OkHttpClientManager.getAsyn(url,
                    new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            e.printStackTrace();
                            mPullToRefreshScrollView.onRefreshComplete();
                        }

                        @Override
                        public void onResponse(String response) {
                            // The loading state is dropped before parsing, and the branches below
                            // set an empty state again where one is needed.
                            allEmptyLayout.setVisibility(View.GONE);
                            Log.e("goodsMessage", response.toString());
                            mPullToRefreshScrollView.onRefreshComplete();
                            mShopingCarBean = new ShopingCarBean();
                            mShopingCarBean = JsonUtils.fromJson(response, ShopingCarBean.class);

                            // FGoodsList is replaced before any checks, so a response without
                            // goods leaves an empty list. The customer and storehouse pickers open
                            // only when this list is empty.
                            FGoodsList = new ArrayList<>();
                            if (mShopingCarBean != null) {
                                if (mShopingCarBean.getResult() != null) {
                                    if (mShopingCarBean.getResult().getFGoodsList() != null) {
                                        FGoodsList = mShopingCarBean.getResult().getFGoodsList();
                                    }
                                    if (FGoodsList != null && FGoodsList.size() != 0) {

                                        llSave.setVisibility(View.VISIBLE);
                                        llRemark.setVisibility(View.GONE);
                                        mSwipeListView.setVisibility(View.VISIBLE);
                                        // A new adapter is built on every response with goods, so
                                        // the row and swipe listeners always index the newest
                                        // FGoodsList.
                                        mAdapter = new DocumentOrderGoodsAdapter(DocumentOrderActivity.this, FGoodsList, mSwipeListView.getRightViewWidth());
                                        mSwipeListView.setAdapter(mAdapter);


                                        // Swipe delete is refused when the bill is not editable or
                                        // the row has FDisDel "1". Otherwise a confirmation dialog
                                        // opens, titled with the row's FOneKeyCxTitle when
                                        // FOneKeyBuyCxID is positive and with the generic delete
                                        // text otherwise.
                                        mAdapter.setOnRightItemClickListener(new DocumentOrderGoodsAdapter.onRightItemClickListener() {
                                            @Override
                                            public void onRightItemClick(View v, final int position) {
                                                if (isEdit.equals("1")) {
                                                    if (FGoodsList.get(position).getFDisDel().equals("1")) {
                                                        ToastUtil.showToast(DocumentOrderActivity.this, getResources().getString(R.string.toast_no_delete));
                                                    } else {
                                                        String title = "";
                                                        if (FGoodsList.get(position).getFOneKeyBuyCxID() > 0) {
                                                            title = FGoodsList.get(position).getFOneKeyCxTitle();
                                                        } else {
                                                            title = getResources().getString(R.string.toast_delete);
                                                        }
                                                        AlertDialog dialogOther = new AlertDialog(DocumentOrderActivity.this);
                                                        dialogOther.setTitle(title);
                                                        dialogOther.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                            }
                                                        });
                                                        dialogOther.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        deleteOne(position);
                                                                    }
                                                                }
                                                        );
                                                        dialogOther.show();
                                                    }

                                                } else {
                                                    ToastUtil.showToast(DocumentOrderActivity.this, getResources().getString(R.string.toast_no_delete));
                                                }


                                            }
                                        });


                                        // A cart with goods sets the storehouse from the server,
                                        // replacing whatever was picked before.
                                        storehouseSelect = new StorehouseBean.Storehouse(mShopingCarBean.getResult().getFStockID(), mShopingCarBean.getResult().getFStockName());
                                        tvSearchStorehouse.setText(storehouseSelect.FValue2);

                                        // One of three amount labels is chosen by fid. An fid
                                        // outside these groups keeps the label's previous text.
                                        if (fid.equals("2221") || fid.equals("2222")) {
                                            tvYfName.setText(getResources().getString(R.string.report_order_money_should_get));
                                        } else if (fid.equals("2224") || fid.equals("1214")) {
                                            tvYfName.setText(getResources().getString(R.string.report_order_money_should_tui));
                                        } else if (fid.equals("1211") || fid.equals("1212")
                                                || fid.equals("3309")) {
                                            tvYfName.setText(getResources().getString(R.string.report_order_money_should_fu));
                                        }
                                        yfTv.setText(getResources().getString(R.string.report_order_money_unit) + mShopingCarBean.getResult().getFSumAmount());
                                        zjTv.setText(getResources().getString(R.string.report_order_money_unit) + mShopingCarBean.getResult().getFSumBzkAmount());
                                        yhTv.setText(getResources().getString(R.string.report_order_money_unit) + mShopingCarBean.getResult().getFSumYh());

                                        // FSumYh is compared as a string, so only exactly "0"
                                        // hides the discount row. Any other value shows the row,
                                        // and only when showCx is true.
                                        if (mShopingCarBean.getResult().getFSumYh().equals("0")) {
                                            llYouHua.setVisibility(View.GONE);
                                        } else {
                                            if (showCx) {
                                                llYouHua.setVisibility(View.VISIBLE);
                                            } else {
                                                llYouHua.setVisibility(View.GONE);
                                            }
                                        }


                                    } else {
                                        // With no goods, the empty layout switches to NODATA and
                                        // the list and save bar are hidden.
                                        allEmptyLayout.setVisibility(View.VISIBLE);
                                        allEmptyLayout.setErrorType(EmptyLayout.NODATA);
                                        mSwipeListView.setVisibility(View.GONE);
                                        llSave.setVisibility(View.GONE);
                                    }
                                    // Promotions are redrawn even when there are no goods, as long
                                    // as showCx is on and the response carries FZpList.
                                    if (!showCx) {
                                        cxTitleTv.setVisibility(View.GONE);
                                        mScrowListView.setVisibility(View.GONE);
                                    } else {
                                        mShopingCarZpListBeans = new ArrayList<ShopingCarZpListBean>();
                                        if (mShopingCarBean.getResult().getFZpList() != null) {
                                            cxTitleTv.setVisibility(View.VISIBLE);
                                            mScrowListView.setVisibility(View.VISIBLE);
                                            mShopingCarZpListBeans = mShopingCarBean
                                                    .getResult().getFZpList();

                                            // The adapter receives both totals and isEdit as they
                                            // are now. A later change to isEdit reaches it only
                                            // when the next cart response builds a new adapter.
                                            mShopCarCxAdapter = new DocumentOrderCxAdapter(
                                                    DocumentOrderActivity.this, mShopingCarZpListBeans, mShopingCarBean
                                                    .getResult().getFSumAmount(), mShopingCarBean
                                                    .getResult().getFSumBzkAmount(), isEdit);
                                            mScrowListView.setAdapter(mShopCarCxAdapter);

                                        } else {
                                            cxTitleTv.setVisibility(View.GONE);
                                            mScrowListView.setVisibility(View.GONE);
                                        }

                                    }

                                } else {
                                    // A response without a result shows NODATA. Tapping the empty
                                    // layout only switches it to the loading look and starts no
                                    // request.
                                    allEmptyLayout.setVisibility(View.VISIBLE);
                                    allEmptyLayout.setErrorType(EmptyLayout.NODATA);
                                    allEmptyLayout
                                            .setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    allEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                                                }
                                            });
                                }

                            }
                        }
                    });
        }

    }

    /**
     * 返回键确认放弃修改时为true
     */
    private boolean isBack = false;

    /**
     * Asks the server to clear the cart for orgaid and fid, sending "0" when orgaid is empty. On
     * success, if isChange is set it calls getBill with the position field, for example
     * getBill("-1"). If isChange is clear it finishes when the isBack parameter is true, which
     * shadows the field of the same name. Every success then reloads the cart.
     */
    private void clearAll(final boolean isBack) {
        String s = "0";
        if (!"".equals(orgaid)) {
            s = orgaid;
        }
        String url = userBean.getHttpUrl() + DocumentAPI.clearDocumentDetail(userBean.getYdhid(),s, userBean.getResult(), fid);
        Log.e("清空单据", url);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<GetMenuBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(GetMenuBean response) {
                        if (response.getSuccess().equals("1")) {
                            if (isChange) {
                                getBill(position + "");
                            } else {
                                if (isBack) {
                                    finish();
                                }
                            }
                            getShopList();
                        } else {
                            ToastUtil.showToast(DocumentOrderActivity.this, response.getMessage());
                        }
                    }
                }
        );
    }

    /**
     * Empties the local list at once and then clears the server cart. A new bill runs clearAll
     * only when billid held a real id, then sets billid to "0", hides the three status stamps and
     * shows the add and submit controls again. For an existing bill, clearAll always runs and
     * billid is kept.
     */
    private void initBill(boolean isNewBill) {
        FGoodsList.clear();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        if (isNewBill) {
            if (!"".equals(billid) && !"0".equals(billid)) {
                clearAll(false);
            }
            billid = "0";
            ivCheck.setVisibility(View.GONE);
            ivInvalid.setVisibility(View.GONE);
            ivSettle.setVisibility(View.GONE);
            llGo.setVisibility(View.VISIBLE);
            llSearchGoods.setVisibility(View.VISIBLE);

            billRemarkDateBean = new BillRemarkDateBean();
        } else {
            billRemarkDateBean = new BillRemarkDateBean();
            clearAll(false);

        }
    }

    /**
     * Removes one row on the server, identified by item id, both FUsrdef values, the presend count
     * and the presend type together. On success isChange is set, so leaving brings up the
     * unsaved-changes prompt, and the cart is reloaded from the server instead of dropping the row
     * locally.
     */
    private void deleteOne(int position) {
        String url = userBean.getHttpUrl() + DocumentAPI.deleteDocument(userBean.getYdhid(), orgaid,
                userBean.getResult(), FGoodsList.get(position).getFItemID(), FGoodsList.get(position).getFUsrdef1(), FGoodsList.get(position).getFUsrdef2()
                , fid, "" + FGoodsList.get(position).getFPreSend(), FGoodsList.get(position).getFPreSendType());
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.toast_now_delete));
        Log.e("删除某一个单据", url);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<GetMenuBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        DialogUtil.closeRoundProcessDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(GetMenuBean response) {
                        DialogUtil.closeRoundProcessDialog();
                        if (response.getSuccess().equals("1")) {
                            ToastUtil.showToast(DocumentOrderActivity.this, getResources().getString(R.string.toast_now_delete_success));
                            isChange = true;
                            getShopList();
                        } else {
                            ToastUtil.showToast(DocumentOrderActivity.this, response.getMessage());
                        }
                    }
                }
        );
    }

    /**
     * Request code 111 is the one onClick uses to start MipcaActivityCapture. Its "value" extra is
     * the captured code, which goes through the same lookup as a hardware scan. Results other than
     * RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 111:
                        getGoodsUnitAndExchange(data.getStringExtra("value"));
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * One dispatcher for every view registered in initView and for the top-bar icons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customer_branch:
                // Changing the branch is refused while fDisEditOrga is 1, except for fid 3309,
                // 1211, 1212 and 1214, which pass the lock. An allowed change loads the branches
                // with showMenu true, so the user picks from a dialog.
                if (fDisEditOrga == 1 && !"3309".equals(fid) && !"1211".equals(fid) && !"1212".equals(fid) && !"1214".equals(fid)) {
                    ToastUtil.showToast(this, "禁止修改客户分支");
                } else {
                    getCustomerBranch(true);
                }
                break;
            case R.id.iv_top_more:
                // Camera capture uses the same storehouse-then-counterpart guard as a hardware
                // scan. It then starts capture with request code 111 so that onActivityResult can
                // route the result.
                if (storehouseSelect.FValue1 == 0) {
                    ToastUtil.showToast(this, tvSearchStorehouse.getText().toString());
                } else if ("3309".equals(fid) && "0".equals(_instockid)) {
                    ToastUtil.showToast(this, tvSearchCustomer.getText().toString());
                } else if (orgaid.equals("") && "0".equals(_instockid)) {
                    ToastUtil.showToast(this, tvSearchCustomer.getText().toString());
                } else {
                    MipcaActivityCapture.action(mActivity, 111);
                }
                break;
            case R.id.ll_report_order_goods_seach:
            case R.id.ll_report_order_goods_allot_seach:
                if (storehouseSelect.FValue1 == 0) {
                    ToastUtil.showToast(DocumentOrderActivity.this, tvSearchStorehouse.getText().toString());
                } else if ("3309".equals(fid) && "0".equals(_instockid)) {
                    ToastUtil.showToast(DocumentOrderActivity.this, tvSearchCustomer.getText().toString());
                }else   if (orgaid.equals("") && "0".equals(_instockid)) {
                    ToastUtil.showToast(DocumentOrderActivity.this, tvSearchCustomer.getText().toString());
                } else {

                    isSearchCustomer = false;

                    int fValue1 = storehouseSelect.FValue1;
                }
                break;
            case R.id.ll_report_order_customer_seach:
                // Picks the counterpart, under the same fDisEditOrga lock and exceptions as the
                // branch. For fid 3309 the customer field chooses the inbound storehouse from
                // storehouseList and stores its id in _instockid; nothing opens while that list is
                // null or empty. Other types open CustomerClassificationActivity, whose choice
                // returns through onEventMainThread. Both ways refuse while FGoodsList holds
                // goods.
                if (fDisEditOrga == 1 && !"3309".equals(fid) && !"1211".equals(fid) && !"1212".equals(fid) && !"1214".equals(fid)) {
                    ToastUtil.showToast(this, "禁止修改客户");
                } else {
                    if ("3309".equals(fid)) {
                        ArrayList<String> strings = new ArrayList<>();
                        if (storehouseList != null && storehouseList.size() != 0) {
                            if (storehouseList != null) {
                                for (int i = 0; i < storehouseList.size(); i++) {
                                    strings.add(storehouseList.get(i).FValue2);
                                }
                            }
                            if (FGoodsList.size() == 0) {
                                com.belralia.oms.utils.yzfutils.dialog.DialogUtil.normalListDialog(this, strings, new ItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // Dialog positions follow storehouseList order, because
                                        // the names were added in that order.
                                        StorehouseBean.Storehouse storehouse2 = storehouseList.get(position);
                                        tvSearchCustomer.setText(storehouse2.FValue2);
                                        _instockid = storehouse2.FValue1 + "";
                                    }
                                });
                            } else {
                                ToastUtil.showToast(this, getResources().getString(R.string.toast_has_select_good));
                            }
                        }
                    } else {
                        if (FGoodsList.size() != 0) {
                            ToastUtil.showToast(this,
                                    getResources().getString(
                                            R.string.toast_has_select_good));
                        } else {
                            // Set before launching, so the returning result event is read as a
                            // customer pick.
                            isSearchCustomer = true;
                            Bundle bundle = new Bundle();
                            if (isCanSelectCustomer) {
                                bundle.putString("type", "1");
                            } else {
                                bundle.putString("type", "2");
                            }
                            bundle.putInt("postion", 0);
                            IntentUtil.mStartActivityWithBundle(this, CustomerClassificationActivity.class, bundle);
                        }
                    }
                }
                break;
            case R.id.ll_report_order_storehouse_seach:
                // Storehouse picker. It is refused when fFDisEditStock is 1, and it shows a toast
                // when goods already exist. Nothing opens while storehouseList is null or empty. A
                // pick replaces storehouseSelect, whose FValue1 is sent as _outstockid and gates
                // scanning.
                if (fFDisEditStock == 1) {
                    ToastUtil.showToast(this, "禁止修改仓库");
                } else {
                    ArrayList<String> strings = new ArrayList<>();
                    if (storehouseList != null && storehouseList.size() != 0) {
                        if (storehouseList != null) {
                            for (int i = 0; i < storehouseList.size(); i++) {
                                strings.add(storehouseList.get(i).FValue2);
                            }
                        }
                        if (FGoodsList.size() == 0) {
                            com.belralia.oms.utils.yzfutils.dialog.DialogUtil.normalListDialog(this, strings, new ItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    StorehouseBean.Storehouse storehouse2 = storehouseList.get(position);
                                    storehouseSelect = storehouse2;
                                    tvSearchStorehouse.setText(storehouseSelect.FValue2);
                                }
                            });
                        } else {
                            ToastUtil.showToast(this, getResources().getString(R.string.toast_has_select_good));
                        }
                    }
                }
                break;
            case R.id.ll_report_order_submit:
                // Submitting is blocked while the branch label still shows the "选择分支" text that
                // getCustomerBranch writes. Otherwise the gifts of every promotion are flattened
                // into zpList and the remark screen opens. Its reply comes back as a DateString
                // event, and that event calls addOrder.
                if ("选择分支".equals(customer_branch.getText().toString())) {
                    ToastUtil.showToast(this, "请选择客户分支");
                } else {
                    boolean isNoSelect = false;
                    List<ShopingCarChildZpListBean> zpAllList = new ArrayList<>();
                    if (mShopingCarZpListBeans != null) {
                        int size = mShopingCarZpListBeans.size();
                        for (int i = 0; i < size; i++) {
                            if (mShopingCarZpListBeans.get(i).getFZpList() != null) {
                                zpAllList.addAll(mShopingCarZpListBeans.get(i).getFZpList());
                                // A promotion counts as incomplete when its chosen gift count
                                // differs from FMaxZsQty. Any such promotion with a non-zero
                                // FAllowSelZp sets isNoSelect. For example, a promotion with FMaxZsQty 2,
                                // one gift chosen and FAllowSelZp 1 sets it to true.
                                if (mShopingCarZpListBeans.get(i).getFMaxZsQty() != mShopingCarZpListBeans.get(i).getFZpList().size()) {
                                    if (mShopingCarZpListBeans.get(i).getFAllowSelZp() != 0) {
                                        isNoSelect = true;
                                    }
                                }

                            }
                        }
                    }
                    // With no gifts, zpList is an empty string rather than a serialized empty
                    // array.
                    if (zpAllList.size() == 0) {
                        zpList = "";
                    } else {
                        zpList = gson.toJson(zpAllList);
                    }


                    // With an unfinished promotion, FZpMustSelect "3" stops submission with a
                    // toast, while "1" and "2" still open the remark screen. Any other value opens
                    // nothing and shows nothing.
                    if (isNoSelect) {
                        if (mShopingCarBean.getResult().getFZpMustSelect().equals("1")) {
                            ToastDocumentRemarkActivity.goActivity(this, billRemarkDateBean.getRemark(), billRemarkDateBean.getDate(), fid, fVipVisibieint);
                        } else if (mShopingCarBean.getResult().getFZpMustSelect().equals("2")) {
                            ToastDocumentRemarkActivity.goActivity(this, billRemarkDateBean.getRemark(), billRemarkDateBean.getDate(), fid, fVipVisibieint);
                        } else if (mShopingCarBean.getResult().getFZpMustSelect().equals("3")) {
                            ToastUtil.showToast(this, getResources().getString(R.string.toast_select_zp_first));
                            return;
                        }
                    } else {
                        ToastDocumentRemarkActivity.goActivity(this, billRemarkDateBean.getRemark(), billRemarkDateBean.getDate(), fid, fVipVisibieint);
                    }
                }
                break;
            case R.id.ll_titlev_back:
                // Mirrors the hardware back key. With changes and a visible save bar, the user
                // confirms first. Existing bills and new 3309 bills leave through clearAll(true),
                // so the finish happens in its success callback; other new bills just finish. If
                // isChange is true but the save bar is hidden, the screen finishes straight away.
                if (isChange) {
                    if (llSave.getVisibility() == View.VISIBLE) {
                        AlertDialog dialogBack = new AlertDialog(this);
                        dialogBack.setTitle(getResources().getString(R.string.toast_no_save));
                        dialogBack.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        dialogBack.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // isChange is cleared before clearAll, so its callback
                                        // finishes instead of loading another bill.
                                        isChange = false;
                                        if ("".equals(billid) || "0".equals(billid)) {
                                            if ("3309".equals(fid)) {
                                                clearAll(true);
                                            } else {
                                                finish();
                                            }
                                        } else {
                                            clearAll(true);
                                        }
                                    }
                                }
                        );
                        dialogBack.show();
                    } else {
                        finish();
                    }
                } else {
                    if ("".equals(billid) || "0".equals(billid)) {
                        if ("3309".equals(fid)) {
                            clearAll(true);
                        } else {
                            finish();
                        }
                    } else {
                        clearAll(true);
                    }
                }
                break;
            case R.id.tv_top_more:
                // DocumentToolsMenuActivity receives fid and the current billid.
                DocumentToolsMenuActivity.goActivity(this, fid, billid);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the branches of the current orgaid. An empty list sets branch id 0 with an empty name.
     * With showMenu the user picks from a dialog. Without it, the current branch is kept only if a
     * branch of the same name is in the list; an id of 0 or no match shows the "选择分支" text, which
     * blocks submission. Several branches with that name leave the last one, so ids 5 then 9 leave
     * 9.
     */
    private void getCustomerBranch(final boolean showMenu) {
        String url = userBean.getHttpUrl() + FiledAPI.customerBranch(userBean.getYdhid(), userBean.getResult(), orgaid);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<CustomerBranchBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(CustomerBranchBean response) {
                        if (response.getSuccess().equals("1")) {
                            result = response.getResult();
                            ArrayList<String> strings = new ArrayList<>();
                            if (result != null) {
                                for (int i = 0; i < result.size(); i++) {
                                    strings.add(result.get(i).getFValue2());
                                }
                            }
                            if (strings.size() == 0) {
                                // A blank label, not "选择分支", so customers without branches can
                                // still submit.
                                customerBranch = new CustomerBranch(0, "");
                                customer_branch.setText(customerBranch.getFDftOrgaBranch());
                            } else {
                                if (showMenu) {
                                    com.belralia.oms.utils.yzfutils.dialog.DialogUtil.normalListDialog(DocumentOrderActivity.this, strings, new ItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            CustomerBranchBean.Branch branch = result.get(position);
                                            customerBranch = new CustomerBranch(branch.getFValue1(), branch.getFValue2());
                                            customer_branch.setText(customerBranch.getFDftOrgaBranch());
                                        }
                                    });
                                } else {
                                    // customerBranch may still be null here, so null counts as id
                                    // 0.
                                    int fdftOrgaBranchID = customerBranch == null ? 0 : customerBranch.getFDftOrgaBranchID();
                                    if (fdftOrgaBranchID == 0) {

                                        customerBranch = new CustomerBranch(0, "");
                                        customer_branch.setText("选择分支");
                                    } else {
                                        String fDftOrgaBranch = customerBranch.getFDftOrgaBranch();
                                        int matchCount = 0;
                                        if (result != null) {

                                            for (int i = 0; i < result.size(); i++) {
                                                CustomerBranchBean.Branch branch = result.get(i);
                                                if (branch.getFValue2().equals(fDftOrgaBranch)) {
                                                    matchCount++;
                                                    customerBranch = new CustomerBranch(branch.getFValue1(), branch.getFValue2());
                                                }
                                            }

                                        }
                                        if (matchCount == 0) {
                                            customerBranch = new CustomerBranch(0, "");
                                            customer_branch.setText("选择分支");
                                        }
                                    }
                                }
                            }

                        } else {
                            ToastUtil.showToast(DocumentOrderActivity.this, response.getMessage());
                        }
                    }
                }
        );
    }


    private CustomerBranch customerBranch;


    /**
     * Saves the bill. The remark screen's DateString supplies the remark, phone, department and
     * date. The fields supply orgaid, fid, zpList, billid, the outbound storehouse id, _instockid
     * and the branch id. The request is a POST to DocumentAPI.saveOrder with the parameters listed
     * at the end, and it needs customerBranch to be set because its id is read there.
     */
    public void addOrder(DateString dateString) {
        date = dateString.date;
        String url = userBean.getHttpUrl() + "/ywqBill/Savebill?_ydhid=" + userBean.getYdhid() + "&_userid=" + userBean.getResult() + "&_remark=" +
                dateString.remark + "&_orgaid=" + orgaid + "&_trantype=" + fid + "&_device=A&_userid=" + userBean.getResult() + "&_presendlist="
                + zpList + "&_billid=" + billid + "&_orgaphone=" + dateString.phone + "&_instockid=" + _instockid + "&_outstockid=" + storehouseSelect.FValue1 +
                "&_date=" + date + "&_deptid=" + dateString.departmentid;
        Log.e("加入订单url", url);

        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.toast_now_submit));
        OkHttpClientManager.postAsyn(userBean.getHttpUrl() + DocumentAPI.saveOrder(),
                new OkHttpClientManager.ResultCallback<SaveOrderSuccessBean>() {
                    @Override
                    public void onResponse(SaveOrderSuccessBean result) {
                        DialogUtil.closeRoundProcessDialog();
                        // On success the storehouses are fetched again, which also reapplies
                        // customer and storehouse defaults when initStorehouses is false, and
                        // isChange is cleared. What follows depends on whether the bill was new
                        // and whether the server asks for printing.
                        if (result.getSuccess().equals("1")) {
                            getStores();
                            isChange = false;
                            if (result.getResult() != null) {
                                FNeedPrint = result.getResult().getFNeedPrint();
                                FPrintTwo = result.getResult().getFPrintTwo();
                                if (billid.equals("0")) {
                                    if (isFromVist) {
                                        // From a visit, a new bill is first bound to the visit id.
                                        // bindId then decides about printing or closing.
                                        bindId(result.getResult().getFInterID(), FNeedPrint, FPrintTwo);
                                    } else {
                                        if (FNeedPrint.equals("1")) {
                                            // billid must hold the returned id before Print,
                                            // because printing reads billid as the bill to print.
                                            // setAfterPrint with action "0" then sets it back to
                                            // "0".
                                            billid = result.getResult().getFInterID();
                                            Print(FPrintTwo, "0");
                                        } else {
                                            // No printing, so the screen is cleared in place.
                                            // billid is already "0" here, so the next save creates
                                            // another new bill.
                                            ToastUtil.showToast(DocumentOrderActivity.this, getResources().getString(R.string.toast_submit_success));

                                            cxTitleTv.setVisibility(View.GONE);
                                            llRemark.setVisibility(View.GONE);
                                            FGoodsList.clear();
                                            mAdapter.notifyDataSetChanged();
                                            allEmptyLayout.setVisibility(View.GONE);
                                            mScrowListView.setVisibility(View.GONE);
                                            llSave.setVisibility(View.GONE);
                                        }
                                    }

                                } else {
                                    // A bill reached through getBill always offers printing with
                                    // action "3" and stays open afterwards, whatever FNeedPrint
                                    // says.
                                    if (isSearchDocument) {
                                        Print(FPrintTwo, "3");
                                    } else {
                                        if (FNeedPrint.equals("1")) {
                                            Print(FPrintTwo, "2");
                                        } else {
                                            ToastUtil.showToast(DocumentOrderActivity.this, getResources().getString(R.string.toast_submit_success));
                                            // A sticky event stays available to subscribers that
                                            // register after it is posted.
                                            EventBus.getDefault().postSticky(new EventBusUtil(true));
                                            AppManager.getAppManager().finishActivity();
                                        }
                                    }

                                }
                            }
                        } else {
                            ToastUtil.showToast(DocumentOrderActivity.this, result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        DialogUtil.closeRoundProcessDialog();
                        Log.e("error", "" + e);
                        ToastUtil.showToast(DocumentOrderActivity.this, e.toString());
                    }
                },
                new OkHttpClientManager.Param("_ydhid", userBean.getYdhid()),
                new OkHttpClientManager.Param("_remark", dateString.remark),
                new OkHttpClientManager.Param("_orgaid", orgaid),
                new OkHttpClientManager.Param("_userid", userBean.getResult()),
                new OkHttpClientManager.Param("_trantype", fid),
                new OkHttpClientManager.Param("_device", "A"),
                new OkHttpClientManager.Param("_userid", userBean.getResult()),
                new OkHttpClientManager.Param("_presendlist", zpList),
                new OkHttpClientManager.Param("_billid", billid),
                new OkHttpClientManager.Param("_outstockid", "" + storehouseSelect.FValue1),
                new OkHttpClientManager.Param("_instockid", _instockid),
                new OkHttpClientManager.Param("_orgaphone", dateString.phone),
                new OkHttpClientManager.Param("_date", date),
                new OkHttpClientManager.Param("_orgabranchid", customerBranch.getFDftOrgaBranchID() + ""),
                new OkHttpClientManager.Param("_deptid", dateString.departmentid + ""));
    }

    /**
     * @param FPrintTwo
     * @param action    0表示清空ui,1表示重置单据后返回,2表示返回,3表示不处理
     */
    private void Print(final String FPrintTwo, final String action) {
        // Both buttons end in setAfterPrint with the same action, so the follow-up happens whether
        // or not the user prints. Printing starts PrintActivity with billid, fid and FPrintTwo
        // parsed as integers, so all three must be numeric strings.
        AlertDialog dialogBack = new AlertDialog(this);
        dialogBack.setTitle(getResources().getString(R.string.toast_submit_success_to_print));
        dialogBack.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setAfterPrint(action);
            }
        });
        dialogBack.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PrintActivity.action(Integer.parseInt(billid), Integer.parseInt(fid), Integer.parseInt(FPrintTwo), DocumentOrderActivity.this);
                        setAfterPrint(action);

                    }
                }
        );
        dialogBack.show();
    }

    /**
     * Action "0" turns the screen into a blank new bill, and the empty NODATA layout appears only
     * if an adapter already exists. Action "1" sets billid back to "0" before closing, while "2"
     * closes and keeps it. Both post a sticky refresh event first. Action "3", and any other
     * value, changes nothing.
     */
    private void setAfterPrint(String action) {
        if (action.equals("0")) {
            billid = "0";
            cxTitleTv.setVisibility(View.GONE);
            llRemark.setVisibility(View.GONE);
            FGoodsList.clear();
            if (mAdapter != null) {
                mAdapter.setData(null);
                mAdapter.notifyDataSetChanged();
                allEmptyLayout.setVisibility(View.VISIBLE);
                allEmptyLayout.setErrorType(EmptyLayout.NODATA);
            }
            mScrowListView.setVisibility(View.GONE);
            llSave.setVisibility(View.GONE);
        } else if (action.equals("1")) {
            billid = "0";
            EventBus.getDefault().postSticky(new EventBusUtil(true));
            finish();
        } else if (action.equals("2")) {
            EventBus.getDefault().postSticky(new EventBusUtil(true));
            finish();
        } else if (action.equals("3")) {
            return;
        }
    }

    /**
     * Links the newly saved bill to the visit id received at launch. Printing with action "1", or
     * a success toast with a sticky refresh and finish, happens only after the server confirms. A
     * failed reply shows the server message and keeps the screen open, and a network error is only
     * printed.
     */
    private void bindId(final String _orderbillid, final String FNeedPrint, final String FPrintTwo) {
        String url = userBean.getHttpUrl() + FiledAPI.bindId(userBean.getYdhid(), id, _orderbillid, fid);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<SuccessBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(SuccessBean response) {
                        if (response.getSuccess().equals("1")) {
                            if (FNeedPrint.equals("1")) {
                                billid = _orderbillid;
                                Print(FPrintTwo, "1");
                            } else {

                                ToastUtil.showToast(DocumentOrderActivity.this,
                                        getResources().getString(
                                                R.string.toast_submit_success));
                                EventBus.getDefault().postSticky(new EventBusUtil(true));
                                finish();
                            }
                        } else {
                            ToastUtil.showToast(DocumentOrderActivity.this,
                                    response.getMessage());
                        }

                    }
                }
        );
    }


    /**
     * Last navigation direction from an event, 1 or -1. clearAll passes it to getBill after the
     * cart has been cleared.
     */
    private int position;

    /**
     * EventBus delivers every EventBusUtil here on the main thread. The fields are tested in a
     * fixed order and the first match decides the handling, so an event that carries several
     * fields is handled once, by the earliest matching branch.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getResult() != null) {
            // After a customer pick, orgaid and the name are replaced. The branch is reloaded with
            // showMenu false, so the old branch survives only if the new customer has one with the
            // same name, and the new customer's cart is loaded. Otherwise the result only means
            // goods changed, so just the cart is reloaded.
            if (isSearchCustomer) {
                orgaid = event.getResult().getFItemID() + "";
                tvSearchCustomer.setText(event.getResult().getFName());
                isChange = true;
                getCustomerBranch(false);
                getShopList();
            } else {
                isChange = true;
                getShopList();
            }
        } else if (event.getZpList() != null) {
            // Gift selection. Entries with zero quantity are dropped, so quantities 2, 0 and 1
            // keep two gifts. The kept list replaces the gifts of the promotion whose index the
            // first entry carries, which requires a non-empty list and a built promotion adapter.
            isChange = true;
            List<ShopingCarChildZpListBean> newZpList = new ArrayList<>();
            int size = event.getZpList().size();
            for (int i = 0; i < size; i++) {
                if (event.getZpList().get(i).getFQty() != 0) {
                    newZpList.add(event.getZpList().get(i));
                }
            }

            mShopingCarZpListBeans.get(event.getZpList().get(0).getPosition()).setFZpList(newZpList);
            mShopCarCxAdapter.notifyDataSetChanged();
        } else if (event.getRemark() != null) {
            // 备注事件在此不做处理
        } else if (event.getDateString() != null) {

            // The remark screen's reply, which starts the save.
            DateString dateString = event.getDateString();
            addOrder(dateString);
        } else if (event.getIsRefresh()) {
            // After confirmation, a new bill is started and the storehouse defaults are fetched
            // again.
            AlertDialog dialogOther = new AlertDialog(this);
            dialogOther.setTitle(getResources().getString(R.string.toast_new));
            dialogOther.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            dialogOther.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            initBill(true);
                            getStores();
                        }
                    }
            );
            dialogOther.show();
        } else if (event.getPosition() == 1 || event.getPosition() == -1) {
            // Move to the previous or next bill. With unsaved changes the user is asked first: the
            // grey button clears the cart, and because isChange stays true, clearAll's success
            // loads the neighbouring bill. The green button only closes the dialog. Without
            // changes, isChange is set true so that clearAll's callback still calls getBill.
            position = event.getPosition();
            if (isChange) {
                AlertDialog dialog = new AlertDialog(this);
                dialog.setTitle(getResources().getString(R.string.toast_has_no_save));
                dialog.setGrayButtonListener(getResources().getString(R.string.shi),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog, int which) {
                                clearAll(false);
                            }
                        });
                dialog.setGreenButtonListener(getResources().getString(R.string.fou),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(
                                    DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                dialog.show();
            } else {
                isChange = true;
                clearAll(false);
            }

        } else if (event.getPosition() == 2) {
            /**
             * 清空ui
             */
            AlertDialog dialogOther = new AlertDialog(this);
            // Clearing keeps the bill id. isChange is reset first, so clearAll does not move to
            // another bill, and initBill(false) clears the server cart and reloads it.
            dialogOther.setTitle(getResources().getString(R.string.toast_clear));
            dialogOther.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            dialogOther.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isChange = false;
                            initBill(false);
                        }
                    }
            );
            dialogOther.show();

        } else if (event.getBillStatusData() != null) {
            // A status event reloads the stamps, edit rights, branch and storehouse but not the
            // cart.
            getBillStatus(false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    /**
     * Asks the server for the bill next to billid in the given direction, for example "1" or "-1".
     * isSearchDocument is set before the reply arrives, so later saves on this screen print with
     * action "3". On success billid becomes the returned id, and getBillStatus(true) loads that
     * bill's counterpart, status and cart.
     */
    public void getBill(String type) {
        isSearchDocument = true;
        String url = userBean.getHttpUrl() + CommonAPI.getReportBill(userBean.getYdhid(), userBean.getResult(), fid, billid, type);
        Log.e("前一单，后一单", url);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<SuccessBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.showToast(DocumentOrderActivity.this, e + "");
                    }

                    @Override
                    public void onResponse(SuccessBean result) {
                        Log.e("result", result.toString());
                        if (result.getSuccess().equals("1")) {

                            billid = result.getResult();
                            getBillStatus(true);

                        } else {

                            ToastUtil.showToast(DocumentOrderActivity.this,
                                    result.getMessage());
                        }
                    }
                }
        );
    }

    /**
     * Fetches and applies the status of billid. isChange is cleared before the request, so any
     * status load marks the screen as unchanged. With isGetData it also sets orgaid, using the
     * user id for 3309 and FOrgaID otherwise, fills the labels and reloads the cart. Storehouse,
     * edit right, branch, remark, date and the three stamps are always applied. Network errors are
     * ignored without a message.
     */
    public void getBillStatus(final boolean isGetData) {
        isChange = false;
        String url = userBean.getHttpUrl() + CommonAPI.getReportBillStatus(userBean.getYdhid(), userBean.getResult(), fid, billid);
        Log.e("获取单据状态,是否隐藏增加商品按钮和提交按钮", url);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<BillStatusBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(BillStatusBean result) {
                        Log.e("result", result.toString());
                        if (result.getSuccess().equals("1")) {
                            billStatusData = result.getResult();
                            if (billStatusData != null) {
                                if (isGetData) {
                                    if (fid.equals("3309")) {
                                        orgaid = userBean.getResult();
                                    } else {
                                        orgaid = billStatusData.getFOrgaID();
                                    }

                                    tvSearchCustomer.setText(billStatusData.getFOrgaName());
                                    tvAllotOne.setText(getResources().getString(R.string.allot_apply) + billStatusData.getFOrgaName());
                                    tvAllotTwo.setText(getResources().getString(R.string.allot_send_goods) + billStatusData.getFOutStock());
                                    getShopList();
                                }
                                storehouseSelect = new StorehouseBean.Storehouse(billStatusData.getFOutStockID(), billStatusData.getFOutStock());
                                tvSearchStorehouse.setText(storehouseSelect.FValue2);
                                // isEdit drives the add and submit controls here and the row taps
                                // and deletes elsewhere. INVISIBLE keeps the goods button's space
                                // in the layout, while GONE removes the submit control entirely.
                                isEdit = billStatusData.getFAllowEdit();
                                int fOrgaBranchID = billStatusData.getFOrgaBranchID();
                                String fOrgaBranch = billStatusData.getFOrgaBranch();
                                customerBranch = new CustomerBranch(fOrgaBranchID, fOrgaBranch);
                                customer_branch.setText(customerBranch.getFDftOrgaBranch());
                                billRemarkDateBean = new BillRemarkDateBean(billStatusData.getFRemark(), billStatusData.getFDate());
                                if (isEdit.equals("1")) {
                                    llSearchGoods.setVisibility(View.VISIBLE);
                                    llGo.setVisibility(View.VISIBLE);
                                } else {
                                    llSearchGoods.setVisibility(View.INVISIBLE);
                                    llGo.setVisibility(View.GONE);
                                }
                                // Each stamp shows only when its flag is exactly "1".
                                if (billStatusData.getFCheck().equals("1")) {
                                    ivCheck.setVisibility(View.VISIBLE);
                                } else {
                                    ivCheck.setVisibility(View.GONE);
                                }
                                if (billStatusData.getFDel().equals("1")) {
                                    ivInvalid.setVisibility(View.VISIBLE);
                                } else {
                                    ivInvalid.setVisibility(View.GONE);
                                }
                                if (billStatusData.getFSettle().equals("1")) {
                                    ivSettle.setVisibility(View.VISIBLE);
                                } else {
                                    ivSettle.setVisibility(View.GONE);
                                }

                            }
                        } else {
                            ToastUtil.showToast(DocumentOrderActivity.this,
                                    result.getMessage());
                        }
                    }
                }
        );
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isChange) {
                if (llSave.getVisibility() == View.VISIBLE) {
                    AlertDialog dialogOther = new AlertDialog(this);
                    dialogOther.setTitle(getResources().getString(R.string.toast_no_save));
                    dialogOther.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isBack = false;
                        }
                    });
                    dialogOther.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isBack = true;
                                    isChange = false;
                                    if ("".equals(billid) || "0".equals(billid)) {
                                        if ("3309".equals(fid)) {
                                            clearAll(true);
                                        } else {
                                            finish();
                                        }
                                    } else {
                                        clearAll(true);
                                    }
                                }
                            }
                    );
                    dialogOther.show();
                    return isBack;
                } else {
                    finish();
                }

            } else {
                if ("".equals(billid) || "0".equals(billid)) {
                    if ("3309".equals(fid)) {
                        clearAll(true);
                    } else {
                        finish();
                    }
                } else {
                    clearAll(true);
                }
            }

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Launch extra. When it is true, getStores keeps the storehouse, customer and branch that came
     * from extras or bill status instead of applying server defaults, and the edit locks stay 0.
     */
    private boolean initStorehouses = false;

    /**
     * Loads the storehouse list for fid, which both the storehouse picker and the 3309 inbound
     * picker use. Unless initStorehouses is set, the response also applies defaults for the
     * storehouse, the branch, the VIP flag, the two edit locks and the counterpart. Every
     * successful reply ends with getShopList, which loads the cart once orgaid is set.
     */
    private void getStores() {
        String url = userBean.getHttpUrl() + ReportAPI.getStore(userBean.getYdhid(), userBean.getResult(), fid);
        Log.e("获取远程仓库", url);
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<StorehouseBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(StorehouseBean bean) {
                        if (bean.getSuccess().equals("1")) {
                            StorehouseBean.Storehouses result = bean.getResult();
                            storehouseList = result.getFStockList();

                            if (!initStorehouses) {
                                int fDftStockID = result.getFDftStockID();
                                String fDftStockName = result.getFDftStockName();
                                storehouseSelect = new StorehouseBean.Storehouse(fDftStockID, fDftStockName);


                                // Sets the default branch. Submission needs customerBranch to be
                                // non-null, and this is one of the places that set it.
                                customerBranch = new CustomerBranch(result.getFDftOrgaBranchID(), result.getFDftOrgaBranch());


                                customer_branch.setText(customerBranch.getFDftOrgaBranch());

                                // The branch row is shown only for fid 2221, 2222 and 2224; for
                                // every other type it is hidden.
                                if ("2221".equals(fid) || "2222".equals(fid) || "2224".equals(fid)) {
                                    customer_branch.setVisibility(View.VISIBLE);
                                } else {
                                    customer_branch.setVisibility(View.GONE);
                                }

                                fVipVisibieint = result.getFVipVisible();

                                fDisEditOrga = result.getFDisEditOrga();
                                fFDisEditStock = result.getFDisEditStock();
                                initCustomerAndStorehoseText(fid);
                                // initCustomerAndStorehoseText has just written prompt texts, and
                                // only a non-zero default storehouse id replaces the storehouse
                                // prompt with a name.
                                if (storehouseSelect.FValue1 != 0) {
                                    tvSearchStorehouse.setText(storehouseSelect.FValue2);
                                }

                                // If the server gives no default customer, the visit's customer is
                                // kept or the prompt is shown. A server default is ignored for
                                // 1211, 1212 and 1214, which start with their own prompt instead.
                                if (result.getFDftOrgaID() == 0) {
                                    if (isFromVist) {
                                        orgaid = getIntent().getExtras().getString("orgaid");
                                        customerName = getIntent().getExtras().getString("customerName");
                                        tvSearchCustomer.setText(customerName);
                                    } else {
                                        orgaid = "";
                                        initCustomerText(fid);
                                    }
                                } else {
                                    if ("1211".equals(fid) || "1212".equals(fid) || "1214".equals(fid)) {

                                        orgaid = "";
                                        initCustomerText(fid);
                                    } else {
                                        orgaid = result.getFDftOrgaID() + "";
                                        tvSearchCustomer.setText(result.getFDeftOrgaName());
                                    }
                                }
                                // For 3309, orgaid is set to the login user id so getShopList and
                                // clearAll have an id to send, while the customer field shows the
                                // inbound-storehouse prompt.
                                if ("3309".equals(fid)) {
                                    orgaid = userBean.getResult();
                                    initCustomerText(fid);
                                }

                            }

                            getShopList();
                        } else {
                            ToastUtil.showToast(DocumentOrderActivity.this, bean.getMessage());
                        }
                    }

                }

        );
    }
}
