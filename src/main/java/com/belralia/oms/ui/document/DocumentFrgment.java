/*
 * Builds the document screen: two grids of function tiles, one for creating documents and one for
 * searching them, filled from one server request and reloaded by pulling down. onCreateView
 * inflates the layout and calls initView, which reads the stored login user, wires the
 * pull-to-refresh and grid listeners, and starts getData. getData splits the returned functions
 * into the add and search lists by their group text, then pads each list to a multiple of four
 * before giving it to a new CommonAdapter. A tap opens a document, scanner or search screen chosen
 * by function ID, and a long press offers to mark that function as commonly used through
 * setOftenUse. The network callback, the click handlers and the refresh handler all share the two
 * lists, so the lists are cleared before each reload.
 */
package com.belralia.oms.ui.document;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.CommonAdapter;
import com.belralia.oms.api.CommonAPI;
import com.belralia.oms.bean.FunctionBean;
import com.belralia.oms.bean.GetMenuBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.PrtUtils;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.smart.library.view.NewGridView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment holding both function grids; tile positions in each grid index straight into
 * functionSearchDatas or functionAddDatas.
 */
@SuppressLint("ValidFragment")
public class DocumentFrgment extends Fragment {
    /**
     * Root of the inflated layout; initView looks up every child view through it, so it must be
     * assigned first.
     */
    private View view;

    /**
     * Login data read once in initView; its HTTP base URL and identifiers build the URLs for both
     * requests.
     */
    private UserBean userBean;

    /*网格视图  查询单据  新增单据*/
    private NewGridView searchGrid;
    /**
     * Grid for the add-document tiles, backed by functionAddDatas.
     */
    private NewGridView addGrid;

    /*下拉刷新*/
    private PullToRefreshScrollView mPullToRefreshScrollView;

    /*所有单据数据*/
    private List<FunctionBean.FunctionData> functionAllDatas = new ArrayList<FunctionBean.FunctionData>();
    /*查询单据*/
    private List<FunctionBean.FunctionData> functionSearchDatas = new ArrayList<FunctionBean.FunctionData>();
    /*新增单据*/
    private List<FunctionBean.FunctionData> functionAddDatas = new ArrayList<FunctionBean.FunctionData>();

    /**
     * Both adapters are replaced with new instances on every successful load rather than refreshed
     * in place.
     */
    private CommonAdapter commonSearchAdapter;
    private CommonAdapter commonAddAdapter;

    /*查询单据标题 新增单据标题*/
    private TextView tvSearchTitle;
    /**
     * Each title is hidden when its list comes back empty and otherwise shows the group text of
     * the list's first item.
     */
    private TextView tvAddTitle;

