/*
 * Detail screen for type code 2. It gives the type code and label, and opens the Yh editor for a
 * result when an entry is chosen.
 */
package com.belralia.oms.ui.szx.module.distribution.transfer;

import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;

public class DistributionTransferEntryYhAct extends DistributionTransferEntryAct {

	@Override
	protected int getType() {
		return 2;
	}

	@Override
	protected String getTypeStr() {
		return "验货";
	}

	/**
	 * Request code 1001, the same as the Bh and Rk detail screens.
	 */
	@Override
	protected void actionEntryEdit(DistributionVo.Entry entry) {
		DistributionTransferEntryEditYhAct.action(entry.getFItemID(), entry.getFInterID(), item.getFTrantype(), item.getFStockAreaIDOrStockId(), item.getFbhKey(), mActivity, 1001);
	}
}
