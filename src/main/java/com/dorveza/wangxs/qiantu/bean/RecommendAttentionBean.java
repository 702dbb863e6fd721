/*
 * Holds one recommended user to follow, read only through getters: id, nickname, avatar, fan count
 * and follow flag, while is_contract is a public field with no getter.
 */
package com.dorveza.wangxs.qiantu.bean;

public class RecommendAttentionBean {
    private int id;
    private String nickname;
    private String avatar;
    private int fensi_num;
    //1 已关注
    private int has_follow;
    //1 签约摄影师
    public int is_contract;

    public int getId() { return id; }
    public String getNickname() { return nickname; }
    public String getAvatar() { return avatar; }
    public int getFensi_num() { return fensi_num; }
    public int getHas_follow() { return has_follow; }
}
