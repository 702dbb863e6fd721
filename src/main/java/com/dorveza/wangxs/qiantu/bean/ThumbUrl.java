/*
 * Wraps a single thumb_url string behind a getter and setter; it stays null until set.
 */
package com.dorveza.wangxs.qiantu.bean;

/**
 * Description :背景图
 */
public class ThumbUrl {
    private String thumb_url;

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }
}
