/*
 * Common response wrapper: an int code, a message, and data left as raw JSON text.
 */
package com.dorveza.wangxs.qiantu.bean;

public class BaseResultBean {
    private int code;
    //data按原样保留为json文本
    public String data;
    public String msg;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
}
