/*
 * List record with a memo, a phone number and GPS coordinates added to the shared base fields.
 * FilesAdapter reads FHasGps and FPhone to decide whether the location icon and phone line appear.
 */
package com.belralia.oms.ui.szx.module.files.vo;

public class FilesVo extends BaseFilesVo {

    private String FMemo;
    /**
     * Coordinates default to 0.0; whether a point exists is signalled by FHasGps, not by these
     * values.
     */
    private double FGpsX;
    private double FGpsY;
    /**
     * Exactly 1 shows the location icon in FilesAdapter; any other value hides it.
     */
    private int FHasGps;
    /**
     * An empty or null phone hides the phone line in the row.
     */
    private String FPhone;

    public String getFMemo() {
        return FMemo;
    }

    public void setFMemo(String FMemo) {
        this.FMemo = FMemo;
    }

    public double getFGpsX() {
        return FGpsX;
    }

    public void setFGpsX(double FGpsX) {
        this.FGpsX = FGpsX;
    }

    public double getFGpsY() {
        return FGpsY;
    }

    public void setFGpsY(double FGpsY) {
        this.FGpsY = FGpsY;
    }

    public int getFHasGps() {
        return FHasGps;
    }

    public void setFHasGps(int FHasGps) {
        this.FHasGps = FHasGps;
    }

    public String getFPhone() {
        return FPhone;
    }

    public void setFPhone(String FPhone) {
        this.FPhone = FPhone;
    }
}
