/*
 * Plain data holder for the detail of one photography entry. It holds counters, several ids,
 * author and place names, and a list of PhotographyContentBean items, each behind a getter and
 * setter with no logic. Yes/no states such as has_praise, has_collect, has_follow and is_apply are
 * stored as Strings, and no value is parsed or checked here. Ints default to 0, and strings and
 * the contents list default to null until set.
 */
package com.dorveza.wangxs.qiantu.bean;

import java.util.List;

public class PhotographyDetailBean {

    /**
     * collect_num and all_praise are not tied to has_collect or has_praise; changing a flag leaves
     * these counts as they were.
     */
    private int collect_num;
    private int all_praise;
    /**
     * id, m_id, p_id and mdd_id are separate identifiers, each 0 until set, and no setter relates
     * one to another.
     */
    private int id;
    private int m_id;
    /**
     * Held as a String with no date parsing or format check; whatever text is set is returned
     * unchanged.
     */
    private String add_time;
    private String is_apply;
    private String nikename;
    private String thumb_url;
    private String photo;
    /**
     * comm_num and all_comm are two separate comment counters; setting one never updates the
     * other.
     */
    private int comm_num;
    private int brows_num;
    private String mddname;
    private String title;
    private int p_id;
    /**
     * This flag and the next are Strings, so an unset null is distinct from any value that was
     * set.
     */
    private String has_praise;
    private String has_collect;
    private String has_follow;
    private int all_comm;
    private String association;
    private int mdd_id;

    /**
     * Null until setContents is called, so callers that iterate it need a null case.
     */
    private List<PhotographyContentBean> contents;

    /**
     * Separate from nikename; neither field is filled from the other.
     */
    private String author;

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getAll_praise() {
        return all_praise;
    }

    public void setAll_praise(int all_praise) {
        this.all_praise = all_praise;
    }

    public int getP_id() {
        return p_id;
    }

    public String getHas_follow() {
        return has_follow;
    }

    public void setHas_follow(String has_follow) {
        this.has_follow = has_follow;
    }

    public String getAssociation() {
        return association;
    }

    public void setAssociation(String association) {
        this.association = association;
    }

    public int getAll_comm() {
        return all_comm;
    }

    public void setAll_comm(int all_comm) {
        this.all_comm = all_comm;
    }

    public void setP_id(int p_id) {
        this.p_id = p_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, so changes made to it through the result are seen by this
     * bean.
     */
    public List<PhotographyContentBean> getContents() {
        return contents;
    }

    /**
     * Keeps the given reference without copying, and accepts null.
     */
    public void setContents(List<PhotographyContentBean> contents) {
        this.contents = contents;
    }

    public String getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(String is_apply) {
        this.is_apply = is_apply;
    }

    public int getMdd_id() {
        return mdd_id;
    }

    public void setMdd_id(int mdd_id) {
        this.mdd_id = mdd_id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getBrows_num() {
        return brows_num;
    }

    public void setBrows_num(int brows_num) {
        this.brows_num = brows_num;
    }

    public int getComm_num() {
        return comm_num;
    }

    public void setComm_num(int comm_num) {
        this.comm_num = comm_num;
    }

    public int getM_id() {
        return m_id;
    }

    public void setM_id(int m_id) {
        this.m_id = m_id;
    }

    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getMddname() {
        return mddname;
    }

    public void setMddname(String mddname) {
        this.mddname = mddname;
    }

    public String getHas_collect() {
        return has_collect;
    }

    public void setHas_collect(String has_collect) {
        this.has_collect = has_collect;
    }

    public String getHas_praise() {
        return has_praise;
    }

    public void setHas_praise(String has_praise) {
        this.has_praise = has_praise;
    }
}
