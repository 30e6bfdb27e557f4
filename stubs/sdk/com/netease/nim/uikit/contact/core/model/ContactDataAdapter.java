// Stand-in for the NetEase IM UIKit (not available here): the contact list's adapter, as view holders see it.
package com.netease.nim.uikit.contact.core.model;

import android.widget.BaseAdapter;

public abstract class ContactDataAdapter extends BaseAdapter {
}
