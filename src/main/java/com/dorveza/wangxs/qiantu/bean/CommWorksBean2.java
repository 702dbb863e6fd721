package com.dorveza.wangxs.qiantu.bean;

import com.dorveza.wangxs.qiantu.dao.CommWorksBean2Dao;
import com.dorveza.wangxs.qiantu.utils.AppUtils;
import com.dorveza.wangxs.qiantu.utils.UserUtils;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

@Entity
public class CommWorksBean2 {
    @Id(autoincrement = true)
    public Long id;
    public String type;
    public String typeText;//游记还是美图
    public boolean isDrafts;

    public boolean isSelect;

    public String cover_width;
    public String text;
    public String start_date;
    public String create_date;
    public String end_date;
    public String cover_height;
    public String createtime;
    public String longitude;
    public String latitude;
    public String termini;
    public String next_id;
    public String title;
    public Long user_id;
    public String cover_image;
    public String mddname;
    public String days;
    public double cost;
    public String address;
    public int collect_num;
    public int share_num;
    public int praise_num;
    public int comm_num;
    public String nickname;
    public String interval_days;
    public String avatar;
    public String brows_num;
    public int classify;

    public int image_count;
    public int image_num;
    public int has_collect;
    public int has_praise;
    public int has_follow;

    public static CommWorksBean2 getBean(long bean2Id) {
        List<CommWorksBean2> list = AppUtils.getDaoSession().getCommWorksBean2Dao().queryBuilder()
                .where(CommWorksBean2Dao.Properties.Id.eq(bean2Id)).list();

        if (list.size() > 0) {
            return list.get(0);
        }

        return new CommWorksBean2();
    }

    public static List<CommWorksBean2> getList() {
        CommWorksBean2Dao dao = AppUtils.getDaoSession().getCommWorksBean2Dao();
        QueryBuilder<CommWorksBean2> queryBuilder = dao.queryBuilder();
        queryBuilder.where(CommWorksBean2Dao.Properties.User_id.eq(UserUtils.getUserId())).orderDesc(CommWorksBean2Dao.Properties.Createtime);
        return queryBuilder.list();
    }

    public static List<CommWorksBean2> getList(boolean isShowDrafts) {
        CommWorksBean2Dao dao = AppUtils.getDaoSession().getCommWorksBean2Dao();
        QueryBuilder<CommWorksBean2> queryBuilder = dao.queryBuilder();
        queryBuilder.where(CommWorksBean2Dao.Properties.User_id.eq(UserUtils.getUserId())).where(CommWorksBean2Dao.Properties.IsDrafts.eq(isShowDrafts)).orderDesc(CommWorksBean2Dao.Properties.Createtime);
        return queryBuilder.list();
    }

