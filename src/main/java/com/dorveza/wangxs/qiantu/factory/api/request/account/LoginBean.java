/*
 * Public-field holder for a token string and an is_new integer.
 */
package com.dorveza.wangxs.qiantu.factory.api.request.account;

/**
 * 登录信息
 */
public class LoginBean {
    public String token;

    public int is_new;
}
