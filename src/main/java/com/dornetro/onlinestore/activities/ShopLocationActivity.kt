/*
 * Shows store branches as map markers and as a swipeable card pager that stay in step, and offers
 * directions to a chosen branch. onCreate requests the map asynchronously and gets the view model.
 * onMapReady stores the map and only then observes the branch list, because the observer draws
 * markers on map. Each emission rebuilds the pager adapter and all markers and centres the camera
 * on the first branch. Tapping a marker scrolls the pager to its branch, swiping the pager moves
 * the camera, and onBranchSelected asks for confirmation before passing the branch coordinates to
 * an external maps app.
 */
package com.dornetro.onlinestore.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ShopLocationAdapter
import app.callbacks.BranchListener
import app.ui.listeners.BaseDialogActivity
import app.network.callback.BranchViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.dornetro.onlinestore.R
import com.dornetro.onlinestore.models.BranchVO
import java.util.Locale

class ShopLocationActivity : BaseDialogActivity(), OnMapReadyCallback, BranchListener {
    var map: GoogleMap? = null
    lateinit var viewModel: BranchViewModel;
    private lateinit var adapter: ShopLocationAdapter;
    /**
     * Holds the last list received from the view model; getIndex searches it to map a tapped
     * marker back to a pager position.
     */
    var branches: List<BranchVO> = ArrayList()
    var selectedIndex: Int? = 1

    private val branchesObserver = object : Observer<List<BranchVO>> {
        override fun onChanged(it: List<BranchVO>) {
            branches = it;
            // Clearing first removes the markers from the previous emission, so a repeated list
            // does not stack duplicate pins.
            map!!.clear();
            adapter = ShopLocationAdapter(this@ShopLocationActivity, this@ShopLocationActivity);
            adapter.setItems(it);
            findViewById<ViewPager2>(R.id.rv_branch_list).adapter = adapter;
            var i = 0;
            // Only index 0 moves the camera, so with three branches the view centres on the first
            // and the other two just get markers. An empty list leaves the map blank and the
            // camera where it was.
            while (i < it.size) {
                if (i == 0)
                    moveCamera(it[i].latitude, it[i].longitude);
                addMarkerToMap(it[i]);
                i++;
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap;
        // map UI settings
        map!!.uiSettings.setZoomControlsEnabled(true)
        map!!.uiSettings.setMapToolbarEnabled(false)
        map!!.uiSettings.setZoomControlsEnabled(false)
        // The observer is registered here rather than in onCreate so that it never runs before map
        // is set; it is tied to this activity's lifecycle.
        viewModel.branches?.observe(this, branchesObserver);
        val currentMap = map!!
        val markerClickListener = object : GoogleMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                // Markers without a tag are ignored; addMarkerToMap tags every marker it creates
                // with its BranchVO.
                val obj: Any? = marker.tag
                if (obj != null) {
                    val tag: Any? = marker.tag
                    val branch = tag as BranchVO
                    val index = getIndex(branch.branchId);
                    findViewById<ViewPager2>(R.id.rv_branch_list).currentItem = index;
                }
                // Returning true consumes the click, so the map skips its default behaviour of
                // centring on the marker and opening an info window.
                return true;
            }
        }
        currentMap.setOnMarkerClickListener(markerClickListener)
    }

    /**
     * Linear search by branchId. When no branch matches, position 0 is returned, so the pager
     * jumps to the first card.
     */
    private fun getIndex(branchId: Long?): Int {
        for (i in branches.indices) {
            if (branches[i].branchId!! == branchId)
                return i;
        }
        return 0;
    }

