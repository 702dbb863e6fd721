/*
 * Click payload of a target id, the caller's own id and a count; each constructor fills the
 * leading fields and leaves the others null or zero.
 */
package com.dorveza.wangxs.qiantu.bean;

public class CommClickBean {
    public String id;
    public String idSelf;//自己的id
    public int num;

    public CommClickBean() {

    }

    public CommClickBean(String id, String idSelf, int num) {
        this.id = id;
        this.idSelf = idSelf;
        this.num = num;
    }

    public CommClickBean(String id) {
        this.id = id;
    }

    public CommClickBean(String id, String idSelf) {
        this.id = id;
        this.idSelf = idSelf;
    }
}
