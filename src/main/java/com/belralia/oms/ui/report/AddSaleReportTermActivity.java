/*
 * Builds one filter condition for a sales report from four parts: an indicator picked in
 * SelectValueActivity, a logic word (and/or), a relation and a comparison value. Each picker is a
 * separate activity whose answer comes back as an EventBusUtil event to onEventMainThread, which
 * fills the matching view. The picked indicator is kept in addReportTermData and decides which
 * picker supplies the comparison value. Submitting checks that all four parts are filled, then
 * posts the condition as a sticky SearchBean.AddTermBean event and closes the screen.
 */
package com.belralia.oms.ui.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.AddReportTermBean;
import com.belralia.oms.bean.SearchBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.data.CustomerClassificationActivity;
import com.belralia.oms.ui.data.GoodsClassificationActivity;
import com.belralia.oms.ui.data.ToastValueActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The activity itself is the click listener for every clickable view and must be started through
 * goActivity so its extras exist.
 */
@SuppressLint("ValidFragment")
public class AddSaleReportTermActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	private TextView tvMore, tvName;
	private TextView tvLogic, tvRelation;
	private LinearLayout llName, llLogic, llCompare, llRelate, llCompareAll, llCompareSecondAll;
	private TextView tvCompareSecond;
	private LinearLayout llCompareSecond;
	private EditText editCompare;
	private UserBean userBean;
	/**
	 * Indicator picked most recently; null until the first indicator event arrives.
	 */
	private AddReportTermBean.AddReportTermData addReportTermData;

	/**
	 * 是否变成编辑框了
	 */
	private boolean isCompareEdit = true;
	/**
	 * fid and _category come in as extras and are only passed on unchanged to SelectValueActivity.
	 */
	private String fid = "0";
	private String _category;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ac_add_term);

		// getExtras() is null for a start without a bundle; goActivity always supplies both keys.
		fid = getIntent().getExtras().getString("fid");
		_category = getIntent().getExtras().getString("_category");
		initTitle();
		initView();
	}

	public static void goActivity(Context context, String fid, String _category) {
		Bundle bundle = new Bundle();
		bundle.putString("fid", fid);
		bundle.putString("_category", _category);
		IntentUtil.mStartActivityWithBundle(context, AddSaleReportTermActivity.class, bundle);
	}

	private void initTitle() {
		TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
		TopUtil.setCenterText(this, getResources().getString(R.string.add_sale_report_term));
		TopUtil.setRightText(this, getResources().getString(R.string.change_confirm_new_pass_submit));
	}

	private void initView() {
		// Registered here and unregistered in onDestroy; in between, onEventMainThread receives
		// the results posted by the pickers this screen opens.
		EventBus.getDefault().register(this);
		userBean = DataStorage.getLoginData(this);
		tvMore = (TextView) findViewById(R.id.tv_top_more);

		tvName = (TextView) findViewById(R.id.tv_add_term_name);
		tvRelation = (TextView) findViewById(R.id.tv_add_term_relate);
		tvRelation.setText("" + getResources().getString(R.string.sale_report_include));
		tvLogic = (TextView) findViewById(R.id.tv_add_term_logic);
		tvLogic.setText("" + getResources().getString(R.string.sale_report_bingqie));

		llName = (LinearLayout) findViewById(R.id.ll_add_term_name);
		llLogic = (LinearLayout) findViewById(R.id.ll_add_term_logic);
		llCompare = (LinearLayout) findViewById(R.id.ll_add_term_compare);
		llCompareAll = (LinearLayout) findViewById(R.id.ll_add_term_compare_all);
		llCompareSecondAll = (LinearLayout) findViewById(R.id.ll_add_term_compare_second_all);
		llCompareSecond = (LinearLayout) findViewById(R.id.ll_add_term_compare_second);
		llRelate = (LinearLayout) findViewById(R.id.ll_add_term_relate);

		tvCompareSecond = (TextView) findViewById(R.id.tv_add_term_compare_second);
		editCompare = (EditText) findViewById(R.id.edit_add_term_compare);

		tvMore.setOnClickListener(this);
		llName.setOnClickListener(this);
		llLogic.setOnClickListener(this);
		llCompareSecond.setOnClickListener(this);
		llRelate.setOnClickListener(this);
		findViewById(R.id.bijiaozhi_right).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_top_more:// 确定
			if (isEmpty()) {
				ToastUtil.showToast(this, getResources().getString(R.string.toast_term_no_empty));
				return;
			}
			SearchBean.AddTermBean addTermBean = new SearchBean.AddTermBean();
			// isCompareEdit starts true and nothing here changes it, so the value comes from
			// editCompare; onEventMainThread writes picked values to both views.
			if (!isCompareEdit) {
				addTermBean.setFValue(tvCompareSecond.getText().toString());
			} else {
				addTermBean.setFValue(editCompare.getText().toString());
			}

			addTermBean.setFCaption(tvName.getText().toString());
			addTermBean.setFLogin(tvLogic.getText().toString());
			addTermBean.setFRelation(tvRelation.getText().toString());
			// Posted sticky, so EventBus keeps this condition for a subscriber that registers
			// after the post.
			EventBus.getDefault().postSticky(new EventBusUtil(addTermBean));
			AppManager.getAppManager().finishActivity();
			break;
		case R.id.ll_add_term_compare_second:// 比较值
		case R.id.bijiaozhi_right:
			// In this class tvName is only set together with addReportTermData, so a non-empty
			// name keeps the dereference below off null.
			if (tvName.getText().toString().equals("")) { // 尚未选择指标
				ToastUtil.showToast(this, getResources().getString(R.string.toast_term_select_first));
				return;
			}
			// A positive FItemClassID takes the value from a classification list: 4 opens the
			// goods picker, any other positive id opens CustomerClassificationActivity with the id
			// as text (2 is sent as "2"). Otherwise the indicator's FSelectText options are
			// offered, and an empty list makes the tap do nothing.
			if (addReportTermData.getFItemClassID() > 0) {
				if (addReportTermData.getFItemClassID() == 4) {
					GoodsClassificationActivity.goActivity(this, "4", "0", "0", 1, "1", "", "", 0);
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putString("type", addReportTermData.getFItemClassID() + "");
				bundle.putInt("postion", 0);
				IntentUtil.mStartActivityWithBundle(this, CustomerClassificationActivity.class, bundle);
			} else {
				if (addReportTermData.getFSelectText().size() == 0) { // 数据集合为空
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putString("title", getResources().getString(R.string.toast_term_select_compare));
				bundle.putSerializable("values", (Serializable) addReportTermData.getFSelectText());
				bundle.putInt("postion", 0);
				IntentUtil.mStartActivityWithBundle(this, ToastValueActivity.class, bundle);
			}
			break;
		case R.id.ll_add_term_name:// 选择指标
			Intent intent = new Intent(this, SelectValueActivity.class);
			intent.putExtra("fid", fid);
			intent.putExtra("_category", _category);
			startActivity(intent);
			break;

		// The third argument tags the request, "0" for logic here and "1" for relation below;
		// onEventMainThread reads it back through getWhich to choose the view that receives the
		// answer.
		case R.id.ll_add_term_logic: // 逻辑： 并且、或者
			ArrayList<String> logics = new ArrayList<>();
			logics.add(getResources().getString(R.string.sale_report_bingqie)); // 并且
			logics.add(getResources().getString(R.string.sale_report_huozhe)); // 或者
			SelectRelateValueActivity.goActivity(this, getResources().getString(R.string.toast_term_select_logic), "0",
					logics);
			break;
		case R.id.ll_add_term_relate: // 关系：等于、包含、大于、小于、不等于、大于等于、小于等于
			ArrayList<String> relate = new ArrayList<>();
			relate.add(getResources().getString(R.string.sale_report_shi)); // 是
			relate.add(getResources().getString(R.string.sale_report_dengyu)); // 等于
			relate.add(getResources().getString(R.string.sale_report_baohan)); // 包含
			relate.add(getResources().getString(R.string.sale_report_dayu)); // 大于
			relate.add(getResources().getString(R.string.add_sale_report_xiaoyu)); // 小于
			relate.add(getResources().getString(R.string.sale_report_more_budengyu)); // 不等于
			relate.add(getResources().getString(R.string.sale_report_more_dayudengyu)); // 大于等于
			relate.add(getResources().getString(R.string.sale_report_xiaoyudengyu)); // 小于等于
			SelectRelateValueActivity.goActivity(this, getResources().getString(R.string.toast_term_select_relate), "1",
					relate);
			break;

		default:
			break;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Only the first non-null part is applied, checked in the order indicator, relation or logic,
	 * classification result, plain value, so an event carrying several parts updates one field.
	 */
	public void onEventMainThread(EventBusUtil event) {
		if (event.getAddReportTermData() != null) {
			tvName.setText(event.getAddReportTermData().getFCaption());
			// Clearing the typed value keeps a value picked for the previous indicator from being
			// submitted with the new one.
			editCompare.setText("");
			addReportTermData = event.getAddReportTermData();
			if (addReportTermData.getFItemClassID() > 0) {
			} else {
				if (addReportTermData.getFSelectText().size() == 0) {
					return;
				}
			}
		} else if (event.getAddReportRelateBean() != null) { // 关系与逻辑选择
			if (event.getAddReportRelateBean().getWhich().equals("1")) { // 是关系选择
				tvRelation.setText(event.getAddReportRelateBean().getResult());
			} else { // 逻辑选择
				tvLogic.setText(event.getAddReportRelateBean().getResult());
			}
		} else if (event.getResult() != null) { // 供应商/品牌设置
			// When the indicator caption contains the sale_report_daima text the item's FNumber is
			// used, otherwise its FName; both views get it so either input mode holds it.
			if (tvName.getText().toString().contains(getResources().getString(R.string.sale_report_daima))) {
				// 选择的供应商/品牌时获取的是代码
				editCompare.setText(event.getResult().getFNumber());
				tvCompareSecond.setText(event.getResult().getFNumber());
			} else {
				// 获取的是名称
				editCompare.setText(event.getResult().getFName());
				tvCompareSecond.setText(event.getResult().getFName());
			}
		} else if (event.getValueData() != null) { // 无值选择
			tvCompareSecond.setText(event.getValueData().getFValue());
			editCompare.setText(event.getValueData().getFValue());
		}
	}

	/**
	 * Returns true if any of name, logic, relation or comparison value is empty text, reading the
	 * comparison from the view chosen by isCompareEdit, as the submit branch does.
	 */
	private boolean isEmpty() {
		if (!isCompareEdit) {
			if (tvName.getText().toString().equals("") || tvCompareSecond.getText().toString().equals("")
					|| tvLogic.getText().toString().equals("") || tvRelation.getText().toString().equals("")) {
				return true;
			}
		} else {
			if (tvName.getText().toString().equals("") || editCompare.getText().toString().equals("")
					|| tvLogic.getText().toString().equals("") || tvRelation.getText().toString().equals("")) {
				return true;
			}
		}
		return false;
	}

}
