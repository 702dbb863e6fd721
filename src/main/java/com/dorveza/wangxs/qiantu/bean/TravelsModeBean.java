/*
 * Serializable holder of int cover and colorBg values, content text and an isSel flag.
 */
package com.dorveza.wangxs.qiantu.bean;

import java.io.Serializable;

/**
 * Description : 游记模板
 */
public class TravelsModeBean implements Serializable{
    public int cover;
    public int colorBg;
    //内容
    public String content;
    public boolean isSel;

}
