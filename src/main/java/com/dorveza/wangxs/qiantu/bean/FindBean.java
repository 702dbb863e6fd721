/*
 * Holds one entry that is either an image or text, with location, category, coordinates, an id
 * string, a first flag and its labels. It is Parcelable so it can pass between Android components.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them, and
 * CREATOR is the hook Android uses to rebuild instances.
 */
package com.dorveza.wangxs.qiantu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FindBean implements Parcelable {
    //0 图片 1 文字
    private int type;
    private String imgURL;
    private String content;
    private String location;
    private String category;
    private String mid;
    private double lat;
    private double lng;
    //0 尚未解析地点
    private int first;
    /**
     * A default-constructed bean returns an empty list rather than null; after unparceling, the
     * list comes from createTypedArrayList instead.
     */
    private ArrayList<LabelBean> labelList = new ArrayList<>();

    public FindBean() {
    }

    /**
     * Must read the same types in the same order as writeToParcel: an int, five strings, two
     * doubles, an int, then the label list. Any reordering shifts every later value.
     */
    protected FindBean(Parcel in) {
        type = in.readInt();
        imgURL = in.readString();
        content = in.readString();
        location = in.readString();
        category = in.readString();
        mid = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        first = in.readInt();
        // Rebuilds each label through LabelBean.CREATOR, matching writeTypedList on the writing
        // side.
        labelList = in.createTypedArrayList(LabelBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(imgURL);
        dest.writeString(content);
        dest.writeString(location);
        dest.writeString(category);
        dest.writeString(mid);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeInt(first);
        // Written last, so it is also read last; a null list is written as a marker and comes back
        // as null.
        dest.writeTypedList(labelList);
    }

    @Override
    public int describeContents() {
        // None of the fields holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    /**
     * Android finds this public static field by name when unparceling, so it must stay public
     * static final and be named CREATOR.
     */
    public static final Creator<FindBean> CREATOR = new Creator<FindBean>() {
        @Override
        public FindBean createFromParcel(Parcel in) {
            return new FindBean(in);
        }

        @Override
        public FindBean[] newArray(int size) {
            return new FindBean[size];
        }
    };

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getImgURL() { return imgURL; }
    public void setImgURL(String imgURL) { this.imgURL = imgURL; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getMid() { return mid; }
    public void setMid(String mid) { this.mid = mid; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
    public int getFirst() { return first; }
    public void setFirst(int first) { this.first = first; }
    public ArrayList<LabelBean> getLabelList() { return labelList; }
    public void setLabelList(ArrayList<LabelBean> labelList) { this.labelList = labelList; }
}
