/*
 * Lets the user build, browse and submit a bill of goods for a chosen stock, customer and customer
 * branch, keeping the bill's lines on the server and redrawing them after each change. onCreate
 * reads the launch extras and calls initPageData(), which loads the page settings for the bill
 * type, applies their defaults, and then either loads an existing bill (initPageGoodsDataByOrder)
 * or calls initPage(). initPage() fetches the lines only once a customer, and a branch when that
 * row is shown, are set; the reply is drawn by initPage(OrderVo). Goods arrive through the
 * scanner, the goods picker, the photo-order screen and the details screens, whose results come
 * back through onActResultOK. Promotion gifts are picked in PromotionPop and a per-promotion
 * dialog, checked by checkSubmitOrder, and then handed with the bill to SubmitAct. The fields
 * billId, stockId, customerId, customerBranchId, allowEdit, submitMap and promotionPageData are
 * shared across all these steps.
 */
package com.belralia.oms.ui.szx.module.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.data.MultiImageSelectorActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsAct;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsDetailsAct;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.module.order.vo.BillPageDataVo;
import com.belralia.oms.ui.szx.module.order.vo.OrderVo;
import com.belralia.oms.ui.szx.module.order.vo.PageDataVo;
import com.belralia.oms.ui.szx.module.order.vo.PrintVo;
import com.belralia.oms.ui.szx.module.pay.ReceivablesAct;
import com.belralia.oms.ui.szx.module.print.PrintCloudAct;
import com.belralia.oms.ui.szx.module.stock.AddAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.ScreenUtils;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.swipemenu.SwipeMenuLayout;
import com.belralia.oms.ui.szx.vo.GoodsVo;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.smart.library.okhttp.OkHttpClientManager;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.smart.library.view.EmptyLayout;

/**
 * Relies on the base class for listAdapter, rvList, refreshLayout, elView and the scanner hook.
 * The base class calls back into getCallBack, initAdapter, initPage, onRefreshPage, isTipBack and
 * onActResultOK.
 */
public class OrderAct extends ScanListRefreshAct<BaseAdapter<OrderVo.Data>> {
    /**
     * Static flag, so one value is shared by every instance; onCreate resets it. A line delete and
     * the "clear" action set it to true, and loading a bill or starting a new one sets it back to
     * false. The unsaved-data warnings for back, previous/next bill and clear, plus isTipBack, all
     * read it.
     */
    public static boolean isOrderChange;

    /**
     * 已扫描过的18位条码
     **/
    private ArrayList<String> qrCodeList = new ArrayList<>();

