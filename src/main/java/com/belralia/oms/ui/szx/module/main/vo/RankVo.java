/*
 * Holds one ranking report as plain getters and setters with no logic: an int report id, a name
 * and title, rows of the nested Data type, one more Data kept apart in footData, two lists of
 * ValueVo options, and child RankVo objects that let the same shape nest into a tree. The three
 * current*Position ints are stored as given, start at 0, and nothing here ties them to the lists
 * or checks their range.
 */
package com.belralia.oms.ui.szx.module.main.vo;

import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public class RankVo {

    /**
     * Children are RankVo themselves, so nesting can go to any depth; null here means no children
     * were set, which is not the same as an empty group.
     */
    private List<RankVo> FChildGroup;
    /**
     * A single row of the same Data type as the dataList entries, kept outside that list.
     */
    private Data footData;
    private int FReportID;
    private String FName;
    private String FTitle;
    /**
     * Rows stay in list order; nothing in this class sorts them by FOrder.
     */
    private List<Data> dataList;
    private List<ValueVo> FPeriod;
    private List<ValueVo> FDataType;
    /**
     * Stored as a raw int; this class gives it no meaning of its own.
     */
    private int FMerge;
    private int currentSelectPosition;
    private int currentPeriodPosition;
    private int currentDataTypePosition;

    public int getCurrentSelectPosition() {
        return currentSelectPosition;
    }

    public void setCurrentSelectPosition(int currentSelectPosition) {
        this.currentSelectPosition = currentSelectPosition;
    }

    public int getFMerge() {
        return FMerge;
    }

    public void setFMerge(int FMerge) {
        this.FMerge = FMerge;
    }

    public int getCurrentPeriodPosition() {
        return currentPeriodPosition;
    }

    public void setCurrentPeriodPosition(int currentPeriodPosition) {
        this.currentPeriodPosition = currentPeriodPosition;
    }

    public int getCurrentDataTypePosition() {
        return currentDataTypePosition;
    }

    public void setCurrentDataTypePosition(int currentDataTypePosition) {
        this.currentDataTypePosition = currentDataTypePosition;
    }

    public List<RankVo> getFChildGroup() {
        return FChildGroup;
    }

    public void setFChildGroup(List<RankVo> FChildGroup) {
        this.FChildGroup = FChildGroup;
    }

    public Data getFootData() {
        return footData;
    }

    public void setFootData(Data footData) {
        this.footData = footData;
    }


    public int getFReportID() {
        return FReportID;
    }

    public void setFReportID(int FReportID) {
        this.FReportID = FReportID;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public String getFTitle() {
        return FTitle;
    }

    public void setFTitle(String FTitle) {
        this.FTitle = FTitle;
    }

    public List<ValueVo> getFPeriod() {
        return FPeriod;
    }

    public void setFPeriod(List<ValueVo> fPeriod) {
        FPeriod = fPeriod;
    }

    public List<ValueVo> getFDataType() {
        return FDataType;
    }

    public void setFDataType(List<ValueVo> fDataType) {
        FDataType = fDataType;
    }


    /**
     * One row of a report: FOrder is the only number, while count, amount and rate are kept as
     * strings, so any formatting or arithmetic on them happens wherever they are used.
     */
    public static class Data {

        private int FOrder;
        private String FName;
        private String FBillCount;
        private String FAmount;
        private String FRate;
        private String FMemo;

        public int getFOrder() {
            return FOrder;
        }

        public void setFOrder(int FOrder) {
            this.FOrder = FOrder;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFBillCount() {
            return FBillCount;
        }

        public void setFBillCount(String FBillCount) {
            this.FBillCount = FBillCount;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        public String getFRate() {
            return FRate;
        }

        public void setFRate(String FRate) {
            this.FRate = FRate;
        }

        public String getFMemo() {
            return FMemo;
        }

        public void setFMemo(String FMemo) {
            this.FMemo = FMemo;
        }
    }

}
