/*
 * Shows a list of document categories fetched from the server and works in one of two modes,
 * chosen by the string passed in the "value" extra. With an empty string, tapping a row returns
 * that ValueVo to the caller as the "object" extra with RESULT_OK and closes the screen. With a
 * non-empty string, the title changes and tapping a row opens a goods or files screen chosen from
 * the row's FValue1. Use the static action methods to start it, because they put the extra under
 * the key that onCreate reads.
 */
package com.belralia.oms.ui.szx.module.doc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.TopUtil;

import java.util.List;

public class CategoryAct extends ListRefreshAct<BaseAdapter<ValueVo>> {
    /**
     * Holds the "value" extra. It is set in onCreate before initPage runs, and it is sent as the
     * filter argument of the category request.
     */
    private String except;

    @Override
    protected BaseAdapter<ValueVo> initAdapter() {
        return new BaseAdapter<ValueVo>(R.layout.item_text) {
            @Override
            protected void convert(BaseMyViewHolder helper, ValueVo item) {
                // Each row shows only FValue2. FValue1 is kept for the type lookup in browse mode.
                helper.setText(R.id.tv_name, item.getFValue2());
            }
        };
    }

    @Override
    protected void initPage() {
        // Passing elView to the callback hands that view to NetCallBack. The result replaces the
        // list through initData.
        OkHttpHelper.request(Api.listDocCategory(except), new NetCallBack<ResponseVo<List<ValueVo>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<ValueVo>> respon) {
                initData(respon.getData());
            }
        });
    }

    public static void action(String except, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CategoryAct.class);
        intent.putExtra("value", except);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * Passes request code 0, so the caller still gets a result callback but cannot tell it apart
     * from other code-0 requests.
     */
    public static void action(String except, Activity activity) {
        action(except,activity,0);
    }
    @Override
    protected String getTitleStr() {
        return "选择档案";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns except inside the condition. Both null and "" select pick mode.
        if (TextUtils.isEmpty(except = getIntent().getStringExtra("value"))) {
            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    final Intent intent = new Intent();
                    // The cast needs every ValueVo in the adapter to be Parcelable. DocAct reads
                    // this back with getParcelableExtra("object").
                    intent.putExtra("object", (Parcelable) listAdapter.getData().get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            TopUtil.setCenterText(this, "其他档案");
            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Integer.parseInt throws NumberFormatException if FValue1 is not a plain
                    // integer. For example, "4" opens GoodsAct and "2" calls FilesAct.action(2, 0,
                    // ...).
                    int type = Integer.parseInt(listAdapter.getItem(position).getFValue1());
                    if (type == 4) GoodsAct.action(mActivity);
                    else FilesAct.action(type,0, mActivity);
                }
            });
        }
        // Runs last so that except is already set when the request is built.
        initPage();
    }
}
