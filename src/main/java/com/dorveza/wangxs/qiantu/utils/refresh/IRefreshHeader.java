package com.dorveza.wangxs.qiantu.utils.refresh;

/**
 * 下拉刷新头部需要实现的接口
 */
public interface IRefreshHeader {
    //回到初始状态
    void reset();

    //下拉中
    void pull();

    //刷新中
    void refreshing();

    //下拉位置变化
    void onPositionChange(float currentPosition, float lastPosition, float refreshPosition, boolean isTouching, State state);

    //刷新完成
    void complete();
}
