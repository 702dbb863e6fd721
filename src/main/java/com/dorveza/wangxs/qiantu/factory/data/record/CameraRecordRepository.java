/*
 * Extends BaseRepository for RecordModel entities and adds only the isRequired test, which accepts
 * an entity when its status is 2. load passes straight through to the base class without change.
 */
package com.dorveza.wangxs.qiantu.factory.data.record;

import com.dorveza.wangxs.qiantu.factory.api.result.RecordModel;
import com.dorveza.wangxs.qiantu.factory.data.BaseRepository;
import com.dorveza.wangxs.qiantu.factory.data.DataSource;

import java.util.List;

public class CameraRecordRepository extends BaseRepository<RecordModel.Entity> {
    public CameraRecordRepository(Class<RecordModel.Entity> clz) {
        super(clz);
    }

    @Override
    public void load(DataSource.SucceedCallback<List<RecordModel.Entity>> callback) {
        super.load(callback);
    }

    @Override
    protected boolean isRequired(RecordModel.Entity data) {
        return  data.getStatus()==2;
    }
}
