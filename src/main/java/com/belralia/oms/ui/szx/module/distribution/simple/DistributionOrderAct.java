/*
 * Builds a list of stock-up bills from scans, assigns workers to them and submits them in one
 * post. Bills arrive one at a time from the scanner callback through add, or in a batch from
 * DistributionOrderScanAct as request 1001. Each fetched order gets its single FWorkerId wrapped
 * into FWorkerIDList, the list that the worker pickers replace and that submit sends. Workers can
 * be set for one row (request 1002, using currentSelectPosition) or for all rows (request 11002).
 * setCount runs after each list change so the counter matches the adapter data.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListAct;
import com.belralia.oms.ui.szx.module.distribution.StaffAddAct;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 扫码备货
 */
public class DistributionOrderAct extends ScanListAct<BaseAdapter<WmsVo.Order>> {
    @BindView(R.id.tv_add_handler)
    TextView tvAddHandler;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    /**
     * Row index saved when a row's handler view is tapped and read when the 1002 result arrives.
     * -1 means no row has been chosen. The result is ignored when the index is outside the current
     * list, for example after rows were deleted.
     */
    private int currentSelectPosition=-1;


    @Override
    protected ScanUtils.CallBack getCallBack() {
        // Each decoded scan string goes straight to add, which does the duplicate check and the
        // fetch.
        return new ScanUtils.CallBack() {
            @Override
            public void success(String result) {
                add(result);
            }
        };
    }


    @Override
    protected CharSequence getTitleStr() {
        return "扫码备货";
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_order;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // No item decoration, so rows are drawn without dividers.
        return null;
    }

