package com.dorveza.wangxs.qiantu.factory.api.request;

/**
 * 分页请求参数
 */
public class PageRequestParam {
}
