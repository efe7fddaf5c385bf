/*
 * Collects a salesperson's leave request (type, start and end date with half-day, day count,
 * reason and images) and posts it to the server. On creation it reads the login data, fetches
 * leave types, copy-to people and approvers, and defaults both ends of the leave to today. One
 * shared set of wheel pickers serves the start time, the end time and the type, and the click
 * handler shows and hides their panels. Display texts act as the form state: they seed the wheels
 * when a panel opens and become the submitted values. Submitting asks for confirmation, posts
 * asynchronously and closes the screen on success.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.ImageAndNameAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.bean.CopyAndAuditBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.helper.upload.UploadImgView;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.view.time.ArrayWheelAdapter;
import com.belralia.oms.view.time.OnWheelScrollListener;
import com.belralia.oms.view.time.WheelView;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.smart.library.view.NewGridView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 业务员请假申请
 */
public class ApplyLeaveActivity extends BaseAct {

    /**
     * These text views are the form's state for dates and type. Their text is read back to
     * position the wheels and is concatenated into the submitted times, so their format must match
     * the wheel arrays.
     */
    private TextView tvBeginYear,tvEnYear,tvType,tvBeginMonth,tvBeginDay,tvBeginAm,tvEndMonth,tvEndDay,tvEndPm,tvSubmit;
    /**
     * llTime and llTypeShow are the two picker panels; opening one through the click handler hides
     * the other.
     */
    private LinearLayout llType, llBeginTime, llEndTime,llTime,llTypeShow;
    /**
     * The same month, day, half-day and year wheels edit both the start and the end time;
     * isBeginTime decides which texts the confirm button writes.
     */
    private WheelView  wvMonth, wvDay,wvAmOrPm,wvYear,wvType;//wvType选择类型
    private NewGridView gridCopy, gridAudit;// 抄送人九宫格和审核人九宫格
    private ImageAndNameAdapter copyAdapter,auditAdapter;
    private Button btTimeSubmit,btTypeSubmit;//wvDay:日  wvAmOrPm:上午下午
    private UserBean userBean;


    //时间
    private String month [] = new String[12];
    /**
     * Rebuilt by initDay whenever the day count changes, so an index from wvDay is only meaningful
     * against the current array.
     */
    private String day [] ;
    /**
     * Holds the current year and the next one, so a leave can run into the following year.
     */
    private String year []= new String[2];
    private String amOrPm [] = new String[2];
    /**
     * Stays null until the server returns a non-empty type list; the type row ignores clicks while
     * it is null.
     */
    private String [] type;
    private Calendar c;
    /**
     * Captured once in initTime. Later day counts in the scroll listener use curYear with the
     * chosen month.
     */
    private int curYear, curMonth, curDay;
    /**
     * Set by opening the start or end panel and read when its confirm button is pressed.
     */
    private boolean isBeginTime = true;
    private EditText editDay,editReson;


    @Override
    protected int isShowMoreText() {
        setShowMoreText("提交");
        return 1;
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_apply_leanve;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "请假申请";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initView finds the views and loads userBean, which getListData needs.
        // setListener and initTime then use those views. The upload view is initialised last.
        super.onCreate(savedInstanceState);
        initView();
        setListener();
        initTime();
        uiv_view = (UploadImgView) findViewById(R.id.uiv_view);
        uiv_view.setType(getTitleStr()).init(mActivity);
    }

    public static void goActivity(Context context) {
        // Passes no extras; everything the screen needs comes from stored login data and the
        // server.
        IntentUtil.mStartActivity(context, ApplyLeaveActivity.class);
    }

