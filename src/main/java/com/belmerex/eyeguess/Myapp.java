/*
 * Applies the bundled Nunito Sans font across the app once at startup, before any activity is
 * created, by overriding the NUNITO typeface.
 */
package com.belmerex.eyeguess;

import android.app.Application;

import com.belmerex.eyeguess.util.TypefaceUtil;

public class Myapp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        TypefaceUtil.overrideFont(getApplicationContext(), "NUNITO", "fonts/nunito_sans_regular.ttf");
    }
}
