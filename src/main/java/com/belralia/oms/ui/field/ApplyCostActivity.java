/*
 * Collects and submits an expense request. On creation it binds the views, registers this screen
 * on EventBus and fetches the copy-to and approver lists plus a filter string from the server.
 * Choices come back in two ways: picker screens return through onActResultOK under request codes
 * 1001 to 1003, and EventBus events arrive in onEventMainThread. Both ways fill in the customer
 * id, the expense type id and the fields of rows in goodsList. Submitting checks that a type and
 * an amount are present and asks for confirmation. It then posts the form with goodsList as JSON
 * and the uploaded image list, and on success it broadcasts the result and closes the screen.
 */
package com.belralia.oms.ui.field;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belralia.oms.R;
import com.belralia.oms.adapter.CostGoodsAdapter;
import com.belralia.oms.adapter.ImageAndNameAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.bean.CopyAndAuditBean;
import com.belralia.oms.bean.CostGoodsAndQutyBean;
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
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用申请
 */
public class ApplyCostActivity extends BaseAct
{
    /**
     * 客户选择
     */
    private LinearLayout llCustomer;
    /**
     * 费用类型选择
     */
    private LinearLayout llCostType;
    /**
     * 金额输入
     */
    private EditText editCostMoney;
    /**
     * 备注输入
     */
    private EditText editCostRemark;
    /**
     * 客户文本
     */
    private TextView tvCustomer;
    /**
     * 费用类型文本
     */
    private TextView tvCostType;
    /**
     * This is the top-bar tv_top_more view, whose text isShowMoreText sets to 提交, so onClick
     * treats a tap on it as submit.
     */
    private TextView tvSubmit;
    /**
     * 添加商品图标
     */
    private ImageView ivAdd;
    /**
     * 抄送人网格
     */
    private NewGridView gridCopy;
    /**
     * 审核人网格
     */
    private NewGridView gridAudit;
    /**
     * 产品列表
     */
    private ScrowListView lvGoods;
    /**
     * Read in initView before getListData runs, because every request builds its URL from
     * getHttpUrl and sends getYdhid and the user id from getResult.
     */
    private UserBean userBean;
    /**
     * Rows start blank from the plus button and are filled by index from events or from result
     * 1003. At submit the whole list is sent as JSON, so blank rows are sent too.
     */
    private List<CostGoodsAndQutyBean.CostGoods> goodsList = new ArrayList<>();
    private CostGoodsAdapter costGoodsAdapter;
    /**
     * Sent as _orgaid. It stays "0" unless a customer is picked through result 1001 or through an
     * event whose position is 50.
     */
    private String _orgaid = "0";
    /**
     * An empty value blocks submission in onClick. It is set by result 1002 or by a copy-and-audit
     * event.
     */
    private String typeId = "";
    /**
     * Both lists are replaced by the server response in getListData and are only displayed. submit
     * does not send them.
     */
    private List<CopyAndAuditBean.CopyAndAuditValue> FCopyTo = new ArrayList<>();
    private List<CopyAndAuditBean.CopyAndAuditValue> FApproval = new ArrayList<>();
    private ImageAndNameAdapter copyAdapter;
    private ImageAndNameAdapter auditAdapter;
    /**
     * 图片视图
     */
    private UploadImgView uiv_view;
    /**
     * Passed to FilesAct as a filter when the expense type is chosen. It stays "" until
     * getListData succeeds.
     */
    private String FExpItemAddSql = "";

    @Override
    protected int isShowMoreText()
    {
        setShowMoreText("提交");
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // initView must run before the upload view is set up, since it registers for events and
        // starts the async fetch. The upload view is then given the screen title as its type.
        initView();
        uiv_view = (UploadImgView) findViewById(R.id.uiv_view);
        uiv_view.setType(getTitleStr()).init(mActivity);
    }

    public static void goActivity(Context context)
    {
        IntentUtil.mStartActivity(context, ApplyCostActivity.class);
    }

