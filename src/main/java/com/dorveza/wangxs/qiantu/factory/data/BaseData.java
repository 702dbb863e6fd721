/*
 * Response envelope whose payload is a single object of type T.
 */
package com.dorveza.wangxs.qiantu.factory.data;

public class BaseData<T> extends Base {
    public T data;
}
