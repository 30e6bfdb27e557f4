// Stand-in for the NetEase IM SDK (not available here): recording formats.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AAC;

    public String getFileSuffix() {
        return ".aac";
    }
}
