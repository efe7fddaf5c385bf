/*
 * Row of the shared-file listing, filled from the server response. StorageAct reads FType to tell
 * folders from files, FAttrib to choose a file icon, FSize for display and FFileID, FName and
 * FPath for navigation and sharing.
 */
package com.belralia.oms.ui.szx.module.user.vo;

import android.graphics.Bitmap;

public class StorageVo {
    /**
     * 1 means folder; the list treats any other value as a file.
     */
    private int FType;
    private int FFileID;
    private String FPath;
    private String FName;
    private String FCreateTime;

    private String FSize;
    /**
     * Values 1 to 8 each select a file-type icon in StorageAct.
     */
    private int FAttrib;
    /**
     * Not part of the server data: it is set from the row icon when the adapter binds the item,
     * and stays null until then.
     */
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getFType() {
        return FType;
    }

    public void setFType(int FType) {
        this.FType = FType;
    }

    public int getFFileID() {
        return FFileID;
    }

    public void setFFileID(int FFileID) {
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
