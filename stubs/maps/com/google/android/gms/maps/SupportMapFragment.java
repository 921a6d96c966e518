// Stand-in for Google Maps (com.google.android.gms.maps.SupportMapFragment): the real map needs
// Google Play services and a map renderer that this device lacks, so its getMapAsync never answers.
// This fragment shows an empty view and hands every getMapAsync caller its one GoogleMap once the
// view exists. As with the real map, the callback is posted to the main thread, never run inside
// getMapAsync itself.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deliverMap();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        pendingCallbacks.add(callback);
        if (getView() != null) {
            deliverMap();
        }
    }

    private void deliverMap() {
        for (final OnMapReadyCallback callback : pendingCallbacks) {
            mainHandler.post(() -> callback.onMapReady(map));
        }
        pendingCallbacks.clear();
    }
}
