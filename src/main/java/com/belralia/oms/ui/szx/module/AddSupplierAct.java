/*
 * Lets the user pick a supplier from a locally stored list, or register a new one by name, and
 * returns the choice to the calling screen. The list is stored as JSON under the preference key
 * "SupplierTempList". initPage loads it into list, the search box filters what the adapter shows,
 * and a long press deletes an entry and writes the list back. A successful add appends to the
 * stored copy. Both an item click and a successful add end with setResult(RESULT_OK) carrying a
 * "supplier" extra, then finish the screen.
 */
package com.belralia.oms.ui.szx.module;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.belralia.oms.R;
import com.belralia.oms.bean.SupplierBean;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;

import java.util.ArrayList;
import java.util.List;

public class AddSupplierAct extends ListAct<BaseAdapter<SupplierBean.SupplierData>> {
    /**
     * Full, unfiltered supplier list loaded from preferences. The adapter may show only a filtered
     * subset, but the click index lookup and deletions both work against this list.
     */
    private List<SupplierBean.SupplierData> list;

    @Override
    protected BaseAdapter<SupplierBean.SupplierData> initAdapter() {
        // Each row shows only the company name, in tv_name of item_text_1.
        return new BaseAdapter<SupplierBean.SupplierData>(R.layout.item_text_1) {
            @Override
            protected void convert(BaseMyViewHolder holder, SupplierBean.SupplierData item) {
                holder.setText(R.id.tv_name, item.getFCompanyName());
            }
        };
    }

    @BindView(R.id.et_supplier)
    XEditText etSupplier;
    @BindView(R.id.btn_add)
    AppCompatButton btnAdd;

    @Override
    protected int getContentView() {
        return R.layout.act_supplier_add;
    }

    @Override
    protected String getTitleStr() {
        return "添加供应商";
    }

    @Override
    protected void initPage() {
        // A missing key falls back to "[]", so a first run yields an empty list rather than null.
        String tempList = SPManager.getDefaultPre().getString("SupplierTempList", "[]");
        list = GsonUtils.getInstance().fromJson(tempList, new TypeToken<List<SupplierBean.SupplierData>>() {
        }.getType());
        initData(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though a search box is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Loads list after super.onCreate and before the listeners below are attached, so it is
        // filled before any of them can fire.
        initPage();
        etSupplier.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box restores the whole list.
                if (TextUtils.isEmpty(s)) {
                    initData(list);
                } else {
                    List<SupplierBean.SupplierData> tempList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        SupplierBean.SupplierData temp = list.get(i);
                        // This is a case-sensitive substring match on the company name. For
                        // example, typing "Tr" keeps "Trade Co" but drops "trade co".
                        if (temp.getFCompanyName().contains(s)) {
                            tempList.add(temp);
                        }
                    }
                    // The filtered rows are the same objects held in list, which is what lets the
                    // click and delete handlers map a shown row back to the full list.
                    initData(tempList);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position counts rows as the adapter shows them, which may be a filtered subset.
                SupplierBean.SupplierData data = listAdapter.getItem(position);
                boolean isEqual = false;
                int index = 0;
                // Finds the entry's index in the full list by company name, and the first match
                // wins. With list [A, B, C] filtered to show only [C], position 0 becomes index 2.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getFCompanyName().equals(data.getFCompanyName())) {
                        isEqual = true;
                        index = i;
                        break;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("supplier", data);
                // Falls back to the adapter position only when no name in the full list matches.
                intent.putExtra("position", isEqual ? index : position);
                // size is the length of the full list, not the number of rows currently shown.
                intent.putExtra("size", list.size());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        listAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ViewHelper.showConfirmDialog("删除该临时账套？", mActivity, new ViewHelper.ConfirmListener() {
                    @Override
                    public void confirm(TextView tv) {
                        // The entry is read before remove() so that the same object can then be
                        // taken out of the full list.
                        SupplierBean.SupplierData data = listAdapter.getData().get(position);
                        listAdapter.remove(position);
                        // List.remove(Object) drops the first element of list equal to data. This
                        // keeps the full list in step with the row just removed from the adapter.
                        list.remove(data);
                        // commit() writes the shortened list synchronously, so the stored copy
                        // matches list immediately.
                        SPManager.getDefaultPreEditor().putString("SupplierTempList", GsonUtils.getInstance().toJson(list)).commit();
                    }

                    @Override
                    public void cancel(TextView tv) {

                    }

                    @Override
                    public void clickImg() {

                    }
                });
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    @OnClick({R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // The trimmed name is encoded with Uri.encode so that spaces and non-ASCII
                // characters survive in the query string.
                OkHttpHelper.request("https://api.example/xcx/AddSupplier?_suppliername=" + Uri.encode(etSupplier.getTrimmedString()),
                        new NetCallBack<ResponseVo<SupplierVo>>(mActivity) {
                            @Override
                            public void doSuccess(ResponseVo<SupplierVo> rep) {
                                // Builds a supplier entry from the fields of the server reply;
                                // FOverTime is set to "0" for every entry added this way.
                                SupplierBean.SupplierData temp = new SupplierBean.SupplierData();
                                temp.setFYdhID(rep.getData().FSupplierID);
                                temp.setFCompanyName(rep.getData().FName);
                                temp.setFHttpUrl(rep.getData().FServerAddress);
                                temp.setFImageUrl(rep.getData().FLoginImageUrl);
                                temp.setFLoginName(rep.getData().FUserName);
                                temp.setFLoginPwd(rep.getData().FPassword);
                                temp.setFOverTime("0");
                                // Re-reads the stored list from preferences instead of using list,
                                // then appends the new entry. No name check is made, so adding the
                                // same name twice stores two entries.
                                String tempList = SPManager.getDefaultPre().getString("SupplierTempList", "[]");
                                List<SupplierBean.SupplierData> tempVoList = GsonUtils.getInstance().fromJson(tempList, new TypeToken<List<SupplierBean.SupplierData>>() {
                                }.getType());
                                tempVoList.add(temp);
                                SPManager.getDefaultPreEditor().putString("SupplierTempList", GsonUtils.getInstance().toJson(tempVoList)).commit();
                                Intent intent = new Intent();
                                intent.putExtra("supplier", temp);
                                // Unlike an item click, this result carries no "position" or
                                // "size" extras.
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                break;
        }
    }

    /**
     * Holds the fields of the add reply. Gson fills them by matching JSON keys to these field
     * names.
     */
    private class SupplierVo {
        String FSupplierID, FLoginImageUrl, FName, FUserName, FPassword, FServerAddress;
    }
}
