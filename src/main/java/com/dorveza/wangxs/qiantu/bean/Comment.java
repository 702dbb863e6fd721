package com.dorveza.wangxs.qiantu.bean;

/**
 * Empty class with no fields or methods; instances carry no data.
 */
public class Comment {
}
