package com.dorveza.wangxs.qiantu.bean;

//目的地
public class DestinationBean{
    //地区
    public String area;
    //国家
    public String name;
}
