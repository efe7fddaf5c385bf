/*
 * Shows a full-screen list of distribution rows loaded from the server and lets the user give each
 * row a storage place and a package count before handing the rows back to the caller. The caller
 * opens it through action() and reads the result. onCreate reads the extras, builds the count
 * options and wires the row clicks, and then initPage loads the rows. A row tap opens either the
 * place dialog, which is filled by a second request, or the count dialog; both write into the row
 * object and refresh that row. Submit checks every row and returns them all as JSON.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ListAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.ScreenUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DistributionSubmitAct extends ListAct<BaseAdapter<DistributionVo.Submit>> {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Type, stock id and key come from the launch intent and are only forwarded to the row-loading
     * request in initPage.
     */
    private int type;
    private String key;
    private int stockId;
    /**
     * Values behind the cells of the count dialog. The list is built once in onCreate and shared
     * by every count dialog that is opened.
     */
    private List<Integer> packageList;

    /**
     * 进入本页面
     */
    public static void action(int type, int stockId, String key, Activity activity, int requestCode) {
        // The caller gets the filled rows back in onActivityResult under requestCode, as the
        // placeList extra that is set on submit.
        Intent intent = new Intent(activity, DistributionSubmitAct.class);
        intent.putExtra("type", type);
        intent.putExtra("stockId", stockId);
        intent.putExtra("key", key);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_submit;
    }

    @Override
    protected CharSequence getTitleStr() {
        return null;
    }

    @Override
    protected int isShowHead() {
        return 0;
    }

    @Override
    protected BaseAdapter<DistributionVo.Submit> initAdapter() {
        // Each row shows its number, its chosen place and its count. The count reads 未设置 until the
        // row reports isEdited.
        return new BaseAdapter<DistributionVo.Submit>(R.layout.item_submit_distribution) {
            @Override
            protected void convert(BaseMyViewHolder helper, DistributionVo.Submit item) {
                helper.setText(R.id.tv_1, item.getFBhNo())
                        .setText(R.id.tv_2, item.getPlace())
                        .setText(R.id.tv_3, item.isEdited() ? (item.getFPackages() + "") : "未设置");

                TextView tvCopy = helper.getView(R.id.tv_copy);
                TextView tvEdit = helper.getView(R.id.tv_edit);
                TextView tv2 = helper.getView(R.id.tv_2);
                TextView tv3 = helper.getView(R.id.tv_3);
                // The row's suggested place (FPlace) shows as the hint while no place has been
                // chosen.
                tv2.setHint(item.getFPlace());
                // With no place and no suggestion, only the edit button shows. With no place but a
                // suggestion, only the copy button shows, which takes the suggestion in one tap.
                // Once a place is set, both are hidden and tapping tv_2 itself reopens the picker.
                if (TextUtils.isEmpty(item.getPlace())) {
                    if (TextUtils.isEmpty(item.getFPlace())) {
                        tvEdit.setVisibility(View.VISIBLE);
                        tvCopy.setVisibility(View.GONE);
                    } else {
                        tvEdit.setVisibility(View.GONE);
                        tvCopy.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvEdit.setVisibility(View.GONE);
                    tvCopy.setVisibility(View.GONE);
                }

                TextViewUtils.setTextViewUnderLine(tv2);
                TextViewUtils.setTextViewUnderLine(tv3);
                TextViewUtils.setTextViewUnderLine(tvCopy);

                // These child clicks are handled by the listener that is set in onCreate.
                helper.addOnClickListener(R.id.tv_copy)
                        .addOnClickListener(R.id.tv_edit)
                        .addOnClickListener(R.id.tv_2)
                        .addOnClickListener(R.id.tv_3);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to 0 for type and stockId, and to null for key.
        type = getIntent().getIntExtra("type", 0);
        stockId = getIntent().getIntExtra("stockId", 0);
        key = getIntent().getStringExtra("key");
        // The root layout is stretched to the full screen with 30dp side padding. Taps that reach
        // it close the page through onClick.
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ScreenUtils.getScreenHeight();
        llContent.setPadding(DimenUtils.dp2px(30), 0, DimenUtils.dp2px(30), 0);
        llContent.setLayoutParams(layoutParams);

        // 件数选项：1~14，0，最后一项为自定义
        packageList = new ArrayList<>();
        // The loop runs i = 1..16 and gives [1..14, 0, 16]. Index 14 holds 0 and index 15 holds
        // 16. The count dialog's adapter treats 16 as the editable custom cell, because only
        // values below 16 are drawn as fixed choices.
        for (int i = 1; i < 17; i++) {
            if (i == 15){
                packageList.add(0);
            } else {
                packageList.add(i);
            }
        }
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position is the row index at click time. It is reused after the async request
                // and the dialog to refresh the same row.
                DistributionVo.Submit item = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_2:
                    case R.id.tv_edit:
                        // Fetches the places for the row's delivery route as a map of place name
                        // to count. Each entry becomes a cell, and every cell also receives the
                        // current rows. The cell matching the row's suggested place is
                        // pre-selected.
                        OkHttpHelper.request(Api.bhyhCloseReadPlaceUse(item.getFDeliveryPlace()), new NetCallBack<ResponseVo<Map<String, Integer>>>(mActivity) {
                            @Override
                            public void doSuccess(ResponseVo<Map<String, Integer>> vo) {
                                List<DistributionVo.SubmitPlace> list = new ArrayList<>();
                                for (Map.Entry<String, Integer> entry : vo.getData().entrySet()) {
                                    DistributionVo.SubmitPlace place = new DistributionVo.SubmitPlace(entry.getKey(), entry.getValue(), listAdapter.getData());
                                    place.setSelect(!TextUtils.isEmpty(item.getFPlace()) && item.getFPlace().equals(entry.getKey()));
                                    list.add(place);
                                }
                                showPlaceDialog(list, item, position);
                            }
                        });
                        break;
                    case R.id.tv_copy: // 仅更新当前项
                        // Copies the suggestion into the chosen place. Because place is no longer
                        // empty, the copy button hides when the row is rebound.
                        item.setPlace(item.getFPlace());
                        listAdapter.notifyItemChanged(position);
                        break;
                    case R.id.tv_3: // 弹出件数选择
                        showPackageDialog(item, position);
                        break;
                }
            }
        });
        // Loading starts only after the child-click listener is set.
        initPage();
    }

    @Override
    protected void initPage() {
        // Loads the rows for this type, stock and key and passes them to initData from ListAct.
        OkHttpHelper.request(Api.bhyhCloseReadPlaceSet(type, stockId, key), new NetCallBack<ResponseVo<List<DistributionVo.Submit>>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<List<DistributionVo.Submit>> vo) {
                initData(vo.getData());
            }
        });
    }

    @Override
    @OnClick({R.id.ll_content, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_content: // 退出
                finish();
                break;
            case R.id.tv_submit: // 提交
                // Rows are checked in list order, with place checked before count. The first
                // failing row is named in a toast, and the page stays open with no result set.
                for (DistributionVo.Submit item : listAdapter.getData()){
                    if (TextUtils.isEmpty(item.getPlace())){
                        toastFail(String.format("备号 %s 未设置存放位置", item.getFBhNo()));
                        return;
                    }
                    if (!item.isEdited()){
                        toastFail(String.format("备号 %s 未设置件数", item.getFBhNo()));
                        return;
                    }
                }
                Intent intent = new Intent();
                // Every row object in the adapter is serialized with Gson into the placeList
                // extra.
                intent.putExtra("placeList", GsonUtils.getInstance().toJson(listAdapter.getData()));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 展存位置选择
     */
    private void showPlaceDialog(List<DistributionVo.SubmitPlace> placeList, DistributionVo.Submit submit, int position) {
        View view = View.inflate(mActivity, R.layout.dia_distribution_submit_place, null);
        // The dialog is shown before its window content and size are replaced. The result is a
        // centered dialog 60dp narrower than the screen.
        AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth() - DimenUtils.dp2px(60);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        TextView tvRoute = view.findViewById(R.id.tv_route);
        tvRoute.setText(String.format("路线：【%s】", submit.getFDeliveryPlace()));
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        // A four-column grid of places, separated by white dividers of width 5.
        rvList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rvList.addItemDecoration(new GridDividerItemDecoration(5, Color.parseColor("#ffffff")));
        BaseSelectAdapter placeAdapter = new BaseSelectAdapter<DistributionVo.SubmitPlace>(R.layout.item_distribution_submit_place) {
            @Override
            protected void convert(BaseMyViewHolder helper, DistributionVo.SubmitPlace item) {
                TextView tvNumber = helper.getView(R.id.tv_number);
                TextView tvCount = helper.getView(R.id.tv_count);
                ImageView ivBg = helper.getView(R.id.iv_bg);
                // A selected cell is white on red. A cell with a count above zero is orange on
                // light orange. Any other cell is dark grey on light grey.
                if (item.isSelect()) {
                    tvNumber.setTextColor(Color.WHITE);
                    tvCount.setTextColor(Color.WHITE);
                    ivBg.setBackgroundColor(Color.parseColor("#FF5C5C"));
                } else {
                    if (item.getCount() > 0) {
                        tvNumber.setTextColor(Color.parseColor("#EE7900"));
                        tvCount.setTextColor(Color.parseColor("#EE7900"));
                        ivBg.setBackgroundColor(Color.parseColor("#FFE9D1"));
                    } else {
                        tvNumber.setTextColor(Color.parseColor("#444444"));
                        tvCount.setTextColor(Color.parseColor("#444444"));
                        ivBg.setBackgroundColor(Color.parseColor("#F4F4F4"));
                    }
                }
                // The count label shows only above zero; for example, a count of 3 shows as 3件.
                if (item.getCount() > 0) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(item.getCount() + "件");
                } else {
                    tvCount.setVisibility(View.GONE);
                }
                tvNumber.setText(item.getPlace());
            }
        };
        placeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int index) {
                // Picking a place closes the dialog at once, stores the place name on the row and
                // refreshes that row in the main list.
                dialog.dismiss();
                DistributionVo.SubmitPlace item = (DistributionVo.SubmitPlace) placeAdapter.getData().get(index);
                submit.setPlace(item.getPlace());
                placeAdapter.setSelect(index);
                listAdapter.notifyItemChanged(position);
            }
        });
        placeAdapter.bindToRecyclerView(rvList);
        placeAdapter.setNewData(placeList);
    }

    /**
     * 件数选择
     */
    private void showPackageDialog(DistributionVo.Submit submit, int position) {
        View view = View.inflate(mActivity, R.layout.dia_distribution_submit_package, null);
        AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.show();
        Window window = dialog.getWindow();
        // Clearing this flag and forcing the soft input to be visible lets the keyboard open for
        // the custom-count field inside the AlertDialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth() - DimenUtils.dp2px(60);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // After typing a custom count, this confirm button is the way out, since tapping the
        // custom cell keeps the dialog open. It refreshes the row so the typed value shows.
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listAdapter.notifyItemChanged(position);
            }
        });
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rvList.addItemDecoration(new GridDividerItemDecoration(5, Color.parseColor("#ffffff")));
        BaseAdapter adapter = new BaseAdapter<Integer>(R.layout.item_distribution_submit_package) {
            @Override
            protected void convert(BaseMyViewHolder helper, Integer item) {
                XEditText etNumber = helper.getView(R.id.et_number);
                ImageView ivBg = helper.getView(R.id.iv_bg);
                // Values below 16 (1..14 and 0) are fixed, non-focusable cells, highlighted when
                // they equal the row's current count. The value 16 marks the focusable custom
                // field.
                if (item < 16) {
                    etNumber.setTextSize(25f);
                    etNumber.setFocusable(false);
                    etNumber.setText(item + "");
                    if (submit.getFPackages() == item.intValue()) {
                        ivBg.setBackgroundColor(Color.parseColor("#FFE9D1"));
                        etNumber.setTextColor(Color.parseColor("#EE7900"));
                    } else {
                        ivBg.setBackgroundColor(Color.parseColor("#F4F4F4"));
                        etNumber.setTextColor(Color.parseColor("#444444"));
                    }
                } else {
                    etNumber.setFocusable(true);
                    // A count above 15 can only come from the custom field, so it is shown there
                    // highlighted. Otherwise the field shows the 自定义 hint at a smaller text size.
                    if (submit.getFPackages() > 15) {
                        etNumber.setText(submit.getFPackages() + "");
                        ivBg.setBackgroundColor(Color.parseColor("#FFE9D1"));
                        etNumber.setTextColor(Color.parseColor("#EE7900"));
                        etNumber.setTextSize(25f);
                    } else {
                        etNumber.setTextSize(18f);
                        etNumber.setHint("自定义");
                        ivBg.setBackgroundColor(Color.parseColor("#F4F4F4"));
                        etNumber.setTextColor(Color.parseColor("#444444"));
                    }
                }
                // Every text change writes the number parsed from the text into the row's package
                // count.
                etNumber.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        submit.setFPackages(BigDecimalUtils.string2BigDecimal0(s.toString()).intValue());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // Registered as a child click so that taps on the fixed cells reach the listener
                // below.
                helper.addOnClickListener(R.id.et_number);
            }
        };
        adapter.bindToRecyclerView(rvList);
        adapter.setNewData(packageList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int packagePosition) {
                // 最后一项为自定义输入，点击不关闭
                if (packagePosition < 15) {
                    dialog.dismiss();
                    // Positions 0..14 store their cell value (for example, position 14 stores 0
                    // packages), then close the dialog and refresh the row.
                    submit.setFPackages((Integer) adapter.getData().get(packagePosition));
                    listAdapter.notifyItemChanged(position);
                }
            }
        });
    }
}
