/*
 * Mutable holder for two string fields, open_id and wx_unionid, each read and written through its
 * own getter and setter.
 */
package com.dorveza.wangxs.qiantu.factory.api.request.account;

/**
 * 第三方登录
 */
public class BindWechatBean {
    private String open_id;

    private String wx_unionid;

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getWx_unionid() {
        return wx_unionid;
    }

    public void setWx_unionid(String wx_unionid) {
        this.wx_unionid = wx_unionid;
    }
}
