/*
 * Holds the user name, password and verification code for a phone sign-up, each set through a
 * setter.
 */
package com.dorveza.wangxs.qiantu.factory.api.request.account;

/**
 * 手机号注册
 */
public class PhoneRegisterParams {
    private String username;
    private String password;
    private String code;
    /**
     * Public with no setter, so it is 0 unless assigned directly.
     */
    public int register_type;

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
