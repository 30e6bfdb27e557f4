package com.obtevan.wen.fragment;

import com.netease.nim.uikit.recent.RecentContactsFragment;

/**
 * The recent chats of the message tab.
 */
public class RecentFragment extends RecentContactsFragment {
}
