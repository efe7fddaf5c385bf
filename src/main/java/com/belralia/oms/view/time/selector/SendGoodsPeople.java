/*
 * Builds a bottom popup that shows a set of names as tappable chips in a flow layout, lets the
 * user highlight one, and writes it into the caller's TextView on confirm. getDataPick must run
 * first: it inflates the content, fills nameList, builds the chips and wires the buttons, and its
 * returned view is what showPopwindow wraps. The button and background handlers call
 * menuWindow.dismiss, so they rely on showPopwindow having created the window. The current
 * highlight is shared between createNameView and the chip click handlers through lastSelect and
 * selectName.
 */
package com.belralia.oms.view.time.selector;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.utils.ColorUtil;
import com.belralia.oms.view.FlowLayout;
import com.smart.library.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class SendGoodsPeople {
	
	private LayoutInflater inflater = null;

	// 悬浮界面
	private PopupWindow menuWindow;

	private RelativeLayout rlBg;
	private FlowLayout flName;
	
	private List<String> nameList = new ArrayList<String>();
	
	private TextView tvSendName;
	
	/**
	 * Only a chip tap assigns this, so confirming without a tap writes the empty string into
	 * tvSendName.
	 */
	private String selectName = "";
	
	/**
	 * Index into nameList, and child index in flName, of the highlighted chip; it stays 0 when no
	 * name matches, so the first tap then resets chip 0's colors.
	 */
	private int lastSelect = 0;
	
	/**
	 * Every chip gets this same id, so lookups first pick the chip with getChildAt and then
	 * findViewById on it, which matches the chip itself.
	 */
	int nameViewId = 2017;
	
	private Context mContext;

	public SendGoodsPeople(LayoutInflater inflater, Context mContext, TextView tvSendName) {
		this.inflater = inflater;
		this.mContext = mContext;
		this.tvSendName = tvSendName;
	}

	/**
	 * The window is full width and wraps its content; focusable plus outside-touchable lets
	 * touches outside the content close it.
	 */
	public void showPopwindow(View view) {

		menuWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		menuWindow.setFocusable(true);
		menuWindow.setOutsideTouchable(true);
		menuWindow.setAnimationStyle(R.style.popwin_anim_style);

		// An empty ColorDrawable background is what makes outside touches and the back key dismiss
		// the window on older platform versions.
		menuWindow.setBackgroundDrawable(new ColorDrawable());

		menuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

		menuWindow.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				// Clearing the field after dismissal means each showing needs a new showPopwindow
				// call before any handler here dismisses again.
				menuWindow = null;
			}
		});

	}


	@SuppressWarnings("deprecation")
	public View getDataPick() {
		// 整个弹出窗口的布局
		View view = inflater.inflate(R.layout.pop_send_goods_people, null);

		//测试数据
		nameList.clear();
		// The list is cleared and refilled on every call, so repeated calls never stack entries;
		// duplicates such as the name at indices 0 and 6 each become a separate chip.
		nameList.add("张三");
		nameList.add("李四二");
		nameList.add("张三儿");
		nameList.add("李四的");
		nameList.add("管理员");
		nameList.add("李四是");
		nameList.add("张三");
		nameList.add("李四");

		
		rlBg = (RelativeLayout) view.findViewById(R.id.rl_task_send_goods_peple_popwindow_bg);
		flName = (FlowLayout) view.findViewById(R.id.fl_send_goods_peple_name);

		Button bt_set = (Button) view.findViewById(R.id.bt_send_goods_peple_popwindow_set);
		// mContext is cast to Activity here, so passing any other Context type throws
		// ClassCastException.
		ColorUtil.SetButtonBg(bt_set ,(Activity) mContext, R.color.transparent, R.color.shallow_gray);
		Button bt_cancel = (Button) view.findViewById(R.id.bt_send_goods_peple_popwindow_cancel);
		ColorUtil.SetButtonBg(bt_cancel ,(Activity) mContext, R.color.transparent, R.color.shallow_gray);

		// Needs flName, found just above, because createNameView clears and fills it.
		createNameView();
		
		rlBg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				menuWindow.dismiss();
			}
		});

		bt_set.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Copies whatever name the last chip tap stored before closing.
				tvSendName.setText(selectName);
				
				menuWindow.dismiss();
			}
		});

		bt_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				menuWindow.dismiss();
			}
		});
		
		// 拦截点击，避免传递到背景而关闭弹窗
		flName.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});

		return view;
	}
	
	
	/**
	 * One TextView per name is added to flName in list order, so child index i matches nameList
	 * index i and the chip's tag.
	 */
	private void createNameView() {
		flName.removeAllViews();

		final TextView[] tv = new TextView[nameList.size()];

		for (int i = 0; i < nameList.size(); i++) {

			tv[i] = new TextView(mContext);

			tv[i].setId(nameViewId);		//设置view的id
			tv[i].setTag(i);
			
			tv[i].setText(nameList.get(i));
			
			tv[i].setTextSize(14);
			
			// Pre-highlights chips whose name equals the current text; with duplicates, for
			// example the name at indices 0 and 6, both turn orange and lastSelect ends at 6.
			if(tvSendName.getText().toString().equals(nameList.get(i))){
				lastSelect = i;
				tv[i].setTextColor(mContext.getResources().getColor(R.color.white));
				tv[i].setBackgroundColor(mContext.getResources().getColor(R.color.orange));
			}else{
				tv[i].setTextColor(mContext.getResources().getColor(R.color.dark_grey));
				tv[i].setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
			}
			
			// padding
			tv[i].setPadding(
					(int) DeviceUtils.dipToPx(15),
					(int) DeviceUtils.dipToPx(6),
					(int) DeviceUtils.dipToPx(15),
					(int) DeviceUtils.dipToPx(6));

			// 设置单个view的布局
			FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
					FlowLayout.LayoutParams.WRAP_CONTENT,
					FlowLayout.LayoutParams.WRAP_CONTENT);

			// 设置边距
			lp.leftMargin = (int) DeviceUtils.dipToPx(15);
			lp.topMargin = (int) DeviceUtils.dipToPx(15);

			// Each chip gets 15dp left and top margins and 15dp by 6dp padding, converted to
			// pixels through DeviceUtils.
			flName.addView(tv[i], lp);
			
			final int index = i;
			tv[i].setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//去除上一次的选中
					((TextView)flName.getChildAt(lastSelect).findViewById(nameViewId)).setTextColor(mContext.getResources().getColor(R.color.dark_grey));
					flName.getChildAt(lastSelect).findViewById(nameViewId).setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
					
					// The tag holds the loop index i, so this equals index and picks the same
					// nameList entry.
					lastSelect = (Integer) tv[index].getTag();
					
					// Recording the name before re-coloring keeps selectName and the orange chip
					// in step for the confirm button.
					selectName = nameList.get(lastSelect);
					
					((TextView)flName.getChildAt(lastSelect).findViewById(nameViewId)).setTextColor(mContext.getResources().getColor(R.color.white));
					flName.getChildAt(lastSelect).findViewById(nameViewId).setBackgroundColor(mContext.getResources().getColor(R.color.orange));
					
					}
			});
					
		}
	}

}
