/*
 * Static helpers that run MyIMMessage reads and writes through the application-wide DAO session
 * from BaseApplication.getDaoInstant(), so callers need no session of their own.
 */
package com.obtevan.wen.bean;

import com.obtevan.wen.common.app.BaseApplication;
import com.obtevan.wen.common.util.LiveLog;

import java.util.List;

public class IMMessageDao {


    public static void insertMyIMMessage(MyIMMessage msg){
        BaseApplication.getDaoInstant().getMyIMMessageDao().insert(msg);
    }
    public static void deleteMyIMMessageById(long id){
        BaseApplication.getDaoInstant().getMyIMMessageDao().deleteByKey(id);
    }

    public static void updateMyIMMessage(MyIMMessage msg){
        BaseApplication.getDaoInstant().getMyIMMessageDao().update(msg);
    }

    public static List<MyIMMessage> queryAllDataByRoomId(String roomId){
        // Returns every stored message whose SESSION_ID equals roomId, or an empty list when there
        // are none.
        return BaseApplication.getDaoInstant().getMyIMMessageDao().queryBuilder().where(MyIMMessageDao.Properties.SessionId.eq(roomId)).list();
    }

    /**
     * 更新消息已读状态
     * @param msg 消息对象
     * @param hadReadTimeLength 已播放时长
     * @param state 已读状态
     */
    public static void upDateMessageReadState(MyIMMessage msg,long hadReadTimeLength,MyPlayState state){

        // Reloads the stored row by msg's id and changes only that copy, leaving the msg argument
        // untouched. When no row is found, the method only logs and writes nothing.
        MyIMMessage myIMMessage = BaseApplication.getDaoInstant().getMyIMMessageDao().queryBuilder().where(MyIMMessageDao.Properties.Id.eq(msg.getId())).build().unique();
        if (myIMMessage == null){
            LiveLog.loge("数据不存在");
        }else {
            myIMMessage.setRemoteRead(true);//设置为已读
            myIMMessage.setHadReadTimeLength(hadReadTimeLength);//设置已播放时长
            myIMMessage.setPlayState(state.getState());//更新播放状态
            BaseApplication.getDaoInstant().getMyIMMessageDao().update(myIMMessage);
        }
    }
}
