/*
 * Map location data: an address with its X and Y coordinates and an int flag for whether saving is
 * visible.
 */
package com.belralia.oms.ui.szx.module.files.vo;

public class MapVo {
    private String FAddress;
    /**
     * Both coordinates default to 0.0 when not set.
     */
    private double FX;
    private double FY;
    /**
     * Raw int flag; the class does not interpret it.
     */
    private int FSaveVisible;

    public String getFAddress() {
        return FAddress;
    }

    public void setFAddress(String FAddress) {
        this.FAddress = FAddress;
    }

    public double getFX() {
        return FX;
    }

    public void setFX(double FX) {
        this.FX = FX;
    }

    public double getFY() {
        return FY;
    }

    public void setFY(double FY) {
        this.FY = FY;
    }

    public int getFSaveVisible() {
        return FSaveVisible;
    }

    public void setFSaveVisible(int FSaveVisible) {
        this.FSaveVisible = FSaveVisible;
    }
}
