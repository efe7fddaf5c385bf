/*
 * Describes one item of a menu tree: its grid cell row and column, image, key, permission key and
 * value, caption, and child items in FSon. Children and parent are linked only through setFSon and
 * setParent. These calls are independent, so code that builds the tree must set both directions
 * itself.
 */
package com.belralia.oms.ui.szx.module.main.vo;

import java.util.List;

public class ItemVo {
    /** 单元格行数 */
    private int FRow;
    /** 单元格列数 */
    private int FCol;
    /** 项目图片 */
    private String FImageUrl;
    /** 项目标识 */
    private String FKey;
    /** 项目权限标识 */
    private String FGrantkey;
    /** 项目权限值 */
    private int FTranID;
    /** 项目名称 */
    private String FCaption;
    /** 子项目 */
    private List<ItemVo> FSon;

    private int FSel;

    /**
     * Transient, so Java serialization leaves it out and it reads null after an object is rebuilt;
     * the caller has to set it again.
     */
    private transient ItemVo parent;

    public ItemVo getParent() {
        return parent;
    }
    public void setParent(ItemVo parent) {
        this.parent = parent;
    }

    public int getFSel() {
        return FSel;
    }
    public void setFSel(int FSel) {
        this.FSel = FSel;
    }

    public ItemVo() {
    }

    /**
     * Leaves FRow, FCol, FTranID and FSel at 0, and does not set the children's parent.
     */
    public ItemVo(String FImageUrl, String FKey, String FGrantkey, String FCaption, List<ItemVo> FSon) {
        this.FImageUrl = FImageUrl;
        this.FKey = FKey;
        this.FGrantkey = FGrantkey;
        this.FCaption = FCaption;
        this.FSon = FSon;
    }

    /**
     * Only key and caption are set; image, permission key and children stay null, so code walking
     * FSon must allow null.
     */
    public ItemVo(String FKey, String FCaption){
        this.FKey = FKey;
        this.FCaption = FCaption;
    }

    public int getFRow() {
        return FRow;
    }

    public void setFRow(int FRow) {
        this.FRow = FRow;
    }

    public int getFCol() {
        return FCol;
    }

    public void setFCol(int FCol) {
        this.FCol = FCol;
    }

    public String getFImageUrl() {
        return FImageUrl;
    }

    public void setFImageUrl(String FImageUrl) {
        this.FImageUrl = FImageUrl;
    }

    public String getFKey() {
        return FKey;
    }

    public void setFKey(String FKey) {
        this.FKey = FKey;
    }

    public String getFGrantkey() {
        return FGrantkey;
    }

    public void setFGrantkey(String FGrantkey) {
        this.FGrantkey = FGrantkey;
    }

    public String getFCaption() {
        return FCaption;
    }

    public void setFCaption(String FCaption) {
        this.FCaption = FCaption;
    }

    public List<ItemVo> getFSon() {
        return FSon;
    }

    public void setFSon(List<ItemVo> FSon) {
        this.FSon = FSon;
    }

    public int getFTranID() {
        return FTranID;
    }

    public void setFTranID(int FTranID) {
        this.FTranID = FTranID;
    }
}
