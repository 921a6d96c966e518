/*
 * Completion listener for a string task on SignInActivity. On failure it shows a toast with the
 * device-token-failed message and leaves the activity unchanged. On success it stores the task's
 * result in pendingPhone.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.SignInActivity;

public final class SignInFcmTokenListener<TResult> implements com.google.android.gms.tasks.OnCompleteListener<String> {

    public final SignInActivity activity;

    public SignInFcmTokenListener(SignInActivity signInActivity) {
        this.activity = signInActivity;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<String> task) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "task");
        if (!task.isSuccessful()) {
            SignInActivity signInActivity = this.activity;
            Toast.makeText(signInActivity, signInActivity.getString(R.string.str_device_token_failed), 0).show();
            return;
        }
        this.activity.pendingPhone = task.getResult();
    }
}
