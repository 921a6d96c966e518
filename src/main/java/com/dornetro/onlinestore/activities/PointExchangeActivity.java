package com.dornetro.onlinestore.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.listeners.BaseDialogActivity;

import unnamed.PointExchangeClickListener;

/**
 * Shows ExchangeDialog (PointExchangeClickListener type 1) and closes with it (type 0) once the
 * dialog's OK has removed it.
 */
public final class PointExchangeActivity extends BaseDialogActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                // A configuration change destroys the dialog too, but the screen is only being
                // recreated then.
                if (!isChangingConfigurations()) {
                    new PointExchangeClickListener(0, PointExchangeActivity.this).onClick(null);
                }
            }
        }, false);
        // After a recreation the FragmentManager shows the restored dialog itself.
        if (savedInstanceState == null) {
            new PointExchangeClickListener(1, this).onClick(null);
        }
    }
}
