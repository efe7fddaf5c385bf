/*
 * Runs a goods-return entry screen for one stock area. Once setCurrentStockArea has built the
 * order header, initPageData loads the return lines and shows them in a list that is filtered by
 * four tabs and by the search text. A user can tick a line, which makes submitQty post a quantity
 * and put the server's copy of that line back into the row. A user can also open the edit page
 * through actionEntryEdit, or scan a code that initScanList matches against the lines. The list
 * field always holds every loaded line, while the adapter holds only the filtered view. The screen
 * handles results from the edit page under request code 1001 and from the camera scanner under
 * 1222.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.wms.BaseStockAreaAct;
import com.belralia.oms.ui.szx.module.wms.WmsGoodsStockAreaPlaceAct;
import com.belralia.oms.ui.szx.module.wms.vo.WmsGoodsStockVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsStockVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are WmsVo.Goods, so listAdapter data, list and the scan lists all hold the same line
 * objects.
 */
public class DistributionEntryThAct extends BaseStockAreaAct<WmsVo.Goods> {
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.tl_count)
    CommonTabLayout tlCount;
    /**
     * When this is 1, every successful scan that passes the order-status check opens the choice
     * menu, and ticking by scan is skipped. It also sends unfinished lines to the place-selection
     * page in actionEntryEdit when getType() is not 2.
     */
    private int wqPlaceQtyManager;
    /**
     * When this is 1, a scanned value containing "_" is matched exactly against each line's place
     * barcode instead of through item.contains.
     */
    private int WqAreaQtyManager;
    /**
     * Only passed on to the adapter.
     */
    private int wmsDateFirstInFirstOut;//先进先出

    //0代表"全部"，1代表"已完成"，2代表"未完成"，3代表"异常"
    private int range;
    /**
     * Holds the full unfiltered server lines. Status 0 is unfinished, 1 is abnormal and 2 is
     * completed, and any status above 0 counts as ticked for submission.
     */
    private List<WmsVo.Goods> list;
    /**
     * Holds the values last returned by the edit page through request code 1001. They are
     * forwarded to the place-selection page.
     */
    private String lastSelectPlaceId, lastSelectPlace, lastPageProduceDate;
    private int lastPageItemId;//上个页面返回的产品id
    /**
     * This order header is passed to the edit and place pages. Its bhKey is overwritten with the
     * chosen line's key before each launch.
     */
    private WmsVo.Order order;

    /**
     * These three lists run in parallel: one index gives the line, its dialog label and its
     * position in list. initScanList replaces all three together.
     */
    private List<WmsVo.Goods> scanObjectList;
    private List<String> scanStrList;
    private List<Integer> scanIntList;

    /**
     * Compared in scan against the literal mode strings "定位物料", "勾选物料", "进入数量页" and "进入数量页连扫".
     */
    private String scanAndSetQty;//扫码后的处理方式

    /**
     * Starts this screen. getTitleStr reads "title" back, and the other extras are left to the
     * base class.
     */
    public static void action(String title, int type, int billType, DistributionVo.Config config, Context context) {
        Intent intent = new Intent(context, DistributionEntryThAct.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("billType", billType);
        intent.putExtra("config", config);
        context.startActivity(intent);
    }

    @Override
    protected void initParam() {
        super.initParam();
        wqPlaceQtyManager = config.getWqPlaceQtyManager();
        WqAreaQtyManager = config.getConfig("WqAreaQtyManager");
        wmsDateFirstInFirstOut = config.getConfig("wmsDateFirstInFirstOut");
        scanAndSetQty = config.getScanAndSetQty(getType());
    }

    @Override
    protected void setCurrentStockArea(WmsStockVo.StockArea item) {
        super.setCurrentStockArea(item);
        order = new WmsVo.Order();
        order.setFbhKey("");
        order.setFStockAreaID(currentStockArea.getFAreaID());
        order.setFTrantype(getBillType());
        order.setFStatusValue(1);
        order.setTh(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etSearch.setHint("按产品名称/条码/拼音码搜索");
        initCountView();
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                search(text.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });


        // A row tap highlights the row and opens the edit flow without scan text, so no scan tone
        // is played.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                final WmsVo.Goods item = listAdapter.getData().get(i);
                listAdapter.setSelect(i);
                actionEntryEdit(item, null);
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                final WmsVo.Goods item = listAdapter.getData().get(i);

                switch (view.getId()) {
                    case R.id.iv_img://查看大图
                        LargerImageActivity.action(item.getFImageUrl(), mActivity);
                        break;
                    // Ticking a line with status above zero asks for confirmation and then posts
                    // "-1" to undo it. An unticked line is posted with its full order quantity. In
                    // both cases the row is replaced by the server's answer.
                    case R.id.iv_select://勾选
                        if (item.getFStatus() > 0) {
                            ViewHelper.showConfirmDialog("已勾选，是否取消？", mActivity, new ViewHelper.SimpleConfirmListener() {
                                @Override
                                public void confirm(TextView textView) {
                                    submitQty(item, i, "-1", true, false);
                                }
                            });
                        } else {
                            submitQty(item, i, getCompleteQty(item), true, false);
                        }
                        break;
                }
            }
        });
    }

    /**
     * A tick always submits the whole ordered quantity, as the string from the line.
     */
    private String getCompleteQty(WmsVo.Goods item) {
        return item.getFOrderQtyV();
    }

    /**
     * Enables submit only when list2String gives a non-empty string from the bhKeys of lines whose
     * status is above 0. The same rule decides which keys onClick submits.
     */
    private void setSubmitEnable() {
        String selectBhKey = ListUtils.list2String(list, new ListUtils.CallBack<WmsVo.Goods>() {
            @Override
            public Object getValue(WmsVo.Goods item) {
                if (item.getFStatus() > 0) {
                    return item.getFBhKey();
                }
                return null;
            }
        });
        tv_submit.setEnabled(!TextUtils.isEmpty(selectBhKey));
    }

    @Override
    protected String getTypeStr() {
        return getTitleStr().toString();
    }

    @Override
    protected void initPageData() {
        setUserConfig();
        OkHttpHelper.request(Api.bhyhDetail(true, "", "", order.getFTrantype(), getType(), 0, currentStockArea.getFAreaID(), "0", 0, "", "", 0)
                , new NetCallBack<ResponseVo<List<WmsVo.Goods>>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<List<WmsVo.Goods>> model) {
                        range = 0;//初始化 全部
                        list = model.getData();
                        initData(list);
                        initCount();
                        listAdapter.addFootEmpty(mActivity);
                    }
                });
    }

    /**
     * Finds the returned line whose FInterID matches the item and writes it into adapter row i. If
     * several returned lines match, the last one wins, and if none match the row is left as it
     * was. The counts are always rebuilt from list afterwards.
     */
    protected void refreshItem(List<WmsVo.Goods> data, WmsVo.Goods item, int i) {
        for (int j = 0; j < data.size(); j++) {
            WmsVo.Goods goods = data.get(j);
            if (goods.getFInterID() == item.getFInterID()) {
                //刷新list
                listAdapter.getData().set(i, goods);
                listAdapter.setSelect(i);
            }
        }

        //刷新数量
        initCount();
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String content) {
                scan(content);
            }
        };
    }

    //0代表"全部"，1代表"已完成"，2代表"未完成"，3代表"异常"
    private void filterList(int tabPosition) {
        if (list == null) {
            return;
        }
        String keyword = etSearch.getTrimmedString();
        List<WmsVo.Goods> filteredList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            WmsVo.Goods item = list.get(i);
            if (TextUtils.isEmpty(keyword)) {
                if (tabPosition == 1) {//已完成
                    if (item.getFStatus() == 2) {
                        filteredList.add(item);
                    }
                } else if (tabPosition == 2) {//未完成
                    if (item.getFStatus() == 0) {
                        filteredList.add(item);
                    }
                } else if (tabPosition == 3) {//异常
                    if (item.getFStatus() == 1) {
                        filteredList.add(item);
                    }
                } else {//全部
                    filteredList.add(item);
                }
            } else if (item.contains(keyword) || item.getFName().contains(keyword) || item.getFQuickNum().contains(keyword)) {
                if (tabPosition == 1) {//已完成
                    if (item.getFStatus() == 2) {
                        filteredList.add(item);
                    }
                } else if (tabPosition == 2) {//未完成
                    if (item.getFStatus() == 0) {
                        filteredList.add(item);
                    }
                } else if (tabPosition == 3) {//异常
                    if (item.getFStatus() == 1) {
                        filteredList.add(item);
                    }
                } else {//全部
                    filteredList.add(item);
                }
            }
        }
        initData(filteredList);
    }


    @Override
    protected void search(String keyword) {
        filterList(range);
    }

    @Override
    protected int isShowMoreText() {
        setShowMoreText("扫描");
        return 1;
    }

    @Override
    protected BaseSelectAdapter<WmsVo.Goods> initAdapter() {
        return new DistributionEntryAdapter(getType(), false, wqPlaceQtyManager, wmsDateFirstInFirstOut, 1, getBillType(), mActivity, new DistributionEntryAdapter.ClickGoodsStockQty() {
            @Override
            public void clickGoodsStockQty(WmsGoodsStockVo.Qty qty, WmsVo.Goods item) {
                order.setFbhKey(item.getFBhKey());
                order.setFStockAreaID(currentStockArea.getFAreaID());
                DistributionEntryEditThAct.action(getType(), qty.getFPlaceId(), qty.getFPlace(), qty.getFProduceDate(), qty.getFRowKey(), item.getFItemId(), item.getFInterID(), item.getFProduceDateMan(), order, list, config, null, FQtyType, mActivity, 1001);
            }
        }) {
            @Override
            protected void convert(BaseMyViewHolder helper, WmsVo.Goods item) {
                // Relabels the order quantity as a return. Bill type 1214 also relabels the second
                // quantity title.
                super.convert(helper, item);
                helper.setText(R.id.tv_amount_order_title, "退货：");

                TextView tvAmountDistribution2Title = helper.getView(R.id.tv_amount_distribution_rk_title);
                if (getBillType() == 1214) {
                    tvAmountDistribution2Title.setText("出库：");
                }
            }
        };
    }

    /**
     * Tabs show text only, since an icon id of 0 means no icon.
     */
    private CustomTabEntity getTab(final String title) {
        return new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return title;
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
    }

    /**
     * Labels are set here without counts until initCount runs. A tab selection stores range before
     * filtering, so later searches keep the tab.
     */
    private void initCountView() {
        tlCount.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                range = position;
                filterList(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>();
        tabEntityList.add(getTab("全部"));
        tabEntityList.add(getTab("已完成"));
        tabEntityList.add(getTab("未完成"));
        tabEntityList.add(getTab("异常"));
        tlCount.setTabData(tabEntityList);

    }

    /**
     * The completed count uses status above 0, so abnormal lines count too, and unfinished is
     * total minus completed. For statuses [0,1,2,2] the tabs read all 4, completed 3, unfinished 1
     * and abnormal 1. The completed tab still lists only the two status-2 lines. list must already
     * be loaded.
     */
    protected void initCount() {
        int totalSize = list.size();
        int completeSize = 0;
        int abnormalSize = 0;
        for (int i = 0; i < list.size(); i++) {
            WmsVo.Goods item = list.get(i);
            if (item.getFStatus() > 0) {
                completeSize++;
            }
            if (item.getFStatus() == 1) {
                abnormalSize++;
            }
        }

        //0代表"全部"，1代表"已完成"，2代表"未完成"，3代表"异常"
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(getTab("全部" + totalSize));
        tabs.add(getTab("已完成" + completeSize));
        tabs.add(getTab("未完成" + (totalSize - completeSize)));
        tabs.add(getTab("异常" + abnormalSize));
        tlCount.setCurrentTab(range);
        tlCount.setTabData(tabs);

        // Every recount also refreshes the submit button, because ticks change status.
        setSubmitEnable();
    }


    @Override
    protected CharSequence getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    @OnClick({R.id.tv_top_more, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_top_more://点击扫描
                MipcaActivityCapture.action(mActivity, 1222);
                break;
            case R.id.tv_submit:

                final String bhKeys = ListUtils.list2String(list, new ListUtils.CallBack<WmsVo.Goods>() {
                    @Override
                    public Object getValue(WmsVo.Goods item) {
                        if (item.getFStatus() > 0) {
                            return item.getFBhKey();
                        }
                        return null;
                    }
                });

                ViewHelper.showConfirmDialog("是否提交？", mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView textView) {
                        OkHttpHelper.requestPost(Api.thsubmit(), Api.thsubmit(currentStockArea.getFAreaID(), getBillType(), bhKeys),
                                new NetCallBack<ResponseVo>(mActivity) {
                                    @Override
                                    public void doSuccess(ResponseVo model) {
                                        toastSuccess("提交成功");
                                        initPage();
                                    }
                                });
                    }
                });

                break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);

        switch (requestCode) {
            case 1001://进入明细数量页

                if (data != null) {
                    lastSelectPlaceId = data.getStringExtra("placeId");
                    lastSelectPlace = data.getStringExtra("placeName");
                    lastPageProduceDate = data.getStringExtra("produceDate");
                    lastPageItemId = data.getIntExtra("itemId", lastPageItemId);
                }

                if (data != null && data.getIntExtra("initPage", 0) == 1) {
                    initPage();
                } else {
                    if (listAdapter.getCurrentSelectPosition() < 0 || listAdapter.getCurrentSelectPosition() >= listAdapter.getData().size()) {
                        return;
                    } else {
                        WmsVo.Goods item = listAdapter.getData().get(listAdapter.getCurrentSelectPosition());
                        refreshItem((List<WmsVo.Goods>) data.getSerializableExtra("submitedList"), item, listAdapter.getCurrentSelectPosition());
                    }
                }
                break;

            case 1222://扫码返回
                scan(data.getStringExtra("value"));
                break;
        }

    }


    /**
     * Collects every matching line and also a subset of matches whose status is not 2. The
     * unfinished subset is preferred, and all matches are used only when every match is completed.
     * For example, matches at index 1 with status 2 and index 4 with status 0 leave only index 4.
     * Indexes are positions in list. When nothing matches it returns false and leaves the scan
     * fields unchanged.
     */
    private boolean initScanList(String value) {
        List<WmsVo.Goods> objectList = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        List<Integer> intList = new ArrayList<>();

        List<WmsVo.Goods> unfinishedObjectList = new ArrayList<>();
        List<String> unfinishedStringList = new ArrayList<>();
        List<Integer> unfinishedIntList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            WmsVo.Goods item = list.get(i);

            if (WqAreaQtyManager == 1 && value.contains("_")) {
                if (item.getFPlaceBarCode().equals(value)) {
                    objectList.add(item);
                    stringList.add(item.getFName() + "\n" + item.getFBillNo());
                    intList.add(i);

                    if (item.getFStatus() != 2) {
                        unfinishedObjectList.add(item);
                        unfinishedStringList.add(item.getFName() + "\n" + item.getFBillNo());
                        unfinishedIntList.add(i);
                    }
                }
            } else {
                if (item.contains(value)) {
                    objectList.add(item);
                    stringList.add(item.getFName() + "\n" + item.getFBillNo());
                    intList.add(i);

                    if (item.getFStatus() != 2) {
                        unfinishedObjectList.add(item);
                        unfinishedStringList.add(item.getFName() + "\n" + item.getFBillNo());
                        unfinishedIntList.add(i);
                    }
                }
            }
        }

        if (stringList.size() > 0) {
            if (unfinishedStringList.size() > 0) {
                scanStrList = unfinishedStringList;
                scanIntList = unfinishedIntList;
                scanObjectList = unfinishedObjectList;
            } else {
                scanStrList = stringList;
                scanIntList = intList;
                scanObjectList = objectList;
            }
            return true;
        }

        return false;
    }


    /**
     * "定位物料" only highlights the first candidate. Every other mode first requires order status 1.
     * "勾选物料" without place management ticks the first status-0 line that matches through
     * item.contains. Lines with status 1 or 2 count as already submitted. The menu modes, or place
     * management, let the user pick a candidate. Any other mode just highlights the first
     * candidate.
     */
    protected void scan(final String value) {
        if (initScanList(value)) {
            if ("定位物料".equals(scanAndSetQty)) {
                SoundUtils.playRightTips1();
                listAdapter.setSelect(scanIntList.get(0));
            } else {
                if (order.getFStatusValue() != 1) {
                    toastFail("单据状态不是" + getTypeStr() + "中");
                    SoundUtils.playErrorTips();
                    listAdapter.setSelect(scanIntList.get(0));
                    return;
                }
                if ("勾选物料".equals(scanAndSetQty) && wqPlaceQtyManager == 0) {
                    boolean isSubmitted = false;
                    for (int i = 0; i < list.size(); i++) {
                        final WmsVo.Goods item = list.get(i);

                        if (item.contains(value)) {
                            if (item.getFStatus() == 0) {
                                // If the tab or search has hidden the line, the filter is reset to
                                // all with an empty search. That gives the line an adapter
                                // position before submitQty uses it.
                                int position = listAdapter.getData().indexOf(item);
                                if (position < 0) {
                                    range = 0;
                                    etSearch.setText("");
                                    initData(list);
                                    position = listAdapter.getData().indexOf(item);
                                }
                                submitQty(item, position, getCompleteQty(item), true, true);
                                return;
                            } else {
                                isSubmitted = true;
                            }
                        }
                    }

                    SoundUtils.playErrorTips();
                    if (isSubmitted) {
                        toastFail("该条码" + value + "已提交");
                    } else {
                        toastFail("订单不存在该条码" + value);
                    }
                } else if ("进入数量页".equals(scanAndSetQty)
                        || "进入数量页连扫".equals(scanAndSetQty)
                        || wqPlaceQtyManager == 1) {
                    // Local copies keep this dialog tied to this scan's candidates, because a
                    // later scan assigns new lists to the fields.
                    final List<Integer> intList = scanIntList;
                    final List<WmsVo.Goods> objectList = scanObjectList;

                    ViewHelper.showMenuDialog(scanStrList, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            listAdapter.setSelect(intList.get(i));
                            // A place-barcode scan is not passed on as scan text, so the edit page
                            // is not asked to match it as a product code.
                            if (WqAreaQtyManager == 1 && value.contains("_")) {
                                SoundUtils.playRightTips();
                                actionEntryEdit(objectList.get(i), null);
                            } else {
                                actionEntryEdit(objectList.get(i), value);
                            }
                        }
                    });
                } else {
                    listAdapter.setSelect(scanIntList.get(0));
                }
            }
        } else {
            SoundUtils.playErrorTips();
            if (WqAreaQtyManager == 1 && value.contains("_")) {
                toastFail("订单不存在该库位" + value);
            } else {
                toastFail("订单不存在该条码" + value);
            }
        }
    }

    /**
     * Once ten lines have status above 0, an unfinished line cannot be opened, while lines that
     * are already ticked still can. A completed line reopens on its last quantity detail.
     * Otherwise, place management with getType() other than 2 goes to place selection and returns
     * early. A line without production-date management uses its last detail, and any other line
     * falls back to place "0", name "0" and an empty date and row key.
     */
    private void actionEntryEdit(final WmsVo.Goods item, final String scanText) {
        int selectCount = 0;
        for (WmsVo.Goods goods : list) {
            if (goods.getFStatus() > 0) {
                selectCount++;
            }
        }
        // Counts every ticked line, whether abnormal or completed, against the limit of ten.
        if (selectCount >= 10 && item.getFStatus() == 0) {
            toastFail("已入库10个单品，请先提交！");
            return;
        }

        order.setFbhKey(item.getFBhKey());
        order.setFStockAreaID(currentStockArea.getFAreaID());

        String placeId, placeName, produceDate, rowKey;
        if (item.getFStatus() == 2 && item.getFQtyDetailList() != null && item.getFQtyDetailList().size() > 0) {
            WmsGoodsStockVo.Qty qty = item.getFQtyDetailList().get(item.getFQtyDetailList().size() - 1);
            placeId = qty.getFPlaceId();
            placeName = qty.getFPlace();
            produceDate = qty.getFProduceDate();
            rowKey = qty.getFRowKey();
        } else {
            //启用库位数量管理时进入库位选择页
            if (wqPlaceQtyManager == 1 && getType() != 2) {
                if (!TextUtils.isEmpty(scanText)) {
                    SoundUtils.playRightTips();
                }
                WmsGoodsStockAreaPlaceAct.action(scanText, lastSelectPlaceId, lastSelectPlace, lastPageProduceDate, lastPageItemId,
                        getType(), FQtyType, item, list, order, config, false, mActivity, 1001);
                return;
            } else if (item.getFProduceDateMan() == 0 && item.getFQtyDetailList() != null && item.getFQtyDetailList().size() > 0) {//系统不启用生产日期且有库存明细时取最后一条
                WmsGoodsStockVo.Qty qty = item.getFQtyDetailList().get(item.getFQtyDetailList().size() - 1);
                placeId = qty.getFPlaceId();
                placeName = qty.getFPlace();
                produceDate = qty.getFProduceDate();
                rowKey = qty.getFRowKey();
            } else {
                placeId = "0";
                placeName = "0";
                produceDate = "";
                rowKey = "";
            }
        }

        DistributionEntryEditThAct.action(getType(),
                placeId,
                placeName,
                produceDate, rowKey,
                item.getFItemId(),
                item.getFInterID(),
                item.getFProduceDateMan(),
                order,
                list, config,
                scanText,
                FQtyType, mActivity,
                1001);

    }


    /**
     * Submits with place "0" and an empty production date, as used by ticking.
     */
    protected void submitQty(final WmsVo.Goods item, final int position, final String FQty, final boolean showLoading, final boolean isScan) {
        submitQty(item, position, FQty, showLoading, isScan, "0", "");
    }


    /**
     * @param item       商品
     * @param position   商品位置
     * @param FQty       数量
     * @param showLoading 是否加载进度dialog
     * @param isScan     是否扫描进入
     * @param placeId    仓位id
     * @param produceDate 生产日期
     */
    protected void submitQty(final WmsVo.Goods item, final int position, final String FQty, final boolean showLoading, final boolean isScan, String placeId, String produceDate) {
        // Sends the quantity with the order's area-or-stock id and the line's bhKey. On success, a
        // scan-driven submit plays the confirm tone and selects the row. refreshItem then puts the
        // returned line at the adapter position and rebuilds the counts.
        OkHttpHelper.request(Api.handleDeliveryBillEntry(item.getFInterID(), order.getFTrantype(), getType(),
                item.getFItemId(), FQty, order.getFStockAreaIDOrStockId(), item.getFBhKey(), placeId, produceDate, ""),
                new NetCallBack<ResponseVo<List<WmsVo.Goods>>>(showLoading, mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<List<WmsVo.Goods>> model) {
                        if (isScan) {
                            SoundUtils.playRightTips1();
                            listAdapter.setSelect(position);
                        }
                        refreshItem(model.getData(), item, position);
                    }
                });
    }


    @Override
    protected int getContentView() {
        return R.layout.act_distribution_bill_entry_1;
    }

    /**
     * Shows one checkbox for continuous scanning. A change is saved to ConfigModel at once and
     * closes the dialog.
     */
    private void setting() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        builder.setTitle("设置");

        final String[] option = {"连续扫码"};
        final boolean[] selectedOption = {ConfigModel.isScanContinueForWms()};
        builder.setMultiChoiceItems(option, selectedOption, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                selectedOption[which] = isChecked;
                ConfigModel.setScanContinueForWms(isChecked);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
