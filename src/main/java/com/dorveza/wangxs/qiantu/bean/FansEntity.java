/*
 * Holds an id, a nickname, a fensi_num count and an avatar string behind getters and setters, and
 * implements Parcelable. writeToParcel writes int, string, int, string in that order, and the
 * Parcel constructor reached through CREATOR reads back the same sequence. Any field added must be
 * placed at the same position in both.
 */
package com.dorveza.wangxs.qiantu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FansEntity implements Parcelable {

    private int id;
    private String nickname;
    private int fensi_num;
    private String avatar;

    public FansEntity() {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFensi_num() {
        return fensi_num;
    }

    public void setFensi_num(int fensi_num) {
        this.fensi_num = fensi_num;
    }

    /**
     * This accessor pair is named header_image but reads and writes the avatar field; there is no
     * separate header_image field.
     */
    public String getHeader_image() {
        return avatar;
    }

    public void setHeader_image(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The read order int, string, int, string mirrors writeToParcel exactly. A mismatch would
     * shift every later value.
     */
    protected FansEntity(Parcel in) {
        id = in.readInt();
        nickname = in.readString();
        fensi_num = in.readInt();
        avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(nickname);
        dest.writeInt(fensi_num);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FansEntity> CREATOR = new Creator<FansEntity>() {
        @Override
        public FansEntity createFromParcel(Parcel in) {
            return new FansEntity(in);
        }

        @Override
        public FansEntity[] newArray(int size) {
            return new FansEntity[size];
        }
    };
}
