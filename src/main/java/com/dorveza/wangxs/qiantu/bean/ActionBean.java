/*
 * Plain pair of public strings, an action and an id.
 */
package com.dorveza.wangxs.qiantu.bean;

public class ActionBean {
    public String action;
    public String id;
}
