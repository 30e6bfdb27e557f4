/*
 * Reports whether entering a live room succeeded or failed.
 */
package com.obtevan.wen.live.liveui.inter;

public interface IEnterRoomView {

    /**
     * 进房成功的回掉
     */
    void entRoomSuccess();

    /**
     * 进房失败的回掉
     */
    void entRoomFailAndExitChatRoom();

}
