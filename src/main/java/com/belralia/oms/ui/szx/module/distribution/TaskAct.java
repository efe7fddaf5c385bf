/*
 * Shows the day's delivery tasks as a refreshable list, drawing each task as an order, loading and
 * delivery timeline coloured by its status. Tapping a row opens a menu whose entries depend on the
 * task's button flags. Those entries open TaskAddAct or StartAct, or call the delete and start
 * endpoints. The list loads through initPage on create and loads again whenever a screen started
 * with request code 1000 returns an OK result. The add button in the title bar opens TaskAddAct
 * with task id 0.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.TimeListRefreshAct;
import com.belralia.oms.ui.szx.module.distribution.vo.TaskVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TaskAct extends TimeListRefreshAct<BaseAdapter<TaskVo>> {

    /**
     * Bound by TaskAct_ViewBinding, which also routes this view's clicks to onViewClicked.
     */
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(1, 5);
    }

    @Override
    protected BaseAdapter<TaskVo> initAdapter() {
        // Every row inflates item_distribution_task, and convert fills its text and sets its
        // colours each time the row is bound.
        return new BaseAdapter<TaskVo>(R.layout.item_distribution_task) {
            @Override
            protected void convert(BaseMyViewHolder holder, TaskVo item) {
                // The three timeline columns read getFProc() by index: 0 for the order step, 1 for
                // loading and 2 for delivery. Each item must therefore carry at least three
                // entries, or get throws. Each time cell puts the step's time and its getFTimeLong
                // value on two lines.
                holder
                        .setTextAndGone(R.id.tv_4, item.getFSumWeight(), "重量：%s")
                        .setTextAndGone(R.id.tv_5, item.getFSumCube(), "体积：%s")
                        .setText(R.id.tv_1, "客户：" + item.getFOrgaCount())
                        .setText(R.id.tv_2, "单数：" + item.getFBillCount())
                        .setText(R.id.tv_3, "件数：" + item.getFPackages())
                        .setText(R.id.tv_sort, "GPS规划次数：" + item.getFGpsTimes())
                        .setText(R.id.tv_car, item.getFCarNo())
                        .setText(R.id.tv_route, item.getFRoute())
                        .setText(R.id.tv_customer, item.getFOrgaName())
                        .setText(R.id.tv_order_time, item.getFProc().get(0).getFTime() +
                                "\n" + item.getFProc().get(0).getFTimeLong())
                        .setText(R.id.tv_order_des, item.getFProc().get(0).getFText())
                        .setText(R.id.tv_loading_time, item.getFProc().get(1).getFTime() +
                                "\n" + item.getFProc().get(1).getFTimeLong())
                        .setText(R.id.tv_loading_des, item.getFProc().get(1).getFText())
                        .setText(R.id.tv_delivery_time, item.getFProc().get(2).getFTime() +
                                "\n" + item.getFProc().get(2).getFTimeLong())
                        .setText(R.id.tv_delivery_des, item.getFProc().get(2).getFText())
                        .setText(R.id.tv_loading, String.format("装车：%s", item.getFLoader()))
                        .setText(R.id.tv_delivery, String.format("送货：%s", item.getFDeliver()));
                TextView tvCar = holder.getView(R.id.tv_car);
                TextView tvRoute = holder.getView(R.id.tv_route);
                TextView tvLoadingTime = holder.getView(R.id.tv_loading_time);
                TextView tvLoadingDes = holder.getView(R.id.tv_loading_des);
                TextView tvDeliveryTime = holder.getView(R.id.tv_delivery_time);
                TextView tvDeliveryDes = holder.getView(R.id.tv_delivery_des);
                View vLine2 = holder.getView(R.id.v_line_2);
                ImageView ivArrow2 = holder.getView(R.id.iv_arrow_2);
                ImageView ivLoading = holder.getView(R.id.iv_loading);
                ImageView ivDelivery = holder.getView(R.id.iv_delivery);
                // Every branch sets the same ten views, because RecyclerView reuses holders and a
                // colour left over from another row's status would otherwise remain. Status 0
                // keeps loading and delivery dark, with ic_car_5. Status 1 turns the loading
                // column green (#2EAD01), with ic_car_6. Status 2 greys the loading column, with
                // ic_car_7. Status 3 also greys loading, but turns the delivery column and the
                // second connector line green.
                if (item.getFStatus() == 0) {
                    vLine2.setBackgroundColor(Color.parseColor("#444444"));
                    ivArrow2.setImageResource(R.mipmap.ic_arrow_8);
                    ivLoading.setImageResource(R.mipmap.ic_car_5);
                    ivDelivery.setImageResource(R.mipmap.ic_car_3);
                    tvLoadingTime.setTextColor(Color.parseColor("#444444"));
                    tvLoadingDes.setTextColor(Color.parseColor("#444444"));
                    tvDeliveryTime.setTextColor(Color.parseColor("#444444"));
                    tvDeliveryDes.setTextColor(Color.parseColor("#444444"));
                    tvCar.setTextColor(Color.parseColor("#EE0000"));
                    tvRoute.setTextColor(Color.parseColor("#EE7900"));
                } else if (item.getFStatus() == 1) {
                    vLine2.setBackgroundColor(Color.parseColor("#444444"));
                    ivArrow2.setImageResource(R.mipmap.ic_arrow_8);
                    ivLoading.setImageResource(R.mipmap.ic_car_6);
                    ivDelivery.setImageResource(R.mipmap.ic_car_3);
                    tvLoadingTime.setTextColor(Color.parseColor("#2EAD01"));
                    tvLoadingDes.setTextColor(Color.parseColor("#2EAD01"));
                    tvDeliveryTime.setTextColor(Color.parseColor("#444444"));
                    tvDeliveryDes.setTextColor(Color.parseColor("#444444"));
                    tvCar.setTextColor(Color.parseColor("#EE0000"));
                    tvRoute.setTextColor(Color.parseColor("#EE7900"));
                } else if (item.getFStatus() == 2) {
                    vLine2.setBackgroundColor(Color.parseColor("#444444"));
                    ivArrow2.setImageResource(R.mipmap.ic_arrow_8);
                    ivLoading.setImageResource(R.mipmap.ic_car_7);
                    ivDelivery.setImageResource(R.mipmap.ic_car_3);
                    tvLoadingTime.setTextColor(Color.parseColor("#A9A8A8"));
                    tvLoadingDes.setTextColor(Color.parseColor("#A9A8A8"));
                    tvDeliveryTime.setTextColor(Color.parseColor("#444444"));
                    tvDeliveryDes.setTextColor(Color.parseColor("#444444"));
                    tvCar.setTextColor(Color.parseColor("#EE0000"));
                    tvRoute.setTextColor(Color.parseColor("#EE7900"));
                } else if (item.getFStatus() == 3) {
                    vLine2.setBackgroundColor(Color.parseColor("#2EAD01"));
                    ivArrow2.setImageResource(R.mipmap.ic_arrow_9);
                    ivLoading.setImageResource(R.mipmap.ic_car_7);
                    ivDelivery.setImageResource(R.mipmap.ic_car_4);
                    tvLoadingTime.setTextColor(Color.parseColor("#A9A8A8"));
                    tvLoadingDes.setTextColor(Color.parseColor("#A9A8A8"));
                    tvDeliveryTime.setTextColor(Color.parseColor("#2EAD01"));
                    tvDeliveryDes.setTextColor(Color.parseColor("#2EAD01"));
                    tvCar.setTextColor(Color.parseColor("#EE0000"));
                    tvRoute.setTextColor(Color.parseColor("#EE7900"));
                } else {
                    vLine2.setBackgroundColor(Color.parseColor("#A9A8A8"));
                    ivArrow2.setImageResource(R.mipmap.ic_arrow_6);
                    ivLoading.setImageResource(R.mipmap.ic_car_7);
                    ivDelivery.setImageResource(R.mipmap.ic_car_8);
                    tvLoadingTime.setTextColor(Color.parseColor("#A9A8A8"));
                    tvLoadingDes.setTextColor(Color.parseColor("#A9A8A8"));
                    tvDeliveryTime.setTextColor(Color.parseColor("#A9A8A8"));
                    tvDeliveryDes.setTextColor(Color.parseColor("#A9A8A8"));
                    tvCar.setTextColor(Color.parseColor("#A9A8A8"));
                    tvRoute.setTextColor(Color.parseColor("#A9A8A8"));
                }
            }
        };
    }

    @Override
    @OnClick(R.id.tv_top_more)
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        // The base handler runs first, and only the add button is handled here. It opens
        // TaskAddAct editable with task id 0 and request code 1000, so onActResultOK reloads the
        // list on return.
        if (view.getId() == R.id.tv_top_more) {
            TaskAddAct.action(0, true, mActivity, 1000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because listAdapter is used right after it and has to be
        // ready by then.
        super.onCreate(savedInstanceState);
        // 显示添加按钮
        setShowMoreText(R.mipmap.ic_add);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The menu labels built here are matched by exact string in the dialog callback
                // below, so a label changed in one place must change in the other. For example,
                // edit flag 0, load flag 1 and delivery flag 0 give the menu 查看 and 开始装车.
                final TaskVo item = listAdapter.getItem(position);
                List<String> menus = new ArrayList<>();
                if (item.getFEditBtnVisible() == 1) {
                    menus.add("查看/修改");
                    menus.add("删除任务");
                } else {
                    menus.add("查看");
                }
                if (item.getFLoadBtnVisible() == 1)
                    menus.add("开始装车");
                if (item.getFDeliveryBtnVisible() == 1)
                    menus.add("开始送货");
                ViewHelper.showMenuDialog(menus, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter menuAdapter, View menuView, int menuPosition) {
                        // Exact equals keeps 查看 from matching 查看/修改. 查看 opens TaskAddAct read only
                        // and 查看/修改 opens it editable, both with the item's task id.
                        String menuName = menuAdapter.getItem(menuPosition).toString();
                        if ("查看".equals(menuName)) {
                            TaskAddAct.action(item.getFTaskID(), false, mActivity, 1000);
                        } else if ("查看/修改".equals(menuName)) {
                            TaskAddAct.action(item.getFTaskID(), true, mActivity, 1000);
                        } else if ("删除任务".equals(menuName)) {
                            ViewHelper.showConfirmDialog("是否删除任务？", mActivity, new ViewHelper.SimpleConfirmListener() {
                                @Override
                                public void confirm(TextView Tv) {
                                    // Deletion runs only after the confirm dialog. On success the
                                    // row is removed locally by the position captured at the tap,
                                    // without reloading the list.
                                    OkHttpHelper.request(Api.taskDel(item.getFTaskID()), new NetCallBack<ResponseVo>(mActivity) {
                                        @Override
                                        public void doSuccess(ResponseVo responseVo) {
                                            toastSuccess("删除成功");
                                            listAdapter.remove(position);
                                        }
                                    });
                                }
                            });
                        } else if ("开始装车".equals(menuName)) {
                            // The second argument of taskStart, 1 for loading and 2 for delivery,
                            // is passed the same way to StartAct. StartAct opens only after the
                            // server call succeeds.
                            OkHttpHelper.request(Api.taskStart(item.getFTaskID(), 1), new NetCallBack<ResponseVo>(mActivity) {
                                @Override
                                public void doSuccess(ResponseVo responseVo) {
                                    StartAct.action(1, item.getFTaskID(), mActivity, 1000);
                                }
                            });
                        } else if ("开始送货".equals(menuName)) {
                            OkHttpHelper.request(Api.taskStart(item.getFTaskID(), 2), new NetCallBack<ResponseVo>(mActivity) {
                                @Override
                                public void doSuccess(ResponseVo responseVo) {
                                    StartAct.action(2, item.getFTaskID(), mActivity, 1000);
                                }
                            });
                        }
                    }
                });
            }
        });
        // Loads the first list after the row click listener is attached.
        initPage();
    }

    @Override
    protected void initPage() {
        // Fetches the tasks for currentDay and hands the returned list to initData. This runs on
        // create and again from onActResultOK.
        OkHttpHelper.request(Api.taskList(currentDay), new NetCallBack<ResponseVo<List<TaskVo>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<TaskVo>> responseVo) {
                initData(responseVo.getData());
            }
        });
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // 1000 is the code that every TaskAddAct.action and StartAct.action call in this class
        // passes, so an OK return from any of them refreshes the list.
        if (requestCode == 1000) {
            // 刷新列表
            initPage();
        }
    }

    @Override
    protected String getTitleStr() {
        return "送货计划";
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }
}
