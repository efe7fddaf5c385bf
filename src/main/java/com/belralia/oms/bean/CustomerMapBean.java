package com.belralia.oms.bean;

import java.io.Serializable;

/**
 * Server answer of FiledAPI.getGps: {"success":1,"message":"","result":{"FX":..,"FY":..,"FAddress":..}}.
 * FX is the latitude and FY the longitude.
 */
public class CustomerMapBean extends IntAnswerBean<CustomerMapBean.Result> {

    public static class Result implements Serializable {
        private double FX;
        private double FY;
        private String FAddress = "";
        /**
         * Row of the form the address belongs to (not sent by the server).
         */
        private int position;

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

        public String getAddress() {
            return FAddress;
        }

        public void setAddress(String address) {
            this.FAddress = address;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
