/*
 * Tree of selectable items for multi-level choice lists; the outer class has no members and only
 * scopes the nested Item type. Each Item holds its own selected flag and the index of its chosen
 * child, so every level keeps its choice while the user moves through the tree.
 */
package com.belralia.oms.ui.szx.module.files.vo;

import java.io.Serializable;
import java.util.List;

public class FilesMultiVo {

    public static class Item implements Serializable{
        /**
         * Stored separately from FChild, so the two are not kept consistent by this class.
         */
        private int FDetail;//是否有子项
        private int FItemId;
        private String FName;
        /**
         * Client-side state kept on the node itself, so it survives as long as this Item object
         * does.
         */
        private boolean isSelect;
        /**
         * Defaults to 0, so a node with children starts with its first child counted as chosen
         * until the value is set.
         */
        private int currentChildSelectPosition;
        /**
         * Children share this type, so the tree can nest to any depth; leaves may hold null here.
         */
        private List<Item> FChild;

        public int getCurrentChildSelectPosition() {
            return currentChildSelectPosition;
        }

        public void setCurrentChildSelectPosition(int currentChildSelectPosition) {
            this.currentChildSelectPosition = currentChildSelectPosition;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getFDetail() {
            return FDetail;
        }

        public void setFDetail(int FDetail) {
            this.FDetail = FDetail;
        }

        public int getFItemId() {
            return FItemId;
        }

        public void setFItemId(int FItemId) {
            this.FItemId = FItemId;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public List<Item> getFChild() {
            return FChild;
        }

        public void setFChild(List<Item> FChild) {
            this.FChild = FChild;
        }
    }
}
