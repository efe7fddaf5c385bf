/*
 * Binds one report cell: a TextView is sized, aligned and filled from a column definition
 * (BillStructData) and a data row (DocumentData). setView is the single entry point. It hides the
 * cell when the column width is 0; otherwise it derives the width from the screen width, applies
 * the alignment code and picks the row's value by column name. The constructor only stores its
 * arguments, so nothing reaches the view until setView runs.
 */
package com.belralia.oms.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.BillStructBean;
import com.belralia.oms.bean.DocumentSearchBean;
import com.smart.library.util.DeviceUtils;

public class InitReportView {
    private Context mContext;
    private TextView view;
    private BillStructBean.BillStructData billStructData;
    private DocumentSearchBean.DocumentData data;
    /**
     * Passed to setTextSize without a unit, so it is in scaled pixels.
     */
    private int size;
    public InitReportView(Context context,TextView view,BillStructBean.BillStructData billStructData,DocumentSearchBean.DocumentData data,int size){
        mContext = context;
        this.view = view;
        this.billStructData = billStructData;
        this.data = data;
        this.size = size;
    }
    public void setView(){
        // A width of 0 marks a column that is not shown, and GONE also frees its space in the row.
        if(this.billStructData.getFWidth()== 0){
            this.view.setVisibility(View.GONE);
        }else{
            this.view.setVisibility(View.VISIBLE);
            view.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
            view.setTextSize(size);
            int screenWidth = DeviceUtils.getScreenWidth();
            // The view's parent must be a LinearLayout, since its layout params are cast to that
            // type.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // The width is a share of the screen, with each width unit worth 0.6 percent: width
            // 100 on a 1080-pixel screen gives 1080 * 0.6 = 648 pixels, truncated by the cast.
            linearParams.width = (int)(screenWidth * (this.billStructData.getFWidth() * 0.006f));
            view.setLayoutParams(linearParams);
            setGrity(billStructData.getFAlign());
            view.setText(setData());
        }
    }
    /**
     * Maps the column alignment code to gravity: 1 is left, 7 is right and 4 is centered; any
     * other code leaves the view's gravity as it was.
     */
    private void setGrity(String grity){
        if(grity.equals("1")){//居左
            this.view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }else if(grity.equals("7")){//居右
            this.view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }else if(grity.equals("4")){ //居中
            this.view.setGravity(Gravity.CENTER);
        }
    }
    /**
     * Selects the field of the data row whose name equals the column's FName, matching FCol1 to
     * FCol20 exactly and case-sensitively; any other name yields placeholder text saying the
     * column value is not set.
     */
    private String setData(){

        String fName = billStructData.getFName();

        return
         fName.equals("FCol1") ? data.getFCol1() :
                fName.equals("FCol2") ? data.getFCol2() :
                        fName.equals("FCol3") ? data.getFCol3() :
                                fName.equals("FCol4") ? data.getFCol4() :
                                        fName.equals("FCol5") ? data.getFCol5() :
                                                fName.equals("FCol6") ? data.getFCol6() :
                                                        fName.equals("FCol7") ? data.getFCol7() :
                                                                fName.equals("FCol8") ? data.getFCol8() :
                                                                        fName.equals("FCol9") ? data.getFCol9() :
                                                                                fName.equals("FCol10") ? data.getFCol10() :
                                                                                        fName.equals("FCol11") ? data.getFCol11() :
                                                                                                fName.equals("FCol12") ? data.getFCol12() :
                                                                                                        fName.equals("FCol13") ? data.getFCol13() :
                                                                                                                fName.equals("FCol14") ? data.getFCol14() :
                                                                                                                        fName.equals("FCol15") ? data.getFCol15() :
                                                                                                                                fName.equals("FCol16") ? data.getFCol16() :
                                                                                                                                        fName.equals("FCol17") ? data.getFCol17() :
                                                                                                                                        fName.equals("FCol18") ? data.getFCol18() :
                                                                                                                                                fName.equals("FCol19") ? data.getFCol19() :
                                                                                                                                                        fName.equals("FCol20") ? data.getFCol20() :
                                                                                                                                        "未设置该列值"
        ;
    }
}
