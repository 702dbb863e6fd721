/*
 * Extends BaseRepository for collection entities. load passes straight to the base class, and
 * isRequired always returns true, so this test never excludes any entity.
 */
package com.dorveza.wangxs.qiantu.factory.data.record;

import com.dorveza.wangxs.qiantu.factory.api.result.personalcenter.CollectionModel;
import com.dorveza.wangxs.qiantu.factory.data.BaseRepository;
import com.dorveza.wangxs.qiantu.factory.data.DataSource;

import java.util.List;

public class CollectionRepository extends BaseRepository<CollectionModel.Entity> {
    public CollectionRepository(Class<CollectionModel.Entity> clz) {
        super(clz);
    }

    @Override
    public void load(DataSource.SucceedCallback<List<CollectionModel.Entity>> callback) {
        super.load(callback);
    }


    @Override
    protected boolean isRequired(CollectionModel.Entity data) {
        return true;
    }
}
