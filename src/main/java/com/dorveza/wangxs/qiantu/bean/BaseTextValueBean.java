/*
 * Key/value node whose Items list can hold nested nodes, forming a tree. The string constants
 * spell the field names CodeID, ParentID, Key and Value, and header holds an optional label set
 * after construction.
 */
package com.dorveza.wangxs.qiantu.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseTextValueBean implements Serializable {
    public static final String CODE_ID = "CodeID";
    public static final String PARENTID = "ParentID";
    public static final String KEY = "Key";
    public static final String VALUE = "Value";

    public String CodeID;
    public String ParentID;
    public String Key;
    public String Value;
    public String header;
    public ArrayList<BaseTextValueBean> Items;

    public BaseTextValueBean(String key, String value) {
        Key = key;
        Value = value;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }
}
