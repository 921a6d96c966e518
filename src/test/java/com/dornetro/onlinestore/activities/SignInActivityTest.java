/*
 * Runs one account through its life against the stub server: sign up with an NRC chosen from
 * spinners, a refused second sign-up, log out, a local and a server sign-in error, sign-in, and a
 * password change that ends the session. The static helpers fill the sign-up and sign-in forms,
 * read the top error dialog and open the account tab. Other test classes also call these helpers.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.network.request.GetProfileRequest;
import com.dornetro.onlinestore.network.request.SignInRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.progress.SessionPrefs;

/** Sign up, log out, sign in, change password. */
public class SignInActivityTest extends ShopTestBase {
    /**
     * fillSignUp types this number without its first two characters, and the sign-ins use
     * "123456789", the same part.
     */
    static final String NEW_PHONE = "09123456789";

    @Test
    public void signUpLogOutSignInAndChangePassword() throws Exception {
        // Sign up with NRC 9/MAHAMA(E)123456: state 2, its second township, type E.
        SignUpActivity up = launch(SignUpActivity.class);
        Spinner state = up.findViewById(R.id.spn_nrc_no), type = up.findViewById(R.id.spn_nrc_type), township = up.findViewById(R.id.spn_nrc_name);
        // The three NRC spinners load their lists asynchronously, so the test waits for all of
        // them before selecting.
        await(() -> state.getAdapter() != null && type.getAdapter() != null && township.getCount() > 0);
        state.setSelection(1);
        // The township list reloads for state index 1 and has two entries, so index 1 is its
        // second township.
        await(() -> township.getCount() == 2);
        township.setSelection(1);
        type.setSelection(1);
        settle();
        fillSignUp(up, "Aung Aung");
        up.findViewById(R.id.btn_sign_up).performClick();
        await(up::isFinishing);
        // A successful sign-up finishes and starts the main screen, whose drawer header shows the
        // new name.
        MainActivity main = launch(MainActivity.class, started(up));
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Aung Aung", text(header, R.id.tv_user_name));
        GetProfileRequest detail = new GetProfileRequest();
        detail.setCustomerId(SessionPrefs.INSTANCE.getUser().getCustomerId());
        // The server assembles the full NRC from the chosen state, township, type and number.
        assertEquals("9/MAHAMA(E)123456", api().getDetailCustomer(detail).execute().body().getData().getFullNrc());

        // The same phone again: the server's message.
        SignUpActivity again = launch(SignUpActivity.class);
        await(() -> ((Spinner) again.findViewById(R.id.spn_nrc_name)).getCount() > 0);
        fillSignUp(again, "Other");
        again.findViewById(R.id.btn_sign_up).performClick();
        await(() -> "This phone number is already registered.".equals(dialogMessage()));

        // Log out from the account tab, then open sign-in from it as a guest.
        View account = accountTab(main).getView();
        // Log out asks for confirmation, and the stored user is cleared only after OK.
        account.findViewById(R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertNull(SessionPrefs.INSTANCE.getUser());
        MainActivity guest = launch(MainActivity.class, started(main));
        accountTab(guest).getView().findViewById(R.id.btn_sign_in).performClick();
        SignInActivity in = launch(SignInActivity.class, started(guest));

        in.findViewById(R.id.btn_sign_in).performClick();
        // An empty phone is caught on the device as a field error, before any request is sent.
        assertEquals(in.getString(R.string.required), ((EditText) in.findViewById(R.id.edt_phone_number)).getError().toString());
        signIn(in, "123456789", "wrong");
        await(() -> "Invalid phone number or password.".equals(dialogMessage()));
        signIn(in, "123456789", "pw1");
        await(in::isFinishing);
        // The server received the push token and answers it back.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), SessionPrefs.INSTANCE.getUser().getDeviceToken());

        // Change the password from the account tab: the session ends and sign-in opens.
        MainActivity home = launch(MainActivity.class, started(in));
        accountTab(home).getView().findViewById(R.id.tv_change_password).performClick();
        ChangePasswordActivity change = launch(ChangePasswordActivity.class, started(home));
        ((EditText) change.findViewById(R.id.edt_old_password)).setText("pw1");
        ((EditText) change.findViewById(R.id.edt_new_password)).setText("pw2");
        ((EditText) change.findViewById(R.id.edt_new_confirm_password)).setText("pw2");
        change.findViewById(R.id.btn_change_password).performClick();
        // A successful change ends the session, so the stored user becomes null.
        await(() -> SessionPrefs.INSTANCE.getUser() == null);
        SignInActivity again2 = launch(SignInActivity.class, started(change));
        signIn(again2, "123456789", "pw2");
        await(again2::isFinishing);
        SignInRequest old = new SignInRequest();
        old.setPhoneNumber(NEW_PHONE);
        old.setPassword("pw1");
        // The old password must now fail with the server's -1 answer.
        assertEquals(-1, api().login(old).execute().body().getResponseCode());
    }

    /**
     * Fills every sign-up field except the NRC spinners, which the caller sets; the password is
     * "pw1" and the NRC number "123456".
     */
    static void fillSignUp(SignUpActivity up, String name) {
        ((EditText) up.findViewById(R.id.edt_name)).setText(name);
        ((EditText) up.findViewById(R.id.edt_phone_number)).setText(NEW_PHONE.substring(2));
        ((EditText) up.findViewById(R.id.edt_signup_password)).setText("pw1");
        ((EditText) up.findViewById(R.id.edt_confirm_password)).setText("pw1");
        ((EditText) up.findViewById(R.id.edt_nrc_number)).setText("123456");
    }

    static void signIn(SignInActivity in, String phone, String password) {
        ((EditText) in.findViewById(R.id.edt_phone_number)).setText(phone);
        ((EditText) in.findViewById(R.id.edt_signin_password)).setText(password);
        // The button is clicked at once; callers wait for the result themselves.
        in.findViewById(R.id.btn_sign_in).performClick();
    }

    /** The message of the error dialog on top, or null. */
    public static String dialogMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Also returns null when the dialog on top has no error message view, such as a
        // confirmation dialog.
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(R.id.tv_dialog_error_message) == null) return null;
        return text(dialog.findViewById(android.R.id.content), R.id.tv_dialog_error_message);
    }

    /** Opens the account tab through the bottom bar and returns its fragment. */
    public static Fragment accountTab(MainActivity main) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_account);
        // Settling lets the navigation commit the account fragment before it is looked up.
        settle();
        return main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
    }
}
