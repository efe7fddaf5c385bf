/*
 * Shows a multi-level goods category tree in a pull-to-refresh list. It loads the top level from
 * the server and fetches each row's children on demand when that row is expanded. getNetData is
 * the single loader: a zero parent id replaces the whole list, and a non-zero one inserts children
 * after the tapped row. Picking a row posts the chosen category on the event bus, stores the
 * displayed list, its type and the scroll position in static fields, and finishes. A later
 * instance with the same type reuses them instead of querying again.
 */
package com.belralia.oms.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.ClassificationSecondBean;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.belralia.oms.utils.yzfutils.eventbus.EventBusManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类  多级菜单
 */
public class MulLevelGoodsClassificationActivity extends YBaseActivity implements AdapterView.OnItemClickListener {
    private PullToRefreshListView mPullToRefreshListView;
    private EmptyLayout emptyLayout;
    /**
     * Backing list handed to the adapter at construction; later loads go through the adapter's
     * setNewData and addDataMore rather than through this field.
     */
    private List<ClassificationSecondBean.CfSecondResultBean> mCfSecondResultBean;
    private ClassificationThirdAdapter mClassificationSecondAdapter;
    private UserBean userBean;
    private String url;
    private String type;
    /**
     * Cached across instances: onItemClick stores the displayed tree here before finishing, and
     * requestData reuses it for the same type instead of querying again.
     */
    public static List<ClassificationSecondBean.CfSecondResultBean> cachedList = null;
    /**
     * Index of the first visible row when a category was picked, restored by requestData together
     * with cachedList.
     */
    public static int firstVisiblePosition;
    /**
     * Type that cachedList was built for; the cache is reused only when the current type equals
     * it.
     */
    private static String cfSecondResultType = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_classification;
    }

    @Override
    protected void initLogic() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, "选择分类");

        // Category type from the launching intent, sent with every request and compared against
        // cfSecondResultType; the intent must carry extras or this call throws.
        type = getIntent().getExtras().getString("type");

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userBean = DataStorage.getLoginData(MulLevelGoodsClassificationActivity.this);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_classification_goods_s_list);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_classification_goods_s_list);
        emptyLayout.setVisibility(View.GONE);
        mCfSecondResultBean = new ArrayList<>();

        mPullToRefreshListView.setOnItemClickListener(this);
        mClassificationSecondAdapter = new ClassificationThirdAdapter(mCfSecondResultBean, this);
        mClassificationSecondAdapter.setListener(new ClassificationThirdAdapter.ItemExpandListener() {
            @Override
            public void clickItem(int position, ClassificationSecondBean.CfSecondResultBean cfSecondResultBean) {
                if (cfSecondResultBean.isExpand()) {
                    mClassificationSecondAdapter.setDataItemExpand(position, false);
                    mClassificationSecondAdapter.clearExpandData(cfSecondResultBean.getFGroupID());
                } else {
                    cfSecondResultBean.setExpand(true);
                    mClassificationSecondAdapter.setDataItemExpand(position, true);
                    getNetData(position + 1, cfSecondResultBean.getFGroupID() ,cfSecondResultBean.getItemLevel()+1);
                }
            }
        });
        mPullToRefreshListView.setAdapter(mClassificationSecondAdapter);


        PrtUtils.setPullToRefreshListView(mPullToRefreshListView, true, false);
        setRefresh();
    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void requestData() {

        // TextUtils.equals tolerates null, so a first open with no stored type falls through to
        // the network load.
        if (cachedList != null && TextUtils.equals(type, cfSecondResultType)) {
            mClassificationSecondAdapter.setNewData(cachedList);
            mPullToRefreshListView.getRefreshableView().setSelection(firstVisiblePosition);
        } else {
            // Root load: parent id 0 makes getNetData replace the list, and level 1 marks the rows
            // as top level.
            getNetData(0, 0,1);
        }

    }

    private void setRefresh() {
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                Log.e("下拉", "下拉");
                // Pull-down drops any expanded children by reloading the root level; pull-up does
                // nothing.
                getNetData(0, 0 ,1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                Log.e("上拉", "上拉");

            }
        });
    }

    //获取分类信息
    private void getNetData(final int position, final int parentid , final int level) {
        url = userBean.getHttpUrl() + FiledAPI.getGoodsClass(userBean.getYdhid(), userBean.getResult(), type, parentid);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<ClassificationSecondBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                mPullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void onResponse(ClassificationSecondBean response) {
                mPullToRefreshListView.onRefreshComplete();
                if (response.getSuccess() == 1) {
                    if (response.getResult() != null) {
                        for (int i = 0; i < response.getResult().size(); i++) {
                            response.getResult().get(i).setItemLevel(level);
                            if (parentid!=0 ){
                                response.getResult().get(i).setFParentID(parentid);
                            }
                        }
                    }
                    // A non-zero parent means an expansion, so the children go in at position, the
                    // row after the parent; zero replaces the list.
                    if (parentid!=0 ){
                        mClassificationSecondAdapter.addDataMore(position, response.getResult());
                    }else {
                        mClassificationSecondAdapter.setNewData(response.getResult());
                    }
                } else {
                    ToastUtil.showToast(MulLevelGoodsClassificationActivity.this, response.getMessage());
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<ClassificationSecondBean.CfSecondResultBean> cfSecondResultBeen = mClassificationSecondAdapter.getmList();
        // List positions run one ahead of the adapter list here, so position 1 maps to element 0.
        ClassificationSecondBean.CfSecondResultBean cfSecondResultBean = cfSecondResultBeen.get(position - 1);
        if (cfSecondResultBean.getFHasChild() == 1) {
        }
        // Only the group id and name go back, wrapped in a ResultBean under event code 1.
        ResultBean resultBean = new ResultBean();
        resultBean.setFItemID(cfSecondResultBean.getFGroupID());
        resultBean.setFName(cfSecondResultBean.getFGroupName());
        EventBusManager.sendEvent(new EventBase<>(1, resultBean));
        EventBusManager.sendEvent(new EventBase<>(1, resultBean));
        // Stores the adapter's current list, expanded children included, with the type and scroll
        // position so the next opening for this type shows the same tree.
        cachedList = mClassificationSecondAdapter.getmList();
        cfSecondResultType = type;
        firstVisiblePosition = mPullToRefreshListView.getRefreshableView().getFirstVisiblePosition();
        finish();
    }

}
