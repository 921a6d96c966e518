/*
 * Keeps a string and, on a click, passes it to onTextSubmitted on the listener of its
 * PhoneNumberAdapter, which is read when the click happens.
 */
package app.adapter;

import android.view.View;

public final class TextClickListener implements View.OnClickListener {
    public final PhoneNumberAdapter adapter;
    public final String text;

    public TextClickListener(PhoneNumberAdapter phoneNumberAdapter, String str) {
        this.adapter = phoneNumberAdapter;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onTextSubmitted(this.text);
    }
}
