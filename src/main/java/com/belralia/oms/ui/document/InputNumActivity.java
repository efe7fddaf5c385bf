/*
 * Activity screen that collects quantity, unit price, discount rate, gift flag and attribute
 * choices for one product line of a document, then posts the line to the server. goActivity packs
 * the extras, and onCreate/initView reads them, wires listeners and calls getProductDetail, whose
 * response fills productDetailData for setData/setChangeData to render. Text watchers keep the
 * base and auxiliary quantity fields in step through the exchange factor and recompute amount and
 * discount rate; the focus flags isNumFocus/isAulibrayFocus decide which watcher may react. Saving
 * runs the price-floor checks in onePrice, then submit validates and addOrder posts the JSON rows
 * built by getAddOrderData. Results from the unit, price and gift-type screens come back through
 * EventBus in onEventMainThread.
 */
package com.belralia.oms.ui.document;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.IdRes;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belralia.oms.R;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.OrderSaveBean;
import com.belralia.oms.bean.ProductDetailBean;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UnitBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.ZpToastMenuActivity;
import com.belralia.oms.ui.data.StockeyActivity;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.DecimalUtil;
import com.belralia.oms.utils.yzfutils.KeyBoardUtil;
import com.belralia.oms.utils.yzfutils.StringUtil;
import com.belralia.oms.view.FlowLayout;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.Collections;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入数量
 */
@SuppressLint({"ValidFragment", "NewApi"})
public class InputNumActivity extends BaseActivity {
	private LinearLayout llSelectPrice;
	private LinearLayout llIsZp;
	private LinearLayout llClearOnePrice;
	private LinearLayout llSave;
	private EmptyLayout emptyLayout;
	private PullToRefreshScrollView mPullToRefreshScrollView;
	private LinearLayout llAuxiliary;
	private ImageView ivAuxiliaryMinut;
	private ImageView ivAuxiliaryAdd;
	private EditText tvAuxiliaryNum;
	/**
	 * 辅助单位
	 **/
	private TextView tvAuxiliaryUnit;
	private TextView tvAuxiliaryPacking;// 包装量
	private ImageView ivNumMinut;
	private ImageView ivNumAdd;
	private EditText tvNumNum;
	private TextView tvBg;// 输入数量背景
	/**
	 * 基础单位
	 **/
	private TextView tvNumUnit;
	private TextView tvLastPrice;// 上次售价
	private TextView tvClickStockey;// 查库存
	private TextView tvClickPrice;// 售价
	private TextView tvHistoryPrice;// 历史售价
	private ImageView ivIsZp;// 是否赠品
	private TextView tvIsZp;// 是否赠品
	private TextView tvSelectZpType;
	private EditText editOnePrice;// 售价
	private EditText discount_et;//折率
	private TextView tvAmount;// 金额
	private TextView tvOnePrice;// 售价
	private EditText editAmount;// 金额
	private EditText editRemark;// 备注
	private EditText hine_et;//中间
	private LinearLayout llOnePrice;
	private LinearLayout llAmount;
	private TextView tvMin;
	private TextView tvStockey;
	private RelativeLayout rlMoney;
	private TextView tvTitle;
	private TextView tvPrice;
	private TextView tvPriceUnit;
	private TextView tvPriceBefore;
	private TextView before_discount_price;
	private LinearLayout discount_view;
	private LinearLayout llzptype,llzpselect;
	private TextView tvSuggestPrice;
	private TextView tvSuggestPriceName;
	private LinearLayout llSaleCx;// 促销行为
	private LinearLayout llSaleType;// 促销行为
	private CheckBox checkbox_give_back;//退货
	private View vColor;
	private ImageView ivSelectColor, ivSelectSp;
	private TextView tvSeeColor, tvSeeSp;
	private LinearLayout llSpc;
	private TextView tvSpc;
	private FlowLayout flSpc;
	private LinearLayout llColor;
	private TextView tvColorName;
	private FlowLayout flColor;
	// Scratch bean shared by getAddOrderData and saveOnlyOne: a fresh instance is assigned for
	// each row before saveOnlyOne fills it, so that order must be kept.
	private OrderSaveBean orderSaveBean;
	private int storehouseid;
	// Last amount computed by computePrice, written into editAmount as text.
	private double price;
	private UserBean userBean;
	private String url;
	// usr1/usr2 arrive as extras and are sent with getProductDetail; the gift toggle overwrites
	// them with the first selected attribute values. usrOne/usrTwo carry the same values for
	// getNewProductDetail.
	private String itemId, orgaid, usr1, usr2, usrOne, usrTwo, fid;
	// FUseAuxCacu comes from the extras and picks which quantity field addOrder reports back: 1
	// means the auxiliary field, anything else the base field.
	private int position, FUseAuxCacu;
	// Both are set together in setChangeData from FExchange. iexchange is the truncated integer
	// (2.5 gives 2) and is only used on the integer path of the auxiliary watcher.
	private double dexchange;
	private int iexchange;
	/** isAulibrayFocus为true时为辅助单位数，false为基础单位数 **/
	private boolean isAulibrayFocus = true;
	/**
	 * isNumFocus为true时为基础单位数，false为辅助单位数
	 **/
	private boolean isNumFocus = true, isColorSelect = false, isSpSelect = false, isOnly = false;
	/**
	 * isInt为true时是整数，false为小数
	 **/
	private boolean isInt;
	// Live product state. Almost every handler and watcher dereferences it, so they rely on the
	// detail request having succeeded first; later requests merge into it or mutate it rather than
	// replace it.
	private ProductDetailBean.ProductDetailData productDetailData;
	// Attribute groups from the server; setData reads at most the first two entries.
	private List<ProductDetailBean.FUserDefInfoData> fUserDefInfoData = new ArrayList<>();
	// Chip values of the first (color row) and second (spec row) groups. Each element's FSelected
	// is "1" or "0" and mirrors the chip's highlight.
	private List<ProductDetailBean.FChildrenData> fUserColorAll = new ArrayList<>(), fUserSpAll = new ArrayList<>();
	// Default chip lists restored when a single-select attribute is deselected. The copies made
	// with new ArrayList share the element objects, so setAll's FSelected changes are also seen
	// through the live lists.
	private List<ProductDetailBean.FChildrenData> defalutUserColorAll = new ArrayList<>(),
			defalutUserSpAll = new ArrayList<>();
	// Currently chosen values of each group. The first element feeds price and detail requests;
	// the whole lists feed stock lookups and the saved rows.
	private List<ProductDetailBean.FChildrenData> fusrOne = new ArrayList<>(), fusrTwo = new ArrayList<>();
	private boolean isFromClassification;
	private boolean isFromScan;
	private boolean isOnlySp = false;
	// True until the gift flag is toggled; getProductDetail then calls setData the first time and
	// only setChangeData afterwards, so attribute chips are built once.
	private boolean isFirst = true;
	// "1" marks the line as a gift; it is sent as _presend and drives the price fields in
	// setChangeData.
	private String isZp = "0";
	// Gift flag sent to the detail and price requests; initView and the toggle set it in step with
	// isZp, with initView allowing "1" only for fid 2221 and 2222.
	private String _getpresend = "0";
	private String _presendtype = "";
	// Parsed unit price checked by onePrice and onpriceUnderPur; a parse failure keeps the
	// previous value.
	private double onePrice = 0;
	// Set when the user asks to save; the price checks continue into submit only while it is true,
	// and a rejected price clears it.
	private boolean isNowSubmit = false;
	// Kept as fields so a watcher can be removed around a programmatic setText and added back,
	// which stops the price and discount watchers from triggering each other in a loop.
	private TextWatcher discountWatcher;
	private TextWatcher onePriceWatcher;
	/**
	 * 第一个属性是否是颜色
	 **/
	private boolean isColorFirst;
	// Tracks focus of editOnePrice; the save handler reads it to decide whether the price checks
	// must run before submit.
	private boolean isPriceFocus;//售价是否是焦点
	// Fixed ids shared by every chip; a chip is found by getChildAt(index) on the flow layout and
	// then findViewById inside that child, so the duplicate ids do not clash.
	@IdRes
	int id0 = 500;
	@IdRes
	int id1 = 501;
	@IdRes
	int id3 = 503;
	@IdRes
	int id4 = 504;
	/**
	 * 保存辅助单位数量
	 **/
	private String oldAulibrayNum = "";
	/**
	 * 保存基础单位数量
	 **/
	private String oldNumNum = "";
	// Quantity text saved before opening the unit picker; onEventMainThread uses it to refill both
	// quantity fields after setChangeData resets them.
	String oldTvNumNumString = "";
	String oldTvAuxiliaryNumString = "";
	// Set by a price-selection event so the trailing rebuild block in onEventMainThread is skipped
	// for that event only.
	private boolean isSelectPrice = false;

