/*
 * Builds an editable form screen for one archive record (customer, goods, colleague and other
 * kinds chosen by the "type" extra), whose rows are field definitions loaded from the server, and
 * saves them back. onCreate reads the launch extras, sets up the title bar, and fetches the rows
 * and the stored map coordinates. The fetched rows feed both the live list shown by
 * AddCustomerAdapter and a blanked template that clearData uses to reset the form for another new
 * record. Picker screens report their choices back through onActResultOK or EventBus events, and
 * both write into addCustomerDatas by row index. Saving first checks required rows, then posts the
 * rows as JSON, saves the GPS point, and either shows an edit toast or resets the form.
 */
package com.belralia.oms.ui.data;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.belralia.oms.R;
import com.belralia.oms.adapter.AddCustomerAdapter;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.bean.AddCustomerBean;
import com.belralia.oms.bean.ClassificationChangeBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanAct;
import com.belralia.oms.ui.szx.module.files.DataAct;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.FilesMultiAct;
import com.belralia.oms.ui.szx.module.files.Goods.PriceAct;
import com.belralia.oms.ui.szx.module.files.Goods.vo.PriceVo;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.files.vo.FilesMultiVo;
import com.belralia.oms.ui.szx.module.files.vo.MapVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.EventBusUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.time.selector.DataTime;
import com.smart.library.gson.GsonNullStringToEmptyAdapterFactory;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.KeyboardUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddCustomerListActivity extends ScanAct {

    private TextView llAdd;
    private TextView llSave;
    private ListView lvAdd;
    private UserBean userBean;
    /**
     * Live rows shown by the adapter; it stays null until the edit-item request succeeds, so
     * handlers that index into it assume the list has loaded.
     */
    private List<AddCustomerBean.AddCustomerData> addCustomerDatas;
    /**
     * Blank template parsed a second time from the same response, so its objects are separate from
     * the live rows; every field except FParentID is emptied and prices are zeroed.
     */
    private List<AddCustomerBean.AddCustomerData> addCustomerDatasCopy;
    private AddCustomerAdapter addCustomerAdapter;
    private EmptyLayout emptyLayout;


    private LayoutInflater inflater;
    private String isEdit;
    private String isNew;
    /**
     * showEdit and showNew hold 1 to show and 0 to hide the title bar's save and add buttons;
     * initTopView1 sets them.
     */
    private int showEdit;
    private int showNew;
    // 位置
    private int position;
    private String url;
    private String type;
    private String itemId;
    private String groupId;
    private String action;
    private String goodName;
    private String copyId;
    /**
     * Pack size taken from the FAuxExchange row when the price row is opened; it starts at "1"
     * until such a row is found.
     */
    private String packey = "1";
    private String unit;
    private String hasGps;
    private String titleStr;
    private boolean isSavedClose;

    /**
     * Save-button visibility flag copied from the GPS response in onCreate.
     */
    public int isShowSave;

    int addressPosition = -1;

    /**
     * Map coordinates of the record; 0 for both counts as unchanged, and addOrder only sends a GPS
     * update when either one is non-zero.
     */
    public double fx;
    public double fy;


    @Override
    protected int getContentView() {
        return R.layout.ac_add_customer_list;
    }

    @Override
    protected void initTopView() {

    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        // Scanned barcodes go only to the first row named FBarCode, and only if that row is
        // editable; the loop stops at that row either way, so a read-only barcode row ignores
        // scans.
        return new ScanUtils.CallBack() {
            @Override
            public void success(String barCode) {
                for (int i = 0; i < addCustomerAdapter.getmList().size(); i++) {
                    AddCustomerBean.AddCustomerData addCustomerData = addCustomerAdapter.getmList().get(i);
                    if ("FBarCode".equals(addCustomerData.getFName())) {
                        if ("1".equals(addCustomerData.getFEditable())) {
                            addCustomerAdapter.updataView(i, barCode, lvAdd);
                        }
                        break;
                    }
                }
            }
        };
    }

    /**
     * The extras must contain type and itemId as integer strings and isNew, isEdit and action as
     * non-null strings, because later code parses or calls equals on them directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 保存后是否关闭当前页面
        isSavedClose = getIntent().getExtras().getBoolean("isSavedClose", false);

        titleStr = getIntent().getExtras().getString("titleStr");
        type = getIntent().getExtras().getString("type");
        itemId = getIntent().getExtras().getString("itemId");
        groupId = getIntent().getExtras().getString("groupId");
        action = getIntent().getExtras().getString("action");
        goodName = getIntent().getExtras().getString("goodName");
        copyId = getIntent().getExtras().getString("copyId");
        isEdit = getIntent().getExtras().getString("isEdit");
        position = getIntent().getExtras().getInt("position");
        isNew = getIntent().getExtras().getString("isNew");
        hasGps = getIntent().getExtras().getString("hasGps");
        initTopView1();
        initView();

        // Runs after initView, so in copy mode (action "3") itemId has already been set to "0" and
        // the coordinates are fetched for id 0.
        OkHttpHelper.request(Api.getGps(Integer.parseInt(itemId), Integer.parseInt(type)), new NetCallBack<ResponseVo<MapVo>>() {
            @Override
            public void doSuccess(ResponseVo<MapVo> mapVoResponseVo) {
                isShowSave = mapVoResponseVo.getData().getFSaveVisible();
                fx = mapVoResponseVo.getData().getFX();
                fy = mapVoResponseVo.getData().getFY();
            }
        });
    }

    /**
     * Opens the screen to edit an existing record: for example type 4 and itemId 25 give type "4",
     * itemId "25", groupId "0", copyId "0", action "2", isEdit "1", isNew "0" and hasGps "0", with
     * name as the title.
     */
    public static void actionEdit(int type, int itemId, String name, Context mActivity) {
        goActivity(mActivity, "" + type, name, "" + itemId, "0", "0", "2", "", 0, "1", "0", "0");
    }


    /**
     * Puts every launch parameter into a Bundle under the keys onCreate reads back; isSavedClose
     * is left out, so it defaults to false.
     */
    public static void goActivity(Context mActivity, String type, String titleStr, String itemId,
                                  String groupId, String copyId, String action, String goodName,
                                  int position, String isEdit, String isNew, String hasGps) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("titleStr", titleStr);
        bundle.putString("type", type);
        bundle.putString("itemId", itemId);
        bundle.putString("groupId", groupId);
        bundle.putString("copyId", copyId);
        bundle.putString("action", action);
        bundle.putString("goodName", goodName);
        bundle.putString("isEdit", isEdit);
        bundle.putString("isNew", isNew);
        bundle.putString("hasGps", hasGps);
        IntentUtil.mStartActivityWithBundle(mActivity, AddCustomerListActivity.class, bundle);
    }

    /**
     * Variant without a title, so initTopView1 picks the title from type; it passes isSavedClose
     * false.
     */
    public static void goActivity(Context mActivity, String type, String itemId,
                                  String groupId, String copyId, String action, String goodName,
                                  int position, String isEdit, String isNew, String hasGps) {
        goActivity(mActivity, type, itemId, groupId, copyId, action, goodName, position, isEdit, isNew, hasGps, false);
    }

    /**
     * Variant without a title that also carries isSavedClose, which makes addOrder finish the
     * screen after a successful save.
     */
    public static void goActivity(Context mActivity, String type, String itemId,
                                  String groupId, String copyId, String action, String goodName,
                                  int position, String isEdit, String isNew, String hasGps, boolean isSavedClose) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("type", type);
        bundle.putString("itemId", itemId);
        bundle.putString("groupId", groupId);
        bundle.putString("copyId", copyId);
        bundle.putString("action", action);
        bundle.putString("goodName", goodName);
        bundle.putString("isEdit", isEdit);
        bundle.putString("isNew", isNew);
        bundle.putString("hasGps", hasGps);
        bundle.putBoolean("isSavedClose", isSavedClose);
        IntentUtil.mStartActivityWithBundle(mActivity, AddCustomerListActivity.class, bundle);
    }

    /**
     * Works out the title bar buttons and title from isNew, action, itemId and type; clearData
     * calls it again after setting itemId to "0" and action to "1", so after a reset the add
     * button's visibility depends on isNew.
     */
    private void initTopView1() {//"1" 显示 "0" 隐藏
        // The add button shows only when isNew is "1" and the screen is not in edit mode (action
        // "2").
        if (isNew.equals("1") && !"2".equals(action)) {
            showNew = 1;
        } else {
            showNew = 0;
        }


        // For a new record (itemId "0") the save button follows isNew; for a positive id it
        // follows isEdit; a negative id leaves showEdit as it was.
        if (itemId.equals("0")) {
            if (isNew.equals("1")) {
                showEdit = 1;
            } else {
                showEdit = 0;
            }
        } else {
            if (Integer.parseInt(itemId) > 0) {
                if (isEdit.equals("1")) {
                    showEdit = 1;
                } else {
                    showEdit = 0;
                }
            }
        }
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, showNew, showEdit);

        TopUtil.setRightImage(this, getResources().getString(R.string.data_customer_new_add));
        TopUtil.setRightText(this, getResources().getString(R.string.data_customer_save));
        // Without a given title, the text comes from type ("1", "2", "10", "4" or "18"); any other
        // type leaves the center text unset.
        if (TextUtils.isEmpty(titleStr)) {
            if (type.equals("1")) {
                TopUtil.setCenterText(this, getResources().getString(R.string.data_customer_classification_title));
            } else if (type.equals("2")) {
                TopUtil.setCenterText(this, getResources().getString(R.string.data_ydhid_classification_title));
            } else if (type.equals("10")) {
                TopUtil.setCenterText(this, getResources().getString(R.string.data_colleague_classification_title));
            } else if (type.equals("4")) {
                TopUtil.setCenterText(this, getResources().getString(R.string.data_ydhid_goods_title));
            }else if(type.equals("18")){
                TopUtil.setCenterText(this,getResources().getString(R.string.data_ydhid_archives_title));
            }
        } else {
            // With a given title, actions "1" (new) and "3" (copy) add the "新增" prefix; any other
            // action adds "修改".
            if ("1".equals(action) || "3".equals(action)) {
                TopUtil.setCenterText(this, "新增" + titleStr);
            } else {
                TopUtil.setCenterText(this, "修改" + titleStr);
            }
        }
    }

    /**
     * Registers this activity on the default EventBus, which onDestroy undoes, then starts loading
     * the rows before the list, footer and click handlers are set up.
     */
    private void initView() {
        inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);
        llAdd = (TextView) findViewById(R.id.iv_top_more);
        llSave = (TextView) findViewById(R.id.tv_top_more);
        llSave.setOnClickListener(this);
        llAdd.setOnClickListener(this);
        lvAdd = (ListView) findViewById(R.id.lv_add_customer_list);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_add_customer_list);
        emptyLayout.setVisibility(View.VISIBLE);
        // The request uses itemId as passed in, so a copy loads the source record's values; itemId
        // is set to "0" only afterwards, so the save creates a new record.
        getEditItem1();
        if (action.equals("3")) {
            // 复制
            itemId = "0";
        }
        lvAdd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Clicks on the footer view land past the end of the rows and are ignored here.
                if (position >= addCustomerDatas.size()) {
                    return;
                }
                final AddCustomerBean.AddCustomerData addCustomerData = addCustomerDatas.get(position);
                // Only rows whose FEditable is "1" open a picker; the row index travels to the
                // picker and comes back so the result can be written into the same row.
                if (addCustomerData.getFEditable().equals("1")) {
                    Bundle bundle = new Bundle();
                    // The four label rows open a multi-select screen with request code 102,
                    // preselected from the row's current label id list.
                    if ("FOrgaLabel3".equals(addCustomerData.getFName())) {
                        FilesMultiAct.action("FOLabel3ID", "选择" + addCustomerData.getFCaption(), addCustomerData.getFlabelIdList(), position, mActivity, 102);
                    } else if ("FOrgaLabel4".equals(addCustomerData.getFName())) {
                        FilesMultiAct.action("FOLabel4ID", "选择" + addCustomerData.getFCaption(), addCustomerData.getFlabelIdList(), position, mActivity, 102);
                    } else if ("FGoodsLabel3".equals(addCustomerData.getFName())) {
                        FilesMultiAct.action("FGLabel3ID", "选择" + addCustomerData.getFCaption(), addCustomerData.getFlabelIdList(), position, mActivity, 102);
                    } else if ("FGoodsLabel4".equals(addCustomerData.getFName())) {
                        FilesMultiAct.action("FGLabel4ID", "选择" + addCustomerData.getFCaption(), addCustomerData.getFlabelIdList(), position, mActivity, 102);
                    } else if (addCustomerData.getFItemClassID().equals("0")) {
                        if (addCustomerData.getFSelectText().size() != 0) {
                            bundle.putSerializable("values", (Serializable) addCustomerData.getFSelectText());
                            bundle.putString("title", addCustomerData.getFCaption());
                            bundle.putInt("postion", position);
                            IntentUtil.mStartActivityWithBundle(AddCustomerListActivity.this, ToastValueActivity.class, bundle);
                        } else {
                            if (addCustomerData.getFDataType().equals("datetime")) {
                                KeyboardUtil.hideKeyboard(AddCustomerListActivity.this);
                                DataTime dataTime = new DataTime(inflater, AddCustomerListActivity.this, addCustomerData.getFText(), position, AddCustomerListActivity.this);
                                dataTime.showPopwindow(dataTime.getDataPick());
                            }
                        }
                    } else if (addCustomerData.getFItemClassID().equals("-1")) { //选择分类
                        selectClassificationActivity.action(type, position, mActivity);
                    } else if (addCustomerData.getFItemClassID().equals("-2")) { //选择价格
                        // Before opening the price screen, scans all rows for the goods name, pack
                        // size, aux unit, unit name and whether FUseAuxPrice is "1"; a later
                        // matching row overwrites an earlier one.
                        int size = addCustomerDatas.size();
                        String auxUnit = "";
                        String unitName = "";
                        int FUseAuxPrice = 0;
                        for (int k = 0; k < size; k++) {

                            if (addCustomerDatas.get(k).getFName().equals("FName")) {
                                goodName = addCustomerDatas.get(k).getFText();
                            }
                            if (addCustomerDatas.get(k).getFName().equals("FAuxExchange")) {
                                packey = addCustomerDatas.get(k).getFText();
                            }
                            if (addCustomerDatas.get(k).getFName().equals("FUseAuxPrice") && addCustomerDatas.get(k).getFValue().equals("1")) {
                                FUseAuxPrice += 1;
                            }
                            if (addCustomerDatas.get(k).getFName().equals("FAuxUnit")) {
                                auxUnit = addCustomerDatas.get(k).getFText();
                            }

                            if (addCustomerDatas.get(k).getFName().equals("FUnitName")) {
                                unitName = addCustomerDatas.get(k).getFText();
                            }
                        }
                        // 选择计量单位报价
                        if (FUseAuxPrice != 0) {
                            unit = auxUnit;
                        } else {
                            unit = unitName;
                        }
                        // Parses itemId as an int, so it must be numeric here; request code 2 goes
                        // to the price screen.
                        PriceAct.action(goodName, Integer.parseInt(itemId), position, addCustomerData.getFPriceList(), 2, AddCustomerListActivity.this);
                    } else {     //打开文件
                        // Any other FItemClassID is taken as an archive class id and must parse as
                        // an int; the picker returns through request code 100 with the row index
                        // as its flag.
                        FilesAct.action(Integer.parseInt(addCustomerData.getFItemClassID()), -1, position, AddCustomerListActivity.this, 100);
                    }
                }
            }
        });


        // The footer holds two links whose visibility depends on the record: one opens related
        // data, the other opens ordering setup.
        View footView = View.inflate(this, R.layout.foot_add_customer, null);
        lvAdd.addFooterView(footView);
        tvOpenFiles = (TextView) footView.findViewById(R.id.tv_open_files);
        tvSetting = (TextView) footView.findViewById(R.id.tv_add_customer_open_belralia_orders);
        tvOpenFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the value of the first FName row as the name; if there is no such row, an
                // empty name is sent.
                String name = "";
                for (int i = 0; i < addCustomerDatas.size(); i++) {
                    AddCustomerBean.AddCustomerData addCustomerData = addCustomerDatas.get(i);
                    if ("FName".equals(addCustomerData.getFName())) {
                        name = addCustomerData.getFValue();
                        break;
                    }
                }
                DataAct.action(Integer.parseInt(type), Integer.parseInt(itemId), name, mActivity);
            }
        });

        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The ordering setup screen receives the current itemId under the key "orgaid".
                bundle.putString("orgaid", itemId);
                IntentUtil.mStartActivityWithBundle(AddCustomerListActivity.this, OpenGoodsActivity.class, bundle);
            }
        });
        initFoot();

    }


    /**
     * The related-data link shows only when editing an existing record of type 1, 2, 4 or 10; it
     * is hidden for new records (itemId "0").
     */
    private void initFoot() {
        if (!"0".equals(itemId)) {//新增时不显示，只修改时才显示
            if ("1".equals(type) || "2".equals(type) || "4".equals(type) || "10".equals(type)) {
                tvOpenFiles.setVisibility(View.VISIBLE);
            } else {
                tvOpenFiles.setVisibility(View.GONE);
            }
        } else {
            tvOpenFiles.setVisibility(View.GONE);
        }
        GetGrantSetYdh();
    }


    /**
     * Writes results from the picker screens back into the row they were opened for, then
     * refreshes the adapter.
     */
    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        switch (requestCode) {
            case 100:
                // Request 100 (archive picker): the chosen item's name becomes the row text and
                // its numeric id becomes the value; the row index comes back under "flag".
                BaseFilesVo baseFilesVo = (BaseFilesVo) data.getSerializableExtra("object");
                int rowIndex = data.getIntExtra("flag", 0);

                AddCustomerBean.AddCustomerData addCustomerData = addCustomerDatas.get(rowIndex);
                addCustomerData.setFText(baseFilesVo.getFName());
                addCustomerData.setFValue("" + baseFilesVo.getFItemID());
                addCustomerAdapter.notifyDataSetChanged();
                break;

            case 101:

                // Request 101 (address): the address is stored as both text and value, and the
                // coordinates default to 0 when the extras are missing.
                int position = data.getIntExtra("position", 0);
                String address = data.getStringExtra("address");

                AddCustomerBean.AddCustomerData addressData = addCustomerDatas.get(position);
                addressData.setFText(address);
                addressData.setFValue(address);
                fx = data.getDoubleExtra("fx", 0);
                fy = data.getDoubleExtra("fy", 0);
                addCustomerAdapter.notifyDataSetChanged();
                break;
            case 102:
                // Request 102 (labels): an out-of-range row index returns without changes.
                int lastPagePosition = data.getIntExtra("lastPagePosition", -1);
                if (lastPagePosition < 0)
                    return;
                if (lastPagePosition >= addCustomerDatas.size())
                    return;

                List<FilesMultiVo.Item> list = (List<FilesMultiVo.Item>) data.getSerializableExtra("list");
                AddCustomerBean.AddCustomerData labelData = addCustomerDatas.get(lastPagePosition);
                //设值
                String names = ListUtils.list2String(list, new ListUtils.CallBack<FilesMultiVo.Item>() {
                    @Override
                    public Object getValue(FilesMultiVo.Item item) {
                        return item.getFName();
                    }
                });
                labelData.setFText(names);
                labelData.setFValue(names);
                List<Integer> flabelList = new ArrayList<>();
                for (FilesMultiVo.Item item : list) {
                    int id = item.getFItemId();
                    flabelList.add(id);
                }
                labelData.setFlabelIdList(flabelList);

                addCustomerAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Footer links; they are assigned in initView, so initFoot can only run after that.
     */
    private TextView tvSetting;
    private TextView tvOpenFiles;

    /**
     * Asks the server whether the ordering setup link may be shown; the link becomes visible only
     * when editing an existing record (itemId not "0") of type "1" with action "2" and both
     * success and result equal "1".
     */
    private void GetGrantSetYdh() {
        String url = userBean.getHttpUrl() + DataAPI.getGrantSetYdh(userBean.getYdhid(), userBean.getResult());
        Log.e("开通云订货是否可见", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(SuccessBean response) {
                if (!itemId.equals("0")) {
                    if (type.equals("1")) {
                        if (action.equals("2")) {
                            // A success flag other than "1" shows the server message and leaves
                            // the link's visibility unchanged; errors are only printed.
                            if (response.getSuccess().equals("1")) {
                                if (response.getResult().equals("1")) {
                                    tvSetting.setVisibility(View.VISIBLE);
                                } else {
                                    tvSetting.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtil.showToast(AddCustomerListActivity.this, response.getMessage());
                            }

                        }

                    }
                }


            }
        });
    }

    /**
     * 获取可编辑列表
     */
    private void getEditItem1() {
        // The final argument is 1 only in copy mode (action "3"), so the server can return the
        // source record's values for a copy.
        String url = userBean.getHttpUrl() + DataAPI.getEditItem1(userBean.getYdhid(), userBean.getResult(),
                type, itemId, groupId, !"3".equals(action) ? 0 : 1);
        Log.e("获取可编辑列表", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                // On a network error addCustomerDatas is usually still null, so initData shows the
                // no-data state.
                initData();
            }

            @Override
            public void onResponse(String response) {
                // The adapter factory turns null strings into empty ones, which the equals calls
                // on FText, FValue and FMust in later code depend on.
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(
                        new GsonNullStringToEmptyAdapterFactory<AddCustomerBean>()).create();
                AddCustomerBean bean = gson.fromJson(response, AddCustomerBean.class);
                emptyLayout.setVisibility(View.GONE);
                if (bean.getSuccess().equals("1")) {
                    addCustomerDatas = bean.getResult();
                    // Parsing the response again gives template objects that edits to the live
                    // rows cannot change.
                    addCustomerDatasCopy = gson.fromJson(response, AddCustomerBean.class).getResult();
                    for (int i = 0; i < addCustomerDatasCopy.size(); i++) {
                        AddCustomerBean.AddCustomerData addCustomerData = addCustomerDatasCopy.get(i);
                        // FParentID (the category row) keeps its value in the template, so
                        // resetting the form keeps the chosen category.
                        if ("FParentID".equals(addCustomerData.getFName())) {
                            continue;
                        }
                        addCustomerData.setFText("");
                        addCustomerData.setFValue("");
                        List<PriceVo> fPriceList = addCustomerData.getFPriceList();
                        // Only the first price entry is kept, with its barcode cleared, the
                        // display price set to empty and both numeric prices set to "0".
                        if (fPriceList != null && fPriceList.size() > 0) {
                            PriceVo priceVo = fPriceList.get(0);
                            priceVo.setFBarCode("");
                            List<PriceVo.Data> list = priceVo.getFPriceList();
                            for (int j = 0; j < list.size(); j++) {
                                list.get(j).setFNewPriceC("");
                                list.get(j).setFNewPrice("0");
                                list.get(j).setFOldPrice("0");

                            }
                            fPriceList.clear();
                            fPriceList.add(priceVo);
                        }
                    }
                    initData();
                } else {
                    // A failed success flag shows the message but leaves the empty layout hidden
                    // and the list without an adapter.
                    ToastUtil.showToast(AddCustomerListActivity.this, bean.getMessage());
                }
            }
        });
    }

    /**
     * Shows the rows through a new adapter, or the no-data layout when the list is null or empty.
     */
    private void initData() {
        if (addCustomerDatas == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            if (addCustomerDatas.size() != 0) {
                addCustomerAdapter = new AddCustomerAdapter(addCustomerDatas, this);
                lvAdd.setAdapter(addCustomerAdapter);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Handles picker results sent through EventBus on the main thread; only the first non-null
     * part of the event is applied, checked in the order classification, value, price, map.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getSelectClassification() != null) {
            // A classification result sets the row text to the full group name and the value to
            // the group id.
            addCustomerDatas.get(event.getSelectClassification().getPosition()).setFText(event.getSelectClassification().getFGroupFullname());
            addCustomerDatas.get(event.getSelectClassification().getPosition()).setFValue(event.getSelectClassification().getFGroupID());
            addCustomerAdapter.notifyDataSetChanged();
        } else if (event.getValueData() != null) {
            addCustomerDatas.get(event.getValueData().getPosition()).setFText(event.getValueData().getFValue());
            addCustomerDatas.get(event.getValueData().getPosition()).setFValue(event.getValueData().getFValue());
            addCustomerAdapter.notifyDataSetChanged();
        } else if (event.getFPrice() != null) {
            // A price result replaces the row's price list and rebuilds its display text through
            // initPriceStr.
            AddCustomerBean.AddCustomerData addCustomerData = addCustomerDatas.get(event.getFPrice().getPosition());
            addCustomerData.setFPriceList(event.getFPrice().getPriceData());
            initPriceStr(addCustomerData);
            addCustomerAdapter.notifyDataSetChanged();
        } else if (event.getMap() != null) {
            if (addCustomerDatas.get(event.getMap().getPosition()).getFText().equals("")) {
                if (addressPosition != -1) {
                    addCustomerDatas.get(event.getMap().getPosition()).setFText(event.getMap().getAddress());
                    fx = event.getMap().getFX();
                    fy = event.getMap().getFY();
                    addCustomerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Builds the price row text as the unit followed by every non-zero display price; example:
     * unit "box" with prices "Retail" 12 and "Bulk" 10 gives "box：Retail12,Bulk10；\n", and a price
     * that is empty or 0 is left out.
     */
    private void initPriceStr(AddCustomerBean.AddCustomerData addCustomerData) {
        StringBuilder priceStr = new StringBuilder();
        List<PriceVo> priceVoList = addCustomerData.getFPriceList();
        int length = priceVoList.size();
        for (int j = 0; j < length; j++) {
            PriceVo priceVo = priceVoList.get(j);
            priceStr.append(priceVoList.get(j).getFNewUnit() + "：");
            for (int k = 0; k < priceVo.getFPriceList().size(); k++) {
                PriceVo.Data price = priceVo.getFPriceList().get(k);
                if (!TextUtils.isEmpty(price.getFNewPriceC()) && BigDecimalUtils.string2BigDecimal0(price.getFNewPriceC()).doubleValue() != 0) {
                    if (k == priceVo.getFPriceList().size() - 1) {
                        priceStr.append(price.getFCaption() + price.getFNewPriceC() + "；\n");
                    } else {
                        priceStr.append(price.getFCaption() + price.getFNewPriceC() + ",");
                    }
                }
            }
        }
        // The same summary string is stored as both text and value of the row.
        addCustomerData.setFText(priceStr.toString());
        addCustomerData.setFValue(priceStr.toString());
    }

    /**
     * Stops at the first row marked FMust "1" whose text is empty, shows its caption with "不能为空",
     * and returns false; a list that has not loaded also returns false, so saving does nothing.
     */
    private boolean isMustEdit() {
        if (addCustomerDatas == null) {
            return false;
        }
        for (int i = 0; i < addCustomerDatas.size(); i++) {
            if (addCustomerDatas.get(i).getFMust().equals("1")) {
                if (addCustomerDatas.get(i).getFText().equals("")) {
                    ToastUtil.showToast(this, addCustomerDatas.get(i).getFCaption() + "不能为空");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The add button resets the form to a blank new record and clears copyId.
            case R.id.iv_top_more:
                clearData(2);
                break;
            case R.id.tv_top_more:
                // Save runs only after the required-field check passes.
                if (isMustEdit()) {
                    addOrder();
                }
                break;
        }
    }


    /**
     * Sets text and value without refreshing the adapter, so the caller must redraw if needed;
     * upTimeData does the same but refreshes.
     */
    public void upDateData(int position, String data) {
        addCustomerDatas.get(position).setFText(data);
        addCustomerDatas.get(position).setFValue(data);
    }

    public void upTimeData(int position, String data) {
        addCustomerDatas.get(position).setFText(data);
        addCustomerDatas.get(position).setFValue(data);
        addCustomerAdapter.notifyDataSetChanged();
    }

    /**
     * Changes only the stored value, leaving the displayed text as it is.
     */
    public void upDateValue(int position, String data) {
        addCustomerDatas.get(position).setFValue(data);
    }


    /**
     * Posts all rows as JSON together with itemId, type and copyId; itemId "0" marks a new record.
     */
    public void addOrder() {
        OkHttpHelper.requestPost(Api.saveFiles(), Api.saveFiles(itemId, type,
                GsonUtils.getInstance().toJson(addCustomerDatas), copyId), new NetCallBack<ResponseVo<Integer>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<Integer> vo) {
                //保存gps位置
                if (fx != 0 || fy != 0) {//说明改动过
                    // The returned record id is the one the GPS point is saved to, so a new record
                    // also gets its coordinates; the result of this call is not checked.
                    OkHttpHelper.request(Api.setGps(vo.getData(), fx, fy, "", Integer.parseInt(type)), new NetCallBack<ResponseVo>() {
                        @Override
                        public void doSuccess(ResponseVo vo) {
                        }
                    });
                }

                // save() runs before the refresh event, and for a new non-goods record it calls
                // clearData, which sets action to "1" before the event reads it.
                save();
                EventBusUtils.sendFilesRefresh(action, position, vo.getData() + "", type);
                // Subclasses can override saveSuccess to receive the saved record id.
                saveSuccess(vo.getData());
                if (isSavedClose) finish();
            }
        });

    }

    /**
     * Empty hook called after each successful save with the id returned by the server.
     */
    protected void saveSuccess(int data) {

    }

    /**
     * Shown after a new goods record is saved: one button starts a blank record (mode 2) and the
     * other keeps values for another entry (mode 1); both close the dialog.
     */
    private void showSuccessDialog() {
        View view = View.inflate(mActivity, R.layout.dia_confirm_2, null);
        final Dialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        TextView tvAdd = (TextView) view.findViewById(R.id.tv_add);
        TextView tvAddCopy = (TextView) view.findViewById(R.id.tv_add_copy);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData(2);
                dialog.dismiss();
            }
        });
        tvAddCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData(1);
                dialog.dismiss();
            }
        });

    }

    /**
     * An existing record (itemId not "0") shows an edit toast and posts a sticky change event;
     * goods records (type "4") fill model and exchange instead of position and phone.
     */
    private void save() {
        if (!itemId.equals("0")) {
            ToastManager.show("修改成功");
            ClassificationChangeBean classificationChangeBean = new ClassificationChangeBean();
            if (!type.equals("4")) {
                classificationChangeBean.setName("");
                classificationChangeBean.setPosition(position);
                classificationChangeBean.setPhone("");
                EventBus.getDefault().postSticky(new EventBusUtil(classificationChangeBean));
            } else {
                classificationChangeBean.setName("");
                classificationChangeBean.setModel("");
                classificationChangeBean.setExchange("");
                EventBus.getDefault().postSticky(new EventBusUtil(classificationChangeBean));
            }

        } else {
            // A new goods record shows the choice dialog; any other new record is reset in mode 1,
            // which keeps only its category.
            if ("4".equals(type)) {//商品保存后出现弹窗,其它物料直接保存不弹框
                showSuccessDialog();
            } else {
                ToastManager.show("保存成功");
                clearData(1);
            }

        }
    }

    /**
     * Resets the form to a new record: mode 2 also clears copyId; both modes zero the coordinates,
     * set itemId to "0" and action to "1", and refresh the title bar and footer.
     */
    private void clearData(int mode) {
        if (mode == 2) {
            //只要点击右上角加号就清空上一次保存状态，下次保存必认为是新增物料
            copyId = "0";
        }
        fx = 0;
        fy = 0;
        itemId = "0";
        action = "1";
        initTopView1();
        initFoot();
        // Passing the template through JSON gives fresh row objects each time, so edits to the
        // reset form never reach the template.
        String json = GsonUtils.getInstance().toJson(addCustomerDatasCopy);
        List<AddCustomerBean.AddCustomerData> datas = GsonUtils.getInstance().fromJson(json, new TypeToken<List<AddCustomerBean.AddCustomerData>>() {
        }.getType());
        // Mode 2 swaps in the current FParentID row at the same index, which assumes the template
        // and the live list keep the same row order.
        if (mode != 1) {
            for (int i = 0; i < addCustomerDatas.size(); i++) {
                AddCustomerBean.AddCustomerData addCustomerData = addCustomerDatas.get(i);
                if ("FParentID".equals(addCustomerData.getFName())) {
                    datas.remove(i);
                    datas.add(i, addCustomerData);
                    break;
                }
            }
        } else {
            for (int i = 0; i < addCustomerDatas.size(); i++) {
                AddCustomerBean.AddCustomerData addCustomerData = addCustomerDatas.get(i);

                // For goods in mode 1, the first FPrice row that has prices has every barcode and
                // price cleared, and then the current rows are kept in place of the template, so
                // every other value stays for the next entry.
                if ("4".equals(type)) {
                    if ("FPrice".equals(addCustomerData.getFName()) && addCustomerData.getFPriceList() != null && addCustomerData.getFPriceList().size() > 0) {

                        List<PriceVo> fPriceList = addCustomerData.getFPriceList();
                        for (int j = 0; j < fPriceList.size(); j++) {
                            PriceVo priceVo = fPriceList.get(j);
                            priceVo.setFBarCode("");
                            if (priceVo.getFPriceList() != null && priceVo.getFPriceList().size() > 0) {

                                for (int k = 0; k < priceVo.getFPriceList().size(); k++) {
                                    PriceVo.Data data = priceVo.getFPriceList().get(k);
                                    data.setFNewPrice("0");
                                    data.setFOldPrice("0");
                                    data.setFNewPriceC("");
                                }
                            }

                        }
                        // A goods form without such a price row falls through to the blank
                        // template for every row, including the category.
                        datas = addCustomerDatas;
                        if (addCustomerData.getFPriceList().size() > 0) {
                            initPriceStr(addCustomerData);
                        }
                        break;

                    }


                } else {
                    // For other types in mode 1, only the category row is carried over into the
                    // blank template.
                    if ("FParentID".equals(addCustomerData.getFName())) {
                        // 保留所属分类项
                        datas.remove(i);
                        datas.add(i, addCustomerData);
                        break;
                    }

                }
            }
        }

        addCustomerDatas = datas;


        // A new adapter is built because addCustomerDatas now points to a different list than the
        // old adapter held.
        addCustomerAdapter = new AddCustomerAdapter(addCustomerDatas, this);
        lvAdd.setAdapter(addCustomerAdapter);

    }
}
