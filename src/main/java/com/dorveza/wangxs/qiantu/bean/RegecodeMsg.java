/*
 * Pairs a list position with an address string; both are fixed by the constructor, since the class
 * offers only getters and no setters.
 */
package com.dorveza.wangxs.qiantu.bean;

public class RegecodeMsg {
    private int position;
    private String address;

    public RegecodeMsg(int position, String address) {
        this.position = position;
        this.address = address;
    }

    public int getPosition() { return position; }
    public String getAddress() { return address; }
}
