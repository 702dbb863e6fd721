/*
 * Holds the placeholder text shown when an image list is empty.
 */
package com.dorveza.wangxs.qiantu.constants;

/**
 * 空白页提示文字
 */
public class Blacks {
    public static final String blank_images = "还没有图片哦~";
}
