/*
 * Stores one user profile: an int uid, nickname, email, address, mobile, real name, introduction,
 * an int m_id, a wx_bind string, an avatar image and a username, each with a getter and setter.
 * Nothing here validates input. String fields stay null until set, and the ints default to 0.
 */
package com.dorveza.wangxs.qiantu.bean;

public class LoginUserInfoEntity {
    /**
     * An unset uid reads as 0, which cannot be told apart from a real uid of 0.
     */
    private int uid;
    private String nikename;
    private String email;
    private String address;
    private String mobile;
    private String realname;
    private String introduce;
    private int m_id;
    /**
     * A String rather than a boolean or int, so any check on it must compare text.
     */
    private String wx_bind;
    private String image;
    private String username;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getNikename() { return nikename; }
    public void setNikename(String nikename) { this.nikename = nikename; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getRealname() { return realname; }
    public void setRealname(String realname) { this.realname = realname; }
    public String getIntroduce() { return introduce; }
    public void setIntroduce(String introduce) { this.introduce = introduce; }
    public int getM_id() { return m_id; }
    public void setM_id(int m_id) { this.m_id = m_id; }
    public String getWx_bind() { return wx_bind; }
    public void setWx_bind(String wx_bind) { this.wx_bind = wx_bind; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
}
