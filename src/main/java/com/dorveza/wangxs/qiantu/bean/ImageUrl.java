package com.dorveza.wangxs.qiantu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder for an image URL and its thumbnail, a selection flag, mid and order fields,
 * and a nested list of further ImageUrl entries.
 */
public class ImageUrl implements Serializable {
    public String url;

    public boolean isSelect;

    public  String thumb_url;

    public int mid;

   public String order_id;

   public int type;

   public String order_param;

    public List<ImageUrl> list;
}
