/*
 * Applies the app's chosen language to the application context at startup and again on each
 * configuration change, and exposes the language manager and the application object through static
 * fields.
 */
package com.dornetro.onlinestore;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import app.locale.LanguageManager;

public final class DorneTroApp extends Application {

    public static LanguageManager localeManager;
    public static DorneTroApp instance;

    @Override
    public void attachBaseContext(Context base) {
        localeManager = new LanguageManager(base);
        super.attachBaseContext(localeManager.applyLanguage(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        localeManager.applyLanguage(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned only here, so it stays null until onCreate runs.
        instance = this;
    }
}
