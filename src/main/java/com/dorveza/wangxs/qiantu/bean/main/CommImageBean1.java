package com.dorveza.wangxs.qiantu.bean.main;

import com.dorveza.wangxs.qiantu.dao.CommImageBean1Dao;
import com.dorveza.wangxs.qiantu.utils.AppUtils;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿的图片，bean2Id为所属草稿（CommWorksBean2）的id
 */
@Entity
public class CommImageBean1 {
    @Id(autoincrement = true)
    public Long id;
    public long bean2Id;
    public String type;
    public String mid;
    public String image;
    public int width;
    public int height;
    public String text;
    public String address;
    public String latitude;
    public String longitude;

    public static void add(CommImageBean bean, long bean2Id) {
        CommImageBean1 bean1 = new CommImageBean1(null, bean2Id, bean.type, bean.mid, bean.image, bean.width,
                bean.height, bean.text, bean.address, bean.latitude, bean.longitude);
        AppUtils.getDaoSession().getCommImageBean1Dao().insert(bean1);
    }

    public static void delList(long bean2Id) {
        AppUtils.getDaoSession().getCommImageBean1Dao().queryBuilder()
                .where(CommImageBean1Dao.Properties.Bean2Id.eq(bean2Id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static List<CommImageBean> getCommImageBeanList(long bean2Id) {
        List<CommImageBean1> list = AppUtils.getDaoSession().getCommImageBean1Dao().queryBuilder()
                .where(CommImageBean1Dao.Properties.Bean2Id.eq(bean2Id)).orderAsc(CommImageBean1Dao.Properties.Id).list();
        List<CommImageBean> result = new ArrayList<>();
        for (CommImageBean1 bean1 : list) {
            CommImageBean bean = new CommImageBean();
            bean.type = bean1.type;
            bean.mid = bean1.mid;
            bean.image = bean1.image;
            bean.width = bean1.width;
            bean.height = bean1.height;
            bean.text = bean1.text;
            bean.address = bean1.address;
            bean.latitude = bean1.latitude;
            bean.longitude = bean1.longitude;
            result.add(bean);
        }
        return result;
    }

    @Generated(hash = 1573205480)
    public CommImageBean1(Long id, long bean2Id, String type, String mid, String image, int width,
            int height, String text, String address, String latitude, String longitude) {
        this.id = id;
        this.bean2Id = bean2Id;
        this.type = type;
        this.mid = mid;
        this.image = image;
        this.width = width;
        this.height = height;
        this.text = text;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Generated(hash = 1283707418)
    public CommImageBean1() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getBean2Id() {
        return this.bean2Id;
    }

    public void setBean2Id(long bean2Id) {
        this.bean2Id = bean2Id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
