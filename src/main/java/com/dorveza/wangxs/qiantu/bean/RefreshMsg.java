/*
 * Holds one package-private msg field with no constructor or accessors, so only code in this
 * package can read or set it.
 */
package com.dorveza.wangxs.qiantu.bean;

public class RefreshMsg {
    String msg;
}
