/*
 * Plain data holder for one user's profile, follow and fan counts and account flags, serializable
 * so it can travel between components; three getters turn the raw counts into display strings
 * through CalcUtils.getW.
 */
package com.dorveza.wangxs.qiantu.bean;

import com.dorveza.wangxs.qiantu.utils.CalcUtils;

import java.io.Serializable;

public class UserBean implements Serializable {

    public String id;
    public String mobile;//手机号
    public String avatar;//头像
    public String nickname;//昵称
    public String birthday;//出生日期
    public String address;//常驻地
    public String introduce;//个性签名
    public String background_image;//背景图
    public String realname;//真实姓名
    public String email;//邮箱
    public int is_black;//是否是黑名单
    public String username;
    public int follow_num; //关注数
    public int fensi_num;//粉丝数
    public int praise_num;
    public int shootCount; //出品数
    public String createtime;
    public int isfollow;
    public String b_id;
    public String m_id;
    public int wx_bind;
    public int is_pwd;
    public int is_contract;

    public int sex;
    public int travelsCount;  //行程数量
    public int gender;
    public int has_follow;

    /**
     * The fan, follow and praise getters only format; they pass the stored int unchanged to
     * CalcUtils.getW and leave the field itself as it is.
     */
    public String getFensiNum() {
        return CalcUtils.getW(fensi_num);
    }

    public String getFollowNum() {
        return CalcUtils.getW(follow_num);
    }

    public String getPraiseNum() {
        return CalcUtils.getW(praise_num);
    }

}
