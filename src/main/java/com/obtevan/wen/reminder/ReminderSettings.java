/*
 * Display rule for unread message counts.
 */
package com.obtevan.wen.reminder;

/**
 * 消息提醒设置项
 */

public class ReminderSettings {
    // 未读数超过该值时，按该值显示
    public static final int MAX_UNREAD_SHOW_NUMBER = 99;

    /**
     * Caps the shown count: 150 returns 99 and 7 returns 7; negative values pass through
     * unchanged.
     */
    public static int unreadMessageShowRule(int unread) {
        return Math.min(MAX_UNREAD_SHOW_NUMBER, unread);
    }
}
