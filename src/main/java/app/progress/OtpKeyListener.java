/*
 * When Delete is released in an empty OTP box, focus moves back one box, so backspacing carries on
 * into the previous digit.
 */
package app.progress;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class OtpKeyListener implements View.OnKeyListener {
    public final int position;
    public final TextInputEditText[] editTexts;

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
            String string = String.valueOf(editTexts[position].getText());
            if (string.length() == 0) {
                // Box 0 has no previous box, so focus stays where it is.
                if (position != 0) {
                    editTexts[position - 1].requestFocus();
                }
            }
        }
        // The method returns false so the key event is not consumed and the field still handles it
        // as usual.
        return false;
    }

    public OtpKeyListener(int position, TextInputEditText[] editTexts) {
        this.position = position;
        this.editTexts = editTexts;
    }
}
