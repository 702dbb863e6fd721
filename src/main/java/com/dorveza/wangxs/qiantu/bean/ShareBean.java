/*
 * Carries share data (title, p_id, size strings, thumbnail and text) and converts it into a
 * CommWorksBean through getCommWorksBean.
 */
package com.dorveza.wangxs.qiantu.bean;

import com.dorveza.wangxs.qiantu.utils.UserUtils;

import java.io.Serializable;

public class ShareBean implements Serializable{
    public String title;
    //跳转id
    public String p_id;

    public String height;

    public String width;

    public  String thumb_url;

    public  String text;


    /**
     * Copies title, and p_id as id. The nickname comes from UserUtils rather than from this
     * object, and remark comes from the argument. height, width, thumb_url and text are not
     * carried over.
     */
    public CommWorksBean getCommWorksBean(String remark){
        CommWorksBean bean = new CommWorksBean();
        bean.title = this.title;
        bean.nickname = UserUtils.getNickName();
        bean.id = p_id;
        bean.remark = remark;
        return bean;
    }
}
