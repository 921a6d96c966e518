/*
 * Shows a contact-us screen whose single text view mirrors the text held by a ContactUsViewModel.
 * onCreateView gets the view model for this fragment, inflates the layout and observes the model's
 * textData with a TextObserver, which writes each new value into the text view. Observation is
 * tied to the view's lifecycle, so updates stop once the view is destroyed.
 */
package com.dornetro.onlinestore.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.network.callback.ContactUsViewModel;
import app.ui.handlers.BaseErrorFragment;

import com.dornetro.onlinestore.R;

public final class ContactUsFragment extends BaseErrorFragment
{
    public ContactUsViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mViewModel = (ContactUsViewModel) new ViewModelProvider(this).get(ContactUsViewModel.class);
        View root = inflater.inflate(R.layout.fragment_contact_us, container, false);
        View findViewById = root.findViewById(R.id.text);
        TextView textView = (TextView) findViewById;
        mViewModel.textData.observe(getViewLifecycleOwner(), new TextObserver<>(textView));
        return root;
    }

    @Override
    public void clearViewCache()
    {
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }
}
