/*
 * Maps the reverse-geocoding answer. The status and info strings start empty, and the nested
 * Regeocode keeps only the formatted address text.
 */
package com.belralia.oms.bean;

/**
 * Answer of the map service's reverse geocoding: status "1" on success, info the reason
 * otherwise, regeocode the address found.
 */
public class GetAddressBean {
    private String status = "";
    private String info = "";
    /**
     * Unlike the two strings it has no default, so getRegeocode returns null until a value is set;
     * check it before reading the address.
     */
    private Regeocode regeocode;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Regeocode getRegeocode() {
        return regeocode;
    }

    public void setRegeocode(Regeocode regeocode) {
        this.regeocode = regeocode;
    }

    public static class Regeocode {
        private String formatted_address = "";

        public String getFormatted_address() {
            return formatted_address;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }
    }
}
