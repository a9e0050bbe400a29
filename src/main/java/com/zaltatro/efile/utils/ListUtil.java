/*
 * A single null-safe emptiness test, so callers need no separate null check.
 */
package com.zaltatro.efile.utils;

import java.util.Collection;

public class ListUtil {

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
