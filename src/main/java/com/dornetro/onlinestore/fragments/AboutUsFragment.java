/*
 * Shows one text screen: on view creation it fetches AboutUsViewModel, inflates the layout and
 * binds the view model's textData LiveData to the text view through a TextSetObserver tied to the
 * view lifecycle owner. Observation therefore stops when the view is destroyed, and each new view
 * adds its own observer.
 */
package com.dornetro.onlinestore.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.handlers.BaseErrorFragment;
import app.network.callback.AboutUsViewModel;

import com.dornetro.onlinestore.R;

public final class AboutUsFragment extends BaseErrorFragment {

    public AboutUsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the model to the fragment, so the same instance and its
        // text survive view recreation.
        ViewModel model = new ViewModelProvider(this).get(AboutUsViewModel.class);
        this.viewModel = (AboutUsViewModel) model;
        View root = inflater.inflate(R.layout.fragment_about_us, container, false);
        View textSource = root.findViewById(R.id.text);
        TextView textView = (TextView) textSource;

        // Shows the text held by the view model whenever it changes.
        AboutUsViewModel aboutUsViewModel = viewModel;
        aboutUsViewModel.textData.observe(getViewLifecycleOwner(), new TextSetObserver<>(textView));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void clearViewCache() {
    }
}
