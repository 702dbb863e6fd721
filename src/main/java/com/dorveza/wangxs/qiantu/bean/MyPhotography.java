/*
 * Summarizes one work: an int id, a title, an add time, browse and comment counts, and its images
 * as ImageBean items. The counts default to 0. image stays null until it is set, so iterating it
 * before then throws NullPointerException.
 */
package com.dorveza.wangxs.qiantu.bean;

import java.util.List;

public class MyPhotography {
    private int p_id;
    private String title;
    private String add_time;
    private int brows_num;
    private int commentCount;
    private List<ImageBean> image;

    public int getP_id() { return p_id; }
    public void setP_id(int p_id) { this.p_id = p_id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAdd_time() { return add_time; }
    public void setAdd_time(String add_time) { this.add_time = add_time; }
    public int getBrows_num() { return brows_num; }
    public void setBrows_num(int brows_num) { this.brows_num = brows_num; }
    public int getCommentCount() { return commentCount; }
    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
    public List<ImageBean> getImage() { return image; }
    public void setImage(List<ImageBean> image) { this.image = image; }
}