    companion object {
        private fun openDirections(
            activity: ShopLocationActivity,
            latitude: Double,
            longitude: Double,
            label: String
        ) {
            // Locale.ENGLISH keeps the decimal separator a dot. %f prints six decimals, so 1.5 and
            // 2.25 become 1.500000,2.250000, followed by the label in parentheses.
            val uri = String.format(
                Locale.ENGLISH,
                "http://maps.google.com/maps?daddr=%f,%f (%s)",
                latitude, longitude, label
            )
            val intent = Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri))
            // The Google Maps app is tried first. If it is absent, any app that handles the URI is
            // tried, and if there is none, a toast is shown.
            intent.setPackage("com.google.android.apps.maps")
            try {
                activity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                try {
                    activity.startActivity(
                        Intent(
                            android.content.Intent.ACTION_VIEW,
                            Uri.parse(uri)
                        )
                    );
                } catch (innerEx: ActivityNotFoundException) {
                    Toast.makeText(
                        activity, "Please install a maps application",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onBranchSelected(branch: BranchVO?) {
        val alertConfirmMsg = getString(R.string.str_map_confirmation)
        val inflater = LayoutInflater.from(this)
        // The dialog uses a custom layout with a transparent, full-width window, so the layout's
        // own shape shows instead of the default dialog frame.
        val view: View = inflater.inflate(R.layout.dialog_confirmation, null)
        val dialog = AlertDialog.Builder(this).setView(view).create();
        dialog.also {
            it.window!!.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        this,
                        android.R.color.transparent
                    )
                )
            )
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

        dialog.show();
        view.findViewById<TextView>(R.id.tv_confirm_message).text = alertConfirmMsg;
        // These lookups on the dialog run after show(), once the custom view is attached to the
        // dialog window.
        dialog.findViewById<TextView>(R.id.tv_confirm_title).text = getString(R.string.google_map);
        val btnOK = dialog.findViewById<MaterialButton>(R.id.btn_ok)
        btnOK.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            // OK closes the dialog and then launches directions; branch and its latitude,
            // longitude and name must all be non-null at this point.
            openDirections(
                this,
                branch!!.latitude!!,
                branch.longitude!!,
                branch.name!!
            )
        })
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        btnCancel.setOnClickListener(CancelClickListener(dialog))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_location);
        val mapFragment: SupportMapFragment?
        mapFragment = supportFragmentManager.findFragmentById(
            R.id.map
        ) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        val toolbar: Toolbar = findViewById(R.id.toolbarLayout)
        val page_title = toolbar.findViewById<AppCompatTextView>(R.id.tv_page_title)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar.title = ""
        toolbar.subtitle = ""
        page_title.text = resources.getString(R.string.shop_locations)
        findViewById<Toolbar>(R.id.toolbarLayout).setNavigationOnClickListener {
            finish()
        }
        // The view model is obtained here but only observed once the map is ready.
        viewModel = ViewModelProvider(this).get(BranchViewModel::class.java);
        findViewById<ViewPager2>(R.id.rv_branch_list).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // This fires as the user swipes and recentres the camera on the branch of the selected
            // card. adapter is assigned by the branch observer, so positions index the latest
            // list.
            override fun onPageSelected(position: Int) {
                val items = adapter.items
                val branch = (if (position < items.size) items[position] else null)!! as BranchVO
                Log.e("lat,lng", "${branch.latitude},${branch.longitude}")
                moveCamera(branch.latitude, branch.longitude)
            }
        });

    }

    private fun moveCamera(latitude: Double?, longitude: Double?) {
        val location = LatLng(latitude!!, longitude!!)
        // Zoom 17 with zero tilt and bearing gives a flat, north-up street-level view; moveCamera
        // jumps there without animation.
        val cameraPosition = CameraPosition(location, 17f, 0.0f, 0.0f)
        val currentMap = map!!
        currentMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    private fun addMarkerToMap(branch: BranchVO) {
        val currentMap = map!!
        val markerOptions = MarkerOptions()
        markerOptions.position(LatLng(branch.latitude!!, branch.longitude!!))
        // An anchor of 0.5,0.5 puts the centre of the icon, not its bottom edge, on the branch
        // position.
        markerOptions.anchor(0.5f, 0.5f)
        val icon = BitmapDescriptorFactory.fromResource(R.drawable.small_map_pin)
        markerOptions.icon(icon)
        val marker = currentMap.addMarker(markerOptions)
        // keep the branch on the marker so a marker click can find it again
        marker.tag = branch
    }

    /**
     * It only dismisses the dialog it was built with, and no directions are opened.
     */
    private class CancelClickListener(
        val dialog: Dialog

    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }
}
