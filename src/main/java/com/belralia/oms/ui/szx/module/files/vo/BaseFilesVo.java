/*
 * Shared record fields for list items: id, number, name, image URL and attachment flag, plus two
 * client-side flags, new and selected. The adapters read these to choose icon visibility and the
 * highlighted state, and TopClassVo.Data inherits them for group tags.
 */
package com.belralia.oms.ui.szx.module.files.vo;

import java.io.Serializable;

public class BaseFilesVo implements Serializable {

    private int FItemID;
    private String FName;
    /**
     * Read as 1 for an attachment; BaseFilesAdapter hides the attachment icon for every other
     * value.
     */
    private int FHasFile;
    /**
     * When empty, FilesAdapter hides the thumbnail for most file types.
     */
    private String FImageUrl;
    /**
     * Together with isSelect, this drives the row highlight in FilesAdapter.
     */
    private boolean isNew;
    private boolean isSelect;
    private String FNumber;

    public String getFNumber() {
        return FNumber;
    }

    public void setFNumber(String FNumber) {
        this.FNumber = FNumber;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getFImageUrl() {
        return FImageUrl;
    }

    public void setFImageUrl(String FImageUrl) {
        this.FImageUrl = FImageUrl;
    }

    public int getFItemID() {
        return FItemID;
    }

    public void setFItemID(int FItemID) {
        this.FItemID = FItemID;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public int getFHasFile() {
        return FHasFile;
    }

    public void setFHasFile(int FHasFile) {
        this.FHasFile = FHasFile;
    }

}
