// Stand-in for the NetEase IM UIKit (not available here): something the audio player can play.
package com.netease.nim.uikit.common.media.audioplayer;

public interface Playable {
    long getDuration();

    String getPath();

    boolean isAudioEqual(Playable audio);
}
