/*
 * Gives a view a pressed look by swapping background resources on touch. It also wraps the lookup
 * of a color state list by resource id. SetButtonBg sets downId on press and upId on release, and
 * leaves the background alone for every other touch action.
 */
package com.belralia.oms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;

public class ColorUtil {
    public static ColorStateList setMyColor(Context context, int id) {
        return context.getResources()
                .getColorStateList(id);
    }

    public static void SetButtonBg(View v, Activity activity, final int upId, final int downId){
        v
                .setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v,
                                           MotionEvent event) {
                        if (event
                                .getAction() == MotionEvent.ACTION_DOWN) {
                            v
                                    .setBackgroundResource(downId);
                        } else if (event
                                .getAction() == MotionEvent.ACTION_UP) {
                            v
                                    .setBackgroundResource(upId);
                        }


                        // Returning false leaves the event unconsumed, so the view's own click and
                        // press handling still runs after the background swap.
                        return false;
                    }
                });

    }
}
