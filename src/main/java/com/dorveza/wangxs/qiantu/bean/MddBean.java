/*
 * Holds an id and an image through accessors, plus two public fields, name and mddname, that are
 * read and written directly.
 */
package com.dorveza.wangxs.qiantu.bean;

public class MddBean {
    private String id;
    private String image;
    public String name;
    public String mddname;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
}
