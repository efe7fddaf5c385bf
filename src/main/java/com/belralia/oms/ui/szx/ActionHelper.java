/*
 * Routes menu and function keys to the screens that handle them. Both static methods are plain
 * if/else chains: the first branch whose key matches runs, and a key with no match, or one whose
 * branch is empty, does nothing. actionWms covers the warehouse and distribution items and needs a
 * DistributionVo.Config. action covers the main menu keys. Several branches read user parameters
 * through UserModel.getUser() to choose between two screens, and the "wq_evection" branch makes an
 * asynchronous HTTP request before it decides which screen to open. The class keeps no state, so
 * each call depends only on its arguments and the current user's parameters.
 */
package com.belralia.oms.ui.szx;

import android.app.Activity;
import android.content.Intent;

import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.ui.common.MapActivity;
import com.belralia.oms.ui.data.CustomerAskJoinActivity;
import com.belralia.oms.ui.data.SettingActivity;
import com.belralia.oms.ui.document.DocumentSearchActivity;
import com.belralia.oms.ui.document.PaymentActivity;
import com.belralia.oms.ui.field.AttendanceActivity;
import com.belralia.oms.ui.field.AuditListActivity;
import com.belralia.oms.ui.field.CameraRemindActivity;
import com.belralia.oms.ui.field.EndBussinessActivity;
import com.belralia.oms.ui.field.GoBussinessListActivity;
import com.belralia.oms.ui.field.TaskActivity;
import com.belralia.oms.ui.report.AllPeoplePostionListActivity;
import com.belralia.oms.ui.report.AttendanceDetailActivity;
import com.belralia.oms.ui.report.AttendanceRecodeActivity;
import com.belralia.oms.ui.report.AttendanceTotalActivity;
import com.belralia.oms.ui.report.BussinessListActivity;
import com.belralia.oms.ui.report.CameraListActivity;
import com.belralia.oms.ui.report.CostListActivity;
import com.belralia.oms.ui.report.HasBuyActivity;
import com.belralia.oms.ui.report.HasBuyGoodsActivity;
import com.belralia.oms.ui.report.InventoryLedgerActivity;
import com.belralia.oms.ui.report.InvoicingAnalysisActivity;
import com.belralia.oms.ui.report.LeaveListActivity;
import com.belralia.oms.ui.report.OtherApplyListActivity;
import com.belralia.oms.ui.report.StockDetailActivity;
import com.belralia.oms.ui.report.VistListActivity;
import com.belralia.oms.ui.report.VistListByCustomerActivity;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.daily.DailyAct;
import com.belralia.oms.ui.szx.module.distribution.DeliveryTaskAct;
import com.belralia.oms.ui.szx.module.distribution.LoadingTaskAct;
import com.belralia.oms.ui.szx.module.distribution.QueryAct;
import com.belralia.oms.ui.szx.module.distribution.TaskAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryThAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionHistoryAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionOrderAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionReportAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionShAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.distribution.transfer.DistributionTransferErrorAct;
import com.belralia.oms.ui.szx.module.doc.CategoryAct;
import com.belralia.oms.ui.szx.module.doc.DocAct;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsAct;
import com.belralia.oms.ui.szx.module.inventory.InventoryAct;
import com.belralia.oms.ui.szx.module.main.rank.RankAct;
import com.belralia.oms.ui.szx.module.order.OrderAct;
import com.belralia.oms.ui.szx.module.order.OrderGoodsInAct;
import com.belralia.oms.ui.szx.module.order.OrderInOutAct;
import com.belralia.oms.ui.szx.module.order.OrderMoneyAct;
import com.belralia.oms.ui.szx.module.order.OrderOtherAct;
import com.belralia.oms.ui.szx.module.order.OrderThAct;
import com.belralia.oms.ui.szx.module.order.vo.ConditionSubmitVo;
import com.belralia.oms.ui.szx.module.pay.ReceivablesAct;
import com.belralia.oms.ui.szx.module.report.AccountBillAct;
import com.belralia.oms.ui.szx.module.report.BalanceAct;
import com.belralia.oms.ui.szx.module.report.ReportAct;
import com.belralia.oms.ui.szx.module.report.ReportCashJournalAct;
import com.belralia.oms.ui.szx.module.report.ReportCustomerLostAct;
import com.belralia.oms.ui.szx.module.report.ReportDebtAct;
import com.belralia.oms.ui.szx.module.report.ReportSumAct;
import com.belralia.oms.ui.szx.module.rfid.RfidDeliveryAct;
import com.belralia.oms.ui.szx.module.search.DetailsAct;
import com.belralia.oms.ui.szx.module.search.SearchSummaryAct;
import com.belralia.oms.ui.szx.module.serial.SerialAct;
import com.belralia.oms.ui.szx.module.serial.SerialQueryAct;
import com.belralia.oms.ui.szx.module.stock.CustomerOrderAct;
import com.belralia.oms.ui.szx.module.stock.StockOrderAct;
import com.belralia.oms.ui.szx.module.stock.sn.SnOrderAct;
import com.belralia.oms.ui.szx.module.user.StorageAct;
import com.belralia.oms.ui.szx.module.visit.PlanAct;
import com.belralia.oms.ui.szx.module.visit.ReportDailyAct;
import com.belralia.oms.ui.szx.module.visit.ReportOverdueAct;
import com.belralia.oms.ui.szx.module.visit.ReportStrangeAct;
import com.belralia.oms.ui.szx.module.visit.ReportUnCompleteAct;
import com.belralia.oms.ui.szx.module.visit.VisitAct;
import com.belralia.oms.ui.szx.module.wms.WmsMenuAct;
import com.belralia.oms.ui.szx.module.wms.WmsQueryAct;
import com.belralia.oms.ui.szx.module.wms.WmsQueryGoodsCheckAct;
import com.belralia.oms.ui.szx.module.wms.WmsQueryGoodsMoveAct;
import com.belralia.oms.ui.szx.module.wms.WmsStockAreaAct;
import com.belralia.oms.ui.szx.module.wms.WmsStockAreaGoodsAct;
import com.belralia.oms.ui.szx.module.wms.WmsStockAreaGoodsCheckAct;
import com.belralia.oms.ui.szx.module.wms.WmsStockGoodsAct;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.utils.LoadDialog;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers and no fields; every call starts a screen on the given Activity or
 * does nothing.
 */
