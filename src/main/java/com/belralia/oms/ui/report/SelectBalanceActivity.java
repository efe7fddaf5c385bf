/*
 * Lists one level of balance groups for receivables or payables, using the filters in a
 * SearchReceiverBalanceBean from the launching intent, and hands the chosen group back to the
 * caller. onCreate reads the bean, then sets the title and the header row from its itemclassid and
 * starts the load. getMyNetData fills the list, the total and the empty state from the server's
 * response. Tapping a row that has children opens another instance of this screen with the bean's
 * groupid set to that row. Tapping any other row, long-pressing any row or pressing a row's button
 * goes through select, which writes the group into the bean, posts it as a sticky EventBus event
 * and closes the screen.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.SelectBalanceAdapter;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.ReceiverBalanceBean;
import com.belralia.oms.bean.SearchReceiverBalanceBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：选择分类界面
 */
public class SelectBalanceActivity extends BaseActivity implements AdapterView.OnItemLongClickListener {

    private UserBean userBean;
    /**
     * Payload of the last successful response that had a result; replaced on each load.
     */
    private ReceiverBalanceBean.ReceiverBalanceData goodsBuyDatas;
    private PullToRefreshListView lvClassification;
    private EmptyLayout emptyLayout;
    private SelectBalanceAdapter mClassificationSecondAdapter;

    private String parentid;
    private int postion;
    private TextView tvName, tvTotal1;
    private String itemClassid = "1";
    private LinearLayout llHead, llPayHead;
    private SearchReceiverBalanceBean searchBean;
    private String url;

