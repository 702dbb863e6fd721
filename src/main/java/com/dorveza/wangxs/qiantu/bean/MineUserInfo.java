/*
 * Plain data holder for a user's profile, made only of fields with getters and setters and no
 * checks. Strings start as null and ints as 0 until set. Flags such as is_follow, is_syx and sex
 * are int codes whose meaning is left to callers. Two accessor pairs, Is_syx and Is_sys, both read
 * and write the one is_syx field.
 */
package com.dorveza.wangxs.qiantu.bean;

public class MineUserInfo {

    private String nikename;
    private String hendimage;
    /**
     * fs_num, gz_num and foot_num are independent counts; none is derived from another, and no
     * setter rejects negative values.
     */
    private int fs_num;
    private int gz_num;
    private int foot_num;
    private int is_follow;

    /**
     * Backs both the getIs_syx/setIs_syx pair and the getIs_sys/setIs_sys pair, so a write through
     * either pair is seen by both.
     */
    private int is_syx;

    /**
     * No range is enforced; any int set here, including values outside 0–100, is returned
     * unchanged.
     */
    private int percent;

    private String background_image;

    /**
     * Stays 0 until set; nothing here increments or resets it.
     */
    private int message_count;

    private String mobile;

    private String association;

    private String address;

    /**
     * Int code with default 0, which cannot be told apart from an explicitly stored 0.
     */
    private int sex;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_syx() {
        return is_syx;
    }

    public void setIs_syx(int is_syx) {
        this.is_syx = is_syx;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getFoot_num() {
        return foot_num;
    }

    public void setFoot_num(int foot_num) {
        this.foot_num = foot_num;
    }

    public int getGz_num() {
        return gz_num;
    }

    public void setGz_num(int gz_num) {
        this.gz_num = gz_num;
    }

    public int getFs_num() {
        return fs_num;
    }

    public void setFs_num(int fs_num) {
        this.fs_num = fs_num;
    }

    public String getHendimage() {
        return hendimage;
    }

    public void setHendimage(String hendimage) {
        this.hendimage = hendimage;
    }

    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public String getAssociation() {
        return association;
    }

    public void setAssociation(String association) {
        this.association = association;
    }

    /**
     * Reads is_syx, the same value getIs_syx returns.
     */
    public int getIs_sys() {
        return is_syx;
    }

    /**
     * Writes is_syx, overwriting whatever setIs_syx stored last.
     */
    public void setIs_sys(int is_syx) {
        this.is_syx = is_syx;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
