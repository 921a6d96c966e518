/*
 * Checks the account tab of MainActivity in two states. As a guest, only the sign-in block shows,
 * and a row that needs a customer starts SignInActivity. With a session the server no longer
 * accepts, the tab shows the invalid-session dialog, and its OK button clears the stored user and
 * starts sign-in.
 */
package com.dornetro.onlinestore.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.activities.MainActivity;
import com.dornetro.onlinestore.activities.SignInActivity;
import com.dornetro.onlinestore.activities.SignInActivityTest;
import com.dornetro.onlinestore.network.request.ChangePasswordRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.progress.SessionPrefs;

public class AccountFragmentTest extends ShopTestBase {
    /** A guest sees the sign-in block, no logout or change password, and rows that need a user open sign-in. */
    @Test
    public void guestIsSentToSignIn() throws Exception {
        MainActivity main = launch(MainActivity.class);
        View account = SignInActivityTest.accountTab(main).getView();
        assertEquals(View.VISIBLE, account.findViewById(R.id.cl_non_profile_layout).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.cl_profile).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.cl_logout).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.cl_change_password).getVisibility());
        account.findViewById(R.id.cl_my_address).performClick();
        assertEquals(SignInActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /** A session the server has ended (1001) brings the invalid-session dialog, whose OK opens sign-in. */
    @Test
    public void endedSessionAsksToSignInAgain() throws Exception {
        signIn();
        ChangePasswordRequest change = new ChangePasswordRequest();
        change.setOldPassword(PASSWORD);
        change.setNewPassword("new1");
        change.setConfirmPassword("new1");
        // Changing the password through the API with the stored session ends that session on the
        // server (response code 1 is success). The device then keeps a user whose session id is
        // refused.
        assertEquals(1, api().getChangePassword(change).execute().body().getResponseCode());
        MainActivity main = launch(MainActivity.class);
        // Opening the tab makes a call that the server answers with the ended-session code, which
        // brings up the dialog checked below.
        SignInActivityTest.accountTab(main);
        await(() -> "Your session has expired. Please sign in again.".equals(SignInActivityTest.dialogMessage()));
        // The dialog's title is read from its content view and must be the invalid-session string.
        assertEquals(main.getString(R.string.str_invalid_session), text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_dialog_error_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(null, SessionPrefs.INSTANCE.getUser());
        assertEquals(SignInActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
