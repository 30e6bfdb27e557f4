/*
 * Receives the earnings count fetched by user id for playback screens.
 */
package com.obtevan.wen.live.liveui.inter;

public interface IPlayBackView {
    void setBanDan(int getNum);
}
