/*
 * Bottom popup for choosing a reminder interval in five-minute steps. getDataPick builds the
 * content view and preselects the wheel from the minutes currently shown in the target TextView.
 * showPopwindow then displays a view at the bottom of the screen. Confirming writes the chosen
 * minutes back to the TextView and calls the attendance activity's setRemind; the background and
 * the cancel button only dismiss.
 */
package com.belralia.oms.view.time.selector;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.ui.field.AttendanceSetActivity;
import com.belralia.oms.utils.ColorUtil;
import com.belralia.oms.view.time.FiveNumericWheelAdapter;
import com.belralia.oms.view.time.WheelView;

/**
 * 弹出分钟选择
 */
public class MinuteTime  {
	private LayoutInflater inflater;
	private Context mContext;
	private RelativeLayout rlBg;
	private PopupWindow menuWindow;
	private TextView tvTime;
	private WheelView minute;
	private int taskTime;
	private AttendanceSetActivity ac;

	public MinuteTime(LayoutInflater layoutInflater, Context context,
			TextView tv, AttendanceSetActivity ac) {
		this.inflater = layoutInflater;
		this.mContext = context;
		this.tvTime = tv;
		this.ac=ac;
	}

	// 声明弹出框
	public void showPopwindow(View parent) {
		// The same view serves as the popup's content and as the anchor for showAtLocation.
		menuWindow = new PopupWindow(parent, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		menuWindow.setFocusable(true);
		menuWindow.setOutsideTouchable(true);
		menuWindow.setAnimationStyle(R.style.popwin_anim_style);
		menuWindow.setBackgroundDrawable(new ColorDrawable());
		menuWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		menuWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// Cleared on dismissal, so the click handlers depend on showPopwindow having set
				// it again before they run.
				menuWindow=null;
			}
		});
	}

	// 设置分钟布局
	public View getDataPick() {
		View view = inflater.inflate(R.layout.pop_minute_time, null);
		rlBg=(RelativeLayout) view.findViewById(R.id.rl_pop_minute_bg);
		rlBg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				menuWindow.dismiss();
			}
		});
		// Empty text defaults to 5 minutes. Otherwise the text is split on the minute-unit string
		// and the part before it is parsed, e.g. "15" followed by the unit gives 15.
		if (tvTime.getText().toString().equals("")) {
			taskTime = 5;
		}else{
			taskTime = Integer.parseInt(tvTime.getText().toString()
					.split(mContext.getResources().getString(R.string.attendance_set_minute_unit))[0]);
		}
		minute=(WheelView) view.findViewById(R.id.wt_pop_minute_minute);
		minute.setAdapter(new FiveNumericWheelAdapter(1, 60));
		minute.setLabel(mContext.getResources().getString(R.string.attendance_set_minute));
		minute.setCyclic(false);
		// Wheel item i stands for (i+1)*5 minutes, so 15 selects item 2 and 5 selects item 0.
		minute.setCurrentItem(taskTime/5-1);
		Button bt=(Button) view.findViewById(R.id.bt_pop_minute_set);
		ColorUtil.SetButtonBg(bt, (Activity) mContext, R.color.transparent, R.color.shallow_gray);
		bt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reverses the preselection: item 2 becomes 2*5+5 = 15, followed by the minute
				// label.
				tvTime.setText(minute.getCurrentItem()*5+5+mContext.getResources().getString(R.string.attendance_set_minute));
				ac.setRemind();
				menuWindow.dismiss();
			}
		});
		Button cancel=(Button) view.findViewById(R.id.bt_pop_minute_cancel);
		ColorUtil.SetButtonBg(cancel, (Activity) mContext, R.color.transparent, R.color.shallow_gray);
		cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				menuWindow.dismiss();
			}
		});
		return view;
	}
}
