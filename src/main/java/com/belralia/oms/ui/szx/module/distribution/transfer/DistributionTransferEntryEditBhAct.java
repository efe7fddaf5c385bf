/*
 * Editor for type code 1 entries, opened for a result with ids, type, stock and bill key as
 * extras. Its quantity getters use the inherited isAutoFill flag to choose between the ordered
 * quantity and the Bh quantity.
 */
package com.belralia.oms.ui.szx.module.distribution.transfer;

import android.app.Activity;
import android.content.Intent;

public class DistributionTransferEntryEditBhAct extends DistributionTransferEntryEditAct {

	public static void action(int itemId, int billId, int billType, int stockId, String billKey, Activity mContext, int requestCode) {
		Intent intent = new Intent(mContext, DistributionTransferEntryEditBhAct.class);
		intent.putExtra("itemId", itemId);
		intent.putExtra("billId", billId);
		intent.putExtra("billType", billType);
		intent.putExtra("stockId", stockId);
		intent.putExtra("billKey", billKey);
		mContext.startActivityForResult(intent, requestCode);
	}

	@Override
	protected int getType() {
		return 1;
	}

	/**
	 * When isAutoFill is true the ordered quantity is used, otherwise the recorded Bh quantity.
	 * getReceiveQty below returns the same value.
	 */
	@Override
	protected String getReceiveQtyV() {
		return isAutoFill ? entry.getFOrderQtyV() : entry.getFBhQtyV();
	}

	@Override
	protected String getReceiveQty() {
		return isAutoFill ? entry.getFOrderQtyV() : entry.getFBhQtyV();
	}
}
