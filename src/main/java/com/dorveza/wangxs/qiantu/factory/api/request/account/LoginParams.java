/*
 * Holds the login user name, password and type as strings, each set through its setter.
 */
package com.dorveza.wangxs.qiantu.factory.api.request.account;

/**
 * 登录参数，type 1 密码登录，其他为验证码登录（password放验证码）
 */
public class LoginParams {
    private String username;
    private String password;
    private String type;
    /**
     * register_type is public with no setter, so callers assign it directly; left alone it is 0.
     */
    public int register_type;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(String type) {
        this.type = type;
    }
}
