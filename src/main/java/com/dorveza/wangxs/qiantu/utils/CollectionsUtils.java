/*
 * Treats a null collection the same as an empty one.
 */
package com.dorveza.wangxs.qiantu.utils;

import java.util.Collection;

public class CollectionsUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
