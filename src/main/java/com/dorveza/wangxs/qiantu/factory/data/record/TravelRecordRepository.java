/*
 * Extends BaseRepository for the same RecordModel entity type as the camera repository, but its
 * isRequired accepts only entities whose status is 1. load passes straight through to the base
 * class.
 */
package com.dorveza.wangxs.qiantu.factory.data.record;

import com.dorveza.wangxs.qiantu.factory.api.result.RecordModel;
import com.dorveza.wangxs.qiantu.factory.data.BaseRepository;
import com.dorveza.wangxs.qiantu.factory.data.DataSource;

import java.util.List;

public class TravelRecordRepository extends BaseRepository<RecordModel.Entity> {
    public TravelRecordRepository(Class<RecordModel.Entity> clz) {
        super(clz);
    }

    @Override
    public void load(DataSource.SucceedCallback<List<RecordModel.Entity>> callback) {
        super.load(callback);
    }



    @Override
    protected boolean isRequired(RecordModel.Entity data) {
        return  data.getStatus()==1;
    }
}
