/*
 * Plain holder with getters and setters for an m_id, an mname, an end_time, zbdw, a cover string
 * and an is_jg int. No method does more than read or assign its own field.
 */
package com.dorveza.wangxs.qiantu.bean;

public class GameBean {

    private int m_id;
    private String mname;
    /**
     * Kept as a long rather than an int, so values above 2^31-1 fit without overflow.
     */
    private long end_time;
    private String zbdw;
    private String cover;
    private int is_jg;

    public int getM_id() {
        return m_id;
    }

    public void setM_id(int m_id) {
        this.m_id = m_id;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getZbdw() {
        return zbdw;
    }

    public void setZbdw(String zbdw) {
        this.zbdw = zbdw;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getIs_jg() {
        return is_jg;
    }

    public void setIs_jg(int is_jg) {
        this.is_jg = is_jg;
    }
}
