/*
 * Runs an abstract list screen whose filter state is a class id (currentClassId) and a search key.
 * Each change of that state ends in a call to initPage. onCreate reads the context from the
 * launching Intent and requests the row menu, and it either loads the list at once or loads a left
 * class column; the selected left entry then fetches a horizontal top row of groups. Groups with
 * children open in MorePop drop-downs, while the action label and ActionPop switch to the special
 * ids -1 and -2. dismissDia creates those popups lazily and closes competing ones, so it must run
 * before a popup's show.
 */
package com.belralia.oms.ui.szx.module.files;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.belralia.oms.ui.szx.helper.ActCallBack;
import com.belralia.oms.ui.szx.helper.AudioRecorder;
import com.belralia.oms.ui.szx.helper.PermissionHelper;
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
import com.belralia.oms.ui.szx.Constant;

/*
 * 档案列表页基类
 * */
public abstract class BaseFilesAct<T extends BaseFilesAdapter>
        extends ScanListRefreshAct<T> {
    @BindView(R.id.rv_top_class)
    RecyclerView rvTopClass;
    @BindView(R.id.rv_left_class)
    RecyclerView rvLeftClass;
    @BindView(R.id.et_search)
    protected XEditText etSearch;
    @BindView(R.id.iv_more)
    AppCompatImageView ivMore;
    @BindView(R.id.fl_top_class)
    FrameLayout flTopClass;

    @BindView(R.id.tv_top_center)
    TextView tvTopCenter;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.iv_gradient_divider)
    AppCompatImageView ivGradientDivider;

    @BindView(R.id.fl_mask)
    FrameLayout flMask;
    @BindView(R.id.fl_mic)
    FrameLayout flMic;
    @BindView(R.id.iv_mic)
    ImageView ivMic;
    @BindView(R.id.tv_mic_tip)
    TextView tvMicTip;

    @BindView(R.id.v_mask)
    View vMask;
    @BindView(R.id.v_mask_all)
    protected View vMaskAll;

    @BindView(R.id.iv_add)
    AppCompatImageView ivAdd;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;

    /**
     * Both adapters stay null when filesPageType is 3, because initLeftClass and initTopClass are
     * skipped in that case.
     */
    private TopClassAdapter topClassAdapter;
    private LeftClassAdapter leftClassAdapter;
    /**
     * Filled by the menu request in initMenuData and null until it answers; the menu actions and
     * the tv_top_more click read its caption and permission flags.
     */
    protected FilesMenuVo filesMenuVo;
    private BaseFilesAct<T>.ActionPop actionPop;
    /**
     * Holds a positive group id from the class bars, or -1 or -2 when the action label or
     * ActionPop picks one of its two special modes.
     */
    protected int currentClassId; //所在的分组Id
    protected int customerId; //客户id
    protected int customerBranchId; //客户分支id
    protected int stockId; //仓库ID
    protected int billType; //订单类型
    protected int lastPageItemPosition; //上一个页面Item的position
    /**
     * Set from the top-class response; a value of 1 makes iv_more open the chip popup level2Pop,
     * and any other value opens the list popup level3Pop.
     */
    private int currentClassLevel; //当前分组的层级
    /**
     * Rebuilt in initMenuData; the order in which entries are added is the order shown in the row
     * menu.
     */
    protected List<String> menuList = new ArrayList<>(); //菜单
    /**
     * Both popups are created on demand by dismissDia(2) and dismissDia(3) and then reused for the
     * life of the screen.
     */
    private BaseFilesAct<T>.MorePop level2Pop, level3Pop;
    protected int filesPageType; //页面来源类型
    protected int filesTypeId; //档案类别id
    protected String searchKey = ""; //搜索关键字
    /**
     * Keeps the pending search task so the next keystroke can cancel it; this is how the search
     * box debounces.
     */
    private Runnable searchRunnable;
    private final Handler searchHandler = new Handler();
    /**
     * Lets the permission callback see whether the finger is still on the mic button when the
     * grant arrives.
     */
    private boolean micPressed; //麦克风按钮是否按住

    /**
     * The recognised text goes into the search box and the cursor moves to its end. Setting the
     * text also passes through the search listener below, so recognised speech triggers a search
     * like typed text. onComplete hides the mic mask that ACTION_DOWN showed.
     */
    private AudioRecorder audioRecorder = new AudioRecorder(new AudioRecorder.CallBack() {
        @Override
        public void onSuccess(String content) {
            etSearch.setText(content);
            etSearch.setSelection(etSearch.getText().length());
        }

        @Override
        public void onComplete() {
            flMask.setVisibility(View.GONE);
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so these fields already hold them when the
        // base setup runs. Any extra that is missing defaults to 0.
        lastPageItemPosition = getIntent().getIntExtra("lastPageItemPosition", 0);
        billType = getIntent().getIntExtra("billType", 0);
        stockId = getIntent().getIntExtra("stockId", 0);
        customerId = getIntent().getIntExtra("customerId", 0);
        customerBranchId = getIntent().getIntExtra("customerBranchId", 0);
        filesPageType = getIntent().getIntExtra("filesPageType", 0);
        filesTypeId = getIntent().getIntExtra("filesTypeId", 0);
        super.onCreate(savedInstanceState);
        initMenuData();
        initListClickListener();
        // Page type 3 skips both class bars entirely and loads the list straight away. Because of
        // that the top and left adapters are never created for this type.
        if (filesPageType == 3) {
            initPage();
            flTopClass.setVisibility(View.GONE);
            tvAction.setVisibility(View.GONE);
            rvLeftClass.setVisibility(View.GONE);
        } else {
            initLeftClass(); //初始化左侧分组栏目并获取数据
            initTopClass(); //初始化顶部分组栏目
        }
        // Press-to-talk: pressing shows the mask and starts recording once permission is granted.
        // Releasing stops recording and uploads the audio for recognition.
        ivMic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        micPressed = true;
                        flMask.setVisibility(View.VISIBLE);
                        ivMic.setBackgroundResource(R.drawable.img_bg_dot_9);
                        tvMicTip.setText("可以开始说话了!");
                        PermissionHelper.requestMicPermission("语音识别", new ActCallBack(mActivity), new ActCallBack.CallBackPermission() {
                            @Override
                            public void onGranted() {
                                // The grant can arrive after the user has already let go. In that
                                // case recording is not started, so a late grant does not leave
                                // the recorder running.
                                if (micPressed) {
                                    audioRecorder.startRecording();
                                }
                            }
                        });
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        micPressed = false;
                        ivMic.setBackground(null);
                        // Recording can only have started if permission is granted. Without it
                        // there is nothing to upload, so the mask is hidden right away instead of
                        // waiting for onComplete.
                        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            audioRecorder.stopRecording();
                            tvMicTip.setText("识别中!");
                            audioRecorder.uploadWavFile();
                        } else {
                            flMask.setVisibility(View.GONE);
                        }
                        break;
                }
                // Returning true consumes ACTION_DOWN. That is required for this view to receive
                // the matching ACTION_UP and ACTION_CANCEL events.
                return true;
            }
        });
        // Carries over the previous screen's search. searchKey is set directly so the first load
        // uses it without waiting for the debounce delay.
        String lastPageSearchKey = getIntent().getStringExtra("lastPageSearchKey");
        if (!TextUtils.isEmpty(lastPageSearchKey)) {
            searchKey = lastPageSearchKey;
            etSearch.setText(lastPageSearchKey);
        }
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The mic button is visible only while the search box has focus.
                flMic.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
        // Class types 1 and 2 also offer phone-number search, so they get the longer hint.
        etSearch.setHint(filesTypeId == 1 || filesTypeId == 2 ? "名称/拼音码/电话搜索" : "名称/拼音码搜索");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key calls initPage at once with the current searchKey
                // instead of waiting for the delay.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    initPage();
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Text containing an apostrophe returns before the cancel step. A task already
                // pending for the earlier text still runs: typing "ab" and then "ab'" searches for
                // "ab".
                if (str.contains("'")) {
                    return;
                }
                // Cancels the previous task and posts a new one, so only the text left after a
                // pause of Constant.SEARCH_DELAY reaches searchKey and initPage. Fast typing
                // therefore causes a single load.
                searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        searchKey = str;
                        initPage();
                    }
                };
                searchHandler.postDelayed(searchRunnable, Constant.SEARCH_DELAY);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /*
     * 弹出行菜单
     * */
    protected void showMenu(final int position) {
        final BaseFilesVo vo = (BaseFilesVo) listAdapter.getData().get(position);
        List<String> menuData = new ArrayList<>();
        // Only FilesVo rows carry a phone number, so only they are filtered; other row types get
        // menuList unchanged.
        if (vo instanceof FilesVo) {
            //1、由人或者单位才有的电话、邮箱等字段
            FilesVo filesVo = (FilesVo) vo;
            for (int i = 0; i < menuList.size(); i++) {
                //2.1、过滤无电话拨打电话菜单
                String menuStr = menuList.get(i);
                // Drops the call entry when this record has no phone number, so the dialer is
                // never offered with an empty number.
                if ("拨打电话".equals(menuStr) && TextUtils.isEmpty(filesVo.getFPhone())) {
                    continue;
                }
                menuData.add(menuStr);
            }
        } else {
            //2.2、无需过滤
            menuData.addAll(menuList);
        }
        ViewHelper.showMenuDialog(menuData, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                String menuStr = adapter.getData().get(i).toString();
                if ("新增".equals(menuStr)) {
                    // The three edit entries open the same editor and differ only in the record
                    // id, the source id, the mode string ("1", "3" or "2") and the name. Each one
                    // passes the page caption with "档案" removed.
                    AddCustomerListActivity.goActivity(mActivity, filesTypeId + "", filesMenuVo.getFPageCaption().replace("档案", ""), "0", currentClassId + "", "0", "1", "", position, filesMenuVo.getFEdit() + "", filesMenuVo.getFNew() + "", "0");
                } else if ("复制新增".equals(menuStr)) {
                    AddCustomerListActivity.goActivity(mActivity, filesTypeId + "", filesMenuVo.getFPageCaption().replace("档案", ""), vo.getFItemID() + "", currentClassId + "", vo.getFItemID() + "", "3", vo.getFName(), position, filesMenuVo.getFEdit() + "", filesMenuVo.getFNew() + "", "0");
                } else if ("查看/修改".equals(menuStr)) {
                    AddCustomerListActivity.goActivity(mActivity, filesTypeId + "", filesMenuVo.getFPageCaption().replace("档案", ""), vo.getFItemID() + "", currentClassId + "", "0", "2", vo.getFName(), position, filesMenuVo.getFEdit() + "", filesMenuVo.getFNew() + "", "0");
                } else if ("删除".equals(menuStr)) {
                    ViewHelper.showConfirmDialog(String.format("是否删除【%s】", vo.getFName()), mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView tvConfirm) {
                            // The row is removed from the adapter only after the server confirms
                            // the delete. It uses the position captured when the menu opened.
                            OkHttpHelper.request(Api.delFiles(filesTypeId,vo.getFItemID()), new NetCallBack<ResponseVo>() {
                                @Override
                                public void doSuccess(ResponseVo responseVo) {
                                    listAdapter.remove(position);
                                    toastSuccess("删除成功");
                                }
                            });
                        }
                    });
                } else if ("查看价格".equals(menuStr)) {
                    //跳转查看价格页面
                    PriceAct.action(vo.getFName(), vo.getFItemID(), -1, null, 1, mActivity);
                } else if ("查看库存".equals(menuStr)) {
                    //查看库存
                    StockeyActivity.goActivity(mActivity, vo.getFItemID() + "");
                } else if ("产品图片".equals(menuStr)) {
                    //跳转产品图片页面
                    ProductImageActivity.goActivity(mActivity, vo.getFName(), vo.getFItemID() + "", "产品图片", filesTypeId, position);
                } else if ("复制行".equals(menuStr)) {
                    // 1、复制行(只适用货品,不适用档案)
                    BaseFilesVo bvo = (BaseFilesVo) listAdapter.getData().get(position);
                    if (bvo instanceof GoodsVo) {
                        String s = GsonUtils.getInstance().toJson(bvo);
                        GoodsVo returnVo = GsonUtils.getInstance().fromJson(s, GoodsVo.class);
                        returnVo.setFRowKey(UUID.randomUUID().toString());
                        addData(returnVo, position);
                    }
                } else if ("复制赠送".equals(menuStr)) {
                } else if ("(-)数量".equals(menuStr)) {
                } else if ("GPS定位".equals(menuStr)) {
                    //1、定位
                    if (vo instanceof FilesVo) {
                        // Fetches the stored coordinates first, then opens LocationAct with
                        // request code 101 and the row position so the result can be matched to
                        // this row.
                        OkHttpHelper.request(Api.getGps(((FilesVo) vo).getFItemID(), filesTypeId), new NetCallBack<ResponseVo<MapVo>>() {
                            @Override
                            public void doSuccess(ResponseVo<MapVo> responseVo) {
                                LocationAct.action(responseVo.getData().getFAddress(), position, responseVo.getData().getFSaveVisible(), responseVo.getData().getFX(), responseVo.getData().getFY(), mActivity, 101);
                            }
                        });
                    }
                } else if ("导航".equals(menuStr)) {
                    //2、导航
                    if (vo instanceof FilesVo) {
                        FilesVo filesVo = (FilesVo) vo;
                        // Uses the coordinates already held on the row, so no request is made
                        // before the map opens.
                        MapUtils.openMap(filesVo.getFGpsX(), filesVo.getFGpsY(), mActivity);
                    }
                } else if ("开通云订货".equals(menuStr)) {
                    //4、开通云订货
                    Bundle extras = new Bundle();
                    // The record id and name travel as string extras under "orgaid" and "name".
                    extras.putString("orgaid", vo.getFItemID() + "");
                    extras.putString("name",vo.getFName());
                    IntentUtil.mStartActivityWithBundle(mActivity, OpenGoodsActivity.class, extras);
                } else if ("形象图片".equals(menuStr)) {
                    //形象图片
                    ProductImageActivity.goActivity(mActivity, vo.getFName(), vo.getFItemID() + "", "形象图片", filesTypeId, position);
                } else if ("拨打电话".equals(menuStr)) {
                    //拨打电话
                    PhoneUtils.callList(((FilesVo) vo).getFPhone(), mActivity);
                }
            }
        });
    }

    /**
     * Scan results are received but nothing is done with them on this screen.
     */
    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String resultStr) {
            }
        };
    }

    /**
     * Drop-down that lists top-class groups. Type 1 shows them as wrapping chips. Type 2 shows one
     * row per group, with that group's children as chips inside the row. lastPosition remembers
     * what opened it: Integer.MAX_VALUE means the iv_more button, and any other value is the index
     * of the tapped top chip.
     */
    public class MorePop extends PopupWindow {

        @BindView(R.id.rv_attr)
        RecyclerView rvAttr;
        private BaseAdapter<TopClassVo.Data> adapter;

        private int lastPosition;

        public void show(View v, int position) {
            // With no top row there is nothing to list, as on page type 3 where the top adapter is
            // never created.
            if (topClassAdapter == null) {
                return;
            }
            // From iv_more the popup lists every top group. From a chip it lists just that group:
            // tapping chip 2 shows a one-item list holding topClassAdapter's item 2.
            if (position == Integer.MAX_VALUE) {
                // 1、点击更多弹窗
                resetTopHead(topClassAdapter.getData(), topClassAdapter.getCurrentSelectPosition());
                adapter.setNewData(topClassAdapter.getData());
                ivMore.setSelected(true);
                //2、直接点击关闭(即连续点击两次更多)
                if (lastPosition == Integer.MAX_VALUE && isShowing()) {
                    dismiss();
                    return;
                }
            } else {
                //3、点击大类弹窗
                List<TopClassVo.Data> list = new ArrayList<>();
                list.add(topClassAdapter.getData().get(position));
                adapter.setNewData(list);
            }
            showAsDropDown(v);
            vMask.setVisibility(View.VISIBLE);
            // Stored after showing so the click handlers can map a tapped row back to its index in
            // the top row.
            lastPosition = position;
        }

        public MorePop(View contentView, int width, int height, int type) {
            super(contentView, width, height);
            ButterKnife.bind(this, contentView);
            // On any dismiss, the top row's highlight goes back to the chip recorded as selected.
            // A chip that was only highlighted while the popup was open loses its mark again.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    vMask.setVisibility(View.GONE);
                    ivMore.setSelected(false);
                    resetTopHead(topClassAdapter.getData(), topClassAdapter.getCurrentSelectPosition());
                }
            });
            if (type == 1) {
                //1、二级分组样式
                rvAttr.setLayoutManager(ChipsLayoutManager
                        .newBuilder(mActivity)
                        .setOrientation(ChipsLayoutManager.HORIZONTAL)
                        .setScrollingEnabled(false)
                        .build());
                adapter = new TopClassAdapter(R.layout.item_view_text_4);
            } else {
                //2、三级分组样式
                rvAttr.setLayoutManager(new LinearLayoutManager(mActivity));
                adapter = new BaseAdapter<TopClassVo.Data>(R.layout.item_list_title_all_click) {
                    @Override
                    protected void convert(BaseMyViewHolder holder, final TopClassVo.Data item) {
                        FrameLayout flBg = holder.getView(R.id.fl_bg);
                        flBg.setVisibility(item.getFChild() == null || item.getFChild().size() == 0 ? View.GONE : View.VISIBLE);
                        // A one-item list means the popup was opened from a single chip, so the
                        // grey group frame and its padding are dropped.
                        if (adapter.getData().size() == 1) {
                            //1、只有一项时去掉背景
                            flBg.setBackgroundResource(R.color.transparent);
                            flBg.setPadding(0, 0, 0, 0);
                        } else {
                            //2、正常
                            flBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.img_btn_bg_gray_1_5));
                            flBg.setPadding(0, DimenUtils.dp2px(5), 0, DimenUtils.dp2px(5));
                        }
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        TextView tvAll = holder.getView(R.id.tv_all);
                        tvTitle.setText(item.getFGroupName());
                        tvTitle.setSelected(item.isSelect());
                        holder.addOnClickListener(R.id.ll_all);
                        // The row's adapter position. When the popup lists every group this equals
                        // the group's index in the top row.
                        final int parentPosition = holder.getAdapterPosition();
                        if (item.getFChild() != null && item.getFChild().size() > 0) {
                            tvAll.setText("全部  >");
                            RecyclerView subRv = holder.getView(R.id.rv_sub_attr);
                            subRv.setLayoutManager(ChipsLayoutManager
                                    .newBuilder(mContext)
                                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                                    .setScrollingEnabled(false)
                                    .build());
                            final BaseAdapter subAdapter = new TopClassAdapter(R.layout.item_view_text_4);
                            // Each group row builds its own chip adapter for its children. A child
                            // tap clears every selection, marks the child and its parent group,
                            // makes the child's group id the filter and closes the popup.
                            subAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId() == R.id.tv_key) {
                                        clearSearchKey();
                                        clearSelectStatus(topClassAdapter.getData());
                                        final TopClassVo.Data data = (TopClassVo.Data) subAdapter.getData().get(position);
                                        data.setSelect(true);
                                        item.setSelect(true);
                                        // The adapter parameter here is the child chip adapter, so
                                        // only that inner list is redrawn.
                                        adapter.notifyDataSetChanged();
                                        // Picks the top-row index to mark. From iv_more it is the
                                        // parent row's position, which matches the top row because
                                        // the lists are the same. From a chip it is lastPosition.
                                        // Example: opened from chip 4, the popup row is 0 but 4 is
                                        // stored.
                                        topClassAdapter.setCurrentSelectPosition(lastPosition == Integer.MAX_VALUE ? parentPosition : lastPosition);
                                        currentClassId = data.getFGroupID();
                                        initPage();
                                        dismiss();
                                    }
                                }
                            });
                            subAdapter.bindToRecyclerView(subRv);
                            subAdapter.setNewData(item.getFChild());
                        } else {
                            tvAll.setText("      >");
                        }
                    }
                };
            }
            // For type 1 this fires on a tapped chip. For type 2 it fires on the ll_all area of a
            // group row. Either way the group itself becomes the filter.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    clearSearchKey();
                    clearSelectStatus(topClassAdapter.getData());
                    final TopClassVo.Data data = (TopClassVo.Data) adapter.getData().get(position);
                    data.setSelect(true);
                    adapter.notifyDataSetChanged();
                    // Same mapping as for child chips: the row position from iv_more, otherwise
                    // the chip that opened the popup.
                    topClassAdapter.setCurrentSelectPosition(lastPosition == Integer.MAX_VALUE ? position : lastPosition);
                    currentClassId = data.getFGroupID();
                    initPage();
                    dismiss();
                }
            });
            adapter.bindToRecyclerView(rvAttr);
        }
    }

    /*
     * 清空输入框
     * */
    protected void clearSearchKey() {
        // Clears the search box text only; searchKey is not changed directly here.
        etSearch.setText(null);
    }

    private void initMenuData() {
        // Runs once per onCreate. The reply sets the caption, the action-label visibility and the
        // row menu that showMenu filters.
        OkHttpHelper.request(Api.getFilesMenu(filesTypeId, billType), new NetCallBack<ResponseVo<FilesMenuVo>>() {
            @Override
            public void doSuccess(ResponseVo<FilesMenuVo> responseVo) {
                filesMenuVo = responseVo.getData();
                tvTopCenter.setText(filesMenuVo.getFPageCaption());
                tvAction.setVisibility(filesMenuVo.getFQuickMenu() == 1
                        ? View.VISIBLE : View.GONE);
                //1、菜单 - 每次重置
                menuList.clear();
                if (filesMenuVo.getFNew() == 1) {
                    menuList.add("新增");
                    menuList.add("复制新增");
                    // Class type 4 shows the iv_add icon instead of the tv_top_more label.
                    if (filesTypeId == 4) {
                        //1、由更多变成+
                        ivAdd.setVisibility(View.VISIBLE);
                    } else {
                        //2、更多
                        tvTopMore.setVisibility(View.VISIBLE);
                    }
                }
                menuList.add("查看/修改");
                if (filesMenuVo.getFDel() == 1) {
                    menuList.add("删除");
                }
                // Subclasses switch on the goods entries by overriding isGoodsPage.
                if (isGoodsPage()) {
                    //2、货品档案
                    menuList.add("查看价格");
                    menuList.add("查看库存");
                    if (filesMenuVo.getFEditImage() == 1) {
                        menuList.add("产品图片");
                    }
                }
                // The image entry depends on both the class type (1, 2 or 10) and the image-edit
                // flag.
                if ((filesTypeId == 1
                        || filesTypeId == 2
                        || filesTypeId == 10)
                        && filesMenuVo.getFEditImage() == 1) {
                    //3、形象图片
                    menuList.add("形象图片");
                }
                if (filesTypeId == 1
                        || filesTypeId == 10) {
                    //4、拨打电话
                    menuList.add("拨打电话");
                }
                if (filesMenuVo.getFYdhUseSet() == 1) {
                    //5、配置了开通云订货
                    menuList.add("开通云订货");
                }
                if (filesMenuVo.getFEditGps() == 1) {
                    //6、GPS定位
                    menuList.add("GPS定位");
                }
                if (filesTypeId == 1
                        || filesTypeId == 2) {
                    //7、配置导航
                    menuList.add("导航");
                }
            }
        });
    }

    private void initLeftClass() {
        rvLeftClass.setLayoutManager(new LinearLayoutManager(this));
        leftClassAdapter = new LeftClassAdapter();
        leftClassAdapter.bindToRecyclerView(rvLeftClass);
        // Choosing a left entry fetches that entry's top groups, takes its value as the group
        // filter and calls initPage. Open popups are closed and the left highlight moves to the
        // tapped entry.
        leftClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clearSearchKey();
                leftClassAdapter.setSelect(position);
                ValueVo vo = leftClassAdapter.getData().get(position);
                initTopClassData(vo.getFValue1());
                // FValue1 must be a numeric string; parseInt throws NumberFormatException
                // otherwise.
                currentClassId = Integer.parseInt(vo.getFValue1());
                initPage();
                dismissDia(0);
            }
        });
        OkHttpHelper.request(Api.listLeftClass(filesTypeId), new NetCallBack<ResponseVo<List<ValueVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<ValueVo>> responseVo) {
                // The first left entry is preselected and loaded, so the screen opens on it. With
                // no entries there is no class tree, so the list loads unfiltered and every class
                // bar is hidden.
                if (responseVo.getData() != null && responseVo.getData().size() > 0) {
                    ValueVo vo = responseVo.getData().get(0);
                    vo.setSelect(true);
                    initTopClassData(vo.getFValue1());
                    currentClassId = Integer.parseInt(vo.getFValue1());
                    initPage();
                    leftClassAdapter.setNewData(responseVo.getData());
                    // Adds an empty footer view at the end of the left column.
                    leftClassAdapter.addFootEmpty(mActivity);
                } else {
                    // 无分类层级
                    initPage();
                    flTopClass.setVisibility(View.GONE);
                    tvAction.setVisibility(View.GONE);
                    rvLeftClass.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initTopClassData(final String fValue1) {
        OkHttpHelper.request(Api.listTopClass(filesTypeId, fValue1), new NetCallBack<ResponseVo<TopClassVo>>() {
            @Override
            public void doSuccess(final ResponseVo<TopClassVo> responseVo) {
                // FValue1 of the reply is the class depth and FValue2 the group list. The depth
                // decides which popup iv_more opens.
                currentClassLevel = responseVo.getData().getFValue1();
                List<TopClassVo.Data> topClassList = responseVo.getData().getFValue2();
                // Page type 2 keeps the top row hidden, clears its data and selection, and passes
                // the groups to initData instead.
                if (filesPageType == 2) {
                    flTopClass.setVisibility(View.GONE);
                    topClassAdapter.setNewData(null);
                    // A selected position of -1 means no top chip is selected; resetTopHead then
                    // selects nothing and scrolls to the start.
                    topClassAdapter.setCurrentSelectPosition(-1);
                    initData(topClassList);
                    return;
                }
                if (topClassList != null && topClassList.size() > 0) {
                    flTopClass.setVisibility(View.VISIBLE);
                    topClassAdapter.setNewData(topClassList);
                    topClassAdapter.setCurrentSelectPosition(-1);
                    rvTopClass.smoothScrollToPosition(0);
                    // Posted so the check runs after the new chips are laid out; before layout
                    // canScrollHorizontally would not reflect them.
                    ivMore.post(new Runnable() {
                        @Override
                        public void run() {
                            //可横向滚动或为二级层级时启用更多
                            ivMore.setEnabled(rvTopClass.canScrollHorizontally(1) || responseVo.getData().getFValue1() == 2);
                        }
                    });
                } else {
                    flTopClass.setVisibility(View.GONE);
                    topClassAdapter.setNewData(null);
                    topClassAdapter.setCurrentSelectPosition(-1);
                }
            }
        });
    }

    private void initTopClass() {
        rvTopClass.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        topClassAdapter = new TopClassAdapter(R.layout.item_view_text_3);
        topClassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_key) {
                    clearSearchKey();
                    TopClassVo.Data data = topClassAdapter.getData().get(position);
                    // A group with children opens level3Pop under iv_more. dismissDia(3) must come
                    // first because it creates level3Pop; without that call, show would hit a null
                    // popup on first use.
                    if (data.getFChild() != null && data.getFChild().size() > 0) {
                        //1、有子分组 - 展开弹窗
                        resetTopHead(topClassAdapter.getData(), position);
                        dismissDia(3);
                        level3Pop.show(ivMore, position);
                    } else {
                        //2、无子分组 - 无需展开弹窗
                        currentClassId = data.getFGroupID();
                        dismissDia(0);
                        clearSelectStatus(topClassAdapter.getData());
                        topClassAdapter.setCurrentSelectPosition(position);
                        data.setSelect(true);
                        topClassAdapter.notifyDataSetChanged();
                        rvTopClass.smoothScrollToPosition(position);
                        initPage();
                    }
                }
            }
        });
        topClassAdapter.bindToRecyclerView(rvTopClass);
    }

    /*
     * 重置顶部的选中状态
     * */
    private void resetTopHead(List<TopClassVo.Data> data, int position) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(false);
        }
        if (position >= 0) {
            data.get(position).setSelect(true);
        } else {
            position = 0;
        }
        topClassAdapter.notifyDataSetChanged();
        rvTopClass.smoothScrollToPosition(position);
    }

    /*
     * 清除分组及子分组的选中状态
     * */
    private void clearSelectStatus(List<TopClassVo.Data> data) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(false);
            TopClassVo.Data parent = data.get(i);
            if (parent.getFChild() != null) {
                for (int j = 0; j < parent.getFChild().size(); j++) {
                    parent.getFChild().get(j).setSelect(false);
                }
            }
        }
    }

    /**
     * Two-choice popup: tv_1 sets the filter to -1 and tv_2 to -2. Each choice highlights the
     * matching row of llParent and calls initPage.
     */
    public class ActionPop extends PopupWindow {

        @BindView(R.id.tv_1)
        AppCompatTextView tv1;
        @BindView(R.id.tv_2)
        AppCompatTextView tv2;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;

        public void show(View v) {
            showAsDropDown(v);
            // The action label stays selected while the popup is open, and the dismiss listener
            // clears it again.
            tvAction.setSelected(true);
        }

        public ActionPop(int width) {
            View contentView = View.inflate(mActivity, R.layout.dia_goods_page_type, null);
            setContentView(contentView);
            setWidth(width);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            ButterKnife.bind(this, contentView);
            // Focusable and outside-touchable with a background set, so a tap outside or the back
            // key dismisses it.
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

        @OnClick({R.id.tv_1, R.id.tv_2})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_1:
                    currentClassId = -1;
                    ViewHelper.selectView(0, llParent);
                    initPage();
                    break;
                case R.id.tv_2:
                    currentClassId = -2;
                    ViewHelper.selectView(1, llParent);
                    initPage();
                    break;
            }
        }
    }

    /**
     * Type codes: 0 closes both group popups and deselects the action label. 1 creates ActionPop
     * and closes the group popups. 2 and 3 create level2Pop or level3Pop and close ActionPop.
     * Callers must call 2 or 3 before show so the popup exists.
     */
    protected void dismissDia(int type) {
        switch (type) {
            case 0:
                //1、点击非pop(通过点击背景关闭)
                tvAction.setSelected(false);
                if (level2Pop != null) {
                    level2Pop.dismiss();
                }
                if (level3Pop != null) {
                    level3Pop.dismiss();
                }
                break;
            case 1:
                //2、点击右上角action
                if (actionPop == null) {
                    // Sized to the action label's current width, so this has to run after layout.
                    // Later width changes do not resize the popup, since it is built once.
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
                //3、二级弹窗
                if (level2Pop == null) {
                    level2Pop = new MorePop(View.inflate(mActivity, R.layout.dia_list_1, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                }
                if (actionPop != null) {
                    actionPop.dismiss();
                }
                break;
            case 3:
                //4、三级弹窗
                if (level3Pop == null) {
                    level3Pop = new MorePop(View.inflate(mActivity, R.layout.dia_list_1, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2);
                }
                if (actionPop != null) {
                    actionPop.dismiss();
                }
                break;
        }
    }

    /**
     * Hook for subclasses: returning true adds the price, stock and product-image menu entries.
     */
    protected boolean isGoodsPage() {
        return false;
    }

    @Override
    protected int isShowMoreImg() {
        return 0;
    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @OnClick({R.id.v_mask, R.id.tv_top_more, R.id.tv_action, R.id.iv_more, R.id.v_mask_all, R.id.iv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // Depth 1 lists groups as chips. Any other depth uses the row-per-group list with
                // children. Integer.MAX_VALUE marks the popup as opened from this button.
                if (currentClassLevel == 1) {
                    dismissDia(2);
                    level2Pop.show(ivMore, Integer.MAX_VALUE);
                } else {
                    dismissDia(3);
                    level3Pop.show(ivMore, Integer.MAX_VALUE);
                }
                break;
            case R.id.iv_top_more:
                initPage();
                break;
            case R.id.v_mask:
                dismissDia(0);
                break;
            case R.id.tv_top_more:
                // Opens the editor in new-record mode "1" for the current group with position 0.
                // It reads filesMenuVo, so it needs the menu reply to have arrived.
                AddCustomerListActivity.goActivity(mActivity, filesTypeId + "", filesMenuVo.getFPageCaption().replace("档案", ""), "0", currentClassId + "", "0", "1", "", 0, filesMenuVo.getFEdit() + "", filesMenuVo.getFNew() + "", "0");
                break;
            case R.id.tv_action:
                dismissDia(1);
                // First tap: the top row is hidden and the label's current text picks the mode, -1
                // for "最近购买" or -2 for "经常购买". Later taps flip the mode and its label. Example: -1
                // with "最近购买" becomes -2 with "经常购买".
                if (!tvAction.isSelected()) {
                    flTopClass.setVisibility(View.GONE);
                    if ("最近购买".equals(tvAction.getText().toString())) {
                        currentClassId = -1;
                        tvAction.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_clock_1), null, null, null);
                    } else if ("经常购买".equals(tvAction.getText().toString())) {
                        tvAction.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_cart_1), null, null, null);
                        currentClassId = -2;
                    }
                } else {
                    if (currentClassId == -1) {
                        currentClassId = -2;
                        tvAction.setText("经常购买");
                        tvAction.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_cart_1), null, null, null);
                    } else if (currentClassId == -2) {
                        currentClassId = -1;
                        tvAction.setText("最近购买");
                        tvAction.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_clock_1), null, null, null);
                    }
                }
                // Clears the left column's highlight, since a special mode replaces the class
                // filter.
                leftClassAdapter.setSelect(-1);
                tvAction.setSelected(true);
                initPage();
                break;
            case R.id.v_mask_all:
                // Taps on the full-screen mask close the soft keyboard.
                KeyBoardUtil.closeKeyboard(this);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_files_backup;
    }

    /**
     * Called from onCreate after super.onCreate, so subclasses can attach click handling to the
     * list adapter there.
     */
    protected abstract void initListClickListener();
}
