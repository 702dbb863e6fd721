/*
 * Collection record response whose Entity items are matched by id alone. isUiContentSame returns
 * the same result as isSame, so two entries with equal ids never count as changed on screen.
 */
package com.dorveza.wangxs.qiantu.factory.api.result.personalcenter;

import com.dorveza.wangxs.qiantu.factory.api.result.RspModel;
import com.dorveza.wangxs.qiantu.factory.data.QTModel;

/**
 * 收藏记录
 */
public class CollectionModel extends RspModel {

    public static class Entity extends QTModel<Entity> {
        private long id;

        @Override
        public boolean isSame(Entity old) {
            return old != null && id == old.id;
        }

        @Override
        public boolean isUiContentSame(Entity old) {
            return isSame(old);
        }
    }
}
