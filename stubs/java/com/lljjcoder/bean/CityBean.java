// Working replacement of CityPicker (com.lljjcoder) for this app.
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
