/*
 * Shared constants for paging, the details bottom bar's step distance and image upload settings.
 */
package com.dorveza.wangxs.qiantu.constants;

/**
 * 公共常量
 */
public class Constants {
    //调试用固定token，为空时使用登录得到的token
    public static final String Test_TOKEN = "";
    //列表每页条数
    public static final int PAGE_SIZE_MAX = 10;
    //详情底部栏每次移动的距离(px)
    public static final int DETAILS_MOVE_DISTANCE = 60;

    //阿里云oss
    public static final String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";
    public static final String AccessKeyId = "qiantu-local";
    public static final String AccessKeySecret = "qiantu-local";
    //上传图片的目录
    public static final String upImagePath = "images/";
}
