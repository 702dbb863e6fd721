/*
 * Collects the WeChat profile fields together with a user name and verification code for the
 * WeChat login and phone-binding requests. Every String field has a setter and no getter, so a
 * field that is never set stays null. Implementing Serializable lets a filled instance be put into
 * an Intent extra or a Bundle.
 */
package com.dorveza.wangxs.qiantu.factory.api.request.account;

import java.io.Serializable;

/**
 * 微信登录和绑定手机号，微信资料来自授权
 */
public class WechatRegisterParams implements Serializable {
    private String open_id;
    private String wx_unionid;
    private String nickname;
    private String avatar;
    private String sex;
    private String province;
    private String city;
    private String county;
    private String username;
    private String code;
    /**
     * register_type has no setter and is assigned directly; it is 0 if never set.
     */
    public int register_type;

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setWx_unionid(String wx_unionid) {
        this.wx_unionid = wx_unionid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
