package com.belralia.oms.ui.szx.module.bill;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.IDrawFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Table cell format of a fixed width: the text is wrapped onto as many lines as it needs within
 * that width, and the cell grows in height instead of in width.
 */
public class MultiLineFormat implements IDrawFormat<String> {

    /** Text width of the cell in pixels. */
    private final int width;

    /**
     * @param width text width in pixels
     */
    public MultiLineFormat(int width) {
        this.width = Math.max(width, 1);
    }

    /**
     * @param width text width in dp, turned into pixels with the context's density
     */
    public MultiLineFormat(Context context, int width) {
        this((int) (width * context.getResources().getDisplayMetrics().density + 0.5f));
    }

    @Override
    public int measureWidth(Column<String> column, int position, TableConfig config) {
        return width;
    }

    @Override
    public int measureHeight(Column<String> column, int position, TableConfig config) {
        Paint paint = config.getContentPaint();
        return breakLines(column.format(position), paint).size() * lineHeight(paint);
    }

    @Override
    public void draw(Canvas canvas, Rect rect, CellInfo<String> cellInfo, TableConfig config) {
        if (cellInfo.value == null) {
            return;
        }
        Paint paint = config.getContentPaint();
        Paint.Align align = cellInfo.column.getTextAlign();
        List<String> lines = breakLines(cellInfo.value, paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int lineHeight = lineHeight(paint);
        // The block of lines is centred vertically in the cell.
        float top = rect.exactCenterY() - lines.size() * lineHeight / 2f;
        Paint.Align old = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.save();
        canvas.clipRect(rect);
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            float lineWidth = paint.measureText(line);
            float x;
            if (align == Paint.Align.LEFT) {
                x = rect.left;
            } else if (align == Paint.Align.RIGHT) {
                x = rect.right - lineWidth;
            } else {
                x = rect.exactCenterX() - lineWidth / 2;
            }
            canvas.drawText(line, x, top + i * lineHeight - fm.ascent, paint);
        }
        canvas.restore();
        paint.setTextAlign(old);
    }

    private static int lineHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * Splits the text at its line breaks, then each part into the longest pieces that fit the
     * width; a piece holds at least one character. Empty text gives one empty line.
     */
    private List<String> breakLines(String text, Paint paint) {
        List<String> lines = new ArrayList<>();
        if (text == null) {
            text = "";
        }
        for (String part : text.split("\r?\n", -1)) {
            int start = 0;
            if (part.length() == 0) {
                lines.add(part);
                continue;
            }
            while (start < part.length()) {
                int end = part.offsetByCodePoints(start, 1);
                while (end < part.length()) {
                    int next = part.offsetByCodePoints(end, 1);
                    if (paint.measureText(part, start, next) > width) {
                        break;
                    }
                    end = next;
                }
                lines.add(part.substring(start, end));
                start = end;
            }
        }
        return lines;
    }
}
