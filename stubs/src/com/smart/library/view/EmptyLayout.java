// Stand-in for the maker's helper library com.smart.library (not served): overlay showing loading, network-error (tap to retry) or no-data states, built in code.
package com.smart.library.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class EmptyLayout extends LinearLayout {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    private final ProgressBar progressBar;
    private final TextView textView;
    private String noDataContent = "暂无数据";
    private int errorType = NETWORK_LOADING;
    private OnClickListener layoutClickListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.GRAY);
        textView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (10 * context.getResources().getDisplayMetrics().density);
        addView(textView, lp);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading ignores taps; error and no-data pass them on (retry).
                if (errorType != NETWORK_LOADING && layoutClickListener != null) {
                    layoutClickListener.onClick(v);
                }
            }
        });
        setErrorType(NETWORK_LOADING);
    }

    public void setErrorType(int type) {
        errorType = type;
        switch (type) {
            case NETWORK_ERROR:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                textView.setText("网络异常，点击重试");
                break;
            case NETWORK_LOADING:
                setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                textView.setText("加载中...");
                break;
            case NODATA:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                textView.setText(noDataContent);
                break;
            case HIDE_LAYOUT:
            default:
                setVisibility(GONE);
                break;
        }
    }

    public int getErrorType() {
        return errorType;
    }

    public void setNoDataContent(String content) {
        noDataContent = content;
        if (errorType == NODATA) {
            textView.setText(content);
        }
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        layoutClickListener = listener;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        layoutClickListener = listener;
    }
}
