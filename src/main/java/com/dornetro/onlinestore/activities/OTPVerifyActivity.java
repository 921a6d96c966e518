/*
 * Sets up a six-box one-time-code entry screen. Each box gets a text watcher and a key listener,
 * each built with its index 0–5 and the shared array of all six boxes, so each handler can reach
 * the other boxes by position. The verify button only starts MainActivity; nothing here reads or
 * checks the digits entered. View lookups go through findCachedView, which fills a lazy id-to-view
 * map on first use.
 */
package com.dornetro.onlinestore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dornetro.onlinestore.R;

import app.resource.ids.ResourceIds;
import app.ui.listeners.BaseDialogActivity;
import app.progress.OtpKeyListener;
import app.progress.OtpTextWatcher;

import java.util.HashMap;

public final class OTPVerifyActivity extends BaseDialogActivity {
    /**
     * Lazily created id-to-view map used only by findCachedView; it stays null until the first
     * lookup.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        AppCompatTextView mPhoneNo = (AppCompatTextView) findCachedView(ResourceIds.tv_phone_no);
        mPhoneNo.setText("09 123456789");
        // Array order defines each box's index: position 0 is the first box and position 5 the
        // sixth, matching the indices passed to the watchers and key listeners below.
        TextInputEditText[] mEditTextArray = {(TextInputEditText) findCachedView(ResourceIds.edt_first_otp_code), (TextInputEditText) findCachedView(ResourceIds.edt_second_otp_code), (TextInputEditText) findCachedView(ResourceIds.edt_third_otp_code), (TextInputEditText) findCachedView(ResourceIds.edt_fourth_otp_code), (TextInputEditText) findCachedView(ResourceIds.edt_fifth_otp_code), (TextInputEditText) findCachedView(ResourceIds.edt_sixth_otp_code)};
        TextInputEditText textInputEditText = (TextInputEditText) findCachedView(ResourceIds.edt_first_otp_code);
        // Each watcher gets the same array instance plus this activity. Reordering the boxes in
        // the array without changing these indices would break the pairing.
        textInputEditText.addTextChangedListener(new OtpTextWatcher(0, mEditTextArray, this));
        TextInputEditText textInputEditText2 = (TextInputEditText) findCachedView(ResourceIds.edt_second_otp_code);
        textInputEditText2.addTextChangedListener(new OtpTextWatcher(1, mEditTextArray, this));
        TextInputEditText textInputEditText3 = (TextInputEditText) findCachedView(ResourceIds.edt_third_otp_code);
        textInputEditText3.addTextChangedListener(new OtpTextWatcher(2, mEditTextArray, this));
        TextInputEditText textInputEditText4 = (TextInputEditText) findCachedView(ResourceIds.edt_fourth_otp_code);
        textInputEditText4.addTextChangedListener(new OtpTextWatcher(3, mEditTextArray, this));
        TextInputEditText textInputEditText5 = (TextInputEditText) findCachedView(ResourceIds.edt_fifth_otp_code);
        textInputEditText5.addTextChangedListener(new OtpTextWatcher(4, mEditTextArray, this));
        TextInputEditText textInputEditText6 = (TextInputEditText) findCachedView(ResourceIds.edt_sixth_otp_code);
        textInputEditText6.addTextChangedListener(new OtpTextWatcher(5, mEditTextArray, this));
        TextInputEditText textInputEditText7 = (TextInputEditText) findCachedView(ResourceIds.edt_first_otp_code);
        // Key listeners use the same index scheme as the watchers but receive no activity
        // reference.
        textInputEditText7.setOnKeyListener(new OtpKeyListener(0, mEditTextArray));
        TextInputEditText textInputEditText8 = (TextInputEditText) findCachedView(ResourceIds.edt_second_otp_code);
        textInputEditText8.setOnKeyListener(new OtpKeyListener(1, mEditTextArray));
        TextInputEditText textInputEditText9 = (TextInputEditText) findCachedView(ResourceIds.edt_third_otp_code);
        textInputEditText9.setOnKeyListener(new OtpKeyListener(2, mEditTextArray));
        TextInputEditText textInputEditText10 = (TextInputEditText) findCachedView(ResourceIds.edt_fourth_otp_code);
        textInputEditText10.setOnKeyListener(new OtpKeyListener(3, mEditTextArray));
        TextInputEditText textInputEditText11 = (TextInputEditText) findCachedView(ResourceIds.edt_fifth_otp_code);
        textInputEditText11.setOnKeyListener(new OtpKeyListener(4, mEditTextArray));
        TextInputEditText textInputEditText12 = (TextInputEditText) findCachedView(ResourceIds.edt_sixth_otp_code);
        textInputEditText12.setOnKeyListener(new OtpKeyListener(5, mEditTextArray));
        ((MaterialButton) findCachedView(ResourceIds.btn_verify)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OTPVerifyActivity activity = OTPVerifyActivity.this;
                // Starts MainActivity without finishing this screen, so this screen stays on the
                // back stack.
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
        });
    }

    /**
     * Returns the view for a resource id and calls findViewById only on a cache miss. A null
     * lookup result is stored but reads back as a miss, so an id absent from the layout is
     * searched again on every call instead of being remembered as missing.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View aView = (View) this.viewCache.get(Integer.valueOf(i));
        if (aView == null) {
            View aView2 = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), aView2);
            return aView2;
        }
        return aView;
    }
}
