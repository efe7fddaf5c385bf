/*
 * Serializable holder for a document entry, carrying an integer item id, a number, a name and a
 * path, each with a plain getter and setter.
 */
package com.belralia.oms.ui.szx.module.doc.vo;

import java.io.Serializable;

public class DocVo implements Serializable {
    private static final long serialVersionUID = -5223505123170663364L;
    private int FItemID;
    private String FNumber;
    private String FName;
    private String FPath;

    /**
     * Only the id and name are set here, so FNumber and FPath stay null until their setters are
     * called.
     */
    public DocVo(int itemId, String name) {
        this.FItemID = itemId;
        this.FName = name;
    }

    public int getFItemID() {
        return FItemID;
    }

    public void setFItemID(int FItemID) {
        this.FItemID = FItemID;
    }

    public String getFNumber() {
        return FNumber;
    }

    public void setFNumber(String FNumber) {
        this.FNumber = FNumber;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }


    public String getFPath() {
        return FPath;
    }

    public void setFPath(String FPath) {
        this.FPath = FPath;
    }
}
