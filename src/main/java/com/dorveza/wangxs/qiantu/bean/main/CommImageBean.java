/*
 * Serializable record for one image item: its source, size, text, interaction counts, location and
 * camera shooting parameters.
 */
package com.dorveza.wangxs.qiantu.bean.main;

import java.io.Serializable;

public class CommImageBean implements Serializable {

    public String type;
    public String mid;
    public int position;
    public String image;
    public int width;
    public int height;
    public String text;
    public int comm_num;
    public int share_num;
    public int praise_num;
    /**
     * Like and follow states here are ints, unlike the boolean has_follow in FocusBean, so code
     * comparing the two needs a conversion.
     */
    public int has_praise;

    public int has_follow;
    public String address;
    public String camera;
    public String latitude;
    public String longitude;
    public String FocalLength;
    public String ApertureFNumber;
    public String ExposureTime;
    public String ISOSpeedRatings;
    public String Flash;
    public String WhiteBalance;
    public String content;

}
