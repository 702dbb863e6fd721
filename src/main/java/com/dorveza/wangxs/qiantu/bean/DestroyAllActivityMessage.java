/*
 * An empty message object that carries no fields; only its type has meaning.
 */
package com.dorveza.wangxs.qiantu.bean;

/***
 * 销毁activity
 */
public class DestroyAllActivityMessage {
    public DestroyAllActivityMessage() {
    }
}
