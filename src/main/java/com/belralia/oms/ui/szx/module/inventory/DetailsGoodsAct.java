/*
 * Shows a paged, searchable list of the goods in one stock count and lets the user mark or clear
 * an item as counted, open an item editor, scan a barcode or filter by category. initPage resets
 * paging and replaces the list using the current searchKey and categoryId, and loadMorePage
 * appends further pages with the same filters. Search typing, scans, category events and the clear
 * button set those fields and then call initPage. Results from the scanner (1001) and the item
 * editor (1002) update rows in place. isHandle records any successful edit so that onBack can
 * report RESULT_OK to the caller.
 */
package com.belralia.oms.ui.szx.module.inventory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.data.selectClassificationActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.module.inventory.vo.InventoryDetailsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.belralia.oms.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.belralia.oms.ui.szx.Constant;
import com.smart.library.view.EmptyLayout;

//盘点商品
public class DetailsGoodsAct extends ScanListRefreshAct<BaseAdapter<InventoryDetailsVo.Data>> {
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.ll_stock_area)
    LinearLayout ll_stock_area;
    @BindView(R.id.tv_stock_area)
    TextView tv_stock_area;

    /**
     * Index of the highlighted row, or -1 for none. initPage resets it because the rows are
     * replaced, and the 1002 result uses it to find the row the editor was opened from.
     */
    private int currentSelectPosition = -1;
    private int orderId;
    private int inventoryId;
    private int categoryId;//分类
    private String searchKey = "";
    /**
     * Set to true only after a successful quantity edit, either from the row toggle or from an
     * editor result. onBack reads it.
     */
    private boolean isHandle;//是否进行盘点过

    /**
     * Debounces search typing: each keystroke cancels the pending runnable and posts a new one, so
     * only text left unchanged for Constant.SEARCH_DELAY triggers a reload.
     */
    private final Handler searchHandler = new Handler();
    private Runnable searchRunnable;

    /**
     * The extra keys must match those read in onCreate. code may be empty.
     */
    public static void action(int orderId, int inventoryId, String code, Activity activity, int requestCode) {
        // The caller receives RESULT_OK for requestCode only when something was edited here (see
        // onBack).
        Intent intent = new Intent(activity, DetailsGoodsAct.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("inventoryId", inventoryId);
        intent.putExtra("code", code);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Marks the new row as selected and clears the old one. Both indexes are bounds-checked, so -1
     * or a stale index is skipped. Choosing the current row again returns at once without
     * redrawing or scrolling. The whole list is redrawn because two rows can change.
     */
    public void setSelect(int position) {
        if (position == currentSelectPosition)
            return;
        if (position >= 0 && position < listAdapter.getData().size()) {
            listAdapter.getData().get(position).setSelect(true);
        }
        if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size())
            listAdapter.getData().get(currentSelectPosition).setSelect(false);
        currentSelectPosition = position;
        listAdapter.notifyDataSetChanged();
        rvList.scrollToPosition(position);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_inventory_details_goods;
    }

    @Override
    protected String getTitleStr() {
        return "盘点商品";
    }

    @Override
    protected int isShowMoreText() {
        // This label belongs to the toolbar text button (R.id.tv_top_more), which onClick routes
        // to the camera scanner.
        setShowMoreText("扫描");
        return 1;
    }

    @Override
    protected int isShowMoreImg() {
        setShowMoreImg("分类");
        return 1;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override
    protected BaseAdapter<InventoryDetailsVo.Data> initAdapter() {
        return new BaseAdapter<InventoryDetailsVo.Data>(R.layout.item_inventory_details) {
            @Override
            protected void convert(BaseMyViewHolder holder, InventoryDetailsVo.Data data) {
                // Counted rows (Fpdok == 1) compare the counted quantity FpdV with the stock FkcV
                // as numbers. For example, stock 10 and counted 12 shows a green "盘盈" line, equal
                // values show gray "盈亏" and a lower count shows red "盘亏", each followed by Fdiff.
                // Uncounted rows hide that line and show stock only.
                String des;
                TextView tv_des_1 = holder.getView(R.id.tv_des_1);
                //已盘点
                if (data.getFpdok() == 1) {
                    if (BigDecimalUtils.string2BigDecimal0(data.getFpdV()).doubleValue() > BigDecimalUtils.string2BigDecimal0(data.getFkcV()).doubleValue()) {
                        tv_des_1.setText("盘盈：" + data.getFdiff() + "");
                        tv_des_1.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                    } else if (BigDecimalUtils.string2BigDecimal0(data.getFpdV()).doubleValue() == BigDecimalUtils.string2BigDecimal0(data.getFkcV()).doubleValue()) {
                        tv_des_1.setText("盈亏：" + data.getFdiff() + "");
                        tv_des_1.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_gray));
                    } else {
                        tv_des_1.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                        tv_des_1.setText("盘亏：" + data.getFdiff() + "");
                    }
                    tv_des_1.setVisibility(View.VISIBLE);

                    des = String.format("库存：%s\n盘点：%s", data.getFkc(), data.getFpd());
                } else {
                    tv_des_1.setVisibility(View.GONE);
                    des = String.format("库存：%s", data.getFkc());
                }
                // Date-managed items (FDateManager == 1) get their production date as an extra
                // first line.
                if (data.getFDateManager() == 1)
                    des = "日期：" + data.getFProduceDate() + "\n" + des;

                holder.setText(R.id.tv_name, data.getFName())
                        .setText(R.id.tv_code, data.getFBarCode())
                        .setText(R.id.tv_package, data.getFPackages())
                        .setText(R.id.tv_des, des);

                ImageView iv_img = holder.getView(R.id.iv_img);
                ImgLoad.loadImg(data.getFImageUrl(), iv_img, R.mipmap.ic_files_default);

                ImageView iv_select = holder.getView(R.id.iv_select);
                iv_select.setVisibility(View.VISIBLE);
                // The icon shows whether the row is counted. The click registered below on this
                // view is handled by onItemChildClick, which toggles that state.
                iv_select.setImageResource(data.getFpdok() == 1 ? R.mipmap.ic_distribution_entry_select_1 : R.mipmap.ic_distribution_entry_select_2);

                LinearLayout ll_content = holder.getView(R.id.ll_content);
                // The highlight comes from the isSelect flag that setSelect maintains.
                ll_content.setBackgroundResource(data.isSelect() ? R.drawable.img_bg_yellow_2_10 : R.drawable.img_bg_white_10);

                holder.addOnClickListener(R.id.iv_select);
            }
        };
    }

    @Override
    protected void initPage() {
        // Page 0 and the cleared selection are set before the request. The response replaces all
        // rows via initData, and the stock-area bar is shown only when areaname is non-empty.
        pageNo = 0;
        currentSelectPosition = -1;
        OkHttpHelper.request(Api.pdgoodsList(inventoryId, orderId, searchKey, categoryId, pageNo), new NetCallBack<ResponseVo<InventoryDetailsVo.GoodsPageData>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<InventoryDetailsVo.GoodsPageData> responseVo) {
                initData(responseVo.getData().getData());
                if (TextUtils.isEmpty(responseVo.getData().getAreaname())) {
                    ll_stock_area.setVisibility(View.GONE);
                } else {
                    ll_stock_area.setVisibility(View.VISIBLE);
                }
                tv_stock_area.setText(responseVo.getData().getAreaname());
            }
        });
    }


    @Override
    protected void loadMorePage() {
        // Reuses the searchKey and categoryId current at call time and does not change pageNo
        // itself, so the appended rows follow the same filters as the list.
        OkHttpHelper.request(Api.pdgoodsList(inventoryId, orderId, searchKey, categoryId, pageNo), new NetCallBack<ResponseVo<InventoryDetailsVo.GoodsPageData>>() {
            @Override
            public void doSuccess(ResponseVo<InventoryDetailsVo.GoodsPageData> responseVo) {
                addData(responseVo.getData().getData());
            }
        });
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        // Results from the scanner callback take the same path as camera scans: a one-off reload
        // keyed on the code.
        return new ScanUtils.CallBack() {
            @Override
            public void success(String code) {
                scan(code);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        elView.setErrorType(EmptyLayout.NODATA);
        // Both ids default to 0 when the extra is missing, and every list and edit request sends
        // them.
        orderId = getIntent().getIntExtra("orderId", 0);
        inventoryId = getIntent().getIntExtra("inventoryId", 0);
        // Selecting the row before starting the editor matters, because the 1002 result is applied
        // to currentSelectPosition.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InventoryDetailsVo.Data data = listAdapter.getData().get(position);
                setSelect(position);
                DetailsGoodsEditAct.action(orderId, inventoryId, data.getFItemId(), 0, mActivity, 1002);
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InventoryDetailsVo.Data data = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_select:
                        // Toggles the counted state with one request. A counted row sends FQty "0"
                        // with type 1 (clear). An uncounted row sends its stock quantity as the
                        // count with type 0, so stock "5" is sent as FQty "5". The payload is a
                        // one-element list serialized to JSON.
                        List<Map<String, String>> list = new ArrayList<>();
                        Map<String, String> item = new HashMap<>();
                        item.put("FProduceDate", data.getFProduceDate());
                        int type = 0;
                        if (data.getFpdok() == 1) {
                            type = 1;//清空
                            item.put("FQty", "0");
                        } else {
                            item.put("FQty", BigDecimalUtils.string2BigDecimal0(data.getFkcV()).toEngineeringString());
                        }
                        item.put("FPrice", data.getFPrice());
                        list.add(item);
                        OkHttpHelper.request(Api.pdEditQty(inventoryId, orderId, data.getFItemId(), GsonUtils.getInstance().toJson(list), 0, type), new NetCallBack<ResponseVo<List<InventoryDetailsVo.Data>>>(mActivity) {
                            @Override
                            public void doSuccess(ResponseVo<List<InventoryDetailsVo.Data>> responseVo) {
                                // The row object is overwritten with the first element returned,
                                // and only that row is redrawn.
                                isHandle = true;
                                data.refresh(responseVo.getData().get(0));
                                listAdapter.notifyItemChanged(position);
                            }
                        });
                        break;
                }
            }
        });
        tv_category.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The category bar is visible only while tv_category has text, so clearing it
                // (iv_clear) hides the bar again.
                ll_category.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initSearch();

        String code = getIntent().getStringExtra("code");
        // A code passed through action is searched at once, as if it had been scanned.
        if (!TextUtils.isEmpty(code))
            scan(code);
    }

    private void initSearch() {
        // The listener is detached before the text is cleared so that setText(null) does not
        // schedule a search, and then a fresh listener is attached.
        etSearch.setOnXTextChangeListener(null);
        etSearch.setText(null);
        etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String str = s.toString();
                // Text containing an apostrophe is ignored entirely: no search is scheduled and
                // any pending one is left to run.
                if (str.contains("'")) return;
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
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @OnClick({R.id.iv_clear, R.id.tv_top_more, R.id.iv_top_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                // Returns the category to 0, the value held before any category was chosen.
                categoryId = 0;
                tv_category.setText(null);
                initPage();
                break;
            case R.id.tv_top_more://扫描
                MipcaActivityCapture.action(mActivity, 1001);
                break;
            case R.id.iv_top_more://切换分类
                // The chosen category comes back through onEventMainThread on the event bus, which
                // isRegisterEventBus enables, rather than as an activity result.
                selectClassificationActivity.action("4", -1, mActivity);
                break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case 1001:
                // The camera scanner returns the code in the "value" extra.
                scan(data.getStringExtra("value"));
                break;
            case 1002:
                // Applied only while the selected row still exists. One returned item refreshes
                // that row in place. Several items replace every row sharing the first item's
                // FItemId, inserted at the selected index. For example, [A,B,B',C] with index 1
                // and three returned B rows becomes [A,C] and then [A,B1,B2,B3,C]. An empty list
                // changes nothing.
                if (currentSelectPosition >= 0 && currentSelectPosition < listAdapter.getData().size()) {
                    List<InventoryDetailsVo.Data> list = (List<InventoryDetailsVo.Data>) data.getSerializableExtra("itemList");
                    if (list.size() == 1) {
                        listAdapter.getData().get(currentSelectPosition).refresh(list.get(0));
                        listAdapter.notifyItemChanged(currentSelectPosition);
                        isHandle = true;
                    } else if (list.size() > 0) {
                        int fItemId = list.get(0).getFItemId();
                        Iterator<InventoryDetailsVo.Data> it = listAdapter.getData().iterator();
                        while (it.hasNext()) {
                            InventoryDetailsVo.Data row = it.next();
                            if (fItemId == row.getFItemId()) {
                                it.remove();
                            }
                        }
                        listAdapter.notifyDataSetChanged();
                        addData(list, currentSelectPosition);
                        isHandle = true;
                    }
                }
                break;
        }
    }

    /**
     * Java evaluates the arguments to Api.pdgoodsList inside initPage before the request is sent,
     * so the code affects only this one request. Restoring searchKey afterwards keeps later pages
     * and reloads tied to the search box text.
     */
    private void scan(String code) {
        searchKey = code;
        initPage();
        searchKey = etSearch.getTrimmedString();
    }

    /**
     * Only events that carry a selected classification act here. Setting the label also shows the
     * category bar through the TextWatcher, and then the list reloads with the new categoryId.
     */
    public void onEventMainThread(EventBusUtil eventBusUtil) {
        if (eventBusUtil.getSelectClassification() != null) {
            categoryId = Integer.parseInt(eventBusUtil.getSelectClassification().getFGroupID());
            tv_category.setText("分类：" + eventBusUtil.getSelectClassification().getFGroupFullname());

            initPage();
        }
    }

    @Override
    protected void onBack() {
        // The result is set before super.onBack so it is in place when the screen closes. With no
        // edits, no result is set here.
        if (isHandle) setResult(Activity.RESULT_OK);
        super.onBack();
    }
}
