/*
 * Shows a paged list of delivery records fetched from Api.queryStatus and filtered by search text,
 * a status index and a day range. onCreate reads the status and day filters from shared
 * preferences. Two Pop dropdowns change those filters, save them back and reload from page 0, and
 * typing in the search box schedules a delayed reload. initPage fetches the first page and
 * replaces the list, while loadMorePage appends the next page using the same filters. Tapping a
 * row opens one of two detail screens chosen by its transaction type, and tapping the phone number
 * starts a call list.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.szx.Constant;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.vo.QueryVo;
import com.belralia.oms.ui.szx.module.stock.OrderRecordDetailsAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.PhoneUtils;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.DrawableTextView;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 送货查询
 */
public class QueryAct extends ListRefreshAct<BaseAdapter<QueryVo>> {

    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_status)
    DrawableTextView tvStatus;
    @BindView(R.id.tv_date)
    DrawableTextView tvDate;
    @BindView(R.id.v_mask)
    View vMask;

    /**
     * Status filter sent to the API. It is also the index into statusList and the position picked
     * in statusPop: 0 means all statuses, and 1 to 6 match the FStatus codes used by the row
     * adapter.
     */
    private int status;
    /**
     * Day range sent to the API. The popup sets it from 1 to 14, and it is 7 when nothing has been
     * saved.
     */
    private int days;

    private Pop statusPop;
    private Pop daysPop;

    /**
     * The pending delayed search, kept so the next keystroke can cancel it before posting a new
     * one.
     */
    private Runnable searchRunnable;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity, and the delayed reload runs there.
     */
    private final Handler searchHandler = new Handler();

    /**
     * Labels shown in statusPop. A label's index is the status value, so the order must stay
     * aligned with the FStatus codes.
     */
    private List<String> statusList;
    @Override
    protected int getContentView() {
        return R.layout.act_distribution_query;
    }

    @Override
    protected String getTitleStr() {
        return "送货查询";
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(1, 5);
    }

    @Override
    protected BaseAdapter<QueryVo> initAdapter() {
        // Row adapter: each row fills its texts, hides empty sections, picks a status badge and
        // registers the phone and row-body clicks that onCreate handles.
        return new BaseAdapter<QueryVo>(R.layout.item_distribution_query) {
            @Override
            protected void convert(BaseMyViewHolder helper, QueryVo item) {
                helper.setText(R.id.tv_name, item.getFOrgaName())
                    .setText(R.id.tv_address, item.getFAddress())
                    .setText(R.id.tv_date_order, item.getFBillDate())
                    .setText(R.id.tv_date_title, item.getFProcCaption())
                    .setText(R.id.tv_date, item.getFProcValue())
                    .setText(R.id.tv_car, item.getFCarNo())
                    .setText(R.id.tv_tel, item.getFPhone())
                    .setText(R.id.tv_position, item.getFPosition());

                TextView tvAddress = helper.getView(R.id.tv_address);
                LinearLayout llParent = helper.getView(R.id.ll_parent);
                LinearLayout llDateOrder = helper.getView(R.id.ll_date_order);
                LinearLayout llDate = helper.getView(R.id.ll_date);
                LinearLayout llCar = helper.getView(R.id.ll_car);
                LinearLayout llTel = helper.getView(R.id.ll_tel);
                
                // Each optional section is hidden when its value is null or empty, so a row with
                // only a name and position shows just those lines.
                tvAddress.setVisibility(TextUtils.isEmpty(item.getFAddress()) ? View.GONE : View.VISIBLE);
                llDateOrder.setVisibility(TextUtils.isEmpty(item.getFBillDate()) ? View.GONE : View.VISIBLE);
                llDate.setVisibility(TextUtils.isEmpty(item.getFProcValue()) ? View.GONE : View.VISIBLE);
                llCar.setVisibility(TextUtils.isEmpty(item.getFCarNo()) ? View.GONE : View.VISIBLE);
                llTel.setVisibility(TextUtils.isEmpty(item.getFPhone()) ? View.GONE : View.VISIBLE);
                // Underlines the phone number, which is tappable through the tv_tel child click
                // registered below.
                TextViewUtils.setTextViewUnderLine(helper.getView(R.id.tv_tel));
                
                TextView tvStatus = helper.getView(R.id.tv_status);
                ImageView ivStatus = helper.getView(R.id.iv_status);
                // Status 1 shows the text label instead of an icon. Every other status hides the
                // label and shows the icon.
                if (item.getFStatus() == 1) {
                    tvStatus.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.GONE);
                } else {
                    tvStatus.setVisibility(View.GONE);
                    ivStatus.setVisibility(View.VISIBLE);
//                    1、未计划 2、待装车 3、装车中 4、待送货 5、送货中 6、已完成
                    switch (item.getFStatus()) {
                        // Codes 2 to 6 each pick their own icon. A code with no case here leaves
                        // the ImageView's current image unchanged.
                        case 2:
                            ivStatus.setImageResource(R.mipmap.ic_distribution_loading_status_0);
                            break;
                        case 3:
                            ivStatus.setImageResource(R.mipmap.ic_distribution_loading_status_1);
                            break;
                        case 4:
                            ivStatus.setImageResource(R.mipmap.ic_distribution_delivery_status_0);
                            break;
                        case 5:
                            ivStatus.setImageResource(R.mipmap.ic_distribution_delivery_status_1);
                            break;
                        case 6:
                            ivStatus.setImageResource(R.mipmap.ic_distribution_status_complete);
                            break;
                    }
                }
                
                // Grays the whole row only for status 6, the last code in the status list.
                ViewHelper.setGray(llParent, item.getFStatus() == 6);
                // Registers both child views so that onItemChildClick in onCreate receives taps on
                // them.
                helper.addOnClickListener(R.id.tv_tel).addOnClickListener(R.id.ll_parent);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the last saved filters, defaulting to 7 days and status 0. They must be read
        // before initPage below, which sends them.
        days = SPManager.getDefaultPre().getInt("distribution_query_days", 7);
        status = SPManager.getDefaultPre().getInt("distribution_query_status", 0);
        tvDate.setText("近" + days + "天数据");

        // Index order matters: popup position n becomes status n. Entry 0 is all statuses, and
        // entries 1 to 6 line up with FStatus codes 1 to 6.
        statusList = new ArrayList<>();
        statusList.add("全部状态");
        statusList.add("未计划");
        statusList.add("待装车");
        statusList.add("装车中");
        statusList.add("待送货");
        statusList.add("送货中");
        statusList.add("已完成");
        // The saved status is used as a list index, so it must lie between 0 and 6.
        tvStatus.setText(statusList.get(status));
        
        // Loads the first page with the restored filters, then builds both popups, which use
        // statusList and the bound header views.
        initPage();
        initDaysPop();
        initStatusPop();
        
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text containing an apostrophe schedules nothing and also leaves any earlier
                // pending search in place, so that earlier search still runs.
                if (s.toString().contains("'")) {
                    return;
                }

                // Each change cancels the pending reload and posts a new one, so only the last
                // edit within Constant.SEARCH_DELAY triggers initPage. Typing three letters
                // quickly therefore sends one request.
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        initPage();
                    }
                };
                searchHandler.postDelayed(searchRunnable, Constant.SEARCH_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QueryVo item = listAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_parent:
                        // Only rows whose FTrantype is one of these eleven codes and whose
                        // FLinkScModel is 1 open OrderRecordDetailsAct. Any other row with a
                        // nonzero FInterID opens CustomerReportDetailActivity, and any other row
                        // with FInterID 0 does nothing. For example, trantype 1211 with
                        // FLinkScModel 0 and FInterID 5 goes to the customer report screen with id
                        // "5".
                        if ((item.getFTrantype() == 2222
                            || item.getFTrantype() == 2224
                            || item.getFTrantype() == 1211
                            || item.getFTrantype() == 1212
                            || item.getFTrantype() == 1214
                            || item.getFTrantype() == 3331
                            || item.getFTrantype() == 3315
                            || item.getFTrantype() == 3325
                            || item.getFTrantype() == 3311
                            || item.getFTrantype() == 3321
                            || item.getFTrantype() == 2221) && item.getFLinkScModel() == 1) {
                            OrderRecordDetailsAct.action(item.getFInterID(), item.getFTrantype(), mActivity);
                        } else if (item.getFInterID() != 0) {
                            // The id is passed as a string, together with the row position and
                            // false.
                            CustomerReportDetailActivity.goActivity(mActivity, item.getFInterID() + "", item.getFTrantype(), position, false);
                        }
                        break;
                    case R.id.tv_tel:
                        PhoneUtils.callList(item.getFPhone(), mActivity);
                        break;
                }
            }
        });
    }

    @Override
    protected void loadMorePage() {
        // Requests page pageNo with the same search text, status and days, and appends the result
        // through addData; no view is passed to this callback.
        OkHttpHelper.request(Api.queryStatus(etSearch.getTrimmedString(), status, days, pageNo),
                new NetCallBack<ResponseVo<List<QueryVo>>>() {
                    @Override
                    public void doSuccess(ResponseVo<List<QueryVo>> body) {
                        addData(body.getData());
                    }
                });
    }

    @Override
    protected void initPage() {
        // Resetting pageNo first makes every filter change or search restart from page 0. The
        // result replaces the list through initData, and only this request hands elView to its
        // callback.
        pageNo = 0;
        OkHttpHelper.request(Api.queryStatus(etSearch.getTrimmedString(), status, days, pageNo),
                new NetCallBack<ResponseVo<List<QueryVo>>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<List<QueryVo>> body) {
                        initData(body.getData());
                    }
                });
    }

    @OnClick({R.id.tv_status, R.id.tv_date, R.id.v_mask})
    public void onViewClicked(View view) {
        // Each header toggles its popup. If that popup is open, the tap closes it; otherwise the
        // other popup is closed first, then this one opens with the mask shown and the header
        // selected.
        switch (view.getId()) {
            case R.id.tv_status:
                if (statusPop.isShowing()) {
                    statusPop.dismiss();
                } else {
                    // The other popup is dismissed before the mask is shown, because its dismiss
                    // listener hides the mask and clears both selected flags. In the reverse
                    // order, the new popup would open without the mask.
                    daysPop.dismiss();
                    statusPop.showAsDropDown(tvStatus);
                    vMask.setVisibility(View.VISIBLE);
                    tvStatus.setSelected(true);
                }
                break;
            case R.id.tv_date:
                if (daysPop.isShowing()) {
                    daysPop.dismiss();
                } else {
                    statusPop.dismiss();
                    daysPop.showAsDropDown(tvStatus);
                    vMask.setVisibility(View.VISIBLE);
                    tvDate.setSelected(true);
                }
                break;
            case R.id.v_mask:
                // Tapping the mask closes whichever popup is showing, and the dismiss listener
                // then hides the mask again.
                if(statusPop != null && statusPop.isShowing()){
                    statusPop.dismiss();
                }
                if(daysPop != null && daysPop.isShowing()){
                    daysPop.dismiss();
                }
                break;
        }
    }

    private void initStatusPop() {
        // Height is 320 dp converted to pixels. Choosing an entry stores its position as status,
        // saves it, shows its label and reloads page 0.
        statusPop = new Pop(View.inflate(mActivity, R.layout.dia_list_1, null), ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(320),
                statusList, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list position is the status value itself: picking the third entry sets
                // status 2.
                status = position;
                statusPop.dismiss();

                // commit writes synchronously, so the choice is stored before the reload starts.
                SPManager.getDefaultPreEditor().putInt("distribution_query_status", status).commit();
                tvStatus.setText(adapter.getItem(position).toString());
                initPage();
            }
        });
    }

    private void initDaysPop() {
        // This local list shadows the days field, which is why the click handler writes
        // QueryAct.this.days.
        List<String> days = new ArrayList<>();
        days.add("1");
        days.add("2");
        days.add("3");
        days.add("4");
        days.add("5");
        days.add("6");
        days.add("7");
        days.add("8");
        days.add("9");
        days.add("10");
        days.add("11");
        days.add("12");
        days.add("13");
        days.add("14");
        daysPop = new Pop(View.inflate(mActivity, R.layout.dia_list_1, null), ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(600),
                days, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries run from 1 to 14 in order, so position + 1 equals the entry's number:
                // picking position 6, labeled 7, sets days to 7.
                QueryAct.this.days = position + 1;
                daysPop.dismiss();

                SPManager.getDefaultPreEditor().putInt("distribution_query_days", QueryAct.this.days).commit();
                tvDate.setText("近" + adapter.getItem(position).toString() + "天数据");
                initPage();
            }
        });
    }

    /**
     * A dropdown that lists strings. It is an inner class so its dismiss listener can reset the
     * enclosing activity's headers and mask. Both filter popups share that behaviour, so
     * dismissing either one clears the selected state of both headers.
     */
    public class Pop extends PopupWindow {
        @BindView(R.id.rv_attr)
        RecyclerView rvAttr;

        public Pop(View contentView, int width, int height, List<String> data, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
            super(contentView, width, height);

            // Binding must happen before rvAttr is used below. It fills rvAttr from the rv_attr
            // view inside contentView.
            ButterKnife.bind(this, contentView);
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvDate.setSelected(false);
                    tvStatus.setSelected(false);
                    vMask.setVisibility(View.GONE);
                }
            });

            rvAttr.setLayoutManager(new LinearLayoutManager(mActivity));
            rvAttr.addItemDecoration(new DividerItemDecoration());

            BaseAdapter<String> attrAdapter = new BaseAdapter<String>(R.layout.item_text_3) {
                @Override
                protected void convert(BaseMyViewHolder helper, String item) {
                    helper.setText(R.id.tv_name, item);
                }

            };

            // The adapter is attached to rvAttr before the listener and data are set, and each tap
            // reports the tapped position to the listener passed in.
            attrAdapter.bindToRecyclerView(rvAttr);
            attrAdapter.setOnItemClickListener(onItemClickListener);
            attrAdapter.setNewData(data);
        }
    }
}
