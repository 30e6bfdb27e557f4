/*
 * Integer ids for reminder kinds, with -1 reserved for an invalid id.
 */
package com.obtevan.wen.reminder;

public class ReminderId {
    public static final int INVALID = -1;
    public static final int SESSION = 0;
    public static final int CONTACT = 1;
}
