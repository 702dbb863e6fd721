/*
 * Plain record for one followed user: identity, images, fan count and a boolean follow state.
 */
package com.dorveza.wangxs.qiantu.bean.main;

public class FocusBean {

    public int id;
    public String username;
    public String nickname;
    public String avatar;
    public String background_image;
    public int fensi_num;
    public boolean has_follow;
    public int user_type; //用户类型


}
