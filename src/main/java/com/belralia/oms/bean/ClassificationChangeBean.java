package com.belralia.oms.bean;

/**
 * Sent after a customer or goods record was edited: the list position to refresh and the new
 * name, phone (customers) or model and price (goods).
 */
public class ClassificationChangeBean {
    private int position;
    private String name = "";
    private String phone = "";
    private String model = "";
    private String exchange = "";

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }
}
