/*
 * Keeps per-session settings in EVERY_CHAT_ROOM, one row per session id: the auto-play flag, the
 * last end time, the play UUID and the linked message list. Each up... method looks the row up by
 * session id. If none exists, it inserts a new row that carries only the given value; otherwise it
 * changes that field and updates the row. Each get... method returns a fixed default when no row
 * exists. All access goes through the shared session from BaseApplication.
 */
package com.obtevan.wen.bean;

import com.obtevan.wen.common.app.BaseApplication;
import com.obtevan.wen.common.util.LiveLog;

import java.util.List;

public class MyEveryChatRoomDao {


    public static void insertIMMessages(EveryChatRoom room){
        // SESSION_ID is UNIQUE, so inserting a room whose session id is already stored fails; the
        // up... methods call this only after finding no row.
        BaseApplication.getDaoInstant().getEveryChatRoomDao().insert(room);
    }

    /**
     * 更新 直播间自动播放状态
     * @param sessionId 对话UUID 群 uuid直播间id 个人 uuid伪装
     * @param isPlay 自动播放状态
     */
    public static void upAutPlay(String sessionId, boolean isPlay){
        // unique() expects at most one match, which the UNIQUE session column ensures for non-null
        // ids.
        EveryChatRoom everyChatRoom = BaseApplication.getDaoInstant().getEveryChatRoomDao().queryBuilder().where(EveryChatRoomDao.Properties.SessionId.eq(sessionId)).unique();
        if (everyChatRoom == null){
            EveryChatRoom room = new EveryChatRoom();
            room.setSessionId(sessionId);
            room.setAutPlay(isPlay);
            MyEveryChatRoomDao.insertIMMessages(room);
        }else {
            everyChatRoom.setAutPlay(isPlay);
            everyChatRoom.update();
        }
    }

    /**
     * 获取群聊自动播放状态
     * @param sessionId 群id
     * @return 自动播放状态，无记录时为 true
     */
    public static boolean getAutPlay(String sessionId){
        EveryChatRoom everyChatRoom = BaseApplication.getDaoInstant().getEveryChatRoomDao().queryBuilder().where(EveryChatRoomDao.Properties.SessionId.eq(sessionId)).unique();
        if (everyChatRoom == null){
          // With no row, auto-play counts as on.
          return true;
        }else {
            return everyChatRoom.isAutPlay();
        }
    }

    /**
     * 更新 直播间最后时间
     * @param sessionId 会话UUID 群 为roomId 个人为 uuid伪装
     * @param endTime 最后时间
     */
    public static void upEndTime(String sessionId,long endTime){
        EveryChatRoom everyChatRoom = BaseApplication.getDaoInstant().getEveryChatRoomDao().queryBuilder().where(EveryChatRoomDao.Properties.SessionId.eq(sessionId)).unique();
        if (everyChatRoom == null){
            EveryChatRoom room = new EveryChatRoom();
            room.setSessionId(sessionId);
            room.setEndTime(endTime);
            MyEveryChatRoomDao.insertIMMessages(room);
        }else {
                everyChatRoom.setEndTime(endTime);
                everyChatRoom.update();
        }
    }

    /**
     * 获取最后时间
     * @param sessionId 对话UUID 群 uuid直播间id 个人 uuid伪装
     * @return 返回最后时间
     */
    public static long getEndTime(String sessionId){
        EveryChatRoom everyChatRoom = BaseApplication.getDaoInstant().getEveryChatRoomDao().queryBuilder().where(EveryChatRoomDao.Properties.SessionId.eq(sessionId)).unique();
        if (everyChatRoom == null){
            // With no row, the end time is 0.
            return 0;
        }else {
            return everyChatRoom.getEndTime();
        }
    }

    /**
     * 更新 播放uuid
     *
     * @param sessionId 直播间对话id
     * @param playUUId  播放uiid
     */
    public static void upDataPlayUUID(String sessionId, String playUUId) {
        EveryChatRoom everyChatRoom = BaseApplication.getDaoInstant().getEveryChatRoomDao().queryBuilder().where(EveryChatRoomDao.Properties.SessionId.eq(sessionId)).unique();
        if (everyChatRoom == null){
            EveryChatRoom room = new EveryChatRoom();
            room.setSessionId(sessionId);
            room.setPlayUUId(playUUId);
            MyEveryChatRoomDao.insertIMMessages(room);
        }else {
            everyChatRoom.setPlayUUId(playUUId);
            everyChatRoom.update();
        }
    }

    /**
     * 获取 播放uuid
     *
     * @param sessionId 直播间对话id
     * @return 播放uuid，无记录或为 "readAll" 时返回 null
     */
    public static String getPlayUUID(String sessionId) {
        EveryChatRoom everyChatRoom = BaseApplication.getDaoInstant().getEveryChatRoomDao().queryBuilder().where(EveryChatRoomDao.Properties.SessionId.eq(sessionId)).unique();
        if (everyChatRoom == null){
            return null;
        }else {
            if (everyChatRoom.getPlayUUId() == null){
                return null;
            }else {
                // The stored marker "readAll" counts as no UUID: a stored "readAll" gives null,
                // while any other value, such as "abc", is returned as it is.
                return everyChatRoom.getPlayUUId().equals("readAll") ? null : everyChatRoom.getPlayUUId();
            }
        }
    }

    /**
     * 更新聊天记录
     * @param sessionId 群聊UUID
     */
    public static void updateMyIMMessage(String sessionId,List<MyIMMessage> msgs){
        EveryChatRoom everyChatRoom = BaseApplication.getDaoInstant().getEveryChatRoomDao().queryBuilder().where(EveryChatRoomDao.Properties.SessionId.eq(sessionId)).unique();
        if (everyChatRoom == null){//直播间聊天消息不存在
            EveryChatRoom room = new EveryChatRoom();
            room.setSessionId(sessionId);
            room.setOrders(msgs);
            MyEveryChatRoomDao.insertIMMessages(room);
            LiveLog.loge("roomId  "+sessionId+" 直播间不存在");
        }else {//存在直播间
            everyChatRoom.setOrders(msgs);
            everyChatRoom.update();
        }
    }

    /**
     * 获取会话的所有消息
     *
     */
    public static List<MyIMMessage> queryAllData(String sessionId) {
        EveryChatRoom room = BaseApplication.getDaoInstant().getEveryChatRoomDao().queryBuilder().where(EveryChatRoomDao.Properties.SessionId.eq(sessionId)).build().unique();
        // The room's message list is reset before it is read, so getOrders does not hand back an
        // earlier cached list. The room must exist, because the result of unique() is used without
        // a null check.
        room.resetOrders();
        return room.getOrders();
    }

    public static List<EveryChatRoom> queryAllData(){
     // Returns every stored room row, with no filter.
     return BaseApplication.getDaoInstant().getEveryChatRoomDao().queryBuilder().list();
    }
}
