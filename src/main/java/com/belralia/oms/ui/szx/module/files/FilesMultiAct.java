/*
 * Lets the user pick several items of one field from a server-loaded list and returns the picked
 * ones to the caller. The response is either a flat list or a set of categories. The categories
 * appear in a vertical left column. A category's children are either the pickable items themselves
 * or a horizontal row of subcategories, also reachable through a drop-down popup, whose children
 * are the items. itemList gathers every pickable Item, and selection lives on the Item objects
 * themselves, so toggling a row updates both the count and the result. Search text and the
 * selected-only checkbox both rebuild the shown list through filter, which picks its source from
 * the current left and top positions.
 */
package com.belralia.oms.ui.szx.module.files;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.files.vo.FilesMultiVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.view.XEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The main list, set up by initAdapter, shows only pickable Items; the left and top adapters show
 * the category levels above them.
 */
public class FilesMultiAct extends ListRefreshAct<BaseAdapter<FilesMultiVo.Item>> {

    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.fl_top_class)
    FrameLayout flTopClass;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;


    @BindView(R.id.rv_left_class)
    RecyclerView rvLeftClass;
    @BindView(R.id.rv_top_class)
    RecyclerView rvTopClass;
    @BindView(R.id.iv_more)
    AppCompatImageView ivMore;
    @BindView(R.id.v_mask)
    View vMask;
    @BindView(R.id.v_mask_all)
    View vMaskAll;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.iv_gradient_divider)
    AppCompatImageView ivGradientDivider;

    /**
     * First category level; each of its Items remembers its own chosen subcategory through
     * currentChildSelectPosition.
     */
    private BaseAdapter<FilesMultiVo.Item> leftClassAdapter;
    /**
     * Holds the children of the current left Item when a second category level exists; the popup
     * shows this same data list.
     */
    private BaseAdapter<FilesMultiVo.Item> topClassAdapter;
    /**
     * Created on the first tap of ivMore and reused afterwards.
     */
    private MorePop level2Pop;
    /**
     * Raw response; FDetail on its first Item decides the layout: zero means categorised, anything
     * else means flat.
     */
    private List<FilesMultiVo.Item> dataList;
    /**
     * Every pickable Item across all categories; initSelect and getSelectList scan it, so it must
     * hold the same objects the list rows show.
     */
    private List<FilesMultiVo.Item> itemList;
    private String fieldName;
    /**
     * Index into leftClassAdapter's data; starts at 0, matching the setLeftSelect(0) call after
     * loading.
     */
    private int currentLeftSelectPosition;
    /**
     * Passed in by the caller and handed back unchanged in the result; -1 if the extra is absent.
     */
    private int lastPagePosition;

    /**
     * Starts the picker for a result; selectItemIdList must be Serializable, such as an ArrayList,
     * or the cast throws ClassCastException, and its ids are matched against getFItemId in
     * initSelect.
     */
    public static void action(String fieldName, String title, List<Integer> selectItemIdList, int lastPagePosition, Activity context, int requestCode) {
        Intent intent = new Intent(context, FilesMultiAct.class);
        intent.putExtra("fieldName", fieldName);
        intent.putExtra("title", title);
        intent.putExtra("lastPagePosition", lastPagePosition);
        intent.putExtra("selectItemIdList", (Serializable) selectItemIdList);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseAdapter<FilesMultiVo.Item> initAdapter() {
        return new BaseAdapter<FilesMultiVo.Item>(R.layout.item_files_multiple_1) {
            @Override
            protected void convert(BaseMyViewHolder helper, FilesMultiVo.Item item) {
                helper.setText(R.id.tv_name, item.getFName());
                helper.getView(R.id.iv_select).setSelected(item.isSelect());
            }
        };
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    @Override
    protected boolean isCanRefresh() {
        return false;
    }

    @Override
    protected void initPage() {
        // The callback fills the category views, so onCreate creates the left and top adapters
        // before calling this.
        OkHttpHelper.request(Api.reportmultidata(fieldName), new NetCallBack<ResponseVo<List<FilesMultiVo.Item>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<FilesMultiVo.Item>> vo) {
                dataList = vo.getData();
                // An empty or missing response leaves everything blank and the count text unset.
                if (dataList == null || dataList.size() <= 0) {
                    return;
                }

                if (dataList.get(0).getFDetail() == 0) {
                    itemList = new ArrayList<>();
                    rvLeftClass.setVisibility(View.VISIBLE);
                    leftClassAdapter.setNewData(dataList);
                    leftClassAdapter.addFootEmpty(mActivity);
                    // Depth is sampled from the first child of the first left Item that has
                    // children: if that child is also a category (FDetail 0), items sit under
                    // top-row subcategories, otherwise directly under the left categories.
                    FilesMultiVo.Item itemChild = getChild(dataList);
                    if (itemChild.getFDetail() == 0) {
                        // Items are added by reference, so toggling a row in the list marks the
                        // same object that getSelectList counts.
                        for (int i = 0; i < dataList.size(); i++) {
                            FilesMultiVo.Item pItem = dataList.get(i);
                            for (int j = 0; j < pItem.getFChild().size(); j++) {
                                FilesMultiVo.Item cItem = pItem.getFChild().get(j);
                                itemList.addAll(cItem.getFChild());
                            }
                        }
                    } else {
                        for (int i = 0; i < dataList.size(); i++) {
                            itemList.addAll(dataList.get(i).getFChild());
                        }
                    }

                    // initSelect runs before setLeftSelect so the first rows shown already carry
                    // the caller's preset selection.
                    initSelect();
                    setLeftSelect(0);
                } else {
                    // Flat case: the response itself is the list of pickable Items.
                    itemList = dataList;
                    initSelect();
                    initData(dataList);
                }
                setCount();
            }
        });
    }

    /**
     * Marks each Item whose FItemId is in the caller's id list; ids not found are ignored, and
     * nothing is unselected here.
     */
    private void initSelect() {
        List<Integer> selectItemIdList = (List<Integer>) getIntent().getSerializableExtra("selectItemIdList");
        for (int i = 0; i < itemList.size(); i++) {
            FilesMultiVo.Item item = itemList.get(i);
            if (selectItemIdList.contains(item.getFItemId())) {
                item.setSelect(true);
            }
        }
    }

    /**
     * Collects selected Items in itemList order; before data has loaded it returns an empty list,
     * so setCount and the result still work.
     */
    private List<FilesMultiVo.Item> getSelectList() {
        List<FilesMultiVo.Item> selectItemList = new ArrayList<>();
        if (itemList == null) {
            return selectItemList;
        }
        for (int i = 0; i < itemList.size(); i++) {
            FilesMultiVo.Item item = itemList.get(i);
            if (item.isSelect()) {
                selectItemList.add(item);
            }
        }
        return selectItemList;
    }

    @Override
    protected CharSequence getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read before initPage, which needs fieldName for the request.
        lastPagePosition = getIntent().getIntExtra("lastPagePosition", -1);
        fieldName = getIntent().getStringExtra("fieldName");


        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change re-filters from the full current source, not from the rows already
                // shown.
                filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Toggles the tapped Item in place; position indexes listAdapter's current data, which may
        // be a filtered subset.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FilesMultiVo.Item item = listAdapter.getData().get(position);
                item.setSelect(!item.isSelect());
                listAdapter.notifyDataSetChanged();

                setCount();
            }
        });

        cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows only selected Items from every category; unchecked returns to the
                // current category. Both keep the current search text.
                if (cbSelect.getTag() == null) {
                    filter(etSearch.getTrimmedString());
                }
            }
        });


        // Both category adapters must exist before initPage, whose callback fills them.
        initLeftClass();
        initTopClass();


        initPage();

    }

    /**
     * Picks a source list by mode, then keeps the Items whose name contains key, case-sensitively;
     * for example key "ab" keeps "abc" but drops "AB" and "xb".
     */
    private void filter(String key) {
        List<FilesMultiVo.Item> list = new ArrayList<>();
        if (cbSelect.isChecked()) {
            list = getSelectList();
        } else {
            if (dataList != null && dataList.size() > 0) {
                if (dataList.get(0).getFDetail() == 0) {
                    // Three-level case: the items under the current left Item's remembered top
                    // child; if the top row is empty the list stays empty.
                    FilesMultiVo.Item item = leftClassAdapter.getData().get(currentLeftSelectPosition);
                    FilesMultiVo.Item itemChild = getChild(leftClassAdapter.getData());
                    if (itemChild.getFDetail() == 0) {
                        if (topClassAdapter.getData().size() > 0) {
                            list = item.getFChild().get(item.getCurrentChildSelectPosition()).getFChild();
                        }
                    } else {
                        // Two-level case: the current left Item's children.
                        list = item.getFChild();
                    }
                } else {
                    list = dataList;
                }
            } else {
                // No data yet: filter whatever the list currently shows.
                list = listAdapter.getData();
            }
        }

        // An empty key shows the whole source unfiltered.
        if (TextUtils.isEmpty(key)) {
            initData(list);
        } else {
            List<FilesMultiVo.Item> newList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                FilesMultiVo.Item data = list.get(i);
                if (data.getFName().contains(key)) {
                    newList.add(data);
                }
            }
            initData(newList);
        }
    }

    /**
     * Moves the top-row highlight to position for left Item item and stores it in item's
     * currentChildSelectPosition. It does not load the list, so the tap handlers call initData
     * afterwards, and setLeftSelect loads the list itself. It also closes the popup and clears
     * search and the selected-only filter, so the new subcategory starts unfiltered.
     */
    private void setTopSelect(int position, FilesMultiVo.Item item) {
        dismissDia();

        // A non-null tag keeps the checkbox listener from filtering while it is reset
        etSearch.resetText();
        cbSelect.setTag(1);
        cbSelect.setChecked(false);
        cbSelect.setTag(null);

        // An out-of-range position skips the highlight but is still stored below.
        if (position >= 0 && position < topClassAdapter.getData().size()) {
            topClassAdapter.getData().get(position).setSelect(true);
            topClassAdapter.notifyItemChanged(position);
        }

        // The previous position is read before it is overwritten; when it equals position, as on
        // setLeftSelect's restore call, the Item just highlighted stays selected.
        if (item.getCurrentChildSelectPosition() != position) {
            if (item.getCurrentChildSelectPosition() < topClassAdapter.getData().size()) {
                topClassAdapter.getData().get(item.getCurrentChildSelectPosition()).setSelect(false);
                topClassAdapter.notifyItemChanged(item.getCurrentChildSelectPosition());
            }
        }

        item.setCurrentChildSelectPosition(position);
        rvTopClass.smoothScrollToPosition(position);
    }

    /**
     * Switches the left category: highlights it, loads its top row or its items, then unhighlights
     * the old one. On the first call both position and currentLeftSelectPosition are 0, so nothing
     * is unhighlighted.
     */
    private void setLeftSelect(int position) {

        etSearch.resetText();
        cbSelect.setTag(1);
        cbSelect.setChecked(false);
        cbSelect.setTag(null);

        if (position >= 0 && position < leftClassAdapter.getData().size()) {

            FilesMultiVo.Item item = leftClassAdapter.getData().get(position);
            item.setSelect(true);
            leftClassAdapter.notifyItemChanged(position);
            // Depth is judged from the whole left list rather than from this Item alone, so every
            // left Item is treated alike.
            FilesMultiVo.Item itemChild = getChild(leftClassAdapter.getData());
            if (itemChild.getFDetail() == 0) {
                topClassAdapter.setNewData(item.getFChild());
                // Posted so the check runs after the new row has been laid out; ivMore is enabled
                // only when the row can still scroll to the right.
                ivMore.post(new Runnable() {
                    @Override
                    public void run() {
                        ivMore.setEnabled(rvTopClass.canScrollHorizontally(1));
                    }
                });
                // Restores this left Item's remembered subcategory, so returning to a category
                // keeps its earlier top choice.
                setTopSelect(item.getCurrentChildSelectPosition(), item);
                if (topClassAdapter.getData().size() > 0) {
                    flTopClass.setVisibility(View.VISIBLE);
                    initData(item.getFChild().get(item.getCurrentChildSelectPosition()).getFChild());
                } else {
                    flTopClass.setVisibility(View.GONE);
                    initData(null);
                }
            } else {
                initData(item.getFChild());
            }

        }

        if (currentLeftSelectPosition != position) {
            if (currentLeftSelectPosition >= 0 && currentLeftSelectPosition < leftClassAdapter.getData().size()) {
                leftClassAdapter.getData().get(currentLeftSelectPosition).setSelect(false);
                leftClassAdapter.notifyItemChanged(currentLeftSelectPosition);
            }
        }
        // Stored even when position was out of range.
        currentLeftSelectPosition = position;

    }

    /**
     * Returns the first child of the first Item that has any children; if none has children, a
     * newly constructed Item is returned and its FDetail decides the depth.
     */
    private FilesMultiVo.Item getChild(List<FilesMultiVo.Item> list) {
        for (FilesMultiVo.Item item : list) {
            if (item.getFChild() != null && item.getFChild().size() > 0) {
                return item.getFChild().get(0);
            }
        }
        return new FilesMultiVo.Item();
    }

    /**
     * Vertical column of first-level categories; the selected one is shown bold, and a tap
     * switches category through setLeftSelect.
     */
    private void initLeftClass() {
        rvLeftClass.setLayoutManager(new LinearLayoutManager(this));
        (leftClassAdapter = new BaseAdapter<FilesMultiVo.Item>(R.layout.item_view_text_5) {
            @Override
            protected void convert(BaseMyViewHolder helper, FilesMultiVo.Item item) {
                TextView tvText = helper.getView(R.id.tv_text);
                tvText.setText(item.getFName());
                tvText.setSelected(item.isSelect());
                if (item.isSelect()) {
                    TextViewUtils.setTextViewBold(tvText);
                } else {
                    TextViewUtils.setTextViewNormal(tvText);
                }
            }
        }).bindToRecyclerView(rvLeftClass);
        leftClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setLeftSelect(position);
            }
        });


    }

    /**
     * Horizontal row of second-level categories; a tap selects one for the current left Item and
     * loads its children as the list.
     */
    private void initTopClass() {
        rvTopClass.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        (topClassAdapter = new BaseAdapter<FilesMultiVo.Item>(R.layout.item_view_text_3) {
            @Override
            protected void convert(BaseMyViewHolder helper, FilesMultiVo.Item item) {
                TextView tvKey = helper.getView(R.id.tv_key);
                tvKey.setText(item.getFName());
                tvKey.setSelected(item.isSelect());
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the current left Item's children, the same list the row
                // displays.
                FilesMultiVo.Item item = leftClassAdapter.getData().get(currentLeftSelectPosition);
                setTopSelect(position, item);
                initData(item.getFChild().get(position).getFChild());
            }
        });
        topClassAdapter.bindToRecyclerView(rvTopClass);

    }


    /**
     * Shows the selected total across all categories in the confirm button; for example, 3
     * selected gives 确定（3）. It is called after loading and after each toggle.
     */
    private void setCount() {
        tvTopMore.setText(String.format("确定（%s）", getSelectList().size()));
    }

    /**
     * iv_more toggles the subcategory popup, v_mask closes it, and tv_top_more returns the
     * selection.
     */
    @OnClick({R.id.iv_more, R.id.v_mask, R.id.tv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:

                if (level2Pop == null) {
                    level2Pop = new MorePop(View.inflate(mActivity, R.layout.dia_list_1, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                level2Pop.show(ivMore);

                break;
            case R.id.v_mask:
                dismissDia();
                break;
            case R.id.tv_top_more:
                Intent intent = new Intent();
                List<FilesMultiVo.Item> selectItemList = getSelectList();
                // The result holds the Items from getSelectList, an ArrayList, together with
                // lastPagePosition as it was passed in.
                intent.putExtra("list", (Serializable) selectItemList);

                intent.putExtra("lastPagePosition", lastPagePosition);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Does nothing before the popup has been created.
     */
    private void dismissDia() {
        if (level2Pop != null) {
            level2Pop.dismiss();
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.act_files_mulit;
    }

    /**
     * Drop-down of the same subcategories as the top row, shown under ivMore with vMask behind it;
     * as an inner class it uses the activity's views, adapters and currentLeftSelectPosition.
     */
    public class MorePop extends PopupWindow {
        @BindView(R.id.rv_attr)
        RecyclerView rvAttr;

        private BaseAdapter<FilesMultiVo.Item> adapter;

        public MorePop(View contentView, int width, int height) {
            super(contentView, width, height);
            ButterKnife.bind(this, contentView);

            // Any dismissal, including the one from setTopSelect, hides the mask, unhighlights
            // ivMore and scrolls the top row to the selected subcategory.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    vMask.setVisibility(View.GONE);
                    ivMore.setSelected(false);
                    FilesMultiVo.Item item = leftClassAdapter.getData().get(currentLeftSelectPosition);
                    rvTopClass.smoothScrollToPosition(item.getCurrentChildSelectPosition());
                }
            });

            // The chips layout wraps subcategories across lines instead of one scrolling row.
            rvAttr.setLayoutManager(
                    ChipsLayoutManager.newBuilder(mActivity)
                            .setOrientation(ChipsLayoutManager.HORIZONTAL)
                            .setScrollingEnabled(false)
                            .build());
            adapter = new BaseAdapter<FilesMultiVo.Item>(R.layout.item_view_text_4) {
                @Override
                protected void convert(BaseMyViewHolder helper, FilesMultiVo.Item item) {
                    TextView tvKey = helper.getView(R.id.tv_key);
                    tvKey.setText(item.getFName());
                    tvKey.setSelected(item.isSelect());
                }
            };
            // Same steps as a top-row tap, then closes the popup.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                    FilesMultiVo.Item item = leftClassAdapter.getData().get(currentLeftSelectPosition);
                    setTopSelect(position, item);
                    initData(item.getFChild().get(position).getFChild());
                    dismiss();
                }
            });
            adapter.bindToRecyclerView(rvAttr);
        }

        /**
         * Reloads data from the top row on each call, since the left category may have changed. If
         * the popup is already showing it closes instead, and the dismiss listener clears the
         * selected state that ivMore was just given.
         */
        public void show(View view) {
            adapter.setNewData(topClassAdapter.getData());
            ivMore.setSelected(true);
            if (isShowing()) {
                dismiss();
            } else {
                showAsDropDown(view);
                vMask.setVisibility(View.VISIBLE);
            }
        }


    }

}
