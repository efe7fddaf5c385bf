/*
 * Handles JPush broadcasts. Each call reads the alert text and parses the extra JSON into a
 * PushBean, then branches on the intent action. A registration id is stored locally. A
 * notification that arrives while the app is in the foreground opens DialogActivity with the alert
 * text and the bill id. Every other action is only logged. The fields are instance state that each
 * onReceive call overwrites before use.
 */
package com.belralia.oms.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.belralia.oms.bean.PushBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.JsonUtils;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	private Context context;
	private String message="";
	/**
	 * Starts as an empty PushBean and is replaced whenever an extra is parsed, so the dialog
	 * branch reads the value from the current broadcast's extra.
	 */
	private PushBean pushBean=new PushBean();
	private UserBean userBean;
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context=context;
		userBean=DataStorage.getLoginData(context);
		Bundle bundle = intent.getExtras();
		message=bundle.getString(JPushInterface.EXTRA_ALERT);
		//解析附加字段
		if(JPushInterface.EXTRA_EXTRA!=null && bundle!=null) {
			String bundleExtra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			try {
				// On a parse failure pushBean keeps its earlier value: the empty PushBean or one
				// parsed by an earlier broadcast to this instance. It may also end up null, which
				// is why the dialog branch checks it.
				pushBean=JsonUtils.fromJson(bundleExtra,PushBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			// The id is kept under the key "yregId" in DataStorage.
			DataStorage.setData(context, "yregId", regId);
			Log.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			// The dialog is shown only when the app is in the foreground; in the background the
			// system notification alone is shown.
			if(!DeviceUtils.isBackground(context)){
				Bundle bundleDialog = new Bundle();
				Intent dialogIntent = new Intent(context, DialogActivity.class);
				// The receiver's Context is not an Activity, and starting an activity from such a
				// context requires FLAG_ACTIVITY_NEW_TASK.
				dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				bundleDialog.putString("message", message);
				if(pushBean!=null)
					bundleDialog.putString("billid",pushBean.getBillid());
				dialogIntent.putExtras(bundleDialog);
				context.startActivity(dialogIntent);
			}
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			if(!userBean.getYdhid().equals("")){

			}
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// If the extra is absent, this reads as disconnected (false).
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}
}
