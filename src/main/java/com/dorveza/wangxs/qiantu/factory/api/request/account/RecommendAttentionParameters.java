/*
 * Holds page number and limit for the recommended-follow list, both as strings that stay null
 * until set.
 */
package com.dorveza.wangxs.qiantu.factory.api.request.account;

/**
 * 推荐关注列表分页
 */
public class RecommendAttentionParameters {
    private String page;
    private String limit;

    public void setPage(String page) {
        this.page = page;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
