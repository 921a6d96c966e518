/*
 * Reads the saved language code from a private SharedPreferences file named after the package and
 * builds a Context whose resources use that locale. getLanguage falls back to "my" when no value
 * is stored. applyLanguage resolves the code, writes it back synchronously and passes it to
 * createLocalizedContext. That method also replaces the process-wide default Locale.
 */
package app.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageManager {
    public final String defaultLanguage = "my";
    public SharedPreferences preferences;
    public final String languageKey;

    public LanguageManager(Context context) {
        String packageName = context.getPackageName();
        // The file name is the package name plus "_preferences"; for example, com.example.app
        // reads com.example.app_preferences.
        preferences = context.getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE);
        languageKey = "language_key";
    }

    public final String getLanguage() {
        SharedPreferences sharedPref = preferences;
        Intrinsics.checkNotNull(sharedPref);
        String language = sharedPref.getString(languageKey, defaultLanguage);
        // getString returns the "my" default when the key is absent, so this check only fails if a
        // null was stored.
        Intrinsics.checkNotNull(language);
        return language;
    }

    public final Context applyLanguage(Context c) {
        Intrinsics.checkNotNullParameter(c, "c");
        String language = getLanguage();
        SharedPreferences sharedPref = preferences;
        Intrinsics.checkNotNull(sharedPref);
        // Writing back the value just read saves the "my" default on first run; commit() blocks
        // until the write finishes.
        sharedPref.edit().putString(languageKey, language).commit();
        return createLocalizedContext(c, getLanguage());
    }

    public final Context createLocalizedContext(Context c, String language) {
        Locale locale = new Locale(language);
        // setDefault changes what Locale.getDefault() returns for the whole process, not only for
        // the returned context.
        Locale.setDefault(locale);
        Resources res = c.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        // Below API 24 the resources are updated in place and the given context is returned
        Context context = c;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            context = c.createConfigurationContext(config);
            Intrinsics.checkNotNullExpressionValue(context, "context.createConfigurationContext(config)");
        } else {
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        // Logs the code at error level under tag LG on every call.
        Log.e("LG", language);
        return context;
    }
}
