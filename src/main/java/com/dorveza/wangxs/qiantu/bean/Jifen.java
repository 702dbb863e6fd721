/*
 * Pairs a point value with a time, both as Strings, so summing points needs each value parsed
 * first.
 */
package com.dorveza.wangxs.qiantu.bean;

public class Jifen {
    private String point;
    private String add_time;

    public String getPoint() { return point; }
    public void setPoint(String point) { this.point = point; }
    public String getAdd_time() { return add_time; }
    public void setAdd_time(String add_time) { this.add_time = add_time; }
}
