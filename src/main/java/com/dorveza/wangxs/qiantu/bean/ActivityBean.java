/*
 * Private fields describing an activity entry, with two ThumbUrl values; no constructors or
 * accessors are declared here.
 */
package com.dorveza.wangxs.qiantu.bean;

public class ActivityBean {

	private int user_id;
	private int c_id;
	private int m_id;
	private int date_num;
	private String add_time;
	private String end_time;
	private String start_time;
	private String end_area;
	private String nikename;
	private ThumbUrl cover_image;
	private ThumbUrl thumbUrl;
	private String cover;
	private int bm_endtime;
	private int is_cover;

}
