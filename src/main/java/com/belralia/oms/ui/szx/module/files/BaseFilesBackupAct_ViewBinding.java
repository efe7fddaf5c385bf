/*
 * Attaches the views of a files-backup screen's layout to fields of the target activity and sends
 * clicks on six of them to the target's one onViewClicked(View) handler. The constructor first
 * lets the parent binding do its own lookups. It then finds each required view by id, casts it
 * where the field has a narrower type, and gives the clickable ones a DebouncingOnClickListener.
 * unbind() clears the target's fields and then detaches those listeners through the binding's own
 * references. It nulls those references, so it must run at most once per binding.
 */
package com.belralia.oms.ui.szx.module.files;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class BaseFilesBackupAct_ViewBinding<T extends BaseFilesBackupAct> extends ListRefreshAct_ViewBinding<T> {
    /**
     * Kept apart from the target's fields so unbind() can still reach every clicked view after
     * those fields are nulled; iv_top_more has no target field at all and is reachable only
     * through these.
     */
    private View vMaskView;
    private View vMaskAllView;
    private View ivMoreView;
    private View tvActionView;
    private View tvTopMoreView;
    private View ivTopMoreView;

    @UiThread
    public BaseFilesBackupAct_ViewBinding(final T target, View source) {
        // The parent binds its views first, so the shared list and refresh views exist before the
        // views specific to this screen are looked up.
        super(target, source);

        target.rvLeftClass = Utils.findRequiredViewAsType(source, R.id.rv_left_class, "field 'rvLeftClass'", RecyclerView.class);
        // findRequiredView throws if the id is not in the layout, and the description string names
        // the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.v_mask, "field 'vMask' and method 'onViewClicked'");
        target.vMask = view;
        vMaskView = view;
        // The debouncing listener collapses rapid repeated clicks, so one double tap does not run
        // the shared handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views call this same method, so the target must tell them
                // apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_mask_all, "field 'vMaskAll' and method 'onViewClicked'");
        target.vMaskAll = view;
        vMaskAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvTopClass = Utils.findRequiredViewAsType(source, R.id.rv_top_class, "field 'rvTopClass'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        // castView checks that the found view really is an AppCompatImageView before it is stored;
        // the uncast view is still kept for removing the listener later.
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
        target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
        tvActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
        target.ivGradientDivider = Utils.findRequiredViewAsType(source, R.id.iv_gradient_divider, "field 'ivGradientDivider'", AppCompatImageView.class);
        target.flTopClass = Utils.findRequiredViewAsType(source, R.id.fl_top_class, "field 'flTopClass'", FrameLayout.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
        target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
        tvTopMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopCenter = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'tvTopCenter'", TextView.class);
        // Only a click handler is wanted for this id, so nothing is stored on the target.
        view = Utils.findRequiredView(source, R.id.iv_top_more, "method 'onViewClicked'");
        ivTopMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() runs, so its fields can still be cleared
        // whatever the parent does with its own reference.
        T target = (T) this.target;
        super.unbind();

        // Nulling the view fields lets the activity drop its references to the unbound layout.
        target.rvLeftClass = null;
        target.vMask = null;
        target.vMaskAll = null;
        target.rvTopClass = null;
        target.ivMore = null;
        target.tvAction = null;
        target.etSearch = null;
        target.ivGradientDivider = null;
        target.flTopClass = null;
        target.ivAdd = null;
        target.tvTopMore = null;
        target.tvTopCenter = null;

        // The anonymous listeners capture the target, so each one is removed to break the link
        // from the view back to the activity.
        vMaskView.setOnClickListener(null);
        vMaskView = null;
        vMaskAllView.setOnClickListener(null);
        vMaskAllView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        tvActionView.setOnClickListener(null);
        tvActionView = null;
        tvTopMoreView.setOnClickListener(null);
        tvTopMoreView = null;
        ivTopMoreView.setOnClickListener(null);
        ivTopMoreView = null;
    }
}
