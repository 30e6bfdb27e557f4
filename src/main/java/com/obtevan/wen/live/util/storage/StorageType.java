package com.obtevan.wen.live.util.storage;

/**
 * The app's folders on the SD card.
 */
public enum StorageType {
    TYPE_LOG("log/");

    final String dir;

    StorageType(String dir) {
        this.dir = dir;
    }
}
