/*
 * Carries a selection of people: one id and one name as strings, a list of ids, and one image URL.
 * All four fields are non-null when an object is created.
 */
package com.belralia.oms.bean;

import java.util.ArrayList;

/**
 * The people picked for a task: their ids and names, and one picture.
 */
public class TaskAddCustomerBean {
    /**
     * Holds a single id apart from idList; this class does not keep the two in step.
     */
    private String id = "";
    /**
     * Created empty and returned directly by getIdList, so callers that add to it change this
     * object's list; setIdList replaces it and accepts null.
     */
    private ArrayList<String> idList = new ArrayList<>();
    private String name = "";
    private String imageUrl = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<String> getIdList() {
        return idList;
    }

    public void setIdList(ArrayList<String> idList) {
        this.idList = idList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
