/*
 * Shows a searchable, category-filtered list of records for one record type, chosen by the "value"
 * extra, with a per-row action menu. The class is abstract: subclasses supply the list adapter and
 * the row click handling. The left column, the horizontal top strip, the two category popups, the
 * recent/often tab and the search box each write the shared currentClassId or searchKey and then
 * call initPage to reload the list. On create, the intent extras are read first. initMenuData then
 * fetches which actions are allowed. initLeftClass auto-selects the first left category, which in
 * turn loads the top strip and the first page. Selection flags are kept on the TopClassVo.Data
 * objects themselves, so the top strip and both popups read and clear the same flags.
 */
package com.belralia.oms.ui.szx.module.files;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belralia.oms.R;
import com.belralia.oms.ui.data.AddCustomerListActivity;
import com.belralia.oms.ui.data.OpenGoodsActivity;
import com.belralia.oms.ui.data.ProductImageActivity;
import com.belralia.oms.ui.data.StockeyActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.module.files.Goods.PriceAct;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsVo;
import com.belralia.oms.ui.szx.module.files.adapter.BaseFilesAdapter;
import com.belralia.oms.ui.szx.module.files.adapter.LeftClassAdapter;
import com.belralia.oms.ui.szx.module.files.adapter.TopClassAdapter;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.files.vo.FilesMenuVo;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.module.files.vo.MapVo;
import com.belralia.oms.ui.szx.module.files.vo.TopClassVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.MapUtils;
import com.belralia.oms.ui.szx.utils.PhoneUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.yzfutils.KeyBoardUtil;
import com.smart.library.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 一级列表页面 一级tab_档案，商品，理货机型，客户
 */
