/*
 * Common response fields; success is true only when code is exactly 200, so an unset code of 0
 * counts as failure.
 */
package com.dorveza.wangxs.qiantu.factory.api.result;

/**
 * 接口返回的公共部分
 */
public class RspModel {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean success() {
        return code == 200;
    }
}
