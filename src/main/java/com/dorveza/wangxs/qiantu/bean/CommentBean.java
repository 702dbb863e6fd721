package com.dorveza.wangxs.qiantu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description :评论bean类
 * 1.user_id
 * 2.content
 * 4.nickname
 * 5.avatar
 * 6.has_belong
 * 7.createtime
 * 8.has_praise
 *
 */
public class CommentBean implements Serializable{
    //用户id
    public  long user_id;
    //评论内容
    public  String content;
    //上级用户
    public  String parentname;
    //createtime
    public  String createtime;
    //评论数(子级)
    public  int child_count;
     // 是否属于自己(1是，0不是)
    public  int has_belong;
    //是否点赞（1是，0不是）
    public  int has_praise;
   //昵称
    public  String nickname;
   //用户头像
    public  String avatar;
    //楼主用户id
    public  long c_user_id;
    //评论id
    public  String id;

    public  int height;
    //父id
    public  String p_id;

    public  String top_p_id;

    //评论id（对情趣提问评论时候的id）
    public  String commend_id;
    //作品ID
    public  String t_id;

    public  int praise_num;

    /**
     * Replies nest as further CommentBean objects and are serialized together with this one. The
     * list stays null until it is assigned.
     */
    public  List<CommentBean> child;

    public CommentBean() {
    }

    /**
     * Sets only id. Every other field keeps its Java default until it is filled in.
     */
    public CommentBean(String id) {
        this.id = id;
    }
}
