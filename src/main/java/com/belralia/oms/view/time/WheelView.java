/*
 * Draws a vertical picker whose state is currentItem plus scrollingOffset, the pixel drift from
 * that item. Touches go to a GestureDetector: drags call doScroll directly, while flings drive a
 * Scroller whose steps scrollStep feeds to doScroll each frame. When a drag ends without a fling,
 * or a fling runs out, justify starts a short Scroller run through settleStep that lands on an
 * item and zeroes the drift. startScrolling and finishScrolling bracket this with one start and
 * one finish report, tracked by isScrolling.
 */
package com.belralia.oms.view.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: shows a few items of its {@link WheelAdapter} around the current one,
 * scrolls by drag and fling, and settles on the nearest item. The label is drawn after the
 * current item. Changing listeners hear each change of the current item; scrolling listeners hear
 * the start and the end of a scroll.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int TEXT_COLOR = 0xFF999999;
    private static final int CURRENT_TEXT_COLOR = 0xFF333333;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private String label;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Row height is twice the text size: at density 2, text is 36 px and rows are 72 px.
     */
    private final int itemHeight;

    /**
     * Positive drift moves later items up; after doScroll it is less than one row, and at most
     * half a row past an end of a non-cyclic wheel.
     */
    private float scrollingOffset;
    private boolean isScrolling;
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Last Scroller y passed on; the runnables only pass the difference, so it is reset to 0
     * whenever the Scroller restarts from 0.
     */
    private int lastScrollY;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        float textSize = 18 * density;
        textPaint.setTextSize(textSize);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextSize(textSize);
        currentPaint.setColor(CURRENT_TEXT_COLOR);
        currentPaint.setFakeBoldText(true);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(density);
        itemHeight = (int) (textSize * 2);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling so the finger takes over; isScrolling stays
                // set, so no second start is reported.
                if (isScrolling) {
                    scroller.forceFinished(true);
                    removeCallbacks(scrollStep);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                doScroll(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastScrollY = 0;
                // Velocity is negated so an upward fling, with negative velocityY, gives rising y
                // and later items, as a drag does where distanceY is positive for upward motion.
                // The huge bounds never stop the fling; doScroll enforces the ends.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                post(scrollStep);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // The drift belonged to the previous items.
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // A cyclic wheel wraps: -1 with 12 items gives ((-1 % 12) + 12) % 12 = 11; a
            // non-cyclic one ignores the index.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterating over a copy lets a listener add listeners while it is being notified.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void startScrolling() {
        if (!isScrolling) {
            isScrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrolling) {
            isScrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /**
     * Moves the wheel by delta pixels (positive shows later items), stepping the current item for
     * each whole item passed; a non-cyclic wheel stops at its ends.
     */
    private void doScroll(float delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += delta;
        // The cast truncates toward zero, so steps counts whole rows in either direction: drift
        // 100 with 72 px rows gives 1 step and leaves 28, and -100 gives -1 and leaves -28.
        int steps = (int) (scrollingOffset / itemHeight);
        int target = currentItem + steps;
        if (!cyclic) {
            if (target < 0) {
                steps = -currentItem;
                target = 0;
                // At the first item the drift is limited so that after subtracting steps at most
                // half a row remains past the end; the last-item branch mirrors this.
                scrollingOffset = Math.max(scrollingOffset, -itemHeight / 2f + steps * itemHeight);
            } else if (target >= count) {
                steps = count - 1 - currentItem;
                target = count - 1;
                scrollingOffset = Math.min(scrollingOffset, itemHeight / 2f + steps * itemHeight);
            }
        }
        scrollingOffset -= steps * itemHeight;
        if (steps != 0) {
            setCurrentItem(target);
        }
        invalidate();
    }

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // Advances the Scroller to the current time; more turns false once it is done.
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // Reposting runs a step each frame until the fling ends, then the wheel settles.
            if (more && !scroller.isFinished()) {
                post(this);
            } else {
                justify();
            }
        }
    };

    /**
     * Settles on the nearest item, then reports the end of the scroll.
     */
    private void justify() {
        int offset = Math.round(scrollingOffset);
        // Drift within a pixel is just zeroed.
        if (Math.abs(offset) > 1) {
            // Past half a row the wheel goes on to the neighbour item, otherwise it returns. With
            // 72 px rows, drift 50 gives 22 more, so doScroll crosses a row and lands at 0; drift
            // 20 gives -20; drift -50 gives -22.
            int distance = Math.abs(offset) > itemHeight / 2 ? (offset > 0 ? itemHeight - offset : -itemHeight - offset) : -offset;
            // Drift past either end of a non-cyclic wheel is pulled back to that end.
            if (!cyclic && ((currentItem == 0 && offset < 0) || (currentItem == getItemsCount() - 1 && offset > 0))) {
                distance = -offset;
            }
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, distance, 200);
            post(settleStep);
        } else {
            scrollingOffset = 0;
            finishScrolling();
        }
    }

    private final Runnable settleStep = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            if (more && !scroller.isFinished()) {
                post(this);
            } else {
                // Integer steps can leave a fraction, so the drift is zeroed to land exactly on an
                // item.
                scrollingOffset = 0;
                finishScrolling();
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled wheel, or one with no adapter, still consumes touches.
        if (!isEnabled() || adapter == null) {
            return true;
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        // onFling runs inside the detector on this same UP and starts the Scroller, so a finished
        // Scroller here means a drag released without a fling; a fling is justified by scrollStep
        // instead.
        if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
            justify();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = adapter == null ? 2 : Math.max(adapter.getMaximumLength(), 2);
        float charWidth = textPaint.measureText("0");
        // Width of "0" times the longest item plus two, plus the label: 2-character items are 4
        // digits wide.
        int width = (int) (charWidth * (maxLength + 2) + (label == null ? 0 : currentPaint.measureText(label)))
                + getPaddingLeft() + getPaddingRight();
        // Tall enough for five rows.
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, width, centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, width, centerY + itemHeight / 2f, linePaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Offset from a row's centre to the baseline that centres its text.
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        // half is 3, so seven rows are drawn, one past each edge of the five visible, so rows
        // sliding in show while scrolling.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // A growing drift moves every row up.
            float y = centerY + i * itemHeight - scrollingOffset + baseline;
            canvas.drawText(text, width / 2f, y, i == 0 ? currentPaint : textPaint);
        }
        if (label != null) {
            // The index is clamped into range before the lookup.
            String current = adapter.getItem(Math.min(Math.max(currentItem, 0), count - 1));
            // The label starts 4 px right of the current item's centred text.
            float x = width / 2f + (current == null ? 0 : currentPaint.measureText(current) / 2f) + 4;
            Paint labelPaint = new Paint(currentPaint);
            labelPaint.setTextAlign(Paint.Align.LEFT);
            // The label is left-aligned at 80% of the current item's size, on a paint copied from
            // currentPaint on each draw.
            labelPaint.setTextSize(currentPaint.getTextSize() * 0.8f);
            canvas.drawText(label, x, centerY + baseline, labelPaint);
        }
    }
}
