/*
 * Describes one type entry: type_id and type_name are private with accessors, while img_url and
 * type are public fields that callers read and set directly.
 */
package com.dorveza.wangxs.qiantu.bean;

public class TypeBean {
    private String type_id;
    private String type_name;
    public String img_url;
    //选择来源：0 发布 1 影像 2 关注
    public int type;

    public String getType_id() { return type_id; }
    public void setType_id(String type_id) { this.type_id = type_id; }
    public String getType_name() { return type_name; }
    public void setType_name(String type_name) { this.type_name = type_name; }
}
