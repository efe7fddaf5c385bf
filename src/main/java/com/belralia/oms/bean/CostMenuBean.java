/*
 * Groups a start date, an end date, a string called beans and a list of SearchBean.AddTermBean
 * into one object built in a single constructor call. Every value is stored as given, and setters
 * can replace each one later.
 */
package com.belralia.oms.bean;

import java.util.List;

public class CostMenuBean {
    private String startDate;
    private String endDate;
    private String beans;
    private List<SearchBean.AddTermBean> addTermBeans;

    public CostMenuBean(String startDate, String endDate, String beans,List<SearchBean.AddTermBean> addTermBeans) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.beans = beans;
        // The list reference is kept, not copied, so later changes to the caller's list show
        // through getAddTermBeans.
        this.addTermBeans=addTermBeans;
    }

    public List<SearchBean.AddTermBean> getAddTermBeans() {
        return addTermBeans;
    }

    public void setAddTermBeans(List<SearchBean.AddTermBean> addTermBeans) {
        this.addTermBeans = addTermBeans;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBeans() {
        return beans;
    }

    public void setBeans(String beans) {
        this.beans = beans;
    }
}
