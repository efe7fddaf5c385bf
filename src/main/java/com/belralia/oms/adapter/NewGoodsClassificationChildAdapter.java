/*
 * List adapter for goods rows on the new classification screen, built on VBaseAdapter with
 * ResultBean items. The constructor reads the logged-in user from DataStorage once. generateView
 * inflates a fresh row for each call and keeps a ViewHolder in its tag. The nested holder declares
 * ten annotated view fields, and the generated binding class in this package assigns them by these
 * names.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.base.adapter.VBaseAdapter;
import com.belralia.oms.base.adapter.VBaseViewHolder;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;

/**
 *  新分类商品列表的 适配器
 */
public class NewGoodsClassificationChildAdapter extends VBaseAdapter<ResultBean> {

    /**
     * Login data read once from DataStorage when the adapter is built.
     */
    private UserBean userBean;
   int  index = -1;


    public NewGoodsClassificationChildAdapter(Context mContext) {
        super(mContext);
        userBean = DataStorage.getLoginData(mContext);

    }


    @Override
    public View generateView(int position) {

        // Passing no parent means the row root's layout parameters are not resolved against a
        // container at inflation.
        View v = mLayoutInflater.inflate(R.layout.item_goods_classification_child_list_new, null, false);
        ViewHolder vh = new ViewHolder(v);
        // The holder is kept in the row's tag so that code holding the row can reach its views.
        v.setTag(vh);
        return v;
    }

    @Override
    public void fillData(int position, View v) {
    }

    /**
     * Field names and types must match the assignments in
     * NewGoodsClassificationChildAdapter$ViewHolder_ViewBinding; the fields are package-private,
     * so that class, in the same package, can set them directly.
     */
    public static class ViewHolder extends VBaseViewHolder {

        @BindView(R.id.tv_item_classification_goods_name)
        TextView tvName;
        @BindView(R.id.tv_item_classification_goods_packey)
        TextView tvPackey;
        @BindView(R.id.tv_item_classification_goods_quty)
        TextView tvQuty;
        @BindView(R.id.tv_item_classification_goods_bar_code)
        TextView tvBarCode;
        @BindView(R.id.iv_item_classification_goods_car)
        ImageView ivCar;
        @BindView(R.id.iv_item_goods_icon)
        SimpleDraweeView ivIcon;
        @BindView(R.id.oneprice)
        TextView oneprice;
        @BindView(R.id.add)
        ImageView add;
        @BindView(R.id.inputet)
        EditText inputet;
        @BindView(R.id.sub)
        ImageView sub;

        protected ViewHolder(View view) {
            super(view);
        }

    }
}
