/*
 * Single-object counterpart of the list repository: load stores a callback and registers with
 * DataHelper for the data class. Each save event keeps only its first item and pushes it to the
 * callback, while delete events are ignored. dispose unregisters but keeps the last item held.
 */
package com.dorveza.wangxs.qiantu.factory.data;

import com.dorveza.wangxs.qiantu.factory.data.helper.DataHelper;

/**
 * 用于Infor这样的仓库进行数据的加载
 * @param <Data>
 */
public class SingleDataRepository<Data extends QTModel> implements SingleDbDataSource<Data>, DataHelper.ChangedListener<Data>{

    //这个仓库的推广只是用用在对于单个数据对于某个业务的需要的
    protected  Data data = null;
    private DataSource.SucceedCallback<Data> callback;
    //数据，但是需要重写重写相关接口
    private Class<Data> dataClass;

    public SingleDataRepository(Class<Data> dataClass){
        this.dataClass = dataClass;
    }
    @Override
    public void dispose() {
        this.callback = null;
        DataHelper.removeChangedListener(dataClass,this);
    }

    @Override
    public void load(SucceedCallback<Data> callback) {
        this.callback = callback;
        DataHelper.addChangedListener(dataClass,this);
    }

    @Override
    public void onDataSave(Data... list) {
        // 判断样式对不对 这个仓库的缓存数据发生了变化
        if (list!=null&&list.length>0) {
            // Later elements in the same save call are discarded, and a null or empty call changes
            // nothing.
            data = list[0];
            notifyChanged();
        }

    }

    @Override
    public void onDataDelete(Data... list) {
    }


    private void notifyChanged(){
        if (callback != null) {
            callback.onDataLoaded(data);
        }
    }
}
