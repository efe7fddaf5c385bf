/*
 * Holds one image entry through plain accessors: a flag that starts true, a url that starts null
 * and a noSeverUrl that starts as "".
 */
package com.belralia.oms.bean;

import java.io.Serializable;

public class CameraBean implements Serializable {
    private boolean isCamera = true;
    private String url;
    private String noSeverUrl = "";

    public String getNoSeverUrl() {
        return noSeverUrl;
    }

    public void setNoSeverUrl(String noSeverUrl) {
        this.noSeverUrl = noSeverUrl;
    }

    public boolean isCamera() {
        return isCamera;
    }

    public void setCamera(boolean camera) {
        isCamera = camera;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
