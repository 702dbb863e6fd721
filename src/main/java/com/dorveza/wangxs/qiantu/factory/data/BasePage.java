/*
 * Paged list payload with a page total and counts; it does not extend Base.
 */
package com.dorveza.wangxs.qiantu.factory.data;

import java.util.List;

public class BasePage<T> {
    public List<T> data;
    public int totalPages;
    public int count;
    public int comm_num;
    public int system_count;

}
