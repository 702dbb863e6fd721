/*
 * Describes one published work: id, title, author id and nickname, the author's avatar URL,
 * mddname text, add time, an image count and an ImageBean list, praise, comment and share counts,
 * and three int state flags. has_praise and follow use 0 and 1, and ani set to 1 asks the follow
 * button to play its animation. The accessors hold no logic, so toggling a praise means updating
 * has_praise and all_praise together.
 */
package com.dorveza.wangxs.qiantu.bean;

import java.util.List;

public class PhotoGraphyBean {
    private int p_id;
    private String title;
    //作者id
    private String author;
    private String nikename;
    //作者头像
    private String thumb_url;
    private String mddname;
    private String add_time;
    /**
     * Nothing here keeps image_count equal to image.size(), so the two can differ.
     */
    private int image_count;
    private List<ImageBean> image;
    private int all_praise;
    private int commentCount;
    private int share_num;
    //0 未赞 1 已赞
    private int has_praise;
    //0 未关注 1 已关注
    private int follow;
    //关注按钮动画 1 播放
    private int ani;

    public int getP_id() { return p_id; }
    public void setP_id(int p_id) { this.p_id = p_id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getNikename() { return nikename; }
    public void setNikename(String nikename) { this.nikename = nikename; }
    public String getThumb_url() { return thumb_url; }
    public void setThumb_url(String thumb_url) { this.thumb_url = thumb_url; }
    public String getMddname() { return mddname; }
    public void setMddname(String mddname) { this.mddname = mddname; }
    public String getAdd_time() { return add_time; }
    public void setAdd_time(String add_time) { this.add_time = add_time; }
    public int getImage_count() { return image_count; }
    public void setImage_count(int image_count) { this.image_count = image_count; }
    public List<ImageBean> getImage() { return image; }
    public void setImage(List<ImageBean> image) { this.image = image; }
    public int getAll_praise() { return all_praise; }
    public void setAll_praise(int all_praise) { this.all_praise = all_praise; }
    public int getCommentCount() { return commentCount; }
    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
    public int getShare_num() { return share_num; }
    public void setShare_num(int share_num) { this.share_num = share_num; }
    public int getHas_praise() { return has_praise; }
    public void setHas_praise(int has_praise) { this.has_praise = has_praise; }
    public int getFollow() { return follow; }
    public void setFollow(int follow) { this.follow = follow; }
    public int getAni() { return ani; }
    public void setAni(int ani) { this.ani = ani; }
}
