// Stand-in for SmartRefreshLayout 1.1.x com.scwang.smartrefresh.layout (version not served): a ViewGroup around one content view with pull-down refresh and pull-up load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private View mContent;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mIndicatorHeight;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private int mState = STATE_NONE;
    private float mDownY;
    private float mOffset;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        mHeader = indicator(context, "下拉可以刷新");
        mFooter = indicator(context, "上拉加载更多");
        setClipChildren(true);
    }

    private TextView indicator(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setVisibility(GONE);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachParts();
    }

    private void attachParts() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeader && child != mFooter) {
                    mContent = child;
                    break;
                }
            }
        }
        if (mHeader.getParent() == null) {
            addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mIndicatorHeight));
        }
        if (mFooter.getParent() == null) {
            addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mIndicatorHeight));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachParts();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int hPad = getPaddingLeft() + getPaddingRight();
        int vPad = getPaddingTop() + getPaddingBottom();
        int contentW = 0;
        int contentH = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            contentW = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentH = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : resolveSize(contentW + hPad, widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : resolveSize(contentH + vPad, heightMeasureSpec);
        int indicatorW = MeasureSpec.makeMeasureSpec(Math.max(0, w - hPad), MeasureSpec.EXACTLY);
        int indicatorH = MeasureSpec.makeMeasureSpec(mIndicatorHeight, MeasureSpec.EXACTLY);
        mHeader.measure(indicatorW, indicatorH);
        mFooter.measure(indicatorW, indicatorH);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
        }
        int height = b - t;
        mHeader.layout(left, top - mIndicatorHeight, left + mHeader.getMeasuredWidth(), top);
        int bottom = height - getPaddingBottom();
        mFooter.layout(left, bottom, left + mFooter.getMeasuredWidth(), bottom + mIndicatorHeight);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    // ---- touch ----

    private boolean canPullDown() {
        return mEnableRefresh && mState == STATE_NONE && mContent != null && !mContent.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mEnableLoadMore && !mNoMoreData && mState == STATE_NONE && mContent != null && !mContent.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && canPullDown()) {
                    mState = STATE_PULL_DOWN;
                    mDownY = ev.getY();
                    return true;
                }
                if (dy < -mTouchSlop && canPullUp()) {
                    mState = STATE_PULL_UP;
                    mDownY = ev.getY();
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
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_NONE) {
                    float raw = ev.getY() - mDownY;
                    if (raw > mTouchSlop && canPullDown()) {
                        mState = STATE_PULL_DOWN;
                        mDownY = ev.getY();
                    } else if (raw < -mTouchSlop && canPullUp()) {
                        mState = STATE_PULL_UP;
                        mDownY = ev.getY();
                    }
                }
                float dy = (ev.getY() - mDownY) / 2f;
                if (mState == STATE_PULL_DOWN) {
                    moveTo(Math.max(0, dy));
                    mHeader.setText(mOffset >= mIndicatorHeight ? "释放立即刷新" : "下拉可以刷新");
                    return true;
                }
                if (mState == STATE_PULL_UP) {
                    moveTo(Math.min(0, dy));
                    mFooter.setText(-mOffset >= mIndicatorHeight ? "释放立即加载" : "上拉加载更多");
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == STATE_PULL_DOWN) {
                    if (mOffset >= mIndicatorHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        reset();
                    }
                    return true;
                }
                if (mState == STATE_PULL_UP) {
                    if (-mOffset >= mIndicatorHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startLoadMore();
                    } else {
                        reset();
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void moveTo(float offset) {
        mOffset = offset;
        mHeader.setVisibility(offset > 0 ? VISIBLE : GONE);
        mFooter.setVisibility(offset < 0 ? VISIBLE : GONE);
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        mHeader.setTranslationY(offset);
        mFooter.setTranslationY(offset);
    }

    private void reset() {
        mState = STATE_NONE;
        moveTo(0);
        mHeader.setText("下拉可以刷新");
        mFooter.setText(mNoMoreData ? "没有更多数据了" : "上拉加载更多");
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        moveTo(mIndicatorHeight);
        mHeader.setText("正在刷新...");
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        moveTo(-mIndicatorHeight);
        mFooter.setText("正在加载...");
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    // ---- RefreshLayout ----

    /** Starts a refresh as if the user had pulled down, when refresh is enabled and nothing is running. */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState == STATE_REFRESHING || mState == STATE_LOADING) {
            return false;
        }
        // The library's autoRefresh first opens the header with a delayed animation and only then
        // notifies the refresh listener, whereas this stub jumps straight to the refreshing state
        // and calls the listener before returning.
        startRefresh();
        return true;
    }

    /** Starts a load-more as if the user had pulled up, when load-more is enabled and more data may come. */
    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mState == STATE_REFRESHING || mState == STATE_LOADING) {
            return false;
        }
        // As with autoRefresh, the library opens the footer with an animation before notifying the
        // listener, whereas this stub moves the footer at once and calls the load-more listener
        // before returning.
        startLoadMore();
        return true;
    }

    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored in this stub, and the header snaps shut at once; the library
        // passes the flag on to the header, which can then show a failure text, and closes it with
        // an animation.
        if (mState == STATE_REFRESHING || mState == STATE_PULL_DOWN) {
            reset();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        // The success flag is ignored in this stub, and the footer snaps shut at once; the library
        // passes the flag on to the footer and closes it with an animation.
        if (mState == STATE_LOADING || mState == STATE_PULL_UP) {
            reset();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        setNoMoreData(true);
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mFooter.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }
}
