/*
 * Loads the function entries for code 3-1 from the server and shows them as titled grids. Each
 * grid holds one run of neighbouring entries that share the same FGroup. getData splits the result
 * into groupMap through setMap, then createKindView rebuilds the container from that map, and a
 * pull-down repeats the whole load. A tap on a grid cell hands the entry's FID and caption to
 * ActionHelper. A long press asks for confirmation and then calls setOftenUse, which pins the
 * entry through a second request. The grid listeners exist only after createKindView has run, so
 * they always find groupMap filled.
 */
package com.belralia.oms.ui.report;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.CommonAdapter;
import com.belralia.oms.api.CommonAPI;
import com.belralia.oms.bean.FunctionBean;
import com.belralia.oms.bean.GetMenuBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.ActionHelper;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单据/查询的Fragment
 */
@SuppressLint("ValidFragment")
public class NewReportFrgment extends Fragment {

    private View view;
    private PullToRefreshScrollView mPullToRefreshScrollView;
    private LinearLayout llCommon;
    /**
     * Maps a zero-based group position to that group's entries, padded to a multiple of four. The
     * keys are dense (0..n-1) because setMap uses the current map size as the next key, and both
     * createKindView and the grid listeners look groups up by that position.
     */
    private Map<Integer, List<FunctionBean.FunctionData>> groupMap;

