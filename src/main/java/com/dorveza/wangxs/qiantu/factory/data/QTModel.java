package com.dorveza.wangxs.qiantu.factory.data;

import com.dorveza.wangxs.qiantu.factory.api.result.RspModel;

/**
 * 传输的model
 * @param <T>
 */
public abstract class QTModel <T> extends RspModel implements DiffUiDataCallback.UiDataDiffer<T>{

}
