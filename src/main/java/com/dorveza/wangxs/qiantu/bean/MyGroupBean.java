/*
 * Holds one user's entry: the ids t_id, user_id, m_id and image_id, a tname, an int logo and a
 * logo_image string, background images, three counts and a status code. Each method is a direct
 * getter or setter over its private field, with no validation or derived values.
 */
package com.dorveza.wangxs.qiantu.bean;

import java.util.List;

/**
 * Description :我的部落
 */
public class MyGroupBean {

    private int t_id;
    private int user_id;
    private String tname;
    /**
     * The int logo and the String logo_image are stored separately; nothing derives one from the
     * other.
     */
    private int logo;
    private int m_id;
    private int image_id;
    private String logo_image;
    /**
     * Declared as List, unlike the ArrayList of the same-named field in MddGroupBean, so any List
     * implementation can be assigned. The getter returns the held reference, not a copy.
     */
    private List<String> background_image;
    private int tribe_num;
    private int photography_num;
    private int caifen_num;


    /**
     * status is an unconstrained int. setStatus stores any value as given, without checking its
     * range.
     */
    private int status;

    public int getT_id() {
        return t_id;
    }

    public void setT_id(int t_id) {
        this.t_id = t_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public int getM_id() {
        return m_id;
    }

    public void setM_id(int m_id) {
        this.m_id = m_id;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getLogo_image() {
        return logo_image;
    }

    public void setLogo_image(String logo_image) {
        this.logo_image = logo_image;
    }

    public List<String> getBackground_image() {
        return background_image;
    }

    public void setBackground_image(List<String> background_image) {
        this.background_image = background_image;
    }

    public int getTribe_num() {
        return tribe_num;
    }

    public void setTribe_num(int tribe_num) {
        this.tribe_num = tribe_num;
    }

    public int getPhotography_num() {
        return photography_num;
    }

    public void setPhotography_num(int photography_num) {
        this.photography_num = photography_num;
    }

    public int getCaifen_num() {
        return caifen_num;
    }

    public void setCaifen_num(int caifen_num) {
        this.caifen_num = caifen_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
