/*
 * Wraps a list of PhotoGraphyBean that the constructor sets. getMsg returns that list and setMsg
 * replaces it, keeping each reference without copying.
 */
package com.dorveza.wangxs.qiantu.bean;

import java.util.List;

public class UpdateFindList {
    private List<PhotoGraphyBean> mList;

    public UpdateFindList(List<PhotoGraphyBean> mList) {
        this.mList = mList;
    }

    public List<PhotoGraphyBean> getMsg() {
        return mList;
    }

    public void setMsg(List<PhotoGraphyBean> msg) {
        this.mList = msg;
    }
}
