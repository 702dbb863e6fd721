/*
 * Summarizes one record by id, title, add and update time strings, and a point count, through
 * getters and setters only.
 */
package com.dorveza.wangxs.qiantu.bean;

public class ZuJiBean {
    private int id;
    private String title;
    /**
     * Times are kept as raw strings, so any ordering by them compares text, not dates.
     */
    private String add_time;
    private String update_time;
    //点位个数
    private int count;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAdd_time() { return add_time; }
    public void setAdd_time(String add_time) { this.add_time = add_time; }
    public String getUpdate_time() { return update_time; }
    public void setUpdate_time(String update_time) { this.update_time = update_time; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
}
