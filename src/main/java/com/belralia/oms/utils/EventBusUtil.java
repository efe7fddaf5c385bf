/*
 * Carries one payload from a sender to a receiver. Each single-argument constructor fills exactly
 * one field, and the receiver reads it back through the matching getter. Every other field stays
 * at its default: null, false, 0, or -4 for position. Only the two int constructors touch position
 * and handleType. Several getter and setter names reach the same field, so a write under one name
 * is seen under the other. Instances are mutable and hold the references they were given.
 */
package com.belralia.oms.utils;

import com.belralia.oms.bean.AddCustomerBean;
import com.belralia.oms.bean.AddReportRelateBean;
import com.belralia.oms.bean.AddReportTermBean;
import com.belralia.oms.bean.AttendanceBean;
import com.belralia.oms.bean.BillSearchBean;
import com.belralia.oms.bean.BillStatusBean;
import com.belralia.oms.bean.ChangePriceBean;
import com.belralia.oms.bean.ChurnAnalysisSearchBean;
import com.belralia.oms.bean.ClassificationChangeBean;
import com.belralia.oms.bean.CopyAndAuditBean;
import com.belralia.oms.bean.CostGoodsAndQutyBean;
import com.belralia.oms.bean.CustomerImageBean;
import com.belralia.oms.bean.CustomerMapBean;
import com.belralia.oms.bean.CustomerReportBean;
import com.belralia.oms.bean.DateString;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.bean.GetPriceBean;
import com.belralia.oms.bean.GoodsBuyBean;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.bean.MyDataBean;
import com.belralia.oms.bean.QueryBillBean;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.bean.SearchBean;
import com.belralia.oms.bean.SearchGoodsBean;
import com.belralia.oms.bean.SearchReceiverBalanceBean;
import com.belralia.oms.bean.SearchStockeyBean;
import com.belralia.oms.bean.SelectClassificationBean;
import com.belralia.oms.bean.SelectPriceBean;
import com.belralia.oms.bean.SendGoodsBean;
import com.belralia.oms.bean.ShopingCarChildZpListBean;
import com.belralia.oms.bean.TaskAddCustomerBean;
import com.belralia.oms.bean.TermTimeBean;
import com.belralia.oms.bean.UnitBean;
import com.belralia.oms.bean.ZxingBean;
import com.belralia.oms.bean.customerVistSearchBean;

import java.util.List;

/**
 * 事件发送
 */
public class EventBusUtil {
    /**
     * Only setValue writes this and only getValue reads it. No constructor fills it, so any event
     * holds null here until setValue is called. The String constructor fills remark, not this
     * field.
     */
    private String value;
    /**
     * Holds the caller's list reference as given, so later changes the sender makes to that list
     * are visible to whoever reads getZpList.
     */
    private List<ShopingCarChildZpListBean> zpList;
    private String remark;
    private MapModel mapModel;
    private CustomerMapBean.Result map;
    /**
     * Every constructor except EventBusUtil(int) and EventBusUtil(int, int) leaves this at -4.
     * Only those two constructors and setPosition change it, so reading getPosition on, for
     * example, a search event returns -4.
     */
    private int position = -4;
    private AddCustomerBean.AddCustomerData.Value valueData;
    private CostGoodsAndQutyBean.CostGoodsAndQutyData costGoodsAndQutyData;
    //扫码结果
    private ZxingBean zxingBean;
    //价格调整返回值
    private ChangePriceBean.ChangePriceData changePriceData;
    //往来单位
    private UnitBean.UnitData unitData;
    /**
     * Read through both getSearchBean and getSearchDocumentBean, which return this same object.
     */
    private SearchBean searchBean;
    //商品分类切换
    private ClassificationChangeBean classificationChangeBean;
    //查询分类
    private SelectClassificationBean.SelectClassificationData selectClassificationData;
    /**
     * Reached as getfPriceList/setfPriceList and as getFPrice/setFPrice; all four methods use this
     * one field.
     */
    private GetPriceBean fPriceList;
    private ResultBean resultBean;
    private AddReportRelateBean relate;
    private SearchGoodsBean searchGoodsBean;
    /**
     * Written by the boolean constructor, setRefresh and setIsRefresh alike. It stays false when
     * any other constructor is used.
     */
    private boolean isRefresh = false;
    private SendGoodsBean.SendGoodsData sendGoodsData;
    private SelectPriceBean selectPriceBean;
    private GoodsBuyBean.GoodsBuyData goodsBuyData;
    private DocumentSearchBean.DocumentData documentData;
    private CustomerReportBean.CustomerData customerData;
    //查询库存
    private SearchStockeyBean searchStockeyBean;
    //查询单据
    private BillSearchBean billSearchBean;
    //查询客户收款
    private SearchReceiverBalanceBean searchReceiverBalanceBean;

