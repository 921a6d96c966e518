/*
 * Keeps each OTP box to a single character and moves focus between boxes as the user types. Each
 * instance serves the box at position within the shared editTexts array. onTextChanged stores the
 * trimmed, newly inserted text in the text field. afterTextChanged then writes back at most one
 * character. It moves focus forward after a character or back after a deletion. When the last box
 * is filled and every box has content, it hides the keyboard.
 */
package app.progress;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class OtpTextWatcher implements TextWatcher {
    public final int position;
    public final TextInputEditText[] editTexts;
    public final Activity activity;

    public boolean isFirst;

    public boolean isLast;
    public String text;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the inserted span is kept. Typing "5" into an empty box gives start 0 and count 1,
        // so obj is "5". A deletion has count 0 and gives "".
        String obj = s.subSequence(start, start + count).toString();
        // Trims characters up to ' ' from both ends
        int length = obj.length() - 1;
        boolean startFound = false;
        int i = 0;
        while (i <= length) {
            boolean isSpace = obj.charAt(!startFound ? i : length) <= 32;
            if (!startFound) {
                if (!isSpace) {
                    startFound = true;
                } else {
                    i++;
                }
            } else if (!isSpace) {
                break;
            } else {
                length--;
            }
        }
        text = obj.subSequence(i, length + 1).toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = text;
        // Pasting "123" keeps only "1"; the other characters are dropped, not spread over later
        // boxes.
        if (str.length() > 1) {
            str = String.valueOf(str.charAt(0));
        }
        // The watcher is detached during setText so that rewriting the box does not re-enter
        // afterTextChanged.
        editTexts[position].removeTextChangedListener(this);
        editTexts[position].setText(str);
        // The selection puts the cursor after the single character.
        editTexts[position].setSelection(str.length());
        editTexts[position].addTextChangedListener(this);
        if (str.length() == 1) {
            if (!isLast) {
                // The box is not the last one, so position + 1 is a valid index.
                editTexts[position + 1].requestFocus();
            }
            TextInputEditText[] textInputEditTextArr = editTexts;
            // Each box's content is trimmed, so a box holding only blanks counts as empty.
            boolean allFilled = true;
            for (TextInputEditText textInputEditText : textInputEditTextArr) {
                String content = String.valueOf(textInputEditText.getText()).trim();
                if (content.length() == 0) {
                    allFilled = false;
                    break;
                }
            }
            // The keyboard is hidden only when the box just filled is the last one and some view
            // holds focus.
            if (allFilled && isLast && activity.getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                Objects.requireNonNull(inputMethodManager);
                View currentFocus = activity.getCurrentFocus();
                Objects.requireNonNull(currentFocus);
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
            return;
        }
        if (str.length() == 0) {
            if (!isFirst) {
                // After a deletion the box is empty, so focus returns to the previous box unless
                // this is the first.
                editTexts[position - 1].requestFocus();
            }
        }
    }

    public OtpTextWatcher(int position, TextInputEditText[] editTexts, Activity activity) {
        this.position = position;
        this.editTexts = editTexts;
        this.activity = activity;
        this.text = "";
        // The else-if means position 0 is never marked last. With a single box, isFirst is true
        // and isLast stays false.
        if (position == 0) {
            this.isFirst = true;
        } else if (position == editTexts.length - 1) {
            this.isLast = true;
        }
    }
}
