/*
 * Serializable container for two lists of CommWorksBean, photo_list and travel_list.
 */
package com.dorveza.wangxs.qiantu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description :最新主页bean
 */
public class MainNewestBean implements Serializable{
    public List<CommWorksBean> photo_list;
    public List<CommWorksBean> travel_list;

}
