/*
 * Writes each value a LiveData delivers into one TextView, casting the value to String first.
 */
package com.dornetro.onlinestore.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class TextObserver<T> implements Observer
{
    public final TextView textView;

    public TextObserver(TextView textView)
    {
        this.textView = textView;
    }

    @Override
    public void onChanged(Object t)
    {
        textView.setText((String) t);
    }
}
