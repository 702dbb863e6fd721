/*
 * Enum constants that pick the list's load-more behaviour.
 */
package com.dorveza.wangxs.qiantu.utils.refresh;

/**
 * 加载更多模式：滑到底部自动加载 / 不加载
 */
public enum LoadModel {
    ADVANCE_MODEL, NONE
}
