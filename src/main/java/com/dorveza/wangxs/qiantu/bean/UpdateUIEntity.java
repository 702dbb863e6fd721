/*
 * Wraps a single message string, given through the constructor and kept in a public field.
 */
package com.dorveza.wangxs.qiantu.bean;

public class UpdateUIEntity {
    public String msg;

    public UpdateUIEntity(String msg) {
        this.msg = msg;
    }
}
