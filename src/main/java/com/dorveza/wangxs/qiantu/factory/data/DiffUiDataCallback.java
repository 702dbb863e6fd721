package com.dorveza.wangxs.qiantu.factory.data;

/**
 * 界面数据比较
 */
public class DiffUiDataCallback {

    /**
     * @param <T> 比较的数据类型
     */
    public interface UiDataDiffer<T> {
        // 是否是同一条数据
        boolean isSame(T old);

        // 界面显示的内容是否相同
        boolean isUiContentSame(T old);
    }
}
