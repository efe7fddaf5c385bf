/*
 * Plain data holders for the print screens: each nested class keeps private fields behind getters
 * and setters, and only Printer and Paper compute anything when they are built. Printer builds a
 * tag from its name and address, and Paper turns its width and height text into scaled integers
 * and can copy another Paper's values with set. PrinterAct saves lists of Printer as JSON, and
 * PrinterPaperAct saves lists of Paper the same way. PrintPageData groups PrinterCloud entries in
 * its list together with two int counters.
 */
package com.belralia.oms.ui.szx.module.print;

import com.belralia.oms.ui.szx.utils.BigDecimalUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * PrintVo has no fields or methods of its own; it only groups the five nested static classes, so
 * callers name them as PrintVo.Printer, PrintVo.Paper and so on.
 */
public class PrintVo {

    /**
     * Row height, rows per page, transaction type and orientation are ints, while the paper sizes
     * and the three adjust values are kept as strings. Nothing in this class parses or checks any
     * of them, so unset int fields read as 0 and unset strings read as null.
     */
    public static class PrinterCloud implements Serializable {

        private int FRowHeight;
        private int FRowSperPage;
        private String FIp;
        private int FTrantype;
        private String FTDBillName;
        private String FPapername;
        private String FPaperHeight;
        private String FPaperWidth;
        private int FOrientation;
        private String FPrinterName;
        private String FAdjuctTop;
        private String FAdjuctLeft;
        private String FAdjuctBottom;
        private String FNextPrintFmt;

        public int getFRowHeight() {
            return FRowHeight;
        }

        public void setFRowHeight(int FRowHeight) {
            this.FRowHeight = FRowHeight;
        }

        public int getFRowSperPage() {
            return FRowSperPage;
        }

        public void setFRowSperPage(int FRowSperPage) {
            this.FRowSperPage = FRowSperPage;
        }

        public String getFIp() {
            return FIp;
        }

        public void setFIp(String FIp) {
            this.FIp = FIp;
        }

        public int getFTrantype() {
            return FTrantype;
        }

        public void setFTrantype(int FTrantype) {
            this.FTrantype = FTrantype;
        }

        public String getFTDBillName() {
            return FTDBillName;
        }

        public void setFTDBillName(String FTDBillName) {
            this.FTDBillName = FTDBillName;
        }

        public String getFPapername() {
            return FPapername;
        }

        public void setFPapername(String FPapername) {
            this.FPapername = FPapername;
        }

        public String getFPaperHeight() {
            return FPaperHeight;
        }

        public void setFPaperHeight(String FPaperHeight) {
            this.FPaperHeight = FPaperHeight;
        }

        public String getFPaperWidth() {
            return FPaperWidth;
        }

        public void setFPaperWidth(String FPaperWidth) {
            this.FPaperWidth = FPaperWidth;
        }

        public int getFOrientation() {
            return FOrientation;
        }

        public void setFOrientation(int FOrientation) {
            this.FOrientation = FOrientation;
        }

        public String getFPrinterName() {
            return FPrinterName;
        }

        public void setFPrinterName(String FPrinterName) {
            this.FPrinterName = FPrinterName;
        }

        public String getFAdjuctTop() {
            return FAdjuctTop;
        }

        public void setFAdjuctTop(String FAdjuctTop) {
            this.FAdjuctTop = FAdjuctTop;
        }

        public String getFAdjuctLeft() {
            return FAdjuctLeft;
        }

        public void setFAdjuctLeft(String FAdjuctLeft) {
            this.FAdjuctLeft = FAdjuctLeft;
        }

        public String getFAdjuctBottom() {
            return FAdjuctBottom;
        }

        public void setFAdjuctBottom(String FAdjuctBottom) {
            this.FAdjuctBottom = FAdjuctBottom;
        }

        public String getFNextPrintFmt() {
            return FNextPrintFmt;
        }

        public void setFNextPrintFmt(String FNextPrintFmt) {
            this.FNextPrintFmt = FNextPrintFmt;
        }
    }

    /**
     * The getter returns the same list reference that was set, not a copy, so changes made through
     * getFPrintList also change this object's list. Both counters start at 0 until they are set.
     */
    public static class PrintPageData {

        private int FAllowTimes;
        private int FPrintTimes;
        private List<PrinterCloud> FPrintList;

        public int getFAllowTimes() {
            return FAllowTimes;
        }

        public void setFAllowTimes(int FAllowTimes) {
            this.FAllowTimes = FAllowTimes;
        }

        public int getFPrintTimes() {
            return FPrintTimes;
        }

        public void setFPrintTimes(int FPrintTimes) {
            this.FPrintTimes = FPrintTimes;
        }

