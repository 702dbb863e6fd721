package com.dorveza.wangxs.qiantu.bean;

/**
 * Coordinates are kept as strings and need parsing before any numeric use.
 */
public class NearbyImage{
    //m_id
    public String mid;
    //图片描述
    public String text;
    //地址
    public String address;
    //经度
    public String longitude;
    //纬度
    public String latitude;
    //url
    public String image;
}
