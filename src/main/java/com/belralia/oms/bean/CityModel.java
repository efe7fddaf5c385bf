/*
 * Models one city as a name plus its districts, the middle level of the province, city and
 * district tree whose leaves are DistrictModel objects.
 */
package com.belralia.oms.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of the province/city/district picker.
 */
public class CityModel {
    private String name;
    /**
     * Starts as an empty list, so getDistrictList never returns null for a city built with the
     * no-argument constructor; name, by contrast, stays null until set.
     */
    private List<DistrictModel> districtList = new ArrayList<>();

    public CityModel() {
    }

    /**
     * Stores the given list reference itself and accepts null, which getDistrictList then returns.
     */
    public CityModel(String name, List<DistrictModel> districtList) {
        this.name = name;
        this.districtList = districtList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictModel> districtList) {
        this.districtList = districtList;
    }
}
