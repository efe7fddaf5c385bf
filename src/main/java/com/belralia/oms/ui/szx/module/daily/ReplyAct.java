/*
 * Lets the user write a reply to a daily report and submit it through Api.dailyResponse. action
 * strips reply rows from the caller's list, and the remaining entries are shown under the same
 * header as in DetailsAct. initPage switches between showing only the first entry and showing all
 * of them, and flips tvAll's text each time. The adapter reads that text to cap the lines of each
 * entry. A successful submit finishes with RESULT_OK so the caller can reload.
 */
package com.belralia.oms.ui.szx.module.daily;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReplyAct extends ListAct<BaseAdapter<DailyVo.Item>> {

    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_img)
    AppCompatImageView ivImg;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;

    private String name;
    private DailyVo.Item item;
    private List<DailyVo.Item> list;

    /**
     * Keeps only entries whose item type is above 0, dropping replies. The ArrayList is cast to
     * Serializable so it can travel as one extra.
     */
    public static void action(DailyVo.Item item, String name, String imgUrl, List<DailyVo.Item> list2, Activity context, int requestCode) {
        List<DailyVo.Item> list = new ArrayList<>();
        for (int i = 0; i < list2.size(); i++) {
            DailyVo.Item item2 = list2.get(i);
            if (item2.getItemType() > 0)
                list.add(item2);
        }
        Intent mIntent = new Intent(context, ReplyAct.class);
        mIntent.putExtra("list", (Serializable) list);
        mIntent.putExtra("item", item);
        mIntent.putExtra("name", name);
        mIntent.putExtra("imgUrl", imgUrl);
        context.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected int isShowMoreText() {
        // The top-right text becomes the submit button that onViewClicked handles.
        tvTopMore.setText("提交");
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // name is read before super.onCreate, so getTitleStr has it if the base class builds the
        // title there.
        name = getIntent().getStringExtra("name");
        super.onCreate(savedInstanceState);

        item = (DailyVo.Item) getIntent().getSerializableExtra("item");
        tvDate.setText(item.getFDate());
        tvWeek.setText(item.getFWeek());
        tvTime.setText(item.getFTime());
        tvName.setText(name);
        ImgLoad.loadImg(getIntent().getStringExtra("imgUrl"), ivImg, R.mipmap.ic_daily_portrait);

        list = (List<DailyVo.Item>) getIntent().getSerializableExtra("list");
        // tvAll is offered only when there is more than one entry to fold.
        if (list.size() > 1) {
            tvAll.setVisibility(View.VISIBLE);
        } else {
            tvAll.setVisibility(View.GONE);
        }
        // This first initPage call flips tvAll away from its starting text, so whether the screen
        // opens folded or expanded depends on the text that tvAll starts with.
        initPage();
    }

    @OnClick({R.id.tv_top_more, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_more://提交
                // Only an empty string is refused here, so text made only of spaces is still sent.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    toastFail("回复内容不能为空！");
                    return;
                }
                // The reply goes to the report's header item id, not to any listed entry.
                OkHttpHelper.request(Api.dailyResponse(item.getFInterID(), etContent.getText().toString()), new NetCallBack<ResponseVo>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo responseVo) {
                        toastSuccess("提交成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                break;
            case R.id.tv_all:
                initPage();
                break;
        }
    }

    @Override
    protected BaseAdapter<DailyVo.Item> initAdapter() {
        return new BaseAdapter<DailyVo.Item>(R.layout.item_daily_details) {
            @Override
            protected void convert(BaseMyViewHolder holder, DailyVo.Item item2) {
                holder.setText(R.id.tv_title, item2.getFTitle())
                        .setText(R.id.tv_content, item2.getFContext());
                TextView tv_content = holder.getView(R.id.tv_content);
                // In folded mode (tvAll reads "展开全部") each entry is capped at 8 lines, while
                // expanded mode or a single entry allows 50. initPage sets the text before
                // initData, so rows bind with the new mode.
                if ("展开全部".equals(tvAll.getText()) && list.size() > 1) {
                    tv_content.setMaxLines(8);
                } else {
                    tv_content.setMaxLines(50);
                }
            }
        };
    }

    @Override
    protected void initPage() {
        // An empty list leaves tvAll's text and the adapter untouched.
        if (list.size() == 0)
            return;
        List<DailyVo.Item> list2 = new ArrayList<>();
        if ("展开全部".equals(tvAll.getText())) {
            tvAll.setText("收起");

            // Expanded mode shows the shared list itself, while folded mode shows a new list
            // holding only the first entry.
            list2 = list;
        } else {
            tvAll.setText("展开全部");

            list2.add(list.get(0));
        }
        initData(list2);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_daily_details_reply;
    }

    @Override
    protected String getTitleStr() {
        return name + "的工作日报";
    }
}
