/*
 * Provides the shared screen for building advanced query conditions, leaving the actual query to
 * subclasses. onCreate reads the bill type, query type and title from the Intent and sets up the
 * condition list. A subclass then calls initHighConditionData with the available fields, which
 * restores saved rows for that query type and hands them to the adapter. Row clicks open menus,
 * dialogs or other screens, and results from other screens come back through onActResultOK, keyed
 * by request code and row position. addSelect appends a blank row at the end of
 * highConditionCustList as the slot for picking a new field, and getHighCondition serializes the
 * rows before it to JSON.
 */
package com.belralia.oms.ui.szx.module.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.ConditionVo;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.module.bill.vo.ConditionCustSubmitVo;
import com.belralia.oms.ui.szx.module.bill.vo.ConditionCustVo;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.FilesMultiAct;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsAct;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsVo;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.files.vo.FilesMultiVo;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.belralia.oms.ui.szx.view.swipemenu.SwipeMenuLayout;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.yzfutils.TextViewUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

//高级查询条件的公共逻辑，具体查询由子类实现
public abstract class ConditionHighAct extends BaseAct {

    @BindView(R.id.rv_high_condition)
    RecyclerView rvHighCondition;
    /**
     * Shows highConditionCustList. It is created once in initHighCondition and filled by
     * initHighConditionData, so initHighCondition must run first.
     */
    private BaseAdapter<ConditionCustVo> highConditionAdapter;
    /**
     * Field definitions supplied by the subclass; index i here matches flag i and position i in
     * fieldList.
     */
    protected List<ConditionVo> highConditionList;
    /**
     * Rows the user edits, in display order; a row with no condition is drawn as the blank field
     * slot. It must hold at least one row whenever addSelect runs.
     */
    protected List<ConditionCustVo> highConditionCustList;
    @BindView(R.id.tv_top_center)
    TextView tvTitle;
    @BindView(R.id.ll_high)
    LinearLayout llHigh;
    /**
     * Key for the saved rows in ConditionModel.mapHighConditionCust, read from the Intent in
     * onCreate.
     */
    protected String queryType;
    /**
     * Passed on to FilesAct when a value is picked from records; it is 0 when the Intent has no
     * billType extra.
     */
    protected int billType;
    /**
     * Captions of highConditionList shown in the field menu, one per condition and in the same
     * order.
     */
    private List<ValueVo> fieldList;

    @Override
    protected String getTitleStr() {
        return "查询条件";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Two lines so that the title and the smaller second line both fit.
        tvTitle.setLines(2);
        billType = getIntent().getIntExtra("billType", 0);
        queryType = getIntent().getStringExtra("queryType");
        initHighCondition();
        //标题栏是双行标题，第二行字体缩小
        String title = getIntent().getStringExtra("title");
        String text = title + "\n查询条件";
        // Shrinks the characters from title.length() to the end, which are the newline and the
        // second line, to half size. The title extra is required: without it, title.length()
        // throws.
        TextViewUtil.setTextViewSize(tvTitle, text, 0.5f, title.length(), text.length());
    }

