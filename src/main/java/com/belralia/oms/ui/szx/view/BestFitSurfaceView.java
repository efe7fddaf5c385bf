/*
 * Sizes a SurfaceView to the largest box that has the preview's aspect ratio and fits the space
 * the parent offers. Until setPreviewSize receives two non-zero values, the view fills that space.
 */
package com.belralia.oms.ui.szx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class BestFitSurfaceView extends SurfaceView{
    /**
     * 预览的宽高
     */
    private int mPreviewWidth = 0;
    private int mPreviewHeight = 0;

    public BestFitSurfaceView(Context context){
        super(context);
    }

    public BestFitSurfaceView(Context context,AttributeSet attrs){
        super(context,attrs);
    }

    public void setPreviewSize(int width,int height){
        this.mPreviewWidth = width;
        this.mPreviewHeight = height;
        // Triggers a new onMeasure pass, so the new ratio takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // 如果没有通过setPreviewSize()进行设置，就直接设置宽高
        if(mPreviewWidth == 0 || mPreviewHeight == 0){
            setMeasuredDimension(width,height);
        }else{
            float previewRatio = (float) mPreviewWidth/(float) mPreviewHeight;
            // Example: for a 1920x1080 preview the ratio is about 1.78. If the parent offers
            // 1080x1920, then 1080 < 1920*1.78, so the view becomes 1080 wide and 1080/1.78 ≈ 607
            // high.
            if((float) width<(float) height * previewRatio){
                setMeasuredDimension(width,(int) ((float) width / previewRatio));
            }else{
                setMeasuredDimension((int) ((float) height * previewRatio),height);
            }
        }
    }
}
