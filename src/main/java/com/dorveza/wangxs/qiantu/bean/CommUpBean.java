/*
 * Mutable payload keyed by id. Constructors set id and optionally status and user_id, while
 * content, url, type, contact and the other ids are assigned through public fields.
 */
package com.dorveza.wangxs.qiantu.bean;

public class CommUpBean {
    public String id;
    public String user_id;
    public int status;

    public CommUpBean(String id, int status, String user_id) {
        this.id = id;
        this.status = status;
        this.user_id = user_id;
    }

    public CommUpBean() {

    }
    public CommUpBean(String id, int status) {
        this.id = id;
        this.status = status;
    }

    public String content;
    public String m_id;
    public String url;
    public String b_u_id;
    public String p_id;
    public int type;
    public String b_id;

    public CommUpBean(String id) {
        this.id = id;
    }

    public String contact;
}
