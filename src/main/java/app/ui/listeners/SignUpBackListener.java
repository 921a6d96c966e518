/*
 * Back-button handler that finishes the SignUpActivity it holds, returning the user to the
 * activity below it.
 */
package app.ui.listeners;

import android.view.View;

import com.dornetro.onlinestore.activities.SignUpActivity;

public final class SignUpBackListener implements View.OnClickListener {
    public final SignUpActivity activity;

    public SignUpBackListener(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
