/*
 * True only for a list that is non-null and holds at least one element.
 */
package com.obtevan.wen.common.util;

import java.util.List;

public class ListUtil {

    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
