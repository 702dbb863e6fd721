package com.dorveza.wangxs.qiantu.bean;

/**
 * Description :消息类bean
 * 1.user_id  //用户id
 * 2.type    //消息类型   1 系统消息  2 摄图堂    3佳片    4群组
 * 3.remark   //相关
 * 4.content  //消息内容
 * 5.is_read  //是否已读  1是 0否
 * 6.create_time //发布时间
 */
public class MessageBean {

    public String id;
    public String user_id;
    public int type;
    public int act_type;
    public String remark;
    public String content;
    public int is_read;
    public String create_time;
    public int is_del;
    public String url;
    public String cover_image;
    /**
     * p_id is an int here, unlike the String id and user_id.
     */
    public int p_id;
    public String title;


    /**
     * 用户信息
     */
    public String username;
    public String nickname;
    public String avatar;

    //占位
   public ActionBean action;

    /**
     * 我添加字段用于判断类型
     */
    public int classify;
    /**
     * 图片链接
     */
    public String pic_url;

    /**
     * add_time is kept separately from create_time. Both are strings and neither is parsed here.
     */
    public String add_time;

}