    private void initView()
    {
        // Paired with the unregister in onDestroy. Without it, onEventMainThread would receive no
        // selections.
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);
        llCustomer = (LinearLayout) findViewById(R.id.ll_apply_cost_customer);
        llCostType = (LinearLayout) findViewById(R.id.ll_apply_cost_type);
        editCostMoney = (EditText) findViewById(R.id.edit_apply_cost_money);
        editCostRemark = (EditText) findViewById(R.id.edit_apply_cost_remark);
        tvCustomer = (TextView) findViewById(R.id.tv_apply_cost_customer);
        tvCostType = (TextView) findViewById(R.id.tv_apply_cost_type);
        tvSubmit = (TextView) findViewById(R.id.tv_top_more);
        ivAdd = (ImageView) findViewById(R.id.iv_apply_cost_add);
        gridCopy = (NewGridView) findViewById(R.id.grid_apply_cost_copy);
        gridAudit = (NewGridView) findViewById(R.id.grid_apply_cost_audit);
        lvGoods = (ScrowListView) findViewById(R.id.lv_apply_cost_add);
        // The callback of this async fetch sets the visibility of llCustomer, which is already
        // bound just above.
        getListData();
        llCustomer.setOnClickListener(this);
        llCostType.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        // The adapter is built on the same goodsList instance, so after adding a row to the list,
        // notifyDataSetChanged is enough to show it.
        costGoodsAdapter = new CostGoodsAdapter(goodsList, this);
        lvGoods.setAdapter(costGoodsAdapter);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        Bundle bundle = new Bundle();
        switch (v.getId())
        {
            case R.id.ll_apply_cost_customer:
                // The chosen customer comes back to onActResultOK under request code 1001.
                FilesAct.action(1, -1, ApplyCostActivity.this, 1001);
                break;
            case R.id.ll_apply_cost_type:
                // The FExpItemAddSql from the server narrows the list. The chosen type comes back
                // under request code 1002.
                FilesAct.action(43, -1, "", "", FExpItemAddSql, -1, ApplyCostActivity.this, 1002);
                break;
            case R.id.iv_apply_cost_add:// 加号按钮
                // Adds an empty row for the user to fill in; its goods, name, quantity and unit
                // are set later by index.
                CostGoodsAndQutyBean.CostGoods costGoods = new CostGoodsAndQutyBean.CostGoods();
                goodsList.add(costGoods);
                costGoodsAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_top_more:// 提交按钮
                // Checks run in order: expense type first, then a non-empty amount. The amount is
                // not otherwise checked. Example: type chosen, amount empty → the empty-money
                // toast shows and no dialog opens.
                if (typeId.equals(""))
                {
                    ToastUtil.showToast(this, getResources().getString(R.string.cost_apply_empty_type_tip));
                } else
                {
                    if (!editCostMoney.getText().toString().equals(""))
                    {
                        AlertDialog alertDialog = new AlertDialog(this);
                        alertDialog.setTitle(getResources().getString(R.string.toast_submit));
                        // The cancel button's listener has an empty body.
                        alertDialog.setGrayButtonListener(getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {

                            }
                        });
                        alertDialog.setGreenButtonListener(getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // submit runs only from the confirm button.
                                submit();
                            }
                        });
                        alertDialog.show();
                    } else
                    {
                        ToastUtil.showToast(this, getResources().getString(R.string.cost_apply_empty_money_tip));
                    }
                }
                break;
        }
    }

    /**
     * 获取类别,抄送人,审核人等数据
     */
    private void getListData()
    {
        // The full URL is the base URL plus the path FiledAPI builds from ydhid, the user id and
        // the base URL.
        String costListUrl = userBean.getHttpUrl() + FiledAPI.getCopyAndAudit(userBean.getYdhid(), userBean.getResult(), userBean.getHttpUrl());
        Log.e("获取抄送和审批数据", costListUrl);
        OkHttpClientManager.getAsyn(costListUrl, new OkHttpClientManager.ResultCallback<CopyAndAuditBean>()
        {
            @Override
            public void onError(Request request, Exception e)
            {
                // Failures are only printed, so the grids stay empty and FExpItemAddSql stays "".
                e.printStackTrace();
            }

            @Override
            public void onResponse(CopyAndAuditBean copyAndAuditBean)
            {
                // Success is the string "1". Any other value shows the server message. If it
                // succeeds but the result is null, nothing on screen changes.
                if (copyAndAuditBean.getSuccess().equals("1"))
                {
                    if (copyAndAuditBean.getResult() != null)
                    {
                        FCopyTo = copyAndAuditBean.getResult().getFCopyTo();
                        FApproval = copyAndAuditBean.getResult().getFApproval();
                        FExpItemAddSql = copyAndAuditBean.getResult().getFExpItemAddSql();
                        // ==1则显示客户
                        llCustomer.setVisibility(copyAndAuditBean.getResult().getFOrgaVisible() == 1 ? View.VISIBLE : View.GONE);
                        // An adapter is attached only for a non-null list, so a null list leaves
                        // its grid with no adapter.
                        if (FCopyTo != null)
                        {
                            copyAdapter = new ImageAndNameAdapter(ApplyCostActivity.this, FCopyTo);
                            gridCopy.setAdapter(copyAdapter);
                        }
                        if (FApproval != null)
                        {
                            auditAdapter = new ImageAndNameAdapter(ApplyCostActivity.this, FApproval);
                            gridAudit.setAdapter(auditAdapter);
                        }
                    }
                } else
                {
                    ToastUtil.showToast(ApplyCostActivity.this, copyAndAuditBean.getMessage());
                }
            }
        });
    }

    public void submit()
    {
        // Both callbacks close this progress dialog before doing anything else.
        DialogUtil.showRoundProcessDialog(this, getResources().getString(R.string.toast_now_submit));
        // The list is serialized when submit runs, so it includes every row present at that
        // moment, blank ones too.
        String json = new Gson().toJson(goodsList);
        String costListUrl = userBean.getHttpUrl() + FiledAPI.costSubmit();
        OkHttpClientManager.postAsyn(costListUrl, new OkHttpClientManager.ResultCallback<SuccessBean>()
        {
            @Override
            public void onResponse(SuccessBean successBean)
            {
                DialogUtil.closeRoundProcessDialog();
                if (successBean.getSuccess().equals("1"))
                {
                    ToastUtil.showToast(ApplyCostActivity.this, getResources().getString(R.string.toast_submit_success));
                    // Passes the server result to EventBus subscribers, then AppManager finishes
                    // the activity.
                    EventBus.getDefault().post(new EventBusUtil(successBean.getResult()));
                    AppManager.getAppManager().finishActivity();
                } else
                {
                    ToastUtil.showToast(ApplyCostActivity.this, successBean.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e)
            {
                DialogUtil.closeRoundProcessDialog();
                Log.e("error", "" + e);
                // The exception text is shown to the user as it is.
                ToastUtil.showToast(ApplyCostActivity.this, e.toString());
            }
        }, new OkHttpClientManager.Param("_ydhid", userBean.getYdhid()),
                new OkHttpClientManager.Param("_userid", userBean.getResult()),
                new OkHttpClientManager.Param("_orgaid", _orgaid),
                new OkHttpClientManager.Param("_expensesid", typeId),
                new OkHttpClientManager.Param("_amount", editCostMoney.getText().toString()),
                new OkHttpClientManager.Param("_goodslist", json),
                new OkHttpClientManager.Param("_imagelist", uiv_view.getFileUrlList()),
                new OkHttpClientManager.Param("_memo", editCostRemark.getText().toString())
        );
    }

    @Override
    protected int getContentView()
    {
        return R.layout.ac_apply_cost;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected CharSequence getTitleStr()
    {
        return "费用申请";
    }

    /**
     * The payload is checked in order: result, then goods quantity data, then copy-and-audit
     * value. Only the first non-null one is handled. For a result, position 50 means a customer
     * choice and any other position is a goodsList index. Example: position 2 sets the third row's
     * goods id and name.
     */
    public void onEventMainThread(EventBusUtil event)
    {
        if (event.getResult() != null)
        {
            int position = event.getResult().getPostion();
            if (position == 50)
            {
                tvCustomer.setText(event.getResult().getFName());
                _orgaid = event.getResult().getFItemID() + "";
            } else
            {
                goodsList.get(position).setFGoodsID(event.getResult().getFItemID() + "");
                goodsList.get(position).setName(event.getResult().getFName());
                costGoodsAdapter.setData(goodsList);
                costGoodsAdapter.notifyDataSetChanged();
            }
        } else if (event.getCostGoodsAndQutyData() != null)
        {
            int position = event.getCostGoodsAndQutyData().getPosition();
            // The position comes from the event and is not checked against the size of goodsList.
            goodsList.get(position).setFQty(event.getCostGoodsAndQutyData().getQuty());
            goodsList.get(position).setFUnitName(event.getCostGoodsAndQutyData().getFValue1());
            costGoodsAdapter.setData(goodsList);
            costGoodsAdapter.notifyDataSetChanged();
        } else if (event.getCopyAndAuditValue() != null)
        {
            tvCostType.setText(event.getCopyAndAuditValue().getFValue2());
            // FValue1 holds the type id that is sent, and FValue2 holds the text that is shown.
            typeId = event.getCopyAndAuditValue().getFValue1();
        }
    }

    StringBuilder price = new StringBuilder();

    @Override
    protected void onActResultOK(int requestCode, Intent data)
    {
        super.onActResultOK(requestCode, data);
        // Request codes match the ones given to FilesAct. The chosen item is under the "object"
        // extra.
        switch (requestCode)
        {
            case 1001:// 客户选择
                BaseFilesVo vo = (BaseFilesVo) data.getSerializableExtra("object");
                tvCustomer.setText(vo.getFName());
                _orgaid = vo.getFItemID() + "";
                break;
            case 1002:// 费用类型选择
                BaseFilesVo typeVo = (BaseFilesVo) data.getSerializableExtra("object");
                tvCostType.setText(typeVo.getFName());
                typeId = typeVo.getFItemID() + "";
                break;
            case 1003:// 商品品名
                BaseFilesVo goodsVo = (BaseFilesVo) data.getSerializableExtra("object");
                // For 1003, the row index comes back under the "flag" extra and is unboxed from
                // Integer. It must index an existing row.
                int pos = (Integer) data.getSerializableExtra("flag");
                // The numeric FItemID is turned into a string by joining it with "".
                goodsList.get(pos).setFGoodsID(goodsVo.getFItemID() + "");
                goodsList.get(pos).setName(goodsVo.getFName());
                costGoodsAdapter.setData(goodsList);
                costGoodsAdapter.notifyDataSetChanged();
                break;
        }
    }
}
