package com.belralia.oms.bean;

/**
 * Answer of the picture upload: error "0" on success, url the stored file's path on the server.
 */
public class ImageSuccessBean {
    private String error = "";
    private String message = "";
    private String url = "";

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "ImageSuccessBean{error='" + error + "', message='" + message + "', url='" + url + "'}";
    }
}
