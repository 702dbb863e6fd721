/*
 * Submission record response. Each Entity is matched by id, and isUiContentSame also compares
 * status, so a record whose status changed is the same item with different content.
 */
package com.dorveza.wangxs.qiantu.factory.api.result;

import com.dorveza.wangxs.qiantu.factory.data.QTModel;

/**
 * 投稿记录
 */
public class RecordModel extends RspModel {

    public static class Entity extends QTModel<Entity> {
        private long id;
        //1 游记 2 原图
        private int status;

        public int getStatus() {
            return status;
        }

        @Override
        public boolean isSame(Entity old) {
            return old != null && id == old.id;
        }

        @Override
        public boolean isUiContentSame(Entity old) {
            return isSame(old) && status == old.status;
        }
    }
}
