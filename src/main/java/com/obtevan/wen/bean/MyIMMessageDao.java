/*
 * Maps MyIMMessage objects to rows of the SQLite table MY_IMMESSAGE through greenDAO's
 * AbstractDao, keyed by a nullable Long id. The Properties ordinals, the column order in
 * createTable, the bind indices in both bindValues methods and the cursor offsets in both
 * readEntity methods all follow one positional order: column n is bound at index n+1 and read at
 * offset+n. On insert the base class binds the entity, runs the statement and calls
 * updateKeyAfterInsert to copy the new row id back, while loads go through readKey and readEntity.
 * A lazily built, cached query lists the rows for one session id ordered by time.
 */
package com.obtevan.wen.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "MY_IMMESSAGE".
*/
public class MyIMMessageDao extends AbstractDao<MyIMMessage, Long> {

    /**
     * createTable and dropTable write this name out literally instead of using the constant, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "MY_IMMESSAGE";

    /**
     * Properties of entity MyIMMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is the zero-based column position used as the cursor offset in
         * readEntity. Id is the only property flagged as primary key, and it maps to the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AttachStatus = new Property(1, String.class, "attachStatus", false, "ATTACH_STATUS");
        /**
         * Single-letter columns are used as named; bindValues fills them from getters with other
         * names (this one from getChatType), so match columns to accessors by position, not by
         * name.
         */
        public final static Property B = new Property(2, int.class, "b", false, "B");
        public final static Property C = new Property(3, String.class, "c", false, "C");
        public final static Property D = new Property(4, String.class, "d", false, "D");
        public final static Property Direct = new Property(5, String.class, "direct", false, "DIRECT");
        public final static Property E = new Property(6, int.class, "e", false, "E");
        public final static Property F = new Property(7, long.class, "f", false, "F");
        public final static Property FromAccount = new Property(8, String.class, "fromAccount", false, "FROM_ACCOUNT");
        public final static Property FromClientType = new Property(9, int.class, "fromClientType", false, "FROM_CLIENT_TYPE");
        public final static Property G = new Property(10, String.class, "g", false, "G");
        public final static Property H = new Property(11, int.class, "h", false, "H");
        public final static Property MsgType = new Property(12, String.class, "msgType", false, "MSG_TYPE");
        public final static Property P = new Property(13, int.class, "p", false, "P");
        /**
         * Boolean properties are stored as INTEGER 1 or 0; for example remoteRead true is bound as
         * 1 at index 15 and read back with getShort(offset + 14) != 0.
         */
        public final static Property RemoteRead = new Property(14, boolean.class, "remoteRead", false, "REMOTE_READ");
        /**
         * SessionId is the nullable TEXT column that the cached query filters on.
         */
        public final static Property SessionId = new Property(15, String.class, "sessionId", false, "SESSION_ID");
        public final static Property SessionType = new Property(16, String.class, "sessionType", false, "SESSION_TYPE");
        public final static Property Status = new Property(17, String.class, "status", false, "STATUS");
        public final static Property ImageUrl = new Property(18, String.class, "imageUrl", false, "IMAGE_URL");
        /**
         * Worked position: Time has ordinal 19, so bindValues binds it at index 20 and readEntity
         * reads it from offset + 19.
         */
        public final static Property Time = new Property(19, long.class, "time", false, "TIME");
        public final static Property Uuid = new Property(20, String.class, "uuid", false, "UUID");
        public final static Property HadReadTimeLength = new Property(21, long.class, "hadReadTimeLength", false, "HAD_READ_TIME_LENGTH");
        public final static Property PlayState = new Property(22, int.class, "playState", false, "PLAY_STATE");
        public final static Property TimeShow = new Property(23, boolean.class, "timeShow", false, "TIME_SHOW");
        public final static Property Content = new Property(24, String.class, "content", false, "CONTENT");
        public final static Property TheSame = new Property(25, boolean.class, "TheSame", false, "THE_SAME");
        public final static Property RoleInfoTimeTag = new Property(26, long.class, "roleInfoTimeTag", false, "ROLE_INFO_TIME_TAG");
        public final static Property SenderAvatar = new Property(27, String.class, "senderAvatar", false, "SENDER_AVATAR");
        public final static Property SenderNick = new Property(28, String.class, "senderNick", false, "SENDER_NICK");
        public final static Property Duration = new Property(29, long.class, "duration", false, "DURATION");
        public final static Property Extension = new Property(30, String.class, "extension", false, "EXTENSION");
        public final static Property FileName = new Property(31, String.class, "fileName", false, "FILE_NAME");
        public final static Property Md5 = new Property(32, String.class, "md5", false, "MD5");
        public final static Property PathForSave = new Property(33, String.class, "pathForSave", false, "PATH_FOR_SAVE");
        public final static Property Size = new Property(34, long.class, "size", false, "SIZE");
        public final static Property ThumbPathForSave = new Property(35, String.class, "thumbPathForSave", false, "THUMB_PATH_FOR_SAVE");
        public final static Property Url = new Property(36, String.class, "url", false, "URL");
        /**
         * Path is the last property at ordinal 37, giving 38 columns; a new property must take
         * ordinal 38 and be added at that same position to createTable, both bindValues methods
         * and both readEntity methods.
         */
        public final static Property Path = new Property(37, String.class, "path", false, "PATH");
    }

    /**
     * Built once on first use and then shared by all threads; creation is guarded by
     * synchronized(this), and callers only run it through forCurrentThread copies.
     */
    private Query<MyIMMessage> everyChatRoom_OrdersQuery;

    /**
     * Constructor for using the DAO on a DaoConfig alone, without a session.
     */
    public MyIMMessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-bound constructor; both the config and the session are handed to the base class.
     */
    public MyIMMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order; primitive fields get NOT NULL because bindValues
        // always binds them, while String fields stay nullable because null strings are left
        // unbound. Declaring _id as INTEGER PRIMARY KEY makes it the SQLite rowid, so an insert
        // with an unbound id lets SQLite choose the key.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_IMMESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATTACH_STATUS\" TEXT," + // 1: attachStatus
                "\"B\" INTEGER NOT NULL ," + // 2: b
                "\"C\" TEXT," + // 3: c
                "\"D\" TEXT," + // 4: d
                "\"DIRECT\" TEXT," + // 5: direct
                "\"E\" INTEGER NOT NULL ," + // 6: e
                "\"F\" INTEGER NOT NULL ," + // 7: f
                "\"FROM_ACCOUNT\" TEXT," + // 8: fromAccount
                "\"FROM_CLIENT_TYPE\" INTEGER NOT NULL ," + // 9: fromClientType
                "\"G\" TEXT," + // 10: g
                "\"H\" INTEGER NOT NULL ," + // 11: h
                "\"MSG_TYPE\" TEXT," + // 12: msgType
                "\"P\" INTEGER NOT NULL ," + // 13: p
                "\"REMOTE_READ\" INTEGER NOT NULL ," + // 14: remoteRead
                "\"SESSION_ID\" TEXT," + // 15: sessionId
                "\"SESSION_TYPE\" TEXT," + // 16: sessionType
                "\"STATUS\" TEXT," + // 17: status
                "\"IMAGE_URL\" TEXT," + // 18: imageUrl
                "\"TIME\" INTEGER NOT NULL ," + // 19: time
                "\"UUID\" TEXT," + // 20: uuid
                "\"HAD_READ_TIME_LENGTH\" INTEGER NOT NULL ," + // 21: hadReadTimeLength
                "\"PLAY_STATE\" INTEGER NOT NULL ," + // 22: playState
                "\"TIME_SHOW\" INTEGER NOT NULL ," + // 23: timeShow
                "\"CONTENT\" TEXT," + // 24: content
                "\"THE_SAME\" INTEGER NOT NULL ," + // 25: theSame
                "\"ROLE_INFO_TIME_TAG\" INTEGER NOT NULL ," + // 26: roleInfoTimeTag
                "\"SENDER_AVATAR\" TEXT," + // 27: senderAvatar
                "\"SENDER_NICK\" TEXT," + // 28: senderNick
                "\"DURATION\" INTEGER NOT NULL ," + // 29: duration
                "\"EXTENSION\" TEXT," + // 30: extension
                "\"FILE_NAME\" TEXT," + // 31: fileName
                "\"MD5\" TEXT," + // 32: md5
                "\"PATH_FOR_SAVE\" TEXT," + // 33: pathForSave
                "\"SIZE\" INTEGER NOT NULL ," + // 34: size
                "\"THUMB_PATH_FOR_SAVE\" TEXT," + // 35: thumbPathForSave
                "\"URL\" TEXT," + // 36: url
                "\"PATH\" TEXT);"); // 37: path
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS so dropping a missing table is not an error; with false,
        // SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_IMMESSAGE\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, using bind index = property ordinal + 1
     * because SQLite parameters are one-based.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MyIMMessage entity) {
        // The statement is reused for many rows and its bindings persist until cleared; since null
        // strings are skipped below, without this a previous row's value would stay at that index
        // instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns a new rowid, which
        // updateKeyAfterInsert then stores on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String attachStatus = entity.getAttachStatus();
        if (attachStatus != null) {
            stmt.bindString(2, attachStatus);
        }
        // Primitive getters are bound unconditionally, matching the NOT NULL columns; index 3 is
        // column B.
        stmt.bindLong(3, entity.getChatType());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
 
        String channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindString(5, channelId);
        }
 
        String direct = entity.getDirect();
        if (direct != null) {
            stmt.bindString(6, direct);
        }
        stmt.bindLong(7, entity.getSendStatus());
        // getExpireTime fills column F; int getters widen to long when bound, and long getters
        // bind without narrowing.
        stmt.bindLong(8, entity.getExpireTime());
 
        String fromAccount = entity.getFromAccount();
        if (fromAccount != null) {
            stmt.bindString(9, fromAccount);
        }
        stmt.bindLong(10, entity.getFromClientType());
 
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(11, extraInfo);
        }
        // getUnreadCount fills column H and getPriority fills column P below; only the positions
        // tie these getters to their columns.
        stmt.bindLong(12, entity.getUnreadCount());
 
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(13, msgType);
        }
        stmt.bindLong(14, entity.getPriority());
        // Booleans become 1L or 0L, the form readEntity decodes with getShort != 0.
        stmt.bindLong(15, entity.getRemoteRead() ? 1L: 0L);
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(16, sessionId);
        }
 
        String sessionType = entity.getSessionType();
        if (sessionType != null) {
            stmt.bindString(17, sessionType);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(18, status);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(19, imageUrl);
        }
        stmt.bindLong(20, entity.getTime());
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(21, uuid);
        }
        stmt.bindLong(22, entity.getHadReadTimeLength());
        stmt.bindLong(23, entity.getPlayState());
        stmt.bindLong(24, entity.getTimeShow() ? 1L: 0L);
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(25, content);
        }
        stmt.bindLong(26, entity.getTheSame() ? 1L: 0L);
        stmt.bindLong(27, entity.getRoleInfoTimeTag());
 
        String senderAvatar = entity.getSenderAvatar();
        if (senderAvatar != null) {
            stmt.bindString(28, senderAvatar);
        }
 
        String senderNick = entity.getSenderNick();
        if (senderNick != null) {
            stmt.bindString(29, senderNick);
        }
        stmt.bindLong(30, entity.getDuration());
 
        String extension = entity.getExtension();
        if (extension != null) {
            stmt.bindString(31, extension);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(32, fileName);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(33, md5);
        }
 
        String pathForSave = entity.getPathForSave();
        if (pathForSave != null) {
            stmt.bindString(34, pathForSave);
        }
        stmt.bindLong(35, entity.getSize());
 
        String thumbPathForSave = entity.getThumbPathForSave();
        if (thumbPathForSave != null) {
            stmt.bindString(36, thumbPathForSave);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(37, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            // Index 38 is the last parameter, for PATH at ordinal 37.
            stmt.bindString(38, path);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, but for an Android SQLiteStatement; the two
     * must stay identical in indices and getters, or rows written through one type of statement
     * will differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyIMMessage entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String attachStatus = entity.getAttachStatus();
        if (attachStatus != null) {
            stmt.bindString(2, attachStatus);
        }
        stmt.bindLong(3, entity.getChatType());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
 
        String channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindString(5, channelId);
        }
 
        String direct = entity.getDirect();
        if (direct != null) {
            stmt.bindString(6, direct);
        }
        stmt.bindLong(7, entity.getSendStatus());
        stmt.bindLong(8, entity.getExpireTime());
 
        String fromAccount = entity.getFromAccount();
        if (fromAccount != null) {
            stmt.bindString(9, fromAccount);
        }
        stmt.bindLong(10, entity.getFromClientType());
 
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(11, extraInfo);
        }
        stmt.bindLong(12, entity.getUnreadCount());
 
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(13, msgType);
        }
        stmt.bindLong(14, entity.getPriority());
        stmt.bindLong(15, entity.getRemoteRead() ? 1L: 0L);
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(16, sessionId);
        }
 
        String sessionType = entity.getSessionType();
        if (sessionType != null) {
            stmt.bindString(17, sessionType);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(18, status);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(19, imageUrl);
        }
        stmt.bindLong(20, entity.getTime());
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(21, uuid);
        }
        stmt.bindLong(22, entity.getHadReadTimeLength());
        stmt.bindLong(23, entity.getPlayState());
        stmt.bindLong(24, entity.getTimeShow() ? 1L: 0L);
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(25, content);
        }
        stmt.bindLong(26, entity.getTheSame() ? 1L: 0L);
        stmt.bindLong(27, entity.getRoleInfoTimeTag());
 
        String senderAvatar = entity.getSenderAvatar();
        if (senderAvatar != null) {
            stmt.bindString(28, senderAvatar);
        }
 
        String senderNick = entity.getSenderNick();
        if (senderNick != null) {
            stmt.bindString(29, senderNick);
        }
        stmt.bindLong(30, entity.getDuration());
 
        String extension = entity.getExtension();
        if (extension != null) {
            stmt.bindString(31, extension);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(32, fileName);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(33, md5);
        }
 
        String pathForSave = entity.getPathForSave();
        if (pathForSave != null) {
            stmt.bindString(34, pathForSave);
        }
        stmt.bindLong(35, entity.getSize());
 
        String thumbPathForSave = entity.getThumbPathForSave();
        if (thumbPathForSave != null) {
            stmt.bindString(36, thumbPathForSave);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(37, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(38, path);
        }
    }

    /**
     * Reads only the primary key from the row starting at offset; a NULL _id gives null, so a row
     * without a key is not reported as key 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MyIMMessage readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns starting at offset, so the row can begin partway
        // through a wider cursor; with offset 5, id comes from column 5 and path from column 42.
        // String columns check isNull first so NULL becomes null, while primitive columns are read
        // directly because createTable declares them NOT NULL. Arguments are passed in ordinal
        // order, so the entity constructor's parameters must follow that order.
        MyIMMessage entity = new MyIMMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // attachStatus
            cursor.getInt(offset + 2), // b
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // c
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // d
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // direct
            cursor.getInt(offset + 6), // e
            cursor.getLong(offset + 7), // f
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fromAccount
            cursor.getInt(offset + 9), // fromClientType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // g
            cursor.getInt(offset + 11), // h
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // msgType
            cursor.getInt(offset + 13), // p
            cursor.getShort(offset + 14) != 0, // remoteRead
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sessionId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sessionType
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // status
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // imageUrl
            cursor.getLong(offset + 19), // time
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // uuid
            cursor.getLong(offset + 21), // hadReadTimeLength
            cursor.getInt(offset + 22), // playState
            cursor.getShort(offset + 23) != 0, // timeShow
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // content
            cursor.getShort(offset + 25) != 0, // theSame
            cursor.getLong(offset + 26), // roleInfoTimeTag
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // senderAvatar
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // senderNick
            cursor.getLong(offset + 29), // duration
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // extension
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // fileName
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // md5
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // pathForSave
            cursor.getLong(offset + 34), // size
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // thumbPathForSave
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // url
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37) // path
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MyIMMessage entity, int offset) {
        // Overwrites every field of an existing instance from the row at offset, in the same
        // positions as the constructor-based readEntity; a field added to one of the two must be
        // added to the other.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAttachStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Column B at offset + 2 goes into setChatType, mirroring bindValues index 3.
        entity.setChatType(cursor.getInt(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChannelId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDirect(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSendStatus(cursor.getInt(offset + 6));
        entity.setExpireTime(cursor.getLong(offset + 7));
        entity.setFromAccount(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFromClientType(cursor.getInt(offset + 9));
        entity.setExtraInfo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUnreadCount(cursor.getInt(offset + 11));
        entity.setMsgType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPriority(cursor.getInt(offset + 13));
        // getShort != 0 turns the stored 1 or 0 back into a boolean; any nonzero value reads as
        // true.
        entity.setRemoteRead(cursor.getShort(offset + 14) != 0);
        entity.setSessionId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSessionType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStatus(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setImageUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTime(cursor.getLong(offset + 19));
        entity.setUuid(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setHadReadTimeLength(cursor.getLong(offset + 21));
        entity.setPlayState(cursor.getInt(offset + 22));
        entity.setTimeShow(cursor.getShort(offset + 23) != 0);
        entity.setContent(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTheSame(cursor.getShort(offset + 25) != 0);
        entity.setRoleInfoTimeTag(cursor.getLong(offset + 26));
        entity.setSenderAvatar(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSenderNick(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDuration(cursor.getLong(offset + 29));
        entity.setExtension(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setFileName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setMd5(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setPathForSave(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSize(cursor.getLong(offset + 34));
        entity.setThumbPathForSave(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setUrl(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // PATH at offset + 37 is the last column read, so the cursor must supply at least offset +
        // 38 columns.
        entity.setPath(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MyIMMessage entity, long rowId) {
        // Called after an insert with SQLite's new row id; writing it into the entity makes later
        // updates and deletes by key address the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MyIMMessage entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MyIMMessage entity) {
        // True once the entity has an id, either set by the caller or assigned by
        // updateKeyAfterInsert; an unsaved entity with a null id has no key. Expects a non-null
        // entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write keys back into entities, for example after
        // batch inserts.
        return true;
    }
    
    /** Returns the messages whose session id equals the given value, ordered by time ascending. */
    public List<MyIMMessage> _queryEveryChatRoom_Orders(String channelId) {
        // Builds the query only on the first call; the lock keeps two threads from building and
        // assigning the shared field at the same time.
        synchronized (this) {
            if (everyChatRoom_OrdersQuery == null) {
                QueryBuilder<MyIMMessage> queryBuilder = queryBuilder();
                // eq(null) only creates a placeholder parameter at index 0; the real value is set
                // on each call below, so the built query can be reused for any session.
                queryBuilder.where(Properties.SessionId.eq(null));
                // T is the alias greenDAO gives the entity table in its generated SELECT, so this
                // sorts by the TIME column, oldest first.
                queryBuilder.orderRaw("T.'TIME' ASC");
                everyChatRoom_OrdersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread instance of the shared query, so setting the
        // parameter here does not change the value seen by a call running on another thread.
        Query<MyIMMessage> query = everyChatRoom_OrdersQuery.forCurrentThread();
        // Index 0 is the placeholder created by eq(null); the argument is compared with
        // SESSION_ID.
        query.setParameter(0, channelId);
        // Runs the query and loads every matching row into a list at once; no matches give an
        // empty list.
        return query.list();
    }

}
