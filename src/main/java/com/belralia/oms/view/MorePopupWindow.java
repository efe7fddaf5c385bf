/*
 * Drop-down menu built from a ListView inside a full-height LinearLayout hosted by a PopupWindow.
 * Callers add items with setItems or setAdapter, optionally style rows with setTextView, register
 * a click listener and call showAsDropDown. A tap on an enabled item goes to that listener and
 * then closes the menu, while a tap on the surrounding layout just closes it. dismiss plays a
 * slide-out animation; after it ends, the popup is dismissed and the popup, list and context
 * fields are set to null.
 */
package com.belralia.oms.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belralia.oms.R;
import com.smart.library.util.DeviceUtils;
import com.smart.library.view.BaseAdapter;

public class MorePopupWindow {
    protected Context mActivity;
    public LinearLayout layout;
    private PopupWindow mPopupWindow;
    private ListView mListView;
    private ListAdapter mSimpleAdapter;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private int textSize;
    /**
     * Row text equal to this string is drawn in orange as the current selection.
     */
    private String lastSelect="";
    /**
     * Top and left padding applied to newly created rows.
     */
    private int padding;



    public MorePopupWindow(Context context) {
        mActivity = context;
        mListView = new ListView(mActivity);
        // An empty ColorDrawable hides the default press highlight, and dividers are removed as
        // well.
        mListView.setSelector(new ColorDrawable());
        mListView.setBackgroundResource(R.drawable.shape_sale_report_dark_grey_white_bg);
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A disabled item swallows the click: the listener is not called and the menu
                // stays open. The cast requires the adapter to be the inner SimpleAdapter, as set
                // by setItems.
                ListAdapter adapter = mListView.getAdapter();
                if (adapter != null) {
                    MoreItem item = (MoreItem) ((SimpleAdapter) adapter).getItem(position);
                    if (!item.enable) {
                        return;
                    }
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(parent, view, position, id);
                }
                dismiss();
            }
        });
        layout = new LinearLayout(mActivity);
        // Width 0 with weight 0.4 lets the list take its width from the layout's weight
        // distribution; setLayoutParams replaces this with a fixed width.
        layout.addView(mListView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f));


        // The layout fills the popup's full height, so a tap outside the list lands here and
        // closes the menu.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mPopupWindow = new PopupWindow(layout);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        // The popup is focusable and spans the full height; its width is set only in setTextView.
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setItems(MoreItem... items) {
        // More than nine items caps the list at 35 percent of screen height so that it scrolls,
        // e.g. a 2000-pixel screen gives 700 pixels; nine or fewer items keep the wrap-content
        // height.
        if (items.length > 9) {
            int height = (int) (DeviceUtils.getScreenHeight() * 0.35);
            mListView.getLayoutParams().height = height;
        }
        SimpleAdapter adapter = new SimpleAdapter(items);
        setAdapter(adapter);
    }
    /**
     * Returns null until an adapter is set.
     */
    public Object getItem( int position){
        if (mSimpleAdapter == null) {
            return null;
        }
        return  mSimpleAdapter.getItem(position);
    }

    public void setAdapter(ListAdapter adapter) {
        mSimpleAdapter = adapter;
        mListView.setAdapter(mSimpleAdapter);
    }

    /**
     * Size and padding only affect rows created after this call, because recycled rows keep their
     * styling; width is given in dp and converted to pixels for the popup.
     */
    public void setTextView(int textSize, int textPadding, String lastSelect,int width){
        this.textSize=textSize;
        this.padding=textPadding;
        this.lastSelect=lastSelect;
        mPopupWindow.setWidth((int)DeviceUtils.dipToPx(width));
        // Only bottom padding is applied to the list itself.
        mListView.setPadding(0,0,0,textPadding);
    }
    public void showAsDropDown(View view) {


        // The slide-in animation starts on the list just before the popup is shown.
        Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.slide_top_in);
        mListView.startAnimation(anim);

        mPopupWindow.showAsDropDown(view);
    }
    public  void setLayoutParams(int width){
        // Replaces the weighted params with a fixed pixel width and a wrap-content height.
        mListView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void dismiss() {

            Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.slide_top_out);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Dismissal is posted to the list's message queue instead of running inside
                    // the animation callback, so it happens after that callback returns.
                    mListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPopupWindow.dismiss();
                            // After this, the popup, list and context fields are null.
                            destroy();
                        }
                    }, 0);

                }

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            mListView.startAnimation(anim);

    }

    public void destroy() {
        mPopupWindow = null;
        mListView = null;
        mActivity = null;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Menu entry made of an icon resource (0 for none), either a string resource id or plain text,
     * and an enabled flag that defaults to true.
     */
    public static class MoreItem {
        private int icon;
        private boolean enable = true;
        private CharSequence text;
        private int textId;

        public MoreItem(int icon, int textId) {
            this.icon = icon;
            this.textId = textId;
        }



        public MoreItem(int icon, CharSequence text) {
            this.icon = icon;
            this.text = text;
        }

        public MoreItem(int textId) {
            // Icon 0 means no compound drawable is shown.
            this(0, textId);
        }

        public MoreItem(CharSequence text) {
            this(0, text);
        }

        /**
         * Returns this so the call can be chained after the constructor.
         */
        public MoreItem setEnable(boolean enable) {
            this.enable = enable;
            return this;
        }

    }

    private class SimpleAdapter extends BaseAdapter<MoreItem> {

        public SimpleAdapter(MoreItem[] items) {
            setData(items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
           TextView textView;
            if (convertView == null) {
                // New rows get size, padding and layout params once; recycled rows reuse them.
                textView = new TextView(mActivity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                textView.setCompoundDrawablePadding((int) DeviceUtils.dipToPx(8));
                textView.setPadding(padding,padding,0,0);


            } else {
                textView = (TextView) convertView;
            }

            MoreItem item = (MoreItem) getItem(position);
            // Only text items can show as selected; items built from a resource id have null text
            // and always use dark grey.
            if(item.text != null && item.text.toString().equals(lastSelect)){
                textView.setTextColor(mActivity.getResources().getColor(R.color.orange));
            }else{
                textView.setTextColor(mActivity.getResources().getColor(R.color.dark_grey));

            }
            // The icon goes on the left, and a 0 resource shows none.
            textView.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            // A non-zero resource id takes precedence over plain text.
            if (item.textId == 0) {
                textView.setText(item.text);
            } else {
                textView.setText(item.textId);
            }

            return textView;

        }
    }

}
