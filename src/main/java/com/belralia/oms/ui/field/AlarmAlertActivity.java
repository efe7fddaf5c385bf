/*
 * Shows an attendance reminder over the lock screen, rings it through AlarmService, and tears
 * everything down when any of several stop signals arrives. onCreate runs its setup steps in
 * order: views, wake lock and keyguard, the STOP_ALARM receiver, a notification whose tap
 * broadcasts STOP_ALARM, the ring service (started only when no call is active), a five-second
 * auto-stop, and a receiver for an FM stop broadcast. closeMediaPlayer is the shared teardown
 * reached from the button, the notification, the timeout, the FM broadcast, back presses and
 * outside touches; it stops the service, unregisters both receivers and finishes. onStop releases
 * the wake lock and re-enables the keyguard.
 */
package com.belralia.oms.ui.field;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import androidx.core.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.brodercast.server.AlarmService;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.user.WelcomeActivity;
import com.smart.library.util.IntentUtil;

import java.util.Calendar;

public class AlarmAlertActivity extends BaseActivity {
	/**
	 * Seconds before the alarm stops itself; setAutoStop multiplies by 1000, so 5 gives a 5000 ms
	 * delay.
	 */
	int TIMEOUT = 5;
	/**
	 * Action broadcast by the notification's PendingIntent and handled by receiver to stop the
	 * alarm.
	 */
	public static final String STOP_ALARM = "com.way.note.STOP_ALARM";
	/**
	 * Broadcast by closeMediaPlayer once ringing has stopped.
	 */
	public static final String ALARM_DONE = "com.android.deskclock.ALARM_DONE";
	private static final String TAG = "AlarmAlert";
	private long mStartTime;
	private Handler mHandler = new Handler();
	private PowerManager.WakeLock mWakeLock;
	private KeyguardManager mKeyguardManager = null;
	private KeyguardManager.KeyguardLock mKeyguardLock = null;
	
