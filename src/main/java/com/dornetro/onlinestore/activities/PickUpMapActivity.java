/*
 * Keeps one chosen point in selectedLocation. It starts from the intent extras, any map tap
 * changes it, and the confirm button reads it. onCreate sets the point before it asks for the map,
 * which loads asynchronously, so onMapReady always has a point to draw. showLocation clears the
 * map each time, so only the current point carries a marker.
 */
package com.dornetro.onlinestore.activities;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.eventsbus.SelectedLocationEvent;
import com.dornetro.onlinestore.models.SelectedLocationVO;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.greenrobot.eventbus.EventBus;

import app.ui.listeners.BaseDialogActivity;
import app.ui.listeners.PickUpMapCallback;

/**
 * Picks a point on the map, starting from the LATTITUDE and LONGITUDE extras. The confirm button
 * posts it as a sticky SelectedLocationEvent, which the address forms read when they come back to
 * the front, and closes the screen.
 */
public final class PickUpMapActivity extends BaseDialogActivity implements OnMapReadyCallback {
    public final PickUpMapCallback locationCallback = new PickUpMapCallback(this);
    public LatLng selectedLocation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_map);
        Toolbar mToolbar = findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = mToolbar.findViewById(R.id.tv_page_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle.setText(getString(R.string.google_map));
        mToolbar.setNavigationOnClickListener(view -> finish());

        // Each missing extra falls back to 0.0, so a screen opened without extras starts at
        // latitude 0, longitude 0.
        selectedLocation = new LatLng(getIntent().getDoubleExtra("LATTITUDE", 0.0), getIntent().getDoubleExtra("LONGITUDE", 0.0));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously. onMapReady runs later with the map that is ready.
        mapFragment.getMapAsync(this);

        findViewById(R.id.btn_pickup_location).setOnClickListener(view -> {
            // Posts whatever point is current when the button is pressed, even if the map has not
            // loaded yet, in which case that is the starting point.
            EventBus.getDefault().postSticky(new SelectedLocationEvent(new SelectedLocationVO(selectedLocation.latitude, selectedLocation.longitude)));
            finish();
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        showLocation(googleMap, selectedLocation);
        // Each tap replaces the earlier pick, so only the last tap before confirm is posted.
        googleMap.setOnMapClickListener(latLng -> {
            selectedLocation = latLng;
            showLocation(googleMap, latLng);
        });
    }

    /**
     * Leaves one marker, on the given point, and centres the map on it.
     */
    public final void showLocation(GoogleMap googleMap, LatLng latLng) {
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().position(latLng));
        // Jumps without animation to the fixed zoom level 15 on every update, so the user's own
        // zoom is reset after each tap.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
    }
}
