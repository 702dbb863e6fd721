package com.dorveza.wangxs.qiantu.bean;

import com.dorveza.wangxs.qiantu.dao.HistoryBeanDao;
import com.dorveza.wangxs.qiantu.utils.AppUtils;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 目的地搜索历史
 */
@Entity
public class HistoryBean {
    @Id(autoincrement = true)
    public Long id;
    public String text;
    @Transient
    public int width;//显示宽度

    public HistoryBean(String text) {
        this.text = text;
    }

    /**
     * 最新的在前，limit为0时不限条数
     */
    public static List<HistoryBean> getList(int limit) {
        QueryBuilder<HistoryBean> queryBuilder = AppUtils.getDaoSession().getHistoryBeanDao().queryBuilder().orderDesc(HistoryBeanDao.Properties.Id);
        if (limit > 0) {
            queryBuilder.limit(limit);
        }
        return queryBuilder.list();
    }

    public static long add(HistoryBean bean) {
        return AppUtils.getDaoSession().getHistoryBeanDao().insert(bean);
    }

    /**
     * id为0时删除全部
     */
    public static void del(long id) {
        HistoryBeanDao dao = AppUtils.getDaoSession().getHistoryBeanDao();
        if (id == 0) {
            dao.deleteAll();
        } else {
            dao.deleteByKey(id);
        }
    }

    @Generated(hash = 1480372373)
    public HistoryBean(Long id, String text) {
        this.id = id;
        this.text = text;
    }

    @Generated(hash = 48590348)
    public HistoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