	private TextView mContentTV;
	private Button cancelBtn;
	private String action;
	private String mContent;
	private String tip;
	private NotificationManager mNotificationManager;
	/**
	 * A fixed id lets cancleNoticafation remove exactly the notification posted in setNotication.
	 */
	private final static int NOTIFICATION_ID = 100000010;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_alarm_alert);

		// These flags let the alert appear above the lock screen and switch the display on when it
		// starts.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		
		initViews();
		setWakeLock();
		registerStopReceiver();
		setNotication();
		setMuteOnTel();
		setAutoStop();
		stopWhenGoFM();

	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch beyond the window edges, widened by the touch slop, dismisses the alarm just
		// like a tap on the dialog.
		if(isOutOfBounds(this,event)){
			closeActivity();
		}
		return super.onTouchEvent(event);
	}
	
	private boolean isOutOfBounds(Context context, MotionEvent event){
		final int x = (int)event.getX();
		final int y = (int)event.getY();
		final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
		final View decorView = getWindow().getDecorView();
		// Example: with a 600 px wide decor view and a slop of 16, x = 617 counts as outside while
		// x = 616 does not; negative coordinates must pass -slop in the same way.
		return (x < -slop) || (y < -slop)
				|| (x > (decorView.getWidth() + slop))
				|| (y> (decorView.getHeight() + slop));
	}

	// FM 开始播放时关闭闹铃
	private void stopWhenGoFM() {
		IntentFilter stopFromFM = new IntentFilter(
				"com.android.fm.stopmusicservice");
		// Registered on every creation; closeMediaPlayer is where it gets unregistered.
		registerReceiver(stopFromFmReceiver, stopFromFM);
	}
	
	// 关闭activity的方法
	private void closeActivity() {
		closeMediaPlayer();
		cancleNoticafation();
		finish();
	}

	private void setAutoStop() {
		// stopTask is the same Runnable that closeMediaPlayer removes, so a manual stop cancels
		// the pending timeout.
		mHandler.postDelayed(stopTask, TIMEOUT * 1000);
	}

	private void initViews() {
		findViewById(R.id.dialog_alarmAlert).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeActivity();
			}
		});
		// tip comes from the launching intent's extras, which must be present; it is placed before
		// and after the reminder text and after the button label.
		tip=getIntent().getExtras().getString("tip");
		mContentTV = (TextView) findViewById(R.id.tv_note_content);
		mContentTV.setText(tip+getResources().getString(R.string.toast_alarm_attendence)+tip);
		cancelBtn = (Button) findViewById(R.id.alarm_go_attendance);
		cancelBtn.setText(getResources().getString(R.string.toast_alarm_attendence_go)+tip);
		cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// closeMediaPlayer already calls finish(), so the next screen starts while this
				// one is closing.
				closeMediaPlayer();
				cancleNoticafation();
				UserBean userBean=new UserBean();
				userBean= DataStorage.getLoginData(AlarmAlertActivity.this);
				// An empty stored ydhid opens the welcome screen; otherwise the user goes straight
				// to attendance.
				if (userBean.getYdhid().equals("")){
					IntentUtil.mStartActivity(AlarmAlertActivity.this,WelcomeActivity.class);
				}else{
					IntentUtil.mStartActivity(AlarmAlertActivity.this,AttendanceActivity.class);
				}

			}
		});
	}	

	/**
	 * 注册广播
	 */
	private void registerStopReceiver() {
		// 注册广播
		IntentFilter filter = new IntentFilter();
		filter.addAction(STOP_ALARM);
		registerReceiver(receiver, filter);
	}

	private void setMuteOnTel() {
		// Announces the alarm start with the clock app's alert action before deciding whether to
		// ring.
		Intent alarm_alert = new Intent("com.android.deskclock.ALARM_ALERT");
		sendBroadcast(alarm_alert);

		TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		int callstate = mTelephonyMgr.getCallState();
		// Ringing starts only when the phone is idle; during a ringing or active call the activity
		// finishes and drops the stop receiver instead.
		if (callstate == TelephonyManager.CALL_STATE_IDLE) {
			Intent intent2 = new Intent(AlarmAlertActivity.this,
					AlarmService.class);
			intent2.putExtra("uri", "defalut");
			intent2.putExtra("isvibrate", "true");
			intent2.putExtra("rings", "defalut");
			
			startService(intent2);
			// Volume keys now adjust the alarm stream until closeMediaPlayer restores the default.
			setVolumeControlStream(AudioManager.STREAM_ALARM);
			mStartTime = System.currentTimeMillis();
			Log.v(TAG, "AlarmAlert:mStartTime=" + mStartTime);
		} else {
			finish();
			unregisterReceiver(receiver);
		}
	}

	private void setNotication() {
		String tickerText = "";
		mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification n = new Notification();
		n.icon = R.drawable.logo;
		n.tickerText = getResources().getString(R.string.attendance_set_title);
		n.when = System.currentTimeMillis();
		n.defaults |= Notification.DEFAULT_VIBRATE;
		Calendar cal = Calendar.getInstance();
		// The time shown is one minute ahead; for example, an alarm raised at 08:59 puts 09:00
		// into the click-to-cancel text.
		cal.setTimeInMillis(System.currentTimeMillis() + 60 * 1000);
		Intent intent1 = new Intent();
		intent1.setAction(STOP_ALARM);
		// Tapping the notification broadcasts STOP_ALARM under request code 4, and receiver turns
		// that into closeMediaPlayer.
		PendingIntent contentIntent = PendingIntent.getBroadcast(this, 4,
				intent1, PendingIntent.FLAG_IMMUTABLE);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		String t = (String) DateFormat.format("kk:mm", cal);
		String content = getResources().getString(R.string.click_cancel, t);
		// The later setDefaults call replaces DEFAULT_ALL, leaving sound and lights as the defaults.
		builder.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL)
				.setWhen(System.currentTimeMillis())
				.setSmallIcon(R.drawable.logo).setTicker(tickerText)
				.setContentTitle(mContent).setContentText(content)
				// 设置通知方式，这里为声音和呼吸灯
				.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
				// 设置PendingIntent
				.setContentIntent(contentIntent)
				.setContentInfo("");    // 内容
		mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		mNotificationManager.notify(NOTIFICATION_ID, builder.build());
	}

	private void setWakeLock() {
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

		// When the screen is off, a non-reference-counted dim wake lock with ACQUIRE_CAUSES_WAKEUP
		// turns it on, and a single release in onStop is enough to drop it.
		if (!pm.isScreenOn()) {
			mWakeLock = pm.newWakeLock(
					(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK), "My Tag");
			mWakeLock.setReferenceCounted(false);

			mWakeLock.acquire();

			// The keyguard is disabled only while it restricts input, and the handle is kept so
			// onStop can re-enable it.
			if (mKeyguardManager.inKeyguardRestrictedInputMode()) {
				mKeyguardLock = mKeyguardManager.newKeyguardLock("");
				mKeyguardLock.disableKeyguard();
			}
		} else {
			if (pm.isScreenOn()) {
				if (mKeyguardManager.inKeyguardRestrictedInputMode()) {
					mKeyguardLock = mKeyguardManager.newKeyguardLock("");
					mKeyguardLock.disableKeyguard();
				}
			}
		}
	}
	
	@Override
	public boolean isCloseActivity() {
		return false;
	}

	@Override
	public void onBackPressed() {
		// Back also stops ringing and clears the notification before the normal back handling
		// runs.
		closeMediaPlayer();
		cancleNoticafation();
		super.onBackPressed();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.v(TAG, "OnResume");
	};

	@Override
	protected void onPause() {
		super.onPause();
		Log.v(TAG, "onPause");
	}

	@Override
	public void onStop() {
		Log.v(TAG, "onStop");
		// mWakeLock is set only when the screen was off at start; any exception from release is
		// ignored.
		if (mWakeLock != null) {
			try {
				mWakeLock.release();
			} catch (Exception ex) {
				// ignore
			}
		}
		if (mKeyguardLock != null) {
			mKeyguardLock.reenableKeyguard();
		}
		super.onStop();
	}

	/**
	 * 关闭铃声
	 */
	public void closeMediaPlayer() {
		// Removing the pending timeout first keeps stopTask from running this teardown a second
		// time.
		mHandler.removeCallbacks(stopTask);
		Intent intent3 = new Intent(AlarmAlertActivity.this, AlarmService.class);
		Log.v(TAG, "closeMediaPlayer()");
		stopService(intent3);
		setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
		Intent alarm_done = new Intent(ALARM_DONE);
		sendBroadcast(alarm_done);
		mHandler.post(mDisplayToast);

		// Unregistering a receiver that is not registered throws, as happens on a second teardown
		// or after the in-call branch of setMuteOnTel has already removed receiver, so the
		// exception is caught.
		try {
			if (receiver != null)
				unregisterReceiver(receiver);
			if (stopFromFmReceiver != null)
				unregisterReceiver(stopFromFmReceiver);
		} catch (Exception ex) {
			// ignore
		}
		finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			
		} 

		super.onConfigurationChanged(newConfig);
	}

	// 取消通知栏信息
	private void cancleNoticafation() {
		// mNotificationManager is assigned in setNotication; the null check covers a teardown that
		// runs before it has been set.
		if (mNotificationManager != null) {
			mNotificationManager.cancel(NOTIFICATION_ID);
		}
	}

	private BroadcastReceiver stopFromFmReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// getBooleanExtra returns false when the extra is absent, so only an explicit true stops
			// the alarm.
			Boolean isPlaying = intent.getBooleanExtra("playingfm", false);
			// Only the FM stop action carrying playingfm true ends the alarm.
			if (intent.getAction().equals("com.android.fm.stopmusicservice")) {
				if (isPlaying != null && isPlaying)
					closeMediaPlayer();
			}
		}
	};

	private Runnable stopTask = new Runnable() {
		public void run() {
			Log.i(TAG, "auto stop task run");
			closeMediaPlayer();
		}
	};

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			action = intent.getAction();
			// Stops the alarm when the notification's STOP_ALARM broadcast arrives.
			if (action != null && action.equals(STOP_ALARM))
				closeMediaPlayer();
		}
	};

	Runnable mDisplayToast = new Runnable() {
		public void run() {
		}
	};
}
