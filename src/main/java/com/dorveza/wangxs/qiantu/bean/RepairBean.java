package com.dorveza.wangxs.qiantu.bean;

import java.io.Serializable;

/**
 * key defaults to 0, the first value in the list above.
 */
public class RepairBean implements Serializable {
    //后台需要一个图片key 0精修  1人像 2天空
    public int key;

    //精修返回
    public  String url;
}
