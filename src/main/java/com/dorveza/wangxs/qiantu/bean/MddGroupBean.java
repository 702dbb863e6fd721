/*
 * Holds one entry's data: t_id, tname, a logo stored as an int, a logo_image string, a list of
 * background image strings, three counts, an is_add flag and a cover string. Every method is a
 * getter or setter that returns or assigns its field directly, with no checks or conversion.
 */
package com.dorveza.wangxs.qiantu.bean;

import java.util.ArrayList;

/**
 * Description :部落
 * 1.t_id   //部落id
 * 2.tname      //部落名称
 * 3.logo     //部落logo图标
 * 4.background_image //最多取5张图片给用户展示(部落背景)
 * 5.tribenum //部落参与人数
 * 6.activitynum  //部落活动数
 * 7.discovernum  //部落发现数
 * 8.is_add   //是否加入   1.是   0.否
 */
public class MddGroupBean {

    private int t_id;
    private String tname;
    /**
     * The int logo and the String logo_image are separate fields. No method derives one from the
     * other or keeps them in step.
     */
    private int logo;
    /**
     * Typed as ArrayList rather than List, so the setter accepts only that concrete class.
     * getBackground_image returns the stored list itself, not a copy.
     */
    private ArrayList<String> background_image;
    private int tribenum;
    private int activitynum;
    private int discovernum;
    /**
     * is_add is a plain int; setIs_add stores any value without checking its range.
     */
    private int is_add;

    private String logo_image;

    private String cover;


    public int getT_id() {
        return t_id;
    }

    public void setT_id(int t_id) {
        this.t_id = t_id;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLogo_image() {
        return logo_image;
    }

    public void setLogo_image(String logo_image) {
        this.logo_image = logo_image;
    }

    public ArrayList<String> getBackground_image() {
        return background_image;
    }

    public void setBackground_image(ArrayList<String> background_image) {
        this.background_image = background_image;
    }

    public int getTribenum() {
        return tribenum;
    }

    public void setTribenum(int tribenum) {
        this.tribenum = tribenum;
    }

    public int getActivitynum() {
        return activitynum;
    }

    public void setActivitynum(int activitynum) {
        this.activitynum = activitynum;
    }

    public int getDiscovernum() {
        return discovernum;
    }

    public void setDiscovernum(int discovernum) {
        this.discovernum = discovernum;
    }

    public int getIs_add() {
        return is_add;
    }

    public void setIs_add(int is_add) {
        this.is_add = is_add;
    }
}
