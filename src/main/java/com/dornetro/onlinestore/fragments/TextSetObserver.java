package com.dornetro.onlinestore.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class TextSetObserver<T> implements Observer {

    public final TextView textView;

    public TextSetObserver(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onChanged(Object data) {// data is the text that is in the mViewModel
        // Emitted values must be Strings or null, or this cast throws.
        String loginBtnText = (String) data;
        this.textView.setText(loginBtnText);
    }
}
