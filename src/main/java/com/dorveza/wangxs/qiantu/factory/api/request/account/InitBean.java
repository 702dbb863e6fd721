/*
 * Public-field data holder. The constructor sets only device_token and device_type, leaving the
 * other fields, including the nested VersionBean, null until assigned.
 */
package com.dorveza.wangxs.qiantu.factory.api.request.account;

/**
 *
 *1、启动App 初始化服务
 */
public class InitBean {
    public String share_site;

    public int device_type;

    public String device_token;

    public String url;

    public String title;

    public String img_url;

    public String link_url;

    public VersionBean version;

    public InitBean(String device_token,int device_type){
        this.device_token = device_token;
        this.device_type = device_type;
    }
}
