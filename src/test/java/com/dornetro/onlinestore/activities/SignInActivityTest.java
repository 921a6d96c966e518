package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;

import org.junit.Test;

import app.progress.SessionPrefs;

public class SignInActivityTest extends ShopTestBase {
    @Test
    public void signInStoresTheUserAndOpensHome() throws Exception {
        SignInActivity activity = launch(SignInActivity.class);
        ((EditText) activity.findViewById(R.id.edt_phone_number)).setText(PHONE.substring(2));
        ((EditText) activity.findViewById(R.id.edt_signin_password)).setText(PASSWORD);
        activity.findViewById(R.id.btn_sign_in).performClick();
        await(() -> SessionPrefs.INSTANCE.getUser() != null);
        assertEquals(PHONE, SessionPrefs.INSTANCE.getUser().getPhoneNumber());
        assertNotNull(started(activity));
    }
}
