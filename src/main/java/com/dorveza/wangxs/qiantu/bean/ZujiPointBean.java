/*
 * Holds one point of a detail list (text or image by type) with ids, a thumbnail URL, mdd_detail
 * text and string coordinates, and implements Parcelable so it can be passed in an Intent or
 * Bundle. writeToParcel and the Parcel constructor must handle the fields in the same order, and
 * CREATOR uses that constructor to rebuild each instance.
 */
package com.dorveza.wangxs.qiantu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ZujiPointBean implements Parcelable {
    private int id;
    //1 内容 2 图片
    private int type;
    private String text;
    private int m_id;
    private String thumb_url;
    private String mdd_detail;
    private String latitude;
    private String longitude;

    /**
     * The no-argument constructor leaves every field at its default, for code that fills it
     * through setters.
     */
    public ZujiPointBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, int, string, int, then four strings.
     * Adding or moving a field means changing both methods together, or every later value shifts
     * into the wrong field.
     */
    protected ZujiPointBean(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        text = in.readString();
        m_id = in.readInt();
        thumb_url = in.readString();
        mdd_detail = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(text);
        dest.writeInt(m_id);
        dest.writeString(thumb_url);
        dest.writeString(mdd_detail);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special objects such as file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, and newArray
     * backs unparceling into typed arrays.
     */
    public static final Creator<ZujiPointBean> CREATOR = new Creator<ZujiPointBean>() {
        @Override
        public ZujiPointBean createFromParcel(Parcel in) {
            return new ZujiPointBean(in);
        }

        @Override
        public ZujiPointBean[] newArray(int size) {
            return new ZujiPointBean[size];
        }
    };

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getM_id() { return m_id; }
    public void setM_id(int m_id) { this.m_id = m_id; }
    public String getThumb_url() { return thumb_url; }
    public void setThumb_url(String thumb_url) { this.thumb_url = thumb_url; }
    public String getMdd_detail() { return mdd_detail; }
    public void setMdd_detail(String mdd_detail) { this.mdd_detail = mdd_detail; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
}
