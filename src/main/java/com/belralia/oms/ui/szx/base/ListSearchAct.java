/*
 * Searchable picker list. The user types a key and presses the title-bar button to reload with it.
 * Tapping a row returns that row to the caller as a result and closes the screen. The hint view
 * shows only while the search box is empty.
 */
package com.belralia.oms.ui.szx.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.view.XEditText;

/**
 * 搜索界面
 */

public abstract class ListSearchAct<T extends BaseAdapter> extends ListRefreshAct<T> {

    @BindView(R.id.tv_hint)
    AppCompatTextView tvHint;
    @BindView(R.id.et_search)
    XEditText etSearch;

    /**
     * Starts empty and changes only when the title button is pressed, not while typing.
     */
    protected String searchKey = "";

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_list_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // listAdapter must already exist when super.onCreate returns. Each tapped item is cast to
        // Parcelable and returned under the "object" extra with RESULT_OK, so adapter data must
        // implement Parcelable.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("object", (Parcelable) adapter.getData().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Hides the hint as soon as any character is present and shows it again once the
                // box is cleared.
                if (TextUtils.isEmpty(etSearch.getText())) {
                    tvHint.setVisibility(View.VISIBLE);
                } else {
                    tvHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The first load runs after the listeners are in place, with searchKey still at its
        // initial empty value.
        initPage();
    }

    @OnClick({R.id.ll_titlev_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titlev_more:
                // The trimmed text becomes the new key, and the list is reloaded through initPage.
                searchKey = etSearch.getTrimmedString();
                initPage();
                break;
        }
    }
}
