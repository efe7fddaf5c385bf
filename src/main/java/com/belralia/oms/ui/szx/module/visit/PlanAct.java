/*
 * Shows the visit plans for one day picked on a month calendar and lets the user add, edit,
 * delete, reschedule or look up plans. The calendar selection writes the day into currentDate in
 * yyyy/MM/dd form and then reloads the list through initPage. Each successful load also asks the
 * server which days of the visible month have plans, and marks those days on the calendar. Tapping
 * a row selects it and opens an action menu. Screens started with request code 1000 trigger a
 * reload when they return RESULT_OK.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListEmptyAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.visit.adapter.VisitPlanAdapter;
import com.belralia.oms.ui.szx.module.visit.vo.VisitPlanVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.yzfutils.popupwindow.PopupWindowUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanAct extends ListEmptyAct<VisitPlanAdapter> {

    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.ll_titlev_more)
    LinearLayout llTitlevMore;
    @BindView(R.id.cv)
    CalendarView cv;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_des)
    TextView tvDes;

    /**
     * Built lazily on the first showPopupWindow call and reused after that, so its listeners are
     * attached once.
     */
    private PopupWindow popupWindow;

    /**
     * Index of the highlighted row, or -1 when none; initPage resets it because each load replaces
     * the rows.
     */
    private int currentSelectPosition;
    /**
     * Menu labels; their order must match the menuPosition cases in the row click handler (0 edit,
     * 1 delete, 2 reschedule, 3 search).
     */
    private List<String> menuList;

    @Override
    protected int getContentView() {
        return R.layout.act_visit_plan;
    }

    @Override
    protected VisitPlanAdapter initAdapter() {
        return new VisitPlanAdapter();
    }

    /**
     * Selected day as yyyy/MM/dd; it is both the plan-list request argument and the input of the
     * date text watcher.
     */
    private String currentDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentDate = TimeUtils.getTodayDate();
        // Set before the watcher is added, so the first display does not run the past-day check.
        tvDate.setText(TimeUtils.getCurrentDate("yyyy年MM月dd日"));
        tvDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the add button for a day whose 23:59:59 is already past, so today and
                // later days stay addable. Any tvDate change runs this check, so currentDate must
                // already hold the new day when the text is set.
                try {
                    Date date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(currentDate + " 23:59:59");
                    if (date.compareTo(new Date()) < 0) {
                        tvTopMore.setVisibility(View.GONE);
                    } else {
                        tvTopMore.setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setShowMoreText(R.mipmap.ic_add);
        menuList = new ArrayList<>();
        menuList.add("修改计划");
        menuList.add("删除计划");
        menuList.add("计划改期");
        menuList.add("查询拜访计划");
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final VisitPlanVo.PlanVo planVo = listAdapter.getItem(position);
                // The bound check skips clearing when the old index no longer fits, for example
                // after a delete has shortened the list.
                if (currentSelectPosition != -1 && currentSelectPosition < listAdapter.getItemCount()) {
                    listAdapter.getItem(currentSelectPosition).setSelect(false);
                }
                currentSelectPosition = position;
                planVo.setSelect(true);
                listAdapter.notifyDataSetChanged();
                // 点击完显示菜单
                ViewHelper.showMenuDialog(menuList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter menuAdapter, View menuView, int menuPosition) {
                        switch (menuPosition) {
                            case 0:
                                // 修改计划
                                AddPlanAct.action(planVo.getFPlanID(), "", mActivity, 1000);
                                break;
                            case 1:
                                // 删除计划
                                ViewHelper.showConfirmDialog("是否删除计划？", mActivity, new ViewHelper.SimpleConfirmListener() {
                                    @Override
                                    public void confirm(TextView tv) {
                                        // Only the one plan id is sent; on success the row is
                                        // removed locally at the tapped index instead of reloading
                                        // the whole day.
                                        OkHttpHelper.request(Api.visitDelPlan(planVo.getFPlanID() + ""), new NetCallBack<ResponseVo>() {
                                            @Override
                                            public void doSuccess(ResponseVo responseJavaBean) {
                                                toastSuccess("删除成功");
                                                listAdapter.remove(position);
                                            }
                                        });
                                    }
                                });
                                break;
                            case 2:
                                // 计划改期
                                PlanChangeAct.action(planVo.getFPlanID(), mActivity, 1000);
                                break;
                            case 3:
                                // 查询拜访计划
                                PlanSearchAct.action(planVo.getFEmp(), mActivity);
                                break;
                        }
                    }
                });
            }
        });

        cv.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The calendar's string form is read as yyyyMMdd. currentDate is assigned before
                // tvDate changes so the text watcher compares against the new day.
                currentDate = TimeUtils.timeStr2TimeStr(calendar.toString(), "yyyyMMdd", "yyyy/MM/dd");
                tvDate.setText(TimeUtils.timeStr2TimeStr(calendar.toString(), "yyyyMMdd", "yyyy年MM月dd日"));
                initPage();
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }
        });

        cv.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Paging months only refreshes the day marks; the plan list still shows the
                // selected day.
                visitPlanExists();
            }
        });
        initPage();

    }

    /**
     * Builds a calendar-view day carrying scheme text; the view uses it to mark that day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(text);
        return calendar;
    }

    // 标记当前月份中有计划的日期
    private void visitPlanExists() {
        // The range runs from the first to the last day object of the view's current month page,
        // each sent in its string form.
        OkHttpHelper.request(Api.visitPlanExists(cv.getCurrentMonthCalendars().get(0).toString(), cv.getCurrentMonthCalendars().get(cv.getCurrentMonthCalendars().size() - 1).toString()), new NetCallBack<ResponseVo<List<ValueVo>>>() {


            @Override
            public void doSuccess(ResponseVo<List<ValueVo>> responseVo) {
                Map<String, Calendar> map = new HashMap<>();
                for (int i = 0; i < responseVo.getData().size(); i++) {
                    ValueVo valueVo = responseVo.getData().get(i);
                    try {
                        // Server values are read as yyyy/MM/dd; a value that fails to parse is
                        // skipped and the other days are still marked.
                        Date date = new SimpleDateFormat("yyyy/MM/dd").parse(valueVo.getFValue());
                        java.util.Calendar instance = java.util.Calendar.getInstance();
                        instance.setTime(date);
                        // java.util.Calendar months count from 0 and the calendar view's months
                        // from 1, hence the +1.
                        Calendar scheme = getSchemeCalendar(instance.get(java.util.Calendar.YEAR), instance.get(java.util.Calendar.MONTH) + 1, instance.get(java.util.Calendar.DAY_OF_MONTH), "啊");
                        // The key is the scheme day's string form, so two server values for the
                        // same day keep a single mark.
                        map.put(scheme.toString(), scheme);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Replaces the whole mark map, clearing marks from the month shown before.
                cv.setSchemeDate(map);
            }

        });
    }

    @Override
    protected void initPage() {
        // Called at start, on every calendar selection, and after a child screen returns
        // RESULT_OK.
        OkHttpHelper.request(Api.visitPlanList(currentDate), new NetCallBack<ResponseVo<VisitPlanVo>>(elView) {
            @Override
            public void doSuccess(ResponseVo<VisitPlanVo> responseJavaBean) {
                // Marks are refreshed only after the list loads successfully.
                visitPlanExists();
                tvDes.setText(responseJavaBean.getData().getFTotal());
                currentSelectPosition = -1;
                initData(responseJavaBean.getData().getFRouteList());
                // The summary text is hidden when the day has no plans.
                if (listAdapter.getItemCount() == 0) {
                    tvDes.setVisibility(View.GONE);
                } else {
                    tvDes.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.tv_before, R.id.tv_next, R.id.ll_titlev_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_before:
                cv.scrollToPre(true);
                break;
            case R.id.tv_next:
                cv.scrollToNext(true);
                break;
            case R.id.ll_titlev_more:
                // Plan id 0 together with the selected date opens the add screen for a new plan on
                // that day.
                AddPlanAct.action(0, currentDate, mActivity, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without RESULT_OK, such as a back press, leave the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1000 is shared by the add, edit and reschedule screens.
                case 1000:
                    initPage();
                    break;
            }
        }
    }

    private void showPopupWindow() {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.dia_visit_menu, null, false);
            contentView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddPlanAct.action(0, currentDate, mActivity, 1000);
                    popupWindow.dismiss();
                }
            });
            contentView.findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    ViewHelper.showConfirmDialog("是否删除本日计划？", mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView tv) {
                            StringBuilder ids = new StringBuilder();
                            for (int i = 0; i < listAdapter.getItemCount(); i++) {
                                ids.append(listAdapter.getItem(i).getFPlanID());
                                if (i != listAdapter.getItemCount() - 1) {
                                    ids.append(",");
                                }
                            }
                            OkHttpHelper.request(Api.visitDelPlan(ids.toString()), new NetCallBack<ResponseVo>() {
                                @Override
                                public void doSuccess(ResponseVo responseJavaBean) {
                                    toastSuccess("删除成功");
                                    initPage();

                                }
                            });
                        }
                    });

                }
            });

            contentView.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(mActivity, PlanSearchAct.class));
                    popupWindow.dismiss();
                }
            });
            popupWindow = PopupWindowUtil.initPopupWindow(this, contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, DimenUtils.dp2px(5), llTitlevMore, 0.6f);
        } else {
            PopupWindowUtil.showPopupWindow(this, popupWindow, llTitlevMore, 0, DimenUtils.dp2px(5), 0.6f);
        }
    }

    @Override
    protected String getTitleStr() {
        return "拜访计划";
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

}
