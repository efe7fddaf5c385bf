/*
 * Models the top level of the province, city and district tree: a name and its list of CityModel
 * objects, each city holding its own list of DistrictModel objects.
 */
package com.belralia.oms.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of the province/city/district picker, read from assets/province_data.xml.
 */
public class ProvinceModel {
    private String name;
    /**
     * Starts empty, so a default-built province reports no cities instead of null; setCityList and
     * the two-argument constructor store the given list itself and accept null.
     */
    private List<CityModel> cityList = new ArrayList<>();

    public ProvinceModel() {
    }

    public ProvinceModel(String name, List<CityModel> cityList) {
        this.name = name;
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }
}