    public static int getListCount() {
        CommWorksBean2Dao dao = AppUtils.getDaoSession().getCommWorksBean2Dao();
        QueryBuilder<CommWorksBean2> queryBuilder = dao.queryBuilder();
        List<CommWorksBean2> list = queryBuilder.where(CommWorksBean2Dao.Properties.User_id.eq(UserUtils.getUserId())).orderDesc(CommWorksBean2Dao.Properties.Createtime).list();
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public static int getListCount(boolean isShowDrafts) {
        CommWorksBean2Dao dao = AppUtils.getDaoSession().getCommWorksBean2Dao();
        QueryBuilder<CommWorksBean2> queryBuilder = dao.queryBuilder();
        List<CommWorksBean2> list = queryBuilder.where(CommWorksBean2Dao.Properties.User_id.eq(UserUtils.getUserId())).where(CommWorksBean2Dao.Properties.IsDrafts.eq(isShowDrafts)).orderDesc(CommWorksBean2Dao.Properties.Createtime).list();
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public static void del(long id) {
        CommWorksBean2Dao dao = AppUtils.getDaoSession().getCommWorksBean2Dao();
        dao.deleteByKey(id);
    }

    public static void update(CommWorksBean2 bean2) {
        CommWorksBean2Dao dao = AppUtils.getDaoSession().getCommWorksBean2Dao();
        dao.update(bean2);
    }

    public static long add(CommWorksBean2 bean2) {
        bean2.setUser_id(Long.parseLong(UserUtils.getUserId()));
        CommWorksBean2Dao dao = AppUtils.getDaoSession().getCommWorksBean2Dao();
        return dao.insert(bean2);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCover_width() {
        return this.cover_width;
    }

    public void setCover_width(String cover_width) {
        this.cover_width = cover_width;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getStart_date() {
        return this.start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return this.end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getCover_height() {
        return this.cover_height;
    }

    public void setCover_height(String cover_height) {
        this.cover_height = cover_height;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getTermini() {
        return this.termini;
    }

    public void setTermini(String termini) {
        this.termini = termini;
    }

    public String getNext_id() {
        return this.next_id;
    }

    public void setNext_id(String next_id) {
        this.next_id = next_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getCover_image() {
        return this.cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getMddname() {
        return this.mddname;
    }

    public void setMddname(String mddname) {
        this.mddname = mddname;
    }

    public String getDays() {
        return this.days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public double getCost() {
        return this.cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCollect_num() {
        return this.collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getShare_num() {
        return this.share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public int getPraise_num() {
        return this.praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public int getComm_num() {
        return this.comm_num;
    }

    public void setComm_num(int comm_num) {
        this.comm_num = comm_num;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getInterval_days() {
        return this.interval_days;
    }

    public void setInterval_days(String interval_days) {
        this.interval_days = interval_days;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBrows_num() {
        return this.brows_num;
    }

    public void setBrows_num(String brows_num) {
        this.brows_num = brows_num;
    }

    public int getClassify() {
        return this.classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public int getImage_count() {
        return this.image_count;
    }

    public void setImage_count(int image_count) {
        this.image_count = image_count;
    }

    public int getImage_num() {
        return this.image_num;
    }

    public void setImage_num(int image_num) {
        this.image_num = image_num;
    }

    public int getHas_collect() {
        return this.has_collect;
    }

    public void setHas_collect(int has_collect) {
        this.has_collect = has_collect;
    }

    public int getHas_praise() {
        return this.has_praise;
    }

    public void setHas_praise(int has_praise) {
        this.has_praise = has_praise;
    }

    public int getHas_follow() {
        return this.has_follow;
    }

    public void setHas_follow(int has_follow) {
        this.has_follow = has_follow;
    }

    public String getCreate_date() {
        return this.create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public boolean getIsDrafts() {
        return this.isDrafts;
    }

    public void setIsDrafts(boolean isDrafts) {
        this.isDrafts = isDrafts;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getTypeText() {
        return this.typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Generated(hash = 440150537)
    public CommWorksBean2(Long id, String type, String typeText, boolean isDrafts,
            boolean isSelect, String cover_width, String text, String start_date,
            String create_date, String end_date, String cover_height, String createtime,
            String longitude, String latitude, String termini, String next_id, String title,
            Long user_id, String cover_image, String mddname, String days, double cost,
            String address, int collect_num, int share_num, int praise_num, int comm_num,
            String nickname, String interval_days, String avatar, String brows_num,
            int classify, int image_count, int image_num, int has_collect, int has_praise,
            int has_follow) {
        this.id = id;
        this.type = type;
        this.typeText = typeText;
        this.isDrafts = isDrafts;
        this.isSelect = isSelect;
        this.cover_width = cover_width;
        this.text = text;
        this.start_date = start_date;
        this.create_date = create_date;
        this.end_date = end_date;
        this.cover_height = cover_height;
        this.createtime = createtime;
        this.longitude = longitude;
        this.latitude = latitude;
        this.termini = termini;
        this.next_id = next_id;
        this.title = title;
        this.user_id = user_id;
        this.cover_image = cover_image;
        this.mddname = mddname;
        this.days = days;
        this.cost = cost;
        this.address = address;
        this.collect_num = collect_num;
        this.share_num = share_num;
        this.praise_num = praise_num;
        this.comm_num = comm_num;
        this.nickname = nickname;
        this.interval_days = interval_days;
        this.avatar = avatar;
        this.brows_num = brows_num;
        this.classify = classify;
        this.image_count = image_count;
        this.image_num = image_num;
        this.has_collect = has_collect;
        this.has_praise = has_praise;
        this.has_follow = has_follow;
    }

    @Generated(hash = 1407423315)
    public CommWorksBean2() {
    }
}
