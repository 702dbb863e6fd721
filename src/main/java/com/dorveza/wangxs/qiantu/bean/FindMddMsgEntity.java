/*
 * Wraps a list of MddBean items. The no-argument constructor leaves the list null until setList is
 * called.
 */
package com.dorveza.wangxs.qiantu.bean;

import java.util.List;

public class FindMddMsgEntity {

    private List<MddBean> list;

    public List<MddBean> getList() {
        return list;
    }

    public void setList(List<MddBean> list) {
        this.list = list;
    }

    public FindMddMsgEntity(List<MddBean> list) {
        this.list = list;
    }

    public FindMddMsgEntity(){
    }
}
