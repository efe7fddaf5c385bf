/*
 * Describes one input field as it is deserialized by Gson, with alternate JSON keys for the
 * caption, reference class and select-only flag. Lombok generates the accessors, except where two
 * getters derive their value. getFOnlyUseSel forces FReceiverId to be select-only, and getDate
 * lazily parses and caches the default value as a date.
 */
package com.belralia.oms.ui.szx.adapter;

import com.google.gson.annotations.SerializedName;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 参数信息
 */
@EqualsAndHashCode
@ToString
public class ConditionVo implements Serializable {
    @Setter
    @Getter
    private String FName;// 字段名称
    @Setter
    @Getter
    @SerializedName(value = "FCaption", alternate = "FFieldDesc")
    private String FCaption;// 字段名称或标题
    @Setter
    @Getter
    private String FTip;// 提示信息
    @Setter
    @Getter
    private String FDataType;// 字段类型
    @Setter
    @Getter
    @SerializedName(value = "FRefClassID", alternate = "FItemClassID")
    private int FRefClassID;/*基础资料类别*/
    @Setter
    @Getter
    private List<ValueVo> FSelectedText;/*下拉可选文本内容参数*/
    @Setter
    @Getter
    private String FDefaultValue;// 默认值
    @Setter
    @Getter
    private String FValue;// 传递过来的值
    @Setter
    @Getter
    private int FMust;// 是否必填（1表示是）
    @Setter
    @Getter
    private int FReadOnly;// 是否只读（1表示是）
    @Setter
    @Getter
    private String FAials;// 别名
    @Setter
    @Getter
    @SerializedName(value = "FOnlyUseSel", alternate = "FOnlySel")
    private int FOnlyUseSel;// 1表示只能选择，不能输入
    @Setter
    @Getter
    private int FDelBtnVisible;// 0不显示X，1显示
    @Setter
    @Getter
    private int FIDValue;// 序列ID
    @Setter
    @Getter
    private List<ValueVo> FRela;
    /**
     * Since the class has a no-argument constructor, Gson keeps this initial 1 when the key is
     * absent; the same holds for FVisible.
     */
    @Setter
    @Getter
    private int FEditable = 1;/*=1表示：可编辑，默认值为1 */
    @Setter
    @Getter
    private int FNoClear;/*1表示：该字段有新值时，不清空其他参数*/
    @Setter
    @Getter
    private List<ValueVo> FFormula;
    @Setter
    @Getter
    private int FIsFormula;/*=1表示：该字段含有公式计算*/
    @Setter
    @Getter
    private int FVisible = 1;
    @Setter
    @Getter
    private int FMulti;/*=1表示：该字段可多选*/
    @Setter
    @Getter
    private int FColType;/*1表示：固定列的字段*/
    /**
     * Caches the result of getDate, so it is filled on first read.
     */
    @Setter
    private Date date;

    public int getFOnlyUseSel() {
        // FReceiverId is always select-only whatever FOnlyUseSel holds; any stored value other
        // than 1 is read as 0.
        return FOnlyUseSel == 1 || "FReceiverId".equals(FName) ? 1 : 0;
    }

    public Date getDate() {
        // The date is parsed only while the cache is empty, so a later change to FDefaultValue is
        // not seen unless setDate(null) is called first.
        if (date == null) {
            try {
                date = new SimpleDateFormat("yyyy/MM/dd").parse(getFDefaultValue());
            } catch (ParseException | NullPointerException e) {
                date = new Date();
            }
        }
        return date;
    }
}
