/*
 * Screen for filing an "other" request: the user picks a unit, types the request text, attaches
 * images, then confirms and submits. When it opens, it loads the copy-to and approver lists for
 * this request type over HTTP and shows each in its own grid. The chosen unit's id is kept in
 * _orgaid, which the picker result and EventBus events both update. Submitting posts the text, the
 * uploaded image list and that id, then finishes the screen on success. The EventBus registration
 * made during setup is removed in onDestroy.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.smart.library.view.NewGridView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 类: ApplyOtherActivity </br>
 * 描述: 其他申请</br>
 */
public class ApplyOtherActivity extends BaseAct {

    /**
     * Logged-in user, loaded in initView before any request; it supplies the base URL, _ydhid and
     * the value sent as _userid in both the list fetch and the submit.
     */
    private UserBean userBean;

    private EditText editContent;

    /**
     * The top-bar text view (tv_top_more), which acts as the submit button once isShowMoreText has
     * set its label.
     */
    private TextView tvSubmit;
    private NewGridView gridCopy;
    private NewGridView gridAudit;
    /**
     * Each adapter is created only when the matching list in the response is non-null; until then
     * its grid has no adapter.
     */
    private ImageAndNameAdapter copyAdapter;
    private ImageAndNameAdapter auditAdapter;

    private LinearLayout llCustomer;

    private TextView tvCustomer;
    /**
     * "0" until a unit is picked. It is set both by the picker result (request 1001) and by
     * EventBus events.
     */
    private String _orgaid = "0";


    /**
     * These three lists start empty and are replaced wholesale by the server's lists; they may
     * become null if the response omits them.
     */
    private List<CopyAndAuditBean.CopyAndAuditValue> FExpItemList = new ArrayList<>();
    private List<CopyAndAuditBean.CopyAndAuditValue> FCopyTo = new ArrayList<>();
    private List<CopyAndAuditBean.CopyAndAuditValue> FApproval = new ArrayList<>();
    private UploadImgView uiv_view;

    @Override
    protected int isShowMoreText() {
        // Puts the submit label on the top bar; tvSubmit picks up that view in initView.
        setShowMoreText("提交");
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before setListener, because setListener attaches click handlers to
        // views that initView looks up.
        initView();
        setListener();
        uiv_view = (UploadImgView) findViewById(R.id.uiv_view);
        // The upload view is typed with the screen title; its file URL list is read later in
        // submit().
        uiv_view.setType(getTitleStr()).init(mActivity);
    }

    @Override
    protected CharSequence getTitleStr() {
        return "其他申请";
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_apply_other;
    }

    public static void goActivity(Context context) {
        IntentUtil.mStartActivity(context, ApplyOtherActivity.class);
    }

    private void initView() {
        // Registers before the async fetch starts, so unit events can arrive while the screen is
        // live; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Must be loaded before getListData, which builds its URL from this user.
        userBean = DataStorage.getLoginData(this);

        tvSubmit = (TextView) findViewById(R.id.tv_top_more);
        tvCustomer = findViewById(R.id.tv_apply_other_customer);
        llCustomer = findViewById(R.id.ll_apply_other_customer);
        gridCopy = findViewById(R.id.grid_apply_other_copy);
        gridAudit = findViewById(R.id.grid_apply_other_audit);
        editContent = findViewById(R.id.edit_apply_other_content);

        getListData();
    }