    /**
     * Called by subclasses once the field definitions are known. It hides the whole advanced block
     * when there are no fields, restores the saved rows for queryType, drops saved rows whose
     * field is no longer offered, and ensures at least one row before addSelect runs.
     */
    protected void initHighConditionData(String queryType, List<ConditionVo> conditionVoList) {
        if (conditionVoList == null || conditionVoList.size() == 0) {
            llHigh.setVisibility(View.GONE);
        } else {
            llHigh.setVisibility(View.VISIBLE);
        }

        // Saved rows are kept as JSON per query type; a missing or empty entry parses as an empty
        // list.
        String json = ConditionModel.mapHighConditionCust.get(queryType);
        if (TextUtils.isEmpty(json)) {
            json = "[]";
        }
        highConditionCustList = GsonUtils.getInstance().fromJson(json, new TypeToken<List<ConditionCustVo>>() {
        }.getType());
        highConditionList = conditionVoList;
        fieldList = new ArrayList<>();
        // Flag i records the index into highConditionList, so a menu position maps straight back
        // to its condition.
        for (int i = 0; i < highConditionList.size(); i++) {
            ConditionVo vo = highConditionList.get(i);
            ValueVo v = new ValueVo();
            v.setFlag(i);
            v.setFValue(vo.getFCaption());
            fieldList.add(v);
        }
        // Keeps only saved rows whose FName matches some current field. Example: saved rows "a"
        // and "x" checked against fields "a" and "b" leave just "a".
        if (highConditionCustList != null && highConditionCustList.size() > 0) {
            Iterator<ConditionCustVo> iterator = highConditionCustList.iterator();
            while (iterator.hasNext()) {
                ConditionCustVo next = iterator.next();
                boolean isFind = false;
                for (int hi = 0; hi < highConditionList.size(); hi++) {
                    ConditionVo conditionVo = highConditionList.get(hi);
                    if (conditionVo.getFName().equals(next.getFName())) {
                        isFind = true;
                        break;
                    }
                }
                if (!isFind) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking the same list.
                    iterator.remove();
                }
            }
        } else {
            highConditionCustList = new ArrayList<>();
        }
        // addSelect reads the last element, so the list must not be empty when it is called.
        if (highConditionCustList.size() == 0) {
            highConditionCustList.add(new ConditionCustVo());
        }
        // Later code edits highConditionCustList directly and then calls notifyDataSetChanged, so
        // the adapter is expected to show this list.
        highConditionAdapter.setNewData(highConditionCustList);
        addSelect();//提供选择条件
    }

    //左右括号的列表
    private List<ValueVo> getLeftList() {
        List<ValueVo> list = new ArrayList<>();
        list.add(new ValueVo("("));
        list.add(new ValueVo("(("));
        list.add(new ValueVo("((("));
        list.add(new ValueVo("(((("));
        return list;
    }

    private List<ValueVo> getRightList() {
        List<ValueVo> list = new ArrayList<>();
        list.add(new ValueVo(")"));
        list.add(new ValueVo("))"));
        list.add(new ValueVo(")))"));
        list.add(new ValueVo("))))"));
        return list;
    }

    /**
     * Sets up the list view and the row adapter once, before any data arrives; every row edit then
     * goes through the child-click listener below.
     */
    private void initHighCondition() {
        // Vertical scrolling is turned off, so the list does not scroll its rows itself.
        rvHighCondition.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Each row shows the left bracket, field, relation, value, logic and right bracket; a row
        // without a condition is drawn as the empty field slot.
        highConditionAdapter = new BaseAdapter<ConditionCustVo>(R.layout.item_bill_condition) {
            @Override
            protected void convert(BaseMyViewHolder holder, ConditionCustVo vo) {
                final SwipeMenuLayout swipeLayout = holder.getView(R.id.sml_parent);
                TextView tvLeft = holder.getView(R.id.tv_left);
                TextView tvRight = holder.getView(R.id.tv_right);
                TextView tvField = holder.getView(R.id.tv_1);
                TextView tvRelation = holder.getView(R.id.tv_2);
                TextView tvValue = holder.getView(R.id.tv_3);
                TextView tvLogic = holder.getView(R.id.tv_4);

                tvLeft.setText(vo.getFLeft());
                tvRight.setText(vo.getFRight());

                tvRelation.setText(vo.getFRela());
                tvValue.setText(vo.getValueStr());
                tvLogic.setText(vo.getFLogic());

                if (vo.getCondition() == null) {
                    tvValue.setHint("");//提供选择条件 只能选择条件 条件“...”删去
                } else {
                    tvValue.setHint("...");
                }
                if (vo.getCondition() == null) {//条件栏是最后一个，只用作点击用
                    TextViewUtils.setTextViewUnderLine(tvField);
                    tvField.setText(null);
                    tvRelation.setVisibility(View.INVISIBLE);
                    tvLogic.setVisibility(View.INVISIBLE);
                    swipeLayout.setSwipeEnable(false);//此条目不可滑动
                } else {
                    TextViewUtils.setTextViewNoLine(tvField);
                    tvField.setText(vo.getCondition().getFCaption());
                    tvRelation.setVisibility(View.VISIBLE);
                    tvLogic.setVisibility(View.VISIBLE);
                    swipeLayout.setSwipeEnable(true);
                }
                // An underline marks a part that has no value yet; filled parts are shown without
                // one.
                if (TextUtils.isEmpty(vo.getFRela())) {
                    TextViewUtils.setTextViewUnderLine(tvRelation);
                } else {
                    TextViewUtils.setTextViewNoLine(tvRelation);
                }
                if (TextUtils.isEmpty(vo.getValueStr())) {
                    TextViewUtils.setTextViewUnderLine(tvValue);
                } else {
                    TextViewUtils.setTextViewNoLine(tvValue);
                }
                if (TextUtils.isEmpty(vo.getFLogic())) {
                    TextViewUtils.setTextViewUnderLine(tvLogic);
                } else {
                    TextViewUtils.setTextViewNoLine(tvLogic);
                }
                // Registers every tappable part of the row, including the delete area, with the
                // child-click listener set below.
                holder.addOnClickListener(R.id.tv_1).addOnClickListener(R.id.tv_2)
                        .addOnClickListener(R.id.tv_3).addOnClickListener(R.id.tv_4)
                        .addOnClickListener(R.id.tv_left).addOnClickListener(R.id.tv_right)
                        .addOnClickListener(R.id.ll_content).addOnClickListener(R.id.ll_del);
            }
        };
        highConditionAdapter.bindToRecyclerView(rvHighCondition);//RecyclerView绑定适配器
        highConditionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // item is null on the blank field row, so the branches that need the field definition
            // stop early for it.
            ConditionCustVo conditionCustVo = highConditionAdapter.getItem(position);
            ConditionVo item = conditionCustVo.getCondition();
            switch (view.getId()) {
                case R.id.tv_1://选择字段
                    // Picking a field resets the row: the relation falls back to the field's first
                    // relation, value and display text take the field's default, and the record id
                    // is cleared.
                    ViewHelper.showMenuBottomDialog(fieldList, "字段", mActivity, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The menu lists fieldList, which mirrors highConditionList, so the
                            // dialog position is also the condition index.
                            ConditionVo vo = highConditionList.get(position);
                            conditionCustVo.setFName(vo.getFName());
                            conditionCustVo.setCondition(vo);
                            if (vo.getFRela() != null && vo.getFRela().size() > 0) {
                                conditionCustVo.setFRela(vo.getFRela().get(0).getFValue());
                            }
                            conditionCustVo.setFDataType(vo.getFDataType());
                            conditionCustVo.setFAials(vo.getFAials());
                            conditionCustVo.setValueStr(vo.getFDefaultValue());
                            conditionCustVo.setFValue(vo.getFDefaultValue());
                            conditionCustVo.setFValueId("");
                            // Only a field that comes with a default value calls addSelect at
                            // once; otherwise addSelect runs after a value is chosen.
                            if (!TextUtils.isEmpty(vo.getFDefaultValue())) {
                                addSelect();
                            }
                            highConditionAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.tv_2://输入关系：等于等不等
                    if (item == null) {
                        break;
                    }
                    // The menu offers the relations listed by the chosen field, and the tapped one
                    // is stored by its value.
                    ViewHelper.showMenuBottomDialog(item.getFRela(), "关系", mActivity, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            conditionCustVo.setFRela(item.getFRela().get(position).getFValue());
                            highConditionAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.tv_3://输入值
                    if (item == null) {
                        break;
                    }
                    //多档案查询，如查询供应商编码，可查0001，0002，，这样将结果查出来
                    if (item.getFMulti() == 1) {
                        List<Integer> noIdList = new ArrayList<>();
                        // FValueId holds the ids chosen earlier as a comma-separated list; each
                        // part must parse as an int, or parseInt throws NumberFormatException.
                        if (!TextUtils.isEmpty(conditionCustVo.getFValueId())) {
                            String[] s = conditionCustVo.getFValueId().split(",");
                            int k = 0;
                            while (k < s.length) {
                                //加入已选的id，显示勾选
                                noIdList.add(Integer.parseInt(s[k]));
                                k++;
                            }
                        }

                        // Request codes route results back in onActResultOK: 2133 for the
                        // multi-record picker, 2132 for goods and 2131 for a single record. The
                        // row position travels along so that the result lands on the row that was
                        // tapped.
                        FilesMultiAct.action(item.getFName(), "选择" + item.getFCaption(), noIdList, position, mActivity, 2133);
                    } else if (item.getFRefClassID() > 0) {//选择档案
                        // Reference class 4 opens the goods picker; any other positive class opens
                        // the general record picker with the subclass's getFilesType().
                        if (item.getFRefClassID() == 4) {//商品档案
                            GoodsAct.action(position, mActivity, 2132);
                        } else if (item.getFRefClassID() > 0) {
                            FilesAct.action(item.getFRefClassID(), billType, "", getFilesType(), "", position, mActivity, 2131);
                        }
                    } else {
                        // Fields without a reference use their fixed choice list if they have one,
                        // a date picker for the date type, and free text otherwise.
                        if (item.getFSelectedText().size() > 0) {//选择状态
                            ViewHelper.showMenuBottomDialog(item.getFSelectedText(), item.getFCaption(), mActivity, new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    ValueVo vo = (ValueVo) adapter.getData().get(position);
                                    conditionCustVo.setFValue(vo.getFValue());
                                    conditionCustVo.setValueStr(vo.getFValue());
                                    addSelect();
                                    highConditionAdapter.notifyDataSetChanged();
                                }
                            });
                        } else if ("date".equals(item.getFDataType())) {
                            // Dates are stored and shown as yyyy/MM/dd text, and the chosen Date
                            // object is kept on the row as well.
                            TimePickerView timePickerView = PickerTimeUtil.initTimePickerView(mActivity, item.getDate(), "yyyy/MM/dd", new TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    conditionCustVo.setFValue(TimeUtils.date2DateStr(date, "yyyy/MM/dd"));
                                    conditionCustVo.setValueStr(conditionCustVo.getFValue());
                                    conditionCustVo.setDate(date);
                                    addSelect();
                                    highConditionAdapter.notifyDataSetChanged();
                                }
                            });
                            timePickerView.show();
                        } else {
                            // The dialog is prefilled with the row's current text, and the
                            // confirmed text goes unchanged into both the stored value and the
                            // display text.
                            ViewHelper.showInputDialog(R.layout.dia_input, item.getFCaption(), "请输入比较值",
                                    conditionCustVo.getValueStr(), 0, 1, false, mActivity, new ViewHelper.SimpleConfirmListener() {
                                        @Override
                                        public void confirm(TextView tvInput) {
                                            conditionCustVo.setFValue(tvInput.getText().toString());
                                            conditionCustVo.setValueStr(tvInput.getText().toString());
                                            addSelect();
                                            highConditionAdapter.notifyDataSetChanged();
                                        }
                                    });
                        }
                    }
                    break;
                case R.id.tv_4://与或选择
                    String title4 = item.getFCaption();
                    List<ValueVo> list = new ArrayList<>();
                    list.add(new ValueVo("且"));
                    list.add(new ValueVo("或"));
                    ViewHelper.showMenuBottomDialog(list, title4, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ValueVo vo = (ValueVo) adapter.getData().get(position);
                            conditionCustVo.setFLogic(vo.getFValue());
                            highConditionAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.tv_left:
                    ViewHelper.showMenuBottomDialog(getLeftList(), "左括号", mActivity, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ValueVo vo = (ValueVo) adapter.getData().get(position);
                            conditionCustVo.setFLeft(vo.getFValue());
                            highConditionAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.tv_right:
                    ViewHelper.showMenuBottomDialog(getRightList(), "右括号", mActivity, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ValueVo vo = (ValueVo) adapter.getData().get(position);
                            conditionCustVo.setFRight(vo.getFValue());
                            highConditionAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.ll_del://删除
                    // addSelect runs before the removal, so the list still ends with a blank row
                    // afterwards. Example: with rows [A], where A has a field and no blank
                    // follows, addSelect gives [A, blank], and removing position 0 leaves [blank].
                    addSelect();//删除后也再尾部添加
                    highConditionAdapter.remove(position);
                    break;
            }
        });
        rvHighCondition.addItemDecoration(new DividerItemDecoration());
    }
    
