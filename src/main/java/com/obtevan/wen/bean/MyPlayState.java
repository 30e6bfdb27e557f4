/*
 * Lists playback states, each paired with a fixed int code from 0 to 3.
 */
package com.obtevan.wen.bean;

/**
 * 播放状态
 */
public enum MyPlayState {
    unRead(0),
    readHalf(1),
    reading(2),
    hanReadAll(3);
    private int state;

    public int getState() {
        return state;
    }

    MyPlayState(int state) {
        this.state = state;
    }
}
