/*
 * Lists ResultBean entries as rows with a name, an optional phone line, a location marker and an
 * icon image. The logged-in user's data is read once at construction from DataStorage and supplies
 * the server address used to complete relative image paths. The type string chosen by the caller
 * switches the phone text between a smaller grey style for "1" and a larger dark style for any
 * other value.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.yzfutils.imageutil.ImageUtils;
import com.smart.library.util.DeviceUtils;

import java.util.List;

/**
 * 子列表的adapter类
 */

public class ClassificationChildAdapter extends BaseAdapter {

    private Context mContext;
    private List<ResultBean> mList;
    private String type;
    private UserBean userBean;

    public ClassificationChildAdapter(Context context, List<ResultBean> list, String type) {

        mContext = context;
        mList = list;
        this.type = type;
        //得到当前登录的用户信息
        userBean = DataStorage.getLoginData(context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_classification_child_list, null);
            viewHolder.tvName = convertView.findViewById(R.id.tv_item_classification_child_list_title);
            viewHolder.tvPhone = convertView.findViewById(R.id.tv_item_classification_child_list_phone);
            viewHolder.tvPhoneTwo = convertView.findViewById(R.id.tv_item_classification_child_list_phone_two);
            viewHolder.llPhone = convertView.findViewById(R.id.ll_item_classification_phone);
            viewHolder.ivHasAddress = convertView.findViewById(R.id.tv_item_classification_child_list_has_address);
            viewHolder.ivPhone = convertView.findViewById(R.id.iv_item_classification_phone);
            viewHolder.ivIcon = convertView.findViewById(R.id.iv_item_classification_child_list_icon);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ResultBean resultBean = mList.get(position);
        viewHolder.tvName.setText(resultBean.getFName());
        // getFPhone() and getFHasGps() are compared with equals on the returned value, so both
        // must be non-null. An empty phone hides the whole phone row.
        if (resultBean.getFPhone().equals("")) {
            viewHolder.llPhone.setVisibility(View.GONE);
        } else {
            viewHolder.tvPhone.setText(resultBean.getFPhone());
            viewHolder.llPhone.setVisibility(View.VISIBLE);
        }
        // The second phone text is hidden on every row, whatever the item holds.
        viewHolder.tvPhoneTwo.setVisibility(View.GONE);
        // Only the exact string "1" shows the location marker, and any other value hides it.
        if (resultBean.getFHasGps().equals("1")) {
            viewHolder.ivHasAddress.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivHasAddress.setVisibility(View.GONE);
        }
        // When the image path is null no load is started, and the icon keeps whatever it showed
        // last.
        if(resultBean.getFImageUrl()!=null){
            //相对路径时拼接用户的服务器地址
            if(resultBean.getFImageUrl().contains("://")){
                ImageUtils.loadImage(mContext,resultBean.getFImageUrl(),viewHolder.ivIcon,R.drawable.default_error);
            }else{
                // Plain concatenation adds no separator, so the base from getHttpUrl() and the
                // relative path must already join correctly. Paths containing :// skip this step
                // and go to ImageUtils unchanged.
                ImageUtils.loadImage(mContext,userBean.getHttpUrl()+resultBean.getFImageUrl(),viewHolder.ivIcon,R.drawable.default_error);
            }
        }
        // Both branches show the icon and hide ivPhone, and they differ only in the phone text
        // colour and size. type must be non-null because equals is called on it.
        if (type.equals("1")) {
            viewHolder.ivPhone.setVisibility(View.GONE);
            viewHolder.ivIcon.setVisibility(View.VISIBLE);
            viewHolder.tvPhone.setTextColor(mContext.getResources().getColor(R.color.defalute_grey_text));
            viewHolder.tvPhoneTwo.setTextColor(mContext.getResources().getColor(R.color.defalute_grey_text));
            viewHolder.tvPhone.setTextSize(DeviceUtils.pxToDip(12));
            viewHolder.tvPhoneTwo.setTextSize(DeviceUtils.pxToDip(12));
        } else {
            viewHolder.ivIcon.setVisibility(View.VISIBLE);
            viewHolder.ivPhone.setVisibility(View.GONE);
            viewHolder.tvPhone.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
            viewHolder.tvPhoneTwo.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
            viewHolder.tvPhone.setTextSize(DeviceUtils.pxToDip(15));
            viewHolder.tvPhoneTwo.setTextSize(DeviceUtils.dipToPx(15));
        }

        return convertView;
    }

    /**
     * Holder kept as the row's tag, so recycled rows skip the view lookups.
     */
    public static class ViewHolder {
        public TextView tvName;
        public TextView tvPhone;
        public TextView tvPhoneTwo;
        public LinearLayout llPhone;
        public ImageView ivHasAddress;
        public ImageView ivPhone;

        public ImageView ivIcon;
    }
}
