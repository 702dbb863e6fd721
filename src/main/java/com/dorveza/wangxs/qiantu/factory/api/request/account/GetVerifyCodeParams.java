/*
 * Carries a user name and a type string for a verification-code request; neither value is checked,
 * and unset fields stay null.
 */
package com.dorveza.wangxs.qiantu.factory.api.request.account;

/**
 * 获取验证码，type 1 找回密码 2 注册
 */
public class GetVerifyCodeParams {
    private String username;
    private String type;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setType(String type) {
        this.type = type;
    }
}
