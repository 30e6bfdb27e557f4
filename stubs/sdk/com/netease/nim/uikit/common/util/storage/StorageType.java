// Stand-in for the NetEase IM UIKit (not available here): the kinds of files it keeps.
package com.netease.nim.uikit.common.util.storage;

public enum StorageType {
    TYPE_TEMP
}
