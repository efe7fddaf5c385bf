/*
 * Screen that sends one bill to cloud printing. A static starter packs title, bill id, bill type
 * and a second flag into the Intent, and onCreate reads them back and asks the server for that
 * bill's print formats. The first format flagged as default fills the format label. Tapping the
 * label opens a drop-down list of formats, and the chosen name is what the cloud button sends with
 * the bill in the print request; cancel just closes the screen.
 */
package com.belralia.oms.ui.szx.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

public class PrintAct extends BaseAct {

    /**
     * Protected, and read by PrintShareAct when it builds its own requests.
     */
    protected int billId;
    protected int billType;
    @BindView(R.id.ll_print_type)
    LinearLayout llPrintType;
    private int isPrintTwo;
    /**
     * Null until the format request answers; the menu shows whatever list is here at the moment it
     * opens.
     */
    private List<ValueVo> printTypeList;
    private BaseAdapter<ValueVo> menuAdapter;
    /**
     * Created on the first tap by initPrintTypeMenu and reused afterwards, together with the list
     * view and adapter.
     */
    private PopupWindow menuPop;
    private RecyclerView menuListView;
    @BindView(R.id.tv_print_type)
    TextView tvPrintType;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_cloud)
    TextView tvCloud;


    /**
     * Extra keys here must match those read in onCreate; a missing int reads back as 0.
     */
    public static void action(Context context, CharSequence title, int billId,  int billType, int isPrintTwo ){
        Intent intent=new Intent(context,PrintAct.class);
        intent.putExtra("title",title);
        intent.putExtra("billId",billId);
        intent.putExtra("billType",billType);
        intent.putExtra("isPrintTwo",isPrintTwo);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_print;
    }

    @Override
    protected CharSequence getTitleStr() {
        return getIntent().getCharSequenceExtra("title");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billId = getIntent().getIntExtra("billId", 0);
        isPrintTwo = getIntent().getIntExtra("isPrintTwo", 0);
        billType = getIntent().getIntExtra("billType", 0);
        OkHttpHelper.request(Api.printFmtList(billType,billId), new NetCallBack<ResponseVo<List<ValueVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<ValueVo>> data) {
                printTypeList = data.getData();

                // Scans in list order and stops at the first entry whose FValue2 is "1"; e.g. with
                // formats A("0"), B("1"), C("1") the label shows B. If none is flagged, the label
                // is left unchanged and the user must pick one.
                if(printTypeList!=null&&printTypeList.size()>0){

                    for(int i=0;i<printTypeList.size();i++){
                        ValueVo valueVo =printTypeList.get(i);
                        if("1".equals(valueVo.getFValue2())){
                            tvPrintType.setText(valueVo.getFValue1());
                            break;
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_cloud,R.id.ll_print_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_cloud:
                // The label text doubles as the selected format, so an empty label means no format
                // was chosen, either by default or from the menu.
                if(TextUtils.isEmpty(tvPrintType.getText().toString())){
                    toastFail("请选择打印格式");
                    return;
                }
                OkHttpHelper.request(Api.printBillToPC(billType,billId,tvPrintType.getText().toString()), new NetCallBack<ResponseVo>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo data) {
                        toastSuccess("已发送到云打印服务器！");
                    }
                });

                break;
            case R.id.ll_print_type:
                showPrintTypeMenu(llPrintType, printTypeList);
                break;
            default:
        }
    }


    private void initPrintTypeMenu(View rootView) {
        View menuView = View.inflate(mActivity, R.layout.dia_list_max_height, null);
        // Width follows the anchor's width at first show plus 10dp; touches outside dismiss the
        // popup.
        menuPop = new PopupWindow(menuView, rootView.getWidth() + DimenUtils.dp2px(10), ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPop.setOutsideTouchable(true);
        menuListView = menuView.findViewById(R.id.rv_list);
        menuListView.setLayoutManager(new LinearLayoutManager(mActivity));

        menuAdapter = new BaseAdapter<ValueVo>(R.layout.item_view_text_6) {
            @Override
            protected void convert(BaseMyViewHolder helper, ValueVo item) {
                helper.setText(R.id.tv_key, item.getFValue1());
            }
        };
        menuAdapter.bindToRecyclerView(menuListView);


    }

    private void showPrintTypeMenu(View rootView, final List<ValueVo> datas) {
        if (menuPop == null) {
            initPrintTypeMenu(rootView);
        }
        // A tap while the menu is open closes it instead of reopening it.
        if (menuPop.isShowing()) {
            menuPop.dismiss();
        } else {
            // The list is refreshed on every open, so formats that arrived after the first open
            // still appear.
            menuAdapter.setNewData(datas);
            menuPop.showAsDropDown(rootView);
            menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ValueVo valueVo = menuAdapter.getItem(position);
                    // The chosen format's FValue1 replaces the label, which is what the cloud
                    // button later sends.
                    tvPrintType.setText(valueVo.getFValue1());
                    menuPop.dismiss();
                }
            });

            // 超过7项时限制列表高度
            if (datas != null && datas.size() > 7) {
                ViewGroup.LayoutParams layoutParams = menuListView.getLayoutParams();
                // Caps the list at seven 40dp rows, i.e. 280dp; with eight or more formats the
                // rest scroll.
                layoutParams.height = DimenUtils.dp2px(40) * 7;
                menuListView.setLayoutParams(layoutParams);
            }
        }
    }
}
