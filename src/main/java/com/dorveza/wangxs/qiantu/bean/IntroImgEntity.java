/*
 * Holds one image URL with a getter only, the same {"url": ...} shape that
 * CFSimpleDataEntity.getListString emits.
 */
package com.dorveza.wangxs.qiantu.bean;

public class IntroImgEntity {
    private String url;

    public String getUrl() { return url; }
}
