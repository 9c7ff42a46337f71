/*
 * Loads typefaces from the app's assets and caches them by asset path, so each font file is read
 * once per process. The lock stops two threads from both loading the same path.
 */
package com.galvofen.ubox.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontUtils {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    /**
     * Loads a font from the assets once and reuses it.
     */
    public static synchronized Typeface getTypeface(String assetPath, Context context) {
        Typeface typeface = CACHE.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            CACHE.put(assetPath, typeface);
        }
        return typeface;
    }
}
