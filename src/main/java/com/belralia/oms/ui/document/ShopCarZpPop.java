/*
 * Lets the user pick gift quantities for one cart line, with a cap on the total count. onCreate
 * reads the gift-rule URL, the cap, the cart line position and the gifts already chosen, copies
 * them into FZpList and subtracts their quantities from the cap. getZpList then loads the gift
 * list from the server, copies the already-chosen quantities onto matching items and shows them in
 * a grid through HomeIntroduceAdapter. That adapter's plus and minus buttons change an item's
 * quantity, the shared remaining count maxSelectNum and FZpList together. The finish button posts
 * FZpList as a sticky event and closes the screen, while cancel closes it without posting.
 */
package com.belralia.oms.ui.document;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.ShopingCarChildZpListBean;
import com.belralia.oms.bean.ShopingCarZpBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.FrescoUtils;
import com.smart.library.util.JsonUtils;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.NewGridView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ShopCarZpPop extends BaseActivity {


    private UserBean userBean;
    private String url;
    private NewGridView newGridView;
    /**
     * The cap on the total gift quantity, kept as the raw string from the extras so it can be
     * shown in the tip and the counter.
     */
    private String maxNum;
    private TextView qdTv;
    private TextView qdNumTv;
    private TextView qxTv;
    private TextView wcTv;
    /**
     * The quantity the user may still add: it starts as the cap minus the quantities already
     * chosen, drops by one on each plus and rises by one on each minus.
     */
    private int maxSelectNum;
    /**
     * The full cap as an int; allNum - maxSelectNum gives the count shown as chosen.
     */
    private int allNum;
    private boolean isFirst = true;
    /**
     * The cart line position from the extras, stored on the first FZpList entry before the list is
     * posted.
     */
    private int itemPosition;

    private List<ShopingCarChildZpListBean> ItemList;
    /**
     * The outgoing selection. It starts with the entries from the intent and gains a server item
     * the first time that item's quantity is raised. Quantities are updated by FItemID on each
     * plus or minus, and entries lowered to zero stay in the list.
     */
    private List<ShopingCarChildZpListBean> FZpList ;
    /**
     * The parsed gift list, null until the response arrives; the grid has no adapter before then,
     * so item clicks and binds only happen after it is set.
     */
    private ShopingCarZpBean mShopingCarZpBean ;
    private HomeIntroduceAdapter mHomeIntroduceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.it_shopcar_zp_select);
        url = getIntent().getExtras().getString("zpUrl");
        maxNum = getIntent().getExtras().getString("maxNum");
        // maxNum must be an integer string, otherwise Integer.parseInt throws
        // NumberFormatException.
        maxSelectNum = Integer.parseInt(maxNum);
        itemPosition = getIntent().getExtras().getInt("position");
        ItemList = (List<ShopingCarChildZpListBean>) getIntent().getExtras().getSerializable("zpList");
        FZpList = new ArrayList<>();
        userBean = DataStorage.getLoginData(this);

        int allQd =0;

        // Example: a cap of 5 with earlier entries of quantity 2 and 1 gives allQd 3, allNum 5 and
        // maxSelectNum 2, so the counter later reads (3/5).
        for (int i = 0; i <ItemList.size() ; i++) {
            FZpList.add(ItemList.get(i));
            allQd += ItemList.get(i).getFQty();
        }
        allNum = maxSelectNum;
        maxSelectNum= maxSelectNum-allQd;
        Log.e("赠品",url);
        initView();


    }


    private void initView() {
        newGridView = (NewGridView) findViewById(R.id.gv_zp_select);
        getZpList(url);
        qdTv = (TextView) findViewById(R.id.tv_zp_select_qd);
        qdNumTv = (TextView) findViewById(R.id.tv_zp_select_qdnum);
        qxTv = (TextView) findViewById(R.id.tv_zp_select_qx);
        wcTv= (TextView) findViewById(R.id.tv_zp_select_wc);
        qxTv.setOnClickListener(this);
        wcTv.setOnClickListener(this);
        // Placeholder counter; getView overwrites it with allNum - maxSelectNum as soon as the
        // grid binds its cells.
        qdNumTv.setText("(0/"+ maxNum +")");
        newGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped item's quantity row and closes every other item's row, so at
                // most one row is open at a time; notifyDataSetChanged then rebinds all cells to
                // show the change.
                if(mShopingCarZpBean.getResult().get(position).isOpen()){
                    mShopingCarZpBean.getResult().get(position).setOpen(false);
                }else {
                    mShopingCarZpBean.getResult().get(position).setOpen(true);
                }

                for (int i = 0; i < mShopingCarZpBean.getResult().size(); i++) {
                    if(position!=i){
                        mShopingCarZpBean.getResult().get(i).setOpen(false);
                    }
                }
                mHomeIntroduceAdapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * 赠品规则
     */
    private void getZpList(final String url) {

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String result) {

                    mShopingCarZpBean = new ShopingCarZpBean();

                    // The JSON response is parsed into a new bean, and the empty instance created
                    // just above is discarded.
                    mShopingCarZpBean = JsonUtils.fromJson(result, ShopingCarZpBean.class);
                    // The tip shows the cap followed by the first gift's unit, or no unit when the
                    // list is empty.
                    qdTv.setText(getResources().getString(R.string.report_order_zp_tip) + maxNum +
                            (mShopingCarZpBean.getResult().isEmpty() ? "" : mShopingCarZpBean.getResult().get(0).getFUnit()));

                    // Restores earlier picks: each server item whose FItemID matches a FZpList
                    // entry takes that entry's quantity, and FZsQty becomes the quantity joined to
                    // the unit text, e.g. 2 and a unit of box give "2box". FZpList keeps the
                    // objects from the intent, not these server objects.
                    for (int i = 0; i <mShopingCarZpBean.getResult().size() ; i++) {
                        for (int j = 0; j <FZpList.size() ; j++) {
                            if(mShopingCarZpBean.getResult().get(i).getFItemID()==FZpList.get(j).getFItemID()){
                                int num = FZpList.get(j).getFQty();
                                mShopingCarZpBean.getResult().get(i).setFQty(num);
                                mShopingCarZpBean.getResult().get(i).setFZsQty(num+mShopingCarZpBean.getResult().get(i).getFUnit());
                            }
                        }
                    }
                // The adapter holds the same list object as mShopingCarZpBean, so quantity and
                // open-state changes made through either one are seen by both.
                mHomeIntroduceAdapter = new HomeIntroduceAdapter(ShopCarZpPop.this, mShopingCarZpBean.getResult());
                newGridView.setAdapter( mHomeIntroduceAdapter);

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_zp_select_qx:
                finish();
                break;
            case R.id.tv_zp_select_wc:
                // Only a non-empty selection is posted, and the cart position travels on its first
                // entry.
                if(FZpList!=null&&FZpList.size()!=0) {
                    FZpList.get(0).setPosition(itemPosition);
                    EventBus.getDefault().postSticky(new EventBusUtil(FZpList));
                }
                AppManager.getAppManager().finishActivity();


                break;

        }
    }

    /**
     * Grid adapter over the server gift list. Every bind also refreshes the shared counter and
     * installs new plus and minus listeners that edit the outer activity's maxSelectNum and
     * FZpList.
     */
    public class HomeIntroduceAdapter extends BaseAdapter {

        private List<ShopingCarChildZpListBean> mList;
        private Context mContext;

        public HomeIntroduceAdapter(Context mContext, List<ShopingCarChildZpListBean> mList) {
            this.mContext = mContext;
            this.mList = mList;

        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }



        @Override
        public View getView(final int nowPosition, View convertView, final ViewGroup parent) {
            ViewHolder viewHolder = null;

            // Views are looked up once per inflated cell and cached in a ViewHolder on the tag.
            // The strike-through flag is set only here because a recycled TextView keeps its paint
            // flags.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.it_document_zp_select, null);
                viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.iv_sp_zp_c_name);
                viewHolder.tvPrize = (TextView) convertView.findViewById(R.id.iv_sp_zp_c_price);
                viewHolder.tvPrize.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.tvNum = (TextView) convertView.findViewById(R.id.iv_sp_zp_c_num);
                viewHolder.tvSelectNum = (TextView) convertView.findViewById(R.id.ll_sp_zp_c_selectnum);
                viewHolder.jiaRl = (RelativeLayout) convertView.findViewById(R.id.rl_sp_zp_c_jia);
                viewHolder.jianRl = (RelativeLayout) convertView.findViewById(R.id.rl_sp_zp_c_jian);
                viewHolder.ivIcon = (SimpleDraweeView) convertView.findViewById(R.id.iv_sp_zp_c_icon);
                viewHolder.ivJia= (ImageView) convertView.findViewById(R.id.ll_sp_zp_c_jia);
                viewHolder.ivJian= (ImageView) convertView.findViewById(R.id.ll_sp_zp_c_jian);
                viewHolder.llBg= (LinearLayout) convertView.findViewById(R.id.ll_document_zp_bg);
                viewHolder.llSelectNum= (LinearLayout) convertView.findViewById(R.id.ll_sp_zp_c_getnum);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tvTitle.setText(mList.get(nowPosition).getFName());
            viewHolder.tvPrize.setText(getResources().getString(R.string.report_order_money_unit)+mList.get(nowPosition).getFPrice());

            // The image is set on every bind, so a reused view always shows this item's picture.
            viewHolder.ivIcon.setImageURI(FrescoUtils.setUri(userBean.getHttpUrl() + mList.get(nowPosition).getFImageUrl()));

            /**
             *  第一展开领取数
             */
            if(mList.get(nowPosition).isOpen()){
                // The quantity row is visible only for the item opened by the grid click handler.
                viewHolder.llSelectNum.setVisibility(View.VISIBLE);
            }else {
                viewHolder.llSelectNum.setVisibility(View.GONE);
            }
            // A "+n" badge appears only while the item has a positive quantity.
            if(mList.get(nowPosition).getFQty()>0){
                viewHolder.tvNum.setVisibility(View.VISIBLE);
                viewHolder.tvNum.setText("+"+mList.get(nowPosition).getFQty());
            }else {
                viewHolder.tvNum.setVisibility(View.GONE);
            }


            /**
             * 初始化背景，和赠送数量
             */
            if(!mList.get(nowPosition).isOpen()&&mList.get(nowPosition).getFQty()<=0){
                // Grey marks an item that is neither open nor chosen; an item that is open or has
                // a quantity gets the orange background.
                viewHolder.llBg.setBackgroundResource(R.drawable.shape_login_defalute_grey_color);
            }else {
                viewHolder.llBg.setBackgroundResource(R.drawable.shape_login_defalute_orange_color);
            }

            viewHolder.tvSelectNum.setText(""+mList.get(nowPosition).getFQty());

            /**
             *  设置选择数字
             */
            qdNumTv.setText("("+(allNum-maxSelectNum)+"/"+maxNum+")");


            // By this point the bind has already refreshed the counter. The listeners are replaced
            // on every bind and capture nowPosition, so a recycled cell always acts on the item it
            // currently shows.
            viewHolder.jiaRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    int selectCount = mList.get(nowPosition).getFQty();

                    // A plus only works while maxSelectNum is positive; with a cap of 5 and 5
                    // already chosen it is 0, so the toast appears instead.
                    if(maxSelectNum>0){
                        mList.get(nowPosition).setFQty(++selectCount);
                        mList.get(nowPosition).setFZsQty(selectCount+mList.get(nowPosition).getFUnit());
                        maxSelectNum--;

                        // i stays -1 when no FZpList entry has this FItemID. In that case the
                        // server item object itself is added, so later changes to it show up in
                        // FZpList directly.
                        int i = -1;
                        for (int j = 0; j <FZpList.size() ; j++) {
                            if(FZpList.get(j).getFItemID()==mList.get(nowPosition).getFItemID()){
                                FZpList.get(j).setFQty(mList.get(nowPosition).getFQty());
                                FZpList.get(j).setFZsQty(mList.get(nowPosition).getFZsQty());
                                i=j;
                            }
                        }


                        if(i==-1){
                            FZpList.add(mList.get(nowPosition));
                        }

                        // Rebinding every cell updates this cell's quantity and background as well
                        // as the shared counter.
                        notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(mContext, getResources().getString(R.string.toast_zp_much));
                    }


                }
            });

            viewHolder.jianRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int selectCount = mList.get(nowPosition).getFQty();
                    // Minus does nothing at zero. Each decrement gives one unit back to
                    // maxSelectNum, so removing restored picks can raise it back up to the full
                    // cap.
                    if(selectCount>0){
                        mList.get(nowPosition).setFQty(--selectCount);
                        mList.get(nowPosition).setFZsQty(selectCount+mList.get(nowPosition).getFUnit());
                        maxSelectNum++;

                        // The matching FZpList entry is updated, not removed, so a quantity of 0
                        // is still posted when the user finishes.
                        for (int j = 0; j <FZpList.size() ; j++) {
                            if(FZpList.get(j).getFItemID()==mList.get(nowPosition).getFItemID()){
                                FZpList.get(j).setFQty(mList.get(nowPosition).getFQty());
                                FZpList.get(j).setFZsQty(mList.get(nowPosition).getFZsQty());
                            }
                        }

                        notifyDataSetChanged();
                    }

                }
            });

            return convertView;
        }


        public class ViewHolder {
            public SimpleDraweeView ivIcon;
            public TextView tvTitle;
            public TextView tvPrize;
            public TextView tvNum;
            public RelativeLayout jiaRl;
            public TextView tvSelectNum;
            public RelativeLayout jianRl;
            public ImageView ivJia;
            public ImageView ivJian;
            public LinearLayout llBg;
            public LinearLayout llSelectNum;

        }
    }

}
