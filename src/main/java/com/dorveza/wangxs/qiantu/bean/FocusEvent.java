/*
 * A field-less event object; only its type carries meaning to its receiver.
 */
package com.dorveza.wangxs.qiantu.bean;

/**
 * Description :  用户关注订阅
 */
public class FocusEvent {
    public FocusEvent() {

    }
}
