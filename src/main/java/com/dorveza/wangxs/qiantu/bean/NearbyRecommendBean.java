/*
 * Holds one recommended work: id, title, author nickname, a thumbnail URL, the mddname text,
 * browse and comment counts, and an ImageBean list, each with a getter and setter.
 */
package com.dorveza.wangxs.qiantu.bean;

import java.util.List;

public class NearbyRecommendBean {
    private int p_id;
    private String title;
    private String nikename;
    /**
     * Only one thumbnail URL is stored here, apart from the image list below.
     */
    private String thumb_url;
    private String mddname;
    private int brows_num;
    private int commentCount;
    /**
     * It shares p_id, title, commentCount and the image list with MyPhotography and
     * PhotoGraphyBean, but the three are unrelated types, so a list of one cannot be passed where
     * another is expected.
     */
    private List<ImageBean> image;

    public int getP_id() { return p_id; }
    public void setP_id(int p_id) { this.p_id = p_id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getNikename() { return nikename; }
    public void setNikename(String nikename) { this.nikename = nikename; }
    public String getThumb_url() { return thumb_url; }
    public void setThumb_url(String thumb_url) { this.thumb_url = thumb_url; }
    public String getMddname() { return mddname; }
    public void setMddname(String mddname) { this.mddname = mddname; }
    public int getBrows_num() { return brows_num; }
    public void setBrows_num(int brows_num) { this.brows_num = brows_num; }
    public int getCommentCount() { return commentCount; }
    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
    public List<ImageBean> getImage() { return image; }
    public void setImage(List<ImageBean> image) { this.image = image; }
}