public class ActionHelper {

    /**
     * Picks a warehouse screen from itemId and forwards most of the other arguments unchanged.
     * itemId must not be null, because comparisons such as itemId.equals("qtrk") are called on it
     * once the first literal-first checks fail.
     */
    public static void actionWms(String origin, String itemId, int pan,
                                 int mode, String billNo,String operator,
                                 int type, int startDate,DistributionVo.Config config,Activity mContext){
        // A null config ends the call before any screen opens; the branches below read config or
        // pass it on and depend on this check.
        if (config==null){
            return;
        }

        // These nine ids share the DistributionAct path. The only exception is "bh" under the user
        // parameter checked just below.
        if ("bh".equals(itemId)||"yh".equals(itemId)||"cgth".equals(itemId)||"cgrk".equals(itemId)
                ||itemId.equals("qtrk")||itemId.equals("qtck")||
                itemId.equals("dbbh")||itemId.equals("dbyh")||itemId.equals("dbrk")) {
          // Only "bh" can reach DistributionOrderAct, and only when the WqCkBhGetGoodsStyle
          // parameter equals this literal. Because the literal is the receiver of equals, a null
          // or different parameter value falls to DistributionAct.
          if("bh".equals(itemId)&&"一键备货".equals(UserModel.getUser().getPara("WqCkBhGetGoodsStyle"))){
              mContext.startActivity(new Intent(mContext, DistributionOrderAct.class));
            }else {
              // The boolean passed last is true exactly for the three ids dbbh, dbyh and dbrk. For
              // example, "qtrk" passes false and "dbyh" passes true.
              DistributionAct.action(origin, pan, mode, billNo, 0,
                      startDate, type, operator,config,
                      itemId.equals("dbbh")||itemId.equals("dbyh")||itemId.equals("dbrk"), mContext);
            }
        } else if ("dbabnormal".equals(itemId)) {
            // The abnormal-transfer screen takes only origin; the operator, bill number and config
            // are not used here.
            DistributionTransferErrorAct.action(origin, mContext);
        } else if (itemId.equals("xsth")) {
          // For "xsth", a WqPlaceQtyManager value of 1 in config sends the call to DistributionAct
          // with the flag false. Any other value, such as 0 or 2, opens DistributionEntryThAct,
          // which receives only origin, startDate, type and config.
          if (config.getWqPlaceQtyManager()==1){
              DistributionAct.action(origin, pan, mode, billNo, 0,
                      startDate, type, operator,config,false, mContext);
          }else {
              DistributionEntryThAct.action(origin, startDate, type, config, mContext);
          }
        } else if (itemId.equals("kcquery")) {
            WmsQueryAct.action(origin,config, mContext);
        } else if ("incomequery".equals(itemId)) {
            // The flag is true when the config string "wmsVer" equals either of the two literals.
            // Any other value, including null, gives false. The "history" branch computes the same
            // flag the same way.
            DistributionReportAct.action(origin, "标准版".equals(config.getConfigStr("wmsVer"))
                    ||"专业版".equals(config.getConfigStr("wmsVer")), mContext);
        } else if ("history".equals(itemId)) {
            DistributionHistoryAct.action(origin, "标准版".equals(config.getConfigStr("wmsVer"))
                    ||"专业版".equals(config.getConfigStr("wmsVer")), mContext);
        } else if ("pdmanager".equals(itemId)) {
            InventoryAct.action(origin, mContext);
        } else if ("placemanager".equals(itemId)) {
            // Both "placemanager" and "goodsmanager" pass an empty string as their second
            // argument.
            WmsStockAreaGoodsAct.action(origin, "",config,mContext);
        } else if ("placelist".equals(itemId)) {
            WmsStockAreaAct.action(origin,config, mContext);
        } else if ("goodsmanager".equals(itemId)) {
            WmsStockGoodsAct.action(origin, "",config, mContext);
        } else if ("kcmxz".equals(itemId)) {

        } else if ("pd".equals(itemId)){
            // The "pd" screen receives config, while the "pdlist" and "movelist" screens below
            // receive only origin.
            WmsStockAreaGoodsCheckAct.action(origin,config,mContext);
        }else if("pdlist".equals(itemId)){
            WmsQueryGoodsCheckAct.action(origin,mContext);
        }else if("movelist".equals(itemId)){
            WmsQueryGoodsMoveAct.action(origin,mContext);
        }
    }