//每次添加都是在尾部
    private void addSelect() {
        // Appends a blank row only when the last row already has a field, so repeated calls add at
        // most one. It requires a non-empty list, because it reads the element at size minus one.
        if (highConditionCustList.get(highConditionCustList.size() - 1).getCondition() != null) {
            highConditionCustList.add(new ConditionCustVo());
        }
    }
    

    
    /**
     * Applies a picker result to the row whose position came back in the result Intent, then calls
     * addSelect and refreshes the list.
     */
    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        switch (requestCode) {
            case 2131:
                BaseFilesVo objFiles = (BaseFilesVo) data.getSerializableExtra("object");
                int flagFiles = data.getIntExtra("flag", 0);
                // flag carries the row position given to FilesAct; a missing extra falls back to
                // row 0.
                ConditionCustVo vo = highConditionAdapter.getData().get(flagFiles);
                vo.setValueStr(objFiles.getFName());
                // The stored value depends on the field. A field named FNumber stores and shows
                // the record number. An int field that references records stores the record id as
                // text while showing the name. Any other field stores the name. Example: a record
                // with id 12 picked for an int reference field gets FValue "12".
                if ("FNumber".equals(vo.getCondition().getFName())) {
                    vo.setFValue(objFiles.getFNumber());
                    vo.setValueStr(objFiles.getFNumber());
                } else if (vo.getCondition().getFRefClassID() > 0 && "int".equals(vo.getCondition().getFDataType())) {
                    vo.setFValue(objFiles.getFItemID() + "");
                } else {
                    vo.setFValue(objFiles.getFName());
                }
                addSelect();
                highConditionAdapter.notifyDataSetChanged();
                break;
            case 2133:
                // A position outside the current rows is ignored, and nothing changes.
                int position = data.getIntExtra("lastPagePosition", -1);
                if (position < 0 || position >= highConditionAdapter.getData().size()) {
                    return;
                }
                List<FilesMultiVo.Item> list = (List<FilesMultiVo.Item>) data.getSerializableExtra("list");
                vo = highConditionAdapter.getData().get(position);
                // The display text joins the chosen names and FValueId joins their ids; tv_3 later
                // splits FValueId on commas to pre-tick them. FValue is not changed here.
                vo.setValueStr(ListUtils.list2String(list, new ListUtils.CallBack<FilesMultiVo.Item>() {
                    @Override
                    public Object getValue(FilesMultiVo.Item object) {
                        return object.getFName();
                    }
                }));
                vo.setFValueId(ListUtils.list2String(list, new ListUtils.CallBack<FilesMultiVo.Item>() {
                    @Override
                    public Object getValue(FilesMultiVo.Item object) {
                        return object.getFItemId();
                    }
                }));
                addSelect();
                highConditionAdapter.notifyDataSetChanged();
                break;
            case 2132:
                // Same rules as the 2131 case, with the goods name-and-model text in place of the
                // record name.
                GoodsVo vog = (GoodsVo) data.getSerializableExtra("object");
                int flagGoods = data.getIntExtra("flag", 0);
                ConditionCustVo voG = highConditionAdapter.getData().get(flagGoods);
                voG.setValueStr(vog.getFNameModel());
                if ("FNumber".equals(voG.getCondition().getFName())) {
                    voG.setFValue(vog.getFNumber());
                    voG.setValueStr(vog.getFNumber());
                } else if (voG.getCondition().getFRefClassID() > 0 && "int".equals(voG.getCondition().getFDataType())) {
                    voG.setFValue(vog.getFItemID() + "");
                } else {
                    voG.setFValue(vog.getFNameModel());
                }
                addSelect();
                highConditionAdapter.notifyDataSetChanged();
                break;
        }
    }
    
    //高级查询条件转json
    protected String getHighCondition() {
        List<ConditionCustSubmitVo> list = new ArrayList<>();
        // Stops one short of the end, leaving out the final row, the slot addSelect appends for
        // choosing a new field. Each remaining row is copied field by field into a submit object,
        // and the list is serialized to JSON.
        for (int hi = 0; hi < highConditionAdapter.getData().size() - 1; hi++) {
            ConditionCustVo vo = highConditionAdapter.getData().get(hi);
            ConditionCustSubmitVo v = new ConditionCustSubmitVo();
            {
                v.setFAials(vo.getFAials());
                v.setFDataType(vo.getFDataType());
                v.setFLeft(vo.getFLeft());
                v.setFLogic(vo.getFLogic());
                v.setFName(vo.getFName());
                v.setFRela(vo.getFRela());
                v.setFRight(vo.getFRight());
                v.setFValue(vo.getFValue());
                v.setFValueId(vo.getFValueId());
            }
            list.add(v);
        }
        return GsonUtils.getInstance().toJson(list);
    }

    @OnClick({
            R.id.tv_reset
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset://重置=清空高级查询条件
                // Keeps one blank row, so addSelect still has a last element to read.
                highConditionCustList.clear();
                highConditionCustList.add(new ConditionCustVo());
                highConditionAdapter.notifyDataSetChanged();
                break;
        }
    }
    
    //子类可重写，传给FilesAct的档案类型
    protected String getFilesType() {
        return "";
    }
   
}
