package com.belmerex.eyeguess.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Map;

public class TypefaceUtil {

    /**
     * Registers the font at assetPath in the system font map under fontName, so a view or
     * Typeface.create asking for that family gets it.
     */
    public static void overrideFont(Context context, String fontName, String assetPath) {
        Typeface customFont = Typeface.createFromAsset(context.getAssets(), assetPath);
        try {
            Field field = Typeface.class.getDeclaredField("sSystemFontMap");
            field.setAccessible(true);
            ((Map<String, Typeface>) field.get(null)).put(fontName, customFont);
        } catch (Exception e) {
            Log.e("TypefaceUtil", "Can not set custom font " + assetPath + " instead of " + fontName, e);
        }
    }
}
