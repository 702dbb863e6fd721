/*
 * Holds one record: m_id and user_id, association, image, follownum and isfollow ints, a realname,
 * a background image wrapped in a ThumbUrl, and a public user_type. All methods are plain getters
 * and setters that neither derive nor check values.
 */
package com.dorveza.wangxs.qiantu.bean;

public class PhotographerBean {

    private int m_id;
    private int user_id;
    private String association;
    private String image;
    private int follownum;
    private int isfollow;
    /**
     * The background is a ThumbUrl object rather than a string. Its URL is reached through
     * getBackground_image().getThumb_url(), which throws a NullPointerException if the object was
     * never set.
     */
    private ThumbUrl background_image;
    /**
     * user_type is a public field with no accessor, unlike the private fields around it, so it is
     * read and written directly.
     */
    public int user_type;

    private String realname;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getM_id() {
        return m_id;
    }

    public void setM_id(int m_id) {
        this.m_id = m_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAssociation() {
        return association;
    }

    public void setAssociation(String association) {
        this.association = association;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getFollownum() {
        return follownum;
    }

    public void setFollownum(int follownum) {
        this.follownum = follownum;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public ThumbUrl getBackground_image() {
        return background_image;
    }

    public void setBackground_image(ThumbUrl background_image) {
        this.background_image = background_image;
    }

}
