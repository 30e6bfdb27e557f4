/*
 * Receives the end-of-broadcast statistics built when a live session closes.
 */
package com.obtevan.wen.live.liveui.inter;

import com.obtevan.wen.live.bean.LiveFinishModel;

public interface ILiveFinishView {
    void LiveFinish(LiveFinishModel finishModel);
}
