/*
 * Opens the list screen for type code 1 and reuses DistributionTransferAct for the rest. action
 * puts the title, isDoing, stockId and stock extras into the Intent. The overrides give the type
 * code and label. actionEntry sends a chosen item on to DistributionTransferEntryAct with the Bh
 * detail class.
 */
package com.belralia.oms.ui.szx.module.distribution.transfer;

import android.content.Context;
import android.content.Intent;

import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;

import java.util.List;

/**
 * 备货
 */
public class DistributionTransferBhAct extends DistributionTransferAct {

	/**
	 * Uses a plain startActivity, so nothing comes back to the caller. The four extras go under
	 * fixed string keys that the reading side must match exactly.
	 */
	public static void action(String title, int isDoing, int stockId, String stock, Context mContext) {
		Intent intent = new Intent(mContext, DistributionTransferBhAct.class);
		intent.putExtra("title", title);
		intent.putExtra("isDoing", isDoing);
		intent.putExtra("stockId", stockId);
		intent.putExtra("stock", stock);
		mContext.startActivity(intent);
	}

	/**
	 * The Entry and EntryEdit Bh screens also return 1, which keeps this variant on one type code
	 * at every level.
	 */
	@Override
	protected int getType() {
		return 1;
	}

	@Override
	protected String getTypeStr() {
		return "备货";
	}

	/**
	 * The chosen item, the whole list, canStart and its message are passed on unchanged, and
	 * REQUEST_CODE_REFRESH is the request code for the result.
	 */
	@Override
	protected void actionEntry(DistributionVo.Item item, List<DistributionVo.Item> list, boolean canStart, String canNotStartErrorMsg) {
		// Printing is enabled only when getFshowPrint() is exactly 1. The class argument selects
		// the Bh detail screen.
		DistributionTransferEntryAct.action(config.getFshowPrint() == 1, canStart, canNotStartErrorMsg, item, list, mActivity, REQUEST_CODE_REFRESH, DistributionTransferEntryBhAct.class);
	}
}
