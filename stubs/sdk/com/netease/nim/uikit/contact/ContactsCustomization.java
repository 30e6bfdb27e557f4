// Stand-in for the NetEase IM UIKit (not available here): the app's own rows at the top of the contact list.
package com.netease.nim.uikit.contact;

import com.netease.nim.uikit.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.contact.core.viewholder.AbsContactViewHolder;

import java.util.List;

public interface ContactsCustomization {
    Class<? extends AbsContactViewHolder<? extends AbsContactItem>> onGetFuncViewHolderClass();

    List<AbsContactItem> onGetFuncItems();

    void onFuncItemClick(AbsContactItem item);
}
