/*
 * Holds one place as coordinates, name, details, company and distance, all strings that default to
 * empty, plus a visible flag. It is Serializable, so every field, the flag included, is written
 * when the object is passed that way.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

/**
 * One place: a location fix or a nearby address. Coordinates are kept as text, as the server
 * parameters take them.
 */
public class MapModel implements Serializable {
    /**
     * Coordinates are strings, so any arithmetic needs parsing first; an unset coordinate is ""
     * rather than 0, which keeps it apart from a real zero value.
     */
    private String latitude = "";
    private String longitude = "";
    private String addressName = "";
    private String addressDetails = "";
    private String company = "";
    /**
     * Also kept as text; this class fixes no unit, so whoever sets it decides the format.
     */
    private String distance = "";
    /**
     * Defaults to false and only changes through setVisible.
     */
    private boolean visible;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Leaves out company, so two places that differ only in company print the same.
     */
    @Override
    public String toString() {
        return "MapModel [latitude=" + latitude + ", longitude=" + longitude + ", addressName=" + addressName
                + ", addressDetails=" + addressDetails + ", distance=" + distance + ", visible=" + visible + "]";
    }
}
