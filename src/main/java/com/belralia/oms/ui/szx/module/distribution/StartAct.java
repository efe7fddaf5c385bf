/*
 * Assigns loaders (type 1) or deliverers (any other type) to one task and then starts that stage.
 * initPage loads the task and fills the car, date, route and current staff. The staff names go in
 * the text and the comma-joined IDs in the tag. Tapping the staff row opens StaffAddAct with
 * request code 1001, and onActResultOK writes the returned picks back into the same text and tag.
 * Start sends names, IDs and type to the server; on success it finishes and opens the loading or
 * delivery screen.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.util.List;

public class StartAct extends BaseAct {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_route)
    TextView tvRoute;
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    @BindView(R.id.tv_start)
    TextView tvStart;

    private int type;
    private int taskId;
    /**
     * Set once new staff have been picked. onBack then reports RESULT_OK even if the task was not
     * started.
     */
    private boolean isHandle;

    public static void action(int type, int taskId, Activity act, int requestCode) {
        Intent intent = new Intent(act, StartAct.class);
        intent.putExtra("type", type);
        intent.putExtra("taskId", taskId);
        act.startActivityForResult(intent, requestCode);
    }


    public static void action(int type, int taskId, Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), StartAct.class);
        intent.putExtra("type", type);
        intent.putExtra("taskId", taskId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTitleStr() {
        return type == 1 ? "选择装车员" : "选择送货员";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Type and task ID are read before super.onCreate, so getTitleStr already sees the right
        // type.
        type = getIntent().getIntExtra("type", 1);
        taskId = getIntent().getIntExtra("taskId", 0);
        super.onCreate(savedInstanceState);
        tvType.setText(type == 1 ? "装车员" : "送货员");
        tvStaff.setHint(type == 1 ? "请选择装车员" : "请选择送货员");
        tvStart.setText(type == 1 ? "开始装车" : "开始送货");
        initPage();
    }

    @OnClick({R.id.tv_start, R.id.ll_staff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                // The tag holds the chosen IDs. If it is null or empty, the hint text is shown as
                // the error.
                if (tvStaff.getTag() == null || TextUtils.isEmpty(tvStaff.getTag().toString())) {
                    toastFail(tvStaff.getHint());
                    return;
                }
                OkHttpHelper.request(Api.taskSpecialEmp(taskId, tvStaff.getText().toString(), tvStaff.getTag().toString(), type),
                        new NetCallBack<ResponseVo>() {
                            @Override
                            public void doSuccess(ResponseVo vo) {
                                // The result is set and this screen finishes before the next
                                // screen is opened with mActivity as the starting context.
                                setResult(Activity.RESULT_OK);
                                finish();
                                if (type == 1) {
                                    LoadingAct.action(taskId, tvStaff.getTag() != null ? tvStaff.getTag().toString() : "", tvRoute
                                            .getText().toString(), mActivity);
                                } else {
                                    DeliveryAct.action(taskId, tvStaff.getTag() != null ? tvStaff.getTag().toString() : "",
                                            tvRoute
                                                    .getText().toString(), mActivity);
                                }
                            }
                        });
                break;
            case R.id.ll_staff:
                // Type 1 maps to StaffAddAct role 3 (装车员) and other types to role 4 (送货员). The
                // current IDs and names are passed so they show as preselected.
                StaffAddAct.action(type == 1 ? 3 : 4, tvStaff.getTag() != null ? tvStaff.getTag().toString() : ""
                        , tvStaff.getText().toString(), mActivity, 1001);
                break;
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.act_distribution_start;
    }


    protected void initPage() {
        OkHttpHelper.request(Api.taskGet(taskId, 0), new NetCallBack<ResponseVo<DistributionVo.TaskPageData>>() {
            @Override
            public void doSuccess(ResponseVo<DistributionVo.TaskPageData> vo) {
                tvCar.setText(vo.getData().getFCarNo());
                tvDate.setText(vo.getData().getFDate());
                tvRoute.setText(vo.getData().getFRoute());
                // Text and tag take the loader fields for type 1 and the delivery fields
                // otherwise, so they match the role being assigned.
                tvStaff.setText(type == 1 ? vo.getData().getFLoader() : vo.getData().getFDeliver());
                tvStaff.setTag(type == 1 ? vo.getData().getFLoaderIDList() : vo.getData().getFDeliveryIDList());

            }
        });
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        //请求代码
        StringBuilder name = new StringBuilder();
        StringBuilder id = new StringBuilder();
        switch (requestCode) {
            case 1001:
                // Joins the picks into parallel comma lists. For example, [(12,"A"),(15,"B")]
                // gives the text "A,B" and the tag "12,15", the same format StaffAddAct splits
                // when it is opened again.
                List<CustomerVo> list = (List<CustomerVo>) data.getSerializableExtra("list");
                for (int i = 0; i < list.size(); i++) {
                    name.append(list.get(i).getFOrgaName());
                    id.append(list.get(i).getFOrgaID());
                    if (i != list.size() - 1) {
                        name.append(",");
                        id.append(",");
                    }
                }
                tvStaff.setText(name.toString());
                tvStaff.setTag(id.toString());
                isHandle = true;
                break;
        }
    }

    @Override
    protected void onBack() {
        // Lets the caller know to refresh when staff were changed here.
        if (isHandle) {
            setResult(Activity.RESULT_OK);
        }
        super.onBack();
    }
}