    /**
     * Inflates without attaching to the container, stores the root in view, then wires everything
     * in initView before returning it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_document, container, false);

        initView();

        return view;
    }

    private void initView() {
        // Loaded before getData runs, because the request URL is built from this bean.
        userBean = DataStorage.getLoginData(getActivity());

        mPullToRefreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.ptrs_document);
        // The scroll view must be found before setRefresh, which registers its listener on this
        // field.
        PrtUtils.setPullToRefreshScrollView(mPullToRefreshScrollView, true, false);
        setRefresh();

        searchGrid = (NewGridView) view.findViewById(R.id.gv_frg_search_document);
        addGrid = (NewGridView) view.findViewById(R.id.gv_frg_add_document);
        tvAddTitle = (TextView) view.findViewById(R.id.tv_frg_add_document_title);
        tvSearchTitle = (TextView) view.findViewById(R.id.tv_frg_search_document_title);

        // The request is asynchronous, so the listeners below are registered while the lists are
        // still empty.
        getData();

        /*新增单据长按设为常用*/
        addGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Long press shows a confirm dialog whose title wraps the tapped tile's caption
                // between two string resources.
                AlertDialog dialogOther = new AlertDialog(getActivity());
                dialogOther.setTitle(getActivity().getResources().getString(R.string.toast_set_common_one) + functionAddDatas.get(position).getFCaption() + getActivity().getResources().getString(R.string.toast_set_common_two));
                // The cancel button's listener is empty, so it does nothing here.
                dialogOther.setGrayButtonListener(getActivity().getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialogOther.setGreenButtonListener(getActivity().getResources().getString(R.string.change_confirm_new_pass_submit),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The progress dialog opened here is closed in both the error and
                                // response callbacks of setOftenUse.
                                DialogUtil.showRoundProcessDialog(getActivity(), getActivity().getResources().getString(R.string.toast_now_set));
                                setOftenUse(position, functionAddDatas.get(position).getFID());
                            }
                        });
                dialogOther.show();
                // Returning true consumes the long press, so the tap listener does not also fire
                // for the same touch.
                return true;
            }
        });
        /*查询单据长按设为常用*/
        searchGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Same confirm flow as the add grid, but the caption and function ID are read from
                // functionSearchDatas.
                AlertDialog dialogOther = new AlertDialog(getActivity());
                dialogOther.setTitle(getActivity().getResources().getString(R.string.toast_set_common_one) + functionSearchDatas.get(position).getFCaption() + getActivity().getResources().getString(R.string.toast_set_common_two));
                dialogOther.setGrayButtonListener(getActivity().getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialogOther.setGreenButtonListener(getActivity().getResources().getString(R.string.change_confirm_new_pass_submit),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DialogUtil.showRoundProcessDialog(getActivity(), getActivity().getResources().getString(R.string.toast_now_set));
                                setOftenUse(position, functionSearchDatas.get(position).getFID());
                            }
                        });
                dialogOther.show();
                return true;
            }
        });

        addGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /*按功能编号打开对应单据*/
                if (functionAddDatas.get(position).getFID().equals("bill_2221")) {
                    // Each known function ID opens DocumentOrderActivity with its own document
                    // code and flag pair: 2221 and 2222 pass true, true; 2224 passes true, false;
                    // 1211, 1212 and 1214 pass false, false. The remaining arguments are the same
                    // empty strings and "0" in every branch.
                    DocumentOrderActivity.goActivity(getActivity(), functionAddDatas.get(position).getFCaption(),
                            true, true, "2221", false, "", "", "", "0",
                            "", "", "", "", "", "", "", "", "", false);
                }
                else if (functionAddDatas.get(position).getFID().equals("bill_2222")) {
                    DocumentOrderActivity.goActivity(getActivity(), functionAddDatas.get(position).getFCaption(),
                            true, true, "2222", false, "", "", "", "0",
                            "", "", "", "", "", "", "", "", "", false);
                }
                else if (functionAddDatas.get(position).getFID().equals("bill_2224")) {
                    DocumentOrderActivity.goActivity(getActivity(), functionAddDatas.get(position).getFCaption(),
                            true, false, "2224", false, "", "", "", "0",
                            "", "", "", "", "", "", "", "", "", false);
                }
                else if (functionAddDatas.get(position).getFID().equals("bill_1211")) {
                    DocumentOrderActivity.goActivity(getActivity(), functionAddDatas.get(position).getFCaption(),
                            false, false, "1211", false, "", "", "",
                            "0", "", "", "", "", "", "", "", "", "", false);
                }
                else if (functionAddDatas.get(position).getFID().equals("bill_1212")) {
                    DocumentOrderActivity.goActivity(getActivity(), functionAddDatas.get(position).getFCaption(),
                            false, false, "1212", false, "", "", "",
                            "0", "", "", "", "", "", "", "", "", "", false);
                }
                else if (functionAddDatas.get(position).getFID().equals("bill_1214")) {
                    DocumentOrderActivity.goActivity(getActivity(), functionAddDatas.get(position).getFCaption(),
                            false, false, "1214", false, "", "", "",
                            "0", "", "", "", "", "", "", "", "", "", false);
                }
                else if (functionAddDatas.get(position).getFID().equals("bill_3331")) {
                    // Here the function ID bill_3331 is passed on with the code 3309, not 3331.
                    DocumentOrderActivity.goActivity(getActivity(), functionAddDatas.get(position).getFCaption(),
                            false, false, "3309", false, "", "", "",
                            "0", "", "", "", "", "", "", "", "", "", false);
                }
                /*扫码*/
                else if (functionAddDatas.get(position).getFID().equals("bill_2323")) {

                    // This function ID opens the scan screen instead, with FLAG_ACTIVITY_CLEAR_TOP
                    // and the extra "where" set to "2"; IDs matching no branch do nothing on tap.
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MipcaActivityCapture.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle = new Bundle();
                    bundle.putString("where", "2");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        searchGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only an enabled item ("1") with the ID qbill opens the search screen; every
                // other search tile ignores taps.
                if (functionSearchDatas.get(position).getFEnabled().equals("1") && functionSearchDatas.get(position).getFID().equals("qbill")) {
                    DocumentSearchActivity.goActivity(getContext(), "0");
                }
            }
        });
    }

    private void setRefresh() {
        // Registers both refresh directions, although only pull-down does any work.
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // getData appends to these lists and never resets them, so without clearing here a
                // reload would duplicate every tile along with the earlier blank padding.
                functionAddDatas.clear();
                functionSearchDatas.clear();

                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Pull-up only writes a log line.
                Log.e("上拉", "上拉");
            }
        });
    }

    /*设为常用*/
    private void setOftenUse(int position, String fid) {
        // The fid of the chosen tile goes into the common-use URL together with the user's
        // identifiers and the fixed value "1".
        String url = userBean.getHttpUrl() + CommonAPI.getCommonUse(userBean.getYdhid(), userBean.getResult(), fid, "1");
        Log.e("设为常用", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GetMenuBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // The progress dialog is closed on failure too; no message is shown to the user,
                // only the stack trace.
                DialogUtil.closeRoundProcessDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(GetMenuBean response) {
                DialogUtil.closeRoundProcessDialog();
                // A success value of "1" shows the success toast; any other value shows the
                // server's own message.
                if (response.getSuccess().equals("1")) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.toast_now_set_success));
                } else {
                    ToastUtil.showToast(getActivity(), response.getMessage());
                }

            }
        });
    }

    private void getData() {
        // One request returns every function, both add and search, for the fixed argument "2-1".
        String url = userBean.getHttpUrl() + CommonAPI.getFunction(userBean.getYdhid(), userBean.getResult(), "2-1");
        Log.e("获取新增单据和查询单据", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<FunctionBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // Ends the refresh indicator on failure and leaves the current lists and grids
                // unchanged.
                mPullToRefreshScrollView.onRefreshComplete();
                e.printStackTrace();
            }

            @Override
            public void onResponse(FunctionBean response) {
                // Called before the attachment check so the indicator is reset even when the
                // fragment has been detached.
                mPullToRefreshScrollView.onRefreshComplete();
                // getActivity returns null once the fragment is detached, and the resource lookups
                // below would then fail.
                if (getActivity() == null) {
                    return;
                }
                if (response.getSuccess().equals("1")) {
                    // Replaces the reference with the server's list; a null or empty result leaves
                    // both grids and titles as they were.
                    functionAllDatas = response.getResult();
                    int size = functionAllDatas == null ? 0 : functionAllDatas.size();
                    if (functionAllDatas != null && size != 0) {

                        for (int i = 0; i < size; i++) {
                            // Items are sorted by comparing their group with two localized string
                            // resources; an item matching neither is dropped.
                            if (functionAllDatas.get(i).getFGroup().equals(getActivity().getResources().getString(R.string.document_open_name))) {
                                functionAddDatas.add(functionAllDatas.get(i));
                            } else if (functionAllDatas.get(i).getFGroup().equals(getActivity().getResources().getString(R.string.document_search_name))) {
                                functionSearchDatas.add(functionAllDatas.get(i));
                            }
                        }
                        if (functionSearchDatas.size() != 0) {
                            tvSearchTitle.setVisibility(View.VISIBLE);
                            tvSearchTitle.setText(functionSearchDatas.get(0).getFGroup());
                            /*补齐空项使每行四个*/
                            int yu = functionSearchDatas.size() % 4;
                            // Pads with blank items so the last row is full: 6 items give a
                            // remainder of 2, so 4 - 2 = 2 blanks make 8; 8 items give 0, so none
                            // are added.
                            if (yu != 0) {
                                for (int i = 0; i < 4 - (yu); i++) {
                                    FunctionBean.FunctionData functionData = new FunctionBean.FunctionData();
                                    functionSearchDatas.add(functionData);
                                }
                            }
                            // The padded list itself goes to the adapter, so blank items occupy
                            // real positions that the click handlers can also receive.
                            commonSearchAdapter = new CommonAdapter(functionSearchDatas, getActivity());
                            searchGrid.setAdapter(commonSearchAdapter);
                        } else {
                            tvSearchTitle.setVisibility(View.GONE);
                        }

                        if (functionAddDatas.size() != 0) {
                            tvAddTitle.setVisibility(View.VISIBLE);
                            tvAddTitle.setText(functionAddDatas.get(0).getFGroup());
                            // Same padding as the search list: 5 add items leave a remainder of 1,
                            // so 3 blanks are appended for a total of 8.
                            int yuAdd = functionAddDatas.size() % 4;
                            if (yuAdd != 0) {
                                for (int i = 0; i < 4 - yuAdd; i++) {
                                    FunctionBean.FunctionData functionData = new FunctionBean.FunctionData();
                                    functionAddDatas.add(functionData);
                                }
                            }

                            commonAddAdapter = new CommonAdapter(functionAddDatas, getActivity());
                            addGrid.setAdapter(commonAddAdapter);
                        } else {
                            tvAddTitle.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // On a failure flag the lists are left untouched and the server's message is
                    // shown as a toast.
                    ToastUtil.showToast(getActivity(), response.getMessage());
                }

            }
        });
    }

}
