/*
 * Holds one field definition read from JSON by Gson: its caption, name, data type, tip, default
 * and current value, integer flags for required, editable, visible, selection-only, formula,
 * no-clear and delete-button visibility, and lists of ValueVo entries. Plain getters and setters
 * expose each field. getDate is the only method with logic: it turns the default text into a Date
 * once and keeps it.
 */
package com.belralia.oms.ui.szx.module;

import com.google.gson.annotations.SerializedName;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Implements Serializable so instances can be written with Java serialization, which succeeds only
 * if every non-transient field, list elements included, is serializable too.
 */
public class ConditionVo implements Serializable {


    /**
     * Gson reads this from either the FCaption or FFieldDesc key and writes it back under
     * FCaption; FName, FRefClassID and FOnlyUseSel follow the same pattern, so two JSON shapes
     * fill one object.
     */
    @SerializedName(value = "FCaption",alternate = {"FFieldDesc"})
    private String FCaption;
    @SerializedName(value = "FName",alternate = {"FFieldName"})
    private String FName;
    @SerializedName(value = "FRefClassID",alternate = {"FItemClassID"})
    private int FRefClassID;

    private String FTip;
    private String FDataType;

    private List<ValueVo> FSelectedText;
    private List<ValueVo> FRela;
    /**
     *默认值
     */
    private String FDefaultValue;
    /**
     * 内容
     */
    private String FValue;
    /**
     * 是否必须的
     *
     */
    private int FMust;
    /**
     * 是否可编辑
     */
    private int FEditable=1;

    /**
     * Starts at 1, like FEditable above; because Gson builds this class through its no-argument
     * constructor, a JSON object without the key leaves the field at 1 rather than 0.
     */
    private int FVisible=1;
    private String FAials;
    @SerializedName(value = "FOnlyUseSel",alternate = {"FOnlySel"})
    private int FOnlyUseSel;
    /**
     * 是否是公式字段
     */
    private int  FIsFormula;
    private List<ValueVo> FFormula;

    private int FNoClear ;
    private int FDelBtnVisible ;


    public int getFVisible() {
        return FVisible;
    }

    public void setFVisible(int FVisible) {
        this.FVisible = FVisible;
    }

    public int getFNoClear() {
        return FNoClear;
    }

    public void setFNoClear(int FNoClear) {
        this.FNoClear = FNoClear;
    }

    public int getFEditable() {
        return FEditable;
    }

    public void setFEditable(int FEditable) {
        this.FEditable = FEditable;
    }

    public List<ValueVo> getFFormula() {
        return FFormula;
    }

    public void setFFormula(List<ValueVo> FFormula) {
        this.FFormula = FFormula;
    }

    public int getFIsFormula() {
        return FIsFormula;
    }

    public void setFIsFormula(int FIsFormula) {
        this.FIsFormula = FIsFormula;
    }

    public int getFIDValue() {
        return FIDValue;
    }

    public void setFIDValue(int FIDValue) {
        this.FIDValue = FIDValue;
    }

    /**
     * Declared after its accessors; with no SerializedName, Gson maps it by the field name
     * FIDValue.
     */
    private int FIDValue;


    /**
     * Parses FDefaultValue as yyyy/MM/dd on the first call and caches the result in date. A text
     * that fails to parse, or a null FDefaultValue, falls back to the current time.
     * The format is lenient, so an out-of-range day rolls
     * into the next month.
     */
    public Date getDate() {
        // The cached value wins: once set, later changes to FDefaultValue are not seen until
        // setDate(null) clears it.
        if (this.date==null){
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                // An empty text makes parse throw ParseException, so both null and blank defaults
                // end in the catch below.
                setDate(simpleDateFormat.parse(getFDefaultValue() == null ? "" : getFDefaultValue()));

            } catch (ParseException e) {
                setDate(new Date());
            }
        }
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Not marked transient, so Gson serializes the cached date along with the other fields.
     */
    private Date date;

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public String getFCaption() {
        return FCaption;
    }

    public void setFCaption(String FCaption) {
        this.FCaption = FCaption;
    }

    public String getFTip() {
        return FTip;
    }

    public void setFTip(String FTip) {
        this.FTip = FTip;
    }

    public String getFDataType() {
        return FDataType;
    }

    public void setFDataType(String FDataType) {
        this.FDataType = FDataType;
    }

    public int getFRefClassID() {
        return FRefClassID;
    }

    public void setFRefClassID(int FRefClassID) {
        this.FRefClassID = FRefClassID;
    }

    public List<ValueVo> getFSelectedText() {
        return FSelectedText;
    }

    public void setFSelectedText(List<ValueVo> FSelectedText) {
        this.FSelectedText = FSelectedText;
    }

    public List<ValueVo> getFRela() {
        return FRela;
    }

    public void setFRela(List<ValueVo> FRela) {
        this.FRela = FRela;
    }

    public String getFDefaultValue() {
        return FDefaultValue;
    }

    public void setFDefaultValue(String FDefaultValue) {
        this.FDefaultValue = FDefaultValue;
    }

    public String getFValue() {
        return FValue;
    }

    public void setFValue(String FValue) {
        this.FValue = FValue;
    }

    public int getFMust() {
        return FMust;
    }

    public void setFMust(int FMust) {
        this.FMust = FMust;
    }

    public String getFAials() {
        return FAials;
    }

    public void setFAials(String FAials) {
        this.FAials = FAials;
    }

    public int getFOnlyUseSel() {
        return FOnlyUseSel;
    }

    public void setFOnlyUseSel(int FOnlyUseSel) {
        this.FOnlyUseSel = FOnlyUseSel;
    }

    public int getFDelBtnVisible() {
        return FDelBtnVisible;
    }

    public void setFDelBtnVisible(int FDelBtnVisible) {
        this.FDelBtnVisible = FDelBtnVisible;
    }
}
