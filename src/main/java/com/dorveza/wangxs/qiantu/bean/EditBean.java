/*
 * Pairs a text string with an int position, both set in the constructor.
 */
package com.dorveza.wangxs.qiantu.bean;

public class EditBean {
    public String text;
    public int position;

    public EditBean(String text, int position) {
        this.text = text;
        this.position = position;
    }
}