    @Override
    protected int isShowMoreText() {
        // Turns the top-right view into a 扫描 button with an icon. Its taps are handled as
        // tv_top_more in onViewClicked and open the multi-scan screen.
        tvTopMore.setText("扫描");
        tvTopMore.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_distribution_order_4), null, null, null);
        tvTopMore.setCompoundDrawablePadding(DimenUtils.dp2px(5));
        return 1;
    }

    @Override
    protected BaseAdapter<WmsVo.Order> initAdapter() {
        return new BaseAdapter<WmsVo.Order>(R.layout.item_distribution_order) {
            @Override
            protected void convert(BaseMyViewHolder helper, WmsVo.Order item) {
                helper.setText(R.id.tv_order, "单号："+item.getFBillNo())
                        .setText(R.id.tv_date, item.getFDate())
                        .setText(R.id.tv_customer, item.getFOrgaName())
                        .setText(R.id.tv_handler, item.getFWorker());

                // Each view registered here needs a matching case in the child click listener set
                // in onCreate. ll_handler and tv_handler both open the worker picker for the row.
                helper.
                        addOnClickListener(R.id.ll_content).addOnClickListener(R.id.ll_del)
                        .addOnClickListener(R.id.ll_handler)
                        .addOnClickListener(R.id.tv_handler)
                       ;
            }
        };
    }

    /**
     * 扫码添加单据
     * @param bill
     */
    private void add(String bill) {
        //去重
        boolean has=false;
        // A bill counts as a duplicate when its FBillNo equals the scanned string exactly. A
        // repeat only shows a toast and plays the error sound, and no request is sent.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if (listAdapter.getData().get(i).getFBillNo().equals(bill)) {
                has=true;
                break;
            }
        }
        if(has) {
            toastFail("该单据 " +  bill + " 已扫描");
            SoundUtils.playErrorTips();
            return;
        }

        // The three failure callbacks call their super handlers first and then play the error
        // sound, so every failed scan is heard.
        OkHttpHelper.request(Api.bhScanBill(bill), new NetCallBack<ResponseVo<WmsVo.Order>>(mActivity) {
            @Override
            public void doFail(ResponseVo<WmsVo.Order> vo) {
                super.doFail(vo);
                SoundUtils.playErrorTips();
            }

            @Override
            public void doError(Exception e) {
                super.doError(e);
                SoundUtils.playErrorTips();

            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                SoundUtils.playErrorTips();

            }

            @Override
            public void doSuccess(ResponseVo<WmsVo.Order>vo) {
                SoundUtils.playRightTips();

                WmsVo.Order order=vo.getData();
                List<String> list=new ArrayList<>();
                // The order's single worker id becomes a one-element list, for example FWorkerId
                // "12" becomes ["12"]. Submit and the worker pickers read and replace
                // FWorkerIDList, not FWorkerId.
                list.add(order.getFWorkerId());
                order.setFWorkerIDList(list);
                addData(order);
                // Recounted after the row is added, so the counter includes the new bill.
                setCount();
            }
        });
    }

    /**
     * Builds "共扫描 N 张单" and colors only the digits. The span starts at 4 because "共扫描 " is four
     * characters. For example, 12 rows give count "12" and a colored span from 4 to 6.
     */
    private void setCount(){
        String count=listAdapter.getData().size()+"";
        String str="共扫描 "+count+" 张单";
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC8100")), 4, 4 + count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCount.setText(spannableString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WmsVo.Order item=listAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.ll_content://订单详情
                        // The interID is passed as a string together with the trantype and the row
                        // position.
                        CustomerReportDetailActivity.goActivity(mActivity,item.getFInterID()+"",item.getFTrantype(),position, 0,false);
                        break;
                    case R.id.ll_del:
                        // Only the counter is refreshed here; currentSelectPosition keeps its old
                        // value.
                        listAdapter.remove(position);
                        setCount();
                        break;
                    case R.id.ll_handler:
                    case R.id.tv_handler:
                        // The position must be stored before the picker opens, because the 1002
                        // result carries only the chosen staff and not the row.
                        currentSelectPosition=position;
                        // The picker receives the row's current worker id list and worker names.
                        StaffAddAct.action(1,item.getFWorkerIDList(),item.getFWorker(),false,true,mActivity,1002);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_add_handler,R.id.tv_submit,R.id.tv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_handler:
                // Assigning workers to all rows needs at least one row.
                if(listAdapter.getData().size()==0){
                    toastFail("请添加单据！");
                    return;
                }
                // Opens the picker with empty ids and names. Its result, 11002, overwrites the
                // workers of every row.
                StaffAddAct.action(1,"","",false,true,mActivity,11002);
                break;
            case R.id.tv_top_more:
                // The loaded bill numbers are joined into one string by ListUtils.list2String and
                // passed to the scan screen, which uses that string to reject bills already on
                // this list.
                DistributionOrderScanAct.action(ListUtils.list2String(listAdapter.getData(), new ListUtils.CallBack<WmsVo.Order>() {
                    @Override
                    public Object getValue(WmsVo.Order item) {
                        return item.getFBillNo();
                    }
                }),mActivity,1001);
                break;
            case R.id.tv_submit:
                if(listAdapter.getData().size()==0){
                    toastFail("请添加单据！");
                    return;
                }
                // Each row becomes a map with the interId as a string, the worker names and the
                // worker id list. The whole list is serialized with Gson and posted through the
                // two Api.bhOrderSubmit overloads.
                List<Map<String,Object>> list=new ArrayList<>();
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    WmsVo.Order  jin=listAdapter.getData().get(i);
                    Map<String,Object> map=new HashMap<>();
                    map.put("interId",jin.getFInterID()+"");
                    map.put("worker",jin.getFWorker());
                    map.put("workerId",jin.getFWorkerIDList());
                    list.add(map);
                }
                OkHttpHelper.requestPost(Api.bhOrderSubmit(),Api.bhOrderSubmit(GsonUtils.getInstance().toJson(list))
                        , new NetCallBack<ResponseVo>(mActivity) {
                            @Override
                            public void doSuccess( ResponseVo vo) {
                                toastSuccess("提交成功！");
                                // On success the list is cleared and setCount then shows 0.
                                listAdapter.setNewData(null);
                                setCount();
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // sb and workerIdList are shared by the 1002 and 11002 branches; each result fills only
        // one branch.
        StringBuilder sb=new StringBuilder();
        List<String > workerIdList=new ArrayList<>();

        switch (requestCode){
            case 1001://扫码
                // Orders from the multi-scan screen are not checked for duplicates here; that
                // screen already compared them with the bill string passed to it. Each order gets
                // the same worker-id wrapping as in add.
                List<WmsVo.Order> scannedList= (List<WmsVo.Order>) data.getSerializableExtra("list");
                for(WmsVo.Order order:scannedList){
                    List<String> list=new ArrayList<>();
                    list.add(order.getFWorkerId());
                    order.setFWorkerIDList(list);
                }
                addData(scannedList);
                setCount();
                break;
            case 1002://选择人员
                // Staff chosen for the single row recorded in currentSelectPosition.
                List<CustomerVo> list=(List<CustomerVo>)data.getSerializableExtra("list");

               WmsVo.Order  item=null;
               // Guards against an index that is unset or stale, since rows can be removed while
               // the picker is open.
               if(currentSelectPosition>=0&&currentSelectPosition<listAdapter.getData().size()){
                   item=listAdapter.getData().get(currentSelectPosition);
                   for(int i=0;i<list.size();i++){
                       CustomerVo customerVo=list.get(i);
                       // Names are joined with commas and ids are collected as strings. For
                       // example, picks named A and B with ids 3 and 7 give "A,B" and ["3","7"].
                       sb.append(customerVo.getFOrgaName());
                       if(i!=list.size()-1)sb.append(",");
                       workerIdList.add(customerVo.getFOrgaID()+"");
                   }
                   item.setFWorker(sb.toString());
                   item.setFWorkerIDList(workerIdList);

                   // Only the edited row is redrawn.
                   listAdapter.notifyItemChanged(currentSelectPosition);
               }
                break;
            case 11002://选择人员
                // Reuses the list variable declared in the 1002 case, since both cases share the
                // switch scope.
                list=(List<CustomerVo>)data.getSerializableExtra("list");
                for(int i=0;i<list.size();i++){
                    CustomerVo customerVo=list.get(i);
                    sb.append(customerVo.getFOrgaName());
                    if(i!=list.size()-1)sb.append(",");
                    workerIdList.add(customerVo.getFOrgaID()+"");
                }
                // Every row gets the same joined names and the very same workerIdList object.
                for(int i=0;i<listAdapter.getData().size();i++){
                    item=listAdapter.getData().get(i);
                    item.setFWorker(sb.toString());
                    item.setFWorkerIDList(workerIdList);
                }
                // Redraws every row, since all of them were changed.
                listAdapter.notifyDataSetChanged();

                break;
        }
    }

    /**
     * Nothing is loaded on start; the list begins empty and is filled only by scans.
     */
    @Override
    protected void initPage() {

    }
}