    /**
     * Rows behind the list. It starts empty and is swapped for the response's FData, so every
     * click handler indexes the rows currently shown.
     */
    private List<ReceiverBalanceBean.BalanceData> documentDatas = new ArrayList<ReceiverBalanceBean.BalanceData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_banlance);
        // The bean must be in the extras under "searchBean", where goActivity puts it; initTopView
        // and initView both read it, so it is set before them.
        searchBean = (SearchReceiverBalanceBean) getIntent().getExtras().getSerializable("searchBean");
        initTopView();
        initView();
    }


    /**
     * Also used for drill-down: onItemClick passes the same bean with a new groupid, and the new
     * screen loads that group's rows.
     */
    public static void goActivity(Context context, SearchReceiverBalanceBean searchBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("searchBean", searchBean);
        IntentUtil.mStartActivityWithBundle(context, SelectBalanceActivity.class, bundle);
    }

    /**
     * description：初始化头部控件
     */
    private void initTopView() {
        //设置头部显示内容
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        // Only "1" gives the receivable title; any other itemclassid gets the payable one, the
        // same split initView uses for the header rows.
        if (searchBean.getItemclassid().equals("1")) {
            TopUtil.setCenterText(this, getResources().getString(R.string.receiver_banlance));
        } else {
            TopUtil.setCenterText(this, getResources().getString(R.string.pay_banlance));
        }
    }

    private void initView() {
        userBean = DataStorage.getLoginData(this);
        tvName = (TextView) findViewById(R.id.tv_select_banlance_head_name);
        llHead = (LinearLayout) findViewById(R.id.ll_select_banlance_head);
        llPayHead = (LinearLayout) findViewById(R.id.ll_select_banlance_head_yingfu);
        lvClassification = (PullToRefreshListView) findViewById(R.id.lv_select_banlance);
        PrtUtils.setPullToRefreshListView(lvClassification, true, false);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_select_banlance);
        // Visible until a load returns rows, so a first load that fails or comes back empty shows
        // the empty layout instead of the list.
        emptyLayout.setVisibility(View.VISIBLE);
        tvTotal1 = (TextView) findViewById(R.id.tv_select_banlance_total_1);

        lvClassification.setOnItemClickListener(this);
        // Long press is set on the wrapped ListView and always selects the row, even a row that
        // has children.
        lvClassification.getRefreshableView().setOnItemLongClickListener(this);


        if (searchBean.getItemclassid().equals("1")) {
            itemClassid = "1";
            llHead.setVisibility(View.VISIBLE);
            llPayHead.setVisibility(View.GONE);
        } else {
            itemClassid = "2";
            llHead.setVisibility(View.GONE);
            llPayHead.setVisibility(View.VISIBLE);
        }
        // Runs the first load once the views and the header choice are ready.
        getMyNetData();
    }

    private void getMyNetData() {
        // Because get_groupid comes from the bean, a launch whose groupid was changed by a
        // drill-down requests that group's rows.
        url = userBean.getHttpUrl() + ReportAPI.getReceiverBalance(userBean.getYdhid(), userBean.getResult(), searchBean.getItemclassid(),
               searchBean.get_enddate(), "4", searchBean.get_organame(), searchBean.get_saler(), searchBean.get_deptId(), searchBean.getCurrId(), searchBean.get_merge(), searchBean.get_groupid(),
                    0, searchBean.get_orgaType(), 0);
        Log.e("应收结余分类", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<ReceiverBalanceBean>() {
            @Override
            public void onResponse(ReceiverBalanceBean result) {
                // Ends the refresh indicator on every outcome; onError does the same.
                lvClassification.onRefreshComplete();
                Log.e("result", result.toString());
                // Only "1" counts as success; any other value shows the server message and leaves
                // the list and empty layout as they were.
                if (result.getSuccess().equals("1")) {
                    //正确拿到实体类
                    if (result.getResult() != null) {
                        //有无数据的判断
                        emptyLayout.setVisibility(View.GONE);
                        goodsBuyDatas = result.getResult();
                        if (goodsBuyDatas.getFData() != null && goodsBuyDatas.getFData().size() != 0) {
                            tvTotal1.setText(goodsBuyDatas.getFTotal());
                            mClassificationSecondAdapter = new SelectBalanceAdapter(goodsBuyDatas.getFData(), SelectBalanceActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The tag is parsed as an int and 1 is added to match the
                                    // offset select expects, e.g. tag 0 gives select(1), which
                                    // reads documentDatas.get(0).
                                    select(Integer.parseInt(v.getTag().toString()) + 1);
                                }
                            });
                            lvClassification.setAdapter(mClassificationSecondAdapter);
                            // Kept so click handlers index the same list the adapter shows.
                            documentDatas = goodsBuyDatas.getFData();
                            // Waits for layout so tvTotal1 has a measured height, sets the list's
                            // bottom margin to that height so the list ends above the total, then
                            // removes itself so it runs only once.
                            tvTotal1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    RelativeLayout.LayoutParams parames = (RelativeLayout.LayoutParams) lvClassification.getLayoutParams();
                                    parames.bottomMargin = tvTotal1.getHeight();
                                    lvClassification.setLayoutParams(parames);
                                    tvTotal1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }
                            });
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    ToastUtil.showToast(SelectBalanceActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                lvClassification.onRefreshComplete();
                // emptyLayout is visible from initView onward. A failed first load therefore shows
                // NETWORK_ERROR in place of the list.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position is offset by one (position 1 is documentDatas row 0), hence the -1. The bean is
        // changed in place before relaunching, so this screen's bean keeps the new groupid too.
        if (documentDatas.get(position - 1).getFHasChild().equals("1")) {
            searchBean.set_groupid(documentDatas.get(position - 1).getFItemID());
            goActivity(SelectBalanceActivity.this, searchBean);
        } else {
            select(position);
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        select(position);
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    private void select(int position) {
        // Stores the row's id and full name in the shared bean; postSticky keeps the event so a
        // subscriber that registers later still receives it.
        searchBean.set_groupid(documentDatas.get(position - 1).getFItemID());
        searchBean.setGroupName(documentDatas.get(position - 1).getFFullName());
        EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
        // Closes through AppManager, keyed by this class.
        AppManager.getAppManager().finishActivity(SelectBalanceActivity.class);
    }

}
