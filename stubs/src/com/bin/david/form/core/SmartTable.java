// Stand-in for SmartTable (com.bin.david.form, not served): a plain table view: a row of column titles over a grid of cell values, scrolled by dragging; taps reach the column and table listeners.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.column.ColumnInfo;
import com.bin.david.form.data.format.draw.TextDrawFormat;
import com.bin.david.form.data.format.title.ITitleDrawFormat;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnClickListener;
import com.bin.david.form.listener.OnColumnItemClickListener;

import java.util.List;

public class SmartTable<T> extends View {
    private final TableConfig config;
    private TableData<T> tableData;
    private OnColumnClickListener onColumnClickListener;
    private boolean zoom;

    private int[] colWidths = new int[0];
    private int[] rowHeights = new int[0];
    private int tableTitleHeight;
    private int xSequenceHeight;
    private int ySequenceWidth;
    private int columnTitleHeight;
    private int contentWidth;
    private int contentHeight;
    private float offsetX;
    private float offsetY;

    private final Rect rect = new Rect();
    private final CellInfo cellInfo = new CellInfo();
    private final GestureDetector gestureDetector;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        config = new TableConfig(context.getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollTable(distanceX, distanceY);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY(), false);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                onTap(e.getX(), e.getY(), true);
            }
        });
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        offsetX = 0;
        offsetY = 0;
        notifyDataChanged();
    }

    /** Appends rows (isFoot true) or puts them before the existing rows, then redraws. */
    public void addData(List<T> rows, boolean isFoot) {
        if (tableData == null || rows == null) {
            return;
        }
        if (isFoot) {
            tableData.getT().addAll(rows);
        } else {
            tableData.getT().addAll(0, rows);
        }
        notifyDataChanged();
    }

    /**
     * The flag is only stored and nothing in this stub reads it, so the table never scales. In the
     * SmartTable library, setZoom(true) turns on pinch-to-zoom.
     */
    public void setZoom(boolean zoom) {
        this.zoom = zoom;
    }

    public void setOnColumnClickListener(OnColumnClickListener listener) {
        this.onColumnClickListener = listener;
    }

    /** Re-reads every column's values from the rows and lays the table out again. */
    public void notifyDataChanged() {
        measureTable();
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private void measureTable() {
        if (tableData == null) {
            colWidths = new int[0];
            rowHeights = new int[0];
            contentWidth = contentHeight = 0;
            return;
        }
        List<Column> columns = tableData.getColumns();
        List<T> rows = tableData.getT();
        int hPad = config.getHorizontalPadding();
        int vPad = config.getVerticalPadding();
        ITitleDrawFormat titleFormat = tableData.getTitleDrawFormat();
        colWidths = new int[columns.size()];
        rowHeights = new int[rows.size()];
        for (int c = 0; c < columns.size(); c++) {
            Column column = columns.get(c);
            column.fillData(rows);
            int width = config.isShowColumnTitle() ? titleFormat.measureWidth(column, config) : 0;
            for (int r = 0; r < rows.size(); r++) {
                width = Math.max(width, column.getDrawFormat().measureWidth(column, r, config));
                int height = Math.max(column.getMinHeight(), column.getDrawFormat().measureHeight(column, r, config) + 2 * vPad);
                rowHeights[r] = Math.max(rowHeights[r], height);
            }
            colWidths[c] = Math.max(column.getMinWidth(), width + 2 * hPad);
        }
        Paint.FontMetrics fm = config.getContentPaint().getFontMetrics();
        int lineHeight = (int) Math.ceil(fm.descent - fm.ascent) + 2 * vPad;
        String name = tableData.getTableName();
        tableTitleHeight = config.isShowTableTitle() && name != null && name.length() > 0 ? lineHeight : 0;
        xSequenceHeight = config.isShowXSequence() ? lineHeight : 0;
        ySequenceWidth = config.isShowYSequence()
                ? (int) Math.ceil(config.getContentPaint().measureText(String.valueOf(rows.size()))) + 2 * hPad : 0;
        columnTitleHeight = config.isShowColumnTitle()
                ? titleFormat.measureHeight(config) + 2 * config.getColumnTitleVerticalPadding() : 0;
        contentWidth = ySequenceWidth;
        for (int w : colWidths) {
            contentWidth += w;
        }
        contentHeight = tableTitleHeight + xSequenceHeight + columnTitleHeight;
        for (int h : rowHeights) {
            contentHeight += h;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(contentWidth, widthMeasureSpec);
        int height = resolveSize(contentHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private void scrollTable(float dx, float dy) {
        float maxX = Math.max(0, contentWidth - getWidth());
        float maxY = Math.max(0, contentHeight - getHeight());
        offsetX = Math.max(0, Math.min(maxX, offsetX + dx));
        offsetY = Math.max(0, Math.min(maxY, offsetY + dy));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null && (contentWidth > getWidth() || contentHeight > getHeight())) {
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Screen x of column c's left edge, fixed columns kept in view. */
    private int columnLeft(int c, int[] fixedCursor) {
        int x = ySequenceWidth;
        for (int i = 0; i < c; i++) {
            x += colWidths[i];
        }
        int left = x - (int) offsetX;
        Column column = tableData.getColumns().get(c);
        if (column.isFixed()) {
            left = Math.max(left, fixedCursor[0]);
            fixedCursor[0] = left + colWidths[c];
        }
        return left;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) {
            return;
        }
        List<Column> columns = tableData.getColumns();
        Paint grid = config.getGridPaint();
        Paint bgPaint = new Paint();
        int hPad = config.getHorizontalPadding();
        int vPad = config.getVerticalPadding();
        int top = -(int) offsetY;
        if (tableTitleHeight > 0) {
            rect.set(0, top, getWidth(), top + tableTitleHeight);
            TextDrawFormat.drawText(canvas, tableData.getTableName(), rect, config.getColumnTitlePaint(), Paint.Align.CENTER);
            top += tableTitleHeight;
        }
        int[] fixedCursor = {ySequenceWidth};
        int[] lefts = new int[columns.size()];
        for (int c = 0; c < columns.size(); c++) {
            lefts[c] = columnLeft(c, fixedCursor);
        }
        // Non-fixed columns first, fixed ones on top of them.
        for (int pass = 0; pass < 2; pass++) {
            for (int c = 0; c < columns.size(); c++) {
                Column column = columns.get(c);
                if (column.isFixed() != (pass == 1)) {
                    continue;
                }
                int left = lefts[c];
                int right = left + colWidths[c];
                int y = top;
                if (xSequenceHeight > 0) {
                    rect.set(left, y, right, y + xSequenceHeight);
                    TextDrawFormat.drawText(canvas, sequenceName(c), rect, config.getContentPaint(), Paint.Align.CENTER);
                    canvas.drawRect(rect, stroke(grid));
                    y += xSequenceHeight;
                }
                if (columnTitleHeight > 0) {
                    rect.set(left, y, right, y + columnTitleHeight);
                    if (config.getColumnTitleBackground() != null) {
                        config.getColumnTitleBackground().drawBackground(canvas, rect, bgPaint);
                    }
                    canvas.drawRect(rect, stroke(grid));
                    rect.inset(hPad, config.getColumnTitleVerticalPadding());
                    tableData.getTitleDrawFormat().draw(canvas, column, rect, config);
                    y += columnTitleHeight;
                }
                for (int r = 0; r < rowHeights.length; r++) {
                    rect.set(left, y, right, y + rowHeights[r]);
                    if (rect.bottom >= 0 && rect.top <= getHeight() && rect.right >= 0 && rect.left <= getWidth()) {
                        Object value = r < column.getDatas().size() ? column.getDatas().get(r) : null;
                        cellInfo.set(column, value, column.format(r), r, c);
                        if (config.getContentCellBackgroundFormat() != null) {
                            config.getContentCellBackgroundFormat().drawBackground(canvas, rect, cellInfo, bgPaint);
                        }
                        canvas.drawRect(rect, stroke(grid));
                        rect.inset(hPad, vPad);
                        column.getDrawFormat().draw(canvas, rect, cellInfo, config);
                    }
                    y += rowHeights[r];
                }
            }
        }
        if (ySequenceWidth > 0) {
            int y = top + xSequenceHeight + columnTitleHeight;
            for (int r = 0; r < rowHeights.length; r++) {
                rect.set(0, y, ySequenceWidth, y + rowHeights[r]);
                TextDrawFormat.drawText(canvas, String.valueOf(r + 1), rect, config.getContentPaint(), Paint.Align.CENTER);
                canvas.drawRect(rect, stroke(grid));
                y += rowHeights[r];
            }
        }
    }

    private static Paint stroke(Paint grid) {
        grid.setStyle(Paint.Style.STROKE);
        return grid;
    }

    private static String sequenceName(int c) {
        StringBuilder sb = new StringBuilder();
        int n = c + 1;
        while (n > 0) {
            n--;
            sb.insert(0, (char) ('A' + n % 26));
            n /= 26;
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private void onTap(float x, float y, boolean longPress) {
        if (tableData == null) {
            return;
        }
        List<Column> columns = tableData.getColumns();
        int[] fixedCursor = {ySequenceWidth};
        int hit = -1;
        int[] lefts = new int[columns.size()];
        for (int c = 0; c < columns.size(); c++) {
            lefts[c] = columnLeft(c, fixedCursor);
        }
        // A fixed column covers whatever scrolled under it.
        for (int c = 0; c < columns.size(); c++) {
            if (x >= lefts[c] && x < lefts[c] + colWidths[c] && (hit < 0 || columns.get(c).isFixed())) {
                hit = c;
            }
        }
        if (hit < 0) {
            return;
        }
        Column column = columns.get(hit);
        int top = tableTitleHeight + xSequenceHeight - (int) offsetY;
        if (y >= top && y < top + columnTitleHeight) {
            if (!longPress && onColumnClickListener != null) {
                ColumnInfo info = new ColumnInfo();
                info.column = column;
                info.col = hit;
                info.value = column.getColumnName();
                info.rect.set(lefts[hit], top, lefts[hit] + colWidths[hit], top + columnTitleHeight);
                onColumnClickListener.onClick(info);
            }
            return;
        }
        int rowTop = top + columnTitleHeight;
        for (int r = 0; r < rowHeights.length; r++) {
            if (y >= rowTop && y < rowTop + rowHeights[r]) {
                Object value = r < column.getDatas().size() ? column.getDatas().get(r) : null;
                String text = column.format(r);
                OnColumnItemClickListener listener = column.getOnColumnItemClickListener();
                if (listener != null) {
                    if (longPress) {
                        listener.onLongClick(column, text, value, r);
                    } else {
                        listener.onClick(column, text, value, r);
                    }
                }
                if (!longPress && tableData.getOnItemClickListener() != null) {
                    tableData.getOnItemClickListener().onClick(column, text, (T) value, hit, r);
                }
                return;
            }
            rowTop += rowHeights[r];
        }
    }
}
