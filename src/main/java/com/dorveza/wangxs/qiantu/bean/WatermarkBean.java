/*
 * Serializable value object for one watermark, holding a position code, a type code and the text
 * to draw.
 */
package com.dorveza.wangxs.qiantu.bean;

import java.io.Serializable;

/**
 * 水印实体类
 */
public class WatermarkBean implements Serializable {
    public int seat;   //位置
    public int type;   //水印类型
    public String text;  //文字内容

    public WatermarkBean(int seat, int type, String text) {
        this.seat = seat;
        this.type = type;
        this.text = text;
    }
}
