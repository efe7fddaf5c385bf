package com.belralia.oms.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one product as the server returns them: result holds the list and whether the
 * user may edit it. ImageData is also the picture type of every image preview in the app.
 */
public class ProductImageBean extends AnswerBean<ProductImageBean.ProductImageData> {

    public static class ProductImageData {
        /** "1" when the user may add, sort and delete the pictures. */
        private String FEditable = "";
        private List<ImageData> FImageList = new ArrayList<>();

        public String getFEditable() {
            return FEditable;
        }

        public void setFEditable(String FEditable) {
            this.FEditable = FEditable;
        }

        public List<ImageData> getFImageList() {
            return FImageList;
        }

        public void setFImageList(List<ImageData> FImageList) {
            this.FImageList = FImageList;
        }
    }

    public static class ImageData {
        private String FID = "";
        private String FBigUrl = "";
        private String FSmallUrl = "";
        /** Local only: the grid shows its delete marks while this is true. */
        private boolean isEdit = false;

        public String getFID() {
            return FID;
        }

        public void setFID(String FID) {
            this.FID = FID;
        }

        public String getFBigUrl() {
            return FBigUrl;
        }

        public void setFBigUrl(String FBigUrl) {
            this.FBigUrl = FBigUrl;
        }

        public String getFSmallUrl() {
            return FSmallUrl;
        }

        public void setFSmallUrl(String FSmallUrl) {
            this.FSmallUrl = FSmallUrl;
        }

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }
    }
}
