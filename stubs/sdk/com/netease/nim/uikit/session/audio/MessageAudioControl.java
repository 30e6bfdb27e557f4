// Stand-in for the NetEase IM UIKit (not available here): the player of voice messages in conversations.
package com.netease.nim.uikit.session.audio;

import android.content.Context;

public class MessageAudioControl {
    private static MessageAudioControl instance;
    private boolean earPhoneMode;

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAudioControl();
        }
        return instance;
    }

    /** The kit plays nothing of its own here, so there is nothing to stop. */
    public void stopAudio() {
    }

    public void setEarPhoneModeEnable(boolean enable) {
        earPhoneMode = enable;
    }
}
