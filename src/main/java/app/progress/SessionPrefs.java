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

/**
 * Holds the user, notification read status and cart count in one private preferences file. Objects
 * are stored as Gson JSON.
 */
@SuppressLint("CommitPrefEdits")
public final class SessionPrefs {
    public static final SessionPrefs INSTANCE = new SessionPrefs();
    public static Gson gson = new Gson();
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    static {
        // Preferences are opened once, at class load, through the app instance. A new instance is
        // created if none is set yet.
        if (DorneTroApp.instance == null) {
            DorneTroApp.instance = new DorneTroApp();
        }
        Application application = DorneTroApp.instance;
        Objects.requireNonNull(application);
        prefs = application.getSharedPreferences("com.dornetro.onlinestore", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public final void saveUser(UserVO userVO) {
        // One shared editor serves all writes, and apply saves to disk asynchronously.
        SharedPreferences.Editor result = editor.putString("USER", gson.toJson(userVO));
        if (result != null) {
            result.apply();
        }
    }

    public final UserVO getUser() {
        // Gson returns null for the empty default, so with no stored user this returns null, and
        // isLoggedIn relies on that.
        return gson.fromJson(prefs.getString("USER", ""), UserVO.class);
    }

    public final boolean isLoggedIn() {
        return getUser() != null;
    }

    public final void saveNotificationReadStatus(NotificationReadStatus notificationResponse) {
        SharedPreferences.Editor result = editor.putString("notificationReadStatus", gson.toJson(notificationResponse));
        if (result != null) {
            result.apply();
        }
    }

    public final NotificationReadStatus getNotificationReadStatus() {
        return gson.fromJson(prefs.getString("notificationReadStatus", ""), NotificationReadStatus.class);
    }

    public final void setCartCount(int value) {
        SharedPreferences.Editor result = editor.putInt("cartCount", value);
        if (result != null) {
            result.apply();
        }
    }

    public final void clearPrefs() {
        // commit writes synchronously. It removes every key in the file but language_code, read for
        // request headers, which follows the chosen language across a logout.
        editor.clear().putString("language_code", prefs.getString("language_code", "")).commit();
    }
}