public abstract class BaseFilesBackupAct<T extends BaseFilesAdapter> extends ScanListRefreshAct<T> implements TextWatcher {
    /**
     * Sentinel class ids stored in currentClassId while the tvAction tab is active: -1 for the
     * recent mode and -2 for the often mode. tvAction and ActionPop switch between them.
     */
    protected static final int TOP_TYPE_TIME = -1;  //最近购买
    protected static final int TOP_TYPE_OFTEN = -2; //经常购买
    /**
     * Read from the "flag" extra. A value of 3 hides all category widgets and loads unfiltered. A
     * value of 2 keeps the top strip hidden and passes the top class list to initData instead.
     */
    protected int filesPageType;//档案页面类型，3表示暂无档案时显示全部内容
    /**
     * Read from the "value" extra and sent with every request. Types 1 and 2 get the phone search
     * hint and the navigation action, type 4 shows ivAdd instead of tvTopMore, and types 1, 2 and
     * 10 can get the image action.
     */
    protected int filesTypeId;//档案类型id
    /**
     * Stays 0 when the page opens with flag 3, because no category is ever picked in that mode.
     * Left, top and popup clicks store a group id here, and tvAction stores one of the negative
     * sentinels.
     */
    protected int currentClassId;//当前选中分类的id 经常、最近购买也放入这个id中
    protected int lastPageItemPosition;//上一页列表选中的position
    protected int billType;//单据类型
    protected int stockId;//库存id
    protected int customerId;//客户id
    protected int customerBranchId;//客户分公司id
    /**
     * Rebuilt from the server menu response. showMenu copies it per row, so per-row filtering
     * never changes this list.
     */
    protected List<String> menuList = new ArrayList<>();//菜单集合
    @BindView(R.id.rv_left_class)             RecyclerView     rvLeftClass;   //左侧分类列表
    @BindView(R.id.rv_top_class)              RecyclerView     rvTopClass;    //顶部横向滚动分类列表
    @BindView(R.id.iv_more)                   AppCompatImageView ivMore;      //顶部横向滚动排列列表更多按钮
    @BindView(R.id.iv_gradient_divider)       AppCompatImageView ivGradientDivider;//顶部横向滚动更多下边的渐变线
    @BindView(R.id.tv_action)                 TextView         tvAction;     //顶部中间tab 最近购买、经常购买
    @BindView(R.id.v_mask)                    View             vMask;        //拉出分类列表时的遮罩
    @BindView(R.id.et_search)                 protected XEditText        etSearch;     //搜索框
    @BindView(R.id.tv_top_center)             TextView         tvTopCenter;  //最顶部中间的标题，显示档案名称
    @BindView(R.id.tv_top_more)               TextView         tvTopMore;    //最顶部右上角+号
    @BindView(R.id.fl_top_class)              FrameLayout      flTopClass;   //顶部横向滚动布局
    @BindView(R.id.iv_add)                    AppCompatImageView ivAdd;
    @BindView(R.id.v_mask_all)                protected View               vMaskAll;
    private LeftClassAdapter          leftClassAdapter;      //左侧一级树adapter
    private TopClassAdapter           topClassAdapter;       //排列adapter横向滚动
    private BaseFilesBackupAct<T>.ActionPop      actionPop;             //经常购买弹窗
    private BaseFilesBackupAct<T>.MorePop        level2Pop;             //点击更多按钮的上面隐藏的弹出框
    private BaseFilesBackupAct<T>.MorePop        level3Pop;             //三级分类弹窗
    /**
     * Taken from FValue1 of the top class response. iv_more opens the chip popup when this is 1,
     * and the grouped list popup otherwise.
     */
    private int                       currentClassLevel;     //当前选中分类是几级分类
    protected FilesMenuVo             filesMenuVo;           //菜单按钮信息
    /**
     * Starts empty and is only updated in onTextChanged, so text containing an apostrophe never
     * reaches it.
     */
    protected String                  searchKey = ""; //当前搜索框输入内容

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected int isShowMoreImg() {
        return 0;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_files_backup;
    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Holds the text as it was before each edit, so onTextChanged can skip a reload when the
     * content did not actually change.
     */
    protected String beforeSearchKey;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeSearchKey = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Input containing an apostrophe is ignored outright: searchKey keeps its old value and no
        // reload happens. For example, typing "ab" after "a" sets searchKey to "ab" and reloads,
        // while "a'b" leaves it at "a".
        String str = s.toString();
        if(str.contains("'")) {
            return;
        }
        if(str.equals(beforeSearchKey)) {
            return;
        }
        // Each accepted keystroke reloads from the first page; there is no delay or batching
        // between keystrokes.
        searchKey = s.toString();
        initPage();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Scan results are received but ignored on this page.
     */
    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String code) {

            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate and before the requests below, which send
        // filesTypeId and billType. Any missing extra defaults to 0.
        lastPageItemPosition = getIntent().getIntExtra("lastPageItemPosition", 0);
        billType = getIntent().getIntExtra("billType", 0);
        stockId = getIntent().getIntExtra("stockId", 0);
        customerId = getIntent().getIntExtra("customerId", 0);
        customerBranchId = getIntent().getIntExtra("customerBranchId", 0);
        filesPageType = getIntent().getIntExtra("flag", 0);
        filesTypeId = getIntent().getIntExtra("value", 0);
        // The bound views such as flTopClass, tvAction and etSearch are only touched after this
        // call returns.
        super.onCreate(savedInstanceState);
        initMenuData();
        initListClickListener();
        // In this mode initLeftClass and initTopClass are never called, so leftClassAdapter and
        // topClassAdapter stay null. That is why the tvAction click and MorePop.show check those
        // adapters for null.
        if(filesPageType == 3) {
            //暂时没有档案的时候，点击进来显示全部内容
            initPage();
            flTopClass.setVisibility(View.GONE);
            tvAction.setVisibility(View.GONE);
            rvLeftClass.setVisibility(View.GONE);
        } else {
            initLeftClass();
            initTopClass();
        }

        // Types 1 and 2 get a hint that also mentions phone search; all other types search by name
        // and pinyin code only.
        etSearch.setHint(filesTypeId == 1 || filesTypeId == 2 ? "名称/拼音码/电话搜索" : "名称/拼音码搜索");
        // The keyboard search key forces a reload with the current searchKey even though typing
        // already reloads. Returning true consumes the action.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    initPage();
                    return true;
                }
                return false;
            }
        });

        // The watcher is registered last, so the setHint call above never runs the search logic.
        etSearch.addTextChangedListener(this);
    }

    /**
     * 点击列表的时候弹出的菜单 子类可重写
     */
    protected void showMenu(final int position) {
        // The menu is built from menuList for the tapped row. For FilesVo rows, "拨打电话" is dropped
        // when the phone is empty; other row types get the full list. The chosen label is then
        // matched as a string. position is the row index at the moment the menu opened, and it is
        // reused by the delete, copy and image actions.
        final BaseFilesVo item = (BaseFilesVo) listAdapter.getData().get(position);
        final List<String> menus = new ArrayList<>();
        if (item instanceof FilesVo) {
            FilesVo filesVo = (FilesVo) item;
            for (int i = 0; i < menuList.size(); i++) {
                String menu = menuList.get(i);
                if ("拨打电话".equals(menu) && TextUtils.isEmpty(filesVo.getFPhone())) {
                    continue;
                }
                menus.add(menu);
            }
        } else {
            menus.addAll(menuList);
        }
        ViewHelper.showMenuDialog(menus, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int clickPosition) {
                String data = adapter.getData().get(clickPosition).toString();
                // These three actions open the same form with different arguments: "新增" passes
                // item id "0" and mode "1", "复制新增" passes the row id twice with mode "3", and
                // "查看/修改" passes the row id with mode "2". filesMenuVo is only set when the menu
                // response succeeds.
                if ("新增".equals(data)) {
                    AddCustomerListActivity.goActivity(mActivity, filesTypeId + "", filesMenuVo.getFPageCaption().replace("档案", ""),
                            "0", currentClassId + "", "0", "1", "111", position, filesMenuVo.getFEdit() + "", filesMenuVo.getFNew() + "", "0");
                } else if ("复制新增".equals(data)) {
                    AddCustomerListActivity.goActivity(mActivity, filesTypeId + "", filesMenuVo.getFPageCaption().replace("档案","") ,
                            item.getFItemID() + "",currentClassId + "", item.getFItemID() + "", "3", item.getFName(), position, filesMenuVo.getFEdit() + "", filesMenuVo.getFNew() + "", "0");
                } else if ("查看/修改".equals(data)) {
                    AddCustomerListActivity.goActivity(mActivity, filesTypeId + "", filesMenuVo.getFPageCaption().replace("档案",""),
                            item.getFItemID() + "", currentClassId + "", "0", "2", item.getFName(), position, filesMenuVo.getFEdit() + "", filesMenuVo.getFNew() + "", "0");
                } else if ("删除".equals(data)) {
                    // The row is removed locally only after the delete request succeeds, using the
                    // position captured when the menu opened.
                    ViewHelper.showConfirmDialog(String.format("是否删除【%s】",item.getFName()), mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView view) {
                            OkHttpHelper.request(Api.delFiles(filesTypeId, item.getFItemID()), new NetCallBack<ResponseVo>() {
                                @Override
                                public void doSuccess(ResponseVo data) {
                                    listAdapter.remove(position);
                                    toastSuccess("删除成功");
                                }
                            });
                        }
                    });
                } else if ("查看价格".equals(data)) {
                    PriceAct.action(item.getFName(), item.getFItemID(), -1, null, 1, mActivity);
                } else if ("查看库存".equals(data)) {
                    StockeyActivity.goActivity(mActivity, item.getFItemID() + "");
                } else if ("产品图片".equals(data)) {
                    ProductImageActivity.goActivity(mActivity, item.getFName(), item.getFItemID() + "", "产品图片", filesTypeId, position);
                } else if("复制行".equals(data)) {
                    // A GoodsVo row is deep-copied by serialising it to JSON and parsing it back.
                    // The copy then gets a fresh random row key so it can be told apart from the
                    // source, and it is handed to addData together with the source position.
                    BaseFilesVo filesVo = (BaseFilesVo) listAdapter.getData().get(position);
                    if(filesVo instanceof GoodsVo) {
                        String json = GsonUtils.getInstance().toJson(filesVo);
                        GoodsVo goodsVo = GsonUtils.getInstance().fromJson(json, GoodsVo.class);
                        goodsVo.setFRowKey(UUID.randomUUID().toString());
                        addData(goodsVo, position);
                    }
                } else if("复制赠送".equals(data) || "(-)数量".equals(data)){

                } else if("GPS定位".equals(data)) {
                    // The stored location is fetched first. LocationAct is then opened with the
                    // row position and request code 101, so the result can be matched to this row.
                    if(item instanceof FilesVo) {
                        final FilesVo filesVo = (FilesVo) item;
                        OkHttpHelper.request(Api.getGps(filesVo.getFItemID(), filesTypeId), new NetCallBack<ResponseVo<MapVo>>() {
                            @Override
                            public void doSuccess(ResponseVo<MapVo> data) {
                                LocationAct.action(data.getData().getFAddress(), position, data.getData().getFSaveVisible(),
                                        data.getData().getFX(), data.getData().getFY(), mActivity, 101);
                            }
                        });
                    }
                } else if("导航".equals(data)) {
                    // Navigation uses the coordinates already held on the row; no request is made.
                    if(item instanceof FilesVo) {
                        FilesVo filesVo = (FilesVo) item;
                        MapUtils.openMap(filesVo.getFGpsX(), filesVo.getFGpsY(), mActivity);
                    }
                } else if("开通云订货".equals(data)) {
                    // The cloud-ordering screen receives the row id as "orgaid" and the row name
                    // as "name".
                    Bundle bundle = new Bundle();
                    bundle.putString("orgaid", item.getFItemID() + "");
                    bundle.putString("name", item.getFName());
                    IntentUtil.mStartActivityWithBundle(mActivity, OpenGoodsActivity.class, bundle);
                } else if("形象图片".equals(data)) {
                    ProductImageActivity.goActivity(mActivity, item.getFName(), item.getFItemID() + "", "形象图片", filesTypeId, position);
                } else if("拨打电话".equals(data)) {
                    FilesVo filesVo = (FilesVo) item;
                    PhoneUtils.callList(filesVo.getFPhone(), mActivity);
                }
            }
        });
    }

    /**
     * Setting null goes through the TextWatcher. If the box held text, searchKey becomes "" and
     * initPage runs; if the box was already empty, the text is unchanged and nothing reloads.
     */
    protected void clearSearchKey() {
        etSearch.setText(null);
    }

    /**
     * Subclasses return true to add the price, stock and product image actions to the menu.
     */
    protected boolean isGoodsPage() {
        return false;
    }

    /**
     * 初始化菜单数据
     */
    private void initMenuData() {
        // The menu is built in a fixed order, which is the order shown in the dialog. For example,
        // type 1 with FNew=1, FDel=0, FEditImage=1 and every other flag 0 yields "新增", "复制新增",
        // "查看/修改", "形象图片", "拨打电话", "导航".
        OkHttpHelper.request(Api.getFilesMenu(filesTypeId, billType), new NetCallBack<ResponseVo<FilesMenuVo>>() {
            @Override
            public void doSuccess(ResponseVo<FilesMenuVo> data) {
                filesMenuVo = data.getData();
                tvTopCenter.setText(filesMenuVo.getFPageCaption());
                // The recent/often tab is visible only when FQuickMenu is 1.
                tvAction.setVisibility(filesMenuVo.getFQuickMenu() == 1 ? View.VISIBLE : View.GONE);
                // Cleared before each rebuild so that a repeated response does not duplicate
                // entries.
                menuList.clear();
                if (filesMenuVo.getFNew() == 1) {//是否允许新增一个档案
                    menuList.add("新增");
                    menuList.add("复制新增");
                    if(filesTypeId == 4) {
                        ivAdd.setVisibility(View.VISIBLE);
                    } else {
                        tvTopMore.setVisibility(View.VISIBLE);
                    }
                }
                menuList.add("查看/修改");
                if (filesMenuVo.getFDel() == 1) {//是否允许删除一个档案
                    menuList.add("删除");
                }

                if (isGoodsPage()) {
                    menuList.add("查看价格");
                    menuList.add("查看库存");
                    if(filesMenuVo.getFEditImage() == 1) {
                        menuList.add("产品图片");
                    }
                }
                if((filesTypeId == 1 || filesTypeId == 2 || filesTypeId == 10) && filesMenuVo.getFEditImage() == 1) {
                    menuList.add("形象图片");
                }
                if((filesTypeId == 1 || filesTypeId == 10)) {
                    menuList.add("拨打电话");
                }
                if (filesMenuVo.getFYdhUseSet() == 1) {//是否允许开通云订货
                    menuList.add("开通云订货");
                }
                if (filesMenuVo.getFEditGps() == 1) {//是否允许GPS定位
                    menuList.add("GPS定位");
                }
                if (filesTypeId == 1 || filesTypeId == 2) {
                    menuList.add("导航");
                }
            }
        });
    }

    /**
     * lv中的点击事件，子类实现
     */
    protected abstract void initListClickListener();

    /**
     * Clicking a left item clears the search, marks the item and fetches its top classes. Its
     * FValue1 then becomes currentClassId, the list reloads and any open category popup closes.
     * FValue1 must be an integer string, or Integer.parseInt throws.
     */
    private void initLeftClass() {
        rvLeftClass.setLayoutManager(new LinearLayoutManager(this));
        leftClassAdapter = new LeftClassAdapter();
        leftClassAdapter.bindToRecyclerView(rvLeftClass);
        leftClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clearSearchKey();
                leftClassAdapter.setSelect(position);
                final ValueVo valueVo = leftClassAdapter.getData().get(position);
                initTopClassData(valueVo.getFValue1());
                currentClassId = Integer.parseInt(valueVo.getFValue1());
                initPage();
                dismissDia(0);
            }
        });

        // When the response holds at least one item, the first is auto-selected using the same
        // steps as a click. A null or empty response leaves the left column, the top strip and the
        // list untouched.
        OkHttpHelper.request(Api.listLeftClass(filesTypeId), new NetCallBack<ResponseVo<List<ValueVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<ValueVo>> data) {
                if(data.getData() != null && data.getData().size() > 0) {
                    ValueVo valueVo = data.getData().get(0);
                    valueVo.setSelect(true);
                    initTopClassData(valueVo.getFValue1());
                    currentClassId = Integer.parseInt(valueVo.getFValue1());
                    initPage();
                    //如果数据是正常的，则初始化一级列表
                    leftClassAdapter.setNewData(data.getData());
                    leftClassAdapter.addFootEmpty(mActivity);
                }
            }
        });
    }

    /**
     * 初始化顶部分类数据
     */
    private void initTopClassData(String id) {
        // In the response, FValue1 is the category level and FValue2 is the list of top groups.
        // Each call resets the strip selection to -1, so no top chip is highlighted until the user
        // picks one.
        OkHttpHelper.request(Api.listTopClass(filesTypeId, id), new NetCallBack<ResponseVo<TopClassVo>>() {
            @Override
            public void doSuccess(final ResponseVo<TopClassVo> data) {
                currentClassLevel = data.getData().getFValue1();
                List<TopClassVo.Data> list = data.getData().getFValue2();
                if(filesPageType == 2) {
                    flTopClass.setVisibility(View.GONE);
                    topClassAdapter.setNewData(null);
                    topClassAdapter.setCurrentSelectPosition(-1);
                    // In flag 2 mode, the top groups are handed to initData instead of being shown
                    // in the strip.
                    initData(list);
                } else {
                    if(list != null && list.size() > 0) {
                        flTopClass.setVisibility(View.VISIBLE);
                        topClassAdapter.setNewData(list);
                        topClassAdapter.setCurrentSelectPosition(-1);
                        rvTopClass.smoothScrollToPosition(0);
                        // The check is posted so it runs after the new chips are laid out; before
                        // layout, canScrollHorizontally cannot tell whether the strip overflows.
                        // The more button is also enabled at level 2 even when all chips fit.
                        ivMore.post(new Runnable() {
                            @Override
                            public void run() {
                                ivMore.setEnabled(rvTopClass.canScrollHorizontally(1) || data.getData().getFValue1() == 2);
                            }
                        });
                    } else {
                        flTopClass.setVisibility(View.GONE);
                        topClassAdapter.setNewData(null);
                        topClassAdapter.setCurrentSelectPosition(-1);
                    }
                }
            }
        });
    }

    /**
     * 初始化可横向滑动
     */
    private void initTopClass() {
        // When a chip with children is tapped, it is highlighted and level3Pop opens showing just
        // that group. When a chip has no children, it becomes the current class: all flags are
        // cleared, the chip is marked, the strip scrolls to it and the list reloads.
        rvTopClass.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        topClassAdapter = new TopClassAdapter(R.layout.item_view_text_3);
        topClassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_key:
                        clearSearchKey();
                        TopClassVo.Data data = topClassAdapter.getData().get(position);
                        if(data.getFChild() != null && data.getFChild().size() > 0) {
                            resetTopHead(topClassAdapter.getData(), position);
                            dismissDia(3);
                            level3Pop.show(ivMore, position);
                        } else {
                            currentClassId = data.getFGroupID();
                            dismissDia(0);
                            clearSelectStatus(topClassAdapter.getData());
                            topClassAdapter.setCurrentSelectPosition(position);
                            data.setSelect(true);
                            topClassAdapter.notifyDataSetChanged();
                            rvTopClass.smoothScrollToPosition(position);
                            initPage();
                        }
                        break;
                }
            }
        });
        topClassAdapter.bindToRecyclerView(rvTopClass);

    }

    /**
     * Only the top-level flags are cleared here; child flags stay as they are. A position of -1,
     * as returned by getCurrentSelectPosition when nothing is selected, highlights nothing and
     * scrolls back to index 0.
     */
    private void resetTopHead(List<TopClassVo.Data> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        if(position >= 0) {
            list.get(position).setSelect(true);
        } else {
            position = 0;
        }
        topClassAdapter.notifyDataSetChanged();
        rvTopClass.smoothScrollToPosition(position);
    }

    /**
     * Flags are cleared on the top groups and their direct children. Deeper levels are not
     * visited.
     */
    private void clearSelectStatus(List<TopClassVo.Data> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
            TopClassVo.Data classTreeVo = list.get(i);
            if (classTreeVo.getFChild() != null) {
                for (int j = 0; j < classTreeVo.getFChild().size(); j++) {
                    classTreeVo.getFChild().get(j).setSelect(false);
                }
            }
        }
    }

    /**
     * @param type 0关闭分类弹窗 1准备actionPop 2准备level2Pop 3准备level3Pop
     */
    protected void dismissDia(int type) {
        switch (type) {
            case 0:
                tvAction.setSelected(false);
                if (level2Pop != null) {
                    level2Pop.dismiss();
                }
                if (level3Pop != null) {
                    level3Pop.dismiss();
                }
                break;
            case 1:
                if (actionPop == null) {
                    // The popup width is fixed at tvAction's width at the moment of first
                    // creation.
                    actionPop = new ActionPop(tvAction.getWidth());
                }
                if (level2Pop != null) {
                    level2Pop.dismiss();
                }
                if (level3Pop != null) {
                    level3Pop.dismiss();
                }
                break;
            case 2:
                if (level2Pop == null) {
                    level2Pop = new MorePop(View.inflate(mActivity, R.layout.dia_list_1, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                }
                if (actionPop != null) {
                    actionPop.dismiss();
                }
                break;
            case 3:
                if(level3Pop == null) {
                    level3Pop = new MorePop(View.inflate(mActivity, R.layout.dia_list_1, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2);
                }
                if (actionPop != null) {
                    actionPop.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The tvAction branch works as follows. On the first tap, while the tab is not selected, the
     * strip is hidden and the mode follows the current label. A tap while it is selected toggles
     * the mode and the label. For example, starting from "最近购买", the first tap sets -1, and the
     * next tap sets -2 and shows "经常购买".
     */
    @OnClick({R.id.iv_more, R.id.iv_top_more, R.id.tv_action, R.id.v_mask, R.id.tv_top_more, R.id.v_mask_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_action:
                dismissDia(1);
                if (!tvAction.isSelected()) {
                    flTopClass.setVisibility(View.GONE);
                    if ("最近购买".equals(tvAction.getText().toString())) {
                        currentClassId = TOP_TYPE_TIME;
                        tvAction.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_clock_1), null, null, null);
                    } else if ("经常购买".equals(tvAction.getText().toString())) {
                        tvAction.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_cart_1), null, null, null);
                        currentClassId = TOP_TYPE_OFTEN;
                    }
                } else {
                    if (currentClassId == TOP_TYPE_TIME) {
                        currentClassId = TOP_TYPE_OFTEN;
                        tvAction.setText("经常购买");
                        tvAction.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_cart_1), null, null, null);
                    } else if (currentClassId == TOP_TYPE_OFTEN) {
                        currentClassId = TOP_TYPE_TIME;
                        tvAction.setText("最近购买");
                        tvAction.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_clock_1), null, null, null);
                    }
                }
                // The left highlight is cleared because the list now follows the tab mode, not a
                // left category. The adapter is null in flag 3 mode.
                if (leftClassAdapter != null) {
                    leftClassAdapter.setSelect(-1);
                }

                tvAction.setSelected(true);
                initPage();
                break;
            case R.id.v_mask:
                dismissDia(0);
                break;
            case R.id.v_mask_all:
                // The full-screen mask only closes the soft keyboard.
                KeyBoardUtil.closeKeyboard(this);
                break;
            case R.id.iv_more:
                if(currentClassLevel == 1) {
                    dismissDia(2);
                    // Integer.MAX_VALUE tells MorePop.show to list every top group rather than a
                    // single one.
                    level2Pop.show(ivMore, Integer.MAX_VALUE);
                } else {
                    dismissDia(3);
                    level3Pop.show(ivMore, Integer.MAX_VALUE);
                }
                break;
            case R.id.iv_top_more:
                //重置加载
                initPage();
                break;
            case R.id.tv_top_more:
                // The top "+" button opens the same new-record form as the "新增" menu action, with
                // row position 0.
                AddCustomerListActivity.goActivity(mActivity, filesTypeId + "", filesMenuVo.getFPageCaption().replace("档案",""),
                        "0", currentClassId + "", "0", "1", "111", 0, filesMenuVo.getFEdit() + "", filesMenuVo.getFNew() + "", "0");
                break;
        }
    }

    /**
     * A drop-down with two options that set the recent or often mode. It is focusable and
     * outside-touchable with a transparent background, so a tap outside dismisses it. Its dismiss
     * listener clears tvAction's selected state.
     */
    public class ActionPop extends PopupWindow {
        @BindView(R.id.ll_parent)
        LinearLayout llParent;
        @BindView(R.id.tv_1)
        AppCompatTextView tv1;
        @BindView(R.id.tv_2)
        AppCompatTextView tv2;

        public void show(View view) {
            showAsDropDown(view);
            tvAction.setSelected(true);
        }

        public ActionPop(int width) {
            View contentView = View.inflate(mActivity, R.layout.dia_goods_page_type, null);
            setContentView(contentView);
            setWidth(width);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            ButterKnife.bind(this, contentView);
            setFocusable(true);
            setOutsideTouchable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvAction.setSelected(false);
                }
            });
        }

        /**
         * The tapped option's index is highlighted inside llParent, the sentinel is stored and the
         * list reloads without closing the popup.
         */
        @OnClick({R.id.tv_1, R.id.tv_2})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_1:
                    currentClassId = TOP_TYPE_TIME;
                    ViewHelper.selectView(0, llParent);
                    initPage();
                    break;
                case R.id.tv_2:
                    currentClassId = TOP_TYPE_OFTEN;
                    ViewHelper.selectView(1, llParent);
                    initPage();
                    break;
            }
        }
    }

    /**
     * 2级分类 弹出框
     */
    public class MorePop extends PopupWindow {
        /**
         * This is the chip adapter for a level 1 popup, or a grouped list with nested child chips
         * for a level 2 popup.
         */
        private BaseAdapter<TopClassVo.Data> adapter;
        @BindView(R.id.rv_attr)
        RecyclerView rvAttr;
        /**
         * Holds the position passed to the last show call: Integer.MAX_VALUE when all groups were
         * listed, otherwise the index in the top strip. Clicks use it to map back to a strip
         * index.
         */
        private int lastPosition;

        /**
         * Nothing happens when topClassAdapter is null. For the full list, a second press while
         * the popup is open closes it instead. For a single index, only that group is listed. The
         * dim mask is shown together with the popup.
         */
        public void show(View view, int position) {
            if(topClassAdapter != null) {
                if(position == Integer.MAX_VALUE) {
                    resetTopHead(topClassAdapter.getData(), topClassAdapter.getCurrentSelectPosition());
                    adapter.setNewData(topClassAdapter.getData());
                    ivMore.setSelected(true);
                    if (lastPosition == Integer.MAX_VALUE && isShowing()) {
                        dismiss();
                        return;
                    }
                } else {
                    List<TopClassVo.Data> classTreeVos = new ArrayList<>();
                    classTreeVos.add(topClassAdapter.getData().get(position));
                    adapter.setNewData(classTreeVos);
                }
                showAsDropDown(view);
                vMask.setVisibility(View.VISIBLE);
                lastPosition = position;
            }
        }

        /**
         * On dismiss, the mask is hidden, the more button is unselected and the strip highlight is
         * restored to the committed selection. This undoes any highlight that was only shown for
         * preview.
         */
        public MorePop(View contentView, int width, int height, int level) {
            super(contentView, width, height);
            ButterKnife.bind(this, contentView);
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    vMask.setVisibility(View.GONE);
                    ivMore.setSelected(false);
                    resetTopHead(topClassAdapter.getData(), topClassAdapter.getCurrentSelectPosition());
                }
            });
            if(level == 1) {
                rvAttr.setLayoutManager(ChipsLayoutManager.newBuilder(mActivity)
                        .setOrientation(ChipsLayoutManager.HORIZONTAL)
                        .setScrollingEnabled(false)
                        .build());
                adapter = new TopClassAdapter(R.layout.item_view_text_4);
            } else {
                rvAttr.setLayoutManager(new LinearLayoutManager(mActivity));
                adapter = new BaseAdapter<TopClassVo.Data>(R.layout.item_list_title_all_click) {
                    @Override
                    protected void convert(BaseMyViewHolder helper, final TopClassVo.Data item) {
                        // The child area is hidden for groups without children. With a single
                        // listed group it has a transparent background and no padding; otherwise
                        // it gets a grey background and 5dp vertical padding.
                        FrameLayout fl_bg = helper.getView(R.id.fl_bg);
                        fl_bg.setVisibility(item.getFChild() == null || item.getFChild().size() == 0 ? View.GONE : View.VISIBLE);
                        if (MorePop.this.adapter.getData().size() == 1) {
                            fl_bg.setBackgroundResource(R.color.transparent);
                            fl_bg.setPadding(0, 0, 0, 0);
                        } else {
                            fl_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.img_btn_bg_gray_1_5));
                            fl_bg.setPadding(0, DimenUtils.dp2px(5), 0, DimenUtils.dp2px(5));
                        }
                        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
                        TextView tvAll = (TextView) helper.getView(R.id.tv_all);
                        tvTitle.setText(item.getFGroupName());
                        tvTitle.setSelected(item.isSelect());
                        helper.addOnClickListener(R.id.ll_all);
                        // The row's position inside this popup's list, captured for mapping a
                        // child click back to the strip.
                        final int parentPosition = helper.getAdapterPosition();
                        if (item.getFChild() != null && item.getFChild().size() > 0) {
                            tvAll.setText("全部  >");
                            RecyclerView rvSubAttr = helper.getView(R.id.rv_sub_attr);
                            rvSubAttr.setLayoutManager(ChipsLayoutManager.newBuilder(mContext)
                                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                                    .setScrollingEnabled(false)
                                    .build());
                            final BaseAdapter<TopClassVo.Data> subAdapter = new TopClassAdapter(R.layout.item_view_text_4);
                            // A child chip click clears all flags and marks both the child and its
                            // parent group. It then sets the child's group id as the current
                            // class, reloads and closes the popup. For example, when opened from
                            // strip index 4, the single row has parentPosition 0, but lastPosition
                            // 4 is what gets stored.
                            subAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.tv_key:
                                            clearSearchKey();
                                            clearSelectStatus(topClassAdapter.getData());
                                            TopClassVo.Data classTreeVo = subAdapter.getData().get(position);
                                            classTreeVo.setSelect(true);
                                            item.setSelect(true);
                                            adapter.notifyDataSetChanged();
                                            topClassAdapter.setCurrentSelectPosition(lastPosition == Integer.MAX_VALUE ? parentPosition : lastPosition);
                                            currentClassId = classTreeVo.getFGroupID();
                                            initPage();
                                            MorePop.this.dismiss();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            subAdapter.bindToRecyclerView(rvSubAttr);
                            subAdapter.setNewData(item.getFChild());
                        } else {
                            tvAll.setText("      >");
                        }
                    }
                };
            }
            // A click on a whole group, through its "全部" row or a level 1 chip, selects that
            // group's own id. The strip position is taken from the click when all groups were
            // listed, and from lastPosition otherwise.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    clearSearchKey();
                    clearSelectStatus(topClassAdapter.getData());
                    TopClassVo.Data classTreeVo = (TopClassVo.Data) adapter.getData().get(position);
                    classTreeVo.setSelect(true);
                    adapter.notifyDataSetChanged();
                    topClassAdapter.setCurrentSelectPosition(lastPosition == Integer.MAX_VALUE ? position : lastPosition);
                    currentClassId = classTreeVo.getFGroupID();
                    initPage();
                    MorePop.this.dismiss();

                }
            });
            adapter.bindToRecyclerView(rvAttr);
        }
    }
}
