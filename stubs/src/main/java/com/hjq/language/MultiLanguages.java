// Stands in for MultiLanguages (com.hjq.language.MultiLanguages): keeps the chosen app Locale, applies it to
// Contexts and clears it to follow the system again.
package com.hjq.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class MultiLanguages {
    private static final String KEY_LOCALE = "locale";
    private static SharedPreferences sPrefs;

    private MultiLanguages() {
    }

    private static SharedPreferences prefs(Context context) {
        if (sPrefs == null) sPrefs = context.getSharedPreferences("multi_languages", Context.MODE_PRIVATE);
        return sPrefs;
    }

    private static Locale savedLocale() {
        String tag = sPrefs == null ? null : sPrefs.getString(KEY_LOCALE, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    private static Locale systemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /** For attachBaseContext: the context with the chosen locale, or unchanged when none is chosen. */
    public static Context attach(Context base) {
        prefs(base);
        Locale locale = savedLocale();
        if (locale == null) return base;
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    public static void setAppLanguage(Context context, Locale locale) {
        prefs(context).edit().putString(KEY_LOCALE, locale.toLanguageTag()).apply();
        apply(context, locale);
    }

    /** Back to the system language. */
    public static void clearAppLanguage(Context context) {
        prefs(context).edit().remove(KEY_LOCALE).apply();
        apply(context, systemLocale());
    }

    public static Locale getAppLanguage() {
        Locale locale = savedLocale();
        return locale != null ? locale : systemLocale();
    }

    private static void apply(Context context, Locale locale) {
        Locale.setDefault(locale);
        for (Resources res : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration config = new Configuration(res.getConfiguration());
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
}
