/*
 * Response envelope whose payload is a list of T items.
 */
package com.dorveza.wangxs.qiantu.factory.data;

import java.util.List;

public class BaseList<T> extends Base {

    public List<T> data;
}
