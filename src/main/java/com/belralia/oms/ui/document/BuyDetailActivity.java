/*
 * Shows the purchase-detail lines for one item as a table built at runtime, and lets the user
 * delete every line, delete one line, or open one line's quantity for editing. The item,
 * organisation, transaction type and storehouse come from the launching intent. They are joined
 * with the logged-in user's base URL and id into each GET request. Every request reports success
 * with the string "1" and otherwise shows the server's message. A successful delete sets
 * InputNumActivity.updateData and refreshes the table. A successful quantity lookup opens
 * BuyDetailNumActivity. The static isChange flag makes onResume fetch the list again.
 */
package com.belralia.oms.ui.document;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.BuyDetailBean;
import com.belralia.oms.bean.BuyDetailBean.BuyDetailData;
import com.belralia.oms.bean.ChangeGetStoryBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.okhttp.OkHttpClientManager.ResultCallback;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen controller. The list fetched by getBuyDetail is the single source for the table rows, and
 * every click handler finds its row's data by index into that list.
 */
@SuppressLint("ValidFragment")
public class BuyDetailActivity extends BaseActivity implements OnPageChangeListener {
	private TextView tvDeleteAll;
	private UserBean userBean;
	/**
	 * Replaced on each successful fetch. Row tags hold indices into it, so it must stay in the
	 * same order as the rows on screen. Entry 0 also supplies the column labels passed on to the
	 * quantity screen.
	 */
	private List<BuyDetailData> manCutData = new ArrayList<BuyDetailData>();
	private TableLayout tabRow;
	private EmptyLayout emptyLayout;
	/**
	 * 为true时在onResume中重新加载数据
	 */
	public static boolean isChange = false;
	/**
	 * The item, organisation, transaction type and storehouse below are used unchanged in every
	 * request URL. If the intent carries no extras, they stay null or 0.
	 */
	private String itemId;
	/**
	 * 机构id
	 */
	private String orgaid;
	private String _trantype;
	/**
	 * 仓库id
	 */
	private int storehouseid;
	/**
	 * The extras must be read before initView, because initView starts the first fetch, which uses
	 * them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_buy_detail);
		if (getIntent().getExtras()!=null) {
			itemId = getIntent().getExtras().getString("itemId");
			orgaid = getIntent().getExtras().getString("orgaid");
			_trantype = getIntent().getExtras().getString("_trantype");
			storehouseid = getIntent().getExtras().getInt("storehouseid");
		}
		// The six flags set which top-bar elements are visible; their meaning is defined in
		// TopUtil.
		TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
		TopUtil.setCenterText(this,
				getResources().getString(R.string.report_order_input_num_detail_title));
		initView();
	}

	/**
	 * The login data must be loaded before getBuyDetail, because the URL is built from userBean.
	 * Tapping the empty layout after an error switches it back to loading and retries the same
	 * fetch.
	 */
	private void initView() {
		userBean = DataStorage.getLoginData(this);
		tvDeleteAll = (TextView) findViewById(R.id.tv_buy_detail_delete_all);
		tabRow = (TableLayout) findViewById(R.id.tl_buy_detail);
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_buy_detail);
		// 加载状态
		emptyLayout.setVisibility(View.VISIBLE);
		emptyLayout.setOnLayoutClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				getBuyDetail();
			}
		});
		getBuyDetail();
		tvDeleteAll.setOnClickListener(this);
	}

	/**
	 * Only the delete-all text is routed here; other ids fall through to the base class handling.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_buy_detail_delete_all:
			//点击全部删除
			AlertDialog dialogOther = new AlertDialog(this);
			dialogOther.setTitle(getResources().getString(R.string.toast_delete_all));
			// The cancel button's listener is empty, so cancelling just closes the dialog with no
			// request.
			dialogOther.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			dialogOther.setGreenButtonListener(
					getResources().getString(R.string.change_confirm_new_pass_submit),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The progress dialog opened here is closed in both callbacks of
							// deleteAll.
							DialogUtil.showRoundProcessDialog(BuyDetailActivity.this,
									getResources().getString(R.string.toast_now_delete));
							deleteAll();
						}
					});
			dialogOther.show();
			break;
		default:
			break;
		}

	}

	/**
	 * 清除全部购买明细数据*
	 */
	public void deleteAll() {
		// Clears all of this user's lines for the item in one request. On success the table's rows
		// are removed locally instead of being fetched again.
		String deleteAllUrl = userBean.getHttpUrl()+DocumentAPI.clearUsrDefDataList( userBean.getYdhid(),orgaid, itemId,
				_trantype);
		Log.e("删除全部购买明细", deleteAllUrl);
		OkHttpClientManager.getAsyn(deleteAllUrl, new ResultCallback<UserBean>() {
			@Override
			public void onError(Request request, Exception e) {
				DialogUtil.closeRoundProcessDialog(); // 关闭加载圈
				Log.e("result", "" + e);
				ToastUtil.showToast(BuyDetailActivity.this, e + "");
			}
			@Override
			public void onResponse(UserBean result) {
				Log.e("result", result.toString());
				// 关闭加载圈
				DialogUtil.closeRoundProcessDialog();
				// The response is parsed as UserBean, and only its success flag and message are
				// read.
				if (result.getSuccess().equals("1")) {
					// 清除成功
					ToastUtil.showToast(BuyDetailActivity.this,
							getResources().getString(R.string.toast_now_delete_success));
					//变化的值传给补单页面更新
					InputNumActivity.updateData = true;
					// manCutData is left as it was; only the visible rows are removed.
					tabRow.removeAllViews();
				} else {
					ToastUtil.showToast(BuyDetailActivity.this,result.getMessage());
				}
			}
		});
	}
	/**
	 * 获取购买明细数据*
	 */
	public void getBuyDetail() {
		// Fetches the lines and rebuilds the whole table. The list is cleared first, so repeated
		// calls (retry, after a single delete, on resume) never stack duplicate rows.
		String url = userBean.getHttpUrl() +DocumentAPI.  getUsrDefDataList( userBean.getYdhid(),orgaid, itemId,
				_trantype);
		Log.e("购买明细url", url);
		OkHttpClientManager.getAsyn(url, new ResultCallback<BuyDetailBean>() {
			@Override
			public void onError(Request request, Exception e) {
				DialogUtil.closeRoundProcessDialog(); // 关闭加载圈
				Log.e("result", "" + e);
				emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
				ToastUtil.showToast(BuyDetailActivity.this, e + "");
			}
			@Override
			public void onResponse(BuyDetailBean result) {
				Log.e("result", result.toString());
				if (result.getSuccess().equals("1")) {
					manCutData = result.getResult();
					// A success response with a null list shows the no-data state. A non-success
					// response only shows a toast and leaves the empty layout as it was.
					if (manCutData != null) {
						//隐藏缺省页
						emptyLayout.setVisibility(View.GONE);
						// 根据行数动态添加
						int size = manCutData.size();
						//清空所有行
						tabRow.removeAllViews();
						// Each entry becomes one row of four cells: label 1, label 2 (optional),
						// quantity and a delete text. Thin grey divider views sit between the
						// cells.
						for (int i = 0; i < size; i++) {
							// 创建 TableRow
							TableRow tableRow = new TableRow(BuyDetailActivity.this);
							tableRow.setBackgroundColor(getResources().getColor(R.color.gray_text_color));
							// 创建TextView节点需要的布局
							TextView tvBuy = new TextView(BuyDetailActivity.this);
							tvBuy.setText(manCutData.get(i).getFUsrDef1());
							tvBuy.setTextColor(getResources().getColor(R.color.defalute_text_color));
							tvBuy.setGravity(Gravity.CENTER);
							// The same colour rule is repeated for all four cells. A label equal
							// to the subtotal string gets white_grey, and one equal to the total
							// string gets tra_orange; these checks run first. Otherwise row 0 gets
							// the blue heading colour and every other row gets white. For example,
							// row 0 labelled with a size name is blue, and row 3 labelled with the
							// subtotal string is white_grey.
							if (manCutData.get(i).getFUsrDef1().equals(getResources().getString(R.string.report_order_xiaoji))) {
								tvBuy.setBackgroundColor(getResources().getColor(R.color.white_grey));
							} else if (manCutData.get(i).getFUsrDef1().equals(getResources().getString(R.string.report_order_zongji))) {
								tvBuy.setBackgroundColor(getResources()
										.getColor(R.color.tra_orange));
							} else if(i==0){
								tvBuy.setBackgroundColor(getResources()
										.getColor(R.color.qian_blue_text_color));
							} else{
								tvBuy.setBackgroundColor(getResources()
										.getColor(R.color.white));
							}
							TextView tvCut = new TextView(BuyDetailActivity.this);
							tvCut.setText(manCutData.get(i).getFUsrDef2());
							tvCut.setTextColor(getResources().getColor(R.color.defalute_text_color));
							tvCut.setGravity(Gravity.CENTER);
							if (manCutData.get(i).getFUsrDef1().equals(getResources().getString(R.string.report_order_xiaoji))) {
								tvCut.setBackgroundColor(getResources().getColor(R.color.white_grey));
							} else if (manCutData.get(i).getFUsrDef1().equals(getResources().getString(R.string.report_order_zongji))) {
								tvCut.setBackgroundColor(getResources()
										.getColor(R.color.tra_orange));
							}else if(i==0){
								tvCut.setBackgroundColor(getResources()
										.getColor(R.color.qian_blue_text_color));
							} else{
								tvCut.setBackgroundColor(getResources()
										.getColor(R.color.white));
							}
							TextView tvQty = new TextView(BuyDetailActivity.this);
							tvQty.setText(manCutData.get(i).getFQty());
							tvQty.setTextColor(getResources().getColor(R.color.defalute_text_color));
							tvQty.setGravity(Gravity.CENTER);
							if (manCutData.get(i).getFUsrDef1().equals(getResources().getString(R.string.report_order_xiaoji))) {
								tvQty.setBackgroundColor(getResources().getColor(R.color.white_grey));
							} else if (manCutData.get(i).getFUsrDef1().equals(getResources().getString(R.string.report_order_zongji))) {
								tvQty.setBackgroundColor(getResources()
										.getColor(R.color.tra_orange));
							} else if(i==0){
								tvQty.setBackgroundColor(getResources()
										.getColor(R.color.qian_blue_text_color));
							} else{
								tvQty.setBackgroundColor(getResources()
										.getColor(R.color.white));
							}
							TextView tvDetete = new TextView(BuyDetailActivity.this);
							//只有为"1"的可以进行修改和删除
							if (manCutData.get(i).getFAllowEdit().equals("1")) {
							tvDetete.setText(getResources().getString(R.string.report_order_input_num_delete));
							}else{
								tvDetete.setText("");
							}
							//编号添加在tag中
							tvDetete.setTag(i);
							tvDetete.setTextColor(getResources().getColor(R.color.orange));
							tvDetete.setGravity(Gravity.CENTER);
							if (manCutData.get(i).getFUsrDef1().equals(getResources().getString(R.string.report_order_xiaoji))) {
								tvDetete.setBackgroundColor(getResources().getColor(R.color.white_grey));
							} else if (manCutData.get(i).getFUsrDef1().equals(getResources().getString(R.string.report_order_zongji))) {
								tvDetete.setBackgroundColor(getResources()
										.getColor(R.color.tra_orange));
							} else if(i==0){
								tvDetete.setBackgroundColor(getResources()
										.getColor(R.color.qian_blue_text_color));
							} else{
								tvDetete.setBackgroundColor(getResources()
										.getColor(R.color.white));
							}
							//分割线
							View viewFirst = new View(BuyDetailActivity.this);
							viewFirst.setBackgroundColor(getResources().getColor(
									R.color.gray_text_color));
							View viewSecond = new View(BuyDetailActivity.this);
							viewSecond.setBackgroundColor(getResources().getColor(
									R.color.gray_text_color));
							View viewThird = new View(BuyDetailActivity.this);
							viewThird.setBackgroundColor(getResources().getColor(
									R.color.gray_text_color));
							// TextView布局参数
							TableRow.LayoutParams lp = new TableRow.LayoutParams(
									0, (int) DeviceUtils.dipToPx(40));
							lp.weight = 1.9f;
							// The 0.8dp top margin, and the row being 41dp tall against 40dp
							// cells, let the row's grey background show through as horizontal grid
							// lines.
							lp.topMargin = (int) DeviceUtils.dipToPx(0.8f);
							lp.gravity = Gravity.CENTER;
							TableRow.LayoutParams lp3 = new TableRow.LayoutParams(
									0, (int) DeviceUtils.dipToPx(40));
							lp3.weight = 1.0f;
							lp3.topMargin = (int) DeviceUtils.dipToPx(0.8f);
							lp3.gravity = Gravity.CENTER;
							//分割线的参数
							TableRow.LayoutParams lp2 = new TableRow.LayoutParams(
									(int) DeviceUtils.dipToPx(0.8f),
									LayoutParams.MATCH_PARENT);
							tableRow.addView(tvBuy, lp);
							tableRow.addView(viewFirst, lp2);
							// 把TextView 添加到TableRow中
							if (!manCutData.get(0).getFUsrDef2().equals("")) {
							tableRow.addView(tvCut, lp);
							tableRow.addView(viewSecond, lp2);
							}
							tableRow.addView(tvQty, lp3);
							tableRow.addView(viewThird, lp2);
							tableRow.addView(tvDetete, lp3);
							// 把TableRow 添加到TableRow容器 TableLayout中
							tabRow.addView(tableRow, new TableLayout.LayoutParams(
									LayoutParams.MATCH_PARENT,
									(int) DeviceUtils.dipToPx(41)));
							//点击删除
							tvDetete.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									// The FAllowEdit check is repeated at click time, using the
									// tagged index, so rows that cannot be edited ignore taps.
									if (manCutData.get((Integer) tvDetete.getTag()).getFAllowEdit()
											.equals("1")) {
										// 点击删除*
										AlertDialog dialogOther = new AlertDialog(
												BuyDetailActivity.this);
										dialogOther.setTitle(getResources().getString(
												R.string.toast_delete));
										dialogOther
												.setGrayButtonListener(
														getResources().getString(
																R.string.report_order_zp_cancal),
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick(
																	DialogInterface dialog,
																	int which) {

															}
														});
										dialogOther
												.setGreenButtonListener(
														getResources()
																.getString(R.string.change_confirm_new_pass_submit),
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																DialogUtil
																		.showRoundProcessDialog(
																				BuyDetailActivity.this,
																				getResources()
																						.getString(
																								R.string.toast_now_delete));
																// Both labels are read when the user confirms, and
																// together they identify the line to the server.
																String urf2 = manCutData
																		.get((Integer) tvDetete
																				.getTag()).getFUsrDef2();
																String urf1 = manCutData
																		.get((Integer) tvDetete
																				.getTag()).getFUsrDef1();
																deleteOne(urf1, urf2,(Integer) tvDetete.getTag());
															}
														});
										dialogOther.show();
									}
								}
							});
							//点击数量
							tvQty.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									// The quantity cell reads the delete cell's tag, since both
									// cells belong to the same entry.
									if (manCutData.get((Integer) tvDetete.getTag()).getFAllowEdit().equals("1")) {
										String urf2 = manCutData.get((Integer) tvDetete.getTag()).getFUsrDef2();
										String urf1 = manCutData.get((Integer) tvDetete.getTag()).getFUsrDef1();
										getNum(urf1,urf2);
									}
								}
							});
						}
					} else {
						emptyLayout.setVisibility(View.VISIBLE);
						emptyLayout.setErrorType(EmptyLayout.NODATA);
					}
				} else {
					ToastUtil.showToast(BuyDetailActivity.this, result.getMessage());
				}
			}
		});
	}
	/**
	 * 获取该行购买数量
	 */
	public void getNum(final String urf1,final String urf2) {
		//显示加载圈
		DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.toast_now_dolown));
		// Asks the server for this line's stock and bought quantities for the given storehouse
		// before opening the editor. On error it only closes the progress dialog and logs, with no
		// toast.
		String url = userBean.getHttpUrl() +DocumentAPI.getQty( userBean.getYdhid(),orgaid, itemId, urf1, urf2, _trantype,  storehouseid);
		Log.e("获取修改数量的数据",url);
		OkHttpClientManager.getAsyn(url, new ResultCallback <ChangeGetStoryBean>(){
			@Override
			public void onError(Request request, Exception e) {
				// 关闭加载圈
				DialogUtil.closeRoundProcessDialog();
				Log.e("result",e+"");
			}
			@Override
			public void onResponse(ChangeGetStoryBean result) {
				Log.e("result",result.toString());
				// 关闭加载圈
				DialogUtil.closeRoundProcessDialog();
				if (result.getSuccess().equals("1")) {
					Bundle bundle = new Bundle();
					bundle.putString("urf2", urf2);
					bundle.putString("urf1", urf1);
					// The column names come from entry 0's labels with a full-width colon
					// appended, so entry 0 is treated as the heading row.
					bundle.putString("urf2Name", manCutData.get(0).getFUsrDef2()+"：");
					bundle.putString("urf1Name", manCutData.get(0).getFUsrDef1()+"：");
					// The stock and bought quantities from the response become the editor's
					// initial values.
					bundle.putInt("StockQty", result.getResult().getFStockQty());
					bundle.putInt("selectNum", result.getResult().getFBuyQty());
					bundle.putString("itemid", itemId);
					bundle.putString("orgaid", orgaid);
					bundle.putString("_trantype", _trantype);
					bundle.putInt("storehouseid", storehouseid);
					IntentUtil.mStartActivityWithBundle(BuyDetailActivity.this, BuyDetailNumActivity.class, bundle);
				} else {
					ToastUtil.showToast(BuyDetailActivity.this, result.getMessage());
				}
			}
		});
	}
	/**
	 * 删除某条购买明细*
	 */
	public void deleteOne(String def1, String def2,final int position) {
		// Deletes the single line identified by the two labels. On success the whole list is
		// fetched again instead of removing one row, so subtotal and total rows are recomputed by
		// the server.
		String deleteOneUrl = userBean.getHttpUrl()+DocumentAPI.  delUsrDefDataList( userBean.getYdhid(),orgaid, itemId,
				def1, def2, _trantype);
		Log.e("删除某行购买明细", deleteOneUrl);
		OkHttpClientManager.getAsyn(deleteOneUrl, new ResultCallback<UserBean>() {
			@Override
			public void onError(Request request, Exception e) {
				DialogUtil.closeRoundProcessDialog(); // 关闭加载圈
				Log.e("result", "" + e);
				ToastUtil.showToast(BuyDetailActivity.this, e + "");
			}
			@Override
			public void onResponse(UserBean result) {
				Log.e("result", result.toString());
				// 关闭加载圈
				DialogUtil.closeRoundProcessDialog();
				if (result.getSuccess().equals("1")) {
					// 删除成功
					ToastUtil.showToast(BuyDetailActivity.this,
							getResources().getString(R.string.toast_now_delete_success));
					//变化的值传给补单页面更新
					InputNumActivity.updateData = true;
					getBuyDetail();
				} else {
					ToastUtil.showToast(BuyDetailActivity.this,result.getMessage());
				}
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The first load comes from initView, so this reloads only when isChange has been set. The
		// flag is static, so it is shared by every instance of this screen, and it is cleared
		// after the reload is started.
		if (isChange) {
			getBuyDetail();
			isChange = false;
		}
	}
}
