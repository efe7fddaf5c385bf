/*
 * Hosts a stack of DocFra fragments that browse a document tree within one category. On creation
 * it fetches the categories with an empty filter and shows the root of the first one, with parent
 * DocVo(0, ""). Tapping the title opens CategoryAct in pick mode with request code 1000. The
 * chosen category then replaces the whole fragment stack with a fresh root. The header views are
 * public so that DocFra can update the back button and path text for whichever level is showing.
 */
package com.belralia.oms.ui.szx.module.doc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.FragHelper;
import com.belralia.oms.ui.szx.module.doc.vo.DocVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public class DocAct extends BaseAct {
    @BindView(R.id.ll_head)
    public LinearLayout llHead;
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.tv_path)
    public TextView tvPath;
    @BindView(R.id.tv_top_center)
    public TextView tvTopCenter;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OkHttpHelper.request(Api.listDocCategory(""), new NetCallBack<ResponseVo<List<ValueVo>>>() {

            @Override
            public void doSuccess(ResponseVo<List<ValueVo>> respon) {
                List<ValueVo> vos = respon.getData();
                // An empty or missing list leaves the screen with no fragment and the title
                // unchanged.
                if (vos != null && vos.size() > 0) {
                    tvTopCenter.setText(vos.get(0).getFValue2());
                    // The root level uses ID 0 and an empty path. DocFra hides the back button
                    // when the path is empty.
                    FragHelper.displayFra(DocFra.newInstance(new DocVo(0, ""), vos.get(0)), getSupportFragmentManager(), false);
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.act_doc;
    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }


    @OnClick({R.id.ll_titlev_more, R.id.tv_back, R.id.tv_top_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titlev_more:
                // Adding always targets the current primary navigation fragment, so a new entry
                // goes under the level being viewed. A null result skips the dialog. Position -1
                // marks the dialog as an add rather than an edit.
                DocFra fra = (DocFra) getSupportFragmentManager().getPrimaryNavigationFragment();
                if (fra != null)
                    fra.showDialog("新增", new DocVo(0, ""), -1);
                break;
            case R.id.tv_back:
                // Returns to the parent level by popping one fragment. DocFra.onShow then
                // refreshes the back button and path for the level that reappears.
                getSupportFragmentManager().popBackStack();
                break;
            case R.id.tv_top_center:
                // The empty string puts CategoryAct in pick mode, which is the only mode that sets
                // a result.
                CategoryAct.action("",mActivity,1000);
                break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        if (requestCode==1000){
            // Reads the key that CategoryAct's pick mode writes.
            ValueVo vo = data.getParcelableExtra("object");
            // Clears every level of the previous category before its root is replaced, so back
            // navigation cannot return into the old category.
            FragHelper.removeAllFra(getSupportFragmentManager());
            tvTopCenter.setText(vo.getFValue2());
            FragHelper.displayFra(DocFra.newInstance(new DocVo(0, ""), vo), getSupportFragmentManager(), false);
        }
    }
}
