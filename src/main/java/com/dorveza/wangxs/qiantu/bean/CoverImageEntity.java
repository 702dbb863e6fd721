/*
 * Holds an m_id and a thumb_url string and implements Parcelable so the object can be passed
 * through an Android Parcel. writeToParcel writes the int and then the string. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two methods
 * must change together.
 */
package com.dorveza.wangxs.qiantu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CoverImageEntity implements Parcelable {

    private int m_id;
    private String thumb_url;

    public CoverImageEntity() {
    }

    public int getM_id() {
        return m_id;
    }

    public void setM_id(int m_id) {
        this.m_id = m_id;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them (int, then string).
     * Swapping the reads would misread the stream.
     */
    protected CoverImageEntity(Parcel in) {
        m_id = in.readInt();
        thumb_url = in.readString();
    }

    public static final Creator<CoverImageEntity> CREATOR = new Creator<CoverImageEntity>() {
        @Override
        public CoverImageEntity createFromParcel(Parcel in) {
            return new CoverImageEntity(in);
        }

        @Override
        public CoverImageEntity[] newArray(int size) {
            return new CoverImageEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(m_id);
        dest.writeString(thumb_url);
    }
}