    private UserBean userBean;
    /**
     * Raw server result in server order; grouping depends on this order, since only adjacent
     * entries with equal FGroup join one group.
     */
    private List<FunctionBean.FunctionData> functionAllDatas = new ArrayList<>();
    /**
     * Group being filled by getData. setMap pads it and stores this same list object in groupMap,
     * so getData starts a fresh list after each setMap instead of clearing this one.
     */
    private List<FunctionBean.FunctionData> functionGroupDatas;
    private int size = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.new_frg_report, container, false);
        initView();
        return view;
    }

    private void initView() {
        // The stored login supplies the base URL and the two identifiers that every request URL in
        // this fragment is built from.
        userBean = DataStorage.getLoginData(getActivity());
        llCommon = (LinearLayout) view.findViewById(R.id.ll_new_frg_report);
        mPullToRefreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.ptrs_document);
        PrtUtils.setPullToRefreshScrollView(mPullToRefreshScrollView, true, false);
        // The listener is registered before the first load; only pull-down does anything, and it
        // reloads through getData.
        setRefresh();
        getData();
    }

    private void setRefresh() {
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            }
        });
    }

    /**
     * 钉住栏目
     */
    private void setOftenUse(String fid) {
        // The entry's FID and the trailing "1" go into the common-use URL; the reply only decides
        // which toast is shown.
        String url = userBean.getHttpUrl() + CommonAPI.getCommonUse(userBean.getYdhid(), userBean.getResult(), fid, "1");
        Log.e("设为常用", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GetMenuBean>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(GetMenuBean response) {
                DialogUtil.closeRoundProcessDialog();
                // The reply can arrive after the fragment has left its activity, and getResources
                // and the toast need an attached activity, so the method stops here once the
                // dialog is closed.
                if (getActivity() == null) {
                    return;
                }
                // Success is signalled by the string "1"; any other value shows the server's
                // message as it is.
                if (response.getSuccess().equals("1")) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.toast_now_set_success));
                } else {
                    ToastUtil.showToast(getActivity(), response.getMessage());
                }
            }
        });
    }

    /**
     * 获取单据和查询
     */
    private void getData() {
        // Asks for code 3-1, the same code that ReportFrgment uses for its first page.
        String url = userBean.getHttpUrl() + CommonAPI.getFunction(userBean.getYdhid(), userBean.getResult(), "3-1");
        Log.e("获取新增单据和查询单据", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<FunctionBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed load only stops the refresh animation; the grids already shown stay and
                // no message appears.
                mPullToRefreshScrollView.onRefreshComplete();
                e.printStackTrace();
            }

            @SuppressLint("UseSparseArrays")
            @Override
            public void onResponse(FunctionBean response) {
                // The refresh indicator is stopped before the attachment check, so a pull-down
                // never keeps spinning.
                mPullToRefreshScrollView.onRefreshComplete();
                if (getActivity() == null) {
                    return;
                }
                if (response.getSuccess().equals("1")) {
                    functionAllDatas = response.getResult();
                    size = functionAllDatas == null ? 0 : functionAllDatas.size();

                    functionGroupDatas = new ArrayList<>();
                    // On a null or empty result nothing is rebuilt, so the groups from the
                    // previous load stay on screen, and so does the groupMap their taps read.
                    if (functionAllDatas != null && size != 0) {
                        groupMap = new HashMap<>();
                        // Walks the entries once and closes a group whenever FGroup differs from
                        // the previous entry, and again at the last entry. Example: FGroup values
                        // A, A, B give group 0 = [A, A] padded to four and group 1 = [B] padded to
                        // four. A, B, A gives three groups, because only neighbours are compared.
                        for (int i = 0; i < size; i++) {
                            if (i == 0) {
                                functionGroupDatas.add(functionAllDatas.get(i));
                                // A one-entry result is closed here, because the loop never
                                // reaches the else branch.
                                if (i == size - 1) {
                                    setMap();
                                }
                            } else {
                                if (!functionAllDatas.get(i).getFGroup().equals(functionAllDatas.get(i - 1).getFGroup())) {
                                    // The previous run is stored before the current entry opens a
                                    // new one.
                                    setMap();
                                    functionGroupDatas = new ArrayList<>();
                                    functionGroupDatas.add(functionAllDatas.get(i));
                                    if (i == size - 1) {
                                        setMap();
                                    }
                                } else {
                                    functionGroupDatas.add(functionAllDatas.get(i));
                                    if (i == size - 1) {
                                        setMap();
                                    }
                                }
                            }
                        }
                        createKindView();
                    }
                } else {
                    ToastUtil.showToast(getActivity(), response.getMessage());
                }
            }
        });
    }

    private void setMap() {
        // Pads the current group with empty FunctionData entries up to the next multiple of four.
        // For example, 6 entries leave a remainder of 2 and get 2 blanks for a total of 8, while 4
        // entries get none. Blanks go at the end, so index 0 stays a real entry.
        int yuAdd = functionGroupDatas.size() % 4;
        if (yuAdd != 0) {
            for (int i = 0; i < 4 - yuAdd; i++) {
                FunctionBean.FunctionData functionData = new FunctionBean.FunctionData();
                functionGroupDatas.add(functionData);
            }
        }
        // Using the map size as the key numbers groups 0, 1, 2 in the order they close, which is
        // the order createKindView walks.
        groupMap.put(groupMap.size(), functionGroupDatas);
    }

    //新增一种类型
    public void createKindView() {
        // Old group views are removed first, so a refresh replaces the grids instead of stacking
        // new ones below them.
        llCommon.removeAllViews();
        final int groupSize = groupMap.size();
        for (int i = 0; i < groupSize; i++) {
            View convertView = View.inflate(getActivity(), R.layout.item_frg_report, null);
            TextView tvGroup = (TextView) convertView.findViewById(R.id.tv_new_report_title);
            final NewGridView grid = (NewGridView) convertView.findViewById(R.id.gv_new_report_title);
            // The group index is kept on the grid, so the listeners below resolve the tapped entry
            // through groupMap when the tap happens.
            grid.setTag(i);
            View vLine = convertView.findViewById(R.id.v_new_report_title);
            // Each group gets a divider except the last one.
            if (i == groupSize - 1) {
                vLine.setVisibility(View.GONE);
            } else {
                vLine.setVisibility(View.VISIBLE);
            }
            List<FunctionBean.FunctionData> functionData = groupMap.get(i);
            // The title comes from the first entry, which is always a real item because padding is
            // only appended.
            tvGroup.setText(functionData.get(0).getFGroup());
            CommonAdapter commonAdapter = new CommonAdapter(functionData, getActivity());
            grid.setAdapter(commonAdapter);
            llCommon.addView(convertView);

            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the tapped cell by grid tag and position from the same padded list the
                    // adapter was given.
                    FunctionBean.FunctionData functionData = groupMap.get((int) grid.getTag()).get(position);
                    ActionHelper.action(functionData.getFID(), functionData.getFCaption(), getActivity());
                }
            });

            grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    final String fid = groupMap.get((int) grid.getTag()).get(position).getFID();
                    final String caption = groupMap.get((int) grid.getTag()).get(position).getFCaption();
                    // Entries whose FID is null or empty get no dialog. True is still returned, so
                    // the long press is consumed either way.
                    if (!(fid == null || fid.equals(""))) {
                        AlertDialog dialogOther = new AlertDialog(getActivity());
                        dialogOther.setTitle(getActivity().getResources().getString(R.string.toast_set_common_one) + caption
                                + getActivity().getResources().getString(R.string.toast_set_common_two));
                        dialogOther.setGrayButtonListener(getActivity().getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        dialogOther.setGreenButtonListener(getActivity().getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The progress dialog shown here is closed in the onResponse or
                                // onError of setOftenUse.
                                DialogUtil.showRoundProcessDialog(getActivity(), getActivity().getResources().getString(R.string.toast_now_set));
                                setOftenUse(fid);
                            }
                        });
                        dialogOther.show();
                    }
                    return true;
                }
            });
        }
    }

}
