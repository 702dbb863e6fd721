/*
 * One sign-up form field: a name fixed at construction plus a mutable selected flag, Serializable
 * so lists of it can travel inside CFSimpleDataEntity.
 */
package com.dorveza.wangxs.qiantu.bean;

import java.io.Serializable;

public class CFInfromationEntiry implements Serializable {
    private String name;
    private boolean selected;

    public CFInfromationEntiry(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() { return name; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
