/*
 * Permission and option flags for a record screen: new, edit, delete, two copy actions, negative
 * quantity, quick menu, image-only and GPS-only editing, plus a page caption. Every flag is a raw
 * int with no helper that turns it into a boolean, so callers compare values themselves, as the
 * notes on FEditImage and FEditGps do with 1.
 */
package com.belralia.oms.ui.szx.module.files.vo;

public class FilesMenuVo {

    /**
     * Flags default to 0 when the source leaves them out, so any check for 1 reads a missing flag
     * as off.
     */
    private int FNew;
    private int FEdit;
    private int FDel;
    private int FCopyZp;
    private int FCopyGoods;
    private int FNegQty;
    private int FQuickMenu;
    /**
     * The only text field; it defaults to null, not an empty string.
     */
    private String FPageCaption;
    //FEditImage int 1仅编辑图片
    private int FEditImage;

    //FEditGps int 1仅编辑GPS
    private int FEditGps;

    /**
     * Stored and returned as is; the class gives it no meaning.
     */
    private int FYdhUseSet;

    public int getFEditImage() {
        return FEditImage;
    }

    public void setFEditImage(int FEditImage) {
        this.FEditImage = FEditImage;
    }

    public int getFEditGps() {
        return FEditGps;
    }

    public void setFEditGps(int FEditGps) {
        this.FEditGps = FEditGps;
    }

    public int getFYdhUseSet() {
        return FYdhUseSet;
    }

    public void setFYdhUseSet(int FYdhUseSet) {
        this.FYdhUseSet = FYdhUseSet;
    }

    public String getFPageCaption() {
        return FPageCaption;
    }

    public void setFPageCaption(String FPageCaption) {
        this.FPageCaption = FPageCaption;
    }

    public int getFNew() {
        return FNew;
    }

    public void setFNew(int FNew) {
        this.FNew = FNew;
    }

    public int getFEdit() {
        return FEdit;
    }

    public void setFEdit(int FEdit) {
        this.FEdit = FEdit;
    }

    public int getFDel() {
        return FDel;
    }

    public void setFDel(int FDel) {
        this.FDel = FDel;
    }

    public int getFCopyZp() {
        return FCopyZp;
    }

    public void setFCopyZp(int FCopyZp) {
        this.FCopyZp = FCopyZp;
    }

    public int getFCopyGoods() {
        return FCopyGoods;
    }

    public void setFCopyGoods(int FCopyGoods) {
        this.FCopyGoods = FCopyGoods;
    }

    public int getFNegQty() {
        return FNegQty;
    }

    public void setFNegQty(int FNegQty) {
        this.FNegQty = FNegQty;
    }

    public int getFQuickMenu() {
        return FQuickMenu;
    }

    public void setFQuickMenu(int FQuickMenu) {
        this.FQuickMenu = FQuickMenu;
    }
}
