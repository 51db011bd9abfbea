/*
 * Gives access to the CET6BEAN DAO for one database and one identity scope.
 */
package com.tortator.words.db;

import com.tortator.words.bean.Cet6bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAO of each entity for one database, sharing its identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cet6beanDaoConfig;

    private final Cet6beanDao cet6beanDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The shared config is cloned so this session's identity scope is its own; two sessions do
        // not hand out each other's cached objects.
        cet6beanDaoConfig = daoConfigMap.get(Cet6beanDao.class).clone();
        cet6beanDaoConfig.initIdentityScope(type);

        cet6beanDao = new Cet6beanDao(cet6beanDaoConfig, this);

        // Registering lets the session's generic calls, such as inserting a Cet6bean, reach this
        // DAO.
        registerDao(Cet6bean.class, cet6beanDao);
    }

    public Cet6beanDao getCet6beanDao() {
        return cet6beanDao;
    }
}
