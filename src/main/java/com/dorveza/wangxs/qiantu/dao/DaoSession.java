/*
 * Holds one DAO for each of three entity types (CommWorksBean2, HistoryBean and CommImageBean1),
 * all bound to one Database. The constructor clones each DAO's config from the supplied map so
 * that this session owns its own identity scope. It then creates the DAOs and registers them by
 * entity class. clear() empties those scopes without touching the database.
 */
package com.dorveza.wangxs.qiantu.dao;

import com.dorveza.wangxs.qiantu.bean.CommWorksBean2;
import com.dorveza.wangxs.qiantu.bean.HistoryBean;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean1;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the configs. Their identity scopes hold this session's
     * cached entities.
     */
    private final DaoConfig commWorksBean2DaoConfig;
    private final DaoConfig historyBeanDaoConfig;
    private final DaoConfig commImageBean1DaoConfig;

    private final CommWorksBean2Dao commWorksBean2Dao;
    private final HistoryBeanDao historyBeanDao;
    private final CommImageBean1Dao commImageBean1Dao;

    /**
     * Order matters: configs are cloned and scoped before the DAOs that use them are built, and
     * the DAOs exist before they are registered. The map must hold an entry for each of the three
     * DAO classes, or clone() is called on null and throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope instead of sharing the map's config
        // with other sessions. initIdentityScope then sets that scope up according to type.
        commWorksBean2DaoConfig = daoConfigMap.get(CommWorksBean2Dao.class).clone();
        commWorksBean2DaoConfig.initIdentityScope(type);

        historyBeanDaoConfig = daoConfigMap.get(HistoryBeanDao.class).clone();
        historyBeanDaoConfig.initIdentityScope(type);

        commImageBean1DaoConfig = daoConfigMap.get(CommImageBean1Dao.class).clone();
        commImageBean1DaoConfig.initIdentityScope(type);

        // Each DAO gets its cloned config and this session, so it uses the session's identity
        // scope.
        commWorksBean2Dao = new CommWorksBean2Dao(commWorksBean2DaoConfig, this);
        historyBeanDao = new HistoryBeanDao(historyBeanDaoConfig, this);
        commImageBean1Dao = new CommImageBean1Dao(commImageBean1DaoConfig, this);

        // Registration by entity class lets the session's generic methods find the matching DAO
        // for an object.
        registerDao(CommWorksBean2.class, commWorksBean2Dao);
        registerDao(HistoryBean.class, historyBeanDao);
        registerDao(CommImageBean1.class, commImageBean1Dao);
    }
    
    /**
     * Empties the three identity scopes, so later loads read rows from the database again instead
     * of returning cached objects. Database contents are unchanged.
     */
    public void clear() {
        commWorksBean2DaoConfig.clearIdentityScope();
        historyBeanDaoConfig.clearIdentityScope();
        commImageBean1DaoConfig.clearIdentityScope();
    }

    public CommWorksBean2Dao getCommWorksBean2Dao() {
        return commWorksBean2Dao;
    }

    public HistoryBeanDao getHistoryBeanDao() {
        return historyBeanDao;
    }

    public CommImageBean1Dao getCommImageBean1Dao() {
        return commImageBean1Dao;
    }

}
