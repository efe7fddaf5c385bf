/*
 * Plain holder for one stored file entry: creator, id, path, name, creation time, size and an
 * attribute flag. The time and size are held as text, so any sorting or arithmetic must parse them
 * first. Unlike the other record classes here, it does not implement Serializable.
 */
package com.belralia.oms.ui.szx.module.files.vo;

public class DataVo {

    private String FCreater;
    private String FFileID;
    private String FPath;
    private String FName;
    private String FCreateTime;
    private String FSize;
    /**
     * The only numeric field; the class gives its values no meaning.
     */
    private int FAttrib;

    public String getFCreater() {
        return FCreater;
    }

    public void setFCreater(String FCreater) {
        this.FCreater = FCreater;
    }

    public String getFFileID() {
        return FFileID;
    }

    public void setFFileID(String FFileID) {
        this.FFileID = FFileID;
    }

    public String getFPath() {
        return FPath;
    }

    public void setFPath(String FPath) {
        this.FPath = FPath;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public String getFCreateTime() {
        return FCreateTime;
    }

    public void setFCreateTime(String FCreateTime) {
        this.FCreateTime = FCreateTime;
    }

    public String getFSize() {
        return FSize;
    }

    public void setFSize(String FSize) {
        this.FSize = FSize;
    }

    public int getFAttrib() {
        return FAttrib;
    }

    public void setFAttrib(int FAttrib) {
        this.FAttrib = FAttrib;
    }
}