    private void initView() {
        // Read before getListData runs at the end of this method, because the request URL is built
        // from this bean.
        userBean = DataStorage.getLoginData(this);
        llType = (LinearLayout) findViewById(R.id.ll_apply_leave_type);// 类型
        llBeginTime = (LinearLayout) findViewById(R.id.ll_apply_leave_begin_time);// 开始时间
        llEndTime = (LinearLayout) findViewById(R.id.ll_apply_leave_end_time);// 结束时间
        llTime=(LinearLayout) findViewById(R.id.ll_apply_leave_time);
        llTypeShow=(LinearLayout)findViewById(R.id.ll_apply_leave_type_show);//请假类型

        tvBeginYear=(TextView)findViewById(R.id.tv_apply_leave_begin_year);
        tvEnYear=(TextView)findViewById(R.id.tv_apply_leave_end_year);
        tvType=(TextView)findViewById(R.id.tv_apply_leave_type);
        tvBeginMonth= (TextView) findViewById(R.id.tv_apply_leave_begin_month);
        tvBeginDay = (TextView) findViewById(R.id.tv_apply_leave_begin_day);
        tvBeginAm = (TextView) findViewById(R.id.tv_apply_leave_begin_am);

        tvEndMonth = (TextView) findViewById(R.id.tv_apply_leave_end_month);
        tvEndDay = (TextView) findViewById(R.id.tv_apply_leave_end_day);
        tvEndPm = (TextView) findViewById(R.id.tv_apply_leave_end_pm);

        tvSubmit= (TextView) findViewById(R.id.tv_top_more);//提交

        gridCopy = (NewGridView) findViewById(R.id.grid_apply_leave_copy);
        gridAudit = (NewGridView) findViewById(R.id.grid_apply_leave_audit);

        editDay= (EditText) findViewById(R.id.edit_apply_leave_end_day);
        editReson= (EditText) findViewById(R.id.edit_apply_leave_end_reason);
        btTimeSubmit = (Button)findViewById(R.id.bt_apply_leave_time_submit);
        btTypeSubmit=(Button)findViewById(R.id.bt_apply_leave_type_submit);

        wvMonth = (WheelView) findViewById(R.id.wt_apply_leave_month);
        wvDay = (WheelView) findViewById(R.id.wt_apply_leave_day);
        wvAmOrPm=(WheelView) findViewById(R.id.wt_apply_leave_am_or_pm);
        wvType=(WheelView)findViewById(R.id.wt_apply_leave_type);
        wvYear=(WheelView)findViewById(R.id.wt_apply_leave_year);

        // Asynchronous; the type wheel and both people grids are filled later in the response
        // callback.
        getListData();

    }

