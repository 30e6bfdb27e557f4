package com.obtevan.wen.live.bean;

/**
 * The chat room, live record and anchor of the live being watched.
 */
public class UserBean {
    private final String roomId;
    private final String historyId;
    private final long masterId;

    public UserBean(String roomId, String historyId, long masterId) {
        this.roomId = roomId;
        this.historyId = historyId;
        this.masterId = masterId;
    }

    public String getRoomId() {
        return roomId;
    }
}
