/*
 * Holds one account record: an int type, an amount and a time, with plain accessors; money is a
 * String, so arithmetic needs parsing first.
 */
package com.dorveza.wangxs.qiantu.bean;

public class AccountDetail {
    private int type;
    private String money;
    private String add_time;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getAdd_time() { return add_time; }
    public void setAdd_time(String add_time) { this.add_time = add_time; }
}
