/*
 * Shows one daily report: a header filled from the launching Intent (date, week, time, author
 * name, avatar) and a list of entries and replies loaded from Api.dailyDetails. initPage fetches
 * the list, rewrites the item type of each non-reply entry from its position and its neighbour,
 * and hands the list to the multi-type adapter, whose type picks the row layout and the action
 * button. Child clicks send type 2 entries to AddAct and all others to ReplyAct, both with request
 * code 1001, and onActResultOK reloads the list when either returns. Delete asks for confirmation,
 * calls Api.dailyDel and finishes with RESULT_OK.
 */
package com.belralia.oms.ui.szx.module.daily;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseMultiAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;

import java.util.List;

public class DetailsAct extends ListRefreshAct<BaseMultiAdapter<DailyVo.Item>> {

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

    private String name;
    private DailyVo.Item item;
    private String imgUrl;

    /**
     * Starts the screen for a result; item, name and imgUrl are read back in onCreate under the
     * same keys, and item is read with getSerializableExtra.
     */
    public static void action(DailyVo.Item item, String name, String imgUrl, Activity context, int requestCode) {
        Intent mIntent = new Intent(context, DetailsAct.class);
        mIntent.putExtra("item", item);
        mIntent.putExtra("name", name);
        mIntent.putExtra("imgUrl", imgUrl);
        context.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected BaseMultiAdapter<DailyVo.Item> initAdapter() {
        return new BaseMultiAdapter<DailyVo.Item>() {
            {
                // Types 1 and 3 share one layout, and convert tells them apart by hiding or
                // showing ll_handle. Type 0 is a reply line, and type 2 is the entry that offers
                // edit.
                addItemType(0, R.layout.item_daily_details_reply);
                addItemType(1, R.layout.item_daily_details);
                addItemType(2, R.layout.item_daily_details_del);
                addItemType(3, R.layout.item_daily_details);
            }

            @Override
            protected void convert(BaseMyViewHolder holder, DailyVo.Item item) {
                switch (item.getItemType()) {
                    case 0:
                        // A reply row renders as the name, an inline icon, then the grey reply
                        // text, all in one TextView. The icon is drawn at two thirds of its
                        // intrinsic size, so 48x48 becomes 32x32.
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_daily_reply_1);
                        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() / 1.5), (int) (drawable.getIntrinsicHeight() / 1.5));
                        String name = item.getFName() + " ";
                        String content = "  " + item.getFContext();
                        SpannableString spannableString = new SpannableString(name + "[icon]" + content);
                        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                        // The ImageSpan covers the six characters of the "[icon]" placeholder, so
                        // these offsets must track its length. With FName "Li", name is "Li " (3
                        // chars), the icon covers 3 to 9, and the grey colour runs from 9 to the
                        // end of content.
                        spannableString.setSpan(span, name.length(), name.length() + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), name.length() + 6, name.length() + 6 + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.setText(R.id.tv_time, item.getFTime()).setText(R.id.tv_content, spannableString);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        // The three entry types register the same child clicks, which are handled
                        // by the listener set in onCreate.
                        holder.addOnClickListener(R.id.ll_handle)
                                .addOnClickListener(R.id.ll_del)
                                .addOnClickListener(R.id.tv_content);
                        holder.setText(R.id.tv_title, item.getFTitle())
                                .setText(R.id.tv_content, item.getFContext());

                        LinearLayout ll_handle = holder.getView(R.id.ll_handle);
                        ImageView iv_handle = holder.getView(R.id.iv_handle);
                        TextView tv_handle = holder.getView(R.id.tv_handle);

                        // Type 1 hides the button, type 2 shows it as edit, and type 3 shows it as
                        // reply.
                        if (item.getItemType() == 1) {
                            ll_handle.setVisibility(View.GONE);
                        } else {
                            ll_handle.setVisibility(View.VISIBLE);
                            if (item.getItemType() == 2) {
                                iv_handle.setImageResource(R.mipmap.ic_daily_edit);
                                tv_handle.setText("编辑");
                            } else {
                                iv_handle.setImageResource(R.mipmap.ic_daily_reply);
                                tv_handle.setText("回复");
                            }
                        }
                        break;
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // name is read before super.onCreate, so getTitleStr already has it if the base class asks
        // for the title during its own onCreate.
        name = getIntent().getStringExtra("name");
        super.onCreate(savedInstanceState);

        // The FInterID of this header item identifies the report when it is loaded, edited,
        // deleted or replied to.
        item = (DailyVo.Item) getIntent().getSerializableExtra("item");
        tvDate.setText(item.getFDate());
        tvWeek.setText(item.getFWeek());
        tvTime.setText(item.getFTime());
        tvName.setText(name);
        imgUrl = getIntent().getStringExtra("imgUrl");
        ImgLoad.loadImg(imgUrl, ivImg, R.mipmap.ic_daily_portrait);

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DailyVo.Item item2 = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_handle:  //编辑,回复
                    // Tapping the content text acts like the handle button, even on type 1 rows
                    // whose button is hidden, so those rows still open ReplyAct.
                    case R.id.tv_content:
                        if (item2.getItemType() == 2) {//编辑
                            AddAct.action(DetailsAct.this.item.getFInterID(), mActivity, 1001);
                        } else {//回复
                            // ReplyAct receives the whole current list and drops the reply rows
                            // itself.
                            ReplyAct.action(DetailsAct.this.item, name, imgUrl, listAdapter.getData(), mActivity, 1001);
                        }
                        break;
                    case R.id.ll_del: //删除
                        ViewHelper.showConfirmDialog("是否确认删除该日报？", mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView tv) {
                                // Delete acts on the whole report through the header item's id,
                                // not on the tapped row, and on success the caller gets RESULT_OK
                                // as this screen closes.
                                OkHttpHelper.request(Api.dailyDel(DetailsAct.this.item.getFInterID()), new NetCallBack<ResponseVo>(mActivity) {
                                    @Override
                                    public void doSuccess(ResponseVo responseVo) {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                            }
                        });
                        break;
                }
            }
        });

        initPage();
    }

    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.dailyDetails(item.getFInterID()), new NetCallBack<ResponseVo<List<DailyVo.Item>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<DailyVo.Item>> responseVo) {

                // Rewrites the type of every non-reply entry before display, while type 0 rows
                // stay replies. The look-ahead still sees the next row's server type, because rows
                // after i are not yet rewritten. For types [5, 0, 11], index 0 is followed by a
                // reply and becomes 3, index 1 stays 0, and index 2 is last with type 11 and
                // becomes 2. A last row of any other type becomes 3.
                for (int i = 0; i < responseVo.getData().size(); i++) {
                    DailyVo.Item item = responseVo.getData().get(i);
                    if (item.getItemType() > 0) {//0：回复
                        if (i == responseVo.getData().size() - 1 && item.getItemType() == 11) {
                            item.setFItemType(2);//最后一条
                        } else if (i != responseVo.getData().size() - 1 && responseVo.getData().get(i + 1).getItemType() != 0) {
                            item.setFItemType(1);//下一条不是回复
                        } else {
                            item.setFItemType(3);//最后一条或下一条是回复
                        }
                    }
                }
                initData(responseVo.getData());
                // RESULT_OK is set after every successful load, so the caller is told to refresh
                // whenever this screen has loaded, even if nothing changed.
                setResult(RESULT_OK);
            }
        });
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // 1001 is the request code for both AddAct and ReplyAct, so a finished edit or reply
        // reloads the list.
        if (requestCode == 1001) {
            initPage();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_daily_details;
    }

    @Override
    protected String getTitleStr() {
        return name + "的工作日报";
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // No item decoration is supplied for this list.
        return null;
    }
}