    private void setListener(){
        // The activity is the listener for every clickable here, and onClick routes by view id.
        llType.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        llBeginTime.setOnClickListener(this);// 开始时间
        llEndTime.setOnClickListener(this);// 结束时间
        llBeginTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);
        btTimeSubmit.setOnClickListener(this);
        btTypeSubmit.setOnClickListener(this);
    }

    private void initTime() {
        // Both ends default to today, with the start on the AM text and the end on the PM text, so
        // an untouched form describes one full day.
        c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
        curDay = c.get(Calendar.DAY_OF_MONTH);
        int monthdays = TimeUtils.getMonthMaxDay(curYear, curMonth);//获取一个月有多少天
        //设置显示
        tvBeginYear.setText(curYear + getResources().getString(R.string.document_search_where_year));
        tvBeginAm.setText(getResources().getString(R.string.bussiness_apply_time_am));
        tvBeginMonth.setText(curMonth+getResources().getString(R.string.document_search_where_month));
        tvBeginDay.setText(curDay+ getResources().getString(R.string.document_search_where_day));
        tvEnYear.setText(curYear + getResources().getString(R.string.document_search_where_year));
        tvEndMonth.setText(curMonth+getResources().getString(R.string.document_search_where_month));
        tvEndDay.setText(curDay + getResources().getString(R.string.document_search_where_day));
        tvEndPm.setText(getResources().getString(R.string.bussiness_apply_time_pm));
        //设置月份
        for(int i=0;i<month.length;i++){
            // Labels use the same month suffix as the display texts, so GetNum can match them; for
            // March the display text equals month[2] and gives index 2.
            month[i]=(i+1) + getResources().getString(R.string.document_search_where_month);

        }
        // The scroll listener resizes the day wheel when the month changes.
        wvMonth.setCyclic(true);//循环滚动
        wvMonth.addScrollingListener(scrollListener);
        wvMonth.setAdapter(new ArrayWheelAdapter<>(month, month.length));

        amOrPm[0]=getResources().getString(R.string.bussiness_apply_time_am);
        amOrPm[1]=getResources().getString(R.string.bussiness_apply_time_pm);
        wvAmOrPm.setCyclic(false);
        // Index 0 is AM and 1 is PM, matching the defaults set above.
        wvAmOrPm.setAdapter(new ArrayWheelAdapter<>(amOrPm, amOrPm.length));


        year[0] = curYear + getResources().getString(R.string.document_search_where_year);
        year[1] = (curYear + 1) + getResources().getString(R.string.document_search_where_year);
        wvYear.setAdapter(new ArrayWheelAdapter<>(year, year.length));


        // The first day list fits the current month.
        initDay(monthdays);

    }

    private void initDay(int  monthDays){
        // Replaces both the array and the wheel adapter, labelling days 1 to monthDays with the
        // day suffix.
        day=new String[monthDays];
        for(int i=0;i<day.length;i++){
            day[i]=(i+1) + getResources().getString(R.string.document_search_where_day);

        }
        wvDay.setAdapter(new ArrayWheelAdapter<>(day, day.length));

    }

    /**
     * Keeps the day wheel in step with the month wheel. Example: if February returns 28 days while
     * the day wheel is on index 30 (the 31st), then 28 < 31 and the wheel moves to index 27, the
     * 28th.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }
        @Override
        public void onScrollingFinished(WheelView wheel) {
            //根据不同的月份能显示不同的天数
            int monthdays = TimeUtils.getMonthMaxDay(curYear,
                    wvMonth.getCurrentItem() + 1);
            initDay(monthdays);
            // The comparison uses the index the day wheel reports after its new adapter is set.
            if (monthdays < (wvDay.getCurrentItem() + 1)) {
                wvDay.setCurrentItem(monthdays - 1);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Each case either swaps the visible picker panel or copies wheel choices back into the
        // texts; the submit case starts the confirmation flow.
        super.onClick(v);
        Bundle bundle=new Bundle();
        switch (v.getId()){
            case R.id.ll_apply_leave_type://类型
                if (type == null) {
                    break;
                }
                llTime.setVisibility(View.GONE);
                llTypeShow.setVisibility(View.VISIBLE);
                // Preselects the type currently shown; an unmatched text selects the first type.
                wvType.setCurrentItem(GetNum(tvType.getText().toString(),type));
                break;
            case R.id.bt_apply_leave_type_submit://类型的确定
                // Copies the chosen type into tvType, which submit sends as _leavetype.
                tvType.setText(type[wvType.getCurrentItem()]);
                llTypeShow.setVisibility(View.GONE);

                break;
            case R.id.tv_top_more://提交
                //判断请假事由是否为空
                if(editReson.getText().toString().equals("")){
                    ToastUtil.showToast(this,getResources().getString(R.string.leave_apply_reason_hint));

                }else{
                    // Cancelling closes the dialog with no effect; confirming calls submit.
                    AlertDialog dialog = new AlertDialog(this);
                    dialog.setTitle(getResources().getString(R.string.toast_submit));
                    dialog.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    dialog.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    submit();

                                }
                            });
                    dialog.show();
                }
                break;
            case R.id.ll_apply_leave_begin_time://选择开始时间
                isBeginTime=true;
                llTypeShow.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);
                // Each wheel is seeded from its start-time text. The day lookup runs against the
                // day array for the month last scrolled to, so a day missing from it, such as the
                // 30th when the array has 28 entries, selects index 0, the 1st.
                wvMonth.setCurrentItem(GetNum(tvBeginMonth.getText().toString(),month));
                wvAmOrPm.setCurrentItem(GetNum(tvBeginAm.getText().toString(),amOrPm));
                wvDay.setCurrentItem(GetNum(tvBeginDay.getText().toString(),day));
                wvYear.setCurrentItem(GetNum(tvBeginYear.getText().toString(),year));

                break;

            case R.id.ll_apply_leave_end_time://选择结束时间
                isBeginTime=false;
                llTypeShow.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);
                wvMonth.setCurrentItem(GetNum(tvEndMonth.getText().toString(),month));
                // Same seeding for the end time, so the two ends can be edited independently with
                // shared wheels.
                wvAmOrPm.setCurrentItem(GetNum(tvEndPm.getText().toString(),amOrPm));
                wvDay.setCurrentItem(GetNum(tvEndDay.getText().toString(),day));
                wvYear.setCurrentItem(GetNum(tvEnYear.getText().toString(),year));
                break;
            case R.id.bt_apply_leave_time_submit:
                // Writes the wheel selections to the start or end texts, depending on which panel
                // was opened last.
                if(isBeginTime){
                    tvBeginYear. setText(year[wvYear.getCurrentItem()]);
                    tvBeginMonth.setText(month[wvMonth.getCurrentItem() ]);
                    tvBeginDay.setText(day[wvDay.getCurrentItem() ]);
                    tvBeginAm.setText(amOrPm[wvAmOrPm.getCurrentItem()]);
                }else{
                    tvEnYear. setText(year[wvYear.getCurrentItem()]);
                    tvEndMonth.setText(month[wvMonth.getCurrentItem() ]);
                    tvEndDay.setText(day[wvDay.getCurrentItem() ]);
                    tvEndPm.setText(amOrPm[wvAmOrPm.getCurrentItem()]);
                }
                // The time panel is hidden only by this confirm button or by opening the type
                // panel.
                llTime.setVisibility(View.GONE);
                break;


        }
    }


    //获取下标，找不到时为0
    private int  GetNum (String name,String[] daYu){
        int i=0;
        for(int j=0;j<daYu.length;j++){
            if(name.equals(daYu[j])){
                i=j;
                break;
            }
        }
        return i;
    }



    /**
     * 业务申请类型
     */
    private List<CopyAndAuditBean.CopyAndAuditValue> FExpItemList = new ArrayList<>();
    /**
     * 抄送人
     */
    private List<CopyAndAuditBean.CopyAndAuditValue> FCopyTo = new ArrayList<>();
    /**
     * 审核人
     */
    private List<CopyAndAuditBean.CopyAndAuditValue> FApproval = new ArrayList<>();

    /**
     * 获取审核信息 抄送信息
     */
    private void getListData() {
        String url = userBean.getHttpUrl()+FiledAPI.getBussinessCopyAndAudit(userBean.getYdhid(), userBean.getResult(), userBean.getHttpUrl(),getResources().getString(R.string.leave_apply_title));
        Log.e("请假申请获取抄送和审批数据",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CopyAndAuditBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(CopyAndAuditBean copyAndAuditBean) {
                // Only "1" counts as success; any other value shows the server's message.
                if (copyAndAuditBean.getSuccess().equals("1")) {
                    if (copyAndAuditBean.getResult() != null) {
                        FExpItemList = copyAndAuditBean.getResult().getFExpItemList();
                        FCopyTo = copyAndAuditBean.getResult().getFCopyTo();
                        FApproval = copyAndAuditBean.getResult().getFApproval();
                        // The type array follows the server list's order, and the first entry
                        // becomes the default shown type.
                        if (FExpItemList != null && FExpItemList.size() != 0) {
                            //给类型设置默认的数据
                            tvType.setText(FExpItemList.get(0).getFValue());

                            int sizeType= FExpItemList.size();
                            type=new String[sizeType];
                            for(int i=0;i<sizeType;i++){
                                type[i]=FExpItemList.get(i).getFValue();
                            }
                            wvType.setAdapter(new ArrayWheelAdapter<>(type, type.length));



                        }
                        // Each grid gets an adapter only when its list came back non-null;
                        // otherwise it keeps no adapter.
                        if (FCopyTo != null) {
                            copyAdapter = new ImageAndNameAdapter(ApplyLeaveActivity.this, FCopyTo);
                            gridCopy.setAdapter(copyAdapter);
                        }
                        if (FApproval != null) {
                            auditAdapter = new ImageAndNameAdapter(ApplyLeaveActivity.this, FApproval);
                            gridAudit.setAdapter(auditAdapter);
                        }
                    }

                } else {
                    ToastUtil.showToast(ApplyLeaveActivity.this, copyAndAuditBean.getMessage());
                }

            }
        });

    }


    /**
     * Assigned in onCreate after initView; submit reads its uploaded file URL list.
     */
    private UploadImgView uiv_view;
    /**
     * 提交
     */
    public void submit(){
        // The progress dialog is closed in both the response and error callbacks.
        DialogUtil.showRoundProcessDialog(this,getResources().getString(R.string.toast_now_submit));
        OkHttpClientManager.Param param1=new OkHttpClientManager.Param("_ydhid",userBean.getYdhid());
        OkHttpClientManager.Param param2=new OkHttpClientManager.Param("_userid",userBean.getResult());
        // The start time is the four display texts joined with their suffixes (year, month, day,
        // half-day), not a parsed date.
        OkHttpClientManager.Param param3=new OkHttpClientManager.Param("_fromtime",tvBeginYear.getText().toString()+tvBeginMonth.getText().toString()+tvBeginDay.getText().toString()+tvBeginAm.getText().toString());
        OkHttpClientManager.Param param4=new OkHttpClientManager.Param("_totime",tvEnYear.getText().toString()+tvEndMonth.getText().toString()+tvEndDay.getText().toString()+tvEndPm.getText().toString());
        // The day count is sent exactly as typed.
        OkHttpClientManager.Param param5=new OkHttpClientManager.Param("_timelong",editDay.getText().toString());
        OkHttpClientManager.Param param6=new OkHttpClientManager.Param("_task",editReson.getText().toString());
        OkHttpClientManager.Param param7=new OkHttpClientManager.Param("_leavetype",tvType.getText().toString());
        // Image references come from the upload view, not from local files.
        OkHttpClientManager.Param param8=new OkHttpClientManager.Param("_imagelist",uiv_view.getFileUrlList());
        OkHttpClientManager.postAsyn(userBean.getHttpUrl()+ FiledAPI.leaveSubmit(), new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onResponse(SuccessBean response) {
                DialogUtil.closeRoundProcessDialog();
                if (response.getSuccess().equals("1")) {
                    ToastUtil.showToast(ApplyLeaveActivity.this,getResources().getString(R.string.toast_submit_success));
                    // Broadcasts the server result on the default EventBus before closing, so
                    // subscribers can react to the new request.
                    EventBus.getDefault().post(new EventBusUtil(response.getResult()));
                    // Closes the screen through AppManager after a successful submission; on
                    // failure the form stays open for retry.
                    AppManager.getAppManager().finishActivity();
                } else {
                    ToastUtil.showToast(ApplyLeaveActivity.this, response.getMessage());
                }

            }

            @Override
            public void onError(Request request, Exception e) {
                // A network or parse failure closes the dialog and shows the exception text.
                DialogUtil.closeRoundProcessDialog();
                Log.e("error", "" + e);
                ToastUtil.showToast(ApplyLeaveActivity.this,e.toString());

            }
        }, param1,param2,param3,param4,param5,param6,param7,param8);
    }




}
