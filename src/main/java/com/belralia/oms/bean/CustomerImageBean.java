package com.belralia.oms.bean;

/**
 * The new cover picture of the list entry at position.
 */
public class CustomerImageBean {
    private int position;
    private String imageUrl = "";

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
