/*
 * Carries one int count as a public field set by the constructor.
 */
package com.dorveza.wangxs.qiantu.bean;

public class GetMyFindCountEvent {
    public int count;

    public GetMyFindCountEvent(int count) {
        this.count = count;
    }
}
