/*
 * Screen where the user fills in base and advanced query conditions for a bill query and returns
 * them as JSON to the calling activity. onCreate sets up the date-range menu and the details
 * checkbox, then initPage fetches the base and advanced condition lists for the current details
 * mode and bill type. initConditionBase keeps an untouched copy for reset, lays values cached by
 * ConditionModel over the rows, and fills in default dates. Row taps edit values in place through
 * a bottom menu, a date picker, a bit toggle, or a picker activity whose result comes back through
 * onActResultOK with the row position. On search, getBaseCondition validates and serializes the
 * rows, setCache stores the current state, and the activity finishes with RESULT_OK.
 */
package com.belralia.oms.ui.szx.module.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.belralia.oms.R;
import com.belralia.oms.ui.document.DocumentSearchActivity;
import com.belralia.oms.ui.szx.adapter.ConditionAdapter;
import com.belralia.oms.ui.szx.adapter.ConditionVo;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.bill.vo.BillSearchConditionVo;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsAct;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsVo;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.module.order.vo.ConditionSubmitVo;
import com.belralia.oms.ui.szx.module.search.ConditionHighAct;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BillSearchConditionAct extends ConditionHighAct {
    /**
     * Starts this screen for a result under queryCode. currentDate is read back in onCreate as the
     * fallback date for the date-range rows. The returned intent carries canInDetails,
     * baseConditionJson and highConditionJson.
     */
    public static void action(String currentDate, String title, String queryType, int billType, Activity activity, int queryCode) {
        Intent intent = new Intent(activity, BillSearchConditionAct.class);
        intent.putExtra("currentDate", currentDate);
        intent.putExtra("title", title);
        intent.putExtra("queryType", queryType);
        intent.putExtra("billType", billType);
        activity.startActivityForResult(intent, queryCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_bill_search_condition;
    }

    @BindView(R.id.rv_base_condition)
    RecyclerView rvBaseCondition;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.cb_show_details)
    CheckBox cbShowDetails;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Row list handed to the adapter by initConditionBase. Reset refills this same object, so the
     * adapter sees the change without a new setNewData call.
     */
    protected List<ConditionVo> baseConditionList;
    /**
     * Deep copy of the server rows, taken before cached values are applied and used only as the
     * source for the reset button.
     */
    protected List<ConditionVo> baseConditionResetList;
    /**
     * Sent back as the canInDetails extra. This class never changes it.
     */
    protected boolean canInDetails = true;
    private String currentDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTopMore.setText("查询");
        // The order of these labels must match the case indices in the tv_date menu handler, which
        // picks the range by position only.
        dates = new ArrayList<>();
        dates.add(new ValueVo("今天"));
        dates.add(new ValueVo("昨天"));
        dates.add(new ValueVo("前天"));
        dates.add(new ValueVo("本月"));
        dates.add(new ValueVo("上月"));
        dates.add(new ValueVo("上上月"));
        dates.add(new ValueVo("本季"));
        dates.add(new ValueVo("上季"));
        dates.add(new ValueVo("上上季"));
        dates.add(new ValueVo("本年"));
        dates.add(new ValueVo("去年"));
        dates.add(new ValueVo("前年"));
        // May be null or empty, in which case initConditionBase falls back to today.
        currentDate = getIntent().getStringExtra("currentDate");
        // Toggling details mode changes the shared static setting and reloads with isChangeDetails
        // true. That reload keeps the current base rows and only reloads the advanced conditions.
        cbShowDetails.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                DocumentSearchActivity.setShowDetailsType(isCheck ? 1 : 0);
                initPage(true);
            }
        });
        // The listener is already attached, so when the stored type is 1 this setChecked fires it
        // and starts an extra initPage(true) request before the initPage(false) below.
        cbShowDetails.setChecked(DocumentSearchActivity.getShowDetailsType() == 1);
        cbShowDetails.setVisibility(DocumentSearchActivity.isShowDetailsType ? View.VISIBLE : View.GONE);
        // The adapter must exist before initPage, because the response callback writes into it.
        initBaseCondition();
        initPage(false);
    }

    private List<ValueVo> dates;

    /**
     * Writes the range into the FFromDate and FToDate rows, both as text and as a parsed Date used
     * as the picker's starting value. An empty argument leaves that row untouched. Strings must be
     * in yyyy/MM/dd form; if one fails to parse, the text is still kept but the picker starts at
     * the current time.
     */
    protected void setDate(String beginDate, String endDate) {
        for (int i = 0; i < conditionBaseAdapter.getData().size(); i++) {
            ConditionVo item = conditionBaseAdapter.getData().get(i);
            if (item.getFName().equals("FFromDate") && !TextUtils.isEmpty(beginDate)) {
                item.setFDefaultValue(beginDate);
                item.setFValue(beginDate);
                try {
                    item.setDate(new SimpleDateFormat("yyyy/MM/dd").parse(beginDate));
                } catch (ParseException e) {
                    item.setDate(new Date());
                }
            }
            if (item.getFName().equals("FToDate") && !TextUtils.isEmpty(endDate)) {
                item.setFDefaultValue(endDate);
                item.setFValue(endDate);
                try {
                    item.setDate(new SimpleDateFormat("yyyy/MM/dd").parse(endDate));
                } catch (ParseException e) {
                    item.setDate(new Date());
                }
            }
        }
        conditionBaseAdapter.notifyDataSetChanged();
    }

    protected BaseAdapter<ConditionVo> conditionBaseAdapter;

    private void initBaseCondition() {
        rvBaseCondition.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        conditionBaseAdapter = new ConditionAdapter();
        conditionBaseAdapter.bindToRecyclerView(rvBaseCondition);
        // Row clicks choose an editor by row kind. A reference class opens a picker activity and a
        // row with option texts shows a bottom menu. Otherwise the data type selects a date picker
        // or a bit toggle; any other type is not editable here.
        conditionBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ConditionVo item = conditionBaseAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.iv_img:
                    case R.id.et_value:
                        // The row position i travels to the picker and comes back as the flag
                        // extra, so onActResultOK can find the row. Class 4 uses the goods picker
                        // with request code 1011; every other class uses the files picker with
                        // 1001.
                        if (item.getFRefClassID() > 0) {
                            if (item.getFRefClassID() == 4) {
                                GoodsAct.action(i, mActivity, 1011);
                            } else
                                FilesAct.action(item.getFRefClassID(), billType, "", getFilesType(), "", i, mActivity, 1001);
                        } else if (item.getFSelectedText().size() > 0) {
                            ViewHelper.showMenuBottomDialog(item.getFSelectedText(), item.getFCaption(), mActivity, new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                    // Picking any option on the GroupBy row marks the shared
                                    // details-type setting as changed.
                                    if ("GroupBy".equals(item.getFName())) {
                                        DocumentSearchActivity.setIsChangeShowDetailsType(true);
                                    }
                                    ValueVo valueVo = (ValueVo) baseQuickAdapter.getData().get(i);
                                    item.setFDefaultValue(valueVo.getFValue());
                                    item.setFValue(valueVo.getFValue());
                                    conditionBaseAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            if ("date".equals(item.getFDataType())) {
                                // The picker starts at the row's stored Date, which setDate and
                                // this callback keep in step with the text.
                                PickerTimeUtil.initTimePickerView(mActivity, item.getDate(), "yyyy/MM/dd", new TimePickerView.OnTimeSelectListener() {
                                    @Override
                                    public void onTimeSelect(Date date, View v) {
                                        item.setFDefaultValue(TimeUtils.date2DateStr(date, "yyyy/MM/dd"));
                                        item.setFValue(TimeUtils.date2DateStr(date, "yyyy/MM/dd"));
                                        item.setDate(date);
                                        conditionBaseAdapter.notifyDataSetChanged();
                                    }
                                }).show();
                            } else if ("bit".equals(item.getFDataType())) {
                                // Flips the value: "1" or "true" in any letter case becomes "0",
                                // and anything else, including null or empty, becomes "1".
                                item.setFDefaultValue(!"1".equals(item.getFValue()) && !"true".equalsIgnoreCase(item.getFValue()) ? "1" : "0");
                                item.setFValue(item.getFDefaultValue());
                                conditionBaseAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    case R.id.iv_del:
                        // Clearing FValue makes getBaseCondition skip this row, or reject the
                        // search if the row is required.
                        item.setFDefaultValue(null);
                        item.setFValue(null);
                        item.setFIDValue(0);
                        conditionBaseAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        rvBaseCondition.addItemDecoration(new DividerItemDecoration());
    }

    /**
     * Fetches both condition lists for the current details type and billType. FValue1 holds the
     * base rows and FValue2 the advanced ones. The advanced cache key also includes the details
     * type, so each mode keeps its own advanced settings.
     */
    protected void initPage(final boolean isChangeDetails) {
        OkHttpHelper.request(Api.getQueryCondition(DocumentSearchActivity.getShowDetailsType(), billType), new NetCallBack<ResponseVo<BillSearchConditionVo>>() {
            @Override
            public void doSuccess(ResponseVo<BillSearchConditionVo> response) {
                initConditionBase(response.getData().getFValue1(), isChangeDetails);
                initHighConditionData(billType + queryType + DocumentSearchActivity.getShowDetailsType(), response.getData().getFValue2());
            }
        });
    }

    protected void initConditionBase(List<ConditionVo> data, boolean isChangeDetails) {
        // With isChangeDetails true nothing happens here, so a details toggle keeps the user's
        // edits to the base rows.
        if (!isChangeDetails) {
            // A JSON round trip gives a copy independent of the rows the user edits, so reset can
            // restore the server defaults.
            String json = GsonUtils.getInstance().toJson(data);
            baseConditionResetList = GsonUtils.getInstance().fromJson(json, new TypeToken<List<ConditionVo>>() {
            }.getType());
            baseConditionList = data;
            // Values saved by setCache at the last search for this billType and queryType are laid
            // over the server rows.
            json = ConditionModel.mapBaseCondition.get(billType + queryType);
            if (!TextUtils.isEmpty(json)) {
                List<ConditionVo> items = GsonUtils.getInstance().fromJson(json, new TypeToken<List<ConditionVo>>() {
                }.getType());
                if (items != null && items.size() > 0) {
                    for (int i = 0; i < baseConditionList.size(); i++) {
                        ConditionVo item = baseConditionList.get(i);
                        // When the caller passed a date and the server already gave a default for
                        // a date row, the cached value is not applied to that row.
                        if ((item.getFName().equals("FFromDate") || item.getFName().equals("FToDate")) && !TextUtils.isEmpty(item.getFDefaultValue()) && !TextUtils.isEmpty(currentDate))
                            continue;
                        for (int j = 0; j < items.size(); j++) {
                            ConditionVo itemCache = items.get(j);
                            // Rows match on alias plus name, and the first cached match with a
                            // non-empty default wins. Cached entries with an empty default are
                            // skipped, so a field cleared last time keeps the server value.
                            if ((itemCache.getFAials() + itemCache.getFName()).equals(item.getFAials() + item.getFName())) {
                                if (!TextUtils.isEmpty(itemCache.getFDefaultValue())) {
                                    item.setFDefaultValue(itemCache.getFDefaultValue());
                                    item.setFValue(itemCache.getFValue());
                                    item.setFIDValue(itemCache.getFIDValue());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            conditionBaseAdapter.setNewData(baseConditionList);
            boolean isDate = false;
            boolean isFDefaultValue = false;
            // isFDefaultValue is overwritten on each date row, so it reflects only the last
            // FFromDate or FToDate row in list order.
            for (int i = 0; i < conditionBaseAdapter.getData().size(); i++) {
                ConditionVo item = conditionBaseAdapter.getData().get(i);
                if (item.getFName().equals("FFromDate") || item.getFName().equals("FToDate")) {
                    isDate = true;
                    isFDefaultValue = !TextUtils.isEmpty(item.getFValue());
                }
            }
            tvDate.setVisibility(isDate ? View.VISIBLE : View.GONE);
            // When that row is empty, both ends are set to one day. That day is currentDate
            // converted from yyyy-MM-dd to yyyy/MM/dd, or today when no date was passed, and the
            // result is kept in currentDate.
            if (!isFDefaultValue) {
                if (TextUtils.isEmpty(currentDate)) {
                    currentDate = TimeUtils.getTodayDate();
                } else {
                    currentDate = TimeUtils.timeStr2TimeStr(currentDate, "yyyy-MM-dd", "yyyy/MM/dd");
                }
                setDate(currentDate, currentDate);
            }
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case 1001:
                FilesVo vo = (FilesVo) data.getSerializableExtra("object");
                int flag = data.getIntExtra("flag", 0);
                ConditionVo item = conditionBaseAdapter.getData().get(flag);
                item.setFDefaultValue(vo.getFName());
                item.setFValue(vo.getFName());
                item.setFIDValue(vo.getFItemID());
                conditionBaseAdapter.notifyDataSetChanged();
                break;
            case 1011:
                GoodsVo goodsVo = (GoodsVo) data.getSerializableExtra("object");
                flag = data.getIntExtra("flag", 0);
                item = conditionBaseAdapter.getData().get(flag);
                item.setFDefaultValue(goodsVo.getFNameModel());
                // The shown text is always the model name. With FOnlyUseSel equal to 1, the
                // submitted value becomes the goods number instead.
                if (item.getFOnlyUseSel() == 1) {
                    item.setFValue(goodsVo.getFNumber());
                } else {
                    item.setFValue(goodsVo.getFNameModel());
                }
                item.setFIDValue(goodsVo.getFItemID());
                conditionBaseAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Returns the rows as a JSON array of ConditionSubmitVo, skipping empty optional rows. An
     * empty required row shows a toast and returns the sentinel "123", which onViewClicked checks
     * so the screen stays open.
     */
    private String getBaseCondition() {
        List<ConditionSubmitVo> bases = new ArrayList<>();
        for (int i = 0; i < conditionBaseAdapter.getData().size(); i++) {
            ConditionVo item = conditionBaseAdapter.getData().get(i);
            //int 需要暂时保存FIDValue，不是int的是单选项，有需要保存FIDValue的也暂时意外情况（主要是供应商和客户放到base里了） 传值只需要传int的FIDValue其他的传fvalue
            if (item.getFRefClassID() > 0) {
                if (TextUtils.isEmpty(item.getFValue())) {
                    if (item.getFMust() == 1) {
                        toastFail("请输入" + item.getFCaption());
                        return "123";
                    } else {
                        continue;
                    }
                }
            } else if (TextUtils.isEmpty(item.getFValue())) {
                if (item.getFMust() == 1) {
                    toastFail("请输入" + item.getFCaption());
                    return "123";
                } else {
                    continue;
                }
            }
            ConditionSubmitVo submitVo = new ConditionSubmitVo();
            submitVo.setFDataType(item.getFDataType());
            submitVo.setFName(item.getFName());
            submitVo.setFAials(item.getFAials());
            // Int reference rows submit their ID as text, so an FIDValue of 42 becomes "42". All
            // other rows submit FValue.
            if (item.getFRefClassID() > 0 && "int".equals(item.getFDataType())) {
                submitVo.setFValue(item.getFIDValue() + "");
            } else {
                submitVo.setFValue(item.getFValue());
            }
            submitVo.setFDefaultValue(item.getFDefaultValue());
            bases.add(submitVo);
        }
        return GsonUtils.getGsonExcludeFields().toJson(bases);
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    @Override
    @OnClick({R.id.tv_search, R.id.tv_top_more, R.id.tv_reset_base, R.id.tv_date})
    public void onViewClicked(View view) {
        // super runs first; this switch only adds handling for the four ids bound here.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_date:
                ViewHelper.showMenuBottomDialog(dates, "日期段", mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // i is the position in dates. Cases 0 to 2 pass the same day as both ends;
                        // the others pass a first and a last date from TimeUtils, with an offset
                        // of -1 or -2 where one is given.
                        switch (i) {
                            case 0:
                                setDate(TimeUtils.getTodayDate(), TimeUtils.getTodayDate());
                                break;
                            case 1:
                                setDate(TimeUtils.getYesterdayDate(-1), TimeUtils.getYesterdayDate(-1));
                                break;
                            case 2:
                                setDate(TimeUtils.getYesterdayDate(-2), TimeUtils.getYesterdayDate(-2));
                                break;
                            case 3:
                                setDate(TimeUtils.getCurrentMonthFirstDate(), TimeUtils.getTodayDate());
                                break;
                            case 4:
                                setDate(TimeUtils.getPreviousMonthFirstDate(-1), TimeUtils.getPreviousMonthLastDate(-1));
                                break;
                            case 5:
                                setDate(TimeUtils.getPreviousMonthFirstDate(-2), TimeUtils.getPreviousMonthLastDate(-2));
                                break;
                            case 6:
                                setDate(TimeUtils.getCurrentQuarterFirstDate(), TimeUtils.getTodayDate());
                                break;
                            case 7:
                                setDate(TimeUtils.getPreviousQuarterFirstDate(-1), TimeUtils.getPreviousQuarterLastDate(-1));
                                break;
                            case 8:
                                setDate(TimeUtils.getPreviousQuarterFirstDate(-2), TimeUtils.getPreviousQuarterLastDate(-2));
                                break;
                            case 9:
                                setDate(TimeUtils.getCurrentYearFirstDate(), TimeUtils.getTodayDate());
                                break;
                            case 10:
                                setDate(TimeUtils.getPreviousYearFirstDate(-1), TimeUtils.getPreviousYearLastDate(-1));
                                break;
                            case 11:
                                setDate(TimeUtils.getPreviousYearFirstDate(-2), TimeUtils.getPreviousYearLastDate(-2));
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_reset_base:
                // There is nothing to reset until the first load has filled both lists.
                if (baseConditionList == null || baseConditionResetList == null)
                    break;
                // The snapshot is copied again so it stays untouched for later resets.
                String json = GsonUtils.getInstance().toJson(baseConditionResetList);
                List<ConditionVo> items = GsonUtils.getInstance().fromJson(json, new TypeToken<List<ConditionVo>>() {
                }.getType());
                // Refilling the same list object keeps the adapter bound to it, so
                // notifyDataSetChanged is enough.
                baseConditionList.clear();
                baseConditionList.addAll(items);
                conditionBaseAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_search:
            case R.id.tv_top_more:
                Intent intent = new Intent();
                String baseJson = getBaseCondition();
                // Validation failed; the toast has already been shown, and the screen stays open
                // without caching or returning.
                if ("123".equals(baseJson))
                    return;
                intent.putExtra("canInDetails", canInDetails);
                intent.putExtra("baseConditionJson", baseJson);
                intent.putExtra("highConditionJson", getHighCondition());
                // The cache is written only on a successful search, so the next opening restores
                // these values.
                setCache();
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Stores the base rows under billType plus queryType, and the advanced rows under that key
     * plus the details type. These match the keys read back in initConditionBase and initPage.
     */
    protected void setCache() {
        ConditionModel.setCondition(billType + queryType, GsonUtils.getInstance().toJson(baseConditionList),
                billType + queryType + DocumentSearchActivity.getShowDetailsType(), GsonUtils.getInstance().toJson(highConditionCustList));
    }
}
