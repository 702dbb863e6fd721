/*
 * Parcelable activity list item that Android can pass between components. writeToParcel and the
 * Parcel constructor must list the same fields in the same order with the same types, because a
 * Parcel is read back by position. Adding a field therefore means adding it to both at the same
 * spot. Only fifteen fields make that trip: thumb_url, cover_image, opinion, join_num, people_num
 * and avatar are not written, so a copy rebuilt from a Parcel has them null or zero.
 */
package com.dorveza.wangxs.qiantu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CaifengBean implements Parcelable{

	private String cname;
	private int c_id;
	private String cover;
	private String end_time;
	private String start_time;
	/**
	 * Stored as a long and parceled with writeLong/readLong, although its setter takes an int.
	 */
	private long bm_endtime;
	private String end_area;
	private String nickname;
	private int m_id;
	private String add_time;
	private String thumb_url;
	private String cover_image;
	private int is_over;
	private int date_num;
	private int user_id;
	private String type;
	/**
	 * Public fields set directly by callers; none of them is written to the Parcel.
	 */
	public String opinion;
	public int join_num;
	public int people_num;
	public String avatar;
	public int status;

	public String getCname() {
		return cname;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public int getC_id() {
		return c_id;
	}

	public void setC_id(int c_id) {
		this.c_id = c_id;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public long getBm_endtime() {
		return bm_endtime;
	}

	/**
	 * The int argument is widened to long, so values beyond the int range cannot be set through
	 * here.
	 */
	public void setBm_endtime(int bm_endtime) {
		this.bm_endtime = bm_endtime;
	}

	public String getEnd_area() {
		return end_area;
	}

	public void setEnd_area(String end_area) {
		this.end_area = end_area;
	}

	/**
	 * The accessor pair is spelled Nikename but reads and writes the nickname field.
	 */
	public String getNikename() {
		return nickname;
	}

	public void setNikename(String nikename) {
		this.nickname = nikename;
	}

	public int getM_id() {
		return m_id;
	}

	public void setM_id(int m_id) {
		this.m_id = m_id;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getThumb_url() {
		return thumb_url;
	}

	public void setThumb_url(String thumb_url) {
		this.thumb_url = thumb_url;
	}

	public String getCover_image() {
		return cover_image;
	}

	public void setCover_image(String cover_image) {
		this.cover_image = cover_image;
	}

	public int getIs_over() {
		return is_over;
	}

	public void setIs_over(int is_over) {
		this.is_over = is_over;
	}

	public int getDate_num() {
		return date_num;
	}

	public void setDate_num(int date_num) {
		this.date_num = date_num;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
	 */
	public static final  Creator<CaifengBean> CREATOR = new Creator<CaifengBean>() {
		@Override
		public CaifengBean createFromParcel(Parcel source) {
			return new CaifengBean(source);
		}

		@Override
		public CaifengBean[] newArray(int size) {
			return new CaifengBean[size];
		}
	};

	public CaifengBean() {

	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them; for example, the eighth read is
	 * nickname and the ninth is m_id, matching the eighth and ninth writes.
	 */
	protected CaifengBean(Parcel in) {
		this.cname = in.readString();
		this.c_id = in.readInt();
		this.cover = in.readString();
		this.end_time = in.readString();
		this.start_time = in.readString();
		this.bm_endtime = in.readLong();
		this.end_area = in.readString();
		this.nickname = in.readString();
		this.m_id = in.readInt();
		this.add_time = in.readString();
		this.is_over = in.readInt();
		this.date_num = in.readInt();
		this.user_id = in.readInt();
		this.type = in.readString();
		this.status = in.readInt();
	}

	@Override
	public int describeContents() {
		// Zero: the parceled data holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.cname);
		dest.writeInt(this.c_id);
		dest.writeString(this.cover);
		dest.writeString(this.end_time);
		dest.writeString(this.start_time);
		dest.writeLong(this.bm_endtime);
		dest.writeString(this.end_area);
		dest.writeString(this.nickname);
		dest.writeInt(this.m_id);
		dest.writeString(this.add_time);
		dest.writeInt(this.is_over);
		dest.writeInt(this.date_num);
		dest.writeInt(this.user_id);
		dest.writeString(this.type);
		dest.writeInt(this.status);
	}
}
