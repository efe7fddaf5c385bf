/*
 * Binds one row per person's position record for a BaseQuickAdapter list; the library calls
 * convert for each visible item with a recycled holder. convert sets the avatar from a URI built
 * by FrescoUtils.setUri, a grey filter, the start and latest times and addresses, and the status
 * label with its track views. setOnLineType gives the matching text colors. One FStop string ("0",
 * "1" or "2") drives the filter, the colors, the label and the visibility, so a new code has to be
 * handled in each of these places.
 */
package com.belralia.oms.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belralia.oms.R;
import com.belralia.oms.bean.AllPositionBean;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.smart.library.util.FrescoUtils;

public class AllPeopleListAdapter extends BaseQuickAdapter<AllPositionBean.AllPositionData, BaseMyViewHolder> {
    /**
     * layoutResId is the row layout, and it must contain every view id that convert looks up.
     */
    public AllPeopleListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseMyViewHolder helper, AllPositionBean.AllPositionData item) {

        ImageView v= (ImageView) helper.getView(R.id.imageview);

        v.setImageURI(FrescoUtils.setUri(item.getFImageUrl()));
        // FStop "0" clears the filter so the avatar keeps its colors; every other value, null
        // included, gets a saturation-0 matrix that draws it in grey. Both branches set the filter
        // because the ImageView is reused across rows.
        if("0".equals(item.getFStop())){
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
            v.setColorFilter(null);
        }else{
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
            v.setColorFilter(cf);
        }
        helper.setText(R.id.name, item.getFUserName());
        // Appending "" turns the duration into a string, so a null value shows as "null".
        helper.setText(R.id.distance, item.getFTimeLong()+"");
        helper.setText(R.id.start, "开始:"+item.getFTime1());
        helper.setText(R.id.end, "最近:"+item.getFTime2());

        helper.setText(R.id.start_address, item.getAddress1());
        helper.setText(R.id.end_address, item.getAddress2());
        // Colors are applied before the label, and both read the same FStop value.
        setOnLineType(helper, item.getFStop());
        // "2" hides the duration and both track rows, while "1" and "0" make them visible again,
        // which a recycled row needs after it was hidden. Any other FStop changes neither label
        // nor visibility, so the view keeps what it last showed.
        if("2".equals(item.getFStop())){
            helper.setText(R.id.online, "无轨迹");
            helper.getView(R.id.distance).setVisibility(View.GONE);
            helper.getView(R.id.start_view).setVisibility(View.GONE);
            helper.getView(R.id.end_view).setVisibility(View.GONE);

        }else if("1".equals(item.getFStop())){
            helper.setText(R.id.online, "离线");
            helper.getView(R.id.distance).setVisibility(View.VISIBLE);
            helper.getView(R.id.start_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.end_view).setVisibility(View.VISIBLE);
        }else if("0".equals(item.getFStop())){
            helper.setText(R.id.online, "在线");
            helper.getView(R.id.distance).setVisibility(View.VISIBLE);
            helper.getView(R.id.start_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.end_view).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Picks one color for the name, distance and status text: orange for "0", default text color
     * for "1" and grey for "2". Any other value leaves the colors unchanged.
     */
    private void setOnLineType(BaseViewHolder helper, String onlineType){
        if("0".equals(onlineType)){
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.orange));
            helper.setTextColor(R.id.distance, mContext.getResources().getColor(R.color.orange));
            helper.setTextColor(R.id.online, mContext.getResources().getColor(R.color.orange));
        }else if("1".equals(onlineType)){
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.defalute_text_color));
            helper.setTextColor(R.id.distance, mContext.getResources().getColor(R.color.defalute_text_color));
            helper.setTextColor(R.id.online, mContext.getResources().getColor(R.color.defalute_text_color));
        }else if("2".equals(onlineType)){
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.defalute_grey_text));
            helper.setTextColor(R.id.distance, mContext.getResources().getColor(R.color.defalute_grey_text));
            helper.setTextColor(R.id.online, mContext.getResources().getColor(R.color.defalute_grey_text));
        }
    }

}
