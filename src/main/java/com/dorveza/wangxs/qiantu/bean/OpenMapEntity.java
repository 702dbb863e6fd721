/*
 * A Parcelable location record with a double latitude and longitude, a location label and a URL.
 * writeToParcel writes two doubles and then two strings, and the Parcel constructor reads them
 * back in that order. Reordering either side swaps values without any error, for example putting
 * the URL into location.
 */
package com.dorveza.wangxs.qiantu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenMapEntity implements Parcelable {
    private double lat;
    private double lng;
    private String location;
    private String url;

    public OpenMapEntity() {
    }

    protected OpenMapEntity(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        location = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(location);
        // Null strings are written and read back as null, so unset location or url fields survive
        // a round trip as null.
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OpenMapEntity> CREATOR = new Creator<OpenMapEntity>() {
        @Override
        public OpenMapEntity createFromParcel(Parcel in) {
            return new OpenMapEntity(in);
        }

        @Override
        public OpenMapEntity[] newArray(int size) {
            return new OpenMapEntity[size];
        }
    };

    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
