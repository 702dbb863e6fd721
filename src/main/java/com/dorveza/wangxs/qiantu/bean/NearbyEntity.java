/*
 * Holds a count and a list of NearLatLngEntity values and implements Parcelable. writeToParcel
 * writes the count and then the typed list. The Parcel constructor reads them in that same order
 * and rebuilds the list through NearLatLngEntity.CREATOR.
 */
package com.dorveza.wangxs.qiantu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NearbyEntity implements Parcelable {

    /**
     * count is stored on its own and is not tied to value.size(); nothing keeps the two equal.
     */
    private int count;
    private List<NearLatLngEntity> value;

    public NearbyEntity(){
    }

    protected NearbyEntity(Parcel in) {
        count = in.readInt();
        // Pairs with writeTypedList on the write side. createTypedArrayList returns null when a
        // null list was written.
        value = in.createTypedArrayList(NearLatLngEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeTypedList(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NearbyEntity> CREATOR = new Creator<NearbyEntity>() {
        @Override
        public NearbyEntity createFromParcel(Parcel in) {
            return new NearbyEntity(in);
        }

        @Override
        public NearbyEntity[] newArray(int size) {
            return new NearbyEntity[size];
        }
    };

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<NearLatLngEntity> getValue() {
        return value;
    }

    public void setValue(List<NearLatLngEntity> value) {
        this.value = value;
    }

}
