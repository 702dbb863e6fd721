/*
 * List-backed data source contract that adds clear and types load's callback to receive the whole
 * list.
 */
package com.dorveza.wangxs.qiantu.factory.data;

import java.util.List;

/**
 * @Description: 数据库的数据源，这个接口需要做的是对缓存，或者实际进行的是对数据库、内存的一个获取和更新。
 * 有可能来源于网络
 */
public interface DbDataSource<Data> extends SingleDbDataSource<List<Data>>{

    void clear();
    void load(DataSource.SucceedCallback<List<Data>> callback);
    void dispose();
}
