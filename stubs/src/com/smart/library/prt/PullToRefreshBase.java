// Stand-in for the maker's helper library com.smart.library (not served): vertical layout that wraps a scrollable view and refreshes on a pull past its start or end.
package com.smart.library.prt;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum PtrMode {
        DISABLED, PULL_DOWN_TO_REFRESH, PULL_FROM_START, BOTH;

        boolean allowsStart() {
            return this == PULL_DOWN_TO_REFRESH || this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int NONE = 0, START = 1, END = 2;

    protected final T mRefreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    private final int touchSlop;
    private final int threshold;
    private boolean building = true;
    private PtrMode mode;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;
    private boolean refreshing;
    private int pulling = NONE;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new LoadingLayout(context, "下拉刷新...");
        footer = new LoadingLayout(context, "上拉加载...");
        mode = modeFromXml(attrs);
        mRefreshableView = createRefreshableView(context, attrs);
        // The inner view took the XML attributes; it must not also carry the id, and the padding
        // stays on the inner view only.
        mRefreshableView.setId(View.NO_ID);
        setPadding(0, 0, 0, 0);
        super.addView(header, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        super.addView(mRefreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footer, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        building = false;
    }

    /** Reads an optional string attribute ptrMode (disabled, pullFromStart, pullDownFromTop, both) from the layout. */
    private static PtrMode modeFromXml(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("ptrMode".equals(attrs.getAttributeName(i))) {
                    String value = attrs.getAttributeValue(i);
                    if ("both".equals(value)) {
                        return PtrMode.BOTH;
                    } else if ("disabled".equals(value)) {
                        return PtrMode.DISABLED;
                    }
                }
            }
        }
        return PtrMode.PULL_DOWN_TO_REFRESH;
    }

    /** Builds the wrapped view; attrs are the XML attributes of this layout. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the wrapped view shows its very first content. */
    protected abstract boolean isReadyForPullStart();

    /** True when the wrapped view shows its very last content. */
    protected abstract boolean isReadyForPullEnd();

    /** Adds a child declared in XML (or added later) to the wrapped view; only a ViewGroup can take it. */
    protected void addViewToRefreshable(View child, int index, ViewGroup.LayoutParams params) {
        throw new UnsupportedOperationException("children cannot be added to " + getClass().getSimpleName());
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (building) {
            super.addView(child, index, params);
        } else {
            addViewToRefreshable(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(PtrMode mode) {
        this.mode = mode == null ? PtrMode.DISABLED : mode;
    }

    public PtrMode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
        this.listener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener2 = listener;
        this.listener = null;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
        pulling = NONE;
        header.setState(LoadingLayout.PULL);
        footer.setState(LoadingLayout.PULL);
        setLoaderHeight(header, 0);
        setLoaderHeight(footer, 0);
    }

    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        final LoadingLayout start = includeStart ? header : null;
        final LoadingLayout end = includeEnd ? footer : null;
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(String label) {
                if (start != null) start.setLabel(LoadingLayout.PULL, label);
                if (end != null) end.setLabel(LoadingLayout.PULL, label);
            }

            @Override
            public void setRefreshingLabel(String label) {
                if (start != null) start.setLabel(LoadingLayout.REFRESHING, label);
                if (end != null) end.setLabel(LoadingLayout.REFRESHING, label);
            }

            @Override
            public void setReleaseLabel(String label) {
                if (start != null) start.setLabel(LoadingLayout.RELEASE, label);
                if (end != null) end.setLabel(LoadingLayout.RELEASE, label);
            }
        };
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || mode == PtrMode.DISABLED || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && mode.allowsStart() && isReadyForPullStart()) {
                    pulling = START;
                    downY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && mode.allowsEnd() && isReadyForPullEnd()) {
                    pulling = END;
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulling == NONE || refreshing) {
            return super.onTouchEvent(ev);
        }
        LoadingLayout loader = pulling == START ? header : footer;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                int distance = (int) Math.max(0, (pulling == START ? dy : -dy) / 2);
                setLoaderHeight(loader, distance);
                loader.setState(distance >= threshold ? LoadingLayout.RELEASE : LoadingLayout.PULL);
                return true;
            case MotionEvent.ACTION_UP:
                if (loader.getLayoutParams().height >= threshold) {
                    startRefresh(pulling);
                } else {
                    setLoaderHeight(loader, 0);
                    pulling = NONE;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setLoaderHeight(loader, 0);
                pulling = NONE;
                return true;
            default:
                return true;
        }
    }

    private void startRefresh(int which) {
        refreshing = true;
        LoadingLayout loader = which == START ? header : footer;
        loader.setState(LoadingLayout.REFRESHING);
        setLoaderHeight(loader, threshold);
        if (which == START) {
            if (listener != null) {
                listener.onRefresh(this);
            } else if (listener2 != null) {
                listener2.onPullDownToRefresh(this);
            }
        } else {
            if (listener != null) {
                listener.onRefresh(this);
            } else if (listener2 != null) {
                listener2.onPullUpToRefresh(this);
            }
        }
    }

    private static void setLoaderHeight(View loader, int height) {
        ViewGroup.LayoutParams lp = loader.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            loader.setLayoutParams(lp);
        }
    }

    /** The strip shown above or below the wrapped view while pulling and refreshing. */
    private static class LoadingLayout extends TextView {
        static final int PULL = 0, RELEASE = 1, REFRESHING = 2;
        private final String[] labels;
        private int state = PULL;

        LoadingLayout(Context context, String pullLabel) {
            super(context);
            labels = new String[]{pullLabel, "放开刷新...", "正在载入..."};
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setTextColor(Color.GRAY);
            setText(labels[PULL]);
        }

        void setLabel(int which, String label) {
            labels[which] = label;
            if (state == which) {
                setText(label);
            }
        }

        void setState(int state) {
            this.state = state;
            setText(labels[state]);
        }
    }
}
