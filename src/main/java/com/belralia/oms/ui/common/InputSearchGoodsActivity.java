/*
 * Collects a goods search term and hands it to other screens through EventBus. Tapping the search
 * button wraps the typed text in a SearchGoodsBean, posts it as a sticky EventBusUtil and then
 * calls AppManager's finishActivity.
 */
package com.belralia.oms.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.SearchGoodsBean;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.manager.AppManager;

import de.greenrobot.event.EventBus;

public class InputSearchGoodsActivity extends BaseActivity {

    private EditText editSearch;
    private TextView tvSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_input_search_goods);
        editSearch = findViewById(R.id.edit_input_search_goods);
        tvSearch = findViewById(R.id.tv_input_search_goods);

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchGoodsBean searchGoodsBean = new SearchGoodsBean();
                searchGoodsBean.setSearchName(editSearch.getText().toString());
                // Sticky posting keeps the event on the bus, so a subscriber that registers after
                // this screen closes still receives it; an empty field posts an empty name.
                EventBus.getDefault().postSticky(new EventBusUtil(searchGoodsBean));
                AppManager.getAppManager().finishActivity();
            }
        });
    }

}
