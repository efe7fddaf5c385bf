// Stand-in for SmartTable (com.bin.david.form, not served): a title with an image beside the text (direction 0 left, 1 top, 2 right, 3 bottom); no image when getResourceID gives 0.
package com.bin.david.form.data.format.title;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;

public abstract class TitleImageDrawFormat extends TitleDrawFormat {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private final int imageWidth;
    private final int imageHeight;
    private final int direction;
    private final int drawPadding;

    public TitleImageDrawFormat(int imageWidth, int imageHeight, int direction, int drawPadding) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.direction = direction;
        this.drawPadding = drawPadding;
    }

    protected abstract Context getContext();

    protected abstract int getResourceID(Column column);

    private Drawable image(Column column) {
        int id = getResourceID(column);
        if (id == 0 || getContext() == null) {
            return null;
        }
        return getContext().getResources().getDrawable(id);
    }

    @Override
    public int measureWidth(Column column, TableConfig config) {
        int text = super.measureWidth(column, config);
        if (getResourceID(column) == 0) {
            return text;
        }
        if (direction == LEFT || direction == RIGHT) {
            return text + imageWidth + drawPadding;
        }
        return Math.max(text, imageWidth);
    }

    @Override
    public int measureHeight(TableConfig config) {
        int text = super.measureHeight(config);
        if (direction == TOP || direction == BOTTOM) {
            return text + imageHeight + drawPadding;
        }
        return Math.max(text, imageHeight);
    }

    @Override
    public void draw(Canvas canvas, Column column, Rect rect, TableConfig config) {
        Drawable drawable = image(column);
        if (drawable == null) {
            super.draw(canvas, column, rect, config);
            return;
        }
        int textWidth = super.measureWidth(column, config);
        int textHeight = super.measureHeight(config);
        Rect textRect = new Rect(rect);
        Rect imageRect = new Rect();
        int cx = rect.centerX();
        int cy = rect.centerY();
        if (direction == LEFT || direction == RIGHT) {
            int total = textWidth + drawPadding + imageWidth;
            int start = cx - total / 2;
            if (direction == LEFT) {
                imageRect.set(start, cy - imageHeight / 2, start + imageWidth, cy + imageHeight / 2);
                textRect.set(imageRect.right + drawPadding, rect.top, imageRect.right + drawPadding + textWidth, rect.bottom);
            } else {
                textRect.set(start, rect.top, start + textWidth, rect.bottom);
                imageRect.set(textRect.right + drawPadding, cy - imageHeight / 2, textRect.right + drawPadding + imageWidth, cy + imageHeight / 2);
            }
        } else {
            int total = textHeight + drawPadding + imageHeight;
            int start = cy - total / 2;
            if (direction == TOP) {
                imageRect.set(cx - imageWidth / 2, start, cx + imageWidth / 2, start + imageHeight);
                textRect.set(rect.left, imageRect.bottom + drawPadding, rect.right, imageRect.bottom + drawPadding + textHeight);
            } else {
                textRect.set(rect.left, start, rect.right, start + textHeight);
                imageRect.set(cx - imageWidth / 2, textRect.bottom + drawPadding, cx + imageWidth / 2, textRect.bottom + drawPadding + imageHeight);
            }
        }
        super.draw(canvas, column, textRect, config);
        drawable.setBounds(imageRect);
        drawable.draw(canvas);
    }
}
