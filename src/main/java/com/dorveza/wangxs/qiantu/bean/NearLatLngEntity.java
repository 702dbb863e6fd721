/*
 * A Parcelable point that ties an int p_id to a double latitude and longitude. The Parcel
 * constructor reads an int, a double and a double in the same order writeToParcel writes them.
 * Changing one side without the other misassigns values, for example putting part of a
 * coordinate's bytes into p_id. CREATOR rebuilds instances, and newArray makes arrays of the
 * requested size.
 */
package com.dorveza.wangxs.qiantu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NearLatLngEntity implements Parcelable {
    private int p_id;
    private double latitude;
    private double longitude;

    public NearLatLngEntity() {
    }

    protected NearLatLngEntity(Parcel in) {
        p_id = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(p_id);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name when unparceling, so it must stay public static final
     * and be named CREATOR.
     */
    public static final Creator<NearLatLngEntity> CREATOR = new Creator<NearLatLngEntity>() {
        @Override
        public NearLatLngEntity createFromParcel(Parcel in) {
            return new NearLatLngEntity(in);
        }

        @Override
        public NearLatLngEntity[] newArray(int size) {
            return new NearLatLngEntity[size];
        }
    };

    public int getP_id() { return p_id; }
    public void setP_id(int p_id) { this.p_id = p_id; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
}
