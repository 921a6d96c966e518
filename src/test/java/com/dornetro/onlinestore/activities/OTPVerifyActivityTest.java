package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;

import org.junit.Test;

/** The six OTP boxes keep one digit each and move focus; verify opens home. */
public class OTPVerifyActivityTest extends ShopTestBase {
    @Test
    public void boxesMoveFocusAndVerifyOpensHome() {
        OTPVerifyActivity otp = launch(OTPVerifyActivity.class);
        EditText first = otp.findViewById(R.id.edt_first_otp_code), second = otp.findViewById(R.id.edt_second_otp_code),
                third = otp.findViewById(R.id.edt_third_otp_code);
        first.setText("7");
        assertTrue(second.hasFocus());
        second.setText("123");
        assertEquals("1", second.getText().toString());
        assertTrue(third.hasFocus());
        // Delete on the empty third box goes back; clearing the second box goes back again.
        third.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertTrue(second.hasFocus());
        second.setText("");
        assertTrue(first.hasFocus());

        otp.findViewById(R.id.btn_verify).performClick();
        assertEquals(MainActivity.class.getName(), started(otp).getComponent().getClassName());
    }
}
