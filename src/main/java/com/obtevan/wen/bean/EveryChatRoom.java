package com.obtevan.wen.bean;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * One chat room as this phone remembers it: the voice clip last played, when the course ended,
 * whether clips play on by themselves, and (to-many by session id) its messages.
 */
public class EveryChatRoom {
    private Long id;
    private String playUUId;
    private long endTime;
    /** On until the user turns it off, as for a room with no row yet. */
    private boolean autPlay = true;
    private String sessionId;
    private List<MyIMMessage> orders;

    private transient DaoSession daoSession;
    private transient EveryChatRoomDao myDao;

    public EveryChatRoom() {
    }

    public EveryChatRoom(Long id, String playUUId, long endTime, boolean autPlay, String sessionId) {
        this.id = id;
        this.playUUId = playUUId;
        this.endTime = endTime;
        this.autPlay = autPlay;
        this.sessionId = sessionId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlayUUId() {
        return playUUId;
    }

    public void setPlayUUId(String playUUId) {
        this.playUUId = playUUId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean getAutPlay() {
        return autPlay;
    }

    public boolean isAutPlay() {
        return autPlay;
    }

    public void setAutPlay(boolean autPlay) {
        this.autPlay = autPlay;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The room's messages, loaded from the database on first use.
     */
    public List<MyIMMessage> getOrders() {
        if (orders == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<MyIMMessage> loaded = daoSession.getMyIMMessageDao()._queryEveryChatRoom_Orders(sessionId);
            synchronized (this) {
                if (orders == null) {
                    orders = loaded;
                }
            }
        }
        return orders;
    }

    public void setOrders(List<MyIMMessage> orders) {
        this.orders = orders;
    }

    public synchronized void resetOrders() {
        orders = null;
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Called by the DAO when it loads or stores this entity. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEveryChatRoomDao() : null;
    }
}
