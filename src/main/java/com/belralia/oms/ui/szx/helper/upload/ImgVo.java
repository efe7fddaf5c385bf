/*
 * Gson-mapped holder for one image: the full URL comes from the JSON key FValue or its alternates
 * FValue1 and FValue2, while isAdd and imgUrl map by field name or are set through the
 * constructors.
 */
package com.belralia.oms.ui.szx.helper.upload;

import com.google.gson.annotations.SerializedName;

public class ImgVo {

    /**
     * If several of these keys appear in one object, Gson keeps the last one it reads.
     */
    @SerializedName(value = "FValue", alternate = {"FValue1", "FValue2"})
    private String imgAllUrl;

    private boolean isAdd;
    private String imgUrl;

    public ImgVo(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public ImgVo(boolean isAdd, String imgAllUrl, String imgUrl) {
        this.isAdd = isAdd;
        this.imgAllUrl = imgAllUrl;
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getImgAllUrl() {
        return imgAllUrl;
    }

    public void setImgAllUrl(String imgAllUrl) {
        this.imgAllUrl = imgAllUrl;
    }
}
