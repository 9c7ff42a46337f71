/*
 * Null-safe emptiness checks: null and "" count as empty, while " " does not.
 */
package com.galvofen.ubox.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
