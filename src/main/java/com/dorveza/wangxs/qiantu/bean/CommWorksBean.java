/*
 * Serializable record for a published work, carrying author, statistics, location and media fields
 * as public members. getListString turns the content image list into a JSON string with fastjson,
 * and getStartDate and getEndDate present the start and end dates in dotted form. The list field
 * lets one instance carry further works of the same type.
 */
package com.dorveza.wangxs.qiantu.bean;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.utils.DateConvertUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;

import java.io.Serializable;
import java.util.List;

public class CommWorksBean implements Serializable {
    public String id;
    public String title;
    public String remark;
    public String start_date;
    public String end_date;
    public String mddname;
    public String days;
    public double cost;
    public int state;
    public String type, createtime;
    public String type_id;
    public String text;
    public String cover_image;
    public String user_id;
    public String mid;
    /**
     * Image entries of the work; getListString is the only member here that reads it.
     */
    public List<CommImageBean> content;
    public String create_date;
    public String add_time;
    public String avatar;
    public String nickname;
    public String interval_days;

    public int has_follow;
    public int fensi_num;
    public int is_contract;
    public int has_collect;
    public int has_praise;
    public int collect_num;
    public int share_num;
    public int praise_num;
    public int comm_num;
    public int is_recommend;
    public String address;
    public String brows_num;

    public String longitude;
    public String latitude;
    public int works_num;
    public String next_id;
    public int model_type;
    public int classify;
    public int cover_width, cover_height;
    public int image_num;
    public int image_count;
    public String termini;
    public List<ImageUrl> img_info;

    public int newTypeTitle;

    public String introduce;
    public boolean isDrafts;

    public int width;
    public int height;
    public String audit_opinion;
    public int audit_status;

    public int fone_image;


    public String getListString() {
        // Null and empty lists both yield an empty string rather than JSON text such as [].
        if (content == null || content.size() == 0) {
            return "";
        }
        return JSON.toJSONString(content);
    }

    public CommWorksBean(String id) {
        this.id = id;
    }

    public CommWorksBean() {
    }


    //转换日期
    public String getStartDate() {
        // Empty dates come back unchanged. A dot after index 0 marks a value already in yyyy.MM.dd
        // form, which is returned as is, so repeated calls do not convert twice.
        if (TextUtil.isEmpty(start_date)) {
            return start_date;
        }

        if (start_date.indexOf(".") > 0) {
            return start_date;
        }

        // DateConvertUtils rewrites dashed yyyy-MM-dd text with dots.
        return DateConvertUtils.dateToDate(start_date, "yyyy-MM-dd", "yyyy.MM.dd");
    }

    public String getEndDate() {
        if (TextUtil.isEmpty(end_date)) {
            return end_date;
        }

        if (end_date.indexOf(".") > 0) {
            return end_date;
        }

        return DateConvertUtils.dateToDate(end_date, "yyyy-MM-dd", "yyyy.MM.dd");
    }

    public List<CommWorksBean> list;
}
