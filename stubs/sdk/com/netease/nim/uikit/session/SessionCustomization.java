// Stand-in for the NetEase IM UIKit (not available here): how a conversation screen looks; the stand-in has one look.
package com.netease.nim.uikit.session;

public class SessionCustomization {
}
