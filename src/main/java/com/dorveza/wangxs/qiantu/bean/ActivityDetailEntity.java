/*
 * Serializable detail record for an activity, filled and read through getter and setter pairs,
 * with mname left as a public field. Besides the plain accessors, getStartDate and getEndDate
 * return the start and end strings in dotted form. Dashed input is converted through
 * DateConvertUtils, while empty or already dotted values pass through unchanged. Several fields
 * are declared below their accessors, and where they are declared has no effect on behavior.
 */
package com.dorveza.wangxs.qiantu.bean;

import com.dorveza.wangxs.qiantu.utils.DateConvertUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;

import java.io.Serializable;

public class ActivityDetailEntity implements Serializable {

	private String mass_id;
	private int user_id;
	private int c_id;
	private String cname;
	/**
	 * Public and without accessors, unlike its neighbours, so callers read and write it directly.
	 */
	public String mname;
	private String money_type;
	private String intro;
	private String info;
	private String jihe_area;
	private String jihe_time;
	private String start_area;
	private String end_area;
	private String intro_img_attr;
	private int people_num;
	private String cover;
	private String latitude;
	private String longitude;
	private String type;
	private String start_time;
	private String end_time;

	/**
	 * Kept as an int, unlike the string start and end times.
	 */
	private int bm_endtime;
	public int getC_id() {
		return c_id;
	}

	public void setC_id(int c_id) {
		this.c_id = c_id;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMoney_type() {
		return money_type;
	}

	public void setMoney_type(String money_type) {
		this.money_type = money_type;
	}

	public int getPeople_num() {
		return people_num;
	}

	public void setPeople_num(int people_num) {
		this.people_num = people_num;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getStart_area() {
		return start_area;
	}

	public void setStart_area(String start_area) {
		this.start_area = start_area;
	}

	public String getEnd_area() {
		return end_area;
	}

	public void setEnd_area(String end_area) {
		this.end_area = end_area;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getMass_id() {
		return mass_id;
	}

	public void setMass_id(String mass_id) {
		this.mass_id = mass_id;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getJihe_area() {
		return jihe_area;
	}

	public void setJihe_area(String jihe_area) {
		this.jihe_area = jihe_area;
	}

	public String getJihe_time() {
		return jihe_time;
	}

	public void setJihe_time(String jihe_time) {
		this.jihe_time = jihe_time;
	}

	public int getBm_endtime() {
		return bm_endtime;
	}

	public void setBm_endtime(int bm_endtime) {
		this.bm_endtime = bm_endtime;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * The accessor names drop the _attr suffix: callers use getIntro_img and setIntro_img, which
	 * map onto intro_img_attr.
	 */
	public String getIntro_img() {
		return intro_img_attr;
	}

	public void setIntro_img(String intro_img) {
		intro_img_attr = intro_img;
	}

	public int getM_id() {
		return m_id;
	}

	public void setM_id(int m_id) {
		this.m_id = m_id;
	}

	private int m_id;


	public String getNikename() {
		return nikename;
	}

	public void setNikename(String nikename) {
		this.nikename = nikename;
	}

	private String nikename;

	public String getThumb_url() {
		return thumb_url;
	}

	public void setThumb_url(String thumb_url) {
		this.thumb_url = thumb_url;
	}

	private String thumb_url;
	private int date_num;


	public int getDate_num() {
		return date_num;
	}

	public void setDate_num(int date_num) {
		this.date_num = date_num;
	}



	/**
	 * Separate from cover above; each has its own accessor pair and neither is derived from the
	 * other.
	 */
	public String getCover_img() {
		return cover_img;
	}

	public void setCover_img(String cover_img) {
		this.cover_img = cover_img;
	}

	private String cover_img;
	
	//转换日期
	public String getStartDate() {
		// Empty input is returned as is instead of being handed to the converter.
		if (TextUtil.isEmpty(start_time)) {
			return start_time;
		}
		
		// A dot after the first character means the value is already in output form: in a
		// converted value the first dot sits at index 4, so a second call returns it unchanged. A
		// value starting with a dot (index 0) is not caught here and goes on to conversion.
		if (start_time.indexOf(".") > 0) {
			return start_time;
		}
		
		// Reads the value with the yyyy-MM-dd pattern and rewrites it with yyyy.MM.dd; how
		// unparsable input is treated is up to DateConvertUtils.
		return DateConvertUtils.dateToDate(start_time, "yyyy-MM-dd", "yyyy.MM.dd");
	}

	/**
	 * Same three-step rule as getStartDate, applied to end_time.
	 */
	public String getEndDate() {
		if (TextUtil.isEmpty(end_time)) {
			return end_time;
		}

		if (end_time.indexOf(".") > 0) {
			return end_time;
		}

		return DateConvertUtils.dateToDate(end_time, "yyyy-MM-dd", "yyyy.MM.dd");
	}
}
