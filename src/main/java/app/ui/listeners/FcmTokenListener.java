package app.ui.listeners;

import com.dornetro.onlinestore.activities.MainActivity;

import app.progress.Constants;

/**
 * Token callback for MainActivity: when the task check passes, the result is stored in
 * Constants.defaultText, then registerPushTokenFromNav runs.
 */
public final class FcmTokenListener<TResult> implements k0.c.a.b.n.d<String> {

    public final MainActivity activity;

    public FcmTokenListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(k0.c.a.b.n.i<String> task) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "task");
        if (task.j()) {
            // toString() throws if the task result is null.
            String obj = task.h().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "<set-?>");
            Constants.defaultText = obj;
            MainActivity.registerPushTokenFromNav(this.activity);
        }
    }
}
