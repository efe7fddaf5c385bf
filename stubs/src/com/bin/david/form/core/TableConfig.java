// Stand-in for SmartTable (com.bin.david.form, not served): the table's display switches, paddings, paints and background formats.
package com.bin.david.form.core;

import android.graphics.Color;
import android.graphics.Paint;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;

public class TableConfig {
    private boolean showTableTitle = true;
    private boolean showXSequence = true;
    private boolean showYSequence = true;
    private boolean showColumnTitle = true;
    private ICellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    private IBackgroundFormat columnTitleBackground;
    private int columnTitleVerticalPadding = 10;
    private int horizontalPadding = 10;
    private int verticalPadding = 10;
    private final Paint contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint columnTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();

    public TableConfig(float density) {
        contentPaint.setTextSize(13 * density);
        contentPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        columnTitlePaint.setTextSize(13 * density);
        columnTitlePaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        columnTitlePaint.setFakeBoldText(true);
        gridPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        gridPaint.setStrokeWidth(Math.max(1, density));
    }

    public boolean isShowTableTitle() {
        return showTableTitle;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        return this;
    }

    public boolean isShowXSequence() {
        return showXSequence;
    }

    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        return this;
    }

    public boolean isShowYSequence() {
        return showYSequence;
    }

    public TableConfig setShowYSequence(boolean showYSequence) {
        this.showYSequence = showYSequence;
        return this;
    }

    public boolean isShowColumnTitle() {
        return showColumnTitle;
    }

    public TableConfig setShowColumnTitle(boolean showColumnTitle) {
        this.showColumnTitle = showColumnTitle;
        return this;
    }

    public ICellBackgroundFormat<CellInfo> getContentCellBackgroundFormat() {
        return contentCellBackgroundFormat;
    }

    public TableConfig setContentCellBackgroundFormat(ICellBackgroundFormat<CellInfo> format) {
        this.contentCellBackgroundFormat = format;
        return this;
    }

    public IBackgroundFormat getColumnTitleBackground() {
        return columnTitleBackground;
    }

    public TableConfig setColumnTitleBackground(IBackgroundFormat columnTitleBackground) {
        this.columnTitleBackground = columnTitleBackground;
        return this;
    }

    public int getColumnTitleVerticalPadding() {
        return columnTitleVerticalPadding;
    }

    public TableConfig setColumnTitleVerticalPadding(int padding) {
        this.columnTitleVerticalPadding = padding;
        return this;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public TableConfig setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        return this;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public TableConfig setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
        return this;
    }

    public Paint getContentPaint() {
        return contentPaint;
    }

    public Paint getColumnTitlePaint() {
        return columnTitlePaint;
    }

    public Paint getGridPaint() {
        return gridPaint;
    }
}
