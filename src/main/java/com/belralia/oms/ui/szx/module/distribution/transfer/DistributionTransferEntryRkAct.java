/*
 * Detail screen for type code 3. It opens the Rk editor for a chosen entry and replaces the
 * inherited end hint with a message dialog.
 */
package com.belralia.oms.ui.szx.module.distribution.transfer;

import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.utils.ViewHelper;

public class DistributionTransferEntryRkAct extends DistributionTransferEntryAct {
	@Override
	protected int getType() {
		return 3;
	}

	@Override
	protected String getTypeStr() {
		return "入库";
	}

	/**
	 * Uses request code 1001 and the same argument order as the other detail screens.
	 */
	@Override
	protected void actionEntryEdit(DistributionVo.Entry entry) {
		DistributionTransferEntryEditRkAct.action(entry.getFItemID(), entry.getFInterID(), item.getFTrantype(), item.getFStockAreaIDOrStockId(), item.getFbhKey(), mActivity, 1001);
	}

	/**
	 * Replaces the inherited end hint with a message dialog shown on mActivity.
	 */
	@Override
	protected void hintEnd() {
		ViewHelper.showMsgDialog("入库数量与出库数量不符，请先处理！", mActivity);
	}

}
