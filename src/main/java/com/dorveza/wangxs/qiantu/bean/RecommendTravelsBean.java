/*
 * Public-field holder for one listed item: ids, title, cover image and its size, counts, flags,
 * coordinates, author names and a classify code.
 */
package com.dorveza.wangxs.qiantu.bean;

/**
 * Description : 分类bean类
 */
public class RecommendTravelsBean {
    public String id;
    public String user_id;
    // "广州",//地址
    public String title;
    //封面图
    public String cover_image;
    /**
     * The cover size is held as ints and stays 0 when never assigned.
     */
    public int cover_width;
    public int cover_height;
    //行车时间
    public String interval_days;
    // "广州塔定位信息",//定位信息
    public String remark;
    //点赞数量
    public int praise_num;

    /**
     * Coordinates are kept as strings and must be parsed before any numeric use.
     */
    public String latitude;
    public String longitude;

    //是否有满意（1是，0不是）
    public int has_praise;
    // 是否有关注（1是，0不是）
    public int has_follow;
    //创建时间
    public String createtime;

    public String termini;

    public String username;
    public String nickname;

    public int is_recommend;
    //是否标记（1是，0不是）

    public String avatar;
    /***
     * 策划3  摄图4  游记5
     */
    public int classify;
}
