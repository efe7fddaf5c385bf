/*
 * Renders a print preview in which each PrintData line becomes plain text, an image or a barcode.
 * FIsBarcode "1" takes priority: such a line is drawn as a barcode generated from FPrintText.
 * Otherwise FIsImage "1" loads FPrintText as an image URI, and any other value shows it as text.
 * Every branch sets the visibility of all three views, so a recycled row never keeps the previous
 * line's mode.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.PrintBean;
import com.belralia.oms.ui.field.PrintActivity;
import com.belralia.oms.ui.szx.utils.BitmapUtils;
import com.smart.library.util.FrescoUtils;

import java.util.List;

public class PrintAdapter extends BaseAdapter {

	private List<PrintBean.PrintData> mList;
	private Context mContext;
	/**
	 * Scratch reference to the line being bound, overwritten on every getView call.
	 */
	private PrintBean.PrintData printData;
	private LayoutInflater inflater;
	private PrintActivity ac;
	private String imageUrl;
	/**
	 * Holds the most recently generated barcode. It is replaced on each barcode row.
	 */
	private Bitmap codeBitmap;

	public PrintAdapter(List<PrintBean.PrintData> list, Context context,
			PrintActivity ac) {
		this.mList = list;
		this.mContext = context;
		this.ac = ac;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {

		return mList.size();
	}

	@Override
	public Object getItem(int i) {
		return mList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		final ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_print, null);

			holder.namgeTv = (TextView) view.findViewById(R.id.tv_item_print);
			holder.imgIv = (SimpleDraweeView) view.findViewById(R.id.iv_item_print);
			holder.ivCode = (ImageView) view.findViewById(R.id.iv_item_print_code);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		printData = mList.get(i);
		
		//判断设置字体大小
		if(printData.getFMaxFont().equals("0")){
			holder.namgeTv.setTextSize(15);
		}else{
			holder.namgeTv.setTextSize(20);
		}
		
		// The barcode branch hides both the image and the text views, leaving only the barcode
		// visible.
		if(printData.getFIsBarcode().equals("1")){
			holder.imgIv.setVisibility(View.GONE);
			holder.ivCode.setVisibility(View.VISIBLE);
			holder.namgeTv.setVisibility(View.GONE);
			
			//打印条形码
			codeBitmap = BitmapUtils.getBarcode(
					printData.getFPrintText(), 400, 90);
			holder.ivCode.setImageBitmap(codeBitmap);
		}else{
			holder.ivCode.setVisibility(View.GONE);
			//判断是否显示图片
			if(printData.getFIsImage().equals("1")){
				holder.namgeTv.setVisibility(View.GONE);
				holder.imgIv.setVisibility(View.VISIBLE);
				// In image mode FPrintText holds a URL, which Fresco loads.
				holder.imgIv.setImageURI(FrescoUtils.setUri(printData.getFPrintText()));
			}else{
				holder.namgeTv.setVisibility(View.VISIBLE);
				holder.imgIv.setVisibility(View.GONE);
				holder.namgeTv.setText(printData.getFPrintText());
			}
		}
		
		return view;
	}

	class ViewHolder {
		public TextView namgeTv;
		public SimpleDraweeView imgIv;
		public ImageView ivCode;

	}

}