    private SearchBean.AddTermBean addTermBean;

    private TermTimeBean termTimeBean;

    private customerVistSearchBean customerVistSearchBean;

    private DateString dateString;

    private CopyAndAuditBean.CopyAndAuditValue copyAndAuditValue;

    private TaskAddCustomerBean taskAddCustomerBean;

    private AddReportTermBean.AddReportTermData addReportTermData;

    private BillStatusBean.BillStatusData billStatusData;

    private QueryBillBean.QueryBillData queryBillData;

    private AttendanceBean.Attendance attendance;

    private CustomerImageBean customerImageBean;

    private MyDataBean.MyData myData;

    /**
     * Only the two-argument int constructor writes this. There is no setter, so it stays 0 for
     * every other event.
     */
    private int handleType = 0;
    private String money;

    /**
     * Has a constructor and a getter but no setter, so its value is fixed once the event is built.
     */
    private ChurnAnalysisSearchBean churnAnalysisSearchBean;

    /**
     * The constructor overload is chosen at compile time from the argument's static type. A bare
     * null literal matches many overloads and does not compile without a cast; for example
     * (String) null is needed to reach the remark constructor.
     */
    public EventBusUtil(DateString dateString) {
        this.dateString = dateString;
    }

    public DateString getDateString() {
        return dateString;
    }

