/*
 * Shows one delivery document, picked by the "fid" intent extra, for the logged-in user. getData
 * fetches the document, initHeadViewData fills a header above the list with remark, deliverer,
 * quantity, amount and customer contact, and the adapter shows its goods lines. getData reads
 * userBean and fid, so initLogic must have stored them before any request is sent. The empty
 * layout, pull-to-refresh view and header are the shared screen state, and each request callback
 * updates them.
 */
package com.belralia.oms.ui.field;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.GoodsDetailAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.GoodDetailList;
import com.belralia.oms.bean.GoodsDetailBean;
import com.belralia.oms.bean.SendGoodsManagerBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送商品单据活动
 */

public class GoodsDetailActivity extends YBaseActivity {

	private ScrowListView listView;
	private UserBean userBean;
	private PullToRefreshScrollView pullToRefreshScrollView;
	private EmptyLayout emptyLayout;
	private GoodsDetailAdapter mAdapter;
	/**
	 * Id of the document being shown; it is 0 when the intent carries no "fid" extra, and it is
	 * sent as-is in every request.
	 */
	private int fid;
	private List<SendGoodsManagerBean> sendList=new ArrayList<>();
	private View headView;
	private TextView goodsRemark;
	private TextView worker;
	private TextView num;
	private TextView money;
	private TextView tv_name;
	private TextView tv_phone;
	private TextView tv_location;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_goods_detail;
	}

	@Override
	protected void initLogic() {

		TopUtil.setViewVisiable(this,1,0,0,1,0,0);
		TopUtil.setCenterText(this,"单据详情");
		fid = getIntent().getIntExtra("fid", 0);
		userBean= DataStorage.getLoginData(this);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {

		setRefresh();
		listView=(ScrowListView)findViewById(R.id.listview);
		emptyLayout=(EmptyLayout)findViewById(R.id.empty_view);
		emptyLayout.setVisibility(View.INVISIBLE);
		mAdapter=new GoodsDetailAdapter(this);

		// The header has no parent when inflated and stays hidden until a successful response
		// makes it visible, so a failed first load shows no blank labels.
		headView = getLayoutInflater().inflate(R.layout.goods_detail_headview, null);
		headView.setVisibility(View.GONE);
		initHeadView(headView);
		listView.addHeaderView(headView);

		listView.setAdapter(mAdapter);
	}

	private void initHeadView(View headView) {
		goodsRemark = (TextView) headView.findViewById(R.id.goods_remark);
		worker = (TextView) headView.findViewById(R.id.worker);
		num = (TextView) headView.findViewById(R.id.num);
		money = (TextView) headView.findViewById(R.id.money);
		tv_name = (TextView) headView.findViewById(R.id.tv_name);
		tv_phone = (TextView) headView.findViewById(R.id.tv_phone);
		tv_location = (TextView) headView.findViewById(R.id.tv_location);
	}

	@Override
	protected void initViewListener() {

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		// Tapping the empty view switches it to the loading state (NETWORK_LOADING) and reloads from page
		// zero.
		emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				emptyLayout.setVisibility(View.VISIBLE);
				emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				pageno=0;
				getData(false);
			}
		});
	}

	@Override
	protected void requestData() {
		getData(false);
	}
	int pageno;
	private void setRefresh() {
		pullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_to_refreshview);
		PrtUtils.setPullToRefreshScrollView(pullToRefreshScrollView, true, true);
		// Both pull directions call getData(false), so pulling up reloads the whole document
		// rather than appending another page.
		pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				getData(false);

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				getData(false);
			}
		});
	}

	/**
	 * When isMulti is true the goods lines are appended through addDataRefresh; when false they
	 * replace the adapter's rows. Every caller here passes false, so each response replaces the
	 * list.
	 */
	public void getData(final boolean isMulti){
		if(!isMulti)
			pageno=0;
		// The path from FiledAPI is built from the user's ydhid, the document id, the base URL and
		// the login result, and is appended to the same base URL; pageno is not part of it.
		String url= userBean.getHttpUrl()+ FiledAPI.getGoodsDetail(userBean.getYdhid(),fid,userBean.getHttpUrl(),userBean.getResult());
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GoodsDetailBean>() {
			@Override
			public void onError(Request request, Exception e) {
				// On a network error only the refresh spinner stops; the empty layout keeps
				// whatever state it had, such as loading after a tap on it.
				pullToRefreshScrollView.onRefreshComplete();
				e.printStackTrace();

			}
			@Override
			public void onResponse(GoodsDetailBean bean) {
				// The empty view is hidden before the success flag is checked, so a failed
				// response leaves the old list and header on screen.
				emptyLayout.setVisibility(View.GONE);
				pullToRefreshScrollView.onRefreshComplete();
				if(bean.getSuccess().equals("1")){
					pageno++;
					headView.setVisibility(View.VISIBLE);
					// A success without a result shows the empty state (NODATA) while the header
					// remains visible.
					if(bean!=null&&bean.getResult()!=null) {
						GoodsDetailBean.GoodDetail result = bean.getResult();
						initHeadViewData(result);
						List<GoodDetailList> goodDetailList = result.getFGoodsList();
						if(isMulti)
							mAdapter.addDataRefresh( goodDetailList);
						else
							mAdapter.newDataRefresh( goodDetailList);
					}else {
						emptyLayout.setVisibility(View.VISIBLE);
						emptyLayout.setErrorType(EmptyLayout.NODATA);
					}
				}else{
					// A non-success response only shows the server's message; the header and rows
					// from an earlier load stay.
					ToastUtil.showToast(GoodsDetailActivity.this,bean.getMessage());
				}
			}
		});
	}

	/**
	 * The remark, deliverer and quantity get Chinese label prefixes; amount, organisation name,
	 * phone and address are shown as raw values.
	 */
	private void initHeadViewData(GoodsDetailBean.GoodDetail result) {
		goodsRemark.setText("备注:"+result.getFRemark());
		worker.setText("送货员:"+result.getFSh());
		num.setText("数量:"+result.getFSumQty());
		money.setText(result.getFSumAmount());
		tv_name.setText(result.getFOrgaName());
		tv_phone.setText(result.getFPhone());
		tv_location.setText(result.getFAddress());
	}
}
