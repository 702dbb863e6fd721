/*
 * Groups a title with a list of ZujiPointBean entries; detail stays null until set, so callers
 * must check it before iterating.
 */
package com.dorveza.wangxs.qiantu.bean;

import java.util.List;

public class ZujiDetailBean {
    private String title;
    private List<ZujiPointBean> detail;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public List<ZujiPointBean> getDetail() { return detail; }
    public void setDetail(List<ZujiPointBean> detail) { this.detail = detail; }
}
