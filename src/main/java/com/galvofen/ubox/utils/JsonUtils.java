/*
 * Converts between objects and JSON text with Gson, building a new Gson instance on every call.
 */
package com.galvofen.ubox.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

public class JsonUtils {

    /**
     * Returns null when the text is not valid JSON for the class.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (JsonParseException e) {
            // Only JsonParseException and its subclasses become null; any other exception still
            // reaches the caller.
            return null;
        }
    }

    public static String toJson(Object src, boolean pretty) {
        GsonBuilder builder = new GsonBuilder();
        if (pretty) {
            builder.setPrettyPrinting();
        }
        return builder.create().toJson(src);
    }
}