    private void setListener() {
        llCustomer.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    /**
     * 点击事件
     *
     * @param v 对应控件
     */

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            //选择单位
            case R.id.ll_apply_other_customer:
                // Request code 1001 is the one onActResultOK matches to read the picked unit.
                FilesAct.action(1, -1, this, 1001);

                break;
            //提交
            case R.id.tv_top_more:
                // TextUtils.isEmpty counts only null or zero-length text as empty, so text made
                // only of spaces passes this check.
                if (TextUtils.isEmpty(editContent.getText())) {
                    ToastUtil.showToast(ApplyOtherActivity.this, getResources().getString(R.string.other_apply_content_tip));
                } else {
                    AlertDialog alertDialog = new AlertDialog(ApplyOtherActivity.this);
                    alertDialog.setTitle(getResources().getString(R.string.toast_submit));
                    alertDialog.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    alertDialog.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Submission happens only after the user confirms; the gray button
                            // just closes the dialog.
                            submit();
                        }
                    });
                    alertDialog.show();

                }

                break;
            default:
                break;
        }
    }

    private void getListData() {
        // The request title string is passed so the server returns the copy-to and approver lists
        // for this request type.
        String url = userBean.getHttpUrl() + FiledAPI.getBussinessCopyAndAudit(userBean.getYdhid(), userBean.getResult(), userBean.getHttpUrl(), getResources().getString(R.string.other_apply_title));
        Log.e("其他申请获取抄送和审批数据", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CopyAndAuditBean>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(CopyAndAuditBean response) {

                // "1" marks success; any other value shows the server message instead.
                if (response.getSuccess().equals("1")) {
                    //获取数据
                    if (response.getResult() != null) {
                        FExpItemList = response.getResult().getFExpItemList();

                        FCopyTo = response.getResult().getFCopyTo();

                        FApproval = response.getResult().getFApproval();

                        if (FCopyTo != null) {
                            // The grids read these list objects directly, so they show exactly
                            // what the server returned.
                            copyAdapter = new ImageAndNameAdapter(ApplyOtherActivity.this, FCopyTo);
                            gridCopy.setAdapter(copyAdapter);
                        }
                        if (FApproval != null) {
                            auditAdapter = new ImageAndNameAdapter(ApplyOtherActivity.this, FApproval);
                            gridAudit.setAdapter(auditAdapter);
                        }
                    }
                } else {
                    ToastUtil.showToast(ApplyOtherActivity.this, response.getMessage());
                }
            }
        });

    }


    /**
     * 提交数据
     */
    public void submit() {
        // The progress dialog is closed in both onResponse and onError, so it never stays open
        // after the call ends.
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.toast_now_submit));
        String httpUrl = userBean.getHttpUrl() + FiledAPI.otherSubmit();
        OkHttpClientManager.Param yydhidParam = new OkHttpClientManager.Param("_ydhid", userBean.getYdhid());

        OkHttpClientManager.Param userIdParam = new OkHttpClientManager.Param("_userid", userBean.getResult());

        OkHttpClientManager.Param contextParam = new OkHttpClientManager.Param("_context", editContent.getText().toString());

        OkHttpClientManager.Param imagesList = new OkHttpClientManager.Param("_imagelist", uiv_view.getFileUrlList());

        // Still "0" when no unit was picked through the picker or an event.
        OkHttpClientManager.Param orgaidParam = new OkHttpClientManager.Param("_orgaid", _orgaid);

        OkHttpClientManager.Param[] postParam = {yydhidParam, userIdParam, contextParam, imagesList, orgaidParam};

        OkHttpClientManager.postAsyn(httpUrl, new OkHttpClientManager.ResultCallback<SuccessBean>() {

            @Override
            public void onResponse(SuccessBean response) {
                DialogUtil.closeRoundProcessDialog();
                if (response.getSuccess().equals("1")) {
                    ToastUtil.showToast(ApplyOtherActivity.this, getResources().getString(R.string.toast_submit_success));
                    // Other screens receive the server result as an event before this one
                    // finishes.
                    EventBus.getDefault().post(new EventBusUtil(response.getResult()));
                    AppManager.getAppManager().finishActivity();
                } else {
                    ToastUtil.showToast(ApplyOtherActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                Log.e("error", e + "");
                ToastUtil.showToast(ApplyOtherActivity.this, e.toString());
            }
        }, postParam);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * By EventBus's naming rule, an onEventMainThread method receives posted EventBusUtil events
     * on the UI thread. Events with a null result are ignored.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getResult() != null) {
            tvCustomer.setText(event.getResult().getFName());
            // The numeric id becomes a string by concatenation, e.g. 42 becomes "42", ready to
            // send as _orgaid.
            _orgaid = event.getResult().getFItemID() + "";
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case 1001:
                // The picker returns the unit as a Serializable extra under the key "object". Like
                // the EventBus path, it updates both the label and _orgaid.
                BaseFilesVo bean = (BaseFilesVo) data.getSerializableExtra("object");
                tvCustomer.setText(bean.getFName());
                _orgaid = bean.getFItemID() + "";
                break;
        }
    }
}
