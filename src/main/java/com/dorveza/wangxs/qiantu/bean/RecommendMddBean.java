/*
 * Carries the name and image string of one recommended entry, with plain getters and setters and
 * no other logic.
 */
package com.dorveza.wangxs.qiantu.bean;

public class RecommendMddBean {
    private String name;
    private String image;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
}
