package com.belralia.oms.bean;

/**
 * The text typed on the search input screen.
 */
public class SearchGoodsBean {
    private String searchName = "";

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
