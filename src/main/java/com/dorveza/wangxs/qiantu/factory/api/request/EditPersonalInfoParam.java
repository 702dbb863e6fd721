/*
 * Holds the values for a personal-info edit: six String fields with setters only, so any field the
 * caller does not set stays null.
 */
package com.dorveza.wangxs.qiantu.factory.api.request;

/**
 * 修改个人资料，只带被修改的一项
 */
public class EditPersonalInfoParam {
    private String address;
    private String avatar;
    private String birthday;
    private String introduce;
    private String nickname;
    /**
     * sex is a String like the other fields, and no value is checked here.
     */
    private String sex;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
