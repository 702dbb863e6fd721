/*
 * Coupon record with two time strings and an int overdue flag; per its field comment, 0 marks a
 * coupon that has not yet expired.
 */
package com.dorveza.wangxs.qiantu.bean;

public class CouponBean {
    private String add_time;
    private String dealtime;
    //0 未过期
    private int overdue;

    public String getAdd_time() { return add_time; }
    public void setAdd_time(String add_time) { this.add_time = add_time; }
    public String getDealtime() { return dealtime; }
    public void setDealtime(String dealtime) { this.dealtime = dealtime; }
    public int getOverdue() { return overdue; }
    public void setOverdue(int overdue) { this.overdue = overdue; }
}
