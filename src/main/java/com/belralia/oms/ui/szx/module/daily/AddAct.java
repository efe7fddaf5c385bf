/*
 * Builds the form for writing a new work daily report or editing an existing one. initPage fetches
 * the field list for interId (0 for a new report) and fills the adapter. Each row binds a title, a
 * hint and an EditText whose watcher writes the typed text back into its DailyVo.Add item, so the
 * adapter data is the one state the submit path reads. Tapping the top-right text first asks for
 * location permission and a location fix. It then checks each field's minimum length, drops empty
 * fields, and posts the rest as JSON with the coordinates. On success it returns RESULT_OK to the
 * caller and closes.
 */
package com.belralia.oms.ui.szx.module.daily;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.PermissionHelper;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.utils.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 写工作日报
 * com.belralia.oms.ui.szx.module.daily.AddAct
 */
public class AddAct extends ListAct<BaseAdapter<DailyVo.Add>> {

    @BindView(R.id.tv_top_more)
    TextView tvTopMore;

    /**
     * Id of the report being edited, or 0 for a new one; read from the Intent in onCreate and used
     * by the fetch, the title and the submit.
     */
    private int interId;

    /**
     * @param interId 不需要传0  编辑传日报id
     */
    public static void action(int interId, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddAct.class);
        intent.putExtra("interId", interId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseAdapter<DailyVo.Add> initAdapter() {
        return new BaseAdapter<DailyVo.Add>(R.layout.item_daily_add) {
            @Override
            protected void convert(BaseMyViewHolder helper, DailyVo.Add item) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                tvTitle.setText(item.getFTitle());
                EditText editText = helper.getView(R.id.et_content);
                // Item views are recycled, so the watcher from the item previously bound to this
                // EditText is removed first. Without this, the setText below and typing would also
                // write into that earlier item's FContext.
                if (editText.getTag() != null) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                } //移除前一个适配器条目的listner
                editText.setText(item.getFContext());
                editText.setHint(item.getFTextTip());
                TextWatcher textWatcher = new TextWatcher() { //新建文字改变监听
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit goes straight into the bound item, which is what the submit
                        // loop later reads through listAdapter.getData().
                        item.setFContext(s.toString());
                    }
                };
                // The watcher is kept in the view's tag so the next bind of this recycled EditText
                // can find and remove it. It is attached after setText, so the initial fill does
                // not pass through it.
                editText.setTag(textWatcher); //给当前编辑框设置当前listener
                editText.addTextChangedListener(textWatcher); //给当前编辑框设置文字改变的监听
            }
        };
    }

    @Override
    protected void initPage() { //写日报初始化
        OkHttpHelper.request(Api.dailyReportGet(interId), new NetCallBack<ResponseVo<List<DailyVo.Add>>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<List<DailyVo.Add>> response) {
                initData(response.getData());
            }
        });
    }

    @Override
    protected String getTitleStr() {
        // Any positive id selects the edit title: 16 gives the edit form, while 0 or a negative id
        // gives the write form.
        return (interId > 0 ? "编辑" : "写") + "工作日报";
    }

    @Override
    protected int isShowMoreText() {
        // Puts the submit label on the top-right text view that onViewClicked handles.
        tvTopMore.setText("提交");
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so interId already holds the Intent value during the base
        // setup and before initPage sends it to the server.
        interId = getIntent().getIntExtra("interId", 0);
        super.onCreate(savedInstanceState);
        initPage();
    }

    @OnClick({R.id.tv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_more:
                PermissionHelper.requestLocationPermissionWithDialog(mActivity, new LocationManager.MyLocationListener() {
                    @Override
                    public void onLocation(MapModel location) {
                        List<DailyVo.Add> dailyAdds = new ArrayList<>();
                        for (int i = 0; i < listAdapter.getData().size(); i++) {
                            DailyVo.Add item = listAdapter.getData().get(i);
                            // A field with FMinChars above 0 blocks submission when its text is
                            // null or shorter than that count. For example, FMinChars 10 with
                            // "abc" (length 3) shows the title joined with the hint and returns
                            // without sending anything. Fields with FMinChars 0 or less are never
                            // checked.
                            if (item.getFMinChars() > 0 && (item.getFContext() == null || item.getFContext().length() < item.getFMinChars())) {
                                toastFail(String.format("%s%s", item.getFTitle(), item.getFTextTip()));
                                return;
                            } //最小字符数限制 没输满提示
                            // Fields left empty are not sent: with three fields and two filled,
                            // the JSON array has two entries. If none are filled, an empty array
                            // is still posted.
                            if (!TextUtils.isEmpty(item.getFContext())) { //先剔除没写的内容
                                dailyAdds.add(item);
                            }
                        }
                        // The kept items are serialized to one JSON string and posted with interId
                        // and the latitude and longitude from the location callback. A report is
                        // therefore sent only after a location has been delivered.
                        OkHttpHelper.requestPost(Api.dailyReportSet(), Api.dailyReportSet(interId, GsonUtils.getInstance().toJson(dailyAdds), location.getLatitude(), location.getLongitude()), new NetCallBack<ResponseVo>(mActivity) {
                            @Override
                            public void doSuccess(ResponseVo response) {
                                toastSuccess("提交成功");
                                // DailyAct starts this screen with request code 1001 and reloads
                                // its totals in onActResultOK when this RESULT_OK comes back.
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }
                });
                break;
        }
    }
}