    public void setDateString(DateString dateString) {
        this.dateString = dateString;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * The price payload is read back with either getfPriceList or getFPrice.
     */
    public EventBusUtil(GetPriceBean fPriceList) {
        this.fPriceList = fPriceList;
    }

    public GetPriceBean getfPriceList() {
        return fPriceList;
    }

    public void setfPriceList(GetPriceBean fPriceList) {
        this.fPriceList = fPriceList;
    }

    /**
     * Read back through getSelectClassificationData or getSelectClassification;
     * setSelectClassification writes the same field.
     */
    public EventBusUtil(SelectClassificationBean.SelectClassificationData selectClassificationData) {
        this.selectClassificationData = selectClassificationData;
    }

    public SelectClassificationBean.SelectClassificationData getSelectClassificationData() {
        return selectClassificationData;
    }

    public void setSelectClassificationData(SelectClassificationBean.SelectClassificationData selectClassificationData) {
        this.selectClassificationData = selectClassificationData;
    }

    /**
     * Read back through getClassificationChangeBean or getClassficationChange. Both
     * setClassificationChangeBean and the ClassificationChangeBean overload of
     * setClassificationChange write it.
     */
    public EventBusUtil(ClassificationChangeBean classificationChangeBean) {
        this.classificationChangeBean = classificationChangeBean;
    }

    public ClassificationChangeBean getClassificationChangeBean() {
        return classificationChangeBean;
    }

    public void setClassificationChangeBean(ClassificationChangeBean classificationChangeBean) {
        this.classificationChangeBean = classificationChangeBean;
    }

    /**
     * The scan result is returned by both getZxingBean and getZxing.
     */
    public EventBusUtil(ZxingBean zxingBean) {
        this.zxingBean = zxingBean;
    }

    public ZxingBean getZxingBean() {
        return zxingBean;
    }

    public void setZxingBean(ZxingBean zxingBean) {
        this.zxingBean = zxingBean;
    }

    /**
     * Read back through getUnitData or getMsg, which both return this field.
     */
    public EventBusUtil(UnitBean.UnitData unitData) {
        this.unitData = unitData;
    }

    public UnitBean.UnitData getUnitData() {
        return unitData;
    }

    public void setUnitData(UnitBean.UnitData unitData) {
        this.unitData = unitData;
    }

    /**
     * SearchBean.AddTermBean is a distinct type with its own constructor, so a nested AddTermBean
     * never lands in this field.
     */
    public EventBusUtil(SearchBean searchBean) {
        this.searchBean = searchBean;
    }

    public SearchBean getSearchBean() {
        return searchBean;
    }

    public void setSearchBean(SearchBean searchBean) {
        this.searchBean = searchBean;
    }

    /**
     * Read back through getRelate or getAddReportRelateBean.
     */
    public EventBusUtil(AddReportRelateBean relate) {
        this.relate = relate;
    }

    public AddReportRelateBean getRelate() {
        return relate;
    }

    public void setRelate(AddReportRelateBean relate) {
        this.relate = relate;
    }

    /**
     * Fills the same field that setResultBean/getResultBean and setResult/getResult use.
     */
    public EventBusUtil(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Read this payload with getValueData, not getValue; getValue returns the separate String
     * value field.
     */
    public EventBusUtil(AddCustomerBean.AddCustomerData.Value valueData) {
        this.valueData = valueData;
    }

    /**
     * This is the only way to fill value, and getValue is the only reader.
     */
    public void setValue(String value) {
        this.value = value;
    }


    /**
     * Both setChangePriceData and setChangePriceDara write this field, and getChangePriceData
     * reads it.
     */
    public EventBusUtil(ChangePriceBean.ChangePriceData changePriceData) {
        this.changePriceData = changePriceData;
    }

    public void setChangePriceData(ChangePriceBean.ChangePriceData changePriceData) {
        this.changePriceData = changePriceData;
    }

    /**
     * The map result is read back with getMap.
     */
    public EventBusUtil(CustomerMapBean.Result map) {
        this.map = map;
    }

    public void setMap(CustomerMapBean.Result map) {
        this.map = map;
    }

    public EventBusUtil(SearchGoodsBean searchGoodsBean) {
        this.searchGoodsBean = searchGoodsBean;
    }

    public void setSearchGoodsBean(SearchGoodsBean searchGoodsBean) {
        this.searchGoodsBean = searchGoodsBean;
    }

    public EventBusUtil(GoodsBuyBean.GoodsBuyData goodsBuyData) {
        this.goodsBuyData = goodsBuyData;
    }

    public void setGoodsBuyData(GoodsBuyBean.GoodsBuyData goodsBuyData) {
        this.goodsBuyData = goodsBuyData;
    }

    public EventBusUtil(DocumentSearchBean.DocumentData documentData) {
        this.documentData = documentData;
    }

    public void setDocumentData(DocumentSearchBean.DocumentData documentData) {
        this.documentData = documentData;
    }

    public EventBusUtil(CustomerReportBean.CustomerData customerData) {
        this.customerData = customerData;
    }

    public void setCustomerData(CustomerReportBean.CustomerData customerData) {
        this.customerData = customerData;
    }

    public EventBusUtil(SelectPriceBean selectPriceBean) {
        this.selectPriceBean = selectPriceBean;
    }

    public void setSelectPriceBean(SelectPriceBean selectPriceBean) {
        this.selectPriceBean = selectPriceBean;
    }

    /**
     * Picked over the SearchBean constructor when the argument's static type is
     * SearchBean.AddTermBean; it fills addTermBean, read with getAddTermBean.
     */
    public EventBusUtil(SearchBean.AddTermBean addTermBean) {
        this.addTermBean = addTermBean;
    }

    public void setAddTermBean(SearchBean.AddTermBean addTermBean) {
        this.addTermBean = addTermBean;
    }

    public EventBusUtil(AddReportTermBean.AddReportTermData addReportTermData) {
        this.addReportTermData = addReportTermData;
    }

    public void setAddReportTermData(AddReportTermBean.AddReportTermData addReportTermData) {
        this.addReportTermData = addReportTermData;
    }

    public EventBusUtil(SearchReceiverBalanceBean searchReceiverBalanceBean) {
        this.searchReceiverBalanceBean = searchReceiverBalanceBean;
    }

    public void setSearchReceiverBalanceBean(SearchReceiverBalanceBean searchReceiverBalanceBean) {
        this.searchReceiverBalanceBean = searchReceiverBalanceBean;
    }

    public EventBusUtil(BillSearchBean billSearchBean) {
        this.billSearchBean = billSearchBean;
    }

    public void setBillSearchBean(BillSearchBean billSearchBean) {
        this.billSearchBean = billSearchBean;
    }

    public EventBusUtil(SearchStockeyBean searchStockeyBean) {
        this.searchStockeyBean = searchStockeyBean;
    }

    public void setSearchStockeyBean(SearchStockeyBean searchStockeyBean) {
        this.searchStockeyBean = searchStockeyBean;
    }

    public EventBusUtil(SendGoodsBean.SendGoodsData sendGoodsData) {
        this.sendGoodsData = sendGoodsData;
    }

    public void setSendGoodsData(SendGoodsBean.SendGoodsData sendGoodsData) {
        this.sendGoodsData = sendGoodsData;
    }

    /**
     * With this constructor every object field stays null and position stays -4, so the event
     * carries only the flag. Passing an int literal picks the int constructor instead, because
     * Java does not convert int to boolean.
     */
    public EventBusUtil(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Does the same as setIsRefresh; either name changes the flag that getIsRefresh returns.
     */
    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public EventBusUtil(TermTimeBean termTimeBean) {
        this.termTimeBean = termTimeBean;
    }

    public void setTermTimeBean(TermTimeBean termTimeBean) {
        this.termTimeBean = termTimeBean;
    }

    public EventBusUtil(customerVistSearchBean customerVistSearchBean) {
        this.customerVistSearchBean = customerVistSearchBean;
    }

    public void setCustomerVistSearchBean(customerVistSearchBean customerVistSearchBean) {
        this.customerVistSearchBean = customerVistSearchBean;
    }

    /**
     * The String argument goes into remark, read by getRemark, and not into value.
     */
    public EventBusUtil(String remark) {
        this.remark = remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public EventBusUtil(MapModel mapModel) {
        this.mapModel = mapModel;
    }

    public void setMapModel(MapModel mapModel) {
        this.mapModel = mapModel;
    }

    public EventBusUtil(BillStatusBean.BillStatusData billStatusData) {
        this.billStatusData = billStatusData;
    }

    public void setBillStatusData(BillStatusBean.BillStatusData billStatusData) {
        this.billStatusData = billStatusData;
    }

    public EventBusUtil(QueryBillBean.QueryBillData queryBillData) {
        this.queryBillData = queryBillData;
    }

    public void setQueryBillData(QueryBillBean.QueryBillData queryBillData) {
        this.queryBillData = queryBillData;
    }

    public EventBusUtil(AttendanceBean.Attendance attendance) {
        this.attendance = attendance;
    }

    public void setAttendance(AttendanceBean.Attendance attendance) {
        this.attendance = attendance;
    }

    public EventBusUtil(TaskAddCustomerBean taskAddCustomerBean) {
        this.taskAddCustomerBean = taskAddCustomerBean;
    }

    public void setTaskAddCustomerBean(TaskAddCustomerBean taskAddCustomerBean) {
        this.taskAddCustomerBean = taskAddCustomerBean;
    }

    public EventBusUtil(CustomerImageBean customerImageBean) {
        this.customerImageBean = customerImageBean;
    }

    public void setCustomerImageBean(CustomerImageBean customerImageBean) {
        this.customerImageBean = customerImageBean;
    }

    public EventBusUtil(CostGoodsAndQutyBean.CostGoodsAndQutyData costGoodsAndQutyData) {
        this.costGoodsAndQutyData = costGoodsAndQutyData;
    }

    public void setCostGoodsAndQutyData(CostGoodsAndQutyBean.CostGoodsAndQutyData costGoodsAndQutyData) {
        this.costGoodsAndQutyData = costGoodsAndQutyData;
    }

    public EventBusUtil(CopyAndAuditBean.CopyAndAuditValue copyAndAuditValue) {
        this.copyAndAuditValue = copyAndAuditValue;
    }

    public void setCopyAndAuditValue(CopyAndAuditBean.CopyAndAuditValue copyAndAuditValue) {
        this.copyAndAuditValue = copyAndAuditValue;
    }

    public EventBusUtil(MyDataBean.MyData myData) {
        this.myData = myData;
    }

    public void setMyData(MyDataBean.MyData myData) {
        this.myData = myData;
    }

    /**
     * The first int goes to position and the second to handleType. For example, new
     * EventBusUtil(2, 1) gives getPosition 2 and getHandleType 1, with every payload field null.
     */
    public EventBusUtil(int position, int handleType){
        this.position = position;
        this.handleType = handleType;
    }

    /**
     * Leaves handleType at 0. For example, new EventBusUtil(3) yields position 3 and handleType 0.
     */
    public EventBusUtil(int position){
        this.position = position;
    }

    public CopyAndAuditBean.CopyAndAuditValue getCopyAndAuditValue() {
        return copyAndAuditValue;
    }

    public CostGoodsAndQutyBean.CostGoodsAndQutyData getCostGoodsAndQutyData() {
        return costGoodsAndQutyData;
    }

    public CustomerImageBean getCustomerImageBean() {
        return customerImageBean;
    }

    public TaskAddCustomerBean getTaskAddCustomerBean() {
        return taskAddCustomerBean;
    }

    public AttendanceBean.Attendance getAttendance() {
        return attendance;
    }

    public QueryBillBean.QueryBillData getQueryBillData() {
        return queryBillData;
    }

    public BillStatusBean.BillStatusData getBillStatusData() {
        return billStatusData;
    }

    public MyDataBean.MyData getMyData() {
        return myData;
    }

    public MapModel getMapModel() {
        return mapModel;
    }

    public String getRemark() {
        return remark;
    }

    public customerVistSearchBean getCustomerVistSearchBean() {
        return customerVistSearchBean;
    }

    public TermTimeBean getTermTimeBean() {
        return termTimeBean;
    }

    /**
     * Returns false unless the boolean constructor, setRefresh or setIsRefresh stored true.
     */
    public boolean getIsRefresh() {
        return isRefresh;
    }

    /**
     * Does the same as setRefresh.
     */
    public void setIsRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public SendGoodsBean.SendGoodsData getSendGoodsData() {
        return sendGoodsData;
    }

    public SearchStockeyBean getSearchStockeyBean() {
        return searchStockeyBean;
    }

    public BillSearchBean getBillSearchBean() {
        return billSearchBean;
    }

    public SearchReceiverBalanceBean getSearchReceiverBalanceBean() {
        return searchReceiverBalanceBean;
    }

    /**
     * Returns the relate field, the same value getRelate gives.
     */
    public AddReportRelateBean getAddReportRelateBean() {
        return relate;
    }

    public AddReportTermBean.AddReportTermData getAddReportTermData() {
        return addReportTermData;
    }

    public SearchBean.AddTermBean getAddTermBean() {
        return addTermBean;
    }

    public SelectPriceBean getSelectPriceBean() {
        return selectPriceBean;
    }

    public CustomerReportBean.CustomerData getCustomerData() {
        return customerData;
    }

    public DocumentSearchBean.DocumentData getDocumentData() {
        return documentData;
    }

    public GoodsBuyBean.GoodsBuyData getGoodsBuyData() {
        return goodsBuyData;
    }

    /**
     * Returns searchBean, identical to getSearchBean.
     */
    public SearchBean getSearchDocumentBean() {
        return searchBean;
    }

    public SearchGoodsBean getSearchGoodsBean() {
        return searchGoodsBean;
    }

    public CustomerMapBean.Result getMap() {
        return map;
    }

    /**
     * Returns unitData, the same value getUnitData gives.
     */
    public UnitBean.UnitData getMsg() {
        return unitData;
    }

    /**
     * Stores the list reference as given. A null list is accepted and comes back unchanged from
     * getZpList.
     */
    public EventBusUtil(List<ShopingCarChildZpListBean> zpList) {
        this.zpList = zpList;
    }

    public List<ShopingCarChildZpListBean> getZpList() {
        return zpList;
    }

    public void setZpList(List<ShopingCarChildZpListBean> zpList) {
        this.zpList = zpList;
    }

    /**
     * Returns the same zxingBean that getZxingBean returns.
     */
    public ZxingBean getZxing() {
        return zxingBean;
    }

    /**
     * This overload takes a ZxingBean and writes zxingBean, the field setZxingBean writes. The
     * overload below takes a ClassificationChangeBean and writes classificationChangeBean, so the
     * argument's type decides which field changes.
     */
    public void setClassificationChange(ZxingBean zxingBean) {
        this.zxingBean = zxingBean;
    }

    /**
     * Returns classificationChangeBean, the same as getClassificationChangeBean.
     */
    public ClassificationChangeBean getClassficationChange() {
        return classificationChangeBean;
    }

    public void setClassificationChange(ClassificationChangeBean classificationChangeBean) {
        this.classificationChangeBean = classificationChangeBean;
    }

    /**
     * Returns the same field as getSelectClassificationData.
     */
    public SelectClassificationBean.SelectClassificationData getSelectClassification() {
        return selectClassificationData;
    }

    public void setSelectClassification(SelectClassificationBean.SelectClassificationData selectClassificationData) {
        this.selectClassificationData = selectClassificationData;
    }

    /**
     * Returns the same fPriceList as getfPriceList.
     */
    public GetPriceBean getFPrice() {
        return fPriceList;
    }

    public void setFPrice(GetPriceBean fPriceList) {
        this.fPriceList = fPriceList;
    }

    public ChangePriceBean.ChangePriceData getChangePriceData() {
        return changePriceData;
    }

    /**
     * Writes the same field as setChangePriceData.
     */
    public void setChangePriceDara(ChangePriceBean.ChangePriceData changePriceData) {
        this.changePriceData = changePriceData;
    }

    public AddCustomerBean.AddCustomerData.Value getValueData() {
        return valueData;
    }

    public void setValueData(AddCustomerBean.AddCustomerData.Value valueData) {
        this.valueData = valueData;
    }

    /**
     * Returns only the String stored by setValue. It never returns valueData, so it is null for
     * events built with the AddCustomerData constructor.
     */
    public String getValue() {
        return value;
    }

    /**
     * Writes the same field as setResultBean and the ResultBean constructor.
     */
    public void setResult(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Returns the same object as getResultBean.
     */
    public ResultBean getResult() {
        return resultBean;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns -4 unless an int constructor or setPosition stored a value.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Returns 0 unless the event was built with EventBusUtil(int, int).
     */
    public int getHandleType(){ return handleType; }

    public EventBusUtil(ChurnAnalysisSearchBean churnAnalysisSearchBean) {
        this.churnAnalysisSearchBean = churnAnalysisSearchBean;
    }

    /**
     * Returns null unless the ChurnAnalysisSearchBean constructor built this event, because no
     * setter exists for it.
     */
    public ChurnAnalysisSearchBean getChurnAnalysisSearchBean() {
        return churnAnalysisSearchBean;
    }
}
