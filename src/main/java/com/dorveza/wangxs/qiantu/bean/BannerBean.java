/*
 * Read-only banner entry, getters only, whose int type chooses activity or event per its field
 * comment.
 */
package com.dorveza.wangxs.qiantu.bean;

public class BannerBean {
    //0 活动 1 赛事
    private int type;
    private String common_id;
    private String img_url;

    public int getType() { return type; }
    public String getCommon_id() { return common_id; }
    public String getImg_url() { return img_url; }
}
