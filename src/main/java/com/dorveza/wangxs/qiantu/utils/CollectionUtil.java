/*
 * Converts Lists and Sets into typed arrays and arrays into a HashSet or an ArrayList. Every
 * method returns null, not an empty result, when its input is null or empty.
 */
package com.dorveza.wangxs.qiantu.utils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 提供集合、数组的转化功能
 */
public class CollectionUtil {
    /**
     * list to array
     *
     * @param list
     * @param <T>
     * @return
     */
    public static <T> T[] toArray(List<T> list, Class<T> cls) {
        if (list == null || list.size() == 0)
            return null;
        int size = list.size();
        T[] arr = null;
        try {
            // Array.newInstance builds an array of the runtime class cls at the exact size, so
            // toArray fills it in place; if that fails, for example with an element that is not a
            // cls, the trace is printed and null is returned.
            arr = list.toArray((T[]) Array.newInstance(cls, size));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr;
    }

    /**
     * set to array
     * @param set
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> T[] toArray(Set<T> set, Class<T> cls) {
        if (set == null || set.size() == 0)
            return null;
        int size = set.size();
        T[] arr = null;
        try {
            // Elements come out in the set's iteration order.
            arr = set.toArray((T[]) Array.newInstance(cls, size));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr;
    }

    /**
     * array to set
     *
     * @param arr
     * @param <T>
     * @return
     */
    public static <T> HashSet<T> toHashSet(T[] arr) {
        if (arr == null || arr.length == 0)
            return null;
        // Duplicate elements in arr collapse to one entry.
        HashSet<T> set = new HashSet<>();
        Collections.addAll(set, arr);
        return set;
    }

    public static <T> ArrayList<T> toArrayList(T[] arr) {
        if (arr == null || arr.length == 0)
            return null;
        // Keeps the array's order and its duplicates.
        ArrayList<T> list = new ArrayList<>();
        Collections.addAll(list, arr);
        return list;
    }
}
