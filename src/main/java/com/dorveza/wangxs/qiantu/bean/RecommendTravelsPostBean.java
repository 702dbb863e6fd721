/*
 * Collects paging, location and filter values for a list request in one object, with setters for
 * the private paging and location fields and direct assignment for the public ones.
 */
package com.dorveza.wangxs.qiantu.bean;

/**
 * 列表请求的公共参数，分页和查询条件，未赋值的不发送
 */
public class RecommendTravelsPostBean {
    private int page;
    private int limit;
    /**
     * Latitude and longitude are boxed Double, so they stay null until a setter runs; the setters
     * take a primitive double, which autoboxes on assignment, so only a call can make them
     * non-null.
     */
    private Double latitude;
    private Double longitude;
    public String id;
    public String user_id;
    public String type_id;
    public String key;
    public String search;
    public String destination;
    public String city_id;
    public String date;
    public int type;
    public int classify;
    public int del;
    //推荐列表刷新次数
    public int frequency;

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
