/*
 * Loads the function list for module "2-1" and shows it as titled sections, one grid per group.
 * getData splits the list into consecutive runs of entries with the same FGroup, and setMap pads
 * each run to a multiple of four. setMap then stores the run in groupMap under keys 0, 1, 2 in
 * order, and createKindView builds one section per key. A tap passes the entry's FID and caption
 * to ActionHelper. A long press on an entry with an FID asks for confirmation, then setOftenUse
 * sends a set-common-use request while a progress dialog is shown. Pulling down repeats the whole
 * load and rebuilds the sections.
 */
package com.belralia.oms.ui.document;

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
 * 单据 新增单据和查询单据
 */
@SuppressLint("ValidFragment")
public class NewDocumentFrgment extends Fragment {
    /**
     * The inflated layout; initView looks up the section container and refresh view inside it.
     */
    private View view;
    private PullToRefreshScrollView mPullToRefreshScrollView;
    private List<FunctionBean.FunctionData> functionAllDatas = new ArrayList<>();//全部单据模块数据
    /**
     * This is the run being built. setMap stores this same list object in the map, so getData must
     * start a new list before it adds any more entries.
     */
    private List<FunctionBean.FunctionData> functionGroupDatas;//每个模块的组内数据
    /**
     * Keys run from 0 to n-1 in the order runs are found, because setMap uses the current map size
     * as the key. createKindView loops over these keys, and each grid's tag holds one of them.
     */
    private Map<Integer, List<FunctionBean.FunctionData>> groupMap;
    private UserBean userBean;
    private int size = 0;
    private LinearLayout llCommon;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching; the Fragment machinery attaches the
        // returned view.
        view = inflater.inflate(R.layout.new_frg_report, container, false);
        initView();
        return view;
    }


    private void initView() {
        // Loaded before getData, which builds its URL from this object.
        userBean = DataStorage.getLoginData(getActivity());
        llCommon = (LinearLayout) view.findViewById(R.id.ll_new_frg_report);
        mPullToRefreshScrollView = (PullToRefreshScrollView) view
                .findViewById(R.id.ptrs_document);
        PrtUtils.setPullToRefreshScrollView(mPullToRefreshScrollView, true,
                false);
        setRefresh();
        getData();

    }

    private void setRefresh() {
        mPullToRefreshScrollView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase refreshView) {
                        getData();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase refreshView) {
                    }
                });
    }

    /**
     * 设为常用
     */
    private void setOftenUse(String fid) {
        String commonUseUrl = userBean.getHttpUrl() + CommonAPI.getCommonUse(userBean.getYdhid(), userBean.getResult(), fid, "1");
        Log.e("设为常用", commonUseUrl);
        OkHttpClientManager.getAsyn(commonUseUrl, new OkHttpClientManager.ResultCallback<GetMenuBean>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(GetMenuBean response) {
                // Closes the progress dialog that the long-press confirmation opened before
                // calling this method.
                DialogUtil.closeRoundProcessDialog();
                if (response.getSuccess().equals("1")) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.toast_now_set_success));
                } else {
                    ToastUtil.showToast(getActivity(), response.getMessage());
                }
            }
        });
    }

    /**
     * 获取新增单据和查询单据数据
     */
    private void getData() {
        String functionUrl = userBean.getHttpUrl() + CommonAPI.getFunction(userBean.getYdhid(), userBean.getResult(), "2-1");
        Log.e("获取新增单据和查询单据", functionUrl);
        OkHttpClientManager.getAsyn(functionUrl, new OkHttpClientManager.ResultCallback<FunctionBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // The refresh is completed on failure too, so the indicator does not stay
                // spinning.
                mPullToRefreshScrollView.onRefreshComplete();
                e.printStackTrace();
            }

            @SuppressLint("UseSparseArrays")
            @Override
            public void onResponse(FunctionBean response) {
                mPullToRefreshScrollView.onRefreshComplete();
                if (response.getSuccess().equals("1")) {
                    functionAllDatas = response.getResult();
                    // A null result is treated as empty: nothing is grouped and the sections
                    // already shown stay as they are.
                    size = functionAllDatas == null ? 0 : functionAllDatas.size();
                    //按组显示每个模块
                    functionGroupDatas = new ArrayList<>();
                    groupMap = new HashMap<>();
                    if (functionAllDatas != null && size != 0) {
                        for (int i = 0; i < size; i++) {
                            // Trace with groups A, A, B: i=0 and i=1 add A. At i=2 the group
                            // changes, so setMap stores [A, A] plus two blanks under key 0. The
                            // loop then starts a new list [B], and because i is the last index,
                            // [B] plus three blanks is stored under key 1.
                            if (i != 0 && !functionAllDatas.get(i).getFGroup().equals(functionAllDatas.get(i - 1).getFGroup())) {
                                setMap();
                                functionGroupDatas = new ArrayList<>();
                                functionGroupDatas.add(functionAllDatas.get(i));
                                // The loop ends after this item, so a final item that starts its
                                // own group has to be stored here.
                                if (i == size - 1) {
                                    setMap();
                                }
                            } else {
                                functionGroupDatas.add(functionAllDatas.get(i));
                                // Stores the current run when the final item was added to it.
                                if (i == size - 1) {
                                    setMap();
                                }
                            }
                        }
                        // Sections are built only when the list has at least one entry.
                        createKindView();
                    }
                } else {
                    ToastUtil.showToast(getActivity(), response.getMessage());
                }
            }
        });
    }

    /**
     * 将当前组补齐为4的倍数后 加入到map中
     */
    private void setMap() {
        // Example: a run of 5 gives 5 % 4 = 1, so 3 blank entries are added, making 8; a run of 4
        // gets none.
        int yuAdd = functionGroupDatas.size() % 4;
        if (yuAdd != 0) {
            for (int i = 0; i < 4 - yuAdd; i++) {
                FunctionBean.FunctionData functionData = new FunctionBean.FunctionData();
                functionGroupDatas.add(functionData);
            }
        }
        // Using the current size as the key gives consecutive indices starting at 0, matching the
        // loop in createKindView.
        groupMap.put(groupMap.size(), functionGroupDatas);
    }

    /**
     * 循环创建 模块的view
     */
    public void createKindView() {
        // Removes the earlier sections so a refresh does not show each group twice.
        llCommon.removeAllViews();
        int groupSize = groupMap.size();
        for (int i = 0; i < groupSize; i++) {
            View convertView = View.inflate(getActivity(), R.layout.item_frg_report, null);
            TextView tvGroup = (TextView) convertView.findViewById(R.id.tv_new_report_title);
            final NewGridView grid = (NewGridView) convertView.findViewById(R.id.gv_new_report_title);
            // The group index is kept as the tag so the listeners can find this grid's list in
            // groupMap when they fire.
            grid.setTag(i);
            View vLine = convertView.findViewById(R.id.v_new_report_title);
            // The divider line is hidden only under the last section.
            if (i == groupSize - 1) {
                vLine.setVisibility(View.GONE);
            } else {
                vLine.setVisibility(View.VISIBLE);
            }
            final List<FunctionBean.FunctionData> functionData = groupMap.get(i);
            // The title comes from the first entry, which is always a server entry because padding
            // is only appended at the end.
            tvGroup.setText(functionData.get(0).getFGroup());
            CommonAdapter commonAdapter = new CommonAdapter(functionData, getActivity());
            grid.setAdapter(commonAdapter);
            llCommon.addView(convertView);
            //设置每个模块中的点击事件
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The entry is looked up by the grid's tag and the tapped position at tap
                    // time, not through the list captured in this loop.
                    FunctionBean.FunctionData functionData = groupMap.get(grid.getTag()).get(position);
                    ActionHelper.action(functionData.getFID(), functionData.getFCaption(), getActivity());
                }
            });
            //长按可设为常用
            grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                    final String fid = groupMap.get(grid.getTag()).get(position).getFID();
                    final String caption = groupMap.get(grid.getTag()).get(position).getFCaption();
                    // Entries whose FID is null or empty, such as the padding, get no dialog; the
                    // long press is still consumed by returning true.
                    if (fid != null && !fid.equals("")) {
                        final AlertDialog dialogOther = new AlertDialog(getActivity());
                        dialogOther.setTitle(getActivity().getResources().getString(R.string.toast_set_common_one) +
                                caption + getActivity().getResources().getString(R.string.toast_set_common_two));
                        dialogOther.setGrayButtonListener(getActivity().getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        dialogOther.setGreenButtonListener(getActivity().getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DialogUtil.showRoundProcessDialog(getActivity(), getActivity().getResources().getString(R.string.toast_now_set));
                                // The FID was captured when the long press happened, so the
                                // request uses the entry that was pressed.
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