        public List<PrinterCloud> getFPrintList() {
            return FPrintList;
        }

        public void setFPrintList(List<PrinterCloud> FPrintList) {
            this.FPrintList = FPrintList;
        }

    }

    /**
     * The layout values (width, height, x, y, size) and the text are all kept as strings, while
     * bold and barcode are ints that read as 0 until set. No value is validated here.
     */
    public static class Note implements Serializable {

        private String width;
        private String height;
        private String x;
        private String y;
        private String text;
        private String size;
        private int bold;
        private int barcode;

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public int getBold() {
            return bold;
        }

        public void setBold(int bold) {
            this.bold = bold;
        }

        public int getBarcode() {
            return barcode;
        }

        public void setBarcode(int barcode) {
            this.barcode = barcode;
        }
    }

    /**
     * As PrinterAct builds it, a type 0 printer keeps the entered address in mAddr and the port in
     * mPort. Any other type keeps the serial number in mAddr and 0 in mPort.
     */
    public static class Printer {

        private String mName;
        private short mPort;
        private String mAddr;
        private String mTagName;

        /**
         * This constructor does not set type, so it stays 0 unless setType is called. PrinterAct
         * calls setType(1) only for serial-number printers.
         */
        public Printer(String mName, String mAddr, short mPort) {
            this.mName = mName;
            this.mAddr = mAddr;
            this.mPort = mPort;

            // The tag is fixed here as name@address, e.g. name P1 with address SN01 gives P1@SN01.
            // Calling setmName or setmAddr later does not recompute it; only setmTagName changes
            // it.
            mTagName = String.format("%s@%s", mName, mAddr);
        }

        private int type; //0：映美打印机，其他：得实打印机

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getmAddr() {
            return mAddr;
        }

        public void setmAddr(String mAddr) {
            this.mAddr = mAddr;
        }

        public String getmName() {
            return mName;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }

        public short getmPort() {
            return mPort;
        }

        public void setmPort(short mPort) {
            this.mPort = mPort;
        }

        public String getmTagName() {
            return mTagName;
        }

        public void setmTagName(String mTagName) {
            this.mTagName = mTagName;
        }
    }

    /**
     * Holds the width and height text as entered, their scaled int forms, and a direction.
     * PrinterPaperAct checks rb_1 for direction 0 and rb_2 for any other value.
     */
    public static class Paper {
        private String id;
        private String label;
        private String widthStr;
        private String heightStr;
        private int width;
        private int height;
        private int direction;
        /**
         * Only the constructor assigns this field (to 0), and set never copies it.
         */
        private int isDefault; // 0非默认，1默认

        /**
         * Copies every field of the given paper except isDefault. An edited entry therefore keeps
         * its default flag, and because it stays the same object it also keeps its place in any
         * list that holds it.
         */
        public void set(Paper paper) {
            this.id = paper.getId();
            this.label = paper.getLabel();
            this.widthStr = paper.getWidthStr();
            this.heightStr = paper.getHeightStr();
            this.width = paper.getWidth();
            this.height = paper.getHeight();
            this.direction = paper.getDirection();
        }

        /**
         * The id doubles as the label, so the duplicate-label check in PrinterPaperAct is also a
         * check on ids. A new paper always starts as non-default.
         */
        public Paper(String id, String widthStr, String heightStr, int direction) {
            this.id = id;
            this.label = id;
            this.widthStr = widthStr;
            this.heightStr = heightStr;
            // The width text is parsed to a BigDecimal, multiplied by 39 and truncated toward zero
            // by intValue. For example, "220" gives 8580 and "93.5" gives 3646 (3646.5 truncated).
            this.width = BigDecimalUtils.string2BigDecimal0(widthStr).multiply(new BigDecimal("39")).intValue();
            // Height is scaled the same way, e.g. "139" gives 5421 and "297" gives 11583.
            this.height = BigDecimalUtils.string2BigDecimal0(heightStr).multiply(new BigDecimal("39")).intValue();
            this.direction = direction;
            this.isDefault = 0;

        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public String getWidthStr() {
            return widthStr;
        }

        public void setWidthStr(String widthStr) {
            this.widthStr = widthStr;
        }

        public String getHeightStr() {
            return heightStr;
        }

        public void setHeightStr(String heightStr) {
            this.heightStr = heightStr;
        }

        public int getHeight() {
            return height;
        }

        /**
         * Setting the int height or width directly leaves heightStr and widthStr unchanged, so the
         * two forms can differ afterwards. The edit dialog pre-fills from the string forms.
         */
        public void setHeight(int height) {
            this.height = height;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }
    }
}
