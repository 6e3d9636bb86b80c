package com.zalridex.belleria.app.common.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces loaded from the app's assets, each loaded once.
 */
public class TypefaceCache {
    private static final TypefaceCache INSTANCE = new TypefaceCache();

    private final Map<String, Typeface> typefaces = new HashMap<>();

    public static TypefaceCache getInstance() {
        return INSTANCE;
    }

    /**
     * The typeface of the asset path, or the default typeface when the asset can't be read.
     */
    public synchronized Typeface getTypeface(Context context, String assetPath) {
        Typeface typeface = typefaces.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
            typefaces.put(assetPath, typeface);
        }
        return typeface;
    }
}
