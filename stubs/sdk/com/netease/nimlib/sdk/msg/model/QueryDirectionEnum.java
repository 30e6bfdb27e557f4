// Stand-in for the NetEase IM SDK (not available here): history before or after a time.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