    /**
     * Maps the menu key orgba to a screen. key_operattion_id is forwarded only to the order,
     * order-in/out, return and storage screens. orgba must not be null, because the later checks
     * call orgba.equals. An unmatched key returns without doing anything.
     */
    public static void action(String orgba,
                              final String key_operattion_id, Activity mContext) {
        if ("base_1".equals(orgba)) {
            // FilesAct receives the number taken from the key (1, 10 or 2) and always 0 as its
            // second argument.
            FilesAct.action(1, 0, mContext);
        } else if ("base_10".equals(orgba)) {
            FilesAct.action(10, 0, mContext);
        } else if ("base_2".equals(orgba)) {
            FilesAct.action(2, 0, mContext);
        } else if ("base_4".equals(orgba)) {
            GoodsAct.action(mContext);
        } else if ("base_messagemoney".equals(orgba)) {
        } else if ("base_ydhnewoga".equals(orgba)) {
            IntentUtil.mStartActivity(mContext, CustomerAskJoinActivity.class);
        } else if ("bill_cgorderin".equals(orgba)) {
            // These two keys open OrderInOutAct with a fixed numeric code plus the operation id.
            // The chain is checked top to bottom, so these earlier branches are the ones that run
            // for these keys.
            OrderInOutAct.action(1211, key_operattion_id, mContext);
        } else if ("bill_xsorderout".equals(orgba)) {
            OrderInOutAct.action(2221, key_operattion_id, mContext);
        } else if ("bill_3308_refsale".equals(orgba)) {
            OrderThAct.action(key_operattion_id, mContext);
        } else if ("bill_1210".equals(orgba)) {
            // The "bill_NNNN" keys that reach OrderAct pass their numeric suffix as the int code.
            // For example, "bill_1210" becomes OrderAct.action(1210, key_operattion_id, mContext).
            OrderAct.action(1210, key_operattion_id, mContext);
        } else if ("bill_1211".equals(orgba)) {
            OrderAct.action(1211, key_operattion_id, mContext);
        } else if ("bill_1212".equals(orgba)) {
            OrderAct.action(1212, key_operattion_id, mContext);
        } else if ("bill_1214".equals(orgba)) {
            OrderAct.action(1214, key_operattion_id, mContext);
        } else if ("bill_1313".equals(orgba)) {
            // PaymentActivity takes its code as the string "1313" instead of an int, and it gets
            // no operation id.
            PaymentActivity.action("1313", mContext);
        } else if ("bill_1319".equals(orgba)) {
            // OrderOtherAct takes only the numeric code; the operation id is not forwarded for
            // 1319, 2329, 6001 or 6002.
            OrderOtherAct.action(1319, mContext);
        } else if ("bill_2220".equals(orgba)) {
            OrderAct.action(2220, key_operattion_id, mContext);
        } else if ("bill_2221".equals(orgba)) {
            OrderAct.action(2221, key_operattion_id, mContext);
        } else if ("bill_2222".equals(orgba)) {
            OrderAct.action(2222, key_operattion_id, mContext);
        } else if ("bill_2224".equals(orgba)) {
            OrderAct.action(2224, key_operattion_id, mContext);
        } else if ("bill_2323".equals(orgba)) {
            PaymentActivity.action("2323", mContext);
        } else if ("bill_2329".equals(orgba)) {
            OrderOtherAct.action(2329, mContext);
        } else if ("bill_3308".equals(orgba)) {
            OrderAct.action(3308, key_operattion_id, mContext);
        } else if ("bill_3309".equals(orgba)) {
            OrderAct.action(3309, key_operattion_id, mContext);
        } else if ("bill_3315".equals(orgba)) {
            OrderAct.action(3315, key_operattion_id, mContext);
        } else if ("bill_3325".equals(orgba)) {
            OrderAct.action(3325, key_operattion_id, mContext);
        } else if ("bill_3331".equals(orgba)) {
            OrderAct.action(3331, key_operattion_id, mContext);
        } else if ("bill_6001".equals(orgba)) {
            OrderOtherAct.action(6001, mContext);
        } else if ("bill_6002".equals(orgba)) {
            OrderOtherAct.action(6002, mContext);
        } else if ("bill_6003".equals(orgba)) {
            // OrderMoneyAct receives a leading 0 before the 6003 code.
            OrderMoneyAct.action(0, 6003, mContext);
        } else if ("bill_cgorderin".equals(orgba)) {
            OrderAct.action(2329, key_operattion_id, mContext);
        } else if ("bill_xsorderout".equals(orgba)) {
        } else if ("bill_3316".equals(orgba)) {
            // For "bill_3316", the Q3AcctSysDefValue parameter decides the screen. When it equals
            // this literal, OrderGoodsInAct opens with no code or operation id. Otherwise,
            // including when the parameter is null, OrderAct opens with 3316.
            if ("条码入库".equals(UserModel.getUser().getPara("Q3AcctSysDefValue"))){
                 OrderGoodsInAct.action(mContext);
            }else {
                OrderAct.action(3316, key_operattion_id, mContext);
            }
        } else if ("wq_shipgetbarcode".equals(orgba)) {
            // Starts the screen with a bare Intent, so the RFID screen gets no extras from here.
            mContext.startActivity(new Intent(mContext, RfidDeliveryAct.class));
        } else if ("bill_pdmanager".equals(orgba)) {
            // This branch passes a fixed title literal, while actionWms passes its origin argument
            // for the same screen.
            InventoryAct.action("盘点管理", mContext);
        } else if ("bill_scansk".equals(orgba)) {
            ReceivablesAct.action(mContext);
        } else if ("bill_serialscan".equals(orgba)) {

            // A null SNScanType value takes the else branch, because the literal is the receiver
            // of equals.
            if("数量+辅量".equals(UserModel.getUser().getPara("SNScanType"))){//区分参数控制
               mContext.startActivity(new Intent(mContext, SnOrderAct.class));
            }else{//目前SN
             mContext.startActivity(new Intent(mContext, SerialAct.class));
            }

        } else if ("bill_serialquery".equals(orgba)) {
            mContext.startActivity(new Intent(mContext, SerialQueryAct.class));
        } else if ("bill_xsorderout".equals(orgba)) {
        } else if ("bill_madeorder".equals(orgba)) {
            mContext.startActivity(new Intent(mContext, CustomerOrderAct.class));
        } else if ("bill_kcorder".equals(orgba)) {
            // StockOrderAct is opened with true here. The "rp_jxc_stockbal" branch opens it with
            // false when ywqUseMadeScMode is 1.
            StockOrderAct.action(true, mContext);
        } else if ("rp_jxc_billdetail".equals(orgba)) {
            DetailsAct.action(mContext);
        } else if ("rp_jxc_billquery".equals(orgba)) {
            // The search screen is started with the string "0" as its only extra argument.
            DocumentSearchActivity.goActivity(mContext, "0");
        } else if ("rp_jxc_billtotal".equals(orgba)) {
            mContext.startActivity(new Intent(mContext, SearchSummaryAct.class));
        } else if ("rp_jxc_cnbal".equals(orgba)) {
            // The report screens below are chosen by fixed numeric ids passed straight through:
            // 265 here, 112 and 212 for the two ReportSumAct keys, 271 for the debt report, and
            // 430 and 431 for ReportAct.
            ReportCashJournalAct.action(265, mContext);
        } else if ("rp_jxc_financefx".equals(orgba)) {

        } else if ("rp_jxc_cqyfk".equals(orgba)) {
            ReportSumAct.action(112, mContext);
        } else if ("rp_jxc_cqysk".equals(orgba)) {
            ReportSumAct.action(212, mContext);
        } else if ("rp_jxc_jxcfx".equals(orgba)) {
            InvoicingAnalysisActivity.goActivity(mContext);
        } else if ("rp_jxc_newjh".equals(orgba)) {
        } else if ("rp_jxc_orgabuyrecord".equals(orgba)) {
            HasBuyActivity.goActivity(mContext);
        } else if ("rp_jxc_goodssalerecord".equals(orgba)) {
            HasBuyGoodsActivity.goActivity(mContext);
        } else if ("rp_jxc_salefx".equals(orgba)) {
        } else if ("rp_jxc_stockbal".equals(orgba)) {
            // getParaInt is compared with 1. Only that value opens StockOrderAct; any other value
            // opens StockDetailActivity with a null first argument.
            if(UserModel.getUser().getParaInt("ywqUseMadeScMode")==1){
              StockOrderAct.action(false, mContext);
            }else{
              StockDetailActivity.action( null,mContext);
            }
        } else if ("rp_jxc_yfbal".equals(orgba)) {
            // Payable keys pass 1 and receivable keys pass 0, both to BalanceAct and to
            // AccountBillAct. "sfreport_22" shares the payable statement branch.
            BalanceAct.action(1, mContext);
        } else if ("rp_jxc_yfdzd".equals(orgba) || "sfreport_22".equals(orgba)) {
            AccountBillAct.action(1, false, null, null, mContext);
        } else if ("rp_jxc_ysbal".equals(orgba)) {
            BalanceAct.action(0, mContext);
        } else if ("rp_jxc_ysdzd".equals(orgba)) {
            AccountBillAct.action(0, false, null, null, mContext);
        } else if ("rp_wq_askforevection".equals(orgba)) {
            BussinessListActivity.goActivity(mContext);
        } else if ("rp_wq_askforleave".equals(orgba)) {
            LeaveListActivity.goActivity(mContext);
        } else if ("rp_wq_askforothers".equals(orgba)) {
            OtherApplyListActivity.goActivity(mContext);
        } else if ("rp_wq_carlocation".equals(orgba)
                || "rp_wq_bhtotal".equals(orgba)) {
        } else if ("rp_jxc_salerysk".equals(orgba)) {
            // Builds a single filter for the debt report: field FEndDate, type varchar, today's
            // date as yyyy-MM-dd, and an empty fourth value. The list is serialized to JSON with
            // GsonUtils and sent with a title that ends in the same date string.
            List<ConditionSubmitVo> conditions = null;
            conditions = new ArrayList<ConditionSubmitVo>();
            String curr = TimeUtils.getCurrentDate("yyyy-MM-dd");
            conditions.add(new ConditionSubmitVo("FEndDate", "varchar", curr, ""));
            String title = "截至日期：" + curr;
            ReportDebtAct.action(271, GsonUtils.getInstance().toJson(conditions), title, mContext);
        } else if ("rp_wq_deliveryquery".equals(orgba)) {
            mContext.startActivity(new Intent(mContext, QueryAct.class));
        } else if ("rp_wq_deliverytotal".equals(orgba)) {
            // Delivery total uses report id 431 and load-car total uses 430, both on the same
            // ReportAct screen.
            ReportAct.action(431, mContext);
        } else if ("rp_wq_loadcartotal".equals(orgba)) {
            ReportAct.action(430, mContext);
        } else if ("rp_wq_expense".equals(orgba)) {
            CostListActivity.goActivity(mContext);
        } else if ("rp_wq_gpstracking".equals(orgba)) {
            mContext.startActivity(new Intent(mContext, AllPeoplePostionListActivity.class));
        } else if ("rp_wq_kqmxb".equals(orgba)) {
            AttendanceDetailActivity.goActivity(mContext);
        } else if ("rp_wq_kqrecord".equals(orgba)) {
            AttendanceRecodeActivity.goActivity(mContext);
        } else if ("rp_wq_kqtotal".equals(orgba)) {
            AttendanceTotalActivity.goActivity(mContext);
        } else if ("rp_wq_orgadistribute".equals(orgba)) {
            IntentUtil.mStartActivity(mContext, MapActivity.class);
        } else if ("wq_evection".equals(orgba)) {

            // The request URL joins the user's base HTTP URL with the path FiledAPI.getStatus
            // builds from the user's ydhid and result values.
            String url = UserModel.getUser().getHttpUrl() + FiledAPI.getStatus(UserModel.getUser().getYdhid(), UserModel.getUser().getResult());
            // The loading dialog opens before the request starts. Both callbacks close it, so it
            // is dismissed whether the request fails or returns.
            LoadDialog.show(mContext);
            // The request is asynchronous, so action returns before any screen opens. The screen
            // choice happens later, in onResponse.
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    // On a failed request, the error is only printed and the dialog closed; no
                    // screen or message is shown to the user.
                    e.printStackTrace();
                    LoadDialog.close();
                }

                @Override
                public void onResponse(SuccessBean bean) {
                    LoadDialog.close();
                    // When success is "1", a result of "0" opens the list screen, and any other
                    // result string is passed to EndBussinessActivity. When success is anything
                    // other than "1", the server message is shown as a toast instead.
                    if (bean.getSuccess().equals("1")) {
                        if (bean.getResult().equals("0")) {
                            //去打卡
                            GoBussinessListActivity.goActivity(mContext);
                        } else {
                            //结束出差
                            EndBussinessActivity.goActivity(mContext, bean.getResult());
                        }

                    } else {
                        ToastUtil.showToast(mContext, bean.getMessage());
                    }

                }
            });
        } else if ("wq_expressask".equals(orgba)) {
            AuditListActivity.goActivity(mContext);
        } else if ("rp_jxc_top5".equals(orgba)) {
            // "rp_jxc_top5" and "rp_jxc_top10" start RankAct with identical bare Intents, so
            // nothing passed from here tells the two apart.
            mContext.startActivity(new Intent(mContext, RankAct.class));
        } else if ("rp_jxc_top10".equals(orgba)) {
            mContext.startActivity(new Intent(mContext, RankAct.class));
        } else if ("wq_kqregister".equals(orgba)) {
            AttendanceActivity.goActivity(mContext);
        } else if ("wq_orgavisit".equals(orgba)) {
            mContext.startActivity(new Intent(mContext, VisitAct.class));
        } else if ("wq_takephoto".equals(orgba)) {
            CameraRemindActivity.goActivity(mContext);
        } else if (orgba.equals("wq_takephotolist")) {
            CameraListActivity.goActivity(mContext);
        } else if ("wq_taskhandle".equals(orgba)) {
            TaskActivity.goActivity(mContext);
        } else if ("wq_visitplan".equals(orgba)) {
            mContext.startActivity(new Intent(mContext, PlanAct.class));
        } else if ("wq_visitRpdaily".equals(orgba)) {
            // The visit report screens are opened with empty-string arguments. The customer and
            // salesperson visit lists below also get 0 as a numeric argument.
            ReportDailyAct.action("", "", mContext);
        } else if ("wq_visitRpMiss".equals(orgba)) {
            ReportUnCompleteAct.action("", "", "", mContext);
        } else if ("wq_visitRpMsbh".equals(orgba)) {
            ReportStrangeAct.action("", "", "", mContext);
        } else if ("wq_visitRporga".equals(orgba)) {
            VistListByCustomerActivity.goActivity(mContext, "", "", 0);
        } else if ("wq_visitRpOverTime".equals(orgba)) {
            ReportOverdueAct.action("", "", mContext);
        } else if ("wq_visitRpsaler".equals(orgba)) {
            VistListActivity.action("", "", 0, mContext);
        } else if ("wq_visitRptotal".equals(orgba)) {
            // The class is written fully qualified because the distribution QueryAct is already
            // imported under the same simple name; this branch opens the visit package's screen.
            mContext.startActivity(new Intent(mContext, com.belralia.oms.ui.szx.module.visit.QueryAct.class));
        } else if ("wq_workreport".equals(orgba)) {
            mContext.startActivity(new Intent(mContext, DailyAct.class));
        } else if (orgba.equals("rp_jxc_orgalost")) {
            ReportCustomerLostAct.action("", "", mContext);
        } else if ("base_paraset".equals(orgba)) {
            // "base_paraset" here and "pl_setpara" further down both open SettingActivity.
            SettingActivity.goActivity(mContext);
        } else if ("base_document".equals(orgba)) {
            // StorageAct receives 0 and the operation id, making it the only base-data screen here
            // that gets key_operattion_id.
            StorageAct.action(0, key_operattion_id, mContext);
        } else if (orgba.equals("ckreport_7")){
            // The inventory ledger is opened with false and a null third argument.
            InventoryLedgerActivity.goActivity(mContext,false,null);
        } else if (orgba.equals("cnreport_1")){
        } else if (orgba.equals("base_group")) {
            mContext.startActivity(new Intent(mContext, DocAct.class));
        } else if (orgba.equals("base_others")) {
            // The category list "1,2,4,10" matches the numbers used by the base_1, base_2, base_4
            // and base_10 branches above, joined with commas.
            CategoryAct.action("1,2,4,10", mContext);
        } else if (orgba.equals("base_18")) {
        }else if (orgba.equals("pl_setpara")){
            SettingActivity.goActivity(mContext);
        } else if (orgba.equals("wq_wms")) {
            mContext.startActivity(new Intent(mContext, WmsMenuAct.class));
        } else if ("wq_deliveryplan".equals(orgba)) {
            mContext.startActivity(new Intent(mContext, TaskAct.class));
        } else if ("wq_loadcartask".equals(orgba)) {
            mContext.startActivity(new Intent(mContext, LoadingTaskAct.class));
        } else if ("wq_deliverytask".equals(orgba)) {//wqDeliverytask
            // A WqDeliveryStyle value equal to this literal opens DistributionShAct with a newly
            // constructed default Config, not one supplied by a caller. Any other value, or null,
            // opens DeliveryTaskAct.
            if ("即时送货".equals(UserModel.getUser().getPara("WqDeliveryStyle"))) {
              DistributionShAct.action(new DistributionVo.Config(),mContext);
            } else {
                mContext.startActivity(new Intent(mContext, DeliveryTaskAct.class));
            }
        }
    }
}
