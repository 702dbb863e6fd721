package com.dorveza.wangxs.qiantu.factory.api.result.index;

import com.dorveza.wangxs.qiantu.factory.api.result.RecordModel;

/**
 * 记录
 */
public class TravelRecordModel extends RecordModel {

    //和recordModel的业务的相同

}
