/*
 * Binds the two Bh-row views of the Yh editor after the parent binding has bound the shared editor
 * views, and sets them to null on unbind. The Rk binding extends this one, so Rk screens get these
 * fields too.
 */
package com.belralia.oms.ui.szx.module.distribution.transfer;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryEditAct_ViewBinding;

public class DistributionTransferEntryEditYhAct_ViewBinding<T extends DistributionTransferEntryEditYhAct> extends DistributionEntryEditAct_ViewBinding<T> {
	@UiThread
	public DistributionTransferEntryEditYhAct_ViewBinding(T target, View source) {
		super(target, source);

		// findRequiredViewAsType throws if an id is missing or has another view type, so the
		// layout must contain both views.
		target.llDistributionBh = Utils.findRequiredViewAsType(source, R.id.ll_distribution_bh, "field 'llDistributionBh'", LinearLayout.class);
		target.tvAmountOrderBh = Utils.findRequiredViewAsType(source, R.id.tv_amount_order_bh, "field 'tvAmountOrderBh'", TextView.class);
	}

	@Override
	public void unbind() {
		// Read before super.unbind(), because the parent sets this.target to null.
		T target = this.target;
		super.unbind();
		target.llDistributionBh = null;
		target.tvAmountOrderBh = null;
	}
}
