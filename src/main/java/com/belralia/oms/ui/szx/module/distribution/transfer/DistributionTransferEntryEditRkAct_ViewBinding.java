/*
 * Binds the Rk editor's extra views after the Yh binding has bound its own. Clicks on tv_handle go
 * to onViewClicked through a debouncing listener. unbind clears these fields and removes the
 * listener, so the views stop holding the activity.
 */
package com.belralia.oms.ui.szx.module.distribution.transfer;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class DistributionTransferEntryEditRkAct_ViewBinding<T extends DistributionTransferEntryEditRkAct> extends DistributionTransferEntryEditYhAct_ViewBinding<T> {
	/**
	 * Keeps the handle view so that unbind can remove its click listener.
	 */
	private View view2131232663;

	@UiThread
	public DistributionTransferEntryEditRkAct_ViewBinding(final T target, View source) {
		super(target, source);

		View view;
		target.llDistributionYh = Utils.findRequiredViewAsType(source, R.id.ll_distribution_yh, "field 'llDistributionYh'", LinearLayout.class);
		target.tvAmountOrderYh = Utils.findRequiredViewAsType(source, R.id.tv_amount_order_yh, "field 'tvAmountOrderYh'", TextView.class);
		// findRequiredView throws if tv_handle is missing, so any layout used by this editor must
		// contain it and both ids above.
		view = Utils.findRequiredView(source, R.id.tv_handle, "field 'tvHandle' and method 'onViewClicked'");
		target.tvHandle = Utils.castView(view, R.id.tv_handle, "field 'tvHandle'", TextView.class);
		view2131232663 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// target is read before super.unbind(), because the parent unbind sets this.target to
		// null.
		T target = this.target;
		super.unbind();
		target.llDistributionYh = null;
		target.tvAmountOrderYh = null;
		target.tvHandle = null;

		view2131232663.setOnClickListener(null);
		view2131232663 = null;
	}
}
