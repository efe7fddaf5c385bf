package com.belralia.oms.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.adapter.VBaseAdapter;
import com.belralia.oms.bean.AssignWorkPersonBean;

import java.util.List;

/**
 * Single-choice list of deliverers. Tapping a row checks it, unchecks all others and reports the
 * whole list with the tapped position to the PersonSelectListener.
 */
public class AssignPersonAdapter extends VBaseAdapter<AssignWorkPersonBean.AssignWork> {

    private PersonSelectListener personListener;

    public AssignPersonAdapter(Context mContext) {
        super(mContext);
    }

    public void setPersonListener(PersonSelectListener personListener) {
        this.personListener = personListener;
    }

    /**
     * Checks the deliverer named assignWorkName and unchecks all others; no name matching leaves
     * none checked.
     */
    public void selectAssignWork(String assignWorkName) {
        for (AssignWorkPersonBean.AssignWork item : mData) {
            item.setCheck(item.getFValue() != null && item.getFValue().equals(assignWorkName));
        }
        notifyDataSetChanged();
    }

    @Override
    public void fillData(final int position, View v) {
        ViewHolder vh = (ViewHolder) v.getTag();
        AssignWorkPersonBean.AssignWork item = mData.get(position);
        vh.tvName.setText(item.getFValue());
        if (item.isCheck()) {
            vh.ivCheck.setBackgroundResource(R.drawable.iv_login_remember);
        } else {
            vh.ivCheck.setBackgroundResource(R.drawable.iv_login_not_remember);
        }
        // Set on every bind, so a reused row selects the person it shows now.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setCheck(i == position);
                }
                notifyDataSetChanged();
                if (personListener != null) {
                    personListener.getPersonList(getDataList(), position);
                }
            }
        });
    }

    @Override
    public View generateView(int position) {
        View v = mLayoutInflater.inflate(R.layout.item_assign_person, null, false);
        ViewHolder vh = new ViewHolder();
        vh.tvName = (TextView) v.findViewById(R.id.tv_item_assign_person_name);
        vh.ivCheck = (ImageView) v.findViewById(R.id.iv_item_assign_person_check);
        v.setTag(vh);
        return v;
    }

    class ViewHolder {
        TextView tvName;
        ImageView ivCheck;
    }

    /**
     * Told when a deliverer is picked: the full list, with only the picked one checked, and the
     * picked position.
     */
    public interface PersonSelectListener {
        void getPersonList(List<AssignWorkPersonBean.AssignWork> list, int position);
    }
}
