/*
 * Pull-to-refresh header states, passed to IRefreshHeader.onPositionChange along with the drag
 * positions.
 */
package com.dorveza.wangxs.qiantu.utils.refresh;

/**
 * 下拉刷新状态
 */
public enum State {
    RESET, PULL, REFRESHING, COMPLETE
}
