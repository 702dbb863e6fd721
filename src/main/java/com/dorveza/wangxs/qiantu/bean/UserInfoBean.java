/*
 * Holds a user's profile (uid, nickname, avatar image, email, address, real name, introduction,
 * sex code and association), each with a getter and setter and no checks on the values.
 */
package com.dorveza.wangxs.qiantu.bean;

public class UserInfoBean {
    /**
     * uid is a primitive int, so a profile whose uid was never set reads as 0 rather than null.
     */
    private int uid;
    private String nikename;
    private String image;
    private String email;
    private String address;
    private String realname;
    private String introduce;
    //0 男 1 女
    private int sex;
    //所属协会
    private String association;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getNikename() { return nikename; }
    public void setNikename(String nikename) { this.nikename = nikename; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getRealname() { return realname; }
    public void setRealname(String realname) { this.realname = realname; }
    public String getIntroduce() { return introduce; }
    public void setIntroduce(String introduce) { this.introduce = introduce; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getAssociation() { return association; }
    public void setAssociation(String association) { this.association = association; }
}
