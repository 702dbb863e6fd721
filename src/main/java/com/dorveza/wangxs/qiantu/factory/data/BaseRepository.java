/*
 * Keeps an in-memory list of models of one class in step with change events from DataHelper. load
 * stores the callback and registers the repository as a listener; saves and deletes then edit the
 * list and push the whole list to the callback once per batch. dispose drops the callback, empties
 * the list and unregisters. Subclasses decide through isRequired which saved items belong in the
 * list.
 */
package com.dorveza.wangxs.qiantu.factory.data;

import com.dorveza.wangxs.qiantu.factory.data.helper.DataHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * @Description: 基本仓库
 *  由于Data**仓库不会只有这一个地方来实现，总有人在外面继承这个类，所以这个类的操作级别在与子类中保持统一，所以使用protected
 *  所有的model的操作都是在这里统一处理的
 * @Param: 每个仓库中都是使用List来作为数据的载体，（单表|多表作为1：n的关系 ）
 *          想要的效果是：
 *          1.实现类继承这个类，使用数据
 *          2.获取数据，希望这个类并不会进行任何更新类的操作，那就需要在外面完成，怎么获取和获取到后的操作是这里工作
 */
public abstract class BaseRepository<Data extends QTModel<Data>> implements DbDataSource<Data>,DataHelper.ChangedListener<Data> {

    //回调
    private DataSource.SucceedCallback<List<Data>> callback;

    /**
     * This same list object is passed to onDataLoaded every time, so receivers see later edits
     * unless they copy it.
     */
    protected final List<Data> dataList = new LinkedList<>();
    private Class<Data> dataClass;
    public BaseRepository(Class<Data> clazz){
        dataClass = clazz;
    }

    @Override
    public void load(DataSource.SucceedCallback<List<Data>> callback) {
        this.callback = callback;
        DataHelper.addChangedListener(dataClass,this);

    }

    /**
     * 不经常使用，清空后，实现一刷新，可以在外面赋值
     */
    @Override
    public void clear() {
        // Empties the list without notifying the callback; the next accepted save triggers the
        // refresh.
        dataList.clear();
    }

    @Override
    public void dispose() {
        this.callback = null;
        dataList.clear();
        DataHelper.removeChangedListener(dataClass,this);
    }


    @Override
    public void onDataSave(Data... dataSources) {
        // Items rejected by isRequired are skipped, and if none pass no callback fires. Example:
        // with the list [A, B], saving B2 where B.isSame(B2) is true replaces index 1 to give [A,
        // B2] and fires once.
        boolean isChanged = false;
        for (Data data : dataSources) {
            if (isRequired(data)) {
                isChanged = true;
                insertOrUpdate(data);
            }
        }
        if (isChanged) {//true
            notifyChanged();
        }
    }

    @Override
    public void onDataDelete(Data... dataSources) {
        boolean isChanged = false;
        // Removal goes through List.remove, which matches by equals rather than isSame, and
        // isRequired is not consulted.
        for (Data dataSource : dataSources) {
            //移除成功
            if (dataList.remove(dataSource)) {
                isChanged = true;
            }
        }
        if (isChanged) {//true
            notifyChanged();
        }
    }

    /**
     * 添加或者更新一个数据
     *
     * @param data
     */
    private void insertOrUpdate(Data data) {
        int index = indexOf(data);
        if (index >= 0) {
            replace(data, index);
        } else {
            insert(data);
        }
    }

    /**
     * 通过角标及进行数据的更新
     *
     * @param data
     * @param index
     */
    private void replace(Data data, int index) {
        // Removing and then re-adding at the same index keeps the item's position in the list.
        dataList.remove(index);
        dataList.add(index, data);
    }

    /**
     * 判断某一个条件，（持久化实体表中某一个字段）筛选
     * filter findOne
     *
     * @param data
     * @return
     */
    private int indexOf(Data data) {
        int index = -1;
        for (Data card : dataList) {
            ++index;
            // The existing item's isSame is called with the incoming one; the first match wins,
            // and a result of -1 means the item is appended at the end.
            if (card.isSame(data)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * 加入到集合中
     *
     * @param data
     */
    private void insert(Data data) {

        dataList.add(data);

    }

    /**
     * 数据发生改变，刷新状态
     */
    private void notifyChanged() {
        if (callback!=null) {
            callback.onDataLoaded(dataList);
        }
    }

    /**
     *  数据是否需要被重新加载
     *  比如：当前对方的id是否是自己关注的人
     *  不能处理自己的基本业务时，子类必须处理这个函数，否则会出现问题
     * @param data 传递进来的数据更新，有可能是自己关注的用户
     * @return 如果True，就进行数据的加载
     */
    protected abstract boolean isRequired(Data data);
}
