/*
 * Holds one greenDAO session over a database and builds the DAOs for its two tables. The
 * constructor takes each DAO's shared config and copies it. It gives the copy an identity scope of
 * the requested type, then creates the DAO with that config and this session. It registers the DAO
 * under its entity class. clear() empties both identity scopes, and the getters return the same
 * two DAO instances for the whole life of the session.
 */
package com.obtevan.wen.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig everyChatRoomDaoConfig;
    private final DaoConfig myIMMessageDaoConfig;

    private final EveryChatRoomDao everyChatRoomDao;
    private final MyIMMessageDao myIMMessageDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity-scope state per session. The map must hold an entry for each
        // DAO class, or get returns null and the clone call fails.
        everyChatRoomDaoConfig = daoConfigMap.get(EveryChatRoomDao.class).clone();
        everyChatRoomDaoConfig.initIdentityScope(type);

        myIMMessageDaoConfig = daoConfigMap.get(MyIMMessageDao.class).clone();
        myIMMessageDaoConfig.initIdentityScope(type);

        everyChatRoomDao = new EveryChatRoomDao(everyChatRoomDaoConfig, this);
        myIMMessageDao = new MyIMMessageDao(myIMMessageDaoConfig, this);

        registerDao(EveryChatRoom.class, everyChatRoomDao);
        registerDao(MyIMMessage.class, myIMMessageDao);
    }
    
    public void clear() {
        everyChatRoomDaoConfig.clearIdentityScope();
        myIMMessageDaoConfig.clearIdentityScope();
    }

    public EveryChatRoomDao getEveryChatRoomDao() {
        return everyChatRoomDao;
    }

    public MyIMMessageDao getMyIMMessageDao() {
        return myIMMessageDao;
    }

}
