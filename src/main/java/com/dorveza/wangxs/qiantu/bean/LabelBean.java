/*
 * Holds a label's text and an int type, where 1 marks a label that has been added. It is
 * Parcelable, so a list of labels can travel inside FindBean through writeTypedList and CREATOR;
 * the Parcel constructor reads a string and then an int, matching writeToParcel.
 */
package com.dorveza.wangxs.qiantu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LabelBean implements Parcelable {
    private String text;
    //1 已添加标签
    private int type;

    public LabelBean() {
    }

    /**
     * If this read order and writeToParcel drift apart, FindBean unparceling breaks too, since its
     * labels are read through here.
     */
    protected LabelBean(Parcel in) {
        text = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * FindBean's createTypedArrayList uses this field, so renaming or removing it breaks FindBean
     * unparceling as well.
     */
    public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
        @Override
        public LabelBean createFromParcel(Parcel in) {
            return new LabelBean(in);
        }

        @Override
        public LabelBean[] newArray(int size) {
            return new LabelBean[size];
        }
    };

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
