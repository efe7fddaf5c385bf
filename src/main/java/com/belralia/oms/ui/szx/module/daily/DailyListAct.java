/*
 * Lists one employee's daily reports for a chosen period, with pull-to-refresh and paged loading.
 * action puts the employee id, name, photo URL and dateType (0 this month, 1 last month, 2 this
 * year) into the Intent. onCreate reads them, builds a two-line title and starts the first load.
 * initPage restarts at pageNo 0 and replaces the data, while loadMorePage appends the page for the
 * current pageNo. Tapping a row opens DetailsAct for that report with request code 1001, and a
 * RESULT_OK for that code reloads from the first page.
 */
package com.belralia.oms.ui.szx.module.daily;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.utils.yzfutils.TextViewUtil;

import java.util.List;

/**
 * 日报列表
 * com.belralia.oms.ui.szx.module.daily.DailyListAct
 */
public class DailyListAct extends ListRefreshAct<BaseAdapter<DailyVo.Item>> {

    @BindView(R.id.tv_top_center)
    TextView tvTitle;

    /**
     * Taken from the Intent in onCreate. empId and dateType go into every list request; name and
     * imgUrl are passed on to DetailsAct.
     */
    private int empId;
    private String name, imgUrl;
    private int dateType;

    public static void action(int empId, String name, String imgUrl, int dateType, Context context) {
        Intent intent = new Intent(context, DailyListAct.class);
        intent.putExtra("empId", empId);
        intent.putExtra("name", name);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("dateType", dateType);
        // Uses startActivity rather than startActivityForResult, so DailyAct gets no result
        // callback from this screen.
        context.startActivity(intent);
    }

    @Override
    protected BaseAdapter<DailyVo.Item> initAdapter() {
        return new BaseAdapter<DailyVo.Item>(R.layout.item_daily) {
            @Override
            protected void convert(BaseMyViewHolder helper, DailyVo.Item item) {
                helper.setText(R.id.tv_title, item.getFTitle())
                        .setText(R.id.tv_content, item.getFContext())
                        .setText(R.id.tv_date, item.getFDate())
                        .setText(R.id.tv_time, item.getFTime())
                        .setText(R.id.tv_tips, item.getFTips())
                        .setText(R.id.tv_week, item.getFWeek());
                // iv_status gets the flag FRead == 1: only a value of exactly 1 passes true, while
                // 0 or any other value passes false.
                helper.setGone(R.id.iv_status, item.getFRead() == 1);
            }
        };
    }


    @Override
    protected void initPage() { //日报列表初始化
        // Resetting to 0 makes a refresh start over from the first page.
        pageNo = 0;
        OkHttpHelper.request(Api.dailyListForEmp(empId, dateType, pageNo), new NetCallBack<ResponseVo<List<DailyVo.Item>>>() {
            @Override
            public void doSuccess(ResponseVo<List<DailyVo.Item>> response) {
                initData(response.getData());
                listAdapter.addFootEmpty(mActivity);
            }
        });
    }

    @Override
    protected void loadMorePage() { //日报列表加载
        // Sends pageNo as it stands; this class only resets it, in initPage. addData appends the
        // result after the rows already shown.
        OkHttpHelper.request(Api.dailyListForEmp(empId, dateType, pageNo), new NetCallBack<ResponseVo<List<DailyVo.Item>>>() {
            @Override
            public void doSuccess(ResponseVo<List<DailyVo.Item>> response) {
                addData(response.getData());
            }
        });
    }

    @Override
    protected String getTitleStr() {
        return "的工作日报";
    }

    @Override
    protected boolean isCanLoadMore() {
        // Always true, so paged loading through loadMorePage stays on for this list.
        return true;
    }

    @Override
    protected void onCreate(Bundle saveBundle) {
        // name is read before super.onCreate and the other extras after it; all of them are in
        // place before the title is built and initPage runs.
        name = getIntent().getStringExtra("name");
        super.onCreate(saveBundle);
        empId = getIntent().getIntExtra("empId", 0);
        dateType = getIntent().getIntExtra("dateType", 0);
        imgUrl = getIntent().getStringExtra("imgUrl");
        String month;
        switch (dateType) {
            case 0:
                month = "本月";
                break;
            case 1:
                month = "上月";
                break;
            case 2:
                month = "本年";
                break;
            // Any dateType other than 1 or 2 gets the this-month label, the same as 0.
            default:
                month = "本月";
                break;
        }
        String title = "工作日报\n" + name + "-" + month;
        // The range starts at 4, the four characters before the newline. For a name "Li" and this
        // month the title is 10 characters long, so 0.55f is passed for characters 4 to 10: the
        // newline, name, dash and period.
        TextViewUtil.setTextViewSize(tvTitle, title, 0.55f, 4, title.length());
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped Item is handed over together with the name and photo URL this screen
                // received.
                DetailsAct.action(listAdapter.getData().get(position), name, imgUrl, mActivity, 1001);
            }
        });
        initPage();
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // A RESULT_OK from DetailsAct reloads the list from page 0.
        if (requestCode == 1001) {
            initPage();
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Returns null as this list's decoration.
        return null;
    }
}
