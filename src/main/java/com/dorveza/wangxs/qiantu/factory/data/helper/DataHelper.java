/*
 * Keeps a process-wide registry of listeners keyed by model class, and passes save and delete
 * notifications on to them. Every static method works through the single instance built in the
 * static initializer. Nothing is stored or removed here: save and delete only notify. A class must
 * get a listener through addChangedListener before its notifications reach anyone, because classes
 * with no registered set are skipped without a trace.
 */
package com.dorveza.wangxs.qiantu.factory.data.helper;

import com.dorveza.wangxs.qiantu.factory.data.QTModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 数据变化帮助类
 */
public class DataHelper {
    private final static DataHelper instance;
    /**
     * Each class maps to a HashSet, so adding the same listener twice registers it only once. The
     * set is created on the first add and stays in the map, possibly empty, after the last
     * listener is removed.
     */
    private final Map<Class<?>, Set<ChangedListener>> changedListeners;

    static {
        instance = new DataHelper();
    }

    public DataHelper() {
        changedListeners = new HashMap<>();
    }

    /**
     * A null or empty array returns before any lookup, so listeners never get an empty
     * notification.
     */
    public static <Model extends QTModel> void save(Class<Model> modelClazz, Model... models) {
        if(models == null || models.length==0){
            //不需要
            return;
        }
        instance.notifySave(modelClazz,models);
    }

    public static <Model extends QTModel> void delete(Class<Model> modelClazz,Model... models) {
        if(models == null || models.length==0){
            //不需要
            return;
        }
        instance.notifyDelete(modelClazz,models);

    }


    private <Model extends QTModel> void notifyDelete(Class<Model> modelClazz,Model... models){
        final Set<ChangedListener> changedListeners = getListener(modelClazz);
        if(changedListeners == null){
            return;
        }
        // Listeners are called in HashSet iteration order, which is not the order they were
        // registered in.
        for (ChangedListener changedListener : changedListeners) {
            changedListener.onDataDelete(models);
        }
    }

    private <Model extends QTModel> void notifySave(Class<Model> modelClazz, Model... models) {
        final Set<ChangedListener> changedListeners = getListener(modelClazz);
        if(changedListeners == null){
            return;
        }
        for (ChangedListener changedListener : changedListeners) {
            changedListener.onDataSave(models);
        }
    }

    public static <Model extends QTModel> void addChangedListener(Class<Model> modelClazz, ChangedListener<Model> changedListener) {
        Set<ChangedListener> changedListeners = getListener(modelClazz);
        if(changedListeners == null){
            changedListeners = new HashSet<>();
            instance.changedListeners.put(modelClazz,changedListeners);
        }
        changedListeners.add(changedListener);
    }

    public static <Model extends QTModel> void removeChangedListener(Class<Model> modelClazz,ChangedListener<Model> changedListener){
        Set<ChangedListener> changedListeners = getListener(modelClazz);
        if(changedListeners == null){
            return;
        }

        changedListeners.remove(changedListener);
    }

    /**
     * Returns null rather than an empty set for a class that was never registered, and every
     * caller checks for that. The lookup uses the exact Class object, so listeners registered for
     * a superclass are not told about changes to its subclasses.
     */
    public static <Model extends QTModel> Set<ChangedListener> getListener(Class<Model> modelClazz){
        return instance.changedListeners.containsKey(modelClazz)? instance.changedListeners.get(modelClazz):null;
    }


    /**
     * 监听器
     * @param <Data>
     */
    public interface ChangedListener<Data extends QTModel> {
        void onDataSave(Data... datas);
        void onDataDelete(Data... datas);
    }

}
