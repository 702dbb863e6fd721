/*
 * Holds the user name, password and verification code for a password reset; each field stays null
 * until its setter is called.
 */
package com.dorveza.wangxs.qiantu.factory.api.request.account;

/**
 * 找回密码
 */
public class RetrievePwdParams {
    private String username;
    private String password;
    private String code;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
