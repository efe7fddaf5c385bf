/*
 * Collects a date, a remark, an optional phone number and a department for a document, and hands
 * them back over EventBus rather than as an activity result. onCreate fills the fields from the
 * extras written by goActivity, wires the click handlers and registers this activity as a
 * subscriber; onDestroy unregisters it. Tapping the department label calls getDepartMent, which
 * fetches a list from the server and shows it in a dialog; the pick is kept in departMent.
 * Pressing OK packs the four values into a DateString, posts it as a sticky event and closes the
 * screen.
 */
package com.belralia.oms.ui.document;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.DateString;
import com.belralia.oms.bean.DepartMent;
import com.belralia.oms.bean.DepartMentBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.data.CustomerClassificationActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.dialog.DialogUtil;
import com.belralia.oms.utils.yzfutils.dialog.ItemClickListener;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.belralia.oms.view.widget.RightCursorEditText;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ToastDocumentRemarkActivity extends BaseActivity{

    private TextView tvSubmit;
    private EditText editText;
    private TextView time_tv;
    private EditText phone_et;
    private UserBean userBean;
    private TimePickerView timePickerView;
    private TextView department_tv;

    private EditText editRemark;
    /**
     * Document id taken from the extras and sent to the server when the department list is
     * requested.
     */
    private String fid;
    /**
     * Currently chosen department; the OK handler reads its id, so it has to be non-null before
     * any click, which the placeholder built in onCreate ensures.
     */
    private DepartMent departMent;
    /**
     * Last department list fetched; the dialog callback indexes it by the tapped position, which
     * lines up because the labels were added in the same order.
     */
    private List<DepartMentBean.DepartMent> result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userBean= DataStorage.getLoginData(this);
        setContentView(R.layout.ac_toast_remark);
        EventBus.getDefault().register(this);
        // getExtras() must be non-null here, so this screen expects to be started through
        // goActivity, which always supplies a Bundle.
        String date=getIntent().getExtras().getString("date");
        String remark=getIntent().getExtras().getString("remark");
        int phoneView =getIntent().getExtras().getInt("phoneView");
        timePickerView= PickerTimeUtil.initTimePickerView(this,"yyyy-MM-dd");
        time_tv= (TextView) findViewById(R.id.time_tv);
        // An empty date string falls back to today, so a caller passing "" sees the current day in
        // yyyy-MM-dd form.
        if ("".equals(date)){
            time_tv.setText(DateUtil.getCurrentDate("yyyy-MM-dd"));
        }else {
            time_tv.setText(date);
        }

		time_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker was built with the same yyyy-MM-dd pattern as the label it is given
				// here.
				timePickerView.show(time_tv);
			}
		});
        RightCursorEditText rightCursorEditText=(RightCursorEditText)findViewById(R.id.remark);
        // The real EditText lives inside the RightCursorEditText wrapper, so text is read and
        // written through getmEdittext().
        editText=rightCursorEditText.getmEdittext();
        editText.setText(remark);

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RightCursorEditText phoneet= (RightCursorEditText) findViewById(R.id.phone_et);
        phone_et=phoneet.getmEdittext();
        // The phone input type brings up a dialer-style keyboard for this field.
        phone_et.setInputType(InputType.TYPE_CLASS_PHONE);

        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String timeTv=time_tv.getText().toString();
                String remark=editText.getText().toString();
                String phone=phone_et.getText().toString();
                // Until a department is picked, departMent is the placeholder DepartMent(0, "")
                // created further down in onCreate.
                DateString dateString=new DateString(timeTv,remark,phone,departMent.getFDftDepartMentID());
                // Posting sticky keeps this DateString in EventBus, so a subscriber that registers
                // after this screen closes still receives it.
                EventBus.getDefault().postSticky(new EventBusUtil(dateString));
                AppManager.getAppManager().finishActivity();
            }
        });
        fid=getIntent().getExtras().getString("fid");
        departMent=new DepartMent(0,"");
        department_tv= (TextView) findViewById(R.id.department_tv);
        department_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDepartMent();
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RelativeLayout phone_view=(RelativeLayout)findViewById(R.id.phone_view);
        // Only phoneView == 1 shows the phone row; any other value hides it, yet the phone text is
        // still read and sent on OK.
        if (phoneView==1){
            phone_view.setVisibility(View.VISIBLE);
        }else {
            phone_view.setVisibility(View.GONE);
        }

       ImageView customer_card_img=(ImageView)findViewById(R.id.customer_card_img);
        customer_card_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The classification screen is opened with a type of "18" and a position of 0
                // under the key "postion".
                bundle.putString("type","18");
                bundle.putInt("postion",0);
                IntentUtil.mStartActivityWithBundle(ToastDocumentRemarkActivity.this, CustomerClassificationActivity.class,bundle);

            }
        });

    }

    /**
     * EventBus calls this on the main thread for each EventBusUtil posted while the activity is
     * registered; only events whose getResult() is non-null fill the phone field, using the
     * result's FName.
     */
    public void onEventMainThread(EventBusUtil eventBusUtil){
        if (eventBusUtil.getResult() != null) {
            phone_et.setText(eventBusUtil.getResult().getFName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate, so EventBus stops delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void initOld(){
    }

    private void getDepartMent(){
        // The URL is the user's server base plus the department query built from the login ids and
        // this document's fid.
        String url = userBean.getHttpUrl() + FiledAPI.departMenth(userBean.getYdhid(), userBean.getResult(), fid);
        Log.e("选择部门", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<DepartMentBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request is only printed; the label and the current choice stay
                // unchanged.
                e.printStackTrace();
            }

            @Override
            public void onResponse(DepartMentBean response) {
               // A success flag of "1" means the list is usable; any other value shows the
               // server's message instead.
               if (response.getSuccess().equals("1")){
                   result=response.getResult();
                   ArrayList<String> strings=new ArrayList<>();
                   if (result!=null){
                       for (int i=0;i<result.size();i++){
                           strings.add(result.get(i).getFValue2());
                       }
                   }
                   // An empty or missing list resets the choice to the placeholder and clears the
                   // label, so OK falls back to the placeholder department.
                   if (strings.size()==0){
                       departMent=new DepartMent(0, "");
                       department_tv.setText("");
                   }else {
                       DialogUtil.normalListDialog(ToastDocumentRemarkActivity.this,strings, new ItemClickListener() {
                           @Override
                           public void onItemClick(int position) {
                               DepartMentBean.DepartMent depart=result.get(position);
                               // FValue1 and FValue2 of the tapped entry fill the new DepartMent,
                               // whose name is then shown; for example, tapping the second label
                               // picks result.get(1).
                               departMent=new DepartMent(depart.getFValue1(),depart.getFValue2());
                               department_tv.setText(departMent.getFDftDepartMent());
                           }
                       });
                   }

               }else {
                   ToastUtil.showToast(ToastDocumentRemarkActivity.this,response.getMessage());
               }
            }
        });
    }


    /**
     *  remark,备注  date,日期 phoneView =0 无手机号，   =1 有手机号
     * */
    public static void goActivity(Context mContext,String remark,String date,String fid,int phoneView){
        // fid travels with the other extras and is later used by getDepartMent; an empty date
        // makes the screen default to today.
        Bundle bundle=new Bundle();
        bundle.putString("remark",remark);
        bundle.putString("date",date);
        bundle.putInt("phoneView",phoneView);
        bundle.putString("fid",fid);
        IntentUtil.mStartActivityWithBundle(mContext, ToastDocumentRemarkActivity.class,bundle);
    }
}
