/*
 * Keeps the logged-in user, notification read status and cart count in one SharedPreferences file,
 * serialising objects to JSON with Gson. Access goes through the single INSTANCE, while prefs and
 * editor are static. openPrefs opens them lazily, and each read and write calls it first, so the
 * file opens once the application instance exists. isLoggedIn relies on getUser returning null
 * when no user is stored. clearPrefs wipes every key except the language code that request headers
 * read.
 */
package app.progress;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dornetro.onlinestore.DorneTroApp;
import com.dornetro.onlinestore.models.UserVO;
import com.dornetro.onlinestore.network.response.NotificationReadStatus;

import java.util.Objects;

@SuppressLint("CommitPrefEdits")
public final class SessionPrefs {
    public static final SessionPrefs INSTANCE = new SessionPrefs();
    public static Gson gson = new Gson();
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    static {
        // Preferences are opened once, through the app instance: at class load if it is set, else on
        // first use.
        openPrefs();
    }

    /**
     * The method is synchronized so concurrent first calls open the file only once. It returns
     * early if the file is already open, or if DorneTroApp.instance is still unset, which leaves
     * prefs null.
     */
    private static synchronized void openPrefs() {
        if (prefs != null || DorneTroApp.instance == null) {
            return;
        }
        Application application = DorneTroApp.instance;
        Objects.requireNonNull(application);
        prefs = application.getSharedPreferences("com.dornetro.onlinestore", Context.MODE_PRIVATE);
        // One editor is shared by every write; each write applies its own change.
        editor = prefs.edit();
    }

    public final void saveUser(UserVO userVO) {
        openPrefs();
        // apply updates the in-memory values at once and writes to disk in the background.
        SharedPreferences.Editor result = editor.putString("USER", gson.toJson(userVO));
        if (result != null) {
            result.apply();
        }
    }

    public final UserVO getUser() {
        openPrefs();
        // An absent key reads as "", which Gson parses to null. So getUser returns null instead of
        // throwing, and isLoggedIn relies on this.
        return gson.fromJson(prefs.getString("USER", ""), UserVO.class);
    }

    public final boolean isLoggedIn() {
        return getUser() != null;
    }

    public final void saveNotificationReadStatus(NotificationReadStatus notificationResponse) {
        openPrefs();
        SharedPreferences.Editor result = editor.putString("notificationReadStatus", gson.toJson(notificationResponse));
        if (result != null) {
            result.apply();
        }
    }

    public final NotificationReadStatus getNotificationReadStatus() {
        openPrefs();
        // The same rule applies here: with nothing stored, the method returns null.
        return gson.fromJson(prefs.getString("notificationReadStatus", ""), NotificationReadStatus.class);
    }

    public final void setCartCount(int value) {
        openPrefs();
        SharedPreferences.Editor result = editor.putInt("cartCount", value);
        if (result != null) {
            result.apply();
        }
    }

    public final void clearPrefs() {
        openPrefs();
        // commit writes synchronously. It removes every key in the file but language_code, read for
        // request headers, which follows the chosen language across a logout.
        editor.clear().putString("language_code", prefs.getString("language_code", "")).commit();
    }
}
