package com.belralia.oms.bean;

/**
 * The first picture of an item, sent when its picture screen closes.
 */
public class FirstImgBean {
    private String itemId = "";
    private String imageUrl = "";

    public FirstImgBean(String itemId, String imageUrl) {
        this.itemId = itemId;
        this.imageUrl = imageUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
