/*
 * Wraps a MyIMMessage so the NIM UI kit audio player can play it, reading duration and path
 * straight from the wrapped message.
 */
package com.obtevan.wen.course.bean;

import com.obtevan.wen.bean.MyIMMessage;
import com.netease.nim.uikit.common.media.audioplayer.Playable;

/**
 * 音频播放单元
 */

public class MyAudioMessagePlayable implements Playable {

    private MyIMMessage message;

    public MyIMMessage getMessage() {
        return message;
    }

    public MyAudioMessagePlayable(MyIMMessage message) {
        this.message = message;
    }

    @Override
    public long getDuration() {
        return message.getDuration();
    }

    @Override
    public String getPath() {
        return message.getPath();
    }

    @Override
    public boolean isAudioEqual(Playable playable) {
        // Two playables match only when the other is also this type and its message passes
        // isTheSame; any other Playable gives false.
        return MyAudioMessagePlayable.class.isInstance(playable) ? message.isTheSame(((MyAudioMessagePlayable)playable).getMessage()) : false;
    }
}
