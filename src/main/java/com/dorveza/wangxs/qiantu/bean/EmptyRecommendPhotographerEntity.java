/*
 * Describes one recommended user: id, nickname, avatar image, follower count, follow state and
 * user type, each with a getter and setter. Follow state and user type are int codes, 0 or 1 for
 * not followed and followed, and 0 for an ordinary user. The setters are independent, so changing
 * isfollow does not adjust follownum; a caller must change both.
 */
package com.dorveza.wangxs.qiantu.bean;

public class EmptyRecommendPhotographerEntity {
    private int user_id;
    private String nikename;
    private String image;
    private int follownum;
    //0 未关注 1 已关注
    private int isfollow;
    //0 普通用户
    private int user_type;

    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getNikename() { return nikename; }
    public void setNikename(String nikename) { this.nikename = nikename; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public int getFollownum() { return follownum; }
    public void setFollownum(int follownum) { this.follownum = follownum; }
    public int getIsfollow() { return isfollow; }
    public void setIsfollow(int isfollow) { this.isfollow = isfollow; }
    public int getUser_type() { return user_type; }
    public void setUser_type(int user_type) { this.user_type = user_type; }
}
