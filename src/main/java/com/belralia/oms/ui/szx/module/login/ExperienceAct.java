/*
 * Lists demo company accounts in a two-column grid and signs the user in as the tapped one.
 * initPage fetches the accounts through OkHttpHelper and hands them to the base list's initData;
 * each cell shows the account's image and company name. A tap turns the account into a UserBean,
 * stores it as JSON under the key loginData and opens MainActivity.
 */
package com.belralia.oms.ui.szx.module.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.belralia.oms.R;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.main.MainActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.login.vo.SupplierTestVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.smart.library.util.IntentUtil;

import java.util.List;

public class ExperienceAct extends ListRefreshAct<BaseAdapter<SupplierTestVo>> {

    @Override
    protected int getContentView() {
        return R.layout.act_experience;
    }

    @Override
    protected String getTitleStr() {
        return "选择行业";
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns: with five accounts the grid fills three rows, the last holding a single
        // cell.
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvList.setBackgroundResource(R.color.white);
        // Attached before initPage runs, so the listener is in place before any rows appear;
        // position indexes the adapter's current data.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                SupplierTestVo vo = listAdapter.getItem(position);
                // FUserID goes into the result field; the other values copy across field for
                // field.
                UserBean beanUser = new UserBean();
                beanUser.setResult(vo.getFUserID());
                beanUser.setHttpUrl(vo.getFHttpUrl());
                beanUser.setYdhid(vo.getFYdhID());
                beanUser.setCompanyName(vo.getFCompanyName());
                beanUser.setUserName(vo.getFUserName());

                Gson gson = new Gson();
                String json = gson.toJson(beanUser);
                // Gson writes the UserBean's fields as one JSON string, and it is stored before
                // MainActivity is started, so saving always comes before navigating.
                DataStorage.setData(mActivity, "loginData", json);
                IntentUtil.mStartActivity(mActivity, MainActivity.class);
            }
        });
        initPage();
    }

    @Override
    protected BaseAdapter<SupplierTestVo> initAdapter() {
        return new BaseAdapter<SupplierTestVo>(R.layout.item_img_text_h) {
            @Override
            protected void convert(BaseMyViewHolder helper, SupplierTestVo item) {
                // Each cell binds only the image URL and company name; the other account fields
                // are read only when a cell is tapped.
                SimpleDraweeView ivImg = helper.getView(R.id.iv_img);
                TextView tvText = helper.getView(R.id.tv_text);
                ivImg.setImageURI(item.getFImageUrl());
                tvText.setText(item.getFCompanyName());
            }
        };
    }

    @Override
    protected void initPage() {
        // elView is handed to the callback; on success the response's data list goes straight to
        // initData.
        OkHttpHelper.request(Api.listTestAccount(), new NetCallBack<ResponseVo<List<SupplierTestVo>>>(elView) {

            @Override
            public void doSuccess(ResponseVo<List<SupplierTestVo>> result) {
                initData(result.getData());
            }

        });
    }
}
