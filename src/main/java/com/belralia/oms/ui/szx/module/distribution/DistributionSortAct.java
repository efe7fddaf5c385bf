/*
 * Shows a task's delivery stops as a draggable list where the user can mark stops, ask the server
 * to plan a route and save the order by hand. action starts the screen for a result with the task
 * id, car number, route text and a source flag. onCreate reads those extras, sets up dragging and
 * the per-row toggle, then calls initPage, which fetches the stops and the header text. The menu
 * and save handlers in onClick build their requests from listAdapter's current data. Each
 * successful request sets isHandle, so that onBack returns RESULT_OK to the screen that started
 * this one.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.belralia.oms.R;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.ui.szx.adapter.base.BaseDragAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.PermissionHelper;
import com.belralia.oms.ui.szx.module.distribution.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.utils.LocationManager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class DistributionSortAct extends ListRefreshAct<BaseDragAdapter<DistributionVo.Sort>> {
    /**
     * Extras are keyed by the same strings onCreate reads back. code is the request code the
     * caller later receives, and the result is RESULT_OK only if a plan or save succeeded on this
     * screen.
     */
    public static void action(int taskId,String carNo, String route, boolean isFromLoading, Activity activity, int code) {
        Intent intent = new Intent(activity, DistributionSortAct.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("carNo", carNo);
        intent.putExtra("route", route);
        intent.putExtra("isFromLoading", isFromLoading);
        activity.startActivityForResult(intent, code);
    }

    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_route)
    TextView tvRoute;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_sort_times)
    TextView tvSortTimes;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Task id from the intent, or 0 when the extra is absent; it is sent with the load, plan and
     * save requests.
     */
    private int taskId;
    /**
     * Chooses where planning gets its start point: true sends "0" and "0" as coordinates, false
     * asks for location permission and sends the device position. It defaults to true when the
     * extra is missing.
     */
    private boolean isFromLoading;
    private List<String> menuList;
    /**
     * Page data from the last successful load, replaced on each reload and passed whole to
     * MapRouteAct by the route map menu entry.
     */
    private DistributionVo.SortPageData sortPageData;
    /**
     * Becomes true after any successful plan or save and is never reset, so one success is enough
     * for onBack to report RESULT_OK.
     */
    private boolean isHandle;

    @Override
    protected void onBack() {
        if (isHandle) {
            setResult(Activity.RESULT_OK);
        }
        super.onBack();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribition_sort;
    }

    @Override
    protected BaseDragAdapter<DistributionVo.Sort> initAdapter() {
        // Each row is drawn only from its item's fields, so changing a field and notifying the
        // adapter is enough to refresh the row.
        return new BaseDragAdapter<DistributionVo.Sort>(R.layout.item_distribution_sort) {
            @SuppressWarnings("WrongConstant")
            @Override
            protected void convert(BaseMyViewHolder holder, DistributionVo.Sort item) {
                holder.setText(R.id.tv_name, item.getFOrgaName())
                        .setText(R.id.tv_route, item.getFRoute())
                        .setText(R.id.tv_address, item.getFAddress())
                        .setText(R.id.tv_order, String.format("共%s单    %s", item.getFBillCount(), item.getFBillNo()))
                        .setText(R.id.tv_has_gps, item.getFhasGps());
                TextView tvGps = holder.getView(R.id.tv_has_gps);
                TextView tvCheck1 = holder.getView(R.id.tv_check_1);
                TextView tvCheck2 = holder.getView(R.id.tv_check_2);
                TextView tvSort = holder.getView(R.id.tv_sort);
                // The GPS badge turns orange only when the text equals this fixed label exactly;
                // any other value, including null, gets the gray style.
                if ("已定位".equals(item.getFhasGps())) {
                    tvGps.setTextColor(Color.parseColor("#EE7900"));
                    tvGps.setBackgroundResource(R.drawable.img_bg_yellow_3);
                } else {
                    tvGps.setTextColor(Color.parseColor("#B5B5B5"));
                    tvGps.setBackgroundResource(R.drawable.img_bg_gray_3);
                }
                // An FNoCacu of 1 shows the row toggle as selected, and the same flag decides
                // which stops give an ID pair to the planning request.
                tvSort.setSelected(item.getFNoCacu() == 1);
                // The check badges light up only at exactly 1; 0 or any other value is drawn gray.
                if (item.getFCheck1() == 1) {
                    tvCheck1.setTextColor(Color.parseColor("#ffee7900"));
                    tvCheck1.setBackgroundResource(R.drawable.img_bg_yellow_30);
                } else {
                    tvCheck1.setTextColor(Color.parseColor("#B5B5B5"));
                    tvCheck1.setBackgroundResource(R.drawable.img_bg_gray_30);
                }
                if (item.getFCheck2() == 1) {
                    tvCheck2.setTextColor(Color.parseColor("#ffee7900"));
                    tvCheck2.setBackgroundResource(R.drawable.img_bg_yellow_30);
                } else {
                    tvCheck2.setTextColor(Color.parseColor("#B5B5B5"));
                    tvCheck2.setBackgroundResource(R.drawable.img_bg_gray_30);
                }
                // Registers tv_sort as a child click, so taps on it reach the
                // OnItemChildClickListener set in onCreate.
                holder.addOnClickListener(R.id.tv_sort);
            }
        };
    }

    @Override
    protected void initPage() {
        // On success the list, the summary text and the GPS-times text are all replaced from one
        // response, and the page data is kept for the route map.
        OkHttpHelper.request(Api.TaskGetOrder(taskId), new NetCallBack<ResponseVo<DistributionVo.SortPageData>>(elView) {
            @Override
            public void doSuccess(ResponseVo<DistributionVo.SortPageData> vo) {
                sortPageData = vo.getData();
                initData(sortPageData.getDataList());
                tvDes.setText(sortPageData.getTotaltext());
                tvSortTimes.setText(sortPageData.getGpsTimes());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which this code relies on to have bound the views and created
        // rvList and listAdapter.
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        taskId = getIntent().getIntExtra("taskId", 0);
        isFromLoading = getIntent().getBooleanExtra("isFromLoading", true);
        String carNo = getIntent().getStringExtra("carNo");
        String route = getIntent().getStringExtra("route");
        tvCar.setText(carNo);
        tvRoute.setText(route);
        // The order matters because onClick maps positions 0 and 1 to the two planning modes and
        // position 2 to the route map.
        menuList = new ArrayList<>();
        menuList.add("规划路线(回起点)");
        menuList.add("规划路线(不回起点)");
        menuList.add("路线图");
        // Dragging starts from a row's ll_content view. Save sends listAdapter.getData() in its
        // current order, so whatever order the data has after dragging is what gets saved.
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(listAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        listAdapter.enableDragItem(touchHelper, R.id.ll_content, true);
        touchHelper.attachToRecyclerView(rvList);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DistributionVo.Sort sort = listAdapter.getData().get(position);
                if (view.getId() == R.id.tv_sort) {
                    // Flips FNoCacu between 0 and 1, and any other value becomes 1 (1 gives 0, 0
                    // gives 1, 2 gives 1). The full redraw that follows updates the selected state
                    // set in convert.
                    sort.setFNoCacu(sort.getFNoCacu() == 1 ? 0 : 1);
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
        // Loads only after the adapter, drag helper and listener are in place, so the first result
        // renders with dragging and toggles already active.
        initPage();
    }

    @Override
    @OnClick({R.id.tv_sort, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                ViewHelper.showMenuDialog(menuList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (position) {
                            case 0:
                            case 1:
                                if (isFromLoading) {
                                    // The mode flag comes from the menu position: position 0 sends
                                    // 1 and position 1 sends 0. This branch sends "0" and "0" in
                                    // place of a device location.
                                    OkHttpHelper.request(Api.DeliveryGpsOrder(position == 0 ? 1 : 0, taskId,
                                            "0", "0",
                                            ListUtils.list2String(listAdapter.getData(), new ListUtils.CallBack<DistributionVo.Sort>() {
                                                @Override
                                                public Object getValue(DistributionVo.Sort sort) {
                                                    // A stop with FNoCacu 1 maps to
                                                    // FOrgaID_FOrgaBranchID, so IDs 12 and 3 give
                                                    // "12_3". Every other stop maps to null.
                                                    return sort.getFNoCacu() == 1 ? (sort.getFOrgaID() + "_" + sort.getFOrgaBranchID()) : null;
                                                }
                                            })), new NetCallBack<ResponseVo>(mActivity) {
                                        @Override
                                        public void doSuccess(ResponseVo vo) {
                                            toastSuccess("路线规划成功");
                                            // Reloads the stops after planning, so the list shows
                                            // the server's data rather than local edits.
                                            initPage();
                                            isHandle = true;
                                        }
                                    });
                                } else {
                                    // Nothing is sent until onLocation fires. The latitude and
                                    // longitude from its MapModel take the place of the zero
                                    // coordinates used in the other branch.
                                    PermissionHelper.requestLocationPermission(mActivity, new LocationManager.MyLocationListener() {
                                        @Override
                                        public void onLocation(MapModel mapModel) {
                                            OkHttpHelper.request(Api.DeliveryGpsOrder(position == 0 ? 1 : 0, taskId,
                                                    mapModel.getLatitude(), mapModel.getLongitude(),
                                                    ListUtils.list2String(listAdapter.getData(), new ListUtils.CallBack<DistributionVo.Sort>() {
                                                        @Override
                                                        public Object getValue(DistributionVo.Sort sort) {
                                                            return sort.getFNoCacu() == 1 ? (sort.getFOrgaID() + "_" + sort.getFOrgaBranchID()) : null;
                                                        }
                                                    })), new NetCallBack<ResponseVo>(mActivity) {
                                                @Override
                                                public void doSuccess(ResponseVo vo) {
                                                    toastSuccess("路线规划成功");
                                                    initPage();
                                                    isHandle = true;
                                                }
                                            });
                                        }
                                    });
                                }
                                break;
                            case 2:
                                //路线图
                                MapRouteAct.action(sortPageData, mActivity);
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_save:
                //保存排序
                OkHttpHelper.request(Api.DeliverySaveOrder(taskId, ListUtils.list2String(listAdapter.getData(), new ListUtils.CallBack<DistributionVo.Sort>() {
                    @Override
                    public Object getValue(DistributionVo.Sort sort) {
                        String value = ListUtils.list2String(sort.getFbillIdList());
                        if (TextUtils.isEmpty(value)) {
                            return null;
                        } else {
                            return value;
                        }
                    }
                })), new NetCallBack<ResponseVo>() {
                    @Override
                    public void doSuccess(ResponseVo vo) {
                        toastSuccess("保存成功");
                        // Save leaves the list as it is and changes only isHandle.
                        isHandle = true;
                    }
                });
                break;
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Returns null, so no divider decoration is supplied for the rows.
        return null;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "路线规划";
    }
}
