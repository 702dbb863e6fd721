package com.dorveza.wangxs.qiantu.bean;

/**
 * Description :
 * id
 * ifFocus
 */
public class FocusBean {
    //关注的id
    public  String id;
    //mid用于查找
    public  String mid;
    //是否关注过
    public  boolean isFocus;

    public int fensi_num;

    public String nickname;

    //string 用户头像
    public String avatar;

    //  native  附近的人进入用户信息时候使用
    public  String image;

    //int 地址id
    public  String p_id;

    //   boolean  判断是否有数据
    public  boolean hasData;

    public  int is_contract;

    public  String idsStr;

    public int classify;//1正常关注/0频道关注
    public int has_follow;//非关注显示 1 已关注/0 未关注
    public FocusBean() {
    }

    /**
     * Leaves classify at 0, which the field comment marks as a channel follow. Use the
     * three-argument form for a normal follow.
     */
    public FocusBean(String id, boolean isFocus) {
        this.id = id;
        this.isFocus = isFocus;
    }

    public FocusBean(String id, boolean isFocus,int classify) {
        this.id = id;
        this.isFocus = isFocus;
        this.classify = classify;
    }
}
