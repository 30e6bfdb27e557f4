/*
 * Maps EveryChatRoom entities to the EVERY_CHAT_ROOM SQLite table through greenDAO. It creates and
 * drops the table, binds an entity's fields into insert and update statements, and builds entities
 * back from cursor rows. Column order is fixed by Properties and must match in three places: the
 * CREATE TABLE columns, the 1-based bind indexes and the 0-based cursor offsets. The id is the row
 * key; when it is null on insert, SQLite assigns the rowid and updateKeyAfterInsert writes it back
 * into the entity.
 */
package com.obtevan.wen.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EVERY_CHAT_ROOM".
*/
public class EveryChatRoomDao extends AbstractDao<EveryChatRoom, Long> {

    public static final String TABLENAME = "EVERY_CHAT_ROOM";

    /**
     * Properties of entity EveryChatRoom.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal equals the cursor offset used in readEntity and is one less than the bind
         * index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlayUUId = new Property(1, String.class, "playUUId", false, "PLAY_UUID");
        public final static Property EndTime = new Property(2, long.class, "endTime", false, "END_TIME");
        public final static Property AutPlay = new Property(3, boolean.class, "autPlay", false, "AUT_PLAY");
        public final static Property SessionId = new Property(4, String.class, "sessionId", false, "SESSION_ID");
    }

    /**
     * Set only by the two-argument constructor and passed on to each attached entity.
     */
    private DaoSession daoSession;


    public EveryChatRoomDao(DaoConfig config) {
        super(config);
    }
    
    public EveryChatRoomDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeat call does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it aliases SQLite's rowid and a null id gets a generated
        // value. SESSION_ID is UNIQUE, so a second row with the same non-null session id fails to
        // insert, while several NULLs are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"EVERY_CHAT_ROOM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PLAY_UUID\" TEXT," + // 1: playUUId
                "\"END_TIME\" INTEGER NOT NULL ," + // 2: endTime
                "\"AUT_PLAY\" INTEGER NOT NULL ," + // 3: autPlay
                "\"SESSION_ID\" TEXT UNIQUE );"); // 4: sessionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVERY_CHAT_ROOM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EveryChatRoom entity) {
        // The statement is reused, so earlier values are cleared first; any nullable field that is
        // left unbound then goes in as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String playUUId = entity.getPlayUUId();
        if (playUUId != null) {
            stmt.bindString(2, playUUId);
        }
        stmt.bindLong(3, entity.getEndTime());
        // The boolean is stored as 1 or 0 in an INTEGER column, and readEntity turns any non-zero
        // value back into true.
        stmt.bindLong(4, entity.getAutPlay() ? 1L: 0L);
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(5, sessionId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EveryChatRoom entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // both must change together whenever the columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String playUUId = entity.getPlayUUId();
        if (playUUId != null) {
            stmt.bindString(2, playUUId);
        }
        stmt.bindLong(3, entity.getEndTime());
        stmt.bindLong(4, entity.getAutPlay() ? 1L: 0L);
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(5, sessionId);
        }
    }

    @Override
    protected final void attachEntity(EveryChatRoom entity) {
        super.attachEntity(entity);
        // After the base class has attached the entity, the entity is given this DAO's session so
        // that its own session-dependent calls can work.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EveryChatRoom readEntity(Cursor cursor, int offset) {
        // Builds a new entity from five consecutive columns starting at offset. For example, with
        // offset 0 the row (7, null, 1500, 1, "s1") gives id 7, playUUId null, endTime 1500,
        // autPlay true and sessionId "s1". The NOT NULL columns are read without a null check.
        EveryChatRoom entity = new EveryChatRoom( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // playUUId
            cursor.getLong(offset + 2), // endTime
            cursor.getShort(offset + 3) != 0, // autPlay
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // sessionId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EveryChatRoom entity, int offset) {
        // Overwrites every field of an existing instance in the same column order, so one object
        // can be refilled from a row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlayUUId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEndTime(cursor.getLong(offset + 2));
        entity.setAutPlay(cursor.getShort(offset + 3) != 0);
        entity.setSessionId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(EveryChatRoom entity, long rowId) {
        // rowId is the value SQLite produced for the insert; because _id aliases the rowid, it
        // becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EveryChatRoom entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(EveryChatRoom entity) {
        // Unlike getKey, this reads from entity directly, so entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
