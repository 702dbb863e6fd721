/*
 * Pairs an id with an mid string, set through the two-argument constructor or assigned directly.
 */
package com.dorveza.wangxs.qiantu.bean;

public class PraiseBean {
    public String id;
    public String mid;

    public PraiseBean() {
    }

    public PraiseBean(String id, String mid) {
        this.id = id;
        this.mid = mid;
    }
}
