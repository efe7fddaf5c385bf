/*
 * Decides whether an order may be opened for entry, then opens the entry screen. initParam loads
 * three limits from config, setCplBillQty records how many bills are already started but
 * unfinished, and orderList holds the orders shown. Tapping a row runs actionEntry, which resets
 * canStart and canNotStartErrorMsg, lets check write a refusal into them, and passes them on. It
 * also passes either the enabled orders that share the tapped order's fbhKey or the checked
 * orders. The top-bar more button opens a goods view for all listed orders when _fromTms is 1,
 * otherwise a print screen.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.module.wms.WmsBhYhGoodsDetailsAct;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class DistributionBhYhAct<T extends WmsVo.Order> extends DistributionAct<T> {

    //已开始但未完成的拣货单数量
    protected int cplBillQty;
    //一个盘点单中最多允许拣货单数量 0不限制
    protected int maxBillCount;
    //同盘点标识数 0不允许同时执行多张盘点单 1允许同时执行多张盘点单
    protected int sameDoingQty;
    //配货单执行是否按照由小到大顺序执行 0无需按配货单执行顺序选择 1需按照配货单执行顺序选择
    protected int orderBy;
    /**
     * Outcome of the latest check. check only ever sets canStart to false and fills the message,
     * so actionEntry resets both before each run.
     */
    protected boolean canStart;
    protected String canNotStartErrorMsg;

    /**
     * Returns _fromTms unchanged, so the more image follows that flag directly.
     */
    @Override
    protected int isShowMoreImg() {
        return _fromTms;
    }

    /**
     * Sets the more label as a side effect, then returns 1 to show it when the bill type is 2221
     * or _fromTms is 1, else 0.
     */
    @Override
    protected int isShowMoreText() {
        if (_fromTms == 1) {
            setShowMoreText("产品");
        } else {
            setShowMoreText("打印");
        }
        return getBillType() == 2221 || _fromTms == 1 ? 1 : 0;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParam() {
        super.initParam();
        // Type 2 reads the Yh same-doing setting and every other type reads the Bh one. The bill
        // count and ordering rule come from the current stock area and type.
        sameDoingQty = getType() == 2 ? config.getConfig("wqYhSameDoingQty") : config.getConfig("wqBhSameDoingQty");
        maxBillCount = config.getFBillCount(currentStockArea, getType());
        orderBy = config.getFgetOrderBy(currentStockArea, getType());
    }

    @Override
    protected void setCplBillQty(int cplBillQty) {
        this.cplBillQty = cplBillQty;
    }

    @OnClick(R.id.tv_top_more)
    @Override
    public void onClick(View view) {
        // The base handler runs first, then the top-more click is handled here.
        super.onClick(view);
        if (view.getId() == R.id.tv_top_more) {
            if (_fromTms == 1) {
                // Passes the current area id and the FInterID of every order in the adapter,
                // joined by list2String.
                WmsBhYhGoodsDetailsAct.action(currentStockArea.getFAreaID(), ListUtils.list2String(listAdapter.getData(), new ListUtils.CallBack<T>() {
                    @Override
                    public Object getValue(T o) {
                        return o.getFInterID();
                    }
                }), mActivity);
            } else {
                DistributionPrintAct.action(currentStockArea.getFAreaID(), getType(), mActivity);
            }
        }
    }

    //配货单明细的选中项
    protected List<WmsVo.Order> getSelectList() {
        List<WmsVo.Order> selectList = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            WmsVo.Order orderVo = orderList.get(i);
            if (orderVo.isCheck()) selectList.add(orderVo);
        }
        return selectList;
    }

    //启用的配货单
    protected List<WmsVo.Order> getListStatus_1() {
        List<WmsVo.Order> listStatus_1 = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            WmsVo.Order orderVo = orderList.get(i);
            if (orderVo.getFStatusValue() == 1) listStatus_1.add(orderVo);
        }
        return listStatus_1;
    }

    //同fbhKey的配货单
    protected List<WmsVo.Order> getSameKeyOrder(String fbhKey) {
        // Only enabled orders (status 1) can match. Each of them must have a non-null fbhKey,
        // because equals is called on it.
        List<WmsVo.Order> listSameKeyOrder = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            WmsVo.Order orderVo = orderList.get(i);
            if (orderVo.getFStatusValue() == 1 && orderVo.getFbhKey().equals(fbhKey))
                listSameKeyOrder.add(orderVo);
        }
        return listSameKeyOrder;
    }

    /**
     * Distinct fbhKey values of enabled orders, in first-seen order; the contains test keeps
     * duplicates out.
     */
    protected List<String> getOrderKeyForDoing() {
        List<String> billKeyList = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            WmsVo.Order orderVo = orderList.get(i);
            if (orderVo.getFStatusValue() == 1 && !billKeyList.contains(orderVo.getFbhKey()))
                billKeyList.add(orderVo.getFbhKey());
        }
        return billKeyList;
    }

    //初始是否可开始配货
    protected boolean check(int position, WmsVo.Order order, boolean isStart) {
        // When isStart is true, only the start limit applies. Otherwise the limit applies only
        // when sameDoingQty allows parallel bills, and with sameDoingQty 0 any started bill
        // blocks. Example: maxBillCount 3 and cplBillQty 3 give 3 - 3 = 0, so the order is
        // refused.
        if (isStart) {
            //最多允许N张拣货单同时开始，当前已经开始X张拣货单
            if (maxBillCount > 0) {
                if (maxBillCount - cplBillQty <= 0) {
                    canStart = false;
                    canNotStartErrorMsg = "最多允许" + maxBillCount + "张单同时开始，当前已经开始" + cplBillQty + "张单";
                    return false;
                }
            }
        } else {
            //最多允许N张拣货单同时执行，当前已经开始X张拣货单
            if (sameDoingQty > 0) {
                if (maxBillCount > 0) {
                    if (maxBillCount - cplBillQty <= 0) {
                        canStart = false;
                        canNotStartErrorMsg = "最多允许" + maxBillCount + "张单同时开始，当前已经开始" + cplBillQty + "张单";
                        return false;
                    }
                }
            } else {//已经开始拣货了，不允许继续开始
                if (cplBillQty > 0) {
                    canStart = false;
                    canNotStartErrorMsg = "请先处理已经开始的" + cplBillQty + "张单！";
                    return false;
                }
            }
        }
        //当前选择的这张单在list中的位置
        for (int i = 0; i < orderList.size(); i++) {
            // Matching is by reference, so the passed position is replaced only when this exact
            // object is in orderList.
            if (order == orderList.get(i)) {
                position = i;
                break;
            }
        }
        //保存的时候按照最小配货单号顺序选择
        if (orderBy == 1 && order.getFStatusValue() == 0) {
            //选中的订单
            int checkIndex = getSelectList().size() - 1;
            if (isStart) {
                // checkIndex is the checked count minus 1. Example: two checked orders give
                // checkIndex 1, so starting is allowed only at position 1 or 2. With none checked,
                // only position 0 passes.
                if (checkIndex != -1) {
                    //1、若无，选择第一个
                    //2、若有，只能选择下一个或者下下个（已执行完的单跳过）
                    if (position != checkIndex && position != checkIndex + 1) {
                        canStart = false;
                        canNotStartErrorMsg = "未按顺序取单，不能执行任何操作！";
                        return false;
                    }
                } else {
                    if (position != 0) {
                        canStart = false;
                        canNotStartErrorMsg = "未按顺序取单，不能执行任何操作！";
                        return false;
                    }
                }
            } else {//放弃、取消
                // For giving up or cancelling, position must not lie past checkIndex. With two
                // checked orders, positions 0 and 1 pass and 2 is refused.
                if (checkIndex != -1) {
                    //1、若无，不能点
                    //2、若有，只能选择选中所有
                    if (position > checkIndex) {
                        canStart = false;
                        canNotStartErrorMsg = "未按顺序取单，不能执行任何操作！";
                        return false;
                    }
                } else {
                    if (position != 0) {
                        canStart = false;
                        canNotStartErrorMsg = "未按顺序取单，不能执行任何操作！";
                        return false;
                    }
                }
            }
            return true;
        } else {
            // Ordering is not enforced when orderBy is not 1 or the order's status is not 0.
            return true;
        }
    }

    @Override
    protected void actionEntry(int position, WmsVo.Order order) {
        super.actionEntry(position, order);
        canStart = true;
        canNotStartErrorMsg = "";
        // isStart is false here. The boolean result is not read; the fields that check sets carry
        // the outcome instead.
        check(position, order, false);
        // An enabled order opens together with all enabled orders of its fbhKey; any other order
        // opens with the checked orders.
        actionEntry(order, order.getFStatusValue() == 1 ? getSameKeyOrder(order.getFbhKey()) : getSelectList(), canStart, canNotStartErrorMsg);
    }

    protected void actionEntry(WmsVo.Order order, List<WmsVo.Order> selectList, boolean canStart, String canNotStartErrorMsg) {
        // Fills an empty organisation name on the order object itself, from the title intent
        // extra, before it is passed on.
        if (TextUtils.isEmpty(order.getFOrgaName())) {
            order.setFOrgaName(getIntent().getStringExtra("title"));
        }
        DistributionEntryBhYhAct.action(getType(), canStart, canNotStartErrorMsg, FQtyType, order, selectList, config, false, mActivity, REQUEST_CODE_REFRESH);
    }

}
