/*
 * Holds seven String slots, a selection boolean and an int flag, and can be passed between Android
 * components as a Parcelable or written with Java serialization. Writing to and reading from a
 * Parcel must handle the fields in the same order and with the same types, or values land in the
 * wrong fields. The convenience constructors fill only FValue, or only the FValue1 and FValue2
 * pair.
 */
package com.belralia.oms.ui.szx.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ValueVo implements Parcelable, Serializable {

    private String FValue;
    private String FValue1;
    private String FValue2;
    private String FValue3;
    private String FValue4;
    private String FValue5;
    private String FValue6;
    private boolean isSelect;
    /**
     * Starts at -1 for every constructor, because the field initializer runs before each
     * constructor body. Any other value therefore came from setFlag or from a parcel.
     */
    private int flag = -1;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getFValue6() {
        return FValue6;
    }

    public void setFValue6(String FValue6) {
        this.FValue6 = FValue6;
    }

    public String getFValue5() {
        return FValue5;
    }

    public void setFValue5(String FValue5) {
        this.FValue5 = FValue5;
    }

    public String getFValue() {
        return FValue;
    }

    public void setFValue(String FValue) {
        this.FValue = FValue;
    }

    public ValueVo() {
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getFValue1() {
        return FValue1;
    }

    public void setFValue1(String FValue1) {
        this.FValue1 = FValue1;
    }

    public String getFValue2() {
        return FValue2;
    }

    public void setFValue2(String FValue2) {
        this.FValue2 = FValue2;
    }

    public String getFValue3() {
        return FValue3;
    }

    public void setFValue3(String FValue3) {
        this.FValue3 = FValue3;
    }

    public String getFValue4() {
        return FValue4;
    }

    public void setFValue4(String FValue4) {
        this.FValue4 = FValue4;
    }

    public ValueVo(String FValue) {
        this.FValue = FValue;
    }

    public ValueVo(String FValue1, String FValue2) {
        this.FValue1 = FValue1;
        this.FValue2 = FValue2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is FValue, then FValue1 to FValue6, then isSelect as one byte, then flag. A
        // new field must be added at the same position here and in ValueVo(Parcel).
        dest.writeString(this.FValue);
        dest.writeString(this.FValue1);
        dest.writeString(this.FValue2);
        dest.writeString(this.FValue3);
        dest.writeString(this.FValue4);
        dest.writeString(this.FValue5);
        dest.writeString(this.FValue6);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.flag);
    }

    protected ValueVo(Parcel in) {
        this.FValue = in.readString();
        this.FValue1 = in.readString();
        this.FValue2 = in.readString();
        this.FValue3 = in.readString();
        this.FValue4 = in.readString();
        this.FValue5 = in.readString();
        this.FValue6 = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        this.isSelect = in.readByte() != 0;
        this.flag = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds instances through the protected
     * Parcel constructor. Because it is static, it is not part of Java serialization.
     */
    public static final Creator<ValueVo> CREATOR = new Creator<ValueVo>() {
        @Override
        public ValueVo createFromParcel(Parcel source) {
            return new ValueVo(source);
        }

        @Override
        public ValueVo[] newArray(int size) {
            return new ValueVo[size];
        }
    };
}
