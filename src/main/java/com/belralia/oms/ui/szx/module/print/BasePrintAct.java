/*
 * Base screen for printing one bill. It reads the bill id, bill type and isPrintTwo from the
 * intent, fetches the print formats for that bill and shows the default format's name in
 * tvPrintType. Tapping the format row opens a drop-down built by showMenu, and picking an entry
 * replaces that text. Subclasses reuse showMenu for their own lists and read tvPrintType's text as
 * the chosen format.
 */
package com.belralia.oms.ui.szx.module.print;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public abstract class BasePrintAct extends BaseAct {
    @BindView(R.id.tv_print_type)
    TextView tvPrintType;
    @BindView(R.id.ll_print_type)
    LinearLayout llPrintType;
    /**
     * Stays null until the format request succeeds.
     */
    protected List<ValueVo> printTypeList;
    private PopupWindow menuPop;
    protected int billId;
    protected int billType;
    protected int isPrintTwo;

    @Override
    protected CharSequence getTitleStr() {
        // The title comes from the "title" extra, so callers must supply it for a title to show.
        return getIntent().getCharSequenceExtra("title");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billId=getIntent().getIntExtra("billId",0);
        isPrintTwo=getIntent().getIntExtra("isPrintTwo",0);
        billType=getIntent().getIntExtra("billType",0);
        // The formats are requested asynchronously, and only after billType and billId have been
        // read, because both go into the request.
        OkHttpHelper.request(Api.printFmtList(billType,billId),new NetCallBack<ResponseVo<List<ValueVo>>>(){
            @Override
            public void doSuccess(ResponseVo<List<ValueVo>> responseVo) {
                printTypeList=responseVo.getData();
                // An empty or missing list leaves tvPrintType blank, which PrintAct treats as no
                // format chosen.
                if (printTypeList==null||printTypeList.size()<=0){
                    return;
                }
                // The first entry whose FValue2 is "1" becomes the default and later matches are
                // ignored. If none match, the text stays blank.
                for (int i=0;i<printTypeList.size();i++){
                    ValueVo printType=printTypeList.get(i);
                    if ("1".equals(printType.getFValue2())) {
                        tvPrintType.setText(printType.getFValue1());
                        break;
                    }
                }
            }
        });

    }

    @OnClick({R.id.ll_print_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_print_type:
                showMenu(llPrintType, printTypeList, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ValueVo printType = (ValueVo) adapter.getItem(position);
                        tvPrintType.setText(printType.getFValue1());
                    }
                });
                break;
        }
    }


    /**
     * Works as a toggle: a tap while the popup is showing only dismisses it. Otherwise a new popup
     * is built each time, 10dp wider than the anchor v, and list is shown as rows of FValue1 text.
     */
    protected void showMenu(View v, List<ValueVo> list, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        if (menuPop != null && menuPop.isShowing()) {
            menuPop.dismiss();
            return;
        }
        View view = View.inflate(mActivity, R.layout.dia_list_max_height, null);
        menuPop = new PopupWindow(view, v.getWidth() + DimenUtils.dp2px(10), ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPop.setOutsideTouchable(true);
        RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        BaseAdapter<ValueVo> menuAdapter = new BaseAdapter<ValueVo>(R.layout.item_view_text_6) {
            @Override
            protected void convert(BaseMyViewHolder holder, ValueVo valueVo) {
                holder.setText(R.id.tv_key, valueVo.getFValue1());
            }
        };
        menuAdapter.bindToRecyclerView(rvList);
        if (menuPop.isShowing()) {
            menuPop.dismiss();
        } else {
            menuAdapter.setNewData(list);
            menuPop.showAsDropDown(v);
            // The caller's listener runs first and the popup closes afterwards, so the caller
            // handles the tapped item before the popup goes away.
            menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onItemClickListener.onItemClick(adapter, view, position);
                    menuPop.dismiss();
                }
            });

            // Long lists are capped at seven 40dp rows and scroll. Eight items give a list 280dp
            // high, while seven or fewer wrap their content.
            if (list != null && list.size() > 7) {
                ViewGroup.LayoutParams layoutParams = rvList.getLayoutParams();
                layoutParams.height = DimenUtils.dp2px(40) * 7;
                rvList.setLayoutParams(layoutParams);
            }
        }
    }
}
