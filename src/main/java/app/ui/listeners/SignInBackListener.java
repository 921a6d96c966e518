/*
 * Back-button handler that finishes the SignInActivity it holds, returning the user to the
 * activity below it.
 */
package app.ui.listeners;

import android.view.View;

import com.dornetro.onlinestore.activities.SignInActivity;

public final class SignInBackListener implements View.OnClickListener {
    public final SignInActivity activity;

    public SignInBackListener(SignInActivity signInActivity) {
        this.activity = signInActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
