/*
 * Keeps one process-wide instance that holds two fixed ReminderItems and a callback list.
 * updateSessionUnreadNum and updateContactUnreadNum both go through update. update stores the new
 * count and then calls each registered callback synchronously on the caller's thread.
 */
package com.obtevan.wen.reminder;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's badges: unread chats (ReminderId.SESSION) and unread system messages
 * (ReminderId.CONTACT). Each change is told to every registered callback.
 */
public class ReminderManager {
    private static final ReminderManager instance = new ReminderManager();
    private final ReminderItem session = new ReminderItem(ReminderId.SESSION);
    private final ReminderItem contact = new ReminderItem(ReminderId.CONTACT);
    private final List<UnreadNumChangedCallback> callbacks = new ArrayList<>();

    public interface UnreadNumChangedCallback {
        void onUnreadNumChanged(ReminderItem item);
    }

    public static ReminderManager getInstance() {
        return instance;
    }

    public void updateSessionUnreadNum(int unread) {
        update(session, unread);
    }

    public void updateContactUnreadNum(int unread) {
        update(contact, unread);
    }

    /**
     * Callbacks receive the shared item itself, so they read the count that was just stored.
     */
    private void update(ReminderItem item, int unread) {
        item.setUnread(unread);
        // Loops over a copy, so a callback that registers another one during the loop does not
        // cause a ConcurrentModificationException.
        for (UnreadNumChangedCallback callback : new ArrayList<>(callbacks)) {
            callback.onUnreadNumChanged(item);
        }
    }

    public void registerUnreadNumChangedCallback(UnreadNumChangedCallback callback) {
        // contains compares with equals, so registering the same callback twice keeps a single
        // entry.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
}
