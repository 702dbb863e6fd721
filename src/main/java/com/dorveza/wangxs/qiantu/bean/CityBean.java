/*
 * City entry for an indexable list: getFieldIndexBy hands the library the name, which it sorts and
 * groups the cities by.
 */
package com.dorveza.wangxs.qiantu.bean;

import me.yokeyword.indexablerv.IndexableEntity;

public class CityBean implements IndexableEntity {
    private int id;
    private String name;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    @Override
    public String getFieldIndexBy() {
        return name;
    }
}
