/*
 * Signs in, then submits two password changes the server refuses: a wrong old password, and a new
 * password that differs from its confirmation. Each server message must appear in the dialog read
 * by `SignInActivityTest.dialogMessage`, and afterwards the stored user is still present.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;

import org.junit.Test;

import app.progress.SessionPrefs;

/** The server's refusals of a password change are shown and keep the user signed in. */
public class ChangePasswordActivityTest extends ShopTestBase {
    @Test
    public void wrongOldPasswordAndMismatchedConfirmShowTheServerMessage() throws Exception {
        signIn();
        ChangePasswordActivity change = launch(ChangePasswordActivity.class);
        // Old password wrong, new and confirm equal, so only the old-password check can fail.
        submit(change, "wrong", "new1", "new1");
        await(() -> "Old password is incorrect.".equals(SignInActivityTest.dialogMessage()));
        // Correct old password but different new and confirm values, isolating the mismatch
        // message.
        submit(change, PASSWORD, "new1", "new2");
        await(() -> "New password and confirm password do not match.".equals(SignInActivityTest.dialogMessage()));
        assertNotNull(SessionPrefs.INSTANCE.getUser());
        // Signing in again still returns customer 1, so neither refusal ended the account's
        // session.
        assertEquals(1, signIn().getCustomerId().intValue());
    }

    /**
     * Fills old, new and confirm in that order, then taps the button. Callers wait for the dialog
     * themselves.
     */
    static void submit(ChangePasswordActivity change, String old, String password, String confirm) {
        ((EditText) change.findViewById(R.id.edt_old_password)).setText(old);
        ((EditText) change.findViewById(R.id.edt_new_password)).setText(password);
        ((EditText) change.findViewById(R.id.edt_new_confirm_password)).setText(confirm);
        change.findViewById(R.id.btn_change_password).performClick();
    }
}
