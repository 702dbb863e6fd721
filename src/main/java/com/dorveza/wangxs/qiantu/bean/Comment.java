/*
 * Parcelable comment that holds its replies as a nested list of the same type, so a whole thread
 * passes through one Parcel. writeToParcel writes thirteen scalar fields and then the child list,
 * and the Parcel constructor reads them back in that order. The two must stay aligned whenever
 * fields change. Replies are parceled recursively through CREATOR, so each reply carries its own
 * child list.
 */
package com.dorveza.wangxs.qiantu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 作品与图片的评论，child 为其下的回复
 */
public class Comment implements Parcelable {
    private int comm_id;
    private int parent_comm_id;
    private int father_id;
    private int c_user_id;
    private String nikename;
    private String parentname;
    private String content;
    private String thumb_url;
    private String add_time;
    private int prise;
    private int prase;
    private int is_prise;
    private int count;
    /**
     * May be null; a null list is written as a marker and read back as null rather than as an
     * empty list.
     */
    private List<Comment> child;

    public Comment() {
    }

    /**
     * Field reads mirror writeToParcel one for one; swapping two int reads would silently swap
     * their values, since a Parcel carries no field names.
     */
    protected Comment(Parcel in) {
        comm_id = in.readInt();
        parent_comm_id = in.readInt();
        father_id = in.readInt();
        c_user_id = in.readInt();
        nikename = in.readString();
        parentname = in.readString();
        content = in.readString();
        thumb_url = in.readString();
        add_time = in.readString();
        prise = in.readInt();
        prase = in.readInt();
        is_prise = in.readInt();
        count = in.readInt();
        // Uses this class's own CREATOR for each element, which lets nested replies be rebuilt
        // level by level.
        child = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(comm_id);
        dest.writeInt(parent_comm_id);
        dest.writeInt(father_id);
        dest.writeInt(c_user_id);
        dest.writeString(nikename);
        dest.writeString(parentname);
        dest.writeString(content);
        dest.writeString(thumb_url);
        dest.writeString(add_time);
        dest.writeInt(prise);
        dest.writeInt(prase);
        dest.writeInt(is_prise);
        dest.writeInt(count);
        // Each reply is flattened by its own writeToParcel, recursing through the tree.
        dest.writeTypedList(child);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are parceled.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild Comment objects and arrays, and the constructor
     * above reuses it for the child list.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    public int getComm_id() { return comm_id; }
    public void setComm_id(int comm_id) { this.comm_id = comm_id; }
    public int getParent_comm_id() { return parent_comm_id; }
    public void setParent_comm_id(int parent_comm_id) { this.parent_comm_id = parent_comm_id; }
    public int getFather_id() { return father_id; }
    public void setFather_id(int father_id) { this.father_id = father_id; }
    public int getC_user_id() { return c_user_id; }
    public void setC_user_id(int c_user_id) { this.c_user_id = c_user_id; }
    public String getNikename() { return nikename; }
    public void setNikename(String nikename) { this.nikename = nikename; }
    public String getParentname() { return parentname; }
    public void setParentname(String parentname) { this.parentname = parentname; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getThumb_url() { return thumb_url; }
    public void setThumb_url(String thumb_url) { this.thumb_url = thumb_url; }
    public String getAdd_time() { return add_time; }
    public void setAdd_time(String add_time) { this.add_time = add_time; }
    public int getPrise() { return prise; }
    public void setPrise(int prise) { this.prise = prise; }
    public int getPrase() { return prase; }
    public void setPrase(int prase) { this.prase = prase; }
    public int getIs_prise() { return is_prise; }
    public void setIs_prise(int is_prise) { this.is_prise = is_prise; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public List<Comment> getChild() { return child; }
    public void setChild(List<Comment> child) { this.child = child; }
}
