/*
 * Binds each visit plan item to one item_visit_customer row, filling in the employee, route,
 * customer count, remark, planner text, date, selected state and a loaded image.
 */
package com.belralia.oms.ui.szx.module.visit.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.module.visit.vo.VisitPlanVo;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;

/**
 * 拜访计划
 */
public class VisitPlanAdapter extends BaseAdapter<VisitPlanVo.PlanVo> {

    public VisitPlanAdapter() {
        super(R.layout.item_visit_customer);
    }

    @Override
    protected void convert(BaseMyViewHolder helper, VisitPlanVo.PlanVo item) {
        // The planner line gets the 计划人： prefix, so an FBiller of "A" shows as 计划人：A, and a null
        // FBiller is formatted as the text null.
        helper.setText(R.id.tv_name, item.getFEmp())
                .setText(R.id.tv_title, item.getFRoute())
                .setText(R.id.tv_customer_sum, item.getFOrgaCount())
                .setText(R.id.tv_des, item.getFRemark())
                .setText(R.id.tv_plan_creater, String.format("计划人：%s", item.getFBiller()));
        // This is set on every bind, true or false, so the row's selected look follows only this
        // item's flag.
        helper.getView(R.id.ll_content).setSelected(item.isSelect());
        TextViewUtils.setText(((TextView) helper.getView(R.id.tv_date)), item.getFDate());
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.ic_people_2);
    }

}
