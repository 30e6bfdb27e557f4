// Stand-in for the NetEase IM SDK (not available here): where the IM server is.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String serverUrl;
}
