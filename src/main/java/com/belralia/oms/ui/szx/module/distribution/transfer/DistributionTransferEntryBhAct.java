/*
 * Detail screen for type code 1. It inherits the entry listing from DistributionTransferEntryAct
 * and only gives the type code, the label and the editor to open for an entry.
 */
package com.belralia.oms.ui.szx.module.distribution.transfer;

import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;

public class DistributionTransferEntryBhAct extends DistributionTransferEntryAct {

	@Override
	protected int getType() {
		return 1;
	}

	@Override
	protected String getTypeStr() {
		return "备货";
	}

	/**
	 * Opens the Bh editor for a result with request code 1001. It passes the entry's item and bill
	 * ids along with the type, stock and bill key of the inherited item field.
	 */
	@Override
	protected void actionEntryEdit(DistributionVo.Entry entry) {
		DistributionTransferEntryEditBhAct.action(entry.getFItemID(), entry.getFInterID(), item.getFTrantype(), item.getFStockAreaIDOrStockId(), item.getFbhKey(), mActivity, 1001);
	}
}
