// Stand-in for the NetEase IM UIKit (not available here): one row of the contact list.
package com.netease.nim.uikit.contact.core.item;

public abstract class AbsContactItem {
    public abstract int getItemType();

    public abstract String belongsGroup();
}
