/*
 * Describes the phone's chat database in greenDAO terms: the two tables for rooms and their
 * messages, and how sessions over them are made. BaseApplication opens it through DevOpenHelper
 * and keeps one session from newSession.
 */
package com.obtevan.wen.bean;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The database of chat rooms and their messages; sessions come from here.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the helper and the master; raising it makes onUpgrade wipe every stored room
     * and message.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        EveryChatRoomDao.createTable(db, ifNotExists);
        MyIMMessageDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        EveryChatRoomDao.dropTable(db, ifExists);
        MyIMMessageDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering builds daoConfigMap, which every new session is given.
        registerDaoClass(EveryChatRoomDao.class);
        registerDaoClass(MyIMMessageDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope: within one session a row loaded twice comes back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first use; a newer schema drops and creates them again.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Dropped with ifExists and then recreated, so an upgrade keeps no old rows.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
