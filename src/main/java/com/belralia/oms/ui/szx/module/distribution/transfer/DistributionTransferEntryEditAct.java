/*
 * Base for the per-type entry editors. It loads one entry's detail from the server and hands it to
 * the inherited page setup. Each subclass supplies getType, which goes into the request, so each
 * variant fetches its own view of the same bill.
 */
package com.belralia.oms.ui.szx.module.distribution.transfer;

import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryEditAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.util.List;

public abstract class DistributionTransferEntryEditAct extends DistributionEntryEditAct {

	/**
	 * Runs asynchronously, so the page stays empty until the dbDetail call succeeds and doSuccess
	 * calls initPageData. billId is sent as a string and also passed on unchanged.
	 */
	@Override
	protected void initPage(int itemId, int billId) {
		OkHttpHelper.request(Api.dbDetail(billKey, billId + "", getType(), itemId), new NetCallBack<ResponseVo<List<DistributionVo.Entry>>>(mActivity) {
			@Override
			public void doSuccess(ResponseVo<List<DistributionVo.Entry>> data) {
				initPageData(data.getData(), billId);
			}
		});
	}

}
