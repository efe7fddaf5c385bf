/*
 * Collects provinces, each holding its cities and their districts, as a SAX parser reports the
 * tags. Start tags create the current province or city and append districts straight to the
 * current city. End tags attach the finished city to the current province and the province to the
 * result list, so a city or district outside its parent throws a NullPointerException. The list is
 * returned live and keeps growing if the handler is reused.
 */
package com.belralia.oms.utils;

import com.belralia.oms.bean.CityModel;
import com.belralia.oms.bean.DistrictModel;
import com.belralia.oms.bean.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX handler for the province/city/district file:
 * {@code <province name=".."><city name=".."><district name=".." zipcode=".."/></city></province>}.
 */
public class XmlParserHandler extends DefaultHandler {

    private final List<ProvinceModel> provinceList = new ArrayList<>();
    private ProvinceModel provinceModel;
    private CityModel cityModel;

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("province".equals(qName)) {
            provinceModel = new ProvinceModel();
            provinceModel.setName(attributes.getValue("name"));
            provinceModel.setCityList(new ArrayList<CityModel>());
        } else if ("city".equals(qName)) {
            cityModel = new CityModel();
            cityModel.setName(attributes.getValue("name"));
            cityModel.setDistrictList(new ArrayList<DistrictModel>());
        } else if ("district".equals(qName)) {
            // A missing attribute leaves the name or zipcode null.
            cityModel.getDistrictList().add(new DistrictModel(attributes.getValue("name"), attributes.getValue("zipcode")));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if ("city".equals(qName)) {
            provinceModel.getCityList().add(cityModel);
        } else if ("province".equals(qName)) {
            provinceList.add(provinceModel);
        }
    }
}
