/*
 * Opens the list screen for type code 3 and reuses DistributionTransferAct for the rest. action
 * puts the title, isDoing, stockId and stock extras into the Intent. The overrides give the type
 * code and label. actionEntry sends a chosen item to the Rk detail screen.
 */
package com.belralia.oms.ui.szx.module.distribution.transfer;

import android.content.Context;
import android.content.Intent;

import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;

import java.util.List;

public class DistributionTransferRkAct extends DistributionTransferAct {

	/**
	 * Uses a plain startActivity, so no result returns. The extras use the same four keys as the
	 * Bh and Yh list screens.
	 */
	public static void action(String title, int isDoing, int stockId, String stock, Context mContext) {
		Intent intent = new Intent(mContext, DistributionTransferRkAct.class);
		intent.putExtra("title", title);
		intent.putExtra("isDoing", isDoing);
		intent.putExtra("stockId", stockId);
		intent.putExtra("stock", stock);
		mContext.startActivity(intent);
	}

	/**
	 * Matches the 3 returned by the Rk detail screen and the Rk editor.
	 */
	@Override
	protected int getType() {
		return 3;
	}

	@Override
	protected String getTypeStr() {
		return "入库";
	}

	/**
	 * The chosen item, the full list, canStart and canNotStartErrorMsg are forwarded unchanged,
	 * with REQUEST_CODE_REFRESH as the request code.
	 */
	@Override
	protected void actionEntry(DistributionVo.Item item, List<DistributionVo.Item> list, boolean canStart, String canNotStartErrorMsg) {
		// The class argument selects the Rk detail screen, and printing is on only when
		// getFshowPrint() is 1.
		DistributionTransferEntryAct.action(config.getFshowPrint() == 1, canStart, canNotStartErrorMsg, item, list, mActivity, REQUEST_CODE_REFRESH, DistributionTransferEntryRkAct.class);
	}
}
