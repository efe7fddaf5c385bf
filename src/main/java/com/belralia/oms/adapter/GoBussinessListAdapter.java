/*
 * Lists business-trip records and lets the user start the trip for a row. Tapping a row's go
 * button opens a confirmation dialog. Confirming calls startBussiness, which sends an async GET
 * built from the login data read in the constructor. On a success response the row is removed from
 * the list, and the optional Listener is asked to close its activity.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.bean.BussinessListBean.BussinessListData;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.DialogUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.okhttp.OkHttpClientManager.ResultCallback;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.AlertDialog;
import com.squareup.okhttp.Request;

import java.util.List;

public class GoBussinessListAdapter extends BaseAdapter{
	private Context mContext;
	private List<BussinessListData> mList;
	private LayoutInflater inflater;
	private BussinessListData bussinessListData;
	/**
	 * Read once in the constructor, so the URL always uses the login data as it was when the
	 * adapter was created.
	 */
	private UserBean userBean;
	public GoBussinessListAdapter(List<BussinessListData> list,Context context) {
		this.mList = list;
		this.mContext = context;
		inflater = LayoutInflater.from(context);
		userBean = DataStorage.getLoginData(context);
	}
	
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_go_bussiness_list, null);
			holder.tvCustomer = (TextView) convertView.findViewById(R.id.tv_item_go_bussness_list_customer);
			holder.tvStartAddress = (TextView) convertView.findViewById(R.id.tv_item_go_bussness_list_start_address);
			holder.tvEndAddress = (TextView) convertView.findViewById(R.id.tv_item_go_bussness_list_end_address);
			holder.tvBeginTime = (TextView) convertView.findViewById(R.id.tv_item_go_bussness_list_begin_time);
			holder.tvEndTime = (TextView) convertView.findViewById(R.id.tv_item_go_bussness_list_end_time);
			holder.tvAllTime = (TextView) convertView.findViewById(R.id.tv_item_go_bussness_list_all_time);
			holder.tvTask = (TextView) convertView.findViewById(R.id.tv_item_go_bussness_list_task);
			holder.tvGo = (TextView) convertView.findViewById(R.id.tv_item_go_bussness_list_go);
			
			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder)convertView.getTag();
		}
		// Holds only the row being bound and is overwritten on every getView call.
		bussinessListData = mList.get(position);
		holder.tvCustomer.setText(bussinessListData.getFOrgaName());
		holder.tvStartAddress.setText(bussinessListData.getFFromAdd());
		holder.tvEndAddress.setText(bussinessListData.getFToAdd());
		holder.tvBeginTime.setText(bussinessListData.getFFromTime());
		holder.tvEndTime.setText(bussinessListData.getFToTime());
		holder.tvAllTime.setText(bussinessListData.getFTimeLong());
		holder.tvTask.setText(bussinessListData.getFTask());
		// A new listener is attached on every bind, so a recycled view captures the position of
		// the row it shows now.
		holder.tvGo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			AlertDialog alertDialog = new AlertDialog(mContext);
			alertDialog.setTitle(mContext.getResources().getString(R.string.toast_go_business));
			// The cancel button's handler does nothing.
			alertDialog.setGrayButtonListener(mContext.getResources().getString(R.string.report_order_zp_cancal), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					
				}
			});
			alertDialog.setGreenButtonListener(mContext.getResources().getString(R.string.change_confirm_new_pass_submit), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Passes the position fixed when this view was bound, together with that row's
					// FInterID.
					startBussiness(position,mList.get(position).getFInterID());
				}
			});
			alertDialog.show();
			}
		});
		return convertView;
	}
	
	/**
	 * A progress dialog shows until the request ends, and both callbacks close it. On error the
	 * stack trace is only printed, and the list is left unchanged.
	 */
	private void startBussiness(final int position,String fInterID){
		DialogUtil.showRoundProcessDialog(mContext, mContext.getResources().getString(R.string.toast_now_submit));
		// The request URL is the user's base HTTP URL followed by the path that FiledAPI builds
		// from the user's ids and the record id.
		String url = userBean.getHttpUrl()+FiledAPI.goBussiness(userBean.getYdhid(), userBean.getResult(), fInterID);
		Log.e("提交开始出差", url);
		OkHttpClientManager.getAsyn(url, new ResultCallback<SuccessBean>() {

			@Override
			public void onError(Request request, Exception e) {
				DialogUtil.closeRoundProcessDialog();
				e.printStackTrace();
				
			}

			@Override
			public void onResponse(SuccessBean response) {
				DialogUtil.closeRoundProcessDialog();
				// Only the exact string "1" means success; any other value shows the message from
				// the server as a toast.
				if(response.getSuccess().equals("1")){
					ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.toast_submit_success));
					// Removing by index assumes the list has not changed since the dialog was
					// opened, or a different row would be removed.
					mList.remove(position);
					notifyDataSetChanged();
					// The listener is optional, and without one the activity stays open.
					if(listener != null){
						listener.closeActivity();
					}
				}else{
					ToastUtil.showToast(mContext, response.getMessage());
				}
				
			}
		});
		
	}
	
	
	class ViewHolder{
		public TextView tvCustomer, tvStartAddress, tvEndAddress, tvBeginTime,tvEndTime,tvAllTime,
		tvTask,tvGo;
	}
/**
 * Called after a trip starts successfully, so the host can close its screen.
 */
public interface Listener{
	public void closeActivity();
}
Listener listener;
	public void setListener(Listener listener) {
	this.listener = listener;
}
	
}
