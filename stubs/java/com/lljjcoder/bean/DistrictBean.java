// Working replacement of CityPicker (com.lljjcoder) for this app.
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
