/*
 * Reads colours through the application context stored by AppUtils, so AppUtils.init must run
 * first. Deep-copies objects by writing them to a byte array and reading them back.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 资源读取与对象深拷贝
 */
public class ResourceUtil {

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(AppUtils.getAppContext(), id);
    }

    //序列化方式深拷贝，对象需实现Serializable
    @SuppressWarnings("unchecked")
    public static <T> T cloneCopy(T obj) {
        if (obj == null) return null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.close();
            // Every object reachable from obj must be serializable; any failure is rethrown as
            // IllegalStateException, and null returns null.
            return (T) new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray())).readObject();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }
}
