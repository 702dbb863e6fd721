/*
 * Contract for a source whose load registers a success callback and whose dispose releases it.
 */
package com.dorveza.wangxs.qiantu.factory.data;

/**
 * @Description: 数据库的数据源，这个接口需要做的是对缓存，或者实际进行的是对数据库、内存的一个获取和更新
 *              只有数据库的一个操作功能，其余的是即时数据的操作，依赖这个地方的数据库的更新
 */
public interface SingleDbDataSource<Data> extends DataSource{
    void dispose();
    void load(SucceedCallback<Data> callback);
}