	// Inflates the layout; everything else, including the first network request, starts in
	// initView.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_input_num);
		initView();
	}

	// The transaction type fid picks the centered title string; an fid matching none of the
	// branches leaves the title unset. The right-hand top text becomes the save action handled as
	// ll_titlev_more in onClick.
	private void initTopView() {
		TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
		if (fid.equals("1211") || fid.equals("2221")) {
			TopUtil.setCenterText(this, getResources().getString(R.string.report_order_input_num_ding_title));
		} else if (fid.equals("2224") || fid.equals("1214")) {
			TopUtil.setCenterText(this, getResources().getString(R.string.report_order_input_num_tui_title));
		} else if (fid.equals("2222")) {
			TopUtil.setCenterText(this, getResources().getString(R.string.report_order_input_num_xiao_title));
		} else if (fid.equals("1212")) {
			TopUtil.setCenterText(this, getResources().getString(R.string.report_order_input_num_jin_title));
		} else if (fid.equals("3309")) {
			TopUtil.setCenterText(this, getResources().getString(R.string.report_order_input_num_diaobo_title));
		}
		TopUtil.setRightText(this, getResources().getString(R.string.data_customer_save));
	}

	// Packs every value the screen needs into extras and starts the activity; the keys must match
	// the reads in initView, and isZp and presendType must not be null because initView calls
	// equals on isZp and fid.
	public static void goActivity(Context context, String itemId, String orgaid, String usr1,
			String usr2, String fid, int position, boolean isFromClassification, boolean isFromScan, String isZp,String presendType,int storehouseid, int FUseAuxCacu) {
		Bundle bundle = new Bundle();
		bundle.putString("itemId", itemId);
		bundle.putString("orgaid", orgaid);
		bundle.putString("usr1", usr1);
		bundle.putString("usr2", usr2);
		bundle.putString("fid", fid);
		bundle.putInt("position", position);
		bundle.putString("isZp", isZp);
		bundle.putString("presendType", presendType);
		bundle.putBoolean("isFromClassification", isFromClassification);
		bundle.putBoolean("isFromScan", isFromScan);
		bundle.putInt("storehouseid", storehouseid);
		bundle.putInt("FUseAuxCacu", FUseAuxCacu);
		IntentUtil.mStartActivityWithBundle(context, InputNumActivity.class, bundle);
	}

	// Registers for EventBus first, so results from child screens reach onEventMainThread, and
	// reads all extras before initTopView, which needs fid.
	private void initView() {
		EventBus.getDefault().register(this);
		userBean = DataStorage.getLoginData(this);
		itemId = getIntent().getExtras().getString("itemId");
		orgaid = getIntent().getExtras().getString("orgaid");
		usr1 = getIntent().getExtras().getString("usr1");
		position = getIntent().getExtras().getInt("position");
		FUseAuxCacu = getIntent().getExtras().getInt("FUseAuxCacu");
		usr2 = getIntent().getExtras().getString("usr2");
		fid = getIntent().getExtras().getString("fid");
		isFromClassification = getIntent().getExtras().getBoolean("isFromClassification");
		isFromScan = getIntent().getExtras().getBoolean("isFromScan");
		isZp=getIntent().getExtras().getString("isZp");
		_presendtype=getIntent().getExtras().getString("presendType");
		storehouseid = getIntent().getExtras().getInt("storehouseid");
		initTopView();
		llSelectPrice = (LinearLayout) findViewById(R.id.ll_input_one_price_select);
		llIsZp = (LinearLayout) findViewById(R.id.ll_input_num_is_zp);
		llClearOnePrice = (LinearLayout) findViewById(R.id.ll_input_one_price_clear);
		llSave = (LinearLayout) findViewById(R.id.ll_titlev_more);
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_input_num);
		// The empty layout covers the form until getProductDetail succeeds and hides it.
		emptyLayout.setVisibility(View.VISIBLE);
		mPullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scv_input_num_up);
		PrtUtils.setPullToRefreshScrollView(mPullToRefreshScrollView, false, true);
		llAuxiliary = (LinearLayout) findViewById(R.id.ll_input_num_auxiliary);
		ivAuxiliaryMinut = (ImageView) findViewById(R.id.iv_input_num_auxiliary_minus);
		ivAuxiliaryAdd = (ImageView) findViewById(R.id.iv_input_num_auxiliary_add);
		tvAuxiliaryNum = (EditText) findViewById(R.id.tv_input_num_auxiliary_num);
		tvAuxiliaryNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		tvAuxiliaryUnit = (TextView) findViewById(R.id.tv_input_num_auxiliary_unit);
		tvAuxiliaryPacking = (TextView) findViewById(R.id.tv_input_num_auxiliary_how_much);
		ivNumMinut = (ImageView) findViewById(R.id.iv_input_num_num_minus);
		ivNumAdd = (ImageView) findViewById(R.id.iv_input_num_num_add);
		tvNumNum = (EditText) findViewById(R.id.tv_input_num_num_center);
		tvNumNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		tvBg = (TextView) findViewById(R.id.tv_input_num_num_center_bg);
		tvNumUnit = (TextView) findViewById(R.id.tv_input_num_num_unit);
		tvLastPrice = (TextView) findViewById(R.id.tv_input_num_last_sale_price);
		tvClickStockey = (TextView) findViewById(R.id.tv_input_num_click_stockey);
		tvClickPrice = (TextView) findViewById(R.id.tv_input_num_click_price);
		tvHistoryPrice = (TextView) findViewById(R.id.tv_input_num_history_price);
		ivIsZp = (ImageView) findViewById(R.id.iv_input_num_is_zp);
		tvIsZp = (TextView) findViewById(R.id.tv_input_num_is_zp);
		tvSelectZpType=(TextView) findViewById(R.id.tv_select_zp_type);
		editOnePrice = (EditText) findViewById(R.id.edit_input_num_one_price);
		discount_et = (EditText) findViewById(R.id.discount_et);
		editOnePrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		tvAmount = (TextView) findViewById(R.id.tv_input_num_amount);
		tvOnePrice = (TextView) findViewById(R.id.tv_input_num_one_price);
		editAmount = (EditText) findViewById(R.id.edit_input_num_amount);
		editRemark = (EditText) findViewById(R.id.edit_input_num_remark);
        hine_et=(EditText)findViewById(R.id.hine_et);
		// setRawInputType requests the numeric keyboard without replacing the decimal-capable
		// input type set on these fields above.
		editOnePrice.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		discount_et.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		editAmount.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		tvAuxiliaryNum.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		tvNumNum.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		llOnePrice = (LinearLayout) findViewById(R.id.ll_input_num_one_price);
		llAmount = (LinearLayout) findViewById(R.id.ll_input_num_amount);
		tvMin = (TextView) findViewById(R.id.tv_product_detail_price_min);
		tvStockey = (TextView) findViewById(R.id.tv_input_num_stockey);
		rlMoney = (RelativeLayout) findViewById(R.id.rl_input_num_money);
		tvTitle = (TextView) findViewById(R.id.tv_input_num_title);
		tvPrice = (TextView) findViewById(R.id.tv_input_num_price);
		tvPriceUnit = (TextView) findViewById(R.id.tv_input_num_price_unit);
		tvPriceBefore = (TextView) findViewById(R.id.tv_input_num_price_before);
		before_discount_price = (TextView) findViewById(R.id.before_discount_price);
		discount_view = (LinearLayout) findViewById(R.id.discount_view);
		llzptype=(LinearLayout)findViewById(R.id.ll_input_zp_type);
		llzpselect=(LinearLayout)findViewById(R.id.ll_select_zp_type);
		tvSuggestPrice = (TextView) findViewById(R.id.tv_input_num_sales_price);
		tvSuggestPriceName = (TextView) findViewById(R.id.tv_product_detail_sales_price_title);
		llSaleType = (LinearLayout) findViewById(R.id.ll_input_num_sales_type);
		llSaleCx = (LinearLayout) findViewById(R.id.ll_input_num_sales_type_main);
		checkbox_give_back=(CheckBox)findViewById(R.id.checkbox_give_back);
		vColor = findViewById(R.id.v_input_num_color);
		ivSelectColor = (ImageView) findViewById(R.id.iv_input_num_select_color);
		ivSelectSp = (ImageView) findViewById(R.id.iv_input_num_select_guige);
		tvSeeColor = (TextView) findViewById(R.id.tv_input_num_see_all_color);
		tvSeeSp = (TextView) findViewById(R.id.tv_input_num_see_all_sp);
		llSpc = (LinearLayout) findViewById(R.id.ll_input_num_spc);
		llSpc.setVisibility(View.GONE);
		tvSpc = (TextView) findViewById(R.id.tv_input_num_spc);
		flSpc = (FlowLayout) findViewById(R.id.fl_input_num_spc);
		llColor = (LinearLayout) findViewById(R.id.ll_input_num_color);
		llColor.setVisibility(View.GONE);
		tvColorName = (TextView) findViewById(R.id.tv_input_num_color);
		flColor = (FlowLayout) findViewById(R.id.fl_input_num_color);


		// Gift state can only start as "on" for fid 2221 or 2222; for any other fid _getpresend
		// stays "0" even when isZp is "1", while isZp itself is still used to lock the price in
		// setChangeData.
		if (isZp.equals("1")&&(fid.equals("2221")||fid.equals("2222")))
		{
			ivIsZp.setBackgroundResource(R.drawable.iv_login_remember);
			_getpresend="1";
			llzptype.setVisibility(View.VISIBLE);
		}
		else
		{
			ivIsZp.setBackgroundResource(R.drawable.iv_login_not_remember);
			_getpresend="0";
			llzptype.setVisibility(View.GONE);
		}
		tvSelectZpType.setText(_presendtype);

		// Requested before the listeners are attached; the watchers and click handlers below all
		// read productDetailData and assume it has loaded.
		getProductDetail();
		tvBg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtil.showToast(InputNumActivity.this, getResources().getString(R.string.toast_not_sale));
			}
		});
		// Unchecking the return box puts the stock limit back in force: with FDisZeroStock 1, an
		// exchange of 12 and 5 auxiliary units, 60 base units against a stock of 50 keeps the box
		// checked with a warning.
		checkbox_give_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!checkbox_give_back.isChecked()&&productDetailData.getFDisZeroStock() == 1) {
					double auxiliaryNum = StringUtil.getViewNum(tvAuxiliaryNum);
					if (productDetailData.getFExchange() * auxiliaryNum > productDetailData.getFStockQty()) {
						ToastUtil.showToast(InputNumActivity.this, getResources().getString(R.string.toast_stockey_not_much));
						checkbox_give_back.setChecked(true);
					}
				}
			}
		});

		//售价焦点
		editOnePrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					isPriceFocus = true;
					if (!editOnePrice.getText().toString().equals("")) {
						llClearOnePrice.setVisibility(View.VISIBLE);
					}
				} else {
					onePrice();
					llClearOnePrice.setVisibility(View.GONE);
					isPriceFocus = false;
				}
			}
		});

		//辅助单位数量焦点
		tvAuxiliaryNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					isAulibrayFocus = true;
					isNumFocus = false;
				} else {
					isAulibrayFocus = false;
					isNumFocus = true;
				}
			}
		});
		tvNumNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					isNumFocus = true;
					isAulibrayFocus = false;
				} else {
					isNumFocus = false;
					isAulibrayFocus = true;
				}
			}
		});
		tvAuxiliaryNum.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Converts an auxiliary entry into base units. With an integral exchange of 12,
				// "3" gives 36; with an exchange of 2.5 the decimal path gives Collections.mul(3,
				// 2.5) = 7.5. Each accepted value passes isChangePrice for the tier price, then
				// computePrice.
				double auxQty = StringUtil.getViewNum(tvAuxiliaryNum);
				if (!isNumFocus) {
					if (s.toString().equals("")) {
						tvNumNum.setText("");
						editAmount.setText("");
					} else {
						// Stock is enforced only when FDisZeroStock is 1 and the return box is
						// unchecked; returns skip straight to the purchase-limit check in the else
						// branch.
						if (productDetailData.getFDisZeroStock() == 1&&!checkbox_give_back.isChecked()) {
							if (productDetailData.getFExchange() * auxQty > productDetailData.getFStockQty()) {
								ToastUtil.showToast(InputNumActivity.this, getResources().getString(R.string.toast_stockey_not_much));
								// isNumFocus is forced true around the revert so the rewritten
								// text does not run this conversion again.
								isNumFocus = true;
								tvAuxiliaryNum.setText(oldAulibrayNum);
								setFocusLocation(tvAuxiliaryNum);
								isNumFocus = false;
							} else if (productDetailData.getFExchange() * auxQty > productDetailData.getFLimitBuyQty()) {
								ToastUtil.showToast(InputNumActivity.this, productDetailData.getFLimitBuyQtyDesc());
								// Clearing focus first flips the flags through the focus listener,
								// so the restored text is ignored by this watcher; requestFocus
								// then gives the field back to the user.
								tvAuxiliaryNum.clearFocus();
								tvAuxiliaryNum.setText(oldAulibrayNum);
								tvAuxiliaryNum.requestFocus();
								setFocusLocation(tvAuxiliaryNum);
							} else {
								// The last accepted text is kept so the next rejected entry can
								// revert to it.
								oldAulibrayNum = s.toString();
								setIsInt(oldAulibrayNum);
								if (isInt) {
									int baseQty = Integer.parseInt(oldAulibrayNum) * iexchange;
									isChangePrice(baseQty);
									tvNumNum.setText("" + baseQty);
								} else {
									double baseQty = Collections.mul(auxQty, dexchange);
									isChangePrice(baseQty);
									tvNumNum.setText("" + baseQty);
								}
								// oldNumNum is updated to match, keeping the base field's revert
								// value consistent with the auxiliary one.
								oldNumNum = tvNumNum.getText().toString();
								computePrice();
							}
						} else {
							if (productDetailData.getFExchange() * auxQty > productDetailData.getFLimitBuyQty()) {
								ToastUtil.showToast(InputNumActivity.this, productDetailData.getFLimitBuyQtyDesc());
								tvAuxiliaryNum.clearFocus();
								tvAuxiliaryNum.setText(oldAulibrayNum);
								tvAuxiliaryNum.requestFocus();
								setFocusLocation(tvAuxiliaryNum);
							} else {
								// auxQty + "" always gives a decimal form such as "3.0". setIsInt
								// below therefore clears isInt and the double path is taken.
								oldAulibrayNum = auxQty + "";
								setIsInt(oldAulibrayNum);
								if (isInt) {
									int baseQty = Integer.parseInt(oldAulibrayNum) * iexchange;
									isChangePrice(baseQty);
									tvNumNum.setText("" + baseQty);
								} else {
									double baseQty = Collections.mul(Double.parseDouble(oldAulibrayNum), dexchange);
									isChangePrice(baseQty);
									tvNumNum.setText("" + baseQty);
								}
								oldNumNum = tvNumNum.getText().toString();
								computePrice();
							}
						}

					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		tvNumNum.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Converts a base entry into whole auxiliary units by truncation: with an exchange
				// of 12, 30 gives 2 and 5 gives 0, which clears the auxiliary field instead of
				// showing 0.
				double qty = StringUtil.getViewNum(tvNumNum);
				if (!isAulibrayFocus) {
					if (s.toString().equals("")) {
						tvAuxiliaryNum.setText("");
						editAmount.setText("");
					} else {
						// Unlike the auxiliary watcher, the stock check here does not look at the
						// return box.
						if (productDetailData.getFDisZeroStock() == 1) {
							if (qty > productDetailData.getFStockQty()) {
								ToastUtil.showToast(InputNumActivity.this, getResources().getString(R.string.toast_stockey_not_much));
								// isAulibrayFocus is forced true while restoring oldNumNum so this
								// watcher does not process its own revert.
								isAulibrayFocus = true;
								tvNumNum.setText(oldNumNum);
								setFocusLocation(tvNumNum);
								isAulibrayFocus = false;
							} else if (qty > productDetailData.getFLimitBuyQty()) {
								ToastUtil.showToast(InputNumActivity.this, productDetailData.getFLimitBuyQtyDesc());
								tvNumNum.clearFocus();
								tvNumNum.setText(oldNumNum);
								tvNumNum.requestFocus();
								setFocusLocation(tvNumNum);
							} else {
								isChangePrice(qty);
								if ((int) (qty / productDetailData.getFExchange()) == 0) {
									tvAuxiliaryNum.setText("");
								} else {
									tvAuxiliaryNum.setText((int) (qty / productDetailData.getFExchange()) + "");
								}
								oldAulibrayNum = tvAuxiliaryNum.getText().toString();
								oldNumNum = qty + "";
								computePrice();
							}
						} else {
							if (qty > productDetailData.getFLimitBuyQty()) {
								ToastUtil.showToast(InputNumActivity.this, productDetailData.getFLimitBuyQtyDesc());
								tvNumNum.clearFocus();
								tvNumNum.setText(oldNumNum);
								tvNumNum.requestFocus();
								setFocusLocation(tvNumNum);
							} else {
								isChangePrice(qty);
								if ((int) (qty / productDetailData.getFExchange()) == 0) {
									tvAuxiliaryNum.setText("");
								} else {
									tvAuxiliaryNum.setText((int) (Double.parseDouble(s.toString()) / productDetailData.getFExchange()) + "");
								}
								oldAulibrayNum = tvAuxiliaryNum.getText().toString();
								oldNumNum = s.toString();
								computePrice();
							}
						}
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// A tap on an unfocused rate field resets its text and selects all of it, so the first
		// keystroke replaces the whole value; the price field below does the same.
		discount_et.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!discount_et.hasFocus()){
					discount_et.setText(discount_et.getText().toString());
					discount_et.selectAll();
				}
			}
		});
		editOnePrice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!editOnePrice.hasFocus()){
					editOnePrice.setText(editOnePrice.getText().toString());
					editOnePrice.selectAll();
				}
			}
		});
		//折率view
		discountWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			// Turns a rate into a price: FBzkPrice 20 and rate 0.85 give 17, formatted by
			// DecimalUtil.halfUpNBit0 to 2 places. The price watcher is detached while the price
			// text is written so it does not recompute the rate back.
			@Override
			public void afterTextChanged(Editable s) {
				if (discount_et.hasFocus()) {
					Log.e("a","true");
				}
				//让售价控件的监听在此监听期间失效,即移除售价控件的监听
				String discountPrice = DecimalUtil.halfUpNBit0(productDetailData.getFBzkPrice() * StringUtil.getViewNum(discount_et), 2);
				editOnePrice.removeTextChangedListener(onePriceWatcher);
				editOnePrice.setText(discountPrice);
				double price = StringUtil.getViewNum(editOnePrice);
				// An empty price zeroes FPrice and forces the rate to "0", detaching this watcher
				// during the write so it does not run itself again.
				if (editOnePrice.getText().toString().equals("")) { //判断售价是否为空
					llClearOnePrice.setVisibility(View.GONE);
					productDetailData.setFPrice(0);
					discount_et.removeTextChangedListener(discountWatcher); //售价为空时折率置为0
					discount_et.setText("0");
					discount_et.addTextChangedListener(discountWatcher);
				} else {
					if (isPriceFocus) {
						llClearOnePrice.setVisibility(View.VISIBLE);
					}
					// The rate-derived price becomes the model price used by saveOnlyOne and by
					// computePrice for the amount.
					productDetailData.setFPrice(price); //售价写入FPrice
					computePrice();
				}
				editOnePrice.addTextChangedListener(onePriceWatcher); //添加售价控件的监听事件
				if (discount_et.hasFocus()) discount_et.setSelection(discount_et.getText().toString().length());//把光标定位到文本框末尾
			}
		};
		discount_et.addTextChangedListener(discountWatcher);
		// Copies every edit of the price into FPrice and recomputes amount and rate; an empty
		// price zeroes FPrice, and only when the rate row is shown it also resets the rate to "0"
		// and blanks the amount.
		onePriceWatcher = new TextWatcher() {//售价
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				double price = StringUtil.getViewNum(editOnePrice);
				if (editOnePrice.getText().toString().equals("")) {
					llClearOnePrice.setVisibility(View.GONE);
					productDetailData.setFPrice(0);
					if (productDetailData.getFWqShowZkInput() == 1) {
						discount_et.removeTextChangedListener(discountWatcher); //售价为空时折率置为0
						discount_et.setText("0");
						discount_et.addTextChangedListener(discountWatcher);
						editAmount.setText(""); //金额置空
					}
				} else {    //售价不为空
					if (isPriceFocus) {
						llClearOnePrice.setVisibility(View.VISIBLE);
					}
					productDetailData.setFPrice(price);
					computePrice();
				}
			}
		};
		editOnePrice.addTextChangedListener(onePriceWatcher);



		// All remaining controls route to the activity's onClick switch, keyed by view id.
		ivAuxiliaryAdd.setOnClickListener(this);
		ivAuxiliaryMinut.setOnClickListener(this);
		ivNumAdd.setOnClickListener(this);
		ivNumMinut.setOnClickListener(this);
		tvAuxiliaryPacking.setOnClickListener(this);
		ivSelectColor.setOnClickListener(this);
		ivSelectSp.setOnClickListener(this);
		tvSeeColor.setOnClickListener(this);
		tvSeeSp.setOnClickListener(this);
		tvClickPrice.setOnClickListener(this);
		tvClickStockey.setOnClickListener(this);
		tvHistoryPrice.setOnClickListener(this);
		ivIsZp.setOnClickListener(this);
		tvIsZp.setOnClickListener(this);
		llSave.setOnClickListener(this);
		llClearOnePrice.setOnClickListener(this);
		llSelectPrice.setOnClickListener(this);
		llzpselect.setOnClickListener(this);
	}

	// Loads product details for the current gift flag, gift type, stock location and usr1/usr2. A
	// success with a result renders through setData on the first load or setChangeData afterwards;
	// a success with no result shows the no-data layout; a failure flag shows the server message;
	// a transport error shows the network-error layout.
	public void getProductDetail() {
		userBean = DataStorage.getLoginData(this);
		String url = userBean.getHttpUrl() +
				DocumentAPI.getInputNum(userBean.getYdhid(),orgaid, itemId, usr1, usr2, fid,userBean.getHttpUrl(),userBean.getResult(),_getpresend,_presendtype,storehouseid);
		Log.e("产品详情", url);
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<ProductDetailBean>() {
			@Override
			public void onResponse(ProductDetailBean result) {
				Log.e("result", result.toString());
				if (result.getSuccess().equals("1")) {
					emptyLayout.setVisibility(View.GONE);
					productDetailData = result.getResult();
					if (productDetailData != null) {
						if (isFirst) {
							setData();
						} else {
							setChangeData(productDetailData);
						}
					} else {
						//列表空白
						emptyLayout.setErrorType(EmptyLayout.NODATA);
						emptyLayout.setVisibility(View.VISIBLE);
					}

				} else {
					ToastUtil.showToast(InputNumActivity.this, result.getMessage());
				}
			}

			@Override
			public void onError(Request request, Exception e) {
				emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
				emptyLayout.setVisibility(View.VISIBLE);
				Log.e("result", e + "");
			}
		});
	}

	// Applies quantity-tiered pricing: a tier matches when FMinQty <= num < FMaxQty. With tiers
	// [0,10) and [10,50), 10 units use the second tier. The loop does not stop at the first match,
	// so the last matching tier wins; it updates FPrice and the price labels but not editOnePrice.
	private void isChangePrice(double num) {
		if (productDetailData.getFPriceDistance() != null) {
			int size = productDetailData.getFPriceDistance().size();
			for (int i = 0; i < size; i++) {
				if (productDetailData.getFPriceDistance().get(i).getFMinQty() <= num &&
						num < productDetailData.getFPriceDistance().get(i).getFMaxQty()) {
					tvPrice.setText(productDetailData.getFPriceDistance().get(i).getFPriceDesc());
					tvPriceUnit.setText(productDetailData.getFPriceDistance().get(i).getFPriceUnit());
					productDetailData.setFPrice(productDetailData.getFPriceDistance().get(i).getFPrice());
				}
			}
		}
	}

	// Amount is recomputed from the base quantity. With FUseAuxPriceCacu 1 the entered price is
	// per auxiliary unit: 24 base units at 60 per unit with an exchange of 12 give 24 × 5 = 120.
	// Otherwise amount is base quantity × price. Nothing is written while the base field is empty.
	private void computePrice() {
		if (!tvNumNum.getText().toString().equals("")) {
			int fUseAuxPriceCacu = productDetailData.getFUseAuxPriceCacu();
			if (fUseAuxPriceCacu == 1) {
				//按辅助单位计价，金额=辅助单位数量*用户输入售价（基本上使用）
				price = Collections.mul(StringUtil.getViewNum(tvNumNum),
						StringUtil.getViewNum(editOnePrice) / productDetailData.getFExchange());
			} else {
				//按最小单位计价，金额=最小单位数量*用户输入售价
				price = Collections.mul(StringUtil.getViewNum(tvNumNum), StringUtil.getViewNum(editOnePrice));
			}
			editAmount.setText("" + price);
		}
		// When the rate row is shown, the rate is derived back as price ÷ FBzkPrice to 4 places; a
		// zero FBzkPrice forces "1" instead of dividing. The discount watcher is detached during
		// the write, and the rate text is replaced only when its value differs.
		if (productDetailData.getFWqShowZkInput() == 1) {  //显示折率输入
			//折前价为0
			if (productDetailData.getFBzkPrice() == 0){
				discount_et.removeTextChangedListener(discountWatcher);//先移除折率监听
				discount_et.setText("1");//折率置为1
				discount_et.addTextChangedListener(discountWatcher); //添加折率控件的监听事件
			} else {
				double onePrice = StringUtil.getViewNum(editOnePrice);
				String s = DecimalUtil.halfUpNBit0(onePrice / productDetailData.getFBzkPrice(), 4);
				discount_et.removeTextChangedListener(discountWatcher);
				if (StringUtil.getViewNum(discount_et) != (Double.parseDouble(s))) {
					discount_et.setText(s);
				}
				discount_et.addTextChangedListener(discountWatcher);
			}
		}
	}

	// First-load rendering. A locked base unit disables the base field and shows the tvBg overlay,
	// whose tap shows a toast. One attribute group fills only the color row; two groups fill the
	// color row from group 0 and the spec row from group 1, with isOnlySp set when group 0 has no
	// values. FDistPrice "1" hides the select-all icon and makes that row single-select. It ends
	// with setChangeData for the shared fields.
	private void setData() {
		if (productDetailData.getFDisEditBaseUnit().equals("1")) {
			tvNumNum.setEnabled(false);
			tvBg.setVisibility(View.VISIBLE);
		} else {
			tvNumNum.setEnabled(true);
			tvBg.setVisibility(View.GONE);
		}
		if (productDetailData.getFWqShowZkInput() == 1){
			before_discount_price.setVisibility(View.VISIBLE);
			before_discount_price.setText("¥"+productDetailData.getFBzkPrice());
			discount_view.setVisibility(View.VISIBLE);
			discount_et.removeTextChangedListener(discountWatcher);
			discount_et.setText(productDetailData.getFZkRate()+"");
			discount_et.addTextChangedListener(discountWatcher);
		}else {
			before_discount_price.setVisibility(View.GONE);
			discount_view.setVisibility(View.GONE);
		}
		if (productDetailData.getFUsrDefInfo() != null && productDetailData.getFUsrDefInfo().size() != 0) {
			vColor.setVisibility(View.VISIBLE);
			fUserDefInfoData = productDetailData.getFUsrDefInfo();
			int infoSize = fUserDefInfoData.size();
			if (infoSize == 1) {
				isOnly = true;
				isOnlySp = false;
				fUserColorAll = fUserDefInfoData.get(0).getFChildrenList();
				defalutUserColorAll = fUserDefInfoData.get(0).getFChildrenList();
				if (fUserColorAll.size() != 0) {
					llColor.setVisibility(View.VISIBLE);
					// isColorFirst records whether the color row holds FUsrDef1; the stock
					// request, price request and saved rows use it to put the two selections in
					// the right slots.
					if (fUserDefInfoData.get(0).getFName().equals("FUsrDef1")) {
						isColorFirst = true;
					} else {
						isColorFirst = false;
					}
					tvColorName.setText(fUserDefInfoData.get(0).getFCaption() + "：");
					String fDistPrice = fUserDefInfoData.get(0).getFDistPrice();
					if (fDistPrice.equals("1")) {
						ivSelectColor.setVisibility(View.GONE);
					} else {
						ivSelectColor.setVisibility(View.VISIBLE);
					}
					createView(fDistPrice);
				} else {
					llColor.setVisibility(View.GONE);
				}
			} else {
				isOnly = false;
				defalutUserColorAll = new ArrayList<>(fUserDefInfoData.get(0).getFChildrenList());
				fUserColorAll = fUserDefInfoData.get(0).getFChildrenList();
				if (fUserColorAll.size() != 0) {
					tvSeeSp.setVisibility(View.GONE);
					llColor.setVisibility(View.VISIBLE);
					tvColorName.setText(fUserDefInfoData.get(0).getFCaption() + "：");
					String fDistPrice = fUserDefInfoData.get(0).getFDistPrice();
					if (fUserDefInfoData.get(0).getFName().equals("FUsrDef1")) {
						isColorFirst = true;
					} else {
						isColorFirst = false;
					}
					if (fDistPrice.equals("1")) {
						ivSelectColor.setVisibility(View.GONE);
					} else {
						ivSelectColor.setVisibility(View.VISIBLE);
					}
					createView(fDistPrice);
				} else {
					isOnlySp = true;
					isOnly = true;
					tvSeeSp.setVisibility(View.VISIBLE);
					llColor.setVisibility(View.GONE);
				}
				fUserSpAll = fUserDefInfoData.get(1).getFChildrenList();
				defalutUserSpAll = new ArrayList<>(fUserSpAll);
				if (fUserSpAll.size() != 0) {
					llSpc.setVisibility(View.VISIBLE);
					tvSpc.setText(fUserDefInfoData.get(1).getFCaption() + "：");
					String fDistPriceTwo = fUserDefInfoData.get(1).getFDistPrice();
					// With two groups, the spec group decides isColorFirst and overrides the value
					// set from the color group above.
					if (fUserDefInfoData.get(1).getFName().equals("FUsrDef1")) {
						isColorFirst = false;
					} else {
						isColorFirst = true;
					}
					if (fDistPriceTwo.equals("1")) {
						ivSelectSp.setVisibility(View.GONE);
					} else {
						ivSelectSp.setVisibility(View.VISIBLE);
					}
					createGuiView(fDistPriceTwo);
				} else {
					isOnly = true;
					llSpc.setVisibility(View.GONE);
				}
			}
		} else {
			vColor.setVisibility(View.GONE);
		}
		setChangeData(productDetailData);
	}

	// isInt can stay true or become false but is never set true here: "3" keeps it true, "3.5"
	// clears it, and once false it stays false until setChangeData recomputes it from the
	// exchange.
	private void setIsInt(String num) {
		int i = num.equals(".") ? 0 : (int) (Double.parseDouble(num) * 10000);
		if (isInt && !num.contains(".")) {
			isInt = true;
		} else {
			isInt = false;
		}
	}

	// Decides whether the exchange is integral by scaling by 10000: 12 gives 120000, remainder 0,
	// so integral; 2.5 gives 25000, remainder 5000, so decimal. Both branches store the same
	// exchange values and differ only in isInt.
	private void setChangeData(ProductDetailBean.ProductDetailData num) {
		int i = (int) (num.getFExchange() * 10000);
		if (i % 10000 == 0) {
			isInt = true;
			iexchange = (int) num.getFExchange();
			dexchange = num.getFExchange();
		} else {
			isInt = false;
			iexchange = (int) num.getFExchange();
			dexchange = num.getFExchange();
		}
		editRemark.setText(num.getFWqMemo());
		tvLastPrice.setText(num.getFWqPriceDesc());
		editAmount.setEnabled(false);
		tvTitle.setText(num.getFName());
		tvPriceUnit.setText(num.getFPriceUnit());
		tvPriceBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// Empty stock or market-price descriptions hide their rows instead of showing blanks.
		if (num.getFStockDesc().equals("")) {
			tvStockey.setVisibility(View.GONE);
		} else {
			tvStockey.setVisibility(View.VISIBLE);
			tvStockey.setText(num.getFStockDesc());
		}
		if (num.getFMarketPriceDesc().equals("")) {
			tvSuggestPrice.setVisibility(View.GONE);
			tvSuggestPriceName.setVisibility(View.GONE);
		} else {
			tvSuggestPriceName.setVisibility(View.VISIBLE);
			tvSuggestPrice.setVisibility(View.VISIBLE);
			tvSuggestPrice.setText(getResources().getString(R.string.report_order_money_unit) + num.getFMarketPriceDesc());
		}
		// fid 3309 removes the gift, unit price, amount and price-history controls; every other
		// fid shows them, and the gift row also needs FWqZpButtonVisible "1".
		if (fid.equals("3309")) {
			//调拨不显示赠品、单价和金额
			llIsZp.setVisibility(View.GONE);
			llOnePrice.setVisibility(View.GONE);
			llAmount.setVisibility(View.GONE);
			tvHistoryPrice.setVisibility(View.GONE);
		} else {
			tvHistoryPrice.setVisibility(View.VISIBLE);
			llOnePrice.setVisibility(View.VISIBLE);
			llAmount.setVisibility(View.VISIBLE);
			if (num.getFWqZpButtonVisible().equals("1")) {
				llIsZp.setVisibility(View.VISIBLE);
			} else {
				llIsZp.setVisibility(View.GONE);
			}
		}
		// A gift line clears and disables the price and rate, shows a 0.00 amount and zeroes
		// FPrice, so the saved row carries a zero price.
		if (isZp.equals("1")) {
			editOnePrice.setEnabled(false);
			editOnePrice.setText("");
			discount_et.setEnabled(false);
			discount_et.setText("");
			editAmount.setText("0.00");
			productDetailData.setFPrice(0);
		} else {
			editOnePrice.setText(num.getFPrice() + "");

			// The stored amount may come back negative; only its magnitude is shown.
			if (num.getFBuyAmount().contains("-")){
				num.setFBuyAmount(num.getFBuyAmount().replace("-", ""));
			}
			editAmount.setText(num.getFBuyAmount());


			// FWqEditPrice "0" locks both price and rate, leaving the server price in place.
			if (num.getFWqEditPrice().equals("0")) {
				editOnePrice.setEnabled(false);
				discount_et.setEnabled(false);
			} else {
				editOnePrice.setEnabled(true);
				discount_et.setEnabled(true);
			}
		}

		// The price picker appears only for fid 2222, 2221 and 2224, and not for gift lines.
		if (fid.equals("2222")||fid.equals("2221")||fid.equals("2224")) {
			if (isZp.equals("1")) {
				llSelectPrice.setVisibility(View.GONE);
			} else {
				llSelectPrice.setVisibility(View.VISIBLE);
			}
		} else {
			llSelectPrice.setVisibility(View.GONE);
			}

		if (num.getFCxInfoList() == null) {
			llSaleCx.setVisibility(View.GONE);
		} else {
			llSaleCx.setVisibility(View.VISIBLE);
			createCxView(num.getFCxInfoList());
		}
		if (num.getFUseAuxUnitInput().equals("0")) {
			llAuxiliary.setVisibility(View.GONE);
		} else {
			tvAuxiliaryPacking.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			llAuxiliary.setVisibility(View.VISIBLE);
			if (num.getFBuyAuxQty().equals("")) {
				tvAuxiliaryNum.setText("");
			} else {
				tvAuxiliaryNum.setText("" + num.getFBuyAuxQty());
			}
			tvAuxiliaryUnit.setText(num.getFBuyAuxUnit());
			tvAuxiliaryPacking.setText(getResources().getString(R.string.report_order_input_num_packey) + StringUtil.subDotZero(num.getFExchange() + ""));
		}
		// A negative stored quantity marks the line as a return: the sign is stripped for display
		// and the return box is checked; saveOnlyOne puts the "-" back on save.
		if (num.getFBuyQty().contains("-")){
			num.setFBuyQty(num.getFBuyQty().replace("-", ""));
			checkbox_give_back.setChecked(true);
		}
		
		// This setText runs the base watcher only when isAulibrayFocus is false; callers that
		// reload data set both flags true first so the stored quantities are shown as they are.
		tvNumNum.setText(num.getFBuyQty());
		tvNumUnit.setText(num.getFUnitName());
	}

	/**
	 * 颜色多属性
	 */
	private void createView(final String FDistPrice) {
		// Builds one chip per color value, tagged with its index so the click handler can find its
		// row and list entry. Chips already marked selected are appended to fusrOne, so any caller
		// that rebuilds the row must clear fusrOne first to avoid duplicates.
		flColor.removeAllViews();
		int size = fUserColorAll.size();
		for (int i = 0; i < size; i++) {
			final LinearLayout llName = new LinearLayout(this);
			llName.setId(id0);
			llName.setTag(i);
			final TextView tvName = new TextView(this);
			tvName.setId(id1);
			tvName.setText(fUserColorAll.get(i).getFValue());
			tvName.setTextSize(14);
			if (fUserColorAll.get(i).getFSelected().equals("1")) {
				tvName.setTextColor(getResources().getColor(R.color.white));
				llName.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
				fusrOne.add(fUserColorAll.get(i));
			} else {
				tvName.setTextColor(getResources().getColor(R.color.defalute_text_color));
				llName.setBackgroundResource(R.drawable.shape_login_defalute_grey_color);
			}
			LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp1.gravity = Gravity.CENTER;
			// Margins here are raw pixel values, not density-scaled.
			lp1.leftMargin = 42;
			lp1.topMargin = 14;
			lp1.rightMargin = 42;
			lp1.bottomMargin = 14;
			llName.addView(tvName, lp1);
			FlowLayout.LayoutParams lp2 = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
					FlowLayout.LayoutParams.WRAP_CONTENT);
			lp2.leftMargin = 40;
			lp2.bottomMargin = 20;
			flColor.addView(llName, lp2);
			llName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Without per-value pricing, chips toggle freely, each change reloads stock
					// through getStockty, and the select-all icon lights only once every chip is
					// selected.
					if (!FDistPrice.equals("1")) {
						if (fUserColorAll.get((Integer) llName.getTag()).getFSelected().equals("0")) {
							fusrOne.add(fUserColorAll.get((Integer) llName.getTag()));
							getStockty();
							flColor.getChildAt((Integer) llName.getTag()).findViewById(id0)
									.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
							((TextView) flColor.getChildAt((Integer) llName.getTag()).findViewById(id1)).setTextColor(
									getResources().getColor(R.color.white));
							fUserColorAll.get((Integer) llName.getTag()).setFSelected("1");
							boolean isAllSelect = true;
							int sizeAll = fUserColorAll.size();
							for (int i = 0; i < sizeAll; i++) {
								if (fUserColorAll.get(i).getFSelected().equals("0")) {
									isAllSelect = false;
									break;
								}
							}
							if (isAllSelect) {
								isColorSelect = true;
								ivSelectColor.setBackgroundResource(R.drawable.iv_product_detail_select_all);
							}
						} else {
							// Deselection removes the first entry in fusrOne with the same FValue.
							int size1 = fusrOne.size();
							for (int i = 0; i < size1; i++) {
								if (fusrOne.get(i).getFValue().equals(fUserColorAll.get((Integer) llName.getTag()).getFValue())) {
									fusrOne.remove(i);
									break;
								}
							}
							getStockty();
							flColor.getChildAt((Integer) llName.getTag()).findViewById(id0)
									.setBackgroundResource(R.drawable.shape_login_defalute_grey_color);
							((TextView) flColor.getChildAt((Integer) llName.getTag()).findViewById(id1)).setTextColor(
									getResources().getColor(R.color.defalute_text_color));
							fUserColorAll.get((Integer) llName.getTag()).setFSelected("0");
							isColorSelect = false;
							ivSelectColor.setBackgroundResource(R.drawable.iv_product_detail_no_select_all);
						}
					} else {
						// With per-value pricing the row is single-select: fusrOne is replaced by
						// the tapped value and prices are reloaded before the chip states change,
						// so the request carries this value in both the select and deselect
						// branches.
						fusrOne.clear();
						fusrOne.add(fUserColorAll.get((Integer) llName.getTag()));
						getNewProductDetail();
						if (fUserColorAll.get((Integer) llName.getTag()).getFSelected().equals("0")) {
							for (int i = 0; i < size; i++) {
								flColor.getChildAt(i).findViewById(id0)
										.setBackgroundResource(R.drawable.shape_login_defalute_grey_color);
								((TextView) flColor.getChildAt(i).findViewById(id1)).setTextColor(
										getResources().getColor(R.color.defalute_text_color));
								fUserColorAll.get(i).setFSelected("0");
							}
							fUserColorAll.get((Integer) llName.getTag()).setFSelected("1");
							flColor.getChildAt((Integer) llName.getTag()).findViewById(id0)
									.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
							((TextView) flColor.getChildAt((Integer) llName.getTag()).findViewById(id1)).setTextColor(
									getResources().getColor(R.color.white));
							setAll(fUserColorAll.get((Integer) llName.getTag()).getFValue(), true, true);
						} else {
							fUserColorAll.get((Integer) llName.getTag()).setFSelected("0");
							flColor.getChildAt((Integer) llName.getTag()).findViewById(id0)
									.setBackgroundResource(R.drawable.shape_login_defalute_grey_color);
							((TextView) flColor.getChildAt((Integer) llName.getTag()).findViewById(id1)).setTextColor(
									getResources().getColor(R.color.defalute_text_color));
							// After a deselect the defaults are also updated through setAll, so
							// the cleared choice stays cleared when the chips are rebuilt.
							setAll(fUserColorAll.get((Integer) llName.getTag()).getFValue(), true, false);
							// After a deselect, the spec chips are rebuilt from the defaults, and
							// the spec selection with them.
							fUserSpAll.clear();
							fUserSpAll.addAll(defalutUserSpAll);
							fusrTwo.clear();
						createGuiView(FDistPrice);
					}
				}
			}
		});
	}
}

	/**
	 * 规格多属性
	 */
	private void createGuiView(final String FDistPrice) {
		// Spec-row counterpart of createView with the same tagging and selection rules. In the
		// single-select branch it tests for "1" first: a selected chip is cleared and the color
		// row is rebuilt from its defaults, otherwise all spec chips are cleared before the tapped
		// one is selected.
		flSpc.removeAllViews();
		int size = fUserSpAll.size();
		for (int i = 0; i < size; i++) {
			final LinearLayout llName = new LinearLayout(this);
			llName.setId(id3);
			llName.setTag(i);
			final TextView tvName = new TextView(this);
			tvName.setId(id4);
			tvName.setText(fUserSpAll.get(i).getFValue());
			tvName.setTextSize(14);
			if (fUserSpAll.get(i).getFSelected().equals("1")) {
				fusrTwo.add(fUserSpAll.get(i));
				tvName.setTextColor(getResources().getColor(R.color.white));
				llName.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
			} else {
				tvName.setTextColor(getResources().getColor(R.color.defalute_text_color));
				llName.setBackgroundResource(R.drawable.shape_login_defalute_grey_color);
			}
			LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp1.gravity = Gravity.CENTER;
			lp1.leftMargin = 42;
			lp1.topMargin = 14;
			lp1.rightMargin = 42;
			lp1.bottomMargin = 14;
			llName.addView(tvName, lp1);
			FlowLayout.LayoutParams lp2 = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
					FlowLayout.LayoutParams.WRAP_CONTENT);
			lp2.leftMargin = 40;
			lp2.bottomMargin = 40;
			flSpc.addView(llName, lp2);
			llName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!FDistPrice.equals("1")) {
						if (fUserSpAll.get((Integer) llName.getTag()).getFSelected().equals("0")) {
							fusrTwo.add(fUserSpAll.get((Integer) llName.getTag()));
							getStockty();
							flSpc.getChildAt((Integer) llName.getTag()).findViewById(id3).setBackgroundResource(
									R.drawable.shape_login_defalute_orange_color);
							((TextView) flSpc.getChildAt((Integer) llName.getTag()).findViewById(id4)).setTextColor(
									getResources().getColor(R.color.white));
							fUserSpAll.get((Integer) llName.getTag()).setFSelected("1");
							boolean isAllSelect = true;
							int sizeAll = fUserSpAll.size();
							for (int i = 0; i < sizeAll; i++) {
								if (fUserSpAll.get(i).getFSelected().equals("0")) {
									isAllSelect = false;
									break;
								}
							}
							if (isAllSelect) {
								isSpSelect = true;
								ivSelectSp.setBackgroundResource(R.drawable.iv_product_detail_select_all);
							}
						} else {
							int size1 = fusrTwo.size();
							for (int i = 0; i < size1; i++) {
								if (fusrTwo.get(i).getFValue().equals(fUserSpAll.get((Integer) llName.getTag()).getFValue())) {
									fusrTwo.remove(i);
									break;
								}
							}
							getStockty();
							flSpc.getChildAt((Integer) llName.getTag()).findViewById(id3).setBackgroundResource(
									R.drawable.shape_login_defalute_grey_color);
							((TextView) flSpc.getChildAt((Integer) llName.getTag()).findViewById(id4)).setTextColor(
									getResources().getColor(R.color.defalute_text_color));
							fUserSpAll.get((Integer) llName.getTag()).setFSelected("0");
							isSpSelect = false;
							ivSelectSp.setBackgroundResource(R.drawable.iv_product_detail_no_select_all);
						}
					} else {
						fusrTwo.clear();
						fusrTwo.add(fUserSpAll.get((Integer) llName.getTag()));
						getNewProductDetail();
						if (fUserSpAll.get((Integer) llName.getTag()).getFSelected().equals("1")) {
							fUserSpAll.get((Integer) llName.getTag()).setFSelected("0");
							flSpc.getChildAt((Integer) llName.getTag()).findViewById(id3).setBackgroundResource(
									R.drawable.shape_login_defalute_grey_color);
							((TextView) flSpc.getChildAt((Integer) llName.getTag()).findViewById(id4)).setTextColor(
									getResources().getColor(R.color.defalute_text_color));
							setAll(fUserSpAll.get((Integer) llName.getTag()).getFValue(), false, false);
							// The color list is restored from the default list, which holds the
							// same element objects, and fusrOne is cleared before createView
							// re-adds the selected ones.
							fUserColorAll.clear();
							fUserColorAll.addAll(defalutUserColorAll);
							fusrOne.clear();
							createView(FDistPrice);
						} else {
							for (int i = 0; i < size; i++) {
								flSpc.getChildAt(i).findViewById(id3)
										.setBackgroundResource(R.drawable.shape_login_defalute_grey_color);
								((TextView) flSpc.getChildAt(i).findViewById(id4)).setTextColor(
										getResources().getColor(R.color.defalute_text_color));
								fUserSpAll.get(i).setFSelected("0");
							}
							fUserSpAll.get((Integer) llName.getTag()).setFSelected("1");
							flSpc.getChildAt((Integer) llName.getTag()).findViewById(id3).setBackgroundResource(
									R.drawable.shape_login_submit_orange_color);
							((TextView) flSpc.getChildAt((Integer) llName.getTag()).findViewById(id4)).setTextColor(
									getResources().getColor(R.color.white));
							setAll(fUserSpAll.get((Integer) llName.getTag()).getFValue(), false, true);
						}
					}
				}
			});
		}
	}

	/**
	 * 售价失去焦点时，判断最低进价、最低售价控制条件
	 */
	private void onePrice() {
		// Price floors apply only to fid 2222 and 2221 with a non-empty, non-gift price. Below
		// FWqPurPrice, handle "1" rejects the price outright; any other value asks the user, and
		// confirming moves on to the sale-price floor and puts focus on hine_et. An empty price, a
		// gift line or any other fid goes straight to submit when a save is pending.
		if (fid.equals("2222") || fid.equals("2221")) {
			//如果为2222，2221并且是赠品不进行判断
			if (!editOnePrice.getText().toString().equals("") && !("1".equals(_getpresend))) {
				try {
					onePrice = Double.parseDouble(editOnePrice.getText().toString());
				}catch(Exception e){

				}
					if (onePrice < productDetailData.getFWqPurPrice()) { //低于最低进价
						if (productDetailData.getFWqUnderPurPriceHandle().equals("1")) { //判断低于进价禁止销售
							isNowSubmit = false;
							ToastUtil.showToast(this, getResources().getString(R.string.toast_price_low));
							// Rejecting clears the price and shows a 0.00 amount; the cleared
							// price passes through the price watcher and zeroes FPrice.
							editOnePrice.setText("");
							editAmount.setText("0.00");
						} else {
							//创建自定义弹框
							AlertDialog dialogOther = new AlertDialog(this);
							dialogOther.setTitle(getResources().getString(R.string.toast_price_under_low_price));
							dialogOther.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									isNowSubmit = false;
									editOnePrice.setText("");
									editAmount.setText("0.00");
								}
							});
							dialogOther.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									onpriceUnderPur();
									hine_et.requestFocus();
								}
							});
							dialogOther.show();
						}
					} else {
						onpriceUnderPur();
					}
			} else {
				if (isNowSubmit) {
					submit();
				}
			}
		} else {
			if (isNowSubmit) {
				submit();
			}
		}
	}

	/**
	 * 是否低于最低售价
	 */
	private void onpriceUnderPur() {
		// Second floor, FWqUnderPrice, with the same reject-or-confirm choice driven by
		// FWqUnderSalePriceHandle. A price at or above the floor submits when a save is pending.
		if (onePrice < productDetailData.getFWqUnderPrice()) { //判断不允许销售的最小售价 低于时
			if (productDetailData.getFWqUnderSalePriceHandle().equals("1")) {
				ToastUtil.showToast(this, getResources().getString(R.string.toast_price_low) + productDetailData.getFWqPurPrice());
				isNowSubmit = false;
				editOnePrice.setText("");
				editAmount.setText("0.00");
			} else {
				AlertDialog dialogOther = new AlertDialog(this);
				dialogOther.setTitle(getResources().getString(R.string.toast_price_under_low_sale_price));
				dialogOther.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						isNowSubmit = false;
						editOnePrice.setText("");
						editAmount.setText("0.00");
					}
				});
				dialogOther.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Confirming below the floor submits only if a save is pending; otherwise
						// the shown amount becomes 0.00.
						if (isNowSubmit) {
							submit();
						} else {
							editAmount.setText("0.00");
						}
					}
				});
				dialogOther.show();
			}
		} else {
			if (isNowSubmit) {
				submit();
			}
		}
	}

	// A blank price on a non-gift line of fid 2221 or 2222 is allowed only when
	// FWqAllowZeroAmountSale is "1". After that the attribute choice is checked, then the
	// quantity, and only then addOrder posts, each failure with its own toast.
	private void submit() {
		boolean isCanSubmit = true;

		//非赠品且售价为空时，按是否允许零金额销售判断
		if (isZp.equals("0") && (fid.equals("2221") || fid.equals("2222"))
				&& editOnePrice.getText().toString().equals("")) {
			if (!productDetailData.getFWqAllowZeroAmountSale().equals("1")) {
				isCanSubmit = false;
			}
		}
		if (isCanSubmit) {
			if (isSelectUsr()) {
				if (isSelectNum()) {
					addOrder();
				} else {
					ToastUtil.showToast(this, getResources().getString(R.string.toast_select_num));
				}
			} else {
				ToastUtil.showToast(this, getResources().getString(R.string.toast_select_shuxing));
			}
		} else {
			ToastUtil.showToast(this, getResources().getString(R.string.toast_price_not_null_tip));
		}
	}

	//根据有属性的产品重新加载数据
	public void getNewProductDetail() {
		//根据属性重新获取数据
		if (fusrOne.size() == 0) {
			// Price reload after a single-select attribute change: only the first selected value
			// of each group is sent, or an empty string when none is selected.
			usrOne = "";
		} else {
			usrOne = fusrOne.get(0).getFValue();
		}
		if (fusrTwo.size() == 0) {
			usrTwo = "";
		} else {
			usrTwo = fusrTwo.get(0).getFValue();
		}
		// When the color row is not FUsrDef1, the two values are swapped so the request keeps the
		// server's attribute order.
		if (isColorFirst) {
			url = userBean.getHttpUrl() + DocumentAPI.getNewPrice(userBean.getYdhid(),orgaid, itemId,
					usrOne, usrTwo,userBean.getResult(),fid, storehouseid, _getpresend, _presendtype);
		} else {
			url = userBean.getHttpUrl() + DocumentAPI.getNewPrice(userBean.getYdhid(),orgaid, itemId,
					usrTwo, usrOne,userBean.getResult(),fid, storehouseid, _getpresend, _presendtype);
		}
		Log.e("根据多属性重新获取数据", url);
		// Copies the price, stock, quantity, unit, promotion and naming fields into
		// productDetailData instead of replacing it, so the attribute lists and display flags from
		// the first load stay in place. Both focus flags are set true before setChangeData so its
		// quantity writes do not trigger conversions. Transport errors are ignored.
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<ProductDetailBean>() {
			@Override
			public void onResponse(ProductDetailBean result) {
				Log.e("result", result.toString());
				if (result.getSuccess().equals("1")) {
					isNumFocus = true;
					isAulibrayFocus = true;
					ProductDetailBean.ProductDetailData newData = result.getResult();
					productDetailData.setFMemo(newData.getFMemo()); //备注
					productDetailData.setFLimitTime(newData.getFLimitTime());
					productDetailData.setFBzkPrice(newData.getFBzkPrice()); //折前价
					productDetailData.setFMarketPriceDesc(newData.getFMarketPrice()); //市场指导价
					productDetailData.setFLimitBuyQty(newData.getFLimitBuyQty()); //限购数量
					productDetailData.setFLimitBuyQtyDesc(newData.getFLimitBuyQtyDesc());
					productDetailData.setFExchange(newData.getFExchange()); //换算系数
					productDetailData.setFPrice(newData.getFPrice());  //价钱
					productDetailData.setFPriceDesc(newData.getFPriceDesc());
					productDetailData.setFPriceUnit(newData.getFPriceUnit());
					productDetailData.setFSdyhBillID(newData.getFSdyhBillID());
					productDetailData.setFCxTypeID(newData.getFCxTypeID());
					productDetailData.setFStockQty(newData.getFStockQty());
					productDetailData.setFCxInfoList(newData.getFCxInfoList());
					productDetailData.setFBuyAuxQty(newData.getFBuyAuxQty());
					productDetailData.setFBuyAuxUnit(newData.getFBuyAuxUnit());
					productDetailData.setFBuyQty(newData.getFBuyQty()); //数量
					productDetailData.setFUnitEntryID(newData.getFUnitEntryID());
					productDetailData.setFUnitName(newData.getFUnitName());
					productDetailData.setFBuyAmount(newData.getFBuyAmount());
					productDetailData.setFName(newData.getFName());
					setChangeData(productDetailData);
				} else {
					ToastUtil.showToast(InputNumActivity.this, result.getMessage());
				}
			}

			@Override
			public void onError(Request request, Exception e) {
			}
		});
	}

	// Draws one row per promotion: a badge with its type next to the subject text. Badge size in
	// pixels depends on screen height: below 900 it is 70×40, below 1400 it is 80×50, otherwise
	// 130×60; rows after the first get a top margin of 15.
	private void createCxView(List<ProductDetailBean.FCxInfoData> FCxInfoData) {
		llSaleType.removeAllViews();
		int size = FCxInfoData.size();
		for (int i = 0; i < size; i++) {
			LinearLayout llMain = new LinearLayout(this);
			llMain.setOrientation(LinearLayout.HORIZONTAL);
			TextView tvCxType = new TextView(this);
			tvCxType.setText(FCxInfoData.get(i).getFCxtype());
			tvCxType.setTextColor(getResources().getColor(R.color.white));
			tvCxType.setTextSize(13);
			tvCxType.setGravity(Gravity.CENTER);
			tvCxType.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
			TextView tvCxContent = new TextView(this);
			tvCxContent.setText(FCxInfoData.get(i).getFSubject());
			tvCxContent.setTextColor(getResources().getColor(R.color.defalute_text_color));
			tvCxContent.setTextSize(14);
			LinearLayout.LayoutParams lp1;
			if (DeviceUtils.getScreenHeight() < 900) {
				lp1 = new LinearLayout.LayoutParams(70, 40);
			} else if (DeviceUtils.getScreenHeight() < 1400) {
				lp1 = new LinearLayout.LayoutParams(80, 50);
			} else {
				lp1 = new LinearLayout.LayoutParams(130, 60);
			}
			LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			lp2.leftMargin = 22;
			LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			if (i > 0) {
				lp3.topMargin = 15;
			}
			llMain.addView(tvCxType, lp1);
			llMain.addView(tvCxContent, lp2);
			llSaleType.addView(llMain, lp3);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Plus on the auxiliary field: the flags are set so the auxiliary watcher converts the
			// new value, applying the stock and limit checks. Integer text adds 1 ("2" gives "3");
			// decimal text uses Collections.add ("2.5" gives 3.5).
			case R.id.iv_input_num_auxiliary_add://辅助单位加
				isAulibrayFocus = true;
				isNumFocus = false;
				oldAulibrayNum = tvAuxiliaryNum.getText().toString();
				if (oldAulibrayNum.equals("")) {
					tvAuxiliaryNum.setText("1");
				} else {
					if (StringUtil.isIntNum(tvAuxiliaryNum)) {
						tvAuxiliaryNum.setText("" + (Integer.parseInt(oldAulibrayNum) + 1));
					} else {
						tvAuxiliaryNum.setText("" + Collections.add(Double.parseDouble(oldAulibrayNum), 1));
					}
				}
				setFocusLocation(tvAuxiliaryNum);
				break;
			case R.id.iv_input_num_auxiliary_minus://辅助单位减
				isAulibrayFocus = true;
				isNumFocus = false;
				oldAulibrayNum = tvAuxiliaryNum.getText().toString();
				if (!oldAulibrayNum.equals("")) {
					// A value of 1 or less clears both quantity fields instead of going to zero or
					// below.
					if (Double.parseDouble(oldAulibrayNum) <= 1) {
						tvNumNum.setText("");
						tvAuxiliaryNum.setText("");
					} else {
						if (StringUtil.isIntNum(tvAuxiliaryNum)) {
							tvAuxiliaryNum.setText("" + (Integer.parseInt(oldAulibrayNum) - 1));
						} else {
							tvAuxiliaryNum.setText("" + Collections.sub(Double.parseDouble(oldAulibrayNum), 1));
						}
						setFocusLocation(tvAuxiliaryNum);
					}
				}
				break;
			case R.id.iv_input_num_is_zp://是否为赠品
			case R.id.tv_input_num_is_zp:
				// Toggling the gift flag keeps the current attribute choice in usr1/usr2, and
				// isFirst false makes the reload render only through setChangeData, keeping the
				// chips.
				if (fusrOne.size() == 0) {
					usr1 = "";
				} else {
					usr1 = fusrOne.get(0).getFValue();
				}
				if (fusrTwo.size() == 0) {
					usr2 = "";
				} else {
					usr2 = fusrTwo.get(0).getFValue();
				}
				isFirst = false;
				if (isZp.equals("1")) {
					ivIsZp.setBackgroundResource(R.drawable.iv_login_not_remember);
					isZp = "0";
					_getpresend="0";
					llzptype.setVisibility(View.GONE);
				} else {
					ivIsZp.setBackgroundResource(R.drawable.iv_login_remember);
					isZp = "1";
					_getpresend="1";
					if (fid.equals("2221") || fid.equals("2222"))
					{
						llzptype.setVisibility(View.VISIBLE);
					}
					else
					{
						llzptype.setVisibility(View.GONE);
					}
				}


				getProductDetail();
				break;
			case R.id.iv_input_num_num_add:
				// Base-unit plus and minus are blocked with a toast when the base unit is locked.
				// On the integer path the value goes through Double.parseDouble, so "3" becomes
				// "4.0".
				if (productDetailData.getFDisEditBaseUnit().equals("1")) {
					ToastUtil.showToast(this, getResources().getString(R.string.toast_not_sale));
				} else {
					isNumFocus = true;
					isAulibrayFocus = false;
					oldNumNum = tvNumNum.getText().toString();
					if (oldNumNum.equals("")) {
						tvNumNum.setText("1");
					} else {
						if (isInt) {
							tvNumNum.setText("" + (Double.parseDouble(oldNumNum) + 1));
						} else {
							tvNumNum.setText("" + Collections.add(Double.parseDouble(oldNumNum), 1));
						}
					}
					setFocusLocation(tvNumNum);
				}
				break;
			case R.id.iv_input_num_num_minus:
				if (productDetailData.getFDisEditBaseUnit().equals("1")) {
					ToastUtil.showToast(this, getResources().getString(R.string.toast_not_sale));
				} else {
					isAulibrayFocus = false;
					isNumFocus = true;
					oldNumNum = tvNumNum.getText().toString();
					if (!oldNumNum.equals("")) {
						if (Double.parseDouble(oldNumNum) <= 1) {
							tvNumNum.setText("");
							tvAuxiliaryNum.setText("");
						} else {
							if (isInt) {
								tvNumNum.setText("" + (Double.parseDouble(oldNumNum) - 1));
							} else {
								tvNumNum.setText("" + Collections.sub(Double.parseDouble(oldNumNum), 1));
							}
							setFocusLocation(tvNumNum);
						}
					}
				}
				break;
			case R.id.iv_input_num_select_color://颜色复选
				// Select-all toggles every color chip and the fusrOne list together, then reloads
				// stock; the stock response clears both quantity fields.
				if (isColorSelect) {
					fusrOne.clear();
					getStockty();
					int size = fUserColorAll.size();
					for (int i = 0; i < size; i++) {
						flColor.getChildAt(i).findViewById(id0)
								.setBackgroundResource(R.drawable.shape_login_defalute_grey_color);
						((TextView) flColor.getChildAt(i).findViewById(id1))
								.setTextColor(getResources().getColor(R.color.defalute_text_color));
						fUserColorAll.get(i).setFSelected("0");
					}
					isColorSelect = false;
					ivSelectColor.setBackgroundResource(R.drawable.iv_product_detail_no_select_all);
				} else {
					fusrOne.clear();
					fusrOne.addAll(fUserColorAll);
					getStockty();
					int size = fUserColorAll.size();
					for (int i = 0; i < size; i++) {
						flColor.getChildAt(i).findViewById(id0)
								.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
						((TextView) flColor.getChildAt(i).findViewById(id1)).setTextColor(getResources().getColor(R.color.white));
						fUserColorAll.get(i).setFSelected("1");
					}
					isColorSelect = true;
					ivSelectColor.setBackgroundResource(R.drawable.iv_product_detail_select_all);
				}
				break;
			case R.id.iv_input_num_select_guige://规格复选
				if (isSpSelect) {
					fusrTwo.clear();
					getStockty();
					int size = fUserSpAll.size();
					for (int i = 0; i < size; i++) {
						flSpc.getChildAt(i).findViewById(id3)
								.setBackgroundResource(R.drawable.shape_login_defalute_grey_color);
						((TextView) flSpc.getChildAt(i).findViewById(id4))
								.setTextColor(getResources().getColor(R.color.defalute_text_color));
						fUserSpAll.get(i).setFSelected("0");
					}
					isSpSelect = false;
					ivSelectSp.setBackgroundResource(R.drawable.iv_product_detail_no_select_all);
				} else {
					fusrTwo.clear();
					fusrTwo.addAll(fUserSpAll);
					getStockty();
					int size = fUserSpAll.size();
					for (int i = 0; i < size; i++) {
						flSpc.getChildAt(i).findViewById(id3)
								.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
						((TextView) flSpc.getChildAt(i).findViewById(id4))
								.setTextColor(getResources().getColor(R.color.white));
						fUserSpAll.get(i).setFSelected("1");
					}
					isSpSelect = true;
					ivSelectSp.setBackgroundResource(R.drawable.iv_product_detail_select_all);
				}
				break;
			case R.id.ll_input_one_price_clear:
				llClearOnePrice.setVisibility(View.GONE);
				editOnePrice.setText("");
				break;
			case R.id.ll_input_one_price_select:
				SelectPriceActivity.goActivity(this, itemId);
				break;
			case R.id.ll_select_zp_type:
				// The gift-type picker gets the FValue of each configured type; the chosen type
				// returns as an EventBus remark and triggers a price reload.
				if(productDetailData.getFWqZpTypeList()!=null)
				{
					int _zpcount=productDetailData.getFWqZpTypeList().size();
					if(_zpcount>0)
					{
						String[] _zptypelist=new String[_zpcount];
						for(int i=0;i<_zpcount;i++) {
							_zptypelist[i] = productDetailData.getFWqZpTypeList().get(i).getFValue();
						}
						ZpToastMenuActivity.goActivity(this,_zptypelist);
					}
					else
					{
						ToastUtil.showToast(InputNumActivity.this,"不存在赠品类型");
					}
				}
				else
				{
					ToastUtil.showToast(InputNumActivity.this,"不存在赠品类型");
				}
				break;
			// Save and the price button share this path. If the price field still has focus,
			// clearing it runs onePrice through the focus listener; if the flag says focused but
			// the field does not, onePrice runs directly; otherwise submit runs at once.
			case R.id.ll_titlev_more://保存
			case R.id.tv_input_num_click_price:
				KeyBoardUtil.closeKeyboard(this);
				isNowSubmit = true;
				if (isPriceFocus) {
					if (editOnePrice.hasFocus()) {
						editOnePrice.clearFocus();
					} else {
						onePrice();
					}
				} else {
					submit();
				}
				break;
			case R.id.tv_input_num_auxiliary_how_much://换算值
				// Quantities are saved before the unit picker opens, because choosing a unit comes
				// back through onEventMainThread, which re-renders and refills the fields from
				// these strings.
				oldTvNumNumString = tvNumNum.getText().toString().trim();
				oldTvAuxiliaryNumString = tvAuxiliaryNum.getText().toString().trim();
				Gson gson = new Gson();

				SelectUnitActivity.goActivity(this, itemId,
						gson.toJson(fusrOne),
						gson.toJson(fusrTwo));
				break;
			case R.id.tv_input_num_click_stockey://库存
				StockeyActivity.goActivity(this, itemId);
				break;
			case R.id.tv_input_num_history_price://历史售价
				HistorySuccessActivity.goActivity(this, itemId, orgaid);
				break;
			// Both "see all" links open the same detail screen with the item, organization,
			// transaction type and stock location.
			case R.id.tv_input_num_see_all_color://查看全部
			case R.id.tv_input_num_see_all_sp://查看全部
				Bundle bundle2 = new Bundle();
				bundle2.putString("itemId", itemId);
				bundle2.putString("orgaid", orgaid);
				bundle2.putString("_trantype", fid);
				bundle2.putInt("storehouseid", storehouseid);
				IntentUtil.mStartActivityWithBundle(this, BuyDetailActivity.class, bundle2);
				break;
		}
	}

	// Reloads stock for the current attribute selections, sent as JSON and swapped when the color
	// row is not first. On success FStockQty is replaced by the parsed result and both quantity
	// fields are cleared with both focus flags set true, so the user re-enters quantities against
	// the new stock. Transport errors are ignored.
	private void getStockty() {
		Gson gson = new Gson();
		String url;
		if (isColorFirst) {
			//第一个属性是颜色
			url = userBean.getHttpUrl() + DocumentAPI.getStocky(userBean.getResult(),itemId,
					gson.toJson(fusrOne), gson.toJson(fusrTwo), userBean.getYdhid());
		} else {
			url = userBean.getHttpUrl() + DocumentAPI.getStocky(userBean.getResult(),itemId,
					gson.toJson(fusrTwo), gson.toJson(fusrOne), userBean.getYdhid());
		}
		Log.e("属性1，属性2改变，重新读取获取库存数量用于判断库存是否充足", url);
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<UserBean>() {
			@Override
			public void onResponse(UserBean result) {
				Log.e("result", result.toString());
				if (result.getSuccess().equals("1")) {
					isNumFocus = true;
					isAulibrayFocus = true;
					productDetailData.setFStockQty(Double.parseDouble(result.getResult()));
					tvAuxiliaryNum.setText("");
					tvNumNum.setText("");
				} else {
					ToastUtil.showToast(InputNumActivity.this, result.getMessage());
				}
			}

			@Override
			public void onError(Request request, Exception e) {
			}
		});
	}

	//光标移到输入框末尾
	private void setFocusLocation(EditText editChange) {
		// Moves the cursor to the end of the text after a programmatic change; EditText content is
		// Editable, which is Spannable.
		CharSequence text = editChange.getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}

	// Unregisters the subscriber registered in initView.
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	// Handles three payloads. A unit choice updates the exchange and units and recomputes the
	// auxiliary count as base ÷ exchange (24 base units with an exchange of 6 give "4"). A chosen
	// price sets the price and recomputes the amount. A remark becomes the gift type and triggers
	// a price reload. Unless the event carried a price, the screen is re-rendered and the saved
	// quantities restored, which is skipped once after addOrder clears submitAndChangeViewData.
	@SuppressWarnings("unused")
	public void onEventMainThread(EventBusUtil event) {
		if (event.getMsg() != null) {
			Log.e("eventbus", "eventbus");
			UnitBean.UnitData UnitData1 = event.getMsg();
			productDetailData.setFBuyAuxUnit(UnitData1.getFAuxUnit());
			productDetailData.setFExchange(UnitData1.getFExchange());
			productDetailData.setFUnitName(UnitData1.getFUnitName());
			productDetailData.setFUnitEntryID(UnitData1.getFUnitEntryID());
			tvAuxiliaryPacking.setText(getResources().getString(R.string.report_order_input_num_packey) + StringUtil.subDotZero(UnitData1.getFExchange() + ""));
			tvAuxiliaryUnit.setText(UnitData1.getFAuxUnit());
			tvNumUnit.setText(UnitData1.getFUnitName());
			// Focus is cleared before the write so the flags are flipped and the auxiliary watcher
			// does not convert again; requestFocus restores it afterwards.
			tvAuxiliaryNum.clearFocus();
			tvAuxiliaryNum.setText(StringUtil.subDotZero(StringUtil.getViewNum(tvNumNum) / UnitData1.getFExchange()+""));
			tvAuxiliaryNum.requestFocus();
		}
		if (event.getSelectPriceBean() != null) {
			editOnePrice.clearFocus();
			editOnePrice.setText(event.getSelectPriceBean().getPrice());
			productDetailData.setFPrice(Double.parseDouble(event.getSelectPriceBean().getPrice()));
			editOnePrice.requestFocus();
			computePrice();
			isSelectPrice = true;

		} else if (event.getRemark() != null) {
			_presendtype = (event.getRemark());
			tvSelectZpType.setText(_presendtype);
			getNewProductDetail();
		}
		if (!isSelectPrice) {
			if (submitAndChangeViewData) {
				setChangeData(productDetailData);
				if (oldTvNumNumString.equals("")) {
					tvAuxiliaryNum.setText("");
					tvNumNum.setText("");
				} else {
					// The auxiliary count is the restored base quantity divided by the new
					// exchange, truncated: 30 with an exchange of 12 gives 2.
					tvAuxiliaryNum.setText((int) (Double.parseDouble(oldTvNumNumString) / productDetailData.getFExchange()) + "");
					tvNumNum.setText(oldTvNumNumString);
				}
			}
			submitAndChangeViewData = true;
		}
		isSelectPrice = false;
	}

	// Cleared by addOrder just before it posts its result event; events posted through EventBus
	// also reach this registered subscriber, so the next onEventMainThread skips one re-render and
	// sets the flag back to true.
	boolean submitAndChangeViewData = true;

	// The GET-style url is only logged; the save itself is a POST to DocumentAPI.saveInputNum with
	// the same values as form params, and a blank rate is sent as "0". On success, a scan entry
	// posts position -1 and finishes; a product without attributes posts its list position and
	// quantity (or -1 when not from the classification list) and finishes; a product with
	// attributes posts and stays open for another selection.
	public void addOrder() {
		String url = userBean.getHttpUrl() + "/ywqBill/savegoods?_ydhid=" + userBean.getYdhid()
				+ "&_orgaid=" + orgaid + "&_userid=" + userBean.getResult()
				+ "&_itemid=" + itemId
				+ "&_qtylist=" + getAddOrderData() + "&_trantype=" + fid + "&_presend="+isZp + "&_stockid="+storehouseid;

		String s = discount_et.getText().toString();
		if ("".equals(s)){
			s = "0";
		}
		Log.e("get", url);
		OkHttpClientManager.postAsyn(userBean.getHttpUrl()+ DocumentAPI.saveInputNum(),
				new OkHttpClientManager.ResultCallback<SuccessBean>() {
					@Override
					public void onResponse(SuccessBean result) {
						DialogUtil.closeRoundProcessDialog();
						if (result.getSuccess().equals("1")) {
							ToastUtil.showToast(InputNumActivity.this, getResources().getString(R.string.toast_now_add_success));
							if (isFromScan) {
								ResultBean resultBean = new ResultBean();
								resultBean.setPostion(-1);
								EventBus.getDefault().postSticky(new EventBusUtil(resultBean));
								InputNumActivity.this.finish();
							} else {
								if (productDetailData.getFUsrDefInfo() == null) {
									if (isFromClassification) {
										ResultBean resultBean = new ResultBean();
										resultBean.setPostion(position);
										// The quantity reported back is auxiliary when FUseAuxCacu
										// is 1, otherwise base.
										if (FUseAuxCacu == 1) {
											resultBean.setFBuyQty(tvAuxiliaryNum.getText().toString());
										} else {
											resultBean.setFBuyQty(tvNumNum.getText().toString());
										}
										submitAndChangeViewData = false;
										EventBus.getDefault().postSticky(new EventBusUtil(resultBean));
									} else {
										ResultBean resultBean = new ResultBean();
										resultBean.setPostion(-1);
										EventBus.getDefault().postSticky(new EventBusUtil(resultBean));
									}
									AppManager.getAppManager().finishActivity();
								} else {
									ResultBean resultBean = new ResultBean();
									resultBean.setPostion(position);
									if (FUseAuxCacu == 1) {
										resultBean.setFBuyQty(tvAuxiliaryNum.getText().toString());
									} else {
										resultBean.setFBuyQty(tvNumNum.getText().toString());
									}
									submitAndChangeViewData = false;
									EventBus.getDefault().postSticky(new EventBusUtil(resultBean));
								}
							}
						} else {
							ToastUtil.showToast(InputNumActivity.this, result.getMessage());
						}
					}

					@Override
					public void onError(Request request, Exception e) {
						DialogUtil.closeRoundProcessDialog();
						Log.e("error", e + "");
						ToastUtil.showToast(InputNumActivity.this, e.toString());
					}
				},
				new OkHttpClientManager.Param("_ydhid", userBean.getYdhid()),
				new OkHttpClientManager.Param("_itemid", itemId),
				new OkHttpClientManager.Param("_orgaid", orgaid),
				new OkHttpClientManager.Param("_trantype", fid),
				new OkHttpClientManager.Param("_presend", isZp),
				new OkHttpClientManager.Param("_presendtype",_presendtype),
				new OkHttpClientManager.Param("_stockid",storehouseid+""),
				new OkHttpClientManager.Param("FZkRat", s),
				new OkHttpClientManager.Param("_userid", userBean.getResult()),
				new OkHttpClientManager.Param("_qtylist", getAddOrderData())
		);
	}


	// True when the base quantity field has text; an empty field blocks submit.
	private boolean isSelectNum() {
		return tvNumNum == null || !tvNumNum.getText().toString().equals("");
	}

	// With attributes, the choice is complete when the single attribute present (spec only or
	// color only) has a selection, or when both rows have at least one selection each. Products
	// without attribute info always pass.
	private boolean isSelectUsr() {
		boolean isSuccess = true;
		if (productDetailData.getFUsrDefInfo() != null) {
			//判断当前是否都选择属性了
			if (isOnly) {
				//该产品有一个属性
				if (isOnlySp) {
					//该产品只有规格属性
					if (fusrTwo.size() == 0) {
						isSuccess = false;
					}
				} else {
					//该产品只有颜色
					if (fusrOne.size() == 0) {
						isSuccess = false;
					}
				}
			} else {
				//该产品有颜色和规格属性
				if (fusrOne.size() == 0 || fusrTwo.size() == 0) {
					isSuccess = false;
				}
			}
		}
		return isSuccess;
	}

	// Builds the saved rows as JSON. No attributes gives one row with empty attribute values;
	// spec-only gives one row per selected spec; color-only one per selected color; both give
	// every combination, so 2 colors and 3 specs give 6 rows, each with the same quantity, price
	// and memo. When the color row is not FUsrDef1 the two values trade slots.
	private String getAddOrderData() {
		Gson gson = new Gson();
		List<OrderSaveBean> orderSaveList = new ArrayList<>();
		if (productDetailData.getFUsrDefInfo() == null) {
			//无多属性
			orderSaveBean = new OrderSaveBean();
			orderSaveBean.setFUsrDef1("");
			orderSaveBean.setFUsrDef2("");
			saveOnlyOne();
			orderSaveList.add(orderSaveBean);
		} else {
			int sizeOne = fusrOne.size();
			int sizeTwo = fusrTwo.size();
			if (isOnlySp) {
				//规格没有颜色
				for (int i = 0; i < sizeTwo; i++) {
					orderSaveBean = new OrderSaveBean();
					orderSaveBean.setFUsrDef1("");
					orderSaveBean.setFUsrDef2(fusrTwo.get(i).getFValue());
					saveOnlyOne();
					orderSaveList.add(orderSaveBean);
				}
			} else {
				for (int i = 0; i < sizeOne; i++) {
					if (isOnly) {
						//只有颜色
						orderSaveBean = new OrderSaveBean();
						orderSaveBean.setFUsrDef1(fusrOne.get(i).getFValue());
						orderSaveBean.setFUsrDef2("");
						saveOnlyOne();
						orderSaveList.add(orderSaveBean);
					} else {
						//有颜色，规格属性
						for (int j = 0; j < sizeTwo; j++) {
							orderSaveBean = new OrderSaveBean();
							if (isColorFirst) {
								orderSaveBean.setFUsrDef1(fusrOne.get(i).getFValue());
								orderSaveBean.setFUsrDef2(fusrTwo.get(j).getFValue());
							} else {
								orderSaveBean.setFUsrDef2(fusrOne.get(i).getFValue());
								orderSaveBean.setFUsrDef1(fusrTwo.get(j).getFValue());
							}
							saveOnlyOne();
							orderSaveList.add(orderSaveBean);
						}
					}

				}

			}
		}
		String orderSave = gson.toJson(orderSaveList);
		Log.e("输入数量提交", orderSave);
		return orderSave;
	}

	// Fills the current orderSaveBean. With auxiliary input on, an empty auxiliary field saves 0
	// and the product's exchange is saved; with it off, both fall back to 0 and 1. A checked
	// return box prefixes the base quantity with "-", so "5" is saved as "-5".
	private void saveOnlyOne() {
		orderSaveBean.setFUnitEntryID(productDetailData.getFUnitEntryID());
		//辅助计量
		if(productDetailData.getFUseAuxUnitInput().equals("1"))
		{
			if(tvAuxiliaryNum.getText().toString().equals("")){orderSaveBean.setFAuxQty(0);}
			else {
				orderSaveBean.setFAuxQty(Double.parseDouble(tvAuxiliaryNum.getText().toString()));
			}
            orderSaveBean.setFExchange(productDetailData.getFExchange());
		}
		else
		{
            //没有辅助计量
            orderSaveBean.setFAuxQty(0);
            orderSaveBean.setFExchange(1);
		}
		
		if (checkbox_give_back.isChecked()){
			orderSaveBean.setFQty("-"+tvNumNum.getText().toString());
		}else {
			orderSaveBean.setFQty(tvNumNum.getText().toString());
		}
		
		orderSaveBean.setFBzkPrice(productDetailData.getFBzkPrice());
		orderSaveBean.setFPrice(productDetailData.getFPrice());
		orderSaveBean.setFSdyhBillID(productDetailData.getFSdyhBillID());
		orderSaveBean.setFCxTypeID(productDetailData.getFCxTypeID());
		orderSaveBean.setFMemo(editRemark.getText().toString());
	}

	// In the chosen default list, the entry whose FValue equals value gets isSelect and every
	// other entry is cleared, so at most one default stays selected; the live lists share these
	// objects and see the same change.
	private void setAll(String value, boolean isColor, boolean isSelect) {
		if (isColor) {
			int colorSize = defalutUserColorAll.size();
			for (int i = 0; i < colorSize; i++) {
				if (defalutUserColorAll.get(i).getFValue().equals(value)) {
					if (isSelect) {
						defalutUserColorAll.get(i).setFSelected("1");
					} else {
						defalutUserColorAll.get(i).setFSelected("0");
					}
				} else {
					defalutUserColorAll.get(i).setFSelected("0");
				}
			}
		} else {
			int spSize = defalutUserSpAll.size();
			for (int i = 0; i < spSize; i++) {
				if (defalutUserSpAll.get(i).getFValue().equals(value)) {
					if (isSelect) {
						defalutUserSpAll.get(i).setFSelected("1");
					} else {
						defalutUserSpAll.get(i).setFSelected("0");
					}
				} else {
					defalutUserSpAll.get(i).setFSelected("0");
				}
			}
		}
	}

	// When the static updateData flag is set, every selected color chip is clicked
	// programmatically, which runs its normal deselect path, and the flag is then cleared so this
	// happens once. The chip's tag equals its position, so the tag indexes fUserColorAll.
	@Override
	public void onResume() {
		super.onResume();
		if (updateData) {

			for (int i = 0; i < fUserColorAll.size(); i++) {
				//判断当前数据是否选中, 状态为1选中
				Integer tag = (Integer) flColor.getChildAt(i).getTag();
				if (fUserColorAll.get(tag).getFSelected().equals("1")) {
					Integer tag1 = (Integer) flColor.getChildAt(i).getTag();
					fUserColorAll.get(tag).setFSelected("0");
					flColor.getChildAt(i).performClick();
				}
			}
			updateData = false;
		}
	}
    // Public and static, so it is shared by every instance; onResume reads it and resets it to
    // false after use.
    public static boolean updateData = false;
}
