/*
 * Drives the sign-up screen through three submits: with every field empty, with only the name
 * filled, and with a full form whose 5-digit NRC number the screen accepts but the server refuses.
 * The checks show that the screen flags one empty field at a time and that a server refusal leaves
 * the screen open with no user stored.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.Spinner;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;

import org.junit.Test;

/** Sign-up form checks: the screen's own required fields, then the server's field errors. */
public class SignUpActivityTest extends ShopTestBase {
    @Test
    public void requiredFieldsThenServerFieldError() throws Exception {
        SignUpActivity up = launch(SignUpActivity.class);
        // Waits until the NRC name spinner has entries before any submit, so the form can be
        // completed later in the test.
        await(() -> ((Spinner) up.findViewById(R.id.spn_nrc_name)).getCount() > 0);
        EditText name = up.findViewById(R.id.edt_name), phone = up.findViewById(R.id.edt_phone_number);
        String required = up.getString(R.string.required);

        up.findViewById(R.id.btn_sign_up).performClick();
        assertEquals(required, name.getError().toString());
        // Phone has no error yet: only the first empty field, the name, is flagged on this submit.
        assertNull(phone.getError());

        name.setText("Aung Aung");
        up.findViewById(R.id.btn_sign_up).performClick();
        assertEquals(required, phone.getError().toString());

        // A 5-digit NRC number passes the screen and is refused by the server (1000).
        SignInActivityTest.fillSignUp(up, "Aung Aung");
        ((EditText) up.findViewById(R.id.edt_nrc_number)).setText("12345");
        up.findViewById(R.id.btn_sign_up).performClick();
        await(() -> "NRC number must be 6 digits.".equals(SignInActivityTest.dialogMessage()));
        assertFalse(up.isFinishing());
        assertNull(app.progress.SessionPrefs.INSTANCE.getUser());
    }
}
