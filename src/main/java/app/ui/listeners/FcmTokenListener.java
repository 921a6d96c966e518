package app.ui.listeners;

import com.dornetro.onlinestore.activities.MainActivity;

import app.progress.Constants;

/**
 * Token callback for MainActivity: when the task check passes, the result is stored in
 * Constants.defaultText, then registerFreshChatToken runs.
 */
public final class FcmTokenListener<TResult> implements com.google.android.gms.tasks.OnCompleteListener<String> {

    public final MainActivity activity;

    public FcmTokenListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<String> task) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "task");
        if (task.isSuccessful()) {
            // toString() throws if the task result is null.
            String obj = task.getResult().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "<set-?>");
            Constants.defaultText = obj;
            this.activity.registerFreshChatToken();
        }
    }
}
