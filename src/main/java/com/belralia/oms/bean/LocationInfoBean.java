/*
 * Pairs a place's display address with its AMap LatLonPoint, so a chosen place can be passed
 * around as one Serializable object.
 */
package com.belralia.oms.bean;

import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;

/**
 * A chosen place: its shown address text and its position.
 */
public class LocationInfoBean implements Serializable {
    private String address;
    private LatLonPoint latLonPoint;

    /**
     * Neither argument is checked, so either one may be null.
     */
    public LocationInfoBean(String address, LatLonPoint latLonPoint) {
        this.address = address;
        this.latLonPoint = latLonPoint;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }
}
