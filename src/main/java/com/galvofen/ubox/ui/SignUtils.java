package com.galvofen.ubox.ui;

import com.galvofen.ubox.utils.Md5Utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a request body: MD5 of its plain top-level values, sorted by key, as "key=value" joined by "&".
 */
public class SignUtils {

    public static String getSign(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts by key and leaves the caller's map untouched; a null key throws
        // here.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            Object value = entry.getValue();
            // Skipped: the sign entry itself, null values and nested maps or lists. For example
            // {b=2, a=x} signs "a=x&b=2".
            if ("sign".equals(entry.getKey())
                    || !(value instanceof String || value instanceof Number || value instanceof Boolean)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(value);
        }
        return Md5Utils.md5(sb.toString());
    }
}
