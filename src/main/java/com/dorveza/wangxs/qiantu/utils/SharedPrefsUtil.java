package com.dorveza.wangxs.qiantu.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Map;
import java.util.Set;

/**
 * Singleton wrapper around one SharedPreferences file.
 */
public class SharedPrefsUtil {

    private static SharedPrefsUtil prefsUtil;
    public SharedPreferences prefs;
    public Context context;
    /**
     * One editor is shared by every write method, so any pending edits go out with the next
     * commit.
     */
    public SharedPreferences.Editor editor;

    /**
     * Returns null until init has run. Each init call replaces the instance.
     */
    public synchronized static SharedPrefsUtil getInstance() {
        return prefsUtil;
    }

    public static void init(Context context, String name, int mode) {
        prefsUtil = new SharedPrefsUtil();
        prefsUtil.context = context;
        // name selects the preferences file, and mode is handed straight to getSharedPreferences.
        prefsUtil.prefs = prefsUtil.context.getSharedPreferences(name, mode);
        prefsUtil.editor = prefsUtil.prefs.edit();
    }

    private SharedPrefsUtil() {

    }

    /**
     * 获得   boolean类型 值
     *
     * @param key  键
     * @param dode 默认值
     */
    public boolean getBoolean(String key, boolean dode) {
        return prefs.getBoolean(key, dode);
    }

    /**
     * 获得   boolean类型 值，默认false
     *
     * @param key 键
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * 获得   String类型 值
     *
     * @param key  键
     * @param dode 默认值
     */
    public String getString(String key, String dode) {
        return prefs.getString(key, dode);
    }

    /**
     * 获得   String类型 值，默认 null
     *
     * @param key 键
     */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    /**
     * 获得   int类型 值
     *
     * @param key  键
     * @param dode 默认值
     */
    public int getInt(String key, int dode) {
        return prefs.getInt(key, dode);
    }

    /**
     * 获得   int类型 值，默认 0
     *
     * @param key 键
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    /**
     * 获得   float类型 值
     *
     * @param key  键
     * @param dode 默认值
     */
    public float getFloat(String key, float dode) {
        return prefs.getFloat(key, dode);
    }

    /**
     * 获得   float类型 值，默认 0.0f
     *
     * @param key 键
     */
    public float getFloat(String key) {
        return prefs.getFloat(key, 0.0f);
    }

    /**
     * 获得   long类型 值
     *
     * @param key  键
     * @param dode 默认值
     */
    public long getLong(String key, long dode) {
        return prefs.getLong(key, dode);
    }

    /**
     * 获得   long类型 值，默认 0
     *
     * @param key 键
     */
    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    /**
     * 支持版本3.0或更高版本
     * 获得   set<String>类型 值
     *
     * @param key  键
     * @param dode 默认值
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(String key, Set<String> dode) {
        // The returned set belongs to SharedPreferences and should not be modified by the caller.
        return prefs.getStringSet(key, dode);
    }

    /**
     * 支持版本3.0或更高版本
     * 获得   set<String>类型 值,默认 null
     *
     * @param key 键
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(String key) {
        return prefs.getStringSet(key, null);
    }

    /**
     * 获得   Map<String, ?>类型 值
     */
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    /**
     * 查询某个key是否存在
     */
    public boolean exists(String key) {
        return prefs.contains(key);
    }

    /**
     * 插入一条   String类型 值
     */
    public SharedPrefsUtil putString(String key, String string) {
        // commit writes to disk synchronously on the calling thread, so each put is persisted
        // before returning.
        editor.putString(key, string);
        editor.commit();
        return this;
    }

    /**
     * 插入一条   int类型 值
     */
    public SharedPrefsUtil putInt(String key, int in) {
        editor.putInt(key, in);
        editor.commit();
        return this;
    }

    /**
     * 插入一条   float类型 值
     */
    public SharedPrefsUtil putFloat(String key, float flo) {
        editor.putFloat(key, flo);
        editor.commit();
        return this;
    }

    /**
     * 插入一条   long类型 值
     */
    public SharedPrefsUtil putLong(String key, long lon) {
        editor.putLong(key, lon);
        editor.commit();
        return this;
    }

    /**
     * 插入一条   boolean类型 值
     */
    public SharedPrefsUtil putBoolean(String key, boolean dode) {
        editor.putBoolean(key, dode);
        editor.commit();
        return this;
    }

    /**
     * Writes any edits still pending on the shared editor.
     */
    public void commit() {
        editor.commit();
    }

    /**
     * 支持版本3.0或更高版本
     * 插入一条   set<String>类型 值
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SharedPrefsUtil putStringSet(String key, Set<String> nset) {
        editor.putStringSet(key, nset);
        editor.commit();
        return this;
    }

    /**
     * 存储对象
     */
    public <T> void putObject(String key, T user) {
        // The object is stored as a fastjson string, so getObject must be given a class that JSON
        // can be parsed into.
        String s = JSON.toJSONString(user);
        prefsUtil.editor.putString(key, s);
        prefsUtil.editor.commit();
    }

    /**
     * 取出对象
     */
    public <T> T getObject(String key, Class<T> type) {
        // The empty default means a missing key and a stored empty string both return null.
        String result = prefsUtil.prefs.getString(key, "");
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        // Parsing follows the class passed in, not the type that was originally stored.
        return JSON.parseObject(result, type);
    }


    /**
     * 删除某个key
     */
    public SharedPrefsUtil remove(String key) {
        editor.remove(key);
        editor.commit();
        return this;
    }

    /**
     * 删除全部key
     */
    public SharedPrefsUtil removeAll() {
        // clear removes every key in this preferences file only, not in other files.
        editor.clear();
        editor.commit();
        return this;
    }
}
