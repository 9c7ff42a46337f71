/*
 * Stores typed values and Gson-serialized objects in one private SharedPreferences file named
 * "ebike". The file is opened on first use through a synchronized getter and cached in a static
 * field. Most writers use apply, which returns at once and writes later. saveStringSync,
 * saveObject and removeObject use commit, which writes before returning.
 */
package com.galvofen.ubox.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galvofen.common.utils.AppUtils;

public class PrefsUtils {
    private static final String PREF_NAME = "ebike";

    private static SharedPreferences prefs;

    /**
     * Synchronized so the null check and the assignment act as one step when threads race on first
     * use.
     */
    private static synchronized SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = AppUtils.getApp().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void saveStringSync(String key, String value) {
        // commit blocks until the value is written; the language picker calls this right before
        // restarting the activity.
        getPrefs().edit().putString(key, value).commit();
    }

    public static void saveInt(String key, int value) {
        getPrefs()
                .edit()
                .putInt(key, value)
                .apply();
    }

    public static int getInt(String key, int def) {
        return getPrefs().getInt(key, def);
    }

    public static void saveLong(String key, long value) {
        getPrefs()
                .edit()
                .putLong(key, value)
                .apply();
    }

    public static long getLong(String key, long def) {
        return getPrefs().getLong(key, def);
    }

    public static void saveFloat(String key, float value) {
        getPrefs()
                .edit()
                .putFloat(key, value)
                .apply();
    }

    public static float getFloat(String key, float defaultValue) {
        return getPrefs().getFloat(key, defaultValue);
    }

    public static String getString(String key) {
        // A missing key reads as an empty string, never null.
        return getPrefs().getString(key, "");
    }

    public static boolean isHomeAccount() {
        // True when account_type is missing or exactly "HOME" (case-sensitive); any other value
        // gives false.
        if (getPrefs().getString("account_type", "HOME").equals("HOME")) {
            return true;
        }
        return false;
    }

    public static String getStringOrDefault(String key, String defaultString) {
        return getPrefs().getString(key, defaultString);
    }

    public static void saveBoolean(String key, boolean value) {
        getPrefs()
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return getPrefs().getBoolean(key, def);
    }

    public static void removeValue(String key) {
        getPrefs().edit().remove(key).apply();
    }

    public static void saveString(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    public static boolean saveObject(Object model) {
        SharedPreferences.Editor editor = getPrefs().edit();
        Gson gson = new Gson();
        String json = gson.toJson(model);

        // The key is the runtime class name, so each class holds at most one stored instance. A
        // subclass instance is stored under the subclass name, where loadObject with the base
        // class will not find it. model must be non-null. Returns commit's success flag.
        return editor.putString(model.getClass().getName(), json).commit();
    }

    public static <T> T loadObject(Class<T> clazz) {
        String value = getPrefs().getString(clazz.getName(), "");
        // A missing or empty entry gives null instead of a decoded object.
        return TextUtils.isEmpty(value) ? null : new Gson().fromJson(value, clazz);
    }

    public static boolean removeObject(Object model) {
        SharedPreferences.Editor editor = getPrefs().edit();
        return editor.remove(model.getClass().getName()).commit();
    }

}