    /**
     * Created on first use in showPromotionDia and reused after that. submitOrder dismisses it
     * before saving.
     */
    private PromotionPop promotionPop;

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String qrCode) {
                // check() runs first, so a missing stock, customer, branch or invoice type still
                // shows its toast even on a read-only bill. The scanned code is looked up only
                // when the bill is also editable (allowEdit 1).
                if (check()&&allowEdit==1) {
                    getGoodsForCode(qrCode);
                }
            }
        };
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads back exactly the keys written in onSaveInstanceState. Every field is assigned
        // before the base class restores its own state.
        pageDataVo = (PageDataVo) savedInstanceState.getSerializable("pageDataVo");
        billType = savedInstanceState.getInt("billType");
        billId = savedInstanceState.getInt("billId");
        currentPosition = savedInstanceState.getInt("currentPosition");
        stockId = savedInstanceState.getInt("stockId");
        customerId = savedInstanceState.getInt("customerId");
        allowEdit = savedInstanceState.getInt("allowEdit");
        customerBranchId = savedInstanceState.getInt("customerBranchId");
        customerBranchName = savedInstanceState.getString("customerBranchName");
        customerName = savedInstanceState.getString("customerName");
        orderVisitId = savedInstanceState.getString("orderVisitId");
        billNo = savedInstanceState.getString("billNo");
        // submitMap was stored as a JSON string. The TypeToken supplies the full generic type so
        // Gson rebuilds the lists of BillPageDataVo.Submit and not untyped maps.
        submitMap = GsonUtils.getInstance().fromJson(savedInstanceState.getString("submitMap"),
                new TypeToken<Map<String, List<BillPageDataVo.Submit>>>() {
                }.getType());
        tools = savedInstanceState.getStringArrayList("tools");
        qrCodeList = savedInstanceState.getStringArrayList("qrCodeList");
        isEdit = savedInstanceState.getBoolean("isEdit");
        isBack = savedInstanceState.getBoolean("isBack");

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Each key here must match the one read in onRestoreInstanceState. submitMap is written as
        // Gson JSON because a map of lists cannot be put in the bundle directly.
        outState.putSerializable("pageDataVo", pageDataVo);
        outState.putInt("billType", billType);
        outState.putInt("billId", billId);
        outState.putInt("currentPosition", currentPosition);
        outState.putInt("stockId", stockId);
        outState.putInt("customerId", customerId);
        outState.putInt("allowEdit", allowEdit);
        outState.putInt("customerBranchId", customerBranchId);
        outState.putString("customerBranchName", customerBranchName);
        outState.putString("customerName", customerName);
        outState.putString("orderVisitId", orderVisitId);
        outState.putString("billNo", billNo);
        outState.putString("submitMap", GsonUtils.getInstance().toJson(submitMap));
        outState.putStringArrayList("tools", tools);
        outState.putStringArrayList("qrCodeList", qrCodeList);
        outState.putBoolean("isEdit", isEdit);
        outState.putBoolean("isBack", isBack);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registers the activity with the event bus, which is how onEventMainThread receives code
        // 1002.
        return true;
    }

    @Override
    protected String getTitleStr() {
        // Returns no title; the header text is written straight into tvTopCenter from the intent
        // title or from the page settings.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_order;
    }

    @Override
    protected void onRefreshPage() {
        // Clears the remembered row so that the pull-to-refresh reload scrolls back to the top in
        // initPage(OrderVo).
        currentPosition = 0;
        super.onRefreshPage();
    }

    @Override
    protected int isShowMoreImg() {
        // Labels the top "more image" slot as a text button for photo ordering; tapping it opens
        // the multi-image selector with request 1011.
        ivTopMore.setText("拍单");
        return 1;
    }

    @Override
    protected int isShowMoreText() {
        // Labels the top text button as the toolbox; tapping it opens the menu built from tools.
        tvTopMore.setText("工具箱");
        return 1;
    }

    @BindView(R.id.tv_top_center)
    TextView tvTopCenter;

    @BindView(R.id.iv_top_more)
    TextView ivTopMore;

    @BindView(R.id.tv_top_more)
    TextView tvTopMore;

    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    @BindView(R.id.tv_stock)
    TextView tvStock;

    @BindView(R.id.tv_customer)
    TextView tvCustomer;

    @BindView(R.id.tv_customer_branch)
    TextView tvCustomerBranch;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.ll_table_head)
    LinearLayout llTableHead;

    @BindView(R.id.tv_head_price)
    TextView tvHeadPrice;

    @BindView(R.id.tv_head_amount)
    TextView tvHeadAmount;

    @BindView(R.id.ll_foot)
    LinearLayout llFoot;

    @BindView(R.id.ll_foot_1)
    LinearLayout llFoot1;

    @BindView(R.id.tv_foot_1)
    TextView tvFoot1;

    @BindView(R.id.tv_foot_2)
    TextView tvFoot2;

    @BindView(R.id.tv_foot_3)
    TextView tvFoot3;

    @BindView(R.id.tv_foot_4)
    TextView tvFoot4;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.tv_remarks)
    TextView tvRemarks;

    @BindView(R.id.tv_bill_no)
    TextView tvBillNo;


    /**
     * ivStatus1 to ivStatus7 show the bill's flags; initStatusView maps them in order to check1,
     * check2, del, settle, rk, ck and print.
     */
    @BindView(R.id.iv_status_1)
    ImageView ivStatus1;

    @BindView(R.id.iv_status_2)
    ImageView ivStatus2;

    @BindView(R.id.iv_status_3)
    ImageView ivStatus3;

    @BindView(R.id.iv_status_4)
    ImageView ivStatus4;

    @BindView(R.id.iv_status_5)
    ImageView ivStatus5;

    @BindView(R.id.iv_status_6)
    ImageView ivStatus6;

    @BindView(R.id.iv_status_7)
    ImageView ivStatus7;


    /**
     * Shown only when the current cart has promotions. Its bottom edge also sets the height of
     * PromotionPop.
     */
    @BindView(R.id.ll_promotion)
    LinearLayout llPromotion;


    /**
     * Selected only when no promotion still waits for a gift choice; getCartPromotion and
     * PromotionPop's dismiss listener recompute it.
     */
    @BindView(R.id.iv_promotion_get)
    ImageView ivPromotionGet;


    /**
     * Shows how many promotions the current cart has.
     */
    @BindView(R.id.tv_promotion_amount)
    TextView tvPromotionAmount;

    /**
     * Comes from the launch intent; initPageData(boolean) overwrites the header with the page's
     * transaction type name when that name is not empty.
     */
    protected String title;

    /**
     * Hidden until the page settings arrive; initPageData(boolean) makes it visible.
     */
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    //账套参数Q3AcctSysDefValue,为"定制下单"时定制商品进入定制录入页
    private String Q3AcctSysDefValue;
    /**
     * Invoice-type choice. Its listener copies the checked button's text into kpType,
     * initPage(OrderVo) locks it once lines exist, and check() requires a choice whenever the
     * group is visible.
     */
    @BindView(R.id.ll_kp_type)
    RadioGroup llKpType;
    @BindView(R.id.rb_kp_1)
    RadioButton rbKp1;
    @BindView(R.id.rb_kp_2)
    RadioButton rbKp2;
    @BindView(R.id.rb_kp_3)
    RadioButton rbKp3;

    //开票类型，不需要开票时，为空字符串，其他情况都需要传值
    protected String kpType;

    /**
     * Starts a fresh bill with no preset customer; isBack stays false, so the screen remains open
     * after a save.
     */
    public static void action(int billType, String title, Context context) {
        Intent intent = new Intent(context, OrderAct.class);
        intent.putExtra("billType", billType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Starts a bill preset with a customer and branch. A non-empty orderVisitId makes initPageData
     * replace the page defaults with these values, and after saving, orderVisit links the new bill
     * to that visit. isBack makes a save without printing close the screen.
     */
    public static void action(int CustomerId, int customerBranchId, int billType, String title, String customerName,
                              String customerBranchName, String orderVisitId, Context context) {
        Intent intent = new Intent(context, OrderAct.class);
        intent.putExtra("billType", billType);
        intent.putExtra("title", title);
        intent.putExtra("customerId", CustomerId);
        intent.putExtra("customerBranchId", customerBranchId);
        intent.putExtra("customerName", customerName);
        intent.putExtra("customerBranchName", customerBranchName);
        intent.putExtra("orderVisitId", orderVisitId);
        intent.putExtra("isBack", true);
        context.startActivity(intent);
    }

    /**
     * When true, initPageData loads the bill whose id and isCopy flag come from the intent and
     * does not start an empty cart.
     */
    private boolean isEdit;
    /**
     * 0 means a bill not yet saved; any other value is an existing bill. It is reset to 0 after a
     * copy is loaded, after a save, and by the "new" action.
     */
    protected int billId;
    /**
     * 1 means the bill can be changed. It controls the add, submit and photo buttons, the "clear"
     * menu entry, row swipe and row editing. initStatusView takes it from the server status;
     * onCreate and the "new" action set it to 1.
     */
    private int allowEdit;

    private boolean isBack;

    /**
     * Opens an existing bill. When isCopy is 1 the bill is loaded and billId is then reset to 0,
     * so saving creates a new bill from the copied content.
     */
    public static void action(boolean isEdit, int customerId, int billId, int billType, int isCopy, String title, boolean isBack, Context context) {
        Intent intent = new Intent(context, OrderAct.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("billType", billType);
        intent.putExtra("customerId", customerId);
        intent.putExtra("billId", billId);
        intent.putExtra("isCopy", isCopy);

        intent.putExtra("title", title);
        intent.putExtra("isBack", isBack);
        context.startActivity(intent);
    }

    /**
     * Bill type code that switches behaviour across the class: 2221/2222 show quantity and
     * discount totals, 2222/2224 may offer collection, 3309/3331 pass the other picker's text to
     * FilesAct, and initCustomer only looks up customer info for 2220/2221/2222/2224/3308.
     */
    protected int billType;

    /**
     * Page settings for billType, loaded by initPageData(). check(), onViewClicked,
     * initViewByAllowEdit and initPageData(boolean) read it without a null check, so they depend
     * on that reply having arrived.
     */
    protected PageDataVo pageDataVo;

    /**
     * 0 means no customer chosen; initPage then fetches nothing.
     */
    protected int customerId;
    /**
     * 0 means no branch chosen; while the branch row is visible, initPage fetches nothing and
     * check() refuses to go on.
     */
    protected int customerBranchId;

    private String customerBranchName;
    private String customerName;

    private String orderVisitId;

    /**
     * 0 means no stock chosen. check() only requires one when the page has a stock picker (a
     * non-zero FStockRefClassID).
     */
    protected int stockId;

    /**
     * Number of the loaded bill, shown in tvBillNo; the "new" action clears it.
     */
    private String billNo;

    /**
     * Initial input-box values for the submit screen. Keys are the ids joined with no separator.
     * Loading writes stock+orga+billId (stock 5, orga 12, bill 30 gives "51230"); the submit
     * result writes that key plus the trantype; submit reads stock+customer+billId.
     */
    protected Map<String, List<BillPageDataVo.Submit>> submitMap;

    /**
     * true:无单据时先计算价格再加载商品
     **/
    private boolean isGetFirstGoodsData = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class sets up first; the fields below are filled in before initPageData()
        // starts the network chain.
        super.onCreate(savedInstanceState);
        kpType = "";
        // When this account parameter and a row's FPp both equal "定制下单", actionGoodsDetails opens
        // the custom-entry screen and not the goods details.
        Q3AcctSysDefValue = UserModel.getUser().getPara("Q3AcctSysDefValue");
        submitMap = new HashMap<>();
        isBack = getIntent().getBooleanExtra("isBack", false);
        customerId = getIntent().getIntExtra("customerId", 0);
        customerName = getIntent().getStringExtra("customerName");
        customerBranchId = getIntent().getIntExtra("customerBranchId", 0);
        customerBranchName = getIntent().getStringExtra("customerBranchName");
        orderVisitId = getIntent().getStringExtra("orderVisitId");
        // Shows the passed customer name at once; initPageData(boolean) keeps it because the field
        // is no longer empty.
        tvCustomer.setText(customerName);

        isEdit = getIntent().getBooleanExtra("isEdit", false);
        billType = getIntent().getIntExtra("billType", 0);
        title = getIntent().getStringExtra("title");
        tvTopCenter.setText(title);
        // The empty layout is set to its no-data state for when the list has no lines.
        elView.setErrorType(EmptyLayout.NODATA);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int currentPosition) {
                // Recording the tapped row lets the reload that follows a delete or an edit scroll
                // back to it.
                final OrderVo.Data data = listAdapter.getData().get(currentPosition);
                OrderAct.this.currentPosition = currentPosition;
                switch (view.getId()) {
                    case R.id.iv_img:
                        LargerImageActivity.action(data.getFImageUrl(), mActivity);
                        break;
                    case R.id.ll_del:
                        // Deletes the line on the server by its row key. On success the bill is
                        // marked changed, the list reloads, and one remembered 18-character code
                        // is dropped. For example, a code whose characters 1 to 6 are "123456"
                        // matches a line with barcode "123456".
                        OkHttpHelper.request(Api.delOrderGoods(customerId, customerBranchId, billType,
                                data.getFRowKey()), new NetCallBack<ResponseVo>() {
                            @Override
                            public void doSuccess(ResponseVo data1) {
                                isOrderChange = true;
                                initPage();
                                for (int i = 0; i < qrCodeList.size(); i++) {
                                    if (qrCodeList.get(i).substring(1, 7).equals(data.getFBarCode())) {
                                        qrCodeList.remove(i);
                                        break;
                                    }
                                }

                            }
                        });
                        break;
                    case R.id.ll_content:
                        // Only editable bills open a row for editing, and rows flagged FDisDel 1
                        // stay locked.
                        if (allowEdit == 1 && data.getFDisDel() != 1) {
                            actionGoodsDetails(data, currentPosition);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        //开票类型
        llKpType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck() reports a checked id of -1, for which findViewById returns null, so
                // clearing the group also resets kpType to "".
                RadioButton localRadioButton = (RadioButton) group.findViewById(checkedId);
                if (localRadioButton == null) {
                    kpType = "";
                } else {
                    kpType = localRadioButton.getText().toString();
                }
            }
        });
        // Resets the static flag left by any earlier instance, makes the new screen editable, and
        // then starts loading the page settings.
        isOrderChange = false;
        allowEdit = 1;
        initPageData();
    }


    /**
     * Overridable value passed to getOrderData as its last argument; this class always sends 0.
     */
    protected int getFromRefSale() {
        return 0;
    }

    protected int currentPosition;

    /**
     * Overridable row layout; convert() looks up the same view ids in whichever layout is
     * returned.
     */
    protected int getItemView() {
        return R.layout.item_order;
    }

    @Override
    protected BaseAdapter<OrderVo.Data> initAdapter() {
        // Draws one bill line, switching the amount, gift and stock-status views on its FZp and
        // FNoQtyImageID flags.
        return new BaseAdapter<OrderVo.Data>(getItemView()) {

            @Override
            protected void convert(BaseMyViewHolder holder, OrderVo.Data item) {
                SwipeMenuLayout swipeLayout = holder.getView(R.id.sml_parent);
                LinearLayout llContent = holder.getView(R.id.ll_content);
                TextViewUtils.setText((TextView) holder.getView(R.id.tv_qr_code), item.getFBarCode());
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvProduceDate = holder.getView(R.id.tv_produce_date);
                TextView tv_remarks = holder.getView(R.id.tv_remarks);
                TextView tvStock = holder.getView(R.id.tv_stock);
                TextView tv1 = holder.getView(R.id.tv_1);
                TextView tv2 = holder.getView(R.id.tv_2);
                TextView tv2Hint = holder.getView(R.id.tv_2_hint);
                TextView tv3 = holder.getView(R.id.tv_3);
                ImageView ivImg = holder.getView(R.id.iv_img);
                ImageView ivGift = holder.getView(R.id.iv_gift);
                ImageView ivStatus = holder.getView(R.id.iv_status);
                tvName.setText(item.getFName());
                tv1.setText(item.getFQty());
                tv2.setText(item.getFPrice());
                TextViewUtils.setText(tv2Hint, item.getFabNormalInfo());
                tv3.setText(item.getFAmount());
                ImgLoad.loadImg(item.getFImageUrl(), ivImg, R.mipmap.ic_files_default);
                // Gift rows (FZp 1) show the gift icon and hide the amount.
                ivGift.setVisibility(item.getFZp() == 1 ? View.VISIBLE : View.INVISIBLE);
                tv3.setVisibility(item.getFZp() == 1 ? View.INVISIBLE : View.VISIBLE);
                // An FNoQtyImageID of 1 or 2 shows the matching status icon and hides the amount;
                // 0 hides the icon.
                if (item.getFNoQtyImageID() != 0) {
                    switch (item.getFNoQtyImageID()) {
                        case 1:
                            ivStatus.setVisibility(View.VISIBLE);
                            ivStatus.setImageResource(R.mipmap.ic_status_stock_order_7);
                            tv3.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            ivStatus.setVisibility(View.VISIBLE);
                            ivStatus.setImageResource(R.mipmap.ic_status_stock_order_9);
                            tv3.setVisibility(View.INVISIBLE);
                            break;
                    }
                } else {
                    ivStatus.setVisibility(View.INVISIBLE);
                }
                //赠品
                if (item.getFZp() == 1) {
                    // For gift rows the price column shows the gift type and not a price.
                    tv2.setText(item.getFZpType());
                }
                //不可删除或不可编辑时，不能有菜单侧滑
                swipeLayout.setSwipeEnable(item.getFDisDel() != 1 && allowEdit == 1);
                // The swipe-to-delete menu is off for rows flagged FDisDel 1 and for bills that
                // cannot be edited.
                TextViewUtils.setText(tv_remarks, item.getFMemo());
                TextViewUtils.setText(tvStock, item.getFStockQty());
                TextViewUtils.setText(tvProduceDate, item.getFProduceDate());

                holder.addOnClickListener(R.id.ll_del).addOnClickListener(R.id.ll_content).addOnClickListener(R.id.iv_img);
                // Alternates the row background by adapter position: even rows get the translucent
                // tint, odd rows white.
                llContent.setBackgroundColor(holder.getAdapterPosition() % 2 == 0 ? Color.parseColor("#22ffefc8") : Color.WHITE);
                // Rows with FNoQtyImageID 2 are drawn grey as well as showing their status icon.
                ViewHelper.setGray(llContent, item.getFNoQtyImageID() == 2);
            }
        };
    }

    /**
     * One-shot switch that skips the next onResume reload. initCustomer sets it while the customer
     * info loads, and event 1002 sets it after reloading at once.
     */
    protected boolean notCanRefresh;

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen (for example from the goods picker or details) reloads the
        // lines, unless a reload was already run or is pending.
        if (!notCanRefresh) {
            this.initPage();
        } else {
            notCanRefresh = false;
        }
    }

    @Override
    protected void initPage() {
        // Without a customer, or without a branch while the branch row is shown, nothing is
        // fetched. The refresh spinner is stopped, and the next load of an unsaved bill will again
        // start with a price recalculation.
        if (customerId == 0 || (tvCustomerBranch.getVisibility() == View.VISIBLE && customerBranchId == 0)) {
            isGetFirstGoodsData = true;
            refreshLayout.finishRefresh();
        } else {
            if (billId == 0) {
                // For an unsaved bill, the first load after a customer is set asks the server to
                // recalculate prices and only then fetches the lines; later loads fetch directly.
                if (isGetFirstGoodsData) {
                    isGetFirstGoodsData = false;
                    OkHttpHelper.request(Api.cacuOrderPrice(customerId, customerBranchId, billType), new NetCallBack<ResponseVo>(mActivity) {
                        @Override
                        public void doSuccess(ResponseVo data) {
                            initPageGoodsData();
                        }
                    });
                } else {
                    initPageGoodsData();
                }
            } else {
                initPageGoodsData();
            }
        }

    }

    protected void initPageGoodsData() {
        // Fetches the lines for the current selection, passing allowEdit and getFromRefSale(), and
        // draws them.
        OkHttpHelper.request(Api.getOrderData(customerId, customerBranchId, billType, billId, stockId, allowEdit, getFromRefSale()), new NetCallBack<ResponseVo<OrderVo>>() {
            @Override
            public void doSuccess(ResponseVo<OrderVo> data) {
                OrderVo orderVo = data.getData();
                initPage(orderVo);
                // For a new bill with no stock chosen, the stock of the returned lines is adopted,
                // but only when there is at least one line.
                if (stockId == 0 && billId == 0 && orderVo.getFGoodsList().size() > 0) {
                    tvStock.setText(orderVo.getFStockName());
                    stockId = orderVo.getFStockID();
                }
            }
        });
    }

    /**
     * 获取单据ID
     * handle:-1:前单 1：后单
     */
    private void getOrderId(final int handle) {
        // The request runs from the dialog's confirm callback; isOrderChange is passed to the
        // helper as the condition for the unsaved-data warning.
        ViewHelper.showWarnDialog(isOrderChange, "当前数据未保存，是否继续？", mActivity, new ViewHelper.SimpleConfirmListener() {
            @Override
            public void confirm(TextView tv) {
                getOrderIdNet(handle);
            }
        });
    }

    private void getOrderIdNet(final int handle) {
        // The server returns the id of the bill before (-1) or after (1) the current one; that
        // bill is loaded as a normal, non-copy bill.
        OkHttpHelper.request(Api.getBillId(handle, billId, billType), new NetCallBack<ResponseVo<Integer>>() {
            @Override
            public void doSuccess(ResponseVo<Integer> data) {
                billId = data.getData();
                initPageGoodsDataByOrder(0);
            }
        });
    }

    /**
     * Loads a bill's header and copies its stock, customer, branch, status, bill number and
     * invoice type into the fields. It then calls initPage() to fetch the lines with these ids.
     */
    protected void initPageGoodsDataByOrder(final int isCopy) {
        OkHttpHelper.request(Api.getBill(customerId, billId, billType, isCopy), new NetCallBack<ResponseVo<BillPageDataVo>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<BillPageDataVo> data) {
                // A copy keeps the loaded content but drops the id, so saving creates a new bill.
                if (isCopy == 1) {
                    billId = 0;
                }

                isOrderChange = false;
                BillPageDataVo billPageDataVo = data.getData();
                TextViewUtils.setText(tvRemarks, data.getData().getFOrgaMemo());
                tvStock.setText(billPageDataVo.getFStockText());
                stockId = billPageDataVo.getFStockID();
                tvCustomer.setText(billPageDataVo.getFOrgaText());
                customerId = billPageDataVo.getFOrgaID();
                TextViewUtils.setText(tvCustomerBranch, billPageDataVo.getFOrgaBranchText());
                customerBranchId = billPageDataVo.getFOrgaBranchID();
                initStatusView(billPageDataVo.getFBillStatus());
                // Keyed by stock + orga + billId joined as text; for a copy, billId is already 0
                // at this point.
                submitMap.put(billPageDataVo.getFStockID() + "" + billPageDataVo.getFOrgaID() + billId, billPageDataVo.getFInputBoxInitValue());
                billNo = billPageDataVo.getFBillNo();
                //开票类型(未启用和空隐藏)
                if ("未启用".equals(billPageDataVo.getFKpType()) || TextUtils.isEmpty(billPageDataVo.getFKpType())) {
                    // The invoice group is hidden when the bill's type is "未启用" or empty.
                    // clearCheck also resets kpType through the group's listener.
                    llKpType.setVisibility(View.GONE);
                    llKpType.clearCheck();
                } else {
                    llKpType.setVisibility(View.VISIBLE);
                    String kpType = billPageDataVo.getFKpType();
                    // Selects the radio button whose label equals the bill's invoice type; if no
                    // label matches, the previous choice stays.
                    if (rbKp1.getText().toString().equals(kpType)) {
                        rbKp1.setChecked(true);
                    } else if (rbKp2.getText().toString().equals(kpType)) {
                        rbKp2.setChecked(true);
                    } else if (rbKp3.getText().toString().equals(kpType)) {
                        rbKp3.setChecked(true);
                    }
                }
                // Runs after every header field is set, so that initPage sees the loaded customer
                // and branch.
                initPage();
            }
        });
    }

    //选择赠品的信息
    private OrderVo.PromotionPageData promotionPageData;


    /**
     * Most recent cart from the server. checkSubmitOrder reads its gift-handling mode, and the
     * gift request uses its totals.
     */
    private OrderVo orderVo;

    private void initPage(OrderVo orderVo) {
        // Stores the cart first, then redraws promotions, bill number, list and footer from it.
        this.orderVo = orderVo;
        //单品优惠
        getCartPromotion(orderVo.getFZpList());
        // Blank after "new", because billNo is cleared there.
        TextViewUtils.setText(tvBillNo, billNo);
        initData(orderVo.getFGoodsList());
        // The invoice-type buttons can only be changed while the list is empty; once lines exist
        // the type is fixed.
        for (int i = 0, size = llKpType.getChildCount(); i < size; i++) {
            View item = llKpType.getChildAt(i);
            item.setEnabled(listAdapter.getData().size() == 0);
        }
        // Scrolls back to the row last tapped, or to the top after a pull-to-refresh, and only
        // when that position still exists.
        if (currentPosition < listAdapter.getItemCount()) {
            rvList.scrollToPosition(currentPosition);
        }
        // The totals footer appears only when the cart has at least one line.
        if (orderVo.getFGoodsList().size() > 0) {
            llFoot.setVisibility(View.VISIBLE);
        } else {
            llFoot.setVisibility(View.GONE);
        }

        tvFoot1.setText(orderVo.getFSumAmount());
        // Shows the row count and the single-item count, for example "共3行,5个单品" for 3 rows holding
        // 5 items.
        tvFoot3.setText(String.format("共%s行,%s个单品", orderVo.getFCount(), orderVo.getFItemsCount()));
        // Quantity total and discount are shown only for bill types 2221 and 2222.
        boolean isLs = billType == 2222 || billType == 2221;
        tvFoot2.setVisibility(isLs ? View.VISIBLE : View.GONE);
        tvFoot4.setVisibility(isLs ? View.VISIBLE : View.GONE);
        if (isLs) {
            TextViewUtils.setText(tvFoot4, orderVo.getFSumYh(), "折扣：%s");
        }
        TextViewUtils.setText(tvFoot2, orderVo.getFSumQty());
    }

    @OnClick({
            R.id.iv_scan, R.id.iv_top_back, R.id.tv_customer, R.id.tv_customer_branch, R.id.ll_add,
            R.id.tv_stock, R.id.tv_top_more, R.id.tv_submit, R.id.iv_top_more, R.id.ll_promotion
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the promotion popup over the screen.
            case R.id.ll_promotion:
                showPromotionDia();
                break;
            case R.id.ll_add:
                // Opening the goods picker needs stock, customer, branch and invoice type to pass
                // check().
                if (check()) {
                    clickLlAdd();
                }
                break;
            case R.id.tv_submit:
                // checkSubmitOrder may open a dialog and then submit from its confirm button; in
                // that case it returns false, so submitOrder is not called twice.
                if (checkSubmitOrder()) {
                    submitOrder();
                }
                break;
            case R.id.iv_top_back:
                // Leaving asks for confirmation; isOrderChange is passed to the helper as the
                // condition for the unsaved-data warning.
                ViewHelper.showWarnDialog(isOrderChange, "数据未提交，是否现在退出？", mActivity, new
                        ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView tv) {
                                finish();
                            }
                        });
                break;
            case R.id.iv_scan:
                if (check()) {
                    // The scanner result comes back as request 1010 and goes to getGoodsForCode.
                    MipcaActivityCapture.action(mActivity, 1010);
                }
                break;
            case R.id.iv_top_more:
                // Photo ordering needs a stock when the page has a stock picker. Up to 5 images
                // are picked, and the result (1011) is passed to OrderScanAct.
                if (stockId == 0 && pageDataVo.getFStockRefClassID() != 0) {
                    toastFail("请" + pageDataVo.getFStockTip());
                    return;
                }
                Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 5);
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, 1011);
                break;

            case R.id.tv_top_more:
                clickTvTopMore();
                break;
            case R.id.tv_customer:
                // The customer cannot change when the page forbids it or once lines exist, because
                // lines are requested per customer.
                if (pageDataVo.getFDisEditOrga() == 1) {
                    toastFail("禁止修改");
                    return;
                }
                if (listAdapter.getData().size() > 0) {
                    toastFail("已选择商品，不可更换哦！");
                    return;
                }
                // For bill types 3309 and 3331 the picker also gets the current stock text.
                if (3309 == billType || 3331 == billType) {
                    FilesAct.action(pageDataVo.getFOrgaRefClassID(), billType, tvStock.getText().toString(), mActivity, 1002);
                } else {
                    FilesAct.action(pageDataVo.getFOrgaRefClassID(), billType, mActivity, 1002);
                }
                break;
            case R.id.tv_customer_branch:
                // The branch list depends on the customer already chosen; its result comes back as
                // 1003.
                CustomerBranchAct.action(customerId, mActivity, 1003);
                break;
            case R.id.tv_stock:
                if (pageDataVo.getFDisEditStock() == 1) {
                    toastFail("禁止修改");
                    return;
                }
                if (listAdapter.getData().size() > 0) {
                    toastFail("已选择商品，不可更换哦！");
                    return;
                }
                // For bill types 3309 and 3331 the stock picker also gets the current customer
                // text.
                if (3309 == billType || 3331 == billType) {
                    FilesAct.action(pageDataVo.getFStockRefClassID(), billType, tvCustomer.getText().toString(), mActivity, 1001);
                } else {
                    FilesAct.action(pageDataVo.getFStockRefClassID(), billType, mActivity, 1001);
                }
                break;
            default:
                break;
        }
    }

    protected void clickLlAdd() {
        // Overridable. The picker result (1111) is not read in onActResultOK; the new lines appear
        // through onResume's reload.
        GoodsAct.action(kpType, billType, stockId, customerId, customerBranchId, billId,0,"", mActivity, 1111);
    }

    protected void clickTvTopMore() {
        // Menu entries come from tools, built in initViewByAllowEdit, and are matched by their
        // exact label text, so both places must use the same strings.
        ViewHelper.showMenuDialog(tools, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = tools.get(position);
                if ("新建".equals(item)) {
                    // "新建" resets to a new bill at once, without clearing the server cart first.
                    doOrder(100);
                } else if ("前单".equals(item)) {
                    // Previous and next bill first clear the server cart for the current
                    // selection, then move through the unsaved-data warning.
                    clearOrder(-1);
                } else if ("后单".equals(item)) {
                    clearOrder(1);
                } else if ("作废".equals(item)) {
                    ViewHelper.showConfirmDialog(String.format("确定作废%s？", tvTopCenter.getText()), mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView tv) {
                            // handleBill codes used here: 1 void, 2 reuse, 3 delete, 4 approve, 5
                            // unapprove. Void and delete ask for confirmation first.
                            handleBill(1);
                        }
                    });
                } else if ("复用".equals(item)) {
                    handleBill(2);
                } else if ("删除".equals(item)) {
                    ViewHelper.showConfirmDialog(String.format("确定删除%s？", tvTopCenter.getText()), mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView tv) {
                            handleBill(3);
                        }
                    });
                } else if ("审核".equals(item)) {
                    handleBill(4);
                } else if ("反审核".equals(item)) {
                    handleBill(5);
                } else if ("打印&分享".equals(item)) {
                    PrintCloudAct.action(billId, billType, mActivity);
                } else if ("去收款".equals(item)) {
                    // The receivables screen gets the customer only when the bill has lines;
                    // otherwise it gets 0.
                    ReceivablesAct.action(listAdapter.getData().size() > 0 ? customerId : 0, "" + billId, mActivity);
                } else if ("清空".equals(item)) {
                    ViewHelper.showWarnDialog(isOrderChange, "数据未保存，是否现在清空？", mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView tv) {
                            // "清空" clears the server cart and shows an empty list, but keeps the
                            // bill id and header.
                            clearOrder(0);
                        }
                    });
                }
            }
        });
    }

    private void handleBill(final int handle) {
        // Applies one bill action on the server. Delete (3) resets to a new bill; every other
        // action redraws the status and reloads the bill. A sticky EventBusUtil(true) is posted in
        // every case for other screens.
        OkHttpHelper.request(Api.handleBill(billId, billType, handle), new NetCallBack<ResponseVo<BillPageDataVo.Status>>(this) {
            @Override
            public void doSuccess(ResponseVo<BillPageDataVo.Status> data) {
                if (handle == 3) {
                    clearOrder(100);
                } else {
                    initStatusView(data.getData());
                }
                if (handle != 3) {
                    initPageGoodsDataByOrder(0);
                }
                EventBus.getDefault().postSticky(new EventBusUtil(true));
            }
        });
    }

    private void initStatusView(BillPageDataVo.Status status) {
        // allowEdit is set before initViewByAllowEdit runs, because the menu and buttons depend on
        // it.
        allowEdit = status.getFAllowEdit();
        initViewByAllowEdit(status);
        ivStatus1.setVisibility(status.getFCheck1() == 1 ? View.VISIBLE : View.GONE);
        ivStatus2.setVisibility(status.getFCheck2() == 1 ? View.VISIBLE : View.GONE);
        ivStatus3.setVisibility(status.getFDel() == 1 ? View.VISIBLE : View.GONE);
        ivStatus4.setVisibility(status.getFSettle() == 1 ? View.VISIBLE : View.GONE);
        ivStatus5.setVisibility(status.getFRk() == 1 ? View.VISIBLE : View.GONE);
        ivStatus6.setVisibility(status.getFCk() == 1 ? View.VISIBLE : View.GONE);
        ivStatus7.setVisibility(status.getFPrint() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Labels of the toolbox menu; rebuilt by each call to initViewByAllowEdit and saved with the
     * instance state.
     */
    private ArrayList<String> tools;

    protected void initViewByAllowEdit(BillPageDataVo.Status status) {
        boolean isNotVoided = true;
        // A null status, used for new bills, counts as not voided.
        if (status != null) {
            isNotVoided = status.getFDel() != 1;
        }
        // Example: a saved, voided, editable bill of type 2222 with FSkMenuVisible 1 gets 新建, 前单,
        // 后单, 审核, 反审核, 复用, 删除, 清空. Void, print and collect are left out because it is voided.
        tools = new ArrayList<>();
        tools.add("新建");
        tools.add("前单");
        tools.add("后单");
        if (billId != 0) {
            tools.add("审核");
            tools.add("反审核");
            if (isNotVoided) {
                tools.add("作废");
            }
            tools.add("复用");
            tools.add("删除");
            if (isNotVoided) {
                tools.add("打印&分享");
            }
        }
        if ((2222 == billType || 2224 == billType) && pageDataVo.getFSkMenuVisible() == 1 && isNotVoided) {
            tools.add("去收款");
        }
        if (allowEdit == 1) {
            tools.add("清空");
        }
        // The photo-order, add and submit buttons are shown only while allowEdit is 1.
        ivTopMore.setVisibility(allowEdit == 1 ? View.VISIBLE : View.GONE);
        llAdd.setVisibility(allowEdit == 1 ? View.VISIBLE : View.GONE);
        tvSubmit.setVisibility(allowEdit == 1 ? View.VISIBLE : View.GONE);
    }


    protected void clearOrder(final int handle) {
        // Clears the remembered scans, then the server cart for the current ids, and only after
        // the server answers runs doOrder with the same handle.
        qrCodeList.clear();
        OkHttpHelper.request(Api.clearOrderGoods(customerId, customerBranchId, billId, billType), new NetCallBack<ResponseVo>() {
            @Override
            public void doSuccess(ResponseVo data) {
                doOrder(handle);
            }
        });
    }

    private void doOrder(int handle) {
        // Hides the customer balance tip for every handle.
        tvTips.setVisibility(View.GONE);
        tvTips.setText(null);
        switch (handle) {
            case -1:
                getOrderId(-1);
                break;
            case 0:
                // handle 0 empties the view but keeps the bill id. The bill is marked changed, so
                // leaving will warn.
                isOrderChange = true;
                initPage(new OrderVo());
                TextViewUtils.setText(tvRemarks, "");
                ivStatus1.setVisibility(View.GONE);
                ivStatus2.setVisibility(View.GONE);
                ivStatus3.setVisibility(View.GONE);
                ivStatus4.setVisibility(View.GONE);
                ivStatus5.setVisibility(View.GONE);
                ivStatus6.setVisibility(View.GONE);
                ivStatus7.setVisibility(View.GONE);
                break;
            case 1:
                getOrderId(1);
                break;
            case 100:
                // handle 100 starts a fresh bill: id, number and edit state are reset, the menu is
                // rebuilt, and the page defaults are reapplied with isClear true, so the customer
                // also returns to its default.
                billNo = "";
                billId = 0;
                allowEdit = 1;
                isOrderChange = false;
                initViewByAllowEdit(null);
                initPageData(true);
                initPage(new OrderVo());
                TextViewUtils.setText(tvRemarks, "");
                ivStatus1.setVisibility(View.GONE);
                ivStatus2.setVisibility(View.GONE);
                ivStatus3.setVisibility(View.GONE);
                ivStatus4.setVisibility(View.GONE);
                ivStatus5.setVisibility(View.GONE);
                ivStatus6.setVisibility(View.GONE);
                ivStatus7.setVisibility(View.GONE);
                break;
            default:
        }
    }

    protected void initPageData() {
        // Loads the settings for this bill type. When the screen was opened from a visit, they are
        // patched with the passed customer and branch so the defaults applied next keep them.
        OkHttpHelper.request(Api.getOrderPageData(billType), new NetCallBack<ResponseVo<PageDataVo>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<PageDataVo> data) {
                pageDataVo = data.getData();
                if (!TextUtils.isEmpty(orderVisitId)) {
                    if (customerId != 0) {
                        pageDataVo.setFOrgaInitID(customerId);
                        if (!TextUtils.isEmpty(customerName)) {
                            pageDataVo.setFOrgaInitText(customerName);
                        }
                    }
                    if (customerBranchId != 0) {
                        pageDataVo.setFOrgaBranchInitID(customerBranchId);
                        if (!TextUtils.isEmpty(customerBranchName)) {
                            pageDataVo.setFOrgaBranchInitText(customerBranchName);
                        }

                    }
                }


                // Builds the menu and the header from the settings before any bill or lines are
                // loaded.
                initViewByAllowEdit(null);
                initPageData(false);
                // In edit mode the bill id and copy flag come from the intent; otherwise the lines
                // of the current selection are fetched.
                if (isEdit) {
                    billId = getIntent().getIntExtra("billId", 0);
                    int isCopy = getIntent().getIntExtra("isCopy", 0);
                    initPageGoodsDataByOrder(isCopy);
                } else {
                    initPage();
                }
            }
        });
    }

    protected void initPageData(boolean isClear) {
        // Applies the page defaults to the header. The stock row is hidden when the page has no
        // stock picker, and the customer row gets extra padding in that case.
        flHead.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(pageDataVo.getFTrantypeName())) {
            tvTopCenter.setText(pageDataVo.getFTrantypeName());
        }
        tvStock.setText(pageDataVo.getFStockInitText());
        tvStock.setHint(pageDataVo.getFStockTip());
        tvStock.setVisibility(pageDataVo.getFStockRefClassID() == 0 ? View.GONE : View.VISIBLE);
        if (pageDataVo.getFStockRefClassID() == 0) {
            tvCustomer.setPadding(0, DimenUtils.dp2px(10), 0, DimenUtils.dp2px(10));
        }
        // The customer text is replaced only when empty or when clearing, so a name passed at
        // launch survives.
        if (TextUtils.isEmpty(tvCustomer.getText()) || isClear) {
            tvCustomer.setText(pageDataVo.getFOrgaInitText());
        }
        tvCustomer.setHint(pageDataVo.getFOrgaTip());
        tvStock.setClickable(!(pageDataVo.getFDisEditStock() == 1));
        tvCustomer.setClickable(!(pageDataVo.getFDisEditOrga() == 1));
        TextViewUtils.setText(tvCustomerBranch, pageDataVo.getFOrgaBranchInitText());
        tvCustomerBranch.setHint(pageDataVo.getFOrgaBranchTip());
        // Stock and branch always return to the page defaults, while customerId changes only when
        // it is 0 or when clearing. Example: launched with customer 12 and a default of 7, it
        // stays 12 until "new" sets 7.
        stockId = pageDataVo.getFStockInitID();
        if (customerId == 0 || isClear) {
            customerId = pageDataVo.getFOrgaInitID();
        }
        customerBranchId = pageDataVo.getFOrgaBranchInitID();


    }

    protected void actionGoodsDetails(final OrderVo.Data data, final int currentPosition) {
        // Custom-order rows go to the custom-entry screen only when the account parameter is also
        // "定制下单"; both screens get the row key and position so they edit this line.
        if ("定制下单".equals(data.getFPp()) && "定制下单".equals(Q3AcctSysDefValue)) {
            //定制商品进入定制录入页
            AddAct.action(kpType, currentPosition, stockId, data.getFItemID(), data.getFName(),
                    data.getFImageUrl(), data.getFMemo(), billId, customerId, customerBranchId, billType, data.getFRowKey(), 1, mActivity);
        } else {
            GoodsDetailsAct.action(data.getFItemID(), billType, stockId, customerId, customerBranchId, currentPosition, data.getFRowKey(), billId, mActivity);
        }
    }


    //其他条件检查
    protected boolean check() {
        // Checked in order: stock (only with a stock picker), customer and branch (only while
        // their rows are visible), invoice type (only while its group is visible). The first
        // failure shows "请" plus the page's tip and returns false.
        if (stockId == 0 && pageDataVo.getFStockRefClassID() != 0) {
            toastFail("请" + pageDataVo.getFStockTip());
            return false;
        }
        if (customerId == 0 && tvCustomer.getVisibility() == View.VISIBLE) {
            toastFail("请" + pageDataVo.getFOrgaTip());
            return false;
        }
        if (customerBranchId == 0 && tvCustomerBranch.getVisibility() == View.VISIBLE) {
            toastFail("请" + pageDataVo.getFOrgaBranchTip());
            return false;
        }
        if (llKpType.getVisibility() == View.VISIBLE && TextUtils.isEmpty(kpType)) {
            toastFail("请先选择开票类型！");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // When a saved bill was loaded, a cart clear is sent for the current customer and branch
        // with bill id 0 before the activity is torn down; the reply is ignored.
        if (billId > 0) {
            OkHttpHelper.request(Api.clearOrderGoods(customerId, customerBranchId, 0, billType), new NetCallBack<ResponseVo>() {
                @Override
                public void doSuccess(ResponseVo data) {
                }
            });
        }
        super.onDestroy();
    }

    /**
     * 检查是否需要提交
     **/
    protected boolean checkSubmitOrder() {
        // Gift mode 1 lets the bill submit without checking gifts.
        if (orderVo.getFZpHandle() == 1) {
            //不在此处校验赠品
            return true;
        }
        // With no promotions there is nothing to check.
        List<OrderVo.CartPromotionVo> fZpList = promotionPageData.getFZpList();
        if (fZpList == null || fZpList.size() <= 0) {
            return true;
        }
        for (int i = 0; i < fZpList.size(); i++) {
            OrderVo.CartPromotionVo cartPromotionVo = fZpList.get(i);
            // A promotion counts as unfinished when it allows choosing gifts, its maximum is above
            // 0, and it is not marked fully chosen; the first such one decides the result.
            if (cartPromotionVo.getFAllowSelZp() == 1 //允许选择赠品
                    && cartPromotionVo.getFMaxZsQty().doubleValue() > 0 //允许选的总数大于0
                    && !cartPromotionVo.isAll()
            ) {
                //赠品未选满，根据handle来提示
                if (orderVo.getFZpHandle() == 2) {
                    // Mode 2 lets the user submit anyway or go back to the promotion popup.
                    ViewHelper.showWarnDialog("您未选择赠品，是否现在提交？", mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView tv) {
                            submitOrder();
                        }

                        @Override
                        public void cancel(TextView tv) {
                            showPromotionDia();
                        }
                    });
                } else if (orderVo.getFZpHandle() == 3) {
                    toastFail("请先选择赠品，再进行结算！");
                    showPromotionDia();
                }
                // For any unfinished promotion this returns false, including in modes other than 2
                // and 3, where no prompt is shown.
                return false;
            }
        }
        return true;
    }

    protected void submitOrder() {
        // Closes the promotion popup so it does not stay over the submit flow.
        if (promotionPop != null && promotionPop.isShowing()) {
            promotionPop.dismiss();
        }
        // Server pre-check before saving: FValue1 "1" blocks the save and shows FValue2, and
        // confirming it reloads the lines. "2" asks the user, where cancel reloads and confirm
        // submits. Any other value submits at once.
        OkHttpHelper.request(Api.saveBillCheck(customerId, customerBranchId, billType, billId), new NetCallBack<ResponseVo<ValueVo>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<ValueVo> data) {
                if ("1".equals(data.getData().getFValue1())) {
                    ViewHelper.showConfirmDialog(data.getData().getFValue2(), false, mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView tv) {
                            initPage();
                        }
                    });
                } else if ("2".equals(data.getData().getFValue1())) {
                    ViewHelper.showConfirmDialog(data.getData().getFValue2(), mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void cancel(TextView tv) {
                            initPage();
                        }

                        @Override
                        public void confirm(TextView tv) {
                            submit();
                        }
                    });
                } else {
                    submit();
                }
            }

            // Collects every chosen gift and coupon across all promotions into two flat lists,
            // then opens SubmitAct (result 1004) with them as JSON.
            private void submit() {
                List<OrderVo.CartPromotionGoodsVo> cartPromotionGoodsVoList = new ArrayList<>();
                List<OrderVo.CartPromotionCouponVo> couponList = new ArrayList<>();
                // Uses the promotion data kept from the last cart load.
                List<OrderVo.CartPromotionVo> fZpList = promotionPageData.getFZpList();
                for (int i = 0; i < fZpList.size(); i++) {
                    List<OrderVo.CartPromotionGoodsVo> list = fZpList.get(i).getFZpList();
                    if (list != null && list.size() > 0) {
                        cartPromotionGoodsVoList.addAll(list);
                    }
                    List<OrderVo.CartPromotionCouponVo> coupons = fZpList.get(i).getFCouponList();

                    if (coupons != null && coupons.size() > 0) {
                        couponList.addAll(coupons);
                    }
                }
                // Gifts are serialised with the field-excluding Gson and coupons with the normal
                // one. The input values are looked up under stock + customer + billId.
                SubmitAct.action(kpType, billId, billType, customerId, stockId, customerBranchId,
                        promotionPageData.getFOddMent(),
                        //赠品信息
                        GsonUtils.getGsonExcludeFields().toJson(cartPromotionGoodsVoList),
                        GsonUtils.getInstance().toJson(couponList),
                        //单据信息
                        submitMap.get(stockId + "" + customerId + "" + billId), mActivity, 1004
                );
            }
        });
    }


    @Override
    protected boolean isTipBack() {
        // The base class warns on back only when there are unsaved changes and the list is not
        // empty.
        return isOrderChange && listAdapter.getData().size() > 0;
    }

    public void getGoodsForCode(final String qrCode) {
        // Only 18-character codes are remembered. A repeat asks for confirmation and, if
        // confirmed, is looked up again without being added a second time. Codes of any other
        // length go straight to the lookup.
        if (qrCode.length() == 18) {
            for (int i = 0; i < qrCodeList.size(); i++) {
                if (qrCodeList.get(i).equals(qrCode)) {
                    ViewHelper.showConfirmDialog("该条码已经扫描过，是否继续添加？", mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView tv) {
                            getGoodsByCode(qrCode);
                        }
                    });
                    return;
                }
            }
            qrCodeList.add(qrCode);
        }
        getGoodsByCode(qrCode);
    }

    /**
     * Menu shown when a scan matches several goods; while it is on screen, new scans are ignored.
     */
    protected Dialog dialog;

    /**
     * Looks up a scanned code and plays an error tone on a failed reply, an error or a network
     * failure.
     */
    private void getGoodsByCode(final String barCode) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        OkHttpHelper.request(Api.getGoodsScanBarCode(billType, customerId, customerBranchId, stockId, barCode),
                new NetCallBack<ResponseVo<List<GoodsVo>>>() {
                    @Override
                    public void doFail(ResponseVo<List<GoodsVo>> data) {
                        super.doFail(data);
                        SoundUtils.playErrorTips();
                    }

                    @Override
                    public void doError(Exception e) {
                        super.doError(e);
                        SoundUtils.playErrorTips();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        super.onFailure(request, e);
                        SoundUtils.playErrorTips();
                    }

                    @Override
                    public void doSuccess(final ResponseVo<List<GoodsVo>> data) {
                        // No match plays the first success tone and reloads the lines. One match
                        // opens its details with position -1 and the returned row id. Several
                        // matches show a name menu, and the chosen item opens the same way.
                        if (data.getData() != null) {
                            if (data.getData().size() == 0) {
                                SoundUtils.playRightTips1();
                                initPage();
                            } else if (data.getData().size() == 1) {
                                SoundUtils.playRightTips();
                                GoodsVo goodsVo = data.getData().get(0);
                                // The item id arrives as text and is parsed to an int for the
                                // details screen.
                                GoodsDetailsAct.action(Integer.parseInt(goodsVo.getFItemID()), billType, stockId,
                                        customerId, customerBranchId, -1, goodsVo.getFRowID(), billId, mActivity);
                            } else {
                                SoundUtils.playRightTips();
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < data.getData().size(); i++) {
                                    list.add(data.getData().get(i).getFItemName());
                                }
                                OrderAct.this.dialog = ViewHelper.showMenuDialog(list, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        GoodsVo vo = data.getData().get(position);
                                        GoodsDetailsAct.action(Integer.parseInt(vo.getFItemID()), billType, stockId,
                                                customerId, customerBranchId, -1, vo.getFRowID(), billId, mActivity);
                                    }
                                });
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        // Request codes: 1001 stock, 1002 customer, 1003 branch, 1004 submit result, 1010 scanner,
        // 1011 chosen photos, 1012 customer found by photo ordering.
        switch (requestCode) {
            case 1001:
                FilesVo filesVo = (FilesVo) data.getSerializableExtra("object");
                tvStock.setText(filesVo.getFName());
                stockId = filesVo.getFItemID();
                break;
            case 1010:
                String value = data.getStringExtra("value");
                getGoodsForCode(value);
                break;
            case 1011:
                ArrayList<String> select_result = data.getStringArrayListExtra("select_result");
                // The chosen images go on to the photo-order screen, whose result comes back as
                // 1012.
                OrderScanAct.action(billType, stockId, pageDataVo.getFTrantypeName(), select_result, mActivity, 1012);
                break;
            case 1012:
                int scanCustomerId = data.getIntExtra("OrgaId", 0);
                String scanCustomerName = data.getStringExtra("OrgaName");
                initCustomer(scanCustomerName, scanCustomerId);
                break;
            case 1003:
                ValueVo valueVo = data.getParcelableExtra("object");
                tvCustomerBranch.setText(valueVo.getFValue2());
                // The branch id arrives as text in FValue1 and its name in FValue2.
                customerBranchId = Integer.parseInt(valueVo.getFValue1());
                break;
            case 1002:
                FilesVo cusObj = (FilesVo) data.getSerializableExtra("object");
                initCustomer(cusObj.getFName(), cusObj.getFItemID());
                break;
            case 1004:
                // These locals hide the fields, so the key below uses the stock and customer
                // returned by SubmitAct.
                int stockId = data.getIntExtra("stockId", 0);
                int customerId = data.getIntExtra("customerId", 0);
                PrintVo printVo = (PrintVo) data.getSerializableExtra("PrintVo");
                List<BillPageDataVo.Submit> submitList = (List<BillPageDataVo.Submit>) data.getSerializableExtra("submitList");
                // Stores the submitted values under stock + customer + billId + trantype.
                submitMap.put(stockId + "" + customerId + "" + billId + "" + printVo.getFTrantype(), submitList);
                // An FInterID other than -1 means the bill was saved. Its id goes to orderVisit,
                // and the screen resets to a new bill, after the print screen when printing is
                // needed. Without printing it also closes when isBack is set.
                if (printVo.getFInterID() != -1) {
                    billId = 0;
                    orderVisit("" + printVo.getFInterID());
                    if (printVo.getFNeedPrint() == 0) {
                        clearOrder(100);
                        toastSuccess("保存成功");
                        if (isBack) {
                            finish();
                        }
                    } else {
                        PrintCloudAct.action(printVo.getFInterID(), printVo.getFTrantype(), mActivity);
                        clearOrder(100);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void initCustomer(String cusName, int cusId) {
        // Changing the customer always clears the branch.
        tvCustomer.setText(cusName);
        customerId = cusId;
        tvCustomerBranch.setText(null);
        customerBranchId = 0;
        // Only these bill types fetch customer info here; for the others, onResume's reload picks
        // up the new customer.
        if (billType == 2220
                || billType == 2221
                || billType == 2222
                || billType == 2224
                || billType == 3308
        ) {
            // Blocks onResume's reload until the customer info arrives and initPage is called
            // below.
            notCanRefresh = true;
            OkHttpHelper.request(Api.getOrgaInfo(cusId, billType), new NetCallBack<ResponseVo<OrderVo.Customer>>() {
                @Override
                public void doSuccess(ResponseVo<OrderVo.Customer> data) {
                    //开票类型(未启用和空隐藏)
                    String kptype = data.getData().getKptype();
                    // Same invoice-type rule as for a loaded bill: hidden and cleared for "未启用" or
                    // empty, otherwise the radio button with the matching label is checked.
                    if ("未启用".equals(kptype) || TextUtils.isEmpty(kptype)) {
                        llKpType.setVisibility(View.GONE);
                        llKpType.clearCheck();
                    } else {
                        llKpType.setVisibility(View.VISIBLE);
                        if (rbKp1.getText().toString().equals(kptype)) {
                            rbKp1.setChecked(true);
                        } else if (rbKp2.getText().toString().equals(kptype)) {
                            rbKp2.setChecked(true);
                        } else if (rbKp3.getText().toString().equals(kptype)) {
                            rbKp3.setChecked(true);
                        }
                    }

                    TextViewUtils.setText(tvRemarks, data.getData().getFValue2());
                    // FValue1 0 means the customer has no branches, so the branch row is hidden
                    // and check() no longer requires one.
                    tvCustomerBranch.setVisibility(data.getData().getFValue1() == 0 ? View.GONE : View.VISIBLE);
                    notCanRefresh = false;
                    tvTips.setVisibility(View.VISIBLE);
                    // Shows whichever of the outstanding balance and the credit balance are
                    // present, for example "前欠：120     信用余额：300", and hides the tip when both are
                    // empty.
                    if (!TextUtils.isEmpty(data.getData().getQkBal()) && !TextUtils.isEmpty(data.getData().getXybal())) {
                        tvTips.setText(String.format("前欠：%s     信用余额：%s", data.getData().getQkBal(), data.getData().getXybal()));
                    } else if (!TextUtils.isEmpty(data.getData().getQkBal())) {
                        tvTips.setText(String.format("前欠：%s", data.getData().getQkBal()));
                    } else if (!TextUtils.isEmpty(data.getData().getXybal())) {
                        tvTips.setText(String.format("信用余额：%s", data.getData().getXybal()));
                    } else {
                        tvTips.setVisibility(View.GONE);
                    }

                    initPage();
                }
            });
        }

    }

    public void onEventMainThread(EventBase event) {
        // Code 1002 reloads at once and sets notCanRefresh, so the next onResume does not reload
        // again.
        if (event.getCode() == 1002) {
            notCanRefresh = true;
            initPage();
        }
    }

    private void orderVisit(String interId) {
        // Only bills started from a visit are linked.
        if (TextUtils.isEmpty(orderVisitId)) {
            return;
        }
        // Links the saved bill's id to the visit through a separate HTTP client. Success posts a
        // sticky EventBusUtil(true); errors are only printed.
        OkHttpClientManager.getAsyn(UserModel.getUser().getHttpUrl() + FiledAPI.bindId(UserModel.getUser().getYdhid(),
                orderVisitId, interId, billType + ""), new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean response) {
                EventBus.getDefault().postSticky(new EventBusUtil(true));
            }
        });
    }

    //检查单品优惠，并赋初值
    private void getCartPromotion(OrderVo.PromotionPageData promotionPageData) {
        // Stored even when empty, because checkSubmitOrder and the popup read it later; the bar is
        // hidden when there are no promotions.
        this.promotionPageData = promotionPageData;
        //1、先控制单品优惠的显示，隐藏(有数据-显示)
        if (promotionPageData.getFZpList() == null || promotionPageData.getFZpList().size() <= 0) {
            llPromotion.setVisibility(View.GONE);
            return;
        }
        // The bar's check mark starts as set.
        llPromotion.setVisibility(View.VISIBLE);
        //赠品部分的赋值
        List<OrderVo.CartPromotionVo> fZpList = promotionPageData.getFZpList();
        if (fZpList != null && fZpList.size() > 0) {
            //有未选满的赠品时不勾选
            for (int i = 0; i < fZpList.size(); i++) {
                OrderVo.CartPromotionVo vo = fZpList.get(i);
                // The loop stops at the first unfinished promotion. Example: with three promotions
                // where only the second is unfinished, the first pass sets the mark and the second
                // clears it and stops.
                if (
                        vo.getFAllowSelZp() == 1 //允许选择赠品
                                && vo.getFMaxZsQty().doubleValue() > 0 //允许选的总数大于0
                                && !vo.isAll()
                ) {
                    ivPromotionGet.setSelected(false);
                    break;
                } else {
                    //设置优惠全部勾选
                    ivPromotionGet.setSelected(true);
                }
            }
        }
        //设置个数
        tvPromotionAmount.setText(promotionPageData.getFZpList().size() + "");
    }

    private void showPromotionDia() {
        // Built once and then shown at the top of the screen; each show reloads its list from
        // promotionPageData.
        if (promotionPop == null) {
            promotionPop = new PromotionPop();
        }
        promotionPop.show(llPromotion);
    }

    /**
     * Dialog for choosing gift quantities within one promotion's maximum from the candidates list.
     * Each quantity is written onto its list item. Confirm keeps the items above 0 as the
     * promotion's chosen gifts.
     */
    private void showPromotionGoodsDia(final int position, final List<OrderVo.CartPromotionGoodsVo> list, final OrderVo.CartPromotionVo cartPromotionVo, final CartPromotionAdapter cartPromotionAdapter) {
        View view = View.inflate(this, R.layout.dia_cart_promotion_goods, null);
        final TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.list_view);
        listView.setLayoutManager(new GridLayoutManager(this, 1));
        ImageView ivConfirm = view.findViewById(R.id.iv_confirm);
        BaseAdapter<OrderVo.CartPromotionGoodsVo> adapter = new BaseAdapter<OrderVo.CartPromotionGoodsVo>(R.layout.item_cart_promotion_goods) {
            @Override
            protected void convert(BaseMyViewHolder holder, final OrderVo.CartPromotionGoodsVo item) {

                ConstraintLayout clSelect = holder.getView(R.id.cl_select);
                ImageView ivImg = holder.getView(R.id.iv_img);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvPrice = holder.getView(R.id.tv_price);
                LinearLayout llAmount = holder.getView(R.id.ll_amount);
                final ImageView ibSubtraction = holder.getView(R.id.ib_subtraction);
                final EditText etAmount = holder.getView(R.id.et_amount);
                ImageView ibAddition = holder.getView(R.id.ib_addition);
                ImageView ivStatus = holder.getView(R.id.iv_status);
                TextViewUtils.setTextViewCenterLine(tvPrice);
                //库存数量
                double stockCount =
                        BigDecimalUtils.string2BigDecimal0(item.getFStockQty()).doubleValue();
                // Items with no stock show the status icon and block the quantity controls.
                if (stockCount == 0) {
                    ivStatus.setVisibility(View.VISIBLE);
                    ibSubtraction.setEnabled(false);
                    ibAddition.setEnabled(false);
                    etAmount.setEnabled(false);
                } else {
                    ivStatus.setVisibility(View.GONE);
                    ibSubtraction.setEnabled(true);
                    ibAddition.setEnabled(true);
                    etAmount.setEnabled(true);
                }
                clSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping a selected item with an empty quantity unselects it; with a
                        // quantity it stays selected and focuses the input; an unselected item
                        // becomes selected.
                        if (v.isSelected()) {
                            if (TextUtils.isEmpty(etAmount.getText().toString().trim())) {
                                v.setSelected(!v.isSelected());
                            }
                            etAmount.requestFocus();
                        } else {
                            v.setSelected(!v.isSelected());
                        }
                    }
                });
                //图片
                ImgLoad.loadImg(item.getFImageUrl(), ivImg, R.mipmap.ic_files_default);
                tvPrice.setText("¥" + item.getFPrice() + item.getFUnit());
                tvName.setText(item.getFName());
                // Recycled views keep their old watcher in a tag keyed by et_amount. It is removed
                // first so an earlier item is not updated by edits to this one.
                Object oldWatcher = etAmount.getTag(R.id.et_amount);
                if (oldWatcher instanceof TextWatcher) {
                    etAmount.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher watcher = new TextWatcher() {
                    // Set just before the watcher's own setText(null) on negative stock, so the
                    // callback that causes is skipped.
                    private boolean flag;

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (flag) {
                            flag = false;
                            return;
                        }
                        // Empty or "." counts as 0 with the minus button off. Zero or below clears
                        // the field, which calls the watcher again with "" and stores 0.
                        String str = s.toString();
                        //如果是这几种情况,最少选择一件商品,所以-按钮不可用
                        if (TextUtils.isEmpty(str) | ".".equals(str)) {
                            ibSubtraction.setEnabled(false);
                            str = "0";
                        } else {
                            if (new BigDecimal(str).compareTo(new BigDecimal(0)) <= 0) {
                                etAmount.setText(null);
                                ibSubtraction.setEnabled(false);
                                return;
                            } else {
                                ibSubtraction.setEnabled(true);
                            }

                        }
                        //库存量
                        BigDecimal stockQty = BigDecimalUtils.string2BigDecimal0(item.getFStockQty());
                        // With negative stock the field is cleared without storing a quantity.
                        if (stockQty.doubleValue() < 0) {
                            //正常情况下应该是>0<最大值
                            flag = true;
                            etAmount.setText(null);
                            return;
                        }
                        //超出库存
                        if (new BigDecimal(str).compareTo(stockQty) > 0) {
                            // Writing the capped value calls the watcher again, which then stores
                            // the stock quantity.
                            toastFail("库存不足");
                            etAmount.setText(stockQty.toPlainString());
                            return;
                        }
                        //计算已选择赠品数量
                        BigDecimal alreadyQty = new BigDecimal(0);
                        // Adds up the quantities of the other items. It indexes getData() and list
                        // in step, which relies on them holding the same items in the same order.
                        for (int i = 0; i < list.size(); i++) {
                            if (getData().get(i) == item) {
                                continue;
                            }
                            alreadyQty = alreadyQty.add(list.get(i).getFQty());
                        }
                        //最大可选数
                        String max = cartPromotionVo.getFMaxZsQty()
                                .subtract(alreadyQty)
                                .toString();
                        //超出最大赠品数
                        if (new BigDecimal(str).compareTo(new BigDecimal(max)) > 0) {
                            // Example: maximum 5 with 3 already on other items and 4 typed; max is
                            // "2", the field is reset to 2, the watcher runs again, and the title
                            // becomes "领取赠品（5/5）".
                            toastFail("已超出最大赠品数");
                            etAmount.setText(max);
                            return;
                        }
                        //重新赋值
                        item.setFQty(str);
                        // The running total is also kept in the title's tag as a double, for the
                        // confirm button.
                        tvTitle.setText(String.format("领取赠品（%s/%s）", alreadyQty.add(item.getFQty()).toPlainString(), cartPromotionVo.getFMaxZsQty().toPlainString()));
                        tvTitle.setTag(alreadyQty.add(item.getFQty()).doubleValue());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Keeps the cursor at the end after each change.
                        etAmount.setSelection(etAmount.getText().length());
                    }
                };
                etAmount.addTextChangedListener(watcher);
                etAmount.setTag(R.id.et_amount, watcher);

                //列表赋值之前已领取的 部分赠品信息
                if (cartPromotionVo.getFZpList() != null && cartPromotionVo.getFZpList().size() > 0) {
                    // Prefills quantities from gifts chosen before, matched by item id, when their
                    // quantity is above 0.
                    for (int i = 0; i < cartPromotionVo.getFZpList().size(); i++) {
                        OrderVo.CartPromotionGoodsVo vo = cartPromotionVo.getFZpList().get(i);
                        if (vo.getFItemID() == item.getFItemID()) {
                            if (vo.getFQty().doubleValue() > 0) {
                                item.setFQty(vo.getFQtyStr());
                            }
                        }
                    }
                }
                // Setting the text runs the watcher, so the starting value is checked against
                // stock and the maximum too.
                etAmount.setText(item.getFQty().toPlainString());
                ibSubtraction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etAmount.requestFocus();
                        // Parses the current text, relying on the minus button being off while the
                        // field is empty.
                        etAmount.setText(new BigDecimal(etAmount.getText().toString().trim()).subtract(new BigDecimal(1)).toString());
                    }
                });
                ibAddition.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etAmount.requestFocus();
                        // Plus treats an empty field as 0.
                        String str = etAmount.getText().toString().trim();
                        if (TextUtils.isEmpty(str)) {
                            str = "0";
                        }
                        etAmount.setText(new BigDecimal(str).add(new BigDecimal(1)).toString());
                    }
                });

            }
        };
        adapter.bindToRecyclerView(listView);
        adapter.setNewData(list);
        // An empty AlertDialog is shown first and its window then gets the custom view.
        final Dialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.show();
        ivConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<OrderVo.CartPromotionGoodsVo> chosenGifts = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Only items with a quantity above 0 are kept as chosen gifts.
                    if (list.get(i).getFQty().doubleValue() > 0) {
                        chosenGifts.add(list.get(i));
                    }
                }
                cartPromotionVo.setFZpList(chosenGifts);
                cartPromotionAdapter.notifyItemChanged(position);
                Object claimTag = tvTitle.getTag();
                // The tag stays null when no quantity was ever typed, which counts as 0 chosen.
                double claimQty = claimTag == null ? 0 : (double) claimTag;
                //设置全部勾选
                cartPromotionVo.setAll(claimQty == cartPromotionVo.getFMaxZsQty().doubleValue());
                dialog.dismiss();
            }
        });
        Window win = dialog.getWindow();
        win.setContentView(view);
        // Clearing these flags lets the EditText in the custom view get focus and the soft
        // keyboard.
        win.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams params = win.getAttributes();
        // Sized to 95% of the screen width with a transparent background.
        win.setLayout((int) (ScreenUtils.getScreenWidth() * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setAttributes(params);
    }

    /**
     * 单品优惠的弹框
     */
    public class PromotionPop extends PopupWindow {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.rv_promotion)
        RecyclerView rvPromotion;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        private CartPromotionAdapter cartPromotionAdapter;

        /**
         * Shown at the window's origin; the list is refreshed each time so it matches the latest
         * cart.
         */
        public void show(View view) {
            showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
            cartPromotionAdapter.setNewData(promotionPageData.getFZpList());
        }


        @OnClick({R.id.iv_close})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_close:
                    dismiss();
                    break;
            }
        }

        public PromotionPop() {
            // Full width, and as tall as the bottom of the promotion bar. It is not focusable, and
            // a tap on its background dismisses it.
            View inflate = View.inflate(mActivity, R.layout.dia_cart_promotion, null);
            setContentView(inflate);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(llPromotion.getBottom());
            this.setFocusable(false);
            ButterKnife.bind(this, getContentView());
            //1.background点击dismiss
            getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            rvPromotion.setLayoutManager(new LinearLayoutManager(mActivity));
            cartPromotionAdapter = new CartPromotionAdapter(true);
            // Adds an empty footer to the list.
            cartPromotionAdapter.addFootEmpty(mActivity);

            cartPromotionAdapter.bindToRecyclerView(rvPromotion);

            /*
            dialog领取是在adapter中,只需要和当前的adapter数据交互即可
             */
            cartPromotionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    switch (view.getId()) {
                        case R.id.tv_gift:
                            final OrderVo.CartPromotionVo cartPromotionVo = cartPromotionAdapter.getItem(position);
                            // Requests the gifts this promotion can offer using the customer,
                            // group, cart totals and promotion row key, then opens the quantity
                            // dialog for that row.
                            OkHttpHelper.request(Api.getcxbillzp(customerId, cartPromotionVo.getFGroupID(), 1,
                                    orderVo.getFSumAmountV(), orderVo.getFSumBzkAmountV(), cartPromotionVo.getFZpRowKey()),
                                    new NetCallBack<ResponseVo<List<OrderVo.CartPromotionGoodsVo>>>(mActivity) {
                                        @Override
                                        public void doSuccess(ResponseVo<List<OrderVo.CartPromotionGoodsVo>> data) {
                                            //可领取的商品列表
                                            final List<OrderVo.CartPromotionGoodsVo> list = data.getData();
                                            showPromotionGoodsDia(position, list, cartPromotionVo, cartPromotionAdapter);
                                        }
                                    });
                            break;
                    }
                }
            });
            //关闭时刷新赠品勾选状态
            this.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On close, recomputes the bar's check mark with the same rule as
                    // getCartPromotion, so choices made in the dialog show at once.
                    List<OrderVo.CartPromotionVo> fZpList = promotionPageData.getFZpList();
                    if (fZpList == null || fZpList.size() <= 0) {
                        return;
                    }
                    for (int i = 0; i < fZpList.size(); i++) {
                        OrderVo.CartPromotionVo cartPromotionVo = fZpList.get(i);
                        if (cartPromotionVo.getFAllowSelZp() == 1 //允许选择赠品
                                && cartPromotionVo.getFMaxZsQty().doubleValue() > 0 //允许选的总数大于0
                                && !cartPromotionVo.isAll()) {
                            ivPromotionGet.setSelected(false);
                            break;
                        } else {
                            //设置优惠全部勾选
                            ivPromotionGet.setSelected(true);
                        }
                    }

                }
            });
        }

    }


}
