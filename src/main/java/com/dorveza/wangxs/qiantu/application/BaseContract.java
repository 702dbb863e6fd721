/*
 * Empty marker types pairing views with presenters; presenters are parameterised by view type.
 */
package com.dorveza.wangxs.qiantu.application;

public interface BaseContract {
    /**
     * 视图层的基类
     */
    interface BaseView {
    }


    /**
     * 逻辑操作层的基类
     */
    interface BasePresenter<T> {

    }

}
