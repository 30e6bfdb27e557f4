// Stand-in for the NetEase IM UIKit (not available here): the kit's entry point.
package com.netease.nim.uikit;

public class NimUIKit {

    /** Forgets what the kit cached for the signed-in account. */
    public static void clearCache() {
        com.netease.nim.uikit.recent.RecentContactsFragment.clearCache();
    }
}
