package com.dorveza.wangxs.qiantu.factory.api.result.index;

import com.dorveza.wangxs.qiantu.factory.api.result.RecordModel;

/**
 * 原图 记录
 */
public class CameraRecordModel extends RecordModel {
    //和recordModel的业务的相同
}
