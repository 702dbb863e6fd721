/*
 * Wraps a list of UserInfoBean, set once in the constructor and exposed by a getter with no
 * setter.
 */
package com.dorveza.wangxs.qiantu.bean;

import java.util.List;

public class FindPhotographerMsgEntity {

    private List<UserInfoBean> list;

    public List<UserInfoBean> getList() {
        return list;
    }

    public FindPhotographerMsgEntity(List<UserInfoBean> list) {
        this.list = list;
    }
}
